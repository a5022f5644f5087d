/*
 * Binds TwoMainFragment's list, add view and empty-state view by id under the given root, failing
 * with a message that names the field if a view is missing. unbind nulls those fields and throws
 * IllegalStateException when run a second time, because target is already null.
 */
package com.sollarel.vtbnote.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'rvOne'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_home_add, "field 'tvAdd'", TextView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.tvAdd = null;
    target.llWarn = null;
  }
}
