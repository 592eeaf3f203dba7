/*
 * Bindable model for one status filter option: the constructor stores the status, listener, code
 * and current selection, then bindStatus fills the label and marks the option selected when its
 * value matches the current selection. A tap path calls notifyFilterChanged, which hands the code
 * and the status value back to the listener.
 */
package com.meltalin.link.appointment2;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.model.Status;

import kotlin.text.StringsKt;

public final class FilterViewModel extends BaseObservable {
    private FilterListener filterListener;
    private String statusText = "";
    private boolean selectedFlag;
    private Status filterStatus;
    /**
     * Stays -1 when the no-argument constructor is used.
     */
    private int statusCode = -1;
    private String selectedStatus = "0";

    public FilterViewModel() {

    }

    public FilterViewModel(Context context, Status filterStatus, int statusCode, int position, int tag,
                           String selectedStatus, FilterListener filterListViewModelListener) {
        this();
        this.filterStatus = filterStatus;
        this.filterListener = filterListViewModelListener;
        this.statusCode = statusCode;
        this.selectedStatus = selectedStatus;
        bindStatus(filterStatus, tag);
    }

    public final boolean isSelected() {
        return this.selectedFlag;
    }


    public final String getStatusText() {
        return this.statusText;
    }

    /**
     * Does nothing unless the status, its value and the listener are all set.
     */
    public final void notifyFilterChanged() {
        Status status = this.filterStatus;
        if (status != null) {
            String statusValue = status.getStatusValue();
            if (statusValue != null) {
                FilterListener filterListViewModelListener = this.filterListener;
                if (filterListViewModelListener != null) {
                    filterListViewModelListener.onFilterSelected(this.statusCode, statusValue);
                }
            }
        }
    }

    // 604 and 528 are generated data-binding field ids
    public final void bindStatus(Status status, int position) {
        statusText = status.getStatus();
        notifyPropertyChanged(604);
        // The match is case-sensitive: with the default selection "0", only a status whose value
        // is "0" starts selected.
        if (StringsKt.equals(selectedStatus, status.getStatusValue(), false)) {
            setSelected(true);
        } else {
            setSelected(false);
        }
        notifyPropertyChanged(528);

    }

    /**
     * Each call notifies binding, even when the flag does not change.
     */
    public final void setSelected(boolean selected) {
        this.selectedFlag = selected;
        notifyPropertyChanged(528);
    }

}
