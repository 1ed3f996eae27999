/*
 * Writes booleans to one private preferences file; isAppRated is a key the screens use.
 */
package com.syneno.textonphoto.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, with the keys that the screens save.
 */
public class SharedPrefs {

    private static final String prefsName = "app_prefs";
    public static final String isAppRated = "isAppRated";

    public static void savePref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply hands the write to the background, so the call returns at once.
        editor.apply();
    }
}
