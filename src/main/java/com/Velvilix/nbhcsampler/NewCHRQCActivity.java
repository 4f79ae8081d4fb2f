/*
 * Shows the QC records stored on the device for one CHR enquiry, and lets the user open a record,
 * start a new QC, exit, or send the enquiry's final submission. The enquiry arrives as the
 * serialized "task" extra and replaces the static modelCHRDetails, which
 * CHRCommodityDetailsActivity also shares. The list is loaded through DatabaseUtils by enquiry
 * number. A tapped row comes back through onCHRCaseSelected, which picks the next screen from the
 * QC status. Final submit posts the enquiry number; on a "100" reply it deletes the local enquiry
 * data, rewrites the preference flags and returns to MainActivity.
 */
package com.Velvilix.nbhcsampler;

import static com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity.modelCHRDetails;
import static com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity.modelStackPhotoDetailsList;
import static com.Velvilix.nbhcsampler.CommodityDetailsActivity.online_test_parameter_list;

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

import com.Velvilix.nbhcsampler.Adapter.CHRQCListAdapter;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.kinda.alert.KAlertDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's listener so the adapter can call onCHRCaseSelected with the tapped row;
 * this activity passes itself as that listener in onCreate.
 */
public class NewCHRQCActivity extends AppCompatActivity implements CHRQCListAdapter.QCListAdapterrListner {

    private TextView txt_enq, txt_exit, txt_final_submit;
    RecyclerView recylerviewQc;
    private TextView txt_new_qc;
    /**
     * Holds ModelCHRDetails rows read from the database for the current enquiry. It stays empty
     * when the intent carries no enquiry number.
     */
    ArrayList<ModelCHRDetails> modelQcDetailsArrayList;
    /**
     * Created only when the database returned at least one row; otherwise the RecyclerView is left
     * with no adapter.
     */
    CHRQCListAdapter qcListAdapter;

    /**
     * Name of the private preferences file that holds the taskdone, message and samplingID keys
     * written by this screen.
     */
    private static String pref = "SamplerPref";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private ProgressDialog progressDialog;
    /**
     * Summary of the enquiry handed to CHRCommodityDetailsActivity as its "task" extra. It is
     * filled by the new-QC button or by a saved row.
     */
    ModelCorporateDetails corporateDetails = new ModelCorporateDetails();
    /**
     * The enquiry received as the "task" extra, kept apart from the shared static so that final
     * submit and exit still see it after the new-QC button has reset modelCHRDetails.
     */
    private ModelCHRDetails enquiryDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_qc);
        txt_new_qc = findViewById(R.id.txt_new_qc);
        txt_enq = findViewById(R.id.txt_enq);
        txt_exit = findViewById(R.id.txt_exit);
        txt_final_submit = findViewById(R.id.txt_final_submit);
        recylerviewQc = findViewById(R.id.recylerviewQc);
        recylerviewQc.setItemAnimator(new DefaultItemAnimator());
        recylerviewQc.setHasFixedSize(true);
        recylerviewQc.setLayoutManager(new LinearLayoutManager(this));

        sharedPreferences = getSharedPreferences(pref, AppCompatActivity.MODE_PRIVATE);

        myEdit = sharedPreferences.edit();

        // The same three values are written again on exit and after a successful final submit.
        myEdit.putString("taskdone", "IN");
        myEdit.putString("message", "Not done Mytask");
        // At this point modelCHRDetails is still the shared object left by the previous screen,
        // because it is only replaced further down.
        myEdit.putString("samplingID", modelCHRDetails.getSamplerId());

        myEdit.commit();
        myEdit.apply();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);


        // Resets the shared static state so parameters and stack photos from an earlier enquiry
        // are not carried into this one. modelCHRDetails is then replaced by the intent extra.
        modelCHRDetails = new ModelCHRDetails();
        online_test_parameter_list = new ArrayList<>();
        modelStackPhotoDetailsList = new ArrayList<>();


        if (getIntent() != null) {
            // getSerializableExtra gives null when there is no "task" extra. In that case the null
            // check below skips loading and the list stays empty.
            modelCHRDetails = (ModelCHRDetails) getIntent().getSerializableExtra("task");
            enquiryDetails = modelCHRDetails;

            modelQcDetailsArrayList = new ArrayList<>();

            if (modelCHRDetails != null) {
                if (modelCHRDetails.getEnquiryNo() != null) {
                    txt_enq.setText(modelCHRDetails.getEnquiryNo());
                    modelQcDetailsArrayList = DatabaseUtils.getCHRQCDetails(this, modelCHRDetails.getEnquiryNo());
                    // The adapter is attached only when there is something to show.
                    if (modelQcDetailsArrayList.size() > 0) {
                        qcListAdapter = new CHRQCListAdapter(this, modelQcDetailsArrayList, this);
                        recylerviewQc.setAdapter(qcListAdapter);
                        qcListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        txt_final_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Fetches only the CHR QC records of this enquiry whose status is "Saved".
                ArrayList<ModelCHRDetails> modelQcDetailsList = DatabaseUtils.getCHRQCDetailsList(NewCHRQCActivity.this
                        , enquiryDetails.getEnquiryNo(), "Saved");

                // The request is refused while any saved record exists: it shows the toast and
                // sends nothing.
                if (modelQcDetailsList != null && modelQcDetailsList.size() > 0) {
                    Toast.makeText(NewCHRQCActivity.this, "Please Submit/Cancel the QC Enquiry before final submit", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog cannot be cancelled by the user, so both onResponse and onError must
                // dismiss it.
                ShowProgressDg();
                // The request body carries a single field, for example {"EnquiryNo": "<enquiry
                // number>"}.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("EnquiryNo", enquiryDetails.getEnquiryNo());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AndroidNetworking.post(Constant.ceprourl + "FinalSaveCorporateQCEnquiry")
                        .addJSONObjectBody(jsonObject) // posting json
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {

                            @Override
                            public void onResponse(JSONObject response) {
                                Log.e("final submit", response.toString());
                                // These start as empty strings. If "nResponseCode" is missing, the
                                // JSONException leaves both empty and the success branch is
                                // skipped.
                                String sResponseCode = "";
                                String sStatus = "";
                                try {
                                    sResponseCode = response.getString("nResponseCode");
                                    sStatus = response.getString("sResponseMessage");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                DismissProgressDg();

                                // Only a response code of "100" counts as success. Any other code
                                // closes the progress dialog and shows an error on this screen.
                                if (sResponseCode != null && sResponseCode.equalsIgnoreCase("100")) {
                                    new KAlertDialog(NewCHRQCActivity.this, KAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Alert")
                                            .setContentText("Enquiry no:" + enquiryDetails.getEnquiryNo() + " submitted sucessfully")
                                            .setConfirmText("Ok")
                                            .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(KAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                    // Deletes the enquiry's CHR QC records and leaves this
                                                    // screen.
                                                    DatabaseUtils.deleteCHREnquiryDetails(NewCHRQCActivity.this, enquiryDetails.getEnquiryNo());

                                                        myEdit.putString("taskdone", "IN");
                                                        myEdit.putString("message", "Not done Mytask");
                                                        // The sampler id comes from the enquiry this screen
                                                        // received.
                                                        myEdit.putString("samplingID", enquiryDetails.getSamplerId());

                                                        myEdit.commit();
                                                        myEdit.apply();

                                                        Intent intent = new Intent(NewCHRQCActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                        // Finishing removes this screen from the back stack,
                                                        // so the submitted enquiry cannot be reopened with
                                                        // back navigation.
                                                        finish();
                                                }

                                            })
                                            .show();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Error While Uploading Data " + sStatus, Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(ANError anError) {
                                // handle error
                                DismissProgressDg();
                                // The toast includes the error body returned by the networking
                                // library.
                                Toast.makeText(getApplicationContext(), "Error While Uploading Data" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        txt_new_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewCHRQCActivity.this, CHRCommodityDetailsActivity.class);
                // Copies the current enquiry's client, warehouse, sampler, commodity and enquiry
                // number into the summary that the next screen reads.
                corporateDetails.setClientName(modelCHRDetails.getClient());
                corporateDetails.setWareHouseName(modelCHRDetails.getWarehouse());
                corporateDetails.setSamplerId(modelCHRDetails.getSamplerId());
                corporateDetails.setSamplerType(modelCHRDetails.getPurpose_Sampling());
                corporateDetails.setCommodityName(modelCHRDetails.getNewCommodityName());
                corporateDetails.setWareHouseCode(modelCHRDetails.getWarehouseCode());
                corporateDetails.setBusinessType(modelCHRDetails.getBusunessType());
                corporateDetails.setClientCode(modelCHRDetails.getClientCode());
                corporateDetails.setEnquiryNo(modelCHRDetails.getEnquiryNo());

                // Clears the shared statics before launching, so the new QC starts with no
                // parameters or photos. From here on, this activity's modelCHRDetails also refers
                // to the fresh, empty object.
                modelCHRDetails = new ModelCHRDetails();
                online_test_parameter_list = new ArrayList<>();
                modelStackPhotoDetailsList = new ArrayList<>();
                intent.putExtra("task", corporateDetails);

                startActivity(intent);
            }
        });

        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                new KAlertDialog(NewCHRQCActivity.this, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Do you want to exit?")
                        .setConfirmText("Ok")
                        .setCancelText("Cancel")
                        .showCancelButton(true)
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {

                                sDialog.dismissWithAnimation();

                                // Exit resets the same preference flags and opens MainActivity.
                                // This screen is not finished, so it stays on the back stack.
                                myEdit.putString("taskdone", "IN");
                                myEdit.putString("message", "Not done Mytask");
                                myEdit.putString("samplingID", enquiryDetails.getSamplerId());

                                myEdit.commit();
                                myEdit.apply();

                                Intent intent = new Intent(NewCHRQCActivity.this, MainActivity.class);
                                startActivity(intent);

                            }

                        })
                        .show();
            }
        });

    }


    /**
     * The empty override turns off the back button, so the user can leave only through exit or a
     * successful final submit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCHRCaseSelected(ModelCHRDetails modelQcDetails) {


        // Completed or Rejected records whose sampling purpose is CHR open the result screen, with
        // the whole record passed as "online_qc_details".
        if ((modelQcDetails.getQCStatus().equalsIgnoreCase("Completed") || modelQcDetails.getQCStatus().equalsIgnoreCase("Rejected")) &&
                modelQcDetails.getPurpose_Sampling().equalsIgnoreCase("CHR")) {

            Intent intent = new Intent(this, CHRQCResultActivity.class);
            intent.putExtra("online_qc_details", modelQcDetails);
            startActivity(intent);
        }




        // A Saved record reopens the commodity screen so the QC can be continued. Records with any
        // other status do nothing when tapped.
        if (modelQcDetails.getQCStatus().equalsIgnoreCase("Saved")) {
            Intent intent = new Intent(this, CHRCommodityDetailsActivity.class);

            // A new instance makes sure no fields from an earlier selection or the new-QC button
            // carry over.
            corporateDetails = new ModelCorporateDetails();

            corporateDetails.setClientName(modelQcDetails.getClient());
            corporateDetails.setWareHouseName(modelQcDetails.getWarehouse());
            corporateDetails.setWareHouseCode(modelQcDetails.getWarehouseCode());
            corporateDetails.setClientCode(modelQcDetails.getClientCode());

            corporateDetails.setSamplerId(modelQcDetails.getSamplerId());
            corporateDetails.setSamplerType(modelQcDetails.getPurpose_Sampling());
            corporateDetails.setCommodityName(modelQcDetails.getNewCommodityName());
            corporateDetails.setWareHouseCode(modelQcDetails.getWarehouseCode());
            corporateDetails.setBusinessType(modelQcDetails.getBusunessType());
            corporateDetails.setClientCode(modelQcDetails.getClientCode());
            corporateDetails.setEnquiryNo(modelQcDetails.getEnquiryNo());
            // The screen gets both the summary as "task" and the full saved record as "tasksaved".
            intent.putExtra("task", corporateDetails);
            intent.putExtra("tasksaved", modelQcDetails);
            startActivity(intent);
        }
    }

    /**
     * The isShowing check keeps the dialog from being shown twice when the user taps final submit
     * repeatedly.
     */
    private void ShowProgressDg() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Dismisses only a visible dialog, so the error and success paths can both call this without
     * harm.
     */
    private void DismissProgressDg() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
