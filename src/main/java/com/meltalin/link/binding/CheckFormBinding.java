/*
 * Abstract binding for a consent form with a check box and a notes field, holding a bindable
 * AppointmentConsentViewModel that the concrete binding receives through setViewModel. Only the
 * check box and the notes input are kept as public fields; the other views go only to the
 * constructor call.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;

public abstract class CheckFormBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextInputEditText inputEdit;
    /**
     * Marked Bindable so the data-binding processor generates a property id for it; it is
     * protected so the concrete binding can hold the model passed to setViewModel.
     */
    @Bindable
    protected AppointmentConsentViewModel viewModel;

    protected CheckFormBinding(Object component, View root, int localFieldCount
            , CheckBox plainCheck
            , TextInputEditText inputNotes
            , TextInputLayout layoutNotes
            , TextView consentText3
            , TextView consentNoticeText
            , TextView consentText2
    ) {
        super(component, root, localFieldCount);
        // The field names differ from the parameter names: plainCheck is published as checkBox and
        // inputNotes as inputEdit.
        this.checkBox = plainCheck;
        this.inputEdit = inputNotes;
    }

    /**
     * Sets view model presenter.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable AppointmentConsentViewModel viewModel);
}
