/*
 * Drives the sign-in screen under Robolectric against the test back end. One test resolves the
 * launcher activity through the package manager and checks that a click with only a password flags
 * the username alone. The other enters a wrong password and waits for the failure toast. Both
 * expect the screen to stay open, and the second also expects no stored session.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.Velvilix.nbhcsampler.Session.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app at the launcher that its manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class, before either test builds an activity that sends a login
        // request.
        TestBackend.start();
    }

    @Test
    public void launcherShowsLoginAndEmptyUsernameShowsInputError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent the way a home screen would makes the test fail if the
        // manifest's launcher entry is not LoginActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the layout is inflated before any view is
        // looked up.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());

        EditText username = activity.findViewById(R.id.usernameEt);
        EditText password = activity.findViewById(R.id.passwordEt);
        assertEquals(View.VISIBLE, username.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());

        password.setText("Sampler@123");
        activity.findViewById(R.id.loginBtn).performClick();
        // Runs the work the click posted to the main looper, so the error checks below see its
        // result.
        shadowOf(activity.getMainLooper()).idle();

        assertNotNull(username.getError());
        assertNull(password.getError());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usernameEt)).setText("sampler1");
        ((EditText) activity.findViewById(R.id.passwordEt)).setText("Sampler@456");
        activity.findViewById(R.id.loginBtn).performClick();
        // The failure is reported only after the server answers, so the test waits for a toast
        // before reading it.
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A fresh SessionManager reads the stored state, confirming that a rejected login leaves
        // no session behind.
        assertFalse(new SessionManager(activity).isLoggedIn());
    }
}
