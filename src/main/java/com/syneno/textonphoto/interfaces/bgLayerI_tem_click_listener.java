package com.syneno.textonphoto.interfaces;

public interface bgLayerI_tem_click_listener {
    void onBgLayerItemClick(int position);
}
