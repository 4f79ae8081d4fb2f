/*
 * Drives the app's critical-case screens under Robolectric against a local back-end server: the
 * case list, sampling a case, a rejected case and reporting no work in the warehouse. Each test
 * signs in and checks in through TestHost, then opens the case list. It taps a row and builds the
 * activity that the row starts from the intent it sent. It then fills the form, using helpers that
 * stand in for the camera, spinners and signature pad. The end checks read what the server
 * recorded: sample rows, multipart uploads and attendance entries.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Critical cases: the case list (MyTaskActivity), sampling a case (MyTaskDetailView), a rejected
 * case (RejectActivity) and "no work in warehouse", against the back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.GeocoderShadow.class)
public class CriticalCasesTest {

    /**
     * Server started by TestBackend; the tests read the sample rows, uploads and attendance
     * entries it recorded.
     */
    private static Server server;

    @BeforeClass
    public static void backend() throws Exception {
        // Starts a server once for the class; the per-test setup below replaces it.
        server = TestBackend.start();
    }

    @Before
    public void freshBackend() throws Exception {
        // A new server for each test, so the recorded lists hold only that test's requests, which
        // counts such as exactly two attendance entries or an empty upload list depend on.
        server = TestBackend.start();
        TestHost.newProcess();
    }

    /** Signs in, checks in for the business type and Critical and opens the case list that it starts. */
    private static ActivityController<MyTaskActivity> caseList(String user, String password, String businessType) throws Exception {
        // The purpose passed is always "Critical", so the list only holds critical cases for the
        // business type chosen.
        return caseList(TestHost.checkIn(user, password, businessType, "Critical"));
    }

    /** Opens the case list from the intent and waits for it. */
    private static ActivityController<MyTaskActivity> caseList(Intent intent) throws Exception {
        final ActivityController<MyTaskActivity> list = Robolectric.buildActivity(MyTaskActivity.class, intent).setup();
        // Waits until loading ends and the static reasons list is filled; the no-work dialog later
        // offers these reasons, five of them for the first sampler account.
        TestHost.await(() -> list.get().findViewById(R.id.progressbar).getVisibility() != View.VISIBLE
                && !MyTaskActivity.modelReasonsArrayList1.isEmpty());
        return list;
    }

    private static RecyclerView rows(ActivityController<MyTaskActivity> list) {
        // The case list's RecyclerView with its rows laid out.
        return rows(list.get(), R.id.caselistRv);
    }

    private static RecyclerView rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Measure and layout bind the view holders; without them findViewHolderForAdapterPosition
        // returns null for every row. The 3000-pixel height leaves room for all rows these tests
        // read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Reads a TextView in a bound row; a position that is not laid out throws a
        // NullPointerException here.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row of the case and returns the screen it starts. */
    private static Intent open(ActivityController<MyTaskActivity> list, int position) {
        rows(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Tapping a row finishes the list, so the list cannot be reused afterwards; a later look
        // at another row opens a new list from the same intent.
        assertTrue(list.get().isFinishing());
        // The caller builds the next screen from this intent; Robolectric does not start it by
        // itself.
        return shadowOf(list.get()).getNextStartedActivity();
    }

    /** Opens the case at the position of sampler1's critical case list in its screen, once loaded. */
    private static <T extends Activity> ActivityController<T> screen(Class<T> type, int position) throws Exception {
        // Each call signs in and checks in again, then taps the row at the position and builds the
        // type from the intent that the tap produced.
        final ActivityController<T> screen = Robolectric.buildActivity(type,
                open(caseList("sampler1", "Sampler@123", "CM/SP"), position)).setup();
        // Only the sampling screen loads its lab list and shows a progress circle; the wait ends
        // once the lab spinner has an adapter and the circle is gone.
        if (type == MyTaskDetailView.class) {
            TestHost.await(() -> ((Spinner) screen.get().findViewById(R.id.labspinner)).getAdapter() != null
                    && screen.get().findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        }
        return screen;
    }

    /** Taps a photo tile and plays the camera for it; returns the tile's text (the photo's path). */
    private static String photo(Activity activity, int tile) throws Exception {
        // The tap asks for a picture; TestHost.capture answers that request with a photo file.
        activity.findViewById(tile).performClick();
        TestHost.capture(activity);
        // Idling the main looper delivers the camera result, after which the tile shows the
        // photo's path instead of its label.
        shadowOf(Looper.getMainLooper()).idle();
        String path = ((TextView) activity.findViewById(tile)).getText().toString();
        // The path is the failure message; the photo must exist and be non-empty.
        assertTrue(path, new File(path).length() > 0);
        return path;
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    /** Draws a stroke on the signature pad of the dialog that the tile opens; returns the dialog. */
    private static Dialog draw(Activity activity, int tile) {
        activity.findViewById(tile).performClick();
        // The pad opens as the latest dialog; the idle lets it lay out before touches reach it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View pad = dialog.findViewById(R.id.signature_pad);
        // One stroke of four points, with event times 40 ms apart from down to up, all dispatched
        // straight to the pad view.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 90, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, 160, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 70, 0));
        // The save button is enabled only once the pad holds a stroke; the cancel test checks that
        // clearing the pad disables it again.
        assertTrue(dialog.findViewById(R.id.saveButton).isEnabled());
        return dialog;
    }

    /** Signs on the pad that the tile opens and saves the signature. */
    private static void sign(Activity activity, int tile) {
        Dialog dialog = draw(activity, tile);
        // Saving closes the dialog and leaves a .jpg path on the tile, as the fresh-case test
        // asserts.
        dialog.findViewById(R.id.saveButton).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The message of the alert on top, or null. */
    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A closed or dismissed alert counts as none, so assertNull(alert()) means a tap raised no
        // new alert.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void confirm() {
        // Taps the positive button of the newest alert, then idles so that whatever the button
        // starts runs first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitAlert(final String prefix) throws Exception {
        // Polls because the final alert follows server calls; only the prefix is compared since
        // the rest of the message differs between runs.
        TestHost.await(() -> alert() != null && alert().startsWith(prefix));
    }

    /** Taps the button and expects the alert with the message, then closes it. */
    private static void expect(Activity activity, int button, String message) {
        activity.findViewById(button).performClick();
        // The message must match exactly, including the app's own spelling; the alert is closed so
        // that the next tap shows a fresh one.
        assertEquals(message, alert());
        confirm();
    }

    private static List<String> paths(List<Server.Upload> uploads) {
        List<String> paths = new ArrayList<>();
        for (Server.Upload up : uploads) {
            // Keeps the last path segment and the file field names; for example, an upload to a
            // path ending in UploadCommodityDocument with the single field commodity_pic gives
            // "UploadCommodityDocument:[commodity_pic]".
            paths.add(up.path.substring(up.path.lastIndexOf('/') + 1) + ":" + up.fileNames.keySet());
        }
        return paths;
    }

    /** Adds stack 1 with the photos of online sampling and one sample for the lab Nashik Testing Centre. */
    private static void addStackAndSample(Activity a) throws Exception {
        // Position 1 stands for stack 1, as the label check shows.
        select(a, R.id.stackselectorspin, 1);
        assertEquals("Stack No :- 1", ((TextView) a.findViewById(R.id.stacknoTv)).getText().toString());
        ((RadioButton) a.findViewById(R.id.runningradio)).setChecked(true);
        for (int tile : new int[]{R.id.firstrowsfrontcamTv, R.id.firstrowstopcamTv, R.id.frontStackTv, R.id.leftStackTv,
                R.id.backStackTv, R.id.rightStackTv, R.id.topStackTv}) {
            photo(a, tile);
        }
        // Adding the stack clears its photo tiles back to their labels, which the front tile check
        // confirms.
        a.findViewById(R.id.addbtn).performClick();
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.stackrv)).getAdapter().getItemCount());
        assertEquals("Front Side Stack Photo", ((TextView) a.findViewById(R.id.frontStackTv)).getText().toString());

        type(a, R.id.samplingbagTv, "4");
        type(a, R.id.lotnoTv, "LOT-77");
        type(a, R.id.sealnoTv, "SEAL-9");
        type(a, R.id.samplqtTv, "250");
        type(a, R.id.unitofmTV, "1");
        // Sampling type 1 is the one that shows the lab spinner; lab position 2 becomes lab id 2
        // in the submitted sample.
        select(a, R.id.samplingtypespinner, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.labspinner).getVisibility());
        select(a, R.id.labspinner, 2);
        select(a, R.id.sealtypespinner, 1);
        select(a, R.id.sbagstatespinner, 1);
        select(a, R.id.icsstatespinner, 1);
        // Sample photo taken last; the sample form only accepts the add once it has one.
        photo(a, R.id.samplercamTv);
        a.findViewById(R.id.addsamplebtn).performClick();
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.samplerv)).getAdapter().getItemCount());
    }

    @Test
    public void caseListShowsTheCheckedInCasesAndOpensThemWithTheirExtras() throws Exception {
        ActivityController<MyTaskActivity> list = caseList("sampler1", "Sampler@123", "CM/SP");
        RecyclerView rv = rows(list);
        // The first sampler account has three critical cases for CM/SP: fresh, revalidation and
        // rejected, in this order.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("7001", text(rv, 0, R.id.typeTv));
        assertEquals("Pune Central Warehouse", text(rv, 0, R.id.warehouseTv));
        assertEquals("Sunrise Agro Foods", text(rv, 0, R.id.clientnameTv));
        assertEquals("Wheat", text(rv, 0, R.id.commodityTv));
        assertEquals("Fresh", text(rv, 0, R.id.samplingTypeTv));
        assertEquals("May 6, 2024", text(rv, 0, R.id.dateTv));
        assertEquals("Revalidation", text(rv, 1, R.id.samplingTypeTv));
        assertEquals("Rejected", text(rv, 2, R.id.samplingTypeTv));
        // Loading the list fills the five no-work reasons that the list waited for.
        assertEquals(5, MyTaskActivity.modelReasonsArrayList1.size());

        // Row 0, a fresh case, opens the sampling screen.
        Intent detail = open(list, 0);
        assertEquals(MyTaskDetailView.class.getName(), detail.getComponent().getClassName());
        String[][] extras = {{"warehousename", "Pune Central Warehouse"}, {"warehousecode", "WH001"}, {"caseid", "5001"},
                {"inquiryid", "7001"}, {"bankname", "State Bank of India"}, {"branch", "Hadapsar"}, {"clientname", "Sunrise Agro Foods"},
                {"clientcode", "CL001"}, {"commodityname", "Wheat"}, {"commoditycode", "WHT01"}, {"casetype", "Pledge"},
                {"businesstype", "1"}, {"date", "2024-05-06T09:30:00"}, {"samplingtype", "Fresh"}, {"cadno", "CAD-1001"}, {"whirId", "9001"}};
        for (String[] extra : extras) {
            assertEquals(extra[0], extra[1], detail.getStringExtra(extra[0]));
        }
        // Exactly these sixteen extras, so a new or dropped extra fails here.
        assertEquals(16, detail.getExtras().size());
        // Opening a case also stores its warehouse code in the list's static attendance details.
        assertEquals("WH001", MyTaskActivity.attendanceDetails1.getsWarehouseCode());

        // The first list has finished, so a new list is opened with its intent to reach row 2, the
        // rejected case, which opens RejectActivity.
        Intent reject = open(caseList(list.get().getIntent()), 2);
        assertEquals(RejectActivity.class.getName(), reject.getComponent().getClassName());
        assertEquals("5003", reject.getStringExtra("caseid"));
        assertEquals("9003", reject.getStringExtra("whirId"));
        assertEquals(16, reject.getExtras().size());
    }

    @Test
    public void freshCaseIsSampledAndSubmittedWithSignatureThenAttendance() throws Exception {
        ActivityController<MyTaskDetailView> screen = screen(MyTaskDetailView.class, 0);
        MyTaskDetailView a = screen.get();
        assertEquals("Pune Central Warehouse", ((TextView) a.findViewById(R.id.warehouseTv)).getText().toString());
        assertEquals("WHT01", ((TextView) a.findViewById(R.id.commoditycodetv)).getText().toString());
        // A fresh case opens with online sampling selected, which shows the layer photo section.
        assertTrue(((RadioButton) a.findViewById(R.id.onlineradio)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lllayers).getVisibility());
        // Four entries on the stack spinner and three on the lab spinner, as loaded for this case.
        assertEquals(4, ((Spinner) a.findViewById(R.id.stackselectorspin)).getAdapter().getCount());
        assertEquals(3, ((Spinner) a.findViewById(R.id.labspinner)).getAdapter().getCount());

        addStackAndSample(a);
        photo(a, R.id.comoditycamTv);
        sign(a, R.id.signcamTv);
        assertTrue(((TextView) a.findViewById(R.id.signcamTv)).getText().toString().endsWith(".jpg"));

        // Submitting first shows the self-declaration alert; nothing is sent until it is
        // confirmed.
        a.findViewById(R.id.submitbtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        confirm();
        // After confirming, the screen uploads and marks Out; its final alert closes the screen
        // and returns to the case list.
        awaitAlert("All Data Uploaded & Out marked at ");
        confirm();
        assertTrue(a.isFinishing());
        assertEquals(MyTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // One sample row for case 5001 carries the form's values, the chosen lab, online running
        // stack 1 and the signed-in user id.
        Map<String, String> sample = server.samples().get(0);
        assertEquals(1, server.samples().size());
        assertEquals("5001", sample.get("caseid"));
        assertEquals("LOT-77", sample.get("sLotNo"));
        assertEquals("4", sample.get("nNoOfBags"));
        assertEquals("SEAL-9", sample.get("sSealno"));
        assertEquals("2", sample.get("nLabId"));
        assertEquals("Nashik Testing Centre", sample.get("sLABPlace"));
        assertEquals("Lab Submission", sample.get("sSamplingAssignType"));
        assertEquals("Online Sampling", sample.get("stackNOnlineWise"));
        assertEquals("Running", sample.get("StackNOnlineSampling"));
        assertEquals("1", sample.get("sStackNo"));
        assertEquals("Fresh", sample.get("sSamplingType"));
        assertEquals("9001", sample.get("WHIRID"));
        assertEquals("sampler1", sample.get("LdapId"));

        List<Server.Upload> uploads = server.uploads();
        List<String> kept = paths(uploads);
        // Sorted because the order of uploads is not checked, only which endpoints received which
        // fields.
        Collections.sort(kept);
        // Ten uploads: two layer photos for online sampling, five side photos, the commodity photo
        // and the signature sent to both the lab and the signature endpoint.
        assertEquals(Arrays.asList("StackNoDocument:[back_pic]", "StackNoDocument:[front_pic]", "StackNoDocument:[left_pic]",
                "StackNoDocument:[right_pic]", "StackNoDocument:[top_pic]", "UploadCommodityDocument:[commodity_pic]",
                "UploadLabDocument:[signature_pic]", "UploadLayerDocument:[Front_1_5_pic]", "UploadLayerDocument:[Top_1_5_pic]",
                "UploadSignatureDocument:[signature_pic]"), kept);
        for (Server.Upload up : uploads) {
            assertEquals(up.path, "5001", up.fields.get("nCaseId"));
            assertEquals(up.path, "9001", up.fields.get("WHIRID"));
            // Every upload carries the sample row's random value, the value that links the files
            // to that sample.
            assertEquals(up.path, sample.get("random"), up.fields.get("random"));
            byte[] file = up.files.values().iterator().next();
            // At least 100 bytes that begin with 0xFF 0xD8, the JPEG start-of-image marker.
            assertTrue(up.path, file.length > 100 && (file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8);
        }

        List<JsonObject> attendance = server.attendance();
        // The In entry sent at check-in, then the Out entry sent on submit, both for the same
        // warehouse, client, business and sampling ids.
        assertEquals(2, attendance.size());
        assertEquals("In", attendance.get(0).get("sType").getAsString());
        assertEquals("Out", attendance.get(1).get("sType").getAsString());
        for (JsonObject entry : attendance) {
            assertEquals("WH001", entry.get("sWarehouseCode").getAsString());
            assertEquals("CL001", entry.get("sClientCode").getAsString());
            assertEquals(1, entry.get("nBussinessID").getAsInt());
            assertEquals(1, entry.get("nSamplingID").getAsInt());
        }
    }

    @Test
    public void rejectedCaseSendsFiveSidePhotosAndTheSignatureThenAttendance() throws Exception {
        ActivityController<RejectActivity> screen = screen(RejectActivity.class, 2);
        RejectActivity a = screen.get();
        // The rejected case shows its WHIR id.
        assertEquals("9003", ((TextView) a.findViewById(R.id.whirTv)).getText().toString());
        List<String> photos = new ArrayList<>();
        for (int tile : new int[]{R.id.frontStackTv, R.id.leftStackTv, R.id.backStackTv, R.id.rightStackTv, R.id.topStackTv}) {
            // Keeps the local file names to compare them with the names uploaded.
            photos.add(new File(photo(a, tile)).getName());
        }
        sign(a, R.id.signcamTv);
        String signature = new File(((TextView) a.findViewById(R.id.signcamTv)).getText().toString()).getName();

        a.findViewById(R.id.subbtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        confirm();
        // Confirming hides the submit button while the upload runs.
        assertEquals(View.GONE, a.findViewById(R.id.subbtn).getVisibility());
        awaitAlert("All Data Uploaded & Out marked at ");
        confirm();
        assertTrue(a.isFinishing());
        assertEquals(MyTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        List<Server.Upload> uploads = server.uploads();
        List<String> kept = paths(uploads);
        Collections.sort(kept);
        // All six files go to one endpoint, each under its own field: five sides and the
        // signature.
        assertEquals(Arrays.asList("UploaddeepdiggingDocument:[back_pic]", "UploaddeepdiggingDocument:[front_pic]",
                "UploaddeepdiggingDocument:[left_pic]", "UploaddeepdiggingDocument:[right_pic]",
                "UploaddeepdiggingDocument:[signature_pic]", "UploaddeepdiggingDocument:[top_pic]"), kept);
        List<String> files = new ArrayList<>();
        for (Server.Upload up : uploads) {
            files.add(up.fileNames.values().iterator().next());
            assertEquals("sampler1", up.fields.get("userid"));
            assertEquals("5003", up.fields.get("nCaseId"));
            assertEquals("7003", up.fields.get("sEnqNo"));
            assertEquals("9003", up.fields.get("WHIRID"));
            // Each upload repeats the first upload's random value, so all six belong to one
            // submission.
            assertEquals(uploads.get(0).fields.get("random"), up.fields.get("random"));
            assertEquals("Sunrise Agro Foods", up.fields.get("sClientName"));
            assertEquals("Wheat", up.fields.get("sCommodityName"));
            assertEquals("Pune Central Warehouse", up.fields.get("sWarehouseName"));
            assertEquals("WH001", up.fields.get("sWarehouseCode"));
            // The uploads for this case carry "Revalidation" as their sampling type.
            assertEquals("Revalidation", up.fields.get("sSamplingType"));
            byte[] file = up.files.values().iterator().next();
            assertTrue(up.path, file.length > 100 && (file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8);
        }
        photos.add(signature);
        Collections.sort(files);
        Collections.sort(photos);
        // The uploaded file names are the names of the photos and signature taken, compared after
        // sorting both.
        assertEquals(photos, files);

        List<JsonObject> attendance = server.attendance();
        // In at check-in, then Out after the upload; the Out entry names the case's warehouse and
        // client.
        assertEquals(2, attendance.size());
        assertEquals("In", attendance.get(0).get("sType").getAsString());
        assertEquals("Out", attendance.get(1).get("sType").getAsString());
        assertEquals("WH001", attendance.get(1).get("sWarehouseCode").getAsString());
        assertEquals("Sunrise Agro Foods", attendance.get(1).get("sClientName").getAsString());
    }

    /**
     * "No work in warehouse" on the screen: two reasons and a selfie, then the attendance In and its
     * photo; the alert with the server's message leads to MainActivity.
     */
    private static void noWorkInWarehouse(Activity a, String clientCode) throws Exception {
        // The button is available on both case screens; an alert asks for confirmation first.
        a.findViewById(R.id.no_workin_warehouse).performClick();
        assertEquals("Are you sure that there is no work in warehouse now?", alert());
        confirm();
        // Confirming opens the reasons and selfie form as the latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.searchMultiReasons).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, reasons.getListView().getAdapter().getCount());
        // Picks reasons 0 and 3 of the five, then closes the list with its positive button.
        reasons.getListView().performItemClick(null, 0, 0);
        reasons.getListView().performItemClick(null, 3, 3);
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.imageView).performClick();
        // The selfie tile requests permissions first; they must be granted before the camera
        // result is played.
        TestHost.grantRequestedPermissions(a);
        TestHost.capture(a);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submitBtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        confirm();
        // Confirming the self declaration closes the form and sends attendance.
        assertFalse(form.isShowing());
        awaitAlert("In marked at ");
        assertTrue(alert(), alert().contains(" for Pune Central Warehouse. "));
        confirm();
        assertTrue(a.isFinishing());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both flags clear the task, so MainActivity becomes its only screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // The activity records "In" in its preferences, taskdone key.
        assertEquals("In", a.getSharedPreferences("SamplerPref", Context.MODE_PRIVATE).getString("taskdone", null));

        JsonObject in = server.attendance().get(0);
        assertEquals(1, server.attendance().size());
        assertEquals("In", in.get("sType").getAsString());
        assertEquals(new HashSet<>(Arrays.asList("Warehouse closed", "Stack not accessible")),
                new HashSet<>(Arrays.asList(in.get("sORemark").getAsString().split(","))));
        assertEquals("WH001", in.get("sWarehouseCode").getAsString());
        assertEquals(clientCode, in.get("sClientCode").getAsString());
        assertEquals(1, in.get("nBussinessID").getAsInt());
        // Latitude compared within 1e-9.
        assertEquals(18.5089, in.get("nLatitude").getAsDouble(), 1e-9);
        Server.Upload selfie = server.uploads().get(0);
        assertEquals(1, server.uploads().size());
        // The selfie is the only upload, sent as field pic.
        assertEquals("AttDocumentImage_New:[pic]", paths(server.uploads()).get(0));
        assertEquals(in.get("sRefCode").getAsString(), selfie.fields.get("sRefCode"));
        assertEquals(in.get("sAttendanceRefCode").getAsString(), selfie.fields.get("sAttendanceRefCode"));
        // The selfie and the attendance entry share their reference codes, and the entry names the
        // uploaded file as its photo.
        assertEquals(selfie.fileNames.get("pic"), in.get("Photo").getAsString());
    }

    @Test
    public void noWorkInWarehouseFromTheCaseScreen() throws Exception {
        // Row 1 is the revalidation case, whose client code is CL002.
        noWorkInWarehouse(screen(MyTaskDetailView.class, 1).get(), "CL002");
    }

    @Test
    public void noWorkInWarehouseFromTheRejectedCase() throws Exception {
        // Row 2 is the rejected case, with client code CL001.
        noWorkInWarehouse(screen(RejectActivity.class, 2).get(), "CL001");
    }

    @Test
    public void caseListKeepsOnlyTheCasesOfTheCheckedInBusinessTypeAndPurpose() throws Exception {
        // sampler2's one case is a critical PWH Retails case: nothing for CM/SP.
        TestHost.place(18.5089, 73.9260, "Hadapsar, Pune");
        // Signs in to the dashboard once; both check-ins below reuse it, each opening its own case
        // list.
        ActivityController<MainActivity> main = TestHost.dashboard("sampler2", "Sampler@456");
        // CM/SP lists nothing for this account.
        assertEquals(0, rows(caseList(TestHost.checkIn(main, "CM/SP", "Critical"))).getAdapter().getItemCount());
        RecyclerView rv = rows(caseList(TestHost.checkIn(main, "PWH Retails", "Critical")));
        assertEquals(1, rv.getAdapter().getItemCount());
        // Only the PWH Retails check-in lists the case.
        assertEquals("7101", text(rv, 0, R.id.typeTv));
        assertEquals("Indore Grain Depot", text(rv, 0, R.id.warehouseTv));
    }

    @Test
    public void addStackNeedsAStackAndEachPhotoOfOnlineSamplingAndAStackCanBeRemoved() throws Exception {
        MyTaskDetailView a = screen(MyTaskDetailView.class, 0).get();
        // The add button checks for a stack before any photo.
        expect(a, R.id.addbtn, "Please Select Stack");
        select(a, R.id.stackselectorspin, 2);
        Object[][] steps = {{R.id.firstrowsfrontcamTv, "Enter 1-5 rows Stack Front Photo"}, {R.id.firstrowstopcamTv, "Enter 1-5 rows Stack Top Photo"},
                {R.id.frontStackTv, "Enter Front Side Stack Photo"}, {R.id.leftStackTv, "Enter Left Side Stack Photo"},
                {R.id.backStackTv, "Enter Back Side Stack Photo"}, {R.id.rightStackTv, "Enter Right Side Stack Photo"},
                {R.id.topStackTv, "Enter Top Side Stack Photo"}};
        // Each step taps Add, expects the message of the first missing photo in the order checked,
        // then takes that photo.
        for (Object[] step : steps) {
            expect(a, R.id.addbtn, (String) step[1]);
            photo(a, (Integer) step[0]);
        }
        a.findViewById(R.id.addbtn).performClick();
        // With all seven photos the add shows no alert.
        assertNull(alert());
        RecyclerView stacks = rows(a, R.id.stackrv);
        assertEquals(1, stacks.getAdapter().getItemCount());
        // Stack spinner position 2 gives stack 2 in the row.
        assertEquals("Stack No :- 2", text(stacks, 0, R.id.stacknoTv));
        // The row's cancel icon removes the stack from the list.
        stacks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.canceliv).performClick();
        assertEquals(0, stacks.getAdapter().getItemCount());
    }

    @Test
    public void addSampleChecksTheFormInTurnAndARevalidationCaseSubmitsWithoutSignature() throws Exception {
        MyTaskDetailView a = screen(MyTaskDetailView.class, 1).get();
        // The revalidation case opens with tsackradio checked and has no signature tile.
        assertTrue(((RadioButton) a.findViewById(R.id.tsackradio)).isChecked());
        assertEquals("CAD-1002", ((TextView) a.findViewById(R.id.cadnoTv)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.signcamTv).getVisibility());
        // Adding a sample needs at least one added stack.
        expect(a, R.id.addsamplebtn, "Add Atleast One Stack");
        select(a, R.id.stackselectorspin, 3);
        // Five side photos are enough for this stack here; the two layer photos are not asked for.
        for (int tile : new int[]{R.id.frontStackTv, R.id.leftStackTv, R.id.backStackTv, R.id.rightStackTv, R.id.topStackTv}) {
            photo(a, tile);
        }
        a.findViewById(R.id.addbtn).performClick();
        // From here each tap names the first empty field in the order the form checks them;
        // filling it moves the message on to the next one.
        expect(a, R.id.addsamplebtn, "Enter No.of Bags Selected For Samplin");
        type(a, R.id.samplingbagTv, "2");
        expect(a, R.id.addsamplebtn, "Enter Lot No.");
        type(a, R.id.lotnoTv, "L-12");
        expect(a, R.id.addsamplebtn, "Enter Seal No.");
        type(a, R.id.sealnoTv, "S-3");
        expect(a, R.id.addsamplebtn, "Enter Sample Quantity.");
        type(a, R.id.samplqtTv, "500");
        expect(a, R.id.addsamplebtn, "Enter Unit Of Measurement.");
        type(a, R.id.unitofmTV, "1");
        expect(a, R.id.addsamplebtn, "Select Sample Distribution.");
        // Sampling type position 3 hides the lab spinner, so no lab is asked for.
        select(a, R.id.samplingtypespinner, 3);
        assertEquals(View.GONE, a.findViewById(R.id.labspinner).getVisibility());
        expect(a, R.id.addsamplebtn, "Select Seal Type.");
        select(a, R.id.sealtypespinner, 2);
        expect(a, R.id.addsamplebtn, "Select Bag State.");
        select(a, R.id.sbagstatespinner, 2);
        expect(a, R.id.addsamplebtn, "Select Identical Control Sample.");
        select(a, R.id.icsstatespinner, 2);
        expect(a, R.id.addsamplebtn, "Enter Sample Photo.");
        photo(a, R.id.samplercamTv);
        a.findViewById(R.id.addsamplebtn).performClick();
        assertNull(alert());
        RecyclerView samples = rows(a, R.id.samplerv);
        // That type is shown as warehouse submission on the sample row.
        assertEquals("Sampling For :- Warehouse Submission", text(samples, 0, R.id.stacknoTv));

        photo(a, R.id.comoditycamTv);
        a.findViewById(R.id.submitbtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // Dismissed rather than confirmed, so nothing is sent; the revalidation case reaches this
        // alert without a signature.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Removing the only sample makes submit ask for one again.
        samples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.canceliv).performClick();
        assertEquals(0, rows(a, R.id.samplerv).getAdapter().getItemCount());
        expect(a, R.id.submitbtn, "Add Atleast One Sample");
        // No sample row reached the server.
        assertTrue(server.samples().isEmpty());
    }

    @Test
    public void freshCaseSubmitNeedsASampleTheCommodityPhotoAndAKeptSignature() throws Exception {
        MyTaskDetailView a = screen(MyTaskDetailView.class, 0).get();
        // Submit checks, in order: a sample, the commodity photo, then the signature.
        expect(a, R.id.submitbtn, "Add Atleast One Sample");
        addStackAndSample(a);
        expect(a, R.id.submitbtn, "Capture Commodity Image");
        photo(a, R.id.comoditycamTv);
        expect(a, R.id.submitbtn, "Enter Signature Photo.");
        sign(a, R.id.signcamTv);
        // Draws on the pad again and cancels, which clears the pad; the earlier signature is then
        // no longer kept, as the next submit shows.
        Dialog pad = draw(a, R.id.signcamTv);
        pad.findViewById(R.id.cancelButton).performClick();
        assertFalse(pad.findViewById(R.id.saveButton).isEnabled());
        pad.dismiss();
        expect(a, R.id.submitbtn, "Enter Signature Photo.");
        // Signing again satisfies the check and submit reaches the self declaration.
        sign(a, R.id.signcamTv);
        a.findViewById(R.id.submitbtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // The alert is left unconfirmed, so no file was uploaded.
        assertTrue(server.uploads().isEmpty());
    }

    @Test
    public void rejectedCaseSubmitNeedsEachSidePhotoAndTheSignature() throws Exception {
        RejectActivity a = screen(RejectActivity.class, 2).get();
        Object[][] steps = {{R.id.frontStackTv, "Enter Front Side Stack Photo"}, {R.id.leftStackTv, "Enter Left Side Stack Photo"},
                {R.id.backStackTv, "Enter Back Side Stack Photo"}, {R.id.rightStackTv, "Enter Right Side Stack Photo"},
                {R.id.topStackTv, "Enter Top Side Stack Photo"}};
        for (Object[] step : steps) {
            // Each tap reports the first side photo still missing, in front, left, back, right and
            // top order.
            expect(a, R.id.subbtn, (String) step[1]);
            photo(a, (Integer) step[0]);
        }
        // With all five side photos, the signature is the last requirement.
        expect(a, R.id.subbtn, "Enter CIO Signature");
        sign(a, R.id.signcamTv);
        a.findViewById(R.id.subbtn).performClick();
        assertEquals("SELF DECLARATION", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // Submit reached the self declaration without uploading anything.
        assertTrue(server.uploads().isEmpty());
    }
}
