package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Adds the typed text to the picture as a sticker and closes the text dialog. */
public class DoneClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public DoneClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Adapter_EditText editor = activity.textEditor;
        if (editor.getText().length() > 0) {
            // The cursor is not part of the text.
            editor.setCursorVisible(false);
            Activity_Sticker_Port.stickerLayout.addView(new StickerView(activity, 0, activity,
                    Activity_Sticker_Port.captureView(editor), "text", "imagestrfile"));
        }
        Activity_Sticker_Port.hideKeyboard(activity, editor);
        activity.textDialog.dismiss();
    }
}
