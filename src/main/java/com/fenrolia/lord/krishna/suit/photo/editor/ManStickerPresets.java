package com.fenrolia.lord.krishna.suit.photo.editor;

/** The images that the man-sticker dialog opens on (the "beard" category). */
public class ManStickerPresets {

    public static final int[] images = {R.drawable.man_beard_1, R.drawable.man_beard_2};
}
