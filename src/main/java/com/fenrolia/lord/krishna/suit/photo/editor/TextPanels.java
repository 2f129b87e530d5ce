package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/**
 * The text dialog shows at most one panel below its tools: the font grid, the text colour grid or
 * the background panel (its grid and opacity bar).
 */
class TextPanels {

    /** Shows the panel with the given id in the dialog's view tree and hides the others. */
    static void show(View root, int panelId) {
        for (int id : new int[]{R.id.textgv1, R.id.textgv2, R.id.textLinear}) {
            root.findViewById(id).setVisibility(id == panelId ? View.VISIBLE : View.GONE);
        }
    }
}
