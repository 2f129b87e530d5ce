package com.suit.class1.creation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the screens, and whether ads are shown at all.
 */
public class AdVisibilityChecker {

    /** Display height in pixels, set by the launcher screen. */
    public static int screenHeight;
    public static int screenMode;
    /** The picture that the sticker screen opens on. */
    public static Bitmap selectedBitmap;
    /** File name (without extension) of the last save: the current time, or one past the last name. */
    public static long saveFileName;

    /**
     * Ads are shown only while the device has a connected network.
     */
    public static boolean shouldShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
