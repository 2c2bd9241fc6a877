/*
 * Robolectric tests that each picker screen takes its title and built-in picture set from its
 * intent extras. Background screens choose their set by bgcatonineId, and the sticker screen by
 * categoryId. The grid ends with a more button, morebtn for backgrounds and morestikers for
 * stickers. grid() gives the cells' drawable ids in order, compared against boxed lists built by
 * ids().
 */
package com.TalroRix.Night.PhotoEditor;

import static com.TalroRix.Night.PhotoEditor.Screens.grid;
import static com.TalroRix.Night.PhotoEditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import imageservice.ImageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Each screen opens with its title and the chosen built-in set, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class OpenScreensTest {
    @Before
    public void startService() throws Exception {
        ImageService.start();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString();
    }

    /**
     * Boxes the ids one by one because Arrays.asList on an int[] would give a one-element list
     * holding the array, which could never equal the grid's list.
     */
    private static List<Integer> ids(int... ids) {
        Integer[] boxed = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxed[i] = ids[i];
        }
        return Arrays.asList(boxed);
    }

    @Test
    public void backgroundScreensShowTheSetOfTheirId() {
        // offbgActivity shows the bgcatname extra as its title; ids 29 and 96 give two different
        // sets of five pictures.
        Activity night = open(offbgActivity.class, "bgcatonineId", 29, "bgcatname", "Night");
        assertEquals("Night", title(night));
        assertEquals(ids(R.drawable.walls91, R.drawable.walls92, R.drawable.walls93, R.drawable.walls94,
                R.drawable.walls95, R.drawable.morebtn), grid(night));
        assertEquals(ids(R.drawable.walls41, R.drawable.walls42, R.drawable.walls43, R.drawable.walls44,
                R.drawable.walls45, R.drawable.morebtn), grid(open(offbgActivity.class, "bgcatonineId", 96)));

        Activity inner = open(inneroffbgActivity.class, "bgcatonineId", 41, "bgcatname", "Night");
        // inneroffbgActivity does not show the bgcatname extra and is titled Backgrounds; id 41
        // gives the bgs_o set.
        assertEquals("Backgrounds", title(inner));
        assertEquals(ids(R.drawable.bgs_o1, R.drawable.bgs_o2, R.drawable.bgs_o3, R.drawable.bgs_o4,
                R.drawable.bgs_o5, R.drawable.morebtn), grid(inner));

        Activity echo = open(echoinnersubbgActivity.class, "bgcatonineId", 30, "bgcatname", "Echo");
        assertEquals("Echo", title(echo));
        assertEquals(ids(R.drawable.walls11, R.drawable.walls12, R.drawable.walls13, R.drawable.walls14,
                R.drawable.walls15, R.drawable.morebtn), grid(echo));
    }

    @Test
    public void stickerScreenShowsTheSetOfItsCategory() {
        // Category 0 gives the st_a set and 27 the st_zb set; the second screen gets no
        // categoryname because only its grid is checked.
        Activity love = open(offStickActivity.class, "categoryId", 0, "categoryname", "Love");
        assertEquals("Love", title(love));
        assertEquals(ids(R.drawable.st_a1, R.drawable.st_a2, R.drawable.st_a3, R.drawable.st_a4,
                R.drawable.st_a5, R.drawable.morestikers), grid(love));
        assertEquals(ids(R.drawable.st_zb1, R.drawable.st_zb2, R.drawable.st_zb3, R.drawable.st_zb4,
                R.drawable.st_zb5, R.drawable.morestikers), grid(open(offStickActivity.class, "categoryId", 27)));
    }

    @Test
    public void backClosesEveryScreen() {
        // onlineimg starts at 1, so the last check shows that the back taps reset it to 0.
        Const.onlineimg = 1;
        Activity[] screens = {open(offbgActivity.class, "bgcatonineId", 29),
                open(inneroffbgActivity.class, "bgcatonineId", 29),
                open(echoinnersubbgActivity.class, "bgcatonineId", 29),
                open(offStickActivity.class, "categoryId", 0)};
        for (Activity screen : screens) {
            screen.findViewById(R.id.imgBack).performClick();
            assertTrue(screen.isFinishing());
        }
        assertEquals(0, Const.onlineimg);
    }
}
