/*
 * Receives the position of a tapped item on the gradient-shape strip.
 */
package com.syneno.textonphoto.interfaces;

public interface bgLayer_item_click_listener {
    void onBgLayerItemClick(int position);
}
