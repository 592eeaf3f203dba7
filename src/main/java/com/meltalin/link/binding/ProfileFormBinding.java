/*
 * Abstract binding for an insurance detail edit form. It exposes images, dividers, three text
 * inputs and two of their layouts, a submit button, an included toolbar binding and a title view.
 * It holds a bindable EditInsuranceDetailPresenter that the concrete binding receives through
 * setViewModel. The constructor only assigns fields; it contains no binding logic.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter;

/**
 * The type Profile form binding.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFront;
    @NonNull
    public final View viewDividerTop;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final View viewDividerMid;
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final TextInputEditText inputThird;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View viewDividerLow;
    /**
     * Child binding of the included toolbar layout. ToolbarBinding in this package is one concrete
     * form of it; there, setTitle updates titleLabel.
     */
    @NonNull
    public final ToolbarNormalBinding includedBlock;
    @NonNull
    public final TextInputLayout layoutFirst;
    @NonNull
    public final TextInputLayout layoutSecond;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Protected so the concrete binding can keep the presenter given to setViewModel; Bindable
     * gives it a generated property id.
     */
    @Bindable
    protected EditInsuranceDetailPresenter viewModel;

    /**
     * The concrete binding passes its mapped views in this parameter order. The fields below take
     * a subset of them, some under new names.
     */
    protected ProfileFormBinding(Object component, View root, int localFieldCount
            , ImageView imageFront
            , View viewDividerTop
            , AppCompatButton editButton
            , View viewDividerLow
            , ImageView imageCall
            , ImageView imageSend
            , TextInputEditText inputFirst
            , TextInputEditText inputSecond
            , TextInputEditText inputThird
            , ImageView iconImage
            , View viewDividerMid
            , ToolbarNormalBinding includedLayout
            , RelativeLayout profileLayout
            , TextInputLayout layoutFirst
            , TextInputLayout layoutThird
            , TextInputLayout layoutSecond
            , View viewDivider
            , TextView label1
            , TextView label2
            , TextView label3
            , TextView label4
            , TextView label5
            , TextView label6
            , AppCompatTextView label
            , AppCompatTextView titleText
    ) {
        super(component, root, localFieldCount);
        this.imageFront = imageFront;
        this.viewDividerTop = viewDividerTop;
        // The editButton parameter is published as submitButton.
        this.submitButton = editButton;
        this.viewDividerMid = viewDividerLow;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.iconImage = iconImage;
        this.viewDividerLow = viewDividerMid;
        this.includedBlock = includedLayout;
        // layoutFirst and layoutSecond are kept; the layoutThird parameter has no matching field.
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.viewDivider = viewDivider;
        this.titleText = titleText;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable EditInsuranceDetailPresenter viewModel);
}
