/*
 * Shows a RatingViewModel in a rating list item and keeps the views in step with it. setViewModel
 * and onChangeViewModel record changes as bits in mDirtyFlags and request a rebind, and
 * executeBindings then takes and clears those bits under the lock, calls only the getters whose
 * bits are set and writes the results into the views. Each view's mask combines its own property
 * bit with 1 for a new model and 32 for invalidateAll.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.view.rating.RatingViewModel;

public class ItemMyRatingBindingImpl extends ItemMyRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ItemMyRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five views of the layout, root included, in an array that the
        // constructor below casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the view model. The array order is not the field
        // order: phoneText is index 1, nameText 2, ratingBar 3 and emailText 4.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (RatingBar) bindings[3]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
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
        return onChangeViewModel((RatingViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(RatingViewModel viewModel) {
        // Registers the model as observable slot 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Value 1 is in all four view masks, so a new model refreshes every view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int rating = 0;
        RatingViewModel ratingViewModel = this.viewModel;
        String comments;
        String description;
        String patientName;
        // 63 is the union of every bit. Example: with only value 4 set, 4 & 37 = 4, so getComments
        // is read and nameText updated, while 49, 35 and 41 each give 0 and those views are left
        // alone.
        if ((63 & dirtyFlags) != 0) {
            // A null model leaves each value at null or 0, which clears the text and the rating.
            comments = (dirtyFlags & 37) != 0 && ratingViewModel != null ? ratingViewModel.getComments() : null;
            if ((dirtyFlags & 41) != 0 && ratingViewModel != null) {
                rating = ratingViewModel.getRating();
            }
            patientName = (dirtyFlags & 35) != 0 && ratingViewModel != null ? ratingViewModel.getPatientName() : null;
            description = (dirtyFlags & 49) != 0 && ratingViewModel != null ? ratingViewModel.getDescription() : null;
        } else {
            description = null;
            comments = null;
            patientName = null;
        }
        if ((dirtyFlags & 37) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, comments);
        }
        if ((dirtyFlags & 49) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, description);
        }
        if ((dirtyFlags & 35) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, patientName);
        }
        if ((41 & dirtyFlags) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }

    private boolean onChangeViewModel(RatingViewModel viewModel, int fieldId) {
        // Field id 0 sets the same bit as a new model, so all views refresh; each other listed id
        // sets one view's bit, and any unlisted id returns false so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 432) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 149) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }
}
