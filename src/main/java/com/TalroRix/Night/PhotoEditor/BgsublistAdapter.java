package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * offbgActivity's first online list: the shared OnlinebgAdapter.
 */
public class BgsublistAdapter extends OnlinebgAdapter {
    public BgsublistAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
