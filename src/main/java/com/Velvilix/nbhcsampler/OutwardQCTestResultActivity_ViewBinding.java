/*
 * Binds OutwardQCTestResultActivity's toolbarlayout field to the Toolbar with id toolbarlayout.
 * The one-argument constructor searches from the window's decor view, and unbind nulls the stored
 * target and the field, so the activity no longer holds the view.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutwardQCTestResultActivity_ViewBinding implements Unbinder {
  private OutwardQCTestResultActivity target;

  public OutwardQCTestResultActivity_ViewBinding(OutwardQCTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutwardQCTestResultActivity_ViewBinding(OutwardQCTestResultActivity target, View source) {
    this.target = target;

    // Fails with an exception if no view with this id exists or it is not a Toolbar.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OutwardQCTestResultActivity target = this.target;
    // Calling unbind a second time throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
