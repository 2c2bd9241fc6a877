package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * The online list type that offStickActivity declares: the shared OnlinebgAdapter.
 */
public class MyStickAdapter01 extends OnlinebgAdapter {
    public MyStickAdapter01(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
