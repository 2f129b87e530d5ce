/*
 * Lets the user decorate a photo by adding StickerView objects, typing styled text and tinting a
 * selected image with palette swatches. onCreate takes the photo from
 * AdVisibilityChecker.selectedBitmap and sets it as the background of middleLayout. The four
 * toolbar buttons go through onClick, which hides every sticker's controls and then opens the text
 * dialog, opens the sticker dialog with the tattoo or man image set, or captures middleLayout for
 * SaveCollageTask. Helper listeners and adapters get this activity and call back into it:
 * onItemSelected must run before applyColorFilter, and showTextDialog must run before the font and
 * color callbacks, because those earlier calls fill the fields the later ones read. A banner in
 * the sticker dialog follows the activity's pause, resume and destroy, and onCreate prepares an
 * interstitial.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.suit.class1.creation.AdVisibilityChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles the four toolbar clicks itself and is the callback target for the sticker grid, swatch
 * list and text-style components it passes itself to. Between those callbacks it keeps the current
 * dialogs, text editor, selected image and asset type in fields, so each callback depends on what
 * an earlier one stored.
 */
public class Activity_Sticker_Port extends Activity implements View.OnClickListener, TextStyleListener, StickerSelectListener {

    /**
     * Shown when onItemSelected reports a click and hidden when either dialog opens or a sticker
     * is added.
     */
    View overlayView;
    private InterstitialAd interstitialAd; // Keeps track of the interstitial ad
    private ImageView textButton,tattooButton, manStickerButton,saveButton,extraButton;
    private ImageView bullButton,colorButton,horseButton,loveButton,tribalButton,lionButton,dragonButton,beardButton,capButton,eyeButton,hairButton,mustacheButton,glassesButton,stickerButton;
    private ImageView selectedImage;
    private RelativeLayout middleLayout;
    /**
     * Never assigned here, so ColorListHelper.populate always gets 0.
     */
    private int colorIndex;
    int layoutMode=1;
    /**
     * Static, so it holds the layout from the most recently created instance until that instance
     * is destroyed. clearStickers reads it and throws a NullPointerException if called before
     * onCreate has run.
     */
    static RelativeLayout stickerLayout;
    /**
     * Holds only the most recently added sticker; each addSticker replaces the reference, while
     * earlier stickers stay as children of stickerLayout.
     */
    StickerView stickerView;
    /**
     * Built again on every showTextDialog call, and the text-dialog view fields below are then
     * looked up in that newest dialog.
     */
    Dialog textDialog;
    private SeekBar textSeekBar;
    ImageView keyboardButton, fontButton, textColorButton, textBgColorButton, alignButton, doneButton;
    Adapter_EditText textEditor;
    GridView fontGrid;
    FontAdapter fontAdapter;
    GridView textColorGrid;
    GridView textStyleGrid;
    LinearLayout textLinear;
    /**
     * Set by onItemSelected. The value "vectorstrfile", in any letter case, selects a SRC_ATOP
     * tint in applyColorFilter, and any other value selects MULTIPLY. It is null until the first
     * selection.
     */
    private String assetType;
    /**
     * Last background color applied to the text editor. It becomes TRANSPARENT for the #123123
     * swatch and does not change when the #f2f1f0 swatch opens the picker.
     */
    int bgColor;
    PickerHelper pickerHelper;
    /**
     * Rebuilt by each showStickerDialog call. With a mode other than 0, 1 or 2 it keeps the
     * adapter from the previous call, or null on the first call, and that value is still set on
     * the grid.
     */
    StickerGridAdapter stickerAdapter;
    StickerGridAdapter stickerListAdapter;
    RelativeLayout tattooLayout;
    private HorizontalScrollView tattooScroll,manScroll;
    private GridView tattooGrid;
    /**
     * addSticker reads this field, so a sticker can only be added after showStickerDialog has run
     * at least once.
     */
    private Dialog stickerDialog;
    /**
     * Banner of the most recent sticker dialog, null until the first dialog opens. onPause,
     * onResume and onDestroy act only on this banner, not on those of earlier dialogs.
     */
    AdView adView;

    /**
     * Paths are relative to the assets folder. The mixed .ttf and .TTF extensions must match the
     * asset file names exactly, because asset lookups are case-sensitive.
     */
    String[] fontPaths = {
            "fonts/font_suit_1.ttf", "fonts/font_suit_2.ttf", "fonts/font_suit_3.TTF", "fonts/font_suit_4.ttf",
            "fonts/font_suit_5.ttf", "fonts/font_suit_6.ttf", "fonts/font_suit_7.ttf", "fonts/font_suit_8.ttf",
            "fonts/font_suit_9.TTF", "fonts/font_suit_10.ttf", "fonts/font_suit_11.ttf", "fonts/font_suit_12.ttf",
            "fonts/font_suit_13.ttf", "fonts/font_suit_14.TTF","fonts/font_suit_15.ttf"};

    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's size. A view that has never been
     * measured first gets measured with UNSPECIFIED specs, so it takes the size its content asks
     * for. For example, an unattached view that wants 200 by 80 pixels gives a 200 by 80 bitmap. A
     * view that measures to zero width makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap captureView(View v) {
        Bitmap b;

        // A measured height of zero or less is taken to mean the view has not been laid out yet,
        // so its current width and height cannot be used.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);

            // Without layout, a fresh view keeps zero-size bounds and draw paints nothing. This
            // step also places the view at the origin.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

            v.draw(c);

            return b;
        } else {
            b = Bitmap.createBitmap(v.getWidth(),
                    v.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);

            // Re-applies the view's current bounds, so the view does not move. draw then paints
            // from the view's own top-left corner into the bitmap.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            v.draw(c);

            return b;
        }
    }

    /**
     * Hides the controls of every sticker on the sticker layout.
     */
    public static void clearStickers() {
        for (int i = 0; i < Activity_Sticker_Port.stickerLayout
                .getChildCount(); i++) {
            // Only StickerView children have controls to hide; any other child of the layout is
            // left as it is.
            if (Activity_Sticker_Port.stickerLayout.getChildAt(i) instanceof StickerView)
                ((StickerView) Activity_Sticker_Port.stickerLayout.getChildAt(i))
                        .hideControls();
        }
    }

    /**
     * Opens a new dialog on every call, with a grid over imageIds. Mode 0 shows only the tattoo
     * category row, mode 1 only the man row, and mode 2 hides both rows, leaving the grid alone.
     * All three modes build the same adapter with the type string "imagestrfile". The category
     * buttons get fresh listener objects, each holding this activity.
     */
    private void showStickerDialog(int mode, int[] imageIds) {
        stickerDialog = new Dialog(this,R.style.Theme_AppCompat);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        // The empty catch swallows any failure, such as a missing or mistyped banner view, so the
        // dialog still opens without a banner.
        try {
            if (AdVisibilityChecker.shouldShowAds(getApplicationContext())) {
                adView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest request = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(request);
            } else {
                // With ads off, the banner's height is set to 0 so it takes no space. The dialog
                // has not been shown yet, so its first layout pass uses the changed height.
                adView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
                ViewGroup.LayoutParams params = adView.getLayoutParams();
                params.height = 0;
            }
        } catch (Exception e) {
        }

        tattooGrid = (GridView) stickerDialog.findViewById(R.id.tattostickeras);
        tattooScroll = (HorizontalScrollView) stickerDialog.findViewById(R.id.hscViewTattoo);
        manScroll = (HorizontalScrollView) stickerDialog.findViewById(R.id.hscViewMan1);
        tattooLayout = (RelativeLayout) stickerDialog.findViewById(R.id.relative_tattoo);

        // The three branches differ only in which category row is visible; the adapter they create
        // is identical.
        if (mode == 0) {
            manScroll.setVisibility(View.GONE);
            tattooScroll.setVisibility(View.VISIBLE);
            stickerAdapter = new StickerGridAdapter(this,
                    R.layout.item_image3, imageIds, this,"imagestrfile");

        } else if (mode == 1) {
            tattooScroll.setVisibility( View.GONE);
            manScroll.setVisibility(View.VISIBLE);
            stickerAdapter = new StickerGridAdapter(this,
                    R.layout.item_image3, imageIds, this,"imagestrfile");
        } else if (mode == 2) {
            tattooScroll.setVisibility( View.GONE);
            manScroll.setVisibility(View.GONE);
            stickerAdapter = new StickerGridAdapter(this,
                    R.layout.item_image3, imageIds, this,"imagestrfile");
        }

        // The grid takes whichever adapter the mode branch left in the field.
        tattooGrid.setAdapter(stickerAdapter);

        extraButton = (ImageView) stickerDialog.findViewById(R.id.imgExtra);
        bullButton = (ImageView) stickerDialog.findViewById(R.id.imgBull);
        colorButton = (ImageView) stickerDialog.findViewById(R.id.imgColor);
        horseButton = (ImageView) stickerDialog.findViewById(R.id.imgHorse);
        lionButton = (ImageView) stickerDialog.findViewById(R.id.imgLion);
        dragonButton = (ImageView) stickerDialog.findViewById(R.id.imgDragon);
        loveButton = (ImageView) stickerDialog.findViewById(R.id.imgLove);
        tribalButton = (ImageView) stickerDialog.findViewById(R.id.imgTribel);
        beardButton = (ImageView) stickerDialog.findViewById(R.id.imgBeard);
        capButton = (ImageView) stickerDialog.findViewById(R.id.imgCap);
        eyeButton = (ImageView) stickerDialog.findViewById(R.id.imgEye);
        hairButton = (ImageView) stickerDialog.findViewById(R.id.imgHair);
        mustacheButton = (ImageView) stickerDialog.findViewById(R.id.imgMustache);
        glassesButton = (ImageView) stickerDialog.findViewById(R.id.imgGlasses);
        stickerButton = (ImageView) stickerDialog.findViewById(R.id.imgSticker);

        extraButton.setOnClickListener(new ExtraClickListener(this));
        bullButton.setOnClickListener(new BullClickListener(this));
        colorButton.setOnClickListener(new ColorClickListener(this));
        dragonButton.setOnClickListener(new DragonClickListener(this));
        horseButton.setOnClickListener(new HorseClickListener(this));
        lionButton.setOnClickListener(new LionClickListener(this));
        loveButton.setOnClickListener(new LoveClickListener(this));
        tribalButton.setOnClickListener(new TribalClickListener(this));
        beardButton.setOnClickListener(new BeardClickListener(this));
        capButton.setOnClickListener(new CapClickListener(this));
        eyeButton.setOnClickListener(new EyeClickListener(this));
        hairButton.setOnClickListener(new HairClickListener(this));
        mustacheButton.setOnClickListener(new MustacheClickListener(this));
        glassesButton.setOnClickListener(new GlassesClickListener(this));
        stickerButton.setOnClickListener(new StickerClickListener(this));

        // Shown only after the adapter and every listener are in place, so the first frame is
        // fully wired.
        stickerDialog.show();
    }

    /**
     * this method will hide the keyboard which used for typing
     *
     * @param context the context of application
     * @param view    the view whose window holds the keyboard
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Size selections have no effect on this screen.
     */
    @Override
    public void onSizeSelected(int size) {
    }

    /**
     * Passes this activity for both activity parameters of the task's constructor, plus the
     * captured bitmap, and starts the task at once.
     */
    private void saveCollage(Bitmap bitmap) {
        SaveCollageTask saveCollageTask = new SaveCollageTask(this, this, bitmap);
        saveCollageTask.execute();
    }

    /**
     * Draws middleLayout, with its background photo and child views, at its current size into a
     * new bitmap. For example, a 1080 by 1350 layout gives 1,458,000 pixels at 4 bytes each, about
     * 5.8 MB. A layout with zero width or height makes createBitmap throw, and onClick catches
     * that.
     */
    private Bitmap captureMiddleLayer() {
        Bitmap bitmap = Bitmap.createBitmap(middleLayout.getWidth(), middleLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        middleLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Writes to DCIM/<app_name>/saved/<AdVisibilityChecker.saveFileName>.png under external
     * storage and creates the folders on first use. The PNG is always lossless, so compress
     * ignores the quality value 100. Returns false when an IOException, FileNotFoundException
     * included, is thrown.
     */
    public boolean saveImage(String imageType, int quality, Bitmap bitmap)
    {

        boolean saveResult = true;
        // The output path is built from the external storage root, then DCIM, the app_name string
        // and a fixed "saved" folder.
        String path = Environment.getExternalStorageDirectory().toString();
        String  fOutPath=path+"/DCIM/"+getApplicationContext().getResources().getString(R.string.app_name)+"/"+"saved"+"/";
        try
        {
            File fileDirectory = new File(fOutPath);
            // Create the output directory if it does not exist
            if (!fileDirectory.exists())
            {
                // The result of mkdirs is ignored. If the folders cannot be made, the
                // FileOutputStream constructor throws FileNotFoundException and the method returns
                // false.
                fileDirectory.mkdirs();
            }

            // The whole PNG is encoded into memory first and then written to the file in a single
            // write call.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            File file = new File(fOutPath, AdVisibilityChecker.saveFileName + ".png");
            // The scan intent carries the target file's URI so the media scanner indexes that
            // exact file once it is written.
            mediaScanIntent.setData(Uri.fromFile(file));

            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file,true);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // The finally block closes the stream even when write throws; that IOException then
            // reaches the outer catch and gives false.
            try {
                fOut.write(bytes.toByteArray());
            } finally {
                fOut.close();
            }
            // The broadcast is sent only after the stream is closed, so the scanner sees the
            // finished file. If anything above throws, no broadcast is sent.
            sendBroadcast(mediaScanIntent);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            saveResult = false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            saveResult = false;
        }

        return saveResult;
    }

    /**
     * Called when a grid item is picked. It hides the overlay, creates a StickerView for
     * drawableId with the type "sticker" and the given mode, and adds it as the last child of
     * stickerLayout, which draws it above earlier stickers. The sticker dialog is then dismissed
     * if it is still open.
     */
    @Override
    public void addSticker(int drawableId, String mode) {
        overlayView.setVisibility( View.GONE);
        stickerView = new StickerView(this, drawableId, this, null,
                "sticker",mode);
        stickerLayout.addView(stickerView);
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * Stores the type for applyColorFilter and looks up the image by id in this activity's content
     * view. If the id is not in that hierarchy, findViewById returns null and a later
     * applyColorFilter fails. The overlay is shown only while isClicked is true.
     */
    @Override
    public void onItemSelected(int imageId, boolean isClicked, String type) {
        assetType=type;
        selectedImage=(ImageView)findViewById(imageId);
         if (isClicked)
             overlayView.setVisibility( View.VISIBLE);
        else
             overlayView.setVisibility( View.GONE);
    }

    /**
     * Treats font.toString() as an asset path and loads a new Typeface on every call. An unknown
     * path makes createFromAsset throw a RuntimeException. This needs textEditor, so it only works
     * after showTextDialog has run.
     */
    @Override
    public void onFontSelected(Object font) {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                font.toString());
        textEditor.setTypeface(typeface);
    }

    @Override
    public void onTextColorChanged(int textColor) {
        // #123123 is a sentinel swatch that opens the color picker instead of being applied. A
        // chosen color exactly equal to it can therefore never become the text color. The picker
        // starts at red.
        if (Color.parseColor("#123123") == textColor) {
            new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
        } else {
            // Applies the color straight to textEditor, so showTextDialog must have run first.
            textEditor.setTextColor(textColor);
        }
    }

    /**
     * Handles three cases. The #f2f1f0 swatch opens a picker that starts at red. The #123123
     * swatch means no background, so TRANSPARENT is stored and applied. Any other color is stored
     * and applied as it is; for example, Color.BLUE stores 0xFF0000FF.
     */
    @Override
    public void onBgColorChanged(int bgColor) {
        if (Color.parseColor("#f2f1f0") == bgColor) {
            new AmbilWarnaDialog(this, Color.RED, true, new BgColorPickListener(this)).show();
        } else if (Color.parseColor("#123123") == bgColor) {
            this.bgColor = Color.TRANSPARENT;
            textEditor.setBackgroundColor(Color.TRANSPARENT);
        } else {
            this.bgColor = bgColor;
            textEditor.setBackgroundColor(bgColor);
        }

        // Runs in all three cases, including the picker case before the user has picked anything.
        // setProgress calls SeekBarListener with fromUser set to false whenever the value actually
        // changes.
        textSeekBar.setProgress(255);
    }

    /**
     * swatchId is a swatch's drawable id, not a color. R.drawable.img_hsc_N selects
     * ColorPalette.colors[N-1], so img_hsc_1 gives colors[0] and img_hsc_30 gives colors[29]. Any
     * other id leaves the current filter in place. assetType and selectedImage must already be set
     * by onItemSelected, or this throws a NullPointerException.
     */
    @Override
    public void applyColorFilter(int swatchId) {

        // Vector assets get SRC_ATOP, which replaces the color of every drawn pixel while keeping
        // its alpha. Other assets get MULTIPLY, which scales each channel by the swatch color. For
        // example, white leaves the image unchanged and #808080 roughly halves every channel.
        // Color.parseColor throws IllegalArgumentException on a malformed palette string.
        switch (swatchId) {
            case R.drawable.img_hsc_1:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[0]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    // The (int, Mode) overload of ImageView.setColorFilter builds a
                    // PorterDuffColorFilter internally, so the two branches differ only in their
                    // mode.
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[0]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_2:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[1]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[1]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_3:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[2]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[2]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_4:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[3]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[3]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_5:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[4]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[4]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_6:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[5]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[5]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_7:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[6]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[6]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_8:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[7]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[7]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_9:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[8]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[8]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_10:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[9]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[9]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_11:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[10]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[10]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_12:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[11]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[11]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_13:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[12]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[12]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_14:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[13]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[13]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_15:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[14]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[14]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_16:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[15]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[15]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_17:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[16]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[16]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_18:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[17]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[17]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_19:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[18]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[18]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_20:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[19]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[19]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_21:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[20]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[20]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_22:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[21]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[21]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_23:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[22]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[22]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_24:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[23]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[23]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_25:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[24]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[24]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_26:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[25]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[25]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_27:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[26]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[26]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_28:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[27]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[27]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            case R.drawable.img_hsc_29:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[28]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[28]), PorterDuff.Mode.MULTIPLY);
                }
                break;
            // The highest swatch reads index 29, so ColorPalette.colors must hold at least 30
            // entries or this case throws ArrayIndexOutOfBoundsException.
            case R.drawable.img_hsc_30:
                if (assetType.equalsIgnoreCase("vectorstrfile")) {
                    selectedImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ColorPalette.colors[29]), PorterDuff.Mode.SRC_ATOP));
                } else {
                    selectedImage.setColorFilter(Color.parseColor(ColorPalette.colors[29]), PorterDuff.Mode.MULTIPLY);
                }
                break;
        }
    }

    /**
     * Builds a new full-screen text dialog on each call and rewires its tool buttons to fresh
     * listener objects that hold this activity. It sets the text area to half of
     * AdVisibilityChecker.screenHeight; for example, 1920 gives 960. The editor gets focus before
     * the keyboard is forced open, so typing goes into it.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text_port);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();


        RelativeLayout relativeLayout=(RelativeLayout)textDialog.findViewById(R.id.textRelative);
        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        // The layout params are changed in place without a setLayoutParams call.
        params.height= AdVisibilityChecker.screenHeight / 2;

        keyboardButton = (ImageView) textDialog.findViewById(R.id.imgKeyboard);
        fontButton = (ImageView) textDialog.findViewById(R.id.imgFont);
        textColorButton = (ImageView) textDialog
                .findViewById(R.id.imgTextColor);
        textBgColorButton = (ImageView) textDialog
                .findViewById(R.id.imgTextBgColor);
        alignButton = (ImageView) textDialog.findViewById(R.id.imgALighn);
        doneButton = (ImageView) textDialog.findViewById(R.id.imgDone);
        textEditor = (Adapter_EditText) textDialog.findViewById(R.id.mainEditText);

        textEditor.setOnFocusChangeListener(new EditTextFocusListener(this));
        // Focus must be on the editor before toggleSoftInput below, or the keyboard has no text
        // field to type into.
        textEditor.requestFocus();

        fontGrid = (GridView) textDialog.findViewById(R.id.textgv1);
        textColorGrid = (GridView) textDialog.findViewById(R.id.textgv2);
        textStyleGrid = (GridView) textDialog.findViewById(R.id.textgv3);
        textLinear = (LinearLayout) textDialog.findViewById(R.id.textLinear);
        textSeekBar = (SeekBar) textDialog.findViewById(R.id.textSeekbar);
        textEditor.setGravity(Gravity.CENTER);

        textSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));
        textBgColorButton.setOnClickListener(new BgColorClickListener(this));
        alignButton.setOnClickListener(new AlignClickListener(this));
        textColorButton.setOnClickListener(new TextColorClickListener(this));
        fontButton.setOnClickListener(new FontClickListener(this));
        keyboardButton.setOnClickListener(new KeyboardClickListener(this));

        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // hideKeyboard.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Every branch hides the stickers' controls first. For the save branch this keeps those
     * controls out of the captured image; for the dialog branches it clears the selection before
     * the dialog covers the screen. Clicks from views with any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgText) {
            clearStickers();
            overlayView.setVisibility( View.GONE);
            showTextDialog();
        } else if (v.getId() == R.id.imgTattoo) {
            overlayView.setVisibility( View.GONE);
            clearStickers();
            // Mode 0 shows the tattoo category row above the grid.
            showStickerDialog(0,TattooPresets.images);
        } else if (v.getId() == R.id.imgManSticker) {
            overlayView.setVisibility( View.GONE);
            clearStickers();
            // Mode 1 shows the man category row instead.
            showStickerDialog(1,ManStickerPresets.images);
        } else if (v.getId() == R.id.imgSave) {
            clearStickers();
            try {
                // captureMiddleLayer throws when the layout has zero width or height; the catch
                // then shows the same message as a missing capture.
                if (captureMiddleLayer() != null)
                    saveCollage(captureMiddleLayer());
                else
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets the shared AdVisibilityChecker.screenMode to 1, sets up the interstitial, puts the
     * selected photo behind middleLayout, publishes the sticker container through the static
     * stickerLayout field, fills the swatch row and wires the four toolbar buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sticker_portrait);
        AdVisibilityChecker.screenMode = 1;

        // The empty catch lets the screen come up even if creating or loading the interstitial
        // fails; interstitialAd may then stay null.
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
            interstitialAd.setAdListener(new InterstitialListener(this));
            loadInterstitial();
        } catch (Exception e) {
        }


        overlayView = findViewById(R.id.clorincuderas);
        middleLayout = (RelativeLayout) findViewById(R.id.middelLayout);
        middleLayout.setBackgroundDrawable(new BitmapDrawable(AdVisibilityChecker.selectedBitmap));
        // From here on, clearStickers and addSticker act on this instance's sticker container.
        stickerLayout = (RelativeLayout) findViewById(R.id.touchviewas);
        // Fills the R.id.lincols row with this activity as its listener and colorIndex, which is
        // always 0 here.
        ColorListHelper.populate(this, (LinearLayout) findViewById(R.id.lincols), this, colorIndex);

        stickerLayout.setOnClickListener(new TouchViewClickListener(this));
        textButton = (ImageView) findViewById(R.id.imgText);
        tattooButton = (ImageView) findViewById(R.id.imgTattoo);
        manStickerButton = (ImageView) findViewById(R.id.imgManSticker);
        saveButton = (ImageView) findViewById(R.id.imgSave);

        textButton.setOnClickListener(this);
        tattooButton.setOnClickListener(this);
        manStickerButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

    }

    /**
     * Shows the ad only when one is loaded; otherwise it requests one, so that a later call can
     * show it.
     */
    final void showInterstitial() {
        // Show the ad if it's ready, otherwise load one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Load an interstitial ad.
     */
    final void loadInterstitial() {
        // Load the ad unless one is already loaded.
        if (!interstitialAd.isLoaded()) {
            // The request is tagged as child-directed, like the banner request in
            // showStickerDialog, but unlike that request it adds no test device.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Destroys only the latest banner. The static field is cleared only if it still points to this
     * instance's container, so destroying an older instance after a newer one has started does not
     * wipe the newer one's reference.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // findViewById still returns this activity's views here, because super.onDestroy has not
        // run yet.
        if (stickerLayout == findViewById(R.id.touchviewas)) {
            stickerLayout = null;
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the activity has resumed, mirroring the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
