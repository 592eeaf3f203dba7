/*
 * Declares the view holder for a layout with an icon, a button and four text views, which a
 * subclass binds to a TriageFormSuccessViewModel through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.TriageFormSuccessViewModel;

/**
 * Base binding for a TriageFormSuccessViewModel. Every view passed in is kept as a public final field.
 */
public abstract class ButtonStripBinding extends ViewDataBinding {
    // views
    public final ImageView iconImage;
    public final AppCompatButton actionButton;
    public final AppCompatTextView captionText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    // variables
    protected TriageFormSuccessViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and tells it how many observable slots to
     * track. The views are stored in the order given.
     */
    protected ButtonStripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , AppCompatButton actionButton
        , AppCompatTextView captionText
        , AppCompatTextView footerText
        , AppCompatTextView labelText
        , AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    /**
     * The parameter is nullable, so implementations must accept a call that clears the model.
     */
    public abstract void setViewModel(@Nullable TriageFormSuccessViewModel viewModel);
}
