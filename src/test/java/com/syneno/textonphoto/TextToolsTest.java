/*
 * Checks the text tools against a text sticker added before each test with menu position 0. Most
 * checks snapshot the sticker view, run one action and snapshot again: a different picture means
 * the tool acted. Menu positions 2 to 7 open font, colour, background, shadow, resize and
 * alignment, with the shared colour list and opacity bar serving several of them. Clearing the
 * static selection flag must leave the picture unchanged and show the select prompt.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.editor.EditorActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The text tools act on the selected text sticker, and on none without one. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    EditorActivity editor;
    RecyclerView menu, colors;
    StickerView stickers;

    @Before
    public void addText() {
        editor = Flows.openEditor();
        menu = editor.findViewById(R.id.bottom_recycler);
        colors = editor.findViewById(R.id.colors_recycler);
        stickers = editor.findViewById(R.id.sticker_view);
        Flows.tap(menu, 0);
    }

    Bitmap look() {
        return Flows.snapshot(stickers);
    }

    /**
     * Compares with sameAs, so any pixel difference counts; an action that redraws identical
     * pixels reads as no change.
     */
    boolean changesThePicture(Runnable change) {
        Bitmap before = look();
        change.run();
        return !before.sameAs(look());
    }

    BubbleSeekBar bar(int id) {
        return editor.findViewById(id);
    }

    @Test
    public void textStyleListsTheFontsAndAppliesOne() {
        Flows.tap(menu, 2);
        RecyclerView fonts = editor.findViewById(R.id.fonts_recyclerview);
        Flows.waitUntil(() -> fonts.getAdapter() != null);
        // The font list is filled after the tool opens, hence the wait; it should hold three
        // fonts.
        assertEquals(3, fonts.getAdapter().getItemCount());
        assertTrue(changesThePicture(() -> Flows.tap(fonts, 0)));
    }

    @Test
    public void textColorAndItsOpacity() {
        Flows.tap(menu, 3);
        assertTrue(colors.isShown());
        assertTrue(changesThePicture(() -> Flows.tap(colors, 3)));
        assertTrue(changesThePicture(() -> bar(R.id.opacity_seekbar).setProgress(60)));
    }

    @Test
    public void textBackgroundKeepsItsColourWhenItsOpacityChanges() {
        Flows.tap(menu, 4);
        assertTrue(changesThePicture(() -> Flows.tap(colors, 5)));
        assertTrue(changesThePicture(() -> bar(R.id.opacity_seekbar).setProgress(40)));
        // The background is a GradientDrawable on the sticker: colour 5 stays while opacity 40
        // becomes its alpha, so changing opacity does not reset the colour.
        GradientDrawable box = (GradientDrawable) stickers.getCurrentSticker().getDrawable();
        assertEquals(editor.getResources().getIntArray(R.array.listcolors)[5], box.getColor().getDefaultColor());
        assertEquals(40, box.getAlpha());
    }

    @Test
    public void textShadowOffsetAndColour() {
        Flows.tap(menu, 5);
        // The shadow tool shows its offset bar and hides the opacity bar.
        assertTrue(bar(R.id.shadowOffsetSeek).isShown());
        assertFalse(bar(R.id.opacity_seekbar).isShown());
        assertTrue(changesThePicture(() -> bar(R.id.shadowOffsetSeek).setProgress(8)));
        assertTrue(changesThePicture(() -> Flows.tap(colors, 2)));
    }

    @Test
    public void textResizeSizeAndLetterSpacing() {
        Flows.tap(menu, 6);
        assertTrue(changesThePicture(() -> bar(R.id.textSizeSeek).setProgress(15)));
        assertTrue(changesThePicture(() -> bar(R.id.letterSpaceSeek).setProgress(0.5f)));
    }

    /**
     * Text starts centred; each tap on position 7 steps opposite, centred, normal, so the second
     * tap matches the start and the other two differ from it and from each other.
     */
    @Test
    public void textAlignCyclesOppositeCentreNormal() {
        Bitmap centred = look();
        Flows.tap(menu, 7);
        Bitmap opposite = look();
        Flows.tap(menu, 7);
        Bitmap centredAgain = look();
        Flows.tap(menu, 7);
        Bitmap normal = look();
        assertFalse(opposite.sameAs(centred));
        assertTrue(centredAgain.sameAs(centred));
        assertFalse(normal.sameAs(centred));
        assertFalse(normal.sameAs(opposite));
    }

    @Test
    public void withoutASelectedTextToolsSaySoAndChangeNothing() {
        // The flag was set when the text was added; clearing it makes the tools behave as if
        // nothing is selected.
        StickerView.isSelected = false;
        Flows.tap(menu, 3);
        assertFalse(changesThePicture(() -> Flows.tap(colors, 3)));
        assertEquals(editor.getString(R.string.select_object), ShadowToast.getTextOfLatestToast());
    }
}
