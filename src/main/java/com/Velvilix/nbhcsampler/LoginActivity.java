/*
 * onCreate first checks the stored session and, when a user is logged in, skips both the layout
 * and injection. Otherwise it inflates the form, gets its presenter from the application
 * component, attaches itself as the presenter's view and wires the login button to it. The
 * overridden View methods give the presenter, once setView has run, access to the form fields and
 * the screen; updateData takes the login result.
 */
package com.Velvilix.nbhcsampler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;
import com.Velvilix.nbhcsampler.Session.SessionManager;

import javax.inject.Inject;

/**
 * Launcher screen: signs the user in through the login presenter, stores the session and the last
 * known location, and opens MainActivity. A user already logged in goes straight to MainActivity.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityMVP.View {
    @Inject
    LoginActivityMVP.Presenter presenter;

    EditText usernameEt, passwordEt;
    Button loginBtn;
    ProgressBar progressbar;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // The early return leaves the layout unset and the presenter uninjected, which is why
        // onDestroy checks presenter for null.
        if (sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_login);
        usernameEt = findViewById(R.id.usernameEt);
        passwordEt = findViewById(R.id.passwordEt);
        loginBtn = findViewById(R.id.loginBtn);
        progressbar = findViewById(R.id.progressbar);

        ((App) getApplication()).getComponent().inject(this);
        // The component's inject call just above fills presenter; setView must come after it, and
        // before permission and any click, so the presenter has a view to call back.
        presenter.setView(this);
        presenter.permission();

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loginButtonClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate left early for a logged-in user.
        if (presenter != null) {
            presenter.rxUnsubscribe();
        }
    }

    @Override
    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Asks for fine location, which updateData needs to read the last known location.
     */
    @Override
    public void permission() {
        // 100 is the request code for this request; updateData checks the grant itself at login
        // time, so a refusal only leaves the stored location at 0.0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    @Override
    public String getUsername() {
        return usernameEt.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString();
    }

    /**
     * ANDROID_ID, as MainActivity sends it.
     */
    @Override
    public String getIMEI() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version is reported if the package lookup fails.
            return "";
        }
    }

    @Override
    public void showSnackbar(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInputError() {
        // Both fields are checked separately, so with both empty each gets its own error.
        if (getUsername().equals("")) {
            usernameEt.setError("Please enter username");
        }
        if (getPassword().equals("")) {
            passwordEt.setError("Please enter password");
        }
    }

    /**
     * On success stores the session and the location (as numbers, "0.0" without a fix, since
     * MainActivity parses them), then opens MainActivity.
     */
    @Override
    public void updateData(LoginUsers list) {
        // A failed login only shows a message; the user stays on this screen and no session is
        // written.
        if (!list.isSuccess()) {
            showSnackbar("Invalid username or password");
            return;
        }
        sessionManager.createLoginSession(list.getUserAuth(), list.getName(), list.getLdapId(), list.getDesignation(),
                list.getDepartment(), list.getLogin(), list.getRole(), list.getImei());
        Location location = null;
        // Without the fine-location grant, location stays null and the stored values fall back to
        // 0.0.
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastKnownLocation returns null when the GPS provider has no cached fix.
            location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // For example, a fix at latitude 18.52 is stored as "18.52", and no fix as "0.0".
        sessionManager.setLatitude(String.valueOf(location != null ? location.getLatitude() : 0.0));
        sessionManager.setLongitude(String.valueOf(location != null ? location.getLongitude() : 0.0));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }
}
