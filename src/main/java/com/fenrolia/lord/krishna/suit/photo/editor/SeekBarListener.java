package com.fenrolia.lord.krishna.suit.photo.editor;

import android.graphics.Color;
import android.widget.SeekBar;

/** The opacity bar: sets the alpha (0..255) of the text's background colour. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final Activity_Sticker_Port activity;

    public SeekBarListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final int color = activity.bgColor;
        // With no background there is nothing to make more or less opaque.
        if (color != Color.TRANSPARENT) {
            activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(color),
                    Color.green(color), Color.blue(color)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
