/*
 * Binds a physician profile view model to a session-details layout. Five text views show the
 * model's duration, qualification, description, reviews and experience strings, three views are
 * shown or hidden by two boolean flags, and seven containers forward clicks to model actions. The
 * constructor locates the views, builds the click listeners and calls invalidateAll, which
 * schedules the first executeBindings. Change notifications from the registered model arrive in
 * onFieldChange and set bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose bits are set, while clicks reach notifyClick through
 * ClickListener and use the model current at click time.
 */
package com.meltalin.link.binding;

import android.view.View;

import com.meltalin.l1nk.R;
import com.meltalin.link.physician.profile.PhysicianProfileViewModel;
import com.meltalin.link.click.ClickListener;

public class PhysicianAboutSessionLayoutBindingImpl extends PhysicianAboutSessionLayoutBinding implements ClickListener.ClickCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. The listed slots
     * run from 14 to 30; slot 0 is the root layout, and the slots from 1 to 13 are not listed
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.address_divider, 16);
        sViewsWithIds.put(R.id.desc_divider, 26);
        sViewsWithIds.put(R.id.description_divider, 28);
        sViewsWithIds.put(R.id.description_image, 25);
        sViewsWithIds.put(R.id.exp_divider, 23);
        sViewsWithIds.put(R.id.imageView3, 22);
        sViewsWithIds.put(R.id.password_divider, 30);
        sViewsWithIds.put(R.id.session_divider, 19);
        sViewsWithIds.put(R.id.tv_address, 18);
        sViewsWithIds.put(R.id.tv_address_header, 17);
        sViewsWithIds.put(R.id.tv_physician_description, 24);
        sViewsWithIds.put(R.id.tv_physician_experience, 20);
        sViewsWithIds.put(R.id.tv_physician_qualification, 21);
        sViewsWithIds.put(R.id.tv_physician_reset_password, 29);
        sViewsWithIds.put(R.id.tv_reviews, 27);
        sViewsWithIds.put(R.id.tv_schedule, 14);
        sViewsWithIds.put(R.id.tv_session, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerSeven;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerThree;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerFour;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerFive;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerOne;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerSix;
    // OnClick Listener
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Pending-update bits: 0x1 marks the whole model, each of 0x2 through 0x80 marks one model
     * property, and 0x100 requests a full rebind that also attaches listeners. The field starts at
     * -1 (all bits), but the constructor's invalidateAll replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;

    public PhysicianAboutSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 31 passed to mapBindings is the array length, one more than the highest slot used
        // here (30).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PhysicianAboutSessionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed objects; it is the model that setViewModel
        // registers under local id 0. Each cast takes a view from its slot, in the order the
        // parent constructor expects.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings found these views by their tags, and the tags are cleared now that the views
        // are held in fields.
        this.container1.setTag(null);
        this.container2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container3.setTag(null);
        this.container4.setTag(null);
        this.divider6.setTag(null);
        this.container5.setTag(null);
        this.container6.setTag(null);
        this.container7.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        clickListenerSeven = new ClickListener(this, 7);
        // Each listener carries a fixed source id from 1 to 7 and passes it back to notifyClick.
        // Which container gets which listener is decided in executeBindings.
        clickListenerThree = new ClickListener(this, 3);
        clickListenerFour = new ClickListener(this, 4);
        clickListenerFive = new ClickListener(this, 5);
        clickListenerOne = new ClickListener(this, 1);
        clickListenerSix = new ClickListener(this, 6);
        clickListenerTwo = new ClickListener(this, 2);
        // Requests a full rebind, so the first pass reads every property and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending, and the value is read
        // under the lock the writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, because the single 0x100 bit stands for
            // everything: every mask tested in executeBindings includes 0x100.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered (the model, in setViewModel). Any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((PhysicianProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model's change notification into its dirty bit and returns true
     * so that a rebind is scheduled; unknown ids return false. fieldId 0 means the whole model
     * changed and sets 0x1, which is in every view mask. For example, fieldId 464 sets 0x40, which
     * only the 0x141 mask contains, so only container3's visibility is recomputed.
     */
    private boolean onChangeViewModelField(PhysicianProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 464) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A notification that arrives while views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, each recomputed string stays null and each flag stays false, so the
        // texts are emptied and the flagged views become GONE.
        java.lang.String viewModelGetQualification = null;
        java.lang.String viewModelDurationText = null;
        int viewModelAvailabilityEnabledViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelGetAvailabilityEnabled = false;
        int viewModelReviewsEnabledViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelGetReviewsText = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelGetRatingAndReviewsEnabled = false;
        java.lang.String viewModelGetExperience = null;
        PhysicianProfileViewModel viewModel = this.viewModel;

        // 0x1ff covers every bit this class sets, so when none of them is set no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x141 is the model bit 0x1 plus the rating-and-reviews bit 0x40 (field 464)
            // plus the full-rebind bit 0x100. The same mask gates container3's setVisibility
            // below, so the flag is only read when its result is applied.
            if (((dirtyFlags & 0x141L) != 0)) {
                    // read viewModel.getRatingAndReviewsEnabled()
                    viewModelGetRatingAndReviewsEnabled = false;
                if (viewModel != null) {
                    // read viewModel.getRatingAndReviewsEnabled()
                    viewModelGetRatingAndReviewsEnabled = viewModel.getRatingAndReviewsEnabled();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelGetRatingAndReviewsEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.getRatingAndReviewsEnabled() ? View.VISIBLE : View.GONE
                    viewModelReviewsEnabledViewVISIBLEViewGONE = ((viewModelGetRatingAndReviewsEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x181 adds the reviews-text bit 0x80, set by field 465.
            if (((dirtyFlags & 0x181L) != 0)) {

                    // read viewModel.getReviewsText()
                    if (viewModel != null) {
                        // read viewModel.getReviewsText()
                        viewModelGetReviewsText = viewModel.getReviewsText();
                    }
            }
            // Mask 0x121 adds the description bit 0x20, set by field 149.
            if (((dirtyFlags & 0x121L) != 0)) {

                    // read viewModel.getDescription()
                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // Mask 0x109 adds the experience bit 0x8, set by field 190.
            if (((dirtyFlags & 0x109L) != 0)) {

                    // read viewModel.getExperience()
                    if (viewModel != null) {
                        // read viewModel.getExperience()
                        viewModelGetExperience = viewModel.getExperience();
                    }
            }
            // Mask 0x103 adds the availability bit 0x2, set by field 362, and its single result
            // drives both divider6 and container5.
            if (((dirtyFlags & 0x103L) != 0)) {


                    // read viewModel.getAvailabilityEnabled()
                    viewModelGetAvailabilityEnabled = false;
                if (viewModel != null) {
                    // read viewModel.getAvailabilityEnabled()
                    viewModelGetAvailabilityEnabled = viewModel.getAvailabilityEnabled();
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelGetAvailabilityEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.getAvailabilityEnabled() ? View.VISIBLE : View.GONE
                    viewModelAvailabilityEnabledViewVISIBLEViewGONE = ((viewModelGetAvailabilityEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x111 adds the qualification bit 0x10, set by field 425.
            if (((dirtyFlags & 0x111L) != 0)) {

                    // read viewModel.getQualification()
                    if (viewModel != null) {
                        // read viewModel.getQualification()
                        viewModelGetQualification = viewModel.getQualification();
                    }
            }
            // Mask 0x105 adds the duration bit 0x4, set by field 89.
            if (((dirtyFlags & 0x105L) != 0)) {

                    // read viewModel.getDurationText()
                    if (viewModel != null) {
                        // read viewModel.getDurationText()
                        viewModelDurationText = viewModel.getDurationText();
                    }
            }
        }
        // Listeners are attached only on a full rebind. They read viewModel at click time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            // By the source ids given in the constructor: container1 opens booking, container2
            // opens messages, container3 opens reviews, container4 opens location, container5
            // opens directions, container6 opens the schedule and container7 opens availability.
            this.container1.setOnClickListener(clickListenerThree);
            this.container2.setOnClickListener(clickListenerFive);
            this.container3.setOnClickListener(clickListenerSix);
            this.container4.setOnClickListener(clickListenerSeven);
            this.container5.setOnClickListener(clickListenerOne);
            this.container6.setOnClickListener(clickListenerTwo);
            this.container7.setOnClickListener(clickListenerFour);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // GONE rather than INVISIBLE, so a hidden container3 takes no layout space.
            this.container3.setVisibility(viewModelReviewsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // divider6 and container5 share one value, so they always appear or disappear
            // together.
            this.divider6.setVisibility(viewModelAvailabilityEnabledViewVISIBLEViewGONE);
            this.container5.setVisibility(viewModelAvailabilityEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null string leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDurationText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The qualification string is shown in the view held in timeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelGetQualification);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The description is shown in the view held in nameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDescription);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The reviews text is shown in the view held in phoneText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelGetReviewsText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The experience string is shown in the view held in titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetExperience);
        }
    }

    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local, so a concurrent setViewModel cannot swap it between
        // the null check and the call. A click with no model does nothing.
        PhysicianProfileViewModel viewModel = this.viewModel;

            // Source ids match the numbers given to the listeners in the constructor, and an id
            // with no case is ignored.
            switch(sourceId) {
                case 5: {
                        if (viewModel != null) {
                        viewModel.openMessage();
                    }
                        break;
                }
                case 6: {
                        if (viewModel != null) {
                        viewModel.openReviews();
                    }
                        break;
                }
                case 3: {
                        if (viewModel != null) {
                        viewModel.openBooking();
                    }
                        break;
                }
                case 4: {
                        if (viewModel != null) {
                        viewModel.openAvailability();
                    }
                        break;
                }
                case 7: {
                        if (viewModel != null) {
                        viewModel.openLocation();
                    }
                        break;
                }
                case 2: {
                        if (viewModel != null) {
                        viewModel.openSchedule();
                    }
                        break;
                }
                case 1: {
                        if (viewModel != null) {
                        viewModel.openDirections();
                    }
                        break;
                }
            }
    }

    // Setters
    @Override
    public void setViewModel(PhysicianProfileViewModel ViewModel) {
        // Registering under local id 0 makes the model's property changes arrive in onFieldChange
        // with localFieldId 0. Passing a new model moves the registration to that object.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
                // Only 0x1 is set, yet it is in every view mask, so all texts and visibilities are
                // recomputed. Listeners are not reattached because 0x100 stays clear.
                mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, identified by that
        // property's id.
        notifyPropertyChanged(374);
        // Schedules executeBindings rather than running it at once, so several changes made before
        // the pass are handled in one update.
        super.requestRebind();
    }

}
