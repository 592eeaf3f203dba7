/*
 * Binds a SpecialisationViewModel to a list row with an icon and a label. The label shows the
 * model's display value, and a tap on the icon calls onItemClicked. Changes to the observed model
 * set bits in mDirtyFlags, and executeBindings takes them on the next pass, attaching the single
 * click listener only on a full refresh.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.specialisation.SpecialisationViewModel;

public class ItemIconBindingImpl extends ItemIconBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ItemIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, label at 1, icon at 2, and the divider at 3 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model. The divider is the only view passed up
        // without its tag cleared, because it is found by id rather than by tag.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; bit 1 is a new model and bit 2 is field 634.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0 && onChangeViewModel((SpecialisationViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SpecialisationViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        } else if (fieldId != 634) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(SpecialisationViewModel ViewModel) {
        // Registering slot 0 again replaces the observer on the previous model, so only the
        // current model can mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        notifyPropertyChanged(637);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelDisplayValue;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModelDisplayValue = null;
        SpecialisationViewModel viewModel = this.viewModel;
        // Mask 7 (4|2|1) means any pending change re-reads the display value. With a null model
        // the label is cleared to null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelDisplayValue = viewModel.getDisplayValue();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener never changes, so it is attached only on the full-refresh bit 4.
            this.iconImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelDisplayValue);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        // Uses whatever model is set when the tap happens; if none is set, nothing happens.
        SpecialisationViewModel viewModel1 = viewModel;
        if (viewModel1 != null) {
            viewModel1.onItemClicked();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.preferenceDivider, 3);
    }
}
