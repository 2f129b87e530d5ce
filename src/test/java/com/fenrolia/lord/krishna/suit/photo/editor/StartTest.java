/*
 * Walks the launch path under Robolectric. Home's pick button opens a content chooser for images,
 * and a picked image is decoded into Activity_Slash's static fields and starts the eraser. The
 * result screen's Next hands the erased bitmap on to the sticker screen through
 * AdVisibilityChecker.selectedBitmap.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.suit.class1.creation.AdVisibilityChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A photo picked on home is decoded and handed to the eraser; a cancelled pick stays home. */
    @Test
    public void pickedPhotoOpensEraser() {
        final Activity_Slash home = Robolectric.buildActivity(Activity_Slash.class).setup().get();
        final ShadowActivity shadow = shadowOf(home);

        home.findViewById(R.id.btnPick).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled result starts nothing, so the screen stays on home.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // Encodes a 40x30 blue PNG and registers it under a content URI, so the resolver serves
        // those bytes when home opens that URI.
        final Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        final Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        home.findViewById(R.id.btnPick).performClick();
        pick = shadow.getNextStartedActivity();
        // Per the asserts, the picked URI and the decoded bitmap land in static fields of
        // Activity_Slash, where the eraser reads the bitmap.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Activity_Erase.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(uri, Activity_Slash.sourceUri);
        assertEquals(40, Activity_Slash.sourceBitmap.getWidth());
        assertEquals(Color.BLUE, Activity_Slash.sourceBitmap.getPixel(5, 5));
    }

    /** The result screen shows the erased photo and Next opens the sticker screen on it. */
    @Test
    public void resultScreenGoesOnToStickers() {
        // The result screen reads the erased picture from this static, so it is set before the
        // screen is built.
        Activity_Erase.resultBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        final Activity_Fether result = Robolectric.buildActivity(Activity_Fether.class).setup().get();

        result.findViewById(R.id.btnNext).performClick();
        assertSame(Activity_Erase.resultBitmap, AdVisibilityChecker.selectedBitmap);
        final Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(Activity_Sticker_Port.class.getName(), next.getComponent().getClassName());
        // Building the sticker screen with the intent just started checks that it sets up on the
        // handed-over bitmap without failing.
        Robolectric.buildActivity(Activity_Sticker_Port.class, next).setup();
    }
}
