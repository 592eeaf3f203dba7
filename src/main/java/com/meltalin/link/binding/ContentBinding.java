/*
 * Abstract binding with no view fields that holds a bindable ReasonsListViewModel. A concrete
 * subclass implements setViewModel to accept the model and to refresh the layout from it.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage2.ReasonsListViewModel;

/**
 * The type Content binding.
 */
public abstract class ContentBinding extends ViewDataBinding {

    @Bindable
    protected ReasonsListViewModel viewModel;

    protected ContentBinding(Object component, View root, int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable ReasonsListViewModel viewModel);
}
