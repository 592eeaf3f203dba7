/*
 * Base type for a two-button dialog binding tied to a PrescriptionSubmitViewModel. The constructor
 * keeps the translucent backdrop, the confirm and cancel buttons and the content layout as public
 * final fields. Subclasses supply setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.prescription.PrescriptionSubmitViewModel;

/**
 * Dialog with confirm and cancel buttons, bound to a PrescriptionSubmitViewModel.
 */
public abstract class FragmentSignatureBinding extends ViewDataBinding {

    public final View rootView;

    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final ConstraintLayout contentLayout;

    /**
     * Bind variable
     */
    protected PrescriptionSubmitViewModel viewModel;

    protected FragmentSignatureBinding(Object component, View root, int count,
                                    View translucentView, LinearLayout buttonContainer,
                                    AppCompatButton confirmButton, AppCompatButton cancelButton,
                                    ConstraintLayout contentLayout, TextView messageText) {
        // count is the number of observable slots the subclass may register, and it is passed
        // through unchanged.
        super(component, root, count);

        // rootView holds the translucentView argument, not root. buttonContainer and messageText
        // are not kept.
        this.rootView = translucentView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Being declared here lets callers set the model through this base type without knowing the
     * subclass.
     */
    public abstract void setViewModel(PrescriptionSubmitViewModel viewModel);
}
