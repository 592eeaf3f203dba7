/*
 * Carries no view fields, only a protected MedicalHistoryViewModel that a concrete subclass stores
 * through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.history.MedicalHistoryViewModel;

public abstract class StepBinding extends ViewDataBinding {
    protected MedicalHistoryViewModel viewModel;

    protected StepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable MedicalHistoryViewModel viewModel);
}
