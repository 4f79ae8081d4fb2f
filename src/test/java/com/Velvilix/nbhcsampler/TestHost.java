package com.Velvilix.nbhcsampler;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import com.Velvilix.nbhcsampler.Database.DatabaseOpenHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: plays the device parts that Robolectric lacks, as the host would: the camera (a
 * JPEG written where the app asks, then RESULT_OK), the last known location and the geocoder.
 */
public final class TestHost {

    /**
     * Makes a test start as on a new process of a phone: one shared storage (Robolectric keeps the
     * public directories apart from the external storage directory), a device id (the app sends
     * it as its IMEI), and none of the statics that outlive a Robolectric test: FileProvider's
     * roots in an earlier test's folders and the app's open database.
     */
    public static void newProcess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c41d07e3b86");
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field db = DatabaseOpenHelper.class.getDeclaredField("_database");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((SQLiteDatabase) db.get(null)).close();
        }
        db.set(null, null);
    }

    /** Sets the device's last known GPS location and the address that the geocoder gives for it. */
    public static void place(double latitude, double longitude, String addressLine) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, addressLine);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        GeocoderShadow.addresses = Collections.singletonList(address);
    }

    /**
     * The geocoder of every Geocoder that the app creates; a test that uses it names it in
     * {@code @Config(shadows = TestHost.GeocoderShadow.class)}.
     */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most 20 s: the app's HTTP answers
     * come on other threads and are handed to the main thread.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Signs in through LoginActivity as a user would and returns the MainActivity intent that it
     * starts.
     */
    public static Intent signIn(String user, String password) throws Exception {
        final ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.usernameEt)).setText(user);
        ((EditText) login.get().findViewById(R.id.passwordEt)).setText(password);
        login.get().findViewById(R.id.loginBtn).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.get().isFinishing();
            }
        });
        Intent intent;
        do {
            intent = shadowOf(login.get()).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Signs in with the location allowed and GPS on, opens MainActivity and drops the permission
     * requests of its onCreate.
     */
    public static ActivityController<MainActivity> dashboard(String user, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, signIn(user, password)).setup();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the permission requests of onCreate
        }
        return main;
    }

    /**
     * Taps In on the dashboard, answers the business type and purpose dialogs and returns the intent
     * of the screen that MainActivity starts for them, if any.
     */
    public static Intent checkIn(ActivityController<MainActivity> main, String businessType, String purpose) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        main.get().findViewById(R.id.btnIn).performClick();
        await(() -> shown(before));
        Dialog business = ShadowDialog.getLatestDialog();
        select(business, businessType);
        business.findViewById(R.id.submitBtn).performClick();
        await(() -> shown(business));
        Dialog purposes = ShadowDialog.getLatestDialog();
        select(purposes, purpose);
        purposes.findViewById(R.id.submitBtn).performClick();
        await(() -> shown(purposes) || shadowOf(main.get()).peekNextStartedActivity() != null);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Signs in at Hadapsar, Pune (18.5089, 73.9260), checks in for a business type and purpose
     * that open a task screen and returns the intent that MainActivity starts for it.
     */
    public static Intent checkIn(String user, String password, String businessType, String purpose) throws Exception {
        place(18.5089, 73.9260, "Hadapsar, Pune");
        Intent task = checkIn(dashboard(user, password), businessType, purpose);
        assertNotNull("no task screen started", task);
        return task;
    }

    /** Whether a dialog other than the given one and the progress dialog is the latest shown. */
    private static boolean shown(Dialog before) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d != before && d.isShowing() && !(d instanceof ProgressDialog);
    }

    /** Selects the item in the spinner of the dialog. */
    public static void select(Dialog dialog, String item) {
        Spinner spinner = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Grants what the activity asked for last and hands it the answer, as the platform would. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /**
     * Answers the ACTION_IMAGE_CAPTURE that the activity started for a result: writes a JPEG at its
     * EXTRA_OUTPUT and returns RESULT_OK. Returns the output's URI.
     */
    public static Uri capture(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera request", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!"file".equals(uri.getScheme())) {
            // The manifest's FileProvider, which Robolectric does not create by itself.
            Robolectric.buildContentProvider(FileProvider.class).create(activity.getPackageManager()
                    .resolveContentProvider(uri.getAuthority(), PackageManager.GET_META_DATA));
        }
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            ImageIO.write(image, "jpg", out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        return uri;
    }

    /**
     * Runs the CameraActivity that the caller started last (with its "Path" extra), takes the
     * picture and brings the caller back, as the platform would. Returns the picture's file.
     */
    public static File camera(ActivityController<? extends Activity> caller) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(caller.get()).getNextStartedActivity();
            assertNotNull("CameraActivity not started", intent);
        } while (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(CameraActivity.class.getName()));
        caller.pause();
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        capture(camera.get());
        caller.resume();
        return new File(intent.getStringExtra("Path"));
    }
}
