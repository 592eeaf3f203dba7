/*
 * Backs one selectable specialisation row through data binding: it shows the model's
 * specialisation text and, on a tap, passes that text and the row's position to a
 * SpecialisationListener. Binding the model in the constructor fires a property change, so a bound
 * view picks up the text.
 */
package com.meltalin.link.specialisation;

import android.content.Context;

import com.meltalin.link.model.Specialisation;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialisationViewModel extends androidx.databinding.BaseObservable {

    private String displayValue;

    private SpecialisationListener listener;

    private Specialisation specialisationModel;

    private int position;

    /**
     * Defaults that hold until a model is bound: position -1 and an empty label.
     */
    public SpecialisationViewModel() {
        this.position = -1;
        this.displayValue = "";
    }

    public final String getDisplayValue() {

        return this.displayValue;

    }


    public SpecialisationViewModel(
            Context context,
            Specialisation specialisationModel,
            int position,
            int itemCount,
            int selectedPosition,
            SpecialisationListener specialisationListViewModelListener) {

        // Sets the defaults first and runs the null checks after, so every field starts from -1
        // and empty text.
        this();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(specialisationModel, "specialisationModel");
        Intrinsics.checkNotNullParameter(specialisationListViewModelListener, "specialisationListViewModelListener");

        this.specialisationModel = specialisationModel;
        this.listener = specialisationListViewModelListener;
        this.position = position;

        bindModel(specialisationModel);
    }

    /**
     * Does nothing when the model, its specialisation text or the listener is null, so an unbound
     * row ignores taps.
     */
    public final void onItemClicked() {

        String specialisation;

        Specialisation specialisationModel = this.specialisationModel;
        if (specialisationModel != null) {

            specialisation = specialisationModel.getSpecialisation();
            if (specialisation != null) {
                SpecialisationListener listener = this.listener;
                if (listener != null) {
                    listener.onSpecialisationSelected(specialisation, this.position);
                }
            }
        }
    }
    /**
     * A model whose specialisation is null makes setDisplayValue throw.
     */
    public final void bindModel(Specialisation code) {
        Intrinsics.checkNotNullParameter(code, "code");
        setDisplayValue(code.getSpecialisation());
    }

    public final void setDisplayValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.displayValue = value;
        // data-binding id of the display value property
        notifyPropertyChanged(634);
    }

}
