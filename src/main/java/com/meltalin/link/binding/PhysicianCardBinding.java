/*
 * Binds a PhysicianListItemViewModel to a physician card. Name, specialization, fee, rating and
 * review count go into five text views. Two action buttons appear only while slot booking is
 * enabled, and the card itself takes taps otherwise. Taps from the buttons and the card all reach
 * notifyClick, which uses the callback id to pick one of three view-model actions. setData and
 * onChangeViewModel set bits in mDirtyFlags under the lock, and executeBindings takes them and
 * rewrites only views whose masks include one of them.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.allphysicians.PhysicianListItemViewModel;

public class PhysicianCardBinding extends ItemPhysiciansListBinding implements ClickListener.ClickCallback {

    // Root layout of the card
    private final ConstraintLayout rootLayout;

    // Click listeners of the two buttons and of the card itself
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    // Includes the layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id at indexes 8 to 12 and carry no binding tags. The
        // constructor therefore clears tags only on the root and the seven tagged views at indexes
        // 1 to 7.
        sViewsWithIds.put(R.id.cl_top_view, 8);
        sViewsWithIds.put(R.id.rl_profile_image, 9);
        sViewsWithIds.put(R.id.physicianProfileImage, 10);
        sViewsWithIds.put(R.id.iv_rating, 11);
        sViewsWithIds.put(R.id.preferenceDivider, 12);
    }
    // Bit 0x1 is the view model, 0x2-0x40 its properties, 0x80 the initial binding
    private long mDirtyFlags = -1L;

    public PhysicianCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: 0 is the root, 1 to 7 are tagged views, and 8 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PhysicianCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[6], (AppCompatButton) bindings[7]
                , (ConstraintLayout) bindings[8], (AppCompatRatingBar) bindings[11]
                , (ImageView) bindings[10], (View) bindings[12], (ConstraintLayout) bindings[9]

                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]);

        this.callButton.setTag(null);
        this.bookButton.setTag(null);
        // The root is held in this class because executeBindings uses it as the target of the
        // card-level click listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.feeText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.specialtyText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickListener(this, 2);
        // Field numbers differ from callback ids. clickCallback1 is id 2 (callButton,
        // populateDetails), clickCallback2 is id 3 (bookButton, refreshDetails) and
        // clickCallback3 is id 1 (root layout, populateDetailsWithRating).
        clickCallback2 = new ClickListener(this, 3);
        clickCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every property mask and also guards the button listeners, so the next
            // pass binds every text, both visibilities and all three listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PhysicianListItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 293 sets 0x2 for booking (mask 0x83), 292 sets 0x4 for the name (0x85), 642 sets
     * 0x8 for the specialization (0x89), 189 sets 0x10 for the fee (0x91), 439 sets 0x20 for the
     * rating (0xa1), and 463 sets 0x40 for the review count (0xc1). Id 0 sets 0x1, which every
     * property mask includes; other ids return false.
     */
    private boolean onChangeViewModel(PhysicianListItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 293) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 439) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 463) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        String feeText = null;
        int bookingButtonsVisibility = View.VISIBLE;
        PhysicianListItemViewModel data = this.viewModel;
        boolean isSlotsBookingEnabled = false;
        boolean isRootClickable = false;
        String ratingText = null;
        String name = null;
        String reviewCountText = null;
        String specialtyLine = null;


        synchronized (this) {
            // Copying and clearing under the lock means bits set by a change mid-pass wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read the values of the changed properties
        if ((dirtyFlags & 0xffL) != 0) {
            // For example, a fee change marks 0x10. Only the 0x91 mask matches, so only feeText is
            // set.
            if ((dirtyFlags & 0x91L) != 0) {
                if (data != null) {
                    feeText = data.getFeeText();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (data != null) {
                    reviewCountText = data.getReviewCountText();
                }
            }

            if ((dirtyFlags & 0x85L) != 0) {
                if (data != null) {
                    name = data.getName();
                }
            }

            if ((dirtyFlags & 0x83L) != 0) {
                if (data != null) {
                    isSlotsBookingEnabled = data.getIsSlotsBookingEnabled();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (isSlotsBookingEnabled) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // With booking enabled, both buttons are VISIBLE and the card is not clickable.
                // With booking disabled, or with null data, both buttons are GONE and the card is
                // clickable.
                bookingButtonsVisibility = isSlotsBookingEnabled ? View.VISIBLE : View.GONE;
                // The card itself is only clickable while slot booking is disabled
                isRootClickable = !isSlotsBookingEnabled;
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (data != null) {
                    specialtyLine = data.getSpecialization();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                if (data != null) {
                    ratingText = data.getRating();
                }
            }
        }

        // Invoke the binding
        if ((dirtyFlags & 0x80L) != 0) {
            // The button listeners are set only on the initial pass. Hiding the buttons with GONE
            // keeps them from being tapped, and notifyClick reads the current model, so later
            // passes leave the listeners alone.
            callButton.setOnClickListener(clickCallback1);
            bookButton.setOnClickListener(clickCallback2);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            callButton.setVisibility(bookingButtonsVisibility);
            bookButton.setVisibility(bookingButtonsVisibility);
            // setOnClick reattaches the card listener on each booking change and then sets
            // clickable. That overrides the clickable state that attaching a listener turns on.
            ViewBindingAdapter.setOnClick(rootLayout, clickCallback3, isRootClickable);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(nameText, name);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The local String feeText shadows the view of the same name, so the this. prefix
            // selects the view. The same applies to ratingText.
            TextViewBindingAdapter.setText(this.feeText, feeText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, ratingText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(reviewText, reviewCountText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(specialtyText, specialtyLine);
        }
    }

    /**
     * With 0x1 set, every property mask matches, so all six values are re-read for the new model.
     * Null data clears the texts, hides the buttons and leaves the card clickable.
     */
    @Override
    public void setData(@Nullable PhysicianListItemViewModel Data) {
        updateRegistration(0, Data);
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(380);
        super.requestRebind();
    }

    /**
     * With no model set, any tap is ignored, and ids outside 1 to 3 fall through the switch.
     */
    @Override
    public final void notifyClick(int ID, android.view.View v) {
        boolean ViewModelJavaLangObjectNull = false;
        PhysicianListItemViewModel ViewModel = viewModel;
        switch (ID) {
            case 1: {
                // {data.populateDetailsWithRating}
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.populateDetailsWithRating();
                }
                break;
            }
            case 2: {
                // {data.populateDetails}
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.populateDetails();
                }
                break;
            }
            case 3: {
                // {data.refreshDetails}
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.refreshDetails();
                }
                break;
            }
        }
    }
}
