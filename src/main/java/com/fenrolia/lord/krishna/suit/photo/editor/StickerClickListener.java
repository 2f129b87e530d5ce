/*
 * A category listener fixed to the two man-sticker drawables, tagged with the asset type
 * "imagestrfile".
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class StickerClickListener extends StickerCategoryListener {

    public StickerClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_sticker_1, R.drawable.man_sticker_2}, "imagestrfile");
    }
}
