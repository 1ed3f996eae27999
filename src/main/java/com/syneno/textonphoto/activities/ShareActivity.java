/*
 * Shows the picture whose file path arrives in the intent, and its one button offers that file to
 * other apps through a send chooser. The path is kept in a field so the click can build the
 * content URI later.
 */
package com.syneno.textonphoto.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.classes.Constants;

import java.io.File;

/**
 * Shows the saved picture and shares it through the app's FileProvider.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    String savedImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        savedImagePath = getIntent().getStringExtra(Constants.savedImagePath);
        ImageView savedImage = findViewById(R.id.saved_img);
        savedImage.setImageBitmap(BitmapFactory.decodeFile(savedImagePath));

        findViewById(R.id.share_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The file goes out as a content URI from the FileProvider named by
        // Constants.appAuthority. The path must lie in a folder that provider is set up to share,
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, Constants.appAuthority, new File(savedImagePath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }
}
