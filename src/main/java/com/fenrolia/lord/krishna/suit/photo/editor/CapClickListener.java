/*
 * Passes the two cap drawables to StickerCategoryListener with the "imagestrfile" string, and
 * nothing else.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class CapClickListener extends StickerCategoryListener {

    public CapClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_cap_1, R.drawable.man_cap_2}, "imagestrfile");
    }
}
