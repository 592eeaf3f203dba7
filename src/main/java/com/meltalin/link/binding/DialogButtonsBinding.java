/*
 * Abstract binding base for a dialog button area tied to an AppointmentDetailPresenter. The
 * constructor stores the OK button, the row layout and four text views in public final fields. The
 * presenter sits in the protected @Bindable field, and setViewModel is left abstract.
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

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton okButton;
    @NonNull
    public final ConstraintLayout buttonRow;
    @NonNull
    public final TextView textItem1;
    @NonNull
    public final TextView textItem2;
    @NonNull
    public final TextView textItem3;
    @NonNull
    public final TextView textItem4;
    @Bindable
    protected AppointmentDetailPresenter viewModel;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton okButton
        , ConstraintLayout buttonRow
        , TextView textItem1
        , TextView itemText1
        , TextView textItem2
        , TextView itemText2
        , TextView textItem3
        , TextView itemText3
        , TextView textItem4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.buttonRow = buttonRow;
        // The TextView parameters alternate between textItem and itemText, and only the textItem
        // ones are kept. They are the first, third, fifth and seventh TextViews in the list, so a
        // shift by one place stores the wrong view.
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
    }

    public abstract void setViewModel(@Nullable AppointmentDetailPresenter viewModel);

}
