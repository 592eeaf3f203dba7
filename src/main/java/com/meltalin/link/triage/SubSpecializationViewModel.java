/*
 * Backs one sub-specialization row: its label is the record's qualification name, and a click
 * passes the record and the row position to the listener. The full constructor stores the record,
 * listener and position before bindRecord sets the label, following the same flow as
 * SpecializationViewModel.
 */
package com.meltalin.link.triage;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

public final class SubSpecializationViewModel extends BaseObservable {
    private SubSpecializationRecord subSpecializationRecord;
    private SubSpecializationViewModelListener listener;
    /**
     * Stays -1 for a no-argument instance, whose null record and listener make onClick do nothing.
     */
    private int position = -1;
    private String label = "";

    public final String getLabel() {
        return this.label;
    }

    public final void onClick() {

        SubSpecializationRecord subSpecializationRecord = this.subSpecializationRecord;


        // A missing record or listener turns the click into a no-op rather than an exception.
        if (subSpecializationRecord != null) {

            if (this.listener != null) {
                SubSpecializationViewModelListener specializationListViewModelListener = this.listener;
                if (specializationListViewModelListener != null)
                    specializationListViewModelListener.onSubSpecializationSelected(subSpecializationRecord, position);
            }
        }
    }

    public SubSpecializationViewModel() {

    }

    /**
     * position becomes the reported position. viewMode is passed to bindRecord as selectedId.
     */
    public SubSpecializationViewModel(Context context, SubSpecializationRecord subSpecializationRecord, int position, int viewMode, SubSpecializationViewModelListener viewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subSpecializationRecord, "subSpecializationRecord");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelListener, "viewModelListener");

        this.subSpecializationRecord = subSpecializationRecord;
        this.listener = viewModelListener;
        this.position = position;

        bindRecord(subSpecializationRecord, viewMode);
    }

    public final void bindRecord(SubSpecializationRecord record, int selectedId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "record");
        // The label text is the qualification name passed through String.valueOf. It is notified
        // under the same binding id that SpecializationViewModel uses for its label.
        setLabel(String.valueOf(record.getQualificationName()));
    }

    public final void setLabel(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.label = value;
        notifyPropertyChanged(642);
    }
}
