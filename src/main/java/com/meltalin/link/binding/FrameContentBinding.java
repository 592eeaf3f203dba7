/*
 * Declares the views a concrete triage-frame binding fills in and the TriageViewModel slot it
 * binds to; it holds no binding logic itself.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage2.TriageViewModel;

/**
 * Base binding for a triage frame. toolbar holds the nested ToolbarNormalBinding of the included
 * toolbar.
 */
public abstract class FrameContentBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarNormalBinding toolbar;

    /**
     * Typed as a plain View, so code that needs image methods has to cast it.
     */
    @NonNull
    public final View imageView4;

    @NonNull
    public final TextView messageText;

    /**
     * Stays null until a subclass stores the model given to setViewModel.
     */
    protected TriageViewModel mViewModel;

    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull ToolbarNormalBinding toolbar, @NonNull FrameLayout constraintL, @NonNull View imageView4, @NonNull TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imageView4 = imageView4;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable TriageViewModel viewModel);
}
