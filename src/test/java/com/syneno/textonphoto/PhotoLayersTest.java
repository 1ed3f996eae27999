/*
 * Exercises the editor's inserted-photo layer and its gradient background layer on a fresh editor
 * per test. addPhoto runs the whole insert flow: save a 1280 by 960 picture, tap menu position 2,
 * pick the first row, accept the crop, hand both results back, then wait until the inserted view
 * has a drawable. The tests check that the photo is scaled down and follows a drag, that the blend
 * sliders fade it and soften its edges, and that the background layer builds its gradient from the
 * chosen shape, colour and opacity.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.syneno.textonphoto.editor.EditorActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An added photo, its blending, and the gradient layer. */
@RunWith(RobolectricTestRunner.class)
public class PhotoLayersTest {

    /**
     * Set in open before each test; the menu and inserted view belong to that test's editor.
     */
    EditorActivity editor;
    RecyclerView menu;
    ImageView inserted;

    @Before
    public void open() {
        editor = Flows.openEditor();
        menu = editor.findViewById(R.id.bottom_recycler);
        inserted = editor.findViewById(R.id.inserted_user_img);
    }

    Bitmap insertedPicture() {
        return ((BitmapDrawable) inserted.getDrawable()).getBitmap();
    }

    void addPhoto() throws Exception {
        MainScreenTest.savePicture("large.png", 1280, 960);
        // Menu position 2 is the add-photo tool; positions 3 and 7 used below open blend and the
        // background layer.
        Flows.tap(menu, 2);
        ImagePickerActivity picker = Flows.follow(editor, ImagePickerActivity.class);
        shadowOf(Flows.find(picker.getWindow().getDecorView(), ListView.class)).performItemClick(0);
        Flows.returnResult(editor, picker);
        CropImageActivity crop = Flows.follow(editor, CropImageActivity.class);
        // Pressing the crop screen's button accepts the crop so its result can be returned to the
        // editor.
        Flows.find(crop.getWindow().getDecorView(), Button.class).performClick();
        Flows.returnResult(editor, crop);
        Flows.waitUntil(() -> inserted.getDrawable() != null);
    }

    void touch(int action, float x, float y) {
        // Down and event times are 0 and meta state 0; the event goes straight to the inserted
        // view rather than through its parent.
        inserted.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void addedPhotoIsCompressedShownAndMovesWithTouch() throws Exception {
        addPhoto();
        // 1280 by 960 comes back as 640 by 480, half on each side, keeping the 4:3 shape.
        assertEquals(640, insertedPicture().getWidth());
        assertEquals(480, insertedPicture().getHeight());
        assertEquals(editor.findViewById(R.id.gallery_img).getWidth(), inserted.getWidth());

        // Dragging from (10, 10) to (40, 30) travels (30, 20), which the view's translation must
        // equal.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 30);
        touch(MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30, inserted.getTranslationX(), 0.01);
        assertEquals(20, inserted.getTranslationY(), 0.01);
    }

    @Test
    public void blendWithoutAPhotoSaysToAddOne() {
        Flows.tap(menu, 3);
        assertEquals(editor.getString(R.string.insert_image_text), ShadowToast.getTextOfLatestToast());
        // Without a photo, position 3 only shows the toast and leaves the blend panel hidden.
        assertFalse(editor.findViewById(R.id.blend_layout).isShown());
    }

    @Test
    public void blendSoftensTheEdgesAndFadesTheAddedPhoto() throws Exception {
        addPhoto();
        Flows.tap(menu, 3);
        assertTrue(editor.findViewById(R.id.blend_layout).isShown());

        ((BubbleSeekBar) editor.findViewById(R.id.image_opacity_seekbar)).setProgress(0.5f);
        assertEquals(0.5f, inserted.getAlpha(), 0.001);

        ((BubbleSeekBar) editor.findViewById(R.id.blend_seekbar)).setProgress(20);
        // The softened edges may appear later, so the test waits until the corner pixel is nearly
        // transparent (alpha below 16) while the centre (320, 240) stays fully opaque.
        Flows.waitUntil(() -> Color.alpha(insertedPicture().getPixel(0, 0)) < 16);
        assertEquals(255, Color.alpha(insertedPicture().getPixel(320, 240)));
    }

    @Test
    public void bgLayerTakesItsShapeColourAndOpacity() {
        Flows.tap(menu, 7);
        ImageView layer = editor.findViewById(R.id.bgLayer_img);
        RecyclerView shapes = editor.findViewById(R.id.bgLayer_recycler);
        assertTrue(layer.isShown());
        // The shape list offers seven background shapes.
        assertEquals(7, shapes.getAdapter().getItemCount());

        // Shape 3 is a left-to-right gradient with black in the first two stops and transparent in
        // the last two, sized to match the sticker view.
        Flows.tap(shapes, 3);
        // Lets layout finish so the layer's new size can be compared with the picture's.
        Flows.settle();
        View picture = editor.findViewById(R.id.sticker_view);
        assertEquals(picture.getWidth(), layer.getWidth());
        assertEquals(picture.getHeight(), layer.getHeight());
        GradientDrawable gradient = (GradientDrawable) layer.getDrawable();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
        assertArrayEquals(new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT, Color.TRANSPARENT}, gradient.getColors());

        int picked = editor.getResources().getIntArray(R.array.listcolors)[4];
        // Picking colour 4 keeps the shape and orientation and puts that colour where black was.
        Flows.tap(editor.findViewById(R.id.colors_recycler), 4);
        gradient = (GradientDrawable) layer.getDrawable();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
        assertArrayEquals(new int[]{picked, picked, Color.TRANSPARENT, Color.TRANSPARENT}, gradient.getColors());

        // Shape 2 keeps the picked colour but only in the first of four stops, so it fades out
        // sooner.
        Flows.tap(shapes, 2);
        assertArrayEquals(new int[]{picked, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT},
                ((GradientDrawable) layer.getDrawable()).getColors());

        // Shape 0 fills all four stops with one colour, a solid layer; here colour 5.
        Flows.tap(shapes, 0);
        int solid = editor.getResources().getIntArray(R.array.listcolors)[5];
        Flows.tap(editor.findViewById(R.id.colors_recycler), 5);
        assertArrayEquals(new int[]{solid, solid, solid, solid}, ((GradientDrawable) layer.getDrawable()).getColors());

        ((BubbleSeekBar) editor.findViewById(R.id.opacity_seekbar)).setProgress(100);
        // Seekbar progress 100 becomes image alpha 100 unchanged, on the 0 to 255 scale.
        assertEquals(100, layer.getImageAlpha());
    }
}
