/*
 * Lists sticker categories in a horizontal strip and swaps a fresh Sticker_fragment into the
 * container for each tap. The chosen category travels through the static categoryPosition, which
 * must be set before the fragment is created, since the fragment is given no arguments. The screen
 * resets it to 0 on creation, so it opens on the first category.
 */
package com.syneno.textonphoto.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.adapters.stickers_header_recycler_adapter;
import com.syneno.textonphoto.classes.DrawableClass;
import com.syneno.textonphoto.fragments.Sticker_fragment;
import com.syneno.textonphoto.interfaces.sticker_item_click_listener;

/**
 * The sticker categories over a grid of the chosen category's stickers; the grid returns the
 * tapped sticker's path as this screen's result.
 */
public class StickerActivity extends AppCompatActivity implements sticker_item_click_listener {

    /**
     * The category that the next Sticker_fragment lists.
     */
    public static int categoryPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        RecyclerView header = findViewById(R.id.stickers_header_recycler);
        header.setHasFixedSize(true);
        header.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        header.setAdapter(new stickers_header_recycler_adapter(DrawableClass.sticker_category_images, DrawableClass.sticker_category_name, this, this));

        // A static outlives the screen, so without this reset a reopened screen would show the
        // last category picked.
        categoryPosition = 0;
        loadFragment();
    }

    @Override
    public void onStickerHeaderClick(int position) {
        // Set before loadFragment, because the new fragment reads it.
        categoryPosition = position;
        loadFragment();
    }

    /**
     * replace drops the previous category's fragment, so the container holds one grid at a time.
     */
    private void loadFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sticker_container, new Sticker_fragment())
                .commit();
    }
}
