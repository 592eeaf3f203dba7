/*
 * Keeps a booking-slot screen in step with a BookingSlotsViewModel. setViewModel and observed
 * property changes set bits in mDirtyFlags. executeBindings later takes and clears those bits,
 * calls only the view-model getters whose bits are set, and pushes the results into the inherited
 * views. The date and time adapters fill the two recycler views, and the time zone label goes into
 * addressText. Whether a time slot is chosen decides the action button's background and whether it
 * can be tapped. Visibility follows three flags: date slots available, time slots available and no
 * date slots. A tap on the action button goes through mCallback1 to notifyClick, which calls the
 * current view model's onCloseClicked.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.presenter.BookingSlotsViewModel;
import com.meltalin.link.view.allphysicians.newbooking.DateSlotAdapter;
import com.meltalin.link.view.allphysicians.newbooking.TimeSlotAdapter;

/**
 * Implements ClickCallback so that the ClickListener built with id 1 can route the action button's
 * click back into notifyClick.
 */
public class BookingSlotsBinding extends ReportBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, not a binding tag, are found through this map and go into slots
     * 9 to 12 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border_view, 9);
        sViewsWithIds.put(R.id.txt_header_label, 10);
        sViewsWithIds.put(R.id.txt_booking_step, 11);
        sViewsWithIds.put(R.id.iv_no_slots, 12);
    }
    // views
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The root ConstraintLayout, held in slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 13-entry array. Slots 0 to 8 are found by binding tags
     * and slots 9 to 12 by the ids above; the private constructor then hands them to the base
     * class.
     */
    public BookingSlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookingSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, which setViewModel fills. The
        // views go to the base constructor in its own parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (AppCompatButton) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[12]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // mapBindings found these views by their binding tags; clearing the tags afterwards leaves
        // each view's tag unset.
        this.actionButton.setTag(null);
        this.layout.setTag(null);
        this.tagImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsLog.setTag(null);
        this.callLog.setTag(null);
        this.smsTitle.setTag(null);
        this.txtTitle.setTag(null);
        this.addressText.setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask that guards a view write in
                // executeBindings includes it, so each view is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set while executeBindings was running, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BookingSlotsViewModel Booking) {
        // Registers the new view model as observed local field 0 in place of the previous one, so
        // its property changes reach onFieldChange.
        updateRegistration(0, Booking);
        this.mReportModel = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        // Schedules the pass that picks up bit 0x1, which reloads every value from the new view
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false, and false
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onBookingChanged((BookingSlotsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's property ids to dirty bits: 0 (the whole object) to 0x1, 138 to 0x2,
     * 687 to 0x4, 629 to 0x8, 627 to 0x10 and 630 to 0x20. Returning true asks the base class to
     * schedule a rebind; an unknown id returns false and changes nothing.
     */
    private boolean onBookingChanged(BookingSlotsViewModel Booking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. With a null view model every getter is skipped and the locals keep the
        // defaults declared here: false, null or VISIBLE.
        BookingSlotsViewModel booking = mReportModel;
        boolean booleanTimeSlotChosen = false;
        Drawable androidDatabindingViewDataBindingSdkInt17ViewActionButtonAndroidDrawableBtnRoundedPrimaryColorWithRippleAndroidDrawableBtnBgBlueDisabled = null;
        boolean booleanDateSlotsAvailable = false;
        String timeZoneLabel = null;
        boolean booleanNoDateSlots = false;
        DateSlotAdapter dateSlots = null;
        TimeSlotAdapter timeSlotAdapter = null;
        boolean booleanTimeSlotsAvailable = false;
        int noDateSlotsVisibility = View.VISIBLE;
        int dateSlotsAvailableVisibility = View.VISIBLE;
        int dateSlotsMissingVisibility = View.VISIBLE;

        // 0x7f covers all seven outside bits. The bits from 0x80 up are only ever set on this
        // local copy, to steer the later steps.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is a new view model, field 627 or a full refresh. timeSlotChosen picks the
            // action button's background here, and further down whether the button can be tapped.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (booking != null) {
                        // read booking.timeSlotChosen
                        booleanTimeSlotChosen = booking.getTimeSlotChosen();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(booleanTimeSlotChosen) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read booleanTimeSlotChosen ? btn_rounded_primary_color_with_ripple : btn_bg_blue_disabled
                    androidDatabindingViewDataBindingSdkInt17ViewActionButtonAndroidDrawableBtnRoundedPrimaryColorWithRippleAndroidDrawableBtnBgBlueDisabled = booleanTimeSlotChosen ? AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple) : AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.btn_bg_blue_disabled);
            }
            // 0x41: only a new view model or a full refresh reloads the two adapters; no single
            // property id reaches them.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (booking != null) {
                        // read booking.dateAdapter
                        dateSlots = booking.getDateAdapter();
                        timeSlotAdapter = booking.getTimeAdapter();
                    }
            }
            // 0x4b adds fields 138 and 629 to the base bits. It gates reading dateSlotsAvailable
            // and the layout and callLog visibility further down.
            if ((dirtyFlags & 0x4bL) != 0) {

                    if (booking != null) {
                        // read booking.dateSlotsAvailable
                        booleanDateSlotsAvailable = booking.getDateSlotsAvailable();
                    }
                if((dirtyFlags & 0x4bL) != 0) {
                    if(booleanDateSlotsAvailable) {
                            // 0x400 and 0x1000000 are set together only when date slots are
                            // available, and they are what lets the time-slot block run.
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The narrower 0x43 leaves out field 629, so a change to 629 alone does not touch
                // smsLog, smsTitle, txtTitle or tagImage.
                if((dirtyFlags & 0x43L) != 0) {
                    if(booleanDateSlotsAvailable) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x43L) != 0) {
                    // read booleanDateSlotsAvailable ? View.VISIBLE : View.GONE
                    dateSlotsAvailableVisibility = booleanDateSlotsAvailable ? View.VISIBLE : View.GONE;
                    // read booleanDateSlotsAvailable ? View.GONE : View.VISIBLE
                    dateSlotsMissingVisibility = booleanDateSlotsAvailable ? View.GONE : View.VISIBLE;
                }
            }
            // 0x45 adds field 687, the time zone label shown in addressText.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (booking != null) {
                        // read booking.timeZoneLabel
                        timeZoneLabel = booking.getTimeZoneLabel();
                    }
            }
            // 0x61 adds field 630. When noDateSlots is true the action button is GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (booking != null) {
                        // read booking.noDateSlots
                        booleanNoDateSlots = booking.getNoDateSlots();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(booleanNoDateSlots) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read booleanNoDateSlots ? View.GONE : View.VISIBLE
                noDateSlotsVisibility = booleanNoDateSlots ? View.GONE : View.VISIBLE;
            }
        }

        // These four keep VISIBLE unless the blocks below run.
        int timeSlotsHiddenVisibility = View.VISIBLE;
        int timeSlotsShownVisibility = View.VISIBLE;
        int containerVisibility = View.VISIBLE;
        int listTwoVisibility = View.VISIBLE;

        // the time slots are only read when the date slots are available
        if ((dirtyFlags & 0x1000400L) != 0) {

                // Reached only when the 0x4b step set 0x400 and 0x1000000 together, so both checks
                // below see the same case. Example: time slots false gives hidden VISIBLE and
                // shown GONE.
                if (booking != null) {
                    // read booking.timeSlotsAvailable
                    booleanTimeSlotsAvailable = booking.getTimeSlotsAvailable();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(booleanTimeSlotsAvailable) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(booleanTimeSlotsAvailable) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // Exactly one of the two time-slot views shows. With time slots, callLog is visible
            // and layout is gone; without them, layout is visible and callLog is gone.
            timeSlotsHiddenVisibility = ((dirtyFlags & 0x400L) != 0 && booleanTimeSlotsAvailable) ? View.GONE : View.VISIBLE;
            timeSlotsShownVisibility = ((dirtyFlags & 0x1000000L) != 0 && !booleanTimeSlotsAvailable) ? View.GONE : View.VISIBLE;
        }
        // Without date slots, both layout and callLog are GONE whatever the time slots hold.
        if ((dirtyFlags & 0x4bL) != 0) {

                // read booleanDateSlotsAvailable ? timeSlotsShownVisibility : View.GONE
                listTwoVisibility = booleanDateSlotsAvailable ? timeSlotsShownVisibility : View.GONE;
                // read booleanDateSlotsAvailable ? timeSlotsHiddenVisibility : View.GONE
                containerVisibility = booleanDateSlotsAvailable ? timeSlotsHiddenVisibility : View.GONE;
        }
        // setOnClick also sets clickability from its third argument, so the button only reacts to
        // taps once a time slot is chosen.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, androidDatabindingViewDataBindingSdkInt17ViewActionButtonAndroidDrawableBtnRoundedPrimaryColorWithRippleAndroidDrawableBtnBgBlueDisabled);
            ViewBindingAdapter.setOnClick(this.actionButton, mCallback1, booleanTimeSlotChosen);
        }
        // noDateSlots true gives GONE; false, or a null view model, keeps the button VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setVisibility(noDateSlotsVisibility);
        }
        // Example: date slots false makes both GONE whatever the time slots hold. Date and time
        // slots both true shows callLog and hides layout.
        if ((dirtyFlags & 0x4bL) != 0) {
            this.layout.setVisibility(containerVisibility);
            this.callLog.setVisibility(listTwoVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // tagImage and smsTitle show only when there are no date slots, and smsLog and txtTitle
            // only when there are. The two groups are never shown together.
            this.tagImage.setVisibility(dateSlotsMissingVisibility);
            this.smsLog.setVisibility(dateSlotsAvailableVisibility);
            this.smsTitle.setVisibility(dateSlotsMissingVisibility);
            this.txtTitle.setVisibility(dateSlotsAvailableVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The date and time adapters, or null when the booking is null.
            this.smsLog.setAdapter(dateSlots);
            this.callLog.setAdapter(timeSlotAdapter);
        }
        // Runs when the view model is replaced, field 687 changes or a full refresh is due. A null
        // view model passes a null label.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, timeZoneLabel);
        }
    }
    /**
     * Handles the action button's tap. It reads mReportModel at tap time, so a view model swapped
     * in after binding gets the call, and it does nothing while that is null. The single callback
     * id is not checked.
     */
    @Override
    public final void notifyClick(int __internalId, View callbackArg_0) {
        // localize variables for thread safety
        // booking
        BookingSlotsViewModel booking = mReportModel;
        // booking != null
        boolean booleanBookingJavaLangObjectNull = false;



        booleanBookingJavaLangObjectNull = (booking) != (null);
        if (booleanBookingJavaLangObjectNull) {




            booking.onCloseClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
