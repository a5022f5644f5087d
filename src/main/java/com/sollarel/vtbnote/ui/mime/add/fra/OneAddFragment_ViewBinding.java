/*
 * Binds the unit row on top of the parent binding's title, text and time views, and on unbind
 * clears the unit row before the parent clears its own.
 */
package com.sollarel.vtbnote.ui.mime.add.fra;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class OneAddFragment_ViewBinding extends TwoAddFragment_ViewBinding {
    private OneAddFragment target;

    public OneAddFragment_ViewBinding(OneAddFragment target, View source) {
        super(target, source);
        this.target = target;

        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        OneAddFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnit = null;
        super.unbind();
    }
}
