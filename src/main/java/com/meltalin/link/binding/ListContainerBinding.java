/*
 * Holds the nested toolbar binding for a screen with a linear container and leaves setViewModel to
 * a concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.TriageFormDetailViewModel;

/**
 * Base binding that exposes only the nested toolbar binding, as appbar. Its model type is
 * TriageFormDetailViewModel.
 */
public abstract class ListContainerBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a view, so the toolbar widgets are reached through its own
     * fields.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull ToolbarLayoutBinding toolbar, @NonNull LinearLayout constraintMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Unlike most bases here, no model field is declared, so a subclass has to hold the model
     * itself.
     */
    public abstract void setViewModel(@Nullable TriageFormDetailViewModel viewModel);
}
