/*
 * Binds one specialization row to a SpecializationViewModel: the model's label fills the title and
 * a tap on the row calls the model's onClick. Changes set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears them, re-reads the label for any set bit and
 * attaches the click listener only on a full rebind (bit 4).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage.SpecializationViewModel;

public class RowDividerBinding extends ItemSpecializationsLayoutBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding tag, so it is found by id and stored at slot 2 of three.
        sViewsWithIds.put(R.id.row_divider, 2);
    }

    // Bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;

    public RowDividerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        txtTitle.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks used by executeBindings, so it refreshes the label and
            // attaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SpecializationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SpecializationViewModel viewModel, int fieldId) {
        // Id 0 (the whole model) sets bit 1 and id 642 sets bit 2; both only cause the label to be
        // re-read. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = null;
        SpecializationViewModel viewModel = mHelpModel;
        if ((dirtyFlags & 7) != 0L) {
            if (viewModel != null) {
                // With a null model the label stays null, which clears the title.
                label = viewModel.getLabel();
            }
        }
        if ((dirtyFlags & 4) != 0L) {
            rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 7) != 0L) {
            TextViewBindingAdapter.setText(txtTitle, label);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        // The index is ignored, since only one callback exists; the model is copied to a local so
        // the check and the call see the same object.
        SpecializationViewModel vm = mHelpModel;
        if (vm != null) {
            vm.onClick();
        }
    }

    @Override
    public void setViewModel(SpecializationViewModel newModel) {
        // Local id 0 matches case 0 of onFieldChange. Bit 1 makes the next pass read the new
        // model's label.
        updateRegistration(0, newModel);
        mHelpModel = newModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

}
