/*
 * Shows test parameters as rows of parameter name, specification and test result, and writes
 * whatever the user types back into the ModelTestParameter objects of the public list, so the
 * caller reads edited values from test_parameter_list. Each bind detaches the holder's previous
 * TextWatchers, fills the fields from the model, and only then attaches new watchers tied to the
 * current item and position. That order keeps the bind's own setText calls from being written back
 * as edits. The flag chosen at construction makes every row read-only or editable. The close icon
 * deletes a parameter from the database and from the list after confirmation.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.Velvilix.nbhcsampler.R;
import com.kinda.alert.KAlertDialog;

import java.util.List;

public class TestParameterAdapter extends RecyclerView.Adapter<TestParameterAdapter.MyViewHolder> {
    private Context context;
    /**
     * Public so the host can read edited values straight from it; the watchers change its elements
     * in place and store them again with set(position, ...).
     */
    public List<ModelTestParameter> test_parameter_list;
    private TestListAdapterrListner listener;
    /**
     * When true, every row is read-only: both fields are disabled and the delete control is
     * hidden.
     */
    private Boolean flag = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_parmeter = (TextView)itemView.findViewById(R.id.txt_parmeter);
        public EditText edt_specification = (EditText) itemView.findViewById(R.id.edt_specification);
        public EditText edt_test_result = (EditText) itemView.findViewById(R.id.edt_test_result);
        public TextView txt_close = (TextView) itemView.findViewById(R.id.txt_close);
        /**
         * Kept on the holder so the next bind of this holder can remove exactly the watcher this
         * bind added.
         */
        public TextWatcher specificationWatcher;
        public TextWatcher testResultWatcher;

        public MyViewHolder(View view) {
            super(view);
             view.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                 }
             });
        }
    }
    public TestParameterAdapter(Context context,List<ModelTestParameter> list,boolean flag) {
        this.test_parameter_list = list;
        this.listener = listener;
        this.context=context;
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testparameterlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        final ModelTestParameter modelTestParameter = test_parameter_list.get(position);
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException on every bind.
        ButterKnife.bind((Activity) context);
        holder.txt_parmeter.setText(modelTestParameter.getTestParameter());
        if (flag) {
            holder.edt_specification.setEnabled(false);
            holder.edt_test_result.setEnabled(false);
            holder.txt_close.setVisibility(View.GONE);
        } else {
            holder.edt_specification.setEnabled(true);
            holder.edt_test_result.setEnabled(true);
            holder.txt_close.setVisibility(View.VISIBLE);
        }
        // setText fires any TextWatchers already attached, so those added in an earlier bind of
        // this recycled holder are removed first.
        holder.edt_specification.removeTextChangedListener(holder.specificationWatcher);
        holder.edt_test_result.removeTextChangedListener(holder.testResultWatcher);
        holder.edt_specification.setText(modelTestParameter.getSpecification());
        holder.edt_test_result.setText(modelTestParameter.getTestResult());
        holder.txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KAlertDialog kAlertDialog = new KAlertDialog(context, KAlertDialog.WARNING_TYPE);
                kAlertDialog.setTitleText("Alert")
                        .setContentText("Are you sure want to delete")
                        .setConfirmText("Ok")
                        .setCancelText("Cancel")
                        .showCancelButton(true)
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                // The item leaves the list whether or not a database row was deleted
                                int i = DatabaseUtils.deleteTestParameter(context, test_parameter_list.get(position).getQc_id(), "pre_qc"
                                );
                                if (i != 0) {
                                    test_parameter_list.remove(position);
                                    // Removing by index shifts every later item down by one, and
                                    // notifyDataSetChanged then rebinds the rows so their watchers
                                    // and delete handlers capture the new positions.
                                    notifyDataSetChanged();
                                }
                                else {
                                    test_parameter_list.remove(position);
                                    notifyDataSetChanged();
                                }
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
        // A new watcher is added on every bind, replacing the one removed above before setText.
        holder.specificationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ModelTestParameter object= new ModelTestParameter();
                object.setSpecification(holder.edt_specification.getText().toString());
                // Copies the field's whole current text into the bound model on each change; for
                // example, typing "12" into an empty field runs this twice, leaving "1" and then
                // "12" as the specification.
                modelTestParameter.setSpecification(holder.edt_specification.getText().toString());
                // modelTestParameter was read from this same index at bind time, so this set
                // stores the already-updated object back in that slot.
                test_parameter_list.set(position,modelTestParameter);
            }
        };
        holder.edt_specification.addTextChangedListener(holder.specificationWatcher);
        // Same write-back as the specification watcher, applied to the test result field and its
        // model property.
        holder.testResultWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ModelTestParameter object= new ModelTestParameter();
                object.setTestResult(holder.edt_test_result.getText().toString());
                modelTestParameter.setTestResult(holder.edt_test_result.getText().toString());
                test_parameter_list.set(position,modelTestParameter);
            }
        };
        holder.edt_test_result.addTextChangedListener(holder.testResultWatcher);
    }

    @Override
    public int getItemCount() {
        return test_parameter_list.size();
    }
    public interface TestListAdapterrListner {
        void onCaseSelected(ModelTestParameter testParameter);
    }
}
