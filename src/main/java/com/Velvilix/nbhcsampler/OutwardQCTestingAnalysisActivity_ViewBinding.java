/*
 * Binds OutwardQCTestingAnalysisActivity's toolbarlayout field to the Toolbar with id
 * toolbarlayout. The one-argument constructor uses the window's decor view as the search root, and
 * unbind releases both the target and the field.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutwardQCTestingAnalysisActivity_ViewBinding implements Unbinder {
  private OutwardQCTestingAnalysisActivity target;

  public OutwardQCTestingAnalysisActivity_ViewBinding(OutwardQCTestingAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutwardQCTestingAnalysisActivity_ViewBinding(OutwardQCTestingAnalysisActivity target,
      View source) {
    this.target = target;

    // Throws when the layout lacks a Toolbar with this id, so binding requires it.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OutwardQCTestingAnalysisActivity target = this.target;
    // The null target marks bindings already cleared, so repeating unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
