package com.syneno.textonphoto;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.activities.MainActivity;
import com.syneno.textonphoto.editor.EditorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: waiting as a user waits, tapping list items and following the
 * screens that an activity starts.
 */
public final class Flows {

    private Flows() {
    }

    /** Runs the main thread, frames included, until the condition holds; other threads (Glide, AsyncTask) go on meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app as the launcher does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        return activity;
    }

    /** The first view of that type on the screen, for screens built in code. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets pending work and animations end. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Scrolls the list to the item, as a user would, and taps it. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }

    /** Hands the screen's result back to the activity that asked for it. */
    public static void returnResult(Activity asker, Activity answered) {
        Intent asked = shadowOf(asker).getNextStartedActivityForResult().intent;
        shadowOf(asker).receiveResult(asked, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        settle();
    }

    /** A picture whose right half is white, so that filters and blurs show. */
    public static Bitmap picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new Canvas(bitmap).drawRect(width / 2f, 0, width, height, white());
        return bitmap;
    }

    private static Paint white() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        return paint;
    }

    /** Opens the editor on a gallery photo, as the main screen does, and waits for it. */
    public static EditorActivity openEditor() {
        MainActivity.frameTypeGallery = true;
        MainActivity.gallery_img_bitmap = picture(120, 80, Color.BLUE);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        RecyclerView filters = editor.findViewById(R.id.filters_recycler);
        waitUntil(() -> filters.getAdapter() != null);
        settle();
        return editor;
    }

    /** What the view shows now. */
    public static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
