/*
 * Looks up toolbarlayout under the given root view, by default the activity's window decor view,
 * and stores it in the activity; findRequiredViewAsType throws if it is absent or not a Toolbar.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for CHRSampleActivity: binds its one @BindView, toolbarlayout, and unbind() clears it.
 */
public class CHRSampleActivity_ViewBinding implements Unbinder {
  private CHRSampleActivity target;

  public CHRSampleActivity_ViewBinding(CHRSampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CHRSampleActivity_ViewBinding(CHRSampleActivity target, View source) {
    this.target = target;

    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CHRSampleActivity target = this.target;
    // Unbinding twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
