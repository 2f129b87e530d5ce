/*
 * Appends one tappable ImageView swatch per ColorPalette entry to a given LinearLayout, and each
 * swatch forwards to a StickerSelectListener.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ColorListHelper {

    /**
     * Adds one swatch img_hsc_N per palette colour from index start on; a tap hands the swatch's
     * drawable id to applyColorFilter.
     */
    public static void populate(Context context, LinearLayout layout,
                                final StickerSelectListener listener, int start) {
        // The loop is bounded by the palette length, so it adds 30 - start swatches; start 2 adds
        // img_hsc_3 through img_hsc_30, 28 in all.
        for (int i = start; i < ColorPalette.colors.length; i++) {
            // The drawable is resolved by name at run time, and a name with no matching drawable
            // gives id 0.
            final int drawableId = context.getResources().getIdentifier("img_hsc_" + (i + 1),
                    "drawable", context.getPackageName());
            final ImageView swatch = new ImageView(context);
            swatch.setImageResource(drawableId);
            swatch.setPadding(4, 4, 4, 4);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.applyColorFilter(drawableId);
                }
            });
            layout.addView(swatch);
        }
    }
}
