/*
 * Robolectric tests of the online part of the four picker screens. Tapping the sixth grid cell,
 * the more cell, swaps the built-in grid for the online list when the network is Wi-Fi or mobile,
 * and otherwise shows a no-internet dialog. Each screen's list holds the rows returned for the id
 * in its intent. Rows arrive asynchronously, so the tests poll with waitFor before asserting, and
 * they compare only the file names at the end of the thumbnail addresses.
 */
package com.TalroRix.Night.PhotoEditor;

import static com.TalroRix.Night.PhotoEditor.Screens.list;
import static com.TalroRix.Night.PhotoEditor.Screens.open;
import static com.TalroRix.Night.PhotoEditor.Screens.tap;
import static com.TalroRix.Night.PhotoEditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import imageservice.ImageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "more" cell opens the online list, which holds the service's rows with their thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {
    /**
     * Runs before every test, including those that check only visibility, so no test depends on
     * another having started the service.
     */
    @Before
    public void startService() throws Exception {
        ImageService.start();
    }

    /**
     * Opens one of each screen with an id whose rows the tests below show are online;
     * offStickActivity also takes categoryId, which picks its built-in set. Each call opens new
     * screens, so a test that changed the network first sees the change.
     */
    private static Activity[] allScreens() {
        return new Activity[] {open(offbgActivity.class, "bgcatonineId", 29),
                open(inneroffbgActivity.class, "bgcatonineId", 29),
                open(echoinnersubbgActivity.class, "bgcatonineId", 29),
                open(offStickActivity.class, "categoryId", 0, "stcatonineId", 201)};
    }

    /**
     * Sets the active network that ConnectivityManager reports for the application; null means no
     * active network at all.
     */
    private static void setNetwork(NetworkInfo network) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** The file names of the thumbnails that a list's rows point at. */
    private static List<String> thumbs(List<Object> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // Keeps only the part after the last slash, so an address ending in /bg29_1.png gives
            // bg29_1.png and the checks do not depend on the host. A row that is not a Movie makes
            // the cast throw.
            String thumb = ((Movie) row).getThumb();
            names.add(thumb.substring(thumb.lastIndexOf('/') + 1));
        }
        return names;
    }

    @Test
    public void moreCellShowsTheOnlineListWhenConnected() {
        for (Activity screen : allScreens()) {
            // Cell 5 is the sixth and last grid cell, which OpenScreensTest shows is the more
            // button on every screen. The built-in grid goes INVISIBLE, keeping its space, while
            // the online list becomes visible.
            tap(screen, 5);
            assertEquals(View.INVISIBLE, list(screen, R.id.recycler_view).getVisibility());
            assertEquals(View.VISIBLE, list(screen, R.id.recycler_view1).getVisibility());
        }
    }

    @Test
    public void moreCellTellsOfNoInternetWhenNotOnWifiOrMobile() {
        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        // null stands for no network. Ethernet is connected but is neither Wi-Fi nor mobile, and
        // both cases must bring up the dialog on every screen.
        for (NetworkInfo network : Arrays.asList(null, ethernet)) {
            setNetwork(network);
            Activity[] screens = allScreens();
            for (Activity screen : screens) {
                tap(screen, 5);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                // The echo screen's message differs from the others only in the case of the last
                // word, and each exact text is checked.
                String expected = screen instanceof echoinnersubbgActivity
                        ? "No Internet. Check Your connection." : "No Internet. Check Your Connection.";
                assertEquals(expected, ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
                // The dialog's button closes it and leaves the built-in grid showing, with the
                // online list still hidden.
                dialog.findViewById(R.id.button).performClick();
                assertFalse(dialog.isShowing());
                assertEquals(View.VISIBLE, list(screen, R.id.recycler_view).getVisibility());
                assertEquals(View.INVISIBLE, list(screen, R.id.recycler_view1).getVisibility());
            }
        }
    }

    @Test
    public void eachScreenListsTheRowsOfItsId() throws Exception {
        final offbgActivity night = open(offbgActivity.class, "bgcatonineId", 29);
        final offbgActivity neon = open(offbgActivity.class, "bgcatonineId", 96);
        final inneroffbgActivity inner = open(inneroffbgActivity.class, "bgcatonineId", 96);
        final echoinnersubbgActivity echo = open(echoinnersubbgActivity.class, "bgcatonineId", 29);
        final offStickActivity hearts = open(offStickActivity.class, "categoryId", 0, "stcatonineId", 201);
        final offStickActivity owls = open(offStickActivity.class, "categoryId", 1, "stcatonineId", 202);
        // Six screens on two background ids and two sticker ids load at once; the wait ends only
        // when every list has at least one row.
        waitFor(() -> !night.getRecyclerViewItems().isEmpty() && !neon.getRecyclerViewItems().isEmpty()
                && !inner.getRecyclerViewItems().isEmpty() && !echo.getRecyclerViewItems().isEmpty()
                && !hearts.getRecyclerViewItems().isEmpty() && !owls.getRecyclerViewItems().isEmpty());

        // Example: id 29 has three rows and id 96 two, and the same id gives the same rows on any
        // background screen.
        assertEquals(Arrays.asList("bg29_1.png", "bg29_2.png", "bg29_3.png"), thumbs(night.getRecyclerViewItems()));
        assertEquals(Arrays.asList("bg96_1.png", "bg96_2.png"), thumbs(neon.getRecyclerViewItems()));
        assertEquals(Arrays.asList("bg96_1.png", "bg96_2.png"), thumbs(inner.getRecyclerViewItems()));
        assertEquals(Arrays.asList("bg29_1.png", "bg29_2.png", "bg29_3.png"), thumbs(echo.getRecyclerViewItems()));
        assertEquals(Arrays.asList("st201_1.png", "st201_2.png", "st201_3.png"), thumbs(hearts.getRecyclerViewItems()));
        assertEquals(Arrays.asList("st202_1.png", "st202_2.png"), thumbs(owls.getRecyclerViewItems()));
        // The adapter counts exactly the three loaded rows, so it works on that same list with
        // nothing added.
        assertEquals(3, list(night, R.id.recycler_view1).getAdapter().getItemCount());
        assertEquals(2, list(inner, R.id.recycler_view1).getAdapter().getItemCount());

        tap(hearts, 5);
        final RecyclerView online = list(hearts, R.id.recycler_view1);
        // Waits until all three cells are laid out and the third has its thumbnail. The width of
        // 48 is the one expected from the served file, because OnlinebgAdapter asks Volley for no
        // downscaling.
        waitFor(() -> online.getChildCount() == 3 && ((ImageView) online.getChildAt(2)).getDrawable() != null);
        assertEquals(48, ((ImageView) online.getChildAt(2)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void getwebservices2FillsTheSecondList() throws Exception {
        final offbgActivity night = open(offbgActivity.class, "bgcatonineId", 96);
        final offStickActivity owls = open(offStickActivity.class, "categoryId", 1, "stcatonineId", 202);
        // getwebservices2 is called directly; it fills getRecyclerViewItems2, the list behind
        // recycler_view3, with the same rows the first list gets for that id.
        night.getwebservices2();
        owls.getwebservices2();
        waitFor(() -> !night.getRecyclerViewItems2().isEmpty() && !owls.getRecyclerViewItems2().isEmpty());

        assertEquals(Arrays.asList("bg96_1.png", "bg96_2.png"), thumbs(night.getRecyclerViewItems2()));
        assertEquals(Arrays.asList("st202_1.png", "st202_2.png"), thumbs(owls.getRecyclerViewItems2()));
        assertEquals(2, list(night, R.id.recycler_view3).getAdapter().getItemCount());
        assertEquals(2, list(owls, R.id.recycler_view3).getAdapter().getItemCount());
    }
}
