/*
 * Each dismissal of an interstitial calls back into Activity_Sticker_Port.loadInterstitial; no
 * other ad event is handled.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import com.google.android.gms.ads.AdListener;

/** Loads the next interstitial when one closes. */
public class InterstitialListener extends AdListener {

    private final Activity_Sticker_Port activity;

    public InterstitialListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
