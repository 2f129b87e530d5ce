/*
 * Passes the two hair drawables to StickerCategoryListener, tagged with the "imagestrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class HairClickListener extends StickerCategoryListener {

    public HairClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_hair_1, R.drawable.man_hair_2}, "imagestrfile");
    }
}
