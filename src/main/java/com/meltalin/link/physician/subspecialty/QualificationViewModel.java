/*
 * Data-binding model for one row of a qualification list. It shows the qualification text as the
 * description property and reports taps. The full constructor calls bindQualification, which
 * copies the item's text through setSpecialisation, raising a property change.
 * onSpecialisationClick passes that text and the row position to QualificationViewModelListener.
 */
package com.meltalin.link.physician.subspecialty;

import android.content.Context;

import com.meltalin.link.model.Qualification;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class QualificationViewModel extends BaseObservable {
    private QualificationViewModelListener listener;
    /**
     * Stays -1 unless the full constructor supplies a position.
     */
    private int position = -1;
    private Qualification qualificationModel;
    private String specialisation = "";

    /**
     * Returns the text last set by setSpecialisation, which is empty until a qualification is
     * bound.
     */
    public final String getDescription() {
        return this.specialisation;
    }

    public QualificationViewModel() {
    }

    /**
     * Only the qualification, listener and position are stored. selectedCountryCode must still be
     * non-null even though it is never kept.
     */
    public QualificationViewModel(Context context, Qualification qualification, int position, int itemCount, int selectedIndex, String selectedCountryCode, QualificationViewModelListener specialisationListViewModelListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(qualification, "qualificationModel");
        Intrinsics.checkParameterIsNotNull(selectedCountryCode, "selectedCountryCode");
        Intrinsics.checkParameterIsNotNull(specialisationListViewModelListener, "specialisationListViewModelListener");
        this.qualificationModel = qualification;
        this.listener = specialisationListViewModelListener;
        this.position = position;
        bindQualification(qualification);
    }

    public final void onSpecialisationClick() {
        Qualification qualification = this.qualificationModel;
        if (qualification != null) {
            String qualificationText = qualification.getQualification();
            // The callback is skipped when the item, its text or the listener is null.
            if (qualificationText != null && this.listener != null) {
                this.listener.onSpecialisationSelected(qualificationText, this.position);
            }
        }
    }

    public final void bindQualification(Qualification qualification) {
        Intrinsics.checkParameterIsNotNull(qualification, "response");
        // A null qualification text fails setSpecialisation's null check, so each bound item needs
        // non-null text.
        setSpecialisation(qualification.getQualification());
    }

    public final void setSpecialisation(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.specialisation = value;
        notifyPropertyChanged(425);
    }
}
