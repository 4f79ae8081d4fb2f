/*
 * ButterKnife binding that finds the toolbar in CHRQCResultActivity's view tree and assigns it to
 * toolbarlayout; findRequiredViewAsType fails when the view is missing or of another type. unbind
 * clears the field once and throws IllegalStateException if it is called again.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CHRQCResultActivity_ViewBinding implements Unbinder {
  private CHRQCResultActivity target;

  public CHRQCResultActivity_ViewBinding(CHRQCResultActivity target) {
    // With no view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CHRQCResultActivity_ViewBinding(CHRQCResultActivity target, View source) {
    this.target = target;

    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CHRQCResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
