package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** A tap on the empty picture hides the stickers' controls and the colour row. */
public class TouchViewClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public TouchViewClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Sticker_Port.clearStickers();
        activity.overlayView.setVisibility(View.GONE);
    }
}
