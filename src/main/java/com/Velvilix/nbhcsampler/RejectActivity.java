/*
 * Collects five stack photos (front, left, back, right, top) and a drawn signature for a case,
 * then uploads each as its own multipart request through the injected presenter. Each photo tile's
 * text starts as its label and is replaced by the compressed file's path when the capture returns,
 * so the tile texts serve both as the on-screen progress and as the list of files that finalSubmit
 * sends. Upload responses arrive in dismissProgressfinal, which counts them against maincount and,
 * once all have arrived, posts an "In" and then an "Out" attendance record; the second record is
 * read from the shared preferences that the first one writes. A separate path collects reasons and
 * a selfie in a dialog, posts an attendance record and then the selfie under reference codes kept
 * in fields, and restarts at MainActivity. The activity implements RejectActivityMVP.RejectView,
 * and most actions go through presenter calls whose names match the view methods here.
 */
package com.Velvilix.nbhcsampler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchReasons;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelReasons;
import com.Velvilix.nbhcsampler.PojoClasses.StackImages;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.kinda.alert.KAlertDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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
 * View half of the RejectActivityMVP pair; the presenter is injected, and the presenter calls made
 * below share names with this class's overrides.
 */
public class RejectActivity extends AppCompatActivity implements RejectActivityMVP.RejectView{

    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    @BindView(R.id.frontStackTv)
    TextView frontStackTv;

    @BindView(R.id.leftStackTv)
    TextView leftStackTv;

    @BindView(R.id.backStackTv)
    TextView backStackTv;

    @BindView(R.id.rightStackTv)
    TextView rightStackTv;

    @BindView(R.id.topStackTv)
    TextView topStackTv;

    @BindView(R.id.subbtn)
    Button subbtn;

    @BindView(R.id.signcamTv)
    TextView signcamTv;

    @BindView(R.id.whirTv)
    TextInputEditText whirTV;


    /**
     * Holds every RxView click subscription made in onClickImplementation; onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Key of the stack tile whose capture is pending, set by the tile click handlers and read by
     * dothework after the camera returns; the initial "Nothing" matches no branch there, so a
     * result arriving before any tile click updates no tile.
     */
    String forwhome = "Nothing";
    @Inject
    RejectActivityMVP.RejectPresenter presenter;


    /**
     * Absolute path of the last file created by createImageFile; the CAMCALL branch of
     * onActivityResult reads it to find the full-size photo. The selfie path also calls
     * createImageFile and overwrites it, but its result comes back under a different request code.
     */
    private String actualPictureImagePath = "";
    /**
     * Request code for stack photos; it must differ from CAMERA_REQUEST (1889) so onActivityResult
     * can route stack captures and the selfie separately.
     */
    private int CAMCALL = 1;
    String bankname, branch, inquiryid, caseid, warehousecode, warehousename, clientname,clientcode,
            commodityname, commoditycode, casetype, businesstype, samplingtype, cadno, datestr,whirId;

    Bitmap bitmap;
    /**
     * Compressed file path of the latest stack capture, written in onActivityResult and copied
     * into a tile's text by dothework.
     */
    String path;
    SessionManager sessionManager;


    /**
     * Becomes true only after the selfie upload in PostImage succeeds; onBackPressed then also
     * restarts MainActivity with a cleared task.
     */
    boolean isBack=false;


    /**
     * Progress dialog for the attendance and selfie requests, shown and hidden through
     * ShowProgressDg and DismissProgressDg; stack uploads use the separate dialog field instead.
     */
    private ProgressDialog progressDialog;
    private String imei;


    @BindView(R.id.no_workin_warehouse)
    Button no_workin_warehouse;


    /**
     * Number of stack-upload responses seen so far; dismissProgressfinal compares it with
     * maincount and sets it back to 0 once the batch is complete.
     */
    int count = 0 ;
    /**
     * Number of photo uploads started by finalSubmit; the signature upload is not included in it.
     */
    int maincount = 0 ;
    private ArrayList<StackImages> stackImagesArrayList;

    /**
     * One value from strrandom per submission, passed with every upload of that submission.
     */
    private String random;
     String userid="";

    /**
     * Name of the private SharedPreferences file that holds attendance state shared with other
     * screens.
     */
    private static String pref = "SamplerPref";

    private final int CAMERA_REQUEST = 1889;
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Comma-joined names of the reasons selected in the no-work dialog; an empty string means
     * nothing is selected and blocks submission.
     */
    private String result="";



    private MultiSpinnerSearchReasons searchMultiReasons;
    private Bitmap myBitmap;
    /**
     * Selfie file for the no-work path. Only the selfie code writes this field; cameraIntent
     * declares a local variable with the same name.
     */
    File photoFile;

    /**
     * ladid, userauth and refno are filled by PostOutData and read by PostImage, so PostImage only
     * works after PostOutData has run.
     */
    private String ladid;
    private String userauth;
    private String refno;
    SharedPreferences sharedPreferences;
    /**
     * Filled from preferences in PostOutData and written back to preferences after the selfie
     * upload succeeds.
     */
    int businessID;
    int samplingID;
    /**
     * New UUID for each no-work submission; it links the attendance record to the selfie sent
     * afterwards.
     */
    private String attendanceRefCode;

    /**
     * Non-cancelable dialog shown while the stack uploads run; it closes only when
     * dismissProgressfinal has counted the last response.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject);
        // Installs ExceptionHandler as the default handler for uncaught exceptions on any thread
        // that has no handler of its own, before the rest of setup runs.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        isBack=false;
        // Fills the @BindView fields from the inflated layout, so it must follow setContentView;
        // every bound view, including progress_circular declared further down, is null until this
        // line runs.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        // Starting values for the no-work path; PostOutData keeps them when the stored text cannot
        // be parsed.
        businessID=0;
        samplingID=0;
        dialog = new ProgressDialog(this);
        // Non-cancelable so a tap outside cannot hide the upload dialog while responses are still
        // being counted.
        dialog.setCancelable(false);

        // Relaxes the main thread's StrictMode policy so disk or network work on that thread is
        // not reported or penalised.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Toolbar hom_toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        // Shows the up arrow; onOptionsItemSelected sends its click to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Opened once here; the myEdit editor created from it is reused by every preference write
        // in the attendance and selfie callbacks.
        sharedPreferences = getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(this);
        // The session's "ldapid" becomes the first argument of every stack upload.
        userid = (String) sessionManager.getUserDetails().get("ldapid");
        // The presenter was injected by the Dagger component just above, so it is non-null here;
        // setView is called before the other presenter calls so they have a view to act on.
        presenter.setView(this);
        presenter.getintentdata();
        presenter.getpermission();
        presenter.onClickImplementation();
        // The no-work button only asks for confirmation; the reasons-and-selfie dialog opens only
        // on Yes, and closing the alert any other way does nothing.
        no_workin_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new KAlertDialog(RejectActivity.this, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Are you sure that there is no work in warehouse now?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                noWorkInWarehouse();

                            }
                        })
                        .show();


            }
        });

    }

    @Override
    public void showSnackbar(String message) {
        // Warning-style alert with a single confirm button that only dismisses it; nothing else
        // depends on the user's answer.
        new KAlertDialog(this, KAlertDialog.WARNING_TYPE)
                .setTitleText("Alert")
                .setContentText(message)
                .setConfirmText("Yes,Got it!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                    }
                })
                .show();

    }



    @Override
    public void getIntentData() {
        // Any extra the caller did not put is null here; these values are sent unchanged with
        // every upload and with the no-work attendance record.
        warehousename=getIntent().getStringExtra("warehousename");
        warehousecode=getIntent().getStringExtra("warehousecode");
        caseid=getIntent().getStringExtra("caseid");
        inquiryid=getIntent().getStringExtra("inquiryid");
        bankname=getIntent().getStringExtra("bankname");
        branch=getIntent().getStringExtra("branch");
        clientname=getIntent().getStringExtra("clientname");
        clientcode=getIntent().getStringExtra("clientcode");
        datestr=getIntent().getStringExtra("date");
        commodityname=getIntent().getStringExtra("commodityname");
        commoditycode=getIntent().getStringExtra("commoditycode");
        casetype=getIntent().getStringExtra("casetype");
        businesstype=getIntent().getStringExtra("businesstype");
        samplingtype=getIntent().getStringExtra("samplingtype");
        cadno=getIntent().getStringExtra("cadno");
        whirId=getIntent().getStringExtra("whirId");
        // Concatenating with "" turns a missing whirId into the visible text "null".
        whirTV.setText(""+whirId);

    }

    @Override
    public void onClickImplementation() {
        //frontstack
        compositeDisposable.add(RxView.clicks(frontStackTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        forwhome="frontstack";
                        presenter.cameraIntent();
                    }
                }));


        //leftstack
        compositeDisposable.add(RxView.clicks(leftStackTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        forwhome="leftstack";
                        presenter.cameraIntent();
                    }
                }));

        //backstack
        compositeDisposable.add(RxView.clicks(backStackTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        forwhome="backstack";
                        presenter.cameraIntent();
                    }
                }));

        //rightstack
        compositeDisposable.add(RxView.clicks(rightStackTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        forwhome="rightstack";
                        presenter.cameraIntent();
                    }
                }));

        //topstack
        compositeDisposable.add(RxView.clicks(topStackTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        forwhome="topstack";
                        presenter.cameraIntent();
                    }
                }));




        //cioSignCamera
        compositeDisposable.add(RxView.clicks(signcamTv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Opens the signature pad; a successful save writes the signature file's
                        // path into signcamTv.
                        showDialog();

                    }
                }));

        //subButton
        compositeDisposable.add(RxView.clicks(subbtn)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Validation and upload both start in finalSubmit; uploads begin only
                        // after the declaration dialog is accepted.
                        presenter.finalSubmit();

                    }
                }));



    }

    @Override
    public void cameraIntent() {
        // Hides the soft keyboard before the camera opens; getCurrentFocus can return null, and
        // the empty catch absorbs the resulting exception so the camera still launches.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(RejectActivity.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // This local shadows the photoFile field, so stack captures never touch the selfie file;
        // onActivityResult finds the stack photo through actualPictureImagePath instead.
        File  photoFile = null;
        try {
            // The prefix is forwhome's first letter upper-cased, so "leftstack" gives "L" and a
            // file name starting "L_JPEG_", while the initial "Nothing" would give "N".
            photoFile = createImageFile(String.valueOf(forwhome.charAt(0)).toUpperCase());

            // The Uri passed as EXTRA_OUTPUT asks the camera to write the full-size image into
            // that file; onActivityResult checks whether the file exists before choosing how to
            // get the image.
            Uri photoURI;
            if (Build.VERSION.SDK_INT > 23) {
                photoURI = FileProvider.getUriForFile(RejectActivity.this, "com.Velvilix.nbhcsampler.provider", photoFile);
            } else {
                photoURI = Uri.fromFile(photoFile);
            }

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // CAMCALL routes the result to the stack-photo branch of onActivityResult; if
            // createImageFile throws, no camera opens and the error is only logged.
            startActivityForResult(takePictureIntent, CAMCALL);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ShowMessage(String msg) {
        // Messages go back through the presenter's showSnackbar, which this view also implements
        // as a warning alert.
        presenter.showSnackbar(msg);
    }

    @Override
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // The JPEG bytes written here are not used again; the MediaStore insert below works from
        // the bitmap itself.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string; this is used only for the thumbnail fallback in onActivityResult.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public String getRealPathFromURI(Uri uri) {
        // Looks up the MediaStore row for the URI and returns the file path held in its DATA
        // column, so the thumbnail can be compressed like a full-size capture.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String realPath = cursor.getString(idx);
        cursor.close();
        return realPath;
    }

    @Override
    public void dothework() {
        // Copies path into the tile named by forwhome; finalSubmit later treats any tile text that
        // no longer equals its label as the path of a captured file.
        if (forwhome.equals("frontstack")){
            frontStackTv.setText(path);
        }else if (forwhome.equals("leftstack")){
            leftStackTv.setText(path);
        }else if (forwhome.equals("backstack")){
            backStackTv.setText(path);
        }else if (forwhome.equals("rightstack")){
            rightStackTv.setText(path);
        }else if (forwhome.equals("topstack")){
            topStackTv.setText(path);
        }
    }

    @Override
    public void finalSubmit() {
        // Each tile still showing its original label means that photo is missing; checks run in
        // the order front, left, back, right, top, signature, and only the first missing item is
        // reported. These strings must match the layout's labels exactly, or a missing photo would
        // pass the check.
        if(frontStackTv.getText().equals("Front Side Stack Photo")){
            presenter.ShowMessage("Enter Front Side Stack Photo");
        }else if(leftStackTv.getText().equals("Left Side Stack Photo")){
            presenter.ShowMessage("Enter Left Side Stack Photo");
        }else if(backStackTv.getText().equals("Back Side Stack Photo")){
            presenter.ShowMessage("Enter Back Side Stack Photo");
        }else if(rightStackTv.getText().equals("Right Side Stack Photo")){
            presenter.ShowMessage("Enter Right Side Stack Photo");
        }else if(topStackTv.getText().equals("Top Side Stack Photo")){
            presenter.ShowMessage("Enter Top Side Stack Photo");
        }else if (signcamTv.getText().equals("CIO Signature")){
            presenter.ShowMessage("Enter CIO Signature");
        }else {

            // Nothing is uploaded until Agree is pressed; dismissing the declaration any other way
            // leaves the screen ready for another submit.
            new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                    .setTitleText("SELF DECLARATION")
                    .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                    .setConfirmText("Agree")
                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(KAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Hiding the submit button before the uploads start prevents a second
                            // batch while this one is in flight; nothing in this class shows it
                            // again.
                            subbtn.setVisibility(View.GONE);
                            stackImagesArrayList = new ArrayList<>();
                            // Drawn once and passed with all six uploads of this submission,
                            // including the signature.
                            random = strrandom();
                            StackImages stackImage = new StackImages();
                            stackImage.setCaseId(caseid);
                            // The tile texts are the absolute paths that dothework wrote after
                            // each capture.
                            stackImage.setSFrontPhoto(new File(frontStackTv.getText().toString()));
                            stackImage.setSLeftPhoto(new File(leftStackTv.getText().toString()));
                            stackImage.setSBackPhoto(new File(backStackTv.getText().toString()));
                            stackImage.setSRightPhoto(new File(rightStackTv.getText().toString()));
                            stackImage.setSTopPhoto(new File(topStackTv.getText().toString()));

                            File sign= new File("" + signcamTv.getText().toString());
                            stackImagesArrayList.add(stackImage);

                            for (int i = 0; i < stackImagesArrayList.size(); i++) {
                                if (stackImagesArrayList.get(i).getSFrontPhoto() != null){
                                    RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),stackImagesArrayList.get(i).getSFrontPhoto());
                                    MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("front_pic", stackImagesArrayList.get(i).getSFrontPhoto().getName(), diPath);
                                    presenter.uploaddeepdiggingImagesdetails(userid,stackImagesArrayList.get(i).getSFrontPhoto().getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                                    Log.e("reject front>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" front_photo "+stackImagesArrayList.get(i).getSFrontPhoto());
                                    maincount++;
                                }
                                if (stackImagesArrayList.get(i).getSRightPhoto() != null){
                                    RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),stackImagesArrayList.get(i).getSRightPhoto());
                                    MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("right_pic", stackImagesArrayList.get(i).getSRightPhoto().getName(), diPath);
                                    presenter.uploaddeepdiggingImagesdetails(userid,stackImagesArrayList.get(i).getSRightPhoto().getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                                    Log.e("reject right>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" right_photo "+stackImagesArrayList.get(i).getSRightPhoto());
                                    maincount++;
                                }
                                if (stackImagesArrayList.get(i).getSLeftPhoto() != null){
                                    RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),stackImagesArrayList.get(i).getSLeftPhoto());
                                    MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("left_pic", stackImagesArrayList.get(i).getSLeftPhoto().getName(), diPath);
                                    presenter.uploaddeepdiggingImagesdetails(userid,stackImagesArrayList.get(i).getSLeftPhoto().getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                                    Log.e("reject left>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" left_photo "+stackImagesArrayList.get(i).getSLeftPhoto());
                                    maincount++;
                                }
                                if (stackImagesArrayList.get(i).getSBackPhoto() != null){
                                    RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),stackImagesArrayList.get(i).getSBackPhoto());
                                    MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("back_pic", stackImagesArrayList.get(i).getSBackPhoto().getName(), diPath);
                                    presenter.uploaddeepdiggingImagesdetails(userid,stackImagesArrayList.get(i).getSBackPhoto().getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                                    Log.e("reject back>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" back_photo "+stackImagesArrayList.get(i).getSBackPhoto());
                                    maincount++;
                                }
                                if (stackImagesArrayList.get(i).getSTopPhoto() != null){
                                    // Here maincount is raised before the request is built rather
                                    // than after; the count ends up the same either way, because
                                    // the increment and the upload call are in the same block.
                                    maincount++;
                                    RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),stackImagesArrayList.get(i).getSTopPhoto());
                                    MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("top_pic", stackImagesArrayList.get(i).getSTopPhoto().getName(), diPath);
                                    presenter.uploaddeepdiggingImagesdetails(userid,stackImagesArrayList.get(i).getSTopPhoto().getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                                    Log.e("reject top>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" top_photo "+stackImagesArrayList.get(i).getSTopPhoto());
                                }
                            }

                            // The signature goes last as "signature_pic" and is not counted in
                            // maincount; dismissProgressfinal's comparison leaves room for its
                            // response as the one extra.
                            RequestBody diPath = RequestBody.create(MediaType.parse("image/*"),sign);
                            MultipartBody.Part diPath1 = MultipartBody.Part.createFormData("signature_pic", sign.getName(), diPath);
                            presenter.uploaddeepdiggingImagesdetails(userid,sign.getName(),caseid,inquiryid,random,whirId,clientname,commodityname,warehousename,samplingtype,warehousecode,diPath1);
                            Log.e("reject sign>>"," userid "+userid+" sRefCOde  "+" nCaseId "+caseid+" sEnqNo "+inquiryid+" random "+random+" WHIRID "+whirId+" sClientName "+clientname+" sCommodityName "+commodityname+" sWarehouseName "+warehousename+" sSamplingType "+samplingtype+" sWarehouseCode "+warehousecode+" sign "+ sign);
                        }
                    })
                    .show();


        }

    }

    @Override
    public void showSnackbarDone() {
        // Success alert whose confirm button finishes this activity.
        new KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText("Alert")
                .setContentText("Data submitted successfully")
                .setConfirmText("Yes,Got it!")
                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(KAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        finish();

                    }
                })
                .show();

    }

    @Override
    public void dismissProgressfinal(String response) {

   // Worked example with all five photos present: maincount is 5, responses one to five raise
   // count from 0 to 5, and the sixth response (the signature) finds count equal to maincount. It
   // then resets count, closes the upload dialog and starts the attendance posts, so six responses
   // are needed in all.
   if (count != maincount) {
       count++;
    }else {

       count = 0;
       if (dialog.isShowing()) {
           dialog.dismiss();
       }
       // Starts the In-then-Out chain in AttendanceData using the attendance object held
       // statically by MyTaskActivity.
       AttendanceData(MyTaskActivity.attendanceDetails1,"In");

    }
        // Every response's text is toasted, not only the last one.
        Toast.makeText(RejectActivity.this,response, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgressfinal(String message) {
        // Shows the non-cancelable upload dialog, which stays up until dismissProgressfinal has
        // counted every response.
        dialog.setMessage("Uploading Data");
        dialog.show();
    }




    private File createImageFile(String textp) throws IOException {
        // The timestamp only has second resolution, but createTempFile adds random digits before
        // ".jpg", so two captures in the same second still get distinct files, for example a name
        // of the form "F_JPEG_<timestamp>_<digits>.jpg".
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
        String imageFileName = textp+"_JPEG_" + timeStamp + "_";
        File path1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Creates DCIM/Camera on first use; if the directory still cannot be used, createTempFile
        // throws IOException, and both callers catch it and open no camera.
        if (!path1.exists()) {
            path1.mkdirs();
        }
        File image = null;
        image = File.createTempFile(imageFileName, ".jpg", path1);
        // Side effect that onActivityResult depends on for stack photos.
        actualPictureImagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void showProgress() {
        // Changes visibility only from the opposite state, so repeated show or dismiss calls do
        // nothing.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the click subscriptions so they no longer hold this activity; the presenter's
        // own subscriptions are released through rxUnsubscribe.
        compositeDisposable.clear();

        presenter.rxUnsubscribe();
    }

    public String compressImage(String imageUri) {
        try {
            File actualImage = new File(imageUri);
            // Scales the image to fit within 640x480 and re-encodes it at quality 75, returning
            // the compressed file's path.
            imageUri = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(actualImage)
                    .getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return imageUri;

    }

    /**
     * ButterKnife binds this field like the others even though it is declared after onCreate.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Set each time noWorkInWarehouse inflates its dialog; the selfie result is shown in it as a
     * preview.
     */
    ImageView imageView;
     /**
      * Created in onCreate; every preference write in this class goes through this one editor.
      */
     SharedPreferences.Editor myEdit;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stack-photo result: this branch runs only for CAMCALL with RESULT_OK, so a cancelled
        // capture leaves every tile unchanged.
        if (requestCode == CAMCALL && resultCode == RESULT_OK) {
            File imgFile = new File(actualPictureImagePath);

            // Normal case: the camera wrote the full-size image into the EXTRA_OUTPUT file, whose
            // path is then compressed.
            if (imgFile.exists()) {
                bitmap= BitmapFactory.decodeFile(imgFile
                        .getAbsolutePath());
                path = imgFile.getAbsolutePath();
                path=compressImage(path);
            }
            else if (resultCode == RESULT_OK) {
                bitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = presenter.getImageUri(getApplicationContext(), bitmap);
                File finalFile = new File(presenter.getRealPathFromURI(tempUri));
                path = finalFile.getAbsolutePath();
                path = compressImage(path);

            }
            // path is set by either branch before the presenter's dothework call, which copies it
            // into the tile chosen by forwhome.
            presenter.dothework();
        }

        // Match the request 'pic id with requestCode
        try {
            // Selfie result from the no-work dialog; the compressed copy replaces photoFile, so
            // PostImage uploads the smaller file.
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                if (photoFile.exists()) {

                    String newPath = compressImage(photoFile.getAbsolutePath());
                    photoFile = new File(newPath);

                    myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                    // imageView was set when the dialog that launched this capture was inflated.
                    imageView.setImageBitmap(myBitmap);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static String strrandom() {
        // Fills a list with 1 to 99999, shuffles it, and returns the third element after printing
        // the first three. Example: if the shuffle starts 512, 78, 30411, the result is "30411";
        // every value in that range is equally likely.
        ArrayList<Integer> integers = new ArrayList<>();
        for(int i = 1; i < 100000; i++)
            integers.add(new Integer(i));

        Collections.shuffle(integers);

        int row= 0;
        for(int i = 0; i < 3; i++) {
            System.out.println(integers.get(i));
            row = integers.get(i);

        }

        return String.valueOf(row);
    }

    private void showDialog() {
        // This local Dialog shadows the upload-progress field of the same name.
        Dialog dialog = new Dialog(RejectActivity.this);

        dialog.setContentView(R.layout.signature_dialog);
        dialog.setTitle("Signature Dialog");

        TextView textView = (TextView) dialog.findViewById(R.id.text);
        textView.setText("Sign here!");

        final SignaturePad mSignaturePad;
        final Button saveButton, cancelButton;

        mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        saveButton = (Button) dialog.findViewById(R.id.saveButton);
        // Save writes the pad's bitmap to a JPEG and stores its path in signcamTv. The dialog
        // closes whether or not the write succeeded, so a failed save leaves "CIO Signature" in
        // place and finalSubmit keeps asking for it.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                if (addJpgSignatureToGallery(signatureBitmap)) {
                    Toast.makeText(RejectActivity.this, "Signature saved into the Gallery", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });

        cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        // Cancel only clears the pad and keeps the dialog open; the dialog closes only through
        // Save.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        // Keeps both buttons enabled only while the pad holds a signature; clearing disables both
        // again.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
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
            }
        });
        dialog.show();
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so this log appears on
        // every save after the first; the File is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn over an opaque white bitmap first;
        // otherwise its transparent background would not come out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80; the stream is closed after the write.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The millisecond time in the name gives every save its own file instead of
            // overwriting the previous signature.
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            // This path is what finalSubmit checks against "CIO Signature" and uploads as
            // "signature_pic".
            signcamTv.setText(""+photo.getAbsolutePath());
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // True only when the file was written; on IOException the signature text is left as it
        // was.
        return result;
    }
    private void scanMediaFile(File photo) {
        // Broadcasts the file to the media scanner so it is indexed and appears in the gallery, as
        // the toast says.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        RejectActivity.this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Posts one attendance record. The first call passes "In", and its success handler calls this
     * method again with "Out", so the two posts always run one after the other, never in parallel.
     */
    private void AttendanceData(AttendanceDetails attendanceDetails,String firsttime) {

        // Shown here and dismissed at the start of each response callback; ShowProgressDg's guard
        // keeps the second call of the chain from showing it twice.
        ShowProgressDg();
        AttendanceDetails_New attendanceDetailsNew = new AttendanceDetails_New();


        // The Out record is built from preferences that the In success handler wrote just before,
        // so both records carry the same warehouse, client and IDs.
        if (firsttime.equalsIgnoreCase("Out")) {
            String selectedWarehouse = sharedPreferences.getString("selectedWarehouse","");
            String warhousecoe = sharedPreferences.getString("warhousecoe","");
            String clientcode = sharedPreferences.getString("clientcode","");
            String selectedClient = sharedPreferences.getString("selectedClient","");
            String msg = sharedPreferences.getString("message","");

            Integer businessID = 0;
            Integer samplingID = 0;
            // Missing keys give "0", which parses to 0. Non-numeric text throws
            // NumberFormatException, which is caught; if businessID parsed but samplingID failed,
            // businessID keeps its value and samplingID stays 0.
            try {
                businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String sAttendanceRefCode = sharedPreferences.getString("sAttendanceRefCode","");
            // Falls back to the current refno field when the key is missing.
            refno = sharedPreferences.getString("refno", refno);
            attendanceDetailsNew.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            attendanceDetailsNew.setsRemarks("");
            attendanceDetailsNew.setsType(firsttime);
            attendanceDetailsNew.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            attendanceDetailsNew.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            attendanceDetailsNew.setsAddress(attendanceDetails.getsAddress());
            attendanceDetailsNew.setsWarehouseName(selectedWarehouse);
            attendanceDetailsNew.setsWarehouseCode(warhousecoe);
            attendanceDetailsNew.setnBussinessID(businessID);
            attendanceDetailsNew.setnSamplingID(samplingID);
            attendanceDetailsNew.setsAttendanceRefCode(sAttendanceRefCode);
            attendanceDetailsNew.setsORemark("");
            attendanceDetailsNew.setsClientCode(clientcode);
            attendanceDetailsNew.setsClientName(selectedClient);
            attendanceDetailsNew.setsExtraRemark("");
            // A fresh UUID for each record, so In and Out get different sRefCode values while
            // sharing the sAttendanceRefCode read from preferences.
            attendanceDetailsNew.setsRefCode(UUID.randomUUID().toString());
            attendanceDetailsNew.setsMessage(msg);
            // The Out record carries the current time; the In record below uses the time already
            // stored in the attendance object.
            attendanceDetailsNew.setdAttDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        } else {

            // In record: every field except the shared reference code comes from the attendance
            // object passed in.
            String sAttendanceRefCode = sharedPreferences.getString("sAttendanceRefCode","");
            attendanceDetailsNew.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            attendanceDetailsNew.setnBussinessID(Integer.parseInt(attendanceDetails.getnBussinessID()));
            attendanceDetailsNew.setsClientName(attendanceDetails.getsClientName());
            attendanceDetailsNew.setsWarehouseName(attendanceDetails.getsWarehouseName());
            attendanceDetailsNew.setnSamplingID(Integer.parseInt(attendanceDetails.getnSamplingID()));
            attendanceDetailsNew.setsRemarks("");
            attendanceDetailsNew.setsType("In");
            attendanceDetailsNew.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            attendanceDetailsNew.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            attendanceDetailsNew.setsWarehouseCode(attendanceDetails.getsWarehouseCode());
            attendanceDetailsNew.setsClientCode(attendanceDetails.getsClientCode());
            attendanceDetailsNew.setsAddress(attendanceDetails.getsAddress());
            attendanceDetailsNew.setsAttendanceRefCode(sAttendanceRefCode);
            attendanceDetailsNew.setsORemark("");
            attendanceDetailsNew.setsExtraRemark("");
            attendanceDetailsNew.setsRefCode(UUID.randomUUID().toString());
            attendanceDetailsNew.setdAttDatetime(attendanceDetails.getsAttendanceDateTime());
        }
        Gson gson = new Gson();
        try {
            // Gson writes the object as a JSON string, which is parsed back into a JSONObject
            // because addJSONObjectBody takes that type.
            JSONObject jsonObject = new JSONObject(gson.toJson(attendanceDetailsNew));
            Log.e(">>>", jsonObject.toString());
            String ladid = (String) sessionManager.getUserDetails().get("ldapid");
            String userauth = (String) sessionManager.getUserDetails().get("userauth");
            String imei = (String) sessionManager.getUserDetails().get("imei");
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String date = df.format(c.getTime());

            // The three headers carry the session's ldapid, userauth and imei.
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
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            // Success is judged only by whether the "Success" key is true.
                            if (response.optBoolean("Success")) {

                                // Stores the values the Out record will read; commit writes them
                                // synchronously before the Out post is built.
                                myEdit.putString("taskdone","In");
                                myEdit.putString("selectedWarehouse",attendanceDetails.getsWarehouseName());
                                myEdit.putString("selectedClient",attendanceDetails.getsClientName());
                                myEdit.putString("businessID" , String.valueOf(attendanceDetails.getnBussinessID()));
                                myEdit.putString("samplingID" , String.valueOf(attendanceDetails.getnSamplingID()));
                                myEdit.putString("warhousecoe", attendanceDetails.getsWarehouseCode());
                                myEdit.putString("clientcode", attendanceDetails.getsClientCode());
                                myEdit.putString("refno" , attendanceDetails.getsRefCode());
                                myEdit.putString("message" , "");
                                myEdit.commit();
                                myEdit.apply();



                                // After In succeeds, Out is posted with the same object; its
                                // success lands in the else branch below.
                                if (firsttime.equalsIgnoreCase("In")) {
                                    AttendanceData(attendanceDetails,"Out");
                                } else {
                                    {
                                        // Records that the Out post was accepted.
                                        myEdit.putString("taskdone","Out");
                                        myEdit.commit();
                                        myEdit.apply();

                                        try {
                                            // response.getString throws JSONException when
                                            // "sMessage" is missing; the catch below then skips
                                            // this dialog entirely.
                                            new KAlertDialog(RejectActivity.this, KAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("Alert")
                                                    .setContentText("All Data Uploaded & "+response.getString("sMessage")+" for "+attendanceDetails.getsAttendanceDateTime())
                                                    .setConfirmText("Yes,Got it!")
                                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(KAlertDialog sDialog) {
                                                            sDialog.dismissWithAnimation();
                                                            // Only calls made with "In" or "Out" reach this
                                                            // point, and "In" is handled above, so confirming
                                                            // here always opens MyTaskActivity and finishes this
                                                            // screen.
                                                            if (firsttime.equalsIgnoreCase("Out")) {
                                                                Intent intent=new Intent(RejectActivity.this,MyTaskActivity.class);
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
                                }
                            } else {
                                // A response without "Success" true ends the chain, so a failed In
                                // means no Out is sent.
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Network and HTTP failures also end the chain; the toast appends the
                            // error body.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void ShowProgressDg() {
        // Showing only when hidden lets the In and Out posts each call this without stacking
        // dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    private void DismissProgressDg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity, and MyTaskActivity is then opened. After a successful
        // selfie upload, MainActivity is also started with NEW_TASK and CLEAR_TASK, which clears
        // the whole task, including the MyTaskActivity just started.
        super.onBackPressed();
        Intent intent=new Intent(this,MyTaskActivity.class);
        startActivity(intent);
        if(isBack) {
            Intent intent1 = new Intent(RejectActivity.this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; it behaves the same as the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
  // Show Dialog
    private void noWorkInWarehouse() {
        // Dialog for the no-work path: reasons in a searchable multi-select, a selfie taken by
        // tapping the image, and a submit button.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Setting Alert Dialog Message
        builder.setMessage("Fill Data and Click Selfie");

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialognoworkinwarehouse, null);
        builder.setView(dialogView);
        Button okbtn = (Button) dialogView.findViewById(R.id.submitBtn);
        // Stored in the field so the CAMERA_REQUEST result can show the selfie preview here.
        imageView = (ImageView) dialogView.findViewById(R.id.imageView);
        searchMultiReasons = (MultiSpinnerSearchReasons) dialogView.findViewById(R.id.searchMultiReasons);
        searchMultiReasons.setEmptyTitle("Not Data Found!");
        searchMultiReasons.setSearchHint("Search Reasons");
        // Fills the spinner and keeps result in step with the selection.
        setReasons();

        imageView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {

                // On API 23 and above, CAMERA and WRITE_EXTERNAL_STORAGE are requested at runtime
                // under MY_CAMERA_PERMISSION_CODE while the camera is not yet allowed, and the tap
                // is repeated once it is granted; both branches then create a file named with the
                // "test" prefix and start the same capture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                   if (ContextCompat.checkSelfPermission(RejectActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                       RejectActivity.this.requestPermissions(
                               new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                               MY_CAMERA_PERMISSION_CODE);
                       return;
                   }
                   try {
                       photoFile = createImageFile("test");
                       Uri photoURI;
                       // From API 24, file Uris handed to another app throw
                       // FileUriExposedException, so a FileProvider content Uri is used; its
                       // authority must match the provider declared for the app.
                       if (Build.VERSION.SDK_INT > 23) {
                           photoURI = FileProvider.getUriForFile(RejectActivity.this, "com.Velvilix.nbhcsampler.provider", photoFile);
                       } else {
                           photoURI = Uri.fromFile(photoFile);
                       }
                       Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                       intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                       intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                       // CAMERA_REQUEST routes the result to the selfie branch of
                       // onActivityResult.
                       startActivityForResult(intent, CAMERA_REQUEST);
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               } else {
                   try {
                       photoFile = createImageFile("test");
                       Uri photoURI;
                       if (Build.VERSION.SDK_INT > 23) {
                           photoURI = FileProvider.getUriForFile(RejectActivity.this, "com.Velvilix.nbhcsampler.provider", photoFile);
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
        // Created before the submit listener is set so that listener can dismiss it.
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // Setting OK Button
        okbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks in order reason, selfie, then network; each failure shows a toast and
                // leaves the dialog open.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getApplicationContext(), "Please select Reason", Toast.LENGTH_SHORT).show();
                } else if (photoFile == null || photoFile.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Kindly upload selfie", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkAvailable(RejectActivity.this)) {
                        // The declaration dialog appears only when a network is available; the
                        // upload starts only when it is accepted.
                        new KAlertDialog(RejectActivity.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("SELF DECLARATION")
                                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                .setConfirmText("Agree")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sDialog) {
                                        // Closes both dialogs before posting, so progress shows
                                        // over the plain screen.
                                        if (alertDialog != null) {
                                            if (alertDialog.isShowing()) {
                                                alertDialog.dismiss();
                                            }
                                        }
                                        sDialog.dismissWithAnimation();
                                        PostOutData();
                                    }
                                })
                                .show();

                  } else {
                        Toast.makeText(RejectActivity.this, "No internet connection.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    public void setReasons() {
        // Builds one unselected item per reason, using its id and name, from the reason list held
        // statically by MyTaskActivity.
        List<KeyPairBoolData> listArray = new ArrayList<>();

        for (ModelReasons tableTypeByOrgTypeByUserAccess : MyTaskActivity.modelReasonsArrayList1) {
            KeyPairBoolData h = new KeyPairBoolData();
            h.setId(tableTypeByOrgTypeByUserAccess.getReasonid());
            h.setName(tableTypeByOrgTypeByUserAccess.getReason_name());

            h.setSelected(false);
            listArray.add(h);

        }

        searchMultiReasons.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // The set drops duplicate names but has no defined order, so selecting "A" and "B"
                // may give "A,B" or "B,A". Selecting nothing gives "", which the submit button
                // treats as no reason.
                Set<String> unique = new HashSet<String>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        unique.add(String.valueOf(items.get(i).getName()));
                    }

                }
                result = String.join(",", unique);
            }
        });
    }
    // Posts the "no work" attendance with the selected reasons, then uploads the selfie
    private void PostOutData() {
        // Progress stays up until the attendance callback; PostImage shows it again for the selfie
        // upload.
        ShowProgressDg();
        // Stores the session credentials in fields because PostImage sends the same headers.
        sessionManager = new SessionManager(this);
        ladid = (String) sessionManager.getUserDetails().get("ldapid");
        userauth = (String) sessionManager.getUserDetails().get("userauth");
        imei = (String) sessionManager.getUserDetails().get("imei");

        // Missing keys give "0", which becomes 0.0 for the coordinates and is sent as the literal
        // text "0" for the address.
        String sLatitude = sharedPreferences.getString("Latitude", "0");
        String sLongitude = sharedPreferences.getString("Longitude", "0");
        String sAddress = sharedPreferences.getString("Address", "0");
        try {
            // On NumberFormatException the fields keep their previous values, which are 0 unless
            // an earlier submission set them.
            businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
            samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Both codes are new UUIDs for each submission and are kept in fields, so PostImage sends
        // the same pair and the selfie is tied to this record; a retry generates a new pair.
        refno = UUID.randomUUID().toString();

        attendanceRefCode = UUID.randomUUID().toString();
        AttendanceDetails_New attendanceDetails = new AttendanceDetails_New();
        attendanceDetails.setsIMEI(imei);
        attendanceDetails.setnBussinessID(businessID);
        attendanceDetails.setsClientName(clientname);
        attendanceDetails.setsWarehouseName(warehousename);
        attendanceDetails.setnSamplingID(samplingID);
        attendanceDetails.setsRemarks("");
        attendanceDetails.setsType("In");
        attendanceDetails.setnLatitude(Double.parseDouble(sLatitude));
        attendanceDetails.setnLongitude(Double.parseDouble(sLongitude));
        attendanceDetails.setsWarehouseCode(warehousecode);
        attendanceDetails.setsClientCode(clientcode);
        attendanceDetails.setsAddress(sAddress);
        attendanceDetails.setsAttendanceRefCode(attendanceRefCode);
        // The comma-joined reason names become the record's sORemark.
        attendanceDetails.setsORemark(result);
        attendanceDetails.setsExtraRemark("");
        attendanceDetails.setsRefCode(refno);

        attendanceDetails.setdAttDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(gson.toJson(attendanceDetails));
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String date = df.format(c.getTime());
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
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            Log.e("Attendance_resp>>", response.toString());
                            // Only a response with "Success" true and a non-empty sMessage leads
                            // to the selfie upload; an empty message closes the progress dialog and
                            // nothing else happens.
                            if (response.optBoolean("Success")) {
                                try {
                                    String message = response.getString("sMessage");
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
                        public void onError(ANError error) {
                            // On failure the dialogs are already closed, so the user has to open
                            // the no-work dialog again to retry.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void PostImage(String successmessage) {
        // userauth is null when the session has no such entry; then nothing is uploaded and the
        // user is asked to log in again.
        if (userauth != null) {
            ShowProgressDg();
            AndroidNetworking.upload(Constant.ceprourl + "AttDocumentImage_New")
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
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            // From here on, back navigation also restarts MainActivity, and both
                            // action buttons are hidden so this screen cannot submit again.
                            isBack=true;
                            subbtn.setVisibility(View.GONE);
                            no_workin_warehouse.setVisibility(View.GONE);
                            // Cleared so that any later no-work submission needs a new selfie.
                            photoFile = null;
                            myEdit.putString("taskdone", "In");
                            myEdit.putString("selectedWarehouse", warehousename);
                            myEdit.putString("selectedClient", clientname);
                            myEdit.putString("businessID", String.valueOf(businessID));
                            myEdit.putString("samplingID", String.valueOf(samplingID));
                            myEdit.putString("warhousecoe", warehousecode);
                            myEdit.putString("clientcode", clientcode);
                            // The "refno" key receives attendanceRefCode here, not the record's
                            // sRefCode.
                            myEdit.putString("refno", attendanceRefCode);
                            myEdit.commit();
                            myEdit.apply();
                            new KAlertDialog(RejectActivity.this, KAlertDialog.WARNING_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText(successmessage)
                                    .setConfirmText("Yes,Got it!")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                            // Confirming clears the task and starts MainActivity
                                            // fresh.
                                            Intent intent1 = new Intent(RejectActivity.this, MainActivity.class);
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent1);
                                            finish();

                                        }
                                    })
                                    .show();

                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(getApplicationContext(), "Error While Uploading Image" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();

                            // Cleared on failure as well, so a retry needs a new selfie, and
                            // PostOutData will post a new attendance record with new codes.
                            photoFile = null;
                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "Please login again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void permission() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE && imageView != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            imageView.performClick();
        }
    }


}
