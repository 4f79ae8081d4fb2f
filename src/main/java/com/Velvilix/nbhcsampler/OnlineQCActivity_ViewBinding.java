/*
 * Binds OnlineQCActivity's toolbarlayout field to the Toolbar with id toolbarlayout. The
 * one-argument constructor searches the window's decor view, and unbind clears both the stored
 * target and the field.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlineQCActivity_ViewBinding implements Unbinder {
  private OnlineQCActivity target;

  public OnlineQCActivity_ViewBinding(OnlineQCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineQCActivity_ViewBinding(OnlineQCActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a Toolbar, so the layout must contain it.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OnlineQCActivity target = this.target;
    // A second unbind call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
