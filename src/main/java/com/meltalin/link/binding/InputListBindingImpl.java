/*
 * Binds a prescription form (notes input, medicine list, add and save buttons) to a
 * PrescriptionFormViewModel. Property changes from the view model set bits in mDirtyFlags. setData
 * swaps in a new model and subscribes to it. executeBindings turns the collected bits into view
 * updates, re-reading only what each bit touches. Both button clicks return through notifyClick,
 * which routes them by listener id to the current model. Note edits flow back through
 * PrescriptionTextWatcher.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.prescription.PrescriptionFormViewModel;
import com.meltalin.link.view.prescription.PrescriptionAdapter;

public class InputListBindingImpl extends InputListBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created lazily and reused on every rebind; bind() re-points it at the latest view model.
     */
    private PrescriptionTextWatcher mOldListener;
    private final ConstraintLayout mboundView0;
    /**
     * Created with ids 1 and 2 so notifyClick can tell the add button from the save button.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Bit flags marking which bindings have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_notes, 5);
        sViewsWithIds.put(R.id.til_notes_layout, 6);
    }

    public InputListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private InputListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model used by
        // onFieldChange and setData.
        super(bindingComponent, view, 1,
                (AppCompatButton) bindings[1],
                (TextInputEditText) bindings[3],
                (RecyclerView) bindings[2],
                (AppCompatButton) bindings[4],
                (TextInputLayout) bindings[6],
                (TextView) bindings[5]
        );

        this.addButton.setTag(null);
        // All bits set only until invalidateAll below replaces them with bit 8.
        this.mDirtyFlags = -1;
        this.inputField.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.saveButton.setTag(null);

        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((PrescriptionFormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit layout: 1 means the whole model changed, 2 means field id 294 changed, 4 means field id
     * 178 changed, and 8 (from invalidateAll) means a full rebind. Returning true asks for a
     * rebind; other field ids are ignored.
     */
    private boolean onChangeViewModel(PrescriptionFormViewModel prescriptionFormViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(PrescriptionFormViewModel prescriptionFormViewModel) {
        // updateRegistration on slot 0 stops listening to the previous model and starts listening
        // to this one, so its later changes reach onChangeViewModel.
        updateRegistration(0, prescriptionFormViewModel);
        this.viewModel = prescriptionFormViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Announces property id 393 to listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(393);
        super.requestRebind();
    }

    // Dispatches clicks by the id the listener was created with
    @Override
    public final void notifyClick(int n, View view) {
        PrescriptionFormViewModel viewModel = null;
        // Id 1 is the add button and opens the medicine search; id 2 is the save button and saves.
        // Any other id, or a null model, does nothing.
        if (n != 1) {
            if (n == 2) {
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.savePrescription();
                }
            }
        }
        else {
            viewModel = this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.openMedicineSearch();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable drawable = null;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PrescriptionFormViewModel viewModel = this.viewModel;
        boolean enableSave = false;
        String viewModelNotes = null;
        PrescriptionTextWatcher viewModelDataListener = null;
        PrescriptionAdapter viewModelDataMedicines = null;

        // Masks: 0xb (bits 1, 2, 8) refreshes the notes text; 0x9 (bits 1, 8) rebinds the watcher
        // and medicine adapter; 0xd (bits 1, 4, 8) recomputes save enabling. Example: only field
        // 178 fires, so flags are 4, and only the save button block runs.
        if (((dirtyFlags & (0xfL)) != 0)) {

            if (((dirtyFlags & (0xbL))) != 0) {
                if (viewModel != null) {
                    viewModelNotes = viewModel.getGeneralNote();
                }
            }

            if ((dirtyFlags & 9) != 0) {
                if (viewModel != null) {
                    if (mOldListener == null) {
                        mOldListener = new PrescriptionTextWatcher();
                    }
                    viewModelDataListener = mOldListener.bind(viewModel);
                }
                viewModelDataMedicines = viewModel != null ? viewModel.getMedicineAdapter() : null;
            }

            if (((dirtyFlags & (0xdL))) != 0) {
                // A null model counts as having no medicines, which disables saving.
                enableSave = viewModel != null ? viewModel.getHasMedicines() : false;

                if (((dirtyFlags & (0xdL)))!= 0) {
                    if (enableSave) {
                        dirtyFlags |= 0x20 ;
                        dirtyFlags |= 0x80 ;
                    }
                    else {
                        dirtyFlags |= 0x10 ;
                        dirtyFlags |= 0x40 ;
                    }
                }

                if (enableSave) {
                     drawable =
                            AppCompatResources.getDrawable(saveButton.getContext(),
                                    R.drawable.btn_rounded_primary_color_with_ripple);
                } else {
                    drawable =
                            AppCompatResources.getDrawable(this.saveButton.getContext(),
                                    R.drawable.btn_bg_blue_disabled);
                }
            }
        }

        if (((dirtyFlags & (0x8L))) != 0) {
            // Attached only on a full invalidation, since mCallback1 never changes.
            this.addButton.setOnClickListener(mCallback1);
        }

        if (((dirtyFlags & (0xbL))) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelNotes);
        }

        if ((dirtyFlags & 9) != 0) {
            // Only the after-change callback is set, so edits of the notes input reach the model
            // through PrescriptionTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, viewModelDataListener, null);
            this.recyclerView.setAdapter(viewModelDataMedicines);
        }

        if (((dirtyFlags & (0xdL))) != 0) {
            ViewBindingAdapter.setBackground(this.saveButton, drawable);
            // The third argument sets clickability, so while getHasMedicines is false the save
            // button shows the disabled background and is not clickable.
            ViewBindingAdapter.setOnClick(this.saveButton, this.mCallback2, enableSave);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes bit 8, so this alone makes the next
            // pass update every view and attach the add listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Forwards each edit of the notes field to the bound model's onGeneralNoteChanged.
     */
    public static class PrescriptionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionFormViewModel viewModel;

        public PrescriptionTextWatcher bind(PrescriptionFormViewModel PrescriptionFormViewModel) {
            this.viewModel = PrescriptionFormViewModel;
            // Returning null for a null model means setTextWatcher receives no callback, rather
            // than one that would call into a null model.
            return PrescriptionFormViewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onGeneralNoteChanged(s);
        }
    }
}
