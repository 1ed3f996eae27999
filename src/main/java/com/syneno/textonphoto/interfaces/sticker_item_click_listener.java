/*
 * Receives the position of a tapped sticker category; StickerActivity implements it.
 */
package com.syneno.textonphoto.interfaces;

public interface sticker_item_click_listener {
    void onStickerHeaderClick(int position);
}
