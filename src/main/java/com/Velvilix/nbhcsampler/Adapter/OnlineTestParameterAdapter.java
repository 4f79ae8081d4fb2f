/*
 * Shows the test parameters of an online QC as rows of a parameter name, a specification field and
 * a test result field. The flag given at construction locks every row: true disables both fields
 * and hides the delete control, and false enables them and shows it. Text watchers attached on
 * each bind write edits straight back into the list's items, so the host reads the entered values
 * from the public list. A confirmed delete calls DatabaseUtils.deleteTestParameter with the
 * "online_qc" tag and removes the row from the list.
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

public class OnlineTestParameterAdapter extends RecyclerView.Adapter<OnlineTestParameterAdapter.MyViewHolder> {

    public List<ModelTestParameter> test_parameter_list1;
    private Context context;
    /**
     * Read on every bind and set only in the constructor, so the whole list stays either read only
     * or editable.
     */
    private Boolean flag = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_parmeter, txt_close;
        public EditText edt_specification, edt_test_result;
        /**
         * Kept on the holder so the next bind can detach them before it sets new text; without
         * this, watchers would pile up on a recycled view.
         */
        public TextWatcher specificationWatcher, testResultWatcher;

        public MyViewHolder(View view) {
            super(view);
            txt_parmeter = (TextView) itemView.findViewById(R.id.txt_parmeter);
            edt_specification = (EditText) itemView.findViewById(R.id.edt_specification);
            edt_test_result = (EditText) itemView.findViewById(R.id.edt_test_result);
            txt_close = (TextView) itemView.findViewById(R.id.txt_close);

        }
    }

    /**
     * Keeps the caller's list by reference, so the edits and deletes made here land in the
     * caller's list.
     */
    public OnlineTestParameterAdapter(final Context context, List<ModelTestParameter> test_parameter_list, boolean flag) {
        this.test_parameter_list1 = test_parameter_list;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testparameterlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ModelTestParameter currentItem = test_parameter_list1.get(position);
        ButterKnife.bind((Activity) context);

        holder.txt_parmeter.setText(currentItem.getTestParameter());
        // The parameter name is a label only, not a click target.
        holder.txt_parmeter.setClickable(false);

        // Both branches set all three states explicitly, so a row never depends on what the layout
        // or an earlier bind left.
        if (flag) {
            holder.edt_specification.setEnabled(false);
            holder.edt_test_result.setEnabled(false);
            holder.txt_close.setVisibility(View.GONE);
        } else {
            holder.edt_specification.setEnabled(true);
            holder.edt_test_result.setEnabled(true);
            holder.txt_close.setVisibility(View.VISIBLE);

        }

        // Text is set after the enabled state; watchers from an earlier bind on the same view are
        // removed first, so this setText does not write into the earlier item.
        if (holder.specificationWatcher != null) {
            holder.edt_specification.removeTextChangedListener(holder.specificationWatcher);
        }
        if (holder.testResultWatcher != null) {
            holder.edt_test_result.removeTextChangedListener(holder.testResultWatcher);
        }
        holder.edt_specification.setText(currentItem.getSpecification());
        holder.edt_test_result.setText(currentItem.getTestResult());

        // The delete listener is replaced on every bind and captures the position passed to that
        // bind.
        holder.txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new KAlertDialog(context, KAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert")
                        .setContentText("Are you sure want to delete")
                        .setConfirmText("Ok")
                        .setCancelText("Cancel")
                        .showCancelButton(true)
                        .setConfirmClickListener(new KAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(KAlertDialog sDialog) {
                                // The row leaves the list whether deleteTestParameter returns zero
                                // or not, so it is removed from the screen even when no database
                                // row matched. The id passed comes from getQc_id.
                                if (DatabaseUtils.deleteTestParameter(context,
                                        test_parameter_list1.get(position).getQc_id(), "online_qc") != 0) {
                                    test_parameter_list1.remove(position);
                                    notifyDataSetChanged();
                                } else {
                                    test_parameter_list1.remove(position);
                                    notifyDataSetChanged();
                                }
                                // The dialog is dismissed only after the list has been updated.
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
            }
        });

        // Captures currentItem and position from this bind. On each edit it copies the field text
        // into currentItem and stores it back at that position, so the list holds the typed values
        // without a separate save step.
        holder.specificationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                ModelTestParameter modelTestParameter = new ModelTestParameter();
                modelTestParameter.setSpecification(holder.edt_specification.getText().toString());
                currentItem.setSpecification(holder.edt_specification.getText().toString());
                test_parameter_list1.set(position, currentItem);


            }
        };
        // Attached only after the setText calls above, so loading the stored values does not fire
        // it.
        holder.edt_specification.addTextChangedListener(holder.specificationWatcher);
        // Mirrors the specification watcher for the test result field, writing into currentItem's
        // test result.
        holder.testResultWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                ModelTestParameter modelTestParameter = new ModelTestParameter();
                modelTestParameter.setTestResult(holder.edt_test_result.getText().toString());
                currentItem.setTestResult(holder.edt_test_result.getText().toString());
                test_parameter_list1.set(position, currentItem);

            }
        };
        // Attached after setText for the same reason as the specification watcher.
        holder.edt_test_result.addTextChangedListener(holder.testResultWatcher);
    }

    @Override
    public int getItemCount() {
        return test_parameter_list1.size();
    }
}
