package com.meltalin.link.forgotpassword;

public interface ReviewView {
    /**
     * The rating is passed as a string together with the comment and order id.
     */
    void submitReview(String comment, String orderId, String rating);

    void hideProgress();

    void handleResult(g.b.c.a result);

    void onRetry();

    void onDismiss();

    void selectOption(String s, int option);

    void updateOption(String s, int option);
}
