/*
 * Concrete binding that shows an appointment presenter's insurance data in a card: three text
 * labels, a card layout, and front and back cards whose visibility follows presenter flags, plus
 * click handling on both cards. The presenter is registered as observable local field 0, so its
 * property-change events reach onFieldChange, which maps each known field id to one dirty bit.
 * executeBindings reads only the presenter values whose bits are set and pushes them into views.
 * Clicks come back through notifyClick with the source id given to each ClickListener.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * The type Insurance card binding.
 */
public class InsuranceCardBinding extends AppointmentCardBinding  implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that are found by resource id take slots 7 to 14 of the mapped array; slots 0 to 6 are
     * reached through binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_insurance_provider, 7);
        viewsWithIds.put(R.id.txt_memberid, 8);
        viewsWithIds.put(R.id.txt_insurance_type, 9);
        viewsWithIds.put(R.id.view_divider_3, 10);
        viewsWithIds.put(R.id.image_front, 11);
        viewsWithIds.put(R.id.insurance_center_view, 12);
        viewsWithIds.put(R.id.image_back, 13);
        viewsWithIds.put(R.id.view_divider_4, 14);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final CardView frontCard;
    private final CardView backCard;
    // listeners
    private final android.view.View.OnClickListener frontClickListener;
    private final android.view.View.OnClickListener backClickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Insurance card binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public InsuranceCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots, one for each index from 0 to 14 used in the casts below and in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private InsuranceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the presenter that setViewModel registers.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
        );
        this.cardLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frontCard = (CardView) bindings[5];
        this.frontCard.setTag(null);
        this.backCard = (CardView) bindings[6];
        this.backCard.setTag(null);
        this.titleLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(root);
        // listeners
        frontClickListener = new ClickListener(this, 1);
        backClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit. Every mask tested in executeBindings includes it, so
            // invalidateAll refreshes every view and reinstalls both click listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the presenter registered in setViewModel; any other local field
                // id returns false.
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true when the field id maps to a dirty bit, which lets ViewDataBinding schedule a
     * rebind. The mapping is 248 to 0x2, 283 to 0x4, 246 to 0x8, 547 to 0x10, 539 to 0x20 and 503
     * to 0x40. Unknown ids return false and leave the flags unchanged.
     */
    private boolean onChangeViewModel(AppointmentDetailPresenter viewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 547) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 503) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets view model.
     *
     * @param ViewModel the appointment detail interface
     */
    @Override
    public void setViewModel(AppointmentDetailPresenter ViewModel) {
        // updateRegistration moves observation of local field 0 from the previous presenter to
        // this one, or drops it for null, so only the current presenter's changes mark fields
        // dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask that reads the presenter, so a new presenter causes
            // every value to be read again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Take and clear the pending flags under the lock; bits set by a setter or field change
        // during this pass stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay when the presenter is null: booleans false and strings null. A value
        // is pushed to its view only under the same mask that recomputes it, so a default is never
        // applied to a view whose bit is clear.
        boolean hasAttachmentFlag = false;
        java.lang.String recordId = null;
        java.lang.String patientInstruction = null;
        boolean isFinished = false;
        AppointmentDetailPresenter viewModel = mViewModel;
        int frontCardVisibility = View.VISIBLE;
        java.lang.String followUpInstruction = null;
        boolean editable = false;
        java.lang.Boolean viewModelEditable = null;
        int cardLayoutVisibility = View.VISIBLE;
        int backCardVisibility = View.VISIBLE;

        // 0xff covers the eight state bits; if none of them is set, the presenter is not read at
        // all.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 combines the full-rebind bit 0x80, bit 0x20 for field 539 and the new-presenter
            // bit 0x1; only these recompute the front card's visibility.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAttachmentFlag
                    hasAttachmentFlag = viewModel.hasAttachmentFlag();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(hasAttachmentFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // With a null presenter hasAttachmentFlag stays false, so the front card is GONE.
                frontCardVisibility = ((hasAttachmentFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x91 combines bit 0x10 for field 547 with the full-rebind bit and the presenter bit;
            // this drives the card layout's visibility.
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editable
                    viewModelEditable = viewModel.isEditable();
                }


                // safeUnbox turns a null Boolean into false, so a null editable hides the card
                // layout instead of throwing.
                editable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditable);
                if((dirtyFlags & 0x91L) != 0) {
                    if(editable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                cardLayoutVisibility = ((editable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x85 adds bit 0x4 for field 283; with a null presenter recordId stays null.
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recordId
                    recordId = viewModel.getRecordId();
                }
            }
            // 0x89 adds bit 0x8 for field 246 to the full-rebind and presenter bits.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.patientInstruction
                    patientInstruction = viewModel.getPatientInstruction();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finished
                    isFinished = viewModel.isFinished();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(isFinished) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // The back card is visible only when the presenter reports finished. For example,
                // field 503 alone sets 0x40; 0x40 & 0xc1 is nonzero, while 0x40 masked with 0xa1,
                // 0x91, 0x85, 0x89 and 0x83 is zero, so only this block runs.
                backCardVisibility = ((isFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x83 adds bit 0x2 for field 248, which supplies the text for titleLabel.
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.followUpInstruction
                    followUpInstruction = viewModel.getFollowUpInstruction();
                }
            }
        }

        if ((dirtyFlags & 0x91L) != 0) {

            this.cardLayout.setVisibility(cardLayoutVisibility);
        }
        // The listeners are installed only on a full rebind, and the constructor's invalidateAll
        // guarantees that one such pass happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.frontCard.setOnClickListener(frontClickListener);
            this.backCard.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.frontCard.setVisibility(frontCardVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.backCard.setVisibility(backCardVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, followUpInstruction);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, patientInstruction);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, recordId);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {

        // A click with no presenter set is ignored. Source 1 (the front card) calls
        // insuranceBackVisible, source 2 (the back card) calls consentUploaded, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AppointmentDetailPresenter viewModel = mViewModel;

                if (viewModel != null) {

                    viewModel.insuranceBackVisible();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AppointmentDetailPresenter viewModel = mViewModel;

                if (viewModel != null) {

                    viewModel.consentUploaded();
                }
                break;
            }
        }
    }
}
