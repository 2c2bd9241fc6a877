/*
 * Adds nothing to OnlinebgAdapter: the echo screen's list has the same Movie rows, ad cells and
 * edge callbacks as the shared adapter.
 */
package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * echoinnersubbgActivity's online list: the shared OnlinebgAdapter.
 */
public class echoOnlinebgAdapter extends OnlinebgAdapter {
    public echoOnlinebgAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
