package com.TalroRix.Night.PhotoEditor;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The screens make one in initComponent; none of them calls anything on it. requestQueue is the
 * app's one Volley queue, used by the screens and the online adapters.
 */
public class AppUtility {
    private static RequestQueue requestQueue;
    private static Context queueContext;

    public AppUtility(Context context) {
    }

    public static RequestQueue requestQueue(Context context) {
        Context app = context.getApplicationContext();
        if (requestQueue == null || queueContext != app) {
            requestQueue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        return requestQueue;
    }
}
