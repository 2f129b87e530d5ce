/*
 * Adapts an array of font asset paths to a grid. For each cell, getView builds or reuses a
 * TextView, styles it and loads that cell's typeface from assets. A tap on the cell calls
 * TextStyleListener.onFontSelected with the cell's path.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The text dialog's font grid: each font's asset path shown in that font; a tap picks it.
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private final String[] fontPaths;
    private final TextStyleListener listener;

    public FontAdapter(Context context, String[] fontPaths, TextStyleListener listener) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell gets every property set again, so nothing from its earlier position
        // survives.
        final TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText("Abc");
        view.setTextSize(22);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 16, 8, 16);
        // The typeface is created from assets anew on every bind rather than cached.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured here, so the listener always matches the cell it
                // was bound for.
                listener.onFontSelected(fontPaths[position]);
            }
        });
        return view;
    }
}
