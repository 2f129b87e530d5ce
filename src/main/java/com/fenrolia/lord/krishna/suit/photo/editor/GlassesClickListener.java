/*
 * Passes the two glasses drawables to StickerCategoryListener, tagged with the "imagestrfile"
 * string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class GlassesClickListener extends StickerCategoryListener {

    public GlassesClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_glasses_1, R.drawable.man_glasses_2}, "imagestrfile");
    }
}
