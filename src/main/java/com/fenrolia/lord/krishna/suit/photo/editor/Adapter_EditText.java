package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The editor of the text dialog, inflated from dialog_text_port. */
public class Adapter_EditText extends EditText {

    public Adapter_EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
