/*
 * Binds a scroll view holding seven text views to a MedicalHistoryViewModel. setViewModel
 * registers the model at local field 0, onChangeViewModel turns each recognized property id into
 * its own dirty bit, and executeBindings reads and applies only the properties whose masks match.
 * Bit 0x1 marks a new model or a catch-all change, 0x100 a full pass, and 0x2 to 0x80 one property
 * each. No view id table is given, so every view is found through its binding tag.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The viewModel field written by setViewModel is not declared here, so it comes from StepBinding.
 */
public class DetailBinding extends StepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView textFirst;
    private final android.widget.TextView textSecond;
    private final android.widget.TextView textThird;
    private final android.widget.TextView textFourth;
    private final android.widget.TextView textFifth;
    private final android.widget.TextView textSixth;
    private final TextView textSeventh;
    private long mDirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the scroll view at 0 and the seven text views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field used by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[1];
        this.textFirst.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[2];
        this.textSecond.setTag(null);
        this.textThird = (android.widget.TextView) bindings[3];
        this.textThird.setTag(null);
        this.textFourth = (android.widget.TextView) bindings[4];
        this.textFourth.setTag(null);
        this.textFifth = (android.widget.TextView) bindings[5];
        this.textFifth.setTag(null);
        this.textSixth = (android.widget.TextView) bindings[6];
        this.textSixth.setTag(null);
        this.textSeventh = (TextView) bindings[7];
        this.textSeventh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask in executeBindings, so this alone refreshes all seven
            // texts.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(com.meltalin.link.appointment.history.MedicalHistoryViewModel ViewModel) {
        // Replaces any earlier registration at slot 0, so notifications from the new model arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.meltalin.link.appointment.history.MedicalHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.meltalin.link.appointment.history.MedicalHistoryViewModel ViewModel, int fieldId) {
        // Field id 0 shares bit 0x1 with a new model, and every text mask includes that bit, so
        // all seven properties are reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 315) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 276) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 218) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Ids not listed return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock lets notifications made during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPastMedicalHistory = null;
        java.lang.String ViewModelCurrentMedications = null;
        java.lang.String ViewModelFamilyHistory = null;
        java.lang.String ViewModelSurgicalHistory = null;
        java.lang.String ViewModelAllergies = null;
        java.lang.String ViewModelAlcoholHabits = null;
        java.lang.String ViewModelImmunizations = null;
        com.meltalin.link.appointment.history.MedicalHistoryViewModel ViewModel = viewModel;

        // 0x1ff covers all nine bits. With a null model every string stays null, so each matching
        // text view is cleared.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.pastMedicalHistory
                    ViewModelPastMedicalHistory = ViewModel.getPastMedicalHistory();
                }
            }
            // Worked example: fieldId 276 sets 0x10, and 0x10 & 0x111 is nonzero while every other
            // mask gives 0, so only currentMedications is read and only textFourth changes.
            if ((dirtyFlags & 0x111L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.currentMedications
                    ViewModelCurrentMedications = ViewModel.getCurrentMedications();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.familyHistory
                    ViewModelFamilyHistory = ViewModel.getFamilyHistory();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.surgicalHistory
                    ViewModelSurgicalHistory = ViewModel.getSurgicalHistory();
                }
            }
            // Worked example: fieldId 26 sets 0x20, so mask 0x121 reads allergies and only
            // textFifth is updated.
            if ((dirtyFlags & 0x121L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.allergies
                    ViewModelAllergies = ViewModel.getAllergies();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.alcoholHabits
                    ViewModelAlcoholHabits = ViewModel.getAlcoholHabits();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.immunizations
                    ViewModelImmunizations = ViewModel.getImmunizations();
                }
            }
        }
        // Views take the properties in this order: textFirst past medical history, textSecond
        // family, textThird surgical, textFourth medications, textFifth allergies, textSixth
        // immunizations, textSeventh alcohol habits.
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, ViewModelPastMedicalHistory);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, ViewModelFamilyHistory);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, ViewModelSurgicalHistory);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, ViewModelCurrentMedications);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, ViewModelAllergies);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSixth, ViewModelImmunizations);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSeventh, ViewModelAlcoholHabits);
        }
    }
}
