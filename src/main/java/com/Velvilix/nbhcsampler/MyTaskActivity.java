/*
 * Lists the user's assigned cases in a RecyclerView and opens a tapped case on a detail or reject
 * screen. Only cases whose business and sampling IDs match the ones stored in the "SamplerPref"
 * preferences are kept. On each resume it registers itself with the injected presenter and, when a
 * network is available, asks it for data. The presenter answers through updateData, which filters
 * the cases, starts a download of reasons into a static list and installs a fresh adapter. A tap
 * reaches onCaseSelected through the adapter listener, which stores new reference codes, fills the
 * static attendance record, starts the next activity with the case fields as extras and finishes
 * this one.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Adapter.CaseListAdapter;
import com.Velvilix.nbhcsampler.Dagger2.App;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelReasons;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.Utils.Utils;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTaskActivity extends AppCompatActivity implements MyTaskActivityMVP.MyTaskView, CaseListAdapter.MyCaseListAdapterrListner {

    /**
     * Static, so the reasons outlive this activity; fetchReasonTask swaps in a new list on each
     * non-null response rather than clearing this one, so anyone holding the earlier reference
     * keeps its old contents.
     */
    public static ArrayList<ModelReasons> modelReasonsArrayList1 = new ArrayList<>();


    /**
     * Static record replaced by a fresh object on every case selection and filled from the case
     * and from preferences just before this activity finishes.
     */
    public static AttendanceDetails attendanceDetails1 = new AttendanceDetails();
    @Inject
    MyTaskActivityMVP.MytaskPresenter presenter;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.caselistRv)
    RecyclerView caselistRv;

    @BindView(R.id.toolbarlayout)
    Toolbar toolbarlayout;
    CaseListAdapter caseListAdapter;
    /**
     * Rebuilt by updateData for each non-null result, and the new adapter is given this same list.
     */
    List<AssignCaseDetail> resultList;

    SessionManager sessionManager;

    /**
     * One editor is kept and reused for every write; each selection commits its batch before
     * reading values back.
     */
    SharedPreferences.Editor myEdit;
    SharedPreferences sharedPreferences;
    /**
     * Preferences file also read for businessID, samplingID, location, address and imei; any of
     * these keys that is missing reads as "0" in this class.
     */
    private static String pref = "SamplerPref";

    private CompositeDisposable disposable = new CompositeDisposable();

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);

        // Replaces the process-wide default handler each time this activity is created, so
        // uncaught exceptions on any thread go to ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // Views must be bound before the toolbar and RecyclerView are set up below, and injection
        // must happen before onResume uses presenter.
        ButterKnife.bind(this);
        ((App) getApplication()).getComponent().inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        sessionManager=new SessionManager(this);

        sharedPreferences = getSharedPreferences(pref,
                MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        setSupportActionBar(toolbarlayout);
        // getSupportActionBar returns non-null here only because setSupportActionBar ran just
        // above; the up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        caselistRv.setItemAnimator(new DefaultItemAnimator());
        caselistRv.setHasFixedSize(true);
        caselistRv.setLayoutManager(new LinearLayoutManager(this));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves the same as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps only cases whose business type and critical commodity match the stored IDs; a null
     * result leaves the old adapter and list as they are.
     */
    @Override
    public void updateData(final List<AssignCaseDetail> result) {
        Integer businessID = 0, samplingID = 0;


        // If a stored string is not a decimal integer, parsing stops at that line: a bad
        // businessID leaves both IDs at 0, and a bad samplingID keeps businessID and leaves
        // samplingID at 0.
        try {
            businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));

            samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        if (result != null) {
            resultList = new ArrayList<>();
        }
        if (result != null && result.size() > 0) {
            // The reasons request starts only for a non-empty result and runs asynchronously, so
            // the filtered list is shown before the reasons arrive.
            fetchReasonTask();
            for (AssignCaseDetail cases : result) {

                // businessType must hold a decimal integer, because parseInt throws
                // NumberFormatException and nothing here catches it. Example: with stored
                // businessID "2" and samplingID "1", a case with businessType "2" and
                // ncriticalCommodity 1 is kept and one with businessType "3" is dropped.
                if (Integer.parseInt(cases.getBusinessType()) == businessID && samplingID == cases.getNcriticalCommodity()) {
                    resultList.add(cases);

                }

            }

        }
        // A new adapter is set for every non-null result, so with no match the list is emptied.
        if (result != null) {
            caseListAdapter = new CaseListAdapter(this, resultList, this);
            caselistRv.setAdapter(caseListAdapter);
            caseListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showSnackbar(String message) {
        // Shown as a short Toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Only GONE switches to VISIBLE, so a bar set INVISIBLE elsewhere stays as it is;
        // dismissProgress likewise acts only on VISIBLE.
        if (progressbar.getVisibility() == View.GONE) {
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgress() {
        if (progressbar.getVisibility() == View.VISIBLE) {
            progressbar.setVisibility(View.GONE);
        }
    }


    @Override
    public String getUsername() {
        // Returns the "ldapid" entry of the session's user details, which fetchReasonTask sends as
        // the loginID header; HashMap.get gives null when that key is absent.
        HashMap<String,String> user=sessionManager.getUserDetails();
        return user.get("ldapid");

    }

    @Override
    public void onCaseSelected(AssignCaseDetail caselistDetail) {
        // Only an approval status of "R", in either case, goes to the reject screen; a null or any
        // other status takes the regular path.
        if (caselistDetail.getApprovalStatus() != null) {
            if (caselistDetail.getApprovalStatus().equalsIgnoreCase("R")) {
                Rejectcall(caselistDetail);

            } else {
                RegularCall(caselistDetail);
            }
        } else {
            RegularCall(caselistDetail);
        }
    }

    /**
     * Prepares the same preferences and attendance record as RegularCall but starts
     * RejectActivity; a change to the stored keys or extras usually has to be made in both
     * methods.
     */
    private void Rejectcall(AssignCaseDetail caselistDetail) {

        // Two fresh random UUIDs per selection, so each visit to a case gets new reference codes.
        String refno = UUID.randomUUID().toString();
        String sAttendanceRefCode= UUID.randomUUID().toString();
        myEdit.putString("refno",refno);
        myEdit.putString("sAttendanceRefCode",sAttendanceRefCode);
        myEdit.putString("selectedWarehouse", caselistDetail.getSWarehouseName());
        myEdit.putString("selectedClient", caselistDetail.getClinetName());
        myEdit.putString("warhousecoe", caselistDetail.getSWarehouseCode());
        myEdit.putString("clientcode", caselistDetail.getClinetCode());

        // The batch is committed synchronously before the getString calls below read refno and
        // sAttendanceRefCode back, so those calls return the UUIDs just generated.
        myEdit.commit();
        myEdit.apply();

        //Attendance Details
        attendanceDetails1 = new AttendanceDetails();
        attendanceDetails1.setsWarehouseName(caselistDetail.getSWarehouseName());
        attendanceDetails1.setsWarehouseCode(caselistDetail.getSWarehouseCode());
        attendanceDetails1.setsClientName(caselistDetail.getClinetName());
        attendanceDetails1.setsClientCode(caselistDetail.getClinetCode());
        String sRefCode = sharedPreferences.getString("refno", "0");
        String sAttendanceRefCode1 = sharedPreferences.getString("sAttendanceRefCode", "0");

        // These values come from earlier writes to the same preferences; any key never stored
        // yields the string "0".
        String lati = sharedPreferences.getString("Latitude", "0");
        String longi = sharedPreferences.getString("Longitude", "0");
        String sAddress = sharedPreferences.getString("Address", "0");
        String imei = sharedPreferences.getString("imei", "0");
        // Parsed as in updateData, so a non-numeric stored value ends up in the record as the
        // string "0".
        Integer businessID = 0, samplingID = 0;
        try {
            businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));

            samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        attendanceDetails1.setnBussinessID(String.valueOf(businessID));
        attendanceDetails1.setnSamplingID(String.valueOf(samplingID));
        attendanceDetails1.setsRefCode(sRefCode);
        attendanceDetails1.setsAttendanceRefCode(sAttendanceRefCode1);
        attendanceDetails1.setnLatitude(lati);
        attendanceDetails1.setnLongitude(longi);
        attendanceDetails1.setsAddress(sAddress);
        attendanceDetails1.setsIMEI(imei);
        // "SSS" prints the milliseconds field as three digits, for example 2024-01-05
        // 09:03:07.045 for 45 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentTimeStamp = sdf.format(new Date());
        attendanceDetails1.setsAttendanceDateTime(currentTimeStamp);




        // caseid and inquiryid are passed as strings through String.valueOf; the other extras keep
        // the types their getters return.
        Intent i = new Intent(this, RejectActivity.class);
        i.putExtra("warehousename", caselistDetail.getSWarehouseName());
        i.putExtra("warehousecode", caselistDetail.getSWarehouseCode());
        i.putExtra("caseid", String.valueOf(caselistDetail.getCaseId()));
        i.putExtra("inquiryid", String.valueOf(caselistDetail.getNEnquiryId()));
        i.putExtra("bankname", caselistDetail.getSBankName());
        i.putExtra("branch", caselistDetail.getSBranch());
        i.putExtra("clientname", caselistDetail.getClinetName());
        i.putExtra("clientcode", caselistDetail.getClinetCode());

        i.putExtra("commodityname", caselistDetail.getCommodity());
        i.putExtra("commoditycode", caselistDetail.getCommodityCode());

        i.putExtra("casetype", caselistDetail.getCaseType());
        i.putExtra("businesstype", caselistDetail.getBusinessType());

        i.putExtra("date", caselistDetail.getAssignmentDate());
        i.putExtra("samplingtype", caselistDetail.getsSamplingType());
        i.putExtra("cadno", caselistDetail.getsCADNo());
        i.putExtra("whirId", caselistDetail.getwHIREId());


        startActivity(i);
        // Finishing takes this list off the back stack, so pressing back on the next screen does
        // not return to it.
        finish();
    }

    /**
     * Same steps as Rejectcall, but opens MyTaskDetailView.
     */
    private void RegularCall(AssignCaseDetail caselistDetail) {

        String refno = UUID.randomUUID().toString();
        String sAttendanceRefCode= UUID.randomUUID().toString();
        myEdit.putString("refno",refno);
        myEdit.putString("sAttendanceRefCode",sAttendanceRefCode);
        myEdit.putString("selectedWarehouse", caselistDetail.getSWarehouseName());
        myEdit.putString("selectedClient", caselistDetail.getClinetName());
        myEdit.putString("warhousecoe", caselistDetail.getSWarehouseCode());
        myEdit.putString("clientcode", caselistDetail.getClinetCode());

        myEdit.commit();
        myEdit.apply();

        //Attendance Details
        attendanceDetails1 = new AttendanceDetails();
        attendanceDetails1.setsWarehouseName(caselistDetail.getSWarehouseName());
        attendanceDetails1.setsWarehouseCode(caselistDetail.getSWarehouseCode());
        attendanceDetails1.setsClientName(caselistDetail.getClinetName());
        attendanceDetails1.setsClientCode(caselistDetail.getClinetCode());
        String sRefCode = sharedPreferences.getString("refno", "0");
        String sAttendanceRefCode1 = sharedPreferences.getString("sAttendanceRefCode", "0");

        String lati = sharedPreferences.getString("Latitude", "0");
        String longi = sharedPreferences.getString("Longitude", "0");
        String sAddress = sharedPreferences.getString("Address", "0");
        String imei = sharedPreferences.getString("imei", "0");
        Integer businessID = 0, samplingID = 0;
        try {
            businessID = Integer.valueOf(sharedPreferences.getString("businessID", "0"));

            samplingID = Integer.valueOf(sharedPreferences.getString("samplingID", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        attendanceDetails1.setnBussinessID(String.valueOf(businessID));
        attendanceDetails1.setnSamplingID(String.valueOf(samplingID));
        attendanceDetails1.setsRefCode(sRefCode);
        attendanceDetails1.setsAttendanceRefCode(sAttendanceRefCode1);
        attendanceDetails1.setnLatitude(lati);
        attendanceDetails1.setnLongitude(longi);
        attendanceDetails1.setsAddress(sAddress);
        attendanceDetails1.setsIMEI(imei);
        // Same timestamp pattern as the reject path, using the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentTimeStamp = sdf.format(new Date());
        attendanceDetails1.setsAttendanceDateTime(currentTimeStamp);



        Intent i = new Intent(this, MyTaskDetailView.class);
        i.putExtra("warehousename", caselistDetail.getSWarehouseName());
        i.putExtra("warehousecode", caselistDetail.getSWarehouseCode());
        i.putExtra("caseid", String.valueOf(caselistDetail.getCaseId()));
        i.putExtra("inquiryid", String.valueOf(caselistDetail.getNEnquiryId()));
        i.putExtra("bankname", caselistDetail.getSBankName());
        i.putExtra("branch", caselistDetail.getSBranch());
        i.putExtra("clientname", caselistDetail.getClinetName());
        i.putExtra("clientcode", caselistDetail.getClinetCode());

        i.putExtra("commodityname", caselistDetail.getCommodity());
        i.putExtra("commoditycode", caselistDetail.getCommodityCode());

        i.putExtra("casetype", caselistDetail.getCaseType());
        i.putExtra("businesstype", caselistDetail.getBusinessType());

        i.putExtra("date", caselistDetail.getAssignmentDate());
        i.putExtra("samplingtype", caselistDetail.getsSamplingType());
        i.putExtra("cadno", caselistDetail.getsCADNo());
        i.putExtra("whirId", caselistDetail.getwHIREId());


        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The view is reattached and the data requested again on every resume, so coming back to
        // this screen refreshes the list; offline, only a Toast appears and the current adapter
        // stays.
        presenter.setView(this);
        if (Utils.isNetworkAvailable(this)) {
            presenter.getData();
        } else {
            Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the subscriptions held here and asks the presenter to drop its own.
        disposable.clear();
        presenter.rxUnsubscribe();
    }


    private void fetchReasonTask() {

        // Initialization runs on every request and is given the application context.
        AndroidNetworking.initialize(getApplicationContext());


        // The dialog cannot be cancelled, so it blocks the screen until the request succeeds or
        // fails; both callbacks dismiss it.
        ShowProgressDg();

        AndroidNetworking.post(Constant.ceprourl + "Reasons")
                .setTag("test")
                .addHeaders("loginID", getUsername())
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        DismissProgressDg();

                        if (response != null) {
                            // A new list replaces the static one on each non-null response, so
                            // reasons from an earlier fetch are dropped.
                            modelReasonsArrayList1=new ArrayList<>();


                                 for (int i = 0; i < response.length(); i++) {
                                    try {


                                        ModelReasons list = new ModelReasons();
                                        // Try to get the JSONObject
                                        JSONObject serverExpression = response.getJSONObject(i);
                                        String style = serverExpression.getString("Reasons");
                                        // The reason id is the array index, so an element without
                                        // a "Reasons" string is logged and skipped but still uses
                                        // up its index; for [{"Reasons":"A"},{},{"Reasons":"B"}]
                                        // the ids are 0 and 2.
                                        list.setReasonid(i);
                                        list.setReason_name(style);
                                        modelReasonsArrayList1.add(list);

                                    } catch (Exception e) {
                                        Log.e(">>", e.toString());
                                    }
                                }


                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the previous reasons list is left as it was.
                        Log.e("error", anError.toString());
                        DismissProgressDg();

                    }
                });
    }

    private void ShowProgressDg() {
        // The isShowing checks make repeated show or dismiss calls harmless.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    private void DismissProgressDg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
