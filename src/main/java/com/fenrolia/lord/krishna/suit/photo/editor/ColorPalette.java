/*
 * Holds the shared list of thirty #RRGGBB strings. PickerHelper places them after its picker
 * swatches, and ColorListHelper walks them by index to name its swatch drawables.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

/** The 30 colours of the sticker screen; swatch img_hsc_N shows colors[N-1]. */
public class ColorPalette {

    public static final String[] colors = {
            "#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#B71C1C", "#880E4F", "#4A148C",
            "#1A237E", "#0D47A1", "#004D40", "#1B5E20", "#F57F17", "#3E2723"};
}
