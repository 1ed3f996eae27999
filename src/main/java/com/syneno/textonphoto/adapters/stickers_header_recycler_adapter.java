/*
 * Sticker category tabs built from parallel icon and label arrays, with at most one tab
 * highlighted. Unlike the other selecting adapters, selectedItem starts at 0, so the first tab
 * shows as pressed before any tap. A tap reports the position to
 * sticker_item_click_listener.onStickerHeaderClick, then toggles selectedItem and rebinds every
 * row. onBindViewHolder sets each tab's alpha from that field, and buttonUnpress clears it from
 * outside.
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
import com.syneno.textonphoto.interfaces.sticker_item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class stickers_header_recycler_adapter extends RecyclerView.Adapter<stickers_header_recycler_adapter.MyViewHolder>
{
    /**
     * Icon resource ids, and their length sets the tab count. texts must be at least this long.
     */
    private int[] images;
    private String[] texts;
    Context context;
    sticker_item_click_listener listener;
    /**
     * Index of the highlighted tab, or -1 for none. The starting value of 0 highlights the first
     * tab.
     */
    int selectedItem=0;

    public stickers_header_recycler_adapter(int[] images, String[] texts, Context context, sticker_item_click_listener listener) {
        this.images = images;
        this.texts = texts;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public stickers_header_recycler_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_header, parent, false);
        return new stickers_header_recycler_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final stickers_header_recycler_adapter.MyViewHolder holder,final int position)
    {

        // Each tab's icon is decoded as a bitmap and set on this holder's ImageView when it is
        // ready.
        Glide.with(context)
                .asBitmap()
                .load(images[position])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.image.setImageBitmap(resource);
                    }
                });

        // Alpha is set in both branches, so a recycled tab never keeps the previous tab's
        // highlight.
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
            // The listener is called before the toggle, so it is also told about taps on the tab
            // that is already highlighted, even though that tap removes the highlight.
            listener.onStickerHeaderClick(getAdapterPosition());
            if (stickers_header_recycler_adapter.this.selectedItem == getAdapterPosition())
            {
                // User has deselected the item
                stickers_header_recycler_adapter.this.selectedItem = -1;
                // Example: from the start state of 0, tapping tab 0 sets selectedItem to -1 and
                // leaves no tab pressed. Tapping tab 0 again sets it back to 0.
                notifyDataSetChanged();
            }
            else
            {
                // User selected an item
                stickers_header_recycler_adapter.this.selectedItem = getAdapterPosition();
                // Example: selectedItem is 0 and tab 3 is tapped, so selectedItem becomes 3. The
                // full rebind returns tab 0 to buttonUnpress and sets tab 3 to buttonPress.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Drops the highlight without calling the listener, and every tab rebinds as unpressed.
     */
    public void buttonUnpress()
    {
        selectedItem=-1;
        notifyDataSetChanged();
    }
}
