/*
 * Abstract data-binding holder for a screen with a primary button, footer and helper text; a
 * subclass receives a TriageFormUploader through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.TriageFormUploader;

public abstract class FragmentAdditionalInfoBinding extends ViewDataBinding {

    /**
     * None of the three views passed in is stored on this class, so callers cannot reach them
     * through fields here.
     */
    protected FragmentAdditionalInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatButton primaryButton, LinearLayout footerContainer,
                                   AppCompatTextView helperText) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable TriageFormUploader viewModel);
}
