package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.View;

/** Shows the background colour grid of the text dialog with its opacity bar. */
public class BgColorClickListener implements View.OnClickListener {

    private final Activity_Sticker_Port activity;

    public BgColorClickListener(Activity_Sticker_Port activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textStyleGrid.setAdapter(new PickerHelper(activity, true, activity));
        Activity_Sticker_Port.hideKeyboard(activity, activity.textEditor);
        TextPanels.show(v.getRootView(), R.id.textLinear);
    }
}
