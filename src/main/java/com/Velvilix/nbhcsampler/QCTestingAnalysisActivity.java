/*
 * Collects the weighment, paperwork and bag details for one QC sample, together with up to five
 * document photos, and hands them to OnlineQCActivity. onCreate takes a ModelQcDetails from the
 * launching intent and stores it in the static CommodityDetailsActivity.modelQcDetails. It
 * prefills the form from that model and fills the spinners from static lists held by
 * MyCorporateTaskActivity. Text watchers derive the net weight and the average bag size as the
 * user types. Chamber and stack choices and the photo paths are written back into the shared model
 * as they change. When the Next button passes isValid, every field is copied into the model and
 * the model is forwarded.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchChamber;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchStack;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.DecimalDigitsInputFilter;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCBagTypeList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCShedList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCStackList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCWeighmentList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Most state lives outside this activity. The model being edited is the static
 * CommodityDetailsActivity.modelQcDetails, and the weighbridge, bag type, shed and stack lists are
 * static lists on MyCorporateTaskActivity. All of these must be populated before this screen
 * opens, because setChamberList, setWeighbridgeSpinner and setBagTypeSpinner read them straight
 * away in onCreate.
 */
public class QCTestingAnalysisActivity extends AppCompatActivity {

    private EditText edt_broker_name, edt_supplier_name, edt_weighment_slip_no, edt_challan_no, edt_gate_pass_no, edt_grn_no,
            edt_no_of_bag, edt_no_of_bag_rejected, edt_rejection_remark, edt_gross_wt, edt_tare_wt, edt_net_qty_wt, edt_avg_bag_size,
            edt_cad_no, edt_cod_cad_no;

    /**
     * Each adapter wraps the ArrayList it is built on, not a copy. The setup methods change those
     * lists in place and then call notifyDataSetChanged, and the spinners pick up the new
     * contents.
     */
    ArrayAdapter<String> dataAdapterWeighbridge, dataAdapterchember, dataAdapterstack, dataAdapterBagType;
    private RadioButton radio_gross_wt_inclusive, radio_gross_wt_exclusive, radio_tare_wt_inclusive, radio_tare_wt_exclusive, radio_net_wt_inclusive, radio_net_wt_exclusive;
    private RadioGroup rg_gross_wt, rg_tare_wt, rg_net_wt;
    private Button btn_next;
    private Context context;
    /**
     * Name of the private SharedPreferences file opened in onCreate. The editor myEdit is obtained
     * from it but nothing in this class writes through it.
     */
    private static String pref = "SamplerPref";
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    private TextView toolbar_title, txt_enquiry_no, txt_btype, txt_purpose_of_sampling, txt_warehouse, txt_client,
            txt_commodity, txt_vairety, txt_processing, txt_grade, txt_chamber_stack;
    private LinearLayout linear_stack_info, linear_GRNNo;
    private MultiSpinnerSearchChamber multiSpinnerSearchChamber;
    private MultiSpinnerSearchStack multiSpinnerSearchStack;
    private Spinner spn_weigh_bridge_name, spn_bag_Type;
    /**
     * Filled in onCreate by splitting the saved chamber and stack strings on commas, with no
     * trimming. For example "C1,C2" gives {"C1","C2"}, while "C1, C2" gives {"C1"," C2"} and the
     * second entry will not match "C2". They keep the values loaded at start-up and are not
     * updated when the user changes the selection later.
     */
    String[] chamberitems;
    String[] stackitmes;
    /**
     * Items currently shown in the stack multi-spinner. setStackList rebuilds this list from
     * StackList on every call.
     */
    private List<KeyPairBoolData> stacklistArray = new ArrayList<>();
    /**
     * Accumulates "shed|stack" strings for addGodownStackList. setStackList and the stack
     * selection listener reset it to a new empty list.
     */
    private List<String> ids;
    /**
     * Base directory that onCreate uses to look up previously saved photos by file name. It is
     * app-specific external storage when SDK_INT is 28 or higher, and the external storage root
     * otherwise, which is the same rule the generate*Image methods use.
     */
    private String path = "";
    ArrayList<String> weighbridgeList = new ArrayList<String>();

    /**
     * Stacks that belong to the currently selected chambers. addStackList appends to it and
     * setChamberList and its listener clear it, so it must be cleared before rebuilding or stacks
     * would appear twice.
     */
    ArrayList<ModelCorporateQCStackList> StackList = new ArrayList<ModelCorporateQCStackList>();

    ArrayList<String> BagTypeList = new ArrayList<String>();

    /**
     * The gross value is normalised to "Inclusive" or "Exclusive", the same strings onCreate
     * checks when it restores the radio state. The tare and net values hold the raw radio label
     * text, and nothing restores them from the model.
     */
    private String grosswtGunnyBags = "", tarewtGunnyBags = "", netweGunnyGags = "";

    private ImageView img_capture_weigh_slip_no, img_challanInvoice_photo, img_lorry_receipt_photo, img_capture_gate_pass_photo, img_capture_cdd_photo;

    /**
     * Request codes passed to startActivityForResult by the takePhoto* methods. onActivityResult
     * compares against them to tell which photo slot a returning capture belongs to, so each must
     * be distinct.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no = 2643;
    private final int REQUEST_CAPTURE_IMAGE_FOR_challaninvoice = 2644;
    private final int REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt = 2645;
    private final int REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no = 2646;
    private final int REQUEST_CAPTURE_IMAGE_FOR_cdd = 2647;
    private String weigh_slip_photo = "", weigh_slip_photo_name = "", challan_invoice_photo = "", challan_invoice_photo_name = "";
    private String lorry_reciept_photo = "", lorry_reciept_photo_name = "", gate_pass_photo = "", gate_pass_photo_name = "";
    private String cdd_photo = "", cdd_photo_name = "";
    /**
     * The tempImage* fields hold the file currently assigned to each slot, and onResume and
     * onActivityResult replace them with the compressed copy. The deleteTempFile* fields remember
     * the previous capture target so the matching takePhoto* method can delete it before starting
     * a new capture.
     */
    private File tempImageWeigh_slip_no, deleteTempFileWeigh_slip_no, tempImageChallanInvoice, deleteTempFileChallanInvoice;
    private File tempImageLorry_receipt, deleteTempFileLorry_receipt, tempImageGate_pass, deleteTempFileGate_pass;
    private File tempImageCdd, deleteTempFileCdd;
    /**
     * Name of the most recent capture target set by any takePhoto* method. It is shared by all
     * five slots, so it only reflects the last one started.
     */
    private String tempImg = "";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Injected by the Dagger component in onCreate. It is only non-null after the inject call has
     * run.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc_testing_analysis);
        File[] savedCaptureFiles = savedInstanceState != null ? (File[]) savedInstanceState.getSerializable("capture_files") : null;
        if (savedCaptureFiles != null) {
            tempImageWeigh_slip_no = savedCaptureFiles[0];
            tempImageChallanInvoice = savedCaptureFiles[1];
            tempImageLorry_receipt = savedCaptureFiles[2];
            tempImageGate_pass = savedCaptureFiles[3];
            tempImageCdd = savedCaptureFiles[4];
        }
        context = QCTestingAnalysisActivity.this;

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("QC TESTING & ANALYSIS");

        txt_enquiry_no = findViewById(R.id.txt_enquiry_no);
        txt_chamber_stack = findViewById(R.id.txt_chamber_stack);
        txt_btype = findViewById(R.id.txt_btype);
        txt_purpose_of_sampling = findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse = findViewById(R.id.txt_warehouse);
        txt_client = findViewById(R.id.txt_client);
        txt_commodity = findViewById(R.id.txt_commodity);
        txt_vairety = findViewById(R.id.txt_vairety);
        txt_processing = findViewById(R.id.txt_processing);
        txt_grade = findViewById(R.id.txt_grade);
        linear_GRNNo = findViewById(R.id.linear_GRNNo);

        linear_stack_info = findViewById(R.id.linear_stack_info);
        spn_weigh_bridge_name = findViewById(R.id.spn_weigh_bridge_name);
        multiSpinnerSearchChamber = findViewById(R.id.searchMultiSpinnerChamber);
        multiSpinnerSearchStack = findViewById(R.id.searchMultiSpinnerStackNo);
        spn_bag_Type = findViewById(R.id.spn_bag_Type);

        edt_broker_name = findViewById(R.id.edt_broker_name);
        // setFilters replaces the whole filter array on the view, so any filter declared in the
        // layout, such as a maximum length, no longer applies to these fields.
        edt_broker_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_supplier_name = findViewById(R.id.edt_supplier_name);
        edt_supplier_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_weighment_slip_no = findViewById(R.id.edt_weighment_slip_no);
        edt_weighment_slip_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_challan_no = findViewById(R.id.edt_challan_no);
        edt_challan_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_grn_no = findViewById(R.id.edt_grn_no);
        edt_gate_pass_no = findViewById(R.id.edt_gate_pass_no);
        edt_gate_pass_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_no_of_bag = findViewById(R.id.edt_no_of_bag);
        edt_no_of_bag_rejected = findViewById(R.id.edt_no_of_bag_rejected);
        edt_rejection_remark = findViewById(R.id.edt_rejection_remark);
        edt_rejection_remark.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_gross_wt = findViewById(R.id.edt_gross_wt);
        // The weight fields use DecimalDigitsInputFilter(3) instead of AllCaps. The watchers below
        // pass their text straight to new BigDecimal.
        edt_gross_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_tare_wt = findViewById(R.id.edt_tare_wt);
        edt_tare_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_net_qty_wt = findViewById(R.id.edt_net_qty_wt);
        edt_net_qty_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_avg_bag_size = findViewById(R.id.edt_avg_bag_size);
        edt_cod_cad_no = findViewById(R.id.edt_cod_cad_no);
        edt_cod_cad_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_cad_no = findViewById(R.id.edt_cad_no);
        edt_cad_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        rg_gross_wt = findViewById(R.id.rg_gross_wt);
        radio_gross_wt_inclusive = findViewById(R.id.radio_gross_wt_inclusive);
        radio_gross_wt_exclusive = findViewById(R.id.radio_gross_wt_exclusive);
        img_capture_weigh_slip_no = findViewById(R.id.img_capture_weigh_slip_no);
        img_challanInvoice_photo = findViewById(R.id.img_challanInvoice_photo);
        img_lorry_receipt_photo = findViewById(R.id.img_lorry_receipt_photo);
        img_capture_gate_pass_photo = findViewById(R.id.img_capture_gate_pass_photo);
        img_capture_cdd_photo = findViewById(R.id.img_capture_cdd_photo);

        rg_tare_wt = findViewById(R.id.rg_tare_wt);
        rg_net_wt = findViewById(R.id.rg_net_wt);
        btn_next = findViewById(R.id.btn_next);

        // On SDK 28 and above this is overwritten with the app-specific external files directory.
        // It must match the directory the generate*Image methods use, or saved photos will not be
        // found again by name.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }

        // ButterKnife.bind fills the @BindView toolbarlayout field. It has to run before
        // setSupportActionBar(toolbarlayout), otherwise a null toolbar would be passed. The local
        // toolbar found just below is not used.
        ButterKnife.bind(this);

        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the private preferences file named by pref. Only the editor is kept, and it is not
        // used later in this class.
        sharedPreferences = QCTestingAnalysisActivity.this.getSharedPreferences(pref, MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // The placeholder goes in before the adapter is created so the spinner shows it
        // immediately. setWeighbridgeSpinner then clears the list, refills it and puts the
        // placeholder back at index 0.
        weighbridgeList.add(0, "Select Weighbridge");
        dataAdapterWeighbridge = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, weighbridgeList);
        dataAdapterWeighbridge.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_weigh_bridge_name.setAdapter(dataAdapterWeighbridge);

        BagTypeList.add(0, "Select Bag Type");
        dataAdapterBagType = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, BagTypeList);
        dataAdapterBagType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_bag_Type.setAdapter(dataAdapterBagType);

        if (getIntent() != null) {
            // Replaces the static shared model with the one passed under "vehicle_details". The
            // setters in this activity then change that same object, and the Next button forwards
            // it as well.
            CommodityDetailsActivity.modelQcDetails = (ModelQcDetails) getIntent().getSerializableExtra("vehicle_details");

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

            if (CommodityDetailsActivity.modelQcDetails.getBrokerName() != null) {
                edt_broker_name.setText(CommodityDetailsActivity.modelQcDetails.getBrokerName());
            }

            if (CommodityDetailsActivity.modelQcDetails.getSupplierName() != null) {
                edt_supplier_name.setText(CommodityDetailsActivity.modelQcDetails.getSupplierName());
            }

            if (CommodityDetailsActivity.modelQcDetails.getWeighmentSlipNo() != null) {
                edt_weighment_slip_no.setText(CommodityDetailsActivity.modelQcDetails.getWeighmentSlipNo());
            }

            // The stored URI is kept even when the file is no longer on disk; the thumbnail is
            // only loaded if the file named by the saved photo name exists under path.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo())) {
                weigh_slip_photo = CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo();
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name());
                if (imgFile.exists()) {
                    weigh_slip_photo = CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo();
                    Picasso.with(QCTestingAnalysisActivity.this).load(imgFile).into(img_capture_weigh_slip_no);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name() != null) {
                weigh_slip_photo_name = CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo())) {
                challan_invoice_photo = CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo();
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name());
                if (imgFile.exists()) {
                    challan_invoice_photo = CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo();
                    Picasso.with(QCTestingAnalysisActivity.this).load(imgFile).into(img_challanInvoice_photo);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name() != null) {
                challan_invoice_photo_name = CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name();
            }

            // Unlike the weigh slip and challan blocks above, this one and the gate pass and CDD
            // blocks below keep the saved URI only when the file still exists under path. If the
            // file is missing, the field stays empty.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo())) {
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name());
                if (imgFile.exists()) {
                    lorry_reciept_photo = CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo();
                    Picasso.with(QCTestingAnalysisActivity.this).load(imgFile).into(img_lorry_receipt_photo);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name() != null) {
                lorry_reciept_photo_name = CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getGate_pass_photo())) {
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name());
                if (imgFile.exists()) {
                    gate_pass_photo = CommodityDetailsActivity.modelQcDetails.getGate_pass_photo();
                    Picasso.with(QCTestingAnalysisActivity.this).load(imgFile).into(img_capture_gate_pass_photo);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name() != null) {
                gate_pass_photo_name = CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCdd_photo())) {
                File imgFile = new File(path + "/" + CommodityDetailsActivity.modelQcDetails.getCdd_photo_name());
                if (imgFile.exists()) {
                    cdd_photo = CommodityDetailsActivity.modelQcDetails.getCdd_photo();
                    Picasso.with(QCTestingAnalysisActivity.this).load(imgFile).into(img_capture_cdd_photo);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getCdd_photo_name() != null) {
                cdd_photo_name = CommodityDetailsActivity.modelQcDetails.getCdd_photo_name();
            }

            if (CommodityDetailsActivity.modelQcDetails.getChallanNo() != null) {
                edt_challan_no.setText(CommodityDetailsActivity.modelQcDetails.getChallanNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getGateNo() != null) {
                edt_gate_pass_no.setText(CommodityDetailsActivity.modelQcDetails.getGateNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getGRNNo() != null) {
                edt_grn_no.setText(CommodityDetailsActivity.modelQcDetails.getGRNNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getNoOfBags() != null) {
                edt_no_of_bag.setText(CommodityDetailsActivity.modelQcDetails.getNoOfBags());
            }

            if (CommodityDetailsActivity.modelQcDetails.getNoOfBagsRejected() != null) {
                edt_no_of_bag_rejected.setText(CommodityDetailsActivity.modelQcDetails.getNoOfBagsRejected());
            }

            if (CommodityDetailsActivity.modelQcDetails.getRejectionRemark() != null) {
                edt_rejection_remark.setText(CommodityDetailsActivity.modelQcDetails.getRejectionRemark());
            }

            if (CommodityDetailsActivity.modelQcDetails.getGrossWT() != null) {
                edt_gross_wt.setText(CommodityDetailsActivity.modelQcDetails.getGrossWT());
            }

            if (CommodityDetailsActivity.modelQcDetails.getTareWT() != null) {
                edt_tare_wt.setText(CommodityDetailsActivity.modelQcDetails.getTareWT());
            }

            if (CommodityDetailsActivity.modelQcDetails.getNetWT() != null) {
                edt_net_qty_wt.setText(CommodityDetailsActivity.modelQcDetails.getNetWT());
            }

            if (CommodityDetailsActivity.modelQcDetails.getAvgbagize() != null) {
                edt_avg_bag_size.setText(CommodityDetailsActivity.modelQcDetails.getAvgbagize());
            }

            if (CommodityDetailsActivity.modelQcDetails.getCODCADNo() != null) {
                edt_cod_cad_no.setText(CommodityDetailsActivity.modelQcDetails.getCODCADNo());
            }

            if (CommodityDetailsActivity.modelQcDetails.getCadNo() != null) {
                edt_cad_no.setText(CommodityDetailsActivity.modelQcDetails.getCadNo());
            }

            // Restores the gross-weight radio button from the saved "Inclusive"/"Exclusive" value.
            // These setText and setChecked calls run before any listener is attached, so restoring
            // them does not trigger recalculation or rewrite grosswtGunnyBags.
            if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null) {
                if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags().equalsIgnoreCase("Inclusive")) {
                    radio_gross_wt_inclusive.setChecked(true);
                }
            }

            if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null) {
                if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags().equalsIgnoreCase("Exclusive")) {
                    radio_gross_wt_exclusive.setChecked(true);
                }
            }

            // Stores the saved chamber and stack strings as arrays. setChamberList and
            // setStackList use them to mark which items start out selected.
            if (CommodityDetailsActivity.modelQcDetails.getChamber() != null) {
                chamberitems = CommodityDetailsActivity.modelQcDetails.getChamber().split(",");
            }

            if (CommodityDetailsActivity.modelQcDetails.getStackNo() != null) {
                stackitmes = CommodityDetailsActivity.modelQcDetails.getStackNo().split(",");
            }

            if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null) {
                grosswtGunnyBags = CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags();
            }

            // The tare and net choices are kept too, or Next would write "" over them.
            if (CommodityDetailsActivity.modelQcDetails.getTareWTGunnyBags() != null) {
                tarewtGunnyBags = CommodityDetailsActivity.modelQcDetails.getTareWTGunnyBags();
            }

            if (CommodityDetailsActivity.modelQcDetails.getNetWTGunnyBags() != null) {
                netweGunnyGags = CommodityDetailsActivity.modelQcDetails.getNetWTGunnyBags();
            }

            // The GRN number row is only made visible when the business type is "TF", compared
            // case-insensitively. Otherwise it keeps whatever visibility the layout gives it.
            if (CommodityDetailsActivity.modelQcDetails.getBusunessType() != null) {
                if (CommodityDetailsActivity.modelQcDetails.getBusunessType().equalsIgnoreCase("TF")) {
                    linear_GRNNo.setVisibility(View.VISIBLE);
                }
            }
        }

        // These calls must come after the intent prefill, because they read chamberitems,
        // stackitmes and the saved weighbridge and bag type to preselect items. The text watchers
        // are added after them, so the prefilled weights are shown as saved and are not
        // recomputed.
        setChamberList();
        setWeighbridgeSpinner();
        setBagTypeSpinner();

        // When the gross weight changes and a tare weight is present, the net weight is recomputed
        // as gross minus tare. Setting the net field in turn fires its own watcher, which updates
        // the average bag size. Clearing the gross field empties the net field, which cascades the
        // same way.
        edt_gross_wt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    edt_net_qty_wt.setText("");
                }

                if (!TextUtils.isEmpty(edt_tare_wt.getText().toString())) {
                    if (s.length() > 0) {
                        BigDecimal bd1 = new BigDecimal(edt_gross_wt.getText().toString());
                        BigDecimal bd2 = new BigDecimal(edt_tare_wt.getText().toString());

                        // BigDecimal subtraction keeps exact decimals. For example 12.5 minus 0.75
                        // gives 11.75. A tare larger than the gross, such as 1 minus 2, gives -1,
                        // which isValid later rejects.
                        BigDecimal result = bd1.subtract(bd2);
                        edt_net_qty_wt.setText(String.valueOf(result));
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // This mirrors the gross watcher: it recomputes net as gross minus the new tare when both
        // fields are non-empty, and clears net when the tare is emptied.
        edt_tare_wt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    edt_net_qty_wt.setText("");
                }

                if (!TextUtils.isEmpty(edt_gross_wt.getText().toString())) {
                    if (s.length() > 0) {
                        BigDecimal bd1 = new BigDecimal(edt_gross_wt.getText().toString());
                        BigDecimal bd2 = new BigDecimal(s.toString());

                        BigDecimal result = bd1.subtract(bd2);
                        edt_net_qty_wt.setText(String.valueOf(result));
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Recomputes the average bag size from net weight and bag count whenever net changes,
        // including when the gross or tare watcher has just set it. If the net field is emptied,
        // the average is cleared.
        edt_net_qty_wt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    edt_avg_bag_size.setText("");
                }

                if (!TextUtils.isEmpty(edt_no_of_bag.getText().toString())) {
                    if (s.length() > 0) {
                        BigDecimal bd1 = new BigDecimal(s.toString());
                        BigDecimal bd2 = new BigDecimal("1000");

                        BigDecimal multi = bd1.multiply(bd2);

                        BigDecimal bags = new BigDecimal(edt_no_of_bag.getText().toString());
                        // no average can be computed for zero bags
                        if (bags.signum() != 0) {
                            // The division keeps three decimals and rounds toward positive
                            // infinity. For example net 5.5 times 1000 is 5500, and 5500 over 110
                            // bags gives 50.000. Net 1 over 3 bags gives 1000/3 = 333.333...,
                            // which becomes 333.334. A zero bag count skips the update and leaves
                            // the previous average in place.
                            BigDecimal result = multi.divide(bags, 3, RoundingMode.CEILING);
                            edt_avg_bag_size.setText(String.valueOf(result));
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // This mirrors the net watcher. When the bag count changes and net is present, it
        // recomputes the average using the same 1000 multiplier and ceiling rounding, and clears
        // the average when the count is emptied.
        edt_no_of_bag.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    edt_avg_bag_size.setText("");
                }

                if (!TextUtils.isEmpty(edt_net_qty_wt.getText().toString())) {
                    if (s.length() > 0) {
                        BigDecimal bd1 = new BigDecimal(edt_net_qty_wt.getText().toString().trim());
                        BigDecimal bd2 = new BigDecimal("1000");

                        BigDecimal multi = bd1.multiply(bd2);

                        BigDecimal bags = new BigDecimal(s.toString());
                        // no average can be computed for zero bags
                        if (bags.signum() != 0) {
                            BigDecimal result = multi.divide(bags, 3, RoundingMode.CEILING);
                            edt_avg_bag_size.setText(String.valueOf(result));
                        } else {
                            edt_avg_bag_size.setText("");
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The checked button's label is mapped to the short form. "Gunny bags Inclusive" (ignoring
        // case) becomes "Inclusive", and any other label becomes "Exclusive", matching what
        // onCreate checks when restoring.
        rg_gross_wt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(i);
                grosswtGunnyBags = checkedRadioButton.getText().toString();

                if (grosswtGunnyBags.equalsIgnoreCase("Gunny bags Inclusive")) {
                    grosswtGunnyBags = "Inclusive";
                } else {
                    grosswtGunnyBags = "Exclusive";
                }
            }
        });

        // The tare and net groups store the checked button's visible label as-is. The Next button
        // copies that label into the model unchanged.
        rg_tare_wt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(i);
                tarewtGunnyBags = checkedRadioButton.getText().toString();
            }
        });

        rg_net_wt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(i);
                netweGunnyGags = checkedRadioButton.getText().toString();
            }
        });

        // Each photo view starts CameraActivity with a new timestamped target path passed as the
        // "Path" extra. It uses startActivity and not startActivityForResult, so no result comes
        // back. onResume picks up whatever file exists at that path when this screen is shown
        // again.
        img_capture_weigh_slip_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageWeigh_slip_no = new File(generateWeighSlipImage());
                intent.putExtra("Path", tempImageWeigh_slip_no.toString());
                startActivity(intent);
            }
        });

        img_challanInvoice_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageChallanInvoice = new File(generateChallanImage());
                intent.putExtra("Path", tempImageChallanInvoice.toString());
                startActivity(intent);
            }
        });

        img_lorry_receipt_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageLorry_receipt = new File(generateLorryImage());
                intent.putExtra("Path", tempImageLorry_receipt.toString());
                startActivity(intent);
            }
        });

        img_capture_gate_pass_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageGate_pass = new File(generateGatePassImage());
                intent.putExtra("Path", tempImageGate_pass.toString());
                startActivity(intent);
            }
        });

        img_capture_cdd_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageCdd = new File(generateCDDImage());
                intent.putExtra("Path", tempImageCdd.toString());
                startActivity(intent);
            }
        });

        // On Next, each form value is copied into the shared model, with empty inputs stored as
        // "". The model and a copy of the test parameter list are then passed to OnlineQCActivity.
        // Nothing is written to the model if isValid fails.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValid()) {

                    if (!TextUtils.isEmpty(edt_broker_name.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setBrokerName(edt_broker_name.getText().toString().trim());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setBrokerName("");
                    }

                    // Position 0 is the placeholder, so when no weighbridge was picked the
                    // weighbridge name and id are both cleared.
                    if (spn_weigh_bridge_name.getSelectedItemPosition() > 0) {
                        CommodityDetailsActivity.modelQcDetails.setWeighbridgeName(spn_weigh_bridge_name.getSelectedItem().toString());
                        getWeighbridgeId(spn_weigh_bridge_name.getSelectedItem().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setWeighbridgeName("");
                        CommodityDetailsActivity.modelQcDetails.setWeighbridgeId("");
                    }

                    if (!TextUtils.isEmpty(edt_supplier_name.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setSupplierName(edt_supplier_name.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setSupplierName("");
                    }

                    if (!TextUtils.isEmpty(edt_weighment_slip_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setWeighmentSlipNo(edt_weighment_slip_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setWeighmentSlipNo("");
                    }

                    if (!TextUtils.isEmpty(edt_challan_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setChallanNo(edt_challan_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setChallanNo("");
                    }

                    if (!TextUtils.isEmpty(edt_gate_pass_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setGateNo(edt_gate_pass_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGateNo("");
                    }

                    if (!TextUtils.isEmpty(edt_grn_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setGRNNo(edt_grn_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGRNNo(edt_grn_no.getText().toString());
                    }

                    // These values come from the photo fields, which were prefilled in onCreate
                    // and updated after each capture and compression. A slot that was never
                    // captured or restored is stored as "".
                    if (!TextUtils.isEmpty(weigh_slip_photo)) {
                        CommodityDetailsActivity.modelQcDetails.setWeigh_slip_photo(weigh_slip_photo);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setWeigh_slip_photo("");
                    }

                    if (!TextUtils.isEmpty(weigh_slip_photo_name)) {
                        CommodityDetailsActivity.modelQcDetails.setWeigh_slip_photo_name(weigh_slip_photo_name);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setWeigh_slip_photo_name("");
                    }

                    if (!TextUtils.isEmpty(challan_invoice_photo)) {
                        CommodityDetailsActivity.modelQcDetails.setChallan_invoice_photo(challan_invoice_photo);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setChallan_invoice_photo("");
                    }

                    if (!TextUtils.isEmpty(challan_invoice_photo_name)) {
                        CommodityDetailsActivity.modelQcDetails.setChallan_invoice_photo_name(challan_invoice_photo_name);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setChallan_invoice_photo_name("");
                    }

                    if (!TextUtils.isEmpty(lorry_reciept_photo)) {
                        CommodityDetailsActivity.modelQcDetails.setLorry_reciept_photo(lorry_reciept_photo);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setLorry_reciept_photo("");
                    }

                    if (!TextUtils.isEmpty(lorry_reciept_photo_name)) {
                        CommodityDetailsActivity.modelQcDetails.setLorry_reciept_photo_name(lorry_reciept_photo_name);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setLorry_reciept_photo_name("");
                    }

                    if (!TextUtils.isEmpty(gate_pass_photo)) {
                        CommodityDetailsActivity.modelQcDetails.setGate_pass_photo(gate_pass_photo);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGate_pass_photo("");
                    }

                    if (!TextUtils.isEmpty(gate_pass_photo_name)) {
                        CommodityDetailsActivity.modelQcDetails.setGate_pass_photo_name(gate_pass_photo_name);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGate_pass_photo_name("");
                    }

                    if (!TextUtils.isEmpty(cdd_photo)) {
                        CommodityDetailsActivity.modelQcDetails.setCdd_photo(cdd_photo);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setCdd_photo("");
                    }

                    if (!TextUtils.isEmpty(cdd_photo_name)) {
                        CommodityDetailsActivity.modelQcDetails.setCdd_photo_name(cdd_photo_name);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setCdd_photo_name("");
                    }

                    if (!TextUtils.isEmpty(edt_no_of_bag.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setNoOfBags(edt_no_of_bag.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setNoOfBags("");
                    }

                    if (!TextUtils.isEmpty(edt_no_of_bag_rejected.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setNoOfBagsRejected(edt_no_of_bag_rejected.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setNoOfBagsRejected("");
                    }

                    if (!TextUtils.isEmpty(edt_rejection_remark.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setRejectionRemark(edt_rejection_remark.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setRejectionRemark("");
                    }

                    if (!TextUtils.isEmpty(edt_gross_wt.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setGrossWT(edt_gross_wt.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGrossWT("");
                    }

                    if (!TextUtils.isEmpty(grosswtGunnyBags)) {
                        CommodityDetailsActivity.modelQcDetails.setGrossWTGunnyBags(grosswtGunnyBags);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGrossWTGunnyBags("");
                    }

                    if (!TextUtils.isEmpty(edt_tare_wt.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setTareWT(edt_tare_wt.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setTareWT("");
                    }

                    if (!TextUtils.isEmpty(tarewtGunnyBags)) {
                        CommodityDetailsActivity.modelQcDetails.setTareWTGunnyBags(tarewtGunnyBags);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setTareWTGunnyBags("");
                    }

                    if (!TextUtils.isEmpty(edt_net_qty_wt.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setNetWT(edt_net_qty_wt.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setNetWT("");
                    }

                    if (!TextUtils.isEmpty(netweGunnyGags)) {
                        CommodityDetailsActivity.modelQcDetails.setNetWTGunnyBags(netweGunnyGags);
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setNetWTGunnyBags("");
                    }

                    if (!TextUtils.isEmpty(edt_avg_bag_size.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setAvgbagize(edt_avg_bag_size.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setAvgbagize("");
                    }

                    if (!TextUtils.isEmpty(edt_cod_cad_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setCODCADNo(edt_cod_cad_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setCODCADNo("");
                    }

                    // The static test parameter list is copied into a new ArrayList, so the list
                    // sent to the next screen is a separate list from the static one. A null
                    // static list is sent as an empty list.
                    List<Object> testParametersArrayList_Analysis = new ArrayList<>();
                    if (CommodityDetailsActivity.test_parameter_list != null) {
                        testParametersArrayList_Analysis.addAll(CommodityDetailsActivity.test_parameter_list);
                    }

                    if (!TextUtils.isEmpty(edt_cad_no.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setCadNo(edt_cad_no.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setCadNo("");
                    }

                    // An unselected bag type stores the non-empty placeholder "Select Bag Type".
                    if (!TextUtils.isEmpty(spn_bag_Type.getSelectedItem().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setBagType(spn_bag_Type.getSelectedItem().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setBagType("");
                    }

                    // The whole shared model goes in as a Serializable extra, and the ArrayList
                    // copy is cast to Serializable for the "onlinetest" extra. The receiving
                    // screen gets serialized copies, not the static object.
                    Intent intent = new Intent(QCTestingAnalysisActivity.this, OnlineQCActivity.class);
                    intent.putExtra("qc_testing_analysis_details", CommodityDetailsActivity.modelQcDetails);
                    intent.putExtra("onlinetest", (Serializable) testParametersArrayList_Analysis);
                    startActivity(intent);
                }
            }
        });
    }

    //Set Weighbridge data in Spinner
    private void setWeighbridgeSpinner() {
        // Rebuilds the weighbridge list in place from the static weighment list, so the adapter
        // created in onCreate keeps working without being replaced.
        weighbridgeList.clear();
        for (ModelCorporateQCWeighmentList modelCorporateQCWeighmentList : MyCorporateTaskActivity.modelCorporateQCWeighmentListArrayList) {
            weighbridgeList.add(modelCorporateQCWeighmentList.getBridgeName());
        }
        // A HashSet removes duplicate bridge names but does not keep their order, so the spinner
        // order can differ from the source list. The placeholder is added back at index 0
        // afterwards so it stays first.
        Set<String> weighbridgeSet = new HashSet<String>();
        weighbridgeSet.addAll(weighbridgeList);
        weighbridgeList.clear();
        weighbridgeList.addAll(weighbridgeSet);
        weighbridgeList.add(0, "Select Weighbridge");
        dataAdapterWeighbridge.notifyDataSetChanged();

        // Preselects the saved weighbridge by looking up the text in the adapter. The lookup is
        // exact and case-sensitive, unlike getWeighbridgeId.
        if (CommodityDetailsActivity.modelQcDetails != null) {
            if (CommodityDetailsActivity.modelQcDetails.getWeighbridgeName() != null) {
                int spinnerPosition = dataAdapterWeighbridge.getPosition(CommodityDetailsActivity.modelQcDetails.getWeighbridgeName());
                spn_weigh_bridge_name.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Finds the id for a chosen bridge name by a case-insensitive match over the whole static
     * list. If several entries match, the last one wins, because the loop does not stop early. If
     * none match, the model's id is not changed.
     */
    private void getWeighbridgeId(String weighmentname) {
        for (ModelCorporateQCWeighmentList modelCorporateQCWeighmentList : MyCorporateTaskActivity.modelCorporateQCWeighmentListArrayList) {
            if (modelCorporateQCWeighmentList.getBridgeName().equalsIgnoreCase(weighmentname)) {
                CommodityDetailsActivity.modelQcDetails.setWeighbridgeId(modelCorporateQCWeighmentList.getWeighmentId());
            }
        }
    }

    //Set BagType data in Spinner
    private void setBagTypeSpinner() {
        // Same rebuild as setWeighbridgeSpinner, applied to bag types. Duplicates are dropped
        // through a HashSet, so the order is not guaranteed, and the placeholder is re-added first
        // before the saved bag type is preselected.
        BagTypeList.clear();
        for (ModelCorporateQCBagTypeList modelCorporateQCBagTypeList : MyCorporateTaskActivity.modelCorporateQCBagTypeListArrayList) {
            BagTypeList.add(modelCorporateQCBagTypeList.getBagType());
        }
        Set<String> weighbridgeSet = new HashSet<String>();
        weighbridgeSet.addAll(BagTypeList);
        BagTypeList.clear();
        BagTypeList.addAll(weighbridgeSet);
        BagTypeList.add(0, "Select Bag Type");
        dataAdapterBagType.notifyDataSetChanged();

        if (CommodityDetailsActivity.modelQcDetails != null) {
            if (CommodityDetailsActivity.modelQcDetails.getBagType() != null) {
                int spinnerPosition = dataAdapterBagType.getPosition(CommodityDetailsActivity.modelQcDetails.getBagType());
                spn_bag_Type.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * The only check is that a non-empty net weight is not negative. Zero passes. Empty fields and
     * unselected spinners do not block the Next button.
     */
    private boolean isValid() {

        if (!TextUtils.isEmpty(edt_net_qty_wt.getText().toString())) {
            if (isNegative(edt_net_qty_wt.getText().toString())) {
                Toast.makeText(this, "Please Enter Positive Value", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    //chambers selected or not----------
    private boolean seletedList(String chambername) {
        // Returns true when any entry of chamberitems equals the name, ignoring case. The loop
        // runs to the end without breaking. chamberitems must be non-null, which setChamberList
        // ensures by only calling this when the saved chamber string exists.
        boolean ret = false;
        for (String item : chamberitems) {
            if (item.equalsIgnoreCase(chambername)) {
                ret = true;
            }
        }
        return ret;
    }

    //Stack selected or not----------
    private boolean seletedStackList(String shedname) {
        // Case-insensitive membership test against stackitmes, built the same way as the chamber
        // check above.
        boolean ret = false;
        for (String item : stackitmes) {
            if (item.equalsIgnoreCase(shedname)) {
                ret = true;
            }
        }
        return ret;
    }

    //Stack selected or not----------
    private boolean seletedStackList1(String compartmentname) {
        // This is the check setStackList uses to preselect stacks by compartment name. stackitmes
        // must be non-null, which setStackList checks before calling it.
        boolean ret = false;
        for (String item : stackitmes) {
            if (item.equalsIgnoreCase(compartmentname)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Builds the chamber multi-spinner from the static shed list. If the model already has
     * chambers, the matching sheds are marked selected and their stacks are loaded into StackList
     * before the stack spinner is built. Otherwise every shed starts unselected and no stack list
     * is built here.
     */
    public void setChamberList() {
        List<KeyPairBoolData> listArray1 = new ArrayList<>();

        // getShedId is parsed with Long.parseLong in both branches, so every shed id must be a
        // numeric string or onCreate fails here.
        if (CommodityDetailsActivity.modelQcDetails.getChamber() != null) {
            StackList.clear();
            for (ModelCorporateQCShedList modelCorporateQCShedList : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(Long.parseLong(modelCorporateQCShedList.getShedId()));
                h.setName(modelCorporateQCShedList.getShedName().toString());
                h.setSelected(seletedList(modelCorporateQCShedList.getShedName()));

                if (h.isSelected()) {
                    int value = (int) Long.parseLong(modelCorporateQCShedList.getShedId());
                    // addStackList matches stacks whose getStackNo equals this shed id. The id is
                    // narrowed to int, so it must fit in an int for the match to work.
                    addStackList(value);
                }
                listArray1.add(h);
            }

            setStackList();
        } else {
            for (ModelCorporateQCShedList modelCorporateQCShedList : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(Long.parseLong(modelCorporateQCShedList.getShedId()));
                h.setName(modelCorporateQCShedList.getShedName().toString());
                h.setSelected(false);

                listArray1.add(h);
            }
        }

        // On every change of chamber selection, StackList is rebuilt from scratch from the
        // selected sheds, the stack spinner is rebuilt, and the chosen chamber names are saved to
        // the model. Clearing StackList first prevents stacks from earlier selections from
        // lingering.
        multiSpinnerSearchChamber.setItems(listArray1, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                Set<String> mngrnames = new HashSet<String>();
                StackList.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        mngrnames.add(items.get(i).getName());
                        int value = (int) items.get(i).getId();
                        addStackList(value);
                    }
                }

                setStackList();
                Utils.keepListedStacks(CommodityDetailsActivity.modelQcDetails, StackList);
                // Names are joined from a HashSet, so the saved order is unspecified. For example
                // choosing C1 and C2 may store "C2,C1". Choosing nothing stores "".
                String combinedString = String.join(",", mngrnames);
                CommodityDetailsActivity.modelQcDetails.setChamber(combinedString);
            }
        });
    }

    /**
     * Recreates the stack item list from StackList and shows the stack section. Items start
     * selected only when the model has a saved stack string and stackitmes exists. Otherwise all
     * items start unselected.
     */
    public void setStackList() {
        stacklistArray = new ArrayList<>();
        ids = new ArrayList<>();
        // The check reads the model's current stack value, which the stack listener below may
        // already have overwritten. stackitmes, however, still holds the values split in onCreate,
        // so preselection always follows the original saved stacks.
        if (CommodityDetailsActivity.modelQcDetails.getStackNo() != null) {
            if (stackitmes != null) {
                for (ModelCorporateQCStackList modelCorporateQCStackList : StackList) {
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(Long.parseLong(modelCorporateQCStackList.getStackNo()));
                    h.setName(modelCorporateQCStackList.getsCompartmentName().toString());
                    h.setSelected(seletedStackList1(modelCorporateQCStackList.getsCompartmentName()));
                    stacklistArray.add(h);
                }
            } else {
                for (ModelCorporateQCStackList modelCorporateQCStackList : StackList) {
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(Long.parseLong(modelCorporateQCStackList.getStackNo()));
                    h.setName(modelCorporateQCStackList.getsCompartmentName().toString());
                    h.setSelected(false);
                    stacklistArray.add(h);
                }
            }
        } else {
            for (ModelCorporateQCStackList modelCorporateQCStackList : StackList) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(Long.parseLong(modelCorporateQCStackList.getStackNo()));
                h.setName(modelCorporateQCStackList.getsCompartmentName().toString());
                h.setSelected(false);
                stacklistArray.add(h);
            }
        }

        // The stack row is made visible on every call, even when StackList is empty, so it also
        // appears once a chamber selection clears every stack.
        linear_stack_info.setVisibility(View.VISIBLE);
        // Stores the selected compartment names, joined with commas from a HashSet, as the model's
        // stack number, so their order is unspecified. The ids list is reset here but not filled.
        multiSpinnerSearchStack.setItems(stacklistArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> compartments) {

                ids = new ArrayList<>();
                Set<String> mngrids = new HashSet<String>();

                for (int i = 0; i < compartments.size(); i++) {
                    if (compartments.get(i).isSelected()) {
                        mngrids.add(String.valueOf(compartments.get(i).getName()));
                    }
                }

                String combinedString = String.join(",", mngrids);
                CommodityDetailsActivity.modelQcDetails.setStackNo(combinedString);
            }
        });
    }

    /**
     * Appends "shedName|stackno" for every shed whose numeric id equals mssid, then shows all
     * accumulated entries one per line under a "Chamber No|Stack No:" heading. ids must already be
     * initialised, which setStackList does.
     */
    private void addGodownStackList(int mssid, String stackno) {
        for (ModelCorporateQCShedList modelCorporateQCShedList : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
            if (Integer.parseInt(modelCorporateQCShedList.getShedId()) == mssid) {
                String allvalues = modelCorporateQCShedList.getShedName() + "|" + stackno;
                ids.add(allvalues);
            }
        }
        String godownstackids = TextUtils.join("\n", ids);
        txt_chamber_stack.setText("Chamber No|Stack No:" + "\n" + godownstackids);
    }

    /**
     * Copies into StackList every stack whose getStackNo, parsed as an int, equals the shed id. It
     * then rebuilds the stack spinner. When several chambers are selected, the spinner is rebuilt
     * once per chamber, and the caller rebuilds it once more at the end.
     */
    private void addStackList(int sheid) {
        for (ModelCorporateQCStackList modelCorporateQCStackList : MyCorporateTaskActivity.modelCorporateQCStackListArrayList) {
            if (sheid == Integer.parseInt(modelCorporateQCStackList.getStackNo())) {
                ModelCorporateQCStackList stackList = new ModelCorporateQCStackList();
                stackList.setsCompartmentName(modelCorporateQCStackList.getsCompartmentName());
                stackList.setStackNo(modelCorporateQCStackList.getStackNo());
                StackList.add(stackList);
            }
        }

        setStackList();
    }

    /**
     * signum returns -1, 0 or 1, so only values strictly below zero count. "-0.000" has signum 0
     * and is not negative. The string must parse as a BigDecimal.
     */
    private boolean isNegative(String string) {
        BigDecimal value = new BigDecimal(string);
        int res = value.signum();
        if (res == -1) {
            return true;
        }
        return false;
    }

    /**
     * The toolbar's home arrow, enabled in onCreate, behaves like the back button. Other items go
     * to the default handling.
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

    /**
     * Starts a system camera capture for the weigh slip. It first deletes the file left from the
     * previous capture through this method, then creates a new timestamped target and passes it as
     * EXTRA_OUTPUT. onActivityResult matches the returning request code to compress and display
     * the image.
     */
    private void takePhotoWeighSlipNo() {
        try {
            // Deletion failures are only printed. A leftover file does not stop the new capture,
            // because the new target has a different timestamped name.
            if (deleteTempFileWeigh_slip_no != null && deleteTempFileWeigh_slip_no.exists()) {
                if (deleteTempFileWeigh_slip_no.delete()) {

                    System.out.println("file Deleted :" + deleteTempFileWeigh_slip_no);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageWeigh_slip_no = new File(generateWeighSlipImage());
        Uri capturedImageUri;
        if (tempImageWeigh_slip_no != null) {
            // Above SDK 23 the file is shared through the FileProvider authority, which must match
            // the provider declared for the app. File URIs are only used on older versions.
            if (Build.VERSION.SDK_INT > 23) {
                capturedImageUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempImageWeigh_slip_no);
            } else {
                capturedImageUri = Uri.fromFile(tempImageWeigh_slip_no);
            }
            tempImg = tempImageWeigh_slip_no.getName();
            // Remembers this target so the next call to this method can delete it before taking a
            // replacement photo.
            deleteTempFileWeigh_slip_no = tempImageWeigh_slip_no;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no);
        } else Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same capture flow as takePhotoWeighSlipNo, for the challan or invoice slot. It has its own
     * delete-tracking field and request code, which onActivityResult uses to route the result.
     */
    private void takePhotoChallanInvoice() {
        try {
            if (deleteTempFileChallanInvoice != null && deleteTempFileChallanInvoice.exists()) {
                if (deleteTempFileChallanInvoice.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileChallanInvoice);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageChallanInvoice = new File(generateChallanImage());
        Uri capturedImageUri;
        if (tempImageChallanInvoice != null) {
            if (Build.VERSION.SDK_INT > 23) {
                capturedImageUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempImageChallanInvoice);
            } else {
                capturedImageUri = Uri.fromFile(tempImageChallanInvoice);
            }
            tempImg = tempImageChallanInvoice.getName();
            deleteTempFileChallanInvoice = tempImageChallanInvoice;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_challaninvoice);
        } else Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same capture flow for the lorry receipt slot, tracked by deleteTempFileLorry_receipt and
     * REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt.
     */
    private void takePhotoLorryReceipt() {
        try {
            if (deleteTempFileLorry_receipt != null && deleteTempFileLorry_receipt.exists()) {
                if (deleteTempFileLorry_receipt.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileLorry_receipt);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageLorry_receipt = new File(generateLorryImage());
        Uri capturedImageUri;
        if (tempImageLorry_receipt != null) {
            if (Build.VERSION.SDK_INT > 23) {
                capturedImageUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempImageLorry_receipt);
            } else {
                capturedImageUri = Uri.fromFile(tempImageLorry_receipt);
            }
            tempImg = tempImageLorry_receipt.getName();
            deleteTempFileLorry_receipt = tempImageLorry_receipt;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt);
        } else Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same capture flow for the gate pass slot, tracked by deleteTempFileGate_pass and
     * REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no.
     */
    private void takePhotoGatePassNo() {
        try {
            if (deleteTempFileGate_pass != null && deleteTempFileGate_pass.exists()) {
                if (deleteTempFileGate_pass.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileGate_pass);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageGate_pass = new File(generateGatePassImage());
        Uri capturedImageUri;
        if (tempImageGate_pass != null) {
            if (Build.VERSION.SDK_INT > 23) {
                capturedImageUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempImageGate_pass);
            } else {
                capturedImageUri = Uri.fromFile(tempImageGate_pass);
            }
            tempImg = tempImageGate_pass.getName();
            deleteTempFileGate_pass = tempImageGate_pass;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no);
        } else Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same capture flow for the CDD slot, tracked by deleteTempFileCdd and
     * REQUEST_CAPTURE_IMAGE_FOR_cdd.
     */
    private void takePhotoCDD() {
        try {
            if (deleteTempFileCdd != null && deleteTempFileCdd.exists()) {
                if (deleteTempFileCdd.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileCdd);
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageCdd = new File(generateCDDImage());
        Uri capturedImageUri;
        if (tempImageCdd != null) {
            if (Build.VERSION.SDK_INT > 23) {
                capturedImageUri = FileProvider.getUriForFile(this, "com.Velvilix.nbhcsampler.provider", tempImageCdd);
            } else {
                capturedImageUri = Uri.fromFile(tempImageCdd);
            }
            tempImg = tempImageCdd.getName();
            deleteTempFileCdd = tempImageCdd;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_cdd);
        } else Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a target path from a fixed prefix and the current time in milliseconds. For example a
     * clock value of 123 gives "<dir>/WEI_123.jpg". Two calls within the same millisecond return
     * the same path. The file itself is not created here.
     */
    public String generateWeighSlipImage() {
        long i = System.currentTimeMillis();

        String photo_name;
        photo_name = "WEI" + "_" + i + ".jpg";

        String FullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
             FullPath = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String imagefilecameraPath = FullPath + File.separator +photo_name;

        return imagefilecameraPath.toString();
    }

    /**
     * Same path rule as generateWeighSlipImage with the "CHAL" prefix. The directory choice must
     * stay in step with the path field set in onCreate.
     */
    public String generateChallanImage() {
        long i = System.currentTimeMillis();

        String photo_name;
        photo_name = "CHAL" + "_" + i + ".jpg";

        String FullPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
             FullPath = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String imagefilecameraPath = FullPath + File.separator +photo_name;

        return imagefilecameraPath.toString();
    }

    /**
     * Same path rule with the "LO" prefix, used for lorry receipt photos.
     */
    public String generateLorryImage() {
        long i = System.currentTimeMillis();

        String photo_name;
        photo_name = "LO" + "_" + i + ".jpg";

        String FullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
             FullPath = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String imagefilecameraPath = FullPath + File.separator + photo_name;

        return imagefilecameraPath.toString();
    }

    /**
     * Same path rule with the "GAT" prefix, used for gate pass photos.
     */
    public String generateGatePassImage() {
        long i = System.currentTimeMillis();

        String photo_name;
        photo_name = "GAT" + "_" + i + ".jpg";

        String FullPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
             FullPath = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String imagefilecameraPath = FullPath + File.separator +photo_name;

        return imagefilecameraPath.toString();
    }

    /**
     * Same path rule with the "CDD" prefix, used for CDD photos.
     */
    public String generateCDDImage() {
        long i = System.currentTimeMillis();

        String photo_name;
        photo_name = "CDD" + "_" + i + ".jpg";

        String FullPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
             FullPath = context.getExternalFilesDir(null).getAbsolutePath();
        }

        String imagefilecameraPath = FullPath + File.separator + photo_name;

        return imagefilecameraPath.toString();
    }

    /**
     * Resizes the image at the given path to fit within 640 by 480 at JPEG quality 75 using the
     * Compressor library, and returns the absolute path of the compressed file. On IOException it
     * logs and returns the input path unchanged, so callers always receive a usable path string.
     */
    public String compressImage(String imageUri) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (imageUri.startsWith(getCacheDir().getPath())) return imageUri;
        String filePath = imageUri;
        try {
            filePath = new Compressor(QCTestingAnalysisActivity.this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(imageUri)).getAbsolutePath();
            Log.e("done", "done");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return filePath;
    }

    /**
     * Handles returns from the takePhoto* captures. The matching slot's file is compressed, and if
     * the result exists its URI and name are recorded and the thumbnail is loaded. resultCode is
     * not checked, so a cancelled capture still goes through this path and simply finds no file.
     * Any exception, including a null temp file, shows "Error Occured".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is tested with its own if and not else-if, but only one can equal
        // requestCode, so at most one slot is processed per result.
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no) {
            try {
                String compressedPath = compressImage(tempImageWeigh_slip_no.getAbsolutePath());
                tempImageWeigh_slip_no = new File(compressedPath);

                if (tempImageWeigh_slip_no.exists()) {
                    weigh_slip_photo = Uri.fromFile(tempImageWeigh_slip_no).toString();
                    weigh_slip_photo_name = tempImageWeigh_slip_no.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageWeigh_slip_no).into(img_capture_weigh_slip_no);
                }
            } catch (Exception e) {
                Toast.makeText(QCTestingAnalysisActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_challaninvoice) {
            try {
                String compressedPath = compressImage(tempImageChallanInvoice.getAbsolutePath());
                tempImageChallanInvoice = new File(compressedPath);

                if (tempImageChallanInvoice.exists()) {
                    challan_invoice_photo = Uri.fromFile(tempImageChallanInvoice).toString();
                    challan_invoice_photo_name = tempImageChallanInvoice.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageChallanInvoice).into(img_challanInvoice_photo);
                }
            } catch (Exception e) {
                Toast.makeText(QCTestingAnalysisActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt) {
            try {
                String compressedPath = compressImage(tempImageLorry_receipt.getAbsolutePath());
                tempImageLorry_receipt = new File(compressedPath);

                if (tempImageLorry_receipt.exists()) {
                    lorry_reciept_photo = Uri.fromFile(tempImageLorry_receipt).toString();
                    lorry_reciept_photo_name = tempImageLorry_receipt.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageLorry_receipt).into(img_lorry_receipt_photo);
                }
            } catch (Exception e) {
                Toast.makeText(QCTestingAnalysisActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no) {
            try {
                String compressedPath = compressImage(tempImageGate_pass.getAbsolutePath());
                tempImageGate_pass = new File(compressedPath);

                if (tempImageGate_pass.exists()) {
                    gate_pass_photo = Uri.fromFile(tempImageGate_pass).toString();
                    gate_pass_photo_name = tempImageGate_pass.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageGate_pass).into(img_capture_gate_pass_photo);
                }
            } catch (Exception e) {
                Toast.makeText(QCTestingAnalysisActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_cdd) {
            try {
                String compressedPath = compressImage(tempImageCdd.getAbsolutePath());
                tempImageCdd = new File(compressedPath);

                if (tempImageCdd.exists()) {
                    cdd_photo = Uri.fromFile(tempImageCdd).toString();
                    cdd_photo_name = tempImageCdd.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageCdd).into(img_capture_cdd_photo);
                }
            } catch (Exception e) {
                Toast.makeText(QCTestingAnalysisActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's target files, for a picture that arrives after the activity was recreated.
        outState.putSerializable("capture_files", new File[]{tempImageWeigh_slip_no, tempImageChallanInvoice, tempImageLorry_receipt, tempImageGate_pass, tempImageCdd});
    }

    /**
     * Runs on every resume, including after returning from CameraActivity, which is started
     * without a result. For each slot with a temp file, it compresses the file and, if the result
     * exists, records its URI and name and shows it. The field is replaced by the compressed file,
     * which later resumes do not compress again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Each slot has its own try block with an empty catch. A failure in one slot, such as
            // a missing file or a compression error, is silently skipped and does not stop the
            // other slots from updating.
            if (tempImageWeigh_slip_no != null) {
                String compressedPath = compressImage(tempImageWeigh_slip_no.getAbsolutePath());
                tempImageWeigh_slip_no = new File(compressedPath);

                if (tempImageWeigh_slip_no.exists()) {
                    weigh_slip_photo = Uri.fromFile(tempImageWeigh_slip_no).toString();
                    weigh_slip_photo_name = tempImageWeigh_slip_no.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageWeigh_slip_no).into(img_capture_weigh_slip_no);
                }
            }
        } catch (Exception e) {
        }

        try {
            if (tempImageChallanInvoice != null) {
                String compressedPath = compressImage(tempImageChallanInvoice.getAbsolutePath());
                tempImageChallanInvoice = new File(compressedPath);

                if (tempImageChallanInvoice.exists()) {
                    challan_invoice_photo = Uri.fromFile(tempImageChallanInvoice).toString();
                    challan_invoice_photo_name = tempImageChallanInvoice.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageChallanInvoice).into(img_challanInvoice_photo);
                }
            }
        } catch (Exception e) {
        }

        try {
            if (tempImageLorry_receipt != null) {
                String compressedPath = compressImage(tempImageLorry_receipt.getAbsolutePath());
                tempImageLorry_receipt = new File(compressedPath);

                if (tempImageLorry_receipt.exists()) {
                    lorry_reciept_photo = Uri.fromFile(tempImageLorry_receipt).toString();
                    lorry_reciept_photo_name = tempImageLorry_receipt.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageLorry_receipt).into(img_lorry_receipt_photo);
                }
            }
        } catch (Exception e) {
        }

        try {
            if (tempImageGate_pass != null) {
                String compressedPath = compressImage(tempImageGate_pass.getAbsolutePath());
                tempImageGate_pass = new File(compressedPath);

                if (tempImageGate_pass.exists()) {
                    gate_pass_photo = Uri.fromFile(tempImageGate_pass).toString();
                    gate_pass_photo_name = tempImageGate_pass.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageGate_pass).into(img_capture_gate_pass_photo);
                }
            }
        } catch (Exception e) {
        }

        try {
            if (tempImageCdd != null) {
                String compressedPath = compressImage(tempImageCdd.getAbsolutePath());
                tempImageCdd = new File(compressedPath);

                if (tempImageCdd.exists()) {
                    cdd_photo = Uri.fromFile(tempImageCdd).toString();
                    cdd_photo_name = tempImageCdd.getName();
                    Picasso.with(QCTestingAnalysisActivity.this).load(tempImageCdd).into(img_capture_cdd_photo);
                }
            }
        } catch (Exception e) {
        }
    }
}
