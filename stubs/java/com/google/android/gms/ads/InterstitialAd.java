/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK): there is no ad
 * service here, so no ad ever loads. isLoaded() and isLoading() stay false, show() shows nothing,
 * and the app's flows go straight on.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Kept for an ad that would close; none ever shows, so it is never called. */
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Asks for an ad; with no ad service none arrives, and nothing is left loading. */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "No ad service: nothing loaded for " + adUnitId);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /** Shows the loaded ad; as none ever loads, shows nothing. */
    public void show() {
        Log.w(TAG, "show() called with no ad loaded");
    }
}
