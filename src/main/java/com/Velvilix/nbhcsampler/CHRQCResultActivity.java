/*
 * Shows one CHR QC task read-only from the ModelCHRDetails passed in the intent under
 * "online_qc_details", stamping its created and modified dates and giving it a "CHR_" QC id when
 * it has none. onCreate picks where the test parameters come from: the local database rows for the
 * task's QC id, or the static CommodityDetailsActivity.online_test_parameter_list. Save writes the
 * task, those parameters and the static stack photo list to the local database, then opens
 * NewCHRQCActivity. Submit uploads the commodity photo first and only after that upload succeeds
 * posts the QC JSON through submit(). Tapping a stack row comes back through onStackSelected and
 * opens a dialog with that stack's five photos.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.OnlineTestParameterAdapter;
import com.Velvilix.nbhcsampler.Adapter.StackImageListAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseOpenHelper;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelStackPhotoDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.kinda.alert.KAlertDialog;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows the recorded details of one CHR QC task read-only, saves them locally, or
 * uploads the commodity photo and submits the QC. The task is held in the static
 * CHRCommodityDetailsActivity.modelCHRDetails, and the click handlers read that shared field, not
 * a local copy.
 */
public class CHRQCResultActivity extends AppCompatActivity implements StackImageListAdapter.StackImageListAdapterrListner {
    /**
     * Read-only labels filled in onCreate; a null getter leaves the layout's own text in place.
     */
    private TextView txt_enquiry_no, txt_warehouse_code, txt_warehouse_name, txt_client_code, txt_client_name, txt_commodity_name, txt_processing;
    private TextView txt_variety, txt_grade, txt_chamber_no, txt_stack_no, txt_qc, txt_gross_gunny_bags, qc_details, online_qc, txt_no_of_bags_for_sampling, txt_lot_no, txt_seal_no;
    private TextView txt_Sample_Qunatity_in_each, txt_Sample_Qunatity_Type, txt_No_of_Samples, txt_Sample_distribution, txt_Seal_State, txt_Sample_Bag_State, txt_Identical_Control_Sample;
    private TextView txt_Lab_name, txt_cad_no;
    private ImageView img_commodity_photo, img_sample_photo, img_signature_photo;
    /**
     * Once radio_qc is set, one of these two is shown and the other gone; if radio_qc is null
     * neither visibility is touched.
     */
    private LinearLayout linear_Qc_in_lab, linear_Qc_On_Site;
    /**
     * linear_lab is made visible when the task carries a lab name; nothing in this class hides it
     * again.
     */
    LinearLayout linear_remark, linear_online_layout, linear_lab;
    /**
     * Both are hidden for a task whose status is "Completed", so it can be viewed but not saved or
     * submitted again.
     */
    private Button btnSave, btnSubmit;
    /**
     * Name of the SharedPreferences file that onBackPressed writes the task-done flags into.
     */
    private static String pref = "SamplerPref";
    /**
     * Lists the stack photo entries; a tapped row is reported back through onStackSelected.
     */
    RecyclerView recylerviewstack;
    /**
     * Shows the test parameters, from the database or from the in-memory list depending on the
     * task's status.
     */
    private RecyclerView onlinetestparameterView;
    private StackImageListAdapter stackImageListAdapter;
    private OnlineTestParameterAdapter onlinetestParameterAdapter;
    /**
     * Shown for the whole submit flow and dismissed on upload failure or on either outcome of the
     * QC post. It cannot be cancelled, so the user waits for a result.
     */
    private ProgressDialog progressDialog;
    private TextView toolbar_title;
    /**
     * LDAP id from the session, sent as CreatedBy; HashMap.get gives null when the session holds
     * no "ldapid" key.
     */
    private String ladid;
    SessionManager sessionManager;
    /**
     * Filled by the application component's inject call in onCreate.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    /**
     * Filled by ButterKnife.bind, so it is null until that call in onCreate.
     */
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    /**
     * Opened in onCreate; onBackPressed writes through myEdit.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    DatabaseOpenHelper databaseOpenHelper;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chr_qc_result);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("QC TESTING RESULT");

        txt_enquiry_no = (TextView) findViewById(R.id.txt_enquiry_no);
        txt_warehouse_code = (TextView) findViewById(R.id.txt_warehouse_code);
        txt_warehouse_name = (TextView) findViewById(R.id.txt_warehouse_name);
        txt_client_code = (TextView) findViewById(R.id.txt_client_code);
        txt_client_name = (TextView) findViewById(R.id.txt_client_name);
        txt_commodity_name = (TextView) findViewById(R.id.txt_commodity_name);
        txt_variety = (TextView) findViewById(R.id.txt_variety);
        txt_processing = (TextView) findViewById(R.id.txt_processing);
        txt_grade = (TextView) findViewById(R.id.txt_grade);
        txt_chamber_no = (TextView) findViewById(R.id.txt_chamber_no);
        txt_stack_no = (TextView) findViewById(R.id.txt_stack_no);
        txt_qc = (TextView) findViewById(R.id.txt_qc);
        txt_gross_gunny_bags = (TextView) findViewById(R.id.txt_gross_gunny_bags);
        qc_details = (TextView) findViewById(R.id.qc_details);
        // Bold section headings for the QC details and online QC blocks.
        qc_details.setTypeface(null, Typeface.BOLD);
        online_qc = (TextView) findViewById(R.id.online_qc);
        txt_no_of_bags_for_sampling = (TextView) findViewById(R.id.txt_no_of_bags_for_sampling);
        txt_lot_no = (TextView) findViewById(R.id.txt_lot_no);
        txt_seal_no = (TextView) findViewById(R.id.txt_seal_no);
        txt_Sample_Qunatity_in_each = (TextView) findViewById(R.id.txt_Sample_Qunatity_in_each);
        txt_Sample_Qunatity_Type    = (TextView) findViewById(R.id.txt_Sample_Qunatity_Type);
        txt_No_of_Samples = (TextView) findViewById(R.id.txt_No_of_Samples);
        txt_Sample_distribution = (TextView) findViewById(R.id.txt_Sample_distribution);
        txt_Seal_State = (TextView) findViewById(R.id.txt_Seal_State);
        txt_Sample_Bag_State = (TextView) findViewById(R.id.txt_Sample_Bag_State);
        txt_Identical_Control_Sample    = (TextView) findViewById(R.id.txt_Identical_Control_Sample);
        txt_Lab_name = (TextView) findViewById(R.id.txt_Lab_name);
        txt_cad_no = (TextView) findViewById(R.id.txt_cad_no);
        linear_Qc_in_lab = (LinearLayout) findViewById(R.id.linear_Qc_in_lab);
        linear_Qc_On_Site = (LinearLayout) findViewById(R.id.linear_Qc_On_Site);
        online_qc.setTypeface(null, Typeface.BOLD);
        img_commodity_photo = (ImageView) findViewById(R.id.img_commodity_photo);
        img_sample_photo = (ImageView) findViewById(R.id.img_sample_photo);
        img_signature_photo = (ImageView) findViewById(R.id.img_signature_photo);
        linear_remark = (LinearLayout) findViewById(R.id.linear_remark);
        linear_online_layout = (LinearLayout) findViewById(R.id.linear_online_layout);
        linear_lab = (LinearLayout) findViewById(R.id.linear_lab);
        sessionManager = new SessionManager(CHRQCResultActivity.this);
        // The session map supplies the LDAP id used later as CreatedBy in submit().
        HashMap<String, String> user = sessionManager.getUserDetails();
        ladid = user.get("ldapid");
        onlinetestparameterView = (RecyclerView) findViewById(R.id.onlinetestparameterView);
        onlinetestparameterView.setItemAnimator(new DefaultItemAnimator());
        // Both lists are sized by their parent rather than their contents, which is what
        // setHasFixedSize(true) declares.
        onlinetestparameterView.setHasFixedSize(true);
        onlinetestparameterView.setLayoutManager(new LinearLayoutManager(this));
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        recylerviewstack = (RecyclerView) findViewById(R.id.recylerviewstack);
        recylerviewstack.setItemAnimator(new DefaultItemAnimator());
        recylerviewstack.setHasFixedSize(true);
        recylerviewstack.setLayoutManager(new LinearLayoutManager(this));
        // Must run before setSupportActionBar(toolbarlayout) below, because that field is only
        // filled by this bind.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        // The home arrow enabled here is handled in onOptionsItemSelected, which routes it through
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        sharedPreferences = this.getSharedPreferences(pref, 0); // 0 - for private mode
        myEdit = sharedPreferences.edit();
        databaseOpenHelper = new DatabaseOpenHelper(this);
        // One dialog is reused for every submit; ShowProgressDg and DismissProgressDg guard
        // against showing or dismissing it twice.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        if (getIntent() != null) {
            // Replaces the shared static task with the intent's extra. The calls below dereference
            // it without a null check, so the launching intent must carry a ModelCHRDetails under
            // this key.
            CHRCommodityDetailsActivity.modelCHRDetails = (ModelCHRDetails) getIntent().getSerializableExtra("online_qc_details");
            // Each value is copied only when non-null, so an absent field keeps the placeholder
            // text from the layout.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo() != null) {
                txt_enquiry_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getWarehouseCode() != null) {
                txt_warehouse_code.setText(CHRCommodityDetailsActivity.modelCHRDetails.getWarehouseCode());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse() != null) {
                txt_warehouse_name.setText(CHRCommodityDetailsActivity.modelCHRDetails.getWarehouse());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getClientCode() != null) {
                txt_client_code.setText(CHRCommodityDetailsActivity.modelCHRDetails.getClientCode());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getClient() != null) {
                txt_client_name.setText(CHRCommodityDetailsActivity.modelCHRDetails.getClient());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName() != null) {
                txt_commodity_name.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNewCommodityName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName() != null) {
                txt_processing.setText(CHRCommodityDetailsActivity.modelCHRDetails.getProcessingName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName() != null) {
                txt_variety.setText(CHRCommodityDetailsActivity.modelCHRDetails.getVarietyName());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getGradName() != null) {
                txt_grade.setText(CHRCommodityDetailsActivity.modelCHRDetails.getGradName());
            }

            // The same stored photo string is later split on ':' by the Submit handler to find the
            // file to upload.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto() != null) {
                Picasso.with(this).load(CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto()).into(img_commodity_photo);
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getChamber() != null) {
                txt_chamber_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getChamber());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getStackNo() != null) {
                txt_stack_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getStackNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getRadio_qc() != null) {
                txt_qc.setText(CHRCommodityDetailsActivity.modelCHRDetails.getRadio_qc());
                // The match ignores case, so "qc on site" also shows the on-site block; any other
                // value, such as a lab QC, shows the lab block.
                if (CHRCommodityDetailsActivity.modelCHRDetails.getRadio_qc().equalsIgnoreCase("QC on site")) {
                    linear_Qc_On_Site.setVisibility(View.VISIBLE);
                    linear_Qc_in_lab.setVisibility(View.GONE);
                } else {
                    linear_Qc_in_lab.setVisibility(View.VISIBLE);
                    linear_Qc_On_Site.setVisibility(View.GONE);
                }

            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getNoOfBagsSelectdForSampling() != null) {
                txt_no_of_bags_for_sampling.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNoOfBagsSelectdForSampling());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getLotNo() != null) {
                txt_lot_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getLotNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSealNo() != null) {
                txt_seal_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSealNo());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSampleQunatityInEach() != null) {
                txt_Sample_Qunatity_in_each.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSampleQunatityInEach());
            }

             if (CHRCommodityDetailsActivity.modelCHRDetails.getQtyType() != null) {
                txt_Sample_Qunatity_Type.setText(CHRCommodityDetailsActivity.modelCHRDetails.getQtyType());
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getNoOfSamples() != null) {
                txt_No_of_Samples.setText(CHRCommodityDetailsActivity.modelCHRDetails.getNoOfSamples());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSampleDistribution() != null) {
                txt_Sample_distribution.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSampleDistribution());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getSealState() != null) {
                txt_Seal_State.setText(CHRCommodityDetailsActivity.modelCHRDetails.getSealState());
            }
            if (CHRCommodityDetailsActivity.modelCHRDetails.getBagState() != null) {
                txt_Sample_Bag_State.setText(CHRCommodityDetailsActivity.modelCHRDetails.getBagState());
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getIdenticalControl() != null) {
                txt_Identical_Control_Sample.setText(CHRCommodityDetailsActivity.modelCHRDetails.getIdenticalControl());
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getLabName() != null) {
                txt_Lab_name.setText(CHRCommodityDetailsActivity.modelCHRDetails.getLabName());
                // The lab row is shown only when a lab name exists, and it stays hidden otherwise.
                linear_lab.setVisibility(View.VISIBLE);
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getCadNo() != null) {
                txt_cad_no.setText(CHRCommodityDetailsActivity.modelCHRDetails.getCadNo());
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhoto() != null) {
                Picasso.with(this).load(CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhoto()).into(img_sample_photo);
            }

            if (CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhoto() != null) {
                Picasso.with(this).load(CHRCommodityDetailsActivity.modelCHRDetails.getSignaturePhoto()).into(img_signature_photo);
            }

            // The created date is set only when missing, so reopening a task keeps its first
            // value. The pattern's "SSS" prints milliseconds with three digits: 7 ms gives
            // "007" and 345 ms gives "345".
            if (CHRCommodityDetailsActivity.modelCHRDetails.getCreatedDate() == null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date date = new Date();
                String stdate = dateFormat.format(date);
                CHRCommodityDetailsActivity.modelCHRDetails.setCreatedDate(stdate);
            }

            // The block above guarantees a created date, so this always runs: every opening sets
            // the modified date to now. Opened a second time, the task keeps its first created
            // value and gets a new modified one.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getCreatedDate() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date date = new Date();
                String preModiDate = dateFormat.format(date);
                CHRCommodityDetailsActivity.modelCHRDetails.setModifiedDate(preModiDate);
            }

            // equalsIgnoreCase also hides the buttons for "completed" or "COMPLETED".
            if (CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus() != null && CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus().equalsIgnoreCase("Completed")) {
                btnSave.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }

            // Stored rows are read only for a task that has a QC id, an enquiry number and a
            // status other than "Saved", such as "Completed". A "Saved" task, or one without
            // status, shows the in-memory list instead. An empty database result sets no adapter,
            // so the list stays blank.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getQcid() != null & CHRCommodityDetailsActivity.modelCHRDetails.getEnquiryNo() != null && CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus() != null && !CHRCommodityDetailsActivity.modelCHRDetails.getQCStatus().equalsIgnoreCase("Saved")) {
                ArrayList<ModelTestParameter> onlineTestParameterList = DatabaseUtils.getTestParamaterDetails(this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid(), "chr_qc");
                if (onlineTestParameterList.size() > 0) {
                    onlinetestParameterAdapter = new OnlineTestParameterAdapter(CHRQCResultActivity.this, onlineTestParameterList, true);
                    onlinetestparameterView.setAdapter(onlinetestParameterAdapter);
                    onlinetestParameterAdapter.notifyDataSetChanged();
                }
            } else {
                // The static list is handed to the adapter as is, so edits made to it elsewhere
                // show here after a refresh.
                onlinetestParameterAdapter = new OnlineTestParameterAdapter(CHRQCResultActivity.this, CommodityDetailsActivity.online_test_parameter_list, true);
                onlinetestparameterView.setAdapter(onlinetestParameterAdapter);
                onlinetestParameterAdapter.notifyDataSetChanged();
            }

            // This runs after the parameter lookup above, so a task that only now gets its QC id
            // took the in-memory branch there. getPurpose_Sampling is called without a null check.
            if (CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling().equalsIgnoreCase("CHR")) {
                if (CHRCommodityDetailsActivity.modelCHRDetails.getQcid() == null) {
                    // Generated only once, so a reopened task keeps the QC id under which its
                    // database rows were stored.
                    CHRCommodityDetailsActivity.modelCHRDetails.setQcid(generateInwardQC());
                }
            }
            if (CHRCommodityDetailsActivity.modelStackPhotoDetailsList != null) {
                // This activity is passed as the row listener, which is how a tap reaches
                // onStackSelected.
                stackImageListAdapter = new StackImageListAdapter(this, CHRCommodityDetailsActivity.modelStackPhotoDetailsList, this, true);
                recylerviewstack.setAdapter(stackImageListAdapter);
                stackImageListAdapter.notifyDataSetChanged();
            }
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CHRCommodityDetailsActivity.modelCHRDetails != null) {
                    // The status is set before the write so the stored row carries "Saved"; when
                    // the task is reopened this status sends onCreate to the in-memory parameter
                    // list.
                    CHRCommodityDetailsActivity.modelCHRDetails.setQCStatus("Saved");
                    long sendlongValId = DatabaseUtils.InsertUpdateCHRQCDetails(CHRQCResultActivity.this, CHRCommodityDetailsActivity.modelCHRDetails);
                    // A result of -1 is taken as a failed write: no parameters or photos are
                    // written and no dialog appears.
                    if (sendlongValId != -1) {
                        // Stored parameters are replaced, not merged: existing rows for this QC id
                        // and type "chr_qc" are deleted, then each in-memory entry is inserted. An
                        // empty in-memory list leaves any earlier rows untouched.
                        if (CommodityDetailsActivity.online_test_parameter_list.size() > 0) {
                            ArrayList<ModelTestParameter> getTestParamaterList = new ArrayList<>();
                            getTestParamaterList = DatabaseUtils.getTestParamaterDetails(CHRQCResultActivity.this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid(), "chr_qc");
                            if (getTestParamaterList.size() > 0) {
                                DatabaseUtils.deleteTestParameter(CHRQCResultActivity.this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid(), "chr_qc");
                            }
                            for (ModelTestParameter modelTestParameter : CommodityDetailsActivity.online_test_parameter_list) {
                                // The entries are changed in place, so the shared static list
                                // itself now carries this QC id and type.
                                modelTestParameter.setQc_id(CHRCommodityDetailsActivity.modelCHRDetails.getQcid());
                                modelTestParameter.setType("chr_qc");
                                DatabaseUtils.InsertUpdateTestParameterDetails(CHRQCResultActivity.this, modelTestParameter);
                            }
                        }
                        // Stack photos use the same delete-then-insert replacement, keyed on the
                        // QC id alone.
                        if (CHRCommodityDetailsActivity.modelStackPhotoDetailsList != null && CHRCommodityDetailsActivity.modelStackPhotoDetailsList.size() > 0) {
                            ArrayList<ModelStackPhotoDetails> modelStackPhotoDetailsList = new ArrayList<>();
                            modelStackPhotoDetailsList = DatabaseUtils.getStackImageDetails(CHRQCResultActivity.this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid());
                            if (modelStackPhotoDetailsList.size() > 0) {
                                DatabaseUtils.deleteStackImages(CHRQCResultActivity.this, CHRCommodityDetailsActivity.modelCHRDetails.getQcid());
                            }
                            if (CHRCommodityDetailsActivity.modelStackPhotoDetailsList != null && CHRCommodityDetailsActivity.modelStackPhotoDetailsList.size() > 0) {
                                for (ModelStackPhotoDetails model_StackPhotoDetails : CHRCommodityDetailsActivity.modelStackPhotoDetailsList) {
                                    model_StackPhotoDetails.setQc_id(CHRCommodityDetailsActivity.modelCHRDetails.getQcid());
                                    DatabaseUtils.InsertCHRStackImageDetails(CHRQCResultActivity.this, model_StackPhotoDetails);
                                }
                            }
                        }

                        // The success dialog shows only after every write above has been
                        // attempted; its Ok button carries the task on to the next screen.
                        new KAlertDialog(CHRQCResultActivity.this, KAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Alert")
                                .setContentText("Data saved successfully")
                                .setConfirmText("Ok")
                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(KAlertDialog sDialog) {
                                        // Open the CHR QC screen for this task
                                        Intent intent = new Intent(CHRQCResultActivity.this, NewCHRQCActivity.class);
                                        intent.putExtra("task", CHRCommodityDetailsActivity.modelCHRDetails);
                                        // This activity is not finished here, so it stays on the
                                        // back stack under NewCHRQCActivity.
                                        startActivity(intent);
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes up before the path is split, so the split must succeed or the
                // screen is left behind a dialog that cannot be cancelled.
                ShowProgressDg();
                // The stored photo value carries the file path after the first ':'
                String[] separated = CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhoto().split(":");
                // Only the text between the first and second ':' is kept, for example
                // "file:/storage/a.jpg" gives "/storage/a.jpg". A value with a second ':' is cut
                // there, and one with no ':' has no element 1 and throws.
                final String whid = separated[1];

                File imagefile = new File(whid);

                // Only the commodity photo is uploaded here, as multipart field "image". The
                // response body is not read; on success the QC itself is posted.
                AndroidNetworking.upload(Constant.imageurl)
                        .addMultipartFile("image",imagefile)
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
                                // The progress dialog is left showing on purpose, because submit()
                                // dismisses it once the QC post returns.
                                submit();
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failed upload stops the flow: the QC is not posted and the
                                // task's status is unchanged, so Submit can be tried again.
                                DismissProgressDg();
                                Toast.makeText(CHRQCResultActivity.this,"commodity img"+anError.toString(),Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * Sends the CHR QC with its online parameters to SaveCorporateQCEnquiry, as the inward submit
     * does. On "100" the QC is stored as "Completed" and the CHR QC list opens, as after Save; any
     * other code shows the server's message.
     */
    private void submit() {
        // The reference is taken once, so the response callback updates and saves the same object
        // even if the static field is later reassigned.
        final ModelCHRDetails chr = CHRCommodityDetailsActivity.modelCHRDetails;
        JSONObject mainObject = new JSONObject();
        // Built from the same static list that Save stores, so both paths send or store identical
        // parameters.
        JSONArray onlinearray_object = Utils.testParameters(CommodityDetailsActivity.online_test_parameter_list);
        try {
            mainObject.put("QCNo", chr.getQcid());
            mainObject.put("EnquiryNo", chr.getEnquiryNo());
            mainObject.put("CommodityId", chr.getNewCommodityId());
            mainObject.put("VarietyId", chr.getVarietyId());
            mainObject.put("ProcessingId", chr.getProcessingId());
            mainObject.put("GradeId", chr.getGradeId());
            mainObject.put("CommodityCode", chr.getCommodityCode());
            mainObject.put("CommodityPhotoName", chr.getCommodityPhotoName());
            mainObject.put("ChamberNo", chr.getChamber());
            mainObject.put("StackNo", chr.getStackNo());
            mainObject.put("CADNo", chr.getCadNo());
            // The QC mode, and for a QC in the lab the sample, the lab and the photos' names. The
            // values that a QC on site has not got are left out.
            mainObject.put("radio_qc", chr.getRadio_qc());
            mainObject.put("NoOfBagsSelectdForSampling", chr.getNoOfBagsSelectdForSampling());
            mainObject.put("LotNo", chr.getLotNo());
            mainObject.put("SealNo", chr.getSealNo());
            mainObject.put("SampleQunatityInEach", chr.getSampleQunatityInEach());
            mainObject.put("QtyType", chr.getQtyType());
            mainObject.put("NoOfSamples", chr.getNoOfSamples());
            mainObject.put("SampleDistribution", chr.getSampleDistribution());
            mainObject.put("SealState", chr.getSealState());
            mainObject.put("BagState", chr.getBagState());
            mainObject.put("IdenticalControl", chr.getIdenticalControl());
            mainObject.put("LabName", chr.getLabName());
            mainObject.put("LabId", chr.getLabId());
            mainObject.put("SamplePhotoName", chr.getSamplePhotoName());
            mainObject.put("SignaturePhotoName", chr.getSignaturePhotoName());
            mainObject.put("CreatedOn", chr.getCreatedDate());
            mainObject.put("ModifiedOn", chr.getModifiedDate());
            mainObject.put("CreatedBy", ladid);
            // Both status values are fixed strings, the same on every submit.
            mainObject.put("Status", "0");
            mainObject.put("FinalStatus", "1");
            mainObject.put("lstApp_Online_Corporate_QC", onlinearray_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is Constant.ceprourl with "SaveCorporateQCEnquiry" appended.
        AndroidNetworking.post(Constant.ceprourl + "SaveCorporateQCEnquiry")
                .addJSONObjectBody(mainObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DismissProgressDg();
                        // The empty defaults decide the outcome on a malformed reply: with no
                        // "nResponseCode" the code stays "" and the else branch shows an empty
                        // toast. A present code with a missing message still sets the code,
                        // because it is read first.
                        String sResponseCode = "";
                        String sResponseMessage = "";
                        try {
                            sResponseCode = response.getString("nResponseCode");
                            sResponseMessage = response.getString("sResponseMessage");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "100" counts as success; every other code leaves the task's local
                        // status as it was.
                        if (sResponseCode.equalsIgnoreCase("100")) {
                            chr.setQCStatus("Completed");
                            // Storing "Completed" makes a later opening hide both buttons and read
                            // the parameters from the database.
                            DatabaseUtils.InsertUpdateCHRQCDetails(CHRQCResultActivity.this, chr);
                            Intent intent = new Intent(CHRQCResultActivity.this, NewCHRQCActivity.class);
                            intent.putExtra("task", chr);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CHRQCResultActivity.this, "" + sResponseMessage, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Nothing is saved on a transport or server error, so the task can be
                        // submitted again.
                        DismissProgressDg();
                        Toast.makeText(getApplicationContext(), "Error While SaveCorporateQCEnquiry " + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns "CHR_" followed by the current time in milliseconds, for example 1700000000123 gives
     * "CHR_1700000000123". Two calls within the same millisecond return the same id.
     */
    public String generateInwardQC() {
        String TEST_SEQ_KEY = "CHR_";
        long sequence = System.currentTimeMillis();
        String seq = TEST_SEQ_KEY + sequence;
        // seq is already a String, so toString returns the same value.
        return seq.toString();
    }

    /**
     * Same scheme with the prefix "INV_". The name differs from the CHR version only in the case
     * of its last letter, so a caller must match it exactly.
     */
    public String generateInwardQc() {
        String TEST_SEQ_KEY = "INV_";
        long sequence = System.currentTimeMillis();
        String seq = TEST_SEQ_KEY + sequence;
        return seq.toString();
    }

    private void ShowProgressDg() {
        // The guard makes repeated calls harmless when the submit flow shows the dialog again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void DismissProgressDg() {
        // Dismissing only when showing lets both submit callbacks and the upload error path call
        // this without checking first.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // These three keys tell the screen read next that this task was left without finishing;
        // samplingID identifies the task.
        myEdit.putString("taskdone","IN");
        myEdit.putString("message","Not done Mytask");
        // Assumes the static task is non-null, which onCreate requires anyway.
        myEdit.putString("samplingID",CHRCommodityDetailsActivity.modelCHRDetails.getSamplerId());
        // commit writes synchronously and returns only after the data is stored.
        myEdit.commit();
        myEdit.apply();

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handles the click on the back arrow
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routing the toolbar arrow through onBackPressed writes the same preference flags
                // as the hardware back button.
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so it needs only a Context and the tapped entry. The dialog cannot be cancelled, so
     * only the close button dismisses it.
     */
    public static void showCustomDialog(Context context, ModelStackPhotoDetails selectedUser) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent, so the layout's root layout parameters are not applied; the
        // dialog sizes the view.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_chr_images, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        TextView txt_stackno = dialogView.findViewById(R.id.txt_stackno);
        ImageView img_stack_photo_front = dialogView.findViewById(R.id.img_stack_photo_front);
        ImageView img_stack_photo_left = dialogView.findViewById(R.id.img_stack_photo_left);
        ImageView img_stack_photo_back = dialogView.findViewById(R.id.img_stack_photo_back);
        ImageView img_stack_photo_right = dialogView.findViewById(R.id.img_stack_photo_right);
        ImageView img_stack_photo_top = dialogView.findViewById(R.id.img_stack_photo_top);
        Button btn_disable = dialogView.findViewById(R.id.buttonclose);

        // A null entry still shows the dialog, with an empty title and no photos.
        if (selectedUser != null) {

            if (selectedUser.getStackName() != null) {
                txt_stackno.setText("Stack Number : " + selectedUser.getStackName());
            }

            // Each of the five sides is loaded only when it has a value, so a missing side leaves
            // its ImageView as the layout defines it.
            if (selectedUser.getImage_front() != null) {
                Picasso.with(context).load(selectedUser.getImage_front()).into(img_stack_photo_front);
            }

            if (selectedUser.getImage_left() != null) {
                Picasso.with(context).load(selectedUser.getImage_left()).into(img_stack_photo_left);
            }

            if (selectedUser.getImage_back() != null) {
                Picasso.with(context).load(selectedUser.getImage_back()).into(img_stack_photo_back);
            }
            if (selectedUser.getImage_right() != null) {
                Picasso.with(context).load(selectedUser.getImage_right()).into(img_stack_photo_right);
            }
            if (selectedUser.getImage_top() != null) {
                Picasso.with(context).load(selectedUser.getImage_top()).into(img_stack_photo_top);
            }
        }

        // Shown before the close listener is set; both happen on the main thread before any click
        // can be handled.
        alertDialog.show();

        btn_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isShowing check keeps a second tap from dismissing an already closed dialog.
                if (alertDialog.isShowing())
                    alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onStackSelected(ModelStackPhotoDetails selectedUser) {
        // Called by StackImageListAdapter when a row is tapped; this activity supplies the Context
        // for the dialog.
        showCustomDialog(this, selectedUser);
    }
}
