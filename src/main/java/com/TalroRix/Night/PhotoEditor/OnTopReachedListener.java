/*
 * OnlinebgAdapter calls this with position 0 each time the first row is bound.
 */
package com.TalroRix.Night.PhotoEditor;

public interface OnTopReachedListener {
    void onTopReached(int position);
}
