package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * offStickActivity's first online list: the shared OnlinebgAdapter.
 */
public class MyStickAdapter extends OnlinebgAdapter {
    public MyStickAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
