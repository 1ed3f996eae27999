/*
 * Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity (ImagePicker
 * library by Nguyen Hoang Lam): a list, built in code, of the pictures in the public Pictures
 * folder; a tap returns that one picture.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists every picture file (jpg, jpeg, png, webp, gif, bmp, heic, heif) in
 * Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES) and its subfolders, newest
 * first, under a title bar showing the folder title, each row a thumbnail and the file name with
 * its folder. A tap finishes with RESULT_OK and a one-item ArrayList of Image under
 * "ImagePickerImages". With no pictures the screen says "No pictures found". Back finishes with
 * RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    private static final String[] EXTENSIONS =
            {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp", ".heic", ".heif"};

    private final List<File> pictures = new ArrayList<>();
    private LruCache<String, Bitmap> thumbnails;
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        float density = getResources().getDisplayMetrics().density;
        thumbSize = Math.round(64 * density);
        thumbnails = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        String title = extras.getString(ImagePicker.EXTRA_TITLE);
        if (title == null || title.isEmpty()) {
            title = "Pictures";
        }
        setTitle(title);
        Integer statusBar = color(extras, ImagePicker.EXTRA_STATUS_BAR_COLOR);
        if (statusBar != null) {
            getWindow().setStatusBarColor(statusBar);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Integer background = color(extras, ImagePicker.EXTRA_BACKGROUND_COLOR);
        if (background != null) {
            root.setBackgroundColor(background);
        }
        // The title bar, built here so the screen needs no action bar from its theme.
        TextView bar = new TextView(this);
        bar.setText(title);
        bar.setTextSize(20);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(16 * density);
        bar.setPadding(pad, 0, pad, 0);
        bar.setMinHeight(Math.round(56 * density));
        Integer toolbar = color(extras, ImagePicker.EXTRA_TOOLBAR_COLOR);
        bar.setBackgroundColor(toolbar != null ? toolbar : Color.DKGRAY);
        Integer text = color(extras, ImagePicker.EXTRA_TOOLBAR_TEXT_COLOR);
        bar.setTextColor(text != null ? text : Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        Collections.sort(pictures, (a, b) -> {
            int byDate = Long.compare(b.lastModified(), a.lastModified());
            return byDate != 0 ? byDate : a.getPath().compareTo(b.getPath());
        });

        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No pictures found");
            empty.setTextSize(18);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ListView list = new ListView(this);
            list.setAdapter(new PictureAdapter());
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pick(pictures.get(position));
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
    }

    private void pick(File file) {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getAbsolutePath()));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Adds the picture files under dir, going at most 16 folders deep. */
    private void collect(File dir, int depth) {
        File[] files = dir == null || depth > 16 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f, depth + 1);
            } else if (f.isFile() && isPicture(f.getName())) {
                pictures.add(f);
            }
        }
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    private static Integer color(Bundle extras, String key) {
        String value = extras.getString(key);
        if (value == null) {
            return null;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A thumbnail about thumbSize across, decoded at a reduced sample size; null if unreadable. */
    private Bitmap thumbnail(File file) {
        Bitmap cached = thumbnails.get(file.getPath());
        if (cached != null) {
            return cached;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= thumbSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap != null) {
            thumbnails.put(file.getPath(), bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public File getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = thumbSize / 8;
                row = new LinearLayout(ImagePickerActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                ImageView thumb = new ImageView(ImagePickerActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(ImagePickerActivity.this);
                name.setPadding(pad * 2, 0, 0, 0);
                name.setTextSize(16);
                row.addView(name, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            File file = getItem(position);
            ((ImageView) row.getChildAt(0)).setImageBitmap(thumbnail(file));
            File parentDir = file.getParentFile();
            ((TextView) row.getChildAt(1)).setText(parentDir == null ? file.getName()
                    : file.getName() + "\n" + parentDir.getName());
            return row;
        }
    }
}
