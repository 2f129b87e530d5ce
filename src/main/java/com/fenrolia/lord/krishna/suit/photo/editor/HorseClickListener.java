/*
 * Passes the two horse tattoo drawables to StickerCategoryListener, tagged with the
 * "vectorstrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class HorseClickListener extends StickerCategoryListener {

    public HorseClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_horse_1, R.drawable.tattoo_horse_2}, "vectorstrfile");
    }
}
