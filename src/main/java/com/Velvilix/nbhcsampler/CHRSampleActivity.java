/*
 * Collects the sampling details of one pre-QC record on a form and passes them on to the QC result
 * screen. The form is filled from the static CHRCommodityDetailsActivity.modelCHRDetails object
 * and from option lists held statically in MyCorporateTaskActivity. Six spinners are built from
 * those lists, each with a prompt at position 0 and the model's stored choice preselected. A
 * camera capture and a signature pad each produce a JPEG file, and the file URI and name of each
 * are kept in fields. When the next button passes isValid, the form values and image references
 * are written back into the shared model, which is then handed to CHRQCResultActivity; pressing
 * back instead records an unfinished-task status in the SamplerPref preferences.
 */
package com.Velvilix.nbhcsampler;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelIdenticalControlSampleList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelLabList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSamlpleBagStateList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSampleDistribution;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSampleQtyTypeList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSealStateList;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class CHRSampleActivity extends AppCompatActivity {
    /**
     * LDAP id of the logged-in user, read from SessionManager's user details map under the key
     * "ldapid" in onCreate.
     */
    private String ladid;
    /**
     * Name of the private SharedPreferences file that onBackPressed writes the task status into.
     */
    private static String pref="SamplerPref";
    private EditText edt_no_of_sample_bag,edt_lot_no,edt_seal_no,edt_no_of_samples,edt_sample_quantity_in_each;
    private Spinner spn_sample_distirbution,spn_seal_type,spn_sample_bag_state,spn_identical_control_sample,spn_lab,spn_sampleqtyin;
    private TextView txt_enquiry_no,txt_btype,txt_purpose_of_sampling,txt_warehouse,txt_client,
                        txt_commodity,txt_vairety,txt_processing,txt_grade,toolbar_title;
    private Button btn_next,add_sign;
    private ImageView img_Sample,img_Signature;
    /**
     * Image references copied into the model on submit. The *_photo fields hold either the string
     * the model carried on entry or a file URI string set after a capture or signature, and the
     * *_name fields hold a file name. isValid requires both photo strings to be non-empty.
     */
    private String sample_photo = "",sample_photo_name="",signature_photo="",signature_photo_name="";
    private Context context;
    private ProgressDialog progressDialog;
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    SessionManager sessionManager;
    /**
     * Spinner option lists. Each is filled by appending in its set...Spinner method, so each
     * method is meant to run once per activity instance, which onCreate does.
     */
    ArrayList<String> sampleDistibutionList = new ArrayList<>();
    ArrayList<String> sampleSealStateList = new ArrayList<>();
    ArrayList<String> sampleBagStateList = new ArrayList<>();
    ArrayList<String> sampleIdenticalControlList = new ArrayList<>();
    ArrayList<String> sampleLabList = new ArrayList<>();
    ArrayList<String> sampleQtyTypeList = new ArrayList<>();
    /**
     * tempImageSample is the camera's target file and, after onActivityResult, the compressed
     * file. deleteTempFileSample remembers the last target so the next takeSamplePhoto can delete
     * it first.
     */
    private File tempImageSample,deleteTempFileSample;
    private String tempImg = "";
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private final int REQUEST_CAPTURE_SAMPLE_IMAGE = 2640;
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chr_sample);
        String savedCapturePath = savedInstanceState != null ? savedInstanceState.getString("sample_capture_path") : null;
        if (savedCapturePath != null) {
            tempImageSample = new File(savedCapturePath);
        }
        // Routes uncaught exceptions on any thread to ExceptionHandler, replacing the process-wide
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(CHRSampleActivity.this));
        toolbar_title = findViewById(R.id.toolbar_title);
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

        edt_no_of_sample_bag = findViewById(R.id.edt_no_of_sample_bag);
        edt_lot_no = findViewById(R.id.edt_lot_no);
        edt_seal_no = findViewById(R.id.edt_seal_no);
        edt_no_of_samples = findViewById(R.id.edt_no_of_samples);
        edt_sample_quantity_in_each = findViewById(R.id.edt_sample_quantity_in_each);

        spn_sampleqtyin = findViewById(R.id.spn_sampleqtyin);
        spn_sample_distirbution = findViewById(R.id.spn_sample_distirbution);
        spn_seal_type = findViewById(R.id.spn_seal_type);
        spn_sample_bag_state = findViewById(R.id.spn_sample_bag_state);
        spn_identical_control_sample = findViewById(R.id.spn_identical_control_sample);
        spn_lab = findViewById(R.id.spn_lab);
        img_Sample = findViewById(R.id.img_Sample);
        btn_next = findViewById(R.id.btn_next);
        add_sign = findViewById(R.id.add_sign);
        img_Signature = findViewById(R.id.img_Signature);

        // context must be set before generateSampleImage and generateSignatureImage run, because
        // on API 28 and up they call context.getExternalFilesDir.
        context =   this;
        // Binding fills toolbarlayout, which setSupportActionBar below needs, so this call must
        // come first.
        ButterKnife.bind(this);
        ((App) this.getApplication()).getComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        // getSupportActionBar is non-null only after setSupportActionBar has installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        sessionManager = new SessionManager(this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        ladid = user.get("ldapid");

        // myEdit is the single editor that onBackPressed uses later.
        sharedPreferences=getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit=sharedPreferences.edit();
        // The form data comes from the static modelCHRDetails, which must already be set before
        // this screen opens. A null model throws on the first getter below.
        if (getIntent()!=null){

            // Each field is filled only when the model holds a non-null value. A null value leaves
            // the layout's default text.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo()!=null){
                txt_enquiry_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getBusunessType()!=null){
                txt_btype.setText(CHRCommodityDetailsActivity.modelCHRDetails.getBusunessType());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling()!=null){
                txt_purpose_of_sampling.setText(CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse()!=null){
                txt_warehouse.setText(CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getClient()!=null){
                txt_client.setText(CHRCommodityDetailsActivity.modelCHRDetails.getClient());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName()!=null){
                txt_commodity.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName()!=null){
                txt_vairety.setText(CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName()!=null){
                txt_processing.setText(CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getGradName()!=null){
                txt_grade.setText(CHRCommodityDetailsActivity.modelCHRDetails.getGradName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNoOfBagsSelectdForSampling()!=null){
                edt_no_of_sample_bag.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNoOfBagsSelectdForSampling());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getLotNo()!=null){
                edt_lot_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getLotNo());
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getSealNo()!=null){
                edt_seal_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSealNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSampleQunatityInEach()!=null){
                edt_sample_quantity_in_each.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSampleQunatityInEach());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNoOfSamples()!=null){
                edt_no_of_samples.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNoOfSamples());
            }

            // The stored sample photo string becomes the value to submit and is also loaded by
            // Picasso. It can therefore be anything Picasso accepts as a URI string, such as a
            // file URI.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhoto()!=null){
                sample_photo = CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhoto();
                Picasso.with(CHRSampleActivity.this).load(CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhoto())
                        .into(img_Sample);
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhotoName()!=null){
                sample_photo_name = CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhotoName();
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhoto()!=null){
                signature_photo = CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhoto();
                Picasso.with(CHRSampleActivity.this).load(CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhoto())
                        .into(img_Signature);
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhotoName()!=null){
                signature_photo_name = CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhotoName();
            }

            // Spinners are built after the text fields. Each one needs its MyCorporateTaskActivity
            // list to be non-null and preselects the model's stored value for that spinner.
            setSampledistributionSpinner();
            setSealStateSpinner();
            setBagStateSpinner();
            setIdenticalControlSpinner();
            setSampleLabSpinner();
            setSampleQtyTypeSpinner();
        }

        // Tapping the sample image starts a new capture, and the previous capture file is deleted
        // first.
        img_Sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeSamplePhoto();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When validation fails, isValid has already shown a toast and nothing is written.
                // On success every value is copied into the shared model before the next screen
                // starts.
                if (isValid()){
                    CHRCommodityDetailsActivity.modelCHRDetails.setNoOfBagsSelectdForSampling(edt_no_of_sample_bag.getText()
                            .toString().trim());
                    // An empty lot or seal number is stored as "" rather than keeping the model's
                    // earlier value, so clearing the field here clears it in the model. The lot
                    // number is trimmed before storing, while the seal number is stored as typed.
                    if (!TextUtils.isEmpty(edt_lot_no.getText().toString())){
                        CHRCommodityDetailsActivity.modelCHRDetails.setLotNo(edt_lot_no.getText().toString().trim());
                    }else {
                        CHRCommodityDetailsActivity.modelCHRDetails.setLotNo("");
                    }
                    if (!TextUtils.isEmpty(edt_seal_no.getText().toString())){
                        CHRCommodityDetailsActivity.modelCHRDetails.setSealNo(edt_seal_no.getText().toString());
                    }else{
                        CHRCommodityDetailsActivity.modelCHRDetails.setSealNo("");
                    }
                    CHRCommodityDetailsActivity.modelCHRDetails.setSampleQunatityInEach(edt_sample_quantity_in_each.getText()
                            .toString().trim());
                    // Spinner values are stored as their display text. getSelectedItem is non-null
                    // here because every adapter holds at least the prompt, and isValid has
                    // already rejected the prompt for these spinners.
                    CHRCommodityDetailsActivity.modelCHRDetails.setQtyType(spn_sampleqtyin.getSelectedItem().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setNoOfSamples(edt_no_of_samples.getText().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setSampleDistribution(spn_sample_distirbution.getSelectedItem()
                            .toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setSealState(spn_seal_type.getSelectedItem().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setBagState(spn_sample_bag_state.getSelectedItem().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setIdenticalControl(spn_identical_control_sample.getSelectedItem()
                            .toString());
                    // The lab is optional. When the prompt at position 0 is selected, LabName and
                    // LabId keep whatever the model held before. Otherwise labId maps the chosen
                    // name back to its id.
                    if (spn_lab.getSelectedItemPosition() != 0){
                        CHRCommodityDetailsActivity.modelCHRDetails.setLabName(spn_lab.getSelectedItem().toString());
                        CHRCommodityDetailsActivity.modelCHRDetails.setLabId(labId(spn_lab.getSelectedItem().toString()));
                    }

                    // The image fields are always copied, so values loaded on entry are kept when
                    // no new photo or signature was made.
                    CHRCommodityDetailsActivity.modelCHRDetails.setSamplePhoto(sample_photo);
                    CHRCommodityDetailsActivity.modelCHRDetails.setSamplePhotoName(sample_photo_name);
                    CHRCommodityDetailsActivity.modelCHRDetails.setSignaturePhoto(signature_photo);
                    CHRCommodityDetailsActivity.modelCHRDetails.setSignaturePhotoName(signature_photo_name);

                    Intent   intent = new Intent(CHRSampleActivity.this,CHRQCResultActivity.class);
                    // The model goes into the intent extras under "online_qc_details" as well as
                    // staying in the static field, so its class must be Serializable or Parcelable
                    // for putExtra to accept it.
                    intent.putExtra("online_qc_details",CHRCommodityDetailsActivity.modelCHRDetails);
                    startActivity(intent);
                }
            }
        });
        // Opens the signature dialog, which sets signature_photo when a signature is saved.
        add_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }
    /**
     * Checks required inputs in screen order and stops at the first failure, showing one toast for
     * it. Lot number, seal number and lab are not checked. Text checks use the untrimmed text, so
     * a field of only spaces passes, and the bag count and quantity are then stored trimmed as "".
     */
    private boolean isValid(){

        if (TextUtils.isEmpty(edt_no_of_sample_bag.getText().toString())){
            Toast.makeText(this, "Please Enter No of bags selected for Sampling", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_sample_quantity_in_each.getText().toString())){
            Toast.makeText(this, "Please Enter Sampling Quantity in each", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Position 0 is the prompt entry that the set...Spinner methods insert, so it counts as no
        // selection.
        if (spn_sampleqtyin.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Please Select Sampling Qty Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_no_of_samples.getText().toString())){
            Toast.makeText(this, "Please Enter No of Samples", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spn_sample_distirbution.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Please Select Sample Distribution", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spn_seal_type.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Please Select Seal State", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spn_sample_bag_state.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Please Select Sample Bag State", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spn_identical_control_sample.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Please Select Identical Contol Sample", Toast.LENGTH_SHORT).show();
            return false;
        }

        // These fields come either from the model in onCreate or from the capture and signature
        // callbacks.
        if (TextUtils.isEmpty(sample_photo)){
            Toast.makeText(this, "Please Capture Sample Photo", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(signature_photo)){
            Toast.makeText(this, "Please Add Signature Photo", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Deletes the previous capture target, builds a new timestamped path, and asks a camera app to
     * write the full-size image there. The result arrives in onActivityResult under
     * REQUEST_CAPTURE_SAMPLE_IMAGE.
     */
    private void takeSamplePhoto(){
        try{
            // A failed delete is only printed, and any exception is caught so that a new capture
            // still starts.
            if (deleteTempFileSample!=null && deleteTempFileSample.exists()) {
                if (deleteTempFileSample.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileSample);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tempImageSample = new File(generateSampleImage());
        if (tempImageSample!=null) {

            Uri outputUri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                outputUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider",
                        tempImageSample);

            } else {

                outputUri = Uri.fromFile(tempImageSample);
            }
            // tempImg keeps only the file name of the new capture target.
            tempImg = tempImageSample.getName();
            // Remembered so that the next takeSamplePhoto call deletes this file before making a
            // new one.
            deleteTempFileSample = tempImageSample;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            startActivityForResult(takePictureIntent, REQUEST_CAPTURE_SAMPLE_IMAGE);
        }else{
            Toast.makeText(CHRSampleActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Returns a path named "SAM_" followed by the current milliseconds and ".jpg". From API 28 the
     * root is the app-specific external files directory, and below that it is the shared external
     * storage root. Two calls in the same millisecond return the same path.
     */
    public String generateSampleImage() {
        String name = "SAM" + "_" + System.currentTimeMillis() + ".jpg";
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            root = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return (root + File.separator + name).toString();
    }
    /**
     * Collects the distribution names, removes duplicates through a HashSet, inserts the prompt at
     * 0 and attaches the adapter. Because of the set, the entry order follows HashSet iteration
     * rather than the source list. For example, a source of [A, B, A] yields the prompt plus two
     * entries, three items in all.
     */
    private void setSampledistributionSpinner(){
        for (ModelSampleDistribution modelSampleDistribution : MyCorporateTaskActivity.modelSampleDistributionArrayList) {
            sampleDistibutionList.add(modelSampleDistribution.getSampleDistribution());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleDistibutionList);
        sampleDistibutionList.clear();
        sampleDistibutionList.addAll(abc);
        sampleDistibutionList.add(0,"Select Sample Distribution");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleDistibutionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_sample_distirbution.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSampleDistribution() != null) {
                // ArrayAdapter.getPosition matches the stored text by equals against the list
                // entries, so the preselection works only when the stored text equals a list entry
                // exactly.
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getSampleDistribution());
                spn_sample_distirbution.setSelection(spinnerPosition);
            }
        }


    }
    /**
     * Same build as the distribution spinner, using the seal states and the model's SealState.
     */
    private void setSealStateSpinner(){
        for (ModelSealStateList modelSealStateList : MyCorporateTaskActivity.modelSealStateListArrayList) {
            sampleSealStateList.add(modelSealStateList.getSealState());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleSealStateList);
        sampleSealStateList.clear();
        sampleSealStateList.addAll(abc);
        sampleSealStateList.add(0,"Select Seal State");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleSealStateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_seal_type.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSealState() != null) {
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getSealState());
                spn_seal_type.setSelection(spinnerPosition);
            }
        }


    }

    /**
     * Same build, using the bag states and the model's BagState.
     */
    private void setBagStateSpinner(){
        for (ModelSamlpleBagStateList modelSamlpleBagStateList : MyCorporateTaskActivity.modelSamlpleBagStateListArrayList) {
            sampleBagStateList.add(modelSamlpleBagStateList.getSampeleBagState());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleBagStateList);
        sampleBagStateList.clear();
        sampleBagStateList.addAll(abc);
        sampleBagStateList.add(0,"Select Sample Bag State");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleBagStateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_sample_bag_state.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getBagState() != null) {
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getBagState());
                spn_sample_bag_state.setSelection(spinnerPosition);
            }
        }


    }

    /**
     * Same build, using the identical-control values and the model's IdenticalControl.
     */
    private void setIdenticalControlSpinner(){
        for (ModelIdenticalControlSampleList modelIdenticalControlSampleList : MyCorporateTaskActivity.modelIdenticalControlSampleListArrayList) {
            sampleIdenticalControlList.add(modelIdenticalControlSampleList.getIdenticalControlSample());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleIdenticalControlList);
        sampleIdenticalControlList.clear();
        sampleIdenticalControlList .addAll(abc);
        sampleIdenticalControlList.add(0,"Select Identical Control Sample");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleIdenticalControlList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_identical_control_sample.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getIdenticalControl() != null) {
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getIdenticalControl());
                spn_identical_control_sample.setSelection(spinnerPosition);
            }
        }


    }

    /**
     * Same build, using the lab names. A selected name is later turned back into an id by labId,
     * so duplicate names collapse into one entry here.
     */
    private void setSampleLabSpinner(){
        for (ModelLabList modelLabList : MyCorporateTaskActivity.modelLabListArrayList) {
            sampleLabList.add(modelLabList.getLabname());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleLabList);
        sampleLabList.clear();
        sampleLabList.addAll(abc);
        sampleLabList.add(0,"Select Lab");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleLabList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_lab.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails!=null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getLabName() != null) {
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getLabName());
                spn_lab.setSelection(spinnerPosition);
            }
        }



    }

    /**
     * Same build, using the quantity types and the model's QtyType.
     */
    private void setSampleQtyTypeSpinner(){
        for (ModelSampleQtyTypeList modelSampleQtyTypeList : MyCorporateTaskActivity.modelSampleQtyTypeListArrayList) {
            sampleQtyTypeList.add(modelSampleQtyTypeList.getSampleQtyType());
        }
        Set<String> abc =new HashSet<>();
        abc.addAll(sampleQtyTypeList);
        sampleQtyTypeList.clear();
        sampleQtyTypeList.addAll(abc);
        sampleQtyTypeList.add(0,"Select Qty Type");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sampleQtyTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_sampleqtyin.setAdapter(adapter);
        if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
            if (CHRCommodityDetailsActivity.modelCHRDetails.getQtyType() != null) {
                int spinnerPosition = adapter.getPosition(CHRCommodityDetailsActivity.modelCHRDetails.getQtyType());
                spn_sampleqtyin.setSelection(spinnerPosition);
            }
        }


    }
    /**
     * The isShowing guards keep show from running while the dialog is already visible and dismiss
     * from running when it is hidden.
     */
    private void ShowProgressDg(){
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }
    private void DismissProgressDg(){
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Before leaving, writes a not-done status and the model's sampler id to SamplerPref. commit
     * writes synchronously, so the values are stored before the activity finishes. This also
     * requires modelCHRDetails to be non-null.
     */
    @Override
    public void onBackPressed() {
        myEdit.putString("taskdone","IN");
        myEdit.putString("message","Not done Mytask");
        myEdit.putString("samplingID",CHRCommodityDetailsActivity.modelCHRDetails.getSamplerId());
        myEdit.commit();
        myEdit.apply();
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow takes the same path as the back button, so the preference status is
     * written either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempImageSample != null) {
            outState.putString("sample_capture_path", tempImageSample.getAbsolutePath());
        }
    }

    /**
     * For a completed camera request, compresses the captured file, points tempImageSample at the result,
     * and stores its file URI and name for submission. Any exception, for example when no image
     * was written, shows a toast and leaves sample_photo unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE_SAMPLE_IMAGE && resultCode == RESULT_OK) {
            try{

                String path = compressImage(tempImageSample.getAbsolutePath());
                tempImageSample = new File(path);

                sample_photo = Uri.fromFile(tempImageSample).toString();
                sample_photo_name =  tempImageSample.getName();
                Picasso.with(CHRSampleActivity.this).load(tempImageSample).into(img_Sample);
            } catch (Exception e) {
                Toast.makeText(CHRSampleActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Scales the image to fit within 640 by 480 at JPEG quality 75 and returns the new file's
     * path. On IOException it returns the input path unchanged, so the caller keeps using the
     * uncompressed file.
     */
    public String compressImage(String imageUri) {


        File file = new File(imageUri);
        try {
            File compressedImageFile = new Compressor(CHRSampleActivity.this).setMaxWidth(640).setMaxHeight(480).setQuality(75).compressToFile(file);
            imageUri = compressedImageFile.getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }

        return imageUri;
    }
    //Signature:--------------------------------------------
    private void showDialog() {
        // Builds a fresh signature dialog on each call. Save renders the pad through
        // addJpgSignatureToGallery and closes the dialog, while cancel only clears the pad.
        final Dialog dialog = new Dialog(CHRSampleActivity.this);
        dialog.setContentView(R.layout.signature_dialog);
        dialog.setTitle("Signature Dialog");

        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Sign here!");

        final SignaturePad mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        final Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Get Signature image as bitmap
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                //Add that bitmap to gallery
                if(addJpgSignatureToGallery(bitmap)) {
                    Toast.makeText(CHRSampleActivity.this, "Signature saved into the Gallery", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether or not saving succeeded. On failure the signature
                // fields keep their earlier values.
                dialog.dismiss();
            }
        });

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the pad fires onClear, which disables both buttons until the next
                // stroke.
                mSignaturePad.clear();
            }
        });

        // Save and cancel are enabled only while the pad holds a signature. Their state before the
        // first stroke comes from the layout.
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

    /**
     * Writes the signature as a JPEG, asks the media scanner to index it, and then shows it and
     * stores its file URI and name. The result is true only when writing succeeded. On IOException
     * the fields are left untouched and false is returned.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            File photo = new File(generateSignatureImage());
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
            Picasso.with(CHRSampleActivity.this).load(photo)
                    .into(img_Signature);
            signature_photo = Uri.fromFile(photo).toString();
            signature_photo_name = photo.getName();


        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Broadcasts a media-scanner request for the file so gallery apps can list it.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        CHRSampleActivity.this.sendBroadcast(mediaScanIntent);
    }

    /**
     * JPEG has no alpha channel, so the signature is first drawn onto a same-size canvas filled
     * with white. Transparent areas of the pad then come out white instead of undefined. The
     * result is compressed at quality 80 into the given file.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);

        canvas.drawBitmap(bitmap, 0f, 0f, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Same path rule as generateSampleImage, but the name prefix is "SignaturePad".
     */
    public String generateSignatureImage() {
        String name = "SignaturePad" + "_" + System.currentTimeMillis() + ".jpg";
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            root = context.getExternalFilesDir(null).getAbsolutePath();
        }
        return (root + File.separator + name).toString();
    }

    /**
     * Scans the whole lab list comparing names without regard to case, so when several labs match,
     * the last match's id wins. For example, with ("Lab A","1") and ("lab a","2") and the input
     * "LAB A", the result is "2". When nothing matches, the result is "".
     */
    private String labId(String labName){
        String labId = "";
        for(ModelLabList modelLabList : MyCorporateTaskActivity.modelLabListArrayList){
            if (modelLabList.getLabname().equalsIgnoreCase(labName)){
                labId = modelLabList.getLabid();
            }
        }
        return labId;
    }
}
