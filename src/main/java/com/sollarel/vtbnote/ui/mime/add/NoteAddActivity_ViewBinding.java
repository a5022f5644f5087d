/*
 * Binds NoteAddActivity's @BindView fields to views found by id, and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, so it must run after
 * setContentView. Each lookup fails with an exception naming the field if the id is missing or the
 * view has a different type. unbind works once; a second call throws IllegalStateException.
 */
package com.sollarel.vtbnote.ui.mime.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class NoteAddActivity_ViewBinding implements Unbinder {
    private NoteAddActivity target;

    public NoteAddActivity_ViewBinding(NoteAddActivity target) {
        // The decor view is the root of the window and contains the layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public NoteAddActivity_ViewBinding(NoteAddActivity target, View source) {
        this.target = target;

        target.pageView = Utils.findRequiredViewAsType(source, R.id.add_page, "field 'pageView'", ViewPager.class);
        target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
        target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
        target.rb_three = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rb_three'", RadioButton.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time, "field 'tvTime'", TextView.class);
        target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoteAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind is detected by the null
        // check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.pageView = null;
        target.rb_one = null;
        target.rb_two = null;
        target.rb_three = null;
        target.ivBack = null;
        target.tvTime = null;
        target.ivSubmit = null;
    }
}
