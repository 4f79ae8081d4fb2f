/*
 * Exercises the dashboard after a real sign-in. Each test restarts the test server, fixes the
 * device position and its geocoded address, and opens the dashboard as one user. The tests press
 * the dashboard's buttons and answer the dialogs it raises. They then compare the records kept by
 * server.attendance() with what the screen and the SamplerPref preferences show. Check-in and
 * check-out pass through a selfie dialog, then a self-declaration AlertDialog, then a KAlertDialog
 * carrying the server's message, and the helpers at the end step through them in that order.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.Server;

import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.google.gson.JsonObject;
import com.kinda.alert.KAlertDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's jobs from the sign-in on, against the back-end replacement: check-in, check-out,
 * log out, the policy screen, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.GeocoderShadow.class)
public class MainActivityTest {

    /**
     * The address the geocoder shadow returns, which tests expect to see on the dashboard, in the
     * preferences and in stored attendance.
     */
    private static final String ADDRESS = "Plot 14, Hadapsar Industrial Estate, Pune";
    /**
     * Reassigned before every test, and stopped and replaced on the same port in the version test.
     */
    private static Server server;
    /**
     * Kept as a controller so tests can pause and resume the dashboard as well as read the
     * activity.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws Exception {
        // Also started for the class as a whole, while each test starts it again in signIn and
        // keeps the returned handle.
        TestBackend.start();
    }

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        TestHost.newProcess();
        // Latitude 18.5089 reappears as the string "18.5089" in the Latitude preference after a
        // critical check-in.
        TestHost.place(18.5089, 73.9260, ADDRESS);
        // Uses the credentials the login tests accept, so each test begins on the dashboard with
        // In shown and Out hidden.
        main = TestHost.dashboard("sampler1", "Sampler@123");
    }

    @Test
    public void signInShowsTheDashboardAndAStoredLoginOpensItDirectly() {
        MainActivity a = main.get();
        assertEquals("Ravi Kumar", text(a, R.id.txtUsernameTv));
        // The initials come from the full name: Ravi Kumar gives RK.
        assertEquals("RK", text(a, R.id.shrtnameTv));
        // Expects a three-letter weekday, a comma, a two-digit day, a month word and a four-digit
        // year.
        assertTrue(text(a, R.id.dateweektv).matches("\\w{3}, \\d\\d \\w+ \\d{4}"));
        assertEquals("Version 1.0", text(a, R.id.txt_appversion));
        assertEquals(ADDRESS, text(a, R.id.LocAddressTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnIn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnOut).getVisibility());

        // With a stored login, the sign-in screen hands over to the dashboard at once and finishes
        // itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // a place that the geocoder has no address for opens the dashboard all the same
        TestHost.GeocoderShadow.addresses = java.util.Collections.emptyList();
        // An empty address list leaves the address field empty rather than stopping the screen;
        // the first intent is reused so the activity starts as before.
        assertEquals("", text(Robolectric.buildActivity(MainActivity.class, a.getIntent()).setup().get(), R.id.LocAddressTv));
    }

    @Test
    public void checkInAtAWarehouseThenCheckOutWithAReason() throws Exception {
        final String inMessage = warehouseCheckIn();

        // The server keeps attendance records in the order they arrive, so exactly one exists
        // after the In.
        List<JsonObject> kept = server.attendance();
        assertEquals(1, kept.size());
        JsonObject in = kept.get(0);
        assertEquals("In", in.get("sType").getAsString());
        assertEquals("WH001", in.get("sWarehouseCode").getAsString());
        assertEquals("CL001", in.get("sClientCode").getAsString());
        // CM/SP with Non Critical maps to business 1 and sampling 2, while Critical gives 1 and 1
        // and Corporate Outward gives 3 and 4 in the next test.
        assertEquals(1, in.get("nBussinessID").getAsInt());
        assertEquals(2, in.get("nSamplingID").getAsInt());
        assertEquals(ADDRESS, in.get("sAddress").getAsString());
        assertTrue(in.has("Photo"));
        assertTrue(inMessage, inMessage.startsWith("In marked at ") && inMessage.contains("Pune Central Warehouse"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnOut).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.btnIn).getVisibility());

        // Answering yes on the Out dialog, then idling the looper, brings up the reason choice
        // that select picks from.
        main.get().findViewById(R.id.btnOut).performClick();
        Dialog out = ShadowDialog.getLatestDialog();
        out.findViewById(R.id.yesbtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Others also needs its own text in reasonEt, as the refusal test shows.
        TestHost.select(out, "Others");
        ((EditText) out.findViewById(R.id.reasonEt)).setText("Weighbridge closed");
        out.findViewById(R.id.imageView).performClick();
        TestHost.camera(main);
        out.findViewById(R.id.submitBtn).performClick();
        agree();
        String outMessage = awaitMessage();

        kept = server.attendance();
        assertEquals(2, kept.size());
        JsonObject o = kept.get(1);
        assertEquals("Out", o.get("sType").getAsString());
        assertEquals("WH001", o.get("sWarehouseCode").getAsString());
        // The Out is tied to its In through the same warehouse name and the same reference code.
        assertEquals(in.get("sWarehouseName"), o.get("sWarehouseName"));
        assertEquals("CL001", o.get("sClientCode").getAsString());
        assertEquals(in.get("sAttendanceRefCode"), o.get("sAttendanceRefCode"));
        assertEquals("Others", o.get("sRemarks").getAsString());
        assertEquals("Weighbridge closed", o.get("sORemark").getAsString());
        assertEquals(ADDRESS, o.get("sAddress").getAsString());
        assertTrue(o.has("Photo"));
        assertTrue(outMessage, outMessage.startsWith("Out marked at ") && outMessage.contains("after the In at"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnIn).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.btnOut).getVisibility());
    }

    @Test
    public void criticalAndCorporateCheckInsOpenTheirTaskScreens() throws Exception {
        // Critical check-ins open a task screen and store the choice in SamplerPref instead of
        // posting attendance, as the empty server list at the end confirms.
        Intent task = TestHost.checkIn(main, "CM/SP", "Critical");
        assertEquals(MyTaskActivity.class.getName(), task.getComponent().getClassName());
        SharedPreferences prefs = main.get().getSharedPreferences("SamplerPref", Context.MODE_PRIVATE);
        assertEquals("1", prefs.getString("businessID", null));
        assertEquals("1", prefs.getString("samplingID", null));
        assertEquals("Critical", prefs.getString("SamplingType", null));
        assertEquals(ADDRESS, prefs.getString("Address", null));
        assertEquals("18.5089", prefs.getString("Latitude", null));
        assertNotNull(prefs.getString("refno", null));

        // The second check-in overwrites the same preference keys with the corporate values.
        Intent corporate = TestHost.checkIn(main, "PWH-Corporate", "Outward");
        assertEquals(MyCorporateTaskActivity.class.getName(), corporate.getComponent().getClassName());
        assertEquals("Corporate", corporate.getStringExtra("BusinessType"));
        assertEquals("Outward", corporate.getStringExtra("SamplingType"));
        assertEquals("3", prefs.getString("businessID", null));
        assertEquals("4", prefs.getString("samplingID", null));
        assertEquals("Outward", prefs.getString("SamplingType", null));
        assertTrue(server.attendance().isEmpty());
    }

    @Test
    public void outdoorCheckInIsStillAnIn() throws Exception {
        ((Switch) main.get().findViewById(R.id.toggleButton)).setChecked(true);
        String message = warehouseCheckIn();

        JsonObject in = server.attendance().get(0);
        assertEquals("InOutdoor", in.get("sType").getAsString());
        assertEquals("WH001", in.get("sWarehouseCode").getAsString());
        assertNotNull(in.get("sAttendanceRefCode"));
        assertTrue(message, message.startsWith("In marked at "));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnOut).getVisibility());
        assertEquals("In", main.get().getSharedPreferences("SamplerPref", Context.MODE_PRIVATE).getString("taskdone", null));

        // "No" work: the Out goes without reason or selfie, from the outdoor In's warehouse.
        main.get().findViewById(R.id.btnOut).performClick();
        // Submitting without pressing yes is the no-work path, so the Out carries no Photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        agree();
        assertTrue(awaitMessage().startsWith("Out marked at "));
        JsonObject out = server.attendance().get(1);
        assertEquals("Out", out.get("sType").getAsString());
        assertEquals("WH001", out.get("sWarehouseCode").getAsString());
        assertEquals(in.get("sAttendanceRefCode"), out.get("sAttendanceRefCode"));
        assertFalse(out.has("Photo"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnIn).getVisibility());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        main.get().findViewById(R.id.logout).performClick();
        // Logout asks for confirmation first, and only the positive button clears the session.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You want to logout?", message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(new SessionManager(main.get()).isLoggedIn());
        assertNotNull(started(LoginActivity.class));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void policyButtonOpensThePolicyScreen() {
        main.get().findViewById(R.id.btn_policy_pandit).performClick();
        // The started helper skips unrelated intents until it reaches the policy screen.
        Intent policy = started(PolicyPanditActivity.class);
        // Built from the captured intent to check that the screen it opens sets its action bar
        // title.
        AppCompatActivity screen = Robolectric.buildActivity(PolicyPanditActivity.class, policy).setup().get();
        assertEquals("Policy Pandit", screen.getSupportActionBar().getTitle());
    }

    @Test
    public void outdatedVersionShowsTheUpdateAlertAndGoesNoFurther() throws Exception {
        // The server's current version comes from a copy of data.json with a newer appVersion.
        File data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        // Only the first appVersion entry changes, from 1.0 to 1.1, against the app's Version 1.0.
        Files.write(data.toPath(), new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8)
                .replaceFirst("\"appVersion\": \"1.0\"", "\"appVersion\": \"1.1\"").getBytes(UTF_8));
        // The newer server reuses the same port, so the app keeps reaching it.
        int port = server.port();
        server.stop();
        Server newer = Server.start(port, data.getPath());
        try {
            // Pressing In checks the version before any check-in dialog appears.
            main.get().findViewById(R.id.btnIn).performClick();
            String alert = awaitMessage();
            assertEquals("Version 1.0 is out of date, please install version 1.1", alert);
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button opens the store page for this package.
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent store = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.Velvilix.nbhcsampler", store.getDataString());
            // An always-true wait gives pending work a chance to run, then the test checks that no
            // new dialog replaced the dismissed update alert.
            TestHost.await(() -> true);
            assertSame(update, ShadowDialog.getLatestDialog());
            assertFalse(update.isShowing());
        } finally {
            // Stopped in finally so a failed assertion does not leave this server running on the
            // port.
            newer.stop();
        }
    }

    @Test
    public void missingSelfieAndMissingReasonAreRefused() throws Exception {
        TestHost.checkIn(main, "CM/SP", "Non Critical");
        Dialog selfie = ShadowDialog.getLatestDialog();
        pickWarehouseAndClient(selfie);
        selfie.findViewById(R.id.submitBtn).performClick();
        // This toast text ends with a space, unlike the Out one below, and assertEquals needs each
        // exactly.
        assertEquals("Kindly upload selfie ", ShadowToast.getTextOfLatestToast());
        assertSame(selfie, ShadowDialog.getLatestDialog());
        assertTrue(server.attendance().isEmpty());

        // The Out dialog, with "Yes": no reason, "Others" without its text, then no selfie.
        main.get().getSharedPreferences("SamplerPref", Context.MODE_PRIVATE).edit().putString("taskdone", "IN").commit();
        selfie.dismiss();
        // Pausing then resuming makes the dashboard reread taskdone and switch the buttons.
        main.pause().resume();
        main.get().findViewById(R.id.btnOut).performClick();
        Dialog out = ShadowDialog.getLatestDialog();
        out.findViewById(R.id.yesbtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each submit is refused in turn: first no reason, then Others with no text, then no
        // selfie.
        out.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Select Reason", ShadowToast.getTextOfLatestToast());
        TestHost.select(out, "Others");
        out.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Enter Reason", ShadowToast.getTextOfLatestToast());
        ((EditText) out.findViewById(R.id.reasonEt)).setText("Weighbridge closed");
        out.findViewById(R.id.submitBtn).performClick();
        assertEquals("Kindly upload selfie", ShadowToast.getTextOfLatestToast());
        // After every refusal, the same Out dialog stays open and nothing reaches the server.
        assertSame(out, ShadowDialog.getLatestDialog());
        assertTrue(out.isShowing());
        assertTrue(server.attendance().isEmpty());
    }

    /**
     * Checks in on the warehouse path (CM/SP, Non Critical) with a warehouse, a client and a selfie,
     * agrees to the declaration and returns the server's message.
     */
    private String warehouseCheckIn() throws Exception {
        TestHost.checkIn(main, "CM/SP", "Non Critical");
        Dialog selfie = ShadowDialog.getLatestDialog();
        pickWarehouseAndClient(selfie);
        // Tapping the image view starts the camera step, and TestHost.camera then feeds a picture
        // back to the dashboard, so the record carries a Photo.
        selfie.findViewById(R.id.imageView).performClick();
        TestHost.camera(main);
        selfie.findViewById(R.id.submitBtn).performClick();
        agree();
        return awaitMessage();
    }

    private void pickWarehouseAndClient(Dialog selfie) {
        ((TextView) selfie.findViewById(R.id.warehouseauto)).setText("Pune Central Warehouse (WH001)");
        ((TextView) selfie.findViewById(R.id.clientauto)).setText("Sunrise Agro Foods (CL001)");
    }

    /** Agrees to the self-declaration. */
    private static void agree() {
        AlertDialog declaration = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("SELF DECLARATION", ((ShadowAlertDialog) Shadow.extract(declaration)).getTitle().toString());
        declaration.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the next alert shown and returns its message. */
    private static String awaitMessage() throws Exception {
        // Remembering the current dialog makes the wait skip alerts already shown, such as the
        // declaration just accepted.
        final Dialog before = ShadowDialog.getLatestDialog();
        // Only a KAlertDialog counts, since the declaration before it is a plain AlertDialog.
        TestHost.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof KAlertDialog);
        return message((AlertDialog) ShadowDialog.getLatestDialog());
    }

    private static String message(AlertDialog dialog) {
        // Reads the message through the Robolectric shadow rather than the dialog's own views.
        return ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage().toString();
    }

    private Intent started(Class<? extends Activity> screen) {
        // Drains started intents in order, skipping those without a component, and fails once the
        // queue runs out before one names the screen.
        Intent intent;
        do {
            intent = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
