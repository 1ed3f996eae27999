/*
 * Receives the position of a tapped sticker in a category grid.
 */
package com.syneno.textonphoto.interfaces;

public interface sticker_click_listener {
    void onStickerClick(int position);
}
