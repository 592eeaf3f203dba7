/*
 * Declares list callbacks for loading more ratings, refreshing, and empty results.
 */
package com.meltalin.link.appointment.viewmodel;

public interface RatingListListener {
    void onLoadMore();

    void onRefresh();

    void onEmpty();
}
