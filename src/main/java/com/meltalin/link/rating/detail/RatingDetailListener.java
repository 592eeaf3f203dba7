/*
 * Declares rating detail callbacks for retry, closing, and successful submission.
 */
package com.meltalin.link.rating.detail;

public interface RatingDetailListener {
    void onRetry();

    void onClose();

    void onSubmitted();
}
