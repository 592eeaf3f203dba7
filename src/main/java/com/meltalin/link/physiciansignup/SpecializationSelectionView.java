/*
 * Callbacks a selection screen implements for progress, failure and retry, and for showing lists
 * of specializations, sub-specializations and Qualification items.
 */
package com.meltalin.link.physiciansignup;

import app.ui.BaseActivity;

import com.meltalin.link.model.Qualification;
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord;
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

import java.util.ArrayList;

public interface SpecializationSelectionView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void hideProgress();
    void onRetry();
    void showSubSpecializations(ArrayList<SubSpecializationRecord> subSpecializationRecords);
    void showSpecializations(ArrayList<SpecializationRecord> specializations);
    void onSelectionCleared();
    void showItems(ArrayList<Qualification> spokenLanguages);
    /**
     * Each field warning or error pairs a message with an int that names the field it belongs to.
     */
    void showFieldWarning(String warning, int field);
    void showFieldError(String error, int field);
}
