package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * The online list type that the background screens declare: the shared OnlinebgAdapter.
 */
public class MybgAdapter extends OnlinebgAdapter {
    public MybgAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
