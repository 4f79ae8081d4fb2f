/*
 * Shows CHR QC records in a RecyclerView and lets the user open or delete one. Each row shows the
 * created date, commodity, stack number and QC status. A tap on any of the four texts passes that
 * row's record to the listener supplied by the host. The close button opens a confirmation dialog
 * that deletes the record and its test parameters through DatabaseUtils, then drops the record
 * from the list. The constructor keeps the caller's list object, and it is public, so the host and
 * the adapter work on the same entries.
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
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.R;
import com.kinda.alert.KAlertDialog;

import java.util.List;

public class CHRQCListAdapter extends RecyclerView.Adapter<CHRQCListAdapter.MyViewHolder> {

    /**
     * Backs every row. getItemCount, the click handlers and the delete path all index into it, so
     * a removal here changes what the RecyclerView shows after the next notify.
     */
    public List<ModelCHRDetails> modelQcDetailsList;
    private Context context;
    /**
     * Receives taps on a row's text fields; it must be non-null, since every click handler calls
     * it without a check.
     */
    private QCListAdapterrListner listener;

    /**
     * Looks up its views once at creation and wires the text clicks there, so each handler reads
     * the row index through getAdapterPosition at click time rather than keeping one from a bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_created_date, txt_Commodity_Name, txt_vehicle_no, txt_qc_status;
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
                    listener.onCHRCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_Commodity_Name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCHRCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_vehicle_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCHRCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
            txt_qc_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCHRCaseSelected(modelQcDetailsList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller show after a
     * notify call.
     */
    public CHRQCListAdapter(final Context context, List<ModelCHRDetails> modelQcDetailsList, final QCListAdapterrListner listener) {
        this.modelQcDetailsList = modelQcDetailsList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed so the layout's params are resolved against it.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qc_details_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ModelCHRDetails currentItem = modelQcDetailsList.get(position);
        ButterKnife.bind((Activity) context);

        holder.txt_created_date.setText(currentItem.getCreatedDate());
        holder.txt_Commodity_Name.setText(currentItem.getNewCommodityName());
        // The view named txt_vehicle_no shows the stack number here, while QCListAdapter puts the
        // vehicle number in the same view.
        holder.txt_vehicle_no.setText(currentItem.getStackNo());
        holder.txt_qc_status.setText(currentItem.getQCStatus());

        // Completed or Rejected, in any letter case, hides the delete button; any other status
        // shows it. Both branches set visibility because a recycled holder keeps its last state.
        // getQCStatus must not return null here, or equalsIgnoreCase throws.
        if (currentItem.getQCStatus().equalsIgnoreCase("Completed") ||
                currentItem.getQCStatus().equalsIgnoreCase("Rejected"))
            holder.txt_close.setVisibility(View.GONE);
        else
            holder.txt_close.setVisibility(View.VISIBLE);

        // A new click listener is set on every bind, and it captures the position passed to that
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
                                // The dialog is closed before the delete runs, so it closes even
                                // when no database row is deleted.
                                sDialog.dismissWithAnimation();

                                // The list entry is removed once the QC row is deleted, with its
                                // test parameters if it has any (a QC in the lab has none).
                                if (DatabaseUtils.deleteCHRQCDetails(context,
                                        modelQcDetailsList.get(position).getQcid()) != 0) {
                                    DatabaseUtils.deleteTestParameterDetails(context,
                                            modelQcDetailsList.get(position).getQcid());
                                    // Removes by index, then redraws every row; the full rebind
                                    // hands each close listener its row's new position.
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
        // Counts the shared list, so it reflects removals made by the delete path.
        return modelQcDetailsList.size();
    }

    /**
     * Implemented by the host to handle a tapped CHR QC record.
     */
    public interface QCListAdapterrListner {
        void onCHRCaseSelected(ModelCHRDetails details);
    }
}
