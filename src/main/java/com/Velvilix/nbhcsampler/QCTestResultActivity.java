/*
 * Shows one quality-check record passed in the intent, lets the user save it locally or submit it
 * to the server, and records the matching attendance. The record lives in the static
 * modelQcDetails field of CommodityDetailsActivity, and the pre-QC and online parameter lists live
 * in its two static lists, so the previous screen and this one share the same objects. Save writes
 * the record, its parameter rows and an attendance row to the local database. Submit validates,
 * asks for a declaration, uploads up to eight photos one by one, posts the QC, then posts an "In"
 * and an "Out" attendance entry.
 */
package com.Velvilix.nbhcsampler;

import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.modelQcDetails;
import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.online_test_parameter_list;
import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.test_parameter_list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.OnlineTestParameterAdapter;
import com.Velvilix.nbhcsampler.Adapter.TestParameterAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseOpenHelper;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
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
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no model of its own. Every read and write of the QC goes through the static fields
 * imported from CommodityDetailsActivity, so changes made here, such as the status or a generated
 * QC id, are visible to any screen that reads them later.
 */
public class QCTestResultActivity extends AppCompatActivity {

    private TextView toolbar_title;
    private Context context;

    /**
     * Section headers; onCreate makes them bold and changes nothing else about them.
     */
    private TextView qc_details, pre_qc, online_qc;
    /**
     * Photo previews, each inside a LinearLayout that onCreate makes visible only when the
     * matching photo field is non-empty.
     */
    private ImageView img_commodity_photo, img_front_side_photo, img_top_side_photo;
    private ImageView img_weigh_slip_photo, img_Challan_photo, img_lorry_receipt_photo,
            img_gate_pass_photo, img_cdd_photo;

    /**
     * Lists the pre-QC parameters, either from the database or from
     * CommodityDetailsActivity.test_parameter_list, depending on the record's status.
     */
    private RecyclerView testparameterView;
    private TestParameterAdapter testParameterAdapter;

    /**
     * Lists the online parameters. When rows come from the database and there are none, no adapter
     * is attached, so the list shows nothing.
     */
    private RecyclerView onlinetestparameterView;
    private OnlineTestParameterAdapter onlinetestParameterAdapter;

    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Created in onCreate. Besides giving ladid, it supplies the IMEI, ldapid and userauth values
     * that AttendanceData sends.
     */
    SessionManager sessionManager;
    /**
     * The user's "ldapid" from the session, sent as CreatedBy in submit().
     */
    private String ladid;
    /**
     * Folder that holds the photo files. onCreate replaces the empty default before any photo is
     * loaded or uploaded, and every photo file is read as path + "/" + its stored name.
     */
    private String path = "";
    /**
     * Both buttons are hidden for Completed records, and for Rejected ones together with the
     * online section. Submit is also hidden after the server accepts the QC.
     */
    private Button btnSave, btnSubmit;



    /**
     * The "SamplerPref" preferences. They carry business and sampling ids, location, IMEI,
     * warehouse, client and reference codes between the save, submit and attendance steps.
     */
    SharedPreferences sharedPreferences;
    /**
     * One editor shared by every write in this class. Each group of puts ends with commit(), which
     * writes before returning, so the next read of the same preferences sees the new values.
     */
    SharedPreferences.Editor myEdit;





    /**
     * Name of the preferences file opened in onCreate.
     */
    private static String pref = "SamplerPref";
    /**
     * Filled by the Dagger component in onCreate, so it is null until that inject call has run.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;


    /**
     * Wrappers toggled by onCreate: remark, online section, final remark and the eight photo
     * blocks.
     */
    LinearLayout linear_remark, linear_online_layout, linear_final_remark, linear_weighslip,
            linear_challan_invoice, linear_lorry, linear_gate_pass, linear_cdd, linear_commodity_photo,
            linear_front_photo, linear_top_photo;


    /**
     * Read-only display of the record's fields. Each is set only when the matching getter is
     * non-null, so a null field leaves the layout's default text in place.
     */
    private TextView txt_enquiry_no, txt_warehouse_code, txt_warehouse_name, txt_client_code, txt_client_name,
            txt_commodity_name, txt_variety, txt_processing, txt_grade, txt_vehicle_no, txt_client_representative_name,
            txt_broker_name, txt_weighbridge_name, txt_supplier_name, txt_weighment_slip_no, txt_challan_no, txt_gate_pass_no,
            txt_chamber_no, txt_stack_no, txt_no_of_bags, txt_no_of_bags_rejected, txt_rejection_remark, txt_gross_wt,
            txt_tare_wt, txt_net_qty_wt, txt_avg_bag_size, txt_cod_cad_no, txt_cad_no, txt_bag_type,
            txt_remark, txt_gross_gunny_bags, txt_final_remark;

    /**
     * Created in onCreate. DatabaseUtils calls below take the activity as their context instead.
     */
    DatabaseOpenHelper databaseOpenHelper;

    /**
     * Non-cancelable, so the user cannot dismiss it while the photo chain, submit() or
     * AttendanceData are running. Only DismissProgressDg closes it.
     */
    private ProgressDialog progressDialog;

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    /**
     * Builds the whole screen from the intent's record. It also fills in missing dates and, for
     * inward sampling, a QC id, so Save and Submit always have them afterwards. It wires the two
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc_test_result);
        toolbar_title = findViewById(R.id.toolbar_title);
        // The title is set directly on the toolbar's own TextView because onCreate later turns off
        // the action bar's built-in title.
        toolbar_title.setText("QC TESTING RESULT");


        context = this;

        // View lookups must follow setContentView, since findViewById searches the layout set
        // above and returns null before it.
        txt_enquiry_no = findViewById(R.id.txt_enquiry_no);
        txt_warehouse_code = findViewById(R.id.txt_warehouse_code);
        txt_warehouse_name = findViewById(R.id.txt_warehouse_name);
        txt_client_code = findViewById(R.id.txt_client_code);
        txt_client_name = findViewById(R.id.txt_client_name);
        txt_commodity_name = findViewById(R.id.txt_commodity_name);
        txt_variety = findViewById(R.id.txt_variety);
        txt_processing = findViewById(R.id.txt_processing);
        txt_grade = findViewById(R.id.txt_grade);
        txt_vehicle_no = findViewById(R.id.txt_vehicle_no);
        txt_client_representative_name = findViewById(R.id.txt_client_representative_name);
        txt_broker_name = findViewById(R.id.txt_broker_name);
        txt_weighbridge_name = findViewById(R.id.txt_weighbridge_name);
        txt_supplier_name = findViewById(R.id.txt_supplier_name);
        txt_weighment_slip_no = findViewById(R.id.txt_weighment_slip_no);
        txt_challan_no = findViewById(R.id.txt_challan_no);
        txt_gate_pass_no = findViewById(R.id.txt_gate_pass_no);
        txt_chamber_no = findViewById(R.id.txt_chamber_no);
        txt_stack_no = findViewById(R.id.txt_stack_no);
        txt_no_of_bags = findViewById(R.id.txt_no_of_bags);
        txt_no_of_bags_rejected = findViewById(R.id.txt_no_of_bags_rejected);
        txt_rejection_remark = findViewById(R.id.txt_rejection_remark);
        txt_gross_wt = findViewById(R.id.txt_gross_wt);
        txt_tare_wt = findViewById(R.id.txt_tare_wt);
        txt_net_qty_wt = findViewById(R.id.txt_net_qty_wt);
        txt_avg_bag_size = findViewById(R.id.txt_avg_bag_size);
        txt_cod_cad_no = findViewById(R.id.txt_cod_cad_no);
        txt_cad_no = findViewById(R.id.txt_cad_no);
        txt_bag_type = findViewById(R.id.txt_bag_type);
        txt_remark = findViewById(R.id.txt_remark);
        txt_final_remark = findViewById(R.id.txt_final_remark);
        txt_gross_gunny_bags = findViewById(R.id.txt_gross_gunny_bags);

        // The three section headers are bolded in code while keeping their current font.
        pre_qc = findViewById(R.id.pre_qc);
        pre_qc.setTypeface(null, Typeface.BOLD);

        qc_details = findViewById(R.id.qc_details);
        qc_details.setTypeface(null, Typeface.BOLD);

        online_qc = findViewById(R.id.online_qc);
        online_qc.setTypeface(null, Typeface.BOLD);

        // Photo ImageViews. Picasso fills them only if the file exists on disk.
        img_commodity_photo = findViewById(R.id.img_commodity_photo);
        img_front_side_photo = findViewById(R.id.img_front_side_photo);
        img_top_side_photo = findViewById(R.id.img_top_side_photo);

        // The pre-QC list's layout manager is set a few steps below, after the session lookup.
        testparameterView = findViewById(R.id.testparameterView);
        linear_remark = findViewById(R.id.linear_remark);
        linear_online_layout = findViewById(R.id.linear_online_layout);
        linear_final_remark = findViewById(R.id.linear_final_remark);

        img_weigh_slip_photo = findViewById(R.id.img_weigh_slip_photo);
        img_Challan_photo = findViewById(R.id.img_Challan_photo);
        img_lorry_receipt_photo = findViewById(R.id.img_lorry_receipt_photo);
        img_gate_pass_photo = findViewById(R.id.img_gate_pass_photo);
        img_cdd_photo = findViewById(R.id.img_cdd_photo);

        // Wrappers for the photo blocks. Each is shown only when its photo field has a value.
        linear_weighslip = findViewById(R.id.linear_weighslip);
        linear_challan_invoice = findViewById(R.id.linear_challan_invoice);
        linear_lorry = findViewById(R.id.linear_lorry);
        linear_gate_pass = findViewById(R.id.linear_gate_pass);
        linear_cdd = findViewById(R.id.linear_cdd);
        linear_commodity_photo = findViewById(R.id.linear_commodity_photo);
        linear_front_photo = findViewById(R.id.linear_front_photo);
        linear_top_photo = findViewById(R.id.linear_top_photo);


        // The session map must hold an "ldapid" entry. A missing entry leaves ladid null, and
        // CreatedBy is then left out of the submit payload.
        sessionManager = new SessionManager(QCTestResultActivity.this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        ladid = (String) user.get("ldapid");

        // Both lists get a vertical LinearLayoutManager. A RecyclerView draws nothing without a
        // layout manager, even with an adapter set.
        testparameterView.setItemAnimator(new DefaultItemAnimator());
        testparameterView.setHasFixedSize(true);
        testparameterView.setLayoutManager(new LinearLayoutManager(this));


        onlinetestparameterView = findViewById(R.id.onlinetestparameterView);
        onlinetestparameterView.setItemAnimator(new DefaultItemAnimator());
        onlinetestparameterView.setHasFixedSize(true);
        onlinetestparameterView.setLayoutManager(new LinearLayoutManager(this));

        // The buttons are looked up before the intent is read, because the status checks below
        // hide them.
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);

        // Starts from the shared external storage root. On API 28 and above it switches to the
        // app's own external files folder, so photos saved under either root are found only on the
        // matching API levels.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }


        // ButterKnife.bind must run before setSupportActionBar, because it is what fills
        // toolbarlayout. Dagger injection fills presenter on the same step.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarlayout);
        // After this call getSupportActionBar() returns the bound toolbar, so the two calls below
        // act on it.
        setSupportActionBar(toolbarlayout);

        // Shows the Up arrow. Its click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // MODE_PRIVATE keeps the file to this app. The editor taken here is reused by every later
        // write.
        sharedPreferences = getSharedPreferences(pref, MODE_PRIVATE);
        myEdit = sharedPreferences.edit();


        databaseOpenHelper = new DatabaseOpenHelper(this);

        // Prepared once and shown or hidden by ShowProgressDg and DismissProgressDg during uploads
        // and network calls.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        // Everything below, including the status rules and the QC id generation, runs only inside
        // this block.
        if (getIntent() != null) {
            // The intent must carry an "online_qc_details" extra. If it is missing, modelQcDetails
            // becomes null and the getter calls below throw.
            modelQcDetails = (ModelQcDetails) getIntent().getSerializableExtra("online_qc_details");

            // Text fields follow one pattern: a null getter leaves the view untouched, while an
            // empty string still replaces its text.
            if (modelQcDetails.getEnquiryNo() != null)
                txt_enquiry_no.setText(modelQcDetails.getEnquiryNo());

            if (modelQcDetails.getWarehouseCode() != null)
                txt_warehouse_code.setText(modelQcDetails.getWarehouseCode());

            if (modelQcDetails.getWarehouse() != null)
                txt_warehouse_name.setText(modelQcDetails.getWarehouse());

            if (modelQcDetails.getClientCode() != null)
                txt_client_code.setText(modelQcDetails.getClientCode());

            if (modelQcDetails.getClient() != null)
                txt_client_name.setText(modelQcDetails.getClient());

            if (modelQcDetails.getNewCommodityName() != null)
                txt_commodity_name.setText(modelQcDetails.getNewCommodityName());

            if (modelQcDetails.getProcessingName() != null)
                txt_processing.setText(modelQcDetails.getProcessingName());

            if (modelQcDetails.getVarietyName() != null)
                txt_variety.setText(modelQcDetails.getVarietyName());

            if (modelQcDetails.getGradName() != null)
                txt_grade.setText(modelQcDetails.getGradName());

            // The block becomes visible whenever the photo field has a value, even if the named
            // file is absent. In that case the frame shows with no image.
            if (!TextUtils.isEmpty(modelQcDetails.getCommodityPhoto())) {
                linear_commodity_photo.setVisibility(View.VISIBLE);
                // The file is found through the photo name field, not the photo field tested
                // above. For example, path "/x" and name "a.jpg" give "/x/a.jpg".
                File imgFile = new File(path + "/" + modelQcDetails.getCommodityPhotoName());
                // Loading only existing files keeps Picasso from being asked for a path that is
                // not there.
                if (imgFile.exists()) {

                    Picasso.with(this).load(imgFile).into(img_commodity_photo);
                }
            }


            // Front, top, weigh slip, challan, lorry receipt, gate pass and CDD photos repeat the
            // commodity pattern: the block shows when the field is set, and the image loads when
            // the named file exists.
            if (!TextUtils.isEmpty(modelQcDetails.getFrontPhoto())) {
                linear_front_photo.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getFrontPhotoName());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_front_side_photo);
                }
            }

            if (!TextUtils.isEmpty(modelQcDetails.getTopPhoto())) {
                linear_top_photo.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getTopPhotoName());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_top_side_photo);
                }
            }

            // The document photos use snake-case getters. The upload chain tests the same fields
            // in the same order as here.
            if (!TextUtils.isEmpty(modelQcDetails.getWeigh_slip_photo())) {
                linear_weighslip.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getWeigh_slip_photo_name());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_weigh_slip_photo);
                }
            }

            if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {
                linear_challan_invoice.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getChallan_invoice_photo_name());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_Challan_photo);
                }
            }

            if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {
                linear_lorry.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getLorry_reciept_photo_name());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_lorry_receipt_photo);
                }
            }

            if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {
                linear_gate_pass.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getGate_pass_photo_name());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_gate_pass_photo);
                }
            }

            if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {
                linear_cdd.setVisibility(View.VISIBLE);
                File imgFile = new File(path + "/" + modelQcDetails.getCdd_photo_name());
                if (imgFile.exists()) {
                    Picasso.with(this).load(imgFile).into(img_cdd_photo);
                }
            }

            // The logistics fields below are shown as stored. isValid later requires most of them
            // before Submit is allowed.
            if (modelQcDetails.getVehicleNo() != null)
                txt_vehicle_no.setText(modelQcDetails.getVehicleNo());

            if (modelQcDetails.getClientRepresentativeName() != null)
                txt_client_representative_name.setText(modelQcDetails.getClientRepresentativeName());

            if (modelQcDetails.getBrokerName() != null)
                txt_broker_name.setText(modelQcDetails.getBrokerName());

            if (modelQcDetails.getWeighbridgeName() != null)
                txt_weighbridge_name.setText(modelQcDetails.getWeighbridgeName());

            if (modelQcDetails.getSupplierName() != null)
                txt_supplier_name.setText(modelQcDetails.getSupplierName());

            if (modelQcDetails.getWeighmentSlipNo() != null)
                txt_weighment_slip_no.setText(modelQcDetails.getWeighmentSlipNo());

            if (modelQcDetails.getChallanNo() != null)
                txt_challan_no.setText(modelQcDetails.getChallanNo());

            if (modelQcDetails.getGateNo() != null)
                txt_gate_pass_no.setText(modelQcDetails.getGateNo());

            if (modelQcDetails.getChamber() != null)
                txt_chamber_no.setText(modelQcDetails.getChamber());

            if (modelQcDetails.getStackNo() != null)
                txt_stack_no.setText(modelQcDetails.getStackNo());

            // Bag counts and weights are kept and shown as strings. No arithmetic is done on them
            // in this class, so net weight is not derived from gross minus tare here.
            if (modelQcDetails.getNoOfBags() != null)
                txt_no_of_bags.setText(modelQcDetails.getNoOfBags());

            if (modelQcDetails.getNoOfBagsRejected() != null)
                txt_no_of_bags_rejected.setText(modelQcDetails.getNoOfBagsRejected());

            if (modelQcDetails.getRejectionRemark() != null)
                txt_rejection_remark.setText(modelQcDetails.getRejectionRemark());

            // Gross, tare and net weight are labelled "in MT" by isValid's messages and are sent
            // as GrossWtMT, TareWtMT and NetWtMT in submit().
            if (modelQcDetails.getGrossWT() != null)
                txt_gross_wt.setText(modelQcDetails.getGrossWT());

            if (modelQcDetails.getTareWT() != null)
                txt_tare_wt.setText(modelQcDetails.getTareWT());

            if (modelQcDetails.getNetWT() != null)
                txt_net_qty_wt.setText(modelQcDetails.getNetWT());

            if (modelQcDetails.getAvgbagize() != null)
                txt_avg_bag_size.setText(modelQcDetails.getAvgbagize());

            if (modelQcDetails.getCODCADNo() != null)
                txt_cod_cad_no.setText(modelQcDetails.getCODCADNo());

            if (modelQcDetails.getCadNo() != null)
                txt_cad_no.setText(modelQcDetails.getCadNo());

            if (modelQcDetails.getBagType() != null)
                txt_bag_type.setText(modelQcDetails.getBagType());

            if (modelQcDetails.getGrossWTGunnyBags() != null)
                txt_gross_gunny_bags.setText(modelQcDetails.getGrossWTGunnyBags());

            // A record without a created date gets the current time, so CreatedOn in the submit
            // payload is never null after onCreate.
            if (modelQcDetails.getCreatedDate() == null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String strDate = dateFormat.format(new Date());
                modelQcDetails.setCreatedDate(strDate);
            }

            // After the step above CreatedDate is never null here, so ModifiedDate is always reset
            // to now. With "SSS", milliseconds print with three digits: 7 ms gives "007" and
            // 345 ms gives "345".
            if (modelQcDetails.getCreatedDate() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String strDate = dateFormat.format(new Date());
                modelQcDetails.setModifiedDate(strDate);
            }

            // The remark block is shown only for a non-null remark and hidden otherwise. An empty
            // string still shows an empty block.
            if (modelQcDetails.getRemark() != null) {
                linear_remark.setVisibility(View.VISIBLE);
                txt_remark.setText(modelQcDetails.getRemark());
            } else {
                linear_remark.setVisibility(View.GONE);
            }

            // Rejected records are read-only: the online section and both buttons disappear. The
            // check is case-insensitive, so "rejected" matches too.
            if (modelQcDetails.getQCStatus() != null
                    && modelQcDetails.getQCStatus().equalsIgnoreCase("Rejected")) {
                linear_online_layout.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
            }

            // Completed records keep the online section but lose both buttons, so they cannot be
            // saved or sent again from here.
            if (modelQcDetails.getQCStatus() != null
                    && modelQcDetails.getQCStatus().equalsIgnoreCase("Completed")) {
                btnSave.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }

            // The final remark block is only ever made visible here. With a null remark it keeps
            // its layout visibility.
            if (modelQcDetails.getFinalReamrk() != null) {
                linear_final_remark.setVisibility(View.VISIBLE);
                txt_final_remark.setText(modelQcDetails.getFinalReamrk());
            }


            // Stored rows are used only when the QC id, enquiry number and status are all set and
            // the status is not "Saved". For example, "Completed" reads from the database, while
            // "saved" (any case) or a null status uses the in-memory lists.
            if (modelQcDetails.getQCId() != null &
                    modelQcDetails.getEnquiryNo() != null && modelQcDetails.getQCStatus() != null
                    && !modelQcDetails.getQCStatus().equalsIgnoreCase("Saved")) {

                // Rows are fetched by QC id and type. "pre_qc" and "online_qc" are the two type
                // keys that Save and submit() write.
                ArrayList<ModelTestParameter> preModelTestParameterArrayList =
                        DatabaseUtils.getTestParamaterDetails(this,
                                modelQcDetails.getQCId(), "pre_qc");

                ArrayList<ModelTestParameter> onlinemodelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(
                        this,
                        modelQcDetails.getQCId(), "online_qc");

                // The pre-QC adapter is always attached in this branch, even to an empty list. The
                // online adapter below needs at least one row.
                testParameterAdapter = new TestParameterAdapter(QCTestResultActivity.this, preModelTestParameterArrayList, true);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();

                if (onlinemodelTestParameterArrayList.size() > 0) {
                    onlinetestParameterAdapter = new OnlineTestParameterAdapter(QCTestResultActivity.this, onlinemodelTestParameterArrayList, true);
                    onlinetestparameterView.setAdapter(onlinetestParameterAdapter);
                    onlinetestParameterAdapter.notifyDataSetChanged();
                }

            } else {

                // New and saved records show the parameter lists shared with
                // CommodityDetailsActivity. These are also the lists that Save and submit()
                // persist and send.
                testParameterAdapter = new TestParameterAdapter(QCTestResultActivity.this, CommodityDetailsActivity.test_parameter_list, true);
                testparameterView.setAdapter(testParameterAdapter);
                testParameterAdapter.notifyDataSetChanged();

                onlinetestParameterAdapter = new OnlineTestParameterAdapter(QCTestResultActivity.this, CommodityDetailsActivity.online_test_parameter_list, true);
                onlinetestparameterView.setAdapter(onlinetestParameterAdapter);
                onlinetestParameterAdapter.notifyDataSetChanged();


            }


            // Only inward sampling without a QC id gets a generated one. getPurpose_Sampling()
            // must not be null here, or equalsIgnoreCase throws. This runs after the lists are
            // chosen, so it does not affect which branch ran above.
            if (modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("Inward") && modelQcDetails.getQCId() == null) {
                // The id is generated once per screen. Since it is stored on the shared record, a
                // later Save keys every database row by it.
                String qc_id = generateInwardQC();
                modelQcDetails.setQCId(qc_id);
            }

        }


        // Save marks the record "Saved", stores it, then replaces its parameter rows and its
        // attendance row. It stops quietly if the QC insert returns -1.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a record that was never set. The rest of the method reads
                // it without further checks.
                if (modelQcDetails != null) {
                    // The status is set before the insert so the stored row says "Saved". This
                    // also means the next onCreate shows the in-memory lists instead of stored
                    // rows.
                    modelQcDetails.setQCStatus("Saved");
                    long result = DatabaseUtils.InsertUpdateQCDetails(QCTestResultActivity.this,
                            modelQcDetails);

                    // A result of -1 is treated as a failed insert. In that case no parameters,
                    // attendance or dialog follow.
                    if (result != -1) {
                        // With an empty pre-QC list the existing "pre_qc" rows are left as they
                        // are, not deleted.
                        if (test_parameter_list.size() > 0) {
                            ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
                            modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(QCTestResultActivity.this,
                                    modelQcDetails.getQCId(), "pre_qc");

                            // Existing rows are deleted first, so a list that shrank from five to
                            // three items leaves three rows, not five.
                            if (modelTestParameterArrayList.size() > 0) {
                                DatabaseUtils.deleteTestParameter(QCTestResultActivity.this,
                                        modelQcDetails.getQCId(), "pre_qc");
                            }

                            // Each parameter is stamped with the current QC id before it is
                            // inserted. These rows keep whatever type each object already carries;
                            // only the online loop sets a type.
                            for (ModelTestParameter modelTestParameter : test_parameter_list) {
                                modelTestParameter.setQc_id(modelQcDetails.getQCId());
                                DatabaseUtils.InsertUpdateTestParameterDetails(QCTestResultActivity.this, modelTestParameter);
                            }

                        }

                        // Both ids start at 0, so a failed parse keeps 0. The parses run in order:
                        // businessID "12" with samplingID "x" gives 12 and 0.
                        int nBussinessID = 0;
                        int nSamplingID = 0;

                        try {
                            nBussinessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                            nSamplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                        // Every value falls back to "0" when missing. The latitude and longitude
                        // strings are later passed to Double.parseDouble, which reads "0" as 0.0.
                        String sRefCode = sharedPreferences.getString("refno", "0");
                        String sAttendanceRefCode = sharedPreferences.getString("sAttendanceRefCode", "0");
                        String sLatitude = sharedPreferences.getString("Latitude", "0");
                        String sLongitude = sharedPreferences.getString("Longitude", "0");
                        String sAddress = sharedPreferences.getString("Address", "0");
                        String nIMEI = sharedPreferences.getString("imei", "0");
                        // From here on the QC id is the stored attendance reference code. commit
                        // writes it before the lookup below.
                        myEdit.putString("sAttendanceRefCode", modelQcDetails.getQCId());
                        myEdit.commit();

                        AttendanceDetails attendanceDetails = new AttendanceDetails();

                        // Looks up the attendance row by QC id. The empty object created just
                        // above is replaced by whatever this call returns, which may be null.
                        attendanceDetails = DatabaseUtils.getAttendaceDetails(QCTestResultActivity.this,
                                modelQcDetails.getQCId());

                        // With no row, or a row without an enquiry, the static attendance object
                        // of MyCorporateTaskActivity is filled and stored. It is shared, so it
                        // keeps whatever fields an earlier use left that are not set here.
                        if (attendanceDetails == null || attendanceDetails.getEnquiry() == null) {

                            String enquiry = modelQcDetails.getEnquiryNo();
                            String qc_id = modelQcDetails.getQCId();

                            // The refno preference is stored as both the reference code and the
                            // attendance reference code in this branch.
                            MyCorporateTaskActivity.attendanceDetails.setEnquiry(enquiry);
                            MyCorporateTaskActivity.attendanceDetails.setQcId(qc_id);
                            MyCorporateTaskActivity.attendanceDetails.setsRefCode(sRefCode);
                            MyCorporateTaskActivity.attendanceDetails.setsAttendanceRefCode(sRefCode);
                            MyCorporateTaskActivity.attendanceDetails.setnLatitude(sLatitude);
                            MyCorporateTaskActivity.attendanceDetails.setnLongitude(sLongitude);
                            MyCorporateTaskActivity.attendanceDetails.setsAddress(sAddress);
                            MyCorporateTaskActivity.attendanceDetails.setsIMEI(nIMEI);
                            MyCorporateTaskActivity.attendanceDetails.setnBussinessID(String.valueOf(nBussinessID));
                            MyCorporateTaskActivity.attendanceDetails.setnSamplingID(String.valueOf(nSamplingID));
                            MyCorporateTaskActivity.attendanceDetails.setsWarehouseCode(modelQcDetails.getWarehouseCode());
                            MyCorporateTaskActivity.attendanceDetails.setsWarehouseName(modelQcDetails.getWarehouse());
                            MyCorporateTaskActivity.attendanceDetails.setsClientCode(modelQcDetails.getClientCode());
                            MyCorporateTaskActivity.attendanceDetails.setsClientName(modelQcDetails.getClient());

                            // The out time is set to now on first save, in the same millisecond
                            // format used for the QC dates.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            String attendanceOutDateTime = dateFormat.format(new Date());
                            MyCorporateTaskActivity.attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                            // Save writes the type as "IN", while the submit path writes "In". The
                            // stored value differs only in letter case.
                            MyCorporateTaskActivity.attendanceDetails.setsType("IN");

                            // The insert-or-update call stores the shared static object, keyed by
                            // the QC id set above.
                            DatabaseUtils.InsertUpdateAttendanceDetails(QCTestResultActivity.this,
                                    MyCorporateTaskActivity.attendanceDetails);


                        } else {

                            // Only the date part is compared. Parsing a stored "yyyy-MM-dd
                            // HH:mm:ss.SSS" value with "yyyy-MM-dd" reads just its leading date.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            String currentDate = dateFormat.format(new Date());

                            // An empty stored out time is simply replaced with now. A non-empty
                            // one goes through the same-day check.
                            if (!TextUtils.isEmpty(attendanceDetails.getsAttendanceOutDateTime())) {

                                Date oldDate = null;
                                Date newDate = null;

                                try {
                                    // Both sides are parsed with the date-only format, so times
                                    // are dropped. Two values from the same day compare equal
                                    // whatever their hours.
                                    oldDate = dateFormat.parse(attendanceDetails.getsAttendanceOutDateTime());
                                    newDate = dateFormat.parse(currentDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Calendar calendar = Calendar.getInstance();
                                Calendar currentCalendar = Calendar.getInstance();
                                calendar.setTime(oldDate);
                                currentCalendar.setTime(newDate);

                                // A same-day record has its out time moved to now. A record from
                                // an earlier day keeps its stored out time unchanged.
                                if (oldDate.equals(newDate)) {
                                    String attendanceOutDateTime = dateTimeFormat.format(new Date());
                                    attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                                } else {
                                    attendanceDetails.setsAttendanceOutDateTime(attendanceDetails.getsAttendanceOutDateTime());
                                }


                            } else {
                                String attendanceOutDateTime = dateTimeFormat.format(new Date());
                                attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                            }


                            // The existing row is written back with the possibly updated out time.
                            DatabaseUtils.InsertUpdateAttendanceDetails(QCTestResultActivity.this,
                                    attendanceDetails);

                        }

                        // Online rows are replaced, and the dialog is shown, only when there are
                        // online parameters or onlineOptional() allows none. In this class it
                        // returns false, so an empty online list ends Save here.
                        if (online_test_parameter_list.size() > 0 || onlineOptional()) {
                            ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
                            modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(QCTestResultActivity.this,
                                    modelQcDetails.getQCId(), "online_qc");

                            // Stored online rows for this QC are cleared before re-insert, for the
                            // same reason as the pre-QC rows.
                            if (modelTestParameterArrayList.size() > 0) {
                                DatabaseUtils.deleteTestParameter(QCTestResultActivity.this,
                                        modelQcDetails.getQCId(), "online_qc");
                            }

                            // Online parameters get both the QC id and the "online_qc" type, which
                            // the database lookups in onCreate and Save rely on.
                            for (ModelTestParameter modelTestParameter : online_test_parameter_list) {
                                modelTestParameter.setQc_id(modelQcDetails.getQCId());
                                modelTestParameter.setType("online_qc");
                                DatabaseUtils.InsertUpdateTestParameterDetails(QCTestResultActivity.this, modelTestParameter);
                            }

                            // The success dialog, and the move to NewQCActivity, appear only when
                            // there are online parameters to store or they are optional.
                            new KAlertDialog(QCTestResultActivity.this, KAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Alert")
                                    .setContentText("Data saved successfully")
                                    .setConfirmText("Ok")
                                    .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(KAlertDialog sDialog) {
                                            // The updated record travels as the "task" extra. This
                                            // screen is not finished, so Back returns to it.
                                            Intent intent = new Intent(QCTestResultActivity.this,
                                                    NewQCActivity.class);
                                            intent.putExtra("task", modelQcDetails);
                                            startActivity(intent);
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        });


        // Submit runs only after isValid passes and the user agrees to the declaration. Network
        // work then starts from the dialog's confirm handler.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValid()) {

                    // The declaration dialog has only a confirm action. Closing it any other way
                    // starts nothing.
                    new KAlertDialog(QCTestResultActivity.this, KAlertDialog.SUCCESS_TYPE)
                            .setTitleText("SELF DECLARATION")
                            .setContentText("I hereby confirm that I was wearing mask/face shield, hand gloves & maintained social distancing while performing my task.")
                            .setConfirmText("Agree")
                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(KAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    // The progress dialog stays up across the whole chain. Each
                                    // upload error and submit()'s error handler close it.
                                    ShowProgressDg();

                                    // Photos are uploaded one after another; the QC details are submitted after the last one
                                    if (!TextUtils.isEmpty(modelQcDetails.getCommodityPhoto())) {
                                        // The commodity upload, unlike the other photos, does not
                                        // split its photo field, so its value needs no colon.
                                        String photopath = modelQcDetails.getCommodityPhoto();

                                        // Built from the photo name, the same file onCreate
                                        // displays.
                                        File file = new File(path + "/" + modelQcDetails.getCommodityPhotoName());
                                        Log.e("inside", "Commodity Image upload");
                                        // Each photo goes to Constant.imageurl as a multipart
                                        // field "image" with a fixed "key"/"value" pair. The tag
                                        // and priority are the same for every photo.
                                        AndroidNetworking.upload(Constant.imageurl)
                                                .addMultipartFile("image", file)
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
                                                        Log.e("inside", "Commodity Image upload success");

                                                        // After the commodity photo, the next photo uploaded
                                                        // is the first non-empty one in this order: front,
                                                        // top, weigh slip, challan, lorry receipt, gate
                                                        // pass, CDD. If none is set, submit() runs.
                                                        if (!TextUtils.isEmpty(modelQcDetails.getFrontPhoto())) {

                                                            frontImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getTopPhoto())) {

                                                            topImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getWeigh_slip_photo())) {
                                                            weighbridgeImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {

                                                            challanInvoiceImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                                                            lorryRecieptImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                                                            gatePassImageupload();

                                                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                                                            cddImageupload();

                                                        } else {
                                                            submit();
                                                        }

                                                    }

                                                    // A failed upload ends the chain. No later photo is
                                                    // uploaded and submit() is not called, so the user
                                                    // must press Submit again.
                                                    @Override
                                                    public void onError(ANError anError) {
                                                        DismissProgressDg();

                                                        Toast.makeText(QCTestResultActivity.this, "commodity img" + anError.toString(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {

                                        // Without a commodity photo, the chain starts at the next
                                        // photo that is set, in the same order. With no photos at
                                        // all, submit() is called at once.
                                        if (!TextUtils.isEmpty(modelQcDetails.getFrontPhoto())) {

                                            frontImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getTopPhoto())) {

                                            topImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getWeigh_slip_photo())) {
                                            weighbridgeImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {

                                            challanInvoiceImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                                            lorryRecieptImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                                            gatePassImageupload();

                                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                                            cddImageupload();

                                        } else {
                                            submit();
                                        }

                                    }

                                }
                            })
                            .show();

                }

            }
        });

    }


    /**
     * Checks stop at the first failure and show one toast. A weighbridge that is empty or still the
     * placeholder label is refused, and so is the bag type placeholder.
     */
    private boolean isValid() {

        // Only the record's fields are checked, not the parameter lists. The first failing field
        // shows its toast and returns, so at most one message appears per tap.
        if (TextUtils.isEmpty(modelQcDetails.getWeighbridgeName())
                || modelQcDetails.getWeighbridgeName().equalsIgnoreCase("Select Weighbridge")) {
            Toast.makeText(this, "Please Select Weighbridge", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getSupplierName())) {
            Toast.makeText(this, "Please Enter Supplier name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getWeighmentSlipNo())) {
            Toast.makeText(this, "Please Enter Weighment slip no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getGateNo())) {
            Toast.makeText(this, "Please Enter Gate pass no.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getChamber())) {
            Toast.makeText(this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getStackNo())) {
            Toast.makeText(this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getNoOfBags())) {
            Toast.makeText(this, "Please Enter No of Bags", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getGrossWT())) {
            Toast.makeText(this, "Please Enter Gross WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getGrossWTGunnyBags())) {
            // The gunny bag choice is checked between gross and tare weight, in the same order as
            // the messages.
            Toast.makeText(this, "Please select Gunny bags Inclusive / Exclusive", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getTareWT())) {
            Toast.makeText(this, "Please Enter Tare WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getNetWT())) {
            Toast.makeText(this, "Please Enter Net WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(modelQcDetails.getAvgbagize())) {
            Toast.makeText(this, "Please Average bag size", Toast.LENGTH_SHORT).show();
            return false;
        } else if (modelQcDetails.getBagType() == null
                || modelQcDetails.getBagType().equalsIgnoreCase("Select Bag Type")) {
            // The bag type is tested for null and the placeholder only, so an empty string passes
            // this check.
            Toast.makeText(this, "Please Select Bag Type", Toast.LENGTH_SHORT).show();
            return false;
        }


        // Reached only when every check above passed.
        return true;
    }


    /** Whether a QC may be saved and submitted with no online parameters (outward: yes). */
    protected boolean onlineOptional() {
        // This class never allows an empty online list. The result gates both the online rows and
        // the follow-up steps in Save and submit().
        return false;
    }

    /**
     * Builds an id as "INV_" plus the current epoch milliseconds. For example, 123456 ms gives
     * "INV_123456". Two calls in the same millisecond return the same id.
     */
    public String generateInwardQC() {

        // The string concatenation already yields a String, and toString returns that value.
        String myrandom_id = "INV_" + System.currentTimeMillis();
        return myrandom_id.toString();
    }


    /**
     * Uploads the front photo, then continues the chain from the top photo onward.
     */
    private void frontImageupload() {
        // The front photo field must contain a colon with text after it. Otherwise there is no
        // element 1 and an ArrayIndexOutOfBoundsException is thrown before the upload starts. The
        // same holds for every later photo step.
        String photopath = modelQcDetails.getFrontPhoto().split(":")[1];
        // The file sent is found through the name field, matching what onCreate displays.
        File file = new File(path + "/" + modelQcDetails.getFrontPhotoName());

        Log.e("inside", "frontImageupload Image upload");

        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                    // On success the chain moves to the next set photo after front, in the fixed
                    // order, or calls submit() when none is left.
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("inside", "frontImageupload Image upload success");

                        // The fields are re-read at response time. The order tested here matches
                        // the commodity handler without its first case.
                        if (!TextUtils.isEmpty(modelQcDetails.getTopPhoto())) {

                            topImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getWeigh_slip_photo())) {
                            weighbridgeImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {

                            challanInvoiceImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                            lorryRecieptImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                            gatePassImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }

                        Log.e("frontimage>>", response.toString());

                    }

                    // Logging is wrapped in its own try so that an exception while building the
                    // error text cannot stop the dialog from closing.
                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("Efrontimage>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Closing the dialog here gives control back to the user. The record stays
                        // unsubmitted.
                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "front img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Uploads the top photo, then moves on to weigh slip, challan, lorry receipt, gate pass, then
     * CDD, whichever is set first.
     */
    private void topImageupload() {
        // Same colon rule as the front photo: the value must have text after a colon.
        String photopath = modelQcDetails.getTopPhoto().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getTopPhotoName());
        Log.e("inside", "topImageupload Image upload");
        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("topimage>>", response.toString());

                        Log.e("inside", "topImageupload Image upload");

                        // The top photo step starts its search at the weigh slip, so photos
                        // earlier in the order are never uploaded twice.
                        if (!TextUtils.isEmpty(modelQcDetails.getWeigh_slip_photo())) {
                            weighbridgeImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {

                            challanInvoiceImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                            lorryRecieptImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                            gatePassImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("Etopimage>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "top img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Uploads the weigh slip photo. Challan, lorry receipt, gate pass and CDD follow, or submit()
     * if none is set.
     */
    private void weighbridgeImageupload() {
        String photopath = modelQcDetails.getWeigh_slip_photo().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getWeigh_slip_photo_name());
        Log.e("inside", "weighbridgeImageupload Image upload");
        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("imageweigh>>", response.toString());
                        Log.e("inside", "weighbridgeImageupload Image upload success");

                        // Only the photos after the weigh slip in the order are considered here.
                        if (!TextUtils.isEmpty(modelQcDetails.getChallan_invoice_photo())) {

                            challanInvoiceImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                            lorryRecieptImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                            gatePassImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("Eweighbri>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "top img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });


    }


    /**
     * Uploads the challan or invoice photo. Lorry receipt, gate pass and CDD follow if set.
     */
    private void challanInvoiceImageupload() {
        String photopath = modelQcDetails.getChallan_invoice_photo().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getChallan_invoice_photo_name());
        Log.e("inside", "challanInvoiceImageupload Image upload");
        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("imagechallan>>", response.toString());

                        Log.e("inside", "challanInvoiceImageupload Image upload success");
                        // The lorry receipt comes before the gate pass in the chain, even though
                        // this file declares the gate pass method first.
                        if (!TextUtils.isEmpty(modelQcDetails.getLorry_reciept_photo())) {

                            lorryRecieptImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                            gatePassImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("imagechallan>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "top img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Uploads the gate pass photo. Only the CDD photo can still follow.
     */
    private void gatePassImageupload() {
        String photopath = modelQcDetails.getGate_pass_photo().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getGate_pass_photo_name());
        Log.e("inside", "gatePassImageupload Image upload");
        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("imageGate pass>>", response.toString());

                        Log.e("inside", "gatePassImageupload Image upload success");
                        // With no CDD photo the chain ends here and the QC is posted.
                        if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("imagegatepass>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "top img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });


    }


    /**
     * Uploads the lorry receipt photo, then the gate pass and CDD photos if they are set.
     */
    private void lorryRecieptImageupload() {
        String photopath = modelQcDetails.getLorry_reciept_photo().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getLorry_reciept_photo_name());
        Log.e("inside", "lorryRecieptImageupload Image upload");
        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("Lorryreciept>>", response.toString());
                        Log.e("inside", "lorryRecieptImageupload Image upload success");
                        // Like every step, this re-reads the record at response time, so it uses
                        // the field values current when the upload finishes.
                        if (!TextUtils.isEmpty(modelQcDetails.getGate_pass_photo())) {

                            gatePassImageupload();

                        } else if (!TextUtils.isEmpty(modelQcDetails.getCdd_photo())) {

                            cddImageupload();

                        } else {
                            submit();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("imagelorryreci>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "top img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * The CDD photo is the last in the chain, so its success always leads to submit().
     */
    private void cddImageupload() {
        String photopath = modelQcDetails.getCdd_photo().split(":")[1];
        File file = new File(path + "/" + modelQcDetails.getCdd_photo_name());

        Log.e("inside", "cddImageupload Image upload");

        AndroidNetworking.upload(Constant.imageurl)
                .addMultipartFile("image", file)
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
                        Log.e("cddimage>>", response.toString());

                        Log.e("inside", "cddImageupload Image upload");

                        // Every chain path that gets here reaches the server post only after all
                        // set photos have uploaded.
                        submit();

                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            Log.e("imagecdd>>", anError.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DismissProgressDg();

                        Toast.makeText(QCTestResultActivity.this, "cdd img" + anError.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Posts the whole QC to SaveCorporateQCEnquiry. On code "100" it marks the record Completed,
     * stores it and its parameters, and starts the attendance upload. Other outcomes only show a
     * message.
     */
    private void submit() {
        Log.e("inside", "submit call 1");
        // Android's org.json put removes the key when the value is null, so null fields are left
        // out of the request rather than sent as null.
        JSONObject mainObject = new JSONObject();
        // Both arrays are built from the shared in-memory lists, not from the database rows shown
        // on screen.
        JSONArray prearray_object = Utils.testParameters(test_parameter_list);
        JSONArray onlinearray_object = Utils.testParameters(online_test_parameter_list);
        try {
            mainObject.put("QCNo", modelQcDetails.getQCId());
            mainObject.put("EnquiryNo", modelQcDetails.getEnquiryNo());
            mainObject.put("CommodityId", modelQcDetails.getNewCommodityId());
            mainObject.put("VarietyId", modelQcDetails.getVarietyId());
            mainObject.put("ProcessingId", modelQcDetails.getProcessingId());
            mainObject.put("GradeId", modelQcDetails.getGradeId());
            mainObject.put("CommodityCode", modelQcDetails.getCommodityCode());
            mainObject.put("VehicleNo", modelQcDetails.getVehicleNo());
            mainObject.put("ClientRepresentativeName", modelQcDetails.getClientRepresentativeName());
            // The photo path fields carry the literal "NA", while only the file names are sent.
            // The files themselves went up in the upload chain.
            mainObject.put("CommodityPhotoPath", "NA");
            mainObject.put("CommodityPhotoName", modelQcDetails.getCommodityPhotoName());
            mainObject.put("FrontSidePhotoPath", "NA");
            mainObject.put("FrontSidePhotoName", modelQcDetails.getFrontPhotoName());
            mainObject.put("TopSidePhotoPath", "NA");
            mainObject.put("TopSidePhotoName", modelQcDetails.getTopPhotoName());
            mainObject.put("BrokerName", modelQcDetails.getBrokerName());
            mainObject.put("WeighbrigeId", modelQcDetails.getWeighbridgeId());
            mainObject.put("SuplierName", modelQcDetails.getSupplierName());
            mainObject.put("WeighmentSlipNo", modelQcDetails.getWeighmentSlipNo());
            mainObject.put("AcceptDate", modelQcDetails.getAcceptDate());
            mainObject.put("WeighbridgeSlipPath", "NA");
            mainObject.put("WeighbridgeSlipName", modelQcDetails.getWeigh_slip_photo_name());
            mainObject.put("InvoicePath", "NA");
            mainObject.put("InvoiceName", modelQcDetails.getChallan_invoice_photo_name());
            mainObject.put("GatePassPath", "NA");
            mainObject.put("GatePassName", modelQcDetails.getGate_pass_photo_name());
            // The CDD and lorry receipt paths are sent as empty strings instead of "NA".
            mainObject.put("CDDPath", "");
            mainObject.put("CDDName", modelQcDetails.getCdd_photo_name());
            mainObject.put("LRPath", "");
            mainObject.put("LRName", modelQcDetails.getLorry_reciept_photo_name());
            mainObject.put("ChallanInvoiceNo", modelQcDetails.getChallanNo());
            mainObject.put("GRNNo", modelQcDetails.getGRNNo());
            mainObject.put("GatePassNo", modelQcDetails.getGateNo());
            mainObject.put("ChamberNo", modelQcDetails.getChamber());
            mainObject.put("StackNo", modelQcDetails.getStackNo());
            mainObject.put("NoOfBags", modelQcDetails.getNoOfBags());
            mainObject.put("NoOfBagsRejected", modelQcDetails.getNoOfBagsRejected());
            mainObject.put("RejectionRemark", modelQcDetails.getRejectionRemark());
            mainObject.put("GrossWtMT", modelQcDetails.getGrossWT());
            mainObject.put("TareWtMT", modelQcDetails.getTareWT());
            mainObject.put("Remarks", modelQcDetails.getRemark());
            mainObject.put("GrossWTGunnyBags", modelQcDetails.getGrossWTGunnyBags());
            mainObject.put("NetWtMT", modelQcDetails.getNetWT());
            mainObject.put("AvgBagSize", modelQcDetails.getAvgbagize());
            mainObject.put("CDDCADNo", modelQcDetails.getCODCADNo());
            mainObject.put("CADNo", modelQcDetails.getCadNo());
            mainObject.put("BagType", modelQcDetails.getBagType());


            // These dates were filled in onCreate, so both are present. ModifiedOn reflects the
            // time this screen was opened.
            mainObject.put("CreatedOn", modelQcDetails.getCreatedDate());
            mainObject.put("ModifiedOn", modelQcDetails.getModifiedDate());
            mainObject.put("FinalRemarks", modelQcDetails.getFinalReamrk());
            // ladid comes from the session in onCreate. If it was null, the key is left out.
            mainObject.put("CreatedBy", ladid);
            // Status and FinalStatus are constant strings for every submit from this screen.
            mainObject.put("Status", "0");
            mainObject.put("FinalStatus", "1");
            mainObject.put("lstApp_Pre_Corporate_QC", prearray_object);
            mainObject.put("lstApp_Online_Corporate_QC", onlinearray_object);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save", "CorporateQCEnquiryRequest>>" + mainObject.toString());
        Log.e("inside", "submit call 2");
        // Unlike the attendance call, this request is built with no extra headers. Only the JSON
        // body is sent.
        AndroidNetworking.post(Constant.ceprourl + "SaveCorporateQCEnquiry")
                .addJSONObjectBody(mainObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("Save", "CorporateQCEnquiryResponse>>" + response.toString());

                        // Both default to empty. If "nResponseCode" is missing, the code stays ""
                        // and the response is treated as a failure.
                        String sResponseCode = "";
                        String sResponseMessage = "";
                        try {
                            // getString also accepts a numeric 100, since org.json turns it into
                            // the string "100".
                            sResponseCode = response.getString("nResponseCode");
                            sResponseMessage = response.getString("sResponseMessage");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only the code "100" counts as accepted. Any other code shows the server
                        // message as a toast.
                        if (sResponseCode.equalsIgnoreCase("100")) {
                            btnSubmit.setVisibility(View.GONE);
                            // The record is marked Completed before it is stored, so reopening it
                            // hides both buttons and reads its rows from the database.
                            modelQcDetails.setQCStatus("Completed");
                            long result = DatabaseUtils.InsertUpdateQCDetails(QCTestResultActivity.this,
                                    modelQcDetails);
                            // These keys are read back by AttendanceData's "Out" branch, so they
                            // must be written before that call.
                            myEdit.putString("selectedWarehouse", modelQcDetails.getWarehouse());
                            myEdit.putString("warhousecoe", modelQcDetails.getWarehouseCode());
                            myEdit.putString("clientcode", modelQcDetails.getClientCode());
                            myEdit.putString("selectedClient", modelQcDetails.getClient());
                            // A new random attendance reference code replaces the QC id stored by
                            // Save. Both attendance posts later read this value.
                            myEdit.putString("sAttendanceRefCode", UUID.randomUUID().toString());
                            myEdit.commit();

                            // If storing the completed record fails, the parameters are not
                            // replaced and no attendance is sent. The progress dialog is then left
                            // for the user.
                            if (result != -1) {
                                // Same delete-then-insert replacement of pre-QC rows as in Save.
                                if (test_parameter_list.size() > 0) {
                                    ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
                                    modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(QCTestResultActivity.this,
                                            modelQcDetails.getQCId(), "pre_qc");

                                    if (modelTestParameterArrayList.size() > 0) {
                                        DatabaseUtils.deleteTestParameter(QCTestResultActivity.this,
                                                modelQcDetails.getQCId(), "pre_qc");
                                    }

                                    for (ModelTestParameter modelTestParameter : test_parameter_list) {
                                        modelTestParameter.setQc_id(modelQcDetails.getQCId());
                                        DatabaseUtils.InsertUpdateTestParameterDetails(QCTestResultActivity.this, modelTestParameter);
                                    }


                                }

                                // The attendance upload happens only inside this branch, that
                                // is, when there are online parameters or they are optional.
                                // Otherwise only the progress dialog is dismissed.
                                if (online_test_parameter_list.size() > 0 || onlineOptional()) {
                                    ArrayList<ModelTestParameter> modelTestParameterArrayList = new ArrayList<>();
                                    modelTestParameterArrayList = DatabaseUtils.getTestParamaterDetails(QCTestResultActivity.this,
                                            modelQcDetails.getQCId(), "online_qc");

                                    if (modelTestParameterArrayList.size() > 0) {
                                        DatabaseUtils.deleteTestParameter(QCTestResultActivity.this,
                                                modelQcDetails.getQCId(), "online_qc");
                                    }

                                    for (ModelTestParameter modelTestParameter : online_test_parameter_list) {
                                        modelTestParameter.setQc_id(modelQcDetails.getQCId());
                                        modelTestParameter.setType("online_qc");
                                        DatabaseUtils.InsertUpdateTestParameterDetails(QCTestResultActivity.this, modelTestParameter);
                                    }

                                    // The dialog is closed before the attendance step.
                                    // AttendanceData shows it again for its own request.
                                    DismissProgressDg();

                                    Log.e("submit request", mainObject.toString());
                                    Log.e("submit", response.toString());

                                    // Same defaults and parse order as in Save. A bad value leaves
                                    // that id at 0.
                                    int nBussinessID = 0;
                                    int nSamplingID = 0;

                                    try {
                                        nBussinessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                                        nSamplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    String sRefCode = sharedPreferences.getString("refno", "0");
                                    String sAttendanceRefCode = sharedPreferences.getString("sAttendanceRefCode", "0");
                                    String sLatitude = sharedPreferences.getString("Latitude", "0");
                                    String sLongitude = sharedPreferences.getString("Longitude", "0");
                                    String sAddress = sharedPreferences.getString("Address", "0");
                                    String nIMEI = sharedPreferences.getString("imei", "0");

                                    AttendanceDetails attendanceDetails = new AttendanceDetails();

                                    // The row Save wrote under this QC id, if any, decides between
                                    // updating the out time and creating a new row.
                                    attendanceDetails = DatabaseUtils.getAttendaceDetails(QCTestResultActivity.this, modelQcDetails.getQCId());

                                    // An existing row with an enquiry has only its out time
                                    // updated, using the same same-day rule as Save.
                                    if (attendanceDetails != null && attendanceDetails.getEnquiry() != null) {

                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                        String currentDate = dateFormat.format(new Date());

                                        if (!TextUtils.isEmpty(attendanceDetails.getsAttendanceOutDateTime())) {

                                            Date oldDate = null;
                                            Date newDate = null;

                                            try {
                                                oldDate = dateFormat.parse(attendanceDetails.getsAttendanceOutDateTime());
                                                newDate = dateFormat.parse(currentDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            Calendar calendar = Calendar.getInstance();
                                            Calendar currentCalendar = Calendar.getInstance();
                                            calendar.setTime(oldDate);
                                            currentCalendar.setTime(newDate);

                                            // Same rule as Save: a same-day row gets the current
                                            // time, an older one keeps its value.
                                            if (oldDate.equals(newDate)) {
                                                String attendanceOutDateTime = dateTimeFormat.format(new Date());
                                                attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                                            } else {
                                                attendanceDetails.setsAttendanceOutDateTime(attendanceDetails.getsAttendanceOutDateTime());
                                            }


                                        } else {
                                            String attendanceOutDateTime = dateTimeFormat.format(new Date());
                                            attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                                        }


                                        DatabaseUtils.InsertUpdateAttendanceDetails(QCTestResultActivity.this, attendanceDetails);


                                    } else {

                                        // This reads the UUID committed a few steps earlier, so
                                        // the new row's attendance reference matches what
                                        // AttendanceData will send.
                                        String sAttendanceRefCodesaved = sharedPreferences.getString("sAttendanceRefCode", "0");

                                        String enquiry = modelQcDetails.getEnquiryNo();
                                        String qc_id = modelQcDetails.getQCId();

                                        MyCorporateTaskActivity.attendanceDetails.setEnquiry(enquiry);
                                        MyCorporateTaskActivity.attendanceDetails.setQcId(qc_id);
                                        // Here the reference code is a fresh UUID, not the refno
                                        // preference used by Save.
                                        MyCorporateTaskActivity.attendanceDetails.setsRefCode(UUID.randomUUID().toString());
                                        MyCorporateTaskActivity.attendanceDetails.setsAttendanceRefCode(sAttendanceRefCodesaved);
                                        MyCorporateTaskActivity.attendanceDetails.setnLatitude(sLatitude);
                                        MyCorporateTaskActivity.attendanceDetails.setnLongitude(sLongitude);
                                        MyCorporateTaskActivity.attendanceDetails.setsAddress(sAddress);
                                        MyCorporateTaskActivity.attendanceDetails.setsIMEI(nIMEI);
                                        MyCorporateTaskActivity.attendanceDetails.setnBussinessID(String.valueOf(nBussinessID));
                                        MyCorporateTaskActivity.attendanceDetails.setnSamplingID(String.valueOf(nSamplingID));
                                        MyCorporateTaskActivity.attendanceDetails.setsWarehouseCode(modelQcDetails.getWarehouseCode());
                                        MyCorporateTaskActivity.attendanceDetails.setsWarehouseName(modelQcDetails.getWarehouse());
                                        MyCorporateTaskActivity.attendanceDetails.setsClientCode(modelQcDetails.getClientCode());
                                        MyCorporateTaskActivity.attendanceDetails.setsClientName(modelQcDetails.getClient());

                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                        String attendanceOutDateTime = dateFormat.format(new Date());
                                        MyCorporateTaskActivity.attendanceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);
                                        // The type is written as "In" for rows created on submit.
                                        MyCorporateTaskActivity.attendanceDetails.setsType("In");

                                        DatabaseUtils.InsertUpdateAttendanceDetails(QCTestResultActivity.this,
                                                MyCorporateTaskActivity.attendanceDetails);


                                    }


                                    // Re-read so that AttendanceData gets the row as stored,
                                    // including any out time set just above.
                                    AttendanceDetails attendanceDetails1 = new AttendanceDetails();

                                    attendanceDetails1 = DatabaseUtils.getAttendaceDetails(QCTestResultActivity.this,
                                            modelQcDetails.getQCId());

                                    // Starts the attendance pair. The "In" post runs first, and
                                    // its success triggers the "Out" post with the same row.
                                    AttendanceData(attendanceDetails1, "In");
                                } else {
                                    // With no online rows and none allowed, the QC is stored as
                                    // Completed but no attendance is sent.
                                    DismissProgressDg();
                                }


                            }
                        } else {
                            // Shows the server's message. An empty message shows an empty toast.
                            Toast.makeText(QCTestResultActivity.this, "" + sResponseMessage, Toast.LENGTH_SHORT).show();
                        }

                    }

                    // A network or HTTP error closes the dialog and shows the error body. The
                    // record stays in its earlier status.
                    @Override
                    public void onError(ANError anError) {
                        Log.e("Save", "CorporateQCEnquiryResponseError>>" + anError.toString());
                        DismissProgressDg();
                        Toast.makeText(getApplicationContext(), "Error While SaveCorporateQCEnquiry " + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Produces the same "INV_" plus milliseconds id as generateInwardQC.
     */
    public String generateInwardQc() {

        String myrandom_id = "INV_" + System.currentTimeMillis();
        return myrandom_id.toString();
    }


    /**
     * Guarded so repeated calls during the chain do not show the dialog again.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Guarded so that an error after the dialog has already closed does nothing.
     */
    private void DismissProgressDg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles only the Up arrow. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Behaves like the system Back key, returning to the previous screen without
                // saving.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // Uploads the attendance record; an "In" upload is followed by an "Out" upload
    private void AttendanceData(AttendanceDetails attendanceDetails, String AttendanceType) {
        // Always shows the dialog, because submit() closed it before the first call.
        ShowProgressDg();

        AttendanceDetails_New attendanceDetails_post = new AttendanceDetails_New();
        Integer nBussinessID = 0, nSamplingID = 0;

        // The "Out" post takes warehouse, client, ids and message from preferences. The "In" post
        // takes them from the attendance row.
        if (AttendanceType.equalsIgnoreCase("Out")) {

            String sWarehouseName = sharedPreferences.getString("selectedWarehouse", "");
            String sWarehouseCode = sharedPreferences.getString("warhousecoe", "");
            String sClientCode = sharedPreferences.getString("clientcode", "");
            String sClientName = sharedPreferences.getString("selectedClient", "");
            String sMessage  = sharedPreferences.getString("message","");

            nBussinessID = 0;
            nSamplingID = 0;
            try {
                nBussinessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));
                nSamplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // Updates MainActivity's static refno from preferences, or keeps its current value
            // when the key is missing.
            MainActivity.refno = sharedPreferences.getString("refno", MainActivity.refno);

            // This is the UUID stored on submit, so the "In" and "Out" posts share one attendance
            // reference.
            String sRefCode = sharedPreferences.getString("sAttendanceRefCode", "");

            attendanceDetails_post.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            attendanceDetails_post.setsRemarks("");
            attendanceDetails_post.setsType(AttendanceType);
            // The row's latitude and longitude must be numeric strings. "0" parses as 0.0, while
            // text such as "abc" throws NumberFormatException, which nothing here catches.
            attendanceDetails_post.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            attendanceDetails_post.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            attendanceDetails_post.setsAddress(attendanceDetails.getsAddress());
            attendanceDetails_post.setsWarehouseName(sWarehouseName);
            attendanceDetails_post.setsWarehouseCode(sWarehouseCode);
            attendanceDetails_post.setnBussinessID(nBussinessID);
            attendanceDetails_post.setnSamplingID(nSamplingID);
            attendanceDetails_post.setsAttendanceRefCode(sRefCode);
            attendanceDetails_post.setsORemark("");
            attendanceDetails_post.setsClientCode(sClientCode);
            attendanceDetails_post.setsClientName(sClientName);
            attendanceDetails_post.setsExtraRemark("");
            attendanceDetails_post.setsRefCode(UUID.randomUUID().toString());
            attendanceDetails_post.setsMessage(sMessage);
            // The "Out" post is stamped with the row's out time, which Save or submit set to the
            // current time or kept from an earlier day.
            attendanceDetails_post.setdAttDatetime(attendanceDetails.getsAttendanceOutDateTime());

        } else {

            // Read from the same preference as the "Out" branch, so both posts carry the same
            // reference.
            String sRefCode = sharedPreferences.getString("sAttendanceRefCode", "");

            attendanceDetails_post.setsIMEI((String) sessionManager.getUserDetails().get("imei"));
            // The row's ids were written with String.valueOf on an int, so they parse back. For
            // example, "12" gives 12.
            attendanceDetails_post.setnBussinessID(Integer.parseInt(attendanceDetails.getnBussinessID()));
            attendanceDetails_post.setsClientName(attendanceDetails.getsClientName());
            attendanceDetails_post.setsWarehouseName(attendanceDetails.getsWarehouseName());
            attendanceDetails_post.setnSamplingID(Integer.parseInt(attendanceDetails.getnSamplingID()));
            attendanceDetails_post.setsRemarks("");
            attendanceDetails_post.setsType("In");
            attendanceDetails_post.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
            attendanceDetails_post.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
            attendanceDetails_post.setsWarehouseCode(attendanceDetails.getsWarehouseCode());
            attendanceDetails_post.setsClientCode(attendanceDetails.getsClientCode());
            attendanceDetails_post.setsAddress(attendanceDetails.getsAddress());
            attendanceDetails_post.setsAttendanceRefCode(sRefCode);
            attendanceDetails_post.setsORemark("");
            attendanceDetails_post.setsExtraRemark("");
            attendanceDetails_post.setsRefCode(UUID.randomUUID().toString());
            // The "In" post uses the row's attendance time, not its out time.
            attendanceDetails_post.setdAttDatetime( attendanceDetails.getsAttendanceDateTime());

        }

        // Gson turns the post object into JSON text, which is parsed back into a JSONObject for
        // the request body.
        Gson gson = new Gson();


        JSONObject mainObject = null;
        try {
            mainObject = new JSONObject(gson.toJson(attendanceDetails_post));

            // The three identity values go in the headers named by Constant.header1 to header3.
            String ldapid = (String) sessionManager.getUserDetails().get("ldapid");
            String userauth = (String) sessionManager.getUserDetails().get("userauth");
            String imei = (String) sessionManager.getUserDetails().get("imei");

            Calendar myCalendar = Calendar.getInstance();
            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String updatedDate = myFormat.format(myCalendar.getTime());


            Log.e("Attendance>>", mainObject.toString());

            // Each post gets its own fresh sRefCode UUID.
            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, ldapid)
                    .addHeaders(Constant.header2, userauth)
                    .addHeaders(Constant.header3, imei)
                    .addJSONObjectBody(mainObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("Attendance_resp>>", response.toString());

                            // Closed before the outcome is checked, so both success and failure
                            // leave the screen usable.
                            DismissProgressDg();

                            // Success is signalled only by a "Success" key that is true.
                            if (response.optBoolean("Success")) {

                                // These keys feed the "Out" post that follows, since that branch
                                // reads warehouse, client, ids and message from preferences.
                                myEdit.putString("taskdone", "In");
                                myEdit.putString("selectedWarehouse", attendanceDetails.getsWarehouseName());
                                myEdit.putString("selectedClient", attendanceDetails.getsClientName());
                                myEdit.putString("businessID", String.valueOf(attendanceDetails.getnBussinessID()));
                                myEdit.putString("samplingID", String.valueOf(attendanceDetails.getnSamplingID()));
                                myEdit.putString("warhousecoe", attendanceDetails.getsWarehouseCode());
                                myEdit.putString("clientcode", attendanceDetails.getsClientCode());
                                // refno takes the row's own reference code, not the UUID just sent
                                // in the post.
                                myEdit.putString("refno", attendanceDetails.getsRefCode());
                                myEdit.putString("message", "");

                                // commit writes before the recursive call reads the preferences.
                                // apply then queues the same edits again.
                                myEdit.commit();
                                myEdit.apply();

                                // After "In" succeeds, "Out" is posted with the same row. After
                                // "Out" succeeds, the completion dialog appears.
                                if (AttendanceType.equalsIgnoreCase("In")) {
                                    AttendanceData(attendanceDetails, "Out");
                                } else {
                                    try {
                                        // The message joins the enquiry number, the server's
                                        // "sMessage" and the row's time. If "sMessage" is missing,
                                        // getString throws, the catch below logs it, and no dialog
                                        // appears.
                                        new KAlertDialog(QCTestResultActivity.this, KAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("Alert")
                                                .setContentText("QC for Enquiry No" + modelQcDetails.getEnquiryNo() + " submitted  successfully & " + response.getString("sMessage") + " for " + attendanceDetails.getsAttendanceDateTime())
                                                .setConfirmText("Yes,Got it!")
                                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(KAlertDialog sDialog) {
                                                        sDialog.dismissWithAnimation();

                                                        // The dialog is reached only after "Out", so this
                                                        // check holds on confirm and the screen moves on.
                                                        if (AttendanceType.equalsIgnoreCase("Out")) {

                                                            myEdit.putString("taskdone", "Out");
                                                            myEdit.commit();
                                                            myEdit.apply();

                                                            Intent intent = new Intent(QCTestResultActivity.this,
                                                                    NewQCActivity.class);
                                                            intent.putExtra("task", modelQcDetails);
                                                            startActivity(intent);
                                                            // finish() removes this screen, so Back from
                                                            // NewQCActivity does not return to a record that is
                                                            // already submitted.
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
                                // A response whose "Success" is missing or false ends the pair.
                                // For "In", no "Out" is sent.
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network error the toast includes the error body, and the
                            // remaining posts are not attempted.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }
                    });


        } catch (JSONException e) {
            // A body that cannot be parsed means no request is sent, and the progress dialog stays
            // open.
            e.printStackTrace();
        }

    }

}
