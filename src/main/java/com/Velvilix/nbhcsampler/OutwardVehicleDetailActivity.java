/*
 * Shows the details of one sampling enquiry, lets the user enter a vehicle number and a final
 * remark, and takes a front and a top photo of the commodity. On create it fills the screen from
 * the shared static modelQcDetails. Each photo tap hands a new timestamped file path to
 * CameraActivity, and onResume compresses whatever was written there and shows it. Accept writes
 * the fields back into modelQcDetails and, for the "Outward" purpose, opens
 * OutwardQCTestResultActivity. The two target files survive recreation through the saved instance
 * state, so a picture taken while the activity was destroyed is still found.
 */
package com.Velvilix.nbhcsampler;

import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.modelQcDetails;
import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.test_parameter_list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.TestParameterAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Works on the static modelQcDetails and test_parameter_list of CommodityDetailsActivity, so that
 * screen must have filled them before this activity starts.
 */
public class OutwardVehicleDetailActivity extends AppCompatActivity {



    private Button btn_accept;

    private TextView toolbar_title;

    private ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * LDAP id of the logged-in user, read once in onCreate from the session's "ldapid" entry.
     */
    private String ladid;

    private ImageView img_commodity_photo_front,img_commodity_photo_top;






    private TextView
            txt_enquiry_no,
            txt_btype,
            txt_purpose_of_sampling,
            txt_warehouse,
            txt_client,
            txt_commodity,
            txt_vairety,
            txt_processing,
            txt_grade
            ;

    private EditText edt_vehicle_no,edt_final_remark;


    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter; //Dagger (MVP)



    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    /**
     * Request codes that tell onActivityResult which of the two photos a camera result belongs to.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR__FRONT = 2638;
    private final int REQUEST_CAPTURE_IMAGE_FOR_TOP = 2639;
    private Context context;




    private String tempProfileImg;
    /**
     * The last file handed to the system camera for each side, deleted before the next retake so
     * only one capture per side stays on disk.
     */
    private File deleteTempFileFront,deleteTempFileTop; // delete temp file on retake
    /**
     * Target file of the current capture for each side; after compression it points to the
     * compressed copy instead.
     */
    private File tempProfileImageFront,tempProfileImageTop;
    /**
     * File URI strings of the photos, kept empty until a capture succeeds or the model already
     * holds one; they are copied into modelQcDetails on accept.
     */
    private String front_side_photo="",top_side_photo="";
    private String front_side_photo_name, top_side_photo_name; //it is for naming rule saving in pojo class
    /**
     * Base folder where photos are looked up by name; it must match the folder that
     * generateCommodityImageFront and generateCommodityImageTop write into, or saved photos are
     * not found.
     */
    private String path="";


    private ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
    private TestParameterAdapter testParameterAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outward_vehicle_details);
        // The array was saved front first and top second, so both indexes must follow the same
        // order as onSaveInstanceState.
        File[] savedCaptureFiles = savedInstanceState != null ? (File[]) savedInstanceState.getSerializable("capture_files") : null;
        if (savedCaptureFiles != null) {
            tempProfileImageFront = savedCaptureFiles[0];
            tempProfileImageTop = savedCaptureFiles[1];
        }
        // Replaces the handler for every uncaught exception on this thread, not only those raised
        // by this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        toolbar_title =findViewById(R.id.toolbar_title);
        toolbar_title.setText("Vehicle Details");

        txt_enquiry_no =findViewById(R.id.txt_enquiry_no);
        txt_btype =findViewById(R.id.txt_btype);
        txt_purpose_of_sampling =findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse =findViewById(R.id.txt_warehouse);
        txt_client =findViewById(R.id.txt_client);
        txt_commodity =findViewById(R.id.txt_commodity);
        txt_vairety =findViewById(R.id.txt_vairety);
        txt_processing =findViewById(R.id.txt_processing);
        txt_grade =findViewById(R.id.txt_grade);
        edt_vehicle_no= findViewById(R.id.edt_vehicle_no);
        edt_final_remark= findViewById(R.id.edt_final_remark);

        // Letters typed into the vehicle number are turned into capitals as they are entered.
        edt_vehicle_no.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        img_commodity_photo_front = findViewById(R.id.img_commodity_photo_front);
        img_commodity_photo_top = findViewById(R.id.img_commodity_photo_top);

        btn_accept = findViewById(R.id.btn_accept);


        // Binding must come before setSupportActionBar, because toolbarlayout is only set by
        // ButterKnife; the Dagger call that follows fills the presenter field.
        ButterKnife.bind(this); // used for the toolbar
        /*Dagger Components*/
        ((App) getApplication()).getComponent()
                .inject(this);



            Toolbar toolbar = findViewById(R.id.toolbarlayout);
            setSupportActionBar(toolbarlayout);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);





        context  = this;
        // On API 28 and above the app-specific external folder is used in place of the shared
        // storage root, the same choice the image path generators make.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ","version greater than 10");

            path = context.getExternalFilesDir(null).getAbsolutePath();


        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(OutwardVehicleDetailActivity.this);
        HashMap<String, String> managerDetails = sessionManager.getUserDetails();
        ladid = managerDetails.get("ldapid");


        // Each field is copied only when the model holds a value, so null entries leave the
        // layout's own text in place.
        if(getIntent() != null){
            if(modelQcDetails.getEnquiryNo() != null)
            {
                txt_enquiry_no.setText(modelQcDetails.getEnquiryNo());
            }
            if(modelQcDetails.getBusunessType() != null)
            {
                txt_btype.setText(modelQcDetails.getBusunessType());
            }
            if(modelQcDetails.getPurpose_Sampling() != null)
            {
                txt_purpose_of_sampling.setText(modelQcDetails.getPurpose_Sampling());
            }
            if(modelQcDetails.getWarehouse() != null)
            {
                txt_warehouse.setText(modelQcDetails.getWarehouse());
            }
            if(modelQcDetails.getClient() != null)
            {
                txt_client.setText(modelQcDetails.getClient());
            }
            if(modelQcDetails.getNewCommodityName() != null)
            {
                txt_commodity.setText(modelQcDetails.getNewCommodityName());
            }
            if(modelQcDetails.getVarietyName() != null)
            {
                txt_vairety.setText(modelQcDetails.getVarietyName());
            }
            if(modelQcDetails.getProcessingName() != null)
            {
                txt_processing.setText(modelQcDetails.getProcessingName());
            }
            if(modelQcDetails.getGradName() != null)
            {
                txt_grade.setText(modelQcDetails.getGradName());
            }
            if(modelQcDetails.getVehicleNo() != null)
            {
                edt_vehicle_no.setText(modelQcDetails.getVehicleNo());
                // A vehicle number the model already holds is shown but locked against editing.
                edt_vehicle_no.setEnabled(false);

            }
            if(modelQcDetails.getFinalReamrk() != null)
            {
                edt_final_remark.setText(modelQcDetails.getFinalReamrk());
            }
            // A photo already stored in the model makes its view unclickable, so it cannot be
            // retaken; the preview is loaded only if the named file still exists under path.
            if(!TextUtils.isEmpty(modelQcDetails.getFrontPhoto()))
            {
                front_side_photo = modelQcDetails.getFrontPhoto();
                img_commodity_photo_front.setEnabled(false);
                File imgFile = new File(path + "/" + modelQcDetails.getFrontPhotoName());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_commodity_photo_front);
                }
            }
            if(modelQcDetails.getFrontPhotoName() != null){

                front_side_photo_name = modelQcDetails.getFrontPhotoName(); //this is for the naming rule of photo for saving in database pojo class
            }
            if(!TextUtils.isEmpty(modelQcDetails.getTopPhoto()))
            {
                top_side_photo =   modelQcDetails.getTopPhoto();
                img_commodity_photo_top.setEnabled(false);
                File imgFile = new File(path + "/" + modelQcDetails.getTopPhotoName());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_commodity_photo_top);
                }

            }
            if(modelQcDetails.getTopPhotoName() != null){

                top_side_photo_name = modelQcDetails.getTopPhotoName(); //this is for the naming rule of photo for saving in database pojo class
            }


        }


        //region img_commodity_photo_front Click event
        img_commodity_photo_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera is started with startActivity, not for a result, so the captured file
                // is picked up in onResume when this screen comes back.
                Intent i = new Intent(OutwardVehicleDetailActivity.this,CameraActivity.class);
                tempProfileImageFront = new File(generateCommodityImageFront());
                i.putExtra("Path",tempProfileImageFront.toString());
                startActivity(i);

            }
        });
        //endregion
        img_commodity_photo_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             Intent i = new Intent(OutwardVehicleDetailActivity.this,CameraActivity.class);
                tempProfileImageTop = new File(generateCommodityImageTop());
                i.putExtra("Path",tempProfileImageTop.toString());
                startActivity(i);
            }
        });
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Nothing is written to the model unless the vehicle number passes isValid.
                    if(isValid())
                    {


                        modelQcDetails.setVehicleNo(edt_vehicle_no.getText().toString().trim());
                        // An empty remark is stored as an empty string rather than left as it was.
                        if(!TextUtils.isEmpty(edt_final_remark.getText().toString())){
                            modelQcDetails.setFinalReamrk(edt_final_remark.getText().toString());
                        }else{
                            modelQcDetails.setFinalReamrk("");
                        }

                        modelQcDetails.setFrontPhoto(front_side_photo);
                        modelQcDetails.setFrontPhotoName(front_side_photo_name);
                        modelQcDetails.setTopPhoto(top_side_photo);
                        modelQcDetails.setTopPhotoName(top_side_photo_name);



                        modelQcDetails.setTopPhotoName(top_side_photo_name);

                        // Only the "Outward" purpose moves on; for any other purpose the values
                        // are saved into the shared model and the screen stays open.
                        if(modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Outward")){


                            Intent intent = new Intent(OutwardVehicleDetailActivity.this,OutwardQCTestResultActivity.class);
                            intent.putExtra("online_qc_details",modelQcDetails);
                            startActivity(intent);




                        }

                    }



            }
        });





    }
    //region Methods...

    //region Camera Starts

    //region on CameraRequest Opens the outer Camera for Capturing Image...
    private void takePhotoCameraFront() {
        // Deleting the previous capture first stops retakes from leaving old front images behind;
        // a failed delete is only printed.
        try {
            if(deleteTempFileFront!=null&&deleteTempFileFront.exists()) {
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
            Uri photoUri;
            // Above API 23 the file is shared through the FileProvider authority as a content URI;
            // below that a plain file URI is passed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                photoUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempProfileImageFront);
            } else {
                photoUri = Uri.fromFile(tempProfileImageFront);
            }
            deleteTempFileFront = tempProfileImageFront;
            tempProfileImg = deleteTempFileFront.getName();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result arrives in onActivityResult with this request code, which picks the front
            // branch there.
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR__FRONT);
        } else
            Toast.makeText(OutwardVehicleDetailActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    //endregion
    private void takePhotoCameraTop() {
        try {
            if(deleteTempFileTop!=null&&deleteTempFileTop.exists()) {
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
            Uri photoUri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                photoUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempProfileImageTop);
            } else {
                photoUri = Uri.fromFile(tempProfileImageTop);
            }
            deleteTempFileTop = tempProfileImageTop;
            tempProfileImg = deleteTempFileTop.getName();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_TOP);
        } else
            Toast.makeText(OutwardVehicleDetailActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    //endregion
    public String generateCommodityImage() {
        // Builds a full path such as base folder plus "/COM_<millis>.jpg", where the base is the
        // shared storage root below API 28 and the app-specific external folder from 28 on.
        String fileName = "COM" + "_" + System.currentTimeMillis() + ".jpg";
        String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ","version greater than 10");

            externalDir = context.getExternalFilesDir(null).getAbsolutePath();


        }
        externalDir = externalDir + File.separator + fileName;
        return externalDir.toString();
    }


    //region it generate image name of front photo
    public String generateCommodityImageFront() {
        // The "COM_F" prefix marks front photos; two calls for this side in the same millisecond
        // would give the same path.
        String fileName = "COM_F" + "_" + System.currentTimeMillis() + ".jpg";
        String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ","version greater than 10");

            externalDir = context.getExternalFilesDir(null).getAbsolutePath();


        }
        externalDir = externalDir + File.separator + fileName;

        return externalDir.toString();
    }
    //endregion

    //region it generate image name of top photo
    public String generateCommodityImageTop() {
        // The "COM_T" prefix marks top photos and otherwise follows the same folder rule as the
        // front name.
        String fileName = "COM_T" + "_" + System.currentTimeMillis() + ".jpg";
        String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ","version greater than 10");

            externalDir = context.getExternalFilesDir(null).getAbsolutePath();


        }
        externalDir = externalDir + File.separator + fileName;

        return externalDir.toString();
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so a cancelled capture also lands here; the exists test
        // keeps a file that was never written from being recorded.
        super.onActivityResult(requestCode, resultCode, data);
        //compress Image.....................
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR__FRONT) {
            try {
                // The compressed copy replaces the target file, so later compressions and the
                // saved instance state refer to it.
                String filePath = compressImage(tempProfileImageFront.getAbsolutePath());
                tempProfileImageFront= new File(filePath);
                if(tempProfileImageFront.exists()){
                    front_side_photo = Uri.fromFile(tempProfileImageFront).toString();
                    front_side_photo_name = tempProfileImageFront.getName();
                    Picasso.with(OutwardVehicleDetailActivity.this).load(tempProfileImageFront).into(img_commodity_photo_front);
                }
            }
            catch (Exception e)
            {
                Toast.makeText(OutwardVehicleDetailActivity.this,"Error Occured",Toast.LENGTH_SHORT).show();
            }

        }

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_TOP) {
            try {
                String filePath = compressImage(tempProfileImageTop.getAbsolutePath());
                tempProfileImageTop= new File(filePath);
                if(tempProfileImageTop.exists()){
                    top_side_photo = Uri.fromFile(tempProfileImageTop).toString();
                    top_side_photo_name = tempProfileImageTop.getName();
                    Picasso.with(OutwardVehicleDetailActivity.this).load(tempProfileImageTop).into(img_commodity_photo_top);
                }
            }
            catch (Exception e)
            {
                Toast.makeText(OutwardVehicleDetailActivity.this,"Error Occured",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Writes a new file with Compressor, bounded by 640 by 480 pixels at JPEG quality 75, and
     * returns its path; if compression throws an IOException the original path is returned
     * unchanged.
     */
    public String compressImage(String filePath) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (filePath.startsWith(getCacheDir().getPath())) return filePath;



        try {
            File compressImageDetailedFile = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(filePath));
            filePath = compressImageDetailedFile.getAbsolutePath();
            Log.e("done","done");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Log.e("done","Not done");
        }

        return filePath;
    }


    /**
     * Tells whether any entry in the shared test_parameter_list has a test parameter equal to id,
     * ignoring case; the loop scans the whole list without stopping early, and an empty list gives
     * false.
     */
    private boolean seletedList(String id){
        boolean status = false;
        for(ModelTestParameter modelTestParameter : test_parameter_list){
            if(modelTestParameter.getTestParameter().equalsIgnoreCase(id)){
                status = true;
            }
        }

        return status;
    }







    //region Is Valid...
    private boolean isValid() {
        // The value is trimmed before the emptiness check, matching the trim applied when saved.
        if( TextUtils.isEmpty(edt_vehicle_no.getText().toString().trim())){
            Toast.makeText(this,"Please Enter Vehicle No",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    //endregion

    //endregion


    //region  Life cycle methods.....methods............
    //back button pressed on toolbar and activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow (android.R.id.home) is handled the same way as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //endregion
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's target files, for a picture that arrives after the activity was recreated.
        outState.putSerializable("capture_files", new File[]{tempProfileImageFront, tempProfileImageTop});
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the return from CameraActivity. The file is
        // compressed only while it is not yet the compressed copy, and failures are silently dropped.
        try {
            // On a later resume the file is already the compressed copy in the cache folder, so
            // compressImage returns it unchanged and only the preview is reloaded.
            if(tempProfileImageFront!= null) {
                String filePath = compressImage(tempProfileImageFront.getAbsolutePath());
                tempProfileImageFront = new File(filePath);
                if(tempProfileImageFront.exists()){
                    front_side_photo = Uri.fromFile(tempProfileImageFront).toString();
                    front_side_photo_name = tempProfileImageFront.getName();
                    Picasso.with(OutwardVehicleDetailActivity.this).load(tempProfileImageFront).into(img_commodity_photo_front);
                }


            }
        }
        catch (Exception e){
        }

        try {
            if(tempProfileImageTop!= null) {
                String filePath = compressImage(tempProfileImageTop.getAbsolutePath());
                tempProfileImageTop = new File(filePath);
                if(tempProfileImageTop.exists()){
                    top_side_photo = Uri.fromFile(tempProfileImageTop).toString();
                    top_side_photo_name = tempProfileImageTop.getName();
                    Picasso.with(OutwardVehicleDetailActivity.this).load(tempProfileImageTop).into(img_commodity_photo_top);
                }


            }
        }
        catch (Exception e){

        }


        // This runs after the capture handling, so a photo already stored in the model overrides
        // the field values just taken from a new capture and locks the view; the front side also
        // needs a stored name, while the top side checks only the URI.
        if(!TextUtils.isEmpty(modelQcDetails.getFrontPhoto()) && modelQcDetails.getFrontPhotoName() != null)
        {
            front_side_photo = modelQcDetails.getFrontPhoto();
            img_commodity_photo_front.setEnabled(false);
            File imgFile = new File(path + "/" + modelQcDetails.getFrontPhotoName());
            if (imgFile.exists()) {
                Picasso.with(this).load(imgFile).into(img_commodity_photo_front);
            }
        }

        if(!TextUtils.isEmpty(modelQcDetails.getTopPhoto()))
        {
            top_side_photo =   modelQcDetails.getTopPhoto();
            img_commodity_photo_top.setEnabled(false);
            File imgFile = new File(path + "/" + modelQcDetails.getTopPhotoName());
            if (imgFile.exists()) {
                Picasso.with(this).load(imgFile).into(img_commodity_photo_top);
            }
        }

    }
}
