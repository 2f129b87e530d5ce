/*
 * Each tap builds a fresh FontAdapter over the screen's fontPaths and stores it on the screen. It
 * then hides the keyboard and shows the textgv1 font grid panel.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Shows the font grid of the text dialog. */
public class FontClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public FontClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontAdapter = new FontAdapter(activity, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
        Activity_Sticker_Port.hideKeyboard(activity, activity.textEditor);
        TextPanels.show(v.getRootView(), R.id.textgv1);
    }
}
