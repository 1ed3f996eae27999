/*
 * Same icon-and-label rows as bottom_recycler_adapter_h, inflated from the same item_bottom
 * layout, with at most one row highlighted. A tap reports the position to
 * item_click_listener.onTextItemClick, then toggles selectedItem and rebinds every row.
 * onBindViewHolder picks each row's alpha from that field. No method here clears the highlight
 * from outside, so it changes only through taps.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.interfaces.item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class text_recycler_adapter_h extends RecyclerView.Adapter<text_recycler_adapter_h.MyViewHolder>
{
    /**
     * Icon resource ids, and their length sets the row count. texts must be at least this long.
     */
    private int[] images;
    private String[] texts;
    Context context;
    item_click_listener listener;
    /**
     * Index of the highlighted row, or -1. Nothing is highlighted at the start.
     */
    int selectedItem=-1;

    public text_recycler_adapter_h(int[] images,String[] texts, Context context, item_click_listener listener) {
        this.images = images;
        this.texts = texts;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position)
    {

        // Glide decodes the icon resource as a bitmap, and the callback sets it on this holder's
        // ImageView.
        Glide.with(context)
                .asBitmap()
                .load(images[position])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.image.setImageBitmap(resource);
                    }
                });

        // Alpha is set in both branches on every bind, because recycled cells keep the alpha they
        // had before.
        if (selectedItem == position)
        {
            holder.itemView.setAlpha(Constants.buttonPress);
        }
        else
        {
            holder.itemView.setAlpha(Constants.buttonUnpress);
        }

        // The label comes from the parallel texts array at the same index as the icon.
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View itemView;
        public ImageView image;
        public TextView text;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;

            image=itemView.findViewById(R.id.image);
            text=itemView.findViewById(R.id.text);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The listener hears every tap before selectedItem changes, including a tap that
            // clears the highlight.
            listener.onTextItemClick(getAdapterPosition());

            if (text_recycler_adapter_h.this.selectedItem == getAdapterPosition())
            {
                // User has deselected the item
                text_recycler_adapter_h.this.selectedItem = -1;
                // Example: selectedItem is 1 and row 1 is tapped, so it becomes -1 and every row
                // rebinds as unpressed.
                notifyDataSetChanged();
            }
            else
            {
                // User selected an item
                text_recycler_adapter_h.this.selectedItem = getAdapterPosition();
                // Example: selectedItem is 1 and row 3 is tapped, so it becomes 3. The full rebind
                // returns row 1 to buttonUnpress and gives row 3 buttonPress.
                notifyDataSetChanged();
            }

        }
    }
}
