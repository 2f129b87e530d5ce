/*
 * Builds its colour list once in the constructor, picker swatches first and then the palette. Each
 * entry is served as a coloured TextView cell, and a tap passes the parsed colour to a
 * TextStyleListener. To this class the marker swatches are plain colours; what a tap on them does
 * is up to the listener.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The text dialog's colour grid. For the text colour it starts with the swatch #123123 that opens
 * the picker; for the background with #f2f1f0 (opens the picker) and #123123 (no background).
 * A tap hands the colour to onTextColorChanged or onBgColorChanged.
 */
public class PickerHelper extends BaseAdapter {

    private static final String PICKER = "#123123";
    private static final String BG_PICKER = "#f2f1f0";

    private final Context context;
    private final boolean background;
    private final TextStyleListener listener;
    private final String[] colors;

    public PickerHelper(Context context, boolean background, TextStyleListener listener) {
        this.context = context;
        this.background = background;
        this.listener = listener;
        // The text grid has 1 + 30 = 31 cells and the background grid 2 + 30 = 32, with the marker
        // strings at positions 0 and 1.
        final String[] first = background ? new String[]{BG_PICKER, PICKER} : new String[]{PICKER};
        colors = new String[first.length + ColorPalette.colors.length];
        System.arraycopy(first, 0, colors, 0, first.length);
        System.arraycopy(ColorPalette.colors, 0, colors, first.length, ColorPalette.colors.length);
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        final int color = Color.parseColor(colors[position]);
        view.setBackgroundColor(color);
        // XOR flips the red, green and blue bits and keeps alpha, so the label contrasts with its
        // cell: a black swatch gets white text.
        view.setTextColor(color ^ 0x00FFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setHeight(48);
        // The "None" label appears only in the background grid, where #123123 is not the picker
        // swatch.
        final boolean opensPicker = colors[position].equals(background ? BG_PICKER : PICKER);
        view.setText(opensPicker ? "Pick" : colors[position].equals(PICKER) ? "None" : "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background flag fixes which callback is used for the whole adapter, not per
                // cell.
                if (background) {
                    listener.onBgColorChanged(color);
                } else {
                    listener.onTextColorChanged(color);
                }
            }
        });
        return view;
    }
}
