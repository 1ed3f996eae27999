/*
 * Fills a list of icon-and-label buttons from two parallel arrays and keeps at most one row
 * selected. A tap first reports the row's adapter position to item_click_listener.onItemClick. It
 * then toggles selectedItem and rebinds every row, so onBindViewHolder can set each cell's alpha
 * by comparing its position with selectedItem. buttonUnpress lets the owner clear the highlight
 * from outside without a tap.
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

public class bottom_recycler_adapter_h extends RecyclerView.Adapter<bottom_recycler_adapter_h.MyViewHolder>
{
    /**
     * Drawable resource ids, one per row. Its length sets the row count, so texts must hold at
     * least as many entries or texts[position] goes out of bounds.
     */
    private int[] images;
    private String[] texts;
    Context context;
    item_click_listener listener;
    /**
     * Position of the highlighted row, or -1 when no row is highlighted. It starts at -1, so no
     * row looks pressed at first.
     */
    int selectedItem=-1;

    public bottom_recycler_adapter_h(int[] images, String[] texts, Context context, item_click_listener listener) {
        this.images = images;
        this.texts = texts;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public bottom_recycler_adapter_h.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
        return new bottom_recycler_adapter_h.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final bottom_recycler_adapter_h.MyViewHolder holder,final int position)
    {

        // Glide decodes the resource id as a bitmap, and the callback puts it on this holder's
        // ImageView once it is ready.
        Glide.with(context)
                .asBitmap()
                .load(images[position])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.image.setImageBitmap(resource);
                    }
                });

        // Alpha is set in both branches on every bind, because a recycled cell keeps the alpha of
        // the row it showed before.
        if (selectedItem == position)
        {
            holder.itemView.setAlpha(Constants.buttonPress);
        }
        else
        {
            holder.itemView.setAlpha(Constants.buttonUnpress);
        }

        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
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
            // The listener is told the position before selectedItem changes, so it hears taps that
            // clear the highlight as well as taps that set it.
            listener.onItemClick(getAdapterPosition());
            if (bottom_recycler_adapter_h.this.selectedItem == getAdapterPosition())
            {
                // User has deselected the item
                bottom_recycler_adapter_h.this.selectedItem = -1;
                // notifyDataSetChanged rebinds every row, so the old row also drops back to
                // buttonUnpress.
                notifyDataSetChanged();
            }
            else
            {
                // User selected an item
                bottom_recycler_adapter_h.this.selectedItem = getAdapterPosition();
                // Example: selectedItem is 2 and row 4 is tapped, so selectedItem becomes 4. On
                // the full rebind, row 2 gets buttonUnpress and row 4 gets buttonPress.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the highlight without calling the listener, and every row rebinds with the unpressed
     * alpha.
     */
    public void buttonUnpress()
    {
        selectedItem=-1;
        notifyDataSetChanged();
    }
}
