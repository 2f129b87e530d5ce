/*
 * Passes the two dragon tattoo drawables to StickerCategoryListener, tagged with the
 * "vectorstrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class DragonClickListener extends StickerCategoryListener {

    public DragonClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_dragon_1, R.drawable.tattoo_dragon_2}, "vectorstrfile");
    }
}
