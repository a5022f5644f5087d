/*
 * Fills MainActivity's three view fields by id from a root view and clears them again in unbind,
 * which may run only once.
 */
package com.sollarel.vtbnote.ui.mime.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.pageView = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'pageView'", ViewPager.class);
        target.rbNote = Utils.findRequiredViewAsType(source, R.id.rb_note, "field 'rbNote'", RadioButton.class);
        target.rbLife = Utils.findRequiredViewAsType(source, R.id.rb_life, "field 'rbLife'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Dropping target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageView = null;
        target.rbNote = null;
        target.rbLife = null;
    }
}
