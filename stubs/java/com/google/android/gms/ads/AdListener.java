/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): callbacks of an ad;
 * only the close callback is used by this app.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad is dismissed. */
    public void onAdClosed() {
    }
}
