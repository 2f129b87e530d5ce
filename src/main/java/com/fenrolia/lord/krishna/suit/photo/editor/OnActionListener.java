package com.fenrolia.lord.krishna.suit.photo.editor;

/**
 * Told with true once a stroke has been recorded.
 */
public interface OnActionListener {

    void onAction(boolean action);
}
