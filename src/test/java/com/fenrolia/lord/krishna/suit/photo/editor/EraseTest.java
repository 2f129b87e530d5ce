/*
 * Drives the eraser screen under Robolectric on a 100x100 photo of three vertical bands: red on
 * the left 40 px, dark red up to 60 and blue beyond. Each test starts from a freshly set-up screen
 * and clicks tool buttons by id. It touches at fractions of the fitted bitmap's size and reads
 * pixels back from the final bitmap. The cases cover fitting and the online-only banner, manual,
 * automatic and lasso erasing, restore, zoom, undo and redo, the offset and radius bars, the
 * cursor colour, the hiding tools panel, Done and Back.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EraseTest {

    /**
     * DARK_RED is close to RED, so it survives an auto erase of red at the default tolerance but
     * not at the raised one.
     */
    private static final int RED = Color.RED, DARK_RED = 0xFFE00000, BLUE = Color.BLUE;

    private Activity_Erase erase;
    /**
     * These are the size of the fitted final bitmap, read after setup; touch and pixel scale their
     * fractions by them.
     */
    private int width, height;

    /** Opens the eraser the way home does, on a photo of a red, a dark red and a blue band. */
    @Before
    public void open() {
        final Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(photo);
        canvas.drawColor(RED);
        // Each clip narrows the one before, so the dark red fill covers x 40 to 100 and the blue
        // fill then covers x 60 to 100 on top of it.
        canvas.clipRect(40, 0, 100, 100);
        canvas.drawColor(DARK_RED);
        canvas.clipRect(60, 0, 100, 100);
        canvas.drawColor(BLUE);
        // The eraser takes its photo from this static, the same field home fills, so it must be
        // set before the activity is built.
        Activity_Slash.sourceBitmap = photo;
        erase = Robolectric.buildActivity(Activity_Erase.class).setup().get();
        // Runs the main looper's pending tasks, so work the screen posted during setup is done
        // before the bitmap's size is read.
        idle();
        width = erase.photoView.getFinalBitmap().getWidth();
        height = erase.photoView.getFinalBitmap().getHeight();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        erase.findViewById(id).performClick();
    }

    /** Touches the photo so that the working point, offset above the finger, lies at (x, y). */
    private void touch(int action, float x, float y) {
        // Fractions are scaled by the bitmap size, so 0.2 on 100 px gives 20. The finger is placed
        // getOffset below the target because the working point sits that far above it.
        erase.photoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * width,
                y * height + erase.photoView.getOffset(), 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int pixel(float x, float y) {
        // The fraction is truncated, so 0.25 of 100 reads pixel 25.
        return erase.photoView.getFinalBitmap().getPixel((int) (x * width), (int) (y * height));
    }

    /**
     * Traces a rectangle: down at top-left, moves to top-right and bottom-right, and the up at
     * bottom-left gives the fourth corner.
     */
    private void square(float left, float top, float right, float bottom) {
        touch(MotionEvent.ACTION_DOWN, left, top);
        touch(MotionEvent.ACTION_MOVE, right, top);
        touch(MotionEvent.ACTION_MOVE, right, bottom);
        touch(MotionEvent.ACTION_UP, left, bottom);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about three seconds, idling the main looper
        // after each sleep so results posted back to it are applied. The final assert fails the
        // test if the condition never became true.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void opensWithPhotoFittedAndBannerOnlyWhenOnline() {
        final View container = erase.findViewById(R.id.imgrelatiview);
        // The fitted bitmap is square like the photo, and as wide as the container's shorter side.
        assertEquals(width, height);
        assertEquals(Math.min(container.getWidth(), container.getHeight()), width);
        assertEquals(RED, pixel(0.1f, 0.5f));
        assertEquals(View.VISIBLE, erase.findViewById(R.id.mainLayout1).getVisibility());
        assertEquals(View.GONE, erase.findViewById(R.id.hedeingtxe).getVisibility());

        // With no active network, the screen built next hides the banner layout and shows the
        // hedeingtxe view instead.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final Activity_Erase offline = Robolectric.buildActivity(Activity_Erase.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.mainLayout1).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.hedeingtxe).getVisibility());
    }

    @Test
    public void manualEraseClearsAlongTheFinger() {
        click(R.id.maula_imgutton);
        // The stroke at height 0.2 crosses all three bands, and the blue below it is left
        // untouched.
        touch(MotionEvent.ACTION_DOWN, 0.1f, 0.2f);
        touch(MotionEvent.ACTION_MOVE, 0.9f, 0.2f);
        touch(MotionEvent.ACTION_UP, 0.9f, 0.2f);
        assertEquals(Color.TRANSPARENT, pixel(0.5f, 0.2f));
        assertEquals(Color.TRANSPARENT, pixel(0.8f, 0.2f));
        assertEquals(BLUE, pixel(0.8f, 0.8f));
    }

    @Test
    public void autoEraseClearsTheTouchedColourWithinTheThresholdBarsTolerance() {
        // Auto erase clears the colour under the tap across its whole band, even at 0.9 height far
        // from the tap. Dark red and blue stay at the default tolerance.
        click(R.id.auto_img_button);
        tap(0.1f, 0.5f);
        assertEquals(Color.TRANSPARENT, pixel(0.2f, 0.9f));
        assertEquals(DARK_RED, pixel(0.5f, 0.5f));
        assertEquals(BLUE, pixel(0.8f, 0.5f));

        // Dragging the bar down raises the tolerance by 5: the dark red band now goes too.
        final SeekBar bar = erase.findViewById(R.id.skbar_threshold);
        // The start and stop callbacks are sent by hand around setProgress, as a finger drag would
        // send them.
        final SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(5);
        listener.onStopTrackingTouch(bar);
        assertEquals(35, erase.photoView.getThresholdOffset());
        // Tapping dark red now clears its band, while blue, far from it in colour, stays.
        tap(0.5f, 0.5f);
        assertEquals(Color.TRANSPARENT, pixel(0.5f, 0.9f));
        assertEquals(BLUE, pixel(0.8f, 0.5f));
        listener.onStartTrackingTouch(bar);
        // Progress 50 brings the tolerance back to 30, the value auto erase had before the bar
        // moved.
        bar.setProgress(50);
        listener.onStopTrackingTouch(bar);
        assertEquals(30, erase.photoView.getThresholdOffset());
    }

    @Test
    public void lassoCutsInsideOrOutside() {
        // Cut inside clears the pixels enclosed by the traced square and keeps the rest.
        click(R.id.lassoo_button);
        click(R.id.cut_insidetxtview);
        square(0.1f, 0.1f, 0.4f, 0.4f);
        assertEquals(Color.TRANSPARENT, pixel(0.25f, 0.25f));
        assertEquals(RED, pixel(0.25f, 0.6f));

        // Cut outside on the same screen keeps only the blue square just traced and clears
        // everything else, including red that the first cut left.
        click(R.id.cut_outsidelinyer);
        square(0.6f, 0.6f, 0.9f, 0.9f);
        assertEquals(BLUE, pixel(0.75f, 0.75f));
        assertEquals(Color.TRANSPARENT, pixel(0.75f, 0.3f));
        assertEquals(Color.TRANSPARENT, pixel(0.25f, 0.6f));
    }

    @Test
    public void restoreBringsBackTheOriginalOverTheTintedCopy() {
        // A manual tap clears a spot in the red band. Restore mode then shows the container's
        // first child, a tinted copy, and tapping the same spot paints the original red back.
        click(R.id.maula_imgutton);
        tap(0.2f, 0.5f);
        assertEquals(Color.TRANSPARENT, pixel(0.2f, 0.5f));

        click(R.id.btn_resote);
        final View tinted = ((android.view.ViewGroup) erase.findViewById(R.id.imgrelatiview)).getChildAt(0);
        assertEquals(View.VISIBLE, tinted.getVisibility());
        tap(0.2f, 0.5f);
        assertEquals(RED, pixel(0.2f, 0.5f));
    }

    @Test
    public void pinchZoomsAndDragPansAndToolsTakeTheScale() {
        // The zoom tool lets the container take touches itself; fingers builds multi-pointer
        // events in container coordinates.
        click(R.id.zoom_imgbuttond);
        final View container = erase.findViewById(R.id.imgrelatiview);
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index goes into the action's index bits, so the finger going down is the
        // second one; the span starts at 50 px.
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
        // Widening the span from 50 to 100 px from scale 1 gives 1 × 100 / 50 = 2.
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        assertEquals(2f, container.getScaleX(), 0.01f);
        assertEquals(2f, container.getScaleY(), 0.01f);
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 100, 100));

        // A one-finger drag from (10, 10) to (30, 50) moves the container by the raw difference,
        // 20 and 40, whatever its scale.
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 10, 10));
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 30, 50));
        assertEquals(20f, container.getTranslationX(), 0.01f);
        assertEquals(40f, container.getTranslationY(), 0.01f);

        // At twice the size the offset above the finger is half as many photo pixels.
        click(R.id.maula_imgutton);
        erase.photoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                0.5f * width, 0.2f * height + erase.photoView.getOffset() / 2f, 0));
        assertEquals(Color.TRANSPARENT, pixel(0.5f, 0.2f));
    }

    /**
     * Builds an event with one pointer per x, y pair and ids counting up from 0. Precision is 1,
     * and meta state, button state, device, edge flags, source and flags are zero.
     */
    private static MotionEvent fingers(int action, float... xy) {
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void undoAndRedoStepThroughStrokesAndSwitchTheirButtons() throws Exception {
        // Undo starts disabled; one stroke enables undo and leaves redo disabled.
        final View undo = erase.findViewById(R.id.undoo_butnimgview);
        final View redo = erase.findViewById(R.id.redo_butn_imgview);
        assertFalse(undo.isEnabled());
        click(R.id.maula_imgutton);
        tap(0.2f, 0.5f);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Waits for redo to become enabled rather than checking at once. It then expects the red
        // back and undo disabled again, with no strokes left.
        click(R.id.undoo_butnimgview);
        waitFor(() -> redo.isEnabled());
        assertEquals(RED, pixel(0.2f, 0.5f));
        assertFalse(undo.isEnabled());

        click(R.id.redo_butn_imgview);
        waitFor(() -> undo.isEnabled());
        assertEquals(Color.TRANSPARENT, pixel(0.2f, 0.5f));
        assertFalse(redo.isEnabled());
    }

    @Test
    public void offsetBarsStayInStepAndRadiusBarSizesTheBrush() {
        ((SeekBar) erase.findViewById(R.id.ofsetskbarsecond)).setProgress(350);
        assertEquals(350, ((SeekBar) erase.findViewById(R.id.skbar_offset)).getProgress());
        assertEquals(350, ((SeekBar) erase.findViewById(R.id.skabr_ofset_three)).getProgress());
        assertEquals(50, erase.photoView.getOffset());

        click(R.id.maula_imgutton);
        tap(0.2f, 0.2f);
        // A point 35 bitmap pixels below the tap stays red with the default brush and is cleared
        // once the radius bar is at 40.
        final int reach = (int) (0.2f * height) + 35;
        assertEquals(RED, erase.photoView.getFinalBitmap().getPixel((int) (0.2f * width), reach));
        ((SeekBar) erase.findViewById(R.id.skbar_radius)).setProgress(40);
        tap(0.2f, 0.2f);
        assertEquals(Color.TRANSPARENT, erase.photoView.getFinalBitmap().getPixel((int) (0.2f * width), reach));
    }

    @Test
    public void colourButtonPicksTheCursorColour() {
        // Confirms the colour dialog with its positive button. With a finger down on blue, the
        // drawn view then has opaque red 28 px right of the working point, where the cursor is
        // painted.
        click(R.id.color_imgbuttond);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.maula_imgutton);
        touch(MotionEvent.ACTION_DOWN, 0.8f, 0.5f);
        final Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        erase.photoView.draw(new Canvas(screen));
        assertEquals(0xFFFF0000, screen.getPixel((int) (0.8f * width) + 28, (int) (0.5f * height)));
    }

    @Test
    public void toolsPanelHidesAndComesBackAgain() {
        // Runs twice, so the panel must hide and come back more than once. Each click is followed
        // by a second of looper time so delayed work the click posted has run.
        final View panel = erase.findViewById(R.id.rel_up_btns);
        for (int round = 0; round < 2; round++) {
            click(R.id.rel_down);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, panel.getVisibility());
            click(R.id.buttonrelativ_bottom);
            assertEquals(View.VISIBLE, panel.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void doneOpensTheResult() {
        // After one cleared spot, Done starts the result screen, leaves the erased bitmap in
        // Activity_Erase.resultBitmap and finishes the eraser.
        click(R.id.maula_imgutton);
        tap(0.2f, 0.5f);
        click(R.id.ibDone123);
        assertEquals(Activity_Fether.class.getName(),
                shadowOf(erase).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Color.TRANSPARENT, Activity_Erase.resultBitmap.getPixel((int) (0.2f * width), (int) (0.5f * height)));
        assertTrue(erase.isFinishing());
    }

    @Test
    public void backAsksBeforeGoingHome() {
        // Back shows a confirmation, and the screen finishes only after its positive button.
        erase.onBackPressed();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to go home ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(erase.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(erase.isFinishing());
    }

    @Test
    public void tapBeforeThePhotoLoadsAsksForOne() {
        // Built with create alone, the screen has no photo yet, and a tool button shows a toast
        // asking for one.
        final Activity_Erase loading = Robolectric.buildActivity(Activity_Erase.class).create().get();
        loading.findViewById(R.id.maula_imgutton).performClick();
        assertEquals("Please import image!!!", ShadowToast.getTextOfLatestToast());
    }
}
