package com.fenrolia.lord.krishna.suit.photo.editor;

/** The images that the tattoo dialog opens on (the "extra" category). */
public class TattooPresets {

    public static final int[] images = {R.drawable.tattoo_extra_1, R.drawable.tattoo_extra_2};
}
