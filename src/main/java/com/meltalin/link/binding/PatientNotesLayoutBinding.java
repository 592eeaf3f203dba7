/*
 * Declares an icon view, a label view and a presenter variable for a subclass to bind; the
 * constructor forwards the first three arguments to ViewDataBinding and only stores the two views.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the patient_notes_layout binding (ItemDetailBinding): the views it keeps and the variables it sets.
 */
public abstract class PatientNotesLayoutBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.TextView labelText;

    protected com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel;

    protected PatientNotesLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView iconImage,
            android.widget.TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Abstract, so any subclass decides how the presenter is stored and observed; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel);
}
