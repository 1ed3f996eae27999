/*
 * Shows one swatch for each entry of a color int array and reports taps to
 * item_click_listener.onColorItemClick as the adapter position. Row 0 is special: it shows the
 * transparency_icon drawable instead of a color. The listener therefore has to treat position 0 as
 * its own case, and no selection state is kept here.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.textonphoto.interfaces.item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class colors_recycler_adapter_h extends RecyclerView.Adapter<colors_recycler_adapter_h.MyViewHolder>
{
    /**
     * Color ints indexed by row, and its length is the row count. Entry 0 is never drawn, because
     * row 0 shows the transparency icon instead.
     */
    private int[] colors;
    Context context;
    item_click_listener listener;

    public colors_recycler_adapter_h(Context context, int[] colors, item_click_listener listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public colors_recycler_adapter_h.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new colors_recycler_adapter_h.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final colors_recycler_adapter_h.MyViewHolder holder,final int position)
    {
        // Both branches replace the background, so a recycled cell that last showed row 0's icon
        // gets a plain color, and the reverse also holds.
        if(position == 0)
            holder.image.setBackground(context.getResources().getDrawable(R.drawable.transparency_icon));
        else
            holder.image.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View itemView;
        public ImageView image;

        public MyViewHolder(@NonNull final View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            image=itemView.findViewById(R.id.imageColor);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only passes on the position, and the listener decides what the color choice means.
            listener.onColorItemClick(getAdapterPosition());
        }
    }
}
