/*
 * Binding starts in the constructor and lasts until unbind. The one-argument constructor looks the
 * view up from the activity's window decor view, so the content layout must already be set. A
 * missing or wrongly typed toolbarlayout makes findRequiredViewAsType throw, and a second unbind
 * throws because target is already null.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for CHRCommodityDetailsActivity: binds its one @BindView, toolbarlayout, and unbind() clears it.
 */
public class CHRCommodityDetailsActivity_ViewBinding implements Unbinder {
  private CHRCommodityDetailsActivity target;

  public CHRCommodityDetailsActivity_ViewBinding(CHRCommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CHRCommodityDetailsActivity_ViewBinding(CHRCommodityDetailsActivity target, View source) {
    this.target = target;

    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CHRCommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
