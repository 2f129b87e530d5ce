/*
 * Measures the display, asks the system for an image, decodes the chosen one and starts
 * Activity_Erase. The picked URI and the decoded bitmap go into public static fields, and the
 * display height goes into AdVisibilityChecker.screenHeight. Other screens read these without
 * intent extras, and as statics they outlive this activity.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.suit.class1.creation.AdVisibilityChecker;

import java.io.FileNotFoundException;

/**
 * Home screen: picks a photo and hands it to the eraser.
 */
public class Activity_Slash extends Activity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks, so this pick is told apart from other results.
     */
    private static final int PICK_IMAGE = 1;

    public static Uri sourceUri;
    public static Bitmap sourceBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_slash);

        final Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Height in pixels as Display.getSize reports it, shared for other classes to read.
        AdVisibilityChecker.screenHeight = size.y;

        findViewById(R.id.btnPick).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI all leave the screen as
        // it is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            sourceUri = data.getData();
            sourceBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(sourceUri));
            // decodeStream returns null for data it cannot decode, and the eraser is then not
            // started, though sourceUri already holds the new URI.
            if (sourceBitmap != null) {
                startActivity(new Intent(this, Activity_Erase.class));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
