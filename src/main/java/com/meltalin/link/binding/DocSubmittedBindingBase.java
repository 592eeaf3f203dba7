/*
 * Keeps the four views of a verification-submitted screen and the view model bound to it. A
 * concrete subclass passes the views in through the constructor and stores the model in
 * setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.physiciansignup.SendForVerificationViewModel;

/**
 * Base of the activity_send_for_verification binding (DocSubmittedBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class DocSubmittedBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatImageView imageSuccess;
    public final TextView tvProceed;
    public final TextView txtDocSubmittedMsg;

    /**
     * Protected so that the subclass implementing setViewModel can store the model here.
     */
    protected SendForVerificationViewModel viewModel;

    protected DocSubmittedBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton actionButton,
            androidx.appcompat.widget.AppCompatImageView imageSuccess,
            TextView tvProceed,
            TextView txtDocSubmittedMsg) {
        // The superclass call must come first. It takes the root view and the number of fields
        // this binding observes.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageSuccess = imageSuccess;
        this.tvProceed = tvProceed;
        this.txtDocSubmittedMsg = txtDocSubmittedMsg;
    }

    public abstract void setViewModel(@Nullable SendForVerificationViewModel viewModel);
}
