/*
 * Receives the list position of a tapped quote heading.
 */
package com.syneno.textonphoto.interfaces;

public interface quote_heading_click_listener {
    void onQuoteHeadingClick(int position);
}
