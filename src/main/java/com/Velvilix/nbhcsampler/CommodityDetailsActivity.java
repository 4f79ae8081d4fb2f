/*
 * Shows the details of one corporate QC task and lets the sampler choose commodity, variety,
 * processing and grade from four cascading spinners. Each spinner is filled from the static
 * commodity rows held by MyCorporateTaskActivity, filtered by the choices in the spinners above
 * it. On proceed, the chosen row and the task fields go into the static modelQcDetails, which is
 * passed to VehicleDetailActivity for Inward sampling or to OnlineQCActivity for Outward sampling.
 * The other path, "no work in warehouse", collects reasons and a selfie in a dialog, posts an
 * attendance record and then uploads the photo under the same reference codes. On success it
 * stores the visit in shared preferences and returns to MainActivity.
 */
package com.Velvilix.nbhcsampler;

import android.Manifest.permission;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchReasons;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelReasons;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.Velvilix.nbhcsampler.PostData.AttendanceDetails_New;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.kinda.alert.KAlertDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailsActivity extends AppCompatActivity {

    /**
     * Static, so this record outlives the screen and is reused on later launches. Fields from an
     * earlier task stay until they are overwritten, unless the proceed handler replaces the whole
     * object with a Saved task.
     */
    public static ModelQcDetails modelQcDetails = new ModelQcDetails();
    /**
     * Static list that is only read here: when it is non-empty at onCreate, all four spinners
     * start disabled.
     */
    public static List<ModelTestParameter> test_parameter_list = new ArrayList<>();
    public static List<ModelTestParameter> online_test_parameter_list = new ArrayList<>();
    /**
     * Both flags are static. isAccept is only read, in onResume, to lock the Inward spinners.
     * isAcceptWarehouse is set when the user proceeds, so the no-work button stays hidden on
     * return, and it is reset in every onCreate.
     */
    public static boolean isAccept = false,isAcceptWarehouse=false;
    /**
     * Preferences file that holds the location and the business/sampling IDs read in PostOutData,
     * and the visit values written after a successful upload.
     */
    private static String pref = "SamplerPref";
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    SharedPreferences sharedPreferences;

    SharedPreferences.Editor myEdit;
    private TextView toolbar_title, txt_enquiry_no, txt_btype, txt_purpose_of_sampling, txt_warehouse, txt_client;
    private Spinner spn_commodity, spn_veriety, spn_processing, spn_grade;
    private Button btn_preqc,no_workin_warehouse;
    /**
     * Each adapter wraps its list directly, so clearing and refilling the list and then calling
     * notifyDataSetChanged updates the spinner without building a new adapter.
     */
    ArrayAdapter<String> dataAdapterVariety,dataAdapterProcessing,dataAdapterGrade;

    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    private CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog progressDialog;

    ArrayList<String> commodityList = new ArrayList<>();
    ArrayList<String> varietyList = new ArrayList<>();
    ArrayList<String> processList = new ArrayList<>();
    ArrayList<String> GradeList = new ArrayList<>();
    ModelCorporateDetails corporateDetails = new ModelCorporateDetails();
    /**
     * Comes from the optional "tasksaved" extra and may be null. Its names preselect and lock the
     * spinners, and any non-null QC status hides the no-work button.
     */
    ModelQcDetails modelQcDetailssaved=new ModelQcDetails();
    SessionManager sessionManager;

    private MultiSpinnerSearchReasons searchMultiReasons;
    /**
     * Request code checked in onActivityResult.
     */
    private final int CAMERA_REQUEST = 1889;
    private String userauth, ladid;
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    ImageView imageView;
    private Bitmap myBitmap;
    File photoFile;
    /**
     * Absolute path of the last file made by createImageFile.
     */
    private String actualPictureImagePath = "";
    /**
     * Comma-joined names of the selected reasons. When it is empty, submitting the no-work form is
     * blocked.
     */
    private String result = "", imei;
    /**
     * Both are fresh UUIDs on each submit. The same pair is sent with the attendance post and with
     * the image upload.
     */
    private String refno, attendanceRefCode;
    /**
     * Parsed from preferences in PostOutData. If parsing fails, they keep their earlier values,
     * which start at 0.
     */
    int businessID = 0, samplingID = 0;
    /**
     * Becomes true only after a successful image upload. onBackPressed then goes straight to
     * MainActivity.
     */
    boolean isBack=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // Reset here because the field is static and would otherwise carry over from a previous
        // task.
        isAcceptWarehouse=false;
        isBack=false;
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        sharedPreferences = getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Commodity Details");
        txt_enquiry_no = findViewById(R.id.txt_enquiry_no);
        txt_btype = findViewById(R.id.txt_btype);
        txt_purpose_of_sampling = findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse = findViewById(R.id.txt_warehouse);
        txt_client = findViewById(R.id.txt_client);
        spn_commodity = findViewById(R.id.spn_commodity);
        spn_veriety = findViewById(R.id.spn_veriety);
        spn_processing = findViewById(R.id.spn_processing);
        spn_grade = findViewById(R.id.spn_grade);
        btn_preqc = findViewById(R.id.btn_preqc);
        no_workin_warehouse = findViewById(R.id.no_workin_warehouse);

        progressDialog = new ProgressDialog(CommodityDetailsActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        // A placeholder sits at index 0. The listeners treat position 0 as "nothing chosen", and
        // isValid rejects it by its text.
        varietyList.add(0, "Select Variety");
        dataAdapterVariety = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, varietyList);
        dataAdapterVariety.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_veriety.setAdapter(dataAdapterVariety);

        processList.add(0, "Select Processing");
        dataAdapterProcessing = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, processList);
        dataAdapterProcessing.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_processing.setAdapter(dataAdapterProcessing);

        GradeList.add(0, "Select Grade");
        dataAdapterGrade = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, GradeList);
        dataAdapterGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_grade.setAdapter(dataAdapterGrade);


        // Either extra may be missing. corporateDetails then becomes null, the commodity spinner
        // never gets an adapter, and later code that reads corporateDetails without a check
        // depends on it being present.
        if (getIntent() != null) {
            corporateDetails = (ModelCorporateDetails) getIntent().getSerializableExtra("task");
            modelQcDetailssaved = (ModelQcDetails) getIntent().getSerializableExtra("tasksaved");
            if (corporateDetails != null) {
                if (corporateDetails.getEnquiryNo() != null)
                    txt_enquiry_no.setText(corporateDetails.getEnquiryNo());
                if (corporateDetails.getBusinessType() != null)
                    txt_btype.setText(corporateDetails.getBusinessType());
                if (corporateDetails.getSamplerType() != null) {

                    txt_purpose_of_sampling.setText(corporateDetails.getSamplerType());
                    // The button label follows the sampler type; any other value keeps the
                    // layout's own text.
                    if (corporateDetails.getSamplerType().equalsIgnoreCase("Inward")) {
                        btn_preqc.setText("Proceed for Pre QC");
                    } else if (corporateDetails.getSamplerType().equalsIgnoreCase("Outward")) {
                        btn_preqc.setText("Proceed for Online QC");
                    }
                }
                if (corporateDetails.getWareHouseName() != null) txt_warehouse.setText(corporateDetails.getWareHouseName());
                if (corporateDetails.getClientName() != null)
                    txt_client.setText(corporateDetails.getClientName());
                // Existing test parameters lock the selection. setCommoditySpinner below may lock
                // individual spinners again for a saved task.
                if (test_parameter_list != null && test_parameter_list.size() > 0) {
                    spn_commodity.setEnabled(false);
                    spn_grade.setEnabled(false);
                    spn_processing.setEnabled(false);
                    spn_veriety.setEnabled(false);
                }
                // Must run after the three lower adapters are set, because the selection it makes
                // triggers the listener chain that refills them.
                setCommoditySpinner();
            }
            // Any saved QC status, whatever its value, means work has already started, so
            // declaring no work is not offered.
            if (modelQcDetailssaved != null) {
                if (modelQcDetailssaved.getQCStatus() != null) {
                    no_workin_warehouse.setVisibility(View.GONE);
                }
            }
        }

        // Start of the cascade. A commodity selection, including one made in code through
        // setSelection, refills the variety list. That in turn can select a saved variety and
        // refill processing, and so on down to grade.
        spn_commodity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder leaves the lower spinners with whatever lists they
                // already hold.
                if (spn_commodity.getSelectedItemPosition() > 0) {
                    setVarietySpinner(spn_commodity.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spn_veriety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Processing options depend on both the commodity and the variety, so both must be
                // real selections.
                if (spn_commodity.getSelectedItemPosition() > 0 && spn_veriety.getSelectedItemPosition() > 0) {
                    setProcessSpinner(spn_commodity.getSelectedItem().toString(), spn_veriety.getSelectedItem().toString());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spn_processing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Grade needs all three upper selections; each one becomes a filter in
                // setGradeSpinner.
                if (spn_commodity.getSelectedItemPosition() > 0 && spn_veriety.getSelectedItemPosition() > 0 && spn_processing.getSelectedItemPosition() > 0) {
                    setGradeSpinner(spn_commodity.getSelectedItem().toString(), spn_veriety.getSelectedItem().toString(), spn_processing.getSelectedItem().toString());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_preqc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValid guarantees no spinner is on its placeholder, so the selected-item
                // strings below are real names.
                if (isValid()) {
                    // Only a task whose status is exactly "Saved" (ignoring case) replaces the
                    // static record. Otherwise the existing static object is updated in place.
                    if(modelQcDetailssaved!=null){
                        if("Saved".equalsIgnoreCase(modelQcDetailssaved.getQCStatus())){
                            modelQcDetails=modelQcDetailssaved;
                        }
                    }
                    // These task fields are copied from the intent's corporateDetails, while
                    // purpose, warehouse and client come from the text views shown on screen.
                    modelQcDetails.setSamplerId(corporateDetails.getSamplerId());
                    modelQcDetails.setBusunessType(corporateDetails.getBusinessType());
                    modelQcDetails.setPurpose_Sampling(txt_purpose_of_sampling.getText().toString());
                    modelQcDetails.setWarehouse(txt_warehouse.getText().toString());
                    modelQcDetails.setWarehouseCode(corporateDetails.getWareHouseCode());
                    modelQcDetails.setClientCode(corporateDetails.getClientCode());
                    modelQcDetails.setEnquiryNo(corporateDetails.getEnquiryNo());
                    modelQcDetails.setClient(txt_client.getText().toString());
                    // Turns the four chosen names back into IDs and codes by finding the matching
                    // commodity row.
                    setCommodityDetails(spn_commodity.getSelectedItem().toString(), spn_veriety.getSelectedItem().toString(),
                            spn_processing.getSelectedItem().toString(), spn_grade.getSelectedItem().toString());


                    // Purpose is the text view's value, so a sampler type other than Inward or
                    // Outward launches nothing.
                    if (modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
                        // Setting the static flag before leaving keeps the no-work button hidden
                        // when onResume runs on return.
                        isAcceptWarehouse=true;
                        no_workin_warehouse.setVisibility(View.GONE);
                        Intent intent = new Intent(CommodityDetailsActivity.this, VehicleDetailActivity.class);
                        intent.putExtra("commodity_details", modelQcDetails);
                        startActivity(intent);
                    } else if (modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")) {
                        isAcceptWarehouse=true;
                        no_workin_warehouse.setVisibility(View.GONE);
                        Intent intent = new Intent(CommodityDetailsActivity.this, OnlineQCActivity.class);
                        intent.putExtra("qc_testing_analysis_details", modelQcDetails);
                        startActivity(intent);
                    }
                }
            }
        });

        no_workin_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only "Yes" opens the no-work form.
                new KAlertDialog(CommodityDetailsActivity.this, KAlertDialog.WARNING_TYPE)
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

    /**
     * Checks commodity, variety, processing and grade in that order. The first spinner still
     * showing its placeholder text produces a toast and returns false, so only one message appears
     * at a time.
     */
    private boolean isValid() {
        if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
            Toast.makeText(this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
            return false;

        } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
            Toast.makeText(this, "Please Select Variety", Toast.LENGTH_SHORT).show();
            return false;

        } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
            Toast.makeText(this, "Please Select Processing", Toast.LENGTH_SHORT).show();
            return false;

        } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
            Toast.makeText(this, "Please Select Grade", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;

    }

    /**
     * Collects every commodity name, removes duplicates through a HashSet and then inserts the
     * placeholder. The order therefore follows the set, not the source list. For example, rows
     * Wheat, Wheat, Maize give the placeholder followed by Wheat and Maize in set order.
     */
    private void setCommoditySpinner() {

        for (ModelCorporateQCCommodity modelCorporateQCCommodity : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            commodityList.add(modelCorporateQCCommodity.getNewCommodityName());
        }
        Set<String> set = new HashSet<>();
        set.addAll(commodityList);
        commodityList.clear();
        commodityList.addAll(set);
        commodityList.add(0, "Select Commodity");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, commodityList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_commodity.setAdapter(dataAdapter);
        // For a saved task, selecting its commodity also fires the commodity listener, which fills
        // the variety spinner; locking keeps the user from changing it.
        if(modelQcDetailssaved!=null) {
            if (modelQcDetailssaved.getNewCommodityName() != null) {
                int spinnerPosition = dataAdapter.getPosition(modelQcDetailssaved.getNewCommodityName());
                spn_commodity.setSelection(spinnerPosition);
                spn_commodity.setEnabled(false);
            }
        }

    }

    /**
     * Rebuilds the adapter's own backing list in place: rows whose commodity matches ignoring case
     * contribute their variety, duplicates are dropped, then the placeholder goes back to index 0.
     */
    private void setVarietySpinner(String commodityName) {
        varietyList.clear();
        for (ModelCorporateQCCommodity modelCorporateQCCommodity : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (commodityName.equalsIgnoreCase(modelCorporateQCCommodity.getNewCommodityName())) {
                varietyList.add(modelCorporateQCCommodity.getVarietyName());
            }
        }
        Set<String> set = new HashSet<>();
        set.addAll(varietyList);
        varietyList.clear();
        varietyList.addAll(set);
        varietyList.add(0, "Select Variety");
        // Without this notify, the spinner would keep drawing the previous commodity's varieties.
        dataAdapterVariety.notifyDataSetChanged();
        // Each list goes back to its placeholder when it is rebuilt, so an option that lands at the
        // old position is picked again and its listener refills the next list.
        spn_veriety.setSelection(0);
        // Saved variety is preselected and locked. Its selection fires the variety listener, which
        // carries the cascade on to processing.
        if(modelQcDetailssaved!=null) {
            if (modelQcDetailssaved.getVarietyName() != null) {
                int spinnerPosition = dataAdapterVariety.getPosition(modelQcDetailssaved.getVarietyName());
                spn_veriety.setSelection(spinnerPosition);
                spn_veriety.setEnabled(false);
            }
        }

    }


    /**
     * Same rebuild as the variety list, but a row must match both the commodity and the variety to
     * contribute its processing name.
     */
    private void setProcessSpinner(String commodityName, String varietyName) {
        processList.clear();
        for (ModelCorporateQCCommodity modelCorporateQCCommodity : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (commodityName.equalsIgnoreCase(modelCorporateQCCommodity.getNewCommodityName()) && varietyName.equalsIgnoreCase(modelCorporateQCCommodity.getVarietyName())) {
                processList.add(modelCorporateQCCommodity.getProcessingName());
            }
        }
        Set<String> set = new HashSet<>();
        set.addAll(processList);
        processList.clear();
        processList.addAll(set);
        processList.add(0, "Select Processing");
        dataAdapterProcessing.notifyDataSetChanged();
        spn_processing.setSelection(0);
        // Preselecting a saved processing name fires the processing listener, which fills the
        // grade spinner.
        if(modelQcDetailssaved!=null) {
            if (modelQcDetailssaved.getProcessingName() != null) {
                int spinnerPosition = dataAdapterProcessing.getPosition(modelQcDetailssaved.getProcessingName());
                spn_processing.setSelection(spinnerPosition);
                spn_processing.setEnabled(false);
            }
        }

    }

    /**
     * Last step of the cascade: a row adds its grade only when commodity, variety and processing
     * all match ignoring case.
     */
    private void setGradeSpinner(String commodityName, String varietyName, String processName) {
        GradeList.clear();
        for (ModelCorporateQCCommodity commodity : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (commodityName.equalsIgnoreCase(commodity.getNewCommodityName()) && varietyName.equalsIgnoreCase(commodity.getVarietyName())
                    && processName.equalsIgnoreCase(commodity.getProcessingName())) {
                GradeList.add(commodity.getGradeName());
            }
        }
        Set<String> set = new HashSet<>();
        set.addAll(GradeList);
        GradeList.clear();
        GradeList.addAll(set);
        GradeList.add(0, "Select Grade");
        dataAdapterGrade.notifyDataSetChanged();
        spn_grade.setSelection(0);
        if(modelQcDetailssaved!=null) {
            if (modelQcDetailssaved.getGradName() != null) {
                int spinnerPosition = dataAdapterGrade.getPosition(modelQcDetailssaved.getGradName());
                spn_grade.setSelection(spinnerPosition);
                spn_grade.setEnabled(false);
            }
        }
    }

    /**
     * Scans every row for one matching all four names and copies its IDs, names and codes into the
     * static record. If several rows match, the last one wins. If none match, the record keeps
     * whatever values it already had.
     */
    private void setCommodityDetails(String commodityName, String varietyName, String processName, String gradeName) {
        for (ModelCorporateQCCommodity commodity : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (commodityName.equalsIgnoreCase(commodity.getNewCommodityName()) && varietyName.equalsIgnoreCase(commodity.getVarietyName())
                    && processName.equalsIgnoreCase(commodity.getProcessingName()) && gradeName.equalsIgnoreCase(commodity.getGradeName())) {
                modelQcDetails.setNewCommodityId(commodity.getNewCommodityId());
                modelQcDetails.setNewCommodityName(commodity.getNewCommodityName());
                modelQcDetails.setVarietyName(commodity.getVarietyName());
                modelQcDetails.setVarietyId(commodity.getVarietyId());
                modelQcDetails.setProcessingName(commodity.getProcessingName());
                modelQcDetails.setProcessingId(commodity.getProcessingId());
                modelQcDetails.setGradName(commodity.getGradeName());
                modelQcDetails.setGradeId(commodity.getGradeId());
                modelQcDetails.setCommodityCode(commodity.getCommodityCode());
                modelQcDetails.setCommodityName(commodity.getCommodityName());
            }
        }
    }

    /**
     * photoFile is set only once a selfie has been started, so before that the exists() call
     * throws and the catch swallows it. After returning from CameraActivity, the photo is
     * compressed, photoFile is pointed at the compressed copy and it is shown in the dialog's
     * image view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (photoFile.exists()) {
                String filePath1 = compressImage(photoFile.getAbsolutePath());
                photoFile = new File(filePath1);
                myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                imageView.setImageBitmap(myBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the no-work button hidden after the user has proceeded, even though the layout
        // shows it again on recreation.
        if(isAcceptWarehouse==true){
            no_workin_warehouse.setVisibility(View.GONE);
        }
        if (corporateDetails!=null && corporateDetails.getSamplerType() != null) {
            // Inward locks all four spinners only when the static isAccept flag is set. Outward
            // locks each spinner individually once it holds a real selection.
            if (corporateDetails.getSamplerType().equalsIgnoreCase("Inward") && isAccept == true) {
                spn_commodity.setEnabled(false);
                spn_grade.setEnabled(false);
                spn_processing.setEnabled(false);
                spn_veriety.setEnabled(false);
            } else if (corporateDetails.getSamplerType().equalsIgnoreCase("Outward")) {
                if (spn_commodity.getSelectedItemPosition() > 0) {
                    spn_commodity.setEnabled(false);
                }
                if (spn_grade.getSelectedItemPosition() > 0) {
                    spn_grade.setEnabled(false);
                }
                if (spn_processing.getSelectedItemPosition() > 0) {
                    spn_processing.setEnabled(false);
                }
                if (spn_veriety.getSelectedItemPosition() > 0) {
                    spn_veriety.setEnabled(false);
                }
            }

        }
    }
    /**
     * Reads the locally stored QC records for this enquiry, then picks one of three destinations
     * depending on isBack and on whether any record exists.
     */
    @Override
    public void onBackPressed() {
        ArrayList<ModelQcDetails> getQCDetails = new ArrayList<>();
        // Relies on corporateDetails being non-null, which holds only when the "task" extra was
        // supplied.
        getQCDetails = DatabaseUtils.getQCDetails(CommodityDetailsActivity.this, corporateDetails.getEnquiryNo());
        // After a successful no-work upload, back clears the whole task stack and restarts from
        // MainActivity.
        if(isBack==true){
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }else{
            // When local QC records exist for the enquiry, a summary built from the task is sent
            // to NewQCActivity; this branch does not call finish().
            if (getQCDetails.size() > 0) {
                ModelQcDetails modelQcDetailssaved = new ModelQcDetails();
                modelQcDetailssaved.setEnquiryNo(corporateDetails.getEnquiryNo());
                // The commodity name here comes from the task, not from the spinner selection.
                modelQcDetailssaved.setNewCommodityName(corporateDetails.getCommodityName());
                modelQcDetailssaved.setBusunessType(corporateDetails.getBusinessType());
                modelQcDetailssaved.setClient(corporateDetails.getClientName());
                modelQcDetailssaved.setWarehouse(corporateDetails.getWareHouseName());
                modelQcDetailssaved.setPurpose_Sampling(corporateDetails.getSamplerType());
                Intent intent = new Intent(CommodityDetailsActivity.this, NewQCActivity.class);
                intent.putExtra("task", modelQcDetailssaved);
                startActivity(intent);

            } else {
                // With no local records, back returns to the task list filtered by the same
                // business type, and this screen is closed.
                Intent intent = new Intent(CommodityDetailsActivity.this, MyCorporateTaskActivity.class);
                intent.putExtra("BusinessType", corporateDetails.getBusinessType());
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Routes the toolbar's up arrow through the same back logic, so both exits behave the same.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the no-work form. Tapping the image takes a selfie through CameraActivity. Submit
     * checks the reason, then the photo, then the network, then asks for a self-declaration, and
     * only after "Agree" calls PostOutData.
     */
    private void noWorkInWarehouse() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Fill Data and Click Selfie");
        View viewInflated = getLayoutInflater().inflate(R.layout.dialognoworkinwarehouse, null);
        builder.setView(viewInflated);

        final Button button = (Button) viewInflated.findViewById(R.id.submitBtn);
        // Assigns the shared imageView field. onResume and onActivityResult draw the selfie into
        // it, so they depend on this dialog having been built.
        imageView = viewInflated.findViewById(R.id.imageView);
        searchMultiReasons = (MultiSpinnerSearchReasons) viewInflated.findViewById(R.id.searchMultiReasons);
        searchMultiReasons.setEmptyTitle("Not Data Found!");
        searchMultiReasons.setSearchHint("Search Reasons");
        // Has to run after searchMultiReasons is assigned, because it fills that view.
        setReasons();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and later the camera and storage permissions are requested first while
                // the camera is not yet allowed, and the tap is repeated once they are granted.
                // Both branches then create the target file and open CameraActivity with its path.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION_CODE);
                        return;
                    }
                    try {
                        // From here photoFile is non-null; the submit handler's selfie check also
                        // needs the camera to have written it.
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > 23)
                            photoURI = FileProvider.getUriForFile(CommodityDetailsActivity.this, "com.Velvilix.nbhcsampler.provider", photoFile);
                        else
                            photoURI = Uri.fromFile(photoFile);
                        Intent intent2 = new Intent(CommodityDetailsActivity.this, CameraActivity.class);
                        // CameraActivity receives the target file's path as the "Path" string
                        // extra.
                        intent2.putExtra("Path",photoFile.toString());
                        startActivity(intent2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        photoFile = createImageFile("test");
                        Uri photoURI;
                        if (Build.VERSION.SDK_INT > 23)
                            photoURI = FileProvider.getUriForFile(CommodityDetailsActivity.this, "com.Velvilix.nbhcsampler.provider", photoFile);
                        else
                            photoURI = Uri.fromFile(photoFile);
                        Intent intent2 = new Intent(CommodityDetailsActivity.this, CameraActivity.class);
                        intent2.putExtra("Path",photoFile.toString());
                        startActivity(intent2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Created before the submit handler is attached so that handler can close the form once
        // the declaration is agreed.
        final AlertDialog alertDialog= builder.create();
        alertDialog.setCancelable(false);



        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty result means no reason is selected, since setReasons writes the joined
                // names there.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getApplicationContext(), "Please select Reason", Toast.LENGTH_SHORT).show();
                } else if (photoFile == null || photoFile.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Kindly upload selfie", Toast.LENGTH_SHORT).show();
                } else {
                    // Connectivity is checked before the declaration is shown, so the user only
                    // sees "Agree" when a post can be attempted.
                    boolean isInternetPresent = Utils.isNetworkAvailable(CommodityDetailsActivity.this);
                    if (isInternetPresent) {
                        new KAlertDialog(CommodityDetailsActivity.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("SELF DECLARATION")
                                .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                                .setConfirmText("Agree")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sDialog) {
                                        // The form is closed before posting; if the post fails,
                                        // the user has to reopen it from the no-work button.
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        sDialog.dismissWithAnimation();
                                        PostOutData();
                                    }
                                })
                                .show();

                    } else {
                        Toast.makeText(CommodityDetailsActivity.this, "No internet connection.", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });

        alertDialog.show();

    }

    /**
     * Creates an empty, uniquely named JPEG in the public DCIM/Camera folder. The prefix is name +
     * "_JPEG_" + a yyyyMMdd_HHmmss timestamp + "_", for example "test_JPEG_<timestamp>_", and
     * createTempFile adds a unique number and ".jpg".
     */
    private File createImageFile(String name) throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = name + "_JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists()) {
            // The mkdirs result is not checked; if the folder still does not exist, createTempFile
            // throws an IOException, which the callers catch.
            storageDir.mkdirs();
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        actualPictureImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Turns the static reason list into multi-select items that all start unselected. Every change
     * in selection rebuilds result from scratch, so removing a reason also removes it from the
     * text.
     */
    public void setReasons() {

        List<KeyPairBoolData> list = new ArrayList<>();
        for (ModelReasons modelReasons : MyCorporateTaskActivity.modelReasonsArrayList) {
            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            keyPairBoolData.setId(modelReasons.getReasonid());
            keyPairBoolData.setName(modelReasons.getReason_name());
            keyPairBoolData.setSelected(false);
            list.add(keyPairBoolData);
        }
        searchMultiReasons.setItems(list, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // A HashSet drops duplicate names and has no fixed order, so choosing A and B may
                // give "A,B" or "B,A".
                Set<String> textSet = new HashSet<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        textSet.add(String.valueOf(items.get(i).getName()));
                    }
                }
                result = String.join(",", textSet);
            }
        });
    }

    /**
     * Handles only CAMERA_REQUEST with RESULT_OK, and does the same compress-and-display as
     * onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                if (photoFile.exists()) {
                    String filePath1 = compressImage(photoFile.getAbsolutePath());
                    photoFile = new File(filePath1);
                    myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    imageView.setImageBitmap(myBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the image to fit within 640 by 480 at JPEG quality 75, writes a new file and returns
     * its path. On IOException it returns the input path unchanged, so callers always receive a
     * path they can use.
     */
    public String compressImage(String imageUri) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (imageUri.startsWith(getCacheDir().getPath())) return imageUri;

        String filePath = imageUri;
        try {
            File compressedImageFile = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(filePath));
            // path of compressed file
            filePath = compressedImageFile.getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return filePath;
    }


    /**
     * Posts the attendance record for a no-work visit. Credentials come from the session, location
     * and IDs come from preferences, and the record is typed "In" and carries the selected reasons
     * as its remark. Only a response with "Success" true and a non-empty "sMessage" leads on to
     * PostImage.
     */
    private void PostOutData() {
        ShowProgressDg();
        sessionManager = new SessionManager(this);
        ladid = (String) sessionManager.getUserDetails().get("ldapid");
        userauth = (String) sessionManager.getUserDetails().get("userauth");
        imei = (String) sessionManager.getUserDetails().get("imei");
        // "0" defaults let a missing location or address still produce a parsable record.
        String latitude = sharedPreferences.getString("Latitude", "0");
        String longitude = sharedPreferences.getString("Longitude", "0");
        String Address = sharedPreferences.getString("Address", "0");
        try {
             // If a stored ID cannot be parsed, the catch leaves the field at its previous value,
             // which is 0 unless an earlier submit set it.
             businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
             samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        // Both codes are stored in fields because PostImage sends the same pair and, on success,
        // saves attendanceRefCode to preferences.
        refno = UUID.randomUUID().toString();
        attendanceRefCode = UUID.randomUUID().toString();

        AttendanceDetails_New attendanceDetails = new AttendanceDetails_New();
        attendanceDetails.setsIMEI(imei);
        attendanceDetails.setnBussinessID(businessID);
        attendanceDetails.setsClientName(txt_client.getText().toString());
        attendanceDetails.setsWarehouseName(txt_warehouse.getText().toString());
        attendanceDetails.setnSamplingID(samplingID);
        attendanceDetails.setsRemarks("");
        attendanceDetails.setsType("In");
        attendanceDetails.setnLatitude(Double.parseDouble(latitude));
        attendanceDetails.setnLongitude(Double.parseDouble(longitude));
        attendanceDetails.setsWarehouseCode(corporateDetails.getWareHouseCode());
        attendanceDetails.setsClientCode(corporateDetails.getClientCode());
        attendanceDetails.setsAddress(Address);
        attendanceDetails.setsAttendanceRefCode(attendanceRefCode);
        attendanceDetails.setsORemark(result);
        attendanceDetails.setsExtraRemark("");
        attendanceDetails.setsRefCode(refno);
        // With the "SSS" pattern, milliseconds are padded to three digits: 7 ms gives "007"
        // and 123 ms gives "123".
        attendanceDetails.setdAttDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        Gson gson = new Gson();
        try {
            // The Gson output is re-parsed into a JSONObject because the request body is added as
            // a JSONObject. The key names follow AttendanceDetails_New's field names.
            JSONObject object = new JSONObject(gson.toJson(attendanceDetails));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat time = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String logintime = (time.format(cal.getTime()));
            Log.e("Attendance>>", object.toString());
            // The endpoint is built on Constant.ceprourl, and the three Constant headers carry the
            // login ID, the auth token and the device ID from the session.
            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ladid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, imei)
                    .addJSONObjectBody(object)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The spinner is dismissed here, and PostImage shows it again for the
                            // upload.
                            DismissProgressDg();

                            Log.e("Attendance_resp>>", response.toString());
                            // "Success" must be true. The upload runs only when "sMessage" is
                            // non-empty, and that text becomes the final alert's message.
                            if (response.optBoolean("Success")) {
                                try {
                                    String sMessage = response.getString("sMessage");
                                    if (!TextUtils.isEmpty(sMessage)) {
                                        PostImage(sMessage);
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
                            // handle error
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the selfie as multipart "pic" together with the two reference codes from
     * PostOutData, so it must run after PostOutData has set them and photoFile. It is skipped
     * entirely when userauth is null.
     */
    private void PostImage(String message) {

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
                            // Clearing photoFile stops onResume from processing it again and
                            // forces a new selfie for any later submit.
                            photoFile = null;
                            myEdit.putString("taskdone", "In");
                            myEdit.putString("selectedWarehouse", txt_warehouse.getText().toString());
                            myEdit.putString("selectedClient", txt_client.getText().toString());
                            // IDs are written back as strings under the same keys PostOutData
                            // parses from.
                            myEdit.putString("businessID", String.valueOf(businessID));
                            myEdit.putString("samplingID", String.valueOf(samplingID));
                            myEdit.putString("warhousecoe", corporateDetails.getWareHouseCode());
                            myEdit.putString("clientcode", corporateDetails.getClientCode());
                            // The "refno" key stores attendanceRefCode, not the refno field.
                            myEdit.putString("refno", attendanceRefCode);
                            myEdit.commit();
                            myEdit.apply();
                            // From now on, back goes to MainActivity instead of the QC or task
                            // screens, and both action buttons are hidden, so the visit cannot be
                            // submitted twice from this screen.
                            isBack=true;
                            btn_preqc.setVisibility(View.GONE);
                            no_workin_warehouse.setVisibility(View.GONE);
                            new KAlertDialog(CommodityDetailsActivity.this, KAlertDialog.WARNING_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText(message)
                                    .setConfirmText("Yes,Got it!")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                            sDialog.setOnKeyListener(null);
                                            // Confirming the alert clears the task stack and
                                            // restarts at MainActivity, the same as isBack does in
                                            // onBackPressed.
                                            Intent i = new Intent(CommodityDetailsActivity.this, MainActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                            finish();
                                        }
                                    })
                                    .show();


                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Toast.makeText(getApplicationContext(), "Error While Uploading Image" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                            // The photo is cleared on failure too, so a retry needs a new selfie
                            // as well as reopening the form.
                            photoFile = null;
                        }
                    });

        } else {
            Toast.makeText(getApplicationContext(), "Please login again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The isShowing check stops a second show() while a request is already in progress.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Safe to call from every response path, because nothing happens when the dialog is not
     * showing.
     */
    private void DismissProgressDg() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE && imageView != null
                && checkSelfPermission(permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            imageView.performClick();
        }
    }
}
