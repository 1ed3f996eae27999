/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK): there is no ad
 * service here, so no ad ever loads. isLoaded() and isLoading() stay false, show() shows nothing,
 * the listener is never called, and the app's flows go straight on.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
