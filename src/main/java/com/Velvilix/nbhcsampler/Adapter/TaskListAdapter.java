/*
 * Shows assigned cases as rows of warehouse, client, commodity, enquiry number, sampling date and
 * a status-dependent type label, and reports a tapped row's case to the listener. The click
 * handler is set once per holder and reads the case at the holder's current adapter position.
 * onBindViewHolder writes all six text fields on every bind, so a recycled row keeps no text from
 * an earlier case.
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

import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateDetails;
import com.Velvilix.nbhcsampler.R;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> {
    private Context context;
    private List<ModelCorporateDetails> assignCaseDetailList;
    private MyTaskListAdapterrListner listener;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups run as field initializers right after super(view) has set itemView, so
         * each holder finds its views once.
         */
        public TextView warehouseTv = (TextView)itemView.findViewById(R.id.warehouseTv);
        public TextView clientnameTv = (TextView)itemView.findViewById(R.id.clientnameTv);
        public TextView commodityTv = (TextView)itemView.findViewById(R.id.commodityTv);
        public TextView dateTv = (TextView)itemView.findViewById(R.id.dateTv);
        public TextView typeTv = (TextView)itemView.findViewById(R.id.typeTv);
        public TextView samplingTypeTv = (TextView)itemView.findViewById(R.id.samplingTypeTv);


        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCaseSelected(assignCaseDetailList.get(getAdapterPosition()));
                }
            });

        }
    }


    /**
     * The list is kept by reference and indexed on every bind and click, so it must hold an entry
     * for each position the adapter reports.
     */
    public TaskListAdapter(Context context,List<ModelCorporateDetails> list, MyTaskListAdapterrListner listener) {
        this.assignCaseDetailList = list;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytaskrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ModelCorporateDetails assignCaseDetail = assignCaseDetailList.get(position);
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException on every bind.
        ButterKnife.bind((Activity) context);
        holder.warehouseTv.setText(assignCaseDetail.getWareHouseName());
        holder.clientnameTv.setText(assignCaseDetail.getClientName());
        holder.commodityTv.setText(assignCaseDetail.getCommodityName());
        // Concatenating with an empty string turns the enquiry number into text whatever its
        // declared type.
        holder.typeTv.setText(""+assignCaseDetail.getEnquiryNo());
        // A status of "R" in any letter case shows "Rejected"; any other status, or a null one,
        // shows the sampler type. For example, "r" gives "Rejected" and "A" gives
        // getSamplerType().
        if(assignCaseDetail.getStatus() != null) {
            if(assignCaseDetail.getStatus().equalsIgnoreCase("R")) {
                holder.samplingTypeTv.setText("Rejected");
            }else {
                holder.samplingTypeTv.setText(assignCaseDetail.getSamplerType());
            }
        }else {
            holder.samplingTypeTv.setText(assignCaseDetail.getSamplerType());
        }
        // Empty or null dates clear dateTv, so a recycled row does not keep the date
        // from its previous item.
        if(assignCaseDetail.getTentativeDateOfSampling() != null &&!assignCaseDetail.getTentativeDateOfSampling().equals("")) {
            String datge=assignCaseDetail.getTentativeDateOfSampling();
            holder.dateTv.setText(datge);
        }else {
            holder.dateTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return assignCaseDetailList.size();
    }


    public interface MyTaskListAdapterrListner {
        void onCaseSelected(ModelCorporateDetails assignCaseDetail);
    }
}
