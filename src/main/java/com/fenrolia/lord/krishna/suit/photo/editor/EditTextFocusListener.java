package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Hides the text dialog's panels when the editor gains focus. */
public class EditTextFocusListener implements View.OnFocusChangeListener {

    private final Activity_Sticker_Port activity;

    public EditTextFocusListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextPanels.show(v.getRootView(), 0);
        }
    }
}
