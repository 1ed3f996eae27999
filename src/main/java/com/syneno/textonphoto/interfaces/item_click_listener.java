/*
 * The four taps a strip reports, each with the tapped position.
 */
package com.syneno.textonphoto.interfaces;

public interface item_click_listener {
    void onItemClick(int position);
    void onTextItemClick(int position);
    void onFontItemClick(int position);
    void onColorItemClick(int position);
}
