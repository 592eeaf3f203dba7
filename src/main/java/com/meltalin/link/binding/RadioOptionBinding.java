/*
 * Binds one radio-button row of a filter list to a FilterViewModel. The checked state comes from
 * isSelected(), the button text from getStatusText(), and a tap calls notifyFilterChanged().
 * Property changes set bits in mDirtyFlags, and executeBindings consumes them to update only the
 * affected attribute; the click listener is attached only after invalidateAll.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment2.FilterViewModel;
import com.meltalin.link.click.ClickListener;

public class RadioOptionBinding extends ItemFilterListBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field or property; invalidateAll() sets the bit that forces a full rebind.
    private long mDirtyFlags;

    private final View.OnClickListener mcallback4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 is looked up by id; slot 0 is the root and slot 1 the radio button.
        sparseIntArray.put(R.id.rl_layout, 2);
    }

    public RadioOptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 observable local field, the view model.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[0], (RadioButton) bindings[1], (RelativeLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(view);
        this.mcallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: field 0 sets 1, property 528 sets 2, property 604 sets 4; any other id returns false.
     */
    private boolean onChangeViewModel(FilterViewModel filterViewModel, int fieldId) {
        if (fieldId != 0) {
            if (fieldId != 528) {
                if (fieldId != 604) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.meltalin.link.click.ClickListener.ClickCallback
    public final void notifyClick(int sourceId, View view) {
        FilterViewModel filterViewModel = this.viewModel;
        if (filterViewModel != null) {
            filterViewModel.notifyFilterChanged();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = false;
        String statusText = null;
        FilterViewModel filterViewModel = this.viewModel;
        // Example: property 528 sets bit 2. Since 2 & 11 is non-zero, the checked state is reread;
        // since 2 & 13 is 0, the text stays untouched. With a null model, the button is unchecked
        // and gets null text.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 11) != 0 && filterViewModel != null) {
                selected = filterViewModel.isSelected();
            }
            if ((dirtyFlags & 13) != 0 && filterViewModel != null) {
                statusText = filterViewModel.getStatusText();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first bind and
        // after each full invalidation, not when the model changes.
        if ((dirtyFlags & 8) != 0) {
            this.radioButton.setOnClickListener(this.mcallback4);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, statusText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in all three masks, so the next pass writes checked state, listener and text.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, registered in setViewModel, is observed; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((FilterViewModel) object, fieldId);
    }

    @Override // com.meltalin.link.binding.ItemFilterListBinding
    public void setViewModel(FilterViewModel filterViewModel) {
        // Switches the observer to the new model so its property changes arrive as local field 0,
        // then marks bit 1 and notifies property id 201.
        updateRegistration(0, filterViewModel);
        this.viewModel = filterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
}
