/*
 * Runs the pre-QC step of a sampling job. It shows the enquiry held in CommodityDetailsActivity's
 * static modelQcDetails and collects a vehicle number, client representative, remark, three photos
 * and a list of test parameters. It then either forwards an accepted inward job to
 * QCTestingAnalysisActivity or rejects it. State is shared with other screens through static
 * fields of CommodityDetailsActivity and MyCorporateTaskActivity and through the SamplerPref
 * preferences. Rejection is a chain of callbacks: commodity, front and top photo uploads, then the
 * QC post in rejction, then an In and an Out attendance post. Each step starts only from the
 * previous step's success, or directly when a photo is empty.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.TestParameterAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearch;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCPropertyOfCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.Velvilix.nbhcsampler.PostData.AttendanceDetails_New;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.MovableFloatingActionButton;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.kinda.alert.KAlertDialog;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call order matters here. onCreate must set context and bind the views before the click handlers
 * and onResume run, because generateCommodityImage* read context and onResume touches the views.
 * Photo tiles open CameraActivity with a target path that this class generates. onResume then
 * compresses whatever file exists at that path and shows it.
 */
public class VehicleDetailActivity extends AppCompatActivity {

    /**
     * Target file for the next commodity photo. CameraActivity gets its path, and onResume then
     * replaces it with the compressed copy. After a capture it therefore points into the cache
     * folder. It survives recreation through onSaveInstanceState.
     */
    private File tempProfileImageCommodity;
    /**
     * Front-side counterpart of tempProfileImageCommodity. onResume also copies it into
     * deleteTempFileFront, so the next front capture removes it first.
     */
    private File tempProfileImageFront;
    /**
     * Top-side counterpart of tempProfileImageCommodity, handled the same way in onResume and
     * onActivityResult.
     */
    private File tempProfileImageTop;
    /**
     * Previous capture files. takePhotoCamera* delete the file held here before making a new one,
     * and the front tile click removes deleteTempFileFront through delete().
     */
    private File deleteTempFileCommodity;
    private File deleteTempFileFront;
    private File deleteTempFileTop;
    SessionManager sessionManager;
    private Button btn_accept, btn_reject;
    private String tempProfileImg = "";
    /**
     * Request codes passed to startActivityForResult by takePhotoCamera*. onActivityResult uses
     * them to tell which tile a picture belongs to, so they only need to differ from each other.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR_COMMODITY = 2637;
    private final int REQUEST_CAPTURE_IMAGE_FOR__FRONT = 2638;
    private final int REQUEST_CAPTURE_IMAGE_FOR_TOP = 2639;
    /**
     * Each photo is kept as a file URI string from Uri.fromFile plus its bare file name. onCreate
     * resolves the name against path to find the file again, and the reject uploads split the URI
     * to get a file path.
     */
    private String commodity_photo = "";
    private String commodity_photo_name = "";
    private String front_side_photo = "";
    private String front_side_photo_name ;
    private String top_side_photo = "";
    private String top_side_photo_name;
    /**
     * Login ID from the session, sent as CreatedBy in the rejection post.
     */
    private String ladid;
    private Context context;
    private RelativeLayout layout;
    private TestParameterAdapter testParameterAdapter;
    private ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
    /**
     * Preference file shared with other screens. rejction and AttendanceData read and write
     * warehouse, client, business and sampling IDs and attendance codes here.
     */
    private static String pref = "SamplerPref";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private ProgressDialog progressDialog;

    private TextView txt_enquiry_no, txt_btype, txt_purpose_of_sampling, txt_warehouse, txt_client, txt_commodity, txt_vairety, txt_processing, txt_grade;
    private EditText edt_vehicle_no, edt_client_representative, edt_remark;
    private TextView toolbar_title;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    private ImageView img_commodity_photo_insert;
    private ImageView img_commodity_photo_front;
    private ImageView img_commodity_photo_top;
    private RecyclerView testparameterView;
    /**
     * Folder that stored photo names are resolved against in onCreate. It is picked the same way
     * as in generateCommodityImage*, so a saved name is looked up where it was written.
     */
    private String path = "";
    /**
     * Local QC ID of an earlier record with the same nine enquiry values, or null when none is
     * found.
     */
    private String qcid;
    private MovableFloatingActionButton btn_share;
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        // Restores the three camera target files saved by onSaveInstanceState, in the same
        // commodity, front, top order. This lets a photo taken while the activity was destroyed
        // still be found in onResume.
        File[] savedCaptureFiles = savedInstanceState != null ? (File[]) savedInstanceState.getSerializable("capture_files") : null;
        if (savedCaptureFiles != null) {
            tempProfileImageCommodity = savedCaptureFiles[0];
            tempProfileImageFront = savedCaptureFiles[1];
            tempProfileImageTop = savedCaptureFiles[2];
        }

        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(VehicleDetailActivity.this));

        toolbar_title = findViewById(R.id.toolbar_title);
        layout = findViewById(R.id.layout);
        toolbar_title.setText("PRE QC");


        txt_enquiry_no = findViewById(R.id.txt_enquiry_no);
        txt_btype = findViewById(R.id.txt_btype);
        txt_purpose_of_sampling = findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse = findViewById(R.id.txt_warehouse);
        txt_client = findViewById(R.id.txt_client);
        txt_commodity = findViewById(R.id.txt_commodity);
        txt_vairety = findViewById(R.id.txt_vairety);
        txt_processing = findViewById(R.id.txt_processing);
        txt_grade = findViewById(R.id.txt_grade);
        edt_vehicle_no = findViewById(R.id.edt_vehicle_no);
        // AllCaps upper-cases text as it is typed, so vehicle number, representative and remark
        // all reach the model in capitals.
        edt_vehicle_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_client_representative = findViewById(R.id.edt_client_representative);
        edt_client_representative.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_remark = findViewById(R.id.edt_remark);
        edt_remark.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        img_commodity_photo_insert = findViewById(R.id.img_commodity_photo_insert);
        img_commodity_photo_front = findViewById(R.id.img_commodity_photo_front);
        img_commodity_photo_top = findViewById(R.id.img_commodity_photo_top);
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinner);
        testparameterView = findViewById(R.id.testparameterView);
        btn_accept = findViewById(R.id.btn_accept);
        btn_reject = findViewById(R.id.btn_reject);
        btn_share = findViewById(R.id.btn_share);
        // ButterKnife must run after setContentView. It fills toolbarlayout, which
        // setSupportActionBar uses below, and the Dagger component then injects presenter.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarlayout);

        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is hidden, so only the custom toolbar_title text set to PRE
        // QC shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        context = VehicleDetailActivity.this;

        // Below Android P the shared external storage root is used, and from P on the app's own
        // external files folder. generateCommodityImage* and getOutputMediaFile make the same
        // choice.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }

        // One non-cancellable dialog is shared by the reject chain and AttendanceData.
        // ShowProgressDg and DismissProgressDg guard it against double show or dismiss.
        progressDialog = new ProgressDialog(VehicleDetailActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        sessionManager = new SessionManager(VehicleDetailActivity.this);
        ladid = (String) sessionManager.getUserDetails().get("ldapid");

        searchMultiSpinnerUnlimited.setEmptyTitle("Not Data Found!");
        searchMultiSpinnerUnlimited.setSearchHint("Search Parameter");
        testparameterView.setItemAnimator(new DefaultItemAnimator());
        testparameterView.setHasFixedSize(true);
        testparameterView.setLayoutManager(new LinearLayoutManager(VehicleDetailActivity.this));
        // myEdit is the single editor used for every preference write in this class.
        sharedPreferences = getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();



        if (getIntent() != null) {
            // Each header field is copied only when non-null, so a missing value leaves the
            // layout's default text in place.
            if (CommodityDetailsActivity.modelQcDetails.getEnquiryNo() != null) {
                txt_enquiry_no.setText(CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getBusunessType() != null) {
                txt_btype.setText(CommodityDetailsActivity.modelQcDetails.getBusunessType());
            }

            if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null) {
                txt_purpose_of_sampling.setText(CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling());
            }

            if (CommodityDetailsActivity.modelQcDetails.getWarehouse() != null) {
                txt_warehouse.setText(CommodityDetailsActivity.modelQcDetails.getWarehouse());
            }

            if (CommodityDetailsActivity.modelQcDetails.getClient() != null) {
                txt_client.setText(CommodityDetailsActivity.modelQcDetails.getClient());
            }

            if (CommodityDetailsActivity.modelQcDetails.getNewCommodityName() != null) {
                txt_commodity.setText(CommodityDetailsActivity.modelQcDetails.getNewCommodityName());
            }

            if (CommodityDetailsActivity.modelQcDetails.getVarietyName() != null) {
                txt_vairety.setText(CommodityDetailsActivity.modelQcDetails.getVarietyName());
            }

            if (CommodityDetailsActivity.modelQcDetails.getProcessingName() != null) {
                txt_processing.setText(CommodityDetailsActivity.modelQcDetails.getProcessingName());
            }

            if (CommodityDetailsActivity.modelQcDetails.getGradName() != null) {
                txt_grade.setText(CommodityDetailsActivity.modelQcDetails.getGradName());
            }


            // The local QC ID lookup needs all nine header values, because the same nine form the
            // key passed to DatabaseUtils. If any of them is null, qcid stays null and no earlier
            // parameters are loaded.
            if (CommodityDetailsActivity.modelQcDetails.getEnquiryNo() != null && CommodityDetailsActivity.modelQcDetails.getBusunessType() != null &&
                    CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null && CommodityDetailsActivity.modelQcDetails.getWarehouse() != null &&
                    CommodityDetailsActivity.modelQcDetails.getClient() != null && CommodityDetailsActivity.modelQcDetails.getNewCommodityName() != null
                    && CommodityDetailsActivity.modelQcDetails.getVarietyName() != null && CommodityDetailsActivity.modelQcDetails.getProcessingName() != null
                    && CommodityDetailsActivity.modelQcDetails.getGradName() != null) {


                boolean isexistqcid = DatabaseUtils.isExistQcID(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo(),
                        CommodityDetailsActivity.modelQcDetails.getBusunessType(),
                        CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling(),
                        CommodityDetailsActivity.modelQcDetails.getWarehouse(),
                        CommodityDetailsActivity.modelQcDetails.getClient(),
                        CommodityDetailsActivity.modelQcDetails.getNewCommodityName(),
                        CommodityDetailsActivity.modelQcDetails.getVarietyName(),
                        CommodityDetailsActivity.modelQcDetails.getProcessingName(),
                        CommodityDetailsActivity.modelQcDetails.getGradName());

                if (isexistqcid) {
                    qcid = DatabaseUtils.getExistingQcId(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo(),
                            CommodityDetailsActivity.modelQcDetails.getBusunessType(),
                            CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling(),
                            CommodityDetailsActivity.modelQcDetails.getWarehouse(),
                            CommodityDetailsActivity.modelQcDetails.getClient(),
                            CommodityDetailsActivity.modelQcDetails.getNewCommodityName(),
                            CommodityDetailsActivity.modelQcDetails.getVarietyName(),
                            CommodityDetailsActivity.modelQcDetails.getProcessingName(),
                            CommodityDetailsActivity.modelQcDetails.getGradName());
                }
            }


            if (qcid != null) {
                if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null) {
                    // For inward sampling, the rows stored for the earlier QC with type pre_qc
                    // replace the shared test_parameter_list. What was entered before therefore
                    // reappears in the list.
                    if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
                        modelTestParameterArrayList = new ArrayList<>();
                        modelTestParameterArrayList = DatabaseUtils.getExistingTestParamaterDetails(VehicleDetailActivity.this, qcid, "pre_qc");
                        if (modelTestParameterArrayList != null) {
                            CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
                            CommodityDetailsActivity.test_parameter_list.addAll(modelTestParameterArrayList);
                            testParameterAdapter = new TestParameterAdapter(VehicleDetailActivity.this, CommodityDetailsActivity.test_parameter_list, false);
                            testparameterView.setAdapter(testParameterAdapter);
                            testParameterAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }


            if (CommodityDetailsActivity.modelQcDetails.getVehicleNo() != null) {
                edt_vehicle_no.setText(CommodityDetailsActivity.modelQcDetails.getVehicleNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getClientRepresentativeName() != null) {
                edt_client_representative.setText(CommodityDetailsActivity.modelQcDetails.getClientRepresentativeName());
            }

            // Commodity and top photos are restored only if the file named in the model still
            // exists under path. Otherwise the stored URI is ignored and the tile keeps its layout
            // image.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCommodityPhoto())) {
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName());

                if (imgFile.exists()) {
                    commodity_photo = CommodityDetailsActivity.modelQcDetails.getCommodityPhoto();
                    Picasso.with(VehicleDetailActivity.this).load(imgFile).into(img_commodity_photo_insert);
                }
            }

            // The name is copied even when the file is gone. Accept or reject then writes this
            // name back with an empty photo value, and the reject chain skips that upload.
            if (CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName() != null) {
                commodity_photo_name = CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName();
            }

            // The front photo first loads whatever value the model holds into the tile. It then
            // switches to the local file when one exists under path.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getFrontPhoto())) {
                front_side_photo = CommodityDetailsActivity.modelQcDetails.getFrontPhoto();
                Picasso.with(VehicleDetailActivity.this).load(CommodityDetailsActivity.modelQcDetails.getFrontPhoto()).into(img_commodity_photo_front);
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getFrontPhotoName());
                if (imgFile.exists()) {
                    front_side_photo = CommodityDetailsActivity.modelQcDetails.getFrontPhoto();
                    Picasso.with(VehicleDetailActivity.this).load(imgFile).into(img_commodity_photo_front);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getFrontPhotoName() != null) {
                front_side_photo_name = CommodityDetailsActivity.modelQcDetails.getFrontPhotoName();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getTopPhoto())) {
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getTopPhotoName());
                if (imgFile.exists()) {
                    top_side_photo = CommodityDetailsActivity.modelQcDetails.getTopPhoto();
                    Picasso.with(VehicleDetailActivity.this).load(imgFile).into(img_commodity_photo_top);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getTopPhotoName() != null) {
                top_side_photo_name = CommodityDetailsActivity.modelQcDetails.getTopPhotoName();
            }

            if (CommodityDetailsActivity.modelQcDetails.getRemark() != null) {
                edt_remark.setText(CommodityDetailsActivity.modelQcDetails.getRemark());
            }

            // Once the job has been accepted, the reject button is hidden for the rest of this
            // screen's life.
            if (CommodityDetailsActivity.isAccept) {
                btn_reject.setVisibility(View.GONE);
            }
            // The adapter is rebuilt on the current shared list. A job with status Saved then
            // reloads its parameters by the model's own QC ID, which replaces the list loaded
            // above.
            testParameterAdapter = new TestParameterAdapter(VehicleDetailActivity.this, CommodityDetailsActivity.test_parameter_list, false);
            testparameterView.setAdapter(testParameterAdapter);
            testParameterAdapter.notifyDataSetChanged();

            if (CommodityDetailsActivity.modelQcDetails.getQCStatus() != null) {
                if (CommodityDetailsActivity.modelQcDetails.getQCStatus().equalsIgnoreCase("Saved")) {
                    modelTestParameterArrayList = new ArrayList<>();
                    modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails.getQCId(), "pre_qc");
                    if (modelTestParameterArrayList != null) {
                        CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
                        CommodityDetailsActivity.test_parameter_list.addAll(modelTestParameterArrayList);
                        testParameterAdapter = new TestParameterAdapter(VehicleDetailActivity.this, CommodityDetailsActivity.test_parameter_list, false);
                        testparameterView.setAdapter(testParameterAdapter);
                        testParameterAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Fills the search spinner after the list is final, so seletedList compares new picks
            // against the loaded parameters.
            setTestParameterList();
        }

        // Photo tiles do not wait for a result. CameraActivity is started with the target path,
        // and onResume picks up the file when this screen comes back.
        img_commodity_photo_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(VehicleDetailActivity.this,CameraActivity.class);
                tempProfileImageCommodity = new File(generateCommodityImage());
                intent.putExtra("Path",tempProfileImageCommodity.toString());
                startActivity(intent);

            }
        });

        img_commodity_photo_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Retaking the front photo first removes the previous one through delete().
                    // deleteTempFileFront is set in onResume once a front photo has been
                    // compressed.
                    if (deleteTempFileFront != null && deleteTempFileFront.exists()) {
                        VehicleDetailActivity.delete(VehicleDetailActivity.this, deleteTempFileFront);
                    }

                    Intent intent=new Intent(VehicleDetailActivity.this,CameraActivity.class);
                    tempProfileImageFront = new File(generateCommodityImageFront());
                    intent.putExtra("Path",tempProfileImageFront.toString());
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        img_commodity_photo_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(VehicleDetailActivity.this,CameraActivity.class);
                tempProfileImageTop = new File(generateCommodityImageTop());
                intent.putExtra("Path",tempProfileImageTop.toString());
                startActivity(intent);

            }
        });

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is written into the model until isValid passes.
                if (isValid()) {

                    // Form values go into the shared modelQcDetails, which
                    // QCTestingAnalysisActivity also receives as the vehicle_details extra.
                    CommodityDetailsActivity.modelQcDetails.setVehicleNo(edt_vehicle_no.getText().toString().trim());
                    if (!TextUtils.isEmpty(edt_client_representative.getText().toString().trim())) {
                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName(edt_client_representative.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName("");
                    }

                    // The accept date is set only once, so accepting again keeps the first
                    // timestamp. "SSS" in the pattern is milliseconds padded to three digits,
                    // for example 7 ms gives "007" and 123 ms gives "123".
                    if (CommodityDetailsActivity.modelQcDetails.getAcceptDate() == null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        String accpted_date = simpleDateFormat.format(new Date());
                        CommodityDetailsActivity.modelQcDetails.setAcceptDate(accpted_date);
                    }

                    // Photo URIs and names are copied as they stand, so a tile without a photo
                    // writes its empty or null value into the model.
                    CommodityDetailsActivity.modelQcDetails.setCommodityPhoto(commodity_photo);
                    CommodityDetailsActivity.modelQcDetails.setCommodityPhotoName(commodity_photo_name);
                    CommodityDetailsActivity.modelQcDetails.setFrontPhoto(front_side_photo);
                    CommodityDetailsActivity.modelQcDetails.setFrontPhotoName(front_side_photo_name);
                    CommodityDetailsActivity.modelQcDetails.setTopPhoto(top_side_photo);
                    CommodityDetailsActivity.modelQcDetails.setTopPhotoName(top_side_photo_name);

                    if (!TextUtils.isEmpty(edt_remark.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setRemark(edt_remark.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setRemark("");
                    }
                    CommodityDetailsActivity.modelQcDetails.setTopPhotoName(top_side_photo_name);
                    // A job already accepted goes straight on without asking again; otherwise the
                    // user confirms first. In both paths only an Inward purpose opens
                    // QCTestingAnalysisActivity, and for other purposes the dialog just closes.
                    if (CommodityDetailsActivity.isAccept) {
                        if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
                            btn_reject.setVisibility(View.GONE);
                            CommodityDetailsActivity.isAccept = true;
                            Intent intent = new Intent(VehicleDetailActivity.this, QCTestingAnalysisActivity.class);
                            intent.putExtra("vehicle_details", CommodityDetailsActivity.modelQcDetails);
                            startActivity(intent);
                        }
                    } else {
                        new KAlertDialog(VehicleDetailActivity.this, KAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert")
                                .setContentText("Are you sure to Accept?")
                                .setCancelText("No")
                                .setConfirmText("Yes")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sweetAlertDialog) {
                                        if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
                                            btn_reject.setVisibility(View.GONE);
                                            CommodityDetailsActivity.isAccept = true;
                                            Intent intent = new Intent(VehicleDetailActivity.this, QCTestingAnalysisActivity.class);
                                            intent.putExtra("vehicle_details", CommodityDetailsActivity.modelQcDetails);
                                            startActivity(intent);
                                        }
                                        sweetAlertDialog.cancel();
                                    }
                                }).show();
                    }
                }
            }
        });

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValid()) {
                    new KAlertDialog(VehicleDetailActivity.this, KAlertDialog.WARNING_TYPE)
                            .setTitleText("Alert")
                            .setContentText("Are you sure to Reject?")
                            .setCancelText("No")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(KAlertDialog sweetAlertDialog) {
                                    // A rejection gets a fresh QC ID from
                                    // generateInwardRejectionQC, replacing any ID the model had.
                                    // The uploads, rejction and the local records all use this ID.
                                    CommodityDetailsActivity.modelQcDetails.setQCId(generateInwardRejectionQC());
                                    // The progress dialog stays up through the uploads. Each error
                                    // callback, and the step before rejction, dismisses it.
                                    ShowProgressDg();
                                    CommodityDetailsActivity.modelQcDetails.setVehicleNo(edt_vehicle_no.getText().toString().trim());
                                    // The created date is set only on the first rejection attempt,
                                    // so a retry after a failed upload keeps the original
                                    // timestamp.
                                    if (CommodityDetailsActivity.modelQcDetails.getCreatedDate() == null) {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                        String created_date = simpleDateFormat.format(new Date());
                                        CommodityDetailsActivity.modelQcDetails.setCreatedDate(created_date);
                                    }
                                    if (!TextUtils.isEmpty(edt_client_representative.getText().toString().trim())) {
                                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName(edt_client_representative.getText().toString());
                                    } else {
                                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName("");
                                    }

                                    if (!TextUtils.isEmpty(edt_remark.getText().toString())) {
                                        CommodityDetailsActivity.modelQcDetails.setRemark(edt_remark.getText().toString());
                                    } else {
                                        CommodityDetailsActivity.modelQcDetails.setRemark("");
                                    }

                                    CommodityDetailsActivity.modelQcDetails.setCommodityPhoto(commodity_photo);
                                    CommodityDetailsActivity.modelQcDetails.setCommodityPhotoName(commodity_photo_name);
                                    CommodityDetailsActivity.modelQcDetails.setFrontPhoto(front_side_photo);
                                    CommodityDetailsActivity.modelQcDetails.setFrontPhotoName(front_side_photo_name);
                                    CommodityDetailsActivity.modelQcDetails.setTopPhoto(top_side_photo);
                                    CommodityDetailsActivity.modelQcDetails.setTopPhotoName(top_side_photo_name);

                                    // the stored photo is a file URI; the part after the scheme is the file path
                                    String commodity_photo = CommodityDetailsActivity.modelQcDetails.getCommodityPhoto();
                                    // With no commodity photo, the chain goes straight to the
                                    // front upload.
                                    if (TextUtils.isEmpty(commodity_photo)) {
                                        frontImageupload();
                                        sweetAlertDialog.cancel();
                                        return;
                                    }
                                    String[] external_photo = commodity_photo.split(":");
                                    String photo_file_path = external_photo[1];
                                    File file_commodity_photo = new File(photo_file_path);
                                    Log.e("commodity_photo>>", commodity_photo);
                                    // Multipart upload of the file under the part name image. The
                                    // response body is only logged, and the same call shape is
                                    // used for the front and top photos.
                                    AndroidNetworking.upload(Constant.imageurl)
                                            .addMultipartFile("image", file_commodity_photo)
                                            .addMultipartParameter("key", "value")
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
                                                    Log.e("image>>", response.toString());
                                                    // Success moves the chain on. The next upload starts
                                                    // from inside this callback, so the three uploads
                                                    // run one after another.
                                                    frontImageupload();
                                                }


                                                // An error stops the chain: the dialog is dismissed,
                                                // and nothing is posted or stored locally.
                                                @Override
                                                public void onError(ANError error) {
                                                    DismissProgressDg();
                                                    Log.e("img>>", error.toString());
                                                }
                                            });

                                    // The confirm dialog closes at once while the uploads continue
                                    // in the background.
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .show();

                }

            }
        });

        // Shares an image of the whole layout through screenShot.
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenShot(layout);
            }
        });

    }

    /**
     * Starts the system camera for the commodity photo. The previous capture file is deleted, a
     * new path is generated, and its URI goes to the camera as EXTRA_OUTPUT so the picture is
     * written there. onActivityResult then compresses it under
     * REQUEST_CAPTURE_IMAGE_FOR_COMMODITY.
     */
    private void takePhotoCameraCommodity() {

        try {
            if (deleteTempFileCommodity != null && deleteTempFileCommodity.exists()) {
                if (deleteTempFileCommodity.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileCommodity);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempProfileImageCommodity = new File(generateCommodityImage());

        if (tempProfileImageCommodity != null) {

            Uri tempProfileImageUrl;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                tempProfileImageUrl = FileProvider.getUriForFile(VehicleDetailActivity.this,
                        "com.Velvilix.nbhcsampler.provider", tempProfileImageCommodity);
            } else {
                tempProfileImageUrl = Uri.fromFile(tempProfileImageCommodity);
            }
            // Remembered so that the next capture for this tile deletes this file first.
            deleteTempFileCommodity = tempProfileImageCommodity;
            tempProfileImg = tempProfileImageCommodity.getName();

            Intent intent_img_new = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_img_new.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent_img_new.putExtra(MediaStore.EXTRA_OUTPUT, tempProfileImageUrl);
            startActivityForResult(intent_img_new, REQUEST_CAPTURE_IMAGE_FOR_COMMODITY);
        } else {
            Toast.makeText(VehicleDetailActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as takePhotoCameraCommodity for the front photo, with the COM_F_ file name and
     * REQUEST_CAPTURE_IMAGE_FOR__FRONT.
     */
    private void takePhotoCameraFront() {

        try {
            if (deleteTempFileFront != null && deleteTempFileFront.exists()) {
                if (deleteTempFileFront.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileFront);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempProfileImageFront = new File(generateCommodityImageFront());

        if (tempProfileImageFront != null) {

            Uri tempProfileImageUrl;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                tempProfileImageUrl = FileProvider.getUriForFile(VehicleDetailActivity.this,
                        "com.Velvilix.nbhcsampler.provider", tempProfileImageFront);
            } else {
                tempProfileImageUrl = Uri.fromFile(tempProfileImageFront);
            }
            deleteTempFileFront = tempProfileImageFront;
            tempProfileImg = tempProfileImageFront.getName();

            Intent intent_img_new = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_img_new.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent_img_new.putExtra(MediaStore.EXTRA_OUTPUT, tempProfileImageUrl);
            startActivityForResult(intent_img_new, REQUEST_CAPTURE_IMAGE_FOR__FRONT);
        } else {
            Toast.makeText(VehicleDetailActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as takePhotoCameraCommodity for the top photo, with the COM_T_ file name and
     * REQUEST_CAPTURE_IMAGE_FOR_TOP.
     */
    private void takePhotoCameraTop() {

        try {
            if (deleteTempFileTop != null && deleteTempFileTop.exists()) {
                if (deleteTempFileTop.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileTop);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempProfileImageTop = new File(generateCommodityImageTop());

        if (tempProfileImageTop != null) {

            Uri tempProfileImageUrl;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                tempProfileImageUrl = FileProvider.getUriForFile(VehicleDetailActivity.this,
                        "com.Velvilix.nbhcsampler.provider", tempProfileImageTop);
            } else {
                tempProfileImageUrl = Uri.fromFile(tempProfileImageTop);
            }
            deleteTempFileTop = tempProfileImageTop;
            tempProfileImg = tempProfileImageTop.getName();

            Intent intent_img_new = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_img_new.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent_img_new.putExtra(MediaStore.EXTRA_OUTPUT, tempProfileImageUrl);
            startActivityForResult(intent_img_new, REQUEST_CAPTURE_IMAGE_FOR_TOP);
        } else {
            Toast.makeText(VehicleDetailActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a target path such as <dir>/COM_1234.jpg from the current time in milliseconds, so
     * two calls in the same millisecond give the same name. The folder is chosen as in onCreate.
     * It reads context, so it must not run before onCreate sets it.
     */
    public String generateCommodityImage() {
        String fname = "COM" + "_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            state = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return state + File.separator + fname;
    }

    /**
     * Front variant: COM_F_<millis>.jpg in the same folder as generateCommodityImage.
     */
    public String generateCommodityImageFront() {
        String fname = "COM" + "_F" + "_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            state = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return state + File.separator + fname;
    }

    /**
     * Top variant: COM_T_<millis>.jpg in the same folder.
     */
    public String generateCommodityImageTop() {
        String fname = "COM" + "_T" + "_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            state = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return state + File.separator + fname;
    }

    /**
     * Handles pictures from takePhotoCamera*. The request code alone picks the tile. The target
     * file is compressed, and if the result exists its URI and name become that tile's photo and
     * it is shown. Any exception in these steps shows the generic error toast and leaves the
     * earlier photo fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String realPath = null;
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_COMMODITY) {
            try {
                realPath = compressImage(tempProfileImageCommodity.getAbsolutePath());
                tempProfileImageCommodity = new File(realPath);

                if (tempProfileImageCommodity.exists()) {
                    commodity_photo = Uri.fromFile(tempProfileImageCommodity).toString();
                    commodity_photo_name = tempProfileImageCommodity.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageCommodity).into(img_commodity_photo_insert);
                }
            } catch (Exception e) {
                Toast.makeText(VehicleDetailActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR__FRONT) {
            try {
                realPath = compressImage(tempProfileImageFront.getAbsolutePath());
                tempProfileImageFront = new File(realPath);
                if (tempProfileImageFront.exists()) {
                    front_side_photo = Uri.fromFile(tempProfileImageFront).toString();
                    front_side_photo_name = tempProfileImageFront.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageFront).into(img_commodity_photo_front);

                }
            } catch (Exception e) {
                Toast.makeText(VehicleDetailActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_TOP) {
            try {
                realPath = compressImage(tempProfileImageTop.getAbsolutePath());
                tempProfileImageTop = new File(realPath);
                if (tempProfileImageTop.exists()) {
                    top_side_photo = Uri.fromFile(tempProfileImageTop).toString();
                    top_side_photo_name = tempProfileImageTop.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageTop).into(img_commodity_photo_top);
                }
            } catch (Exception e) {
                Toast.makeText(VehicleDetailActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the path of a JPEG scaled to fit 640x480 at quality 75, written by Compressor. On
     * IOException the original path is returned, so callers still get a file to show and upload.
     */
    public String compressImage(String imagePath) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (imagePath.startsWith(getCacheDir().getPath())) return imagePath;
        try {
            File compressedImageFile = new Compressor(VehicleDetailActivity.this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(imagePath));
            String compressedPath = compressedImageFile.getAbsolutePath();
            Log.e("done", "done");
            imagePath = compressedPath;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return imagePath;
    }

    /**
     * True when the shared list already has a parameter with this name, compared ignoring case.
     * The loop does not stop early, so the result is the same whichever row matches.
     */
    private boolean seletedList(String itemName) {

        boolean isselect = false;
        for (ModelTestParameter t : CommodityDetailsActivity.test_parameter_list) {
            if (t.getTestParameter().equalsIgnoreCase(itemName)) {
                isselect = true;
            }
        }
        return isselect;
    }

    /**
     * Offers every property from MyCorporateTaskActivity's list in the search spinner. Each
     * property ID goes through Long.parseLong, so it must be a whole number in string form. Items
     * start unselected, whatever is already in the shared list.
     */
    public void setTestParameterList() {

        List<KeyPairBoolData> listArray7 = new ArrayList<>();
        for (ModelCorporateQCPropertyOfCommodity m : MyCorporateTaskActivity.modelCorporateQCPropertyOfCommodityArrayList) {
            KeyPairBoolData h7 = new KeyPairBoolData();
            h7.setId(Long.parseLong(m.getPropertyId()));
            h7.setName(m.getPropertyName().toString());
            h7.setSelected(false);
            listArray7.add(h7);
        }
        searchMultiSpinnerUnlimited.setItems(listArray7, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Rows are only ever added here; unselecting an item in the spinner keeps its row.
                // Example: with Moisture already listed, selecting Moisture and Damage adds only
                // Damage, with type pre_qc and the spinner ID as its parameter ID.
                ArrayList<ModelTestParameter> arrayList_test_parameter = new ArrayList<>();
                for (int k = 0; k < items.size(); k++) {
                    ModelTestParameter modelTestParameter = new ModelTestParameter();
                    if (items.size() > 0) {
                        if (items.get(k).isSelected()) {
                            if (!seletedList(items.get(k).getName())) {
                                modelTestParameter.setTestParameter(items.get(k).getName());
                                modelTestParameter.setType("pre_qc");
                                modelTestParameter.setTestParameterid(String.valueOf(items.get(k).getId()));
                                arrayList_test_parameter.add(modelTestParameter);
                            }
                        }
                    }
                }

                // Both branches end by appending the new rows, and an empty new list changes
                // nothing.
                if (CommodityDetailsActivity.test_parameter_list.size() == 0) {
                    CommodityDetailsActivity.test_parameter_list.addAll(arrayList_test_parameter);
                } else if (CommodityDetailsActivity.test_parameter_list.size() > 0 && arrayList_test_parameter.size() > 0) {
                    for (ModelTestParameter m : arrayList_test_parameter) {
                        CommodityDetailsActivity.test_parameter_list.add(m);
                    }
                }
                // A new adapter is set each time instead of notifying the old one, so the view
                // shows the current shared list.
                testParameterAdapter = new TestParameterAdapter(VehicleDetailActivity.this, CommodityDetailsActivity.test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks in order: a vehicle number, at least one parameter, then that every parameter has a
     * name, specification and test result. The first incomplete row decides the message. A row
     * missing only its name returns false without a toast. Returns true only when every check
     * passes.
     */
    private boolean isValid() {

        if (TextUtils.isEmpty(edt_vehicle_no.getText().toString().trim())) {
            Toast.makeText(VehicleDetailActivity.this, "Please Enter Vehicle No", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CommodityDetailsActivity.test_parameter_list == null || CommodityDetailsActivity.test_parameter_list.size() == 0) {
            Toast.makeText(VehicleDetailActivity.this, "Please Add Test Parameter", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getcommodityTestParameterExist()) {
            ModelTestParameter modelTestParameter = getcommodityTestParameter();
            if (TextUtils.isEmpty(modelTestParameter.getSpecification()) && TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                Toast.makeText(VehicleDetailActivity.this, "Please Enter Specification and Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                return false;

            } else if (TextUtils.isEmpty(modelTestParameter.getSpecification())) {
                Toast.makeText(VehicleDetailActivity.this, "Please Enter Specification for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                Toast.makeText(VehicleDetailActivity.this, "Please Enter Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                return false;

            }
            return false;
        }
        return true;
    }

    /**
     * Returns the first row with an empty name, specification or test result, or a new blank row
     * when none is incomplete. isValid calls it only after getcommodityTestParameterExist has
     * found such a row.
     */
    private ModelTestParameter getcommodityTestParameter() {
        ModelTestParameter modelTestParameter = new ModelTestParameter();
        for (ModelTestParameter m : CommodityDetailsActivity.test_parameter_list) {
            if (TextUtils.isEmpty(m.getTestParameter()) || TextUtils.isEmpty(m.getSpecification()) || TextUtils.isEmpty(m.getTestResult())) {
                modelTestParameter = m;
                return modelTestParameter;
            }
        }
        return modelTestParameter;
    }

    /**
     * Same test as getcommodityTestParameter, given as a yes/no answer.
     */
    private boolean getcommodityTestParameterExist() {
        for (ModelTestParameter m : CommodityDetailsActivity.test_parameter_list) {
            if (TextUtils.isEmpty(m.getTestParameter()) || TextUtils.isEmpty(m.getSpecification()) || TextUtils.isEmpty(m.getTestResult())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Second step of the reject chain: uploads the front photo, or goes straight to topImageupload
     * when there is none. It reads the photo from the model, which the reject handler filled just
     * before.
     */
    private void frontImageupload() {
        String front_photo = CommodityDetailsActivity.modelQcDetails.getFrontPhoto();
        if (TextUtils.isEmpty(front_photo)) {
            topImageupload();
            return;
        }
        String external_photo[] = front_photo.split(":");

        // Same file URI split as for the commodity photo.
        String photo_file_path = external_photo[1];
        File file_front_photo = new File(photo_file_path);

        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file_front_photo)
                .addMultipartParameter("key", "value")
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
                        // Only success leads on to the top photo; on error the chain stops after
                        // dismissing the dialog.
                        topImageupload();
                        Log.e("image>>", response.toString());
                    }

                    @Override
                    public void onError(ANError error) {
                        DismissProgressDg();
                        Log.e("img>>", error.toString());
                    }
                });
    }

    /**
     * Third step of the reject chain: uploads the top photo. Only a successful response leads on
     * to rejction.
     */
    private void topImageupload() {
        // With no top photo, the dialog is dismissed and the rejection is posted at once.
        String front_photo = CommodityDetailsActivity.modelQcDetails.getTopPhoto();
        if (TextUtils.isEmpty(front_photo)) {
            DismissProgressDg();
            rejction();
            return;
        }
        String external_photo[] = front_photo.split(":");

        String photo_file_path = external_photo[1];
        File file_front_photo = new File(photo_file_path);

        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file_front_photo)
                .addMultipartParameter("key", "value")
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
                        // The dialog is dismissed before rejction, and AttendanceData shows it
                        // again later.
                        DismissProgressDg();
                        rejction();
                    }

                    @Override
                    public void onError(ANError error) {
                        DismissProgressDg();
                        Log.e("img", error.toString());
                    }
                });

    }

    /**
     * Makes a new rejection QC number from the clock: at 1234 ms since the epoch it returns
     * RJ_INV_1234. Two rejections in the same millisecond would share a number.
     */
    public String generateInwardRejectionQC() {
        String fname = "RJ_INV_" + System.currentTimeMillis();
        return fname;
    }

    /**
     * Posts the rejected QC to SaveCorporateQCEnquiry, then records it locally and starts the
     * attendance posts. Photo paths are sent as NA with only their names, since the files were
     * uploaded in the steps before.
     */
    private void rejction() {

        JSONObject jsonQCDetails = new JSONObject();
        JSONObject jsonObjQCDetails = new JSONObject();
        // Utils.testParameters turns the shared parameter list into the JSON array sent under
        // lstApp_Pre_Corporate_QC.
        JSONArray jsonArray = Utils.testParameters(CommodityDetailsActivity.test_parameter_list);
        try {
            jsonQCDetails.put("QCNo", CommodityDetailsActivity.modelQcDetails.getQCId());
            jsonQCDetails.put("EnquiryNo", CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
            jsonQCDetails.put("CommodityId", CommodityDetailsActivity.modelQcDetails.getNewCommodityId());
            jsonQCDetails.put("VarietyId", CommodityDetailsActivity.modelQcDetails.getVarietyId());
            jsonQCDetails.put("ProcessingId", CommodityDetailsActivity.modelQcDetails.getProcessingId());
            jsonQCDetails.put("GradeId", CommodityDetailsActivity.modelQcDetails.getGradeId());
            jsonQCDetails.put("CommodityCode", CommodityDetailsActivity.modelQcDetails.getCommodityCode());
            jsonQCDetails.put("VehicleNo", CommodityDetailsActivity.modelQcDetails.getVehicleNo());
            jsonQCDetails.put("ClientRepresentativeName", CommodityDetailsActivity.modelQcDetails.getClientRepresentativeName());
            jsonQCDetails.put("CommodityPhotoPath", "NA");
            jsonQCDetails.put("CommodityPhotoName", CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName());
            jsonQCDetails.put("FrontSidePhotoPath", "NA");
            jsonQCDetails.put("FrontSidePhotoName", CommodityDetailsActivity.modelQcDetails.getFrontPhotoName());
            jsonQCDetails.put("TopSidePhotoPath", "NA");
            jsonQCDetails.put("TopSidePhotoName", CommodityDetailsActivity.modelQcDetails.getTopPhotoName());
            jsonQCDetails.put("CreatedBy", ladid);
            jsonQCDetails.put("Status", "2");
            jsonQCDetails.put("lstApp_Pre_Corporate_QC", jsonArray);


            jsonObjQCDetails.put("App_Data", jsonQCDetails);

        } catch (JSONException e) {
            // A JSONException here is only logged, and the post below still goes out with the keys
            // put so far.
            e.printStackTrace();
        }

        AndroidNetworking.post(Constant.ceprourl + "SaveCorporateQCEnquiry")
                .addJSONObjectBody(jsonQCDetails)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Any response counts as success here; its content is only logged.
                        Log.e("rejection", jsonQCDetails.toString());
                        Log.e("rejection", response.toString());

                        // Warehouse and client are saved for the Out attendance, and a new
                        // attendance reference code is committed. That code is read back from the
                        // same file below, so the commit must come first.
                        myEdit.putString("selectedWarehouse", CommodityDetailsActivity.modelQcDetails.getWarehouse());
                        myEdit.putString("warhousecoe", CommodityDetailsActivity.modelQcDetails.getWarehouseCode());
                        myEdit.putString("clientcode", CommodityDetailsActivity.modelQcDetails.getClientCode());
                        myEdit.putString("selectedClient", CommodityDetailsActivity.modelQcDetails.getClient());
                        myEdit.putString("sAttendanceRefCode", UUID.randomUUID().toString());
                        myEdit.commit();

                        // The QC row is stored as Rejected. Test parameters are written only when
                        // that insert or update does not return -1, each tagged with the new QC
                        // ID.
                        CommodityDetailsActivity.modelQcDetails.setQCStatus("Rejected");
                        if (DatabaseUtils.InsertUpdateQCDetails(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails) != -1) {
                            if (CommodityDetailsActivity.test_parameter_list.size() > 0) {
                                for (ModelTestParameter m : CommodityDetailsActivity.test_parameter_list) {
                                    m.setQc_id(CommodityDetailsActivity.modelQcDetails.getQCId());
                                    DatabaseUtils.InsertUpdateTestParameterDetails(VehicleDetailActivity.this, m);
                                }
                            }

                        }

                        DismissProgressDg();
                        int busid = 0;
                        int samplid = 0;
                        // Missing IDs default to 0. If the first value fails to parse, both stay
                        // 0; if only the second fails, the business ID keeps its parsed value.
                        try {
                            busid = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                            samplid = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        String refno = sharedPreferences.getString("refno", "0");
                        String sAttendanceRefCode = sharedPreferences.getString("sAttendanceRefCode", "0");
                        String lati = sharedPreferences.getString("Latitude", "0");
                        String longi = sharedPreferences.getString("Longitude", "0");
                        String addrs = sharedPreferences.getString("Address", "0");
                        String imei = sharedPreferences.getString("imei", "0");

                        AttendanceDetails attendanceDetailsnew = new AttendanceDetails();
                        attendanceDetailsnew = DatabaseUtils.getAttendaceDetails(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails.getQCId());

                        // An attendance row already stored for this QC only gets its out time
                        // updated. Parsing with the short yyyy-MM-dd pattern reads just the day of
                        // the stored out time. If that day is today the out time becomes now,
                        // otherwise it is kept. An empty out time becomes now.
                        if (attendanceDetailsnew != null && attendanceDetailsnew.getEnquiry() != null) {
                            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat curFormaterOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            String dateString = curFormater.format(new Date());
                            String sAttendanceOutDateTime = attendanceDetailsnew.getsAttendanceOutDateTime();
                            if (!TextUtils.isEmpty(sAttendanceOutDateTime)) {
                                Date date11 = null;
                                Date date21 = null;
                                try {
                                    date11 = curFormater.parse(sAttendanceOutDateTime);
                                    date21 = curFormater.parse(dateString);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Calendar cal = Calendar.getInstance();
                                Calendar cal1 = Calendar.getInstance();
                                cal.setTime(date11);
                                cal1.setTime(date21);

                                if (date11.equals(date21)) {
                                    attendanceDetailsnew.setsAttendanceOutDateTime(curFormaterOut.format(new Date()));
                                } else {
                                    attendanceDetailsnew.setsAttendanceOutDateTime(attendanceDetailsnew.getsAttendanceOutDateTime());
                                }
                            } else {
                                attendanceDetailsnew.setsAttendanceOutDateTime(curFormaterOut.format(new Date()));
                            }
                            DatabaseUtils.InsertUpdateAttendanceDetails(VehicleDetailActivity.this, attendanceDetailsnew);
                        } else {
                            String enquiry = CommodityDetailsActivity.modelQcDetails.getEnquiryNo();
                            String qcid = CommodityDetailsActivity.modelQcDetails.getQCId();
                            String stype = "In";

                            MyCorporateTaskActivity.attendanceDetails.setEnquiry(enquiry);
                            MyCorporateTaskActivity.attendanceDetails.setQcId(qcid);
                            // Each record gets a new random reference code, while the attendance
                            // reference code is the one committed above.
                            MyCorporateTaskActivity.attendanceDetails.setsRefCode(UUID.randomUUID().toString());
                            MyCorporateTaskActivity.attendanceDetails.setsAttendanceRefCode(sAttendanceRefCode);
                            MyCorporateTaskActivity.attendanceDetails.setnLatitude(lati);
                            MyCorporateTaskActivity.attendanceDetails.setnLongitude(longi);
                            MyCorporateTaskActivity.attendanceDetails.setsAddress(addrs);
                            MyCorporateTaskActivity.attendanceDetails.setsIMEI(imei);
                            MyCorporateTaskActivity.attendanceDetails.setnBussinessID(String.valueOf(busid));
                            MyCorporateTaskActivity.attendanceDetails.setnSamplingID(String.valueOf(samplid));
                            MyCorporateTaskActivity.attendanceDetails.setsWarehouseCode(CommodityDetailsActivity.modelQcDetails.getWarehouseCode());
                            MyCorporateTaskActivity.attendanceDetails.setsWarehouseName(CommodityDetailsActivity.modelQcDetails.getWarehouse());
                            MyCorporateTaskActivity.attendanceDetails.setsClientCode(CommodityDetailsActivity.modelQcDetails.getClientCode());
                            MyCorporateTaskActivity.attendanceDetails.setsClientName(CommodityDetailsActivity.modelQcDetails.getClient());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            String outtime = simpleDateFormat.format(new Date());
                            MyCorporateTaskActivity.attendanceDetails.setsAttendanceOutDateTime(outtime);
                            MyCorporateTaskActivity.attendanceDetails.setsType(stype);
                            DatabaseUtils.InsertUpdateAttendanceDetails(VehicleDetailActivity.this, MyCorporateTaskActivity.attendanceDetails);
                        }

                        // The row is read back from the database, so AttendanceData gets the
                        // stored values, including the attendance date time it sends for the In
                        // record.
                        AttendanceDetails attendanceDetails = new AttendanceDetails();
                        attendanceDetails = DatabaseUtils.getAttendaceDetails(VehicleDetailActivity.this, CommodityDetailsActivity.modelQcDetails.getQCId());
                        AttendanceData(attendanceDetails, "In");

                    }

                    // On error nothing is stored locally, and the user sees the server's error
                    // body.
                    @Override
                    public void onError(ANError anError) {
                        DismissProgressDg();
                        Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Guarded so that repeated calls across the chain show only one dialog.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog is already hidden, so several steps can call it in turn.
     */
    private void DismissProgressDg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Renders the view at its current width and height into an ARGB_8888 bitmap and passes it to
     * storeImage to be saved and shared.
     */
    public void screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        storeImage(bitmap);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 and offers it through a share chooser as a
     * FileProvider content URI. If no file can be made, or writing fails, it only logs.
     */
    private void storeImage(Bitmap image) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d("", "Error creating media file, check storage permissions: ");
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri screenshotUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", pictureFile);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } catch (FileNotFoundException e) {
            Log.e("erroe", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("eooer", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Chooses the screenshot folder: an Android folder under the external storage root before P,
     * or the app's Pictures folder from P on, where it also resets path. Returns null if the
     * folder cannot be made. Names carry only the minute, as SC_ddMMyyyy_HHmm.jpg, so a second
     * screenshot in the same minute overwrites the first.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("ddMMyyyy_HHmm");
        String filename = "SC_" + timeStampFormat.format(new Date()) + ".jpg";
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + filename);
        return mediaFile;
    }

    /**
     * The array order, commodity, front, top, is the order onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's target files, for a picture that arrives after the activity was recreated.
        outState.putSerializable("capture_files", new File[]{tempProfileImageCommodity, tempProfileImageFront, tempProfileImageTop});
    }

    /**
     * Runs after onCreate and each time the screen comes back, including from CameraActivity and
     * QCTestingAnalysisActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isAccept is a static flag in CommodityDetailsActivity set by the accept handler. After
        // acceptance all inputs are locked, and the list adapter is rebuilt with true as its third
        // argument.
        if (CommodityDetailsActivity.isAccept) {
            edt_vehicle_no.setEnabled(false);
            edt_client_representative.setEnabled(false);
            img_commodity_photo_insert.setEnabled(false);
            img_commodity_photo_front.setEnabled(false);
            img_commodity_photo_top.setEnabled(false);
            testParameterAdapter = new TestParameterAdapter(VehicleDetailActivity.this, CommodityDetailsActivity.test_parameter_list, true);
            testparameterView.setAdapter(testParameterAdapter);
            testParameterAdapter.notifyDataSetChanged();
            edt_remark.setEnabled(false);
            searchMultiSpinnerUnlimited.setEnabled(false);
            btn_reject.setVisibility(View.GONE);
        }

        try {
            // These steps run on every resume, even when no new photo was taken; a photo that is
            // already the compressed copy (in the cache folder) is not compressed again. Failures
            // are silently ignored.
            if (tempProfileImageCommodity != null) {
                String realPath = compressImage(tempProfileImageCommodity.getAbsolutePath());
                tempProfileImageCommodity = new File(realPath);

                if (tempProfileImageCommodity.exists()) {
                    commodity_photo = Uri.fromFile(tempProfileImageCommodity).toString();
                    commodity_photo_name = tempProfileImageCommodity.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageCommodity).into(img_commodity_photo_insert);
                }
            }
        } catch (Exception e) {
        }
        try {
            if (tempProfileImageFront != null) {
                String realPath = compressImage(tempProfileImageFront.getAbsolutePath());
                tempProfileImageFront = new File(realPath);

                if (tempProfileImageFront.exists()) {
                    // Only the front photo is remembered for deletion here; the front tile click
                    // uses it before a new capture.
                    deleteTempFileFront = tempProfileImageFront;
                    front_side_photo = Uri.fromFile(tempProfileImageFront).toString();
                    front_side_photo_name = tempProfileImageFront.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageFront).into(img_commodity_photo_front);
                }
            }
        } catch (Exception e) {
        }
        try {
            if (tempProfileImageTop != null) {
                String realPath = compressImage(tempProfileImageTop.getAbsolutePath());
                tempProfileImageTop = new File(realPath);

                if (tempProfileImageTop.exists()) {
                    top_side_photo = Uri.fromFile(tempProfileImageTop).toString();
                    top_side_photo_name = tempProfileImageTop.getName();
                    Picasso.with(VehicleDetailActivity.this).load(tempProfileImageTop).into(img_commodity_photo_top);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts one attendance record to AttendanceSampler with the session's login, auth and device
     * headers. rejction calls it with In. On success, In calls this method again with Out, so two
     * posts run one after the other. The final dialog is shown only after the Out success.
     */
    private void AttendanceData(AttendanceDetails attendanceDetails ,String typestr) {
        ShowProgressDg();
        AttendanceDetails_New mm = new AttendanceDetails_New();
        // Out builds the record from preferences, most of which the In success just wrote, and
        // sends the out date time. In takes its values from the stored attendance row and sends
        // its in date time. Latitude and longitude must be numeric strings, and for In the
        // business and sampling IDs must be whole numbers, or parsing throws.
        if (typestr.equalsIgnoreCase("Out")) {
            String getselectedWarehouse = sharedPreferences.getString("selectedWarehouse", "");
            String getwarhousecoe = sharedPreferences.getString("warhousecoe", "");
            String getclientcode = sharedPreferences.getString("clientcode", "");
            String getselectedClient = sharedPreferences.getString("selectedClient", "");
            String message = sharedPreferences.getString("message", "");
            int busid = 0;
            int samplid = 0;
            try {
                busid = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                samplid = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String sAttendanceRefCode1 = sharedPreferences.getString("sAttendanceRefCode", "");
            // refno falls back to MainActivity's current value when the preference is unset, and
            // is written back there.
            MainActivity.refno = sharedPreferences.getString("refno", MainActivity.refno);

            mm.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            mm.setsRemarks("");
            mm.setsType(typestr);
            mm.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            mm.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            mm.setsAddress(attendanceDetails.getsAddress());
            mm.setsWarehouseName(getselectedWarehouse);
            mm.setsWarehouseCode(getwarhousecoe);
            mm.setnBussinessID(busid);
            mm.setnSamplingID(samplid);
            mm.setsAttendanceRefCode(sAttendanceRefCode1);
            mm.setsORemark("");
            mm.setsClientCode(getclientcode);
            mm.setsClientName(getselectedClient);
            mm.setsExtraRemark("");
            mm.setsRefCode(UUID.randomUUID().toString());
            mm.setsMessage(message);
            mm.setdAttDatetime(attendanceDetails.getsAttendanceOutDateTime());
        } else {
            String sAttendanceRefCode1 = sharedPreferences.getString("sAttendanceRefCode", "");

            mm.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            mm.setnBussinessID(Integer.parseInt(attendanceDetails.getnBussinessID()));
            mm.setsClientName(attendanceDetails.getsClientName());
            mm.setsWarehouseName(attendanceDetails.getsWarehouseName());
            mm.setnSamplingID(Integer.parseInt(attendanceDetails.getnSamplingID()));
            mm.setsRemarks("");
            mm.setsType("In");
            mm.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            mm.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            mm.setsWarehouseCode(attendanceDetails.getsWarehouseCode());
            mm.setsClientCode(attendanceDetails.getsClientCode());
            mm.setsAddress(attendanceDetails.getsAddress());
            mm.setsAttendanceRefCode(sAttendanceRefCode1);
            mm.setsORemark("");
            mm.setsExtraRemark("");
            mm.setsRefCode(UUID.randomUUID().toString());
            mm.setdAttDatetime(attendanceDetails.getsAttendanceDateTime());
        }

        Gson gson = new Gson();
        try {
            // The record goes through Gson and back into a JSONObject so that it can be sent as a
            // JSON body.
            JSONObject jsonObject = new JSONObject(gson.toJson(mm));
            Log.e(">>>", jsonObject.toString());

            String getldapid = (String) sessionManager.getUserDetails().get("ldapid");
            String userjwt = (String) sessionManager.getUserDetails().get("userauth");
            String imei = (String) sessionManager.getUserDetails().get("imei");

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String localTime = df.format(c.getTime());

            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, getldapid)
                    .addHeaders(Constant.header2, userjwt)
                    .addHeaders(Constant.header3, imei)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            // A response is treated as success only if its "Success" key is true.
                            if (response.optBoolean("Success")) {
                                // These values are committed before the Out call, which reads them
                                // back. message is cleared, so the Out record carries an empty
                                // message.
                                myEdit.putString("taskdone", "In");
                                myEdit.putString("selectedWarehouse", attendanceDetails.getsWarehouseName());
                                myEdit.putString("selectedClient", attendanceDetails.getsClientName());
                                myEdit.putString("businessID", String.valueOf(attendanceDetails.getnBussinessID()));
                                myEdit.putString("samplingID", String.valueOf(attendanceDetails.getnSamplingID()));
                                myEdit.putString("warhousecoe", attendanceDetails.getsWarehouseCode());
                                myEdit.putString("clientcode", attendanceDetails.getsClientCode());
                                myEdit.putString("refno", attendanceDetails.getsRefCode());
                                myEdit.putString("message", "");
                                myEdit.commit();
                                myEdit.apply();

                                if (typestr.equalsIgnoreCase("In")) {
                                    AttendanceData(attendanceDetails, "Out");
                                }else {
                                    // The Out success shows a dialog. Confirming marks the task
                                    // Out, opens NewQCActivity with the model and closes this
                                    // screen.
                                    new KAlertDialog(VehicleDetailActivity.this, KAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Alert")
                                            .setContentText("Vehicle No. " + CommodityDetailsActivity.modelQcDetails.getVehicleNo() + " Rejected and Attendance marked successfully for " + attendanceDetails.getsAttendanceDateTime())
                                            .setConfirmText("Yes,Got it!")
                                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(KAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                    if (typestr.equalsIgnoreCase("Out")) {
                                                        myEdit.putString("taskdone", "Out");
                                                        myEdit.commit();
                                                        myEdit.apply();

                                                        Intent intent = new Intent(VehicleDetailActivity.this, NewQCActivity.class);
                                                        intent.putExtra("task", CommodityDetailsActivity.modelQcDetails);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }).show();
                                }



                            } else {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors stop here and leave the preferences unchanged. An In failure
                            // means no Out post is made.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a file through the MediaStore by deleting the files-table row whose data column
     * equals the absolute path. It tries once more if the file is still there, then reports
     * whether the file is now gone. It returns true also when the file never existed, and it does
     * not call File.delete itself.
     */
    public static boolean delete(Context context, File file) {

        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        ContentResolver contentResolver = context.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");

        contentResolver.delete(filesUri, where, selectionArgs);

        if(file.exists()){

            contentResolver.delete(filesUri, where, selectionArgs);
        }

        return !file.exists();
    }

}
