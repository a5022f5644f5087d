/*
 * Connects the details screen's five views to the activity fields by id, looking in the window's
 * decor view or in a given root, and clears them all on unbind.
 */
package com.sollarel.vtbnote.ui.mime.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class NoteDetailsActivity_ViewBinding implements Unbinder {
    private NoteDetailsActivity target;

    public NoteDetailsActivity_ViewBinding(NoteDetailsActivity target) {
        // The one-argument form searches the whole window, so it works only once the layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public NoteDetailsActivity_ViewBinding(NoteDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws at once when the id is missing or the view is another type, so a
        // layout that doesn't match fails when the screen opens rather than on first use.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        NoteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        target.ivBack = null;
        target.tvEdit = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvDesc = null;
    }
}
