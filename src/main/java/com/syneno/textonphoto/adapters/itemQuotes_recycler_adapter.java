/*
 * Plain text list of quotes: each row shows texts[position], and a tap forwards the adapter
 * position to quote_item_click_listener.onQuoteItemClick. No images, selection or other state is
 * kept.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.textonphoto.interfaces.quote_item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class itemQuotes_recycler_adapter extends RecyclerView.Adapter<itemQuotes_recycler_adapter.MyViewHolder>
{
    Context context;
    /**
     * Quote strings, one per row, and getItemCount returns their length.
     */
    private String[] texts;
    quote_item_click_listener listener;

    public itemQuotes_recycler_adapter(Context context, String[] texts, quote_item_click_listener listener) {
        this.context = context;
        this.texts = texts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public itemQuotes_recycler_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
        return new itemQuotes_recycler_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final itemQuotes_recycler_adapter.MyViewHolder holder,final int position)
    {
        // The text is replaced on every bind, so a recycled row never shows the quote it held
        // before.
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return texts.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View itemView;
        public TextView text;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            // Looked up once in the holder, so a bind only has to set the text.
            text=itemView.findViewById(R.id.item_quote_text);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The position indexes the same texts array, so the listener can look up the tapped
            // quote there.
            listener.onQuoteItemClick(getAdapterPosition());
        }
    }
}
