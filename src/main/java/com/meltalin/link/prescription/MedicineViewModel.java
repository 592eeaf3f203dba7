/*
 * Holds one prescribed medicine row for data binding. The five display texts start as "-", and
 * bindPrescription overwrites them only with non-empty values from an
 * AppointmentPrescriptionsMedicine. Each change notifies bound views through
 * notifyPropertyChanged. Edit and delete actions from the row go to a MedicineViewModelListener
 * together with the row's position.
 */
package com.meltalin.link.prescription;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentPrescriptionsMedicine;

public final class MedicineViewModel extends BaseObservable {
    private MedicineViewModelListener listener;

    /**
     * Stays -1 when the no-argument constructor is used. That constructor also leaves listener
     * null, so onEdit and onDelete then do nothing.
     */
    private int position = -1;

     /**
      * The "-" defaults are what the view shows for any field the bound medicine leaves null or
      * empty.
      */
     private String medicineName = "-";
     private String duration = "-";
     private String instruction = "-";
     private String frequency = "-";
     private String dosage = "-";

    @Bindable
    public String getDosage() {
        return this.dosage;
    }

    @Bindable
    public String getDuration() {
        return this.duration;
    }

    @Bindable
    public String getFrequency() {
        return this.frequency;
    }

    @Bindable
    public String getMedicineName() {
        return this.medicineName;
    }

    @Bindable
    public String getInstruction() {
        return this.instruction;
    }

    public final void onEdit() {
        if (this.listener != null) {
            this.listener.onEdit(this.position);
        }

    }

    public final void onDelete() {
        if (this.listener != null) {
            this.listener.onDelete(this.position);
        }

    }


    public MedicineViewModel() {
    }

    /**
     * visitReason must be non-null, because bindPrescription calls its getters without a check.
     */
    public MedicineViewModel(Context context, AppointmentPrescriptionsMedicine visitReason, int position,int action, MedicineViewModelListener medicationListViewModelListener,int isClicked,String isFrom) {

        this.listener = medicationListViewModelListener;
        this.position=position;
        bindPrescription(visitReason,action);

    }

    /**
     * Each field is copied only when the source value is non-null and non-empty; otherwise the
     * current value stays. For example, a blank frequency leaves "-" on a fresh model, but keeps
     * the earlier text on a model that is bound again. String.valueOf turns the CharSequence into
     * the String that the setters take.
     */
    public final void bindPrescription(AppointmentPrescriptionsMedicine visitReasons, int action) {
        CharSequence medicineName = visitReasons.getMedicineName();
        boolean hasMedicineName = true;
        if (medicineName == null || medicineName.length() == 0) {
            hasMedicineName = false;
        }
        if (hasMedicineName) {
            setMedicineName(String.valueOf(visitReasons.getMedicineName()));
        }
        CharSequence frequency = visitReasons.getFrequency();
        boolean hasFrequency = true;
        if (frequency == null || frequency.length() == 0) {
            hasFrequency = false;
        }
        if (hasFrequency) {
            setFrequency(String.valueOf(visitReasons.getFrequency()));
        }
        CharSequence dosage = visitReasons.getDosage();
        boolean hasDosage = true;
        if (dosage == null || dosage.length() == 0) {
            hasDosage = false;
        }
        if (hasDosage) {
            setDosage(String.valueOf(visitReasons.getDosage()));
        }
        CharSequence duration = visitReasons.getDuration();
        boolean hasDuration = true;
        if (duration == null || duration.length() == 0) {
            hasDuration = false;
        }
        if (hasDuration) {
            setDuration(String.valueOf(visitReasons.getDuration()));
        }
        CharSequence instruction = visitReasons.getInstruction();
        boolean hasInstruction = true;
        if (instruction == null || instruction.length() == 0) {
            hasInstruction = false;
        }
        if (hasInstruction) {
            setInstruction(String.valueOf(visitReasons.getInstruction()));
        }
    }

     /**
      * Each setter stores the value, then calls notifyPropertyChanged with its own fixed property
      * id so data binding reads that getter again.
      */
     public final void setDosage(String value) {
        this.dosage = value;
        notifyPropertyChanged(156);
    }

    public final void setDuration(String value) {
        this.duration = value;
        notifyPropertyChanged(158);
    }

     public final void setFrequency(String value) {
        this.frequency = value;
        notifyPropertyChanged(207);
    }

     public final void setMedicineName(String value) {
        this.medicineName = value;
        notifyPropertyChanged(279);
    }

     public final void setInstruction(String value) {
        this.instruction = value;
        notifyPropertyChanged(294);
    }
}
