/*
 * Drives the launcher through its two ways into the editor and through Back. For the gallery path
 * a picture is saved to the public Pictures folder, the gallery button opens the picker, its first
 * row is clicked and the picker's result is handed back, after which the editor must show that
 * picture. The background path taps a frame and checks the asset path passed to the editor.
 * savePicture is also used by PhotoLayersTest to feed its own picker flow.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorridor.fashion.phototoeditor.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.syneno.textonphoto.activities.FramesActivity;
import com.syneno.textonphoto.activities.MainActivity;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.classes.ViewDialog;
import com.syneno.textonphoto.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The launcher opens the editor on a gallery photo or a background; Back asks for a rating. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Writes a solid blue PNG of the given size into the public Pictures folder, creating the
     * folder first if needed, so the picker has a file to list; returns that file.
     */
    static File savePicture(String name, int width, int height) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Flows.picture(width, height, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /**
     * The editor's main image may get its drawable after the activity starts, so this waits for it
     * before reading the bitmap width that the tests compare with the source.
     */
    static int shownWidth(Activity editor) {
        ImageView image = editor.findViewById(R.id.gallery_img);
        Flows.waitUntil(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void galleryPhotoOpensTheEditorOnIt() throws Exception {
        savePicture("photo.png", 40, 30);
        Activity main = Flows.launch();
        main.findViewById(R.id.gallery_btn).performClick();
        ImagePickerActivity picker = Flows.follow(main, ImagePickerActivity.class);
        // Row 0 is the only picture saved in this test, the 40 by 30 one, so the editor should
        // show width 40.
        shadowOf(Flows.find(picker.getWindow().getDecorView(), ListView.class)).performItemClick(0);
        Flows.returnResult(main, picker);

        EditorActivity editor = Flows.follow(main, EditorActivity.class);
        // frameTypeGallery is a static flag on MainActivity, so it holds the mode chosen by the
        // most recent flow; the background test expects it false.
        assertTrue(MainActivity.frameTypeGallery);
        assertEquals(40, shownWidth(editor));
    }

    @Test
    public void backgroundOpensTheEditorOnIt() throws Exception {
        Activity main = Flows.launch();
        main.findViewById(R.id.frames_btn).performClick();
        FramesActivity frames = Flows.follow(main, FramesActivity.class);
        // Position 1 is the second background, whose path ends in bg_2.png, so list position is
        // one less than the file number.
        Flows.tap(frames.findViewById(R.id.frames_recycler), 1);

        EditorActivity editor = Flows.follow(frames, EditorActivity.class);
        assertFalse(MainActivity.frameTypeGallery);
        assertEquals("file:///android_asset/backgrounds/bg_2.png", editor.getIntent().getStringExtra(Constants.framePath));
        assertEquals(480, shownWidth(editor));
    }

    @Test
    public void backShowsTheRatingDialog() throws Exception {
        Activity main = Flows.launch();
        // Back on the launcher does not leave it; it shows the rating dialog, which the shadow
        // records as the latest dialog.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ViewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
