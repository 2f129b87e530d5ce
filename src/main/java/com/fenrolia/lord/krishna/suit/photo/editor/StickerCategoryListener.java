/*
 * Fills the sticker dialog's grid with one category when its button is tapped, by giving the grid
 * a new adapter over this category's drawable ids and asset type.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;
import android.widget.GridView;

/**
 * A category button of the sticker dialog: puts the category's images into the dialog's grid.
 */
public class StickerCategoryListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;
    private final int[] images;
    private final String assetType;

    public StickerCategoryListener(Activity_Sticker_Port activity, int[] images, String assetType) {
        this.activity = activity;
        this.images = images;
        this.assetType = assetType;
    }

    @Override
    public void onClick(View v) {
        final GridView grid = (GridView) v.getRootView().findViewById(R.id.tattostickeras);
        // The activity serves as both the adapter's context and the listener that receives the
        // tapped sticker.
        grid.setAdapter(new StickerGridAdapter(activity, R.layout.item_image3, images, activity, assetType));
    }
}
