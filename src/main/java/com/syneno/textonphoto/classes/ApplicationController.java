package com.syneno.textonphoto.classes;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Fragments read the application context through getContext() when they
 * are constructed.
 */
public class ApplicationController extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
