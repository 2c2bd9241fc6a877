/*
 * Starts the local image service, opens the activity named by a system property with intent extras
 * parsed from another property, and gives the online list up to about ten seconds to get an
 * adapter. It then prints the screen's title and the cell count of each visible list, draws the
 * whole window into a bitmap and writes it to a PNG file.
 */
package com.TalroRix.Night.PhotoEditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import imageservice.ImageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: opens the screen named by -Dscreen with the intent
 * extras in -Dextras (name=value,...; whole numbers go in as ints) at phone size, prints its
 * title and the cells of each visible list, and saves target/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenStarter {
    @Test
    public void start() throws Exception {
        // The service must be running before the screen opens so that the list's requests get an
        // answer; a second call returns at once.
        ImageService.start();
        String name = System.getProperty("screen", "offbgActivity");
        List<Object> extras = new ArrayList<>();
        // "subcat_id=7,title=Sky" gives ["subcat_id", 7, "title", "Sky"]; a pair without '=' is
        // skipped, including the lone empty string when no extras are given.
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                extras.add(kv[0]);
                // A value of all digits too large for an int makes Integer.valueOf throw
                // NumberFormatException.
                extras.add(kv[1].matches("-?\\d+") ? (Object) Integer.valueOf(kv[1]) : kv[1]);
            }
        }
        // The name must be a simple class name in this package, or this throws
        // ClassNotFoundException; a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "." + name)
                .asSubclass(Activity.class);
        final Activity activity = Screens.open(screen, extras.toArray());
        final RecyclerView online = Screens.list(activity, R.id.recycler_view1);
        try {
            Screens.waitFor(() -> online.getAdapter() != null);
        } catch (AssertionError e) {
            System.out.println("The online list got no answer from the service.");
        }

        System.out.println("Screen: " + name);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.txtTitle)).getText());
        for (int id : new int[] {R.id.recycler_view, R.id.recycler_view1, R.id.recycler_view3}) {
            RecyclerView list = Screens.list(activity, id);
            if (list != null && list.getVisibility() == View.VISIBLE) {
                // A list with no adapter counts as 0 cells.
                int cells = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                System.out.println(activity.getResources().getResourceEntryName(id) + ": " + cells + " cells");
            }
        }

        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws.
        String file = "target/" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }
}
