/*
 * Robolectric tests of the editor itself on a generated picture: the image it opens on, the text
 * sticker, a filter, the blur bar and the exit dialog. Each test gets a new editor through
 * Flows.openEditor, which sets MainActivity's static bitmap and gallery flag first. The shown
 * bitmap is compared with that source to tell whether an effect changed it.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.activities.MainActivity;
import com.syneno.textonphoto.editor.EditorActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextStickerCustom;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor's picture, its text sticker, filters, blur and exit. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    EditorActivity editor;
    RecyclerView menu;

    @Before
    public void open() {
        editor = Flows.openEditor();
        menu = editor.findViewById(R.id.bottom_recycler);
    }

    Bitmap shown() {
        // Reads the bitmap of the main image view, which must hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.gallery_img)).getDrawable()).getBitmap();
    }

    @Test
    public void opensOnTheChosenImageWithItsMenus() {
        // The editor must show the gallery bitmap's pixels unchanged, with a nine-item menu and
        // seven filter thumbnails.
        assertTrue(shown().sameAs(MainActivity.gallery_img_bitmap));
        assertEquals(9, menu.getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) editor.findViewById(R.id.filters_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void addTextPutsAnEditableTextSticker() {
        Flows.tap(menu, 0);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        TextStickerCustom sticker = (TextStickerCustom) stickers.getCurrentSticker();
        assertEquals(editor.getString(R.string.hello_text), sticker.getText());
        // The new text sticker's background is a GradientDrawable in the fityDimblack colour.
        assertEquals(editor.getResources().getColor(R.color.fityDimblack),
                ((GradientDrawable) sticker.getDrawable()).getColor().getDefaultColor());
        EditText edit = editor.findViewById(R.id.edit_text_addtext);
        assertTrue(edit.isShown());
        // While a text sticker is being edited the menu swaps to eight text items; back restores
        // the nine.
        assertEquals(8, menu.getAdapter().getItemCount());

        edit.setText("Good day");
        // Typing in the edit field changes the current sticker's text at once.
        assertEquals("Good day", sticker.getText());

        editor.findViewById(R.id.back_btn).performClick();
        assertEquals(9, menu.getAdapter().getItemCount());
        assertFalse(edit.isShown());
    }

    @Test
    public void filterThumbnailAppliesItsFilter() {
        Flows.tap(menu, 1);
        RecyclerView filters = editor.findViewById(R.id.filters_recycler);
        assertTrue(filters.isShown());
        // Thumbnail 4 must change the pixels but keep the width, so the filter alters colours, not
        // size.
        Flows.tap(filters, 4);
        assertFalse(shown().sameAs(MainActivity.gallery_img_bitmap));
        assertEquals(MainActivity.gallery_img_bitmap.getWidth(), shown().getWidth());
    }

    @Test
    public void blurBarBlursTheImage() {
        Flows.tap(menu, 4);
        BubbleSeekBar blur = editor.findViewById(R.id.blur_seekbar);
        assertTrue(blur.isShown());
        // Progress 10 must alter the picture, and progress 0 must give back the exact source
        // pixels instead of leaving the earlier blur.
        blur.setProgress(10);
        assertFalse(shown().sameAs(MainActivity.gallery_img_bitmap));
        blur.setProgress(0);
        assertTrue(shown().sameAs(MainActivity.gallery_img_bitmap));
    }

    @Test
    public void backAsksBeforeLeaving() {
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the editor open, and the positive one below finishes it;
        // settle runs the dialog's dismissal before each check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flows.settle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flows.settle();
        assertTrue(editor.isFinishing());
    }
}
