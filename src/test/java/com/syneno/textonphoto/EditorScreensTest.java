/*
 * Robolectric tests that start the screens the editor opens from its bottom menu (quotes,
 * stickers, backgrounds and share) and check what each hands back. Each test opens the editor on a
 * generated gallery bitmap and taps a menu item by position. It then starts the launched activity
 * with Flows.follow and feeds its result back with Flows.returnResult. Two tests rebind a reused
 * cell while a load is still running, to check that the picture bound last wins. Menu positions
 * are fixed numbers, so reordering the editor's menu breaks these tests.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.activities.ChangeText_Activity;
import com.syneno.textonphoto.activities.FramesActivity;
import com.syneno.textonphoto.activities.ShareActivity;
import com.syneno.textonphoto.activities.StickerActivity;
import com.syneno.textonphoto.adapters.frames_recycler_adapter;
import com.syneno.textonphoto.adapters.stickers_recycler_adapter;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.classes.DrawableClass;
import com.syneno.textonphoto.editor.EditorActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextStickerCustom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The screens the editor opens, and what comes back from them. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest {

    EditorActivity editor;
    RecyclerView menu;
    StickerView stickers;

    /**
     * Runs before every test, so each test starts with a newly opened editor on the same 120 by 80
     * picture.
     */
    @Before
    public void open() {
        editor = Flows.openEditor();
        menu = editor.findViewById(R.id.bottom_recycler);
        stickers = editor.findViewById(R.id.sticker_view);
    }

    @Test
    public void changeTextPutsTheTappedQuoteOnTheText() {
        // Position 0 adds a text sticker and switches the menu to its text items; position 1 there
        // starts the quote screen for a result.
        Flows.tap(menu, 0);
        Flows.tap(menu, 1);
        ChangeText_Activity quotes = Flows.follow(editor, ChangeText_Activity.class);
        RecyclerView headings = quotes.findViewById(R.id.quotes_recycler);
        // Seven headings are expected; heading 3 is the one whose quotes are
        // DrawableClass.love_quotes, as the count check below confirms.
        assertEquals(7, headings.getAdapter().getItemCount());
        Flows.tap(headings, 3);
        // settle lets the fragment transaction that swaps the headings for the quotes finish
        // before the list is read again.
        Flows.settle();

        // The list is looked up again because the quote fragment puts its own list under the same
        // id.
        RecyclerView list = quotes.findViewById(R.id.quotes_recycler);
        assertEquals(DrawableClass.love_quotes.length, list.getAdapter().getItemCount());
        Flows.tap(list, 2);
        // The quote tap ends the screen with its result; returnResult delivers it, and quote 2
        // must then be the current text sticker's text.
        assertTrue(quotes.isFinishing());
        Flows.returnResult(editor, quotes);
        assertEquals(DrawableClass.love_quotes[2], ((TextStickerCustom) stickers.getCurrentSticker()).getText());
    }

    @Test
    public void stickerOfACategoryIsAddedToThePicture() {
        // Position 5 opens the sticker screen; category 2 is expected to hold three comic
        // stickers.
        Flows.tap(menu, 5);
        StickerActivity screen = Flows.follow(editor, StickerActivity.class);
        RecyclerView categories = screen.findViewById(R.id.stickers_header_recycler);
        assertEquals(4, categories.getAdapter().getItemCount());
        Flows.tap(categories, 2);
        // The grid comes from a fragment transaction, so the test waits until it is attached, has
        // its adapter and is shown.
        Flows.waitUntil(() -> {
            RecyclerView grid = screen.findViewById(R.id.stickers_recycler);
            return grid != null && grid.getAdapter() != null && grid.isShown();
        });
        RecyclerView grid = screen.findViewById(R.id.stickers_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        Flows.tap(grid, 0);

        // The result is read before it is handed back, to check that the path points into the
        // comic sticker assets.
        String path = shadowOf(screen).getResultIntent().getStringExtra(Constants.stickerPath);
        assertTrue(path, path.startsWith("file:///android_asset/stickers/comic_stickers/"));
        Flows.returnResult(editor, screen);
        // Waits until a DrawableSticker is current, since it may not appear at once.
        Flows.waitUntil(() -> stickers.getCurrentSticker() instanceof DrawableSticker);
    }

    /** The colour in the middle of a picture. */
    static int middle(Drawable picture) {
        // The centre pixel, for example (60, 40) for a 120 by 80 bitmap; integer division rounds
        // odd sizes down.
        Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int shown(ImageView cell) {
        // Reads the cell's background, where these lists' cells show their picture, once one has
        // been set.
        Flows.waitUntil(() -> cell.getBackground() != null);
        return middle(cell.getBackground());
    }

    /** Loads a picture as a list loads it, so that Glide keeps it in memory. */
    static int held(FutureTarget<Drawable> load) throws Exception {
        // Polls through Flows.waitUntil instead of blocking on get, so the main looper keeps
        // running while Glide loads.
        Flows.waitUntil(load::isDone);
        return middle(load.get());
    }

    /**
     * Binds the list's first cell to the rows' first picture, still loading, and at once to their
     * second, as fast scrolling does; once the first picture has loaded in the next cell, tells what
     * the first cell shows.
     */
    static int rebindWhileLoading(RecyclerView list, RecyclerView.Adapter rows) {
        // Both cells must already be laid out, since findViewHolderForAdapterPosition gives null
        // for cells that aren't.
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder next = list.findViewHolderForAdapterPosition(1);
        // Binding position 0 and then 1 at once leaves the first cell's load of the file picture
        // outstanding when the second bind asks for the cached asset.
        rows.onBindViewHolder(cell, 0);
        rows.onBindViewHolder(cell, 1);
        // Records what the next cell shows now, so the wait below can tell when its new picture
        // arrives.
        int before = shown((ImageView) next.itemView);
        // Binding the next cell to position 0 starts the same file picture; when it shows there,
        // the first cell's superseded load of it can have finished too.
        rows.onBindViewHolder(next, 0);
        Flows.waitUntil(() -> ((ImageView) next.itemView).getBackground() != null && shown((ImageView) next.itemView) != before);
        long loaded = System.currentTimeMillis();
        // A further 200 ms lets any late delivery to the first cell land before that cell is read.
        Flows.waitUntil(() -> System.currentTimeMillis() > loaded + 200);
        return shown((ImageView) cell.itemView);
    }

    @Test
    public void aReusedStickerCellShowsTheStickerBoundLast() throws Exception {
        Flows.tap(menu, 5);
        StickerActivity screen = Flows.follow(editor, StickerActivity.class);
        Flows.tap(screen.findViewById(R.id.stickers_header_recycler), 2);
        Flows.waitUntil(() -> screen.findViewById(R.id.stickers_recycler) != null && screen.findViewById(R.id.stickers_recycler).isShown());

        // loaded is the first comic sticker, warmed into Glide's memory below; loading is a 300 by
        // 300 file, the picture still loading when the cell is rebound.
        String loaded = "file:///android_asset/stickers/comic_stickers/" + screen.getAssets().list("stickers/comic_stickers")[0];
        String loading = MainScreenTest.savePicture("loading.png", 300, 300).getPath();
        // Loading the sticker once through Glide first keeps it in memory, so the rebind to it can
        // finish before the file picture does.
        int sticker = held(Glide.with(screen).load(loaded).submit());
        // A new adapter with a null listener is used only for binding; the first cell must end up
        // showing the sticker, not the file picture.
        assertEquals(sticker, rebindWhileLoading(screen.findViewById(R.id.stickers_recycler),
                new stickers_recycler_adapter(screen, new ArrayList<>(Arrays.asList(loading, loaded)), null)));
    }

    @Test
    public void aReusedBackgroundCellShowsTheBackgroundBoundLast() throws Exception {
        Flows.tap(menu, 6);
        FramesActivity frames = Flows.follow(editor, FramesActivity.class);

        String loaded = "file:///android_asset/backgrounds/" + frames.getAssets().list("backgrounds")[0];
        String loading = MainScreenTest.savePicture("loading.png", 300, 300).getPath();
        // Requested at the frame size from Constants, so it loads as the list loads it and the
        // cached copy serves the rebind.
        int background = held(Glide.with(frames).load(loaded).submit(Constants.frames_width, Constants.frames_height));
        assertEquals(background, rebindWhileLoading(frames.findViewById(R.id.frames_recycler),
                new frames_recycler_adapter(frames, new ArrayList<>(Arrays.asList(loading, loaded)), null)));
    }

    @Test
    public void backgroundPickedInTheEditorReplacesTheImage() {
        // Opened from the editor, the background list returns the chosen path instead of starting
        // a second editor.
        Flows.tap(menu, 6);
        FramesActivity frames = Flows.follow(editor, FramesActivity.class);
        Flows.tap(frames.findViewById(R.id.frames_recycler), 0);
        assertTrue(frames.isFinishing());
        Flows.returnResult(editor, frames);
        ImageView image = editor.findViewById(R.id.gallery_img);
        // The editor is expected to load the background 480 pixels wide, replacing the 120 pixel
        // gallery picture.
        Flows.waitUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 480);
    }

    @Test
    public void saveWritesTheComposedPictureAndSharesIt() {
        // Adds a text sticker and leaves the text menu with back, so position 8 is the main menu's
        // save item.
        Flows.tap(menu, 0);
        editor.findViewById(R.id.back_btn).performClick();
        Flows.tap(menu, 8);

        // Saving shows the image_saved toast and starts the share screen with the saved file's
        // path.
        assertEquals(editor.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        ShareActivity share = Flows.follow(editor, ShareActivity.class);
        File saved = new File(share.getIntent().getStringExtra(Constants.savedImagePath));
        assertEquals(Constants.folderName, saved.getParentFile().getName());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // Borders are hidden before the snapshot. The saved file must then match the sticker
        // view's drawing and differ from the bare image, so it includes the text sticker.
        stickers.hideBorders();
        assertTrue(picture.sameAs(Flows.snapshot(stickers)));
        assertFalse(picture.sameAs(Flows.snapshot(editor.findViewById(R.id.gallery_img))));
        assertNotNull(((ImageView) share.findViewById(R.id.saved_img)).getDrawable());

        share.findViewById(R.id.share_btn).performClick();
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared item must be a content URI from the app's provider with read permission
        // granted, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(Constants.appAuthority, uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
