package com.syneno.textonphoto.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.adapters.frames_recycler_adapter;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.editor.EditorActivity;
import com.syneno.textonphoto.interfaces.frame_click_listener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The background list, read from the assets folder "backgrounds". A tap returns the background's
 * path to the editor that asked for it, or opens the editor on it.
 */
public class FramesActivity extends AppCompatActivity implements frame_click_listener {

    /**
     * Set true by EditorActivity before it asks for a result; false when the main screen opens
     * this list.
     */
    public static boolean startActivityForResult = false;
    private String folder = "backgrounds", assets_path_concat = "file:///android_asset/";
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        try {
            for (String file : getAssets().list(folder)) {
                paths.add(assets_path_concat + folder + "/" + file);
            }
        } catch (IOException ignored) {
        }

        RecyclerView recyclerView = findViewById(R.id.frames_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new frames_recycler_adapter(this, paths, this));
    }

    @Override
    public void onFrameClick(int position) {
        if (startActivityForResult) {
            Intent intent = new Intent();
            intent.putExtra(Constants.framePath, paths.get(position));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra(Constants.framePath, paths.get(position));
            startActivity(intent);
        }
    }
}
