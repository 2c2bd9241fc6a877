/*
 * Robolectric tests of what a tap on a built-in picture does. A background pick decodes into
 * Const.background_view and then either opens bgpreview or writes into an already created
 * ColorsView or Echo. A sticker pick decodes into Const.stickerbmp and starts ColorsView. The
 * tests read the picks from these Const statics, so setup clears them; that way a pick left by an
 * earlier test cannot satisfy a later one. The class also checks the low-memory refusal, the
 * recursive deleteDir and the drag and pinch arithmetic of BgMultiTouchListener.
 */
package com.TalroRix.Night.PhotoEditor;

import static com.TalroRix.Night.PhotoEditor.Screens.open;
import static com.TalroRix.Night.PhotoEditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import imageservice.ImageService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A built-in pick reaches the screen it is meant for, and the rules each pick rests on. */
@RunWith(RobolectricTestRunner.class)
public class PicksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServiceWithNoPickYet() throws Exception {
        ImageService.start();
        Const.background_view = null;
        Const.stickerbmp = null;
    }

    /**
     * Throws ClassCastException unless the view holds a BitmapDrawable, so a passing call also
     * shows that a bitmap was set.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void backgroundPickOpensItsPreview() {
        offbgActivity picker = open(offbgActivity.class, "bgcatonineId", 29);
        // The Const flags start at known values so the checks below show what the pick changes:
        // nav and bgs go to 0, and bglock and bgval go to 1.
        Const.bgval = 0;
        Const.bglock = 0;
        Const.nav = 1;
        Const.bgs = 1;
        tap(picker, 2);

        // Cell 2 of the id 29 set must decode to the 72 by 128 size the test expects.
        assertEquals(72, Const.background_view.getWidth());
        assertEquals(128, Const.background_view.getHeight());
        assertEquals(0, Const.nav);
        assertEquals(1, Const.bglock);
        assertEquals(1, Const.bgval);
        assertEquals(0, Const.bgs);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(bgpreview.class.getName(), next.getComponent().getClassName());
        // Building bgpreview from the intent that was started shows it displays the very same
        // bitmap object that the pick stored.
        bgpreview preview = Robolectric.buildActivity(bgpreview.class, next).setup().get();
        assertSame(Const.background_view, shown((ImageView) preview.findViewById(R.id.previewimg)));
    }

    @Test
    public void backgroundPickReachesTheOpenEditor() {
        // ColorsView must be created first because the picker writes into its static views. blur
        // at 5 and colorclick true give the pick something to reset.
        Robolectric.buildActivity(ColorsView.class).setup();
        ColorsView.blur.setProgress(5);
        ColorsView.colorclick = true;
        inneroffbgActivity picker = open(inneroffbgActivity.class, "bgcatonineId", 29);
        tap(picker, 0);

        // Besides the bitmap, the pick puts a BgMultiTouchListener on the editor image, shows the
        // seekbar, lock and blur views, hides both fade bars, resets blur to 0 and finishes the
        // picker.
        assertSame(Const.background_view, shown(ColorsView.mDagImage));
        assertTrue(shadowOf(ColorsView.mDagImage).getOnTouchListener() instanceof BgMultiTouchListener);
        assertEquals(View.VISIBLE, ColorsView.seekbarlayout.getVisibility());
        assertEquals(View.INVISIBLE, ColorsView.mDagfadebar.getVisibility());
        assertEquals(View.INVISIBLE, ColorsView.mDagimgfadebar.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.mDagbglock.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.bglock.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.mDagblurbar.getVisibility());
        assertEquals(0, ColorsView.blur.getProgress());
        assertFalse(ColorsView.colorclick);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void lowMemoryLeavesTheEditorAsItIs() {
        Robolectric.buildActivity(ColorsView.class).setup();
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed ActivityManager reports low memory, so the pick only shows the Memory Full
        // toast. The editor image stays empty, the seekbar layout stays INVISIBLE and the picker
        // stays open.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        inneroffbgActivity picker = open(inneroffbgActivity.class, "bgcatonineId", 29);
        tap(picker, 0);

        assertEquals("Memory Full", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ColorsView.mDagImage.getDrawable());
        assertEquals(View.INVISIBLE, ColorsView.seekbarlayout.getVisibility());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void echoBackgroundPickReachesTheOpenEcho() {
        Robolectric.buildActivity(Echo.class).setup();
        echoinnersubbgActivity picker = open(echoinnersubbgActivity.class, "bgcatonineId", 96);
        // Cell 4 of the id 96 set reaches the already created Echo. There bgsview goes GONE, which
        // takes it out of the layout, not just out of sight.
        tap(picker, 4);

        assertEquals(72, Const.background_view.getWidth());
        assertSame(Const.background_view, shown(Echo.bgimg));
        assertEquals(View.GONE, Echo.bgsview.getVisibility());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerPickOpensTheEditorAsANewTask() {
        offStickActivity picker = open(offStickActivity.class, "categoryId", 3);
        // Category 3, cell 1: the sticker decodes 64 pixels wide, and ColorsView starts with
        // FLAG_ACTIVITY_NEW_TASK. The flag is tested with a bit mask because other flags may be
        // set as well.
        tap(picker, 1);

        assertNotNull(Const.stickerbmp);
        assertEquals(64, Const.stickerbmp.getWidth());
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(picker.isFinishing());
        ColorsView editor = Robolectric.buildActivity(ColorsView.class, next).setup().get();
        assertSame(Const.stickerbmp, shown((ImageView) editor.findViewById(R.id.stickerimg)));
    }

    @Test
    public void deleteDirRemovesNestedFoldersAndRefusesAMissingPath() throws Exception {
        // Builds a file two folders down plus one at the top, so deleteDir must empty the
        // subfolders before it can remove their parents.
        File top = folder.newFolder("cache");
        File inner = new File(top, "volley/images");
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "thumb.png").createNewFile());
        assertTrue(new File(top, "note.txt").createNewFile());
        offbgActivity screen = open(offbgActivity.class, "bgcatonineId", 29);

        assertTrue(screen.deleteDir(top));
        assertFalse(top.exists());
        // Once the folder is gone, a second delete returns false, and a null path also gives false
        // rather than an exception.
        assertFalse(screen.deleteDir(top));
        assertFalse(screen.deleteDir(null));
    }

    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Builds an event with one pointer per x,y pair, given ids 0, 1 and so on in order. Both
        // precisions are 1 and the remaining fields are 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchDragsWithOneFingerAndZoomsWithTwo() {
        View view = new View(RuntimeEnvironment.getApplication());
        BgMultiTouchListener listener = new BgMultiTouchListener();
        // Down at (10,10), then a move to (40,25), shifts the view by 30 and 15.
        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 10, 10));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 40, 25));
        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(15f, view.getTranslationY(), 0.01f);

        // Puts index 1 in the pointer-index bits to mark the second finger going down. The spacing
        // then grows from 100 to 200, so the scale doubles from 1 to 2, and the translation stays
        // at 30 because two-finger moves do not drag.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        listener.onTouch(view, touch(secondDown, 40, 25, 140, 25));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 40, 25, 240, 25));
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        assertEquals(30f, view.getTranslationX(), 0.01f);
    }
}
