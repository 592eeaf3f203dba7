/*
 * Connects a MedicalHistoryViewModel to the medical history form in both directions.
 * executeBindings writes the model's texts and habit flags into the inputs and radio buttons. It
 * also attaches watchers and click listeners that send edits, choices and the submit tap back to
 * the model. setModel and onFieldChange only set bits in mDirtyFlags under the instance lock and
 * request a rebind; executeBindings later takes and clears those bits and runs just the blocks
 * their masks select. The included toolbar binding is invalidated, checked for pending work and
 * executed along with this one, so both bind in the same pass.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of activity_patient_medical_history.xml: the patient medical history form.
 */
public class ActivityPatientMedicalHistoryBindingImpl extends ActivityPatientMedicalHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty binding slots, indices 0 to 29, matching the count given to mapBindings and the
        // highest index cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The root at index 0 includes toolbar_layout into slot 9, which is why bindings[9]
        // arrives as a ToolbarLayoutBinding rather than a View.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {9},
                new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind; 0x4: a smoking or alcohol flag changed
    private long mDirtyFlags = -1L;
    // views the base class does not hold: the family history input, the smoking (yes, no) and alcohol (none, social,
    // moderate, heavy) choices
    private final com.google.android.material.textfield.TextInputEditText mboundView23;
    private final android.widget.RadioButton mboundView24, mboundView25, mboundView26, mboundView27, mboundView28, mboundView29;

    public ActivityPatientMedicalHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout once and fills a 30-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityPatientMedicalHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding may register: slot 0, the model,
        // registered in setModel and handled in onFieldChange. Slots 1 to 22 go to the base
        // constructor in its parameter order, so the layout and that signature must stay in step.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (ToolbarLayoutBinding) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]);
        // Registers the toolbar include as a child of this binding so its lifecycle follows this
        // one.
        setContainedBinding((ViewDataBinding) bindings[9]);
        // Slots 23 to 29 are views the base class does not keep; they are held here so
        // executeBindings can reach them.
        mboundView23 = (com.google.android.material.textfield.TextInputEditText) bindings[23];
        mboundView24 = (android.widget.RadioButton) bindings[24];
        mboundView25 = (android.widget.RadioButton) bindings[25];
        mboundView26 = (android.widget.RadioButton) bindings[26];
        mboundView27 = (android.widget.RadioButton) bindings[27];
        mboundView28 = (android.widget.RadioButton) bindings[28];
        mboundView29 = (android.widget.RadioButton) bindings[29];
        // Clears the tags the layout carried for mapBindings once every view is resolved. Entries
        // that are not a View, such as the toolbar binding in slot 9, are skipped.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Replaces the initial -1 with 0x2 so the first pass runs every block, including the
        // toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x2 alone is enough, since the masks 0x3, 0x6 and 0x2 in
            // executeBindings each include it.
            mDirtyFlags = 0x2L;
        }
        // The toolbar include keeps its own flags, so it must be invalidated separately.
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A form with no dirty bits still reports pending work when its toolbar has some.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted; any other id returns false so the caller knows the variable
        // is not part of this layout.
        if (BR.model == variableId) {
            setModel((com.meltalin.link.medicalhistory.MedicalHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.meltalin.link.medicalhistory.MedicalHistoryViewModel model) {
        // Moves the observer in slot 0 from the old model to the new one, so later property
        // changes of the new model reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            // 0x5 is 0x1 plus 0x4. The texts, watchers and listeners are rebuilt around the new
            // model and the radios are rechecked, while the toolbar title (0x2) is left alone.
            mDirtyFlags |= 0x5L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is reported as unhandled.
        if (localFieldId == 0) {
            // any bindable property of the variable
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                // These six property ids also set 0x4. For example, a change with field id 541
                // leaves 0x5, which rewrites the texts and rechecks the radios. Any other id
                // leaves only 0x1, which rebinds the texts and listeners but not the radios.
                if (fieldId == 541 || fieldId == 559 || fieldId == 565 || fieldId == 599 || fieldId == 632 || fieldId == 633) {
                    mDirtyFlags |= 0x4L;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change during this pass
            // sets fresh bits and schedules another pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every lambda below captures this model; the next setModel
        // sets 0x1 and rewires them to the new one.
        com.meltalin.link.medicalhistory.MedicalHistoryViewModel model = this.model;
        // Runs on 0x1 or the first bind. With a null model every text is cleared and every watcher
        // and listener is removed, so nothing calls into a missing model.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // field shows, so a rebind caused by the patient's own typing leaves the field as
            // typed.
            TextViewBindingAdapter.setText(this.allergiesInput, model == null ? null : model.getAllergies());
            TextViewBindingAdapter.setText(this.immunizationsInput, model == null ? null : model.getImmunizations());
            TextViewBindingAdapter.setText(this.currentMedicationsInput, model == null ? null : model.getCurrentMedications());
            TextViewBindingAdapter.setText(this.edtHistory, model == null ? null : model.getPastMedicalHistory());
            TextViewBindingAdapter.setText(this.surgicalHistoryInput, model == null ? null : model.getSurgicalHistory());
            // what the patient types goes into the model, and submit saves it
            TextViewBindingAdapter.setTextWatcher(this.allergiesInput, null, null, model == null ? null : model::onAllergiesChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.immunizationsInput, null, null, model == null ? null : model::onImmunizationsChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.currentMedicationsInput, null, null, model == null ? null : model::onCurrentMedicationsChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.edtHistory, null, null, model == null ? null : model::onPastMedicalHistoryChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.surgicalHistoryInput, null, null, model == null ? null : model::onSurgicalHistoryChanged, null);
            TextViewBindingAdapter.setText(this.mboundView23, model == null ? null : model.getFamilyHistory());
            TextViewBindingAdapter.setTextWatcher(this.mboundView23, null, null, model == null ? null : model::onFamilyHistoryChanged, null);
            // Because any model property change sets 0x1, these listeners are rebuilt on each such
            // change, always pointing at the current model.
            this.mboundView24.setOnClickListener(model == null ? null : v -> model.selectSmokingYes());
            this.mboundView25.setOnClickListener(model == null ? null : v -> model.selectSmokingNo());
            this.mboundView26.setOnClickListener(model == null ? null : v -> model.selectAlcoholNone());
            this.mboundView27.setOnClickListener(model == null ? null : v -> model.selectAlcoholSocial());
            this.mboundView28.setOnClickListener(model == null ? null : v -> model.selectAlcoholModerate());
            this.mboundView29.setOnClickListener(model == null ? null : v -> model.selectAlcoholHeavy());
            // Submit is wired in the same block, so it has no listener whenever the model is null.
            this.submitButton.setOnClickListener(model == null ? null : v -> model.save());
        }
        // the choices show the stored habits; a tap checks its choice itself
        if ((dirtyFlags & 0x6L) != 0) {
            // The model != null guard makes a null model show every choice unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView24, model != null && model.getSmoker());
            CompoundButtonBindingAdapter.setChecked(this.mboundView25, model != null && model.getNonSmoker());
            CompoundButtonBindingAdapter.setChecked(this.mboundView26, model != null && model.getNoAlcohol());
            CompoundButtonBindingAdapter.setChecked(this.mboundView27, model != null && model.getSocialDrinker());
            CompoundButtonBindingAdapter.setChecked(this.mboundView28, model != null && model.getModerateDrinker());
            CompoundButtonBindingAdapter.setChecked(this.mboundView29, model != null && model.getHeavyDrinker());
        }
        // Only the first bind or invalidateAll sets 0x2, so the title is read from resources once
        // per full invalidation, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarContainer.setTitle(getRoot().getResources().getString(R.string.profile_row_medical_history));
        }
        // Runs after setTitle so the toolbar include shows the new title in this same pass.
        executeBindingsOn(toolbarContainer);
    }
}
