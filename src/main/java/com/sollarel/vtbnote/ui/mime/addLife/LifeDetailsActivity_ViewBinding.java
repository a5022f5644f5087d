/*
 * Connects each view field of LifeDetailsActivity to the view with the matching id under a root
 * view, and sets those fields back to null in unbind. A missing or mistyped required view makes
 * the binding fail right away.
 */
package com.sollarel.vtbnote.ui.mime.addLife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class LifeDetailsActivity_ViewBinding implements Unbinder {
  private LifeDetailsActivity target;

  /**
   * The window's decor view serves as the root, so the layout must be set before binding.
   */
  public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored so that unbind clears the same instance.
   */
  public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  /**
   * After the first call target is null, so calling unbind again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LifeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvBirthday = null;
    target.tvAge = null;
    target.tvEstimate = null;
    target.ivHead = null;
  }
}
