/*
 * Each tap moves a per-listener index through three gravities and applies that gravity to the
 * screen's text editor.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.Gravity;
import android.view.View;

/** Cycles the text's alignment: centre, left, right. */
public class AlignClickListener implements View.OnClickListener {

    private static final int[] GRAVITIES = {Gravity.CENTER,
            Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};

    private final Activity_Sticker_Port activity;
    private int index;

    public AlignClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The index starts at 0, so successive taps give left, right, then centre again.
        index = (index + 1) % GRAVITIES.length;
        activity.textEditor.setGravity(GRAVITIES[index]);
    }
}
