package com.meltalin.link.forgotpassword;

public interface ReviewListener {
    /**
     * Signals that a review was submitted; it carries no payload.
     */
    void onReviewSubmitted();
}
