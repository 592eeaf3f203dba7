/*
 * Binds a PrescriptionFormViewModel to a form with six text inputs, three pairs of views whose
 * visibility follows model flags, and a submit button. Model property changes arrive in
 * onFieldChange, which records each one as a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits, calls only the getters whose masks match, and pushes the values into the
 * views. User edits flow back through six reusable watcher classes, each forwarding
 * afterTextChanged to one model setter, and submit clicks reach notifyClick through ClickListener.
 * setModel must be called before any of this reaches a model; with no model, every text is null,
 * all three toggled pairs are GONE and the button shows the disabled drawable.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage2.PrescriptionFormViewModel;

public class MedicineDetailBinding extends FragmentAddMedicationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no expressions, mapped to slots 14 to 21 of the bindings
     * array; slots 0 to 13 are the views this binding writes to, which is why mapBindings is asked
     * for 22 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 14);
        sViewsWithIds.put(R.id.ll_top, 15);
        sViewsWithIds.put(R.id.txt_medicine_name, 16);
        sViewsWithIds.put(R.id.til_medicine_name, 17);
        sViewsWithIds.put(R.id.txt_dosage, 18);
        sViewsWithIds.put(R.id.til_dosage, 19);
        sViewsWithIds.put(R.id.txt_frequency, 20);
        sViewsWithIds.put(R.id.til_frequency, 21);
    }

    /**
     * Slot 0 of the bindings array, the layout root; it is kept only to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public MedicineDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MedicineDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding listens to, matching the single
        // local field id 0 used by updateRegistration in setModel and onFieldChange.
        super(bindingComponent, root, 1
        
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]

                , (com.google.android.material.textfield.TextInputEditText) bindings[12]

                , (com.google.android.material.textfield.TextInputEditText) bindings[6]

                , (com.google.android.material.textfield.TextInputEditText) bindings[2]

                , (com.google.android.material.textfield.TextInputEditText) bindings[9]

                , (com.google.android.material.textfield.TextInputEditText) bindings[3]

                , (com.google.android.material.textfield.TextInputEditText) bindings[1]

                , (android.widget.LinearLayout) bindings[15]

        //          [15] ll_top

                , (android.widget.ScrollView) bindings[14]

        //          [14] scroll_container

                , (com.google.android.material.textfield.TextInputLayout) bindings[5]

                , (com.google.android.material.textfield.TextInputLayout) bindings[19]

        //          [19] til_dosage
                
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]

        //          [21] til_frequency
                
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]

        //         [17] til_medicine_name
                
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                
                , (android.widget.TextView) bindings[4]
                
                , (android.widget.TextView) bindings[18]

        //          [18] txt_dosage
                
                , (android.widget.TextView) bindings[7]
                
                , (android.widget.TextView) bindings[20]

        //          [20] txt_frequency
                
                , (android.widget.TextView) bindings[10]
                
                , (android.widget.TextView) bindings[16]

        //          [16] txt_medicine_name
                
                );
        // mapBindings has already located these views, so their layout tags are cleared here.
        this.submitButton.setTag(null);
        this.medicineNameInput.setTag(null);
        this.dosageInput.setTag(null);
        this.durationInput.setTag(null);
        this.instructionInput.setTag(null);
        this.messageInput.setTag(null);
        this.extraInput.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.medicineNameLayout.setTag(null);
        this.dosageLayout.setTag(null);
        this.durationLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.textView8.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Clicks on submitButton come back through this listener to notifyClick with source id 1.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll immediately replaces
     * this with 0x800.
     */
    private long mDirtyFlags = -1;
    private final android.view.View.OnClickListener mCallback;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, and every mask tested in executeBindings contains 0x800, so this
            // forces each view to be rewritten on the next pass.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot setModel registers the model under; changes from anything
        // else return false, so no rebind is requested.
        switch (localFieldId) {
        case 0:
            return onChangeViewModel((PrescriptionFormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each known property id to one bit from 0x1 to 0x400, and executeBindings tests these
     * bits with masks that also include 0x1 and 0x800. For example, field id 279 sets 0x2, which
     * only mask 0x803 picks up, so only extraInput's text is rewritten. Field id 0 sets 0x1, which
     * every mask contains, so the whole form refreshes. Unknown ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(PrescriptionFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) { 
            synchronized(this){ mDirtyFlags |= 0x1L; 
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this){mDirtyFlags |= 0x2L;}
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this){mDirtyFlags |= 0x4L;}
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this){mDirtyFlags |= 0x8L;}
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this){mDirtyFlags |= 0x10L;}
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this){mDirtyFlags |= 0x20L;}
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this){mDirtyFlags |= 0x40L;}
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this){mDirtyFlags |= 0x80L;}
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this){mDirtyFlags |= 0x100L;}
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this){mDirtyFlags |= 0x200L;}
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this){mDirtyFlags |= 0x400L;}
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrescriptionFormViewModel ViewModel = model;
        String modelMedicineName = null;
        Drawable submitButtonBackground = null;
        String modelFrequency = null;
        String modelQuantity = null;
        boolean modelTriageMode = false;
        boolean modelPrescriptionMode = false;
        String modelDuration = null;
        // These defaults matter only when their mask matches. The mode and saving values are then
        // recomputed, and with a null model they come out GONE.
        int modelSavingVisibility = View.VISIBLE;
        int modelTriageModeVisibility = View.VISIBLE;
        String modelInstruction = null;
        boolean modelFormValid = false;
        boolean modelSaving = false;
        String modelDosage = null;
        int modelPrescriptionModeVisibility = View.VISIBLE;

        // Listeners
        MedicineNameWatcher viewModelMedicineNameWatcher = null;
        FrequencyWatcher viewModelFrequencyWatcher = null;
        DosageWatcher viewModelDosageWatcher = null;
        QuantityWatcher viewModelQuantityWatcher = null;
        DurationWatcher viewModelDurationWatcher = null;
        InstructionWatcher viewModelInstructionWatcher = null;

        // 0xfff covers every model bit plus the full-refresh bit 0x800, so when none is set no
        // getter is called at all.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x811L) != 0) {
                if (ViewModel != null) {
                    modelTriageMode = ViewModel.isTriageMode();
                }
                dirtyFlags |= modelTriageMode ? 0x2000L : 0x1000L;
                modelTriageModeVisibility = modelTriageMode ? View.VISIBLE : View.GONE;
            }

            // Text watchers are only rebuilt when the model itself changes
            if ((dirtyFlags & 0x801L) != 0 && ViewModel != null) {
                // Each watcher is created once per binding and reused; bind only repoints it at
                // the current model, so swapping models does not allocate new listeners.
                if (mMedicineNameWatcher == null) {
                    mMedicineNameWatcher = new MedicineNameWatcher();
                }
                viewModelMedicineNameWatcher = mMedicineNameWatcher.bind(ViewModel);
                if (mFrequencyWatcher == null) {
                    mFrequencyWatcher = new FrequencyWatcher();
                }
                viewModelFrequencyWatcher = mFrequencyWatcher.bind(ViewModel);
                if (mDosageWatcher == null) {
                    mDosageWatcher = new DosageWatcher();
                }
                viewModelDosageWatcher = mDosageWatcher.bind(ViewModel);
                if (mQuantityWatcher == null) {
                    mQuantityWatcher = new QuantityWatcher();
                }
                viewModelQuantityWatcher = mQuantityWatcher.bind(ViewModel);
                if (mDurationWatcher == null) {
                    mDurationWatcher = new DurationWatcher();
                }
                viewModelDurationWatcher = mDurationWatcher.bind(ViewModel);
                if (mInstructionWatcher == null) {
                    mInstructionWatcher = new InstructionWatcher();
                }
                viewModelInstructionWatcher = mInstructionWatcher.bind(ViewModel);
            }

            if ((dirtyFlags & 0x841L) != 0) {
                if (ViewModel != null) {
                    modelPrescriptionMode = ViewModel.isPrescriptionMode();
                }
                dirtyFlags |= modelPrescriptionMode ? 0x8000L : 0x4000L;
                modelPrescriptionModeVisibility = modelPrescriptionMode ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x809L) != 0 && ViewModel != null) {
                modelFrequency = ViewModel.getFrequency();
            }

            if ((dirtyFlags & 0x821L) != 0 && ViewModel != null) {
                modelQuantity = ViewModel.getQuantity();
            }

            // Bit 0x400 (valid-state changes) or 0x1 selects between the rounded primary drawable
            // when the form is valid and the blue disabled drawable otherwise.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (ViewModel != null) {
                    modelFormValid = ViewModel.isFormValid();
                }
                if (modelFormValid) {
                    dirtyFlags |= 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x40000L;
                }
                submitButtonBackground = modelFormValid
                        ? AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple)
                        : AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.btn_bg_blue_disabled);
            }

            if ((dirtyFlags & 0x901L) != 0) {
                if (ViewModel != null) {
                    modelSaving = ViewModel.isSaving();
                }
                dirtyFlags |= modelSaving ? 0x200000L : 0x100000L;
                // Instruction views are VISIBLE only while saving, and GONE otherwise. 0x901
                // includes 0x100, the bit for field id 242.
                if (!modelSaving) {
                    modelSavingVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 0x881L) != 0 && ViewModel != null) {
                modelDuration = ViewModel.getDuration();
            }

            if ((dirtyFlags & 0x805L) != 0 && ViewModel != null) {
                modelDosage = ViewModel.getDosage();
            }

            if ((dirtyFlags & 0xa01L) != 0 && ViewModel != null) {
                modelInstruction = ViewModel.getInstruction();
            }

            if ((dirtyFlags & 0x803L) != 0 && ViewModel != null) {
                modelMedicineName = ViewModel.getMedicineName();
            }
        }

        // Enable/Disable Button
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapter.setBackground(submitButton, submitButtonBackground);
            // The boolean passed here sets the button's clickable state, so while the form is
            // invalid the button shows the disabled background and is not clickable.
            ViewBindingAdapter.setOnClick(submitButton, mCallback, modelFormValid);
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows. An
            // edit forwarded to the model by a watcher and echoed back on the next rebind
            // therefore does not reset the field or its cursor.
            TextViewBindingAdapter.setText(medicineNameInput, modelInstruction);
        }

        if ((dirtyFlags & 0x801L) != 0) {
            // Each input gets the watcher whose setter matches the getter used for its setText, so
            // edits round-trip into the same property: medicineNameInput with instruction,
            // dosageInput with quantity, durationInput with dosage, instructionInput with
            // duration, messageInput with frequency, extraInput with medicine name. With a null
            // model every watcher argument is null, so the previously attached watcher is removed
            // and none replaces it.
            TextViewBindingAdapter.setTextWatcher(medicineNameInput, null, null, viewModelInstructionWatcher, null);
            TextViewBindingAdapter.setTextWatcher(dosageInput, null, null, viewModelQuantityWatcher, null);
            TextViewBindingAdapter.setTextWatcher(durationInput, null, null, viewModelDosageWatcher, null);
            TextViewBindingAdapter.setTextWatcher(instructionInput, null, null, viewModelDurationWatcher, null);
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, viewModelFrequencyWatcher, null);
            TextViewBindingAdapter.setTextWatcher(extraInput, null, null, viewModelMedicineNameWatcher, null);
        }

        if ((dirtyFlags & 0x821L) != 0) {
            // Rewritten when quantity changes (0x20), the model changes or everything is
            // invalidated; the other setText calls below follow the same rule with their own bits.
            TextViewBindingAdapter.setText(dosageInput, modelQuantity);
        }

        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(durationInput, modelDosage);
        }

        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(instructionInput, modelDuration);
        }

        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(messageInput, modelFrequency);
        }

        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(extraInput, modelMedicineName);
        }

        if ((dirtyFlags & 0x811L) != 0) {
            // Triage mode true shows medicineNameLayout and tvTitle; false or no model hides them
            // with GONE, so they take no space.
            medicineNameLayout.setVisibility(modelTriageModeVisibility);
            tvTitle.setVisibility(modelTriageModeVisibility);
        }

        if ((dirtyFlags & 0x841L) != 0) {
            // Prescription mode drives dosageLayout and textView8 the same way, from bit 0x40.
            dosageLayout.setVisibility(modelPrescriptionModeVisibility);
            textView8.setVisibility(modelPrescriptionModeVisibility);
        }

        if ((dirtyFlags & 0x901L) != 0) {
            // durationLayout and tvNote follow isSaving, from bit 0x100.
            durationLayout.setVisibility(modelSavingVisibility);
            tvNote.setVisibility(modelSavingVisibility);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callingView) {
        // The model is read at click time, so a click always reaches whichever model setModel set
        // last. Both arguments are ignored, and without a model the click does nothing.
        PrescriptionFormViewModel ViewModel = model;
        boolean androidx2UtilBindingViewModel = false;
        androidx2UtilBindingViewModel = (ViewModel != null) ? true : false;
        if (androidx2UtilBindingViewModel) {
            ViewModel.onSaveClicked();
        }
    }

    @Override
    public void setModel(@Nullable PrescriptionFormViewModel Model) {
        // updateRegistration moves the change listener from the previous model to this one under
        // local id 0. Bit 0x1 then makes the next executeBindings call every getter and rebind all
        // six watchers. With a null model, the pass clears texts and watchers and hides the
        // toggled views.
        updateRegistration(0, Model); this.model = Model;
        synchronized(this) { 
            mDirtyFlags |= 0x1L;
        }
        // 7 is the binding id of the model variable
        notifyPropertyChanged(7); super.requestRebind();
    }

    /**
     * Forwards each edit of medicineNameInput to the model. One instance is reused across rebinds,
     * and bind only swaps its target.
     */
    public static class InstructionWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        /**
         * Returns null for a null model, which tells setTextWatcher to detach rather than attach.
         * afterTextChanged has no null check, so the watcher is only usable while bound to a
         * non-null model.
         */
        public InstructionWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setInstruction(s); }
    }
    
    /**
     * Same pattern as InstructionWatcher; executeBindings attaches it to instructionInput and it
     * writes to the model's duration.
     */
    public static class DurationWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        public DurationWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setDuration(s); }
    }
    
    /**
     * Attached to dosageInput; forwards edits to the model's quantity.
     */
    public static class QuantityWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        public QuantityWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setQuantity(s); }
    }
    
    /**
     * Attached to durationInput; forwards edits to the model's dosage.
     */
    public static class DosageWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        public DosageWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setDosage(s); }
    }
    
    /**
     * Attached to messageInput; forwards edits to the model's frequency.
     */
    public static class FrequencyWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        public FrequencyWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setFrequency(s); }
    }
    
    /**
     * Attached to extraInput; forwards edits to the model's medicine name.
     */
    public static class MedicineNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;
        public MedicineNameWatcher bind(PrescriptionFormViewModel vm) { viewModel = vm; return vm == null ? null : this; }
        @Override public void afterTextChanged(Editable s) { viewModel.setMedicineName(s); }
    }

    /**
     * These stay null until the first executeBindings that runs with a non-null model and bit 0x1
     * or 0x800 set. After that they live as long as this binding and are rebound rather than
     * replaced.
     */
    private MedicineNameWatcher mMedicineNameWatcher;
    private FrequencyWatcher mFrequencyWatcher;
    private DosageWatcher mDosageWatcher;
    private QuantityWatcher mQuantityWatcher;
    private DurationWatcher mDurationWatcher;
    private InstructionWatcher mInstructionWatcher;

}
