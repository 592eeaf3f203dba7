/*
 * Binds an appointment-detail presenter to a participant row with a doctor name, speciality,
 * clinic, time text, checkout container and an action button paired with a companion view.
 * Presenter changes reach onFieldChange, which ORs one bit per property into mDirtyFlags.
 * executeBindings then snapshots and clears those bits and, for each view, re-reads only the
 * getters whose mask overlaps them. Bit 0x1 (new presenter, or all properties changed) and bit
 * 0x80 (invalidateAll) are in every mask, so either one refreshes every view. Action-button clicks
 * go through a ClickListener back to notifyClick, which calls the presenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class AddParticipantLayoutBindingImpl extends AddParticipantLayoutBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the three TextViews found by layout id into slots 8–10 of the bindings array; slots 0–7
     * are found by their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_name, 8);
        sViewsWithIds.put(R.id.txt_email, 9);
        sViewsWithIds.put(R.id.txt_phone, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final View mboundView7;
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Every bit is set at first, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public AddParticipantLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has eleven slots, and the private constructor's casts fix which view each
        // index must hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddParticipantLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // The tags were needed only so mapBindings could find these views, and they are cleared
        // once the references are held.
        this.actionButton.setTag(null);
        this.checkoutContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.timeText.setTag(null);
        this.txtClinicName.setTag(null);
        this.txtDoctorName.setTag(null);
        this.txtSpeciality.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        // This must come after mCallback12 is created, because the first pass it schedules
        // attaches that listener to actionButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x80 is in every mask that executeBindings tests,
                // so it alone forces a full refresh, and it is the only bit that reattaches the
                // click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public void setViewModel(AppointmentDetailPresenter ViewModel) {
        // Registers the presenter as observed field 0, which is why onFieldChange handles only
        // case 0.
        updateRegistration(0, ViewModel);
        this.presenter = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so a new presenter, or null, refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the presenter
    private boolean onChangeViewModel(AppointmentDetailPresenter ViewModel, int fieldId) {
        // Each known fieldId sets one bit and returns true. fieldId 0 means every property
        // changed, so it reuses 0x1, which refreshes everything. An unknown id marks nothing and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so the whole pass uses one object even if
        // setViewModel runs meanwhile.
        AppointmentDetailPresenter presenter = this.presenter;
        boolean showActBtnGet = false;
        int showActBtnViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String showingIn = null;
        java.lang.String dClinic = null;
        boolean showingOutGet = false;
        int showingOutViewVISIBLEViewGONE = View.VISIBLE;
        int showingOutViewGONEViewVISIBLE = View.VISIBLE;
        java.lang.String dSpeciality = null;
        java.lang.String dName = null;

        // 0xff covers bits 0x1 through 0x80, and every later mask lies inside it, so with none of
        // them set the pass calls no getters and touches no views.
        if ((dirtyFlags & 0xffL) != 0) {

                // For example, after fieldId 488 dirtyFlags is 0x40, and 0x40 & 0xc1 is nonzero,
                // so showActBtn is read here. The other getter blocks, whose masks lack 0x40, are
                // skipped.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read presenter.showActBtn
                        showActBtnGet = safeUnbox(presenter != null ? presenter.getShowActBtn() : null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        // Bits 0x100 and up are set only on the local copy and are not tested
                        // again in this method.
                        if(showActBtnGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read showActBtn ? View.VISIBLE : View.GONE
                        showActBtnViewVISIBLEViewGONE = ((showActBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // With a null presenter the getter is skipped, and null is written to the label
                // below.
                if ((dirtyFlags & 0x83L) != 0 && presenter != null) {
                        // read presenter.showingIn
                        showingIn = presenter.getShowingIn();
                }

                if ((dirtyFlags & 0x91L) != 0 && presenter != null) {
                        // read presenter.dClinic
                        dClinic = presenter.getDClinic();
                }

                // showingOut drives two opposite visibilities. True shows checkoutContainer and
                // hides timeText; false, which includes a null presenter through safeUnbox, does
                // the reverse.
                if ((dirtyFlags & 0x85L) != 0) {

                        // read presenter.showingOut
                        showingOutGet = safeUnbox(presenter != null ? presenter.getShowingOut() : null);
                    if((dirtyFlags & 0x85L) != 0) {
                        if(showingOutGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read showingOut ? View.VISIBLE : View.GONE
                        showingOutViewVISIBLEViewGONE = ((showingOutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read showingOut ? View.GONE : View.VISIBLE
                        showingOutViewGONEViewVISIBLE = ((showingOutGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if ((dirtyFlags & 0xa1L) != 0 && presenter != null) {
                        // read presenter.dSpeciality
                        dSpeciality = presenter.getDSpeciality();
                }

                if ((dirtyFlags & 0x89L) != 0 && presenter != null) {
                        // read presenter.dName
                        dName = presenter.getDName();
                }
        }
        // Only invalidateAll sets 0x80, so the listener is attached on the first pass and after
        // full invalidations, but not on ordinary property changes.
        if ((dirtyFlags & 0x80L) != 0) {
                this.actionButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.actionButton.setVisibility(showActBtnViewVISIBLEViewGONE);
                // mboundView7 is given the same value as actionButton here and is set nowhere
                // else, so the two always show or hide together.
                this.mboundView7.setVisibility(showActBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                this.checkoutContainer.setVisibility(showingOutViewVISIBLEViewGONE);
                // timeText's visibility is the inverse of checkoutContainer's. Its text comes from
                // showingIn under mask 0x83, so text and visibility refresh independently.
                this.timeText.setVisibility(showingOutViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x83L) != 0) {
                TextViewBindingAdapter.setText(this.timeText, showingIn);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.txtClinicName, dClinic);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                TextViewBindingAdapter.setText(this.txtDoctorName, dName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                TextViewBindingAdapter.setText(this.txtSpeciality, dSpeciality);
        }
    }

    /**
     * Invoked through mCallback12 when actionButton is clicked. That is the only ClickListener
     * here, created with id 1, so sourceId is not checked.
     */
    @Override
    public final void notifyClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        AppointmentDetailPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // If no presenter is set, the click is dropped.
        if (presenterJavaLangObjectNull) {
            presenter.onActionClick();
        }
    }
}
