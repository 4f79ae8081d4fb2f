/*
 * Runs the home screen where a sampler checks in (In) and out (Out) of attendance. The In/Out
 * button shown is chosen from a "taskdone" flag in the "SamplerPref" preferences. Tapping In may
 * first run a once-a-day version check. It then fetches business details and walks through
 * business-type and sampling-purpose dialogs. Depending on that pair it either stores a reference
 * and opens a task screen, or fetches warehouse and client lists for a selection-plus-selfie
 * dialog. Tapping Out opens a reason dialog, and both paths post an AttendanceDetails_New body,
 * optionally upload the selfie, then let Done() save or clear the selection. Most state lives in
 * instance and static fields written by dialogs and read later by network callbacks, so typestr
 * must be set by inProcess or outProcess before any post.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;
import com.Velvilix.nbhcsampler.PostData.AttendanceDetails_New;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.kinda.alert.KAlertDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view half of MainActivityMVP. The injected presenter calls back into getCurrentDate,
 * showSnackbar, logoutcall, mytask and the getters below. The activity itself runs the attendance
 * dialogs and network posts directly.
 */
public class MainActivity extends AppCompatActivity implements MainActivityMVP.View {
    /**
     * Set by the App component's inject call in onCreate. It stays null before that call, so
     * nothing may reach the presenter earlier in onCreate.
     */
    @Inject
    MainActivityMVP.Presenter presenter;

    @BindView(R.id.logout)
    ImageView logout;
    @BindView(R.id.btnIn)
    Button btnIn;
    @BindView(R.id.btnOut)
    Button btnOut;
    @BindView(R.id.TotWHSTv)
    TextView TotWHSTv;
    @BindView(R.id.VisitedWHSTv)
    TextView VisitedWHSTv;
    @BindView(R.id.lastattendanceTv)
    TextView lastattendanceTv;
    @BindView(R.id.mytaskbtn)
    Button mytaskbtn;
    @BindView(R.id.LocAddressTv)
    TextView LocAddressTv;
    @BindView(R.id.txt_appversion)
    TextView txt_appversion;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.dateweektv)
    TextView dateweektv;
    @BindView(R.id.timetv)
    TextView timetv;
    @BindView(R.id.monthyeartv)
    TextView monthyeartv;
    @BindView(R.id.shrtnameTv)
    TextView shrtnameTv;
    @BindView(R.id.txtUsernameTv)
    TextView txtUsernameTv;
    @BindView(R.id.toggleButton)
    Switch toggleButton;
    @BindView(R.id.remarksEt)
    TextInputEditText remarksEt;
    /**
     * Looked up with findViewById instead of a BindView annotation, so it is assigned before
     * ButterKnife.bind runs.
     */
    Button btn_policy_pandit;
    /**
     * Has day granularity only, so parsing two strings it produced compares calendar days.
     * inProcess and appVersionCheck use it to decide whether today's version check has already
     * run.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Holds every RxBinding click and toggle subscription made in onCreate, so onDestroy can drop
     * them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * A modal, non-cancelable dialog shared by every network call through ShowProgressDg and
     * DismissProgressDg. A call path that never dismisses it leaves the screen blocked.
     */
    private ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    /**
     * A single editor kept for the activity's lifetime. Every put here is written only when a
     * later commit or apply on this same object runs.
     */
    SharedPreferences.Editor myEdit;
    private static String pref = "SamplerPref";
    /**
     * warhousecoe and clientcode hold the text found in parentheses of the chosen warehouse and
     * client entries. selectedWarehouse and selectedClient hold the whole entry text.
     * outnewremarks holds the Out reason chosen in the spinner, and businessType is the label
     * picked in the business dialog.
     */
    String name, userauth, appauth, ladid, addressstr, sRemarksstr, sRolestr, sWarehouseCodestr, businessType, selectedWarehouse, selectedClient, warhousecoe, clientcode, outnewremarks, sWarehouseAddressstr, sWarehouseNamestr;
    int nIsLockSeal, nRefCode;
    private Context context;
    double nLatitude, nLongitude;
    Date dDatetime;
    /**
     * Starts as an empty list and is handed to the presenter as is through sFrequency().
     */
    List<String> sFrequency;
    /**
     * typestr is "Outdoor" once the switch is checked. inProcess rewrites it to "In" or
     * "InOutdoor", and outProcess to "Out" or "OutOutdoor". osReason carries the free-text Out
     * reason.
     */
    String typestr, osReason = "";
    /**
     * Set true when a photo file is found after returning from the camera, and reset to false when
     * PostImage starts. The Out and warehouse dialogs refuse to submit while the matching flag is
     * false.
     */
    boolean outphoto = false, inphoto = false;
    /**
     * Mirrors the Yes/No radio pair in the Out dialog. The submit handler branches on this text,
     * not on the radio buttons themselves.
     */
    String yesstr = "";
    private String actualPictureImagePath = "";
    Bitmap myBitmap;
    /**
     * Request code matched in onActivityResult for a camera result.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Reassigned to the image view of whichever photo dialog was built last. onResume and
     * onActivityResult draw the selfie into that view.
     */
    private ImageView imageView;
    /**
     * Static, so the last fetched lists survive a new activity instance. businessResp is reused by
     * the cancel buttons to rebuild the business and sampling dialogs without a new request.
     */
    static JSONArray warehouse, cliens, businessResp;
    private boolean inClick = false, outClick = false;
    /**
     * Boxed, so they are null until a spinner selection or a stored preference sets them.
     */
    Integer businessID, samplingID;
    /**
     * sUniqueRefCode is a fresh UUID for each post. refno is the attendance reference that links
     * an In post to its later Out post.
     */
    static String sUniqueRefCode, refno;
    String purposeOfSampling;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int MY_WRITE_PERMISSION_CODE = 23232;
    SessionManager sessionManager;
    /**
     * The last AttendanceSampler reply. Done() reads "Success" and "sMessage" from it after
     * PostOutData or PostImage finishes.
     */
    JSONObject response;
    /**
     * Target file for the selfie. Null means no photo has been started, and PostImage nulls it
     * again after each upload attempt.
     */
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs an empty VM policy, which turns off the default VM checks, file URI exposure
        // detection among them.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.activity_main);
        context=this;
        btn_policy_pandit=findViewById(R.id.btn_policy_pandit);

        // Has to follow setContentView, so the BindView fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);

        ((App) getApplication()).getComponent().inject(this);

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        // Shows the installed versionName read from the package manager.
        txt_appversion.setText("Version " + version);
        // The coordinates come from strings saved in SessionManager. The same values are later
        // posted with every attendance record and stored with task references.
        nLatitude= Double.parseDouble(new SessionManager(this).getLatitude());
        nLongitude= Double.parseDouble(new SessionManager(this).getLongitude());
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // Skips the reverse lookup when no latitude string is saved. LocAddressTv and addressstr
        // then stay unset.
        if (!TextUtils.isEmpty(new SessionManager(this).getLatitude())) {
            try {
                // Only the first address line of the nearest result is shown and kept for the
                // attendance posts. An empty result list leaves the address unset, as a failed
                // lookup does.
                addressstr = geocoder.getFromLocation(nLatitude, nLongitude, 1).get(0).getAddressLine(0);
                LocAddressTv.setText(addressstr);
            } catch (IOException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        // Listens for location provider changes for as long as the receiver stays registered. See
        // mGpsSwitchStateReceiver for what a GPS switch-off triggers.
        registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // The presenter needs its view before any of the calls further down that reach it.
        presenter.setView(this);
        // Routes uncaught exceptions on every thread of the process to ExceptionHandler from here
        // on.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        sharedPreferences = getSharedPreferences(pref, MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // The default "OUT" makes a first launch show the In button. The comparison ignores case,
        // so both "IN" and "In", the two spellings written by the post handlers, select the Out
        // button.
        if (sharedPreferences.getString("taskdone", "OUT").equalsIgnoreCase("IN")) {
            btnIn.setVisibility(View.GONE);
            btnOut.setVisibility(View.VISIBLE);
        } else {
            btnOut.setVisibility(View.GONE);
            btnIn.setVisibility(View.VISIBLE);
        }

        // Built once and shared. Because it is not cancelable, only DismissProgressDg closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(this);
        sFrequency = new ArrayList<>();
        // Each value is cast from the session's user-details map. A missing key gives null, and a
        // null userauth later blocks PostImage.
        name = (String) sessionManager.getUserDetails().get("name");
        ladid = (String) sessionManager.getUserDetails().get("ldapid");
        userauth = (String) sessionManager.getUserDetails().get("userauth");
        appauth = (String) sessionManager.getUserDetails().get("appauth");
        sRolestr = (String) sessionManager.getUserDetails().get("role");
        // Start empty so the presenter's getters return "" rather than null.
        sWarehouseCodestr = "";
        sWarehouseAddressstr = "";
        sWarehouseNamestr = "";
        nIsLockSeal = 0;
        nRefCode = 0;
        // Fixed at creation time. It is not refreshed when the user checks in later.
        dDatetime = Calendar.getInstance().getTime();
        // Clicks reach the presenter through RxBinding streams, and each subscription is added to
        // disposable so onDestroy can end it.
        disposable.add(RxView.clicks(logout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.logoutcall();
            }
        }));
        disposable.add(RxView.clicks(mytaskbtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.mytask();
            }
        }));
        // Tapping In starts inProcess, which may run the version check before the business-type
        // chain.
        disposable.add(RxView.clicks(btnIn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (Build.VERSION.SDK_INT >=30){
                    inProcess();
                }else{
                    inProcess();
                }
            }
        }));
        // Tapping Out starts outProcess, which maps typestr to an Out value and opens the reason
        // dialog.
        disposable.add(RxView.clicks(btnOut).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (Build.VERSION.SDK_INT >=30){
                    outProcess();
                }else{
                    outProcess();
                }
            }
        }));
        // checkedChanges also emits the switch's current state on subscribe. Only a checked state
        // writes "Outdoor"; unchecking leaves typestr as it is until inProcess or outProcess
        // rewrites it.
        disposable.add(RxCompoundButton.checkedChanges(toggleButton)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isChecked) throws Exception {
                        if (isChecked) {
                            typestr="Outdoor";
                        }
                    }
                }));

        // Opens PolicyPanditActivity on top of this screen.
        btn_policy_pandit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this,PolicyPanditActivity.class);
                startActivity(intent);
            }
        });
        try {
            // With fine location granted, the presenter refreshes location and the date views;
            // otherwise it runs its permission request.
            if (checLocationPermission()) {

                presenter.getCurrentLocation();
                presenter.getCurrentDate();
            } else {
                presenter.permission();
            }
            txtUsernameTv.setText(name);
            // Initials are the first letter of the first word plus the first letter of the last
            // word. "Alpha Beta Gamma" gives "AG", and a single word "Alpha" gives "AA". An empty
            // name throws on charAt, the catch below swallows it, and the initials view stays
            // blank.
            if (name!=null){
                String fullName =name;
                String[] mysplitString = fullName.split(" ");
                String firstString = "";
                if(mysplitString.length > 0){
                    firstString = mysplitString[0];
                    String secondName = mysplitString[mysplitString.length - 1];
                    shrtnameTv.setText(""+firstString.charAt(0)+secondName.charAt(0)+"");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks for the camera first and then for external storage on every launch from API 23.
        // Answers come back through onRequestPermissionsResult, which this class does not
        // override.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
            }, MY_WRITE_PERMISSION_CODE);
        }
    }
    /**
     * Ends the click subscriptions so they no longer reach a destroyed activity, then lets the
     * presenter drop its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
        presenter.rxUnsubscribe();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void getCurrentLocation() {

    }

    @Override
    public void permission() {

    }

    /**
     * Presenter messages appear as a success-styled KAlertDialog with one Ok button, not as a
     * snackbar.
     */
    @Override
    public void showSnackbar(String message) {
        new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText("Alert")
                .setContentText(message)
                .setConfirmText("Ok")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Shows the inline circular bar, which is separate from progressDialog. The visibility checks
     * make repeated calls harmless.
     */
    @Override
    public void showProgress() {
        if (progress_circular.getVisibility() == View.GONE) {
            progress_circular.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgress() {
        if (progress_circular.getVisibility() == View.VISIBLE) {
            progress_circular.setVisibility(View.GONE);
        }

    }

    /**
     * Logout happens only after confirmation. The session is cleared, LoginActivity starts and
     * this activity finishes, so Back cannot return to it.
     */
    @Override
    public void logoutcall() {
        new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout?")
                .setConfirmText("Yes,Sure!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        sessionManager.logoutUser();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();

    }

    /**
     * Opens the task list with no extras.
     */
    @Override
    public void mytask() {

        Intent intent = new Intent(MainActivity.this, MyTaskActivity.class);
        startActivity(intent);


    }


    /**
     * Checks only fine location. Coarse-only access counts as not granted.
     */
    private boolean checLocationPermission() {
        if (checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * Fills the clock and date views from the current Calendar. onCreate's permitted path calls it
     * through the presenter, as does every onResume.
     */
    @Override
    public void getCurrentDate() {
        int year, datetime, hour, minute;
        int date;
        Calendar myCalendar = Calendar.getInstance();
        date = myCalendar.get(Calendar.DATE);
        year = myCalendar.get(Calendar.YEAR);
        // AM_PM is 0 for AM and 1 for PM, so it picks the suffix shown in timetv.
        datetime = myCalendar.get(Calendar.AM_PM);
        hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        minute = myCalendar.get(Calendar.MINUTE);
        // 12-hour clock display
        if (hour > 12) {
            hour -= 12;
        }
        // Zero-pads the hour and minute. At 14:05 the hour becomes 2 and the view shows "02:05"
        // with "PM". At 12:30 the hour stays 12, and at 00:10 it shows "00:10" with "AM".
        monthyeartv.setText("" + (hour < 10 ? ("0" + hour) : hour)
                + ":" + (minute < 10 ? ("0" + minute) : minute));
        if (datetime == 0) {
            timetv.setText("AM");
        } else {
            timetv.setText("PM");
        }
        // Day and month names come from the device locale, so their language follows system
        // settings.
        String day_name = myCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG,
                Locale.getDefault());
        String days = "" + (date < 10 ? ("0" + date) : date);
        String month_text = myCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
                Locale.getDefault());

        // Keeps the first three characters of the localized day name, so "Wednesday" becomes
        // "Wed".
        String abcde = day_name.substring(0, 3);
        dateweektv.setText(abcde + ", " + days + " " + month_text + " " + year);
    }

    /**
     * These accessors give the presenter the activity's current field values. They return the
     * field references themselves, so sFrequency() hands over the live list.
     */
    @Override
    public String getsType() {
        return typestr;
    }

    @Override
    public String getsAddress() {
        return addressstr;
    }

    @Override
    public String getsRemarks() {
        return sRemarksstr;
    }

    @Override
    public String getsWarehouseCode() {
        return sWarehouseCodestr;
    }

    @Override
    public String getsWarehouseAddress() {
        return sWarehouseAddressstr;
    }

    @Override
    public String sWarehouseName() {
        return sWarehouseNamestr;
    }

    @Override
    public String sRole() {
        return sRolestr;
    }

    @Override
    public double nLatitude() {
        return nLatitude;
    }

    @Override
    public double nLongitude() {
        return nLongitude;
    }

    @Override
    public Date dDatetime() {
        return dDatetime;
    }

    @Override
    public List<String> sFrequency() {
        return sFrequency;
    }

    /**
     * Acts only when type contains "In", which covers both "In" and "InOutdoor". A missing network
     * only shows a toast.
     */
    private void doInthing(String type) {
        if (type.contains("In")) {
            if (Utils.isNetworkAvailable(this)) {
                ShowProgressDg();
                Log.e("GetBussinessDet","url-->>"+Constant.ceprourl);
                Log.e("GetBussinessDet","loginId-->>"+ladid);
                Log.e("GetBussinessDet","imei-->>"+getIMEI());
                // GETs GetBussinessDet with three headers: the login id, the fixed Constant.Auth
                // value and the ANDROID_ID from getIMEI(). The reply is a JSON array of business
                // entries.
                AndroidNetworking.get(Constant.ceprourl + "GetBussinessDet")
                        .addHeaders(Constant.header1, ladid)
                        .addHeaders(Constant.header2, Constant.Auth)
                        .addHeaders(Constant.header3, getIMEI())

                        .setTag("test")
                        .setPriority(Priority.LOW)
                        .build()
                        .getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray respo) {
                                if (respo != null) {
                                    // Kept in the static field so the cancel buttons in the later
                                    // dialogs can rebuild the chain without another request.
                                    // chooseBusinessType dismisses the progress dialog this call
                                    // showed.
                                    businessResp = respo;

                                    chooseBusinessType(businessResp);


                                }
                            }

                            // A failed request only closes the progress dialog, with no message,
                            // and the user has to tap In again.
                            @Override
                            public void onError(ANError anError) {
                                DismissProgressDg();
                            }
                        });
            } else {
                Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds and shows the Out form. With "No" selected, submitting posts straight away without a
     * photo. With "Yes", a reason is required, "Others" also needs free text, and a selfie must be
     * taken first. The ouutype argument is not read; PostOutData reads the typestr field instead.
     */
    private void doOutthing(String ouutype) {
        final AlertDialog alertDialog;
        // Spinner positions match this list's indexes. Index 0 is a prompt that submit rejects as
        // if nothing had been chosen.
        List<String> outtype = new ArrayList<>();
        outtype.add("Please Select Reason");
        outtype.add("WHS performing sampling");
        outtype.add("No transaction");
        outtype.add("WHS Not available");
        outtype.add("Released/de-hired");
        outtype.add("Others");


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Fill Data and Click Selfie");

        // Inflated without a parent because the AlertDialog becomes its parent through setView.
        final View customLayout = getLayoutInflater().inflate(R.layout.outlayout, null);
        builder.setView(customLayout);

        RadioButton yesbtn = customLayout.findViewById(R.id.yesbtn);
        RadioButton nobtn = (RadioButton) customLayout.findViewById(R.id.nobtn);
        AppCompatSpinner spinner = (AppCompatSpinner) customLayout.findViewById(R.id.spinner);
        EditText reasonEt = customLayout.findViewById(R.id.reasonEt);
        //submit button
        Button submitBtn = (Button) customLayout.findViewById(R.id.submitBtn);

        // Starts in the "No" state, so yesstr is "No" even if the user never touches the radios.
        nobtn.setChecked(true);
        yesstr = "No";
        // The two radios are kept exclusive by hand: checking one unchecks the other. These
        // listeners read the imageView field, which is assigned below before the dialog shows, so
        // it refers to this form's image view by the time a radio is tapped.
        yesbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nobtn.setChecked(false);
                    spinner.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    yesstr = "Yes";
                }
            }
        });
        // Switching to "No" hides the reason and photo widgets and clears outnewremarks, so a
        // reason picked under "Yes" is not posted with a no-photo Out.
        nobtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    yesbtn.setChecked(false);
                    spinner.setVisibility(View.GONE);
                    spinner.setSelection(0);
                    imageView.setVisibility(View.GONE);
                    reasonEt.setVisibility(View.GONE);
                    yesstr = "No";
                    outnewremarks = "";
                }
            }
        });


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item, outtype);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Writes the chosen label into outnewremarks. Only the "Others" label reveals the
        // free-text reason field.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                outnewremarks = outtype.get(i);
                if (outnewremarks.equalsIgnoreCase("Others")) {
                    reasonEt.setVisibility(View.VISIBLE);
                } else {
                    reasonEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        imageView = (ImageView) customLayout.findViewById(R.id.imageView);


        // Creates an empty timestamped file in DCIM/Camera and passes its absolute path as the
        // "Path" extra to CameraActivity. The selfie is picked up in onResume when this activity
        // comes back, because photoFile then points at an existing file.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION_CODE);

                    try {
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            photoURI = FileProvider.getUriForFile(MainActivity.this,
                                    "com.Velvilix.nbhcsampler.provider", photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }

                        Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                        intent.putExtra("Path", photoFile.toString());
                        startActivity(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            photoURI = FileProvider.getUriForFile(MainActivity.this,
                                    "com.Velvilix.nbhcsampler.provider", photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }

                        Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                        intent.putExtra("Path", photoFile.toString());
                        startActivity(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        });
        // Created before the submit listener is set, so the listener can capture it and dismiss
        // the form.
        alertDialog = builder.create();
        builder.setCancelable(false);
        // Checks run in order: Yes or No chosen, a reason other than the prompt, free text for
        // "Others", a photo file, and then the outphoto flag. Only a fully valid "Yes" reaches the
        // self-declaration dialog, and its Agree posts with "Pic". For example, "Yes" plus "No
        // transaction" plus a taken selfie posts and then uploads the image.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesstr.equalsIgnoreCase("Yes")) {
                    if (outnewremarks.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Please Select Reason", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (outnewremarks.equalsIgnoreCase("Please Select Reason")) {
                        Toast.makeText(getApplicationContext(), "Please Select Reason", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (outnewremarks.equalsIgnoreCase("Others")
                            && reasonEt.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Please Enter Reason", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (photoFile == null) {
                        Toast.makeText(getApplicationContext(), "Kindly upload selfie", Toast.LENGTH_SHORT).show();
                    } else if (!outphoto) {
                        Toast.makeText(getApplicationContext(), "Kindly upload selfie", Toast.LENGTH_SHORT).show();
                    } else {

                        // Copies the free-text field even when the chosen reason is not "Others".
                        // The hidden field then normally supplies "".
                        osReason = reasonEt.getText().toString();
                        if (Utils.isNetworkAvailable(MainActivity.this)) {
                            new KAlertDialog(MainActivity.this, KAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("SELF DECLARATION")
                                    .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                    .setConfirmText("Agree")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            // The form stays open until the declaration is agreed,
                                            // so a missing network leaves it on screen for another
                                            // try.
                                            if (alertDialog!=null && alertDialog.isShowing()) {
                                                alertDialog.dismiss();
                                            }
                                            sDialog.dismissWithAnimation();
                                            PostOutData("Pic");
                                        }
                                    })
                                    .show();
                        } else {
                            Toast.makeText(MainActivity.this, "No internet connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (yesstr.equalsIgnoreCase("No")) {
                    if (alertDialog!=null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    outnewremarks = "";
                    osReason = "";
                    if (Utils.isNetworkAvailable(MainActivity.this)) {


                        new KAlertDialog(MainActivity.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("SELF DECLARATION")
                                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                .setConfirmText("Agree")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        PostOutData("NoPic");
                                    }
                                })
                                .show();
                    } else {
                        Toast.makeText(MainActivity.this, "No internet connection.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Something", Toast.LENGTH_SHORT).show();

                }
            }
        });
        alertDialog.show();


    }

    /**
     * Builds two parallel lists, labels and ids, with the prompt at index 0 and id 0. Each element
     * having lstBussinessId adds only that array's first entry. For example,
     * [{"lstBussinessId":[{"nBussinessType":"TF","nBussinessTypeID":5}]}] gives labels ["Select
     * Business Type","TF"] and ids [0,5].
     */
    public void chooseBusinessType(JSONArray businessResp) {
        ArrayList<String> typeofbusiness = new ArrayList<>();
        ArrayList<Integer> typeofbusinessId = new ArrayList<>();
        typeofbusiness.add("Select Business Type");
        typeofbusinessId.add(0);
        for (int i = 0; i < businessResp.length(); i++) {
            try {
                JSONObject jsonObject = businessResp.getJSONObject(i);
                if (jsonObject.has("lstBussinessId")) {
                    JSONArray lstBussinessId = jsonObject.getJSONArray("lstBussinessId");
                    if (lstBussinessId != null) {
                        // An empty lstBussinessId throws JSONException here. The catch below skips
                        // that element, so it adds no entry.
                        JSONObject jsonObject1 = lstBussinessId.getJSONObject(0);
                        typeofbusiness.add(jsonObject1.getString("nBussinessType"));
                        typeofbusinessId.add(jsonObject1.getInt("nBussinessTypeID"));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Closes the progress dialog that doInthing opened before the request.
        DismissProgressDg();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Choose Business Type");
        final AlertDialog alertDialog;

        final View customLayout = getLayoutInflater().inflate(R.layout.bussinesslayout, null);
        builder.setView(customLayout);
        AppCompatSpinner spinner = (AppCompatSpinner) customLayout.findViewById(R.id.spinner);
        Button submitBtn = (Button) customLayout.findViewById(R.id.submitBtn);
        Button cancelbtn = (Button) customLayout.findViewById(R.id.cancelbtn);
        // This first dialog has no cancel button, but it can be dismissed with Back or an outside
        // tap because it is cancelable.
        cancelbtn.setVisibility(View.GONE);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeofbusiness);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Label and id come from the same index, so businessType and businessID always describe
        // the same entry.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                businessType = typeofbusiness.get(i);
                businessID = typeofbusinessId.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        alertDialog = builder.create();
        alertDialog.setCancelable(true);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt label is rejected here, so only a real entry reaches
                // chooseSamplingType.
                if (businessType.equalsIgnoreCase("Select Business Type")) {
                    Toast.makeText(getApplicationContext(), "Please Choose Business Type", Toast.LENGTH_SHORT).show();
                } else {
                    if (alertDialog!=null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    chooseSamplingType(businessResp, businessType, businessID);

                }

            }
        });
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }


    }

    /**
     * Looks for the response element whose first lstBussinessId entry has the chosen id and takes
     * that element's lstSamplingID. If several match, the last one wins; if none match, only the
     * prompt is offered. Each sampling entry that has nPurposeOfSampling adds its label and its
     * nSamplingID at the same index.
     */
    public void chooseSamplingType(JSONArray businessResp, String businessType, int businessTypeId) {
        ShowProgressDg();
        ArrayList<String> purposeOfsampling = new ArrayList<>();
        ArrayList<Integer> samplingId = new ArrayList<>();
        purposeOfsampling.add("Select Purpose Of Sampling");
        samplingId.add(0);
        JSONArray lstSamplingID = new JSONArray();
        // Only elements that carry lstSamplingID are examined. An element lacking lstBussinessId
        // throws, and the catch skips it.
        for (int i = 0; i < businessResp.length(); i++) {
            try {

                JSONObject jsonObject = businessResp.getJSONObject(i);


                if (jsonObject.has("lstSamplingID")) {

                    JSONArray lstBussinessId = jsonObject.getJSONArray("lstBussinessId");

                    if (lstBussinessId != null) {
                        JSONObject jsonObject11 = lstBussinessId.getJSONObject(0);
                        if (jsonObject11.has("nBussinessTypeID")) {
                            // Example: choosing id 5 keeps the element whose first business entry
                            // has nBussinessTypeID 5. Its lstSamplingID entries, such as
                            // {"nPurposeOfSampling":"Inward","nSamplingID":2}, become the options.
                            if (jsonObject11.getInt("nBussinessTypeID") == businessTypeId) {
                                if (jsonObject.has("lstSamplingID")) {
                                    lstSamplingID = jsonObject.getJSONArray("lstSamplingID");
                                }

                            }
                        }
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (lstSamplingID != null) {
            for (int i = 0; i < lstSamplingID.length(); i++) {
                try {
                    JSONObject jsonObject = lstSamplingID.getJSONObject(i);
                    if (jsonObject.has("nPurposeOfSampling")) {
                        purposeOfsampling.add(jsonObject.getString("nPurposeOfSampling"));
                        samplingId.add(jsonObject.getInt("nSamplingID"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The progress dialog shown at the start of this method covers only this synchronous
        // parsing, so it closes before the picker appears.
        DismissProgressDg();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Select Purpose Of Sampling");
        final AlertDialog alertDialog;

        final View customLayout = getLayoutInflater().inflate(R.layout.bussinesslayout, null);
        builder.setView(customLayout);
        AppCompatSpinner spinner = (AppCompatSpinner) customLayout.findViewById(R.id.spinner);


        Button submitBtn = (Button) customLayout.findViewById(R.id.submitBtn);
        Button cancelbtn = (Button) customLayout.findViewById(R.id.cancelbtn);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, purposeOfsampling);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                purposeOfSampling = purposeOfsampling.get(i);
                samplingID = samplingId.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        alertDialog = builder.create();
        // Not cancelable, so the user leaves only through submit or the cancel button.
        alertDialog.setCancelable(false);

        // Cancel goes back to the business-type dialog, rebuilt from the response passed into this
        // method.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBusinessType(businessResp);
                if (alertDialog!=null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        // The prompt label is rejected, so disionMaking always sees a real purpose.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purposeOfSampling.equalsIgnoreCase("Select Purpose Of Sampling")) {
                    Toast.makeText(getApplicationContext(), "Please Select Purpose Of Sampling", Toast.LENGTH_SHORT).show();
                } else {
                    if (alertDialog!=null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        disionMaking();
                    }
                }

            }

        });

        if (!alertDialog.isShowing())
            alertDialog.show();
    }


    /**
     * Routes on the business type and purpose pair. CM/SP or PWH Retails with "Critical" stores a
     * reference and opens MyTaskActivity. PWH-Corporate, Agricommerz or TF with "Inward" or
     * "Outward" stores it and opens MyCorporateTaskActivity. "Office/Lab Work" with the same
     * purpose goes straight to the selfie dialog. Every other pair fetches warehouse and client
     * lists. The direct-to-task branches make no attendance post from this activity.
     */
    private void disionMaking() {
        if (businessType.equalsIgnoreCase("CM/SP")) {
            if (purposeOfSampling.equalsIgnoreCase("Critical")) {
                // A new attendance reference is stored with the selection under SamplerPref keys
                // for the task screens. sAttendanceRefCode gets whatever sUniqueRefCode holds from
                // the last post in this process, which can be null.
                refno = UUID.randomUUID().toString();
                myEdit.putString("refno", refno);
                myEdit.putString("sAttendanceRefCode", sUniqueRefCode);
                myEdit.putString("businessID", String.valueOf(businessID));
                myEdit.putString("samplingID", String.valueOf(samplingID));
                myEdit.putString("Latitude", String.valueOf(nLatitude));
                myEdit.putString("Longitude", String.valueOf(nLongitude));
                myEdit.putString("Address", addressstr);
                myEdit.putString("imei", getIMEI());

                myEdit.putString("SamplingType", String.valueOf(purposeOfSampling));

                // commit writes synchronously, so the stored values are on disk before the next
                // activity starts.
                myEdit.commit();
                Intent intent = new Intent(MainActivity.this, MyTaskActivity.class);
                startActivity(intent);
            } else if (purposeOfSampling.equalsIgnoreCase("Non Critical")) {
                DoNonCritical();
            } else {
                DoNonCritical();
            }
        } else if (businessType.equalsIgnoreCase("PWH Retails")) {
            if (purposeOfSampling.equalsIgnoreCase("Critical")) {
                refno = UUID.randomUUID().toString();
                myEdit.putString("refno", refno);
                myEdit.putString("sAttendanceRefCode", sUniqueRefCode);
                myEdit.putString("businessID", String.valueOf(businessID));
                myEdit.putString("samplingID", String.valueOf(samplingID));
                myEdit.putString("Latitude", String.valueOf(nLatitude));
                myEdit.putString("Longitude", String.valueOf(nLongitude));
                myEdit.putString("Address", addressstr);
                myEdit.putString("imei", getIMEI());

                myEdit.putString("SamplingType", String.valueOf(purposeOfSampling));

                myEdit.commit();
                Intent intent = new Intent(MainActivity.this, MyTaskActivity.class);
                startActivity(intent);
            } else if (purposeOfSampling.equalsIgnoreCase("Non Critical")) {
                DoNonCritical();
            } else {
                DoNonCritical();
            }

        } else if (businessType.equalsIgnoreCase("PWH-Corporate")) {
            // Any purpose other than Inward or Outward, both compared ignoring case, falls back to
            // the warehouse and client route.
            if (purposeOfSampling.equalsIgnoreCase("Inward") || purposeOfSampling.equalsIgnoreCase("Outward")) {
                refno = UUID.randomUUID().toString();
                myEdit.putString("refno", refno);
                myEdit.putString("sAttendanceRefCode", sUniqueRefCode);
                myEdit.putString("businessID", String.valueOf(businessID));
                myEdit.putString("samplingID", String.valueOf(samplingID));
                myEdit.putString("Latitude", String.valueOf(nLatitude));
                myEdit.putString("Longitude", String.valueOf(nLongitude));
                myEdit.putString("Address", addressstr);
                myEdit.putString("imei", getIMEI());

                myEdit.putString("SamplingType", String.valueOf(purposeOfSampling));

                myEdit.commit();
                // Sends the business family and purpose as extras, on top of the stored preference
                // values.
                Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                intent.putExtra("BusinessType", "Corporate");          // N.B is the business type
                intent.putExtra("SamplingType", purposeOfSampling);          // N.B is the sampling type
                startActivity(intent);
            } else {
                DoNonCritical();
            }

        } else if (businessType.equalsIgnoreCase("Agricommerz")) {
            if (purposeOfSampling.equalsIgnoreCase("Inward") || purposeOfSampling.equalsIgnoreCase("Outward")) {
                refno = UUID.randomUUID().toString();
                myEdit.putString("refno", refno);
                myEdit.putString("sAttendanceRefCode", sUniqueRefCode);
                myEdit.putString("businessID", String.valueOf(businessID));
                myEdit.putString("samplingID", String.valueOf(samplingID));
                myEdit.putString("Latitude", String.valueOf(nLatitude));
                myEdit.putString("Longitude", String.valueOf(nLongitude));
                myEdit.putString("Address", addressstr);
                myEdit.putString("imei", getIMEI());

                myEdit.putString("SamplingType", String.valueOf(purposeOfSampling));

                myEdit.commit();
                Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                intent.putExtra("BusinessType", "Agricommerz");          // N.B is the business type
                intent.putExtra("SamplingType", purposeOfSampling);          // N.B is the sampling type
                startActivity(intent);
            } else {
                DoNonCritical();
            }

        } else if (businessType.equalsIgnoreCase("TF")) {
            if (purposeOfSampling.equalsIgnoreCase("Inward") || purposeOfSampling.equalsIgnoreCase("Outward")) {
                refno = UUID.randomUUID().toString();
                myEdit.putString("refno", refno);
                myEdit.putString("sAttendanceRefCode", sUniqueRefCode);
                myEdit.putString("businessID", String.valueOf(businessID));
                myEdit.putString("samplingID", String.valueOf(samplingID));
                myEdit.putString("Latitude", String.valueOf(nLatitude));
                myEdit.putString("Longitude", String.valueOf(nLongitude));
                myEdit.putString("Address", addressstr);
                myEdit.putString("imei", getIMEI());

                myEdit.putString("SamplingType", String.valueOf(purposeOfSampling));

                myEdit.commit();
                Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                intent.putExtra("BusinessType", "TF");
                intent.putExtra("SamplingType", purposeOfSampling);          // N.B is the sampling type

                startActivity(intent);
            } else {
                DoNonCritical();
            }

        } else if (businessType.equalsIgnoreCase("Office/Lab Work")) {
            // Skips the list fetch. chooseWarehouseClient hides both pickers for this type, so the
            // static lists are not needed.
            if (purposeOfSampling.equalsIgnoreCase("Office/Lab Work")) {
                chooseWarehouseClient();
            } else {
                DoNonCritical();
            }

        } else {
            //do nonCriticals
            DoNonCritical();
        }
    }

    /**
     * Posts a record with the current selection through PostOutCriticalData, with no dialogs.
     */
    private void DoCritical() {
        PostOutCriticalData();

    }

    /**
     * Starts the chain FetchWarehouse, then fetchClient, then chooseWarehouseClient.
     */
    private void DoNonCritical() {
        FetchWarehouse();
    }

    /**
     * GETs GetWarehouseList with the same three headers as the business request and stores the
     * array in the static warehouse field. On success it moves on to the client list.
     */
    private void FetchWarehouse() {
        ShowProgressDg();

        AndroidNetworking.get(Constant.ceprourl + "GetWarehouseList")
                .addHeaders(Constant.header1, ladid)
                .addHeaders(Constant.header2, Constant.Auth)
                .addHeaders(Constant.header3, getIMEI())

                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray respo) {
                        // Closes the dialog only for the moment; fetchClient opens it again for
                        // the second request.
                        DismissProgressDg();
                        if (respo != null) {
                            warehouse = respo;
                            fetchClient();

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        DismissProgressDg();
                    }
                });

    }

    /**
     * GETs GetClientNameList into the static cliens field and then builds the selection dialog. An
     * error only closes the progress dialog.
     */
    private void fetchClient() {
        ShowProgressDg();
        AndroidNetworking.get(Constant.ceprourl + "GetClientNameList")
                .addHeaders(Constant.header1, ladid)
                .addHeaders(Constant.header2, Constant.Auth)
                .addHeaders(Constant.header3, getIMEI())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray respo) {
                        if (respo != null) {
                            cliens = respo;
                            chooseWarehouseClient();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        DismissProgressDg();
                    }
                });
    }

    /**
     * Turns the cached warehouse and client arrays into string lists for the autocomplete fields.
     * getString also returns non-string elements as their JSON text. A null or empty array leaves
     * its list empty, and then no typed entry can pass the list check on submit.
     */
    private void chooseWarehouseClient() {
        ArrayList<String> warhouseslist = new ArrayList<>();
        ArrayList<String> clientlist = new ArrayList<>();
        if (warehouse != null) {
            if (warehouse.length() > 0) {
                for (int i = 0; i < warehouse.length(); i++) {
                    try {
                        warhouseslist.add(warehouse.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        if (cliens != null) {
            if (cliens.length() > 0) {
                for (int i = 0; i < cliens.length(); i++) {
                    try {
                        clientlist.add(cliens.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Fill Data and Click Selfie");


        final AlertDialog alertDialog;

        final View customLayout = getLayoutInflater().inflate(R.layout.lastlayout, null);
        builder.setView(customLayout);
        // Both autocomplete fields suggest from the lists, but the submit handler reads their
        // typed text, not a tracked selection.
        AppCompatAutoCompleteTextView warehouseauto = customLayout.findViewById(R.id.warehouseauto);
        AppCompatAutoCompleteTextView clientauto = customLayout.findViewById(R.id.clientauto);
        // Repoints the shared imageView field at this dialog, so onResume draws the selfie here.
        imageView = (ImageView) customLayout.findViewById(R.id.imageView);
        Button submitBtn = (Button) customLayout.findViewById(R.id.submitBtn);
        Button cancelBtn = (Button) customLayout.findViewById(R.id.cancelBtn);
        TextView warehouseTv = (TextView) customLayout.findViewById(R.id.warehouseTv);

        // "Office/Lab Work" hides both pickers, and submit then asks only for the selfie.
        if (!businessType.equalsIgnoreCase("Office/Lab Work")) {
            warehouseauto.setVisibility(View.VISIBLE);
            clientauto.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.dropdown, warhouseslist);
            // A threshold of 1 shows suggestions after the first typed character.
            warehouseauto.setThreshold(1);
            warehouseauto.setAdapter(adapter);
            ArrayAdapter adapter1 = new ArrayAdapter<>(this, R.layout.dropdown, clientlist);
            clientauto.setThreshold(1);
            clientauto.setAdapter(adapter1);

            // Only updates the summary text. Picking a suggestion also fills the field, which is
            // what submit validates.
            warehouseauto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                                           long id) {
                    String selectedItem = (String) adapter.getItem(position);
                    warehouseTv.setText("Selected Warhous:- " + selectedItem);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do Nothing
                }
            });
            // Appends the client line to the summary text, so picking several clients in a row
            // stacks several lines.
            clientauto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                                           long id) {
                    String selectedItem = (String) adapter1.getItem(position);
                    warehouseTv.setText(warehouseTv.getText() + "\nSelected Client :" + selectedItem);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do Nothing
                }
            });
        } else {
            warehouseauto.setVisibility(View.GONE);
            clientauto.setVisibility(View.GONE);

        }


        // Same camera step as the Out form: an empty file is created and its path handed to
        // CameraActivity, and onResume picks up the result.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION_CODE);

                    try {
                        photoFile = createImageFile("test");
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            photoURI = FileProvider.getUriForFile(MainActivity.this,
                                    "com.Velvilix.nbhcsampler.provider", photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }

                        Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                        intent.putExtra("Path", photoFile.toString());
                        startActivity(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        photoFile = createImageFile("test");
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            photoURI = FileProvider.getUriForFile(MainActivity.this,
                                    "com.Velvilix.nbhcsampler.provider", photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }

                        Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                        intent.putExtra("Path", photoFile.toString());
                        startActivity(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        alertDialog = builder.create();

        alertDialog.setCancelable(false);


        // Cancel reopens the sampling-purpose dialog for the current business type from the cached
        // response.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSamplingType(businessResp, businessType, businessID);
                if (alertDialog!=null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });


        // Pulls the codes out of the typed text, validates, asks for the self-declaration and
        // posts with "Pic". Order of checks: warehouse not empty, warehouse exactly in the list,
        // client not empty, client exactly in the list, photo file, then the inphoto flag.
        // "ProComm Services" skips the two list checks, and "Office/Lab Work" skips all four. Any
        // exception shows a toast asking to select again.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText never gives null for these fields, so the null test below always passes.
                String warehouse_str = warehouseauto.getText().toString();
                String client_str = clientauto.getText().toString();
                try {
                    // the code is the text inside the parentheses
                    if (warehouse_str != null && client_str != null) {
                        //Warehouse edit text
                        String s = warehouse_str;
                        // Text without "(" leaves warhousecoe at its previous value, which can be
                        // null or the code from an earlier selection.
                        if (s.contains("(")) {
                            // The pattern captures one or more non-")" characters between "(" and
                            // ")". "Main Depot (WH12)" gives "WH12", while "()" does not match and
                            // changes nothing.
                            Pattern regex = Pattern.compile("\\(([^)]+)\\)");
                            Matcher matcher = regex.matcher(s);
                            // With several bracketed groups the last one wins: "A (x) B (y)"
                            // leaves "y".
                            while (matcher.find()) {
                                System.out.println(matcher.group(1));
                                warhousecoe = matcher.group(1);
                            }
                            selectedWarehouse = warehouse_str;
                        } else {
                            selectedWarehouse = warehouse_str;

                        }


                        //cliens edittext
                        String c = client_str;
                        // Client codes follow the same rule as warehouses: the last bracketed
                        // group, or the previous value if there are no brackets.
                        if (c.contains("(")) {
                            Pattern regex = Pattern.compile("\\(([^)]+)\\)");
                            Matcher matcher = regex.matcher(c);
                            while (matcher.find()) {
                                System.out.println(matcher.group(1));
                                clientcode = matcher.group(1);
                            }
                            selectedClient = client_str;

                        } else {
                            selectedClient = client_str;

                        }

                    }
                    // The empty checks run before the list checks, so an empty field gets "Please
                    // Select" rather than "Manual entry not allowed".
                    if (warehouseauto.getText().toString().equalsIgnoreCase("")
                            && !businessType.equalsIgnoreCase("Office/Lab Work")) {
                        Toast.makeText(getApplicationContext(), "Please Select Warehouse", Toast.LENGTH_SHORT).show();
                    } else if (!businessType.equalsIgnoreCase("ProComm Services")
                            && !businessType.equalsIgnoreCase("Office/Lab Work")
                            && !warhouseslist.contains(warehouseauto.getText().toString())) {
                        // List.contains is exact and case-sensitive, so typed text must match a
                        // suggestion character for character.
                        Toast.makeText(getApplicationContext(), "Manual entry not allowed", Toast.LENGTH_SHORT).show();
                    } else if (clientauto.getText().toString().equalsIgnoreCase("")
                            && !businessType.equalsIgnoreCase("Office/Lab Work")) {
                        Toast.makeText(getApplicationContext(), "Please Select Client", Toast.LENGTH_SHORT).show();
                    } else if (!businessType.equalsIgnoreCase("ProComm Services")
                            && !businessType.equalsIgnoreCase("Office/Lab Work")
                            && !clientlist.contains(clientauto.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Manual entry not allowed", Toast.LENGTH_SHORT).show();
                    } else if (photoFile == null) {
                        // Both a photo file and the inphoto flag are needed. The flag is set only
                        // after a return from the camera finds the file on disk.
                        Toast.makeText(getApplicationContext(), "Kindly upload selfie ", Toast.LENGTH_SHORT).show();
                    } else if (!inphoto) {
                        Toast.makeText(getApplicationContext(), "Kindly upload selfie ", Toast.LENGTH_SHORT).show();
                    } else {
                        // The form is dismissed only after the declaration is agreed, so closing
                        // the declaration keeps the form and its entries.
                        new KAlertDialog(MainActivity.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("SELF DECLARATION")
                                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                .setConfirmText("Agree")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        if (alertDialog!=null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        PostOutData("Pic");
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Select Warehouse and Client again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        alertDialog.show();
    }


    /**
     * Posts the attendance record to AttendanceSampler. "type" chooses the follow-up: "Pic"
     * uploads the selfie before finishing, anything else goes straight to Done(). A fresh sRefCode
     * UUID is made on every call. The attendance ref is regenerated only for In types (In, InOutdoor),
     * so an Out post reuses the stored one.
     */
    private void PostOutData(String type) {
        // Every path out of this method must reach DismissProgressDg, either in a response
        // callback or here on a JSON failure.
        ShowProgressDg();
        if (typestr.equalsIgnoreCase("In") || typestr.startsWith("In")) {
            refno = UUID.randomUUID().toString();

        }
        sUniqueRefCode = UUID.randomUUID().toString();
        AttendanceDetails_New adn = new AttendanceDetails_New();
        // Out reloads the selection that Done saved after In, so the Out record names the same
        // warehouse, client, codes, ids and refno even across a restart.
        if (typestr.startsWith("Out")) {
            selectedWarehouse = sharedPreferences.getString("selectedWarehouse", "");
            warhousecoe = sharedPreferences.getString("warhousecoe", "");
            clientcode = sharedPreferences.getString("clientcode", "");
            selectedClient = sharedPreferences.getString("selectedClient", "");
            // The "message" preference goes out as sMessage and is cleared by Done after a
            // successful Out.
            String refairal = sharedPreferences.getString("message", "");
            try {
                // Stored ids are strings. "7" becomes 7. If businessID fails to parse, the
                // exception stops before samplingID is read, so businessID keeps its field value
                // and samplingID becomes 0.
                businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                samplingID = 0;
            }
            // Falls back to the in-memory refno only when nothing is stored under "refno".
            refno = sharedPreferences.getString("refno", refno);
            adn.setsIMEI(getIMEI());
            adn.setsRemarks(outnewremarks);
            adn.setsType(typestr);
            adn.setnLatitude(nLatitude);
            adn.setnLongitude(nLongitude);
            adn.setsAddress(addressstr);
            adn.setsWarehouseName(selectedWarehouse);
            adn.setsWarehouseCode(warhousecoe);
            adn.setsAddress(addressstr);
            adn.setnBussinessID(businessID);
            adn.setnSamplingID(samplingID);
            adn.setsAttendanceRefCode(refno);
            adn.setsORemark(osReason);
            adn.setsClientCode(clientcode);
            adn.setsClientName(selectedClient);
            // The remarks box on the main screen goes out as sExtraRemark on every post.
            adn.setsExtraRemark(remarksEt.getText().toString());
            adn.setsRefCode(sUniqueRefCode);
            adn.setsMessage(refairal);
            // Times are sent as local time with three fraction digits, e.g. 2024-05-01
            // 09:07:03.045 for 45 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String currentDateandTime = sdf.format(new Date());
            adn.setdAttDatetime(currentDateandTime);

        } else {
            // In posts use the fields filled by the dialogs and always send an empty sRemarks.
            adn.setsIMEI(getIMEI());

            adn.setnBussinessID(businessID);
            adn.setsClientName(selectedClient);
            adn.setsWarehouseName(selectedWarehouse);
            adn.setnSamplingID(samplingID);
            adn.setsRemarks("");
            adn.setsType(typestr);
            adn.setnLatitude(nLatitude);
            adn.setnLongitude(nLongitude);
            adn.setsWarehouseCode(warhousecoe);
            adn.setsClientCode(clientcode);
            adn.setsAddress(addressstr);
            // For In this is the UUID made at the top of this method, and Done stores it for the
            // later Out.
            adn.setsAttendanceRefCode(refno);
            adn.setsORemark(osReason);
            adn.setsExtraRemark(remarksEt.getText().toString());
            adn.setsRefCode(sUniqueRefCode);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String currentDateandTime = sdf.format(new Date());
            adn.setdAttDatetime(currentDateandTime);

        }


        // Gson leaves null fields out by default, so unset values such as a never-parsed
        // warhousecoe are missing from the JSON rather than sent as null.
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(adn));

            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String date = simpleDateFormat.format(calendar.getTime());

            Log.e("Attendance>>", jsonObject.toString());
            // POSTs to AttendanceSampler. Here the second header carries the user's own userauth
            // token, unlike the list GETs, which send Constant.Auth.
            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, getIMEI())

                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject respo) {
                            Log.e("Attendance_resp>>", respo.toString());
                            DismissProgressDg();
                            response = respo;
                            // Only the presence of "Success" is checked here; Done reads its
                            // value. {"Success":false,"sMessage":"..."} therefore goes on to the
                            // image upload or to Done and ends in a message dialog.
                            if (respo.has("Success")) {
                                if (type.equalsIgnoreCase("Pic")) {
                                    PostImage();
                                } else {
                                    Done();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();

                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // The toast appends the raw error body to the text.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts an attendance record with a fixed sampling id of 1 and no dAttDatetime. A true Success
     * marks the user as checked in and opens MyCorporateTaskActivity as "Corporate". A false
     * Success shows the server's sMessage.
     */
    private void CorporateData() {
        ShowProgressDg();
        if (typestr.equalsIgnoreCase("In") || typestr.startsWith("In")) {
            refno = UUID.randomUUID().toString();

        }
        sUniqueRefCode = UUID.randomUUID().toString();
        AttendanceDetails_New adn = new AttendanceDetails_New();
        adn.setsIMEI(getIMEI());

        adn.setnBussinessID(businessID);
        adn.setsClientName(selectedClient);
        adn.setsWarehouseName(selectedWarehouse);
        adn.setnSamplingID(1);
        adn.setsRemarks("");
        adn.setsType(typestr);
        adn.setnLatitude(nLatitude);
        adn.setnLongitude(nLongitude);
        adn.setsWarehouseCode(warhousecoe);
        adn.setsClientCode(clientcode);
        adn.setsAddress(addressstr);
        adn.setsAttendanceRefCode(refno);
        adn.setsRefCode(sUniqueRefCode);
        adn.setsORemark(osReason);
        adn.setsExtraRemark(remarksEt.getText().toString());

        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(adn));

            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String date = simpleDateFormat.format(calendar.getTime());

            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, getIMEI())

                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject respo) {
                            DismissProgressDg();
                            // A reply without "Success" only shows a toast, and the stored state
                            // is left unchanged.
                            if (respo.has("Success")) {
                                remarksEt.setText("");
                                try {
                                    if (respo.getBoolean("Success")) {
                                        // Stores "IN" in capitals. The flag checks ignore case, so
                                        // onCreate and onResume still show the Out button.
                                        myEdit.putString("taskdone", "IN");
                                        myEdit.putString("selectedWarehouse", "");
                                        myEdit.putString("selectedClient", "");
                                        myEdit.putString("businessID", String.valueOf(businessID));
                                        myEdit.putString("samplingID", String.valueOf(samplingID));
                                        myEdit.putString("warhousecoe", "");
                                        myEdit.putString("clientcode", "");
                                        myEdit.putString("refno", refno);
                                        myEdit.commit();
                                        myEdit.apply();
                                        selectedWarehouse = "";
                                        warhousecoe = "";
                                        clientcode = "";
                                        remarksEt.setText("");
                                        btnIn.setVisibility(View.GONE);
                                        btnOut.setVisibility(View.VISIBLE);
                                        Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                                        intent.putExtra("BusinessType", "Corporate");          // N.B is the business type

                                        startActivity(intent);
                                    } else {
                                        new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                                .setTitleText("Alert")
                                                .setContentText(respo.getString("sMessage"))
                                                .setConfirmText("Yes,Got it!")
                                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(KAlertDialog sDialog) {
                                                        sDialog.dismissWithAnimation();
                                                    }
                                                })
                                                .show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();

                            }

                        }

                        @Override
                        public void onError(ANError anError) {

                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the current selection with a timestamp. On a true Success it marks the user as checked
     * in, clears the stored warehouse and client while keeping the ids and refno, and opens
     * MyTaskActivity.
     */
    private void PostOutCriticalData() {
        ShowProgressDg();
        if (typestr.equalsIgnoreCase("In") || typestr.startsWith("In")) {
            refno = UUID.randomUUID().toString();

        }
        sUniqueRefCode = UUID.randomUUID().toString();
        AttendanceDetails_New adn = new AttendanceDetails_New();
        adn.setsIMEI(getIMEI());

        adn.setnBussinessID(businessID);
        adn.setsClientName(selectedClient);
        adn.setsWarehouseName(selectedWarehouse);
        adn.setnSamplingID(samplingID);
        adn.setsRemarks("");
        adn.setsType(typestr);
        adn.setnLatitude(nLatitude);
        adn.setnLongitude(nLongitude);
        adn.setsWarehouseCode(warhousecoe);
        adn.setsClientCode(clientcode);
        adn.setsAddress(addressstr);
        adn.setsAttendanceRefCode(refno);
        adn.setsRefCode(sUniqueRefCode);
        adn.setsORemark(osReason);
        // Formats the current local time with milliseconds, the same format PostOutData uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentDateandTime = sdf.format(new Date());
        adn.setdAttDatetime(currentDateandTime);
        adn.setsExtraRemark(remarksEt.getText().toString());


        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(adn));

            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String date = simpleDateFormat.format(calendar.getTime());

            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, getIMEI())

                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject respo) {
                            DismissProgressDg();
                            if (respo.has("Success")) {
                                remarksEt.setText("");
                                try {
                                    if (respo.getBoolean("Success")) {
                                        myEdit.putString("taskdone", "IN");
                                        myEdit.putString("selectedWarehouse", "");
                                        myEdit.putString("selectedClient", "");
                                        myEdit.putString("businessID", String.valueOf(businessID));
                                        myEdit.putString("samplingID", String.valueOf(samplingID));
                                        myEdit.putString("warhousecoe", "");
                                        myEdit.putString("clientcode", "");
                                        myEdit.putString("refno", refno);
                                        myEdit.commit();
                                        myEdit.apply();
                                        selectedWarehouse = "";
                                        warhousecoe = "";
                                        clientcode = "";
                                        remarksEt.setText("");
                                        btnIn.setVisibility(View.GONE);
                                        btnOut.setVisibility(View.VISIBLE);
                                        Intent intent = new Intent(MainActivity.this, MyTaskActivity.class);
                                        startActivity(intent);
                                    } else {
                                        new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                                .setTitleText("Alert")
                                                .setContentText(respo.getString("sMessage"))
                                                .setConfirmText("Yes,Got it!")
                                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(KAlertDialog sDialog) {
                                                        sDialog.dismissWithAnimation();
                                                    }
                                                })
                                                .show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();

                            }

                        }

                        @Override
                        public void onError(ANError anError) {

                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Uploads the selfie as multipart "pic" with both reference codes so it can be tied to the
     * attendance post just made. Success and failure both call Done, so the attendance result is
     * shown even when the image fails. A null userauth skips the upload and Done entirely.
     */
    private void PostImage() {
        if (userauth != null) {
            // Reset before the upload, so the next form needs a new photo even if this upload
            // fails.
            inphoto = false;
            outphoto = false;

            ShowProgressDg();

            AndroidNetworking.upload(Constant.ceprourl + "AttDocumentImage_New")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, getIMEI())

                    .addMultipartParameter("sAttendanceRefCode", refno)
                    .addMultipartParameter("sRefCode", sUniqueRefCode)
                    .addMultipartFile("pic", photoFile)
                    .setTag("uploadTest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .setUploadProgressListener(new UploadProgressListener() {
                        @Override
                        public void onProgress(long bytesUploaded, long totalBytes) {
                        }
                    })
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        // The reply body is not inspected; reaching onResponse is enough to
                        // finish.
                        @Override
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            photoFile = null;
                            Done();
                        }

                        // Also clears photoFile and calls Done, so a failed upload is not retried
                        // from here.
                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(getApplicationContext(), "Error While Uploading Image" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                            photoFile = null;
                            Done();
                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "Please login again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Encodes the bitmap as JPEG at quality 30 and returns the bytes.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * The isShowing guard keeps repeated calls from stacking a second show on the same dialog.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void DismissProgressDg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles only CAMERA_REQUEST with RESULT_OK. It compresses the photo and shows it in the most
     * recent dialog's image view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            try {
                // Both flags are set before the file check, so they become true even when the file
                // is missing.
                outphoto = true;
                inphoto = true;
                if (photoFile.exists()) {
                    String imagePath = compressImage(photoFile.getAbsolutePath());
                    // From here photoFile points at the compressed copy, which is what PostImage
                    // uploads.
                    photoFile = new File(imagePath);
                    myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                    imageView.setImageBitmap(myBitmap);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Creates an empty file under the public DCIM/Camera folder and records its path in
     * actualPictureImagePath.
     */
    private File createImageFile(String sCount) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is the prefix, "_JPEG_", a yyyyMMdd_HHmmss stamp and "_". createTempFile then
        // adds random digits and ".jpg", so two calls in the same second still get distinct files.
        String imageFileName = sCount + "_JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists())
            storageDir.mkdirs();

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        actualPictureImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Runs on every return to this screen, including the return from CameraActivity. It re-syncs
     * the In/Out buttons, picks up a photo if one exists, and refreshes the clock.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Uses "Out" as the default where onCreate uses "OUT". The comparison ignores case, so
        // both defaults show the In button.
        if (sharedPreferences.getString("taskdone", "Out").equalsIgnoreCase("In")) {
            btnIn.setVisibility(View.GONE);
            btnOut.setVisibility(View.VISIBLE);
        } else {
            btnOut.setVisibility(View.GONE);
            btnIn.setVisibility(View.VISIBLE);
        }
        try {
            // An existing photoFile counts as a taken selfie. Both flags are set and the image is
            // drawn into the current dialog's view.
            if (photoFile != null) {
                if (photoFile.exists()) {
                    outphoto = true;
                    inphoto = true;
                    // photoFile then points at the compressed copy, which later resumes do not
                    // compress again.
                    String imagePath = compressImage(photoFile.getAbsolutePath());
                    photoFile = new File(imagePath);
                    myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    imageView.setImageBitmap(myBitmap);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Keeps the clock and date views current after the screen has been in the background.
        presenter.getCurrentDate();

    }

    /**
     * Returns the ANDROID_ID secure setting. It is sent as the third header on every request and
     * as sIMEI in each record.
     */
    public String getIMEI() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Reacts to location provider changes while registered.
     */
    private BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {
        boolean isAlradayOpen = false;
        boolean gps_enabled = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction is required to be non-null here, and the action is compared with matches,
            // which treats it as a pattern.
            if (Objects.requireNonNull(intent.getAction()).matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // Only a switch-off triggers work: with permission the presenter refreshes
                // location and date, otherwise it runs its permission request. A switch-on does
                // nothing here.
                if (gps_enabled == false) {


                    if (checLocationPermission()) {


                        presenter.getCurrentLocation();
                        presenter.getCurrentDate();
                    } else {
                        presenter.permission();
                    }
                }
            }
        }
    };

    /**
     * Finishes an In or Out post using the saved response. On Out it clears every stored task key
     * and returns the buttons to the In state. On In it stores the selection so that a later Out
     * can rebuild it, then routes by business type. Any type starting with "Out" counts as Out, so
     * "OutOutdoor" takes the Out branch and "InOutdoor" the In branch.
     */
    private void Done() {
        // Runs only after a post whose reply contained "Success". A missing "sMessage" throws in
        // the catch-guarded block and skips the rest.
        remarksEt.setText("");
        try {
            // getBoolean also accepts the strings "true" and "false", so a server sending Success
            // as text still works.
            if (response.getBoolean("Success")) {
                if (typestr.equalsIgnoreCase("Out") || typestr.startsWith("Out")) {
                    // Every selection key is reset, so a later In starts from nothing and a later
                    // Out could not rebuild this visit.
                    myEdit.putString("taskdone", "Out");
                    myEdit.putString("selectedWarehouse", "");
                    myEdit.putString("selectedClient", "");
                    myEdit.putString("businessID", "0");
                    myEdit.putString("samplingID", "0");
                    myEdit.putString("warhousecoe", "");
                    myEdit.putString("clientcode", "");
                    myEdit.putString("message", "");

                    myEdit.commit();
                    myEdit.apply();
                    osReason = "";
                    sRemarksstr = "";
                    selectedWarehouse = "";
                    selectedClient = "";
                    warhousecoe = "";
                    clientcode = "";
                    businessID = 0;
                    samplingID = 0;
                    btnIn.setVisibility(View.VISIBLE);
                    btnOut.setVisibility(View.GONE);

                    new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                            .setTitleText("Alert")
                            .setContentText(response.getString("sMessage"))
                            .setConfirmText("Yes,Got it!")
                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(KAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();


                } else {
                    // Saves the In selection so PostOutData can send the same warehouse, client,
                    // codes, ids and refno on Out. The in-memory warehouse and codes are then
                    // cleared.
                    myEdit.putString("taskdone", "In");
                    myEdit.putString("selectedWarehouse", selectedWarehouse);
                    myEdit.putString("selectedClient", selectedClient);
                    myEdit.putString("businessID", String.valueOf(businessID));
                    myEdit.putString("samplingID", String.valueOf(samplingID));
                    myEdit.putString("warhousecoe", warhousecoe);
                    myEdit.putString("clientcode", clientcode);
                    myEdit.putString("refno", refno);
                    myEdit.commit();
                    myEdit.apply();
                    selectedWarehouse = "";
                    warhousecoe = "";
                    clientcode = "";
                    remarksEt.setText("");
                    myEdit.commit();

                    btnIn.setVisibility(View.GONE);
                    btnOut.setVisibility(View.VISIBLE);
                    // Only PWH-Corporate with typestr equal to "In", ignoring case, and purpose
                    // Inward or Outward opens MyCorporateTaskActivity. "InOutdoor" fails the "In"
                    // check and shows the server message instead.
                    if (businessType.equalsIgnoreCase("PWH-Corporate")) {
                        if (typestr.equalsIgnoreCase("IN")) {
                            if (purposeOfSampling.equalsIgnoreCase("Inward") || purposeOfSampling.equalsIgnoreCase("Outward")) {
                                Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                                intent.putExtra("BusinessType", "Corporate");          // N.B is the business type

                                startActivity(intent);
                            } else {
                                new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                        .setTitleText("Alert")
                                        .setContentText(response.getString("sMessage"))
                                        .setConfirmText("Yes,Got it!")
                                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(KAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText(response.getString("sMessage"))
                                    .setConfirmText("Yes,Got it!")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();

                        }

                    } else {
                        // TF opens the corporate task screen only for the exact purpose
                        // "Inward/outward", compared ignoring case. TF with "Inward" shows the
                        // server message.
                        if (businessType.equalsIgnoreCase("TF")) {
                            if (purposeOfSampling.equalsIgnoreCase("Inward/outward") && typestr.equalsIgnoreCase("IN")) {

                                Intent intent = new Intent(MainActivity.this, MyCorporateTaskActivity.class);
                                intent.putExtra("BusinessType", "TF");
                                startActivity(intent);
                            } else {
                                new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                        .setTitleText("Alert")
                                        .setContentText(response.getString("sMessage"))
                                        .setConfirmText("Yes,Got it!")
                                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(KAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText(response.getString("sMessage"))
                                    .setConfirmText("Yes,Got it!")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        }

                    }
                }
            } else {
                // Success false shows the server's sMessage and leaves both the stored and the
                // in-memory selection untouched.
                new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText(response.getString("sMessage"))
                        .setConfirmText("Yes,Got it!")
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }


    }

    /**
     * Asks CheckVersion, under the separate Constant.url base, whether this versionName is
     * acceptable. Status "0" shows the server message with a link to the store listing. Any other
     * status records today as checked and continues the In flow, but only when GPS is on.
     */
    private void appVersionCheck() {
        // Initializes the networking library before making this request.
        AndroidNetworking.initialize(getApplicationContext());
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        AndroidNetworking.get(Constant.url + "CheckVersion")
                .addHeaders("loginID", "" + ladid)
                .addHeaders("appVersion", version)
                .setPriority(Priority.HIGH)
                .setTag("test")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            Log.d("", "response>>>" + response.toString());
                            String strstatus = "", msg = "";
                            try {
                                // If either key is missing, strstatus stays "" and the reply
                                // counts as acceptable.
                                msg = response.getString("sMessage");

                                strstatus = response.getString("Status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (strstatus.equalsIgnoreCase("0")) {
                                new KAlertDialog(MainActivity.this, KAlertDialog.WARNING_TYPE)
                                        .setTitleText("Alert")
                                        .setContentText(msg)
                                        .setConfirmText("ok")
                                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(KAlertDialog sDialog) {

                                                sDialog.dismissWithAnimation();
                                                // The store listing is looked up by this package
                                                // name through a market URI.
                                                final String appPackageName = "com.Velvilix.nbhcsampler";
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                                                try {
                                                    startActivity(intent);
                                                } catch (Exception anfe) {
                                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                                }


                                            }
                                        })
                                        .show();
                            } else {
                                // Saving today's date makes inProcess skip the version check for
                                // the rest of the day.
                                Date date = new Date();
                                String strDate = formatter.format(date);
                                myEdit.putString("appVersionApiCall", strDate);
                                myEdit.commit();


                                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                // With GPS off, the location is refreshed but the business chain
                                // is not started, so the user has to tap In again.
                                if (gps_enabled == false) {
                                    if (checLocationPermission()) {
                                        presenter.getCurrentLocation();
                                        presenter.getCurrentDate();


                                        inClick = true;
                                    } else {
                                        presenter.permission();
                                    }
                                } else {
                                    inClick = false;
                                    // Maps the switch state to the In type: "Outdoor" becomes
                                    // "InOutdoor", and anything else, including an earlier "Out"
                                    // or null, becomes "In".
                                    if (typestr != null) {
                                        if (typestr.equals("Outdoor")) {
                                            typestr = "InOutdoor";
                                            doInthing(typestr);
                                        } else {
                                            typestr = "In";
                                            doInthing(typestr);
                                        }
                                    } else {
                                        typestr = "In";
                                        doInthing(typestr);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println("" + anError);
                        Toast.makeText(MainActivity.this, "CheckVersion" + " " + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Scales the image to at most 640 wide and 480 high at JPEG quality 75 and returns the new
     * file's path. If Compressor throws IOException, the original path is returned.
     */
    public String compressImage(String imagePath) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (imagePath.startsWith(getCacheDir().getPath())) return imagePath;

        try {
            // Compressor writes its output under the app cache directory, which the early return
            // above uses to spot an already compressed file.
            File file = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(imagePath));
            Log.e("done", "done");
            imagePath = file.getAbsolutePath();


        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }

        return imagePath;
    }

    /**
     * Writes sBody to a file named sFileName in a "Notes" folder and replaces any existing file of
     * that name. The folder sits under the external storage root below API 28, and under the app's
     * own external files directory from API 28.
     */
    public static void generateNoteOnSD(Context context, String sFileName, String sBody) {
        try {

            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Notes");
            // The app-specific directory needs no storage permission, so the write does not depend
            // on the broad storage grants.
            if (Build.VERSION.SDK_INT >= 28) {
                Log.e("ANdroid ", "version greater than 10");
                root =  new File(context.getExternalFilesDir(null).getAbsolutePath(), "Notes");


            }
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            // The writer is closed only on the success path; an IOException is just printed.
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();

        }


    }


    /**
     * Does nothing without a network, not even a toast. The first tap of each day goes through
     * appVersionCheck; later taps the same day go straight to the business chain.
     */
    private void inProcess() {
        if (Utils.isNetworkAvailable(this)) {
            // A null date means the version check has never run on this install.
            String lastDate = sharedPreferences.getString("appVersionApiCall", null);
            if (lastDate != null) {
                Date date = new Date();
                try {
                    String strDate = formatter.format(date);
                    // Both strings come from formatter, so this compares calendar days. A date
                    // saved yesterday differs from today and triggers the check.
                    if (!formatter.parse(strDate).equals(formatter.parse(lastDate))) {
                        appVersionCheck();
                    } else {
                        // On a day already checked, GPS off with permission refreshes location and
                        // still starts the business chain. GPS off without permission runs only
                        // the permission request.
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (gps_enabled == false) {
                            if (checLocationPermission()) {
                                presenter.getCurrentLocation();
                                presenter.getCurrentDate();

                                if (typestr != null) {
                                    if (typestr.equals("Outdoor")) {
                                        typestr = "InOutdoor";
                                        doInthing(typestr);
                                    } else {
                                        typestr = "In";
                                        doInthing(typestr);
                                    }
                                } else {
                                    typestr = "In";
                                    doInthing(typestr);
                                }
                            } else {
                                presenter.permission();
                            }
                        } else {
                            inClick = false;
                            if (typestr != null) {
                                if (typestr.equals("Outdoor")) {
                                    typestr = "InOutdoor";
                                    doInthing(typestr);
                                } else {
                                    typestr = "In";
                                    doInthing(typestr);
                                }
                            } else {
                                typestr = "In";
                                doInthing(typestr);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // An unparsable stored date ends the tap silently.
                    e.printStackTrace();
                }
            } else {
                // The date is saved right after the check starts, whatever its outcome, so a
                // second tap the same day skips the check.
                Date date = new Date();
                String strDate = formatter.format(date);
                appVersionCheck();
                myEdit.putString("appVersionApiCall", strDate);
                myEdit.commit();
            }
        }
    }

    /**
     * Has no network or version check. GPS off without permission runs the permission request and
     * opens no form. In every other case typestr is mapped to an Out value and the reason form
     * opens.
     */
    private void outProcess() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off and permission granted, the location is refreshed first; the form then
        // opens just as in the GPS-on branch.
        if (gps_enabled == false) {
            if (checLocationPermission()) {


                presenter.getCurrentLocation();
                presenter.getCurrentDate();

                if (typestr != null) {
                    if (typestr.equals("Outdoor")) {
                        typestr = "OutOutdoor";
                        doOutthing(typestr);
                    } else {
                        typestr = "Out";
                        doOutthing(typestr);
                    }
                } else {
                    typestr = "Out";
                    doOutthing(typestr);
                }
            } else {
                presenter.permission();
            }
        } else {

            outClick = false;

            // "Outdoor" becomes "OutOutdoor", and anything else, including an earlier "In" or
            // "InOutdoor", becomes "Out". Done uses the "Out" prefix to pick the checkout branch.
            if (typestr != null) {
                if (typestr.equals("Outdoor")) {
                    typestr = "OutOutdoor";
                    doOutthing(typestr);
                } else {
                    typestr = "Out";
                    doOutthing(typestr);
                }

            } else {

                typestr = "Out";
                doOutthing(typestr);
            }
        }
    }


    /**
     * Opens the all-files-access settings page for this package with request code 2296.
     */
    private void requestPermission() {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
            startActivityForResult(intent, 2296);
        } catch (Exception e) {
            // If the per-package page cannot be started, the general all-files-access list opens
            // instead, with the same request code.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivityForResult(intent, 2296);
        }
    }
}
