package com.fenrolia.lord.krishna.suit.photo.editor;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Returns the largest copy of the bitmap that fits in width x height, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        final float scale = Math.min((float) width / bitmap.getWidth(),
                (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
