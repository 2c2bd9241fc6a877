package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import java.util.List;

/**
 * offbgActivity's second online list: the shared OnlinebgAdapter.
 */
public class Bgsublisttwo extends OnlinebgAdapter {
    public Bgsublisttwo(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
