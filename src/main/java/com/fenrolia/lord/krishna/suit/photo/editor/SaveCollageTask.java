package com.fenrolia.lord.krishna.suit.photo.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.suit.class1.creation.AdVisibilityChecker;

/**
 * Saves the picture as a PNG off the UI thread, behind a progress dialog, then tells the result.
 */
public class SaveCollageTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final Activity_Sticker_Port activity;
    private final Bitmap bitmap;
    private ProgressDialog progressDialog;

    public SaveCollageTask(Context context, Activity_Sticker_Port activity, Bitmap bitmap) {
        this.context = context;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(context, "", "Saving...", true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // saveImage appends to the named file, so each save takes a new name, even within one
        // millisecond of the last.
        AdVisibilityChecker.saveFileName = Math.max(System.currentTimeMillis(),
                AdVisibilityChecker.saveFileName + 1);
        return activity.saveImage("png", 100, bitmap);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        progressDialog.dismiss();
        Toast.makeText(context, saved ? "Saved to DCIM" : "Could not save the picture",
                Toast.LENGTH_SHORT).show();
        activity.showInterstitial();
    }
}
