/*
 * Binds a MedicineViewModel to a card layout. Five text views are filled from the model's dosage,
 * duration, frequency, medicine name and instruction, and taps on the two image views go to the
 * model's onDelete and onEdit. setViewModel and property-change callbacks record what changed as
 * bits in mDirtyFlags: 0x1 for a new model, 0x2 to 0x20 for single properties, and 0x40 for a full
 * refresh that also attaches the listeners. executeBindings then reads and clears those bits and
 * updates only the views they cover.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.prescription.MedicineViewModel;

public class MedicationDetailsBinding extends CardInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These label views get fixed slots 8 to 13 in the bindings array by id, and the private
        // constructor passes those slots to the superclass by index.
        sViewsWithIds.put(R.id.tv_medical_details, 8);
        sViewsWithIds.put(R.id.tv_generic_name_label, 9);
        sViewsWithIds.put(R.id.tv_dosage_label, 10);
        sViewsWithIds.put(R.id.tv_frequency_label, 11);
        sViewsWithIds.put(R.id.tv_duration_label, 12);
        sViewsWithIds.put(R.id.tv_instruction_label, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public MedicationDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // mapBindings collects 14 views, indices 0 to 13, into the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MedicationDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the markers that mapBindings used to locate each bound view.
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.roleText.setTag(null);
        this.locationText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Source ids 1 and 2 match the cases in notifyClick, where 1 leads to onEdit and 2 to
        // onDelete.
        mCallback1 = new ClickListener(this, 1);
        // Runs after both listeners exist, because the first binding pass attaches them.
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
            // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so this one
            // bit rereads all five texts and attaches both click listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicineViewModel ViewModel) {
        // Moves observation to this model under local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(391);
        // Bit 0x1 is in every text mask, so a new model rereads all five properties. The listeners
        // are not reattached because notifyClick reads the current model at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MedicineViewModel) object, fieldId);
        }
        return false;
    }

    // field ids are the generated binding property ids
    private boolean onChangeViewModel(MedicineViewModel ViewModel, int fieldId) {
        // Each recognised property id sets its own bit and returns true, and unknown ids return
        // false. Example: id 279 sets 0x2, which only the 0x43 mask contains, so only locationText
        // is refreshed with the medicine name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 294) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change reported while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDosage = null;
        java.lang.String viewModelDuration = null;
        java.lang.String viewModelFrequency = null;
        java.lang.String viewModelMedicineName = null;
        java.lang.String viewModelInstruction = null;
        com.meltalin.link.prescription.MedicineViewModel viewModel = this.viewModel;

        // 0x7f covers bits 0x1 to 0x40; if none is set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: 0x45 is 0x40|0x4|0x1, so the dosage is reread on a full refresh, on a new
            // model, or on property id 156. With a null model each string stays null.
            if (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) {
                // read viewModel.Dosage
                viewModelDosage = viewModel.getDosage();
            }
            if (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) {
                // read viewModel.Duration
                viewModelDuration = viewModel.getDuration();
            }
            if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                // read viewModel.Frequency
                viewModelFrequency = viewModel.getFrequency();
            }
            if (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) {
                // read viewModel.MedicineName
                viewModelMedicineName = viewModel.getMedicineName();
            }
            if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                // read viewModel.Instruction
                viewModelInstruction = viewModel.getInstruction();
            }
        }
        // Only a full refresh attaches the listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatarImage.setOnClickListener(mCallback2);
            this.badgeImage.setOnClickListener(mCallback1);
        }
        // The writes use the same masks as the reads, so a text view is set only when its value
        // was reread. With a null model it is set to null.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDosage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelDuration);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, viewModelFrequency);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelMedicineName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelInstruction);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        // viewModel
        com.meltalin.link.prescription.MedicineViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 calls onDelete and 1 calls onEdit. Both do nothing when no model is set, and
        // other ids are ignored.
        switch (sourceId) {
            case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDelete();
                }
                break;
            }
            case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEdit();
                }
                break;
            }
        }
    }
}
