package com.Velvilix.nbhcsampler;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for MyCorporateTaskActivity (hand-written like the generated ones): binds the
 * enquiry list, the toolbar and the progress bar, and throws if one is missing from the layout.
 */
public class MyCorporateTaskActivity_ViewBinding implements Unbinder {
  private MyCorporateTaskActivity target;

  public MyCorporateTaskActivity_ViewBinding(MyCorporateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCorporateTaskActivity_ViewBinding(MyCorporateTaskActivity target, View source) {
    this.target = target;

    target.caselistRv = Utils.findRequiredViewAsType(source, R.id.caselistRv, "field 'caselistRv'", RecyclerView.class);
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyCorporateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caselistRv = null;
    target.toolbarlayout = null;
    target.progressbar = null;
  }
}
