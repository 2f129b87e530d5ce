/*
 * Passes the two eye drawables to StickerCategoryListener, tagged with the "imagestrfile" string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class EyeClickListener extends StickerCategoryListener {

    public EyeClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_eye_1, R.drawable.man_eye_2}, "imagestrfile");
    }
}
