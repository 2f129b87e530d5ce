/*
 * Passes the shared TattooPresets.images to StickerCategoryListener with the "imagestrfile"
 * string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class ExtraClickListener extends StickerCategoryListener {

    public ExtraClickListener(Activity_Sticker_Port activity) {
        super(activity, TattooPresets.images, "imagestrfile");
    }
}
