/*
 * Backs one specialization row: its label is the record's specialization text, and a click passes
 * the record and the row position to the listener. The full constructor stores the record,
 * listener and position, then calls bindRecord to set the label. A no-argument instance keeps an
 * empty label and ignores clicks.
 */
package com.meltalin.link.triage;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord;

public final class SpecializationViewModel extends BaseObservable {
    private SpecializationRecord specializationRecord;
    private SpecializationViewModelListener listener;
    /**
     * Stays -1 for a no-argument instance, whose null record and listener make onClick do nothing.
     */
    private int position = -1;
    private String label = "";

    public final String getLabel() {
        return this.label;
    }

    public final void onClick() {

        SpecializationRecord specialization = this.specializationRecord;


        // Without a record or a listener the click is ignored, and no exception is raised.
        if (specialization != null) {

            if (this.listener != null) {
                SpecializationViewModelListener specializationListViewModelListener = this.listener;
                if (specializationListViewModelListener != null)
                    specializationListViewModelListener.onSpecializationSelected(specialization, position);
            }
        }
    }

    public SpecializationViewModel() {

    }

    /**
     * position becomes the reported position. selectedIndex is passed to bindRecord as selectedId.
     */
    public SpecializationViewModel(Context context, SpecializationRecord specializationRecord, int position, int selectedIndex, SpecializationViewModelListener viewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specializationRecord, "specializationRecord");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelListener, "viewModelListener");

        this.specializationRecord = specializationRecord;
        this.listener = viewModelListener;
        this.position = position;

        bindRecord(specializationRecord, selectedIndex);
    }

    public final void bindRecord(SpecializationRecord record, int selectedId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "record");
        // String.valueOf gives setLabel a String from the specialization value. The label is
        // notified under the same binding id that SubSpecializationViewModel uses for its label.
        setLabel(String.valueOf(record.getSpecialization()));
    }

    public final void setLabel(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.label = value;
        notifyPropertyChanged(642);
    }
}
