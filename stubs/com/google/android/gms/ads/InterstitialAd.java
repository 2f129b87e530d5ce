// Stand-in for the interstitial ad of Google's ads SDK (an ad service that is not rebuilt here).
// Nothing is fetched, so an interstitial never loads and show() never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
