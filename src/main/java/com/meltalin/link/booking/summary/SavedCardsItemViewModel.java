/*
 * Bindable saved-card item view model that also serves as an ActionListener.
 */
package com.meltalin.link.booking.summary;

import androidx.databinding.BaseObservable;

import com.meltalin.link.ui.base.ActionListener;

public final class SavedCardsItemViewModel extends BaseObservable implements ActionListener {
    @Override
    public void onAction() {

    }
}
