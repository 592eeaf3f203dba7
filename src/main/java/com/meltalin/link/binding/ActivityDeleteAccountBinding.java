/*
 * Abstract data-binding base for a delete-account screen. Its constructor receives every view the
 * layout maps, passes the binding component, root and local field count to ViewDataBinding, and
 * stores six of the views in public final fields that callers use directly. The
 * DeleteAccountViewModel sits in the protected @Bindable field. Nothing in this class assigns that
 * field, so it is null until subclass code sets it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.link.deleteaccount.viewmodel.DeleteAccountViewModel;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * emailField and codeField are adjacent TextInputEditText parameters as well, so swapping them
     * also compiles and silently exchanges the two inputs.
     */
    @NonNull
    public final TextInputEditText emailField;
    @NonNull
    public final TextInputEditText codeField;
    @NonNull
    public final ToolbarLayoutBinding toolbarInclude;
    @NonNull
    public final TextInputLayout tilPassword;
    @Bindable
    protected DeleteAccountViewModel viewModel;

    /**
     * Positional: layout1 and tilPassword are adjacent TextInputLayouts, as are the three trailing
     * TextViews, so a swap compiles but stores the wrong view. Of the two layouts only tilPassword
     * is kept.
     */
    protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , ConstraintLayout formLayout
        , TextInputEditText emailField
        , TextInputEditText codeField
        , ToolbarLayoutBinding toolbarInclude
        , TextInputLayout layout1
        , TextInputLayout tilPassword
        , TextView errorText
        , TextView infoText
        , TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.emailField = emailField;
        this.codeField = codeField;
        this.toolbarInclude = toolbarInclude;
        this.tilPassword = tilPassword;
    }

    public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

}
