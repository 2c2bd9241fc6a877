package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * The online list type that offbgActivity declares: the shared OnlinebgAdapter.
 */
public class Bgsublistrone extends OnlinebgAdapter {
    public Bgsublistrone(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
