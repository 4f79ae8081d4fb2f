/*
 * Runs one sampling task screen. It fills the header from the launching intent, lets the user pick
 * stacks, photograph each stack's sides and row bands, add sample records with a sample photo,
 * take a commodity photo and, for Fresh sampling, a customer signature. Captured file paths are
 * kept in the text of the label that was tapped, and forwhome records which label the next camera
 * result belongs to. Adding a stack or a sample only appends to stackImagesArrayList or
 * saveSamplerDetailsList; nothing is uploaded until the self-declaration on final submit is
 * agreed. All uploads in that batch share one random value, maincount records how many were
 * issued, and dismissProgressfinal then posts an In and an Out attendance record in turn. A
 * separate no-work flow posts an In attendance with the chosen reasons and a selfie, then returns
 * to MainActivity.
 */
package com.Velvilix.nbhcsampler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.SaveSamplerListAdapter;
import com.Velvilix.nbhcsampler.Adapter.StackImagesListAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchReasons;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.ModelReasons;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.StackImages;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;
import com.Velvilix.nbhcsampler.PostData.AttendanceDetails_New;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.kinda.alert.KAlertDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract and the listener interfaces of both list adapters, so
 * the adapters report edit, delete and select taps on stack and sample cards back here. Of those
 * six callbacks only the two delete methods change state; the rest are empty.
 */
public class MyTaskDetailView extends AppCompatActivity implements MyTaskDetailViewActivityMVP.MytaskdetailviewView, StackImagesListAdapter.MyStackImagesListAdapterrListner, SaveSamplerListAdapter.MyStackImagesListAdapterrListner {

    /**
     * ButterKnife fills these header views from the layout in onCreate, and getIntentData writes
     * the task details from the intent extras into them.
     */
    @BindView(R.id.warehouseTv)
    TextView warehouseTv;
    @BindView(R.id.warehousecodeTv)
    TextView warehousecodeTv;
    @BindView(R.id.clientnameTv)
    TextView clientnameTv;
    @BindView(R.id.clientcodeTv)
    TextView clientcodeTv;
    @BindView(R.id.bankTv)
    TextView bankTv;
    @BindView(R.id.branchTv)
    TextView branchTv;
    @BindView(R.id.commoditycodetv)
    TextView commoditycodetv;
    @BindView(R.id.commodityTv)
    TextView commodityTv;
    @BindView(R.id.casetypeTv)
    TextView casetypeTv;
    @BindView(R.id.bdtype)
    TextView bdtype;
    @BindView(R.id.dateTv)
    TextView dateTv;
    /**
     * stackrv shows the stacks added so far and samplerv the samples added so far. Both get a
     * fresh adapter on every update, and getIntentData sets both to a horizontal, reversed layout.
     */
    @BindView(R.id.stackrv)
    RecyclerView stackrv;
    @BindView(R.id.samplerv)
    RecyclerView samplerv;
    /**
     * Item 0 is the Select Stack placeholder. The listener uses any other index in both
     * stackIdslist and stacknolist, which updateStackData fills in step.
     */
    @BindView(R.id.stackselectorspin)
    Spinner stackselectorspin;
    /**
     * The five side labels double as storage: each shows a fixed prompt until its photo is taken,
     * then dothework replaces the text with the compressed file path, and AddStack reads the paths
     * back from here and compares against the prompts to find missing photos.
     */
    @BindView(R.id.rightStackTv)
    TextView rightStackTv;
    @BindView(R.id.leftStackTv)
    TextView leftStackTv;
    @BindView(R.id.frontStackTv)
    TextView frontStackTv;
    @BindView(R.id.backStackTv)
    TextView backStackTv;
    @BindView(R.id.topStackTv)
    TextView topStackTv;
    /**
     * addbtn, addsamplebtn and submitbtn are click sources wired in onClickImplementation to the
     * presenter's AddStack, Submit and finalSubmit methods. submitbtn is hidden after a successful
     * no-work upload or a successful attendance post.
     */
    @BindView(R.id.addbtn)
    TextView addbtn;
    @BindView(R.id.addsamplebtn)
    TextView addsamplebtn;
    @BindView(R.id.submitbtn)
    Button submitbtn;
    /**
     * tsackradio and onlineradio choose between stack and online sampling, while the
     * deep/peripheral and running/random pairs set typestr2. getIntentData hides the option that
     * does not apply to the task's sampling type.
     */
    @BindView(R.id.tsackradio)
    RadioButton tsackradio;
    @BindView(R.id.onlineradio)
    RadioButton onlineradio;
    @BindView(R.id.deepradio)
    RadioButton deepradio;
    @BindView(R.id.peripheralradio)
    RadioButton peripheralradio;
    @BindView(R.id.runningradio)
    RadioButton runningradio;
    @BindView(R.id.randomradio)
    RadioButton randomradio;
    /**
     * Only one of stacllayout and onlinelayot is visible at a time; stacktype and getIntentData
     * swap them.
     */
    @BindView(R.id.stacllayout)
    LinearLayout stacllayout;
    @BindView(R.id.onlinelayot)
    LinearLayout onlinelayot;
    /**
     * Injected by the Dagger component in onCreate and linked back to this view with setView; most
     * user actions here go through it before reaching the matching view method.
     */
    @Inject
    MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter presenter;
    /**
     * Twelve row labels cover six row bands, front and top. Like the side labels they hold either
     * a prompt or a captured path, and AddStack attaches only those whose text contains .jpg.
     */
    @BindView(R.id.firstrowsfrontcamTv)
    TextView firstrowsfrontcamTv;
    @BindView(R.id.firstrowstopcamTv)
    TextView firstrowstopcamTv;
    @BindView(R.id.secondrowsfrontcamTv)
    TextView secondrowsfrontcamTv;
    @BindView(R.id.secondrowstopcamTv)
    TextView secondrowstopcamTv;
    @BindView(R.id.thirdrowsfrontcamTv)
    TextView thirdrowsfrontcamTv;
    @BindView(R.id.thirdrowstopcamTv)
    TextView thirdrowstopcamTv;
    @BindView(R.id.fourthrowsfrontcamTv)
    TextView fourthrowsfrontcamTv;
    @BindView(R.id.fourthrowstopcamTv)
    TextView fourthrowstopcamTv;
    @BindView(R.id.fifthrowsfrontcamTv)
    TextView fifthrowsfrontcamTv;
    @BindView(R.id.fifthrowstopcamTv)
    TextView fifthrowstopcamTv;
    @BindView(R.id.sixthrowsfrontcamTv)
    TextView sixthrowsfrontcamTv;
    @BindView(R.id.sixthrowstopcamTv)
    TextView sixthrowstopcamTv;
    /**
     * Holds the sample photo path for the next sample; Submit refuses while it still reads Sample
     * Photo and otherwise stores the named file in the sample record.
     */
    @BindView(R.id.samplercamTv)
    TextView samplercamTv;
    /**
     * Holds the commodity photo path; finalSubmit refuses while it still reads Capture Commodity
     * Photo, and submitDld1 uploads the file its text names.
     */
    @BindView(R.id.comoditycamTv)
    TextView comoditycamTv;
    /**
     * Opens the no-work confirmation set up in onCreate; PostImage hides it once the no-work
     * selfie has been uploaded.
     */
    @BindView(R.id.no_workin_warehouse)
    Button no_workin_warehouse;
    /**
     * Shown only in online sampling mode, as set by stacktype.
     */
    @BindView(R.id.lllayers)
    LinearLayout lllayers;
    /**
     * Chooses the sample distribution; choosing Lab Submission or CS Submission also reveals
     * labspinner.
     */
    @BindView(R.id.samplingtypespinner)
    Spinner samplingtypespinner;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Item 0 is Select lab, so spinner position p maps to getLaboratoryDetailList entry p - 1.
     */
    @BindView(R.id.labspinner)
    Spinner labspinner;
    /**
     * The seal, bag-state and identical-control spinners each start with a prompt at index 0.
     * Their listeners store only real picks, so each value stays empty until chosen, and Submit
     * blocks on an empty value.
     */
    @BindView(R.id.sealtypespinner)
    Spinner sealtypespinner;
    @BindView(R.id.sbagstatespinner)
    Spinner sbagstatespinner;
    @BindView(R.id.icsstatespinner)
    Spinner icsstatespinner;


    /**
     * Replaced as a whole by updateLabData with the list it is given; entry i here matches lab
     * spinner position i + 1.
     */
    private List<GetLaboratoryDetail> getLaboratoryDetailList;
    /**
     * Stacks added by AddStack and not yet uploaded. Submit requires at least one entry,
     * submitDld1 walks it for the stack photo uploads, and onstackDelete removes from it.
     */
    ArrayList<StackImages> stackImagesArrayList;
    /**
     * stackIdslist and stacknolist are parallel: index i in both describes the same stack, and
     * index 0 in both is the placeholder.
     */
    ArrayList<String> stackIdslist;
    ArrayList<String> stacknolist;
    /**
     * Item texts for the spinners. Index 0 of each is a prompt, except samplingQtlist, whose two
     * entries are both real units.
     */
    ArrayList<String> labnamelist;
    ArrayList<String> namesamplingforlist;
    ArrayList<String> samplingQtlist;
    ArrayList<String> sealtypeforlist;
    ArrayList<String> bagestateforlist;
    ArrayList<String> icsstateforlist;

    /**
     * Name of the SharedPreferences file that holds the attendance state: what the no-work and
     * final flows write after success and what the Out record reads back.
     */
    private static String pref = "SamplerPref";

    StackImagesListAdapter stackImagesListAdapter;
    /**
     * The sample most recently built by Submit; each Submit creates a new object, and
     * saveSamplerDetailsList keeps all of them.
     */
    uploadSaveSamplerDetails saveSamplerDetails;
    List<uploadSaveSamplerDetails> saveSamplerDetailsList;
    SaveSamplerListAdapter saveSamplerListAdapter;
    /**
     * In this multi-variable declaration only whirId gets the empty-string initializer; the other
     * fields start as null until getIntentData copies the intent extras into them.
     */
    String warehousename,warehousecode,caseid,inquiryid,bankname,branch,clientname,clientcode,datestr,commodityname,commoditycode,casetype,businesstype,samplingtype,cadno,whirId = "";

    SessionManager sessionManager;
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    /**
     * userid is set from the session's ldapid in getIntentData, and refcode is set to empty there;
     * both are passed to every presenter upload.
     */
    String userid = "";
    String refcode = "";
    String layerno = "";
    /**
     * Names the label that the next camera result belongs to. Each camera click sets it, and
     * dothework compares it against the same fixed keys to choose the label that receives the
     * compressed path. The initial value nothing matches none of the keys.
     */
    String forwhome = "nothing";
    String stacknostr = "";
    String stacidstr = "";
    /**
     * Either Stack Sampling or Online Sampling, set by stacktype. AddStack uses it to decide
     * whether the 1-5 row photos are required, and Submit stores it in each sample.
     */
    String typestr = "Stack Sampling";
    /**
     * Written by both selection and selection1, so it holds the value from whichever radio pair
     * changed last; Submit copies it into each sample.
     */
    String typestr2 = "Deepdeeging";

    /**
     * Values picked in the sample spinners. Submit does not clear them, so the next sample reuses
     * them unless the user changes a spinner.
     */
    String samplingfor="",samplingqtin="",sealtypefor="",bagestatefor="",icsstatefor="";

    /**
     * maincount is the number of uploads issued by submitDld1, starting at 1 for the commodity
     * photo; count is the number of completions seen so far by dismissProgressfinal.
     */
    int count = 0;
    int maincount = 0;
    /**
     * Blocking dialog for the attendance and no-work requests, shown and hidden through
     * ShowProgressDg and DismissProgressDg. It is separate from dialog, which covers the batch
     * upload.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds every Rx click and check subscription made in onClickImplementation, so onDestroy can
     * drop them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.cadLL)
    LinearLayout cadLL;
    @BindView(R.id.samplqtTv)
    TextView samplqtTv;
    @BindView(R.id.lotnoTv)
    TextView lotnoTv;
    @BindView(R.id.samplingbagTv)
    TextView samplingbagTv;
    @BindView(R.id.sealnoTv)
    TextView sealnoTv;
    @BindView(R.id.cadnoTv)
    TextView cadnoTv;
    @BindView(R.id.unitofmTV)
    TextView unitofmTV;
    @BindView(R.id.stacknoTv)
    TextView stacknoTv;
    @BindView(R.id.sampleqtin)
    Spinner sampleqtin;

    /**
     * Selfie file for the no-work dialog. createImageFile sets it before capture, the
     * CAMERA_REQUEST result swaps in the compressed copy, and PostImage uploads it and then sets
     * it to null.
     */
    File photoFile;
    Bitmap bitmap;

    /**
     * Both are built from the label text right before the upload in submitDld1.
     */
    File signatureFile;
    File comodityFile;

    @BindView(R.id.signcamTv)
    TextView signcamTv;

    /**
     * Read from the session in PostOutData and sent both as a request header and in the attendance
     * body.
     */
    private String imei;

    /**
     * Batch value from strrandom, made once each time the self-declaration is agreed and sent with
     * every upload of that batch.
     */
    String random;


    /**
     * Path of the last file made by createImageFile. The CAMCALL branch of onActivityResult opens
     * this file, so it has to stay unchanged between starting the camera and receiving its result.
     */
    private String actualPictureImagePath = "";
    /**
     * Request code for the label cameras, different from CAMERA_REQUEST for the selfie, so
     * onActivityResult can route each result to its own handling.
     */
    private int CAMCALL = 1;

    /**
     * Set when the signature JPG has been saved and cleared when the pad is cleared; finalSubmit
     * requires it for Fresh sampling.
     */
    boolean isSignatured = false;
    /**
     * Counts AttendanceData calls for the log. One completed batch normally gives two calls, In
     * and then Out.
     */
    int logCount = 0;
    /**
     * Non-cancelable progress shown by showProgressfinal and dismissed in dismissProgressfinal
     * once count reaches maincount.
     */
    private ProgressDialog dialog;
    /**
     * Comma-joined names of the reasons picked in the no-work dialog. An empty value blocks that
     * dialog's submit, and PostOutData sends it as the O-remark.
     */
    private String result = "";
    /**
     * ladid, refno and userauth are filled in PostOutData and reused by PostImage, which refuses
     * to upload when userauth is null.
     */
    private String ladid;
    private String refno;
    private String userauth;
    /**
     * businessID and samplingID are read from preferences in PostOutData, keep their earlier value
     * when the stored text is not an integer, and are written back by PostImage.
     */
    int businessID = 0;
    int samplingID = 0;
    /**
     * A UUID made in PostOutData and sent again with the selfie in PostImage, which ties the image
     * to that attendance record.
     */
    private String attendanceRefCode;

    /**
     * Lab for the next sample, or null when the chosen distribution needs no lab; Submit sets the
     * lab id and place only when it is non-null.
     */
    GetLaboratoryDetail labselected;
    private final int CAMERA_REQUEST = 1889;
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    private Bitmap myBitmap;
    /**
     * Multi-select reason picker inside the no-work dialog, filled by setReasons each time that
     * dialog is built.
     */
    private MultiSpinnerSearchReasons searchMultiReasons;

    /**
     * Selfie preview in the current no-work dialog. onRequestPermissionsResult clicks it again
     * once the camera is allowed, and the CAMERA_REQUEST result shows the photo in it. It stays
     * null until the dialog is first built.
     */
    ImageView imageView;
    /**
     * Compressed path of the last label photo; onActivityResult sets it and dothework writes it
     * into the chosen label.
     */
    String path;
    /**
     * Becomes true only after the no-work selfie has uploaded; onBackPressed then also restarts
     * MainActivity on a cleared task.
     */
    boolean isBack = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_detail_view);

        // Makes ExceptionHandler the default handler for uncaught exceptions on every thread that
        // has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyTaskDetailView.this));

        // Reset on each creation, so back navigation takes the plain route until a no-work upload
        // succeeds.
        isBack = false;

        // Views are bound before injection and before any presenter call, since the view methods
        // of this class that those calls lead to write to the bound fields.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dialog = new ProgressDialog(MyTaskDetailView.this);
        dialog.setCancelable(false);


        // Lets disk and network work run on the main thread; the version check is true from API 10
        // on.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        // The bound toolbarlayout becomes the action bar, and the home arrow it shows is handled
        // in onOptionsItemSelected.
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        //initializing mvp data
        presenter.setView(this);
        // getintentdata is requested before getStacks. The lists that updateStackData and
        // updateLabData clear and refill are created in getIntentData, so they have to exist by
        // the time stack data arrives.
        presenter.getintentdata();
        presenter.getpermission();
        presenter.onClickImplementation();
        presenter.getStacks();
        // Mode 0 is private mode. myEdit is the single editor that every later preference write in
        // this class reuses.
        sharedPreferences = getSharedPreferences(pref, 0); // 0 - for private mode
        myEdit = sharedPreferences.edit();

        //intializing
        progressDialog = new ProgressDialog(this);
        // Used by the attendance and no-work requests; the user cannot dismiss it.
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        // Session store read by the attendance code for ldapid, userauth and imei.
        sessionManager = new SessionManager(this);


        // Asks for confirmation first; only the Yes button leads on to noWorkInWarehouse.
        no_workin_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new KAlertDialog(MyTaskDetailView.this, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Are you sure that there is no work in warehouse now?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog kAlertDialog) {
                                kAlertDialog.dismissWithAnimation();

                                noWorkInWarehouse();

                            }
                        })
                        .show();

            }
        });


    }

    /**
     * Wires every clickable label and button to its action. Camera labels start the camera and
     * then record their key in forwhome; the key is set after the camera starts, and dothework
     * reads it only when the result comes back. The radio pairs and spinners write the form state
     * that AddStack and Submit read.
     */
    @Override
    public void onClickImplementation() {
        compositeDisposable.add(RxView.clicks(comoditycamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "comodity";
            }
        }));

        compositeDisposable.add(RxView.clicks(frontStackTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "frontstack";
            }
        }));


        compositeDisposable.add(RxView.clicks(leftStackTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "leftstack";
            }
        }));


        compositeDisposable.add(RxView.clicks(backStackTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "backstack";
            }
        }));

        compositeDisposable.add(RxView.clicks(rightStackTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "rightstack";
            }
        }));


        compositeDisposable.add(RxView.clicks(topStackTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "topstack";
            }
        }));

        compositeDisposable.add(RxView.clicks(firstrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "firststackfront";
            }
        }));

        compositeDisposable.add(RxView.clicks(firstrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.cameraIntent();
                forwhome = "firststacktop";
            }
        }));

        // From this label on, the row photo labels call cameraIntent directly rather than through
        // the presenter.
        compositeDisposable.add(RxView.clicks(secondrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "secondstackfront";
            }
        }));

        compositeDisposable.add(RxView.clicks(secondrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "secondstacktop";
            }
        }));

        compositeDisposable.add(RxView.clicks(thirdrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "thirdstackfront";
            }
        }));

        compositeDisposable.add(RxView.clicks(thirdrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "thirdstacktop";
            }
        }));

        compositeDisposable.add(RxView.clicks(fourthrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "fourthstackfront";
            }
        }));


        compositeDisposable.add(RxView.clicks(fourthrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "fourthstacktop";
            }
        }));

        compositeDisposable.add(RxView.clicks(fifthrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "fifthstackfront";
            }
        }));


        compositeDisposable.add(RxView.clicks(fifthrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "fifthstacktop";
            }
        }));


        compositeDisposable.add(RxView.clicks(sixthrowsfrontcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "sixthstackfront";
            }
        }));

        compositeDisposable.add(RxView.clicks(sixthrowstopcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "sixthstacktop";
            }
        }));

        // Sample photo capture; the path lands in samplercamTv, which Submit reads for the sample
        // picture.
        compositeDisposable.add(RxView.clicks(samplercamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                cameraIntent();
                forwhome = "labcam";
            }
        }));


        // The add, final submit and add-sample buttons call the presenter methods of the same
        // names.
        compositeDisposable.add(RxView.clicks(addbtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.AddStack();
            }
        }));

        compositeDisposable.add(RxView.clicks(submitbtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.finalSubmit();
            }
        }));

        compositeDisposable.add(RxView.clicks(addsamplebtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                presenter.Submit();
            }
        }));


        // Opens the signature pad dialog directly, without going through the presenter.
        compositeDisposable.add(RxView.clicks(signcamTv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialog();
            }
        }));

        // checkedChanges emits the current state when subscribed, so each handler here also runs
        // once straight away. Each radio pair drives one handler from both sides: checking one
        // button or unchecking the other leads to the same branch. setChecked with an unchanged
        // state fires no event, so the echo from the handler stops after one round.
        compositeDisposable.add(RxCompoundButton.checkedChanges(tsackradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {

                if (aBoolean)
                    presenter.stacktype("stack");
                else
                    presenter.stacktype("online");
            }
        }));

        compositeDisposable.add(RxCompoundButton.checkedChanges(onlineradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean)
                    presenter.stacktype("online");
                else
                    presenter.stacktype("stack");
            }
        }));


        // Deep/peripheral pair, wired from both sides in the same way, feeding selection.
        compositeDisposable.add(RxCompoundButton.checkedChanges(deepradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean)
                    presenter.selection("deepradio");
                else
                    presenter.selection("peripheralradio");
            }
        }));


        compositeDisposable.add(RxCompoundButton.checkedChanges(peripheralradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean)
                    presenter.selection("peripheralradio");
                else
                    presenter.selection("deepradio");
            }
        }));


        // Running/random pair feeding selection1, which writes the same typestr2 field as
        // selection.
        compositeDisposable.add(RxCompoundButton.checkedChanges(runningradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean)
                    presenter.selection1("runningradio");
                else
                    presenter.selection1("randomradio");
            }
        }));


        compositeDisposable.add(RxCompoundButton.checkedChanges(randomradio).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean)
                    presenter.selection1("randomradio");
                else
                    presenter.selection1("runningradio");
            }
        }));


        // Position 0 is the placeholder and is ignored, so choosing it again keeps the previous
        // stack. Example: with stacks 12 and 15 loaded, position 2 picks stack number 15 and the
        // id stored at index 2 beside it.
        stackselectorspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                   stacidstr = stackIdslist.get(i);
                   stacknostr = stacknolist.get(i);
                   stacknoTv.setText("Stack No :- " + stacknostr);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Position 0 is Select lab; position p takes lab p - 1, so position 1 is the first lab in
        // getLaboratoryDetailList.
        labspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    labselected = getLaboratoryDetailList.get(i-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the chosen text; the prompt at 0 never overwrites an earlier real pick.
        sealtypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    sealtypefor = sealtypeforlist.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sbagstatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    bagestatefor = bagestateforlist.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        icsstatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    icsstatefor = icsstateforlist.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // For Lab or CS Submission the lab spinner is shown and its current pick, if any, becomes
        // labselected; for any other distribution the lab is cleared, so Submit sends none.
        // Reading the lab position here keeps labselected correct when the distribution changes
        // after a lab was already chosen.
        samplingtypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    samplingfor = namesamplingforlist.get(i);
                    Log.e("samplinfor" , samplingfor);

                    if (samplingfor.equals("Lab Submission") || samplingfor.equals("CS Submission")) {
                        labspinner.setVisibility(View.VISIBLE);
                        int labpos = labspinner.getSelectedItemPosition();
                        if (labpos > 0) {
                            labselected = getLaboratoryDetailList.get(labpos - 1);
                        }
                    } else {
                        labspinner.setVisibility(View.GONE);
                        labselected = null;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // No prompt here: both entries are real units, so every position, 0 included, is stored.
        sampleqtin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                samplingqtin = samplingQtlist.get(i);
                Log.e("samplingqtin" , samplingqtin);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Turns the current label paths into one StackImages entry for the selected stack. A label
     * that still shows its prompt means that photo is missing. Online sampling also requires the
     * two 1-5 row photos; stack sampling needs only the five sides. On success the entry is
     * appended, the list goes to the presenter for display, and every label returns to its prompt
     * so the next stack starts empty.
     */
    @Override
    public void AddStack() {

        // stacknoTv is filled only by the stack spinner listener, so empty text means no stack has
        // been chosen yet.
        if (!stacknoTv.getText().toString().equals("")) {

            if (typestr.equals("Online Sampling")) {

                // The checks run in order and stop at the first missing photo, so each tap shows
                // one message.
                if (firstrowsfrontcamTv.getText().equals("1-5 rows Stack Photo-Front")) {
                    presenter.ShowMessage("Enter 1-5 rows Stack Front Photo");
                } else if (firstrowstopcamTv.getText().equals("1-5 rows Stack Photo-Top")) {
                    presenter.ShowMessage("Enter 1-5 rows Stack Top Photo");
                } else if (frontStackTv.getText().equals("Front Side Stack Photo")) {
                    presenter.ShowMessage("Enter Front Side Stack Photo");
                } else if (leftStackTv.getText().equals("Left Side Stack Photo")) {
                    presenter.ShowMessage("Enter Left Side Stack Photo");
                } else if (backStackTv.getText().equals("Back Side Stack Photo")) {
                    presenter.ShowMessage("Enter Back Side Stack Photo");
                } else if (rightStackTv.getText().equals("Right Side Stack Photo")) {
                    presenter.ShowMessage("Enter Right Side Stack Photo");
                } else if (topStackTv.getText().equals("Top Side Stack Photo")) {
                    presenter.ShowMessage("Enter Top Side Stack Photo");
                } else {

                    // Side paths are taken as they stand, since the checks above rule out the
                    // prompts; the stack id and number are the spinner's current choice.
                    StackImages stackImages = new StackImages();
                    stackImages.setCaseId(caseid);
                    stackImages.setSstackId(stacidstr);
                    stackImages.setSstackNo(stacknostr);
                    stackImages.setSFrontPhoto(new File(frontStackTv.getText().toString()));
                    stackImages.setSLeftPhoto(new File(leftStackTv.getText().toString()));
                    stackImages.setSBackPhoto(new File(backStackTv.getText().toString()));
                    stackImages.setSRightPhoto(new File(rightStackTv.getText().toString()));
                    stackImages.setSTopPhoto(new File(topStackTv.getText().toString()));
                    // Further row photos are optional: a label is taken only when its text
                    // contains .jpg, which no prompt does, so rows not photographed stay null and
                    // are skipped at upload.
                    if (firstrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFirstRowFrontPhoto(new File(firstrowsfrontcamTv.getText().toString()));
                    }

                    if (firstrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFirstRowtopPhoto(new File(firstrowstopcamTv.getText().toString()));
                    }

                    if (secondrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSecondRowFrontPhoto(new File(secondrowsfrontcamTv.getText().toString()));
                    }

                    if (secondrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSecondRowTopPhoto(new File(secondrowstopcamTv.getText().toString()));
                    }

                    if (thirdrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsThirdRowFrontPhoto(new File(thirdrowsfrontcamTv.getText().toString()));
                    }

                    if (thirdrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsThirdRowTopPhoto(new File(thirdrowstopcamTv.getText().toString()));
                    }

                    if (fourthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFourtRowFrontPhoto(new File(fourthrowsfrontcamTv.getText().toString()));
                    }

                    if (fourthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFourtRowTopPhoto(new File(fourthrowstopcamTv.getText().toString()));
                    }

                    if (fifthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFifthRowFrontPhoto(new File(fifthrowsfrontcamTv.getText().toString()));
                    }

                    if (fifthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFifthRowTopPhoto(new File(fifthrowstopcamTv.getText().toString()));
                    }

                    if (sixthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSixthRowFrontPhoto(new File(sixthrowsfrontcamTv.getText().toString()));
                    }

                    if (sixthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSixthRowTopPhoto(new File(sixthrowstopcamTv.getText().toString()));
                    }

                    // Appending is all that happens here; the photos are sent only after the final
                    // submit is agreed.
                    stackImagesArrayList.add(stackImages);
                    presenter.updatestackImageData(stackImagesArrayList);


                    // The prompts are restored exactly as the equality checks above expect them,
                    // and none of them contains .jpg, so the next stack starts with no photos.
                    frontStackTv.setText("Front Side Stack Photo");
                    leftStackTv.setText("Left Side Stack Photo");
                    backStackTv.setText("Back Side Stack Photo");
                    rightStackTv.setText("Right Side Stack Photo");
                    topStackTv.setText("Top Side Stack Photo");
                    firstrowsfrontcamTv.setText("1-5 rows Stack Photo-Front");
                    firstrowstopcamTv.setText("1-5 rows Stack Photo-Top");
                    secondrowsfrontcamTv.setText("6-10 rows Stack Photo-Front");
                    secondrowstopcamTv.setText("6-10 rows Stack Photo-Front-Top");
                    thirdrowsfrontcamTv.setText("11-15 rows Stack Photo-Front");
                    thirdrowstopcamTv.setText("11-15 rows Stack Photo-Top");
                    fourthrowsfrontcamTv.setText("16-20 rows Stack Photo-Front");
                    fourthrowstopcamTv.setText("16-20 rows Stack Photo-Top");
                    fifthrowsfrontcamTv.setText("21-25 rows Stack Photo-Front");
                    fifthrowstopcamTv.setText("21-25 rows Stack Photo-Top");
                    sixthrowsfrontcamTv.setText("25 above rows Stack Photo-Front");
                    sixthrowstopcamTv.setText("25 above rows Stack Photo-Top");


                }

            } else {
                // Stack sampling: only the five sides are required, and any row photos taken are
                // still attached by the .jpg tests below.
                if (frontStackTv.getText().equals("Front Side Stack Photo")) {
                    presenter.ShowMessage("Enter Front Side Stack Photo");
                } else if (leftStackTv.getText().equals("Left Side Stack Photo")) {
                    presenter.ShowMessage("Enter Left Side Stack Photo");
                } else if (backStackTv.getText().equals("Back Side Stack Photo")) {
                    presenter.ShowMessage("Enter Back Side Stack Photo");
                } else if (rightStackTv.getText().equals("Right Side Stack Photo")) {
                    presenter.ShowMessage("Enter Right Side Stack Photo");
                } else if (topStackTv.getText().equals("Top Side Stack Photo")) {
                    presenter.ShowMessage("Enter Top Side Stack Photo");
                } else {

                    StackImages stackImages = new StackImages();
                    stackImages.setCaseId(caseid);
                    stackImages.setSstackId(stacidstr);
                    stackImages.setSstackNo(stacknostr);
                    stackImages.setSFrontPhoto(new File(frontStackTv.getText().toString()));
                    stackImages.setSLeftPhoto(new File(leftStackTv.getText().toString()));
                    stackImages.setSBackPhoto(new File(backStackTv.getText().toString()));
                    stackImages.setSRightPhoto(new File(rightStackTv.getText().toString()));
                    stackImages.setSTopPhoto(new File(topStackTv.getText().toString()));
                    if (firstrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFirstRowFrontPhoto(new File(firstrowsfrontcamTv.getText().toString()));
                    }

                    if (firstrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFirstRowtopPhoto(new File(firstrowstopcamTv.getText().toString()));
                    }

                    if (secondrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSecondRowFrontPhoto(new File(secondrowsfrontcamTv.getText().toString()));
                    }

                    if (secondrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSecondRowTopPhoto(new File(secondrowstopcamTv.getText().toString()));
                    }

                    if (thirdrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsThirdRowFrontPhoto(new File(thirdrowsfrontcamTv.getText().toString()));
                    }

                    if (thirdrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsThirdRowTopPhoto(new File(thirdrowstopcamTv.getText().toString()));
                    }

                    if (fourthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFourtRowFrontPhoto(new File(fourthrowsfrontcamTv.getText().toString()));
                    }

                    if (fourthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFourtRowTopPhoto(new File(fourthrowstopcamTv.getText().toString()));
                    }

                    if (fifthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFifthRowFrontPhoto(new File(fifthrowsfrontcamTv.getText().toString()));
                    }

                    if (fifthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsFifthRowTopPhoto(new File(fifthrowstopcamTv.getText().toString()));
                    }

                    if (sixthrowsfrontcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSixthRowFrontPhoto(new File(sixthrowsfrontcamTv.getText().toString()));
                    }

                    if (sixthrowstopcamTv.getText().toString().contains(".jpg")){
                        stackImages.setsSixthRowTopPhoto(new File(sixthrowstopcamTv.getText().toString()));
                    }

                    stackImagesArrayList.add(stackImages);
                    presenter.updatestackImageData(stackImagesArrayList);


                    frontStackTv.setText("Front Side Stack Photo");
                    leftStackTv.setText("Left Side Stack Photo");
                    backStackTv.setText("Back Side Stack Photo");
                    rightStackTv.setText("Right Side Stack Photo");
                    topStackTv.setText("Top Side Stack Photo");
                    firstrowsfrontcamTv.setText("1-5 rows Stack Photo-Front");
                    firstrowstopcamTv.setText("1-5 rows Stack Photo-Top");
                    secondrowsfrontcamTv.setText("6-10 rows Stack Photo-Front");
                    secondrowstopcamTv.setText("6-10 rows Stack Photo-Front-Top");
                    thirdrowsfrontcamTv.setText("11-15 rows Stack Photo-Front");
                    thirdrowstopcamTv.setText("11-15 rows Stack Photo-Top");
                    fourthrowsfrontcamTv.setText("16-20 rows Stack Photo-Front");
                    fourthrowstopcamTv.setText("16-20 rows Stack Photo-Top");
                    fifthrowsfrontcamTv.setText("21-25 rows Stack Photo-Front");
                    fifthrowstopcamTv.setText("21-25 rows Stack Photo-Top");
                    sixthrowsfrontcamTv.setText("25 above rows Stack Photo-Front");
                    sixthrowstopcamTv.setText("25 above rows Stack Photo-Top");


                }
            }
        } else {
            presenter.showSnackbar("Please Select Stack");
        }

    }


    @Override
    public void cameraIntent() {

        try {
            // The prefix is the upper-cased first letter of forwhome at call time; for example, if
            // forwhome holds frontstack the file name starts with F.
            File file = createImageFile(String.valueOf(forwhome.charAt(0)).toUpperCase());
            Uri photoURI = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMCALL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ShowMessage(String msg) {
        presenter.showSnackbar(msg);
    }

    /**
     * onActivityResult's fallback uses this through the presenter: the bitmap is inserted into the
     * MediaStore images and the resulting content URI is returned, so getRealPathFromURI can map
     * it back to a file path.
     */
    @Override
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the query returns, which holds the file path for
     * MediaStore images.
     */
    @Override
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String realPath = cursor.getString(idx);
        cursor.close();
        return realPath;
    }


    /**
     * Writes the freshly compressed path into the label named by forwhome. The keys must match
     * those set in onClickImplementation exactly; any other value, such as the initial nothing,
     * changes no label.
     */
    @Override
    public void dothework() {

        if (forwhome.equals("comodity")) {
            comoditycamTv.setText(path);
        } else if (forwhome.equals("frontstack")) {
            frontStackTv.setText(path);

        } else if (forwhome.equals("leftstack")) {
            leftStackTv.setText(path);

        } else if (forwhome.equals("backstack")) {
            backStackTv.setText(path);

        } else if (forwhome.equals("rightstack")) {
            rightStackTv.setText(path);

        } else if (forwhome.equals("topstack")) {
            topStackTv.setText(path);

        } else if (forwhome.equals("firststackfront")) {
            firstrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("firststacktop")) {
            firstrowstopcamTv.setText(path);

        } else if (forwhome.equals("secondstackfront")) {
            secondrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("secondstacktop")) {
            secondrowstopcamTv.setText(path);

        } else if (forwhome.equals("thirdstackfront")) {
            thirdrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("thirdstacktop")) {
            thirdrowstopcamTv.setText(path);

        } else if (forwhome.equals("fourthstackfront")) {
            fourthrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("fourthstacktop")) {
            fourthrowstopcamTv.setText(path);

        } else if (forwhome.equals("fifthstackfront")) {
            fifthrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("fifthstacktop")) {
            fifthrowstopcamTv.setText(path);

        } else if (forwhome.equals("sixthstackfront")) {
            sixthrowsfrontcamTv.setText(path);

        } else if (forwhome.equals("sixthstacktop")) {
            sixthrowstopcamTv.setText(path);

        } else if (forwhome.equals("labcam")) {
            samplercamTv.setText(path);

        }
    }

    /**
     * Switches between stack and online sampling. The layouts are swapped only when the current
     * visibility calls for it, the radios are set to match, and typestr changes, which AddStack
     * and Submit read.
     */
    @Override
    public void stacktype(String type) {
        if (type.equals("stack")) {
            if (stacllayout.getVisibility() == View.GONE) {
                stacllayout.setVisibility(View.VISIBLE);
                onlinelayot.setVisibility(View.GONE);
            }
            typestr = "Stack Sampling";
            tsackradio.setChecked(true);
            onlineradio.setChecked(false);
            lllayers.setVisibility(View.GONE);
        } else {
            if (stacllayout.getVisibility() == View.VISIBLE) {
                stacllayout.setVisibility(View.GONE);
                onlinelayot.setVisibility(View.VISIBLE);
            }
            typestr = "Online Sampling";
            lllayers.setVisibility(View.VISIBLE);
            tsackradio.setChecked(false);
            onlineradio.setChecked(true);
        }
    }

    /**
     * Any value other than peripheralradio selects deep digging.
     */
    @Override
    public void selection(String radiodata) {
        if (radiodata.equals("peripheralradio")) {
            peripheralradio.setChecked(true);
            deepradio.setChecked(false);
            typestr2 = "Peripheral";
        } else {
            peripheralradio.setChecked(false);
            deepradio.setChecked(true);
            typestr2 = "Deepdeeging";
        }
    }

    /**
     * Any value other than runningradio selects random sampling.
     */
    @Override
    public void selection1(String radiodata) {
        if (radiodata.equals("runningradio")) {
            runningradio.setChecked(true);
            randomradio.setChecked(false);
            typestr2 = "Running";
        } else {
            runningradio.setChecked(false);
            randomradio.setChecked(true);
            typestr2 = "Random";
        }
    }

    /**
     * Validates the sample form and the task codes, then appends one sample record built from the
     * form, the task extras and fixed defaults. The form fields are left as they are, so several
     * samples can share values.
     */
    @Override
    public void Submit() {

        // Checks run in order and stop at the first failure. The client, warehouse and commodity
        // codes come from intent extras and must be present, since equalsIgnoreCase on a null code
        // throws.
        if (stackImagesArrayList.size() == 0){
            presenter.showSnackbar("Add Atleast One Stack");
        }else if (samplingbagTv.getText().toString().equals("")){
            presenter.showSnackbar("Enter No.of Bags Selected For Samplin");
        }
        else if (lotnoTv.getText().toString().equals("")){
            presenter.showSnackbar("Enter Lot No.");
        }
        else if (sealnoTv.getText().toString().equals("")){
            presenter.showSnackbar("Enter Seal No.");
        }
        else if (samplqtTv.getText().toString().equals("")){
            presenter.showSnackbar("Enter Sample Quantity.");
        }
        else if (unitofmTV.getText().toString().equals("")){
            presenter.showSnackbar("Enter Unit Of Measurement.");
        }
        else if (samplingfor.equals("")){
            presenter.showSnackbar("Select Sample Distribution.");
        }
        else if (sealtypefor.equals("")){
            presenter.showSnackbar("Select Seal Type.");
        }
        else if (bagestatefor.equals("")){
            presenter.showSnackbar("Select Bag State.");
        }
        else if (icsstatefor.equals("")){
            presenter.showSnackbar("Select Identical Control Sample.");
        }
        else if (samplercamTv.getText().toString().equals("Sample Photo")){
            presenter.showSnackbar("Enter Sample Photo.");
        }else if(clientcode.equalsIgnoreCase("")){
            presenter.showSnackbar("Client Code is missing");
        }else if(warehousecode.equalsIgnoreCase("")) {
            presenter.showSnackbar("WareHouse Code is missing");
        }else if(commoditycode.equalsIgnoreCase("")) {
            presenter.showSnackbar("Commodity Code is missing");
        }

        else {

            // The same timestamp, formatted MM/dd/yyyy HH:mm, fills every date field of this
            // sample.
            Date currentTime = Calendar.getInstance().getTime();

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            String date = sdf.format(currentTime);

            SessionManager sessionManager = new SessionManager(this);
            String samplingbag = samplingbagTv.getText().toString();
            String lotno = lotnoTv.getText().toString();
            String sealnNo = sealnoTv.getText().toString();
            String samplqt = samplqtTv.getText().toString();
            String unitofm = unitofmTV.getText().toString();
            String file = samplercamTv.getText().toString();

            saveSamplerDetails = new uploadSaveSamplerDetails();
            // Integer.parseInt and Double.parseDouble here and below throw NumberFormatException
            // on text that is not a number; the checks above only rule out empty text.
            saveSamplerDetails.setCaseid(Integer.parseInt(caseid));
            saveSamplerDetails.setInquiryid(inquiryid);
            saveSamplerDetails.setBankname(bankname);
            saveSamplerDetails.setBranch(branch);
            saveSamplerDetails.setClientcode(clientcode);
            saveSamplerDetails.setClientname(clientname);
            saveSamplerDetails.setnNoOfBags(Integer.parseInt(samplingbag));
            saveSamplerDetails.setsLotNo(lotno);
            saveSamplerDetails.setsSealno(sealnNo);
            saveSamplerDetails.setSamplqt(Double.parseDouble(samplqt));
            saveSamplerDetails.setUnitofm(Double.parseDouble(unitofm));
            saveSamplerDetails.setWarehousename(warehousename);
            saveSamplerDetails.setWarehousecode(warehousecode);
            saveSamplerDetails.setsStackNo(stacknostr);
            saveSamplerDetails.setsSamplingAssignType(samplingfor);
            saveSamplerDetails.setStackNOnlineSampling(typestr2);
            saveSamplerDetails.setStackNOnlineWise(typestr);
            if (labselected != null) {
                saveSamplerDetails.setnLabId(labselected.getNLabId());
                saveSamplerDetails.setsLABPlace(labselected.getSLabName());
            }
            // Fields the form does not collect get 0 or the literal text null.
            saveSamplerDetails.setnGroupId(0);
            saveSamplerDetails.setsCollectedBy((String) sessionManager.getUserDetails().get("ldapid"));
            saveSamplerDetails.setsSampleRefNo("null");
            saveSamplerDetails.setsPackingDetails("null");
            saveSamplerDetails.setnLastUpdatedUserId((String) sessionManager.getUserDetails().get("ldapid"));
            saveSamplerDetails.setdLastUpdatedDate(date);
            saveSamplerDetails.setdSamplingDate(date);
            saveSamplerDetails.setnBagWeight(0.0);
            saveSamplerDetails.setsPurposeOfStorage("null");
            saveSamplerDetails.setnCaseType(0);
            saveSamplerDetails.setnSampleVolumeId(0);
            saveSamplerDetails.setdCreatedDate(date);
            saveSamplerDetails.setdSamplingDispDate(date);
            saveSamplerDetails.setsQATag("null");
            saveSamplerDetails.setsStackingCondition("null");
            saveSamplerDetails.setdSampleRetainedDate(date);
            saveSamplerDetails.setsCADNo("null");
            saveSamplerDetails.setnQCType(0);
            saveSamplerDetails.setnRevalidationCounter(0);
            saveSamplerDetails.setnMasterGroupId(0);
            saveSamplerDetails.setdSampleReceiptatLab(date);
            saveSamplerDetails.setsSampleDrawnby("null");
            saveSamplerDetails.setIsSealedSate("null");
            saveSamplerDetails.setsSampleBagState("null");
            saveSamplerDetails.setIsIdenticalControlReceived("null");
            saveSamplerDetails.setsSamplingPlace("null");
            // setsSamplingType and setsCADNo get the null text here and are set again below to the
            // task's sampling type and CAD number; the later call wins.
            saveSamplerDetails.setsSamplingType("null");
            saveSamplerDetails.setScommodityType("null");
            saveSamplerDetails.setISdiggingdone("null");
            saveSamplerDetails.setSamplingqtin(samplingqtin);
            saveSamplerDetails.setSealtypefor(sealtypefor);
            saveSamplerDetails.setBagestatefor(bagestatefor);
            saveSamplerDetails.setIcsstatefor(icsstatefor);
            saveSamplerDetails.setCommodity(commodityname);
            saveSamplerDetails.setCommodityCode(commoditycode);
            saveSamplerDetails.setCaseType(casetype);
            saveSamplerDetails.setBusinessType(businesstype);
            saveSamplerDetails.setsSamplingType(samplingtype);
            saveSamplerDetails.setsCADNo(cadno);
            // The object is added before its picture is set; the list holds the same reference, so
            // the picture is in place when the sample is uploaded.
            saveSamplerDetailsList.add(saveSamplerDetails);
            saveSamplerDetails.setsSamplerpic(new File(file));

            // The presenter receives the whole list to show again.
            presenter.updateSamplerlistData(saveSamplerDetailsList);

            // The JSON is built only for the log.
            Gson gson = new Gson();
            String json = gson.toJson(saveSamplerDetails);
            Log.e("json", json);
        }
    }

    /**
     * Checks before any upload: at least one sample and a commodity photo, and for Fresh sampling
     * a saved signature. Stacks are not checked here, because Submit already refuses to add a
     * sample without one.
     */
    @Override
    public void finalSubmit() {

        if (saveSamplerDetailsList.size() == 0) {
            presenter.showSnackbar("Add Atleast One Sample");
        } else if (comoditycamTv.getText().toString().equals("Capture Commodity Photo")) {
            presenter.showSnackbar("Capture Commodity Image");
        }else if (samplingtype.equalsIgnoreCase("Fresh")) {
            if(isSignatured) {
                submitDld1();
            }else{
                presenter.showSnackbar("Enter Signature Photo.");
            }
        }else{
            submitDld1();
        }
    }

    /**
     * Shows the self-declaration and, on Agree, issues every upload of the batch at once: the
     * commodity photo, then per sample its details and its photo, then each stack's side and row
     * photos, then the signature when a path is set. Each issue adds to maincount. Example: two
     * samples, one online stack with five sides and two row photos, and a signature give 1 + 4 + 5
     * + 2 + 1 = 13.
     */
    private void submitDld1() {
        new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText("SELF DECLARATION")
                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                .setConfirmText("Agree")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {

                        kAlertDialog.dismissWithAnimation();

                        // A new random value for each agreement, so a resubmission sends a
                        // different batch value.
                        random = strrandom();
                        // count restarts so that completions are measured against this batch's
                        // maincount; the commodity upload accounts for the starting 1.
                        count = 0;
                        maincount=1;

                        // The commodity path is read back from its label.
                        comodityFile = new File(comoditycamTv.getText().toString());
                        presenter.uplodCommodityImageResultsFromNetwork(userid, refcode, caseid, inquiryid, stacknostr, "0", random, whirId, comodityFile);
                        Log.e("commodityimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stacknostr + " layerno 0 random" + random + " whirid " + whirId + " commodity file " + comodityFile.toString()));

                        for (int i = 0; i < saveSamplerDetailsList.size(); i++) {
                            // Two uploads per sample: its details and its photo.
                            maincount+=2;

                            presenter.uploadSaveDetailsData(saveSamplerDetailsList.get(i), whirId, random);
                            Log.e("SaveDetails>>",

                                    " nGroupId " + saveSamplerDetailsList.get(i).getnGroupId() +
                                            " sLotNo " + saveSamplerDetailsList.get(i).getsLotNo() +
                                            " nNoOfSampleBags " + saveSamplerDetailsList.get(i).getnNoOfSampleBags() +
                                            " sCollectedBy " + saveSamplerDetailsList.get(i).getsCollectedBy() +
                                            " nLabId " + saveSamplerDetailsList.get(i).getnLabId() +
                                            " sSampleRefNo " + saveSamplerDetailsList.get(i).getsSampleRefNo() +
                                            " sPackingDetails " + saveSamplerDetailsList.get(i).getsPackingDetails() +
                                            " nLastUpdatedUserId " + saveSamplerDetailsList.get(i).getnLastUpdatedUserId() +
                                            " dLastUpdatedDate " + saveSamplerDetailsList.get(i).getdLastUpdatedDate() +
                                            " dSamplingDate " + saveSamplerDetailsList.get(i).getdSamplingDate() +
                                            " sClientCode " + saveSamplerDetailsList.get(i).getClientcode() +
                                            " nBagWeight " + saveSamplerDetailsList.get(i).getnBagWeight() +
                                            " nNoOfBags " + saveSamplerDetailsList.get(i).getnNoOfBags() +
                                            " sPurposeOfStorage " + saveSamplerDetailsList.get(i).getsPurposeOfStorage() +
                                            " nCaseType " + saveSamplerDetailsList.get(i).getCaseType() +
                                            " nSampleVolumeId " + saveSamplerDetailsList.get(i).getnSampleVolumeId() +
                                            " nCreatedUserId " + saveSamplerDetailsList.get(i).getnCreatedUserId() +
                                            " dCreatedDate " + saveSamplerDetailsList.get(i).getdCreatedDate() +
                                            " dSamplingDispDate " + saveSamplerDetailsList.get(i).getdSamplingDispDate() +
                                            " sQATag " + saveSamplerDetailsList.get(i).getsQATag() +
                                            " sStackNo " + saveSamplerDetailsList.get(i).getsStackNo() +
                                            " sStackingCondition " + saveSamplerDetailsList.get(i).getsStackingCondition() +
                                            " dSampleRetainedDate " + saveSamplerDetailsList.get(i).getdSampleRetainedDate() +
                                            " sCADNo " + saveSamplerDetailsList.get(i).getsCADNo() +
                                            " nQCType " + saveSamplerDetailsList.get(i).getnQCType() +
                                            " nRevalidationCounter " + saveSamplerDetailsList.get(i).getnRevalidationCounter() +
                                            " nMasterGroupId " + saveSamplerDetailsList.get(i).getnMasterGroupId() +
                                            " sLABPlace " + saveSamplerDetailsList.get(i).getsLABPlace() +
                                            " dSampleReceiptatLab " + saveSamplerDetailsList.get(i).getdSampleReceiptatLab() +
                                            " dSamplingDispDate " + saveSamplerDetailsList.get(i).getdSamplingDispDate() +
                                            " sSampleDrawnby " + saveSamplerDetailsList.get(i).getsSampleDrawnby() +
                                            " sSealno " + saveSamplerDetailsList.get(i).getsSealno() +
                                            " IsSealedSate " + saveSamplerDetailsList.get(i).getIsSealedSate() +
                                            " sSampleBagState " + saveSamplerDetailsList.get(i).getsSampleBagState() +
                                            " IsIdenticalControlReceived " + saveSamplerDetailsList.get(i).getIsIdenticalControlReceived() +
                                            " sSamplingPlace " + saveSamplerDetailsList.get(i).getsSamplingPlace() +
                                            " sSamplingType " + saveSamplerDetailsList.get(i).getsSamplingType() +
                                            " scommodityType " + saveSamplerDetailsList.get(i).getScommodityType() +
                                            " ISdiggingdone " + saveSamplerDetailsList.get(i).getISdiggingdone() +
                                            " caseid " + saveSamplerDetailsList.get(i).getCaseid() +
                                            " inquiryid " + saveSamplerDetailsList.get(i).getInquiryid() +
                                            " bankname " + saveSamplerDetailsList.get(i).getBankname() +
                                            " branch " + saveSamplerDetailsList.get(i).getBranch() +
                                            " clientname " + saveSamplerDetailsList.get(i).getClientname() +
                                            " clientcode " + saveSamplerDetailsList.get(i).getClientcode() +
                                            " samplqt " + saveSamplerDetailsList.get(i).getSamplqt() +
                                            " unitofm " + saveSamplerDetailsList.get(i).getUnitofm() +
                                            " StackNOnlineSampling " + saveSamplerDetailsList.get(i).getStackNOnlineSampling() +
                                            " stackNOnlineWise " + saveSamplerDetailsList.get(i).getStackNOnlineWise() +
                                            " warehousename " + saveSamplerDetailsList.get(i).getWarehousename() +
                                            " warehousecode " + saveSamplerDetailsList.get(i).getWarehousecode() +
                                            " sSamplingAssignType " + saveSamplerDetailsList.get(i).getsSamplingAssignType() +
                                            " sSamplerpic " + saveSamplerDetailsList.get(i).getsSamplerpic() +
                                            " samplingqtin " + saveSamplerDetailsList.get(i).getSamplingqtin() +
                                            " sealtypefor " + saveSamplerDetailsList.get(i).getSealtypefor() +
                                            " bagestatefor " + saveSamplerDetailsList.get(i).getBagestatefor() +
                                            " icsstatefor " + saveSamplerDetailsList.get(i).getIcsstatefor() +
                                            " Commodity " + saveSamplerDetailsList.get(i).getCommodity() +
                                            " CommodityCode " + saveSamplerDetailsList.get(i).getCommodityCode() +
                                            " CaseType " + saveSamplerDetailsList.get(i).getCaseType() +
                                            " BusinessType " + saveSamplerDetailsList.get(i).getBusinessType() +
                                            " whirId " + whirId +
                                            " randome " + random

                            );



                            // Sample photos are sent with the currently selected stack number and
                            // layer 0.
                            presenter.uplodSamplesImageResultsFromNetwork(userid, refcode, caseid, inquiryid, stacknostr, "0", random, whirId, saveSamplerDetailsList.get(i).getsSamplerpic());
                            Log.e("sampleimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stacknostr + " layerno 0 random" + random + " whirid " + whirId + " sampler file " + saveSamplerDetailsList.get(i).getsSamplerpic().toString()));
                        }

                        // Each side photo goes as a multipart part named front_pic, right_pic,
                        // left_pic, back_pic or top_pic through uploadstackImagesdetails with
                        // layer 0. AddStack always sets all five, so each stack adds five to
                        // maincount.
                        for (int i = 0; i < stackImagesArrayList.size(); i++) {

                            if (stackImagesArrayList.get(i).getSFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getSFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("front_pic", stackImagesArrayList.get(i).getSFrontPhoto().getName(), fback);
                                presenter.uploadstackImagesdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "0", random, whirId, frfront);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " front photo " + stackImagesArrayList.get(i).getSFrontPhoto()));
                                maincount++;
                            }
                            if (stackImagesArrayList.get(i).getSRightPhoto() != null) {


                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getSRightPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("right_pic", stackImagesArrayList.get(i).getSRightPhoto().getName(), fback);
                                presenter.uploadstackImagesdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "0", random, whirId, frfront);

                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " right photo " + stackImagesArrayList.get(i).getSRightPhoto()));
                                maincount++;
                            }
                            if (stackImagesArrayList.get(i).getSLeftPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getSLeftPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("left_pic", stackImagesArrayList.get(i).getSLeftPhoto().getName(), fback);
                                presenter.uploadstackImagesdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "0", random, whirId, frfront);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " left photo " + stackImagesArrayList.get(i).getSLeftPhoto()));
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getSBackPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getSBackPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("back_pic", stackImagesArrayList.get(i).getSBackPhoto().getName(), fback);
                                presenter.uploadstackImagesdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "0", random, whirId, frfront);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " left photo " + stackImagesArrayList.get(i).getSBackPhoto()));
                                maincount++;
                            }
                            if (stackImagesArrayList.get(i).getSTopPhoto() != null) {


                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getSTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("top_pic", stackImagesArrayList.get(i).getSTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " back photo " + stackImagesArrayList.get(i).getSTopPhoto()));
                                // Like the other side photos, the top photo upload is part of the
                                // completion count.
                                presenter.uploadstackImagesdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "0", random, whirId, frfront);
                                maincount++;
                            }


                            // Online Sampling Image for row1 to row 6

                            if (stackImagesArrayList.get(i).getsFirstRowFrontPhoto() != null) {

                                // Row photos go through uploadstackImagesLayerdetails and pass the
                                // part name, such as Front_1_5_pic, in the layer argument instead
                                // of 0. Only rows whose labels held a .jpg path are non-null here.
                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFirstRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_1_5_pic", stackImagesArrayList.get(i).getsFirstRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " firat row front photo " + stackImagesArrayList.get(i).getsFirstRowFrontPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_1_5_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsFirstRowtopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFirstRowtopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_1_5_pic", stackImagesArrayList.get(i).getsFirstRowtopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " firat row top photo " + stackImagesArrayList.get(i).getsFirstRowtopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_1_5_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsSecondRowFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsSecondRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_6_10_pic", stackImagesArrayList.get(i).getsSecondRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " second row front photo " + stackImagesArrayList.get(i).getsSecondRowFrontPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_6_10_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsSecondRowTopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsSecondRowTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_6_10_pic", stackImagesArrayList.get(i).getsSecondRowTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " second row Top photo " + stackImagesArrayList.get(i).getsSecondRowTopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_6_10_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsThirdRowFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsThirdRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_11_15_pic", stackImagesArrayList.get(i).getsThirdRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " third row front photo " + stackImagesArrayList.get(i).getsThirdRowFrontPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_11_15_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsThirdRowTopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsThirdRowTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_11_15_pic", stackImagesArrayList.get(i).getsThirdRowTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " third row top photo " + stackImagesArrayList.get(i).getsThirdRowTopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_11_15_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsFourtRowFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFourtRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_16_20_pic", stackImagesArrayList.get(i).getsFourtRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " fouth row front photo " + stackImagesArrayList.get(i).getsFourtRowFrontPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_16_20_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsFourtRowTopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFourtRowTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_16_20_pic", stackImagesArrayList.get(i).getsFourtRowTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " fouth row top photo " + stackImagesArrayList.get(i).getsFirstRowtopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_16_20_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsFifthRowFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFifthRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_21_25_pic", stackImagesArrayList.get(i).getsFifthRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " fifth row front photo " + stackImagesArrayList.get(i).getsFifthRowFrontPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_21_25_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsFifthRowTopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsFifthRowTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_21_25_pic", stackImagesArrayList.get(i).getsFifthRowTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " fifth row top photo " + stackImagesArrayList.get(i).getsFifthRowTopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_21_25_pic", random, whirId, frfront);
                                maincount++;
                            }

                            if (stackImagesArrayList.get(i).getsSixthRowFrontPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsSixthRowFrontPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Front_25_Above_pic", stackImagesArrayList.get(i).getsSixthRowFrontPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " sixth row front photo " + stackImagesArrayList.get(i).getsSixthRowFrontPhoto()));
                                // Like the other row photos, these uploads are counted toward
                                // completion.
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Front_25_Above_pic", random, whirId, frfront);
                                maincount++;

                            }

                            if (stackImagesArrayList.get(i).getsSixthRowTopPhoto() != null) {

                                RequestBody fback = RequestBody.create(MediaType.parse("image/*"), stackImagesArrayList.get(i).getsSixthRowTopPhoto());
                                MultipartBody.Part frfront = MultipartBody.Part.createFormData("Top_25_Above_pic", stackImagesArrayList.get(i).getsSixthRowTopPhoto().getName(), fback);
                                Log.e("Stackimg>>", (" userid " + userid + " refcode " + refcode + " caseid " + caseid + " inquiryid " + inquiryid + " stackno " + stackImagesArrayList.get(i).getSstackNo() + "stack id" + stackImagesArrayList.get(i).getSstackId() + " layerno 0 random" + random + " whirid " + whirId + " sixth row top photo " + stackImagesArrayList.get(i).getsSixthRowTopPhoto()));
                                presenter.uploadstackImagesLayerdetails(userid, refcode, caseid, inquiryid, stackImagesArrayList.get(i).getSstackNo(), stackImagesArrayList.get(i).getSstackId(), "Top_25_Above_pic", random, whirId, frfront);
                                maincount++;
                            }

                        }
                        // When the label's text is not Signature it is taken as a file path and
                        // counted as one more upload.
                        if (!signcamTv.getText().equals("Signature")) {
                            signatureFile = new File(signcamTv.getText().toString());
                            presenter.uplodSignatureImageResultsFromNetwork(userid, refcode, caseid, inquiryid, stacknostr, "0", random, whirId, signatureFile);

                            maincount++;
                        }
                    }
                })
                .show();
    }

    /**
     * Success alert whose confirm button closes this screen.
     */
    @Override
    public void showSnackbarDone() {
        new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText("Alert")
                .setContentText("Data submitted successfully")
                .setConfirmText("Yes,Got it!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismissWithAnimation();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Shows a server message and closes the screen when confirmed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void uploadSaveDetailsDataMessage(String msg) {
        new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText("Alert")
                .setContentText(msg)
                .setConfirmText("Yes,Got it!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismissWithAnimation();
                        finish();

                    }
                })
                .show();
    }

    @Override
    public void uploadSignatureMessage(SaveSignatureImagesResponse saveSignatureImagesResponse) {
        presenter.showSnackbar(saveSignatureImagesResponse.getMsg());
    }

    /**
     * Two camera flows share this callback. For CAMCALL, the full-size file at
     * actualPictureImagePath is compressed and its path stored; if that file is missing, the
     * thumbnail in the result extras is saved through the MediaStore and that path compressed
     * instead. dothework then fills the label. CAMERA_REQUEST is the no-work selfie, which
     * replaces photoFile with its compressed copy and is shown in imageView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMCALL && resultCode == Activity.RESULT_OK) {
            File file = new File(actualPictureImagePath);
            // The camera writes to the EXTRA_OUTPUT file, so an existing file is the normal case.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                String path = file.getAbsolutePath();
                this.path = compressImage(path);
            } else if (resultCode == Activity.RESULT_OK) {
                // Fallback reads the small bitmap that a camera app may return in the data extra.
                bitmap = (Bitmap) data.getExtras().get("data");
                Uri uri = presenter.getImageUri(getApplicationContext(), bitmap);
                File file1 = new File(presenter.getRealPathFromURI(uri));
                path = file1.getAbsolutePath();
                path = compressImage(path);
            }

            // Runs after either branch, once path holds the compressed result.
            presenter.dothework();
        }
        try {

            // Wrapped in try, so a failure in the selfie branch is only logged.
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                if (photoFile.exists()) {
                    String path = photoFile.getAbsolutePath();
                    path = compressImage(path);
                    // photoFile now points at the compressed copy, which is what the submit check
                    // measures and PostImage uploads.
                    photoFile = new File(path);
                    myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    imageView.setImageBitmap(myBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Scales the image to fit within 640 by 480 at JPEG quality 75 using Compressor, which writes
     * the result to a new file. Example: a 4000 by 3000 photo comes out at 640 by 480, keeping its
     * 4:3 shape.
     */
    public String compressImage(String actualPath) {
        File actualImage = new File(actualPath);
        File compressedImage = null;
        try {
            compressedImage = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)

                    .compressToFile(actualImage);

            Log.e("done", "done");

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }

        // falls back to the original path when compression failed
        return compressedImage != null ? compressedImage.getAbsolutePath() : actualPath;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the click and check subscriptions and asks the presenter to drop its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        presenter.rxUnsubscribe();
    }

    /**
     * A new adapter is built on each update over the list passed in, which for AddStack and
     * onstackDelete is stackImagesArrayList itself.
     */
    @Override
    public void updatestackImageData(List<StackImages> stackImages) {
        stackImagesListAdapter = new StackImagesListAdapter(this, stackImages, this);
        stackrv.setAdapter(stackImagesListAdapter);
        stackImagesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatesampleData(List<uploadSaveSamplerDetails> uploadSaveSamplerDetails) {
        saveSamplerListAdapter = new SaveSamplerListAdapter(this, uploadSaveSamplerDetails, this);
        samplerv.setAdapter(saveSamplerListAdapter);
        saveSamplerListAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both stack lists with the placeholder at index 0 and the stacks after it, keeping
     * ids and numbers at matching indexes. With no stacks the spinner adapter is not replaced.
     * Labs are requested at the end, after the stacks have been handled.
     */
    @Override
    public void updateStackData(List<GetStackOnWarehouseDetail> data) {
        stackIdslist.clear();
        stacknolist.clear();
        stackIdslist.add("Select Stack");
        stacknolist.add("Select Stack");
        if (data.size() > 0) {
            for (int i=0; i<data.size(); i++) {
                // Ids and numbers are stored as text by concatenating with an empty string.
                stackIdslist.add(data.get(i).getNStackId()+"");
                stacknolist.add(data.get(i).getNStackNo()+"");
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stacknolist);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stackselectorspin.setAdapter(dataAdapter);
        }

        presenter.getLabss();
    }

    /**
     * Clears the old list, then adopts the presenter's list as getLaboratoryDetailList. Lab names
     * follow Select lab, which keeps the position p to lab p - 1 rule that the spinner listeners
     * use.
     */
    @Override
    public void updateLabData(List<GetLaboratoryDetail> data) {
        getLaboratoryDetailList.clear();
        labnamelist.clear();
        labnamelist.add("Select lab");
        this.getLaboratoryDetailList = data;

        for (int a=0; a<this.getLaboratoryDetailList.size(); a++) {
            labnamelist.add(this.getLaboratoryDetailList.get(a).getSLabName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labnamelist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        labspinner.setAdapter(dataAdapter);
    }

    /**
     * Despite the name, shows a warning alert that stays until it is confirmed.
     */
    @Override
    public void showSnackbar(String msg) {
        new KAlertDialog(this, KAlertDialog.WARNING_TYPE)
                .setTitleText("Alert")
                .setContentText(msg)
                .setConfirmText("Yes,Got it!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Inline spinner for shorter presenter calls; the visibility checks make repeated show or
     * dismiss calls change nothing.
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

    /*counts finished uploads; once all are done, posts the attendance*/
    @Override
    public void dismissProgressfinal(String msg) {
        // Completion counter for the final upload. Each finished upload calls this once and
        // increments count; the attendance post runs on the call that brings count to maincount,
        // then count resets to 0. Example: one sample and one stack with five side photos gives
        // maincount 1 + 2 + 5 = 8, so the eighth callback triggers the post.
        count++;
        if(count==maincount) {
            count = 0;

            // The upload dialog closes before the attendance posts show their own progressDialog.
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            // The In record takes its details from MyTaskActivity.attendanceDetails1, which has to
            // be set by the time the last upload completes.
            AttendanceData(MyTaskActivity.attendanceDetails1,"In");
        }
        // A toast for every completed upload, the last one included.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * msg is not shown; the dialog always reads Uploading Data.
     */
    @Override
    public void showProgressfinal(String msg) {
        dialog.setMessage("Uploading Data");
        dialog.show();
    }


    /**
     * Empty; camera permission for the selfie is requested when needed in noWorkInWarehouse.
     */
    @Override
    public void permission() {
    }

    /**
     * Repeats the selfie tap once the camera permission requested with MY_CAMERA_PERMISSION_CODE
     * is granted, so the user need not tap again. imageView is null until the no-work dialog has
     * been built, hence the check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE && imageView != null
                && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            imageView.performClick();
        }
    }

    @Override
    public String getWarhouseName() {
        return warehousename;
    }

    @Override
    public String getWarhouseSode() {
        return warehousecode;
    }

    /**
     * Copies the task's intent extras into fields and header views, sets up the form for Fresh or
     * other sampling, creates every list and spinner adapter, and lays out both RecyclerViews. The
     * spinner listeners, AddStack, Submit and the update methods use the lists made here, so this
     * has to run before any of them.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void getIntentData() {
        warehousename = getIntent().getStringExtra("warehousename");
        warehousecode = getIntent().getStringExtra("warehousecode");
        caseid = getIntent().getStringExtra("caseid");
        inquiryid = getIntent().getStringExtra("inquiryid");
        bankname = getIntent().getStringExtra("bankname");
        branch = getIntent().getStringExtra("branch");
        clientname = getIntent().getStringExtra("clientname");
        clientcode = getIntent().getStringExtra("clientcode");
        datestr = getIntent().getStringExtra("date");
        commodityname = getIntent().getStringExtra("commodityname");
        commoditycode = getIntent().getStringExtra("commoditycode");
        casetype = getIntent().getStringExtra("casetype");
        businesstype = getIntent().getStringExtra("businesstype");
        samplingtype = getIntent().getStringExtra("samplingtype");
        cadno = getIntent().getStringExtra("cadno");
        whirId = getIntent().getStringExtra("whirId");

        // Fresh sampling allows only online sampling, hides the CAD block and shows the customer
        // signature label. Any other type uses stack sampling with deep digging, shows the CAD
        // number and hides the signature. The samplingtype extra must be present, since
        // equalsIgnoreCase is called on it.
        if (samplingtype.equalsIgnoreCase("Fresh")) {
            cadLL.setVisibility(View.GONE);

            onlineradio.setChecked(true);
            tsackradio.setChecked(false);
            tsackradio.setVisibility(View.GONE);

            stacllayout.setVisibility(View.GONE);
            onlinelayot.setVisibility(View.VISIBLE);
            signcamTv.setText("Customer Signature");
        } else {
            cadLL.setVisibility(View.VISIBLE);
            cadnoTv.setText(cadno);

            onlineradio.setChecked(false);
            tsackradio.setChecked(true);
            onlineradio.setVisibility(View.GONE);

            onlinelayot.setVisibility(View.GONE);
            stacllayout.setVisibility(View.VISIBLE);

            deepradio.setChecked(true);
            peripheralradio.setChecked(false);

            peripheralradio.setVisibility(View.GONE);
            signcamTv.setVisibility(View.GONE);

        }

        SessionManager sessionManager = new SessionManager(this);

        //initialization
        warehouseTv.setText(warehousename);
        warehousecodeTv.setText(warehousecode);
        clientnameTv.setText(clientname);
        clientcodeTv.setText(clientcode);
        bankTv.setText(bankname);
        branchTv.setText(branch);
        commodityTv.setText(commodityname);
        commoditycodetv.setText(commoditycode);
        casetypeTv.setText(casetype);
        bdtype.setText(businesstype);

        // userid is the session's ldapid and goes into every upload.
        userid = (String) sessionManager.getUserDetails().get("ldapid");
        refcode = "";
        layerno = "";

        // Dates arrive as yyyy-MM-dd'T'HH:mm:ss and are shown in the device's default date style;
        // a parse failure is logged and leaves dateTv unchanged.
        if(datestr!=null && !datestr.equals("")){
            String cvDt = datestr;
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;
            try {
                date = parseFormat.parse(cvDt);
                DateFormat dateFormat = DateFormat.getDateInstance();
                String formatteignDate = dateFormat.format(date);
                dateTv.setText(formatteignDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Each list is created fresh here, so anything added before this call is discarded.
        stackImagesArrayList = new ArrayList<>();

        stackIdslist = new ArrayList<>();
        stacknolist = new ArrayList<>();
        labnamelist = new ArrayList<>();
        namesamplingforlist = new ArrayList<>();
        getLaboratoryDetailList = new ArrayList<>();
        saveSamplerDetailsList = new ArrayList<>();
        samplingQtlist = new ArrayList<>();
        sealtypeforlist = new ArrayList<>();
        bagestateforlist = new ArrayList<>();
        icsstateforlist = new ArrayList<>();


        //initializing arlist for spin

        namesamplingforlist.add("Select Sample Distribution");
        // Index 0 is the prompt; the Lab Submission and CS Submission texts must match the
        // comparison in the distribution listener exactly.
        namesamplingforlist.add("Lab Submission");
        namesamplingforlist.add("CS Submission");
        namesamplingforlist.add("Warehouse Submission");
        namesamplingforlist.add("Client Submission");

        // Both units are real choices, so no prompt is added.
        samplingQtlist.add("Gms");
        samplingQtlist.add("Ml");


        sealtypeforlist.add("Select Seal State");
        sealtypeforlist.add("Sealed");
        sealtypeforlist.add("Unsealed");
        sealtypeforlist.add("Not Applicable");


        bagestateforlist.add("Select Sample Bag State");
        bagestateforlist.add("Sample Bag Tied");
        bagestateforlist.add("Stapled");
        bagestateforlist.add("Not Applicable");

        icsstateforlist.add("Select Identical Control Sample");
        icsstateforlist.add("Identical Control Sample Received");
        icsstateforlist.add("Not Received");
        icsstateforlist.add("Not Applicable");


        //creating spin data
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, namesamplingforlist);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        samplingtypespinner.setAdapter(dataAdapter1);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sealtypeforlist);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sealtypespinner.setAdapter(dataAdapter2);

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bagestateforlist);
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sbagstatespinner.setAdapter(dataAdapter3);

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, icsstateforlist);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        icsstatespinner.setAdapter(dataAdapter4);


        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, samplingQtlist);
        dataAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sampleqtin.setAdapter(dataAdapter5);

        //onclick implementation
        presenter.onClickImplementation();


        stackrv.setItemAnimator(new DefaultItemAnimator());
        stackrv.setHasFixedSize(true);
        // Horizontal with reverseLayout true, so items are laid out starting from the end edge.
        stackrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));

        samplerv.setItemAnimator(new DefaultItemAnimator());
        samplerv.setHasFixedSize(true);
        samplerv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));


    }


    @Override
    public void onstackEdit(StackImages stackmages) {

    }

    /**
     * Removes the tapped stack from stackImagesArrayList, which relies on the adapter passing back
     * one of its entries, then shows the list again.
     */
    @Override
    public void onstackDelete(StackImages stackmages) {
        stackImagesArrayList.remove(stackmages);
        presenter.updatestackImageData(stackImagesArrayList);
    }

    @Override
    public void onstackSelected(StackImages stackmages) {

    }

    @Override
    public void onsamplerEdit(uploadSaveSamplerDetails saveSamplerDetails) {

    }

    @Override
    public void onsamplerDelete(uploadSaveSamplerDetails saveSamplerDetail) {
        saveSamplerDetailsList.remove(saveSamplerDetail);
        presenter.updateSamplerlistData(saveSamplerDetailsList);
    }

    @Override
    public void onsamplerSelected(uploadSaveSamplerDetails saveSamplerDetail) {

    }

    /**
     * Makes an empty, uniquely named JPEG in DCIM/Camera, creating the folder when absent.
     * createTempFile appends a random number to prefix_JPEG_yyyyMMdd_HHmmss_, so two files made in
     * the same second do not clash. The path is also stored in actualPictureImagePath; the selfie
     * capture calls this too, so it overwrites that field.
     */
    private File createImageFile(String prefix) throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date());
        String imageFileName = prefix + "_JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists())
            storageDir.mkdirs();
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        actualPictureImagePath = file.getAbsolutePath();
        return file;
    }

    /**
     * Signature pad dialog. Save writes the drawing as a JPG and, only when that works, marks the
     * task as signed; the dialog closes either way. Clearing the pad disables both buttons and
     * clears the signed flag.
     */
    @SuppressLint("SetTextI18n")
    private void showDialog() {

        final Dialog dialog = new Dialog(MyTaskDetailView.this);
        dialog.setContentView(R.layout.signature_dialog);
        dialog.setTitle("Signature Dialog");

        TextView textView = dialog.findViewById(R.id.text);
        textView.setText("Sign here!");


        SignaturePad mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        final Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                if (addJpgSignatureToGallery(signatureBitmap)) {
                    isSignatured = true;
                    Toast.makeText(MyTaskDetailView.this, "Signature saved into the Gallery", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() { // Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                saveButton.setEnabled(true);
                cancelButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                saveButton.setEnabled(false);
                cancelButton.setEnabled(false);
                isSignatured = false;
            }
        });
        dialog.show();
    }


    /**
     * Makes Pictures/albumName. mkdirs also returns false when the folder already exists, so the
     * log line appears then as well.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * JPEG has no alpha channel, so the signature is drawn over a white canvas first; transparent
     * pixels would otherwise come out black. Quality 80 is used.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Saves the signature under a millisecond-stamped name, asks the media scanner to index it,
     * and writes its path into signcamTv, which submitDld1 later uploads. On an IOException it
     * returns false and leaves the label as it was.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;

            signcamTv.setText(photo.getAbsolutePath());

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Broadcasts a scan request so the gallery lists the new file.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        MyTaskDetailView.this.sendBroadcast(mediaScanIntent);
    }


    /**
     * Shuffles the integers 1 to 99999 and returns the third of them as text, so the result is one
     * uniformly random number in that range; the first three are also printed to standard output.
     */
    public static String strrandom() {


        List<Integer> genratedNumbers = new ArrayList<Integer>();

        for (Integer i = 1; i < 100000; i++) {
            genratedNumbers.add(new Integer(i));
        }
        Collections.shuffle(genratedNumbers);
        int a = 0;
        for (int i = 0; i < 3; i++) {

            System.out.println(genratedNumbers.get(i));
            a = genratedNumbers.get(i);
        }


        return String.valueOf(a);
    }


    /**
     * Shows or hides progressDialog only when needed, so PostOutData followed by PostImage does
     * not stack dialogs.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void DismissProgressDg() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * super finishes this screen, then MyTaskActivity is started. After a no-work upload,
     * MainActivity is also started with NEW_TASK and CLEAR_TASK, which clears the task so
     * MainActivity ends up as its only activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MyTaskDetailView.this, MyTaskActivity.class);
        startActivity(intent);
        if(isBack){
            Intent intent1 = new Intent(MyTaskDetailView.this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the non-cancelable no-work dialog with a reason picker, a selfie image and a submit
     * button. Submit needs at least one reason and a non-empty selfie file, then a network
     * connection, then the self-declaration; agreeing closes the dialog and starts PostOutData.
     */
    private void noWorkInWarehouse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Fill Data and Click Selfie");
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialognoworkinwarehouse, null);
        builder.setView(dialogView);
        final Button submitBtn = (Button) dialogView.findViewById(R.id.submitBtn);
        imageView = (ImageView) dialogView.findViewById(R.id.imageView);
        searchMultiReasons = (MultiSpinnerSearchReasons) dialogView
                .findViewById(R.id.searchMultiReasons);
        searchMultiReasons.setEmptyTitle("Not Data Found!");
        searchMultiReasons.setSearchHint("Search Reasons");
        setReasons();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the camera is not yet allowed, the permissions are requested and the tap
                // is repeated once they are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Storage write is requested along with the camera, but only the camera
                        // grant is checked when the tap is repeated.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_CAMERA_PERMISSION_CODE);
                        return;
                    }
                    try {
                        photoFile = createImageFile("test");
                        Uri photoURI = null;
                        // From API 24 on, a FileProvider content URI is given to the camera for
                        // the output file; older versions take a plain file URI.
                        if (Build.VERSION.SDK_INT > 23) {
                            photoURI = FileProvider.getUriForFile(MyTaskDetailView.this,
                                    "com.Velvilix.nbhcsampler.provider",
                                    photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, CAMERA_REQUEST);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Below API 23 permissions are granted at install time, so the camera starts
                    // straight away.
                    try {
                        photoFile = createImageFile("test");
                        Uri photoURI = null;
                        if (Build.VERSION.SDK_INT > 23) {
                            photoURI = FileProvider.getUriForFile(MyTaskDetailView.this,
                                    "com.Velvilix.nbhcsampler.provider",
                                    photoFile);
                        } else {
                            photoURI = Uri.fromFile(photoFile);
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, CAMERA_REQUEST);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getApplicationContext(),
                            "Please select Reason",
                            Toast.LENGTH_SHORT).show();
                } else if (photoFile == null || photoFile.length() == 0) {
                    // A zero-length file means the camera wrote nothing, and photoFile is set to
                    // null after each upload attempt, so every attempt needs a new selfie.
                    Toast.makeText(getApplicationContext(),
                            "Kindly upload selfie",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkAvailable(MyTaskDetailView.this)) {
                        new KAlertDialog(MyTaskDetailView.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("SELF DECLARATION")
                                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                .setConfirmText("Agree")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog kAlertDialog) {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        kAlertDialog.dismissWithAnimation();


                                        PostOutData();

                                    }
                                })
                                .show();



                    } else {
                        Toast.makeText(MyTaskDetailView.this, "No internet connection.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Lists every reason from MyTaskActivity.modelReasonsArrayList1, all unselected. On each
     * change the selected names are gathered into a set and joined with commas into result, so a
     * repeated name appears once and the order is not fixed. Example: picking reasons A and B
     * gives A,B or B,A, and picking none gives an empty result.
     */
    public void setReasons() {
        List<KeyPairBoolData> listArray0 = new ArrayList<>();

        for (ModelReasons modelReasons :
                MyTaskActivity.modelReasonsArrayList1) {
            KeyPairBoolData h = new KeyPairBoolData();
            h.setId(modelReasons.getReasonid());
            h.setName(modelReasons.getReason_name());
            h.setSelected(false);
            listArray0.add(h);
        }
        searchMultiReasons.setItems(listArray0, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                Set<String> data = new HashSet<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        data.add(String.valueOf(items.get(i).getName()));
                    }
                }
                result = String.join(",", data);
            }
        });
    }

    /**
     * Posts an In attendance for this warehouse and client, carrying the chosen reasons and two
     * new UUIDs as the attendance and record references. Latitude, longitude and address come from
     * preferences with 0 as the default text, so a missing location is sent as 0, 0. On success
     * the selfie upload follows through PostImage.
     */
    private void PostOutData() {
        ShowProgressDg();
        sessionManager = new SessionManager(MyTaskDetailView.this);
        ladid = (String) sessionManager.getUserDetails().get("ldapid");
        userauth = (String) sessionManager.getUserDetails().get("userauth");
        imei = (String) sessionManager.getUserDetails().get("imei");
        String lattitude = sharedPreferences.getString("Latitude", "0");
        String longitude = sharedPreferences.getString("Longitude", "0");
        String address = sharedPreferences.getString("Address", "0");

        try {
            // Stored text that is not an integer leaves the earlier field value, 0 at first.
            businessID = Integer.valueOf(sharedPreferences.getString("businessID","0"));
            samplingID = Integer.valueOf(sharedPreferences.getString("samplingID","0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // refno and attendanceRefCode stay in fields so PostImage sends the same pair.
        refno = UUID.randomUUID().toString();
        attendanceRefCode = UUID.randomUUID().toString();

        AttendanceDetails_New atn = new AttendanceDetails_New();
        atn.setsIMEI(imei);
        atn.setnBussinessID(businessID);
        atn.setsClientName(clientname);
        atn.setsWarehouseName(warehousename);
        atn.setnSamplingID(samplingID);
        atn.setsRemarks("");
        atn.setsType("In");
        atn.setnLatitude(Double.parseDouble(lattitude));
        atn.setnLongitude(Double.parseDouble(longitude));
        atn.setsWarehouseCode(warehousecode);
        atn.setsClientCode(clientcode);
        atn.setsAddress(address);
        atn.setsAttendanceRefCode(attendanceRefCode);
        atn.setsORemark(result);
        atn.setsExtraRemark("");
        atn.setsRefCode(refno);
        // Stamped as yyyy-MM-dd HH:mm:ss.SSS at the moment of posting.
        atn.setdAttDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));

        Gson gson = new Gson();
        JSONObject jsonObject;
        try
        {
            jsonObject = new JSONObject(gson.toJson(atn));

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String maindate = df.format(c.getTime());

            Log.e("Attendance>>", jsonObject.toString());
            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, imei)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // The progress dialog is dismissed before PostImage shows it again.
                            DismissProgressDg();
                            Log.e("Attendance_resp>>", jsonObject.toString());
                            // Success is judged by a "Success" key that is true. The image upload
                            // also needs a non-empty sMessage.
                            if (jsonObject.optBoolean("Success")) {
                                try {
                                    String message = jsonObject.getString("sMessage");
                                    if (!TextUtils.isEmpty(message)) {
                                        PostImage(message);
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
                            // On failure only a toast appears; the no-work dialog was already
                            // closed when the declaration was agreed.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data"+anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });

        }catch (JSONException j){
            j.printStackTrace();
        }
    }


    /**
     * Uploads the selfie as the multipart part pic with the same attendance and record references.
     * On success it stores the In state for this warehouse, client and ids, hides the work
     * buttons, sets isBack and shows the server message; confirming restarts MainActivity on a
     * cleared task.
     */
    private void PostImage(String message) {
        if (userauth != null) {
            ShowProgressDg();
            AndroidNetworking.upload( Constant.ceprourl + "AttDocumentImage_New")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, imei)
                    .addMultipartParameter("sAttendanceRefCode", attendanceRefCode)
                    .addMultipartParameter("sRefCode", refno)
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
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            DismissProgressDg();
                            isBack = true;
                            no_workin_warehouse.setVisibility(View.GONE);
                            submitbtn.setVisibility(View.GONE);
                            // Set to null so that a later submit needs a new selfie; the error
                            // path below does the same.
                            photoFile = null;

                            myEdit.putString("taskdone", "In");
                            myEdit.putString("selectedWarehouse", warehousename);
                            myEdit.putString("selectedClient", clientname);
                            myEdit.putString("businessID", String.valueOf(businessID));
                            myEdit.putString("samplingID", String.valueOf(samplingID));
                            myEdit.putString("warhousecoe", warehousecode);
                            myEdit.putString("clientcode", clientcode);
                            myEdit.putString("refno", attendanceRefCode);

                            // commit writes the values to disk before the alert appears.
                            myEdit.commit();
                            myEdit.apply();

                            new KAlertDialog(MyTaskDetailView.this, KAlertDialog.WARNING_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText(message)
                                    .setConfirmText("Yes,Got it!")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog kAlertDialog) {
                                            kAlertDialog.dismissWithAnimation();
                                            Intent intent1 = new Intent(MyTaskDetailView.this, MainActivity.class);
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent1);
                                            finish();

                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(ANError anError) {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Image"+anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                            photoFile = null;
                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "Please login again", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts one attendance record; when an In record succeeds it calls itself with Out, so a
     * finished batch sends In and then Out. In takes ids, names, codes and the attendance time
     * from attendanceDetails. Out reads warehouse, client and ids back from the preferences that
     * the In success just wrote, takes location from attendanceDetails and stamps the current
     * time.
     */
    private void AttendanceData(AttendanceDetails attendanceDetails, String type) {

        logCount = logCount+1;
        Log.e("count>>", String.valueOf(logCount));

        ShowProgressDg();
        AttendanceDetails_New atn = new AttendanceDetails_New();
        // Out branch: values come from preferences, including the stored message that the In
        // success set to empty.
        if (type.equalsIgnoreCase("Out")) {
            String selectedWarehouse = sharedPreferences.getString("selectedWarehouse", "");
            String warhousecoe = sharedPreferences.getString("warhousecoe", "");
            String clientcode = sharedPreferences.getString("clientcode", "");
            String clientname = sharedPreferences.getString("selectedClient", "");
            String message = sharedPreferences.getString("message", "");

            // Stored ids that are not integers fall back to 0.
            Integer businessID = 0;
            Integer samplingID = 0;
            try {
                businessID = Integer.valueOf(sharedPreferences.getString("businessID","0"));
                samplingID = Integer.valueOf(sharedPreferences.getString("samplingID","0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // In both branches the attendance reference comes from preferences and is empty when
            // none is stored.
            String attendanceRefCode = sharedPreferences.getString("sAttendanceRefCode", "");
            refno = sharedPreferences.getString("refno", refno);

            atn.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            atn.setsRemarks("");
            atn.setsType(type);
            atn.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            atn.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            atn.setsAddress(attendanceDetails.getsAddress());
            atn.setsWarehouseName(selectedWarehouse);
            atn.setsWarehouseCode(warhousecoe);
            atn.setnBussinessID(businessID);
            atn.setnSamplingID(samplingID);
            atn.setsAttendanceRefCode(attendanceRefCode);
            atn.setsORemark("");
            atn.setsClientCode(clientcode);
            atn.setsClientName(clientname);
            atn.setsExtraRemark("");
            atn.setsRefCode(UUID.randomUUID().toString());
            atn.setsMessage(message);
            atn.setdAttDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        } else {
            String attendanceRefCode = sharedPreferences.getString("sAttendanceRefCode", "");
            atn.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            // Integer.parseInt throws NumberFormatException when the ids in attendanceDetails are
            // not numeric.
            atn.setnBussinessID(Integer.parseInt(attendanceDetails.getnBussinessID()));
            atn.setsClientName(attendanceDetails.getsClientName());
            atn.setsWarehouseName(attendanceDetails.getsWarehouseName());
            atn.setnSamplingID(Integer.parseInt(attendanceDetails.getnSamplingID()));
            atn.setsRemarks("");
            atn.setsType("In");
            atn.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            atn.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            atn.setsWarehouseCode(attendanceDetails.getsWarehouseCode());
            atn.setsClientCode(attendanceDetails.getsClientCode());
            atn.setsAddress(attendanceDetails.getsAddress());
            atn.setsAttendanceRefCode(attendanceRefCode);
            atn.setsORemark("");
            atn.setsExtraRemark("");
            // Each record gets a fresh UUID as its ref code.
            atn.setsRefCode(UUID.randomUUID().toString());
            atn.setdAttDatetime(attendanceDetails.getsAttendanceDateTime());
        }

        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(gson.toJson(atn));
            String ladAPi = (String) sessionManager.getUserDetails().get("ldapid");
            String userauth = (String) sessionManager.getUserDetails().get("userauth");
            String imei = (String) sessionManager.getUserDetails().get("imei");

            Calendar c = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String maindate = df.format(c.getTime());

            Log.e("Attendance>>", jsonObject.toString());
            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladAPi)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, imei)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {

                            Log.e("Attendance_resp>>", jsonObject.toString());

                            Calendar c = Calendar.getInstance();
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
                            String maindate = df.format(c.getTime());

                            DismissProgressDg();

                            // Success is judged by the Success flag; the preference writes below
                            // run for both In and Out before the branch.
                            if (jsonObject.optBoolean("Success")) {
                                submitbtn.setVisibility(View.GONE);
                                myEdit.putString("taskdone", "In");
                                myEdit.putString("selectedWarehouse", attendanceDetails.getsWarehouseName());
                                myEdit.putString("selectedClient", attendanceDetails.getsClientName());
                                myEdit.putString("businessID", String.valueOf(attendanceDetails.getnBussinessID()));
                                myEdit.putString("samplingID", String.valueOf(attendanceDetails.getnSamplingID()));
                                myEdit.putString("warhousecoe", attendanceDetails.getsWarehouseCode());
                                myEdit.putString("clientcode", attendanceDetails.getsClientCode());
                                myEdit.putString("refno", attendanceDetails.getsRefCode());
                                myEdit.putString("message","");
                                myEdit.commit();
                                myEdit.apply();

                                // An In success leads straight to the Out post; the progress
                                // dialog was dismissed above and ShowProgressDg shows it again.
                                if (type.equalsIgnoreCase("In")) {
                                    AttendanceData(attendanceDetails, "Out");
                                } else {


                                    // An Out success marks the task Out and shows a summary with
                                    // the server's sMessage and the attendance time; confirming
                                    // returns to MyTaskActivity.
                                    myEdit.putString("taskdone", "Out");
                                    myEdit.commit();
                                    myEdit.apply();
                                    try {
                                        new KAlertDialog(MyTaskDetailView.this, KAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("Alert")
                                                .setContentText("All Data Uploaded & " + jsonObject.getString("sMessage") + " for " + attendanceDetails.getsAttendanceDateTime())
                                                .setConfirmText("Yes,Got it!")
                                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(KAlertDialog kAlertDialog) {
                                                        kAlertDialog.dismissWithAnimation();
                                                        if (type.equalsIgnoreCase("Out")) {

                                                            Intent intent = new Intent(MyTaskDetailView.this, MyTaskActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }

                                                    }
                                                })
                                                .show();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                // A false Success flag ends the chain here with a toast, so no Out
                                // record follows a failed In.
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data"+anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
