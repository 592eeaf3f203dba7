/*
 * Data-binding model for one row in an insurance-type list. It exposes the row's type text, held
 * in selectedCountryCode, and a selected flag, and each change raises a property notification. The
 * full constructor keeps the position, item and listener, then runs setCountry. setCountry copies
 * the item's type and selects the row when it equals the passed current type. onCountryClick sends
 * the type and the position to InsuranceTypeViewModelListener.
 */
package com.meltalin.link.insurancedetail.presenter;

import android.content.Context;

import com.meltalin.link.model.TypeItem;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding model for one insurance-type row. The row starts unselected, and setCountry may select it.
 */
public final class InsuranceTypeViewModel extends BaseObservable {
    private TypeItem countryCode;
    private InsuranceTypeViewModelListener listener;
    /**
     * Stays -1 when the row is built with the no-argument constructor.
     */
    private int position = -1;
    private boolean selected;
    /**
     * After setCountry this holds the row's own type text, not the list's current choice.
     */
    private String selectedCountryCode = "";

    public final String getSelectedCountryCode() {
        return this.selectedCountryCode;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(611);
    }

    public InsuranceTypeViewModel() {
    }

    /**
     * Context is only null-checked and not stored; position becomes the row position.
     */
    public InsuranceTypeViewModel(Context context, TypeItem typeItem, int position, int itemCount, int selectedIndex, String selectedCountryCode, InsuranceTypeViewModelListener countryCodeViewModelListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(typeItem, "countryCode");
        Intrinsics.checkParameterIsNotNull(selectedCountryCode, "selectedCountryCode");
        Intrinsics.checkParameterIsNotNull(countryCodeViewModelListener, "codeViewModelListener");
        this.position = position;
        this.countryCode = typeItem;
        this.listener = countryCodeViewModelListener;
        setCountry(typeItem, selectedCountryCode);
    }

    public final void onCountryClick() {
        TypeItem typeItem = this.countryCode;
        if (typeItem != null) {
            String type = typeItem.getType();
            // Nothing is sent when the item, its type or the listener is null, as happens after
            // the no-argument constructor.
            if (type != null && this.listener != null) {
                this.listener.onCountryCodeSelected(type, this.position);
            }
        }
    }

    public final void setCountry(TypeItem typeItem, String selectedCountryCode) {
        Intrinsics.checkParameterIsNotNull(typeItem, "insuranceType");
        Intrinsics.checkParameterIsNotNull(selectedCountryCode, "selectedCountryCode");
        setSelectedCountryCode(typeItem.getType());
        // A null type is already rejected by setSelectedCountryCode's null check before this
        // comparison. The match is case-sensitive, so "A" against "a" leaves the row unselected.
        if (typeItem.getType().equals(selectedCountryCode)) {
            setSelected(true);
        }
    }

    public final void setSelectedCountryCode(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.selectedCountryCode = value;
        notifyPropertyChanged(101);
    }
}
