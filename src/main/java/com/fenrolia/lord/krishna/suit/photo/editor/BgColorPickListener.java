package com.fenrolia.lord.krishna.suit.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Applies the colour picked in the picker as the text's background colour. */
public class BgColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final Activity_Sticker_Port activity;

    public BgColorPickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.bgColor = color;
        activity.textEditor.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
