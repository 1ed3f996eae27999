/*
 * Receives the position of a tapped quote in a heading's list.
 */
package com.syneno.textonphoto.interfaces;

public interface quote_item_click_listener {
    void onQuoteItemClick(int position);
}
