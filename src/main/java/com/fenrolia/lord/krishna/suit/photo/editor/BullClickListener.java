/*
 * Passes the two bull tattoo drawables to StickerCategoryListener with the "vectorstrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class BullClickListener extends StickerCategoryListener {

    public BullClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_bull_1, R.drawable.tattoo_bull_2}, "vectorstrfile");
    }
}
