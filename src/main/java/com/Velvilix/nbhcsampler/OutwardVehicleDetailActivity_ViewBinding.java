/*
 * Binds the activity's toolbarlayout field to the Toolbar with that id, searched within the given
 * root view or, by default, the window's decor view. findRequiredViewAsType fails if the view is
 * missing or has a different type. unbind clears the field, and a second unbind throws.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutwardVehicleDetailActivity_ViewBinding implements Unbinder {
  private OutwardVehicleDetailActivity target;

  public OutwardVehicleDetailActivity_ViewBinding(OutwardVehicleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutwardVehicleDetailActivity_ViewBinding(OutwardVehicleDetailActivity target, View source) {
    this.target = target;

    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OutwardVehicleDetailActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
