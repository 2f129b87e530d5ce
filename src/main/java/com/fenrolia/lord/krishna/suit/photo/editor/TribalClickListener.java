/*
 * A category listener fixed to the two tribal tattoo drawables, tagged with the asset type
 * "vectorstrfile".
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

public class TribalClickListener extends StickerCategoryListener {

    public TribalClickListener(Activity_Sticker_Port activity) {
        super(activity, new int[]{R.drawable.tattoo_tribal_1, R.drawable.tattoo_tribal_2}, "vectorstrfile");
    }
}
