/*
 * Shows the locally stored QC entries for one enquiry and lets the user start a new entry, reopen
 * or view an existing one, exit, or final-submit the enquiry to the server. onCreate reads the
 * enquiry from the "task" extra into the static CommodityDetailsActivity.modelQcDetails, which the
 * click handlers later read. It loads that enquiry's rows through DatabaseUtils into a
 * QCListAdapter, whose row taps come back through onCaseSelected. A final submit posts the enquiry
 * number and, after a "100" reply is confirmed, deletes the local enquiry and attendance rows and
 * returns to MainActivity. Shared state lives in static fields of CommodityDetailsActivity and
 * MyCorporateTaskActivity and in the "SamplerPref" preferences file.
 */
package com.Velvilix.nbhcsampler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.Adapter.QCListAdapter;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PostData.AttendanceDetails_New;
import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.kinda.alert.KAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NewQCActivity extends AppCompatActivity implements QCListAdapter.QCListAdapterrListner {
    QCListAdapter qcListAdapter;
    private ProgressDialog progressDialog;
    RecyclerView recylerviewQc;
    private TextView txt_new_qc, txt_exit, txt_enq, txt_final_submit;
    /**
     * Name of the private preferences file that onCreate opens; myEdit writes reference codes and
     * attendance state into it.
     */
    private static String pref = "SamplerPref";

    SessionManager sessionManager;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    /**
     * Rows for the current enquiry; stays an empty list when the intent carries no enquiry number.
     */
    ArrayList<ModelQcDetails> modelQcDetailsArrayList;

    /**
     * Header details handed to CommodityDetailsActivity as the "task" extra; the new-QC handler
     * fills this instance, while onCaseSelected replaces it with a fresh one.
     */
    ModelCorporateDetails corporateDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_qc);
        corporateDetails = new ModelCorporateDetails();
        // Must run before the RecyclerView setup below, because it is what assigns recylerviewQc
        // and the text views.
        init_id();
        recylerviewQc.setItemAnimator(new DefaultItemAnimator());
        recylerviewQc.setHasFixedSize(true);
        recylerviewQc.setLayoutManager(new LinearLayoutManager(NewQCActivity.this));
        sharedPreferences = getSharedPreferences(pref, MODE_PRIVATE);

        sessionManager = new SessionManager(this);
        // The editor comes from the preferences opened just above, so those two lines must stay in
        // this order.
        myEdit = sharedPreferences.edit();

        //----Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);

        // Clears the static entry state so nothing from an earlier entry remains before the
        // incoming enquiry is read.
        CommodityDetailsActivity.modelQcDetails = new ModelQcDetails();
        CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
        CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();

        if (getIntent() != null) {
            // Without a "task" extra this yields null, and the enquiry label and list are then
            // left empty.
            CommodityDetailsActivity.modelQcDetails = (ModelQcDetails) getIntent().getSerializableExtra("task");
            ModelQcDetails modelQcDetails = CommodityDetailsActivity.modelQcDetails;

            modelQcDetailsArrayList = new ArrayList<>();
            if (CommodityDetailsActivity.modelQcDetails != null) {
                if (CommodityDetailsActivity.modelQcDetails.getEnquiryNo() != null) {
                    txt_enq.setText(CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
                    modelQcDetailsArrayList = DatabaseUtils.getQCDetails(NewQCActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
                    // The adapter is only attached when at least one row exists; with zero rows
                    // the list has no adapter, so onCaseSelected cannot be triggered.
                    if (modelQcDetailsArrayList.size() > 0) {
                        qcListAdapter = new QCListAdapter(NewQCActivity.this, modelQcDetailsArrayList, this);
                        recylerviewQc.setAdapter(qcListAdapter);
                        qcListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        txt_final_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches this enquiry's rows in "Saved" status; the status check below uses them.
                ArrayList<ModelQcDetails> arrayList = DatabaseUtils.getQCDetailsList(NewQCActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo(), "Saved");
                // Final submit is blocked while any entry is still "Saved".
                if (arrayList != null && arrayList.size() > 0) {
                    Toast.makeText(NewQCActivity.this, "Please Submit/Cancel the QC Enquiry before final submit", Toast.LENGTH_SHORT).show();
                } else {
                    // Shown before the request is sent; both the response and error callbacks
                    // dismiss it.
                    ShowProgressDg();
                    // The request body holds only the enquiry number under the key "EnquiryNo".
                    JSONObject object = new JSONObject();
                    try {
                        object.put("EnquiryNo", CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AndroidNetworking.post(Constant.ceprourl + "FinalSaveCorporateQCEnquiry")
                            .addJSONObjectBody(object)
                            .setTag("test")
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    String strResponceCode = "", strResponceMessage = "";
                                    Log.e("final submit", response.toString());
                                    try {
                                        // If either key is missing, the JSONException is swallowed
                                        // and the code stays empty. The dialog is then dismissed
                                        // and an error message is shown.
                                        strResponceCode = response.getString("nResponseCode");
                                        strResponceMessage = response.getString("sResponseMessage");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Dismissed before branching, so the dialog closes on both the
                                    // success and the failure path.
                                    DismissProgressDg();
                                    // The server signals success with the string "100". Any other
                                    // code dismisses the progress dialog and shows an error.
                                    if (strResponceCode != null && strResponceCode.equalsIgnoreCase("100")) {
                                        new KAlertDialog(NewQCActivity.this, KAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("Alert")
                                                .setContentText("Enquiry no:" + CommodityDetailsActivity.modelQcDetails.getEnquiryNo() + " submitted sucessfully")
                                                .setConfirmText("Ok")
                                                .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(KAlertDialog sDialog) {
                                                        sDialog.dismissWithAnimation();

                                                        // Local enquiry and attendance rows are removed only
                                                        // inside this confirm handler, after the server
                                                        // accepted the enquiry; a failed or rejected upload
                                                        // leaves them on the device.
                                                        DatabaseUtils.deleteEnquriryDetails(NewQCActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo());
                                                        DatabaseUtils.deleteAttendanceDetails(NewQCActivity.this, CommodityDetailsActivity.modelQcDetails.getEnquiryNo());

                                                        Intent intent = new Intent(NewQCActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                        // Finishing removes this screen from the back stack,
                                                        // so the user does not return to a list whose rows
                                                        // were just deleted.
                                                        finish();
                                                    }
                                                }).show();
                                    } else {
                                        // If the message key was missing, strResponceMessage is
                                        // still empty, and only the fixed text is shown.
                                        Toast.makeText(getApplicationContext(), "Error While Uploading Data " + strResponceMessage, Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(ANError anError) {
                                    DismissProgressDg();
                                    // When getErrorBody returns null, string concatenation appends
                                    // the word "null".
                                    Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();

                                }

                            });
                }
            }
        });

        txt_new_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewQCActivity.this, CommodityDetailsActivity.class);
                // The header fields are copied from the current enquiry before the static state is
                // reset below; reversing these steps would hand empty values to the next screen.
                corporateDetails.setClientName(CommodityDetailsActivity.modelQcDetails.getClient());
                corporateDetails.setWareHouseName(CommodityDetailsActivity.modelQcDetails.getWarehouse());
                corporateDetails.setSamplerId(CommodityDetailsActivity.modelQcDetails.getSamplerId());
                corporateDetails.setSamplerType(CommodityDetailsActivity.modelQcDetails.getPurpose_Sampling());
                corporateDetails.setCommodityName(CommodityDetailsActivity.modelQcDetails.getNewCommodityName());
                corporateDetails.setWareHouseCode(CommodityDetailsActivity.modelQcDetails.getWarehouseCode());
                corporateDetails.setBusinessType(CommodityDetailsActivity.modelQcDetails.getBusunessType());
                corporateDetails.setClientCode(CommodityDetailsActivity.modelQcDetails.getClientCode());
                corporateDetails.setEnquiryNo(CommodityDetailsActivity.modelQcDetails.getEnquiryNo());

                // A blank model and empty parameter lists are assigned, so the new entry starts
                // without values from any earlier entry.
                CommodityDetailsActivity.modelQcDetails = new ModelQcDetails();
                CommodityDetailsActivity.test_parameter_list = new ArrayList<>();
                CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();
                MyCorporateTaskActivity.attendanceDetails = new AttendanceDetails();

                // "SSS" formats milliseconds as three digits, e.g. 7 ms gives ".007" and 123 ms
                // gives ".123".
                String in_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
                // This in-time is stored on the static attendance object that was just replaced.
                MyCorporateTaskActivity.attendanceDetails.setsAttendanceDateTime(in_time);


                // Fresh reference codes are written to the preferences file for the new entry.
                myEdit.putString("refno", UUID.randomUUID().toString());
                myEdit.putString("sAttendanceRefCode", UUID.randomUUID().toString());
                // apply writes in the background; the in-memory preferences already hold the new
                // values when the next activity starts.
                myEdit.apply();
                // isAccept is false on this path and true on the saved-entry path in
                // onCaseSelected.
                CommodityDetailsActivity.isAccept = false;
                // The same corporateDetails instance is filled again on each new-QC tap.
                intent.putExtra("task", corporateDetails);
                startActivity(intent);
            }
        });

        //exit
         txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KAlertDialog(NewQCActivity.this, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Do you want to exit?")
                        .setConfirmText("Ok")
                        .setCancelText("Cancel")
                        .showCancelButton(true)
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                Intent intent = new Intent(NewQCActivity.this, MyCorporateTaskActivity.class);
                                // The business type comes from the static enquiry model and is
                                // passed to MyCorporateTaskActivity under "BusinessType".
                                intent.putExtra("BusinessType", CommodityDetailsActivity.modelQcDetails.getBusunessType());
                                startActivity(intent);
                                finish();
                            }
                        }).show();
            }
        });

    }

    /**
     * Looks up the views from activity_new_qc; any view used in onCreate has to be assigned here
     * first.
     */
    private void init_id() {
        txt_new_qc = findViewById(R.id.txt_new_qc);
        txt_enq = findViewById(R.id.txt_enq);
        txt_exit = findViewById(R.id.txt_exit);
        txt_final_submit = findViewById(R.id.txt_final_submit);
        recylerviewQc = findViewById(R.id.recylerviewQc);
    }

    /**
     * The empty body overrides the default behaviour, so the system back press does not close this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCaseSelected(ModelQcDetails model) {
        if (model.getQCStatus().equalsIgnoreCase("Completed") || model.getQCStatus().equalsIgnoreCase("Rejected")) {
            if (model.getPurpose_Sampling().equalsIgnoreCase("Inward")) {

                Intent intent = new Intent(NewQCActivity.this, QCTestResultActivity.class);
                intent.putExtra("online_qc_details", model);
                startActivity(intent);

            } else if (model.getPurpose_Sampling().equalsIgnoreCase("Outward")) {

                Intent intent = new Intent(NewQCActivity.this, OutwardQCTestResultActivity.class);
                intent.putExtra("online_qc_details", model);
                startActivity(intent);

            }
        }
        // A separate if, not else-if; since one status cannot match both checks, at most one
        // screen starts.
        if (model.getQCStatus().equalsIgnoreCase("Saved")) {
            Intent intent = new Intent(NewQCActivity.this, CommodityDetailsActivity.class);
            CommodityDetailsActivity.isAccept = true;
            // A fresh object, so values set earlier by the new-QC handler are not carried into the
            // reopened entry.
            corporateDetails = new ModelCorporateDetails();
            corporateDetails.setClientName(model.getClient());
            corporateDetails.setWareHouseName(model.getWarehouse());
            corporateDetails.setWareHouseCode(model.getWarehouseCode());
            corporateDetails.setClientCode(model.getClientCode());
            corporateDetails.setSamplerId(model.getSamplerId());
            corporateDetails.setSamplerType(model.getPurpose_Sampling());
            corporateDetails.setCommodityName(model.getNewCommodityName());
            corporateDetails.setWareHouseCode(model.getWarehouseCode());
            corporateDetails.setBusinessType(model.getBusunessType());
            corporateDetails.setClientCode(model.getClientCode());
            corporateDetails.setEnquiryNo(model.getEnquiryNo());

            // "task" carries the header fields, while "tasksaved" carries the full saved row for
            // CommodityDetailsActivity to restore.
            intent.putExtra("task", corporateDetails);
            intent.putExtra("tasksaved", model);

            startActivity(intent);
        }
    }

    //progress dialog
    private void ShowProgressDg() {
        // The isShowing check prevents a second show call when the dialog is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void DismissProgressDg() {
        // Safe to call from both network callbacks, because it only dismisses a dialog that is
        // showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Converts a stored attendance record into an AttendanceDetails_New and posts it, with three
     * session headers, to AttendanceSampler. On a successful reply it saves the attendance state
     * to preferences and shows the server's message. Non-numeric ID, latitude or longitude strings
     * throw NumberFormatException from the parse calls, which the JSONException handler below does
     * not catch.
     */
    private void AttendanceData(final AttendanceDetails attendanceDetails) {

        ShowProgressDg();
        AttendanceDetails_New attendanceDetailsNew = new AttendanceDetails_New();
        attendanceDetailsNew.setsIMEI(attendanceDetails.getsIMEI());
        attendanceDetailsNew.setnBussinessID(Integer.parseInt(attendanceDetails.getnBussinessID()));
        attendanceDetailsNew.setsClientName(attendanceDetails.getsClientName());
        attendanceDetailsNew.setsWarehouseName(attendanceDetails.getsWarehouseName());
        attendanceDetailsNew.setnSamplingID(Integer.parseInt(attendanceDetails.getnSamplingID()));
        attendanceDetailsNew.setsRemarks("");
        // The request is always sent with type "IN" and an empty remark, whatever the source
        // record holds.
        attendanceDetailsNew.setsType("IN");
        attendanceDetailsNew.setnLatitude(Double.parseDouble(attendanceDetails.getnLatitude()));
        attendanceDetailsNew.setnLongitude(Double.parseDouble(attendanceDetails.getnLongitude()));
        attendanceDetailsNew.setsWarehouseCode(attendanceDetails.getsWarehouseCode());
        attendanceDetailsNew.setsClientCode(attendanceDetails.getsClientCode());
        attendanceDetailsNew.setsAddress(attendanceDetails.getsAddress());
        attendanceDetailsNew.setsAttendanceRefCode(attendanceDetails.getsAttendanceRefCode());
        attendanceDetailsNew.setsORemark(attendanceDetails.getsORemark());
        attendanceDetailsNew.setsExtraRemark(attendanceDetails.getsExtraRemark());

        attendanceDetailsNew.setsRefCode(attendanceDetails.getsRefCode());
        String ddate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        // The attendance timestamp is the send time, not a time taken from the record.
        attendanceDetailsNew.setdAttDatetime(ddate);

        Gson gsondata = new Gson();
        try {
            // Gson renders the object as a JSON string, which is parsed back into a JSONObject so
            // it can be sent as the request body.
            JSONObject object = new JSONObject(gsondata.toJson(attendanceDetailsNew));
            Log.e(">>>", object.toString());
            // The ldap id, auth token and IMEI from the session are cast to String and sent as the
            // three request headers.
            String strldapid = (String) sessionManager.getUserDetails().get("ldapid");
            String strauth = (String) sessionManager.getUserDetails().get("userauth");
            String strimei = (String) sessionManager.getUserDetails().get("imei");


            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf_2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
            String currentDate = sdf_2.format(calendar.getTime());

            AndroidNetworking.post(Constant.ceprourl + "AttendanceSampler")
                    .addHeaders(Constant.header1, strldapid)
                    .addHeaders(Constant.header2, strauth)
                    .addHeaders(Constant.header3, strimei)
                    .addJSONObjectBody(object)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            DismissProgressDg();
                            // Only a "Success" key that is true counts as success.
                            if (response.optBoolean("Success")) {
                                // After a successful post, the preferences record that an "IN" was
                                // done, along with the warehouse, client, IDs and codes, and clear
                                // any "message".
                                myEdit.putString("taskdone", "IN");
                                myEdit.putString("selectedWarehouse", attendanceDetails.getsWarehouseName());
                                myEdit.putString("selectedClient", attendanceDetails.getsClientName());
                                myEdit.putString("businessID", String.valueOf(attendanceDetails.getnBussinessID()));
                                myEdit.putString("samplingID", String.valueOf(attendanceDetails.getnSamplingID()));

                                myEdit.putString("warhousecoe", attendanceDetails.getsWarehouseCode());
                                myEdit.putString("clientcode", attendanceDetails.getsClientCode());
                                // Replaces the "refno" set by the new-QC handler with the record's
                                // own reference code.
                                myEdit.putString("refno", attendanceDetails.getsRefCode());
                                myEdit.putString("message", "");
                                myEdit.commit();
                                myEdit.apply();

                                try {
                                    new KAlertDialog(NewQCActivity.this, KAlertDialog.WARNING_TYPE)
                                            .setTitleText("Alert")
                                            .setContentText(response.getString("sMessage"))
                                            .setConfirmText("Yes,Got it!")
                                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(KAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                    Intent intent = new Intent(NewQCActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // The error body may be null, in which case the text "null" is
                            // appended to the message.
                            Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            DismissProgressDg();
                        }

                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
