/*
 * Editor screen that inflates colors_view, keeps its image views, bar layouts and SeekBars in
 * static fields, and shows whatever Const.background_view and Const.stickerbmp hold when it is
 * created. Other screens reach into those statics after onCreate, so the fields stay null until
 * this activity has been created once. After that they point at the views of the most recently
 * created instance.
 */
package com.TalroRix.Night.PhotoEditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The editor screen in its plainest form: it shows the picked background and sticker. Its views
 * are static because inneroffbgActivity writes a new background straight into them.
 */
public class ColorsView extends AppCompatActivity {
    public static ImageView mDagImage, mDagbglock, bglock;
    public static LinearLayout seekbarlayout, mDagblurbar;
    public static SeekBar mDagfadebar, mDagimgfadebar, blur;
    /**
     * Other screens read and reset this flag; PicksTest expects a background pick from
     * inneroffbgActivity to leave it false.
     */
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colors_view);
        mDagImage = findViewById(R.id.mDagImage);
        mDagbglock = findViewById(R.id.mDagbglock);
        bglock = findViewById(R.id.bglock);
        seekbarlayout = findViewById(R.id.seekbarlayout);
        mDagblurbar = findViewById(R.id.mDagblurbar);
        mDagfadebar = findViewById(R.id.mDagfadebar);
        mDagimgfadebar = findViewById(R.id.mDagimgfadebar);
        blur = findViewById(R.id.blur);

        // With no pick yet, each image keeps whatever the layout gives it.
        if (Const.background_view != null) {
            mDagImage.setImageBitmap(Const.background_view);
        }
        if (Const.stickerbmp != null) {
            ((ImageView) findViewById(R.id.stickerimg)).setImageBitmap(Const.stickerbmp);
        }
    }
}
