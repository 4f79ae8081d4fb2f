/*
 * Shows the details of one CHR sample and lets the sampler pick test parameters and enter their
 * results. It can also capture a compressed commodity photo, then moves on to the result screen.
 * onCreate reads the sample model and the parameter list from the intent, fills the header texts
 * and seeds the list that the RecyclerView shows. That list and the sample model live in static
 * fields of CommodityDetailsActivity and CHRCommodityDetailsActivity, so other screens share them
 * and they outlive this activity. Spinner picks add new parameters to that list, and isValid
 * checks every entry before the Next button opens CHRQCResultActivity.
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
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCPropertyOfCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CHROnlineQCActivity extends AppCompatActivity {


    /**
     * Filled by CHROnlineQCActivity_MembersInjector when onCreate calls inject(this).
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    /**
     * Assigned by ButterKnife.bind in onCreate through CHROnlineQCActivity_ViewBinding, and null
     * before that call.
     */
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    /**
     * Holds the parameters from the intent or the database; it is only used to seed the shared
     * list when that list is empty.
     */
    ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();

    private TextView toolbar_title, txt_enquiry_no, txt_btype, txt_purpose_of_sampling, txt_warehouse, txt_client, txt_commodity, txt_vairety, txt_processing, txt_grade ;
    private LinearLayout linear_outward_online_qc;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    private ImageView img_commodity_photo_insert;

    private RecyclerView testparameterView;
    private OnlineTestParameterAdapter testParameterAdapter;


    private Button btn_next;

    private static String pref = "SamplerPref";
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    private Context context;

    /**
     * The file the camera writes into. After a capture it points to the compressed copy, and
     * onSaveInstanceState keeps its path under "commodity_capture_path".
     */
    private File tempProfileImageCommodity;
    /**
     * File URI string of the photo on screen, taken from the model for Outward samples or set
     * after a capture.
     */
    private String commodity_photo = "";
    private String commodity_photo_name = "";

    /**
     * Request code that links onActivityResult back to the camera launch in
     * takePhotoCameraCommodity.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR_COMMODITY = 2637;

    /**
     * Last file handed to the camera, deleted at the start of the next capture so repeated
     * captures do not keep earlier originals.
     */
    private File deleteTempFileCommodity;
    private String tempProfileImg = "";

    private CompositeDisposable disposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_qc);

        // Restores the path written in onSaveInstanceState, so a camera result that arrives after
        // the activity was recreated still finds the file the camera wrote.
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
        linear_outward_online_qc = findViewById(R.id.linear_outward_online_qc);
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinner);
        img_commodity_photo_insert = findViewById(R.id.img_commodity_photo_insert);
        testparameterView = findViewById(R.id.testparameterView);
        btn_next = findViewById(R.id.btn_next);


        testparameterView.setItemAnimator(new DefaultItemAnimator());
        testparameterView.setHasFixedSize(true);
        testparameterView.setLayoutManager(new LinearLayoutManager(this));

        // Must run before setSupportActionBar below, because that call uses the toolbarlayout
        // field this binding assigns.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);


        context = CHROnlineQCActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The editor is used in onBackPressed to record the task state.
        sharedPreferences = getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();


        if (getIntent() != null) {
            // Stores the sample in a static field of CHRCommodityDetailsActivity. Every later read
            // in this class, and the photo fields set after a capture, go through that shared
            // object.
            CHRCommodityDetailsActivity.modelCHRDetails = (ModelCHRDetails) getIntent().getSerializableExtra("qc_testing_analysis_details");
            try {
                // An absent extra yields null. A value that is not an ArrayList throws; the
                // exception is printed and the empty list from the field initializer stays.
                modelTestParameterArrayList = (ArrayList) getIntent().getSerializableExtra("onlinetest");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each header text is set only when its value is non-null, so a missing value leaves
            // the layout's own text.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo() != null) {
                txt_enquiry_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getBusunessType() != null) {
                txt_btype.setText(CHRCommodityDetailsActivity.modelCHRDetails.getBusunessType());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling() != null) {
                txt_purpose_of_sampling.setText(CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling());

                // Only samples whose purpose is "Outward" (in any case) show the photo section,
                // and an existing photo URI is kept and loaded with Picasso.
                if (CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")) {
                    linear_outward_online_qc.setVisibility(View.VISIBLE);

                    if (CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto() != null) {
                        commodity_photo = CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto();
                        Picasso.with(CHROnlineQCActivity.this).load(CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto()).into(img_commodity_photo_insert);
                    }
                } else {
                    linear_outward_online_qc.setVisibility(View.GONE);
                }
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse() != null) {
                txt_warehouse.setText(CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getClient() != null) {
                txt_client.setText(CHRCommodityDetailsActivity.modelCHRDetails.getClient());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName() != null) {
                txt_commodity.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName() != null) {
                txt_vairety.setText(CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName() != null) {
                txt_processing.setText(CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getGradName() != null) {
                txt_grade.setText(CHRCommodityDetailsActivity.modelCHRDetails.getGradName());
            }

            // A shared list that already has entries, for example from an earlier visit, is shown
            // first; the branches below may replace this adapter.
            if (CommodityDetailsActivity.online_test_parameter_list != null && CommodityDetailsActivity.online_test_parameter_list.size() > 0) {
                testParameterAdapter = new OnlineTestParameterAdapter(CHROnlineQCActivity.this, CommodityDetailsActivity.online_test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();

            }

            String qc_status_di = null;
            if (CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus() != null) {
                qc_status_di = CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus();
            }

            // For a "Saved" QC the database rows of type "chr_qc" for this qcid are read;
            // otherwise the intent list is used. Either source fills the shared list only when it
            // is empty, so entries already in memory win over reloaded ones. An empty intent list
            // leaves any adapter set above unchanged.
            if (qc_status_di != null && qc_status_di.equalsIgnoreCase("Saved")) {
                modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(CHROnlineQCActivity.this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid(), "chr_qc");

                if (CommodityDetailsActivity.online_test_parameter_list.size() == 0) {
                    CommodityDetailsActivity.online_test_parameter_list.addAll(modelTestParameterArrayList);
                }
                testParameterAdapter = new OnlineTestParameterAdapter(CHROnlineQCActivity.this, CommodityDetailsActivity.online_test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();
            } else {
                if (modelTestParameterArrayList != null && modelTestParameterArrayList.size() > 0) {

                    if (CommodityDetailsActivity.online_test_parameter_list.size() == 0) {
                        CommodityDetailsActivity.online_test_parameter_list.addAll(modelTestParameterArrayList);
                    }

                    testParameterAdapter = new OnlineTestParameterAdapter(CHROnlineQCActivity.this, CommodityDetailsActivity.online_test_parameter_list, false);
                    testparameterView.setAdapter(testParameterAdapter);
                    testParameterAdapter.notifyDataSetChanged();
                }
            }
            // Runs after the list is seeded, because the spinner callback skips names that are
            // already in the shared list.
            setTestParameterList();
        }


        // Each tap starts a new capture that replaces the previous photo.
        img_commodity_photo_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoCameraCommodity();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    // Only a sample whose purpose is "CHR" (in any case) opens the result screen;
                    // with any other purpose a valid form stays here. The shared model, including
                    // any photo fields set after a capture, is passed as the extra.
                    if (CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling().equalsIgnoreCase("CHR")) {
                        Intent intent = new Intent(CHROnlineQCActivity.this, CHRQCResultActivity.class);
                        intent.putExtra("online_qc_details", CHRCommodityDetailsActivity.modelCHRDetails);
                        startActivity(intent);
                    }

                }
            }
        });

    }//onCreate

    // take commodity photo
    private void takePhotoCameraCommodity() {

        // Removes the previous original before creating a new file. A failed delete is only
        // printed and does not stop the capture.
        try {
            if (deleteTempFileCommodity != null) {
                if (deleteTempFileCommodity.exists()) {
                    if (deleteTempFileCommodity.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileCommodity);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Creates a path such as "COM_123.jpg" inside the folder chosen by generateCommodityImage;
        // the camera app writes the full-size image there.
        tempProfileImageCommodity = new File(generateCommodityImage());

        Uri mImageUri;
        if (tempProfileImageCommodity != null) {

            // Above API 23 a content URI from the FileProvider is passed to the camera app, using
            // the authority "com.Velvilix.nbhcsampler.provider". Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT > 23) {
                mImageUri = FileProvider.getUriForFile(CHROnlineQCActivity.this, "com.Velvilix.nbhcsampler.provider",
                        tempProfileImageCommodity);
            } else {
                mImageUri = Uri.fromFile(tempProfileImageCommodity);
            }

            // Kept so that the next call can delete it, while tempProfileImg holds only the file
            // name.
            deleteTempFileCommodity = tempProfileImageCommodity;
            tempProfileImg = tempProfileImageCommodity.getName();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_COMMODITY);
        } else {
            Toast.makeText(CHROnlineQCActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the searchable multi-select spinner from MyCorporateTaskActivity's static property
     * list, with every item unselected. The callback turns selected names not already in the
     * shared list into "chr_qc" parameters, appends them and rebuilds the adapter. For example, if
     * the list holds "Moisture" and the user selects Moisture and Damage, only Damage is appended.
     */
    public void setTestParameterList() {
        List<KeyPairBoolData> listArray = new ArrayList<>();

        for (ModelCorporateQCPropertyOfCommodity property_commodity : MyCorporateTaskActivity.modelCorporateQCPropertyOfCommodityArrayList) {
            KeyPairBoolData modelTestParameter = new KeyPairBoolData();
            // The property id must be a numeric string, or Long.parseLong throws
            // NumberFormatException; it is turned back into a string in setTestParameterid.
            modelTestParameter.setId(Long.parseLong(property_commodity.getPropertyId()));
            modelTestParameter.setName(property_commodity.getPropertyName().toString());
            modelTestParameter.setSelected(false);
            listArray.add(modelTestParameter);
        }

        // The listener receives the full item list and filters the selected items itself.
        searchMultiSpinnerUnlimited.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                List<ModelTestParameter> commodity_test_parameter_list = new ArrayList<>();
                ModelTestParameter modelTestParameter_obj;
                for (int i = 0; i < items.size(); i++) {
                    modelTestParameter_obj = new ModelTestParameter();
                    // seletedList compares names without regard to case, so "moisture" and
                    // "Moisture" count as the same parameter.
                    if (items.size() > 0 && items.get(i).isSelected() && !seletedList(items.get(i).getName())) {
                        modelTestParameter_obj.setTestParameter(items.get(i).getName());
                        modelTestParameter_obj.setType("chr_qc");
                        modelTestParameter_obj.setTestParameterid(String.valueOf(items.get(i).getId()));
                        commodity_test_parameter_list.add(modelTestParameter_obj);
                    }
                }

                // Both branches append: an empty list takes the new items all at once, a non-empty
                // one takes them one by one, and a selection with nothing new changes nothing.
                if (CommodityDetailsActivity.online_test_parameter_list.size() == 0) {
                    CommodityDetailsActivity.online_test_parameter_list.addAll(commodity_test_parameter_list);
                } else if (CommodityDetailsActivity.online_test_parameter_list.size() > 0 && commodity_test_parameter_list.size() > 0) {
                    for (ModelTestParameter modelTestParameter : commodity_test_parameter_list) {
                        CommodityDetailsActivity.online_test_parameter_list.add(modelTestParameter);
                    }
                }


                // Each callback sets a new adapter over the same shared list.
                testParameterAdapter = new OnlineTestParameterAdapter(CHROnlineQCActivity.this, CommodityDetailsActivity.online_test_parameter_list, false);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true only when the shared list is non-null and non-empty and every entry has a name,
     * a specification and a test result. Otherwise it returns false. A null or empty list shows a
     * toast asking to add a parameter. When the first incomplete entry lacks a specification or a
     * result, a toast names what is missing.
     */
    private boolean isValid() {
        if (CommodityDetailsActivity.online_test_parameter_list != null && CommodityDetailsActivity.online_test_parameter_list.size() != 0) {
            if (getcommodityTestParameterExist()) {
                ModelTestParameter modelTestParameter = getcommodityTestParameter();
                if (TextUtils.isEmpty(modelTestParameter.getSpecification()) && TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                    Toast.makeText(CHROnlineQCActivity.this, "Please Enter Specification and Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(modelTestParameter.getSpecification())) {
                    Toast.makeText(CHROnlineQCActivity.this, "Please Enter Specification for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(modelTestParameter.getTestResult())) {
                    Toast.makeText(CHROnlineQCActivity.this, "Please Enter Test Result for " + modelTestParameter.getTestParameter(), Toast.LENGTH_SHORT).show();
                    return false;
                }
                return false;
            }
        } else {
            Toast.makeText(CHROnlineQCActivity.this, "Please Add Test Parameter", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Returns the first entry whose name, specification or result is empty, or a new empty model
     * if none is found. isValid calls it only after getcommodityTestParameterExist has found such
     * an entry.
     */
    private ModelTestParameter getcommodityTestParameter() {
        ModelTestParameter modelTestParameter = new ModelTestParameter();
        for (ModelTestParameter _modelTestParameter : CommodityDetailsActivity.online_test_parameter_list) {
            if (TextUtils.isEmpty(_modelTestParameter.getTestParameter()) || TextUtils.isEmpty(_modelTestParameter.getSpecification()) || TextUtils.isEmpty(_modelTestParameter.getTestResult())) {
                modelTestParameter = _modelTestParameter;
                break;
            }
        }
        return modelTestParameter;
    }

    /**
     * Applies the same emptiness test as getcommodityTestParameter and returns only whether a
     * matching entry exists.
     */
    private boolean getcommodityTestParameterExist() {
        boolean isExist = false;
        for (ModelTestParameter _modelTestParameter : CommodityDetailsActivity.online_test_parameter_list) {
            if (TextUtils.isEmpty(_modelTestParameter.getTestParameter()) || TextUtils.isEmpty(_modelTestParameter.getSpecification()) || TextUtils.isEmpty(_modelTestParameter.getTestResult())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    // generate name of commodity image
    public String generateCommodityImage() {
        // Builds a path such as "<folder>/COM_123.jpg", where 123 is System.currentTimeMillis().
        // The folder is the external storage root below API 28 and the app's own external files
        // directory from API 28 (P) on.
        String imageName = "";
        imageName = "COM" + "_" + System.currentTimeMillis() + ".jpg";

        String folder = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.e("ANdroid ", "version greater than 10");
            folder = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(folder).append(File.separator).append(imageName).toString();
    }

    /**
     * Returns true when the name of any shared entry matches the given name, ignoring case; the
     * loop always scans the whole list.
     */
    private boolean seletedList(String testParameteName) {
        boolean isExit = false;
        for (ModelTestParameter modelTestParameter : CommodityDetailsActivity.online_test_parameter_list) {
            if (modelTestParameter.getTestParameter().equalsIgnoreCase(testParameteName)) {
                isExit = true;
            }
        }
        return isExit;


    }

    /**
     * Before finishing, writes "IN", a fixed message and the shared model's sampler id under the
     * keys "taskdone", "message" and "samplingID" in "SamplerPref".
     */
    @Override
    public void onBackPressed() {
        myEdit.putString("taskdone", "IN");
        myEdit.putString("message", "Not done Mytask");
        myEdit.putString("samplingID", CHRCommodityDetailsActivity.modelCHRDetails.getSamplerId());
        myEdit.commit();
        myEdit.apply();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so the same preference values are
        // written.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the capture path goes into the bundle; the chosen parameters live in the static shared
     * list.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempProfileImageCommodity != null) {
            outState.putString("commodity_capture_path", tempProfileImageCommodity.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri tempProfileUri = null;
        // Only a completed capture goes through this block.
        // Any failure here is reported only as a generic toast.
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_COMMODITY && resultCode == RESULT_OK) {
            try {
                // Swaps the captured file for its compressed copy. If compression fails,
                // compressImage returns the original path and that file is used instead.
                String compressedImagePath = compressImage(tempProfileImageCommodity.getAbsolutePath());
                tempProfileImageCommodity = new File(compressedImagePath);
                tempProfileUri = Uri.fromFile(tempProfileImageCommodity);
                commodity_photo = tempProfileUri.toString();
                commodity_photo_name = tempProfileImageCommodity.getName();
                // Stores the file URI string and the file name on the shared model, which the Next
                // button later passes to CHRQCResultActivity.
                CHRCommodityDetailsActivity.modelCHRDetails.setCommodityPhoto(commodity_photo);
                CHRCommodityDetailsActivity.modelCHRDetails.setCommodityPhotoName(commodity_photo_name);
                Picasso.with(CHROnlineQCActivity.this).load(tempProfileImageCommodity).into(img_commodity_photo_insert);

            } catch (Exception ex) {
                Toast.makeText(CHROnlineQCActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the absolute path of a copy scaled to at most 640 by 480 pixels at quality 75. On an
     * IOException it logs the error and returns the input path unchanged.
     */
    public String compressImage(String imageUri) {
        try {
            File actualImage = new File(imageUri);
            File compressedImageFile = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(actualImage);
            imageUri = compressedImageFile.getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return imageUri;
    }
}
