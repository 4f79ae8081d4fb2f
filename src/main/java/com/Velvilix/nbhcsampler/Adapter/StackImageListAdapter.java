/*
 * Shows stack photo records as rows of stack names. Tapping a name passes that record to
 * CHRCommodityDetailsActivity.showCustomDialog with the adapter's context. Tapping the close icon
 * asks for confirmation, deletes the record's stack images from the database by qc id, and drops
 * the record from the list. The adapter keeps the caller's list by reference, so those removals
 * change the same list the caller passed in. The isClose flag, fixed at construction, decides for
 * every row whether the delete icon is shown.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity;
import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.PojoClasses.ModelStackPhotoDetails;
import com.Velvilix.nbhcsampler.R;
import com.kinda.alert.KAlertDialog;

import java.util.List;

public class StackImageListAdapter extends RecyclerView.Adapter<StackImageListAdapter.MyViewHolder> {
    private Context context;
    private List<ModelStackPhotoDetails> modelStackPhotoDetailsList;
    private StackImageListAdapterrListner listener;
    /**
     * When true, every row hides its delete icon, which makes the list view-only; when false, each
     * row shows it.
     */
    private boolean isClose = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups are field initializers, which run right after super(view) has set
         * itemView, so each holder finds its row views once and keeps them while it is recycled.
         */
        public TextView txt_Stack_info = (TextView)itemView.findViewById(R.id.txt_Stack_info);
        public ImageView txt_close = (ImageView) itemView.findViewById(R.id.txt_close);

        public MyViewHolder(View view) {
            super(view);
        }
    }


    public StackImageListAdapter(Context context, List<ModelStackPhotoDetails> list,
                                 StackImageListAdapterrListner listener,boolean isClose) {
        this.modelStackPhotoDetailsList = list;
        this.listener = listener;
        this.context = context;
        this.isClose = isClose;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stack_detail_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        final ModelStackPhotoDetails modelStackPhotoDetails = modelStackPhotoDetailsList.get(position);
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here on every bind.
        ButterKnife.bind((Activity) context);
        holder.txt_Stack_info.setText(modelStackPhotoDetails.getStackName());
        holder.txt_Stack_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CHRCommodityDetailsActivity.showCustomDialog(context,modelStackPhotoDetailsList.get(position));
            }
        });
        // Both branches set the visibility explicitly, so the icon never depends on the layout's
        // default.
        if(isClose)
            holder.txt_close.setVisibility(View.GONE);
        else
            holder.txt_close.setVisibility(View.VISIBLE);
        holder.txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the confirm button of this dialog is pressed.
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
                                int i = DatabaseUtils.deleteStackImages(context,modelStackPhotoDetailsList.get(position).getQc_id()
                                        );
                                if (i != 0) {
                                    modelStackPhotoDetailsList.remove(position);
                                    // notifyDataSetChanged rebinds every visible row, so each
                                    // row's click handlers pick up its shifted position on that
                                    // rebind.
                                    notifyDataSetChanged();
                                }
                                else {
                                    modelStackPhotoDetailsList.remove(position);
                                    notifyDataSetChanged();
                                }
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelStackPhotoDetailsList.size();
    }


    public interface StackImageListAdapterrListner {
        void onStackSelected(ModelStackPhotoDetails modelStackPhotoDetails);
    }
}
