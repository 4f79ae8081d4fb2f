/*
 * Lists saved stack image entries as rows reading "Stack No :- " followed by the stack number, and
 * forwards three row actions to the listener. A tap on the row selects the entry, the cancel icon
 * asks to delete it, and the edit icon asks to edit it. Each holder wires its click handlers once,
 * in its constructor, and they look up the entry by the holder's current adapter position, so they
 * stay correct after rows are recycled. The adapter does no deleting or editing itself: the
 * listener owns those steps and any later list update.
 */
package com.Velvilix.nbhcsampler.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.PojoClasses.StackImages;
import com.Velvilix.nbhcsampler.R;

import java.util.List;

public class StackImagesListAdapter extends RecyclerView.Adapter<StackImagesListAdapter.MyViewHolder> {
    private Context context;
    private List<StackImages> stackImagesList;
    /**
     * Must be non-null, since every click handler calls it without a check and a null listener
     * throws on the first tap.
     */
    private MyStackImagesListAdapterrListner listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run right after super(view), so canceliv and editiv are already set
         * when the constructor body attaches their listeners.
         */
        public TextView stacknoTv = (TextView)itemView.findViewById(R.id.stacknoTv);
        public ImageView topimageview = (ImageView)itemView.findViewById(R.id.topimageview);
        public ImageView bottomimageview = (ImageView)itemView.findViewById(R.id.bottomimageview);
        public ImageView leftimageview = (ImageView)itemView.findViewById(R.id.leftimageview);
        public ImageView rightimageview = (ImageView)itemView.findViewById(R.id.rightimageview);
        public ImageView canceliv = (ImageView)itemView.findViewById(R.id.canceliv);
        public ImageView editiv = (ImageView)itemView.findViewById(R.id.editiv);


        public MyViewHolder(View view) {
            super(view);
             view.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // getAdapterPosition() returns -1 (NO_POSITION) while the layout is pending,
                     // and get(-1) would throw. The same applies to the edit handler below; the cancel
                     // handler checks for it.
                     listener.onstackSelected(stackImagesList.get(getAdapterPosition()));
                 }
             });
            canceliv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onstackDelete(stackImagesList.get(position));
                }
            });
            editiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onstackEdit(stackImagesList.get(getAdapterPosition()));
                }
            });

        }
    }


    /**
     * Keeps the given list by reference and reads it on every bind and click, so changes to that
     * list need a notify call before the rows match it.
     */
    public StackImagesListAdapter(Context context , List<StackImages> list, MyStackImagesListAdapterrListner listener) {
        this.stackImagesList = list;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytstackimageskrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final StackImages modelSheduledcase = stackImagesList.get(position);
        // For example, a stack number of 3 shows as "Stack No :- 3".
        holder.stacknoTv.setText("Stack No :- "+modelSheduledcase.getSstackNo());
    }

    @Override
    public int getItemCount() {
        return stackImagesList.size();
    }


    public interface MyStackImagesListAdapterrListner {
        void onstackSelected(StackImages sstackImages);
        void onstackDelete(StackImages sstackImages);
        void onstackEdit(StackImages sstackImages);
    }
}
