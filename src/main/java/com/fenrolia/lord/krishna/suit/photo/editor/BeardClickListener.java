/*
 * Passes the shared ManStickerPresets.images to StickerCategoryListener with the "imagestrfile"
 * string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class BeardClickListener extends StickerCategoryListener {

    public BeardClickListener(Activity_Sticker_Port activity) {
        super(activity, ManStickerPresets.images, "imagestrfile");
    }
}
