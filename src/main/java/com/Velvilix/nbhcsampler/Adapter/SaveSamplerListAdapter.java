/*
 * Lists saved sampler entries, one row per uploadSaveSamplerDetails, showing only the sampling
 * assign type. The row itself, a cancel icon and an edit icon each report the row's entry to the
 * host's listener, as select, delete or edit. The adapter changes neither the list nor the
 * database, so the host performs the delete or edit and must notify the adapter afterwards.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;
import com.Velvilix.nbhcsampler.R;

import java.util.List;

public class SaveSamplerListAdapter extends RecyclerView.Adapter<SaveSamplerListAdapter.MyViewHolder> {

    private List<uploadSaveSamplerDetails> uploadSaveSamplerDetailsList;
    private Context context;
    /**
     * Receives every row action; it must be non-null, since the handlers call it without a check.
     */
    private MyStackImagesListAdapterrListner listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView stacknoTv;
        public ImageView topimageview, bottomimageview, leftimageview, rightimageview, canceliv, editiv;

        public MyViewHolder(View view) {
            super(view);
            stacknoTv = (TextView) itemView.findViewById(R.id.stacknoTv);
            topimageview = (ImageView) itemView.findViewById(R.id.topimageview);
            bottomimageview = (ImageView) itemView.findViewById(R.id.bottomimageview);
            leftimageview = (ImageView) itemView.findViewById(R.id.leftimageview);
            rightimageview = (ImageView) itemView.findViewById(R.id.rightimageview);
            canceliv = (ImageView) itemView.findViewById(R.id.canceliv);
            editiv = (ImageView) itemView.findViewById(R.id.editiv);

            // Listeners are set once per holder, and each reads the row index when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onsamplerSelected(uploadSaveSamplerDetailsList.get(getAdapterPosition()));
                }
            });
            canceliv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION (-1) means the holder is detached or its item is being removed;
                    // the click is then ignored rather than indexing the list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onsamplerDelete(uploadSaveSamplerDetailsList.get(position));
                }
            });
            editiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onsamplerEdit(uploadSaveSamplerDetailsList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Keeps the caller's list by reference, so removals made by the host show once it calls a
     * notify method.
     */
    public SaveSamplerListAdapter(final Context context, List<uploadSaveSamplerDetails> uploadSaveSamplerDetailsList, final MyStackImagesListAdapterrListner listener) {
        this.uploadSaveSamplerDetailsList = uploadSaveSamplerDetailsList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytstackimageskrow, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final uploadSaveSamplerDetails currentItem = uploadSaveSamplerDetailsList.get(position);

        // For example, an assign type of "Stack" shows as "Sampling For :- Stack"; a null type
        // shows "Sampling For :- null".
        holder.stacknoTv.setText("Sampling For :- " + currentItem.getsSamplingAssignType());

    }

    @Override
    public int getItemCount() {
        return uploadSaveSamplerDetailsList.size();
    }

    /**
     * Implemented by the host; each method gets the tapped entry, and the host carries out the
     * delete and edit.
     */
    public interface MyStackImagesListAdapterrListner {
        void onsamplerSelected(uploadSaveSamplerDetails uploadSaveSamplerDetails);

        void onsamplerDelete(uploadSaveSamplerDetails uploadSaveSamplerDetails);

        void onsamplerEdit(uploadSaveSamplerDetails uploadSaveSamplerDetails);
    }
}
