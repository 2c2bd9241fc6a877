package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

/**
 * The screens make one in initComponent; none of them calls anything on it.
 */
public class AppUtility {
    public AppUtility(Context context) {
    }
}
