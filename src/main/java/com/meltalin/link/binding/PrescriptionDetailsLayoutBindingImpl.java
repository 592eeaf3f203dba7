/*
 * Binds a prescription detail layout to an AppointmentDetailPresenter. It fills a list adapter and
 * a code label, and works out the visibility of three buttons and several labels from the
 * presenter's flags. Presenter field changes set bits in dirtyFlags through onChangeViewModel, and
 * executeBindings snapshots those bits, reads the needed getters and updates only the matching
 * views. Some reads depend on others: isPaymentProcessing is read only when confirmed is true, and
 * getSpecialty only when readyToPay is false, tracked by extra bits that exist only in the local
 * copy. Button taps return through notifyClick, which dispatches on the listener's source id to a
 * presenter method.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.appointmentDetail.PrescriptionDocAdapter;

/**
 * A single observable local field, the presenter, drives every binding here, and the layout has no
 * included layouts.
 */
public class PrescriptionDetailsLayoutBindingImpl extends PrescriptionDetailsLayoutBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Ids 2, 1 and 3 go to the primary, tertiary and secondary buttons in executeBindings, and
     * notifyClick switches on those ids.
     */
    @Nullable
    private final View.OnClickListener clickListenerAt2;
    @Nullable
    private final View.OnClickListener clickListenerAt1;
    @Nullable
    private final View.OnClickListener clickListenerAt3;
    /**
     * Bits: 0x1 is a whole-presenter change or swap, 0x2 to 0x80 are the field ids in
     * onChangeViewModel, and 0x100 is the full rebind from invalidateAll. Higher bits such as
     * 0x100000 and 0x200000 are added only to the local copy inside executeBindings, where they
     * gate dependent reads.
     */
    private long dirtyFlags = -1;

    static {
        // Only topView has an id without a binding tag; it fills slot 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView,9);
    }

    public PrescriptionDetailsLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexed 0 to 9, hold the views used by this binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrescriptionDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: the presenter, registered as field 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[7]
                , (AppCompatButton) bindings[8]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (View) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.detailLabel.setTag(null);
        setRootTag(root);
        // Each button gets a different source id, so one notifyClick can tell the three buttons
        // apart.
        this.clickListenerAt2 = new ClickListener(this, 2);
        this.clickListenerAt1 = new ClickListener(this, 1);
        this.clickListenerAt3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone selects every mask, since each mask contains it, and it is the only
                // bit that attaches the click listeners.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 for a whole-presenter change; 394, 563, 523, 33, 710, 725 and 517 set 0x2
     * through 0x80 in that order. Any other id sets nothing and returns false.
     */
    private boolean onChangeViewModel(AppointmentDetailPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 710) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 725) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 517) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppointmentDetailPresenter ViewModel) {
        // Field 0 is the one onFieldChange routes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // 0x1 is part of every presenter mask, so a swap refreshes all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field: reads below use and extend this snapshot, while new
        // changes land in this.dirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsPaymentProcessing = false;
        int viewModelShowProfessionalReciept = View.VISIBLE;
        boolean viewModelShowProfessionalRecieptBoolean = false;
        boolean viewModelFeeRequired = false;
        java.lang.Boolean viewModelShowDelete = null;
        int viewModelShowProfessionalRecieptVISIBLEGONE = View.VISIBLE;
        java.lang.String viewModelTitleStatus = null;
        int viewModelShowDeleteVISIBLEGONE = View.VISIBLE;
        boolean viewModelShowDeleteBoolean = false;
        int viewModelIsPaymentProcessingVISIBLEGONE = View.VISIBLE;
        java.lang.Boolean viewModelTitleFee = null;
        boolean viewModelFeeRequiredBoolean = false;
        int viewModelFeeRequiredVISIBLEGONE = View.VISIBLE;
        boolean viewModelAppointmentConfirmedBoolean = false;
        PrescriptionDocAdapter viewModelHouseFileAdapter = null;
        AppointmentDetailPresenter viewModel = model;
        int viewModelAppointmentConfirmedVISIBLEGONE = View.VISIBLE;
        int primaryButtonVisibility = View.VISIBLE;

        // 0x1ff covers all stored bits; the derived bits tested after this block are only set
        // inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The adapter is replaced only on a presenter swap or a full rebind, not on any single
            // field change.
            if ((dirtyFlags & 0x101L) != 0) {
                    // read viewModel.houseFileAdapter
                    viewModelHouseFileAdapter = ((viewModel) == null) ? null : viewModel.getHouseFileAdapter();
            }
            // readyToPay feeds both the secondary button and the primary button. When it is false
            // it adds 0x200000, which triggers the getSpecialty read below. Mask 0x1c1 also
            // includes 0x80 (fieldId 517), so the primary button is recomputed on that change too.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    // read viewModel.readyToPay
                    viewModelFeeRequiredBoolean = (viewModel != null) ? viewModel.isReadyToPay() : false;
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelFeeRequiredBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1c1L) != 0) {
                    if(viewModelFeeRequiredBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.readyToPay ? View.VISIBLE : View.GONE
                    viewModelFeeRequiredVISIBLEGONE = ((viewModelFeeRequiredBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getPrescriptionCode is read on a swap or on fieldId 394 and shown in subtitleLabel.
            if ((dirtyFlags & 0x103L) != 0) {

                    // read viewModel.prescriptionCode
                    viewModelTitleStatus = (viewModel) == null ? null : viewModel.getPrescriptionCode();
            }
            if ((dirtyFlags & 0x131L) != 0) {
                    // read viewModel.confirmed
                    viewModelAppointmentConfirmedBoolean = (viewModel != null) ? viewModel.isConfirmed() : false;
                // 0x100000 is set only when confirmed is true, and it gates the
                // isPaymentProcessing read below. Mask 0x131 includes 0x20 (fieldId 710), so a
                // change there is picked up through this branch.
                if((dirtyFlags & 0x131L) != 0) {
                    if(viewModelAppointmentConfirmedBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // safeUnbox turns a null fee, or a null presenter, into false, which hides
            // tertiaryButton and titleLabel.
            if ((dirtyFlags & 0x109L) != 0) {
                    // read viewModel.fee
                    viewModelTitleFee = (viewModel != null) ? viewModel.getFee() : null;
                    // read ViewDataBinding.safeUnbox(viewModel.fee)
                    viewModelFeeRequired = ViewDataBinding.safeUnbox(viewModelTitleFee);
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelFeeRequired) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.fee) ? View.VISIBLE : View.GONE
                    viewModelShowProfessionalRecieptVISIBLEGONE = ((viewModelFeeRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // documentsDeleted returns a Boolean; null unboxes to false and subtitleLabel is
            // hidden.
            if ((dirtyFlags & 0x105L) != 0) {
                    // read viewModel.documentsDeleted
                    viewModelShowDelete = (viewModel != null) ? viewModel.documentsDeleted() : null;
                    // read ViewDataBinding.safeUnbox(viewModel.documentsDeleted)
                    viewModelShowDeleteBoolean = ViewDataBinding.safeUnbox(viewModelShowDelete);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelShowDeleteBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.documentsDeleted) ? View.VISIBLE : View.GONE
                    viewModelShowDeleteVISIBLEGONE = ((viewModelShowDeleteBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This is skipped when confirmed is false. The local keeps its default, but the labels
        // are GONE in that case anyway.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read viewModel.isPaymentProcessing
                viewModelIsPaymentProcessing = (viewModel != null) ? viewModel.isPaymentProcessing() : false;
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelIsPaymentProcessing) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isPaymentProcessing ? View.GONE : View.VISIBLE
                viewModelIsPaymentProcessingVISIBLEGONE = ((viewModelIsPaymentProcessing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only in a pass where readyToPay was read as false; otherwise
        // viewModelShowProfessionalReciept keeps its VISIBLE default, and the primary button
        // formula below does not use it.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read viewModel.specialty
                viewModelShowProfessionalRecieptBoolean = (viewModel != null) ? viewModel.getSpecialty() : false;
            if((dirtyFlags & 0x200000L) != 0) {
                if(viewModelShowProfessionalRecieptBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.specialty ? View.VISIBLE : View.GONE
                viewModelShowProfessionalReciept = ((viewModelShowProfessionalRecieptBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases: confirmed true and not processing gives VISIBLE. confirmed true and
        // processing gives GONE. confirmed false gives GONE without reading processing at all.
        if ((dirtyFlags & 0x131L) != 0) {
                // read viewModel.confirmed ? (viewModel.isPaymentProcessing ? View.GONE : View.VISIBLE) : View.GONE
                viewModelAppointmentConfirmedVISIBLEGONE = ((viewModelAppointmentConfirmedBoolean) ? (viewModelIsPaymentProcessingVISIBLEGONE) : (android.view.View.GONE));
        }

        // Worked cases: readyToPay true gives GONE; readyToPay false with getSpecialty true gives
        // VISIBLE; both false give GONE.
        if ((dirtyFlags & 0x1c1L) != 0) {



            // read viewModel.readyToPay ? View.GONE : (viewModel.specialty ? View.VISIBLE : View.GONE)
            primaryButtonVisibility = ((viewModelFeeRequiredBoolean) ? (android.view.View.GONE) : (viewModelShowProfessionalReciept));
        }
        // Listeners are attached only on a full rebind: the primary button gets id 2, the
        // secondary id 3 and the tertiary id 1.
        if ((dirtyFlags & 0x100L) != 0) {
            this.primaryButton.setOnClickListener(clickListenerAt2);
            this.secondaryButton.setOnClickListener(clickListenerAt3);
            this.tertiaryButton.setOnClickListener(clickListenerAt1);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
        // The secondary button uses 0x141 rather than 0x1c1 because only readyToPay decides it, so
        // a fieldId 517 change leaves it untouched.
        if ((dirtyFlags & 0x141L) != 0) {
            this.secondaryButton.setVisibility(viewModelFeeRequiredVISIBLEGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.tertiaryButton.setVisibility(viewModelShowProfessionalRecieptVISIBLEGONE);
            this.titleLabel.setVisibility(viewModelShowProfessionalRecieptVISIBLEGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.recyclerView.setAdapter(viewModelHouseFileAdapter);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, viewModelTitleStatus);
        }
        // subtitleLabel takes its text and its visibility from different fields under separate
        // masks, so either one can change without the other.
        if ((dirtyFlags & 0x105L) != 0) {
            this.subtitleLabel.setVisibility(viewModelShowDeleteVISIBLEGONE);
        }
        if ((dirtyFlags & 0x131L) != 0) {
            this.statusLabel.setVisibility(viewModelAppointmentConfirmedVISIBLEGONE);
            this.detailLabel.setVisibility(viewModelAppointmentConfirmedVISIBLEGONE);
        }
    }

    @Override
    public final void notifyClick(int sourceId , android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;

        // Ids map as 2 to appointmentLink, 1 to onOpenMapClicked and 3 to onDownloadClicked; any
        // other id does nothing, and so does a tap with no presenter set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                                AppointmentDetailPresenter viewModel = model;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appointmentLink();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                                AppointmentDetailPresenter viewModel = model;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenMapClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                                AppointmentDetailPresenter viewModel = model;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDownloadClicked();
                }
                break;
            }
        }
    }
}
