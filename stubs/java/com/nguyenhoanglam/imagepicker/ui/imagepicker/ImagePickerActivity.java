/*
 * Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity (ImagePicker
 * library by Nguyen Hoang Lam): a list of the pictures in the public Pictures folder; a tap
 * returns that one picture.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the picture files (jpg, jpeg, png, webp, gif, bmp) in the public Pictures folder and its
 * subfolders by name, in path order, under the folder title. A tap finishes with RESULT_OK and a
 * one-item ArrayList of Image under "ImagePickerImages". With no pictures the screen says so.
 */
public class ImagePickerActivity extends Activity {

    private final List<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(ImagePicker.EXTRA_TITLE));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(pictures);
        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No pictures found");
            setContentView(empty);
            return;
        }
        List<String> names = new ArrayList<>();
        for (File file : pictures) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(pictures.get(position)));
        setContentView(list);
    }

    private void pick(File file) {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        finish();
    }

    /** Adds the picture files under dir, skipping hidden ones. */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f);
            } else if (name.matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                pictures.add(f);
            }
        }
    }
}
