/*
 * Data-binding model for one speciality entry: it shows the speciality text, marks the first entry
 * as selected and reports taps to a PhysicianSelectListener.
 */
package com.meltalin.link.allphysicians;

import android.content.Context;

import androidx.databinding.BaseObservable;

public final class PhysicianSpecialityViewModel extends BaseObservable {
    /**
     * Set only by the full constructor; onSpecialityClicked sends this value, not the displayed
     * one.
     */
    private String physicianSpeciality;
    private boolean selected;
    private PhysicianSelectListener listener;
    private String value = "";

    public PhysicianSpecialityViewModel() {
    }

    public PhysicianSpecialityViewModel(Context context, String physicianSpeciality, int position, PhysicianSelectListener physicianSelectListener) {
        this.physicianSpeciality = physicianSpeciality;
        this.listener = physicianSelectListener;
        bindSpeciality(physicianSpeciality, position);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Does nothing after the no-argument constructor, because the speciality and listener are then
     * null.
     */
    public final void onSpecialityClicked() {
        PhysicianSelectListener physicianSelectListener;
        String speciality = this.physicianSpeciality;
        if (speciality != null && (physicianSelectListener = this.listener) != null) {
            physicianSelectListener.onSpecialitySelected(speciality);
        }
    }

    /**
     * Position 0 turns selection on; other positions leave selected as it was (false by default),
     * so nothing here clears it.
     */
    public final void bindSpeciality(String physicianSpeciality, int position) {
        if (position == 0) {
            setSelected(true);
        }
        setValue(physicianSpeciality);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(611);
    }

    public final void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(639);
    }
}
