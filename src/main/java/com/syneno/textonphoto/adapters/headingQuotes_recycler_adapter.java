/*
 * Lists quote headings: every row shows the same quote_icon image next to the string at its index
 * in texts. A tap sends the adapter position to quote_heading_click_listener.onQuoteHeadingClick.
 * The row count comes from the texts array alone.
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
import com.syneno.textonphoto.interfaces.quote_heading_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class headingQuotes_recycler_adapter extends RecyclerView.Adapter<headingQuotes_recycler_adapter.MyViewHolder>
{
    /**
     * Heading strings, one per row, and their length is the row count.
     */
    private String[] texts;
    Context context;
    quote_heading_click_listener listener;

    public headingQuotes_recycler_adapter(Context context, String[] texts, quote_heading_click_listener listener) {
        this.texts = texts;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public headingQuotes_recycler_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heading_quote, parent, false);
        return new headingQuotes_recycler_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final headingQuotes_recycler_adapter.MyViewHolder holder,final int position)
    {
        // Every position loads the same resource. Glide decodes it as a bitmap, and the callback
        // sets it on this holder's ImageView.
        Glide.with(context)
                .asBitmap()
                .load(R.drawable.quote_icon)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.image.setImageBitmap(resource);
                    }
                });

        // The text is set on every bind, so a recycled row shows its new heading rather than the
        // old one.
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return texts.length;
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
            // quote_img and heading_quote are looked up once per holder and reused on every bind.
            image=itemView.findViewById(R.id.quote_img);
            text=itemView.findViewById(R.id.heading_quote);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The position indexes texts, so the listener can read the tapped heading from the
            // same array.
            listener.onQuoteHeadingClick(getAdapterPosition());
        }
    }
}
