/*
 * Runs the background-eraser screen. Once the layout is measured, it scales the bitmap in
 * Activity_Slash.sourceBitmap to fit the image container and shows it in one MaskImageView.
 * Beneath that view it stacks a green-tinted copy in a second MaskImageView, which is shown only
 * while the restore tool is selected. Tool buttons go through onClick, which sets the photo view's
 * MODE, turns its touch handling on or off and calls selectTool to highlight the tool and show its
 * option panel. Undo and redo run on worker threads behind a modal progress dialog. The done
 * button puts the view's final bitmap in the static resultBitmap and starts Activity_Fether, while
 * the ad view follows the activity's pause, resume and destroy calls.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.suit.class1.creation.AdVisibilityChecker;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements OnClickListener so that one onClick handles the tool, undo/redo and panel buttons;
 * the color views and the done image get their own anonymous listeners in initViews.
 */
@SuppressLint("NewApi")
public class Activity_Erase extends Activity implements OnClickListener {

	/**
	 * Fills a Point with the display size in pixels. It tries Display.getSize first and, on a
	 * runtime without that method (NoSuchMethodError), falls back to the older getWidth and
	 * getHeight.
	 */
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Set once in onCreate from getDisplaySize.
	 */
	private Point screenSize;
	private AdView adView;
	public static String label = "hyundai";
	/**
	 * Static handoff of the edited image to Activity_Fether; openResultScreen writes it just
	 * before starting that activity.
	 */
	public static Bitmap resultBitmap;

	/**
	 * The editable view. It is created only in loadImage, which runs from a posted runnable, so it
	 * is null for the first clicks; onClick and the seek listeners check for that.
	 */
	MaskImageView photoView;
	/**
	 * Tinted copy drawn under photoView, kept in MODE 5 with touch disabled.
	 */
	private MaskImageView overlayView;
	private SeekBar offsetSeekBar, autoOffsetSeekBar, lassoOffsetSeekBar,
			radiusSeekBar, thresholdSeekBar;
	private LinearLayout thresholdLayout, radiusLayout, lassoOptionsLayout,
			saveLayout, logosLayout;
	private ImageButton autoButton, manualButton, restoreButton, lassoButton,
			zoomButton;
	private RelativeLayout bottomDownLayout, bottomButtonsLayout,
			imageContainer, cutOutsideLayout, insideCutLayout;
	RelativeLayout upDownLayout, upButtonsLayout, offsetLayout, mainLayout;
	ImageButton undoButton, redoButton;
	private ImageButton colorButton;
	private TextView colorText;
	private RelativeLayout colorLayout;
	private ImageView doneImage;
	private ImageButton hideArrowButton;
	private TextView headerText;
	TextView manualText, autoText, lassoText, restoreText,
			zoomText, manualTextSecond, autoTextSecond, lassoTextSecond,
			restoreTextSecond, zoomTextSecond;
	private Animation slideUpAnimation, slideDownAnimation, scaleAnimation;

	/**
	 * These four arrays are parallel and indexed 0 manual, 1 auto, 2 lasso, 3 restore, 4 zoom;
	 * selectTool walks them by index, so an entry must sit at the same slot in each array.
	 */
	private View[] toolViews = new View[5];
	private View[] toolRelativeViews = new View[5];
	private TextView[] toolTexts = new TextView[5];
	private TextView[] toolTextsSecond = new TextView[5];

	SharedPreferences preferences;

	private Editor prefsEditor;
	private SharedPreferences prefs;

	@SuppressLint("NewApi")
	private void loadImage(final Uri imageUri) {

		photoView = new MaskImageView(this);
		overlayView = new MaskImageView(this);

		try {

			// Scales the shared source bitmap to the container's current size; before layout that
			// size would be zero.
			final Bitmap bitmap = BitmapUtils.scaleBitmap(Activity_Slash.sourceBitmap,
					imageContainer.getWidth(), imageContainer.getHeight());
			photoView.setImageBitmap(bitmap);

			final Bitmap overlayBitmap = createTintedOverlay(bitmap);
			overlayView.setImageBitmap(overlayBitmap);

			photoView.setTouchEnabled(false);
			photoView.setMODE(0);
			photoView.invalidate();

			// Setting progress fires the listeners when the value changes. Offset 500 reaches the
			// shared offset listener and becomes photo offset 500 - 300 = 200, and radius 18
			// becomes restorer size 18 + 10 = 28. Threshold 20 only records currentProgress.
			offsetSeekBar.setProgress(500);
			radiusSeekBar.setProgress(18);
			thresholdSeekBar.setProgress(20);

		} catch (Exception e) {

			e.printStackTrace();
		}

		mainLayout = (RelativeLayout) findViewById(R.id.mainrelatiview);
		final RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		relativeParams.addRule(RelativeLayout.END_OF);
		// Resetting scale to 1 drops any zoom left on the container. The overlay is added first,
		// so the photo view is drawn above it.
		imageContainer.removeAllViews();
		imageContainer.setScaleX(1);
		imageContainer.setScaleY(1);
		imageContainer.addView(overlayView);
		imageContainer.addView(photoView);
		mainLayout.setLayoutParams(relativeParams);
		overlayView.setMODE(5);
		overlayView.setTouchEnabled(false);
		photoView.invalidate();
		overlayView.setVisibility(View.GONE);
		// A position of 0 disables the matching button and any other position enables it, so each
		// button tracks whether there is history to move through.
		photoView.setUndoRedoListener(new UndoRedoListener() {
			@Override
			public void undoDone(final int pos) {
				if (pos == 0) {
					undoButton.setEnabled(false);
				} else {
					undoButton.setEnabled(true);
				}
			}

			@Override
			public void redoDone(final int pos) {
				if (pos == 0) {
					redoButton.setEnabled(false);
				} else {
					redoButton.setEnabled(true);
				}
			}
		});

		// Any action on the photo view also drives the undo button: true enables it, false
		// disables it.
		photoView.setActionListener(new OnActionListener() {
			@Override
			public void onAction(final boolean action) {
				if (action) {
					undoButton.setEnabled(true);
				} else {
					undoButton.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Slides upButtonsLayout in or out, acting only when its visibility actually needs to change
	 * so repeated calls don't replay the animation. Showing sets VISIBLE before animating so the
	 * slide is seen; hiding leaves the view visible until the slide-down ends and only then sets
	 * GONE, otherwise it would vanish before the animation plays.
	 */
	private void setBottomPanelVisible(final boolean buttonsVisible) {
		if (buttonsVisible) {
			if (upButtonsLayout.getVisibility() != View.VISIBLE) {
				upButtonsLayout.setVisibility(View.VISIBLE);
				upButtonsLayout.startAnimation(slideUpAnimation);
				slideUpAnimation
						.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
						}
					});
			}
		} else {
			if (upButtonsLayout.getVisibility() == View.VISIBLE) {
				upButtonsLayout.startAnimation(slideDownAnimation);
				slideDownAnimation
						.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							upButtonsLayout.setVisibility(View.GONE);
						}
					});
			}
		}
	}

	/**
	 * Must run after setContentView because it looks up every view by id, and before loadImage,
	 * which relies on imageContainer and the seek bars being bound.
	 */
	private void initViews() {

		offsetLayout = (RelativeLayout) findViewById(R.id.ofsetrelthress);
		headerText = (TextView) findViewById(R.id.hedeingtxe);
		imageContainer = (RelativeLayout) findViewById(R.id.imgrelatiview);
		thresholdLayout = (LinearLayout) findViewById(R.id.ofsetandthreshold_ekbarlinyer);
		radiusLayout = (LinearLayout) findViewById(R.id.offset_redius_linyerskbar);
		lassoOptionsLayout = (LinearLayout) findViewById(R.id.lassocutlinyerview);
		insideCutLayout = (RelativeLayout) findViewById(R.id.cut_insidetxtview);
		cutOutsideLayout = (RelativeLayout) findViewById(R.id.cut_outsidelinyer);
		undoButton = (ImageButton) findViewById(R.id.undoo_butnimgview);
		redoButton = (ImageButton) findViewById(R.id.redo_butn_imgview);
		hideArrowButton = (ImageButton) findViewById(R.id.button_hide_arrow);
		upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);
		upDownLayout = (RelativeLayout) findViewById(R.id.downupreativiews);
		bottomDownLayout = (RelativeLayout) findViewById(R.id.rel_down);
		bottomButtonsLayout = (RelativeLayout) findViewById(R.id.buttonrelativ_bottom);
		autoButton = (ImageButton) findViewById(R.id.auto_img_button);
		manualButton = (ImageButton) findViewById(R.id.maula_imgutton);
		restoreButton = (ImageButton) findViewById(R.id.btn_resote);
		lassoButton = (ImageButton) findViewById(R.id.lassoo_button);
		zoomButton = (ImageButton) findViewById(R.id.zoom_imgbuttond);
		colorLayout = (RelativeLayout) findViewById(R.id.color_relatiview);
		colorButton = (ImageButton) findViewById(R.id.color_imgbuttond);
		colorText = (TextView) findViewById(R.id.color_txtviews);
		saveLayout = (LinearLayout) findViewById(R.id.savephotoeditors);
		doneImage = (ImageView) findViewById(R.id.ibDone123);

		bottomButtonsLayout.setOnClickListener(this);
		hideArrowButton.setOnClickListener(this);
		bottomDownLayout.setOnClickListener(this);

		// The color layout, its button and its label all open the same picker, so the whole area
		// is tappable.
		colorLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				openColorPicker();
			}
		});

		colorButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				openColorPicker();
			}
		});

		colorText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				openColorPicker();
			}
		});

		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);
		// Both start disabled until the photo view's listeners report history or an action.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);
		saveLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

			}
		});

		doneImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				openResultScreen();
			}
		});
		manualButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		insideCutLayout.setOnClickListener(this);
		cutOutsideLayout.setOnClickListener(this);

		toolViews[0] = findViewById(R.id.manualrelatiview);
		toolViews[1] = findViewById(R.id.auto_relatiview);
		toolViews[2] = findViewById(R.id.lassoo_relativeview);
		toolViews[3] = findViewById(R.id.resotre_relatiview);
		toolViews[4] = findViewById(R.id.zoom_relatiview);

		toolRelativeViews[0] = findViewById(R.id.manual_relative);
		toolRelativeViews[1] = findViewById(R.id.auto_relative);
		toolRelativeViews[2] = findViewById(R.id.lasoo_relative);
		toolRelativeViews[3] = findViewById(R.id.restore_relative);
		toolRelativeViews[4] = findViewById(R.id.zoom_relative);

		toolTexts[0] = (TextView) findViewById(R.id.manailtxtview);
		toolTexts[1] = (TextView) findViewById(R.id.auto_txtviews);
		toolTexts[2] = (TextView) findViewById(R.id.lassoo_textview);
		toolTexts[3] = (TextView) findViewById(R.id.restore_txtviews);
		toolTexts[4] = (TextView) findViewById(R.id.zoom_txtviews);

		toolTextsSecond[0] = (TextView) findViewById(R.id.manul_txtview);
		toolTextsSecond[1] = (TextView) findViewById(R.id.auto_txtview);
		toolTextsSecond[2] = (TextView) findViewById(R.id.lasso_txtview);
		toolTextsSecond[3] = (TextView) findViewById(R.id.restore_txtview);
		toolTextsSecond[4] = (TextView) findViewById(R.id.zoom_txtview);

		offsetSeekBar = (SeekBar) findViewById(R.id.skbar_offset);
		autoOffsetSeekBar = (SeekBar) findViewById(R.id.ofsetskbarsecond);

		lassoOffsetSeekBar = (SeekBar) findViewById(R.id.skabr_ofset_three);
		// One listener is shared by the three offset bars so they stay in step across tools. The
		// photo offset is progress minus 300, so dragging any bar to 450 sets offset 150 and moves
		// the other two to 450. Setting those bars calls back into this listener, but setProgress
		// on a bar already at that value does not, so the echo ends after one pass.
		final OnSeekBarChangeListener listener = new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
				// Redraws only on release and only while a touch-editing tool is active.
				if (photoView.isTouchEnabled()) {
					photoView.invalidate();
				}
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(final SeekBar seekBar,
					final int progress, final boolean fromUser) {
				if (photoView != null) {
					photoView.setOffset(progress - 300);
					offsetSeekBar.setProgress(progress);
					autoOffsetSeekBar.setProgress(progress);
					lassoOffsetSeekBar.setProgress(progress);
				}
			}
		};

		offsetSeekBar.setOnSeekBarChangeListener(listener);
		autoOffsetSeekBar.setOnSeekBarChangeListener(listener);
		lassoOffsetSeekBar.setOnSeekBarChangeListener(listener);

		// The restorer size is progress plus 10, so the bar's minimum of 0 still gives a size of
		// 10. Starting a drag re-applies the current value.
		radiusSeekBar = (SeekBar) findViewById(R.id.skbar_radius);
		radiusSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
				if (photoView != null) {
					photoView.setRestorerSize(seekBar.getProgress()+10);
				}
			}

			@Override
			public void onProgressChanged(final SeekBar seekBar,
					final int progress, final boolean fromUser) {
				if (photoView != null) {
					photoView.setRestorerSize(progress+10);
				}
			}
		});

		// The threshold bar's absolute value is never used; only the direction of the drag between
		// touch-down and release matters. Ending lower than the start steps the offset by +5, and
		// ending higher or equal steps it by -5. For example, a drag from 20 to 35 applies -5,
		// passing the current getThresholdOffset as the second argument.
		thresholdSeekBar = (SeekBar) findViewById(R.id.skbar_threshold);
		thresholdSeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					// Held across one touch gesture: recorded at touch-down and updated on every
					// move.
					int startProgress = 0;
					int currentProgress = 0;

					@Override
					public void onStopTrackingTouch(final SeekBar seekBar) {
						if (photoView.isTouchEnabled()) {
							if (startProgress > currentProgress) {
								photoView.setThresholdOffset(5,
										photoView.getThresholdOffset());
							} else {
								photoView.setThresholdOffset(-5,
										photoView.getThresholdOffset());
							}
							photoView.invalidate();
						}
					}

					@Override
					public void onStartTrackingTouch(final SeekBar seekBar) {
						startProgress = seekBar.getProgress();
					}

					@Override
					public void onProgressChanged(final SeekBar seekBar,
							final int progress, final boolean fromUser) {
						currentProgress = progress;
					}
				});
	}

	/**
	 * Returns a new bitmap of the same size and config: the source is copied in, then drawPaint
	 * covers the whole canvas with green at alpha 80 of 255, about 31%. The source bitmap itself
	 * is left unchanged.
	 */
	public Bitmap createTintedOverlay(final Bitmap bitmap) {
		final Bitmap tintedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());
		final Canvas canvas = new Canvas(tintedBitmap);
		final Paint paint = new Paint();
		paint.setColor(Color.GREEN);

		paint.setAlpha(80);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawPaint(paint);
		return tintedBitmap;
	}

	/**
	 * Opens the picker starting at red; OK passes the chosen color to photoView.setColor, and
	 * cancel leaves the current color as it is.
	 */
	protected void openColorPicker() {
		final AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
				this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(final AmbilWarnaDialog dialog) {
					}

					@Override
					public void onOk(final AmbilWarnaDialog dialog, final int color) {
						photoView.setColor(color);
					}
				});
		ambilWarnaDialog.show();
	}

	@SuppressLint("NewApi")
	public void selectTool(final int id, final boolean selected) {

		for (int i = 0; i < toolViews.length; i++) {

			if (toolViews[i].getId() != id) {
				toolViews[i].setBackgroundColor(Color.TRANSPARENT);
				toolRelativeViews[i].setBackgroundColor(Color.TRANSPARENT);
			} else {
				if (selected) {
					toolViews[i].setBackgroundColor(getResources().getColor(
							R.color.imgcolor1));
					toolRelativeViews[i].setBackgroundColor(getResources()
							.getColor(R.color.imgcolor1));
				} else {
					toolViews[i].setBackgroundColor(Color.TRANSPARENT);
					toolRelativeViews[i].setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}

		if (id == R.id.manualrelatiview) {
			// getOffset() + 300 undoes the listener's minus 300, so offset 200 puts the bar back
			// at 500. Because the listener is shared, this also re-applies the same offset and
			// syncs the other two bars.
			offsetSeekBar.setProgress(photoView.getOffset() + 300);
			radiusLayout.setVisibility(View.VISIBLE);
			thresholdLayout.setVisibility(View.GONE);
			lassoOptionsLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_erase));
		}

		if (id == R.id.auto_relatiview) {
			autoOffsetSeekBar.setProgress(photoView.getOffset() + 300);
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.VISIBLE);
			lassoOptionsLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_auto));
		}

		if (id == R.id.lassoo_relativeview) {
			lassoOffsetSeekBar.setProgress(photoView.getOffset() + 300);
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoOptionsLayout.setVisibility(View.VISIBLE);
			headerText.setText(getResources().getString(R.string.btn_lasso));
		}

		if (id == R.id.resotre_relatiview) {
			offsetSeekBar.setProgress(photoView.getOffset() + 300);
			radiusLayout.setVisibility(View.VISIBLE);
			thresholdLayout.setVisibility(View.GONE);
			lassoOptionsLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_restore));
		}

		if (id == R.id.zoom_relatiview) {
			radiusLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoOptionsLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_zoom));
		}

		// The tinted overlay appears only under restore and is hidden for every other tool.
		if (id == R.id.resotre_relatiview) {
			overlayView.setVisibility(View.VISIBLE);
		} else {
			overlayView.setVisibility(View.GONE);
		}
		// Every tool except zoom passes the container's current X scale, which zooming may have
		// changed, to the photo view.
		if (id != R.id.zoom_relatiview) {
			photoView.setContainerScale(imageContainer.getScaleX());
		}
	}

	/**
	 * Posts to the UI thread so that code on worker threads can change the image and enabled
	 * state.
	 */
	public void updateImageView(final ImageView imageView,
			final int imageResource, final boolean state) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				imageView.setImageResource(imageResource);
				imageView.setEnabled(state);
			}
		});
	}

	/**
	 * The bitmap is stored before the activity starts so Activity_Fether can read it. CLEAR_TOP
	 * and finish() remove this screen from the back stack.
	 */
	protected void openResultScreen() {
		resultBitmap = photoView.getFinalBitmap();
		final Intent intent = new Intent(this, Activity_Fether.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);

		finish();

	}

	@Override
	public void onBackPressed() {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to go home ?");

		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				Activity_Erase.this.finish();
			}
		});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {

			}
		});

		final AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	@SuppressLint("ShowToast")
	public void onClick(final View v) {
		// Until loadImage has created the photo view, every click except one on backimgview shows
		// a toast and does nothing else.
		if (photoView == null && v.getId() != R.id.backimgview) {
			Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		switch (v.getId()) {
		// Both cut options reveal the offset row, set which side of the lasso is cut, and stop any
		// animation still running on the two choices.
		case R.id.cut_insidetxtview:
			offsetLayout.setVisibility(View.VISIBLE);
			photoView.setCutInside(true);
			insideCutLayout.clearAnimation();
			cutOutsideLayout.clearAnimation();
			break;
		case R.id.cut_outsidelinyer:
			offsetLayout.setVisibility(View.VISIBLE);
			photoView.setCutInside(false);

			insideCutLayout.clearAnimation();
			cutOutsideLayout.clearAnimation();
			break;

		case R.id.undoo_butnimgview:
			// The progress dialog is modal and can't be cancelled, and the undo runs on a new
			// thread so the UI thread stays free; the thread dismisses the dialog when the undo
			// returns.
			final ProgressDialog undoDialog = ProgressDialog.show(this, "",
					getString(R.string.btn_undoing) + "...", true);
			undoDialog.setCancelable(false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					photoView.undo();
					undoDialog.dismiss();
				}
			}).start();
			break;
		case R.id.redo_butn_imgview:
			final ProgressDialog redoDialog = ProgressDialog.show(this, "",
					getString(R.string.btn_redoing) + "...", true);
			redoDialog.setCancelable(false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					photoView.redo();
					redoDialog.dismiss();
				}
			}).start();
			break;

		// Each drawing tool follows the same steps: highlight it, enable touch on the photo view,
		// remove any zoom listener from the container, set the mode (manual 1, auto 2, lasso 3,
		// restore 4), redraw and hide the panel.
		case R.id.maula_imgutton:
			selectTool(R.id.manualrelatiview, true);
			photoView.setTouchEnabled(true);
			imageContainer.setOnTouchListener(null);
			photoView.setMODE(1);
			photoView.invalidate();
			setBottomPanelVisible(false);
			break;
		case R.id.auto_img_button:
			selectTool(R.id.auto_relatiview, true);
			photoView.setTouchEnabled(true);
			imageContainer.setOnTouchListener(null);
			photoView.setMODE(2);
			photoView.invalidate();
			setBottomPanelVisible(false);
			break;
		case R.id.lassoo_button:
			selectTool(R.id.lassoo_relativeview, true);
			photoView.setTouchEnabled(true);
			imageContainer.setOnTouchListener(null);
			photoView.setMODE(3);
			photoView.invalidate();
			setBottomPanelVisible(false);
			break;
		case R.id.btn_resote:
			selectTool(R.id.resotre_relatiview, true);
			photoView.setTouchEnabled(true);
			imageContainer.setOnTouchListener(null);
			photoView.setMODE(4);
			photoView.invalidate();
			setBottomPanelVisible(false);
			break;
		case R.id.zoom_imgbuttond:
			// Zoom turns off touch on the photo view and puts a new ZoomTouchListener on the
			// container, which handles the gestures instead. It also returns the view to mode 0,
			// the mode set at load.
			photoView.setTouchEnabled(false);
			final ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
			imageContainer.setOnTouchListener(zoomTouchListener);
			selectTool(R.id.zoom_relatiview, true);
			photoView.setMODE(0);
			photoView.invalidate();
			setBottomPanelVisible(false);
			break;
		// Either the bottom bar or the arrow shows the panel; rel_down hides it.
		case R.id.buttonrelativ_bottom:
		case R.id.button_hide_arrow:
			setBottomPanelVisible(true);
			break;
		case R.id.rel_down:
			setBottomPanelVisible(false);
			break;
		// Opens the same red-starting picker as openColorPicker and applies the chosen color on
		// OK.
		case R.id.color_relatiview:

			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					Activity_Erase.this, Color.RED, true,
					new AmbilWarnaDialog.OnAmbilWarnaListener() {

						@Override
						public void onOk(final AmbilWarnaDialog dialog, final int color) {
							photoView.setColor(color);

						}

						@Override
						public void onCancel(final AmbilWarnaDialog dialog) {

						}
					});
			dialog.show();

		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The title feature is requested before setContentView; Android requires that order.
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_eraser);

		// Shows the ad and hides the header when shouldShowAds says so; otherwise it shows the
		// header and collapses the ad view to zero height. Any exception in this block is
		// swallowed so the rest of the screen still sets up.
		try {
			TextView headerTextView = (TextView) findViewById(R.id.hedeingtxe);
			if (AdVisibilityChecker.shouldShowAds(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.mainLayout1);
				headerTextView.setVisibility(View.GONE);
				adView.setVisibility(View.VISIBLE);

				// The request marks a test device and tags the content for child-directed
				// treatment.
				AdRequest adRequestAdmob = new AdRequest.Builder()
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequestAdmob);

			} else {
				adView = (AdView) findViewById(R.id.mainLayout1);
				headerTextView.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
				adView.getLayoutParams().height = 0;

			}
		} catch (Exception e) {

		}

		final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();
		// Measured once here and kept in screenSize.
		screenSize = getDisplaySize(display);

		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		slideUpAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_up);
		slideDownAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_down);

		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_anim);

		// Binds the views and listeners first. The image load is posted to the container so it
		// runs after the first layout pass, when the container's size is known.
		initViews();
		logosLayout = (LinearLayout) findViewById(R.id.linlogos);
		manualText = (TextView) findViewById(R.id.manailtxtview);
		autoText = (TextView) findViewById(R.id.auto_txtviews);
		lassoText = (TextView) findViewById(R.id.lassoo_textview);
		restoreText = (TextView) findViewById(R.id.restore_txtviews);
		zoomText = (TextView) findViewById(R.id.zoom_txtviews);

		manualTextSecond = (TextView) findViewById(R.id.manul_txtview);
		autoTextSecond = (TextView) findViewById(R.id.auto_txtview);
		lassoTextSecond = (TextView) findViewById(R.id.lasso_txtview);
		restoreTextSecond = (TextView) findViewById(R.id.restore_txtview);
		zoomTextSecond = (TextView) findViewById(R.id.zoom_txtview);

		preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		imageContainer.post(new Runnable() {
			@Override
			public void run() {
				loadImage(Activity_Slash.sourceUri);
			}
		});
	}

	@Override
	public void onDestroy() {
		// The ad is destroyed before super.onDestroy, and the null check covers an exception in
		// the ad block before adView was assigned.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity pauses, and in onResume it is resumed only after
		// super.onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
