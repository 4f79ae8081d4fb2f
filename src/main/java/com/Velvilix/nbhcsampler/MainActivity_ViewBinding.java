/*
 * The constructor looks up each bound view under the root it is given, by default the window decor
 * view, so activity_main must already be set as content. findRequiredViewAsType throws if any id
 * is missing or its view is not of the field's type, so the layout and these fields have to change
 * together. unbind nulls every field it set and may run only once.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding between MainActivity and activity_main: fills the @BindView fields and unbind() clears
 * them. btn_policy_pandit is not bound here; the activity looks it up itself.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view contains the content view, so the ids of activity_main are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup passes a description that goes into the exception message when the view cannot
    // be bound.
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", ImageView.class);
    target.btnIn = Utils.findRequiredViewAsType(source, R.id.btnIn, "field 'btnIn'", Button.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", Button.class);
    target.TotWHSTv = Utils.findRequiredViewAsType(source, R.id.TotWHSTv, "field 'TotWHSTv'", TextView.class);
    target.VisitedWHSTv = Utils.findRequiredViewAsType(source, R.id.VisitedWHSTv, "field 'VisitedWHSTv'", TextView.class);
    target.lastattendanceTv = Utils.findRequiredViewAsType(source, R.id.lastattendanceTv, "field 'lastattendanceTv'", TextView.class);
    target.mytaskbtn = Utils.findRequiredViewAsType(source, R.id.mytaskbtn, "field 'mytaskbtn'", Button.class);
    target.LocAddressTv = Utils.findRequiredViewAsType(source, R.id.LocAddressTv, "field 'LocAddressTv'", TextView.class);
    target.txt_appversion = Utils.findRequiredViewAsType(source, R.id.txt_appversion, "field 'txt_appversion'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.dateweektv = Utils.findRequiredViewAsType(source, R.id.dateweektv, "field 'dateweektv'", TextView.class);
    target.timetv = Utils.findRequiredViewAsType(source, R.id.timetv, "field 'timetv'", TextView.class);
    target.monthyeartv = Utils.findRequiredViewAsType(source, R.id.monthyeartv, "field 'monthyeartv'", TextView.class);
    target.shrtnameTv = Utils.findRequiredViewAsType(source, R.id.shrtnameTv, "field 'shrtnameTv'", TextView.class);
    target.txtUsernameTv = Utils.findRequiredViewAsType(source, R.id.txtUsernameTv, "field 'txtUsernameTv'", TextView.class);
    // toggleButton must be an android.widget.Switch in the layout; a SwitchCompat or ToggleButton
    // with this id fails the type check.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", Switch.class);
    // remarksEt is the Material TextInputEditText, so a plain EditText with this id would fail the
    // type check.
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarksEt, "field 'remarksEt'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views; any use of them after unbind finds
    // null.
    target.logout = null;
    target.btnIn = null;
    target.btnOut = null;
    target.TotWHSTv = null;
    target.VisitedWHSTv = null;
    target.lastattendanceTv = null;
    target.mytaskbtn = null;
    target.LocAddressTv = null;
    target.txt_appversion = null;
    target.progress_circular = null;
    target.dateweektv = null;
    target.timetv = null;
    target.monthyeartv = null;
    target.shrtnameTv = null;
    target.txtUsernameTv = null;
    target.toggleButton = null;
    target.remarksEt = null;
  }
}
