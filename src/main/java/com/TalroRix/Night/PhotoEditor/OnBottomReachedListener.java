/*
 * OnlinebgAdapter calls this with the last row's position each time that row is bound.
 */
package com.TalroRix.Night.PhotoEditor;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
