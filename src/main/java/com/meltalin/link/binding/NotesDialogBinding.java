/*
 * Fills the two text fields of a notes dialog from an AppointmentDetailPresenter.
 * onChangeViewModel sets 0x1 for a new or wholly changed presenter and 0x2 for the insurance
 * carrier name, and invalidateAll sets 0x4. executeBindings takes and clears these bits and, for
 * any of them, writes the same single value into both inputText and plainInput.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class NotesDialogBinding extends CustomEditNotesLayoutBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and placed at indices 3 to 6 of the 7-slot
        // array; index 0 is the root, and 1 and 2 are the two bound fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.closeImage, 4);
        sViewsWithIds.put(R.id.titl_edt_notes, 5);
        sViewsWithIds.put(R.id.btnOkay, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    public NotesDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, is reserved for the presenter, matching the only case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[6]
                , (ImageView) bindings[4]
                , (TextInputEditText) bindings[1]
                , (EditText) bindings[2]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[3]
        );
        this.inputText.setTag(null);
        this.plainInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 mask tested in executeBindings, so the next pass rewrites
            // both fields.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentDetailPresenter ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it is treated like a newly set presenter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // insuranceCarrierName
        else if (fieldId == 168) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentDetailPresenter viewModel1 = mViewModel;
        // field declarations
        java.lang.String viewModelInsuranceCarrierName = null;
        // 0x7 covers all three dirty bits, so any change rewrites both fields. For example, a
        // carrier name change gives 0x2; since 0x2 & 0x7 is nonzero, getInsuranceCarrierName is
        // read and set on both fields.
        long changedFlags = dirtyFlags & 0x7L;

        // With no presenter the name stays null, and both fields are still set, to null text.
        if (changedFlags != 0 && viewModel1 != null) {
            viewModelInsuranceCarrierName = viewModel1.getInsuranceCarrierName();
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelInsuranceCarrierName);
            TextViewBindingAdapter.setText(this.plainInput, viewModelInsuranceCarrierName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
