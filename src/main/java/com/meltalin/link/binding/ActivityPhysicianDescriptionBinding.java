/*
 * Holds typed references to the views of a screen layout, plus the view model that layout binds
 * to, on top of the data binding base class. A concrete subclass implements setViewModel to fill
 * the protected viewModel field.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.link.physiciandescription.viewmodel.PhysicianDescriptionViewModel;

public abstract class ActivityPhysicianDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextInputEditText codeInput;
    /**
     * Nested binding for an included toolbar layout, so its own views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarLayoutBinding navInclude;
    @NonNull
    public final View separator;
    /**
     * Marked bindable so the property can take part in change notification.
     */
    @Bindable
    protected PhysicianDescriptionViewModel viewModel;

    protected ActivityPhysicianDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton
        , TextInputEditText codeInput
        , ToolbarLayoutBinding navInclude
        , TextInputLayout inputLayout
        , View separator
        , TextView helpText
        ) {
        // The base class takes the binding component, the root view and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.navInclude = navInclude;
        this.separator = separator;
    }

    /**
     * Takes null, so a caller can clear the bound view model.
     */
    public abstract void setViewModel(@Nullable PhysicianDescriptionViewModel viewModel);

}
