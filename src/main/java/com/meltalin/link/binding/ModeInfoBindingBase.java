/*
 * Holds four views of a layout as public final fields, plus a protected PhysicianVerifyViewModel
 * for subclasses. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view once.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.physiciansignup.PhysicianVerifyViewModel;

/**
 * Base of the activity_physician_account_verify_successfull binding (ModeInfoBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class ModeInfoBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.ImageView imageSuccess;
    public final TextView tvProceed;
    public final TextView txtModeInfo;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel stores a
     * value.
     */
    protected PhysicianVerifyViewModel viewModel;

    protected ModeInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton actionButton,
            android.widget.ImageView imageSuccess,
            TextView tvProceed,
            TextView txtModeInfo) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageSuccess = imageSuccess;
        this.tvProceed = tvProceed;
        this.txtModeInfo = txtModeInfo;
    }

    /**
     * Abstract, so each subclass decides how the model is stored, observed and rebound.
     */
    public abstract void setViewModel(@Nullable PhysicianVerifyViewModel viewModel);
}
