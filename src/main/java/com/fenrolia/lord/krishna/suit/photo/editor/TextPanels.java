package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/**
 * The text dialog shows at most one panel below its tools: the font grid, the text colour grid or
 * the background panel (its grid and opacity bar).
 */
class TextPanels {

    /** Shows the given panel, hiding the keyboard, or with null hides all three. */
    static void show(Activity_Sticker_Port activity, View panel) {
        activity.fontGrid.setVisibility(panel == activity.fontGrid ? View.VISIBLE : View.GONE);
        activity.textColorGrid.setVisibility(panel == activity.textColorGrid ? View.VISIBLE : View.GONE);
        activity.textLinear.setVisibility(panel == activity.textLinear ? View.VISIBLE : View.GONE);
        if (panel != null) {
            Activity_Sticker_Port.hideKeyboard(activity, activity.textEditor);
        }
    }
}
