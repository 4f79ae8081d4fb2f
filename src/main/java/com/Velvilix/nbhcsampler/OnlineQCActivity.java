/*
 * Drives the online QC screen for one QC record. onCreate reads the QC details and test parameters
 * from the launching intent into CommodityDetailsActivity's static fields and fills the header
 * views. Outward sampling shows a commodity photo section and can reload stored "online_qc"
 * parameters from DatabaseUtils; other purposes show a final-remark box instead. The static
 * CommodityDetailsActivity.online_test_parameter_list is the one list that the adapter, the
 * multi-select spinner callback, validation and the Next button all read or append to. Photos are
 * taken through CameraActivity and compressed in onResume, and Next validates the list before
 * forwarding the shared QC details to the Outward or Inward result screen.
 */
package com.Velvilix.nbhcsampler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.Velvilix.nbhcsampler.Adapter.OnlineTestParameterAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearch;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCPropertyOfCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineQCActivity extends AppCompatActivity {

    /**
     * Name of the preferences file that sharedPreferences is opened on in onCreate.
     */
    private static String pref = "SamplerPref";
    /**
     * Filled by the App component's inject call in onCreate, so it is null until that call has
     * run.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    /**
     * Starts as the intent's "onlinetest" list and may be replaced by database reads in onCreate;
     * it only seeds the shared static list, and only when that list is empty.
     */
    ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
    private TextView toolbar_title, txt_enquiry_no, txt_btype, txt_purpose_of_sampling, txt_warehouse, txt_client,
            txt_commodity, txt_vairety, txt_processing, txt_grade;
    private LinearLayout linear_final_remark, linear_outward_online_qc;
    private EditText edt_final_remark;
    private Context context;
    private Button btn_next;
    /**
     * Set only when DatabaseUtils finds a stored record matching all nine header fields; while it
     * stays null, saved Outward parameters are not loaded.
     */
    private String qcid;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    private ImageView img_commodity_photo_insert;

    /**
     * commodity_photo holds a URI string (a file URI after capture, or the value already stored on
     * the QC details) and commodity_photo_name the bare file name; Next copies both onto the QC
     * details for Outward. Both stay empty strings until a photo is known.
     */
    private String commodity_photo = "", commodity_photo_name = "";
    private final int REQUEST_CAPTURE_IMAGE_FOR_COMMODITY = 2637;
    /**
     * tempProfileImageCommodity is the file handed to the camera and is then replaced by its
     * compressed copy; deleteTempFileCommodity remembers the previous capture target so
     * takePhotoCameraCommodity can delete it before making a new one.
     */
    private File tempProfileImageCommodity, deleteTempFileCommodity;
    private String tempProfileImg = "";
    private OnlineTestParameterAdapter testParameterAdapter;
    private RecyclerView testparameterView;
    /**
     * Base directory in which stored photo names are looked up; generateCommodityImage picks the
     * same directory for new photos, so a saved name resolves to the file it wrote.
     */
    private String path = "";
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_qc);

        String savedCapturePath = savedInstanceState != null ? savedInstanceState.getString("commodity_capture_path") : null;
        if (savedCapturePath != null) {
            tempProfileImageCommodity = new File(savedCapturePath);
        }

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("ONLINE QC");
        txt_enquiry_no = findViewById(R.id.txt_enquiry_no);
        txt_btype = findViewById(R.id.txt_btype);
        txt_purpose_of_sampling = findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse = findViewById(R.id.txt_warehouse);
        txt_client = findViewById(R.id.txt_client);
        txt_commodity = findViewById(R.id.txt_commodity);
        txt_vairety = findViewById(R.id.txt_vairety);
        txt_processing = findViewById(R.id.txt_processing);
        txt_grade = findViewById(R.id.txt_grade);
        edt_final_remark = findViewById(R.id.edt_final_remark);
        context = this;
        linear_final_remark = findViewById(R.id.linear_final_remark);
        linear_outward_online_qc = findViewById(R.id.linear_outward_online_qc);
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinner);
        img_commodity_photo_insert = findViewById(R.id.img_commodity_photo_insert);
        testparameterView = findViewById(R.id.testparameterView);
        btn_next = findViewById(R.id.btn_next);
        // The parameter list uses a vertical linear layout; setHasFixedSize tells RecyclerView
        // that item changes do not resize the view itself.
        testparameterView.setItemAnimator(new DefaultItemAnimator());
        testparameterView.setHasFixedSize(true);
        testparameterView.setLayoutManager(new LinearLayoutManager(this));

        // Binding must happen before setSupportActionBar(toolbarlayout) below, because
        // toolbarlayout is only set by ButterKnife.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences(pref, 0);
        myEdit = sharedPreferences.edit();
        path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        // newer Android versions use the app-specific external directory
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }

        if (getIntent() != null) {
            // The caller must supply the "qc_testing_analysis_details" extra, because nearly every
            // later line dereferences this static field. Storing it on CommodityDetailsActivity
            // makes this object the one the following screens also read and change.
            CommodityDetailsActivity.modelQcDetails = (ModelQcDetails) getIntent().getSerializableExtra("qc_testing_analysis_details");
            // A missing extra gives null rather than an exception; the catch only covers an extra
            // of the wrong type. A null list is handled by the null check in the else-if branch
            // further down.
            try {
                modelTestParameterArrayList = (ArrayList<ModelTestParameter>) getIntent().getSerializableExtra("onlinetest");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (CommodityDetailsActivity.modelQcDetails.getEnquiryNo() != null)
                txt_enquiry_no.setText(CommodityDetailsActivity.modelQcDetails.getEnquiryNo());

            if (CommodityDetailsActivity.modelQcDetails.getBusunessType() != null)
                txt_btype.setText(CommodityDetailsActivity.modelQcDetails.getBusunessType());

            if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null) {
                txt_purpose_of_sampling.setText(CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling());
                // Outward hides the remark box and shows the photo section. The stored photo value
                // is loaded first; if a file with the stored name exists under path, that local
                // file is loaded into the same view afterwards and its request replaces the first.
                if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")) {
                    linear_final_remark.setVisibility(View.GONE);
                    linear_outward_online_qc.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCommodityPhoto())) {
                        commodity_photo = CommodityDetailsActivity.modelQcDetails.getCommodityPhoto();
                        commodity_photo_name = CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName();
                        Picasso.with(this).load(CommodityDetailsActivity.modelQcDetails.getCommodityPhoto()).into(img_commodity_photo_insert);
                        File file = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName());
                        if (file.exists())
                            Picasso.with(this).load(file).into(img_commodity_photo_insert);

                    }
                } else {
                    linear_outward_online_qc.setVisibility(View.GONE);
                    linear_final_remark.setVisibility(View.VISIBLE);
                }
                // All nine fields must be non-null because the same nine values form the lookup
                // key for both isExistQcID and getExistingQcId.
                if (CommodityDetailsActivity.modelQcDetails.getEnquiryNo() != null &&
                        CommodityDetailsActivity.modelQcDetails.getBusunessType() != null &&
                        CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null &&
                        CommodityDetailsActivity.modelQcDetails.getWarehouse() != null &&
                        CommodityDetailsActivity.modelQcDetails.getClient() != null &&
                        CommodityDetailsActivity.modelQcDetails.getNewCommodityName() != null &&
                        CommodityDetailsActivity.modelQcDetails.getVarietyName() != null &&
                        CommodityDetailsActivity.modelQcDetails.getProcessingName() != null &&
                        CommodityDetailsActivity.modelQcDetails.getGradName() != null) {

                    if (DatabaseUtils.isExistQcID(this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo(),
                            CommodityDetailsActivity.modelQcDetails.getBusunessType(), CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling(),
                            CommodityDetailsActivity.modelQcDetails.getWarehouse(), CommodityDetailsActivity.modelQcDetails.getClient(),
                            CommodityDetailsActivity.modelQcDetails.getNewCommodityName(), CommodityDetailsActivity.modelQcDetails.getVarietyName(),
                            CommodityDetailsActivity.modelQcDetails.getProcessingName(), CommodityDetailsActivity.modelQcDetails.getGradName())) {
                        qcid = DatabaseUtils.getExistingQcId(this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo(),
                                CommodityDetailsActivity.modelQcDetails.getBusunessType(), CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling(),
                                CommodityDetailsActivity.modelQcDetails.getWarehouse(), CommodityDetailsActivity.modelQcDetails.getClient(),
                                CommodityDetailsActivity.modelQcDetails.getNewCommodityName(), CommodityDetailsActivity.modelQcDetails.getVarietyName(),
                                CommodityDetailsActivity.modelQcDetails.getProcessingName(), CommodityDetailsActivity.modelQcDetails.getGradName());

                    }
                }
                // For an Outward record that matched a stored QC id and has no QC status yet, the
                // stored "online_qc" rows replace the shared list with a new list, dropping
                // anything kept from an earlier screen. If the database returns null, the shared
                // list is left as it was.
                if (qcid != null && CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling() != null) {
                    if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward"))
                        if (CommodityDetailsActivity.modelQcDetails.getQCStatus() == null) {
                            modelTestParameterArrayList = new ArrayList<>();
                            modelTestParameterArrayList = DatabaseUtils.getExistingTestParamaterDetails(this, qcid, "online_qc");
                            if (modelTestParameterArrayList != null) {
                                CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();
                                CommodityDetailsActivity.online_test_parameter_list.addAll(modelTestParameterArrayList);
                                testParameterAdapter = new OnlineTestParameterAdapter(OnlineQCActivity.this,
                                        CommodityDetailsActivity.online_test_parameter_list, false);
                                testparameterView.setAdapter(testParameterAdapter);
                                testParameterAdapter.notifyDataSetChanged();
                            }
                        }
                }

            }

            // The remaining header fields are filled whatever the sampling purpose; a null value
            // leaves the view's layout text unchanged.
            if (CommodityDetailsActivity.modelQcDetails.getWarehouse() != null)
                txt_warehouse.setText(CommodityDetailsActivity.modelQcDetails.getWarehouse());

            if (CommodityDetailsActivity.modelQcDetails.getClient() != null)
                txt_client.setText(CommodityDetailsActivity.modelQcDetails.getClient());

            if (CommodityDetailsActivity.modelQcDetails.getNewCommodityName() != null)
                txt_commodity.setText(CommodityDetailsActivity.modelQcDetails.getNewCommodityName());

            if (CommodityDetailsActivity.modelQcDetails.getVarietyName() != null)
                txt_vairety.setText(CommodityDetailsActivity.modelQcDetails.getVarietyName());
            if (CommodityDetailsActivity.modelQcDetails.getProcessingName() != null)
                txt_processing.setText(CommodityDetailsActivity.modelQcDetails.getProcessingName());
            if (CommodityDetailsActivity.modelQcDetails.getGradName() != null)
                txt_grade.setText(CommodityDetailsActivity.modelQcDetails.getGradName());
            if (CommodityDetailsActivity.modelQcDetails.getFinalReamrk() != null)
                edt_final_remark.setText(CommodityDetailsActivity.modelQcDetails.getFinalReamrk());

            // Shows whatever the shared list already holds, for example entries kept from an
            // earlier visit; the adapter is rebuilt each time rather than updated in place.
            if (CommodityDetailsActivity.online_test_parameter_list != null && CommodityDetailsActivity.online_test_parameter_list.size() > 0) {
                testParameterAdapter = new OnlineTestParameterAdapter(OnlineQCActivity.this,
                        CommodityDetailsActivity.online_test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();
            }

            // A "Saved" status (compared ignoring case) reads the parameters stored under getQCId
            // but copies them into the shared list only when it is empty, so entries already in
            // the list win. Example: list holds 2 entries and the database returns 3, so the list
            // stays at 2.
            if (CommodityDetailsActivity.modelQcDetails.getQCStatus() != null && CommodityDetailsActivity.modelQcDetails.getQCStatus().equalsIgnoreCase("Saved")) {
                modelTestParameterArrayList = new ArrayList<>();
                modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(this, CommodityDetailsActivity.modelQcDetails.getQCId(), "online_qc");
                if (CommodityDetailsActivity.online_test_parameter_list.size() == 0) {
                    CommodityDetailsActivity.online_test_parameter_list.addAll(modelTestParameterArrayList);
                }

                testParameterAdapter = new OnlineTestParameterAdapter(OnlineQCActivity.this,
                        CommodityDetailsActivity.online_test_parameter_list
                        , false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();
            } else if (modelTestParameterArrayList != null && modelTestParameterArrayList.size() > 0) {
                if (CommodityDetailsActivity.online_test_parameter_list.size() == 0) {
                    CommodityDetailsActivity.online_test_parameter_list.addAll(modelTestParameterArrayList);
                }
                testParameterAdapter = new OnlineTestParameterAdapter(OnlineQCActivity.this,
                        CommodityDetailsActivity.online_test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();

            }
            // The spinner is built after the shared list is settled, since its selection callback
            // checks new picks against that list for duplicates.
            setTestParameterList();

        }

        // The camera screen is started without a result request; the new photo is picked up in
        // onResume, which compresses whatever file tempProfileImageCommodity points to at that
        // time.
        img_commodity_photo_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OnlineQCActivity.this,CameraActivity.class);
                tempProfileImageCommodity = new File(generateCommodityImage());
                intent.putExtra("Path",tempProfileImageCommodity.toString());
                startActivity(intent);
            }
        });

        // Outward copies the photo fields onto the shared QC details and passes them as
        // "vehicle_details". Inward stores the trimmed remark, or an empty string when it is
        // blank, and passes "online_qc_details". Any other purpose passes isValid but starts no
        // screen.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")) {
                        CommodityDetailsActivity.modelQcDetails.setCommodityPhoto(commodity_photo);
                        CommodityDetailsActivity.modelQcDetails.setCommodityPhotoName(commodity_photo_name);
                        Intent intent = new Intent(OnlineQCActivity.this, OutwardQCTestingAnalysisActivity.class);
                        intent.putExtra("vehicle_details", CommodityDetailsActivity.modelQcDetails);
                        startActivity(intent);
                    } else if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
                        if (!TextUtils.isEmpty(edt_final_remark.getText().toString().trim())) {
                            CommodityDetailsActivity.modelQcDetails.setFinalReamrk(edt_final_remark.getText().toString().trim());
                        } else
                            CommodityDetailsActivity.modelQcDetails.setFinalReamrk("");
                        Intent intent = new Intent(OnlineQCActivity.this, QCTestResultActivity.class);
                        intent.putExtra("online_qc_details", CommodityDetailsActivity.modelQcDetails);
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * Deletes the previous capture target if there is one, generates a new file path and asks the
     * system camera to write the full-size image there. The result comes back to onActivityResult
     * under REQUEST_CAPTURE_IMAGE_FOR_COMMODITY.
     */
    private void takePhotoCameraCommodity() {


        try {
            if (deleteTempFileCommodity != null) {

                if (deleteTempFileCommodity.exists()) {
                    if (deleteTempFileCommodity.delete()) {
                        System.out.println("file Deleted :"
                                + deleteTempFileCommodity);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempProfileImageCommodity = new File(generateCommodityImage());
        if (tempProfileImageCommodity != null) {
            // above API 23 the camera app gets the file through the FileProvider
            Uri outputFileUri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempProfileImageCommodity) : Uri.fromFile(tempProfileImageCommodity);

            // Remembered so that the next call deletes this file before it creates another one.
            deleteTempFileCommodity = tempProfileImageCommodity;
            tempProfileImg = tempProfileImageCommodity.getName();

            Intent takeProfileImageIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            takeProfileImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // EXTRA_OUTPUT makes the camera app save the image to this URI instead of returning
            // only a thumbnail in the result intent.
            takeProfileImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(takeProfileImageIntent,
                    REQUEST_CAPTURE_IMAGE_FOR_COMMODITY);

        } else {
            Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds spinner items from MyCorporateTaskActivity's static property list, all unselected.
     * Each property id must be numeric, since Long.parseLong throws NumberFormatException on
     * anything else.
     */
    public void setTestParameterList() {
        List<KeyPairBoolData> listArray1 = new ArrayList<>();

        for (ModelCorporateQCPropertyOfCommodity model : MyCorporateTaskActivity.modelCorporateQCPropertyOfCommodityArrayList) {
            KeyPairBoolData array = new KeyPairBoolData();
            array.setId(Long.parseLong(model.getPropertyId()));
            array.setName(model.getPropertyName().toString());
            array.setSelected(false);
            listArray1.add(array);
        }

        searchMultiSpinnerUnlimited.setItems(listArray1, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                List<ModelTestParameter> testParameterList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    ModelTestParameter modelTestParameter = new ModelTestParameter();
                    if (items.size() > 0) {
                        if (items.get(i).isSelected()) {
                            if (!seletedList(items.get(i).getName())) {
                                modelTestParameter.setTestParameter(items.get(i).getName());
                                modelTestParameter.setType("online_qc");
                                modelTestParameter.setTestParameterid(String.valueOf(items.get(i).getId()));
                                testParameterList.add(modelTestParameter);

                            }

                        }
                    }
                }

                // In both branches the new entries are appended after the existing ones, so
                // earlier entries keep their positions in the adapter.
                if (CommodityDetailsActivity.online_test_parameter_list.size() == 0)
                    CommodityDetailsActivity.online_test_parameter_list.addAll(testParameterList);
                else if (CommodityDetailsActivity.online_test_parameter_list.size() > 0) {
                    if (testParameterList.size() > 0) {
                        for (ModelTestParameter modelTestParameter : testParameterList) {
                            CommodityDetailsActivity.online_test_parameter_list.add(modelTestParameter);
                        }

                    }
                }

                testParameterAdapter = new OnlineTestParameterAdapter(OnlineQCActivity.this, CommodityDetailsActivity.online_test_parameter_list,
                        false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Only Inward is checked. The shared list must be non-empty, and every entry needs a parameter
     * name, a specification and a test result; the first incomplete entry decides the message
     * shown. Any other purpose always passes.
     */
    private boolean isValid() {
        if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward")) {
            if (CommodityDetailsActivity.online_test_parameter_list.size()==0){
                Toast.makeText(this, "Please Add Test Parameter", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (getcommodityTestParameterExist()) {
                ModelTestParameter modelTestParameter = getcommodityTestParameter();
                if (TextUtils.isEmpty(modelTestParameter.getSpecification()) && TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                    Toast.makeText(this, "Please Enter Specification and Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(modelTestParameter.getSpecification())) {
                    Toast.makeText(this, "Please Enter Specification for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                    Toast.makeText(this, "Please Enter Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Reached when the incomplete entry has both a specification and a result but no
                // parameter name; it still fails, without a message.
                return false;
            } else
                return true;
        } else
            return true;

    }

    /**
     * Returns the first entry lacking a name, specification or result, or a new empty
     * ModelTestParameter when none does. isValid calls it only after
     * getcommodityTestParameterExist has returned true, so that fallback is not reached there.
     */
    private ModelTestParameter getcommodityTestParameter() {
        ModelTestParameter modelTestParameter = new ModelTestParameter();
        for (ModelTestParameter modelTestParameter1 : CommodityDetailsActivity.online_test_parameter_list) {
            if (TextUtils.isEmpty(modelTestParameter1.getTestParameter()) ||
                    TextUtils.isEmpty(modelTestParameter1.getSpecification()) || TextUtils.isEmpty(modelTestParameter1.getTestResult())) {
                modelTestParameter = modelTestParameter1;
                break;
            }
        }
        return modelTestParameter;
    }

    /**
     * Uses the same completeness test as getcommodityTestParameter, so the two always agree on
     * whether an incomplete entry exists.
     */
    private boolean getcommodityTestParameterExist() {
        for (ModelTestParameter modelTestParameter1 : CommodityDetailsActivity.online_test_parameter_list) {
            if (TextUtils.isEmpty(modelTestParameter1.getTestParameter()) ||
                    TextUtils.isEmpty(modelTestParameter1.getSpecification()) || TextUtils.isEmpty(modelTestParameter1.getTestResult())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "COM_" + current milliseconds + ".jpg" under the same base directory as path.
     * Example: 1000 ms gives ".../COM_1000.jpg", so two calls in the same millisecond produce the
     * same path.
     */
    public String generateCommodityImage() {
        String fname = "COM" + "_" + System.currentTimeMillis() + ".jpg";

        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String uriSting = (path + File.separator
                + fname);
        return uriSting;
    }

    /**
     * Returns true if any shared-list entry has this name, ignoring case. It keeps scanning after
     * a hit, and every entry must have a non-null test parameter name for equalsIgnoreCase to be
     * called.
     */
    private boolean seletedList(String name) {
        boolean bool = false;
        for (ModelTestParameter modelTestParameter : CommodityDetailsActivity.online_test_parameter_list) {
            if (modelTestParameter.getTestParameter().equalsIgnoreCase(name))
                bool = true;
        }
        return bool;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed, so it leaves the screen the same way
     * the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempProfileImageCommodity != null) {
            outState.putString("commodity_capture_path", tempProfileImageCommodity.getAbsolutePath());
        }
    }

    /**
     * Runs for this request code once the picture was taken. The file is compressed, and the preview
     * and photo fields change only if the resulting file exists; any exception shows a toast and
     * leaves the previous photo in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_COMMODITY && resultCode == RESULT_OK) {

            try {
                String compressedPath = compressImage(tempProfileImageCommodity.getAbsolutePath());
                tempProfileImageCommodity = new File(compressedPath);

                if (tempProfileImageCommodity.exists()) {
                    commodity_photo = Uri.fromFile(tempProfileImageCommodity).toString();
                    commodity_photo_name = tempProfileImageCommodity.getName();
                    Picasso.with(this)
                            .load(tempProfileImageCommodity)
                            .into(img_commodity_photo_insert);
                }

            } catch (Exception e) {

                Toast.makeText(OnlineQCActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes a copy of the image scaled to fit 640x480 at JPEG quality 75 through Compressor and
     * returns its path. On IOException the input path is returned unchanged, so callers always get
     * a path to check with exists().
     */
    public String compressImage(String imageUri) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (imageUri.startsWith(getCacheDir().getPath())) return imageUri;

        String filePath = imageUri;
        try {
            filePath = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(filePath))
                    .getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return filePath;
    }

    /**
     * Runs on every resume, including the first one after onCreate. The getPurpose_Sampling call
     * here requires the QC details set in onCreate to have a non-null purpose.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")) {
            // When the QC details already carry both photo fields, the photo view is disabled, so
            // no new capture can be started from it.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCommodityPhoto()) && !TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCommodityPhotoName())) {
                img_commodity_photo_insert.setEnabled(false);
            }
            try {
                // pick up the photo taken by CameraActivity
                if (tempProfileImageCommodity != null) {
                    String compressedPath = compressImage(tempProfileImageCommodity.getAbsolutePath());
                    tempProfileImageCommodity = new File(compressedPath);
                    if (tempProfileImageCommodity.exists()) {
                        commodity_photo = Uri.fromFile(tempProfileImageCommodity).toString();
                        commodity_photo_name = tempProfileImageCommodity.getName();

                        Picasso.with(this)
                                .load(tempProfileImageCommodity)
                                .into(img_commodity_photo_insert);
                    }
                }

            } catch (Exception e) {

            }
        }
    }
}
