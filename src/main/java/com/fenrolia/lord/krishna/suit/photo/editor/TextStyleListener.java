package com.fenrolia.lord.krishna.suit.photo.editor;

public interface TextStyleListener {

    void onSizeSelected(int size);

    /** The font's asset path was picked. */
    void onFontSelected(Object font);

    void onTextColorChanged(int textColor);

    void onBgColorChanged(int bgColor);
}
