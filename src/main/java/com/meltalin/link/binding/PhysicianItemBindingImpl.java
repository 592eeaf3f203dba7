/*
 * Fills the text and rating views of one item from a PhysicianProfileViewModel and shows or hides
 * the rating views. The public constructor has mapBindings locate nine view slots. The private
 * constructor passes them to RatingItemBinding, creates the click callback and invalidates
 * everything. setViewModel and the model's property changes set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits, calls only
 * the getters whose bits are set and updates only the matching views.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physician.profile.PhysicianProfileViewModel;

/**
 * Binds a PhysicianProfileViewModel to one row and forwards clicks on iconImage to the model
 * through notifyClick.
 */
public class PhysicianItemBindingImpl extends RatingItemBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the profile image is found by id, at slot 8; slots 0 to 7 are the root and the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.physician_profile_image, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to iconImage only on an invalidate-all pass.
     */
    private final View.OnClickListener mCallback1;
    // runtime flag for identifying dirty expressions
    private long mDirtyFlags = -1L;

    public PhysicianItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8, match the highest index used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhysicianItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 alone observes the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (RatingBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.ratingBar.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.detailText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask below, so a full invalidation refreshes every view;
                // it is also the only bit that attaches the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed; other ids return false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PhysicianProfileViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(PhysicianProfileViewModel Model) {
        // Registers Model as local field 0 and replaces any earlier registration, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
                // Bit 0x1 is in every field mask but is not 0x100, so a new model refreshes the
                // texts, rating and visibility without reattaching the listener, which reads
                // viewModel only when clicked.
                mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property callbacks with id 374, then schedules
        // executeBindings.
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    private boolean onChangeModel(PhysicianProfileViewModel Model, int fieldId) {
        // A fieldId of 0 marks the whole model. Each known id sets one bit from 0x2 to 0x80, and
        // unknown ids return false. For example, id 432 sets 0x20; only mask 0x121 then matches,
        // so getExperience is read and only countText is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 438) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean ratingViewVisibility = false;
        java.lang.String experience = null;
        PhysicianProfileViewModel Model = viewModel;
        int isRatingVisibleViewGONEViewVISIBLE = View.VISIBLE;
        java.lang.String specialisationText = null;
        java.lang.String name = null;
        int rating = 0;
        java.lang.String timeSlots = null;
        java.lang.String description = null;
        // Copies and clears the pending bits in one locked step, so changes made during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1ff covers bits 0 to 8, the model fields and invalidate all; the branch bits 0x200 and
        // 0x400 are set only on the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x109L) != 0)) {
                    // A null model leaves the defaults: a rating of 0 and null strings.
                    if (Model != null) {
                        // read Model.rating
                        rating = Model.getRatingValue();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                    if (Model != null) {
                        // read Model.experience
                        experience = Model.getExperience();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (Model != null) {
                        // read Model.specialisationText
                        specialisationText = Model.getReviewsText();
                    }
            }
            // A null model leaves ratingViewVisibility false, so the rating views turn GONE rather
            // than keeping the VISIBLE default.
            if (((dirtyFlags & 0x111L) != 0)) {
                    if (Model != null) {
                        // read Model.isRatingVisible
                        ratingViewVisibility = Model.getRatingVisible();
                    }
                    // Records the branch taken as 0x400 for true or 0x200 for false in the local
                    // dirtyFlags only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x111L) != 0) {
                        if(ratingViewVisibility) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read ratingViewVisibility ? View.VISIBLE : View.GONE
                    isRatingVisibleViewGONEViewVISIBLE = ((ratingViewVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x103L) != 0)) {
                    if (Model != null) {
                        // read Model.name
                        name = Model.getFullName();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                    if (Model != null) {
                        // read Model.timeSlots
                        timeSlots = Model.getMobileNumber();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (Model != null) {
                        // read Model.description
                        description = Model.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidation, so one listener instance stays attached across
            // later model swaps.
            this.iconImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // nameText shows the string from getMobileNumber under mask 0x105.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, timeSlots);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The int rating is handed to the rating bar adapter; a null model gives 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // For example, when getRatingVisible returns false, ratingBar, dateText and countText
            // all become GONE. dateText and countText still receive their text whenever their own
            // bits are set.
            this.ratingBar.setVisibility(isRatingVisibleViewGONEViewVISIBLE);
            this.dateText.setVisibility(isRatingVisibleViewGONEViewVISIBLE);
            this.countText.setVisibility(isRatingVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // dateText shows the string from getReviewsText under mask 0x141.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, specialisationText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, experience);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // detailText shows the string from getFullName under mask 0x103.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, name);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // priceText shows the string from getDescription under mask 0x181.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, description);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int flag, View callbackArg_0) {
        // localize variables for thread safety
        PhysicianProfileViewModel Model = viewModel;
        // viewModel is read once into a local, so a concurrent setViewModel cannot clear it between
        // the check and the call.
        boolean ModelJavaLangObjectNull = false;



        ModelJavaLangObjectNull = (Model) != (null);
        // The flag and the clicked view are ignored; with no model set, a click does nothing.
        if (ModelJavaLangObjectNull) {




            Model.openVideoCall();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): name
        flag 2 (0x4L): timeSlots
        flag 3 (0x8L): rating
        flag 4 (0x10L): ratingViewVisibility
        flag 5 (0x20L): experience
        flag 6 (0x40L): specialisationText
        flag 7 (0x80L): description
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): ratingViewVisibility ? VISIBLE : GONE, false branch
        flag 10 (0x400L): ratingViewVisibility ? VISIBLE : GONE, true branch
    flag mapping end*/
}
