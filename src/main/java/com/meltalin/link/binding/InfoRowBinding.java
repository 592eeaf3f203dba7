/*
 * Abstract data-binding holder for a row with one divider and one label TextView, tied to a
 * SubSpecializationViewModel through the abstract setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @Bindable
    protected com.meltalin.link.triage.SubSpecializationViewModel model;

    /**
     * Both arguments are kept under new names: view2 becomes divider and tvPrescribedDate becomes
     * labelText.
     */
    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view2, TextView tvPrescribedDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = view2;
        this.labelText = tvPrescribedDate;
    }
    public abstract void setModel(@Nullable com.meltalin.link.triage.SubSpecializationViewModel model);
}
