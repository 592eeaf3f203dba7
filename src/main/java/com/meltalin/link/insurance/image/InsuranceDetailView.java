package com.meltalin.link.insurance.image;

/**
 * The insurance detail screen as its view model sees it: the two card images, by URL, and the end
 * of loading.
 */
public interface InsuranceDetailView {
    void showFrontImage(String imageUrl);

    void showBackImage(String imageUrl);

    void hideLoading();
}
