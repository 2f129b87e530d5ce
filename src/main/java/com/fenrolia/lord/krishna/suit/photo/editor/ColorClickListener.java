/*
 * Passes the two colour tattoo drawables to StickerCategoryListener, tagged with the
 * "imagestrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class ColorClickListener extends StickerCategoryListener {

    public ColorClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_color_1, R.drawable.tattoo_color_2}, "imagestrfile");
    }
}
