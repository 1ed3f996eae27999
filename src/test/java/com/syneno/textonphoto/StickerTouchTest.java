/*
 * Walks one text sticker through selection, drag and removal on the editor's sticker view. Menu
 * position 0 adds the text sticker; the test finds its centre from its mapped corners, taps there,
 * drags by (30, 20), then taps the moved first corner, which leaves no current sticker and brings
 * back the 9-item main menu. StickerView.isSelected is static, so it is cleared before the first
 * tap to make the selection check meaningful.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.editor.EditorActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sticker on the picture is selected, moved and deleted by touch. */
@RunWith(RobolectricTestRunner.class)
public class StickerTouchTest {

    StickerView stickers;

    /**
     * Settling after every event lets each step's effects land before the next event is sent.
     */
    void touch(int action, float x, float y) {
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        Flows.settle();
    }

    void tapAt(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void textStickerIsMovedThenDeletedAndTheMainMenuComesBack() {
        EditorActivity editor = Flows.openEditor();
        RecyclerView menu = editor.findViewById(R.id.bottom_recycler);
        stickers = editor.findViewById(R.id.sticker_view);
        Flows.tap(menu, 0);
        Sticker text = stickers.getCurrentSticker();
        float[] at = text.getMappedBoundPoints();
        // The points are x, y pairs of the four corners; indices 0,1 and 6,7 are opposite corners,
        // so their midpoint is the sticker's centre.
        float x = (at[0] + at[6]) / 2, y = (at[1] + at[7]) / 2;

        StickerView.isSelected = false;
        tapAt(x, y);
        assertSame(text, stickers.getCurrentSticker());
        assertEquals(true, StickerView.isSelected);

        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(at[0] + 30, text.getMappedBoundPoints()[0], 0.01);
        assertEquals(at[1] + 20, text.getMappedBoundPoints()[1], 0.01);

        // Taps the first corner where it lies after the drag: (at[0] + 30, at[1] + 20).
        tapAt(at[0] + 30, at[1] + 20);
        assertNull(stickers.getCurrentSticker());
        assertFalse(StickerView.isSelected);
        assertEquals(9, menu.getAdapter().getItemCount());
        assertFalse(editor.findViewById(R.id.edit_text_addtext).isShown());
        assertFalse(editor.findViewById(R.id.back_btn).isShown());
    }
}
