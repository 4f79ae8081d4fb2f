/*
 * Looks up eleven views of a RejectActivity from the window or from a given root: the toolbar,
 * five stack text views, two buttons, the signcamTv text view, a TextInputEditText and a progress
 * bar. Each one is stored in the activity field of the same name, except the one noted below.
 * unbind clears all eleven, and may be called only once.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for RejectActivity: binds its @BindView fields from activity_reject, and
 * unbind() clears them.
 */
public class RejectActivity_ViewBinding implements Unbinder {
  private RejectActivity target;

  public RejectActivity_ViewBinding(RejectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RejectActivity_ViewBinding(RejectActivity target, View source) {
    this.target = target;

    // The lookups run in order, and the first missing or mistyped view throws, leaving the fields
    // after it unset.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
    target.frontStackTv = Utils.findRequiredViewAsType(source, R.id.frontStackTv, "field 'frontStackTv'", TextView.class);
    target.leftStackTv = Utils.findRequiredViewAsType(source, R.id.leftStackTv, "field 'leftStackTv'", TextView.class);
    target.backStackTv = Utils.findRequiredViewAsType(source, R.id.backStackTv, "field 'backStackTv'", TextView.class);
    target.rightStackTv = Utils.findRequiredViewAsType(source, R.id.rightStackTv, "field 'rightStackTv'", TextView.class);
    target.topStackTv = Utils.findRequiredViewAsType(source, R.id.topStackTv, "field 'topStackTv'", TextView.class);
    target.subbtn = Utils.findRequiredViewAsType(source, R.id.subbtn, "field 'subbtn'", Button.class);
    target.signcamTv = Utils.findRequiredViewAsType(source, R.id.signcamTv, "field 'signcamTv'", TextView.class);
    // The field is named whirTV but the view id is whirTv. A rename must keep both names in step,
    // and the description string only feeds the error message.
    target.whirTV = Utils.findRequiredViewAsType(source, R.id.whirTv, "field 'whirTV'", TextInputEditText.class);
    target.no_workin_warehouse = Utils.findRequiredViewAsType(source, R.id.no_workin_warehouse, "field 'no_workin_warehouse'", Button.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RejectActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released; the activity must not use these fields after
    // unbind.
    target.toolbarlayout = null;
    target.frontStackTv = null;
    target.leftStackTv = null;
    target.backStackTv = null;
    target.rightStackTv = null;
    target.topStackTv = null;
    target.subbtn = null;
    target.signcamTv = null;
    target.whirTV = null;
    target.no_workin_warehouse = null;
    target.progress_circular = null;
  }
}
