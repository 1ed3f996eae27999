/*
 * Starts the editor in one of two ways and tells it which through static fields. The gallery
 * button runs the image picker, and once the chosen photo decodes it stores the bitmap and sets
 * frameTypeGallery. The frames button clears both mode flags, so the background list opens the
 * editor itself. EditorActivity reads these statics when it starts, so they must be set before it
 * is launched.
 */
package com.syneno.textonphoto.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorridor.fashion.phototoeditor.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.syneno.textonphoto.classes.ViewDialog;
import com.syneno.textonphoto.editor.EditorActivity;

import java.util.ArrayList;

/**
 * The launcher: the editor opens on a gallery photo or on a background. Back shows the rating
 * dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ties the picker's answer to this screen in onActivityResult; results with any other request
     * code are passed over there.
     */
    private static final int gallery_REQUEST_CODE = 100;

    /**
     * Read by EditorActivity: true when it opens on gallery_img_bitmap, false when it opens on the
     * background path of its intent.
     */
    public static boolean frameTypeGallery = false;
    public static Bitmap gallery_img_bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.gallery_btn).setOnClickListener(this);
        findViewById(R.id.frames_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.gallery_btn) {
            ImagePicker.with(this)
                    .setMultipleMode(false)
                    .setFolderMode(true)
                    .setShowCamera(false)
                    .setFolderTitle(getString(R.string.folder_title))
                    .setMaxSize(1)
                    .setRequestCode(gallery_REQUEST_CODE)
                    .start();
        } else if (i == R.id.frames_btn) {
            // With both flags cleared, the editor reads the background path from its intent, and
            // FramesActivity starts the editor instead of returning a result.
            frameTypeGallery = false;
            FramesActivity.startActivityForResult = false;
            startActivity(new Intent(this, FramesActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the flags and the bitmap as they were.
        if (requestCode == gallery_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            gallery_img_bitmap = BitmapFactory.decodeFile(images.get(0).getPath());
            // BitmapFactory gives null for a file it can't decode, and then the editor isn't
            // opened.
            if (gallery_img_bitmap != null) {
                frameTypeGallery = true;
                startActivity(new Intent(this, EditorActivity.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        new ViewDialog(this).show();
    }
}
