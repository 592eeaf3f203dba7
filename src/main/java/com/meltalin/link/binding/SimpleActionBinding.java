/*
 * Declares the view holder for an InsuranceDetailViewModel screen. Its one exposed view is an
 * included toolbar binding, and a subclass implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.insurance.image.InsuranceDetailViewModel;

public abstract class SimpleActionBinding extends ViewDataBinding {
    // views
    public final ToolbarLayoutBinding actionLayout;
    // variables
    protected InsuranceDetailViewModel viewModel;

    protected SimpleActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding actionLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
    }
    public abstract void setViewModel(@Nullable InsuranceDetailViewModel viewModel);
}
