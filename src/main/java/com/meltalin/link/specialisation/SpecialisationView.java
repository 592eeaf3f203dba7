/*
 * Declares what a specialisation screen must show: a title, loading, empty and error states,
 * qualification records, lists of specialisations and sub-specialisations, and the chosen entry of
 * each with its list position.
 */
package com.meltalin.link.specialisation;

import com.meltalin.link.model.Qualification;
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord;
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

import java.util.ArrayList;

import app.ui.BaseActivity;

public interface SpecialisationView  {

    void bindActivity(BaseActivity scanActivity);

    /**
     * position is the index of the chosen item in its list.
     */
    void showSpecialisation(String specialisation, int position);

    void showTitle(String tile);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showErrorState();

    void  showRecords(ArrayList<Qualification> records);

    void showSpecialisations(ArrayList<SpecializationRecord> specialisations);

    void showSubSpecialisations(ArrayList<SubSpecializationRecord> subSpecialisations);

    void showSubSpecialisation(String subSpecialisation, int position);
}
