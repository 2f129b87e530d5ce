/*
 * Receives the colour picker dialog's result. OK sets the activity's text editor to the picked
 * colour, and cancelling leaves the text colour as it was.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Applies the colour picked in the picker as the text colour. */
public class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final Activity_Sticker_Port activity;

    public TextColorPickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textEditor.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
