/*
 * Lists font previews: each row draws the fixed sample "ABC" in the Typeface at that index. A tap
 * hands the index to item_click_listener.onFontItemClick, so the caller can pick the matching font
 * from the same array it passed in.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.textonphoto.interfaces.item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class fonts_adapter extends RecyclerView.Adapter<fonts_adapter.MyViewHolder>
{
    /**
     * One Typeface per row, and getItemCount returns its length.
     */
    Typeface[] typefaces;
    private String[] texts;
    Context context;
    item_click_listener listener;

    public fonts_adapter(Context context, Typeface[] typefaces, item_click_listener listener) {
        this.typefaces = typefaces;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public fonts_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new fonts_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final fonts_adapter.MyViewHolder holder,final int position)
    {
            // The typeface is set on every bind, because a recycled TextView would otherwise keep
            // the font of the row it showed before.
            holder.text.setTypeface(typefaces[position]);
            holder.text.setText("ABC");
    }

    @Override
    public int getItemCount() {
        return typefaces.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View itemView;
        public TextView text;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            // The text view is looked up once per holder and reused on every bind.
            text=itemView.findViewById(R.id.text);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // getAdapterPosition indexes the same typefaces array given to the constructor.
            listener.onFontItemClick(getAdapterPosition());
        }
    }
}
