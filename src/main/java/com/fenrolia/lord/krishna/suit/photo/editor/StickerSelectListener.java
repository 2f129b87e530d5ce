package com.fenrolia.lord.krishna.suit.photo.editor;

public interface StickerSelectListener {

    /** Adds the sticker drawable to the picture. */
    void addSticker(int drawableId, String mode);

    /** A sticker's image view was touched. */
    void onItemSelected(int imageId, boolean isClicked, String type);

    /** A colour swatch (its drawable id) was tapped. */
    void applyColorFilter(int swatchId);
}
