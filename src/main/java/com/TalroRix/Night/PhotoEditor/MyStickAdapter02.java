package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * offStickActivity's second online list: the shared OnlinebgAdapter.
 */
public class MyStickAdapter02 extends OnlinebgAdapter {
    public MyStickAdapter02(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
