/*
 * Fills one rating-list row from a PhysicianRatingItemViewModel. setItem puts the item under
 * observation in slot 0, onFieldChange maps each reported property id to a bit of mDirtyFlags, and
 * executeBindings uses those bits to call only the getters and view setters that the changes
 * cover.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.link.rating.detail.PhysicianRatingItemViewModel;

/**
 * Binds a PhysicianRatingItemViewModel to one rating-list row: a rating bar plus name, date and
 * comment texts. It has no click handling.
 */
public class RatingBinding extends ItemPhysicianRatingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 0 marks the item itself, the next bits its properties, 32 a full rebind.
    private long mDirtyFlags = -1;

    public RatingBinding(DataBindingComponent component, View root) {
        // mapBindings yields 5 views; index 0 is the row layout, the rest are the rating bar and
        // the three text views passed on to the super constructor.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the item.
        super(component, root, 1, (ConstraintLayout) bindings[0], (AppCompatRatingBar) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        this.itemLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.updatedAtText.setTag(null);
        this.commentsText.setTag(null);
        this.patientNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone matches every mask in executeBindings (41, 37, 35, 49), so all four views
            // are set on the next pass.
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
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((PhysicianRatingItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemFieldChanged(PhysicianRatingItemViewModel CurrentViewModel, int fieldId) {
        // Bits per property id: 334 sets 2 (patient name, mask 35), 133 sets 4 (updated-at text,
        // mask 37), 432 sets 8 (rating, mask 41), 105 sets 16 (comments, mask 49); id 0 sets 1,
        // which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 334) {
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
        } else if (fieldId != 105) {
            // Any other id returns false, so no rebind is requested.
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void setItem(PhysicianRatingItemViewModel item) {
        // Moving the slot-0 registration to the new item stops changes from the old item reaching
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered on this binding, with property id 723, that its item
        // changed.
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long CurrentViewModel;
        synchronized (this) {
            CurrentViewModel = this.mDirtyFlags;
            // Reading and clearing under the lock keeps bits set by a change during this pass for
            // the following pass.
            this.mDirtyFlags = 0;
        }
        PhysicianRatingItemViewModel CurrentViewModel2 = this.item;
        // With a null item all getters are skipped, so the bar is set to 0 and the three texts to
        // null.
        int rating = 0;
        String updateAT = null;
        String patientName = null;
        String comments = null;
        // Example: after setItem the flags hold 1; 1 is in masks 41, 37, 35 and 49, so all four
        // getters run and all four views are refreshed. A lone change to property 105 gives 16,
        // which only mask 49 matches, so only the comments text is updated.
        if ((CurrentViewModel & 63) != 0) {
            if ((CurrentViewModel & 41) != 0 && CurrentViewModel2 != null) {
                rating = CurrentViewModel2.getRating();
            }
            if ((CurrentViewModel & 37) != 0 && CurrentViewModel2 != null) {
                updateAT = CurrentViewModel2.getUpdatedAtText();
            }
            if ((CurrentViewModel & 35) != 0 && CurrentViewModel2 != null) {
                patientName = CurrentViewModel2.getPatientName();
            }
            if ((CurrentViewModel & 49) != 0 && CurrentViewModel2 != null) {
                comments = CurrentViewModel2.getComments();
            }
        }
        if ((CurrentViewModel & 41) != 0) {
            // setRating takes a float, so the int from getRating widens to it, for example 4
            // becomes 4.0; the adapter skips the call when the bar already shows that value.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        if ((CurrentViewModel & 37) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // repeated passes do not reset it.
            TextViewBindingAdapter.setText(this.updatedAtText, updateAT);
        }
        if ((CurrentViewModel & 49) != 0) {
            TextViewBindingAdapter.setText(this.commentsText, comments);
        }
        if ((CurrentViewModel & 35) != 0) {
            TextViewBindingAdapter.setText(this.patientNameText, patientName);
        }
    }
}
