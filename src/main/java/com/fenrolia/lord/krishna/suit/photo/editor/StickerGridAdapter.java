/*
 * Backs a grid with an array of drawable ids. Each cell is an image view showing one id, and
 * tapping it calls the listener's addSticker with that id and the adapter's asset type. The item
 * is the drawable id itself, and the item id is its position.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The sticker dialog's grid of images; a tap adds that sticker to the picture.
 */
public class StickerGridAdapter extends BaseAdapter {

    private final Context context;
    private final int itemLayout;
    private final int[] imageIds;
    private final StickerSelectListener listener;
    private final String assetType;

    public StickerGridAdapter(Context context, int itemLayout, int[] imageIds,
                              StickerSelectListener listener, String assetType) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.imageIds = imageIds;
        this.listener = listener;
        this.assetType = assetType;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return imageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when given, so the item layout's root must be an ImageView.
        // The click listener is replaced every time, so a reused cell reports its new position.
        final ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayout, parent, false));
        view.setImageResource(imageIds[position]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.addSticker(imageIds[position], assetType);
            }
        });
        return view;
    }
}
