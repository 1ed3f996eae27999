/*
 * Shows sticker images that Glide loads from path strings, and reports taps to
 * sticker_click_listener.onStickerClick with the adapter position. Each image is set as the
 * ImageView's background through a CustomViewTarget, whose callbacks decide what the cell shows
 * when a load finishes, is cleared or fails. No size override is applied here, so Glide takes the
 * request size from the target view.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syneno.textonphoto.interfaces.sticker_click_listener;
import com.dorridor.fashion.phototoeditor.R;

import java.util.ArrayList;

public class stickers_recycler_adapter extends RecyclerView.Adapter<stickers_recycler_adapter.MyViewHolder>
{
    /**
     * Loadable path strings, one per sticker, and their size is the row count.
     */
    private ArrayList<String> imagePaths;
    Context context;
    sticker_click_listener listener;

    public stickers_recycler_adapter(Context context, ArrayList<String> imagePaths, sticker_click_listener listener) {
        this.imagePaths = imagePaths;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public stickers_recycler_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new stickers_recycler_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final stickers_recycler_adapter.MyViewHolder holder,final int position)
    {
            // Each bind starts a new request for the path at this position.
            Glide.with(context)
                    .load(imagePaths.get(position))
                    // The target is tied to the cell's view, so binding the cell again cancels
                    // its earlier load and clears what that load showed.
                    .into(new CustomViewTarget<ImageView, Drawable>(holder.image) {
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when it takes back the drawable. The background
                            // switches to the placeholder so the released drawable is no longer
                            // drawn.
                            holder.image.setBackground(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The drawable is set as the background rather than as the image
                            // source, so the sticker fills the view's bounds.
                            holder.image.setBackground(resource);
                        }
                    });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View itemView;
        public ImageView image;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            // imageSticker is looked up once per holder and reused on every bind.
            image=itemView.findViewById(R.id.imageSticker);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The position indexes imagePaths, so the listener can pick the same path that was
            // shown.
            listener.onStickerClick(getAdapterPosition());
        }
    }
}
