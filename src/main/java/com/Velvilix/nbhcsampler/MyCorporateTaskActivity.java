/*
 * Lists the corporate QC enquiries for the user id held in the session and, when one is picked,
 * loads its detail lists and opens the next work screen. fetchTask requests the enquiries whenever
 * the activity resumes, and also from onCreate when a BusinessType extra is present.
 * task(JSONArray) turns the enquiries into ModelCorporateDetails rows for a TaskListAdapter and
 * then starts fetchReasonTask, which loads the reason list. The adapter reports a picked row
 * through onCaseSelected. Rows whose sampler type is CHR go through fetchCommodityCHR and CHRtask,
 * and every other row goes through fetchCommodity and task(JSONObject, ...). Both parsers refill
 * the public static lists of this class, reset static state on CommodityDetailsActivity and
 * CHRCommodityDetailsActivity, and pick the next activity from records already stored locally, the
 * sampler type and the Count value.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.TaskListAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCadList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCBagTypeList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCPropertyOfCommodity;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCShedList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCStackList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCWeighmentList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelIdenticalControlSampleList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelLabList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelReasons;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSamlpleBagStateList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSampleDistribution;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSampleQtyTypeList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelSealStateList;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself to TaskListAdapter as the listener, so a tapped row comes back here
 * through onCaseSelected carrying that row's ModelCorporateDetails.
 */
public class MyCorporateTaskActivity extends AppCompatActivity  implements TaskListAdapter.MyTaskListAdapterrListner{

    /**
     * Injected by the App component in onCreate, so it stays null until that inject call has run.
     */
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;

    @BindView(R.id.caselistRv)
    RecyclerView caselistRv;

    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Holds the rows for the current list. task(JSONArray) replaces it with a new list on every
     * response and passes that new list to a new adapter.
     */
    ArrayList<ModelCorporateDetails> modelCorporateDetailsArrayList = new ArrayList<>();
    /**
     * A new adapter is built for each enquiry response rather than being updated in place.
     */
    TaskListAdapter caseListAdapter;
    /**
     * Comes from the BusinessType intent extra. It is sent as the ClientType query value, and
     * every parsed row's business type is set from it.
     */
    String btype;
    /**
     * A single dialog is shared by every request in this class. It is created once in onCreate and
     * can only be opened and closed through ShowProgressDg and DismissProgressDg.
     */
    private ProgressDialog progressDialog;
    Button refresh;

    /**
     * These public static lists hold the detail data of the last enquiry that was picked. The
     * parsers assign new lists to them instead of clearing them, so anyone who kept a reference to
     * an earlier list still sees the older contents. Both parsers fill the commodity, property,
     * stack, shed and CAD lists.
     */
    public  static ArrayList<ModelCorporateQCCommodity> modelCorporateQCCommodityArrayList = new ArrayList<>();
    public  static ArrayList<ModelCorporateQCPropertyOfCommodity> modelCorporateQCPropertyOfCommodityArrayList = new ArrayList<>();
    /**
     * Only task(JSONObject, ...) fills the weighment list.
     */
    public  static ArrayList<ModelCorporateQCWeighmentList> modelCorporateQCWeighmentListArrayList = new ArrayList<>();
    public  static ArrayList<ModelCorporateQCShedList> modelCorporateQCShedListArrayList = new ArrayList<>();

    public  static ArrayList<ModelCorporateQCStackList> modelCorporateQCStackListArrayList = new ArrayList<>();
    /**
     * Only task(JSONObject, ...) fills the bag type list.
     */
    public  static ArrayList<ModelCorporateQCBagTypeList> modelCorporateQCBagTypeListArrayList = new ArrayList<>();

    public static ArrayList<ModelCadList> modelCADListArrayList = new ArrayList<>();
    /**
     * Only CHRtask fills the lab, sample bag state, distribution, quantity type, seal state and
     * identical control sample lists.
     */
    public static ArrayList<ModelLabList> modelLabListArrayList = new ArrayList<>();
    public static ArrayList<ModelSamlpleBagStateList> modelSamlpleBagStateListArrayList = new ArrayList<>();
    public static ArrayList<ModelSampleDistribution> modelSampleDistributionArrayList = new ArrayList<>();
    public static ArrayList<ModelSampleQtyTypeList> modelSampleQtyTypeListArrayList = new ArrayList<>();
    public static ArrayList<ModelSealStateList> modelSealStateListArrayList = new ArrayList<>();
    /**
     * Filled by fetchReasonTask after each enquiry list loads. Each reason's id is its position in
     * the response.
     */
    public static ArrayList<ModelReasons> modelReasonsArrayList = new ArrayList<>();
    public static ArrayList<ModelIdenticalControlSampleList> modelIdenticalControlSampleListArrayList = new ArrayList<>();

    /**
     * Opened in onCreate from the preference file named by pref. It is read for SamplingType and
     * written with refno and sAttendanceRefCode when an Inward flow starts.
     */
    SharedPreferences sharedPreferences;
    /**
     * The one editor created in onCreate is reused for every write in this class, and each batch
     * of puts ends with apply.
     */
    SharedPreferences.Editor myEdit;
    private static String pref = "SamplerPref";
    SessionManager sessionManager;
    /**
     * Read from the session map under the ldapid key. fetchTask sends it as the LDAPId query value
     * and fetchReasonTask sends it as the loginID header.
     */
    String ladid;
    /**
     * Stays null when SamplingType was never stored. String concatenation then turns it into the
     * text null inside the request URL.
     */
    String samplingtype;
    /**
     * Shared static record whose attendance time task(JSONObject, ...) stamps just before it opens
     * a new Inward, Outward or CHR flow.
     */
    public static AttendanceDetails attendanceDetails = new AttendanceDetails();

    /**
     * The order of steps matters here. setContentView must come before ButterKnife.bind so the
     * bound views exist, and the preferences, dialog and user id must be ready before fetchTask
     * can build its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_task);

        // Installs a handler for uncaught exceptions on every thread in the process, not only this
        // screen. It is installed again each time the activity is created and holds a reference to
        // this instance.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        ButterKnife.bind(this);

        ((App) getApplication()).getComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbarlayout);
        // The bound toolbar becomes the action bar, so getSupportActionBar on the next lines is
        // non-null. The up arrow it shows is handled in onOptionsItemSelected.
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = getSharedPreferences(pref, Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        progressDialog = new ProgressDialog(MyCorporateTaskActivity.this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        // The user cannot dismiss the dialog, so each show has to be matched by a
        // DismissProgressDg call in a response or error path.
        progressDialog.setCancelable(false);

        sessionManager = new SessionManager(MyCorporateTaskActivity.this);
        // getUserDetails returns a map, and only its ldapid entry is used here.
        HashMap<String, String> user = sessionManager.getUserDetails();
        ladid = user.get("ldapid");
        samplingtype = sharedPreferences.getString("SamplingType",null);
        caselistRv.setItemAnimator(new DefaultItemAnimator());
        // The RecyclerView is told that its own size does not depend on the adapter contents, so
        // changes to the rows do not trigger a full layout pass.
        caselistRv.setHasFixedSize(true);

        caselistRv.setLayoutManager(new LinearLayoutManager(this));

        Bundle extras = getIntent().getExtras();
        // Without extras, or without a BusinessType value, onCreate makes no request. onResume
        // still calls fetchTask right after, with btype null.
        if (extras != null) {
          btype = extras.getString("BusinessType");
            if (btype != null) {
                fetchTask();
            }
        }
    }
    /**
     * Opens the dialog and requests the enquiry list as a JSON array. A non-null reply goes to
     * task(JSONArray), which closes the dialog and then chains into fetchReasonTask.
     */
    private  void fetchTask(){
        // The networking library has to be initialized with a context before any request is built.
        // The call is repeated here and in fetchReasonTask, while fetchCommodity and
        // fetchCommodityCHR rely on it having already run.
        AndroidNetworking.initialize(getApplicationContext());
        ShowProgressDg();
        Log.e("task params","ceprourl-->>"+Constant.ceprourl);
        Log.e("task params","ladid-->>"+ladid);
        Log.e("task params","btype-->>"+btype);
        Log.e("task params","samplingtype-->>"+samplingtype);

        // Values are added straight into the query string. For example, ladid u1, btype B and
        // samplingtype S give GetCorporateQCEnquiry?LDAPId=u1&ClientType=B&SamplerType=S after the
        // base URL.
        AndroidNetworking.get(Constant.ceprourl+"GetCorporateQCEnquiry?LDAPId="+ladid+"&ClientType="+btype+"&SamplerType="+samplingtype)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()

                .getAsJSONArray(new JSONArrayRequestListener() {
                    // The library delivers this callback on the main thread by default, so task
                    // can touch the RecyclerView and the dialog directly.
                    @Override
                    public void onResponse(JSONArray response) {
                        // A null reply skips parsing. The dialog is then closed only by a later
                        // call that runs DismissProgressDg.
                        if(response != null){
                            task(response);
                        }
                        Log.e("e",response.toString());
                    }
                    @Override
                    public void onError(ANError error) {
                        // On failure the dialog is closed and the list keeps whatever rows it
                        // showed before.
                        Log.e("error",error.toString());
                        DismissProgressDg();
                    }
                });
    }

    /**
     * Builds one ModelCorporateDetails per array element, shows the rows in a new adapter, closes
     * the dialog and then fetches the reasons. The fetchReasonTask call comes after
     * DismissProgressDg because that call opens the same dialog again.
     */
    private void task(JSONArray response) {

        // A fresh list is started on each call, so rows from an earlier response never mix with
        // new ones.
        modelCorporateDetailsArrayList = new ArrayList<>();
        for (int i = 0; i < response.length(); i++){
            try{
                // Every key read with getString on these lines is required. If any one is missing,
                // getString throws, the catch at the end of the loop body drops the whole element,
                // and the loop goes on with the next one. org.json turns a number into its text,
                // so a numeric Count of 0 is read as 0.
                JSONObject data = response.getJSONObject(i);
                String enquiryno = data.getString("EnquiryNo");
                String warehousecode = data.getString("WareHouseCode");
                String warehousename = data.getString("WareHouseName");
                String clientcode = data.getString("ClientCode");
                String clientname = data.getString("ClientName");
                String samplertype = data.getString("SamplerType");
                String samplerid = data.getString("SamplerTypeId");
                String tentativedate = data.getString("TentativeDateOfSampling");
                String statename = data.getString("StateName");
                String clustername = data.getString("ClusterName");
                String clienttype = data.getString("ClientType");
                String status = data.getString("Status");
                // Count is optional. It stays null when the key is absent, and routing in
                // task(JSONObject, ...) then treats the row as having a non-zero count.
                String count = null;
                try{
                    count = data.getString("Count");
                    Log.e("count>>"+count,"");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                 // CommodityName is optional and falls back to an empty string instead of null.
                 String commodityname = "";
                try {
                    commodityname = data.getString("CommodityName");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                ModelCorporateDetails modelCorporateDetails = new ModelCorporateDetails();

                modelCorporateDetails.setEnquiryNo(enquiryno);
                modelCorporateDetails.setWareHouseCode(warehousecode);
                modelCorporateDetails.setWareHouseName(warehousename);
                modelCorporateDetails.setClientCode(clientcode);
                modelCorporateDetails.setClientName(clientname);
                modelCorporateDetails.setSamplerType(samplertype);
                modelCorporateDetails.setSamplerId(samplerid);
                modelCorporateDetails.setTentativeDateOfSampling(tentativedate);
                modelCorporateDetails.setStateName(statename);
                modelCorporateDetails.setClusterName(clustername);
                modelCorporateDetails.setClientType(clienttype);
                modelCorporateDetails.setStatus(status);
                modelCorporateDetails.setCommodityName(commodityname);
                // The business type comes from the screen's btype field, not from the response, so
                // every row of one fetch carries the same value.
                modelCorporateDetails.setBusinessType(btype);

                try {
                    modelCorporateDetails.setCount(count);
                }catch (Exception e){
                    e.printStackTrace();
                }

                modelCorporateDetailsArrayList.add(modelCorporateDetails);


            }catch ( JSONException e){
                e.printStackTrace();
            }

        }

        // The activity is passed twice, once as the context and once as the row-selection
        // listener.
        caseListAdapter = new TaskListAdapter(MyCorporateTaskActivity.this, modelCorporateDetailsArrayList, MyCorporateTaskActivity.this);
        caselistRv.setAdapter(caseListAdapter);
        caseListAdapter.notifyDataSetChanged();
        // The dialog closes before the reason request starts, and fetchReasonTask then opens it
        // again for that request.
        DismissProgressDg();
        fetchReasonTask();
    }

    /**
     * The isShowing guard makes repeated calls harmless, so chained requests can each call it
     * without stacking dialogs.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Guarded the same way, so an error path and a response path can both call it without side
     * effects.
     */
    private void DismissProgressDg() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
    /**
     * The sampler type is compared without regard to case, so chr and CHR both take the CHR fetch.
     * A null sampler type, or any other value such as Inward, takes the general fetch.
     */
    @Override
    public void onCaseSelected(ModelCorporateDetails modelCorporateDetails) {

        if(modelCorporateDetails.getSamplerType() != null){
            if(modelCorporateDetails.getSamplerType().equalsIgnoreCase("CHR")){
                fetchCommodityCHR(modelCorporateDetails);
            }else {
                fetchCommodity(modelCorporateDetails);
            }
        }else {
            fetchCommodity(modelCorporateDetails);
        }
    }


    /**
     * Requests the detail object for one enquiry and passes it with the picked row to
     * task(JSONObject, ...), which refills the static lists and opens the next screen.
     */
    private void fetchCommodity(ModelCorporateDetails assignCaseDetail ){

        ShowProgressDg();
        // The enquiry number is the only parameter. The base URL is the same one used for the
        // enquiry list.
        AndroidNetworking.get(Constant.ceprourl+"GetCorporateQCEnquiryDetails?EnquiryNo="+assignCaseDetail.getEnquiryNo())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()

                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a non-null reply leads to parsing and navigation. Otherwise the
                        // dialog opened above is closed only by a later dismiss call.
                        if(response != null){
                            Log.e("logs",response.toString());
                            task(response,assignCaseDetail);
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // On error the user stays on the list and the dialog is closed, and the
                        // static lists keep the data of the previous selection.
                        Log.e("error",error.toString());
                        DismissProgressDg();
                    }
                });

    }

    /**
     * Same flow as fetchCommodity, but it calls the CHR detail endpoint and passes the reply to
     * CHRtask, which parses a different set of lists.
     */
    private void fetchCommodityCHR(ModelCorporateDetails assignCaseDetail ){

        ShowProgressDg();
        AndroidNetworking.get(Constant.ceprourl+"GetCorporateQCEnquiryDetailsCHR?EnquiryNo="+assignCaseDetail.getEnquiryNo())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()

                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(response != null){
                            Log.e("logs",response.toString());
                            CHRtask(response,assignCaseDetail);
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.e("error",error.toString());
                        DismissProgressDg();
                    }
                });

    }

    /**
     * Parses the general detail reply into the static lists and then routes. A stored CHR record
     * comes first, a stored QC record second, and after that the sampler type together with Count
     * decides between CommodityDetailsActivity, NewQCActivity and CHRCommodityDetailsActivity.
     */
    private void task(JSONObject response,  ModelCorporateDetails assignCaseDetail) {

        try {
            // For the commodity list the array is read before the static list is replaced, so a
            // missing key leaves the previous commodity list in place. Every later list is
            // replaced first and read second.
            JSONArray jsonArraylstCommodity = response.getJSONArray("lstCorporateQCCommodity");
            modelCorporateQCCommodityArrayList = new ArrayList<>();
            // Each element has its own try block, so one bad commodity entry is skipped while the
            // rest are still added.
            for (int i = 0; i < jsonArraylstCommodity.length(); i++) {
                try{
                ModelCorporateQCCommodity modelEnquiryCommodity = new ModelCorporateQCCommodity();
                JSONObject data = jsonArraylstCommodity.getJSONObject(i);

                String newcommodityid = data.getString("NewCommodityId");
                String newcommodityname = data.getString("NewCommodityName");

                String varietyid = data.getString("VarietyId");
                String varietyname = data.getString("VarietyName");

                String processingid = data.getString("ProcessingId");
                String processingname = data.getString("ProcessingName");

                String gradename = data.getString("GradeName");
                String gradeid = data.getString("GradeId");

                String commoditycode = data.getString("CommodityCode");
                String commodityname = data.getString("CommodityName");

                modelEnquiryCommodity.setNewCommodityId(newcommodityid);
                modelEnquiryCommodity.setNewCommodityName(newcommodityname);

                modelEnquiryCommodity.setVarietyId(varietyid);
                modelEnquiryCommodity.setVarietyName(varietyname);

                modelEnquiryCommodity.setProcessingId(processingid);
                modelEnquiryCommodity.setProcessingName(processingname);

                modelEnquiryCommodity.setGradeName(gradename);
                modelEnquiryCommodity.setGradeId(gradeid);

                modelEnquiryCommodity.setCommodityCode(commoditycode);
                modelEnquiryCommodity.setCommodityName(commodityname);

                modelCorporateQCCommodityArrayList.add(modelEnquiryCommodity);


                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // Once this list has been replaced, a missing array key in the response jumps to the
            // outer catch. This list then stays empty, and the lists after it keep their older
            // contents.
            modelCorporateQCPropertyOfCommodityArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCPropertyOfCommodity = response.getJSONArray("lstCorporateQCPropertyOfCommodity");
            for (int i = 0; i < jsonArraylstCorporateQCPropertyOfCommodity.length(); i++) {

                try{
                    ModelCorporateQCPropertyOfCommodity modelCorporateQCPropertyOfCommodity = new ModelCorporateQCPropertyOfCommodity();
                    JSONObject data = jsonArraylstCorporateQCPropertyOfCommodity.getJSONObject(i);

                    String propertyid = data.getString("PropertyId");
                    String propertyname = data.getString("PropertyName");
                    // The commodity code is optional for a property and defaults to an empty
                    // string, while PropertyId and PropertyName are required.
                    String commoditycode = "";
                    try {
                        commoditycode = data.getString("CommodityCode");
                    } catch (JSONException e){
                        e.printStackTrace();
                    }

                    modelCorporateQCPropertyOfCommodity.setPropertyId(propertyid);
                    modelCorporateQCPropertyOfCommodity.setPropertyName(propertyname);
                    modelCorporateQCPropertyOfCommodity.setCommodityCode(commoditycode);

                    modelCorporateQCPropertyOfCommodityArrayList.add(modelCorporateQCPropertyOfCommodity);
                }catch (JSONException e){
                    e.printStackTrace();
                }


            }

            // Weighment entries need both WeighmentId and BridgeName, or the entry is skipped.
            modelCorporateQCWeighmentListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCWeighmentList = response.getJSONArray("lstCorporateQCWeighmentList");
            for (int i = 0; i < jsonArraylstCorporateQCWeighmentList.length(); i++) {
                try{
                    ModelCorporateQCWeighmentList modelCorporateQCWeighmentList = new ModelCorporateQCWeighmentList();
                    JSONObject data = jsonArraylstCorporateQCWeighmentList.getJSONObject(i);

                    String weighmentid = data.getString("WeighmentId");
                    String bridgename = data.getString("BridgeName");

                    modelCorporateQCWeighmentList.setWeighmentId(weighmentid);
                    modelCorporateQCWeighmentList.setBridgeName(bridgename);

                    modelCorporateQCWeighmentListArrayList.add(modelCorporateQCWeighmentList);


                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            modelCorporateQCStackListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCStackList = response.getJSONArray("lstCorporateQCStackList");
            for (int i = 0; i < jsonArraylstCorporateQCStackList.length(); i++) {
                try{
                    ModelCorporateQCStackList modelCorporateQCStackList = new ModelCorporateQCStackList();
                    JSONObject data = jsonArraylstCorporateQCStackList.getJSONObject(i);

                    // Stack entries need all three keys, including the lower-case
                    // sCompartmentName.
                    String stackdescription = data.getString("StackDescription");
                    String stackno = data.getString("StackNo");
                    String scompartmentname = data.getString("sCompartmentName");

                    modelCorporateQCStackList.setStackDescription(stackdescription);
                    modelCorporateQCStackList.setStackNo(stackno);
                    modelCorporateQCStackList.setsCompartmentName(scompartmentname);

                    modelCorporateQCStackListArrayList.add(modelCorporateQCStackList);

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            modelCorporateQCShedListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCShedList = response.getJSONArray("lstCorporateQCShedList");
            for (int i = 0; i < jsonArraylstCorporateQCShedList.length(); i++) {

                try{
                    ModelCorporateQCShedList modelCorporateQCShedList = new ModelCorporateQCShedList();
                    JSONObject data = jsonArraylstCorporateQCShedList.getJSONObject(i);

                    String shedid = data.getString("ShedId");
                    String shedname = data.getString("ShedName");

                    modelCorporateQCShedList.setShedId(shedid);
                    modelCorporateQCShedList.setShedName(shedname);

                    modelCorporateQCShedListArrayList.add(modelCorporateQCShedList);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }


            // Each bag type entry carries only its BagType text.
            modelCorporateQCBagTypeListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCBagTypeList = response.getJSONArray("lstCorporateQCBagTypeList");
            for (int i = 0; i < jsonArraylstCorporateQCBagTypeList.length(); i++) {
                try{
                    ModelCorporateQCBagTypeList modelCorporateQCBagTypeList = new ModelCorporateQCBagTypeList();
                    JSONObject data = jsonArraylstCorporateQCBagTypeList.getJSONObject(i);
                    String bagtype = data.getString("BagType");

                    modelCorporateQCBagTypeList.setBagType(bagtype);

                    modelCorporateQCBagTypeListArrayList.add(modelCorporateQCBagTypeList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The CAD list is read from lstCorporateQCCADList. CHRtask reads the same key with the
            // same parsing.
            modelCADListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCADList = response.getJSONArray("lstCorporateQCCADList");
            for (int i = 0; i < jsonArraylstCADList.length(); i++) {
                try{
                    ModelCadList modelCadList = new ModelCadList();
                    JSONObject data = jsonArraylstCADList.getJSONObject(i);

                    String cadno = data.getString("CADNo");
                    String commodityname = data.getString("CommodityName");

                    modelCadList.setCADNo(cadno);
                    modelCadList.setCommodityName(commodityname);

                    modelCADListArrayList.add(modelCadList);

                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

        }catch (JSONException e){
            // A missing top-level array stops all parsing that is left, and control still falls
            // through to the routing below.
            e.printStackTrace();
        }

        // Navigation happens even when some lists could not be parsed
        if (assignCaseDetail.getEnquiryNo() != null) {
            List<ModelQcDetails> modelQcDetailsList = new ArrayList<>();
            // Looks up locally saved QC work for this enquiry number. A non-empty result sends the
            // user to NewQCActivity, unless saved CHR work is found first.
            modelQcDetailsList = DatabaseUtils.getQCDetails(MyCorporateTaskActivity.this, assignCaseDetail.getEnquiryNo());

            // These five statics are reset before any branch runs, so whichever detail screen
            // opens next starts without data from an earlier enquiry.
            CommodityDetailsActivity.modelQcDetails = new ModelQcDetails();
            CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
            CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();
            CHRCommodityDetailsActivity.modelCHRDetails = new ModelCHRDetails();
            CHRCommodityDetailsActivity.modelStackPhotoDetailsList = new ArrayList<>();

            List<ModelCHRDetails> modelCHRDetailsList = new ArrayList<>();
            // Saved CHR work wins over saved QC work. If both exist for one enquiry, only
            // NewCHRQCActivity opens.
            modelCHRDetailsList = DatabaseUtils.getCHRQCDetails(MyCorporateTaskActivity.this, assignCaseDetail.getEnquiryNo());
            if(modelCHRDetailsList.size() > 0)
            {
                ModelCHRDetails modelCHRDetails = new ModelCHRDetails();
                modelCHRDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                modelCHRDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                modelCHRDetails.setClient(assignCaseDetail.getClientName());
                modelCHRDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                modelCHRDetails.setWarehouseCode(assignCaseDetail.getWareHouseCode());
                modelCHRDetails.setClientCode(assignCaseDetail.getClientCode());
                modelCHRDetails.setSamplerId(assignCaseDetail.getSamplerId());
                modelCHRDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                Intent intent = new Intent(MyCorporateTaskActivity.this, NewCHRQCActivity.class);
                intent.putExtra("task", modelCHRDetails);
                // This branch starts the next screen without calling finish, so this list stays on
                // the back stack under NewCHRQCActivity.
                startActivity(intent);
            }
            else {
                // Reached only when no CHR record is stored. The new screen gets a ModelQcDetails
                // copied from the picked row instead of the row itself.
                if (modelQcDetailsList.size() > 0) {
                    ModelQcDetails modelQcDetails = new ModelQcDetails();
                    modelQcDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                    modelQcDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                    modelQcDetails.setBusunessType(assignCaseDetail.getBusinessType());
                    modelQcDetails.setClient(assignCaseDetail.getClientName());
                    modelQcDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                    modelQcDetails.setWarehouseCode(assignCaseDetail.getWareHouseCode());
                    modelQcDetails.setClientCode(assignCaseDetail.getClientCode());
                    modelQcDetails.setSamplerId(assignCaseDetail.getSamplerId());
                    modelQcDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                    Intent intent = new Intent(MyCorporateTaskActivity.this, NewQCActivity.class);
                    intent.putExtra("task", modelQcDetails);
                    startActivity(intent);
                    // finish removes the list from the back stack. Pressing back in the new screen
                    // therefore does not come back here.
                    finish();
                } else {


                    // Count is compared as text with 0. A row whose Count was absent has null,
                    // which never equals 0, so it falls to the next Inward branch. For example,
                    // Inward with Count 0 opens CommodityDetailsActivity, while Inward with Count
                    // 3 or with no Count opens NewQCActivity.
                    if (assignCaseDetail != null && "Inward".equalsIgnoreCase(assignCaseDetail.getSamplerType()) && "0".equalsIgnoreCase(assignCaseDetail.getCount())) {
                        String date;
                        // The timestamp has seconds and three fraction digits (milliseconds), for
                        // example "2024-03-05 14:07:09.123".
                        // The same pattern is used in the Outward and CHR branches.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        date = dateFormat.format(new Date());
                        // The attendance time is set on the shared static record before the new
                        // screen starts.
                        attendanceDetails.setsAttendanceDateTime(date);
                        // The refno and sAttendanceRefCode keys get fresh random UUIDs before a
                        // new inward flow starts. These edits are made on the editor created in
                        // onCreate and applied right away.
                        myEdit.putString("refno", UUID.randomUUID().toString());
                        myEdit.putString("sAttendanceRefCode",UUID.randomUUID().toString());
                        myEdit.apply();
                        // The static flag is cleared before the activity is started, so
                        // CommodityDetailsActivity begins with it false.
                        CommodityDetailsActivity.isAccept = false;
                        Intent intent = new Intent(MyCorporateTaskActivity.this, CommodityDetailsActivity.class);
                        intent.putExtra("task", assignCaseDetail);
                        startActivity(intent);
                        finish();


                    } else if (assignCaseDetail != null && "Inward".equalsIgnoreCase(assignCaseDetail.getSamplerType())&& !"0".equalsIgnoreCase(assignCaseDetail.getCount())){
                        // An Inward enquiry whose Count is anything other than 0 goes to
                        // NewQCActivity. It gets new refno and sAttendanceRefCode values like the
                        // zero-count branch, but its attendance time is not stamped.
                        ModelQcDetails modelQcDetails = new ModelQcDetails();
                        modelQcDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                        modelQcDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                        modelQcDetails.setBusunessType(assignCaseDetail.getBusinessType());
                        modelQcDetails.setClient(assignCaseDetail.getClientName());
                        modelQcDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                        modelQcDetails.setWarehouseCode(assignCaseDetail.getWareHouseCode());
                        modelQcDetails.setClientCode(assignCaseDetail.getClientCode());
                        modelQcDetails.setSamplerId(assignCaseDetail.getSamplerId());
                        modelQcDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                        // Same two keys as the zero-count Inward branch, each set to a new random
                        // UUID and written with apply.
                        myEdit.putString("refno", UUID.randomUUID().toString());
                        myEdit.putString("sAttendanceRefCode",UUID.randomUUID().toString());
                        myEdit.apply();
                        Intent intent = new Intent(MyCorporateTaskActivity.this, NewQCActivity.class);
                        intent.putExtra("task", modelQcDetails);
                        startActivity(intent);
                        finish();
                    }else if (assignCaseDetail != null && "Outward".equalsIgnoreCase(assignCaseDetail.getSamplerType()) && "0".equalsIgnoreCase(assignCaseDetail.getCount())) {
                        // An Outward enquiry with Count 0 clears the flag and stamps the
                        // attendance time like Inward, but leaves refno and sAttendanceRefCode
                        // unchanged.
                        CommodityDetailsActivity.isAccept = false;
                        String date;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        date = dateFormat.format(new Date());
                        attendanceDetails.setsAttendanceDateTime(date);
                        Intent intent = new Intent(MyCorporateTaskActivity.this, CommodityDetailsActivity.class);
                        intent.putExtra("task", assignCaseDetail);
                        startActivity(intent);
                        finish();
                    }
                    else if(assignCaseDetail != null && "Outward".equalsIgnoreCase(assignCaseDetail.getSamplerType()) && !"0".equalsIgnoreCase(assignCaseDetail.getCount())) {
                        // An Outward enquiry with a non-zero or missing Count is passed on as a
                        // ModelQcDetails, and no preference keys or attendance time are touched.
                        ModelQcDetails modelQcDetails = new ModelQcDetails();
                        modelQcDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                        modelQcDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                        modelQcDetails.setBusunessType(assignCaseDetail.getBusinessType());
                        modelQcDetails.setClient(assignCaseDetail.getClientName());
                        modelQcDetails.setWarehouseCode(assignCaseDetail.getWareHouseCode());
                        modelQcDetails.setClientCode(assignCaseDetail.getClientCode());
                        modelQcDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                        modelQcDetails.setSamplerId(assignCaseDetail.getSamplerId());
                        modelQcDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                        Intent intent = new Intent(MyCorporateTaskActivity.this, NewQCActivity.class);
                        intent.putExtra("task", modelQcDetails);
                        startActivity(intent);

                        finish();
                    }else if (assignCaseDetail != null && "CHR".equalsIgnoreCase(assignCaseDetail.getSamplerType())) {
                        // A CHR sampler type reaches this point only through the general fetch,
                        // after the stored-record checks above found nothing. It stamps the
                        // attendance time and opens CHRCommodityDetailsActivity with the picked
                        // row.
                        String date;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        date = dateFormat.format(new Date());
                        attendanceDetails.setsAttendanceDateTime(date);
                        Intent intent = new Intent(MyCorporateTaskActivity.this, CHRCommodityDetailsActivity.class);
                        intent.putExtra("task", assignCaseDetail);
                        startActivity(intent);
                        finish();

                    }
                }
            }

            // Closes the dialog after whichever branch ran. If the sampler type matches none of
            // the branches, no screen opens and the user stays on the list.
            DismissProgressDg();

        }

    }

    /**
     * Parses the CHR detail reply into the static lists and routes the same way as
     * task(JSONObject, ...): stored CHR record, then stored QC record, then sampler type. It fills
     * the lab and sample-handling lists instead of the weighment and bag type lists, and it does
     * not look at Count.
     */
    private void CHRtask(JSONObject response,  ModelCorporateDetails assignCaseDetail) {

        try {
            // As in task(JSONObject, ...), the commodity array is read before its static list is
            // replaced, so a missing key leaves the earlier commodity list in place.
            JSONArray jsonArraylstCommodity = response.getJSONArray("lstCorporateQCCommodity");
            modelCorporateQCCommodityArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArraylstCommodity.length(); i++) {
                try{
                    ModelCorporateQCCommodity modelEnquiryCommodity = new ModelCorporateQCCommodity();
                    JSONObject data = jsonArraylstCommodity.getJSONObject(i);

                    String newcommodityid = data.getString("NewCommodityId");
                    String newcommodityname = data.getString("NewCommodityName");

                    String varietyid = data.getString("VarietyId");
                    String varietyname = data.getString("VarietyName");

                    String processingid = data.getString("ProcessingId");
                    String processingname = data.getString("ProcessingName");

                    String gradename = data.getString("GradeName");
                    String gradeid = data.getString("GradeId");

                    String commoditycode = data.getString("CommodityCode");
                    String commodityname = data.getString("CommodityName");

                    modelEnquiryCommodity.setNewCommodityId(newcommodityid);
                    modelEnquiryCommodity.setNewCommodityName(newcommodityname);

                    modelEnquiryCommodity.setVarietyId(varietyid);
                    modelEnquiryCommodity.setVarietyName(varietyname);

                    modelEnquiryCommodity.setProcessingId(processingid);
                    modelEnquiryCommodity.setProcessingName(processingname);

                    modelEnquiryCommodity.setGradeName(gradename);
                    modelEnquiryCommodity.setGradeId(gradeid);

                    modelEnquiryCommodity.setCommodityCode(commoditycode);
                    modelEnquiryCommodity.setCommodityName(commodityname);

                    modelCorporateQCCommodityArrayList.add(modelEnquiryCommodity);


                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            modelCorporateQCPropertyOfCommodityArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCPropertyOfCommodity = response.getJSONArray("lstCorporateQCPropertyOfCommodity");
            for (int i = 0; i < jsonArraylstCorporateQCPropertyOfCommodity.length(); i++) {

                try{
                    ModelCorporateQCPropertyOfCommodity modelCorporateQCPropertyOfCommodity = new ModelCorporateQCPropertyOfCommodity();
                    JSONObject data = jsonArraylstCorporateQCPropertyOfCommodity.getJSONObject(i);

                    String propertyid = data.getString("PropertyId");
                    String propertyname = data.getString("PropertyName");
                    String commoditycode = "";
                    try {
                        commoditycode = data.getString("CommodityCode");
                    } catch (JSONException e){
                        e.printStackTrace();
                    }

                    modelCorporateQCPropertyOfCommodity.setPropertyId(propertyid);
                    modelCorporateQCPropertyOfCommodity.setPropertyName(propertyname);
                    modelCorporateQCPropertyOfCommodity.setCommodityCode(commoditycode);

                    modelCorporateQCPropertyOfCommodityArrayList.add(modelCorporateQCPropertyOfCommodity);
                }catch (JSONException e){
                    e.printStackTrace();
                }


            }



            // No weighment list is read on this path, so modelCorporateQCWeighmentListArrayList
            // keeps whatever task(JSONObject, ...) last put there.
            modelCorporateQCStackListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCStackList = response.getJSONArray("lstCorporateQCStackList");
            for (int i = 0; i < jsonArraylstCorporateQCStackList.length(); i++) {
                try{
                    ModelCorporateQCStackList modelCorporateQCStackList = new ModelCorporateQCStackList();
                    JSONObject data = jsonArraylstCorporateQCStackList.getJSONObject(i);

                    String stackdescription = data.getString("StackDescription");
                    String stackno = data.getString("StackNo");
                    String scompartmentname = data.getString("sCompartmentName");

                    modelCorporateQCStackList.setStackDescription(stackdescription);
                    modelCorporateQCStackList.setStackNo(stackno);
                    modelCorporateQCStackList.setsCompartmentName(scompartmentname);

                    modelCorporateQCStackListArrayList.add(modelCorporateQCStackList);

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            modelCorporateQCShedListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCorporateQCShedList = response.getJSONArray("lstCorporateQCShedList");
            for (int i = 0; i < jsonArraylstCorporateQCShedList.length(); i++) {

                try{
                    ModelCorporateQCShedList modelCorporateQCShedList = new ModelCorporateQCShedList();
                    JSONObject data = jsonArraylstCorporateQCShedList.getJSONObject(i);

                    String shedid = data.getString("ShedId");
                    String shedname = data.getString("ShedName");

                    modelCorporateQCShedList.setShedId(shedid);
                    modelCorporateQCShedList.setShedName(shedname);

                    modelCorporateQCShedListArrayList.add(modelCorporateQCShedList);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // Lab entries use the keys nLabId and sLabName. Both are required, or the entry is
            // skipped.
            modelLabListArrayList = new ArrayList<>();
            JSONArray jsonArraylstlabList = response.getJSONArray("lstLabList");
            for (int i = 0; i < jsonArraylstlabList.length(); i++) {
                try{
                    ModelLabList modelLabList = new ModelLabList();
                    JSONObject data = jsonArraylstlabList.getJSONObject(i);
                    String labid = data.getString("nLabId");
                    String labname = data.getString("sLabName");
                    modelLabList.setLabid(labid);
                    modelLabList.setLabname(labname);

                    modelLabListArrayList.add(modelLabList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The lists from here to the seal state list each read one text key per element and
            // skip any element that lacks it.
            modelSamlpleBagStateListArrayList = new ArrayList<>();
            JSONArray jsonArraylstSampleBagStateList = response.getJSONArray("lstSampleBagStateList");
            for (int i = 0; i < jsonArraylstSampleBagStateList.length(); i++){
                try{
                    ModelSamlpleBagStateList modelSamlpleBagStateList = new ModelSamlpleBagStateList();
                    JSONObject data = jsonArraylstSampleBagStateList.getJSONObject(i);
                    String samplebagstate = data.getString("SampleBagState");
                    modelSamlpleBagStateList.setSampeleBagState(samplebagstate);
                    modelSamlpleBagStateListArrayList.add(modelSamlpleBagStateList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            modelIdenticalControlSampleListArrayList = new ArrayList<>();
            JSONArray jsonArraylstIdenticalControlSampleList = response.getJSONArray("lstIdenticalControlSampleList");
            for (int i = 0; i < jsonArraylstIdenticalControlSampleList.length(); i++){
                try{
                    ModelIdenticalControlSampleList modelIdenticalControlSampleList = new ModelIdenticalControlSampleList();
                    JSONObject data = jsonArraylstIdenticalControlSampleList.getJSONObject(i);
                    String IdenticalControlSample = data.getString("IdenticalControlSample");
                    modelIdenticalControlSampleList.setIdenticalControlSample(IdenticalControlSample);
                    modelIdenticalControlSampleListArrayList.add(modelIdenticalControlSampleList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            modelSampleDistributionArrayList = new ArrayList<>();
            JSONArray jsonArraylstSampleDistributionList = response.getJSONArray("lstSampleDistributionList");
            for (int i = 0; i < jsonArraylstSampleDistributionList.length(); i++){
                try{
                    ModelSampleDistribution modelSampleDistribution = new ModelSampleDistribution();
                    JSONObject data = jsonArraylstSampleDistributionList.getJSONObject(i);
                    String SampleDistribution = data.getString("SampleDistribution");
                    modelSampleDistribution.setSampleDistribution(SampleDistribution);
                    modelSampleDistributionArrayList.add(modelSampleDistribution);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            modelSampleQtyTypeListArrayList = new ArrayList<>();
            JSONArray jsonArraylstSampleQtyTypeList = response.getJSONArray("lstSampleQtyTypeList");
            for (int i = 0; i < jsonArraylstSampleQtyTypeList.length(); i++){
                try{
                    ModelSampleQtyTypeList modelSampleQtyTypeList = new ModelSampleQtyTypeList();
                    JSONObject data = jsonArraylstSampleQtyTypeList.getJSONObject(i);
                    String SampleQtyType = data.getString("SampleQtyType");
                    modelSampleQtyTypeList.setSampleQtyType(SampleQtyType);
                    modelSampleQtyTypeListArrayList.add(modelSampleQtyTypeList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            modelSealStateListArrayList = new ArrayList<>();
            JSONArray jsonArraylstSealStateList = response.getJSONArray("lstSealStateList");
            for (int i = 0; i < jsonArraylstSealStateList.length(); i++){
                try{
                    ModelSealStateList modelSealStateList = new ModelSealStateList();
                    JSONObject data = jsonArraylstSealStateList.getJSONObject(i);
                    String SealState = data.getString("SealState");
                    modelSealStateList.setSealState(SealState);
                    modelSealStateListArrayList.add(modelSealStateList);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The CAD list is parsed last. If any earlier array key is missing, the jump to the
            // outer catch leaves this list with its previous contents.
            modelCADListArrayList = new ArrayList<>();
            JSONArray jsonArraylstCADList = response.getJSONArray("lstCorporateQCCADList");
            for (int i = 0; i < jsonArraylstCADList.length(); i++) {
                try{
                    ModelCadList modelCadList = new ModelCadList();
                    JSONObject data = jsonArraylstCADList.getJSONObject(i);

                    String cadno = data.getString("CADNo");
                    String commodityname = data.getString("CommodityName");

                    modelCadList.setCADNo(cadno);
                    modelCadList.setCommodityName(commodityname);

                    modelCADListArrayList.add(modelCadList);

                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

        }catch (JSONException e){
            // As in task(JSONObject, ...), a parse failure here still lets the routing below run
            // with whatever lists were filled.
            e.printStackTrace();
        }

        // Navigation happens even when some lists could not be parsed
        if (assignCaseDetail.getEnquiryNo() != null) {
            List<ModelQcDetails> modelQcDetailsList = new ArrayList<>();
            // The same local lookups and static resets as in task(JSONObject, ...) come before
            // routing.
            modelQcDetailsList = DatabaseUtils.getQCDetails(MyCorporateTaskActivity.this, assignCaseDetail.getEnquiryNo());
            CommodityDetailsActivity.modelQcDetails = new ModelQcDetails();
            CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
            CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();
            CHRCommodityDetailsActivity.modelCHRDetails = new ModelCHRDetails();
            CHRCommodityDetailsActivity.modelStackPhotoDetailsList = new ArrayList<>();

            List<ModelCHRDetails> modelCHRDetailsList = new ArrayList<>();
            modelCHRDetailsList = DatabaseUtils.getCHRQCDetails(MyCorporateTaskActivity.this, assignCaseDetail.getEnquiryNo());
            // Saved CHR work again takes priority and opens NewCHRQCActivity, with this list kept
            // on the back stack.
            if(modelCHRDetailsList.size() > 0)
            {
                ModelCHRDetails modelCHRDetails = new ModelCHRDetails();
                modelCHRDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                modelCHRDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                modelCHRDetails.setClient(assignCaseDetail.getClientName());
                modelCHRDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                modelCHRDetails.setSamplerId(assignCaseDetail.getSamplerId());
                modelCHRDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                Intent intent = new Intent(MyCorporateTaskActivity.this, NewCHRQCActivity.class);
                intent.putExtra("task", modelCHRDetails);
                startActivity(intent);
            }
             else {
                    // Saved QC work opens NewQCActivity without finish, so back returns to this
                    // list.
                    if (modelQcDetailsList.size() > 0) {
                        ModelQcDetails modelQcDetails = new ModelQcDetails();
                        modelQcDetails.setEnquiryNo(assignCaseDetail.getEnquiryNo());
                        modelQcDetails.setNewCommodityName(assignCaseDetail.getCommodityName());
                        modelQcDetails.setClient(assignCaseDetail.getClientName());
                        modelQcDetails.setWarehouse(assignCaseDetail.getWareHouseName());
                        modelQcDetails.setSamplerId(assignCaseDetail.getSamplerId());
                        modelQcDetails.setPurpose_Sampling(assignCaseDetail.getSamplerType());
                        Intent intent = new Intent(MyCorporateTaskActivity.this, NewQCActivity.class);
                        intent.putExtra("task", modelQcDetails);
                        startActivity(intent);
                    } else {


                        // With no saved work, the sampler type alone picks the screen. Inward and
                        // Outward both open CommodityDetailsActivity, and no timestamp, flag or
                        // preference key is set on this path.
                        if (assignCaseDetail != null && assignCaseDetail.getSamplerType().equalsIgnoreCase("Inward")) {
                            Intent intent = new Intent(MyCorporateTaskActivity.this, CommodityDetailsActivity.class);
                            intent.putExtra("task", assignCaseDetail);
                            startActivity(intent);
                            finish();
                        } else if (assignCaseDetail != null && assignCaseDetail.getSamplerType().equalsIgnoreCase("Outward")) {


                            Intent intent = new Intent(MyCorporateTaskActivity.this, CommodityDetailsActivity.class);
                            intent.putExtra("task", assignCaseDetail);
                            startActivity(intent);
                            finish();
                        } else if (assignCaseDetail != null && assignCaseDetail.getSamplerType().equalsIgnoreCase("CHR")) {

                            Intent intent = new Intent(MyCorporateTaskActivity.this, CHRCommodityDetailsActivity.class);
                            intent.putExtra("task", assignCaseDetail);
                            startActivity(intent);
                            finish();

                        }
                    }
                }

            // The dialog is closed after routing. If no sampler type matched, the user stays on
            // the list.
            DismissProgressDg();

        }

    }

    /**
     * Runs on every return to the foreground, and on first launch right after onCreate, so the
     * enquiry list and reasons are fetched again each time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchTask();
    }

    /**
     * Opens MainActivity in place of the normal back behavior. FLAG_ACTIVITY_CLEAR_TASK with
     * NEW_TASK empties the current task, so MainActivity becomes its root and this list cannot be
     * reached with back afterwards.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyCorporateTaskActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it is sent through the same
        // path as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts to the Reasons endpoint with the user id as the loginID header and no body. On success
     * it rebuilds the static reason list.
     */
    private  void fetchReasonTask(){
        AndroidNetworking.initialize(getApplicationContext());
        ShowProgressDg();
        AndroidNetworking.post(Constant.ceprourl + "Reasons")
                .setTag("test")
                .addHeaders("loginID",ladid)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The dialog closes before parsing, so a slow or failing parse never
                        // leaves it on screen.
                        DismissProgressDg();
                        if (response != null) {
                            // The list is replaced only when a reply arrives. After a network
                            // error the reasons from the previous load stay in place.
                            modelReasonsArrayList = new ArrayList<>();
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    ModelReasons modelReasons = new ModelReasons();
                                    JSONObject jsonObject = response.getJSONObject(i);

                                    String Reason = jsonObject.getString("Reasons");
                                    // The id is the loop index, not a value from the server. If
                                    // the second of three entries lacks Reasons, the list holds
                                    // ids 0 and 2, because the skipped entry still uses up index
                                    // 1.
                                    modelReasons.setReasonid(i);
                                    modelReasons.setReason_name(Reason);
                                    modelReasonsArrayList.add(modelReasons);

                                } catch (Exception e) {
                                    // Any exception, not only a JSON one, drops just that entry,
                                    // and the loop carries on with the next.
                                    Log.e(">>", e.toString());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("error", error.toString());
                        DismissProgressDg();
                    }
                });
    }

}
