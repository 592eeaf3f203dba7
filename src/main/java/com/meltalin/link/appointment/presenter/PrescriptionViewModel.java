/*
 * Holds the bindable state of one prescription row: a code, a formatted date and an expanded flag,
 * and each setter notifies bound views through notifyPropertyChanged. The full constructor records
 * the row index and listener, then calls bindPrescription, whose branch depends only on that
 * index. Row 0 only expands and keeps code and date empty. Any other row copies the prescription
 * code and builds the date text.
 */
package com.meltalin.link.appointment.presenter;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.model.AppointmentPrescription;

import app.datetime.DateTimeUtils;

public final class PrescriptionViewModel extends BaseObservable {
    private boolean expanded;
    private PrescriptionViewModelListener listener;
    /**
     * Starts at -1, so an instance built with the no-argument constructor takes the code-and-date
     * path if bindPrescription is called on it.
     */
    private int index = -1;
    private String code = "";
    private String date = "";

    public final String getDate() {
        return this.date;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setDate(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        this.date = value;
        notifyPropertyChanged(133);
    }

    public PrescriptionViewModel() {
    }

    /**
     * The value passed as position becomes the row index. An index of 0 takes the expand-only
     * path in bindPrescription.
     */
    public PrescriptionViewModel(Context context, AppointmentPrescription prescription, int position, int itemCount, PrescriptionViewModelListener codeViewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prescription, "prescription");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(codeViewModelListener, "codeViewModelListener");
        this.listener = codeViewModelListener;
        this.index = position;
        bindPrescription(prescription);
    }

    public final void bindPrescription(AppointmentPrescription prescription) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prescription, "prescription");
        // Index 0 never sets code or date, and the other indices never touch expanded.
        if (this.index == 0) {
            setExpanded(true);
        } else {
            setCode(prescription.getPrescriptionCode());
            // The date text is the month-day-year form, then one space, then the time with
            // initials in the prescription's time zone; both parts come from the same updated-at
            // value.
            setDate(DateTimeUtils.helper.formatMonthDayYear(prescription.getUpdatedat()) + " " + DateTimeUtils.helper.formatTimeWithInitials(prescription.getUpdatedat(), prescription.getTimeZone()));
        }
    }

    public final void setCode(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        this.code = value;
        notifyPropertyChanged(390);
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(540);
    }

}
