/*
 * Shows the bitmap that Activity_Erase left in its static resultBitmap. The next button copies
 * that bitmap into the shared AdVisibilityChecker.selectedBitmap and then starts
 * Activity_Sticker_Port. No intent extras carry the picture; both hand-offs go through static
 * fields.
 */
package com.fenrolia.lord.krishna.suit.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.suit.class1.creation.AdVisibilityChecker;

/**
 * Result screen: shows the erased photo and goes on to the sticker screen.
 */
public class Activity_Fether extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fether);

        ((ImageView) findViewById(R.id.imgResult)).setImageBitmap(Activity_Erase.resultBitmap);
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is read again at click time, so the sticker screen gets whatever
                // resultBitmap holds at that moment.
                AdVisibilityChecker.selectedBitmap = Activity_Erase.resultBitmap;
                startActivity(new Intent(Activity_Fether.this, Activity_Sticker_Port.class));
            }
        });
    }
}
