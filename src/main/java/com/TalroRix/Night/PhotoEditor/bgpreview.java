/*
 * Preview screen that shows the bitmap in Const.background_view; with nothing picked, the preview
 * image keeps the layout's own content.
 */
package com.TalroRix.Night.PhotoEditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the background that offbgActivity decoded into Const.background_view.
 */
public class bgpreview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgpreview);
        if (Const.background_view != null) {
            ((ImageView) findViewById(R.id.previewimg)).setImageBitmap(Const.background_view);
        }
    }
}
