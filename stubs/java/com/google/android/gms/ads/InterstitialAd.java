// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads), a library not served here.
// Never loads an ad, so isLoaded() is always false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
