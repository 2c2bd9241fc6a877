package com.TalroRix.Night.PhotoEditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The echo editor screen in its plainest form: it shows the picked background. Its views are
 * static because echoinnersubbgActivity writes a new background straight into them.
 */
public class Echo extends AppCompatActivity {
    public static ImageView bgimg;
    public static LinearLayout bgsview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.echo);
        bgimg = findViewById(R.id.bgimg);
        bgsview = findViewById(R.id.bgsview);
        if (Const.background_view != null) {
            bgimg.setImageBitmap(Const.background_view);
        }
    }
}
