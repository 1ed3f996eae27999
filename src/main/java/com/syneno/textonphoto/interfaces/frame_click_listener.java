/*
 * Receives the position of a tapped background; FramesActivity implements it.
 */
package com.syneno.textonphoto.interfaces;

public interface frame_click_listener {
    void onFrameClick(int position);
}
