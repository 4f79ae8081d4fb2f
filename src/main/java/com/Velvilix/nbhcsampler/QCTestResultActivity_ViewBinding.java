/*
 * Looks the toolbar up in the activity's decor view, or in a given root view, and writes it into
 * the activity's field.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the toolbar of a QCTestResultActivity. unbind() clears the reference so a destroyed activity
 * is not held.
 */
public class QCTestResultActivity_ViewBinding implements Unbinder {
  private QCTestResultActivity target;

  public QCTestResultActivity_ViewBinding(QCTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QCTestResultActivity_ViewBinding(QCTestResultActivity target, View source) {
    this.target = target;

    // Throws when the layout has no toolbarlayout view, or when that view is not a Toolbar; the
    // field description appears in the message.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QCTestResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarlayout = null;
  }
}
