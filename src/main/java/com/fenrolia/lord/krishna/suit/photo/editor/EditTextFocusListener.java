package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Hides the text dialog's panels when the editor gains focus. */
public class EditTextFocusListener implements View.OnFocusChangeListener {

    /** The screen hands itself in; the panels are found from the focused view. */
    public EditTextFocusListener(Activity_Sticker_Port activity) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextPanels.show(v.getRootView(), 0);
        }
    }
}
