/*
 * Connects each view field of LifeAddActivity to the view with the matching id in the given root,
 * and clears those fields again in unbind. The lookups fail at once if a required view is missing
 * or has the wrong type.
 */
package com.sollarel.vtbnote.ui.mime.addLife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollarel.vtbnote.R;

public class LifeAddActivity_ViewBinding implements Unbinder {
  private LifeAddActivity target;

  /**
   * This constructor uses the window's decor view as the root, so the content view must already be
   * set.
   */
  public LifeAddActivity_ViewBinding(LifeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is kept so unbind can clear the same fields later.
   */
  public LifeAddActivity_ViewBinding(LifeAddActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlEstimate = Utils.findRequiredViewAsType(source, R.id.rl_estimate, "field 'rlEstimate'", RelativeLayout.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  /**
   * A second call throws, because the first one sets target to null.
   */
  @Override
  public void unbind() {
    LifeAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSubmit = null;
    target.rlDate = null;
    target.tvDate = null;
    target.rlEstimate = null;
    target.tvEstimate = null;
    target.rlCompany = null;
    target.tvCompany = null;
    target.etName = null;
    target.ivHead = null;
  }
}
