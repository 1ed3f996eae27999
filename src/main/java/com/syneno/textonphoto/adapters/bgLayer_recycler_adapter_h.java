/*
 * Reuses the bottom strip adapter for the gradient shapes by wrapping the listener. The strip's
 * onItemClick goes on to onBgLayerItemClick with the same position, and the text, font and colour
 * clicks are dropped.
 */
package com.syneno.textonphoto.adapters;

import android.content.Context;

import com.syneno.textonphoto.interfaces.bgLayer_item_click_listener;
import com.syneno.textonphoto.interfaces.item_click_listener;

/**
 * The gradient-shape strip: shown as the bottom strip shows its items, a tap goes to
 * onBgLayerItemClick.
 */
public class bgLayer_recycler_adapter_h extends bottom_recycler_adapter_h
{
    public bgLayer_recycler_adapter_h(int[] images, String[] texts, Context context, final bgLayer_item_click_listener listener) {
        super(images, texts, context, new item_click_listener() {
            @Override
            public void onItemClick(int position) {
                listener.onBgLayerItemClick(position);
            }

            // Left empty, so these taps do nothing on this strip.
            @Override
            public void onTextItemClick(int position) {
            }

            @Override
            public void onFontItemClick(int position) {
            }

            @Override
            public void onColorItemClick(int position) {
            }
        });
    }
}
