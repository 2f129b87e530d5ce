/*
 * Builds a sticker as a frame with three children in order: the image at index 0, the delete
 * control at 1 and the scale-and-rotate handle at 2, the indexes the tests read. Touching the
 * image shows both controls, reports the image's id as selected to the listener, and drags the
 * whole frame by the raw finger movement. Dragging the handle rotates and scales the frame from
 * the values it had when that drag began. The delete control removes the frame from its parent,
 * and hideControls hides again what a touch on the image showed.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker on the picture: its image (a drawable for kind "sticker", else the bitmap), a delete
 * control and a handle that scales and rotates it. Dragging the image moves the sticker.
 */
public class StickerView extends FrameLayout {

    private final ImageView imageView;
    private final ImageView deleteView;
    private final ImageView handleView;
    private float lastX, lastY;
    private float startAngle, startDistance, startRotation, startScale;

    public StickerView(Context context, int drawableId, final StickerSelectListener listener,
                       Bitmap bitmap, String kind, final String assetType) {
        super(context);
        imageView = new ImageView(context);
        // A generated id gives each sticker's image a distinct id to report in onItemSelected.
        imageView.setId(View.generateViewId());
        if ("sticker".equals(kind)) {
            imageView.setImageResource(drawableId);
        } else {
            imageView.setImageBitmap(bitmap);
        }
        final LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(14, 14, 14, 14);
        addView(imageView, imageParams);
        deleteView = addControl(context, R.drawable.sticker_delete, Gravity.LEFT | Gravity.TOP);
        handleView = addControl(context, R.drawable.sticker_handle, Gravity.RIGHT | Gravity.BOTTOM);

        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    deleteView.setVisibility(VISIBLE);
                    handleView.setVisibility(VISIBLE);
                    listener.onItemSelected(imageView.getId(), true, assetType);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    setX(getX() + event.getRawX() - lastX);
                    setY(getY() + event.getRawY() - lastY);
                }
                // The position is recorded on every event, so each move is measured from the event
                // before it. A move that arrives before any down is measured from the zero
                // defaults.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        handleView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Angle and distance of the finger from the sticker's centre, on the screen.
                final int[] parent = new int[2];
                ((View) getParent()).getLocationOnScreen(parent);
                // The centre on screen is the parent's screen position plus the sticker's x and y
                // plus half its size. For example, a finger 50 px right of the centre gives angle
                // 0 and distance 50. Moving it to 100 px below the centre gives 90 degrees and
                // distance 100, so rotation grows by 90 and scale doubles.
                final float dx = event.getRawX() - (parent[0] + getX() + getWidth() / 2f);
                final float dy = event.getRawY() - (parent[1] + getY() + getHeight() / 2f);
                final float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                final float distance = (float) Math.hypot(dx, dy);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startAngle = angle;
                    startDistance = distance;
                    startRotation = getRotation();
                    startScale = getScaleX();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    setRotation(startRotation + angle - startAngle);
                    // Both axes use the same factor, so the sticker keeps its aspect ratio.
                    setScaleX(startScale * distance / startDistance);
                    setScaleY(startScale * distance / startDistance);
                }
                return true;
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
    }

    private ImageView addControl(Context context, int drawableId, int gravity) {
        final ImageView control = new ImageView(context);
        control.setImageResource(drawableId);
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return control;
    }

    /** Hides the delete control and the handle. */
    public void hideControls() {
        deleteView.setVisibility(INVISIBLE);
        handleView.setVisibility(INVISIBLE);
    }
}
