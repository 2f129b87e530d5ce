/*
 * Passes the two mustache drawables to StickerCategoryListener, tagged with the "imagestrfile"
 * string.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class MustacheClickListener extends StickerCategoryListener {

    public MustacheClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.man_mustache_1, R.drawable.man_mustache_2}, "imagestrfile");
    }
}
