/*
 * Collects the commodity details of one CHR QC task: a cascade of commodity, variety, processing
 * and grade spinners built from MyCorporateTaskActivity's static commodity rows, a commodity
 * photo, multi-select chambers, stacks and CAD numbers, and a set of five photos per stack. Both
 * the QC record and the list of photo sets are static fields, so the next screens read them
 * directly, and they outlive any one instance of this screen. onCreate loads the "task" extra and
 * the optional saved "tasksaved" record, restores saved selections and stored photo sets, and then
 * wires the listeners. The camera methods set temp-file fields that onActivityResult reads later.
 * "Add stack" appends a photo set; "Next" validates and opens either the on-site QC screen or the
 * sample screen.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.StackImageListAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchCAD;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchChamber;
import com.Velvilix.nbhcsampler.MultiSpinner.MultiSpinnerSearchStack;
import com.Velvilix.nbhcsampler.MultiSpinner.SpinnerListener;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCadList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCShedList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCStackList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelStackPhotoDetails;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Activity that also receives row taps from StackImageListAdapter through onStackSelected, which
 * opens a read-only dialog of that stack's five photos.
 */
public class CHRCommodityDetailsActivity extends AppCompatActivity implements StackImageListAdapter.StackImageListAdapterrListner {
    private Spinner spn_commodity,spn_veriety,spn_processing,spn_grade,spn_stack_no;
    private ImageView img_commodity_photo_insert,img_stack_photo_front,img_stack_photo_left,img_stack_photo_back,img_stack_photo_right,img_stack_photo_top;
    private TextView txt_enquiry_no,txt_btype, txt_purpose_of_sampling, txt_warehouse,txt_client,toolbar_title;
    private Button btn_next,btn_addstack;
    private RadioButton radio_qc_on_site,radio_qc_on_lab;
    private RadioGroup rg_qc;
    private Context context;
    /**
     * Adapters for the variety, processing, grade and stack-for-image spinners. The first three
     * are created once and wrap lists that are later cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh them. dataAdapterStack is replaced by a new
     * adapter each time the stack list is rebuilt.
     */
    ArrayAdapter<String> dataAdapterVariety, dataAdapterProcessing, dataAdapterGrade, dataAdapterStack;
    private ProgressDialog progressDialog;
    private CompositeDisposable disposable = new CompositeDisposable();
    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    /**
     * Shared QC record for the whole flow. onCreate replaces it with the saved record when one is
     * passed in. The chamber, stack and CAD listeners write comma-joined strings into it, and Next
     * fills the remaining fields before passing it to the next screen.
     */
    public static ModelCHRDetails modelCHRDetails = new ModelCHRDetails();
    /**
     * Static list of per-stack photo sets shown in the recycler view. Because it is static, its
     * contents carry over from an earlier visit to this screen unless onCreate finds stored sets
     * to replace them with. isValid requires at least one entry, and the duplicate check scans it
     * by stack name.
     */
    public static List<ModelStackPhotoDetails> modelStackPhotoDetailsList = new ArrayList<ModelStackPhotoDetails>();
    /**
     * Each spinner list below keeps a placeholder string at index 0. The listeners ignore position
     * 0, and the validators compare the selected text with that placeholder, so every rebuild has
     * to insert the placeholder again.
     */
    ArrayList<String> commodityList = new ArrayList<>();
    ArrayList<String> varietyList = new ArrayList<>();
    ArrayList<String> processList = new ArrayList<>();
    ArrayList<String> GradeList = new ArrayList<>();
    /**
     * Names of the stacks currently ticked in the stack multi-spinner, plus the placeholder. It
     * backs spn_stack_no, which chooses the stack a new photo set belongs to.
     */
    ArrayList<String> StackList1 = new ArrayList<>();
    /**
     * Stacks that belong to the ticked chambers. addStackList fills it and setStackList turns it
     * into multi-spinner items.
     */
    ArrayList<ModelCorporateQCStackList> StackList = new ArrayList<>();
    /**
     * Each deleteTempFile field remembers the file path handed to the camera for one photo slot,
     * so that the next capture for that slot can delete the previous raw file first.
     */
    private File deleteTempFileCommodity, deleteTempFileFront, deleteTempFileLeft, deleteTempFileRight, deleteTempFileBack, deleteTempfileTop;
    /**
     * Each tempImage field holds the camera target for one slot until onActivityResult compresses
     * it. After that it points at the compressed copy.
     */
    private File tempImageCommodity, tempImageFront, tempImageLeft, tempImageRight, tempImageBack, tempImageTop;
    private String tempImg = "", top_photo_name, commodity_photo_name = "", front_photo_name = "", left_photo_name = "", back_photo_name = "", rigth_photo_name = "";
    /**
     * Distinct request codes, one per photo slot. onActivityResult uses them to decide which temp
     * file, URI field and thumbnail to update.
     */
    private final int REQUEST_CAPTURE_IMAGE_FOR_COMMODITY = 2637;
    private final int REQUEST_CAPTURE_IMAGE_FOR__FRONT = 2638;
    private final int REQUEST_CAPTURE_IMAGE_FOR_LEFT = 2639;
    private final int REQUEST_CAPTURE_IMAGE_FOR_Back = 2640;
    private final int REQUEST_CAPTURE_IMAGE_FOR_RIGHT = 2641;
    private final int REQUEST_CAPTURE_IMAGE_FOR_TOP = 2642;
    private String commodity_photo = "", front_photo = "", left_photo = "", back_photo = "", top_photo = "", right_photo = "";
    private List<String> ids;
    ModelCorporateDetails corporateDetails = new ModelCorporateDetails();
    /**
     * Stack photo sets loaded from the database for the current QC id in onCreate. They are copied
     * into the static list only when the result is non-empty.
     */
    public List<ModelStackPhotoDetails> modelStackPhotoDetailsList11 = new ArrayList<ModelStackPhotoDetails>();
    public List<ModelStackPhotoDetails> modelStackPhotoDetailsList1 = new ArrayList<ModelStackPhotoDetails>();
    /**
     * Saved record passed as "tasksaved". It stays null for a new task, and most restore steps
     * check for that before reading from it.
     */
    ModelCHRDetails modelCHRDetailssaved = new ModelCHRDetails();
    private MultiSpinnerSearchChamber multiSpinnerSearchChamber;
    private MultiSpinnerSearchStack multiSpinnerSearchStack;
    /**
     * Items for the stack multi-spinner. setStackList rebuilds this list from StackList each time.
     */
    private List<KeyPairBoolData> stacklistArray = new ArrayList<>();
    RecyclerView recylerviewstack;
    private StackImageListAdapter stackImageListAdapter;
    private LinearLayout linear_stack_info;
    ModelStackPhotoDetails modelStackPhotoDetails = new ModelStackPhotoDetails();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    /**
     * SharedPreferences file name. onBackPressed writes the task status into it.
     */
    private static String pref = "SamplerPref";
    /**
     * Saved chamber, stack and CAD values, split on commas. seletedList, seletedStackList1 and
     * seletedCad test names against them case-insensitively to pre-tick multi-spinner items.
     */
    String[] chamberitems,stackitmes,caditems;
    /**
     * QC choice, normalised by the radio listener to either "QC on site" or "QC in lab". Next
     * stores it in the record and uses it to pick the next screen.
     */
    private String radio_qc="";
    private MultiSpinnerSearchCAD searchMultiSpinnerCAD;
    /**
     * Items for the CAD multi-spinner. Each item's id is just its position in the filtered list.
     */
    private List<KeyPairBoolData> cadlistArray = new ArrayList<>();
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    /**
     * Builds the screen in a fixed order: views and placeholder adapters first, then the intent
     * data and saved-record restore, then the listeners, and last the chamber and CAD lists. The
     * chamber and CAD lists depend on the restored record and on the split saved arrays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chr_commodity_details);
        File[] savedCaptureFiles = savedInstanceState != null ? (File[]) savedInstanceState.getSerializable("capture_files") : null;
        if (savedCaptureFiles != null) {
            tempImageCommodity = savedCaptureFiles[0];
            tempImageFront = savedCaptureFiles[1];
            tempImageLeft = savedCaptureFiles[2];
            tempImageRight = savedCaptureFiles[3];
            tempImageBack = savedCaptureFiles[4];
            tempImageTop = savedCaptureFiles[5];
        }
        // Sets the process-wide default handler for uncaught exceptions on every thread, not only
        // on this screen's thread.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // ButterKnife binds the @BindView toolbar, and the component injection fills the @Inject
        // presenter. The toolbar is looked up again just below.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        toolbarlayout = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        context = this;
        sharedPreferences = getSharedPreferences(pref, MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Commodity Details");
        txt_enquiry_no = (TextView) findViewById(R.id.txt_enquiry_no);
        txt_btype = (TextView) findViewById(R.id.txt_btype);
        txt_purpose_of_sampling = (TextView) findViewById(R.id.txt_purpose_of_sampling);
        txt_warehouse = (TextView) findViewById(R.id.txt_warehouse);
        txt_client = (TextView) findViewById(R.id.txt_client);
        img_commodity_photo_insert = (ImageView) findViewById(R.id.img_commodity_photo_insert);
        img_stack_photo_front = (ImageView) findViewById(R.id.img_stack_photo_front);
        img_stack_photo_left = (ImageView) findViewById(R.id.img_stack_photo_left);
        img_stack_photo_back = (ImageView) findViewById(R.id.img_stack_photo_back);
        img_stack_photo_right = (ImageView) findViewById(R.id.img_stack_photo_right);
        img_stack_photo_top = (ImageView) findViewById(R.id.img_stack_photo_top);
        spn_commodity = (Spinner) findViewById(R.id.spn_commodity);
        spn_veriety = (Spinner) findViewById(R.id.spn_veriety);
        spn_processing = (Spinner) findViewById(R.id.spn_processing);
        spn_grade = (Spinner) findViewById(R.id.spn_grade);
        spn_stack_no = (Spinner) findViewById(R.id.spn_stack_no);
        multiSpinnerSearchChamber = findViewById(R.id.searchMultiSpinnerChamber);
        multiSpinnerSearchStack = findViewById(R.id.searchMultiSpinnerStackNo);
        searchMultiSpinnerCAD = findViewById(R.id.searchMultiSpinnerCAD);
        linear_stack_info = findViewById(R.id.linear_stack_info);
        recylerviewstack = findViewById(R.id.recylerviewstack);
        recylerviewstack.setItemAnimator(new DefaultItemAnimator());
        recylerviewstack.setHasFixedSize(true);
        recylerviewstack.setLayoutManager(new LinearLayoutManager(this));
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_addstack=(Button) findViewById(R.id.btn_addstack);
        rg_qc=(RadioGroup)findViewById(R.id.rg_qc);
        radio_qc_on_lab=(RadioButton)findViewById(R.id.radio_qc_on_lab);
        radio_qc_on_site=(RadioButton)findViewById(R.id.radio_qc_on_site);
        // Progress dialog that cannot be dismissed by the user.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        // Seeds each cascading spinner with only its placeholder. The real options are filled in
        // later by the set*Spinner methods, once the level above has a real selection.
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
        // The stack-for-image spinner starts with only its placeholder. stack() rebuilds it
        // whenever the ticked stacks change.
        StackList1.add(0, "Select Stack No for Image");
        dataAdapterStack = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StackList1);
        dataAdapterStack.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_stack_no.setAdapter(dataAdapterStack);
        // Binds the recycler view to the static photo-set list before any restore happens, so
        // anything still in that list from an earlier visit is shown immediately.
        stackImageListAdapter = new StackImageListAdapter(CHRCommodityDetailsActivity.this, CHRCommodityDetailsActivity.modelStackPhotoDetailsList, this,false);
        recylerviewstack.setAdapter(stackImageListAdapter);
        stackImageListAdapter.notifyDataSetChanged();
        // The "task" extra must be present: corporateDetails is dereferenced below without a null
        // check. "tasksaved" is optional.
        if (getIntent() != null) {
            corporateDetails = (ModelCorporateDetails) getIntent().getSerializableExtra("task");
            modelCHRDetailssaved = (ModelCHRDetails) getIntent().getSerializableExtra("tasksaved");
            if(corporateDetails.getEnquiryNo()!=null)
                txt_enquiry_no.setText(corporateDetails.getEnquiryNo());
            if(corporateDetails.getBusinessType()!=null)
                txt_btype.setText(corporateDetails.getBusinessType());
            if(corporateDetails.getWareHouseName()!=null)
                txt_warehouse.setText(corporateDetails.getWareHouseName());
            if(corporateDetails.getClientName()!=null)
                txt_client.setText(corporateDetails.getClientName());
            if(corporateDetails.getSamplerType()!=null)
                txt_purpose_of_sampling.setText(corporateDetails.getSamplerType());
            // setCommoditySpinner runs after modelCHRDetailssaved has been read from the intent,
            // so it can preselect the saved commodity name.
            setCommoditySpinner();
            // The saved record becomes the shared static record itself, not a copy. Later setter
            // calls on modelCHRDetails therefore also change modelCHRDetailssaved.
            if (modelCHRDetailssaved != null) {
                modelCHRDetails = modelCHRDetailssaved;
                if (modelCHRDetailssaved.getCommodityPhoto() != null) {
                    this.commodity_photo = modelCHRDetailssaved.getCommodityPhoto();
                    this.commodity_photo_name = modelCHRDetailssaved.getCommodityPhotoName();
                    Picasso.with(CHRCommodityDetailsActivity.this).load(modelCHRDetailssaved.getCommodityPhoto()).into(img_commodity_photo_insert);
                }
                // Comma-separated saved values become arrays for the pre-tick helpers. For
                // example, a saved chamber value of "A,B" gives {"A","B"}, and chambers named a or
                // b are then shown as ticked.
                if (modelCHRDetailssaved.getChamber() != null)
                    chamberitems = modelCHRDetailssaved.getChamber().split(",");
                if (modelCHRDetailssaved.getStackNo() != null)
                    stackitmes = modelCHRDetailssaved.getStackNo().split(",");
                if (modelCHRDetailssaved.getCadNo() != null)
                    caditems = modelCHRDetailssaved.getCadNo().split(",");
                // Restores the radio choice only for the two exact labels, ignoring case. Any
                // other stored value leaves both buttons unchecked and radio_qc empty.
                if(modelCHRDetailssaved.getRadio_qc()!=null && modelCHRDetailssaved.getRadio_qc().equalsIgnoreCase("QC in lab")) {
                    radio_qc_on_lab.setChecked(true);
                    radio_qc=modelCHRDetailssaved.getRadio_qc();
                }
                if(modelCHRDetailssaved.getRadio_qc()!=null && modelCHRDetailssaved.getRadio_qc().equalsIgnoreCase("QC on site")) {
                    radio_qc_on_site.setChecked(true);
                    radio_qc=modelCHRDetailssaved.getRadio_qc();
                }
            }
            // Loads stored photo sets for the QC id of the current record, which is the saved
            // record when there is one. The result is assumed to be a non-null list.
            modelStackPhotoDetailsList11 = DatabaseUtils.getStackImageDetails(CHRCommodityDetailsActivity.this,modelCHRDetails.getQcid());
            // Only a non-empty result replaces the static list's contents. The adapter is then
            // recreated over the same static list.
            if (modelStackPhotoDetailsList11.size() > 0) {
                CHRCommodityDetailsActivity.modelStackPhotoDetailsList.clear();
                CHRCommodityDetailsActivity.modelStackPhotoDetailsList.addAll(modelStackPhotoDetailsList11);
                stackImageListAdapter = new StackImageListAdapter(CHRCommodityDetailsActivity.this, CHRCommodityDetailsActivity.modelStackPhotoDetailsList, this,false);
                recylerviewstack.setAdapter(stackImageListAdapter);
                stackImageListAdapter.notifyDataSetChanged();
            }
        }
        // Start of the cascade. Picking a real commodity rebuilds the variety options. Choosing
        // the placeholder at position 0 does nothing, so the lower spinners keep whatever they
        // last held.
        spn_commodity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spn_commodity.getSelectedItemPosition() > 0) {
                    setVarietySpinner(spn_commodity.getSelectedItem().toString());
                    // The CAD options follow the chosen commodity.
                    modelCHRDetails.setNewCommodityName(spn_commodity.getSelectedItem().toString());
                    setCADList();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Second level: needs both a real commodity and a real variety before the processing
        // options are filtered.
        spn_veriety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spn_commodity.getSelectedItemPosition() > 0 && spn_veriety.getSelectedItemPosition() > 0) {
                    setProcessSpinner(spn_commodity.getSelectedItem().toString(), spn_veriety.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Third level: the grade options depend on all three higher choices. For example,
        // commodity X, variety Y and processing Z list only the grades of rows that match all
        // three.
        spn_processing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spn_commodity.getSelectedItemPosition() > 0 && spn_veriety.getSelectedItemPosition() > 0 && spn_processing.getSelectedItemPosition() > 0) {
                    setGradeSpinner(spn_commodity.getSelectedItem().toString(), spn_veriety.getSelectedItem().toString(), spn_processing.getSelectedItem().toString());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The commodity photo can be taken at any time. Every other photo and action requires it
        // first.
        img_commodity_photo_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoCameraCommodity();
            }
        });
        // Each stack photo slot runs the same prerequisite checks, in the same order as
        // isValidImage, and shows the first failure as a toast. It then refuses to start if the
        // chosen stack already has a photo set. This keeps each stack to a single photo set.
        img_stack_photo_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
                } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
                } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
                } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(commodity_photo)) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
                } else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
                }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
                }else if (spn_stack_no.getSelectedItemPosition() == 0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No for Images", Toast.LENGTH_SHORT).show();
                }else {
                    // A duplicate stack name is detected by getcommodityStackImageExist against
                    // the static photo-set list, ignoring case.
                    if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
                        Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    takePhotoCamerafront();
                }
            }
        });
        // Left-side photo: same guard sequence as the front slot, then captures into the left temp
        // file.
        img_stack_photo_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
                } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
                } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
                } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(commodity_photo)) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
                } else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
                }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
                }else if (spn_stack_no.getSelectedItemPosition() == 0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No for Images", Toast.LENGTH_SHORT).show();
                }else {
                    if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
                        Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    takePhotoCameraleft();
                }
            }
        });
        // Back-side photo: same guard sequence, then captures into the back temp file.
        img_stack_photo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
                } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
                } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
                } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(commodity_photo)) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
                } else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
                }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
                }else if (spn_stack_no.getSelectedItemPosition() == 0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No for Images", Toast.LENGTH_SHORT).show();
                }else {
                    if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
                        Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    takePhotoCameraback();
                }
            }
        });
        // Right-side photo: same guard sequence, then captures into the right temp file.
        img_stack_photo_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
                } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
                } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
                } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(commodity_photo)) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
                } else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
                }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
                }else if (spn_stack_no.getSelectedItemPosition() == 0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No for Images", Toast.LENGTH_SHORT).show();
                }else {
                    if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
                        Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    takePhotoCameraright();
                }
            }
        });
        // Top photo: same guard sequence, then captures into the top temp file.
        img_stack_photo_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
                } else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
                } else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
                } else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(commodity_photo)) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
                } else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
                }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
                }else if (spn_stack_no.getSelectedItemPosition() == 0) {
                    Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No for Images", Toast.LENGTH_SHORT).show();
                }else {
                    if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
                        Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    takePhotoCameratop();
                }
            }
        });
        // Commits the five captured photos as one set for the chosen stack. The set is added only
        // when isValidImage passes, meaning all five photos are present and the stack is not
        // already used.
        btn_addstack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidImage()) {
                    // Resets the thumbnails to the camera icon so that the next stack starts
                    // visually empty.
                    img_stack_photo_back.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    img_stack_photo_front.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    img_stack_photo_left.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    img_stack_photo_right.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    img_stack_photo_top.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    // A fresh object for each set, so the entries in the static list never share
                    // state.
                    modelStackPhotoDetails = new ModelStackPhotoDetails();
                    modelStackPhotoDetails.setEnquiry_no(corporateDetails.getEnquiryNo());
                    modelStackPhotoDetails.setImage_front(front_photo);
                    modelStackPhotoDetails.setImage_front_Name(front_photo_name);
                    modelStackPhotoDetails.setImage_back(back_photo);
                    modelStackPhotoDetails.setImage_back_Name(back_photo_name);
                    modelStackPhotoDetails.setImage_left(left_photo);
                    modelStackPhotoDetails.setImage_left_Name(left_photo_name);
                    modelStackPhotoDetails.setImage_right(right_photo);
                    modelStackPhotoDetails.setImage_right_Name(rigth_photo_name);
                    modelStackPhotoDetails.setImage_top(top_photo);
                    modelStackPhotoDetails.setImage_top_Name(top_photo_name);
                    modelStackPhotoDetails.setStackName(spn_stack_no.getSelectedItem().toString());
                    // Clearing the URI strings forces five new captures before another set can be
                    // added, because isValidImage checks every one of them.
                    front_photo = "";
                    back_photo = "";
                    left_photo = "";
                    right_photo = "";
                    top_photo = "";
                    spn_stack_no.setSelection(0);
                    // Appends the set to the static list and rebinds the recycler view.
                    addimages(modelStackPhotoDetails);

                }
            }
        });

        // Keeps radio_qc in step with the checked button. The button that was tapped takes
        // precedence over a saved record's stored choice.
        rg_qc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=(RadioButton)findViewById(checkedId);
                radio_qc=radioButton.getText().toString();
                // A saved task's stored QC choice is used only when the button has no text
                if(TextUtils.isEmpty(radio_qc) && modelCHRDetailssaved!=null && modelCHRDetailssaved.getRadio_qc() !=null){
                    radio_qc=modelCHRDetailssaved.getRadio_qc();
                }
                // Normalises the value to one of two labels: anything other than "QC on site",
                // ignoring case, becomes "QC in lab".
                if(radio_qc.equalsIgnoreCase("QC on site")){
                    radio_qc="QC on site";
                }else {
                    radio_qc="QC in lab";
                }
            }
        });
        // Validates the whole screen, completes the static record, and moves on to the next
        // screen. This activity is not finished, so Back returns here.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    // getQCStatus is dereferenced whenever a saved record exists, so a saved
                    // record is expected to carry a status. When it reads "Saved", the saved
                    // record is used again as the shared record.
                    if (modelCHRDetailssaved != null && modelCHRDetailssaved.getQCStatus().equalsIgnoreCase("Saved")) {
                        modelCHRDetails = modelCHRDetailssaved;
                    }
                    // Copies the header values from the task and the on-screen text views into the
                    // shared record.
                    CHRCommodityDetailsActivity.modelCHRDetails.setSamplerId(corporateDetails.getSamplerId());
                    CHRCommodityDetailsActivity.modelCHRDetails.setBusunessType(txt_btype.getText().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setPurpose_Sampling(txt_purpose_of_sampling.getText().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setWarehouse(txt_warehouse.getText().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setWarehouseCode(corporateDetails.getWareHouseCode());
                    CHRCommodityDetailsActivity.modelCHRDetails.setClientCode(corporateDetails.getClientCode());
                    CHRCommodityDetailsActivity.modelCHRDetails.setEnquiryNo(corporateDetails.getEnquiryNo());
                    CHRCommodityDetailsActivity.modelCHRDetails.setClient(txt_client.getText().toString());
                    CHRCommodityDetailsActivity.modelCHRDetails.setCommodityPhoto(commodity_photo);
                    CHRCommodityDetailsActivity.modelCHRDetails.setCommodityPhotoName(commodity_photo_name);
                    CHRCommodityDetailsActivity.modelCHRDetails.setRadio_qc(radio_qc);
                    // Fills in the commodity, variety, processing and grade ids and names from the
                    // source row that matches all four spinner texts.
                    setCommodityDetails(spn_commodity.getSelectedItem().toString(),spn_veriety.getSelectedItem().toString(),spn_processing.getSelectedItem().toString(),spn_grade.getSelectedItem().toString());
                    // Routing rule: the purpose "CHR" together with "QC on site" opens
                    // CHROnlineQCActivity. Any other pair, for example "CHR" with "QC in lab",
                    // opens CHRSampleActivity. Both receive the record under the same extra key.
                    if(CHRCommodityDetailsActivity.modelCHRDetails.getPurpose_Sampling().equalsIgnoreCase("CHR") && CHRCommodityDetailsActivity.modelCHRDetails.getRadio_qc().equalsIgnoreCase("QC on site")) {
                        Intent intent = new Intent(CHRCommodityDetailsActivity.this, CHROnlineQCActivity.class);
                        intent.putExtra("qc_testing_analysis_details", modelCHRDetails);
                        startActivity(intent);
                    }else {
                        // Fallback branch for every other purpose and QC combination.
                        Intent intent = new Intent(CHRCommodityDetailsActivity.this, CHRSampleActivity.class);
                        intent.putExtra("qc_testing_analysis_details", modelCHRDetails);
                        startActivity(intent);
                    }
                }
            }
        });
        // Runs last, so that the restored record and the split saved arrays are available for
        // pre-ticking chambers, stacks and CAD numbers.
        setChamberList();
        // The CAD options are built here, filtered by the commodity name the record holds at this
        // moment, and again whenever a commodity is picked.
        setCADList();
    }

    /**
     * Starts the camera for the commodity photo and writes the result to a new timestamped file.
     * onActivityResult picks it up under REQUEST_CAPTURE_IMAGE_FOR_COMMODITY.
     */
    private void takePhotoCameraCommodity() {
        try {
            // deleteTempFileCommodity still names the previous raw camera target, not the
            // compressed copy made in onActivityResult. So only the uncompressed original of the
            // last shot is removed here. Failures are only printed.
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
        // A new timestamped path on every call, so a retake never overwrites the file the earlier
        // thumbnail was loaded from.
        tempImageCommodity = new File(generateCommodityImage());
        if (tempImageCommodity != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageCommodity);
            } else {
                outputFileUri = Uri.fromFile(tempImageCommodity);
            }
            // Remembers this target so that the next commodity capture can delete it first.
            deleteTempFileCommodity = tempImageCommodity;
            tempImg = deleteTempFileCommodity.getName();
            // MediaStore.EXTRA_OUTPUT tells the camera app to write the full-size image to the
            // given URI instead of returning a thumbnail in the result intent.
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            // The request code is the only thing that tells onActivityResult which slot this
            // capture belongs to.
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR_COMMODITY);
        } else {
            Toast.makeText(this, "SD card not found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Front-photo capture. It follows the same steps as the commodity capture, using the front
     * temp fields and file prefix.
     */
    private void takePhotoCamerafront() {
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

        // generateFront gives a new path with the FR prefix, so captures for different slots never
        // share a file.
        tempImageFront = new File(generateFront());

        if (tempImageFront != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageFront);
            } else {
                outputFileUri = Uri.fromFile(tempImageFront);
            }
            // Kept so that the next front capture removes this raw file before taking a new one.
            deleteTempFileFront = tempImageFront;
            tempImg = deleteTempFileFront.getName();
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR__FRONT);
        } else {
            Toast.makeText(CHRCommodityDetailsActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Left-photo capture. Same steps, using the left temp fields and the LE prefix.
     */
    private void takePhotoCameraleft() {
        try {
            if (deleteTempFileLeft != null && deleteTempFileLeft.exists()) {
                if (deleteTempFileLeft.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileLeft);
                } else {
                    System.out.println("file not Deleted :");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tempImageLeft = new File(generateLeft());

        if (tempImageLeft != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageLeft);
            } else {
                outputFileUri = Uri.fromFile(tempImageLeft);
            }
            deleteTempFileLeft = tempImageLeft;
            tempImg = deleteTempFileLeft.getName();
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR_LEFT);
        } else {
            Toast.makeText(CHRCommodityDetailsActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Back-photo capture. Same steps, using the back temp fields and the BA prefix.
     */
    private void takePhotoCameraback() {
        try {
            if (deleteTempFileBack != null && deleteTempFileBack.exists()) {
                if (deleteTempFileBack.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileBack);
                } else {
                    System.out.println("file not Deleted :");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tempImageBack = new File(generateBack());

        if (tempImageBack != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageBack);
            } else {
                outputFileUri = Uri.fromFile(tempImageBack);
            }
            deleteTempFileBack = tempImageBack;
            tempImg = deleteTempFileBack.getName();
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR_Back);
        } else {
            Toast.makeText(CHRCommodityDetailsActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Right-photo capture. Same steps, using the right temp fields and the RI prefix.
     */
    private void takePhotoCameraright() {
        try {
            if (deleteTempFileRight != null && deleteTempFileRight.exists()) {
                if (deleteTempFileRight.delete()) {
                    System.out.println("file Deleted :" + deleteTempFileRight);
                } else {
                    System.out.println("file not Deleted :");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tempImageRight = new File(generateRight());
        if (tempImageRight != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageRight);
            } else {
                outputFileUri = Uri.fromFile(tempImageRight);
            }
            deleteTempFileRight = tempImageRight;
            tempImg = deleteTempFileRight.getName();
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR_RIGHT);
        } else {
            Toast.makeText(CHRCommodityDetailsActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Top-photo capture. Same steps, using the top temp fields and the TO prefix.
     */
    private void takePhotoCameratop() {
        try {
            if (deleteTempfileTop != null && deleteTempfileTop.exists()) {
                if (deleteTempfileTop.delete()) {
                    System.out.println("file Deleted :" + deleteTempfileTop);
                } else {
                    System.out.println("file not Deleted :");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tempImageTop = new File(generateTop());

        if (tempImageTop != null) {
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.Velvilix.nbhcsampler.provider", tempImageTop);
            } else {
                outputFileUri = Uri.fromFile(tempImageTop);
            }
            deleteTempfileTop = tempImageTop;
            tempImg = deleteTempfileTop.getName();
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intentPicture, REQUEST_CAPTURE_IMAGE_FOR_TOP);
        } else {
            Toast.makeText(CHRCommodityDetailsActivity.this, "SD card not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the commodity options from every row of MyCorporateTaskActivity's static commodity
     * list. The list is not cleared first, so this relies on being called once, from onCreate.
     */
    private void setCommoditySpinner() {
        for (ModelCorporateQCCommodity details : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            commodityList.add(details.getNewCommodityName());
        }
        // Removes duplicate names through a HashSet, so the option order is whatever the set
        // yields. For example, rows Wheat, Wheat, Maize give two options in unspecified order,
        // after which the placeholder is put in front.
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(commodityList);
        commodityList.clear();
        commodityList.addAll(hashSet);
        commodityList.add(0, "Select Commodity");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CHRCommodityDetailsActivity.this, android.R.layout.simple_spinner_item, commodityList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_commodity.setAdapter(dataAdapter);
        // Preselects the saved commodity. Its selection event then drives the variety, processing
        // and grade restores through the listeners, each of which preselects its own saved value.
        if(modelCHRDetailssaved!=null  && modelCHRDetailssaved.getNewCommodityName()!=null ){
            int spinnerPosition = dataAdapter.getPosition(modelCHRDetailssaved.getNewCommodityName());
            spn_commodity.setSelection(spinnerPosition);
        }
    }

    /**
     * Rebuilds the variety options for one commodity name, matched ignoring case. The list is
     * cleared in place because dataAdapterVariety wraps this same list object.
     */
    private void setVarietySpinner(String comcode) {
        varietyList.clear();
        for (ModelCorporateQCCommodity details : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (comcode.equalsIgnoreCase(details.getNewCommodityName()))
                varietyList.add(details.getVarietyName());
        }
        // Same de-duplication as for commodities: the order is unspecified, and the placeholder is
        // inserted afterwards at index 0.
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(varietyList);
        varietyList.clear();
        varietyList.addAll(hashSet);
        varietyList.add(0, "Select Variety");
        // Each list goes back to its placeholder when it is rebuilt, so an option that lands at the
        // old position is picked again and its listener refills the next list.
        dataAdapterVariety.notifyDataSetChanged();
        spn_veriety.setSelection(0);
        // The saved variety is preselected on every rebuild, even after the user has picked a
        // different commodity. getPosition gives -1 when the name is not among the options.
        if(modelCHRDetailssaved!=null  && modelCHRDetailssaved.getVarietyName() !=null ){
            int spinnerPosition2 = dataAdapterVariety.getPosition(modelCHRDetailssaved.getVarietyName());
            spn_veriety.setSelection(spinnerPosition2);
        }
    }

    /**
     * Rebuilds the processing options from rows whose commodity and variety names both match,
     * ignoring case.
     */
    private void setProcessSpinner(String comcode, String varietyCode) {
        processList.clear();
        for (ModelCorporateQCCommodity details : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (comcode.equalsIgnoreCase(details.getNewCommodityName()) && (varietyCode.equalsIgnoreCase(details.getVarietyName())))
                processList.add(details.getProcessingName());
        }
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(processList);
        processList.clear();
        processList.addAll(hashSet);
        processList.add(0, "Select Processing");
        // The adapter already wraps processList, so notifying it shows the rebuilt options.
        dataAdapterProcessing.notifyDataSetChanged();
        spn_processing.setSelection(0);
        if(modelCHRDetailssaved!=null  && modelCHRDetailssaved.getProcessingName() !=null ){
            int spinnerPosition3 = dataAdapterProcessing.getPosition(modelCHRDetailssaved.getProcessingName());
            spn_processing.setSelection(spinnerPosition3);
        }
    }

    /**
     * Rebuilds the grade options from rows that match commodity, variety and processing, then
     * preselects the saved grade when a saved record exists.
     */
    private void setGradeSpinner(String comcode, String varietyCode, String processCode) {
        GradeList.clear();
        for (ModelCorporateQCCommodity details : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (comcode.equalsIgnoreCase(details.getNewCommodityName()) && (varietyCode.equalsIgnoreCase(details.getVarietyName())) && (processCode.equalsIgnoreCase(details.getProcessingName())))
                GradeList.add(details.getGradeName());
        }
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(GradeList);
        GradeList.clear();
        GradeList.addAll(hashSet);
        GradeList.add(0, "Select Grade");
        dataAdapterGrade.notifyDataSetChanged();
        spn_grade.setSelection(0);
        if(modelCHRDetailssaved!=null  && modelCHRDetailssaved.getGradName() !=null ){
            int spinnerPosition4 = dataAdapterGrade.getPosition(modelCHRDetailssaved.getGradName());
            spn_grade.setSelection(spinnerPosition4);
        }
    }

    /**
     * Looks up the source row for the four chosen names and copies its ids and names into the
     * static record. If several rows match, each overwrites the previous, so the last matching row
     * wins. If none match, the record keeps its earlier values.
     */
    private void setCommodityDetails(String comcode, String varietyCode, String processCode,String gradeCode) {
        for (ModelCorporateQCCommodity details : MyCorporateTaskActivity.modelCorporateQCCommodityArrayList) {
            if (comcode.equalsIgnoreCase(details.getNewCommodityName()) && (varietyCode.equalsIgnoreCase(details.getVarietyName())) && (processCode.equalsIgnoreCase(details.getProcessingName())) && (gradeCode.equalsIgnoreCase(details.getGradeName()))) {
                modelCHRDetails.setNewCommodityId(details.getNewCommodityId());
                modelCHRDetails.setNewCommodityName(details.getNewCommodityName());
                modelCHRDetails.setVarietyName(details.getVarietyName());
                modelCHRDetails.setVarietyId(details.getVarietyId());
                modelCHRDetails.setProcessingName(details.getProcessingName());
                modelCHRDetails.setProcessingId(details.getProcessingId());
                modelCHRDetails.setGradName(details.getGradeName());
                modelCHRDetails.setGradeId(details.getGradeId());
                modelCHRDetails.setCommodityCode(details.getCommodityCode());
                modelCHRDetails.setCommodityName(details.getCommodityName());
            }
        }
    }
    /**
     * Back does not call the default handling. It records the task state in preferences and then
     * navigates explicitly, depending on whether CHR QC details are already stored for this
     * enquiry.
     */
    @Override
    public void onBackPressed() {
        // Marks the task as still in progress under keys that other screens read. commit writes
        // synchronously, and apply then queues the same values again.
        myEdit.putString("taskdone", "IN");
        myEdit.putString("message", "Not done Mytask");
        myEdit.putString("samplingID", corporateDetails.getSamplerId());
        myEdit.commit();
        myEdit.apply();
        List<ModelCHRDetails> modelCHRDetailsList = new ArrayList<ModelCHRDetails>();
        // A non-empty result means QC details were stored for this enquiry earlier, so Back goes
        // to the CHR QC screen instead of the task list.
        modelCHRDetailsList = DatabaseUtils.getCHRQCDetails(CHRCommodityDetailsActivity.this, corporateDetails.getEnquiryNo());
        if (modelCHRDetailsList.size() > 0) {
            // Minimal record for NewCHRQCActivity: enquiry, commodity, client, warehouse and
            // purpose, all taken from the task. This activity stays on the back stack in this
            // branch.
            ModelCHRDetails savedtask=new ModelCHRDetails();
            savedtask.setEnquiryNo(corporateDetails.getEnquiryNo());
            savedtask.setNewCommodityName(corporateDetails.getCommodityName());
            savedtask.setClient(corporateDetails.getClientName());
            savedtask.setWarehouse(corporateDetails.getWareHouseName());
            savedtask.setPurpose_Sampling(corporateDetails.getSamplerType());
            Intent intent = new Intent(CHRCommodityDetailsActivity.this, NewCHRQCActivity.class);
            intent.putExtra("task",savedtask);
            startActivity(intent);
        } else {
            // No stored details: returns to the task list of the same business type and finishes
            // this screen.
            Intent intent = new Intent(CHRCommodityDetailsActivity.this, MyCorporateTaskActivity.class);
            intent.putExtra("BusinessType", corporateDetails.getBusinessType());
            startActivity(intent);
            finish();
        }
    }

    /**
     * The toolbar's up arrow, android.R.id.home, runs the same logic as the Back key. Other items
     * fall through to the default handling.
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
     * Fills the chamber multi-spinner from the static shed list. It pre-ticks chambers when the
     * record already has a chamber value, and otherwise starts with every chamber unticked. Shed
     * ids must be numeric strings, or Long.parseLong throws.
     */
    public void setChamberList(){
        List<KeyPairBoolData> myborData = new ArrayList<>();
        // A non-null chamber value, saved or set by an earlier listener call, turns on
        // pre-ticking. StackList is cleared so that only the stacks of the ticked chambers are
        // collected.
        if (modelCHRDetails.getChamber() != null ) {
            StackList.clear();
            for (ModelCorporateQCShedList details : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                boolData.setId(Long.parseLong(details.getShedId()));
                boolData.setName(details.getShedName().toString());
                // seletedList matches the shed name against the split saved chamber names,
                // ignoring case.
                boolData.setSelected(seletedList(details.getShedName()));
                // Each pre-ticked chamber pulls in its stacks. The long id is cast to int before
                // being compared with the integer-parsed stack field.
                if(boolData.isSelected())
                    addStackList((int)Long.parseLong(details.getShedId()));
                myborData.add(boolData);
            }
            // Rebuilds the stack multi-spinner once more, after all pre-ticked chambers have added
            // their stacks.
            setStackList();
        } else {
            // No saved chamber: every shed is listed unticked, and the stack list stays empty
            // until the user ticks a chamber.
            for (ModelCorporateQCShedList details : MyCorporateTaskActivity.modelCorporateQCShedListArrayList) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                boolData.setId(Long.parseLong(details.getShedId()));
                boolData.setName(details.getShedName().toString());
                boolData.setSelected(false);
                myborData.add(boolData);
            }

        }
        // On every change to the ticked chambers, StackList is recomputed from scratch, the stack
        // multi-spinner is refreshed, and the ticked names are saved into the record.
        multiSpinnerSearchChamber.setItems(myborData, -1, new SpinnerListener() {

            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                Set<String> values1 = new HashSet<>();
                // Cleared so that unticking a chamber drops its stacks. The loop then adds back
                // only the stacks of chambers that are still ticked.
                StackList.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        values1.add(items.get(i).getName());
                        addStackList((int)items.get(i).getId());
                    }
                }
                setStackList();
                // Keeps the record's stack numbers and the stack-for-image list in step with the
                // stacks that remain ticked after the chamber change.
                Set<String> stackNames = new HashSet<>();
                StackList1.clear();
                for (KeyPairBoolData stackData : stacklistArray) {
                    if (stackData.isSelected()) {
                        stackNames.add(String.valueOf(stackData.getName()));
                        StackList1.add(String.valueOf(stackData.getName()));
                    }
                }
                modelCHRDetails.setStackNo(String.join(",", stackNames));
                stack(StackList1);
                // The names pass through a HashSet, so the joined order is unspecified and
                // duplicate names collapse. For example, ticking A and B stores "A,B" or "B,A".
                String ListString = String.join(",", values1);
                modelCHRDetails.setChamber(ListString);
            }
        });
    }

    /**
     * Turns StackList into items for the stack multi-spinner, pre-ticking saved stack names when
     * both the record and the split array have them. Stack ids come from parsing getStackNo, which
     * must be numeric.
     */
    public void setStackList(){
        stacklistArray = new ArrayList<>();
        ids = new ArrayList<>();
        // Both checks are needed: the record's value turns on pre-ticking, and stackitmes must be
        // non-null because seletedStackList1 iterates it without a null check.
        if (modelCHRDetails.getStackNo() != null && stackitmes!=null) {
            for (ModelCorporateQCStackList details : StackList) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                boolData.setId(Long.parseLong(details.getStackNo()));
                boolData.setName(details.getsCompartmentName().toString());
                boolData.setSelected(seletedStackList1(details.getsCompartmentName()));
                stacklistArray.add(boolData);
            }
        }else {
            for (ModelCorporateQCStackList details : StackList) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                boolData.setId(Long.parseLong(details.getStackNo()));
                boolData.setName(details.getsCompartmentName().toString());
                boolData.setSelected(false);
                stacklistArray.add(boolData);
            }
        }
        // Shows the stack section as soon as any stack list has been built, even one with no
        // items.
        linear_stack_info.setVisibility(View.VISIBLE);
        // On each change, StackList1 is rebuilt from the ticked stack names, the joined names go
        // into the record, and the stack-for-image spinner is rebound.
        multiSpinnerSearchStack.setItems(stacklistArray, -1, new SpinnerListener() {

            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                ids = new ArrayList<>();
                Set<String> values2 = new HashSet<>();
                // StackList1 is emptied here and gets its placeholder back in stack(). Until this
                // listener fires for the first time, StackList1 holds only the placeholder, so
                // isValid skips its per-stack count check.
                StackList1.clear();
                modelStackPhotoDetailsList1 = new ArrayList<ModelStackPhotoDetails>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        values2.add(String.valueOf(items.get(i).getName()));
                        // StackList1 keeps the order of the spinner items, while the string stored
                        // in the record goes through a HashSet.
                        StackList1.add(String.valueOf(items.get(i).getName()));
                        ModelStackPhotoDetails modelStackPhotoDetails = new ModelStackPhotoDetails();
                        modelStackPhotoDetails.setStackId(String.valueOf(items.get(i).getId()));
                        modelStackPhotoDetails.setStackName(String.valueOf(items.get(i).getName()));
                    }
                }
                // Example: ticking S1 and S2 stores "S1,S2" in some order. stack() then offers the
                // placeholder followed by S1 and S2.
                String ListString = String.join(",", values2);
                modelCHRDetails.setStackNo(ListString);
                stack(StackList1);
            }
        });
    }
    /**
     * True when the name equals any saved chamber name, ignoring case. It is false when there is
     * no saved chamber list. The loop does not stop early, but the result is the same.
     */
    private boolean seletedList(String name){
        boolean selected = false;
        if(chamberitems != null) {
            for (String item : chamberitems) {
                if (item.equalsIgnoreCase(name))
                    selected = true;
            }
        }
        return selected;
    }
    /**
     * Adds to StackList a copy, holding only the name and number, of every stack whose getStackNo
     * parses to the given shed id. It then rebuilds the stack multi-spinner after each chamber.
     */
    private void addStackList(int shedId){
        for(ModelCorporateQCStackList details : MyCorporateTaskActivity.modelCorporateQCStackListArrayList){
            // Integer.parseInt throws on a non-numeric stack field, so every row of the static
            // stack list needs a numeric value here.
            if(shedId == Integer.parseInt(details.getStackNo())){
                ModelCorporateQCStackList qcStackList = new ModelCorporateQCStackList();
                qcStackList.setsCompartmentName(details.getsCompartmentName());
                qcStackList.setStackNo(details.getStackNo());
                StackList.add(qcStackList);
            }

        }
        setStackList();
    }
    /**
     * True when the name matches any saved stack name, ignoring case. The caller must make sure
     * stackitmes is non-null.
     */
    private boolean seletedStackList1(String name){
        boolean selected = false;
        for (String item: stackitmes){
            if (item.equalsIgnoreCase(name))
                selected = true;
        }
        return selected;
    }
    /**
     * Builds a target path as prefix, underscore, current milliseconds and .jpg, for example
     * COM_1234.jpg. On API 28 and above the root is the app's external files directory instead of
     * the shared external storage root.
     */
    public String generateCommodityImage() {
        String imageName = "COM" + "_" + System.currentTimeMillis() + ".jpg";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // getExternalFilesDir(null) is app-specific storage, so writing there needs no storage
        // permission.
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();

        return filename;
    }
    /**
     * Same naming scheme with the FR prefix, for the front photo.
     */
    public String generateFront() {
        String imageName = "FR" + "_" + System.currentTimeMillis() + ".jpg";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();

        return filename;
    }
    /**
     * Same naming scheme with the BA prefix, for the back photo.
     */
    public String generateBack() {
        String imageName = "BA" + "_" + System.currentTimeMillis() + ".jpg";

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();

        return filename;
    }
    /**
     * Same naming scheme with the LE prefix, for the left photo.
     */
    public String generateLeft() {
        String imageName = "LE" + "_" + System.currentTimeMillis() + ".jpg";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();

        return filename;
    }
    /**
     * Same naming scheme with the RI prefix, for the right photo.
     */
    public String generateRight() {
        String imageName = "RI" + "_" + System.currentTimeMillis() + ".jpg";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();
        return filename;
    }
    /**
     * Same naming scheme with the TO prefix, for the top photo.
     */
    public String generateTop() {
        String imageName = "TO" + "_" + System.currentTimeMillis() + ".jpg";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 28) {
            Log.e("ANdroid ", "version greater than 10");
            rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        String filename = (rootPath + File.separator + imageName).toString();

        return filename;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's target files, for a picture that arrives after the activity was recreated.
        outState.putSerializable("capture_files", new File[]{tempImageCommodity, tempImageFront, tempImageLeft, tempImageRight, tempImageBack, tempImageTop});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // If the activity was recreated while the camera was open, the capture files come back
        // from the saved state. Any exception is caught, so only the error toast appears and the
        // photo fields keep their old values.
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_COMMODITY) {
            try {
                // compressImage returns either the compressed copy's path or, if compression
                // failed, the original path. Either way the slot ends up referring to an existing
                // path string.
                String imagePath = compressImage(tempImageCommodity.getAbsolutePath());
                tempImageCommodity = new File(imagePath);
                commodity_photo = Uri.fromFile(tempImageCommodity).toString();
                commodity_photo_name = tempImageCommodity.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageCommodity).into(img_commodity_photo_insert);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        // Front slot: fills front_photo and front_photo_name, which isValidImage and the Add-stack
        // handler read.
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR__FRONT) {
            try {
                String imagePath = compressImage(tempImageFront.getAbsolutePath());
                tempImageFront = new File(imagePath);
                front_photo = Uri.fromFile(tempImageFront).toString();
                front_photo_name = tempImageFront.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageFront).into(img_stack_photo_front);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_LEFT) {
            try {
                String imagePath = compressImage(tempImageLeft.getAbsolutePath());
                tempImageLeft = new File(imagePath);
                left_photo = Uri.fromFile(tempImageLeft).toString();
                left_photo_name = tempImageLeft.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageLeft).into(img_stack_photo_left);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_Back) {
            try {
                String imagePath = compressImage(tempImageBack.getAbsolutePath());
                tempImageBack = new File(imagePath);
                back_photo = Uri.fromFile(tempImageBack).toString();
                back_photo_name = tempImageBack.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageBack).into(img_stack_photo_back);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_RIGHT) {
            try {
                String imagePath = compressImage(tempImageRight.getAbsolutePath());
                tempImageRight = new File(imagePath);
                right_photo = Uri.fromFile(tempImageRight).toString();
                rigth_photo_name = tempImageRight.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageRight).into(img_stack_photo_right);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE_FOR_TOP) {
            try {
                String imagePath = compressImage(tempImageTop.getAbsolutePath());
                tempImageTop = new File(imagePath);
                top_photo = Uri.fromFile(tempImageTop).toString();
                top_photo_name = tempImageTop.getName();
                Picasso.with(CHRCommodityDetailsActivity.this).load(tempImageTop).into(img_stack_photo_top);
            } catch (Exception e) {
                Toast.makeText(CHRCommodityDetailsActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Writes a JPEG copy bounded to 640 pixels wide and 480 high at quality 75, using the
     * Compressor library, and returns the copy's absolute path. The input file is left in place,
     * and the capture methods delete it before the slot's next capture.
     */
    public String compressImage(String imageUri) {
        // Falls back to the original path when compression fails
        String filePath = imageUri;
        try {
            // Compressor is configured per call. Only IOException is caught here, and any other
            // exception reaches the caller's catch in onActivityResult.
            filePath = new Compressor(this)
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
     * Callback from StackImageListAdapter when a photo-set row is chosen. It opens the read-only
     * photo dialog for that set.
     */
    @Override
    public void onStackSelected(ModelStackPhotoDetails modelStackPhotoDetails) {

        showCustomDialog(CHRCommodityDetailsActivity.this,modelStackPhotoDetails);
    }

    /**
     * Gate for "Add stack". It checks, in order: the four spinners, the commodity photo, the
     * chamber and stack selections, all five stack photos, a chosen stack, and that the stack has
     * no photo set yet. The first failure shows its own toast and returns false.
     */
    private boolean isValidImage() {
        // Spinner checks compare the selected text with the placeholder, so a real option whose
        // text equals the placeholder, ignoring case, would also be rejected.
        if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(commodity_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
            return false;
        }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(front_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Front Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(left_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Left Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(back_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Back Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(right_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Right Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(top_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Top Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_stack_no.getSelectedItemPosition() == 0) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No.", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_stack_no.getSelectedItemPosition() > 0 && getcommodityStackImageExist(spn_stack_no.getSelectedItem().toString())) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Images alreday Exist for this stack no, Please Select diffrent Stack No.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Gate for "Next". It repeats the spinner, commodity-photo, chamber and stack checks, then
     * requires at least one photo set, a checked QC radio button, and one photo set per ticked
     * stack.
     */
    private boolean isValid() {
        if (spn_commodity.getSelectedItem().toString().equalsIgnoreCase("Select Commodity")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Commodity", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_veriety.getSelectedItem().toString().equalsIgnoreCase("Select Variety")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Variety", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_processing.getSelectedItem().toString().equalsIgnoreCase("Select Processing")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Processing", Toast.LENGTH_SHORT).show();
            return false;
        }else if (spn_grade.getSelectedItem().toString().equalsIgnoreCase("Select Grade")) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Grade", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(commodity_photo)) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Capture Commodity Photo", Toast.LENGTH_SHORT).show();
            return false;
        }else if (multiSpinnerSearchChamber.getSelectedItems().size()==0) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Chamber", Toast.LENGTH_SHORT).show();
            return false;
        }else if (multiSpinnerSearchStack.getSelectedItems().size()==0) {
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No", Toast.LENGTH_SHORT).show();
            return false;
        }else if (modelStackPhotoDetailsList.size() == 0) {
            // The static list must hold at least one photo set, whether loaded from the database
            // or added on this screen.
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please Select Stack No and add Stack Images.", Toast.LENGTH_SHORT).show();
            return false;
        }else if (rg_qc.getCheckedRadioButtonId() == -1) {
            // getCheckedRadioButtonId returns -1 when neither QC option is checked.
            Toast.makeText(CHRCommodityDetailsActivity.this, "Please select QC on site / QC in lab", Toast.LENGTH_SHORT).show();
            return false;
        }else if(StackList1.size() > 1) {
            // StackList1 holds a placeholder entry at position 0
            if (StackList1.size() - 1 != modelStackPhotoDetailsList.size()) {
                // Example: StackList1 holding the placeholder plus S1 and S2 (size 3) needs
                // exactly 2 photo sets. It fails with 1 set, and also with 3 sets.
                Toast.makeText(CHRCommodityDetailsActivity.this, "Please Add images for all Godowns and Stacks", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached only when every check has passed.
        return true;
    }

    /**
     * True when any photo set in the static list already has this stack name, ignoring case. Sets
     * with an empty or null name never match.
     */
    private boolean getcommodityStackImageExist(String StackName) {
        boolean status = false;
        // It returns at the first match, so the cost is linear in the number of stored photo sets.
        if (modelStackPhotoDetailsList.size() > 0) {
            for (ModelStackPhotoDetails details : modelStackPhotoDetailsList) {
                if (!TextUtils.isEmpty(details.getStackName())) {
                    if (StackName.equalsIgnoreCase(details.getStackName())) {
                        return true;
                    }
                }
            }
        }
        return status;
    }

    /**
     * Puts the placeholder back at the front of StackList1 and binds a new adapter to
     * spn_stack_no, which also resets its selection to the placeholder. It must run exactly once
     * per rebuild of StackList1, or placeholders would pile up.
     */
    private void stack(ArrayList<String> stackList) {
        // StackList1 was just cleared and refilled by the stack listener, so this gives the layout
        // that position-0 checks expect.
        StackList1.add(0, "Select Stack No for Image");
        dataAdapterStack = new ArrayAdapter<String>(CHRCommodityDetailsActivity.this, android.R.layout.simple_spinner_item, StackList1);
        dataAdapterStack.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_stack_no.setAdapter(dataAdapterStack);

    }
    /**
     * Appends a photo set to the static list, then replaces the recycler adapter so that the new
     * row appears.
     */
    private void addimages(ModelStackPhotoDetails modelStackPhotoDetails) {
        // The list is static, so the new set is also visible to the next screens and to later
        // visits of this screen.
        modelStackPhotoDetailsList.add(modelStackPhotoDetails);
        stackImageListAdapter = new StackImageListAdapter(CHRCommodityDetailsActivity.this, CHRCommodityDetailsActivity.modelStackPhotoDetailsList, this,false);
        recylerviewstack.setAdapter(stackImageListAdapter);
        stackImageListAdapter.notifyDataSetChanged();
    }

    /**
     * Static helper that shows a dialog with one stack's name and its five photos, loaded by
     * Picasso from the stored URI strings. It works with any Context, so the adapter side can call
     * it as well.
     */
    public  static  void showCustomDialog(Context context, ModelStackPhotoDetails modelStackPhotoDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_chr_images, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        TextView txt_stackno  =   dialogView.findViewById(R.id.txt_stackno);
        ImageView img_stack_photo_front =   dialogView.findViewById(R.id.img_stack_photo_front);
        ImageView img_stack_photo_left =   dialogView.findViewById(R.id.img_stack_photo_left);
        ImageView img_stack_photo_back =   dialogView.findViewById(R.id.img_stack_photo_back);
        ImageView img_stack_photo_right =   dialogView.findViewById(R.id.img_stack_photo_right);
        ImageView img_stack_photo_top =   dialogView.findViewById(R.id.img_stack_photo_top);
        Button buttonclose  =   dialogView.findViewById(R.id.buttonclose);
        // Each field is checked separately, so a set with missing photos still opens, with those
        // image views left empty.
        if(modelStackPhotoDetails!=null){
            if(modelStackPhotoDetails.getStackName()!=null)
                txt_stackno.setText("Stack Number : "+modelStackPhotoDetails.getStackName());
            if(modelStackPhotoDetails.getImage_front()!=null)
                Picasso.with(context).load(modelStackPhotoDetails.getImage_front()).into(img_stack_photo_front);
            if(modelStackPhotoDetails.getImage_left()!=null)
                Picasso.with(context).load(modelStackPhotoDetails.getImage_left()).into(img_stack_photo_left);
            if(modelStackPhotoDetails.getImage_back()!=null)
                Picasso.with(context).load(modelStackPhotoDetails.getImage_back()).into(img_stack_photo_back);
            if(modelStackPhotoDetails.getImage_right()!=null)
                Picasso.with(context).load(modelStackPhotoDetails.getImage_right()).into(img_stack_photo_right);
            if(modelStackPhotoDetails.getImage_top()!=null)
                Picasso.with(context).load(modelStackPhotoDetails.getImage_top()).into(img_stack_photo_top);
        }
        // The dialog is shown first, and the close button is wired afterwards. The close handler
        // dismisses the dialog only when it is still showing.
        alertDialog.show();
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(alertDialog.isShowing())
                    alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds the CAD multi-spinner from the static CAD list, keeping only entries whose commodity
     * name matches the record's commodity name, ignoring case. Saved CAD numbers are pre-ticked.
     */
    public void setCADList(){
        ArrayList<ModelCadList> Cadlist = new ArrayList<>();
        // A null or empty source list simply gives an empty CAD spinner.
        if(MyCorporateTaskActivity.modelCADListArrayList!=null && MyCorporateTaskActivity.modelCADListArrayList.size()>0) {
            for (ModelCadList details : MyCorporateTaskActivity.modelCADListArrayList) {
                // When the record has no commodity name yet, equalsIgnoreCase(null) is false for
                // every entry and no CAD numbers are offered.
                if (details.getCommodityName().equalsIgnoreCase(modelCHRDetails.getNewCommodityName())) {
                    ModelCadList cadList = new ModelCadList();
                    cadList.setCADNo(details.getCADNo());
                    Cadlist.add(cadList);
                }
            }
        }
        cadlistArray = new ArrayList<>();
        int i=0;
        // A non-null CAD value in the record turns on pre-ticking through seletedCad. Otherwise
        // every item starts unticked.
        if (modelCHRDetails.getCadNo() != null){
            for (ModelCadList details : Cadlist) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                // Ids are positions in the filtered list (0, 1, 2 and so on), not CAD numbers.
                // Only the names are read back when saving.
                boolData.setId(i);
                boolData.setName(details.getCADNo().toString());
                boolData.setSelected(seletedCad(details.getCADNo()));
                cadlistArray.add(boolData);
                i++;
            }
        } else {
            int j=0;
            for (ModelCadList details : Cadlist) {
                KeyPairBoolData boolData = new KeyPairBoolData();
                boolData.setId(j);
                boolData.setName(details.getCADNo());
                boolData.setSelected(false);
                cadlistArray.add(boolData);
                j++;
            }
        }
        // On each change, the ticked CAD names are joined into the record. They pass through a
        // HashSet, so the order is unspecified and duplicates collapse.
        searchMultiSpinnerCAD.setItems(cadlistArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                Set<String> values = new HashSet<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        values.add(String.valueOf(items.get(i).getName()));
                    }
                }
                String ListCAD = String.join(",", values);
                modelCHRDetails.setCadNo(ListCAD);
            }
        });
    }
    /**
     * True when the name matches any saved CAD number, ignoring case. It is false when no CAD
     * value was saved.
     */
    private boolean seletedCad(String name){
        boolean selected = false;
        if(caditems != null) {
            for(String data : caditems){
                if(data.equalsIgnoreCase(name))
                    selected=true;
            }
        }
        return selected;
    }
}
