/*
 * On a tap it puts a new picker helper on the activity and makes it the adapter of the text colour
 * grid. It then hides the keyboard from the text editor and shows only that grid's panel.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Shows the text colour grid of the text dialog. */
public class TextColorClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public TextColorClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerHelper = new PickerHelper(activity, false, activity);
        activity.textColorGrid.setAdapter(activity.pickerHelper);
        Activity_Sticker_Port.hideKeyboard(activity, activity.textEditor);
        TextPanels.show(v.getRootView(), R.id.textgv2);
    }
}
