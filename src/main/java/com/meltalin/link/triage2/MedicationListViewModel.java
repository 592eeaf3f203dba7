/*
 * Backs one medication row for data binding. bindVisitReason copies a Medication's non-empty name,
 * condition, frequency and dosage over "-" defaults. It then sets the enabled, editing and
 * highlighted flags from the source text and the action code. Selecting the row passes the
 * medication id to a MedicationListViewModelListener, and each setter calls notifyPropertyChanged
 * with a fixed id so bound views refresh.
 */
package com.meltalin.link.triage2;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.meltalin.link.model.Medication;

public final class MedicationListViewModel extends BaseObservable {
    private Medication visitReason;
    private MedicationListViewModelListener listener;
    private boolean isEditing;
    private boolean isHighlighted;
    /**
     * Starts true, so a row stays enabled unless bindVisitReason's mode rules turn it off.
     */
    private boolean isEnabled=true;
    /**
     * An empty value selects the action-code rules in bindVisitReason; any other value forces the
     * disabled, highlighted state.
     */
    private String source="";

    public MedicationListViewModel() {
    }

    /**
     * isFrom must be non-null, because bindVisitReason calls source.equals on it. Field
     * initializers, including the "-" defaults declared below, run before this body wherever they
     * appear in the class. Binding therefore overwrites them and is not undone.
     */
    public MedicationListViewModel(Context context, Medication visitReason, int position,int action, MedicationListViewModelListener medicationListViewModelListener,int isClicked,String isFrom) {

        this.visitReason = visitReason;
        this.listener = medicationListViewModelListener;
        this.source=isFrom;
        bindVisitReason(visitReason,action);

    }
     private String medicineName = "-";
     private String condition = "-";
     private String frequency = "-";
     private String dosage = "-";

     @Bindable
     public String getCondition() {
          return this.condition;
     }

    @Bindable
    public String getDosage() {
        return this.dosage;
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
    public boolean isEditing() {
        return this.isEditing;
    }

    @Bindable
    public boolean isHighlighted() {
        return this.isHighlighted;
    }

    @Bindable
    public boolean isEnabled() {
        return this.isEnabled;
    }

     /**
      * Does nothing unless the model, its medication id and the listener are all non-null.
      */
     public final void onMedicationSelected() {
          String medicationId=null;
          if(this.visitReason!=null) {
               medicationId= this.visitReason.getMedicationId();
               if(medicationId!=null){
                    if (this.listener != null) {
                         this.listener.onMedicationSelected(medicationId);
                    }
               }
          }

     }

     public final void onCancel() {
     }



    public final void setCondition(String value) {
          this.condition = value;
          notifyPropertyChanged(108);
     }

     /**
      * Each text field is set only from a non-null, non-empty value; otherwise its previous text
      * stays.
      */
     public final void bindVisitReason(Medication visitReasons,int action) {
        CharSequence medicineName = visitReasons.getMedicineName();
        boolean hasMedicineName = true;
        if (medicineName == null || medicineName.length() == 0) {
            hasMedicineName = false;
        }
        if (hasMedicineName) {
            setMedicineName(String.valueOf(visitReasons.getMedicineName()));
        }
        CharSequence condition = visitReasons.getCondition();
        boolean hasCondition = true;
        if (condition == null || condition.length() == 0) {
            hasCondition = false;
        }
        if (hasCondition) {
            setCondition(String.valueOf(visitReasons.getCondition()));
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


        // With an empty source, action 0 gives a disabled row that is not editing, and action 2
        // gives a disabled row that is editing. Any other action, such as 1, leaves the flags as
        // they were, which for a new model means enabled and not editing. A non-empty source
        // disables and highlights the row and leaves isEditing unchanged.
        if (source.equals("")) {
            if (action == 0) {
                setEnabled(false);
                setEditing(false);
            }
           else if (action == 2) {
                setEditing(true);
                setEnabled(false);

            }

        }else{
            setEnabled(false);
            setHighlighted(true);
        }
    }

     public final void setDosage(String value) {
        this.dosage = value;
        notifyPropertyChanged(156);
    }

     public final void setFrequency(String value) {
        this.frequency = value;
        notifyPropertyChanged(207);
    }

     public final void setMedicineName(String value) {
        this.medicineName = value;
        notifyPropertyChanged(279);
    }

     public final void setEditing(boolean editing) {
          this.isEditing = editing;
          notifyPropertyChanged(342);
     }

    public final void setHighlighted(boolean highlighted) {
        this.isHighlighted = highlighted;
        notifyPropertyChanged(581);
    }

    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        notifyPropertyChanged(593);
    }
}
