/*
 * Collects the outward QC document details (broker, supplier, weighbridge, slip, challan, gate
 * pass and GRN numbers, bag count, weights, chamber, stack and CAD picks, and five document
 * photos) and writes them into the shared static CommodityDetailsActivity.modelQcDetails before
 * opening OutwardVehicleDetailActivity. onCreate reads the model from the "vehicle_details" extra
 * and prefills the form. It then builds the spinners from lookup lists held statically by
 * MyCorporateTaskActivity, so those lists must already be filled when this screen opens. Text
 * watchers chain gross and tare into net weight, and net weight with bag count into average bag
 * size. The multi-select spinners write their picks into the model as they change, while the Next
 * button copies every other field; photos are compressed and stored as a file URI string plus a
 * bare file name.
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
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchCAD;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchChamber;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchStack;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.DecimalDigitsInputFilter;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCadList;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Every handler works on the same static model instance, so an edit made here is seen by any other
 * screen that holds CommodityDetailsActivity.modelQcDetails, even before Next is pressed.
 */
public class OutwardQCTestingAnalysisActivity extends AppCompatActivity {

    /**
     * Read-only labels, filled once in onCreate from the incoming model and never written back by
     * the Next button.
     */
    private TextView txt_enquiry_no, txt_chamber_stack, txt_btype, txt_purpose_of_sampling, txt_warehouse,
            txt_client, txt_commodity, txt_vairety, txt_processing, txt_grade,toolbar_title;
    private LinearLayout linear_GRNNo,linear_stack_info;
    private Spinner spn_bag_Type, spn_weigh_bridge_name;
    /**
     * Editable fields whose text the Next button copies into the model, with an empty string
     * stored for any field left blank.
     */
    private EditText edt_broker_name, edt_supplier_name, edt_weighment_slip_no, edt_challan_no, edt_gate_pass_no, edt_grn_no,
            edt_no_of_bag, edt_gross_wt, edt_tare_wt, edt_net_qty_wt, edt_avg_bag_size, edt_cod_cad_no, edt_client_representative;
    /**
     * The chamber, stack and CAD multi-spinners save their picks into the model from their own
     * listeners, so the Next button does not read them.
     */
    private MultiSpinnerSearchChamber multiSpinnerSearchChamber;
    private MultiSpinnerSearchStack multiSpinnerSearchStack;
    private MultiSpinnerSearchCAD searchMultiSpinnerCAD;
    private ImageView img_capture_weigh_slip_no, img_challanInvoice_photo, img_lorry_receipt_photo, img_capture_gate_pass_photo, img_capture_cdd_photo;
    private Button btn_next;
    private RadioButton radio_gross_wt_inclusive, radio_gross_wt_exclusive;
    private RadioGroup rg_gross_wt;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private static String pref = "SamplerPref";
    /**
     * Comma-split copies of the saved chamber, stack and CAD strings, filled only in onCreate and
     * used only to pre-tick spinner entries; each stays null when the model had no value for it.
     */
    String[] chamberitems,stackitmes,caditems;
    private Context context;
    /**
     * Rebuilt from scratch on every setStackList call, so it always mirrors the current StackList.
     */
    private List<KeyPairBoolData> stacklistArray = new ArrayList<>();
    private  List<KeyPairBoolData> cadlistArray = new ArrayList<>();
    /**
     * Backing lists handed to the ArrayAdapters, which keep a reference to them, so the setters
     * below change these lists in place and then call notifyDataSetChanged instead of making new
     * adapters.
     */
    ArrayList<String> weighbridgeList = new ArrayList<>();
    /**
     * Stacks that belong to the chambers picked right now. It is cleared whenever the chamber
     * selection is rebuilt and added to by addStackList.
     */
    ArrayList<ModelCorporateQCStackList> StackList = new ArrayList<>();
    ArrayList<String> BagTypeList = new ArrayList<>();
    ArrayAdapter<String> dataAdapterWeighbridge,dataAdapterchember,dataAdapterstack,dataAdapterBagType;
    /**
     * Holds "Inclusive", "Exclusive" or "", and reaches the model only when Next is pressed.
     */
    private String grosswtGunnyBags = "", tarewtGunnyBags = "", netweGunnyGags = "";
    /**
     * Lines of the form chamber name, "|", stack id used by addGodownStackList for the summary
     * label; setStackList and the stack listener each replace it with an empty list.
     */
    private List<String> ids;
    private CompositeDisposable disposable=new CompositeDisposable();
    /**
     * Each photo slot keeps two values: a file URI string of the compressed image and that file's
     * bare name; onCreate looks the name up under path to show a saved photo again.
     */
    private String weigh_slip_photo = "";
    private String weigh_slip_photo_name = "";
    private String challan_invoice_photo = "";
    private String challan_invoice_photo_name = "";
    private String lorry_reciept_photo = "";
    private String lorry_reciept_photo_name = "";
    private String gate_pass_photo = "";
    private String gate_pass_photo_name ="";
    private String cdd_photo = "";
    private String cdd_photo_name = "";
    /**
     * The last file handed to the system camera for each slot, deleted at the start of the next
     * capture for that slot so that only one temp file per slot is left behind.
     */
    private File deleteTempFileWeigh_slip_no,deleteTempFileChallanInvoice,deleteTempFileLorry_receipt,
            deleteTempFileGate_pass,deleteTempFileCdd;
    private String tempImg="";
    /**
     * Request codes that tell the five capture flows apart in onActivityResult; they only need to
     * differ from one another.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no=2643;
    private final int REQUEST_CAPTURE_IMAGE_FOR_challaninvoice=2644;
    private final int REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt=2645;
    private final int REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no=2646;
    private final int REQUEST_CAPTURE_IMAGE_FOR_cdd=2647;
    /**
     * Set when a capture starts, before the camera screen opens. onResume and onActivityResult
     * treat any non-null value as a picture to compress and show.
     */
    private File  tempImageGate_pass, tempImageLorry_receipt, tempImageChallanInvoice, tempImageWeigh_slip_no, tempImageCdd;
    /**
     * Base folder for photos, worked out in onCreate by the same rule the generate*Image methods
     * use, so restored photo names resolve to the folder captures were written to.
     */
    private String path ="";
    /**
     * Filled by ButterKnife.bind in onCreate; it is null until that call runs.
     */
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    /**
     * Supplied by the application's Dagger component in onCreate.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    /**
     * Builds the form, fills it from the incoming model, then attaches the listeners. Prefilling
     * comes first so that restoring saved values does not fire the weight watchers or the radio
     * listener, which are registered after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outward_qc_testing_analysis);
        File[] savedCaptureFiles = savedInstanceState != null ? (File[]) savedInstanceState.getSerializable("capture_files") : null;
        if (savedCaptureFiles != null) {
            tempImageWeigh_slip_no = savedCaptureFiles[0];
            tempImageChallanInvoice = savedCaptureFiles[1];
            tempImageLorry_receipt = savedCaptureFiles[2];
            tempImageGate_pass = savedCaptureFiles[3];
            tempImageCdd = savedCaptureFiles[4];
        }
        toolbar_title=findViewById(R.id.toolbar_title);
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
        linear_GRNNo=findViewById(R.id.linear_GRNNo);
        linear_stack_info = findViewById(R.id.linear_stack_info);
        spn_weigh_bridge_name = findViewById(R.id.spn_weigh_bridge_name);
        multiSpinnerSearchChamber = findViewById(R.id.searchMultiSpinnerChamber);
        multiSpinnerSearchStack = findViewById(R.id.searchMultiSpinnerStackNo);
        searchMultiSpinnerCAD = findViewById(R.id.searchMultiSpinnerCAD);
        spn_bag_Type = findViewById(R.id.spn_bag_Type);
        edt_broker_name = findViewById(R.id.edt_broker_name);
        // setFilters replaces the field's whole filter array, so AllCaps becomes the only filter
        // on each of these text fields and typed letters are stored upper-cased.
        edt_broker_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_client_representative = findViewById(R.id.edt_client_representative);
        edt_client_representative.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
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
        edt_gross_wt = findViewById(R.id.edt_gross_wt);
        // The three weight fields each get their own DecimalDigitsInputFilter built with 3, and
        // this also replaces any filters declared in the layout.
        edt_gross_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_tare_wt = findViewById(R.id.edt_tare_wt);
        edt_tare_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_net_qty_wt = findViewById(R.id.edt_net_qty_wt);
        edt_net_qty_wt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        edt_avg_bag_size = findViewById(R.id.edt_avg_bag_size);
        edt_cod_cad_no = findViewById(R.id.edt_cod_cad_no);
        edt_cod_cad_no.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        rg_gross_wt = findViewById(R.id.rg_gross_wt);
        radio_gross_wt_inclusive = findViewById(R.id.radio_gross_wt_inclusive);
        radio_gross_wt_exclusive = findViewById(R.id.radio_gross_wt_exclusive);
        img_capture_weigh_slip_no = findViewById(R.id.img_capture_weigh_slip_no);
        img_challanInvoice_photo = findViewById(R.id.img_challanInvoice_photo);
        img_lorry_receipt_photo = findViewById(R.id.img_lorry_receipt_photo);
        img_capture_gate_pass_photo = findViewById(R.id.img_capture_gate_pass_photo);
        img_capture_cdd_photo = findViewById(R.id.img_capture_cdd_photo);
        btn_next = findViewById(R.id.btn_next);
        // Set before path and before any generate*Image call, since those read getExternalFilesDir
        // through this field.
        context=this;
        // On SDK 28 and above the app-specific external files folder is used instead of the shared
        // storage root; the generate*Image methods make the same choice, which keeps restored
        // photos and new captures in one folder.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            path=context.getExternalFilesDir(null).getAbsolutePath();
        }
        // Binding has to come before setSupportActionBar, because toolbarlayout is only filled by
        // ButterKnife and would be null without it.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        // Turns on the up arrow; its click comes back as android.R.id.home in
        // onOptionsItemSelected, which routes it to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        sharedPreferences = this.getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        //Weighbridge spinner
        weighbridgeList.add(0, "Select Weighbridge");
        dataAdapterWeighbridge = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, weighbridgeList);
        dataAdapterWeighbridge.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_weigh_bridge_name.setAdapter(dataAdapterWeighbridge);

        //Bag Type Spinner
        BagTypeList.add(0, "Select Bag Type");
        dataAdapterBagType = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, BagTypeList);
        dataAdapterBagType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_bag_Type.setAdapter(dataAdapterBagType);


        if (getIntent() != null) {
            // The deserialized model replaces the shared static one, so every listener and the
            // next screen work on this instance. The null checks below cover each field, not the
            // model itself.
            CommodityDetailsActivity.modelQcDetails = (ModelQcDetails) getIntent().getSerializableExtra("vehicle_details");
            ModelQcDetails tempModel = CommodityDetailsActivity.modelQcDetails;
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
            if (CommodityDetailsActivity.modelQcDetails.getClientRepresentativeName() != null) {
                edt_client_representative.setText(CommodityDetailsActivity.modelQcDetails.getClientRepresentativeName());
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
            // A saved photo is shown again only if its URI string is non-empty and a file with the
            // saved name exists under path; otherwise the photo field stays "" and the slot shows
            // no image.
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo())) {
                File file = new File(this.path + "/" +CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name());

                if (file.exists()) {
                    weigh_slip_photo = CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo();
                    Picasso.with(this).load(file).into(img_capture_weigh_slip_no);
                }
            }
            // The name is copied even when the file above was missing, so a stale name can reach
            // the model while the photo URI stays empty.
            if (CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name() != null) {
                weigh_slip_photo_name = CommodityDetailsActivity.modelQcDetails.getWeigh_slip_photo_name();
            }
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo())) {
                File file = new File(this.path + "/" +CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name());
                if (file.exists()) {
                    challan_invoice_photo = CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo();
                    Picasso.with(this).load(file).into(img_challanInvoice_photo);
                }
            }
            if (CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name() != null) {
                challan_invoice_photo_name = CommodityDetailsActivity.modelQcDetails.getChallan_invoice_photo_name();
            }
            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo())) {
                File file = new File(this.path + "/" +CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name());
                if (file.exists()) {
                    lorry_reciept_photo = CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo();
                    Picasso.with(this).load(file).into(img_lorry_receipt_photo);
                }
            }
            if (CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name() != null) {
                lorry_reciept_photo_name = CommodityDetailsActivity.modelQcDetails.getLorry_reciept_photo_name();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getGate_pass_photo())) {
                File file = new File(this.path + "/" +CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name());
                if (file.exists()) {
                    gate_pass_photo = CommodityDetailsActivity.modelQcDetails.getGate_pass_photo();
                    Picasso.with(this).load(file).into(img_capture_gate_pass_photo);
                }
            }
            if (CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name() != null) {
                gate_pass_photo_name = CommodityDetailsActivity.modelQcDetails.getGate_pass_photo_name();
            }

            if (!TextUtils.isEmpty(CommodityDetailsActivity.modelQcDetails.getCdd_photo())) {
                File file = new File(this.path + "/" +CommodityDetailsActivity.modelQcDetails.getCdd_photo_name());
                if (file.exists()) {
                    cdd_photo = CommodityDetailsActivity.modelQcDetails.getCdd_photo();
                    Picasso.with(this).load(file).into(img_capture_cdd_photo);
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

            // For example "C1,C2" becomes {"C1","C2"}. There is no trimming, so "C1, C2" yields "
            // C2", which seletedCad will not match against "C2".
            if (CommodityDetailsActivity.modelQcDetails.getCadNo() != null) {
                String cad_no = CommodityDetailsActivity.modelQcDetails.getCadNo();
                caditems = cad_no.split(",");
            }
            // setChecked runs here before the group listener is attached, so grosswtGunnyBags is
            // filled from the model separately a few lines below.
            if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null && CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags().equalsIgnoreCase("Inclusive")) {
                radio_gross_wt_inclusive.setChecked(true);
            }
            if (CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null && CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags().equalsIgnoreCase("Exclusive")) {
                radio_gross_wt_exclusive.setChecked(true);
            }
            // Chamber names are split the same way as the CAD numbers, and seletedList later
            // compares them case-insensitively against shed names.
            if (CommodityDetailsActivity.modelQcDetails.getChamber() != null) {
                String sedted_chamber = CommodityDetailsActivity.modelQcDetails.getChamber();
                chamberitems = sedted_chamber.split(",");
            }
            if (CommodityDetailsActivity.modelQcDetails.getStackNo() != null) {
                String selected_stackNo = CommodityDetailsActivity.modelQcDetails.getStackNo();
                stackitmes = selected_stackNo.split(",");

            }
            // Needed because the radio listener was not attached when the buttons were checked
            // above; without this line a saved choice would be sent on as "" unless the user taps
            // a radio button again.
            if ( CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags() != null) {
                grosswtGunnyBags =  CommodityDetailsActivity.modelQcDetails.getGrossWTGunnyBags();
            }
            // The GRN row is shown only for business type "TF" in any letter case; it keeps its
            // layout visibility otherwise.
            if (CommodityDetailsActivity.modelQcDetails.getBusunessType() != null && CommodityDetailsActivity.modelQcDetails.getBusunessType().equalsIgnoreCase("TF")) {
                linear_GRNNo.setVisibility(View.VISIBLE);

            }

        }
        // These must run after the split arrays above are filled, because the pre-ticking helpers
        // loop over chamberitems, stackitmes and caditems.
        setChamberList();
        setCADList();
        setWeighbridgeSpinner();
        setBagTypeSpinner();

        // Recomputes net weight whenever gross changes, provided tare is present.
        edt_gross_wt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing gross also clears net, and through the net watcher that clears the
                // average bag size too.
                if (editable.length() == 0) {
                    edt_net_qty_wt.setText("");
                }
                if (!TextUtils.isEmpty(edt_tare_wt.getText().toString())) {
                    if (editable.length() > 0) {
                        // For example, gross 10.500 and tare 0.250 give net 10.250. The result is
                        // written with BigDecimal's string form, so no binary rounding is added.
                        BigDecimal gross_wt = new BigDecimal(edt_gross_wt.getText().toString());
                        BigDecimal tare_wt = new BigDecimal(edt_tare_wt.getText().toString());
                        BigDecimal net_qty = gross_wt.subtract(tare_wt);
                        // Writing net fires the net watcher, which then recomputes the average bag
                        // size when a bag count is present.
                        edt_net_qty_wt.setText(String.valueOf(net_qty));
                    }
                }

            }
        });

        // Mirrors the gross watcher, reading the new tare from the editable and gross from its
        // field.
        edt_tare_wt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty tare clears net, which in turn clears the average bag size.
                if (editable.length() == 0) {
                    edt_net_qty_wt.setText("");
                }
                if (!TextUtils.isEmpty(edt_gross_wt.getText().toString())) {
                    if (editable.length() > 0) {
                        BigDecimal gross_wt = new BigDecimal(edt_gross_wt.getText().toString());
                        BigDecimal tare_wt = new BigDecimal(editable.toString());
                        BigDecimal net_qty = gross_wt.subtract(tare_wt);
                        edt_net_qty_wt.setText(String.valueOf(net_qty));
                    }
                }

            }
        });

        // Derives the average bag size from net weight and bag count; it also runs when the gross
        // or tare watcher writes net.
        edt_net_qty_wt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty net clears the average, which keeps the two fields consistent when
                // gross or tare is deleted.
                if (editable.length() == 0) {
                    edt_avg_bag_size.setText("");
                }
                if (!TextUtils.isEmpty(edt_no_of_bag.getText().toString())) {
                    if (editable.length() > 0) {
                        BigDecimal given = new BigDecimal("1000");
                        BigDecimal net_qty = new BigDecimal(editable.toString());
                        BigDecimal no_of_bags = new BigDecimal(edt_no_of_bag.getText().toString());
                        if (no_of_bags.signum() == 0) {
                            edt_avg_bag_size.setText("");
                            return;
                        }
                        // The product with 1000 is divided by the bag count to scale 3, rounding
                        // up. For example, net 10.250 and 200 bags give 10250 / 200 = 51.250, and
                        // net 1 with 3 bags gives 333.333… which rounds up to 333.334.
                        BigDecimal avgBagSize = (net_qty.multiply(given)).divide(no_of_bags, 3, RoundingMode.CEILING);
                        edt_avg_bag_size.setText(String.valueOf(avgBagSize));
                    }
                }

            }
        });

        // Same calculation as the net watcher, started from the bag-count side; net weight is
        // trimmed before parsing.
        edt_no_of_bag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    edt_avg_bag_size.setText("");
                }
                if (!TextUtils.isEmpty(edt_net_qty_wt.getText().toString())) {
                    if (editable.length() > 0) {
                        BigDecimal given = new BigDecimal("1000");
                        BigDecimal net_qty = new BigDecimal(edt_net_qty_wt.getText().toString().trim());
                        BigDecimal no_of_bags = new BigDecimal(editable.toString());
                        if (no_of_bags.signum() == 0) {
                            edt_avg_bag_size.setText("");
                            return;
                        }
                        BigDecimal avgBagSize = (net_qty.multiply(given)).divide(no_of_bags, 3, RoundingMode.CEILING);
                        edt_avg_bag_size.setText(String.valueOf(avgBagSize));
                    }
                }

            }
        });


        // Only user taps reach this listener, since the restore in onCreate ran before it was
        // attached.
        rg_gross_wt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(checkedId);

                grosswtGunnyBags = rb.getText().toString();
                // The button label is matched case-insensitively against "Gunny bags Inclusive";
                // any other checked button is saved as "Exclusive".
                if (grosswtGunnyBags.equalsIgnoreCase("Gunny bags Inclusive")) {
                    grosswtGunnyBags = "Inclusive";
                } else {
                    grosswtGunnyBags = "Exclusive";
                }
            }
        });

        // Each photo slot opens CameraActivity with a new timestamped target path. The temp field
        // is set before launch so that onResume, which runs on return, can pick up whatever file
        // is now at that path.
        img_capture_weigh_slip_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageWeigh_slip_no = new File(generateWeighSlipImage());
                intent.putExtra("Path",tempImageWeigh_slip_no.toString());
                startActivity(intent);
            }
        });

        // Same flow as the weigh-slip slot, using the challan file name prefix and its own temp
        // field.
        img_challanInvoice_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageChallanInvoice = new File(generateChallanImage());
                intent.putExtra("Path",tempImageChallanInvoice.toString());
                startActivity(intent);
            }
        });

        // Same flow, using the lorry receipt prefix and temp field.
        img_lorry_receipt_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageLorry_receipt = new File(generateLorryImage());
                intent.putExtra("Path",tempImageLorry_receipt.toString());
                startActivity(intent);

            }
        });

        // Same flow, using the gate pass prefix and temp field.
        img_capture_gate_pass_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageGate_pass = new File(generateGatePassImage());
                intent.putExtra("Path",tempImageGate_pass.toString());
                startActivity(intent);
            }
        });

        // Same flow, using the CDD prefix and temp field.
        img_capture_cdd_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, CameraActivity.class);
                tempImageCdd = new File(generateCDDImage());
                intent.putExtra("Path",tempImageCdd.toString());
                startActivity(intent);
            }
        });

        // Copies every form field and photo value into the shared model, then opens the vehicle
        // detail screen with that model as the "outward_qc_testing_anlysis" extra.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isValid()) {
                    // Blank fields are stored as "" rather than left with their earlier value, so
                    // clearing a field here clears it in the model.
                    if (!TextUtils.isEmpty(edt_broker_name.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setBrokerName(edt_broker_name.getText().toString().trim());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setBrokerName("");
                    }
                    if (!TextUtils.isEmpty(edt_client_representative.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName(edt_client_representative.getText().toString().trim());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setClientRepresentativeName("");
                    }
                    // The selected text is stored even when it is the "Select Weighbridge"
                    // placeholder; only the id below depends on a real pick.
                    CommodityDetailsActivity.modelQcDetails.setWeighbridgeName(spn_weigh_bridge_name.getSelectedItem().toString());
                    // Position 0 is the placeholder, so only a real pick triggers the id lookup;
                    // otherwise the id is reset to "".
                    if (spn_weigh_bridge_name.getSelectedItemPosition() > 0) {
                        getWeighbridgeId(spn_weigh_bridge_name.getSelectedItem().toString());
                    } else {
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
                    // Photo URI strings and names come from the fields set by onCreate,
                    // onActivityResult or onResume, never from the image views.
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
                    if (!TextUtils.isEmpty(edt_gross_wt.getText().toString())) {
                        CommodityDetailsActivity.modelQcDetails.setGrossWT(edt_gross_wt.getText().toString());
                    } else {
                        CommodityDetailsActivity.modelQcDetails.setGrossWT("");
                    }
                    // Sends "Inclusive", "Exclusive" or "" depending on the restored value or the
                    // last radio tap.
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
                    List list = new ArrayList<>();
                    if (CommodityDetailsActivity.test_parameter_list != null && CommodityDetailsActivity.test_parameter_list.size() > 0) {
                        list.addAll(CommodityDetailsActivity.test_parameter_list);
                    }

                    // The spinner text is stored as is, including the "Select Bag Type"
                    // placeholder when nothing was chosen.
                    CommodityDetailsActivity.modelQcDetails.setBagType(spn_bag_Type.getSelectedItem().toString());

                    // The extra carries the same static model that was just updated.
                    Intent intent = new Intent(OutwardQCTestingAnalysisActivity.this, OutwardVehicleDetailActivity.class);
                    intent.putExtra("outward_qc_testing_anlysis", CommodityDetailsActivity.modelQcDetails);
                    startActivity(intent);
                }
                }
        });

    }

    //Set Weighbridge Spinner
    private void setWeighbridgeSpinner() {
        // The list is cleared first because onCreate seeded it with the placeholder; the bridge
        // names are then reloaded from the shared weighment list.
        weighbridgeList.clear();
        for (ModelCorporateQCWeighmentList item : MyCorporateTaskActivity.modelCorporateQCWeighmentListArrayList) {
                weighbridgeList.add(item.getBridgeName());
        }
        // Passing through a HashSet removes duplicate bridge names but gives no fixed order, so
        // the order of entries can differ between runs.
        Set<String> set=new HashSet<>();
        set.addAll(weighbridgeList);
        weighbridgeList.clear();
        weighbridgeList.addAll(set);
        // The placeholder is added back at index 0 after the dedup, because the set would have
        // mixed it in with real names.
        weighbridgeList.add(0, "Select Weighbridge");
        dataAdapterWeighbridge.notifyDataSetChanged();

        // Reselects the saved bridge by exact text, using ArrayAdapter.getPosition, which runs
        // equals() over the backing list.
        if (CommodityDetailsActivity.modelQcDetails != null && CommodityDetailsActivity.modelQcDetails.getWeighbridgeName() != null) {
            int pos = dataAdapterWeighbridge.getPosition(CommodityDetailsActivity.modelQcDetails.getWeighbridgeName());
            spn_weigh_bridge_name.setSelection(pos);
        }
    }

    /**
     * Goes through the whole weighment list and writes the id of every case-insensitive name
     * match, so with duplicate names the last match wins. The model id is left unchanged when
     * nothing matches.
     */
    private void getWeighbridgeId(String bridgeName) {
        for (ModelCorporateQCWeighmentList item : MyCorporateTaskActivity.modelCorporateQCWeighmentListArrayList) {
            if (item.getBridgeName().equalsIgnoreCase(bridgeName)) {
                CommodityDetailsActivity.modelQcDetails.setWeighbridgeId(item.getWeighmentId());
            }
        }
    }

    //Set Bag Type Spinner
    private void setBagTypeSpinner() {
        // Same clear, dedup, reinsert-placeholder and reselect steps as setWeighbridgeSpinner,
        // applied to bag types.
        BagTypeList.clear();
        for (ModelCorporateQCBagTypeList item : MyCorporateTaskActivity.modelCorporateQCBagTypeListArrayList) {
            BagTypeList.add(item.getBagType());
        }
        Set<String> hashSet=new HashSet<>();
        hashSet.addAll(BagTypeList);
        BagTypeList.clear();
        BagTypeList.addAll(hashSet);
        BagTypeList.add(0, "Select Bag Type");
        dataAdapterBagType.notifyDataSetChanged();
        if (CommodityDetailsActivity.modelQcDetails != null && CommodityDetailsActivity.modelQcDetails.getBagType() != null) {
            int pos = dataAdapterBagType.getPosition(CommodityDetailsActivity.modelQcDetails.getBagType());
            spn_bag_Type.setSelection(pos);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast for it; the
     * multi-spinners are checked by how many items each has selected.
     */
    private boolean isValid() {
        if (spn_weigh_bridge_name.getSelectedItem().toString().equalsIgnoreCase("Select Weighbridge")) {
            Toast.makeText(this, "Please Select Weighbridge", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_supplier_name.getText().toString())) {
            Toast.makeText(this, "Please Enter Supplier name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_weighment_slip_no.getText().toString())) {
            Toast.makeText(this, "Please Enter Weighment slip no.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(edt_gate_pass_no.getText().toString())) {
            Toast.makeText(this, "Please Enter Gate pass no.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (multiSpinnerSearchChamber.getSelectedItems().size() == 0) {
            Toast.makeText(this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (multiSpinnerSearchStack.getSelectedItems().size() == 0) {
            Toast.makeText(this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_no_of_bag.getText().toString())) {
            Toast.makeText(this, "Please Enter No of Bags", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_gross_wt.getText().toString())) {
            Toast.makeText(this, "Please Enter Gross WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (rg_gross_wt.getCheckedRadioButtonId()==-1)
        {
            Toast.makeText(this, "Please select Gunny bags Inclusive / Exclosive", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_tare_wt.getText().toString())) {
            Toast.makeText(this, "Please Enter Tare WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(edt_net_qty_wt.getText().toString())) {
            Toast.makeText(this, "Please Enter Net WT. in MT", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Rejects a net weight below zero, which the gross watcher yields whenever tare is larger
        // than gross; for example, 1.000 minus 1.500 gives -0.500.
        if (isNegative(edt_net_qty_wt.getText().toString())) {
            Toast.makeText(this, "Please Enter Positive Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edt_avg_bag_size.getText().toString())) {
            Toast.makeText(this, "Please Average bag size", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spn_bag_Type.getSelectedItem().toString().equalsIgnoreCase("Select Bag Type")) {
            Toast.makeText(this, "Please Select Bag Type", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Case-insensitive test of whether a shed name was in the saved chamber list. Only
     * setChamberList calls it, and only after checking that the model has a chamber string, which
     * is the case where onCreate filled chamberitems.
     */
    private boolean seletedList(String l) {

        boolean conInner = false;
        for (String c : chamberitems) {
            if (c.equalsIgnoreCase(l)) {
                conInner = true;
            }
        }
        return conInner;
    }

    /**
     * Case-insensitive membership test against the saved stack names.
     */
    private boolean seletedStackList(String m) {

        boolean st = false;
        for (String ll : stackitmes) {
            if (ll.equalsIgnoreCase(m)) {
                st = true;
            }
        }
        return st;
    }

    /**
     * Same test as seletedStackList; setStackList uses this one, after checking that stackitmes is
     * non-null.
     */
    private boolean seletedStackList1(String m) {

        boolean stk1 = false;
        for (String ll : stackitmes) {
            if (ll.equalsIgnoreCase(m)) {
                stk1 = true;
            }
        }
        return stk1;
    }

    /**
     * Case-insensitive membership test against the saved CAD numbers; it is reached only when the
     * model's CAD string, and therefore caditems, is set.
     */
    private boolean seletedCad(String l) {

        boolean cad = false;
        for (String c : caditems) {
            if (c.equalsIgnoreCase(l)) {
                cad = true;
            }
        }
        return cad;
    }

    /**
     * Fills the chamber spinner from the shared shed list. When a saved chamber string exists it
     * pre-ticks matching sheds and loads their stacks at once, so the stack spinner opens already
     * filled.
     */
    public void setChamberList() {
        List<KeyPairBoolData> listArray = new ArrayList<>();
        if (CommodityDetailsActivity.modelQcDetails.getChamber() != null) {
            // StackList is emptied before the selected sheds add their stacks back, so stacks from
            // an earlier build do not pile up.
            StackList.clear();
            for (int i = 0; i < MyCorporateTaskActivity.modelCorporateQCShedListArrayList.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                // The numeric shed id becomes the spinner item id; the chamber listener later
                // passes it to addStackList to find that shed's stacks.
                h.setId((Long.parseLong((MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedId()))));
                h.setName(MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedName().toString());
                h.setSelected(seletedList(MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedName()));

                // Each pre-ticked shed pulls its stacks into StackList. addStackList rebuilds the
                // stack spinner after each shed, and the call after the loop rebuilds it once
                // more.
                if(h.isSelected())
                    addStackList((int) Long.parseLong( MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedId()));

                listArray.add(h);
            }
            //set stack List
            setStackList();
        } else {
            for (int i = 0; i < MyCorporateTaskActivity.modelCorporateQCShedListArrayList.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId((Long.parseLong((MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedId()))));
                h.setName(MyCorporateTaskActivity.modelCorporateQCShedListArrayList.get(i).getShedName().toString());
                h.setSelected(false);
                listArray.add(h);
            }
        }
        // On every change the stack list is rebuilt from all currently ticked chambers, and the
        // chamber names are saved to the model.
        multiSpinnerSearchChamber.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // A set, so a chamber name that appears twice is saved once.
                Set<String> chambers=new HashSet<>();
                StackList.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        chambers.add(items.get(i).getName());
                        addStackList((int) (items.get(i).getId()));
                    }
                }
                //set stack List
                setStackList();
                Utils.keepListedStacks(CommodityDetailsActivity.modelQcDetails, StackList);
               // Joins the names with commas in HashSet order, so the saved order can differ from
               // the tick order. With no chamber ticked this saves "".
               String chamberSelect=String.join(",",chambers);
               CommodityDetailsActivity.modelQcDetails.setChamber(chamberSelect);
            }
        });
    }

    /**
     * Turns StackList into spinner items, pre-ticking them only when both a saved stack string and
     * the parsed stackitmes exist. Pre-ticks always come from the onCreate values, because stack
     * picks update the model but never stackitmes.
     */
    public void setStackList() {
        stacklistArray = new ArrayList<>();
        ids = new ArrayList<>();
        if (CommodityDetailsActivity.modelQcDetails.getStackNo() != null && stackitmes!=null) {

            for (int i = 0; i < StackList.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                // The stack model's stack-number field holds the value addStackList compared with
                // the shed id, so every stack item carries its chamber's id rather than an id of
                // its own.
                h.setId((Long.parseLong((StackList.get(i).getStackNo()))));
                h.setName(StackList.get(i).getsCompartmentName().toString());
                h.setSelected(seletedStackList1(StackList.get(i).getsCompartmentName()));
                stacklistArray.add(h);
            }
        }
        else {
            for (int i = 0; i < StackList.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId((Long.parseLong((StackList.get(i).getStackNo()))));
                h.setName(StackList.get(i).getsCompartmentName().toString());
                h.setSelected(false);
                stacklistArray.add(h);
            }
        }
        // The stack section is made visible on every rebuild, even when StackList is empty.
        linear_stack_info.setVisibility(View.VISIBLE);
        multiSpinnerSearchStack.setItems(stacklistArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // A stack change also resets ids, which empties any summary lines collected by
                // addGodownStackList.
                ids = new ArrayList<>();
                Set<String> set=new HashSet<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        set.add(String.valueOf(items.get(i).getName()));
                    }
                }
                // Saves the ticked compartment names, comma-joined in set order, as the model's
                // stack number; with nothing ticked this saves "".
                String stackSeelcted=String.join(",",set);
                CommodityDetailsActivity.modelQcDetails.setStackNo(stackSeelcted);
            }
        });
    }

    /**
     * Shows only the CAD numbers whose commodity name matches the model's commodity
     * case-insensitively, and pre-ticks any that appear in the saved CAD string.
     */
    public void setCADList() {
        ArrayList<ModelCadList> list = new ArrayList<ModelCadList>();
        if (MyCorporateTaskActivity.modelCADListArrayList != null && MyCorporateTaskActivity.modelCADListArrayList.size() > 0) {
            for (ModelCadList item : MyCorporateTaskActivity.modelCADListArrayList) {
                // Only the CAD number is copied into a fresh model; the other fields of the
                // matching item are not carried over.
                if (item.getCommodityName().equalsIgnoreCase(CommodityDetailsActivity.modelQcDetails.getNewCommodityName())) {
                    ModelCadList modelCadList = new ModelCadList();
                    modelCadList.setCADNo(item.getCADNo());
                    list.add(modelCadList);
                }
            }
        }
        cadlistArray = new ArrayList<>();
        // Ids are running positions in the filtered list (0, 1, 2…), so they identify a row only
        // within one build of this spinner.
        int count = 0;
        if (CommodityDetailsActivity.modelQcDetails.getCadNo() != null) {
            for (int i = 0; i < list.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(count);
                h.setName(list.get(i).getCADNo().toString());
                h.setSelected(seletedCad(list.get(i).getCADNo()));
                cadlistArray.add(h);
                count++;
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(count);
                h.setName(list.get(i).getCADNo());
                h.setSelected(false);
                cadlistArray.add(h);
                count++;
            }
        }
        searchMultiSpinnerCAD.setItems(cadlistArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                Set<String> set=new HashSet<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        set.add(String.valueOf(items.get(i).getName()));
                    }
                }
                // Saves the ticked CAD numbers comma-joined in set order; with nothing ticked this
                // saves "".
                String cadSelected=String.join(",",set);
               CommodityDetailsActivity.modelQcDetails.setCadNo(cadSelected);


            }
        });
    }


    /**
     * Starts a system camera capture into a new weigh-slip file. The previous temp file for this
     * slot is deleted first, and any error during that delete is only printed.
     */
    private void takePhotoWeighSlipNo() {
        try {
            if (deleteTempFileWeigh_slip_no!= null) {
                //Delete temp copy
                if (deleteTempFileWeigh_slip_no.exists()) {
                    if (deleteTempFileWeigh_slip_no.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileWeigh_slip_no);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
            }catch(Exception e){
                e.printStackTrace();
            }
            // A new timestamped path is made on every call, so a retake never writes over the file
            // that was just deleted.
            tempImageWeigh_slip_no = new File(generateWeighSlipImage());
            Uri tempUri=null;
            if(tempImageWeigh_slip_no!=null) {
                // On SDK versions above M the file is shared through a content URI from
                // FileProvider, whose authority string must match a provider declared for the app;
                // older versions pass a plain file URI.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                    tempUri = FileProvider.getUriForFile(OutwardQCTestingAnalysisActivity.this, "com.Velvilix.nbhcsampler.provider", tempImageWeigh_slip_no);
                else
                    tempUri = Uri.fromFile(tempImageWeigh_slip_no);

                // This file is remembered as the one to delete at the start of the next weigh-slip
                // capture.
                deleteTempFileWeigh_slip_no=tempImageWeigh_slip_no;
                    tempImg = tempImageWeigh_slip_no.getName();


                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                // The request code routes the result to the weigh-slip branch of onActivityResult,
                // which reads tempImageWeigh_slip_no.
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no);
            } else {
                Toast.makeText(this,"SD card not found",Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Same capture flow as the weigh slip, using the challan file, its delete field and its
     * request code.
     */
    private void takePhotoChallanInvoice() {
        try {
            if (deleteTempFileChallanInvoice!= null) {
                //Delete temp copy
                if (deleteTempFileChallanInvoice.exists()) {
                    if (deleteTempFileChallanInvoice.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileChallanInvoice);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        tempImageChallanInvoice = new File(generateChallanImage());
        Uri tempUri=null;
        if(tempImageChallanInvoice!=null) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                tempUri = FileProvider.getUriForFile(OutwardQCTestingAnalysisActivity.this, "com.Velvilix.nbhcsampler.provider", tempImageChallanInvoice);
            else
                tempUri = Uri.fromFile(tempImageChallanInvoice);

            deleteTempFileChallanInvoice=tempImageChallanInvoice;
            tempImg = tempImageChallanInvoice.getName();


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_challaninvoice);
        } else {
            Toast.makeText(this,"SD card not found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same capture flow, using the lorry receipt file, its delete field and its request code.
     */
    private void takePhotoLorryReceipt() {
        try {
            if (deleteTempFileLorry_receipt!= null) {
                //Delete temp copy
                if (deleteTempFileLorry_receipt.exists()) {
                    if (deleteTempFileLorry_receipt.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileLorry_receipt);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        tempImageLorry_receipt = new File(generateLorryImage());
        Uri tempUri=null;
        if(tempImageLorry_receipt!=null) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                tempUri = FileProvider.getUriForFile(OutwardQCTestingAnalysisActivity.this, "com.Velvilix.nbhcsampler.provider", tempImageLorry_receipt);
            else
                tempUri = Uri.fromFile(tempImageLorry_receipt);

            deleteTempFileLorry_receipt=tempImageLorry_receipt;
            tempImg = tempImageLorry_receipt.getName();


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt);
        } else {
            Toast.makeText(this,"SD card not found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same capture flow, using the gate pass file, its delete field and its request code.
     */
    private void takePhotoGatePassNo() {
        try {
            if (deleteTempFileGate_pass!= null) {
                //Delete temp copy
                if (deleteTempFileGate_pass.exists()) {
                    if (deleteTempFileGate_pass.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileGate_pass);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        tempImageGate_pass = new File(generateGatePassImage());
        Uri tempUri=null;
        if(tempImageGate_pass!=null) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                tempUri = FileProvider.getUriForFile(OutwardQCTestingAnalysisActivity.this, "com.Velvilix.nbhcsampler.provider", tempImageGate_pass);
            else
                tempUri = Uri.fromFile(tempImageGate_pass);

            deleteTempFileGate_pass=tempImageGate_pass;
            tempImg = tempImageGate_pass.getName();


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no);
        } else {
            Toast.makeText(this,"SD card not found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same capture flow, using the CDD file, its delete field and its request code.
     */
    private void takePhotoCDD() {
        try {
            if (deleteTempFileCdd!= null) {
                //Delete temp copy
                if (deleteTempFileCdd.exists()) {
                    if (deleteTempFileCdd.delete()) {
                        System.out.println("file Deleted :" + deleteTempFileCdd);
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        tempImageCdd = new File(generateCDDImage());
        Uri tempUri=null;
        if(tempImageCdd!=null) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                tempUri = FileProvider.getUriForFile(OutwardQCTestingAnalysisActivity.this, "com.Velvilix.nbhcsampler.provider", tempImageCdd);
            else
                tempUri = Uri.fromFile(tempImageCdd);

            deleteTempFileCdd=tempImageCdd;
            tempImg = tempImageCdd.getName();


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_FOR_cdd);
        } else {
            Toast.makeText(this,"SD card not found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one line per shed whose id equals godownId, of the form shed name, "|", stackId, to
     * ids, then rewrites the summary label with all lines collected so far.
     */
    private void addGodownStackList(int godownId, String stackId) {
        String value = "";
        for (ModelCorporateQCShedList modelChamberList : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
            // Shed ids are compared as parsed integers, so for example "07" matches 7.
            if (Integer.parseInt(modelChamberList.getShedId()) == godownId) {
                value = modelChamberList.getShedName() + "|" + stackId;
                ids.add(value);
            }
        }
        // Lines are joined with newlines under a fixed heading; because ids is reset on each stack
        // rebuild, the label only ever lists entries added since then.
        String stackvalue = TextUtils.join("\n", ids);
        txt_chamber_stack.setText("Chamber No|Stack No:\n" + stackvalue);
    }

    /**
     * Appends to StackList a copy of every stack whose parsed stack-number field equals the given
     * chamber id, then rebuilds the stack spinner right away.
     */
    private void addStackList(int momId) {
        for (ModelCorporateQCStackList modelDetailsList : MyCorporateTaskActivity.modelCorporateQCStackListArrayList) {
            // The comparison is integer equality on the parsed stack-number field; stacks with no
            // match are skipped.
            if (momId == Integer.parseInt(modelDetailsList.getStackNo())) {
                ModelCorporateQCStackList list = new ModelCorporateQCStackList();
                list.setsCompartmentName(modelDetailsList.getsCompartmentName());
                list.setStackNo(modelDetailsList.getStackNo());
                StackList.add(list);
            }
        }

        // Rebuilds on every call, so ticking several chambers rebuilds the spinner once per
        // chamber plus once more from the caller.
        setStackList();
    }

    /**
     * signum gives -1 only for values below zero, so "0" and "0.000" count as not negative.
     */
    private boolean isNegative(String weight) {
        BigDecimal decimal = new BigDecimal(weight);
        int comp = decimal.signum();
        if (comp == -1) {
            //The value is negative
            return true;
        } else {
            return false;
        }

    }

    /**
     * Defers entirely to the default back handling; the up arrow ends up here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Maps the toolbar up arrow onto the back button; every other item is passed to the
     * superclass.
     */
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
     * Builds an absolute path for a new weigh-slip photo as a prefix, an underscore, the current
     * epoch milliseconds and ".jpg", for example "WEI_1700000000000.jpg" under the chosen folder.
     */
    public String generateWeighSlipImage() {
        String imgName ="";
        imgName="WEI" + "_" + System.currentTimeMillis() + ".jpg";
        String pathImg = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder rule matches onCreate: the shared storage root below SDK 28, the app-specific
        // external files folder from 28 up.
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            pathImg=context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(pathImg).append(File.separator).append(imgName).toString();
    }

    /**
     * Same rule as generateWeighSlipImage, with the "CHAL" prefix.
     */
    public String generateChallanImage() {
        String imgName ="";
        imgName="CHAL" + "_" + System.currentTimeMillis() + ".jpg";
        String pathImg = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            pathImg=context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(pathImg).append(File.separator).append(imgName).toString();
    }

    /**
     * Same rule, with the "LO" prefix.
     */
    public String generateLorryImage() {
        String imgName ="";
        imgName="LO" + "_" + System.currentTimeMillis() + ".jpg";
        String pathImg = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            pathImg=context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(pathImg).append(File.separator).append(imgName).toString();
    }

    /**
     * Same rule, with the "GAT" prefix.
     */
    public String generateGatePassImage() {
        String imgName ="";
        imgName="GAT" + "_" + System.currentTimeMillis() + ".jpg";
        String pathImg = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            pathImg=context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(pathImg).append(File.separator).append(imgName).toString();
    }

    /**
     * Same rule, with the "CDD" prefix.
     */
    public String generateCDDImage() {
        String imgName ="";
        imgName="CDD" + "_" + System.currentTimeMillis() + ".jpg";
        String pathImg = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=28){
            Log.e("ANdroid ","version greater than 10");
            pathImg=context.getExternalFilesDir(null).getAbsolutePath();
        }
        return new StringBuilder(pathImg).append(File.separator).append(imgName).toString();
    }

    /**
     * Shrinks the image to fit within 640 by 480 at quality 75 and returns the compressed file's
     * absolute path. On IOException it logs the error and returns the input path, so callers
     * always get a path back.
     */
    public String compressImage(String filepath) {
        // The compressed copy, in Compressor's cache folder, is not compressed again.
        if (filepath.startsWith(getCacheDir().getPath())) return filepath;
        try {
            File newFile = new Compressor(this).setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .compressToFile(new File(filepath));
            // The returned path is where Compressor put the output, which callers store in place
            // of the original temp file.
            filepath = newFile.getAbsolutePath();
            Log.e("done", "done");
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.e("done", "Not done");
        }
        return filepath;
    }

    /**
     * Handles results from the system camera captures. For the matching slot it compresses the
     * temp file, and if the result exists, stores its file URI and name and shows it; any
     * exception only shows a toast.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Reads the temp file set by takePhotoWeighSlipNo before the camera was launched.
        if(requestCode == REQUEST_CAPTURE_IMAGE_FOR_weigh_slip_no){
            try{
                String filePath=tempImageWeigh_slip_no.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageWeigh_slip_no=new File(filePath);

                // If no file exists at the compressed path, the slot's stored URI and name keep
                // their earlier values.
                if(tempImageWeigh_slip_no.exists()){
                    weigh_slip_photo=Uri.fromFile(tempImageWeigh_slip_no).toString();
                    weigh_slip_photo_name=tempImageWeigh_slip_no.getName();
                    Picasso.with(this).load(tempImageWeigh_slip_no).into(img_capture_weigh_slip_no);
                }

            }catch(Exception e){
                Toast.makeText(this,"Error Occured",Toast.LENGTH_SHORT).show();
            }
        }

        // Same handling for the challan slot.
        if(requestCode == REQUEST_CAPTURE_IMAGE_FOR_challaninvoice){
            try{
                String filePath=tempImageChallanInvoice.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageChallanInvoice=new File(filePath);

                if(tempImageChallanInvoice.exists()){
                    challan_invoice_photo=Uri.fromFile(tempImageChallanInvoice).toString();
                    challan_invoice_photo_name=tempImageChallanInvoice.getName();
                    Picasso.with(this).load(tempImageChallanInvoice).into(img_challanInvoice_photo);
                }

            }catch(Exception e){
                Toast.makeText(this,"Error Occured",Toast.LENGTH_SHORT).show();
            }
        }

        // Same handling for the lorry receipt slot.
        if(requestCode == REQUEST_CAPTURE_IMAGE_FOR_lorry_receipt){
            try{
                String filePath=tempImageLorry_receipt.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageLorry_receipt=new File(filePath);

                if(tempImageLorry_receipt.exists()){
                    lorry_reciept_photo=Uri.fromFile(tempImageLorry_receipt).toString();
                    lorry_reciept_photo_name=tempImageLorry_receipt.getName();
                    Picasso.with(this).load(tempImageLorry_receipt).into(img_lorry_receipt_photo);
                }

            }catch(Exception e){
                Toast.makeText(this,"Error Occured",Toast.LENGTH_SHORT).show();
            }
        }

        // Same handling for the gate pass slot.
        if(requestCode == REQUEST_CAPTURE_IMAGE_FOR_gate_pass_no){
            try{
                String filePath=tempImageGate_pass.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageGate_pass=new File(filePath);

                if(tempImageGate_pass.exists()){
                    gate_pass_photo=Uri.fromFile(tempImageGate_pass).toString();
                    gate_pass_photo_name=tempImageGate_pass.getName();
                    Picasso.with(this).load(tempImageGate_pass).into(img_capture_gate_pass_photo);
                }

            }catch(Exception e){
                Toast.makeText(this,"Error Occured",Toast.LENGTH_SHORT).show();
            }
        }

        // Same handling for the CDD slot.
        if(requestCode == REQUEST_CAPTURE_IMAGE_FOR_cdd){
            try{
                String filePath=tempImageCdd.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageCdd=new File(filePath);

                if(tempImageCdd.exists()){
                    cdd_photo=Uri.fromFile(tempImageCdd).toString();
                    cdd_photo_name=tempImageCdd.getName();
                    Picasso.with(this).load(tempImageCdd).into(img_capture_cdd_photo);
                }

            }catch(Exception e){
                Toast.makeText(this,"Error Occured",Toast.LENGTH_SHORT).show();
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
     * Picks up pictures written by CameraActivity, which was started without a result callback, so
     * this is where those captures arrive. Each slot with a non-null temp file is compressed and
     * shown, and errors are silently ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            // The temp field stays set after processing and points at the compressed copy, which
            // later resumes do not compress again.
            if(tempImageWeigh_slip_no!=null){

                String filePath=tempImageWeigh_slip_no.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageWeigh_slip_no=new File(filePath);

                if(tempImageWeigh_slip_no.exists()){
                    weigh_slip_photo=Uri.fromFile(tempImageWeigh_slip_no).toString();
                    weigh_slip_photo_name=tempImageWeigh_slip_no.getName();
                    Picasso.with(this).load(tempImageWeigh_slip_no).into(img_capture_weigh_slip_no);
                }
            }

        }catch(Exception e){}

        // Same handling for the challan slot.
        try{
            if(tempImageChallanInvoice!=null){

                String filePath=tempImageChallanInvoice.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageChallanInvoice=new File(filePath);

                if(tempImageChallanInvoice.exists()){
                    challan_invoice_photo=Uri.fromFile(tempImageChallanInvoice).toString();
                    challan_invoice_photo_name=tempImageChallanInvoice.getName();
                    Picasso.with(this).load(tempImageChallanInvoice).into(img_challanInvoice_photo);
                }
            }

        }catch(Exception e){}


        // Same handling for the lorry receipt slot.
        try{
            if(tempImageLorry_receipt!=null){

                String filePath=tempImageLorry_receipt.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageLorry_receipt=new File(filePath);

                if(tempImageLorry_receipt.exists()){
                    lorry_reciept_photo=Uri.fromFile(tempImageLorry_receipt).toString();
                    lorry_reciept_photo_name=tempImageLorry_receipt.getName();
                    Picasso.with(this).load(tempImageLorry_receipt).into(img_lorry_receipt_photo);
                }
            }

        }catch(Exception e){}

        // Same handling for the gate pass slot.
        try{
            if(tempImageGate_pass!=null){

                String filePath=tempImageGate_pass.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageGate_pass=new File(filePath);

                if(tempImageGate_pass.exists()){
                    gate_pass_photo=Uri.fromFile(tempImageGate_pass).toString();
                    gate_pass_photo_name=tempImageGate_pass.getName();
                    Picasso.with(this).load(tempImageGate_pass).into(img_capture_gate_pass_photo);
                }
            }

        }catch(Exception e){}

        // Same handling for the CDD slot.
        try{
            if(tempImageCdd!=null){

                String filePath=tempImageCdd.getAbsolutePath();
                filePath=compressImage(filePath);
                tempImageCdd=new File(filePath);

                if(tempImageCdd.exists()){
                    cdd_photo=Uri.fromFile(tempImageCdd).toString();
                    cdd_photo_name=tempImageCdd.getName();
                    Picasso.with(this).load(tempImageCdd).into(img_capture_cdd_photo);
                }
            }

        }catch(Exception e){}

    }
}
