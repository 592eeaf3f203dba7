/*
 * Forwards a swipe-to-refresh gesture to a callback and adds the position given at construction.
 */
package com.meltalin.link.click;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback listener;
    final int position;

    public interface RefreshCallback {
        void notifyRefresh(int position);
    }

    public RefreshListener(RefreshCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // The refresh event supplies no view, so the stored position is the only thing that
        // identifies the source.
        this.listener.notifyRefresh(this.position);
    }
}
