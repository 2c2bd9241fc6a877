package com.TalroRix.Night.PhotoEditor;

import android.graphics.Bitmap;

/**
 * Values shared by the picker screens and the screens they hand a pick to.
 */
public class Const {
    // The picked background and sticker, read by bgpreview, ColorsView and Echo.
    public static Bitmap background_view;
    public static Bitmap stickerbmp;
    // The online lists read length / imgcount rows; 1 lists every row the service gives.
    public static int imgcount = 1;
    public static int imgcount2 = 1;
    public static int webcount, webcount1;
    public static int onlineimg;
    public static int nav, bglock, bgval, bgs, stlock, position;
}
