/*
 * Robolectric tests that drive the corporate inward QC screens from sign-in to final submit
 * against the local Server that TestBackend starts, then check what that server received and what
 * DatabaseUtils kept on the device. The static helpers chain into one path. enquiries() signs in
 * and waits for the list, and open() taps a row. started() and intent() drain the activity's queue
 * of started intents and build the next screen from the matching one. preQc, testing, fill, online
 * and result each build on the screen the previous one returned, so they must run in that order.
 * The static server field is shared by every helper and assertion, and some tests also read static
 * lists and models that the activities fill.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.Database.DatabaseUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Corporate enquiries and inward QC, from the enquiry list to the final submit, against the
 * back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.GeocoderShadow.class)
public class InwardQCTest {

    /**
     * Every helper reads this one instance, for example uploaded(), so it must point at the server
     * the current test talks to; fresh() replaces it before each test.
     */
    static Server server;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void fresh() throws Exception {
        // A new backend per test keeps uploads, attendance, QC saves and closed enquiries from one
        // test out of the next test's assertions.
        server = TestBackend.start();
        TestHost.newProcess();
    }

    /** Signs in, checks in for PWH-Corporate / Inward and opens the enquiry list that it starts. */
    static ActivityController<MyCorporateTaskActivity> enquiries() throws Exception {
        // setup() takes the list through create, start and resume with the intent TestHost.checkIn
        // builds for this user, location and activity type.
        final ActivityController<MyCorporateTaskActivity> list = Robolectric.buildActivity(MyCorporateTaskActivity.class,
                TestHost.checkIn("sampler1", "Sampler@123", "PWH-Corporate", "Inward")).setup();
        final RecyclerView rv = list.get().findViewById(R.id.caselistRv);
        // The rows arrive after setup returns, so waiting for a non-empty adapter keeps later row
        // lookups from meeting an empty list.
        TestHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the enquiry row and returns the screen that the list opens. */
    static <T extends Activity> ActivityController<T> open(ActivityController<MyCorporateTaskActivity> list, String enquiry, Class<T> next) throws Exception {
        // The rows are matched by their visible text because the list has no stable row ids to
        // look up.
        RecyclerView rv = list.get().findViewById(R.id.caselistRv);
        // Without a measure and layout pass the RecyclerView creates no child views, so
        // getChildCount would be 0; only rows that fit in the 4000-pixel height become children.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // This is a substring test on the row's joined text, so the first row containing the
            // enquiry number is clicked; if none matches, nothing is clicked and started() waits
            // in vain.
            if (text(row).contains(enquiry)) {
                row.performClick();
                break;
            }
        }
        return started(list.get(), next);
    }

    /**
     * Joins the text of every TextView under v, depth first, each followed by '|'; a row holding
     * "ENQ-C-1001" and "Wheat" yields "ENQ-C-1001|Wheat|".
     */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Waits for the activity to start the given screen and builds it from that intent. */
    static <T extends Activity> ActivityController<T> started(final Activity from, Class<T> next) throws Exception {
        // The new controller is a fresh activity built from the captured intent, so it gets the
        // same extras the app passed; the activity that sent it keeps running alongside.
        return Robolectric.buildActivity(next, intent(from, next)).setup();
    }

    /** Waits for the activity to start the given screen and returns the intent. */
    static Intent intent(final Activity from, Class<?> next) throws Exception {
        // A one-slot array lets the lambda store its result, since it cannot assign a local
        // variable.
        final Intent[] found = new Intent[1];
        TestHost.await(() -> {
            Intent i;
            // Each poll drains the whole queue: intents for other classes are dropped, and the
            // last one for next wins, so a later call will not see any of them again.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void enquiryListShowsTheUsersEnquiriesAndOpensANewInwardQC() throws Exception {
        ActivityController<MyCorporateTaskActivity> list = enquiries();
        RecyclerView rv = list.get().findViewById(R.id.caselistRv);
        // The backend serves two enquiries for this user, and this pins that the list shows both.
        assertEquals(2, rv.getAdapter().getItemCount());
        ActivityController<CommodityDetailsActivity> commodity = open(list, "ENQ-C-1001", CommodityDetailsActivity.class);
        // Opening an enquiry fills this static commodity list that the next screen reads, so its
        // size shows what the backend sent for ENQ-C-1001.
        assertEquals(4, MyCorporateTaskActivity.modelCorporateQCCommodityArrayList.size());
        assertEquals(2, ((Spinner) commodity.get().findViewById(R.id.spn_commodity)).getCount());

        // another variety clears the processing picked for the last one, which it may not have
        Activity c = commodity.get();
        // The order matters: commodity, then variety, then processing, because each spinner's
        // entries depend on the one before.
        pick(c, R.id.spn_commodity, "Wheat");
        pick(c, R.id.spn_veriety, "Lokwan");
        pick(c, R.id.spn_processing, "Raw");
        pick(c, R.id.spn_veriety, "Sharbati");
        assertEquals("Select Processing", ((Spinner) c.findViewById(R.id.spn_processing)).getSelectedItem());
    }

    /** Picks the spinner entry with this text. */
    static void pick(Activity a, int id, String item) {
        Spinner sp = a.findViewById(id);
        for (int i = 0; i < sp.getCount(); i++) {
            // No break, so with duplicate entries the last match is selected; if no entry matches,
            // the assertion below fails.
            if (item.equals(String.valueOf(sp.getItemAtPosition(i)))) sp.setSelection(i);
        }
        // Idling the main looper lets the spinner's selection listener run, which refills
        // dependent spinners before the next pick.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(item, String.valueOf(sp.getSelectedItem()));
    }

    /** Ticks these names in a multi-select spinner and presses OK. */
    static void tick(Activity a, int id, String... names) {
        tick(a.findViewById(id), names);
    }

    static void tick(View spinner, String... names) {
        // The click opens the multi-select dialog, which is then taken as the latest dialog shown.
        spinner.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        for (String name : names) {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // Each entry is a KeyPairBoolData compared by name, and each match gets one item
                // click, as a user's tap would, so naming an entry twice taps it twice.
                if (name.equals(((com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData) lv.getAdapter().getItem(i)).getName())) lv.performItemClick(null, i, i);
            }
        }
        // The choice is only committed when OK is pressed; idling afterwards lets the spinner
        // rebuild whatever depends on it, such as the parameter list.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types a specification and a result into every row of a test parameter list. */
    static void results(Activity a, String spec, String result) {
        // Only the rows laid out within the 4000-pixel box are filled, so this covers the whole
        // list only while it is that short.
        RecyclerView rv = a.findViewById(R.id.testparameterView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ((EditText) rv.getChildAt(i).findViewById(R.id.edt_specification)).setText(spec);
            ((EditText) rv.getChildAt(i).findViewById(R.id.edt_test_result)).setText(result);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Takes a photo through CameraActivity with the view that starts it. */
    static void photo(ActivityController<? extends Activity> c, int id) throws Exception {
        c.get().findViewById(id).performClick();
        TestHost.camera(c);
    }

    /** The photos sent to imageurl, by name without their time stamps. */
    static java.util.List<String> uploaded() {
        ArrayList<String> names = new ArrayList<>();
        // Digits are removed from the whole name, so an upload named "COM_F_123.jpg" is listed as
        // "COM_F_.jpg"; the list keeps the server's order of arrival.
        for (Server.Upload u : server.uploads()) names.add(u.fileNames.get("image").replaceAll("[0-9]+", ""));
        return names;
    }

    static boolean alertShown() {
        // Both conditions are needed: the latest dialog may be a KAlertDialog that has already
        // been dismissed.
        return ShadowDialog.getLatestDialog() instanceof com.kinda.alert.KAlertDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Confirms the latest KAlertDialog. */
    static void confirm() {
        // The first idle lets a posted dialog actually show before its button is looked up; the
        // second runs whatever the positive button starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Commodity details and the pre-QC screen of ENQ-C-1001, filled in as a user would. */
    static ActivityController<VehicleDetailActivity> preQc() throws Exception {
        // The default takes all three commodity photos, which later submit and reject tests expect
        // to see uploaded.
        return preQc(true);
    }

    static ActivityController<VehicleDetailActivity> preQc(boolean photos) throws Exception {
        // Each call signs in again and opens the enquiry list, so it needs the per-test backend
        // from fresh().
        ActivityController<CommodityDetailsActivity> commodity = open(enquiries(), "ENQ-C-1001", CommodityDetailsActivity.class);
        Activity c = commodity.get();
        pick(c, R.id.spn_commodity, "Wheat");
        pick(c, R.id.spn_veriety, "Sharbati");
        pick(c, R.id.spn_processing, "Cleaned");
        pick(c, R.id.spn_grade, "Grade A");
        // btn_preqc starts VehicleDetailActivity, which started() waits for.
        c.findViewById(R.id.btn_preqc).performClick();
        ActivityController<VehicleDetailActivity> vehicle = started(c, VehicleDetailActivity.class);
        Activity v = vehicle.get();
        type(v, R.id.edt_vehicle_no, "MH12AB1234");
        type(v, R.id.edt_client_representative, "Ravi");
        type(v, R.id.edt_remark, "dry load");
        // Skipping the photos lets a test check that a reject still goes through without any
        // upload.
        if (photos) {
            photo(vehicle, R.id.img_commodity_photo_insert);
            photo(vehicle, R.id.img_commodity_photo_front);
            photo(vehicle, R.id.img_commodity_photo_top);
        }
        // Two ticked parameters give two rows, which later show up as the two entries in
        // lstApp_Pre_Corporate_QC and in the saved pre_qc parameters.
        tick(v, R.id.searchMultiSpinner, "Moisture", "Foreign Matter");
        results(v, "12", "11.5");
        return vehicle;
    }

    /** Accepts the pre-QC and returns the testing and analysis screen. */
    static ActivityController<QCTestingAnalysisActivity> testing() throws Exception {
        ActivityController<VehicleDetailActivity> vehicle = preQc();
        // Accept asks for confirmation first; the testing screen only starts once the positive
        // button is pressed.
        vehicle.get().findViewById(R.id.btn_accept).performClick();
        confirm();
        return started(vehicle.get(), QCTestingAnalysisActivity.class);
    }

    /** Fills testing and analysis but for the bag type. */
    static void fill(ActivityController<QCTestingAnalysisActivity> testing) throws Exception {
        Activity t = testing.get();
        pick(t, R.id.spn_weigh_bridge_name, "Hadapsar Weighbridge");
        tick(t, R.id.searchMultiSpinnerChamber, "Chamber 1");
        tick(t, R.id.searchMultiSpinnerStackNo, "S2");
        type(t, R.id.edt_supplier_name, "Sunrise");
        type(t, R.id.edt_weighment_slip_no, "WS-9");
        type(t, R.id.edt_gate_pass_no, "GP-3");
        // With 200 bags, tare 0.5 and gross 10.5, the net is 10.0 and the average bag is 10.0 ×
        // 1000 / 200 = 50.000, the values the submit test expects in the posted QC.
        type(t, R.id.edt_no_of_bag, "200");
        type(t, R.id.edt_tare_wt, "0.5");
        type(t, R.id.edt_gross_wt, "10.5");
        ((android.widget.RadioButton) t.findViewById(R.id.radio_gross_wt_inclusive)).setChecked(true);
        ((android.widget.RadioButton) t.findViewById(R.id.radio_tare_wt_exclusive)).setChecked(true);
        // This photo is the fourth upload, listed as "WEI_.jpg".
        photo(testing, R.id.img_capture_weigh_slip_no);
    }

    /** Next from testing and analysis, the online QC parameters, and Next to the result screen. */
    static ActivityController<QCTestResultActivity> online(Activity t) throws Exception {
        t.findViewById(R.id.btn_next).performClick();
        // OnlineQCActivity is built from the intent Next started, so it sees the pre-QC parameters
        // passed along from the testing screen.
        ActivityController<OnlineQCActivity> online = started(t, OnlineQCActivity.class);
        Activity o = online.get();
        // Ticking one more parameter adds a row to the two carried over from the pre-QC, so the
        // online QC ends up with three rows.
        tick(o, R.id.searchMultiSpinner, "Damaged Grains");
        // Every laid-out row gets specification 2 and result 1.2, including the carried-over ones,
        // so the first online entry posted carries "1.2".
        results(o, "2", "1.2");
        type(o, R.id.edt_final_remark, "fit");
        o.findViewById(R.id.btn_next).performClick();
        return started(o, QCTestResultActivity.class);
    }

    /** The whole inward QC up to its result screen. */
    static ActivityController<QCTestResultActivity> result() throws Exception {
        ActivityController<QCTestingAnalysisActivity> testing = testing();
        fill(testing);
        // The bag type is picked on the same testing activity, so online() reads the fully filled
        // screen.
        pick(testing.get(), R.id.spn_bag_Type, "Jute");
        return online(testing.get());
    }

    @Test
    public void inwardQcSubmitUploadsPhotosPostsTheQcAndTheAttendance() throws Exception {
        ActivityController<QCTestResultActivity> result = result();
        result.get().findViewById(R.id.btn_submit).performClick();
        confirm();
        // Both the success dialog and two attendance posts are awaited, since the upload and the
        // posts finish at different times.
        TestHost.await(() -> alertShown() && server.attendance().size() == 2);
        // Three commodity photos and the weigh slip arrive in this order.
        assertEquals(java.util.Arrays.asList("COM_.jpg", "COM_F_.jpg", "COM_T_.jpg", "WEI_.jpg"), uploaded());
        // The first attendance post is the check-in and the second the check-out that the submit
        // sends.
        assertEquals("In", server.attendance().get(0).get("sType").getAsString());
        assertEquals("Out", server.attendance().get(1).get("sType").getAsString());
        JsonObject qc = server.qcSaves().get(0);
        assertEquals("10.0", qc.get("NetWtMT").getAsString());
        assertEquals("50.000", qc.get("AvgBagSize").getAsString());
        assertEquals(2, qc.getAsJsonArray("lstApp_Pre_Corporate_QC").size());
        assertEquals("1.2", qc.getAsJsonArray("lstApp_Online_Corporate_QC").get(0).getAsJsonObject().get("TestResult").getAsString());
        ArrayList<ModelQcDetails> done = DatabaseUtils.getQCDetailsList(result.get(), "ENQ-C-1001", "Completed");
        // The local Completed record must carry the QC number that was posted, so the device
        // record and the server record can be matched.
        assertEquals(qc.get("QCNo").getAsString(), done.get(0).getQCId());
        assertEquals(2, DatabaseUtils.getTestParamaterDetails(result.get(), done.get(0).getQCId(), "pre_qc").size());
        // This confirm dismisses the success dialog, which then starts the QC list.
        confirm();
        started(result.get(), NewQCActivity.class);
    }

    /** The list's row at this index, laid out. */
    static View row(Activity a, int list, int index) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.getChildAt(index);
    }

    static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // A list whose adapter has not been set yet counts as empty rather than failing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // photos are decoded and compressed as on a device
    public void preQcRejectIsPostedKeptAsRejectedAndFinalSubmitClosesTheEnquiry() throws Exception {
        ActivityController<VehicleDetailActivity> vehicle = preQc();
        vehicle.get().findViewById(R.id.btn_reject).performClick();
        confirm();
        TestHost.await(() -> server.attendance().size() == 2 && alertShown());
        // A reject uploads only the three commodity photos, since no weigh slip is taken before
        // the testing screen.
        assertEquals(java.util.Arrays.asList("COM_.jpg", "COM_F_.jpg", "COM_T_.jpg"), uploaded());
        for (Server.Upload u : server.uploads()) {
            byte[] jpeg = u.files.get("image");
            // Every upload must start with the JPEG start-of-image marker 0xFF 0xD8, which shows
            // the photos were compressed to JPEG rather than sent raw.
            assertTrue(u.fileNames.get("image"), jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
        JsonObject qc = server.qcSaves().get(0);
        assertEquals("2", qc.get("Status").getAsString());
        assertEquals(2, qc.getAsJsonArray("lstApp_Pre_Corporate_QC").size());
        // The rejected QC is kept on the device under the "Rejected" status, with the posted QC
        // number.
        assertEquals(qc.get("QCNo").getAsString(), DatabaseUtils.getQCDetailsList(vehicle.get(), "ENQ-C-1001", "Rejected").get(0).getQCId());
        confirm();

        // Dismissing the reject's success dialog leads to the QC list, which now shows the
        // rejected QC as its only row.
        ActivityController<NewQCActivity> list = started(vehicle.get(), NewQCActivity.class);
        assertEquals(1, rows(list.get(), R.id.recylerviewQc));
        // Tapping the commodity name of a rejected QC opens its result screen.
        row(list.get(), R.id.recylerviewQc, 0).findViewById(R.id.txt_Commodity_Name).performClick();
        started(list.get(), QCTestResultActivity.class);

        // The list activity is still running alongside the result screen, so its final submit can
        // be pressed here.
        list.get().findViewById(R.id.txt_final_submit).performClick();
        TestHost.await(() -> server.closedEnquiries().contains("ENQ-C-1001") && alertShown());
        confirm();
        intent(list.get(), MainActivity.class);
        // After the enquiry is closed on the server, its local QC records are gone and the app
        // returns to MainActivity.
        assertEquals(0, DatabaseUtils.getQCDetails(list.get(), "ENQ-C-1001").size());
    }

    @Test
    public void preQcRejectWithoutPhotosIsPostedAllTheSame() throws Exception {
        preQc(false).get().findViewById(R.id.btn_reject).performClick();
        confirm();
        TestHost.await(() -> server.attendance().size() == 2 && alertShown());
        // Without photos nothing is uploaded, but the QC is still posted with the same status as
        // the reject with photos.
        assertTrue(server.uploads().isEmpty());
        assertEquals("2", server.qcSaves().get(0).get("Status").getAsString());
    }

    @Test
    public void savedDraftIsListedBlocksFinalSubmitReopensAndIsDeleted() throws Exception {
        ActivityController<QCTestResultActivity> result = result();
        // The draft is read straight after the click, with no await, so the save must write to the
        // database before the click returns.
        result.get().findViewById(R.id.btn_save).performClick();
        ArrayList<ModelQcDetails> saved = DatabaseUtils.getQCDetailsList(result.get(), "ENQ-C-1001", "Saved");
        String qcId = saved.get(0).getQCId();
        assertEquals("10.0", saved.get(0).getNetWT());
        assertEquals(2, DatabaseUtils.getTestParamaterDetails(result.get(), qcId, "pre_qc").size());
        // the online QC starts from the pre-QC parameters, plus the one added there
        assertEquals(3, DatabaseUtils.getTestParamaterDetails(result.get(), qcId, "online_qc").size());
        // This confirm dismisses the save's dialog, which then starts the QC list.
        confirm();
        ActivityController<NewQCActivity> list = started(result.get(), NewQCActivity.class);
        assertEquals(1, rows(list.get(), R.id.recylerviewQc));

        // one saved draft is enough to refuse the final submit
        list.get().findViewById(R.id.txt_final_submit).performClick();
        // A single draft in the list is enough to refuse the final submit with this toast.
        assertEquals("Please Submit/Cancel the QC Enquiry before final submit", ShadowToast.getTextOfLatestToast());

        // out to the enquiry list and back: the enquiry with a draft opens its QC list
        list.get().findViewById(R.id.txt_exit).performClick();
        // Exit asks for confirmation before going back to the enquiry list.
        confirm();
        ActivityController<MyCorporateTaskActivity> enquiries = started(list.get(), MyCorporateTaskActivity.class);
        RecyclerView rv = enquiries.get().findViewById(R.id.caselistRv);
        TestHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // With a draft stored, tapping the enquiry opens its QC list instead of the commodity
        // screen.
        list = open(enquiries, "ENQ-C-1001", NewQCActivity.class);
        assertEquals(1, rows(list.get(), R.id.recylerviewQc));

        row(list.get(), R.id.recylerviewQc, 0).findViewById(R.id.txt_Commodity_Name).performClick();
        ActivityController<CommodityDetailsActivity> reopened = started(list.get(), CommodityDetailsActivity.class);
        Spinner grade = reopened.get().findViewById(R.id.spn_grade);
        assertEquals("Grade A", grade.getSelectedItem());
        // The reopened draft restores its grade and locks the spinner, while the new QC opened
        // below keeps it enabled.
        assertFalse(grade.isEnabled());

        // the draft's gunny-bag choice outlives a Next that leaves its radio untouched
        reopened.get().findViewById(R.id.btn_preqc).performClick();
        ActivityController<VehicleDetailActivity> vehicle = started(reopened.get(), VehicleDetailActivity.class);
        // No confirm is pressed here, so the reopened draft's Accept must start the testing screen
        // on its own.
        vehicle.get().findViewById(R.id.btn_accept).performClick();
        ActivityController<QCTestingAnalysisActivity> testing = started(vehicle.get(), QCTestingAnalysisActivity.class);
        testing.get().findViewById(R.id.btn_next).performClick();
        started(testing.get(), OnlineQCActivity.class);
        // The check reads the static model that the screens share, so it sees the value after
        // every screen in between has passed through.
        assertEquals("Gunny bags Exclusive", CommodityDetailsActivity.modelQcDetails.getTareWTGunnyBags());

        row(list.get(), R.id.recylerviewQc, 0).findViewById(R.id.txt_close).performClick();
        // Closing the row needs confirmation; afterwards both the list and the database are empty
        // for this enquiry.
        confirm();
        assertEquals(0, rows(list.get(), R.id.recylerviewQc));
        assertEquals(0, DatabaseUtils.getQCDetails(list.get(), "ENQ-C-1001").size());

        list.get().findViewById(R.id.txt_new_qc).performClick();
        ActivityController<CommodityDetailsActivity> fresh = started(list.get(), CommodityDetailsActivity.class);
        // A new QC carries the enquiry number over from the list.
        assertEquals("ENQ-C-1001", ((android.widget.TextView) fresh.get().findViewById(R.id.txt_enquiry_no)).getText().toString());
        assertTrue(fresh.get().findViewById(R.id.spn_grade).isEnabled());
        // Saving, reopening and deleting a draft must never close the enquiry on the server.
        assertTrue(server.closedEnquiries().isEmpty());
    }

    @Test
    public void shareSendsAScreenshotJpegThroughTheFileProvider() throws Exception {
        ActivityController<VehicleDetailActivity> vehicle = preQc();
        vehicle.get().findViewById(R.id.btn_share).performClick();
        Intent chooser;
        // Skips any other started intents until the chooser; the send intent is wrapped inside it
        // as EXTRA_INTENT.
        do {
            chooser = shadowOf(vehicle.get()).getNextStartedActivity();
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared screenshot goes through a FileProvider authority, not a file path.
        assertEquals("com.Velvilix.nbhcsampler.provider", uri.getAuthority());
        // Robolectric does not create content providers on its own, so the FileProvider is built
        // from its manifest entry and meta-data before the uri can be opened.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(vehicle.get().getPackageManager()
                .resolveContentProvider(uri.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        try (java.io.InputStream in = vehicle.get().getContentResolver().openInputStream(uri)) {
            // The first two bytes must be the JPEG start-of-image marker 0xFF 0xD8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // an empty photo fails to decode, as on a device
    public void noWorkInWarehousePostsTheAttendanceWithReasonAndSelfie() throws Exception {
        ActivityController<MyCorporateTaskActivity> list = enquiries();
        // The reason list fills after the enquiry list appears, and the form's reason picker
        // offers only what it holds, so it must be loaded before the form opens.
        TestHost.await(() -> MyCorporateTaskActivity.modelReasonsArrayList.size() > 0);
        ActivityController<CommodityDetailsActivity> commodity = open(list, "ENQ-C-1001", CommodityDetailsActivity.class);
        commodity.get().findViewById(R.id.no_workin_warehouse).performClick();
        confirm();
        // After confirming, the latest dialog is the reason form, and its views are looked up
        // through it.
        Dialog form = ShadowDialog.getLatestDialog();
        tick(form.findViewById(R.id.searchMultiReasons), "Warehouse closed");
        form.findViewById(R.id.imageView).performClick();
        // Granting the requested permissions lets the form's camera request go ahead.
        TestHost.grantRequestedPermissions(commodity.get());
        // a cancelled camera leaves an empty file, which is no selfie
        shadowOf(commodity.get()).getNextStartedActivity();
        // Pausing and resuming brings the activity back as if the camera had closed, with no photo
        // supplied.
        commodity.pause().resume();
        form.findViewById(R.id.submitBtn).performClick();
        // An empty selfie file is refused before anything is sent.
        assertEquals("Kindly upload selfie", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.imageView).performClick();
        // TestHost.camera supplies a real photo, so this time the form submits.
        TestHost.camera(commodity);
        form.findViewById(R.id.submitBtn).performClick();
        confirm();
        TestHost.await(() -> server.uploads().size() == 1 && alertShown());
        JsonObject a = server.attendance().get(0);
        assertEquals("Warehouse closed", a.get("sORemark").getAsString());
        assertEquals("WH001", a.get("sWarehouseCode").getAsString());
        // The selfie upload carries the same sAttendanceRefCode as the attendance post, which ties
        // the two together.
        assertEquals(a.get("sAttendanceRefCode").getAsString(), server.uploads().get(0).fields.get("sAttendanceRefCode"));
        confirm();
        // After the final dialog the app returns to MainActivity.
        intent(commodity.get(), MainActivity.class);
    }

    @Test
    public void netWeightAndAverageBagSizeFollowTheWeightsAndBags() throws Exception {
        Activity t = testing().get();
        EditText net = t.findViewById(R.id.edt_net_qty_wt);
        EditText avg = t.findViewById(R.id.edt_avg_bag_size);
        type(t, R.id.edt_gross_wt, "12.5");
        type(t, R.id.edt_tare_wt, "0.75");
        // 12.5 - 0.75 = 11.75, updated as soon as either weight is typed.
        assertEquals("11.75", net.getText().toString());
        type(t, R.id.edt_no_of_bag, "235");
        // 11.75 × 1000 / 235 = 50, shown with three decimals.
        assertEquals("50.000", avg.getText().toString());
        type(t, R.id.edt_tare_wt, "11.5");
        type(t, R.id.edt_no_of_bag, "3");
        // 1000 kg over 3 bags, rounded up
        assertEquals("333.334", avg.getText().toString());
        type(t, R.id.edt_no_of_bag, "0");
        // Zero bags leaves the average blank instead of dividing by zero.
        assertEquals("", avg.getText().toString());
        type(t, R.id.edt_gross_wt, "");
        assertEquals("", net.getText().toString());
        // A blank gross weight blanks both derived fields.
        assertEquals("", avg.getText().toString());
    }

    @Test
    public void resultScreenRefusesAnIncompleteQc() throws Exception {
        ActivityController<QCTestingAnalysisActivity> testing = testing();
        // Without fill() the submit stops at the weighbridge, the first field it checks.
        online(testing.get()).get().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Weighbridge", ShadowToast.getTextOfLatestToast());
        fill(testing);
        // The same testing activity is filled and walked through again, so only the bag type is
        // left missing.
        online(testing.get()).get().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Bag Type", ShadowToast.getTextOfLatestToast());
        // Idling runs anything still posted, so the empty checks below cannot pass merely because
        // work had not run yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.uploads().isEmpty());
        assertTrue(server.qcSaves().isEmpty());
    }

    @Test
    public void submitAnsweredOtherThan100ShowsTheServersMessage() throws Exception {
        ActivityController<QCTestResultActivity> result = result();
        // the enquiry is closed meanwhile (as by another device)
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "cepro/FinalSaveCorporateQCEnquiry").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Posting the final save directly to the backend closes the enquiry before the app
        // submits.
        c.getOutputStream().write("{\"EnquiryNo\":\"ENQ-C-1001\"}".getBytes("UTF-8"));
        // The direct call must succeed, or the rest of the test would not be testing a closed
        // enquiry.
        assertEquals(200, c.getResponseCode());
        result.get().findViewById(R.id.btn_submit).performClick();
        confirm();
        // The server's refusal reaches the user as this toast text.
        TestHost.await(() -> "Enquiry ENQ-C-1001 is already closed".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no attendance is posted and no Completed record is stored on the
        // device.
        assertTrue(server.attendance().isEmpty());
        assertEquals(0, DatabaseUtils.getQCDetailsList(result.get(), "ENQ-C-1001", "Completed").size());
    }
}
