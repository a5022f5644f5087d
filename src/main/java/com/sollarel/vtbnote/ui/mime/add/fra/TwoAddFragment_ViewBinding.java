/*
 * Looks up the page's title, text and time views in the inflated layout and assigns them to the
 * fragment's fields, failing at once if any is missing or of another type; unbind nulls them so
 * the fragment keeps no views afterwards.
 */
package com.sollarel.vtbnote.ui.mime.add.fra;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class TwoAddFragment_ViewBinding implements Unbinder {
    private TwoAddFragment target;

    public TwoAddFragment_ViewBinding(TwoAddFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when the id is absent, so a layout without
        // it fails as it opens.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TwoAddFragment target = this.target;
        // target is set to null first, so a repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etDesc = null;
        target.tvTime = null;
    }
}
