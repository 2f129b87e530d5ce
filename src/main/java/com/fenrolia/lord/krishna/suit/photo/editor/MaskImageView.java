/*
 * Shows a bitmap and edits a mutable copy of it in place as the finger moves. onTouchEvent shifts
 * each point by the offset and, by mode, hands it to the brush, the region fill or the lasso cut;
 * on lift it stores a full pixel snapshot. undo and redo move an index through those snapshots and
 * write one back into the same copy. setImageBitmap must be called first: until then touches are
 * refused, and undo, redo and getFinalBitmap need the copy to exist.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's photo view. It holds the original bitmap and a working ARGB copy that the tools
 * change: mode 1 erases along the finger, 2 erases the touched colour region, 3 cuts along a
 * lasso, 4 restores the original along the finger; 0 and 5 only show the bitmap. The working
 * point sits the offset above the finger. Each stroke is recorded for undo and redo.
 */
public class MaskImageView extends ImageView {

    /**
     * The bitmap handed to setImageBitmap; nothing here draws into it, so restore mode can sample
     * the untouched pixels through a shader.
     */
    private Bitmap originalBitmap;
    private Bitmap workingBitmap;
    private int mode;
    private boolean touchEnabled;
    private boolean cutInside = true;
    /**
     * Shift in screen pixels, divided by containerScale before use; offset 100 at scale 2 puts the
     * working point 50 view pixels above the finger.
     */
    private int offset;
    /**
     * Brush radius before scaling: 10 at containerScale 2 gives a radius of 5 for both the stroke
     * and the cursor ring.
     */
    private int restorerSize = 10;
    /**
     * Largest difference allowed in each ARGB channel by the region erase; with 30, a pixel counts
     * as near only if every channel is within 30 of the seed.
     */
    private int thresholdOffset = 30;
    private float containerScale = 1;
    /**
     * onDraw draws the cursor ring or the lasso only while this is true.
     */
    private boolean fingerDown;
    /**
     * Previous adjusted touch point: the start of the next brush segment and the centre of the
     * cursor ring.
     */
    private float lastX, lastY;
    private final Path lassoPath = new Path();
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Snapshots of every pixel, with index 0 the freshly loaded image; each snapshot is
     * width*height ints, about 4 MB for a 1000x1000 bitmap.
     */
    private final List<int[]> records = new ArrayList<int[]>();
    /**
     * Position of the snapshot the working bitmap matches; entries after it are the steps that can
     * be redone.
     */
    private int recordIndex;
    private UndoRedoListener undoRedoListener;
    private OnActionListener actionListener;

    public MaskImageView(Context context) {
        super(context);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        // The copy is mutable ARGB_8888, so Canvas and setPixels can change it while the original
        // stays as loaded.
        workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // History restarts with one snapshot of the new image, so undo can never go back past the
        // loaded state.
        records.clear();
        records.add(readPixels());
        recordIndex = 0;
        super.setImageBitmap(workingBitmap);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRestorerSize(int restorerSize) {
        this.restorerSize = restorerSize;
    }

    public int getThresholdOffset() {
        return thresholdOffset;
    }

    /**
     * The result is the sum of the two values, unclamped: step 5 with current 30 gives 35.
     */
    public void setThresholdOffset(int step, int current) {
        thresholdOffset = current + step;
    }

    public void setCutInside(boolean cutInside) {
        this.cutInside = cutInside;
    }

    public void setContainerScale(float containerScale) {
        this.containerScale = containerScale;
    }

    /**
     * Only the on-screen ring and lasso line take this colour; no pixel of the bitmap changes.
     */
    public void setColor(int color) {
        cursorPaint.setColor(color);
        invalidate();
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns an immutable copy, so later strokes do not alter a bitmap already handed out.
     */
    public Bitmap getFinalBitmap() {
        return workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to other views while editing is off or no image is
        // set.
        if (!touchEnabled || workingBitmap == null) {
            return false;
        }
        final float x = event.getX();
        // Only y is shifted; x stays under the finger.
        final float y = event.getY() - offset / containerScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fingerDown = true;
                lassoPath.reset();
                lassoPath.moveTo(x, y);
                // Mode 2 acts once, on the first touch; in the other modes brush leaves a single
                // dot, and it returns at once unless the mode is 1 or 4.
                if (mode == 2) {
                    eraseRegion((int) x, (int) y);
                } else {
                    brush(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lassoPath.lineTo(x, y);
                // Draws the segment from the previous point; in modes 2 and 3 brush does nothing
                // and only the lasso grows.
                brush(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                fingerDown = false;
                lassoPath.lineTo(x, y);
                if (mode == 3) {
                    cutLasso();
                }
                // The snapshot is taken after every lift whatever the mode, so each gesture adds
                // one undo step.
                record();
                break;
            default:
                break;
        }
        // These are updated after the switch, so ACTION_MOVE above still sees the previous point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!touchEnabled || !fingerDown) {
            return;
        }
        // The cursor ring and the lasso line are drawn on the screen only, never into the bitmap.
        if (mode == 3) {
            canvas.drawPath(lassoPath, cursorPaint);
        } else if (mode == 1 || mode == 4) {
            // The ring uses the same scaled radius as brush, so it outlines exactly the area a
            // stroke will change.
            canvas.drawCircle(lastX, lastY, restorerSize / containerScale, cursorPaint);
        }
    }

    /** Erases (mode 1) or restores (mode 4) a round brush from one point to another. */
    private void brush(float fromX, float fromY, float toX, float toY) {
        if (mode != 1 && mode != 4) {
            return;
        }
        final Paint paint = new Paint();
        if (mode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader samples the original at the same coordinates, and SRC replaces colour and
            // alpha alike, so erased pixels come back as they were.
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        final float radius = restorerSize / containerScale;
        final Canvas canvas = new Canvas(workingBitmap);
        // The dot at the end point and the round-capped line of width 2r join consecutive points,
        // so a fast move leaves no gaps; on touch-down from equals to and the line has no length.
        canvas.drawCircle(toX, toY, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * radius);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    /** Clears the connected region whose colour lies within the threshold of the touched pixel. */
    private void eraseRegion(int x, int y) {
        final int width = workingBitmap.getWidth();
        final int height = workingBitmap.getHeight();
        // A touch outside the bitmap does nothing.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        final int[] pixels = readPixels();
        final int seed = pixels[y * width + x];
        // Iterative flood fill with an explicit stack; because seen marks each index when it is
        // pushed, no pixel is pushed twice and a stack of pixels.length cannot overflow.
        final boolean[] seen = new boolean[pixels.length];
        final int[] stack = new int[pixels.length];
        int size = 0;
        stack[size++] = y * width + x;
        seen[y * width + x] = true;
        while (size > 0) {
            final int i = stack[--size];
            // Pixels are compared with the seed colour, not with their neighbours; a pixel that
            // fails stops the fill there and keeps its colour.
            if (!isNear(pixels[i], seed)) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            // The column test stops left and right steps from wrapping onto the next row: with
            // width 100, i = 199 is in column 99 and gets no right neighbour, since 200 starts the
            // next row. Up and down steps out of range fail the bounds test below.
            final int column = i % width;
            final int[] neighbours = {column > 0 ? i - 1 : -1, column < width - 1 ? i + 1 : -1,
                    i - width, i + width};
            for (int n : neighbours) {
                if (n >= 0 && n < pixels.length && !seen[n]) {
                    seen[n] = true;
                    stack[size++] = n;
                }
            }
        }
        // The whole array is written back once, after the fill.
        workingBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * All four channels, alpha included, must be within the threshold: with seed (255,200,100,50)
     * and threshold 30, (255,225,90,80) is near, but a red of 231 is not.
     */
    private boolean isNear(int color, int seed) {
        return Math.abs(Color.alpha(color) - Color.alpha(seed)) <= thresholdOffset
                && Math.abs(Color.red(color) - Color.red(seed)) <= thresholdOffset
                && Math.abs(Color.green(color) - Color.green(seed)) <= thresholdOffset
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= thresholdOffset;
    }

    /** Clears inside the lasso, or outside it when cut outside is chosen. */
    private void cutLasso() {
        lassoPath.close();
        // WINDING clears the enclosed area; INVERSE_WINDING clears everything outside it.
        lassoPath.setFillType(cutInside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        final Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(workingBitmap).drawPath(lassoPath, paint);
        lassoPath.reset();
    }

    /**
     * Row-major order, so pixel (x, y) is at index y*width + x, as eraseRegion expects.
     */
    private int[] readPixels() {
        final int width = workingBitmap.getWidth();
        final int[] pixels = new int[width * workingBitmap.getHeight()];
        workingBitmap.getPixels(pixels, 0, width, 0, 0, width, workingBitmap.getHeight());
        return pixels;
    }

    /** Records the stroke just ended; a new stroke drops the steps that could be redone. */
    private void record() {
        // The steps after the current one are dropped first: with 5 snapshots at index 2 after two
        // undos, entries 3 and 4 go, the new one becomes 3 and the index becomes 3.
        while (records.size() > recordIndex + 1) {
            records.remove(records.size() - 1);
        }
        records.add(readPixels());
        recordIndex++;
        if (actionListener != null) {
            actionListener.onAction(true);
        }
        if (undoRedoListener != null) {
            // 0 is the number of redo steps left after the truncation above.
            undoRedoListener.redoDone(0);
        }
    }

    public void undo() {
        step(-1);
    }

    public void redo() {
        step(1);
    }

    /** Runs on a worker thread; the redraw and the listener calls are posted to the UI thread. */
    private void step(int direction) {
        final int index = recordIndex + direction;
        // A step past either end is ignored, so undo at the first snapshot and redo at the last do
        // nothing.
        if (index < 0 || index >= records.size()) {
            return;
        }
        recordIndex = index;
        final int width = workingBitmap.getWidth();
        workingBitmap.setPixels(records.get(index), 0, width, 0, 0, width, workingBitmap.getHeight());
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                if (undoRedoListener != null) {
                    // The values are the steps left each way: with 4 snapshots at index 1,
                    // undoDone gets 1 and redoDone gets 2.
                    undoRedoListener.undoDone(index);
                    undoRedoListener.redoDone(records.size() - 1 - index);
                }
            }
        });
    }
}
