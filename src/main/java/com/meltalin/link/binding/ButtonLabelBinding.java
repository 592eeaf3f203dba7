/*
 * Keeps typed references to the action button and subtitle text view of a row layout for a
 * subclass to bind.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the triage form upload row. mModel holds a TriageFormUploader.
 */
public abstract class ButtonLabelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final android.widget.TextView subtitleText;

    @Nullable
    protected com.meltalin.link.triage.TriageFormUploader mModel;

    public abstract void setViewModel(@Nullable com.meltalin.link.triage.TriageFormUploader Model);

    /**
     * Of the four positional views, only button2 and subtitleText2 are stored; container and title
     * are accepted and dropped.
     */
    protected ButtonLabelBinding(Object component, View view, int localFieldCount
                , android.widget.LinearLayout container
                , androidx.appcompat.widget.AppCompatButton button2
                , android.widget.TextView subtitleText2
                , androidx.appcompat.widget.AppCompatTextView title
        ) {
                super(component, view, localFieldCount );
                this.actionButton = button2;
                this.subtitleText = subtitleText2;
    }
}
