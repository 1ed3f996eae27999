/*
 * Shows filter previews in a list. Each cell's image is the item's ready-made bitmap, and a tap
 * passes that item's filter to the ThumbnailCallback. The adapter reads the list it was given, so
 * changes to that list show only after the owner notifies the adapter. The cell layout is the
 * sticker item layout, reused for its single ImageView.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * Filter previews: one cell for each item, showing its filtered image; a tap hands the item's
 * filter to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder>
{
    private List<ThumbnailItem> items;
    Context context;
    ThumbnailCallback callback;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> items, ThumbnailCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ThumbnailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new ThumbnailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ThumbnailsAdapter.MyViewHolder holder, final int position)
    {
        // The thumbnail bitmap is set as it is, with no scaling or loading here, so items must
        // already hold their image when bound.
        holder.image.setImageBitmap(items.get(position).image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View itemView;
        public ImageView image;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.imageSticker);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The position is read when the tap happens, not captured at bind time, so a cell
            // reused for another item reports the item it shows now.
            callback.onThumbnailClick(items.get(getAdapterPosition()).filter);
        }
    }
}
