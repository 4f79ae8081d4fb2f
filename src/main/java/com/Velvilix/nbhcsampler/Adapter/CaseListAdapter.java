/*
 * Lists assigned cases in a RecyclerView, one row per AssignCaseDetail, showing the warehouse,
 * client, commodity, enquiry id, sampling type and assignment date. A tap anywhere on a row hands
 * that row's case to the listener given to the constructor. The adapter never changes the list it
 * was given.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;
import com.Velvilix.nbhcsampler.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.MyViewHolder> {

    /**
     * Held as given; both onBindViewHolder and the click handler index into it.
     */
    private List<AssignCaseDetail> assignCaseDetailList;
    private Context context;
    private MyCaseListAdapterrListner listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView warehouseTv, clientnameTv, commodityTv, dateTv, typeTv, samplingTypeTv;

        public MyViewHolder(View view) {
            super(view);
            warehouseTv = (TextView) itemView.findViewById(R.id.warehouseTv);
            clientnameTv = (TextView) itemView.findViewById(R.id.clientnameTv);
            commodityTv = (TextView) itemView.findViewById(R.id.commodityTv);
            dateTv = (TextView) itemView.findViewById(R.id.dateTv);
            typeTv = (TextView) itemView.findViewById(R.id.typeTv);
            samplingTypeTv = (TextView) itemView.findViewById(R.id.samplingTypeTv);

            // The whole row is the click target. It is set once per holder, and the position is
            // read at click time so it matches the row's current place in the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCaseSelected(assignCaseDetailList.get(getAdapterPosition()));
                }
            });
        }
    }

    public CaseListAdapter(final Context context, List<AssignCaseDetail> assignCaseDetailList, final MyCaseListAdapterrListner listener) {
        this.assignCaseDetailList = assignCaseDetailList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytaskrow, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final AssignCaseDetail currentItem = assignCaseDetailList.get(position);
        ButterKnife.bind((Activity) context);

        holder.warehouseTv.setText(currentItem.getSWarehouseName());
        holder.clientnameTv.setText(currentItem.getClinetName());
        holder.commodityTv.setText(currentItem.getCommodity());
        // Appending an empty string turns the enquiry id into its text form before it is shown.
        holder.typeTv.setText(currentItem.getNEnquiryId() + "");

        // An approval status of R, in any case, shows Rejected in place of the sampling type; a
        // null status or any other value shows the sampling type. The null check comes first so
        // equalsIgnoreCase is never called on null.
        if (currentItem.getApprovalStatus() != null) {
            if (currentItem.getApprovalStatus().equalsIgnoreCase("R"))
                holder.samplingTypeTv.setText("Rejected");
            else
                holder.samplingTypeTv.setText(currentItem.getsSamplingType());
        } else {
            holder.samplingTypeTv.setText(currentItem.getsSamplingType());
        }
        // A null or empty date leaves dateTv blank, so a recycled row never keeps the previous
        // case's date.
        holder.dateTv.setText("");
        // Null and empty text are skipped before parsing: null would throw NullPointerException,
        // and empty text would throw ParseException.
        if (currentItem.getAssignmentDate() != null && !currentItem.getAssignmentDate().equals("")) {
            String AssignDate = currentItem.getAssignmentDate();

            try {

                String oldstring = AssignDate;
                // Expects ISO-like text such as "2021-03-05T14:30:00" and shows only the date in
                // the device's locale format, for example "Mar 5, 2021"; text in another shape is
                // logged and the date left blank.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldstring);

                String format = DateFormat.getDateInstance().format(date);

                holder.dateTv.setText(format);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return assignCaseDetailList.size();
    }

    /**
     * Implemented by the host screen to receive the tapped case.
     */
    public interface MyCaseListAdapterrListner {
        void onCaseSelected(AssignCaseDetail assignCaseDetail);
    }
}
