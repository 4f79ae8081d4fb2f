/*
 * Connects the views of a MyTaskDetailView screen to that object's fields, and later clears those
 * fields. The constructor looks up each view by its resource id under a root view. It checks the
 * view against the expected widget type and writes it straight into the matching field of the
 * target. unbind sets those same fields back to null. The binding's only state is the target
 * reference, which the constructor sets and unbind clears, so unbind can succeed once per binding
 * object. Build the binding after the screen's layout is in place, and call unbind when the screen
 * is torn down.
 */
package com.Velvilix.nbhcsampler;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Each instance binds exactly one target, and all of its work happens in the two constructors and
 * unbind.
 */
public class MyTaskDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind runs, then becomes null, which is how a second unbind call
   * is detected.
   */
  private MyTaskDetailView target;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the window's
   * hierarchy can be found. The window's content must already be set, otherwise every lookup below
   * fails.
   */
  public MyTaskDetailView_ViewBinding(MyTaskDetailView target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root whose descendants are searched by id. Each assignment below writes
   * directly into a field of the target, so those fields must be visible to this class, for
   * example by sharing its package.
   */
  public MyTaskDetailView_ViewBinding(MyTaskDetailView target, View source) {
    this.target = target;

    // In ButterKnife, findRequiredViewAsType throws IllegalStateException if the id is not under
    // source or the view is not of the given class. The quoted text names the field in that error
    // message. As a result, one missing view stops the whole binding at that line.
    target.clientnameTv = Utils.findRequiredViewAsType(source, R.id.clientnameTv, "field 'clientnameTv'", TextView.class);
    target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.warehouseTv, "field 'warehouseTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bankTv, "field 'bankTv'", TextView.class);
    target.branchTv = Utils.findRequiredViewAsType(source, R.id.branchTv, "field 'branchTv'", TextView.class);
    target.clientcodeTv = Utils.findRequiredViewAsType(source, R.id.clientcodeTv, "field 'clientcodeTv'", TextView.class);
    target.warehousecodeTv = Utils.findRequiredViewAsType(source, R.id.warehousecodeTv, "field 'warehousecodeTv'", TextView.class);
    target.comoditycamTv = Utils.findRequiredViewAsType(source, R.id.comoditycamTv, "field 'comoditycamTv'", TextView.class);
    target.frontStackTv = Utils.findRequiredViewAsType(source, R.id.frontStackTv, "field 'frontStackTv'", TextView.class);
    target.leftStackTv = Utils.findRequiredViewAsType(source, R.id.leftStackTv, "field 'leftStackTv'", TextView.class);
    target.backStackTv = Utils.findRequiredViewAsType(source, R.id.backStackTv, "field 'backStackTv'", TextView.class);
    target.rightStackTv = Utils.findRequiredViewAsType(source, R.id.rightStackTv, "field 'rightStackTv'", TextView.class);
    target.topStackTv = Utils.findRequiredViewAsType(source, R.id.topStackTv, "field 'topStackTv'", TextView.class);
    // The first through sixth rows each get a front and a top text view, which makes twelve fields
    // bound in row order.
    target.firstrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.firstrowsfrontcamTv, "field 'firstrowsfrontcamTv'", TextView.class);
    target.firstrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.firstrowstopcamTv, "field 'firstrowstopcamTv'", TextView.class);
    target.secondrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.secondrowsfrontcamTv, "field 'secondrowsfrontcamTv'", TextView.class);
    target.secondrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.secondrowstopcamTv, "field 'secondrowstopcamTv'", TextView.class);
    target.thirdrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.thirdrowsfrontcamTv, "field 'thirdrowsfrontcamTv'", TextView.class);
    target.thirdrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.thirdrowstopcamTv, "field 'thirdrowstopcamTv'", TextView.class);
    target.fourthrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.fourthrowsfrontcamTv, "field 'fourthrowsfrontcamTv'", TextView.class);
    target.fourthrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.fourthrowstopcamTv, "field 'fourthrowstopcamTv'", TextView.class);
    target.fifthrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.fifthrowsfrontcamTv, "field 'fifthrowsfrontcamTv'", TextView.class);
    target.fifthrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.fifthrowstopcamTv, "field 'fifthrowstopcamTv'", TextView.class);
    target.sixthrowsfrontcamTv = Utils.findRequiredViewAsType(source, R.id.sixthrowsfrontcamTv, "field 'sixthrowsfrontcamTv'", TextView.class);
    target.sixthrowstopcamTv = Utils.findRequiredViewAsType(source, R.id.sixthrowstopcamTv, "field 'sixthrowstopcamTv'", TextView.class);
    // Seven spinners are bound, ending with sampleqtin, which is also a Spinner. Their adapters
    // and listeners are not set here.
    target.stackselectorspin = Utils.findRequiredViewAsType(source, R.id.stackselectorspin, "field 'stackselectorspin'", Spinner.class);
    target.labspinner = Utils.findRequiredViewAsType(source, R.id.labspinner, "field 'labspinner'", Spinner.class);
    target.samplingtypespinner = Utils.findRequiredViewAsType(source, R.id.samplingtypespinner, "field 'samplingtypespinner'", Spinner.class);
    target.sealtypespinner = Utils.findRequiredViewAsType(source, R.id.sealtypespinner, "field 'sealtypespinner'", Spinner.class);
    target.sbagstatespinner = Utils.findRequiredViewAsType(source, R.id.sbagstatespinner, "field 'sbagstatespinner'", Spinner.class);
    target.icsstatespinner = Utils.findRequiredViewAsType(source, R.id.icsstatespinner, "field 'icsstatespinner'", Spinner.class);
    target.sampleqtin = Utils.findRequiredViewAsType(source, R.id.sampleqtin, "field 'sampleqtin'", Spinner.class);
    // Both add controls are bound as TextView. Any subclass, such as Button, passes the type
    // check, so the layout may use either widget.
    target.addbtn = Utils.findRequiredViewAsType(source, R.id.addbtn, "field 'addbtn'", TextView.class);
    target.addsamplebtn = Utils.findRequiredViewAsType(source, R.id.addsamplebtn, "field 'addsamplebtn'", TextView.class);
    // Only the reference is stored here; the progress bar's visibility is left as the layout
    // defines it.
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.stacknoTv = Utils.findRequiredViewAsType(source, R.id.stacknoTv, "field 'stacknoTv'", TextView.class);
    // The six radio buttons are bound one by one, and no enclosing group view is bound. Any
    // grouping or exclusive checking has to come from the layout or the target's own code.
    target.tsackradio = Utils.findRequiredViewAsType(source, R.id.tsackradio, "field 'tsackradio'", RadioButton.class);
    target.onlineradio = Utils.findRequiredViewAsType(source, R.id.onlineradio, "field 'onlineradio'", RadioButton.class);
    target.deepradio = Utils.findRequiredViewAsType(source, R.id.deepradio, "field 'deepradio'", RadioButton.class);
    target.peripheralradio = Utils.findRequiredViewAsType(source, R.id.peripheralradio, "field 'peripheralradio'", RadioButton.class);
    target.runningradio = Utils.findRequiredViewAsType(source, R.id.runningradio, "field 'runningradio'", RadioButton.class);
    target.randomradio = Utils.findRequiredViewAsType(source, R.id.randomradio, "field 'randomradio'", RadioButton.class);
    // These three LinearLayout fields (stacllayout, onlinelayot and, below, lllayers) are plain
    // containers. Code elsewhere can show, hide or fill them.
    target.stacllayout = Utils.findRequiredViewAsType(source, R.id.stacllayout, "field 'stacllayout'", LinearLayout.class);
    target.onlinelayot = Utils.findRequiredViewAsType(source, R.id.onlinelayot, "field 'onlinelayot'", LinearLayout.class);
    // Both RecyclerViews are bound without a layout manager or adapter, so the target must supply
    // both before the lists can show anything.
    target.stackrv = Utils.findRequiredViewAsType(source, R.id.stackrv, "field 'stackrv'", RecyclerView.class);
    target.samplerv = Utils.findRequiredViewAsType(source, R.id.samplerv, "field 'samplerv'", RecyclerView.class);
    target.samplercamTv = Utils.findRequiredViewAsType(source, R.id.samplercamTv, "field 'samplercamTv'", TextView.class);
    target.signcamTv = Utils.findRequiredViewAsType(source, R.id.signcamTv, "field 'signcamTv'", TextView.class);
    // Here the layout view must be a Button or a subclass of it; a plain TextView under this id
    // would fail the type check.
    target.submitbtn = Utils.findRequiredViewAsType(source, R.id.submitbtn, "field 'submitbtn'", Button.class);
    target.samplingbagTv = Utils.findRequiredViewAsType(source, R.id.samplingbagTv, "field 'samplingbagTv'", TextView.class);
    target.lotnoTv = Utils.findRequiredViewAsType(source, R.id.lotnoTv, "field 'lotnoTv'", TextView.class);
    target.sealnoTv = Utils.findRequiredViewAsType(source, R.id.sealnoTv, "field 'sealnoTv'", TextView.class);
    target.samplqtTv = Utils.findRequiredViewAsType(source, R.id.samplqtTv, "field 'samplqtTv'", TextView.class);
    target.unitofmTV = Utils.findRequiredViewAsType(source, R.id.unitofmTV, "field 'unitofmTV'", TextView.class);
    target.lllayers = Utils.findRequiredViewAsType(source, R.id.lllayers, "field 'lllayers'", LinearLayout.class);
    // NestedScrollView comes from androidx. A platform ScrollView under this id would fail the
    // type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bdtype = Utils.findRequiredViewAsType(source, R.id.bdtype, "field 'bdtype'", TextView.class);
    target.casetypeTv = Utils.findRequiredViewAsType(source, R.id.casetypeTv, "field 'casetypeTv'", TextView.class);
    target.commodityTv = Utils.findRequiredViewAsType(source, R.id.commodityTv, "field 'commodityTv'", TextView.class);
    target.commoditycodetv = Utils.findRequiredViewAsType(source, R.id.commoditycodetv, "field 'commoditycodetv'", TextView.class);
    target.cadnoTv = Utils.findRequiredViewAsType(source, R.id.cadnoTv, "field 'cadnoTv'", TextView.class);
    target.cadLL = Utils.findRequiredViewAsType(source, R.id.cadLL, "field 'cadLL'", LinearLayout.class);
    // The expected Toolbar is the androidx appcompat one. A platform android.widget.Toolbar under
    // this id would throw here.
    target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", Toolbar.class);
    // This is the last lookup. If this line is reached, every field listed above has been assigned
    // a non-null view.
    target.no_workin_warehouse = Utils.findRequiredViewAsType(source, R.id.no_workin_warehouse, "field 'no_workin_warehouse'", Button.class);
  }

  /**
   * Releases the target's view references. It is meant to be called once, when the screen is torn
   * down.
   */
  @Override
  public void unbind() {
    // Copying the field into a local lets the field be cleared right away while the local is still
    // used to null the views.
    MyTaskDetailView target = this.target;
    // A second call finds null here and throws, so repeated teardown shows up as an error instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding no longer refers to the screen, so holding on to the binding
    // does not keep the screen alive.
    this.target = null;

    // Nulling each field drops the target's references to its views. Any later use of these fields
    // by the target sees null and must be guarded.
    target.clientnameTv = null;
    target.warehouseTv = null;
    target.dateTv = null;
    target.bankTv = null;
    target.branchTv = null;
    target.clientcodeTv = null;
    target.warehousecodeTv = null;
    target.comoditycamTv = null;
    target.frontStackTv = null;
    target.leftStackTv = null;
    target.backStackTv = null;
    target.rightStackTv = null;
    target.topStackTv = null;
    target.firstrowsfrontcamTv = null;
    target.firstrowstopcamTv = null;
    target.secondrowsfrontcamTv = null;
    target.secondrowstopcamTv = null;
    target.thirdrowsfrontcamTv = null;
    target.thirdrowstopcamTv = null;
    target.fourthrowsfrontcamTv = null;
    target.fourthrowstopcamTv = null;
    target.fifthrowsfrontcamTv = null;
    target.fifthrowstopcamTv = null;
    target.sixthrowsfrontcamTv = null;
    target.sixthrowstopcamTv = null;
    target.stackselectorspin = null;
    target.labspinner = null;
    target.samplingtypespinner = null;
    target.sealtypespinner = null;
    target.sbagstatespinner = null;
    target.icsstatespinner = null;
    target.sampleqtin = null;
    target.addbtn = null;
    target.addsamplebtn = null;
    target.progress_circular = null;
    target.stacknoTv = null;
    target.tsackradio = null;
    target.onlineradio = null;
    target.deepradio = null;
    target.peripheralradio = null;
    target.runningradio = null;
    target.randomradio = null;
    target.stacllayout = null;
    target.onlinelayot = null;
    target.stackrv = null;
    target.samplerv = null;
    target.samplercamTv = null;
    target.signcamTv = null;
    target.submitbtn = null;
    target.samplingbagTv = null;
    target.lotnoTv = null;
    target.sealnoTv = null;
    target.samplqtTv = null;
    target.unitofmTV = null;
    target.lllayers = null;
    target.scrollView = null;
    target.bdtype = null;
    target.casetypeTv = null;
    target.commodityTv = null;
    target.commoditycodetv = null;
    target.cadnoTv = null;
    target.cadLL = null;
    target.toolbarlayout = null;
    // This list must stay in step with the constructor. A field bound there but not cleared here
    // keeps its view reachable after unbind.
    target.no_workin_warehouse = null;
  }
}
