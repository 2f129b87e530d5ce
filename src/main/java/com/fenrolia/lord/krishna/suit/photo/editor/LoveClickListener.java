/*
 * Passes the two love tattoo drawables to StickerCategoryListener with the "vectorstrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class LoveClickListener extends StickerCategoryListener {

    public LoveClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_love_1, R.drawable.tattoo_love_2}, "vectorstrfile");
    }
}
