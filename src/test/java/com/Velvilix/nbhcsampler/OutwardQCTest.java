/*
 * Drives the app's outward QC flow end to end under Robolectric against an in-process back end,
 * then checks what that server recorded and how the QC list reopens the result. Each test first
 * restarts the server and resets process-wide statics. toAnalysis signs in, checks in and walks
 * from the enquiry list through commodity and online QC, and toResult goes on through the analysis
 * form and vehicle details to the result screen. Screens advance by taking the intent the current
 * activity started (started, open) and building the next activity from it, so calls must follow
 * screen order. The CommodityDetailsActivity statics carry the QC from screen to screen.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.google.gson.JsonObject;
import com.kinda.alert.KAlertDialog;

import backend.Server;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outward QC of enquiry ENQ-C-1002 (sampler1, Corporate, checked in for Outward): commodity, online
 * QC with the commodity photo, outward testing and analysis, vehicle details, the outward result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.GeocoderShadow.class)
public class OutwardQCTest {

    /**
     * Both setup methods replace this, and tests read saves, uploads and attendance from it, so it
     * must point at the server that is running now.
     */
    private static Server server;

    @BeforeClass
    public static void backend() throws Exception {
        // TestBackend.start publishes the server URL only on its first call, when its port is
        // still 0, so this runs before any application is created.
        server = TestBackend.start();
    }

    @Before
    public void fresh() throws Exception {
        // Stops the previous server and starts one with fresh data on the same port, so each test
        // sees only its own saves, uploads and attendance.
        server = TestBackend.start();
        // Clears the FileProvider roots and closes the app's open database, which would otherwise
        // carry over from an earlier test.
        TestHost.newProcess();
    }

    @Test
    public void outwardQcIsSubmittedWithItsPhotosAndAttendanceThenReopensReadOnly() throws Exception {
        // Without the Moisture parameter, which is why the parameter list sent to the server is
        // expected to be empty below.
        ActivityController<OutwardQCTestResultActivity> result = toResult(false);
        result.get().findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The success KAlertDialog appears only after the HTTP answers are handed back to the main
        // thread, so the looper is run until it shows.
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof KAlertDialog && ShadowDialog.getLatestDialog().isShowing());

        JsonObject qc = server.qcSaves().get(0);
        String qcNo = qc.get("QCNo").getAsString();
        assertTrue(qcNo, qcNo.startsWith("OUT_"));
        assertEquals("ENQ-C-1002", qc.get("EnquiryNo").getAsString());
        // Typed as "mh12ab1234" in toResult and expected upper-cased here.
        assertEquals("MH12AB1234", qc.get("VehicleNo").getAsString());
        // 10.500 gross minus 0.250 tare gives 10.250.
        assertEquals("10.250", qc.get("NetWtMT").getAsString());
        // 10.250 × 1000 / 200 bags = 51.250.
        assertEquals("51.250", qc.get("AvgBagSize").getAsString());
        assertEquals("Inclusive", qc.get("GrossWTGunnyBags").getAsString());
        assertEquals("Chamber 2", qc.get("ChamberNo").getAsString());
        assertEquals(0, qc.getAsJsonArray("lstApp_Pre_Corporate_QC").size());
        // One commodity photo from online QC plus front and top photos from the vehicle screen,
        // uploaded in that order, so index 2 is the top photo.
        assertEquals(3, server.uploads().size());
        assertEquals(qc.get("CommodityPhotoName").getAsString(), server.uploads().get(0).fileNames.get("image"));
        assertEquals(qc.get("TopSidePhotoName").getAsString(), server.uploads().get(2).fileNames.get("image"));
        // Attendance is expected as In then Out for the submitted QC.
        assertEquals("In", server.attendance().get(0).get("sType").getAsString());
        assertEquals("Out", server.attendance().get(1).get("sType").getAsString());

        // The confirmation leads to the QC list, where the completed QC opens read-only.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ActivityController<NewQCActivity> list = open(result.get(), NewQCActivity.class);
        View row = row(list.get());
        assertEquals("Completed", ((TextView) row.findViewById(R.id.txt_qc_status)).getText().toString());
        // For a completed row the created-date cell opens the result screen directly.
        row.findViewById(R.id.txt_created_date).performClick();
        Activity done = open(list.get(), OutwardQCTestResultActivity.class).get();
        // The reopened QC is read from the static model that the result screen uses.
        assertEquals(qcNo, CommodityDetailsActivity.modelQcDetails.getQCId());
        assertEquals("MH12AB1234", ((TextView) done.findViewById(R.id.txt_vehicle_no)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.testparameterView).getVisibility());
    }

    @Test
    public void outwardChecksStopAtTheFirstMissingValue() throws Exception {
        // Stops on the analysis screen with an empty form, so the first check should fail.
        ActivityController<OutwardQCTestingAnalysisActivity> analysis = toAnalysis(false);
        Activity a = analysis.get();
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Select Weighbridge", ShadowToast.getTextOfLatestToast());
        // fill sets everything except the gunny bags choice.
        fill(a);
        // Without the gunny bags choice the form stops; so does a tare above the gross weight.
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("Please select Gunny bags Inclusive / Exclosive", ShadowToast.getTextOfLatestToast());
        // Null means the failed check started no further screen.
        assertNull(started(a));
        ((RadioButton) a.findViewById(R.id.radio_gross_wt_exclusive)).setChecked(true);
        text(a, R.id.edt_tare_wt, "11.000");
        // The net weight is recomputed as the tare changes: 10.500 - 11.000 = -0.500.
        assertEquals("-0.500", text(a, R.id.edt_net_qty_wt));
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Enter Positive Value", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));

        // Back to a tare of 0.250, so the net weight is 10.250 and the form passes.
        text(a, R.id.edt_tare_wt, "0.250");
        a.findViewById(R.id.btn_next).performClick();
        // The gunny bags choice is written to the shared model before the vehicle screen opens.
        assertEquals("Exclusive", CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags());
        ActivityController<OutwardVehicleDetailActivity> vehicle = open(a, OutwardVehicleDetailActivity.class);
        // The vehicle number is left empty, so accept must stop with a toast.
        vehicle.get().findViewById(R.id.btn_accept).performClick();
        assertEquals("Please Enter Vehicle No", ShadowToast.getTextOfLatestToast());
        assertNull(started(vehicle.get()));

        // no average for zero bags
        text(a, R.id.edt_no_of_bag, "0");
        assertEquals("", text(a, R.id.edt_avg_bag_size));
    }

    @Test
    public void savedOutwardDraftIsListedAndFoundAgainWithItsOnlineParameters() throws Exception {
        // Adds Moisture, 12 max, 10.5 on the online QC screen so the draft has a parameter to
        // restore.
        ActivityController<OutwardQCTestResultActivity> result = toResult(true);
        // The outward QC number exists before anything is saved or submitted.
        String qcNo = CommodityDetailsActivity.modelQcDetails.getQCId();
        assertTrue(qcNo, qcNo.startsWith("OUT_"));
        result.get().findViewById(R.id.btn_save).performClick();
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saving keeps the draft local; nothing reaches the server.
        assertTrue(server.qcSaves().isEmpty());

        ActivityController<NewQCActivity> list = open(result.get(), NewQCActivity.class);
        View row = row(list.get());
        assertEquals("Saved", ((TextView) row.findViewById(R.id.txt_qc_status)).getText().toString());
        // For a saved row the commodity name opens CommodityDetailsActivity, restarting the flow
        // from the first screen.
        row.findViewById(R.id.txt_Commodity_Name).performClick();
        ActivityController<CommodityDetailsActivity> commodity = open(list.get(), CommodityDetailsActivity.class);
        commodity.get().findViewById(R.id.btn_preqc).performClick();
        ActivityController<OnlineQCActivity> online = open(commodity.get(), OnlineQCActivity.class);
        assertEquals(qcNo, CommodityDetailsActivity.modelQcDetails.getQCId());
        // The single Moisture row is read back from the saved draft.
        assertEquals(1, CommodityDetailsActivity.online_test_parameter_list.size());
        assertEquals("Moisture", CommodityDetailsActivity.online_test_parameter_list.get(0).getTestParameter());
        assertEquals("10.5", CommodityDetailsActivity.online_test_parameter_list.get(0).getTestResult());

        online.get().findViewById(R.id.btn_next).performClick();
        Activity analysis = open(online.get(), OutwardQCTestingAnalysisActivity.class).get();
        // Typed as "agro suppliers" in fill and restored upper-cased.
        assertEquals("AGRO SUPPLIERS", text(analysis, R.id.edt_supplier_name));
        assertEquals("Chamber 2", ((Spinner) analysis.findViewById(R.id.searchMultiSpinnerChamber)).getSelectedItem());
        analysis.findViewById(R.id.btn_next).performClick();
        Activity vehicle = open(analysis, OutwardVehicleDetailActivity.class).get();
        // Restored from the draft in the same upper-cased form as submitted.
        assertEquals("MH12AB1234", text(vehicle, R.id.edt_vehicle_no));
        vehicle.findViewById(R.id.btn_accept).performClick();
        open(vehicle, OutwardQCTestResultActivity.class);
        // Going through the screens again keeps the draft's QC number instead of making a new one.
        assertEquals(qcNo, CommodityDetailsActivity.modelQcDetails.getQCId());
    }

    /**
     * Signs in, checks in for PWH-Corporate / Outward, picks ENQ-C-1002 in the enquiry list that opens,
     * its commodity, and on the online QC screen the commodity photo (and Moisture if asked).
     */
    private static ActivityController<OutwardQCTestingAnalysisActivity> toAnalysis(boolean withParameter) throws Exception {
        // checkIn places the device at Hadapsar, signs in and returns the intent of the task
        // screen that MainActivity starts.
        ActivityController<MyCorporateTaskActivity> task = Robolectric.buildActivity(MyCorporateTaskActivity.class,
                TestHost.checkIn("sampler1", "Sampler@123", "PWH-Corporate", "Outward")).setup();
        RecyclerView rv = task.get().findViewById(R.id.caselistRv);
        // The enquiry list is filled from an HTTP answer, so the looper is run until the adapter
        // has items.
        TestHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView has no child views to search.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Clicks every laid-out row whose typeTv reads ENQ-C-1002.
            if (((TextView) rv.getChildAt(i).findViewById(R.id.typeTv)).getText().toString().equals("ENQ-C-1002")) {
                rv.getChildAt(i).performClick();
            }
        }
        ActivityController<CommodityDetailsActivity> commodity = open(task.get(), CommodityDetailsActivity.class);
        Activity c = commodity.get();
        // select idles the looper after each choice so its selection callback runs before the next
        // spinner is set.
        select(c, R.id.spn_commodity, "Chana");
        select(c, R.id.spn_veriety, "Desi");
        select(c, R.id.spn_processing, "Raw");
        select(c, R.id.spn_grade, "FAQ");
        c.findViewById(R.id.btn_preqc).performClick();
        ActivityController<OnlineQCActivity> online = open(c, OnlineQCActivity.class);
        online.get().findViewById(R.id.img_commodity_photo_insert).performClick();
        // Answers the camera request that the photo tap made and returns to the online QC screen.
        TestHost.camera(online);
        if (withParameter) {
            pick(online.get(), R.id.searchMultiSpinner, "Moisture");
            RecyclerView parameters = online.get().findViewById(R.id.testparameterView);
            // Laid out so the row that picking Moisture added exists as a child view.
            layout(parameters);
            ((EditText) parameters.getChildAt(0).findViewById(R.id.edt_specification)).setText("12 max");
            ((EditText) parameters.getChildAt(0).findViewById(R.id.edt_test_result)).setText("10.5");
        }
        online.get().findViewById(R.id.btn_next).performClick();
        return open(online.get(), OutwardQCTestingAnalysisActivity.class);
    }

    /** Runs the outward screens up to the result, with the commodity photo and front and top photos. */
    private static ActivityController<OutwardQCTestResultActivity> toResult(boolean withParameter) throws Exception {
        ActivityController<OutwardQCTestingAnalysisActivity> analysis = toAnalysis(withParameter);
        fill(analysis.get());
        ((RadioButton) analysis.get().findViewById(R.id.radio_gross_wt_inclusive)).setChecked(true);
        analysis.get().findViewById(R.id.btn_next).performClick();
        ActivityController<OutwardVehicleDetailActivity> vehicle = open(analysis.get(), OutwardVehicleDetailActivity.class);
        Activity v = vehicle.get();
        // Entered in lower case; the submit test expects it upper-cased.
        text(v, R.id.edt_vehicle_no, "mh12ab1234");
        text(v, R.id.edt_final_remark, "Loaded clean");
        v.findViewById(R.id.img_commodity_photo_front).performClick();
        File front = TestHost.camera(vehicle);
        v.findViewById(R.id.img_commodity_photo_top).performClick();
        TestHost.camera(vehicle);
        // The front photo file must exist on the shared storage set up by newProcess.
        assertTrue(front.exists());
        v.findViewById(R.id.btn_accept).performClick();
        return open(v, OutwardQCTestResultActivity.class);
    }

    /** Fills the outward testing and analysis form as a sampler would, but for the gunny bags choice. */
    private static void fill(Activity a) {
        text(a, R.id.edt_client_representative, "R Patil");
        select(a, R.id.spn_weigh_bridge_name, "Hadapsar Weighbridge");
        text(a, R.id.edt_supplier_name, "agro suppliers");
        text(a, R.id.edt_weighment_slip_no, "ws-77");
        text(a, R.id.edt_gate_pass_no, "gp-12");
        pick(a, R.id.searchMultiSpinnerChamber, "Chamber 2");
        pick(a, R.id.searchMultiSpinnerStackNo, "S3");
        text(a, R.id.edt_no_of_bag, "200");
        text(a, R.id.edt_gross_wt, "10.500");
        text(a, R.id.edt_tare_wt, "0.250");
        // The average appears as soon as bags, gross and tare are set: (10.500 - 0.250) × 1000 /
        // 200 = 51.250.
        assertEquals("51.250", text(a, R.id.edt_avg_bag_size));
        Spinner bag = a.findViewById(R.id.spn_bag_Type);
        // Picks position 1 of the bag type spinner.
        bag.setSelection(1);
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static void select(Activity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        // Finds the position by matching the item against the adapter's strings.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item));
        // Idles and lays out so the selection callback runs before the caller continues.
        layout(spinner);
    }

    /** Ticks the named entry of a multi-select spinner's dialog and presses OK. */
    private static void pick(Activity a, int id, String name) {
        // The click opens the multi-select dialog, which is then the latest dialog.
        a.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((KeyPairBoolData) list.getAdapter().getItem(i)).getName().equals(name)) {
                // With a null view the click still goes to the list's item listener and ticks
                // every entry with that name.
                list.performItemClick(null, i, i);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the callbacks the OK button posted before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // Idles first to run pending work that may change the views.
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // Robolectric does no layout on its own, so the root is measured and laid out at a fixed
        // 1080 × 1920 to create visible children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs callbacks that the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recylerviewQc);
        layout(rv);
        // Each test's list must hold exactly its own QC.
        assertEquals(1, rv.getAdapter().getItemCount());
        return rv.getChildAt(0);
    }

    /** The next screen the activity started, past the camera requests that CameraActivity made. */
    private static Intent started(Activity a) {
        Intent intent;
        // Drains intents without a component, such as camera requests, and returns null once none
        // are left.
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for the activity to start the given screen and creates that screen from the intent. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws Exception {
        // The array lets the lambda keep the intent it found.
        Intent[] started = new Intent[1];
        TestHost.await(() -> (started[0] = started(from)) != null);
        Intent intent = started[0];
        // Fails at once if the activity started a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
