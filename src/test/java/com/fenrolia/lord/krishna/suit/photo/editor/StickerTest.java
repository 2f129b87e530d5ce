/*
 * Drives the sticker screen under Robolectric on a 60x80 green picture passed through
 * AdVisibilityChecker. Tests open the tattoo, man-sticker and text dialogs and pick categories and
 * cells. They then check the stickers added to the touchviewas container, their gestures, tinting
 * from the colour row, text styling, saving to PNG and hiding controls on a tap of the picture.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.suit.class1.creation.AdVisibilityChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private Activity_Sticker_Port screen;
    private ViewGroup stickers;

    /** Opens the sticker screen the way the result screen does. */
    @Before
    public void open() {
        // Sets the shared statics the screen opens with before building it.
        AdVisibilityChecker.screenHeight = 470;
        AdVisibilityChecker.selectedBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        AdVisibilityChecker.selectedBitmap.eraseColor(Color.GREEN);
        screen = Robolectric.buildActivity(Activity_Sticker_Port.class).setup().get();
        stickers = screen.findViewById(R.id.touchviewas);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a sticker dialog, picks a category and taps its first sticker. */
    private StickerView addSticker(int dialogButton, int categoryButton) {
        // Clicks the screen button, takes the newest dialog, switches its grid to the category and
        // clicks the first cell through the adapter. The dialog must then be closed, and the new
        // sticker is the container's last child.
        screen.findViewById(dialogButton).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(categoryButton).performClick();
        final GridView grid = dialog.findViewById(R.id.tattostickeras);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertFalse(dialog.isShowing());
        return (StickerView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    /**
     * The coordinates are given as screen positions, since StickerView reads the raw ones.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensOnTheChosenPictureWithTheColourRow() {
        // The picture is middelLayout's background, holding the very bitmap set in open. The
        // colour row has 30 swatches and stays hidden until a sticker is touched.
        final BitmapDrawable background = (BitmapDrawable) screen.findViewById(R.id.middelLayout).getBackground();
        assertSame(AdVisibilityChecker.selectedBitmap, background.getBitmap());
        assertEquals(30, ((ViewGroup) screen.findViewById(R.id.lincols)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.clorincuderas).getVisibility());
    }

    @Test
    public void tattooDialogOpensOnItsSetAndEachCategoryShowsItsOwn() {
        // The tattoo dialog opens on TattooPresets with the tattoo strip shown and the man strip
        // gone; a category button swaps the grid's adapter.
        screen.findViewById(R.id.imgTattoo).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final GridView grid = dialog.findViewById(R.id.tattostickeras);
        assertEquals(TattooPresets.images[0], grid.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hscViewTattoo).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.hscViewMan1).getVisibility());
        dialog.findViewById(R.id.imgDragon).performClick();
        assertEquals(R.drawable.tattoo_dragon_1, grid.getAdapter().getItem(0));

        // Tapping the second cell adds one sticker and closes the dialog.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals(1, stickers.getChildCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void manStickerDialogShowsTheManCategories() {
        screen.findViewById(R.id.imgManSticker).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The man-sticker dialog opens on ManStickerPresets with the two strips the other way
        // round.
        assertEquals(ManStickerPresets.images[0],
                ((GridView) dialog.findViewById(R.id.tattostickeras)).getAdapter().getItem(0));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hscViewMan1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.hscViewTattoo).getVisibility());
        addSticker(R.id.imgManSticker, R.id.imgGlasses);
        assertEquals(1, stickers.getChildCount());
    }

    @Test
    public void stickerMovesScalesRotatesAndDeletes() {
        final StickerView sticker = addSticker(R.id.imgTattoo, R.id.imgExtra);
        final View image = sticker.getChildAt(0);
        // A drag from (10, 10) to (60, 40) moves the sticker from 0 by the raw difference, 50 and
        // 30.
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 60, 40);
        assertEquals(50, sticker.getX(), 0.01f);
        assertEquals(30, sticker.getY(), 0.01f);

        final int[] origin = new int[2];
        stickers.getLocationOnScreen(origin);
        // The handle measures from the sticker's centre on screen, so the touches are placed
        // relative to that same point.
        final float centreX = origin[0] + sticker.getX() + sticker.getWidth() / 2f;
        final float centreY = origin[1] + sticker.getY() + sticker.getHeight() / 2f;
        final View handle = sticker.getChildAt(2);
        // Down 50 px right of centre gives angle 0 and distance 50. Moving to 100 px below gives
        // 90 degrees and distance 100, so rotation becomes 90 and scale 100 / 50 = 2.
        touch(handle, MotionEvent.ACTION_DOWN, centreX + 50, centreY);
        touch(handle, MotionEvent.ACTION_MOVE, centreX, centreY + 100);
        assertEquals(90, sticker.getRotation(), 0.01f);
        assertEquals(2, sticker.getScaleX(), 0.01f);

        // Child 1 is the delete control; clicking it empties the container.
        sticker.getChildAt(1).performClick();
        assertEquals(0, stickers.getChildCount());
    }

    @Test
    public void swatchTintsTheSelectedStickerByItsKind() {
        // Touching a sticker selects it and shows the colour row. Swatch 2 then tints a sticker
        // from the extra category with MULTIPLY.
        final ViewGroup row = screen.findViewById(R.id.lincols);
        final ImageView image = (ImageView) addSticker(R.id.imgTattoo, R.id.imgExtra).getChildAt(0);
        touch(image, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clorincuderas).getVisibility());
        row.getChildAt(2).performClick();
        assertEquals(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[2]), PorterDuff.Mode.MULTIPLY),
                image.getColorFilter());

        // Line art is painted over, not multiplied.
        final ImageView lineArt = (ImageView) addSticker(R.id.imgTattoo, R.id.imgBull).getChildAt(0);
        touch(lineArt, MotionEvent.ACTION_DOWN, 5, 5);
        row.getChildAt(29).performClick();
        assertEquals(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[29]), PorterDuff.Mode.SRC_ATOP),
                lineArt.getColorFilter());
    }

    @Test
    public void typedTextBecomesASticker() {
        // Done with empty text closes the dialog without adding a sticker. With text it adds one
        // whose image is a bitmap as wide as the text editor.
        screen.findViewById(R.id.imgText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, stickers.getChildCount());

        screen.findViewById(R.id.imgText).performClick();
        dialog = ShadowDialog.getLatestDialog();
        screen.textEditor.setText("Suit");
        dialog.findViewById(R.id.imgDone).performClick();
        assertFalse(dialog.isShowing());
        final ImageView text = (ImageView) ((StickerView) stickers.getChildAt(0)).getChildAt(0);
        assertEquals(screen.textEditor.getWidth(), ((BitmapDrawable) text.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void textDialogStylesTheText() {
        screen.findViewById(R.id.imgText).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final Adapter_EditText editor = screen.textEditor;

        // Each tool button shows only its own panel, and a font cell sets a typeface on the
        // editor.
        dialog.findViewById(R.id.imgFont).performClick();
        final GridView fonts = dialog.findViewById(R.id.textgv1);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        fonts.getAdapter().getView(2, null, fonts).performClick();
        assertNotNull(editor.getTypeface());

        dialog.findViewById(R.id.imgTextColor).performClick();
        final GridView textColors = dialog.findViewById(R.id.textgv2);
        assertEquals(View.VISIBLE, textColors.getVisibility());
        assertEquals(View.GONE, fonts.getVisibility());
        // Cell 3 applies palette colour 2, so the cells sit one past the palette. Cell 0 opens the
        // colour picker instead, and after accepting it the text is opaque red.
        textColors.getAdapter().getView(3, null, textColors).performClick();
        assertEquals(Color.parseColor(ColorPalette.colors[2]), editor.getCurrentTextColor());
        textColors.getAdapter().getView(0, null, textColors).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFF0000, editor.getCurrentTextColor());

        dialog.findViewById(R.id.imgTextBgColor).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textLinear).getVisibility());
        final GridView backgrounds = dialog.findViewById(R.id.textgv3);
        // Among the background cells, 2 gives black, 1 transparent and 0 opens the picker. The
        // opacity bar at 128 keeps the colour and sets its alpha to 128.
        backgrounds.getAdapter().getView(2, null, backgrounds).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) editor.getBackground()).getColor());
        ((SeekBar) dialog.findViewById(R.id.textSeekbar)).setProgress(128);
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) editor.getBackground()).getColor());
        backgrounds.getAdapter().getView(1, null, backgrounds).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) editor.getBackground()).getColor());
        backgrounds.getAdapter().getView(0, null, backgrounds).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFF0000, ((ColorDrawable) editor.getBackground()).getColor());

        // The align button cycles: the first click gives left alignment and two more reach centre.
        dialog.findViewById(R.id.imgALighn).performClick();
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, editor.getGravity());
        dialog.findViewById(R.id.imgALighn).performClick();
        dialog.findViewById(R.id.imgALighn).performClick();
        assertEquals(Gravity.CENTER, editor.getGravity());

        // The keyboard button hides the background panel.
        dialog.findViewById(R.id.imgKeyboard).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.textLinear).getVisibility());
    }

    @Test
    public void saveWritesANewPngEachTime() throws Exception {
        // Runs AsyncTask work on the calling thread, so a save has finished once the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        final View picture = screen.findViewById(R.id.middelLayout);
        // Saves go to DCIM/<app name>/saved on external storage, named saveFileName plus .png, at
        // the size of the picture view.
        final File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/"
                + screen.getString(R.string.app_name) + "/saved");
        screen.findViewById(R.id.imgSave).performClick();
        idle();
        final File saved = new File(folder, AdVisibilityChecker.saveFileName + ".png");
        final byte[] bytes = Files.readAllBytes(saved.toPath());
        final Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(picture.getWidth(), png.getWidth());
        assertEquals(picture.getHeight(), png.getHeight());
        assertEquals("Saved to DCIM", ShadowToast.getTextOfLatestToast());

        // A second save adds a second file instead of overwriting, and the first keeps its length.
        screen.findViewById(R.id.imgSave).performClick();
        idle();
        assertEquals(2, folder.list().length);
        assertEquals(bytes.length, saved.length());

        // With the last name far above the current time, the next save takes last + 1. A directory
        // already under that name makes the save fail with the error toast.
        AdVisibilityChecker.saveFileName = Long.MAX_VALUE / 2;
        new File(folder, (Long.MAX_VALUE / 2 + 1) + ".png").mkdir();
        screen.findViewById(R.id.imgSave).performClick();
        idle();
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnThePictureHidesControlsAndColourRow() {
        // Touching a sticker shows its controls and the colour row. A click on the container then
        // makes both controls INVISIBLE and the row GONE.
        final StickerView sticker = addSticker(R.id.imgTattoo, R.id.imgExtra);
        touch(sticker.getChildAt(0), MotionEvent.ACTION_DOWN, 5, 5);
        stickers.performClick();
        assertEquals(View.INVISIBLE, sticker.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, sticker.getChildAt(2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.clorincuderas).getVisibility());
    }
}
