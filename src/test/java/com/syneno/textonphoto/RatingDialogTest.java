/*
 * Checks each choice of the rating dialog opened by Back on the launcher; before each test the
 * launcher starts and Back is pressed, so the dialog is the latest one shown. Four stars or the
 * rate button open the app's store page, close the dialog and set the rated flag in app_prefs; two
 * stars show a suggestion toast, start an email and also set the flag; exit finishes the launcher;
 * the cross only closes the dialog.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RatingBar;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.classes.SharedPrefs;
import com.syneno.textonphoto.classes.ViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rating dialog's choices. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    Activity main;
    ViewDialog dialog;

    @Before
    public void openDialog() throws Exception {
        main = Flows.launch();
        main.onBackPressed();
        dialog = (ViewDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the flag from app_prefs with a false default, so a fresh install counts as not rated.
     */
    boolean rated() {
        return main.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean(SharedPrefs.isAppRated, false);
    }

    /**
     * Shared by both store paths: the next started activity must be a VIEW intent on this app's
     * store page, with the dialog closed and the flag set.
     */
    void assertStorePageOpened() {
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dorridor.fashion.phototoeditor", store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rated());
    }

    @Test
    public void fourStarsOpenTheStorePage() {
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(4);
        assertStorePageOpened();
    }

    @Test
    public void rateUsOpensTheStorePage() {
        dialog.findViewById(R.id.rateus_btn).performClick();
        assertStorePageOpened();
    }

    @Test
    public void fewerStarsAskForAnEmail() {
        // Robolectric resolves the send intent itself, not through its mailto: selector.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SEND);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.mail", "org.mail.Compose");
        // Registers a mail activity and its SEND filter so the email intent resolves to something
        // to start.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mail);

        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(2);

        // A rating of 2 leads to the email path, announced by the suggestion toast.
        assertEquals(main.getString(R.string.emailUs_suggestion), ShadowToast.getTextOfLatestToast());
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("help@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Even a low rating sets the flag.
        assertTrue(rated());
    }

    @Test
    public void exitClosesTheApp() {
        dialog.findViewById(R.id.exit_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void crossClosesTheDialog() {
        dialog.findViewById(R.id.close_dialogue).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Closing with the cross neither finishes the launcher nor sets the flag.
        assertFalse(rated());
    }
}
