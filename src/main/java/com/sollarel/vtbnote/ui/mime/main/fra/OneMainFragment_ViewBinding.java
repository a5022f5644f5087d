/*
 * Connects OneMainFragment's view fields to views found by id under the given root, and releases
 * them again. The constructor assigns each field through findRequiredViewAsType, whose text names
 * the field in the error raised when a required view is missing. unbind nulls the same fields and
 * may run only once.
 */
package com.sollarel.vtbnote.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class OneMainFragment_ViewBinding implements Unbinder {
    private OneMainFragment target;

    public OneMainFragment_ViewBinding(OneMainFragment target, View source) {
        this.target = target;

        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_home_add, "field 'tvAdd'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_home_select, "field 'tvSelect'", TextView.class);
        target.rvOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'rvOne'", RecyclerView.class);
        target.rvTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'rvTwo'", RecyclerView.class);
        target.rvThree = Utils.findRequiredViewAsType(source, R.id.recycler_three, "field 'rvThree'", RecyclerView.class);
        target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        OneMainFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails here with
        // IllegalStateException instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdd = null;
        target.tvSelect = null;
        target.rvOne = null;
        target.rvTwo = null;
        target.rvThree = null;
        target.llWarn = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
    }
}
