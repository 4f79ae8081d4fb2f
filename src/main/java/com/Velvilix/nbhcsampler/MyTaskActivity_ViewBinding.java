/*
 * Looks up the three views of MyTaskActivity and later releases them. The one-argument constructor
 * uses the window's decor view as the root. Each lookup is required, so a layout missing
 * progressbar, caselistRv or toolbarlayout, or holding one of the wrong type, fails when this
 * object is constructed.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.caselistRv = Utils.findRequiredViewAsType(source, R.id.caselistRv, "field 'caselistRv'", RecyclerView.class);
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.caselistRv = null;
    target.toolbarlayout = null;
  }
}
