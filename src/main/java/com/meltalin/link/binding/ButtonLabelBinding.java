package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the triage form upload row. model holds a TriageFormUploader.
 */
public abstract class ButtonLabelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton button;

    public final android.widget.TextView subtitleText;

    @Nullable
    protected com.meltalin.link.triage.TriageFormUploader model;

    public abstract void setViewModel(@Nullable com.meltalin.link.triage.TriageFormUploader Model);

    /**
     * Only button2 and subtitleText2 are kept. container and title hold their positions only.
     */
    protected ButtonLabelBinding(Object component, View view, int localFieldId
                , android.widget.LinearLayout container
                , androidx.appcompat.widget.AppCompatButton button2
                , android.widget.TextView subtitleText2
                , androidx.appcompat.widget.AppCompatTextView title
        ) {
                super(component, view, localFieldId );
                this.button = button2;
                this.subtitleText = subtitleText2;
    }
}
