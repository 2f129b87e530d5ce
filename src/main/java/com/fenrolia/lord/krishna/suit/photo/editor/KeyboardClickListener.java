/*
 * A tap clears the text panels by passing id 0, focuses the screen's text editor and asks the
 * input method service to show its keyboard.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the text dialog's panels and shows the keyboard. */
public class KeyboardClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public KeyboardClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextPanels.show(v.getRootView(), 0);
        // Focus must come first, because the input method shows a keyboard only for the focused
        // view.
        activity.textEditor.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.textEditor, InputMethodManager.SHOW_IMPLICIT);
    }
}
