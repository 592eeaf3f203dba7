/*
 * Binds a FilterListViewModel to a filter row: the label shows getTitle() and the icon background
 * shows one of two radio drawables chosen by isSelected(). Taps on the row container or on the
 * label both end in onFilterClick. Setters and property changes only set bits in mDirtyFlags;
 * executeBindings takes and clears them and updates just the views whose bits are set.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.editphysician.presenter.FilterListViewModel;
import com.meltalin.link.click.ClickListener;

public class ItemTitleListBindingImpl extends ItemTitleListBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback60;
    private long mDirtyFlags;

    public ItemTitleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the container, 1 the label and 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        // The -1 start is overwritten by invalidateAll at the end of the constructor, which sets
        // bit 8 alone.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Source id 2 goes with the label and id 1 with the container; notifyClick treats both the
        // same.
        this.mCallback59 = new ClickListener(this, 2);
        this.mCallback60 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        FilterListViewModel filterListViewModel;
        // Ids other than 1 and 2 are ignored, and a null model makes either click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            filterListViewModel = this.viewModel;
            if (filterListViewModel == null) {
                return;
            }
        } else {
            filterListViewModel = this.viewModel;
            if (filterListViewModel == null) {
                return;
            }
        }
        filterListViewModel.onFilterClick();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside the 11, 13 and 15 masks, so a full pass refreshes the title and icon
            // and also attaches both click listeners, which no other bit does.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((FilterListViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(FilterListViewModel viewModel) {
        // The model becomes local field 0, so its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterListViewModel filterListViewModel = this.viewModel;
        boolean selected = false;
        Drawable iconBackground = null;
        String title;
        if ((15 & dirtyFlags) != 0) {
            // Example: setViewModel sets bit 1, and 1 & 11 and 1 & 13 are both non-zero, so title
            // and icon are refreshed, while 1 & 8 is zero and the listeners stay as they are.
            title = (dirtyFlags & 11) != 0 && filterListViewModel != null ? filterListViewModel.getTitle() : null;
            long selectedDirty = dirtyFlags & 13;
            if (selectedDirty != 0) {
                if (filterListViewModel != null) {
                    selected = filterListViewModel.isSelected();
                }
                if (selectedDirty != 0) {
                    dirtyFlags |= selected ? 32 : 16;
                }
                // With a null model selected stays false, so the inactive drawable is used.
                iconBackground = AppCompatResources.getDrawable(this.iconImage.getContext(),
                        selected ? R.drawable.radio_btn_pressed : R.drawable.radio_button_inactive);
            }
        } else {
            title = null;
        }
        if ((8 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.mCallback60);
            this.labelText.setOnClickListener(this.mCallback59);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconImage, iconBackground);
        }
        if ((11 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, title);
        }
    }

    private boolean onChangeViewModel(FilterListViewModel viewModel, int fieldId) {
        // Property id 604 sets bit 2 and 555 sets bit 4; since 2 is only in mask 11 and 4 only in
        // mask 13, a change to one of them alone refreshes only the label or only the icon, while
        // id 0 marks the whole model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 604) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 555) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
