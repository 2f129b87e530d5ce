/*
 * Passes the two lion tattoo drawables to StickerCategoryListener with the "vectorstrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class LionClickListener extends StickerCategoryListener {

    public LionClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_lion_1, R.drawable.tattoo_lion_2}, "vectorstrfile");
    }
}
