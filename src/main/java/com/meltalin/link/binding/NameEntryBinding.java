/*
 * Two-way binds a consent view model to a name-entry form made of a consent checkbox and a
 * signer-name text field. Checkbox clicks go through ClickListener to notifyClick, which toggles
 * consent in the view model. Typed text flows back through textAttrChanged and NameTextWatcher,
 * and focus changes through NameFocusListener. Property changes from the view model set bits in
 * dirtyFlags, and executeBindings reapplies only the checked state, text or listeners those bits
 * select.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Binding class for the name entry UI.
 */

public class NameEntryBinding extends CheckFormBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slots 1 and 2 (the checkbox and the text field) are found through binding tags, and
        // these ids fill slots 3 to 6 of the seven passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_continue, 3);
        VIEW_IDS.put(R.id.tv_name, 4);
        VIEW_IDS.put(R.id.til_name, 5);
        VIEW_IDS.put(R.id.tv_default_txt, 6);
    }

    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private NameTextWatcher textWatcher;
    private NameFocusListener focusListener;
    private long dirtyFlags = -1;

    public NameEntryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    private NameEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (CheckBox) bindings[1]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Clearing the tags drops the markers that mapBindings used to find the checkbox and the
        // text field.
        this.checkBox.setTag(null);
        this.inputEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // This listener is attached to the checkbox only on a full rebind (bit 0x08), and its id 1
        // reaches notifyClick as viewId.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 0 maps field ids to bits. A whole-object change sets 0x01, which every update
     * mask includes. Field id 515 sets 0x02, read only by the checked-state mask 0x0b; field id
     * 208 sets 0x04, read only by the text mask 0x0d. Any other id returns false.
     */
    private boolean onChangeNameEntryModel(AppointmentConsentViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        } else if (fieldId == 515) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * The clicked view and its id are ignored; only the view model's consent flag is toggled, and
     * only when a view model is present.
     */
    @Override
    public final void notifyClick(int viewId, View view) {
        final AppointmentConsentViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleConsentChecked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String signerName = null;
        boolean showConsentChecked = false;
        AppointmentConsentViewModel viewModel = this.viewModel;
        NameTextWatcher viewModelProviderNameEditableTextAttrChangedTextWatcher = null;
        NameFocusListener viewModelProviderNameEditableTextAttrChangedFocusListener = null;
        // 0x0f is the union of all four bits. For example, a change with field id 515 gives 0x02.
        // Since 0x02 & 0x0b is nonzero while 0x02 & 0x09 and 0x02 & 0x0d are zero, only the
        // checkbox's checked state is reapplied.
        if ((dirtyFlags & 0x0fL) != 0) {
            // Listeners are rebound only when the view model itself changes or on a full rebind.
            // With a null view model both stay null, so the focus listener is removed and no
            // after-text watcher is installed.
            if ((dirtyFlags & 0x09L) != 0 && viewModel != null) {
                // Listener instances are cached and rebound to the current view model
                if (this.textWatcher == null) {
                    this.textWatcher = new NameTextWatcher();
                }
                viewModelProviderNameEditableTextAttrChangedTextWatcher = this.textWatcher.bindTextModel(viewModel);
                if (this.focusListener == null) {
                    this.focusListener = new NameFocusListener();
                }
                viewModelProviderNameEditableTextAttrChangedFocusListener = this.focusListener.bindFocusModel(viewModel);
            }
            if ((dirtyFlags & 0x0dL) != 0 && viewModel != null) {
                signerName = viewModel.getSignerName();
            }
            if ((dirtyFlags & 0x0bL) != 0 && viewModel != null) {
                showConsentChecked = viewModel.getConsentChecked();
            }
        }
        // With a null view model, showConsentChecked keeps its default, so the box is set to
        // unchecked.
        if ((dirtyFlags & 0x0bL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, showConsentChecked);
        }
        if ((dirtyFlags & 0x08L) != 0) {
            this.checkBox.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x09L) != 0) {
            this.inputEdit.setOnFocusChangeListener(viewModelProviderNameEditableTextAttrChangedFocusListener);
            // textAttrChanged is installed alongside the view model's watcher, so each edit both
            // notifies the view model and writes the text back through setSignerName.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, viewModelProviderNameEditableTextAttrChangedTextWatcher, this.textAttrChanged);
        }
        if ((dirtyFlags & 0x0dL) != 0) {
            // The library adapter leaves the view alone when it already shows the same text, so
            // text written back by textAttrChanged is not set again.
            TextViewBindingAdapter.setText(this.inputEdit, signerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with 0x08, which all four update masks include, so every value and
     * listener is reapplied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x08L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNameEntryModel((AppointmentConsentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the new view model as local field 0, which replaces observation of any previous
     * one. It then marks bit 0x01, notifies property 40 and schedules a rebind.
     */
    @Override
    public void setViewModel(AppointmentConsentViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    // Writes the edited text back to the view model's signer name
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read at callback time, and when no view model is set the edit is simply
            // not stored.
            String modelSignerName = TextViewBindingAdapter.getTextString(inputEdit);
            final AppointmentConsentViewModel viewModel = NameEntryBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSignerName(modelSignerName);
            }
        }
    };

    /**
     * A single instance is cached and reused. bindTextModel returns null for a null model, so the
     * binding installs no watcher in that case, and afterTextChanged is reached only after a
     * non-null model was bound.
     */
    public static class NameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private AppointmentConsentViewModel viewModel;

        public NameTextWatcher bindTextModel(AppointmentConsentViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            viewModel.onSignerNameChanged(s);
        }
    }


    /**
     * Follows the same pattern as NameTextWatcher: the stored model is called only after
     * bindFocusModel returned this, which happens only for a non-null model.
     */
    public static class NameFocusListener implements View.OnFocusChangeListener {
        private AppointmentConsentViewModel value;

        public NameFocusListener bindFocusModel(AppointmentConsentViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            value.onSignerFocusChanged(v, hasFocus);
        }
    }

}
