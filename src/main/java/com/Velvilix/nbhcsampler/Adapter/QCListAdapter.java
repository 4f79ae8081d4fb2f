/*
 * Lists QC records in a RecyclerView, with the created date, commodity, vehicle number and QC
 * status of each. A tap on any of the four texts gives that row's ModelQcDetails to the host's
 * listener. The close button appears only for records not Completed or Rejected. It asks for
 * confirmation, deletes the QC record and its test parameters through DatabaseUtils, and removes
 * the record from the public list that the host and adapter share.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.R;
import com.kinda.alert.KAlertDialog;

import java.util.List;

public class QCListAdapter extends RecyclerView.Adapter<QCListAdapter.MyViewHolder> {

    public List<ModelQcDetails> modelQcDetailsList;
    private Context context;
    /**
     * Must be non-null, since every text click calls it unchecked.
     */
    private QCListAdapterrListner listener;

    /**
     * Finds its views and wires the four text clicks once, when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_created_date, txt_Commodity_Name, txt_vehicle_no, txt_qc_status;
        /**
         * The per-row delete control; its visibility is decided on every bind.
         */
        public ImageButton txt_close;

        public MyViewHolder(View view) {
            super(view);
            txt_created_date = (TextView) itemView.findViewById(R.id.txt_created_date);
            txt_Commodity_Name = (TextView) itemView.findViewById(R.id.txt_Commodity_Name);
            txt_vehicle_no = (TextView) itemView.findViewById(R.id.txt_vehicle_no);
            txt_qc_status = (TextView) itemView.findViewById(R.id.txt_qc_status);
            txt_close = (ImageButton) itemView.findViewById(R.id.txt_close);

            txt_created_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, so a tap after a removal still maps to the
                    // record now in that row.
                    listener.onCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_Commodity_Name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_vehicle_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_qc_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Keeps the caller's list object, not a copy.
     */
    public QCListAdapter(final Context context, List<ModelQcDetails> modelQcDetailsList, final QCListAdapterrListner listener) {
        this.modelQcDetailsList = modelQcDetailsList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qc_details_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ModelQcDetails currentItem = modelQcDetailsList.get(position);
        ButterKnife.bind((Activity) context);

        holder.txt_created_date.setText(currentItem.getCreatedDate());
        holder.txt_Commodity_Name.setText(currentItem.getNewCommodityName());
        // This adapter fills txt_vehicle_no with getVehicleNo, where CHRQCListAdapter uses the
        // stack number.
        holder.txt_vehicle_no.setText(currentItem.getVehicleNo());
        holder.txt_qc_status.setText(currentItem.getQCStatus());

        // Completed or Rejected, in any case, hides the delete button, and any other status shows
        // it. Both states are set because holders are recycled. A null status would throw here.
        if (currentItem.getQCStatus().equalsIgnoreCase("Completed") ||
                currentItem.getQCStatus().equalsIgnoreCase("Rejected"))
            holder.txt_close.setVisibility(View.GONE);
        else
            holder.txt_close.setVisibility(View.VISIBLE);

        // A fresh listener on every bind captures this bind's position for the delete.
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
                                // Closes the dialog first, so it closes even if the delete finds
                                // nothing.
                                sDialog.dismissWithAnimation();

                                // The row is removed once the QC record is deleted; its test
                                // parameters, if any, are deleted with it.
                                if (DatabaseUtils.deleteQCDetails(context,
                                        modelQcDetailsList.get(position).getQCId()) != 0) {
                                    DatabaseUtils.deleteTestParameterDetails(context,
                                            modelQcDetailsList.get(position).getQCId());
                                    // Removes by index, then rebinds all rows so each close
                                    // listener captures its new position.
                                    modelQcDetailsList.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        }).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelQcDetailsList.size();
    }

    /**
     * Implemented by the host to open a tapped QC record.
     */
    public interface QCListAdapterrListner {
        void onCaseSelected(ModelQcDetails modelQcDetails);
    }
}
