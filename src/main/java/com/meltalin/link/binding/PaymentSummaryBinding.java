/*
 * Binds a payment summary screen to a PaymentDetailViewModel. The view model's texts and flags are
 * copied into text views or turned into VISIBLE or GONE states, and the card-input layout included
 * in the screen receives the same view model. Field changes reach the binding through
 * onFieldChange, which sets bits in mDirtyFlags. requestRebind then schedules executeBindings,
 * which snapshots and clears those bits and updates only the views whose mask matches. Taps on the
 * pay button come back through notifyClick and go to the view model's invoice-download handler.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.summary.PaymentDetailViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Each view is tied to a bit mask over mDirtyFlags and is rewritten only when one of its bits is
 * set, so views whose inputs did not change keep their current state.
 */
public class PaymentSummaryBinding extends PaymentDetailLayoutBinding implements ClickListener.ClickCallback {

    /**
     * Describes the single included layout: the container in binding slot 21 holds a
     * pay_by_card_layout binding stored in slot 22.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to slots 23 to 37, so mapBindings can still place
     * them in the bindings array passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout feesContainer;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final AppCompatButton payButton;
    @NonNull
    private final RelativeLayout cardContainer;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout feesLayout;
    /**
     * Pending-change bits: 0x1 is the included layout, 0x2 is a whole-model change or swap, 0x4
     * through 0x40000 are the single view-model fields listed in onChangeViewModel, and 0x80000 is
     * set by invalidateAll. The starting value of -1 is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView summaryTitle;

    static {
        // 38 is the total slot count and matches the size passed to mapBindings, so every index
        // from 0 to 37 used in the constructor exists.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(21
                , new String[]{"pay_by_card_layout"}
                , new int[]{22}
                , new int[]{R.layout.pay_by_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.split_of_fees,23);
        sViewsWithIds.put(R.id.tv_app_charges_label,24);
        sViewsWithIds.put(R.id.tv_transaction_charges_label,25);
        sViewsWithIds.put(R.id.tv_estimated_vat_label,26);
        sViewsWithIds.put(R.id.tv_total_fees_label,27);
        sViewsWithIds.put(R.id.guideline2,28);
        sViewsWithIds.put(R.id.self_border,29);
        sViewsWithIds.put(R.id.tv_pay_label,30);
        sViewsWithIds.put(R.id.tv_cancellation_policy,31);
        sViewsWithIds.put(R.id.txt_total_changes,32);
        sViewsWithIds.put(R.id.txt_ammount_paid,33);
        sViewsWithIds.put(R.id.txt_payment_status,34);
        sViewsWithIds.put(R.id.ll_invoice,35);
        sViewsWithIds.put(R.id.tv_transaction_date_label,36);
        sViewsWithIds.put(R.id.view_divider_5,37);
    }

    public PaymentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of views and bindings indexed
        // by slot, which the private constructor then casts and stores.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: 0 for the included card-input binding and 1
        // for the view model, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
                , (Guideline) bindings[28]
                , (LinearLayout) bindings[35]
                , (CardInputBinding) bindings[22]
                , (RelativeLayout) bindings[17]
                , (View) bindings[29]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[31]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[26]
                , (TextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[30]
                , (TextView) bindings[12]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[25]
                , (TextView) bindings[36]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[32]
                , (View) bindings[37]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryTitle = (TextView) bindings[13];
        this.summaryTitle.setTag(null);
        this.feesContainer = (LinearLayout) bindings[19];
        this.feesContainer.setTag(null);
        this.payButton = (AppCompatButton) bindings[20];
        this.payButton.setTag(null);
        this.cardContainer = (RelativeLayout) bindings[21];
        this.cardContainer.setTag(null);
        this.feesLayout = (ConstraintLayout) bindings[8];
        this.feesLayout.setTag(null);
        // Registers the included binding as a child of this one; hasPendingBindings and
        // executeBindings also reach it directly through include22.
        setContainedBinding(this.include22);
        this.paymentMessageLayout.setTag(null);
        this.txtAmmountPaid.setTag(null);
        this.txtApplicationCharges.setTag(null);
        this.txtDate.setTag(null);
        this.txtEstimatedVat.setTag(null);
        this.txtPaymentStatus.setTag(null);
        this.txtPaymentStatusLabel.setTag(null);
        this.txtPaymentStatusValue.setTag(null);
        this.txtPromoCodeApplied.setTag(null);
        this.txtPromotionalDiscount.setTag(null);
        this.txtPromotionalDiscountLabel.setTag(null);
        this.txtTotalCharges.setTag(null);
        this.txtTotalChangesText.setTag(null);
        this.txtTransactionCharges.setTag(null);
        this.txtTransactionId.setTag(null);
        this.txtTransactionIdLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source id 1 is what notifyClick receives when the pay button is tapped; the listener is
        // attached to the button only during a full rebind.
        this.clickListener = new ClickListener(this, 1);
        // Makes the first executeBindings update every view and attach the click listener, because
        // the full-rebind bit 0x80000 is part of every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x80000 alone already selects every binding, so
                // any older bits would add nothing.
                mDirtyFlags = 0x80000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.include22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the include bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included card-input layout also counts, even when this
        // binding has nothing of its own to update.
        if (this.include22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes change notifications by the local field id passed to t1: 0 is the included card-input
     * binding and 1 is the view model, matching updateRegistration(1, ...) in setViewModel. Any other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((CardInputBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((PaymentDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, a change of the whole included binding. None of the masks
     * in executeBindings tests 0x1, so this only makes the binding pending; the card-input views
     * are refreshed by executeBindingsOn(include22).
     */
    private boolean onChangeIncludedLayout(CardInputBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each view-model field id its own dirty bit, doubling from 0x4 for fieldId 403 up to
     * 0x40000 for fieldId 512; fieldId 0 means the whole object changed and sets 0x2. Any other id
     * sets no bit and returns false.
     */
    private boolean onChangeViewModel(PaymentDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 700) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 412) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 414) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 692) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 698) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 697) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentDetailViewModel ViewModel) {
        // Moves the change registration for local field 1 to this model, so that its field changes
        // arrive in onFieldChange as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask, so a new model, or null, refreshes every
            // bound view.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its model property changed; the id is passed as it
        // stands.
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply only when a read is skipped; each view setter below uses the same
        // mask as its read, so a default never reaches a view.
        java.lang.String viewModelPaymentCompleteMessage = null;
        java.lang.String viewModelPaidAmount = null;
        java.lang.String viewModelVatChargesValue = null;
        boolean viewModelPaymentSuccessful = false;
        int viewModelShowPaymentMessageVISIBLEGONE = View.VISIBLE;
        int viewModelPayByLinkStatusVISIBLEGONE = View.VISIBLE;
        java.lang.String viewModelPromotionalDiscount = null;
        java.lang.String viewModelProfessionalFee = null;
        boolean viewModelShowPaymentMessage = false;
        java.lang.String viewModelPayByLinkStatus = null;
        java.lang.String viewModelTotalChargesValue = null;
        boolean viewModelInvoiceAvailable = false;
        java.lang.String viewModelProfessionalChargesValueLabel = null;
        java.lang.String viewModelPromoCodeLabel = null;
        int viewModelInvoiceAvailableVISIBLEGONE = View.VISIBLE;
        int viewModelIsPromoCodeAppliedVISIBLEGONE = View.VISIBLE;
        boolean viewModelPayByLinkStatusBoolean = false;
        boolean viewModelIsPromoCodeApplied = false;
        java.lang.String viewModelTransactionalChargesValue = null;
        java.lang.String viewModelTransactionDate = null;
        java.lang.String viewModelPaymentStatus = null;
        PaymentDetailViewModel viewModel = model;

        // 0xffffe covers every bit except the include bit 0x1, so a change limited to the included
        // layout skips all view-model reads.
        if ((dirtyFlags & 0xffffeL) != 0) {


            // Each mask here is 0x80000 | 0x2 | one field bit. For example, 0x80012 matches on a
            // full invalidate, a model swap, or fieldId 672 having set 0x10, and getTaxText then
            // feeds txtEstimatedVat.
            if ((dirtyFlags & 0x80012L) != 0) {
                    // read viewModel.vatChargesValue
                    viewModelVatChargesValue = (viewModel != null) ? viewModel.getTaxText() : null;
            }

            // A null model reads as false here, which hides cardContainer further down.
            if ((dirtyFlags & 0xc0002L) != 0) {
                    // read viewModel.payByLink
                    viewModelPayByLinkStatusBoolean = (viewModel != null) ? viewModel.isCardPanelVisible() : false;
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewModelPayByLinkStatusBoolean) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.payByLink ? View.VISIBLE : View.GONE
                    viewModelPayByLinkStatusVISIBLEGONE = ((viewModelPayByLinkStatusBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x80102L) != 0) {
                    // read viewModel.paidAmount
                    viewModelPaidAmount = (viewModel != null) ? viewModel.getAmountPaidText() : null;
            }

            if ((dirtyFlags & 0x80006L) != 0) {
                    // read viewModel.professionalFee
                    viewModelProfessionalFee = (viewModel != null) ? viewModel.getProfessionalFeeText() : null;
            }

            if ((dirtyFlags & 0x80202L) != 0) {
                    // read viewModel.promoCodeLabel
                    viewModelPromoCodeLabel = (viewModel != null) ? viewModel.getPromoMessage() : null;
            }

            // getStatusText is read under bit 0x400 here and again under 0x10000 for
            // txtPaymentStatus, so each target view refreshes on its own field id.
            if ((dirtyFlags & 0x80402L) != 0) {
                    // read viewModel.payByLinkStatus
                    viewModelPayByLinkStatus = (viewModel != null) ? viewModel.getStatusText() : null;
            }

            if ((dirtyFlags & 0x84002L) != 0) {
                    // read viewModel.transactionDate
                    viewModelTransactionDate = (viewModel != null) ? viewModel.getTransactionDate() : null;
            }

            // One flag drives two views: feesContainer and payButton are both VISIBLE only while
            // isInvoiceAvailable returns true.
            if ((dirtyFlags & 0xa0002L) != 0) {
                    // read viewModel.invoiceAvailable
                    viewModelInvoiceAvailable = (viewModel != null) ? viewModel.isInvoiceAvailable() : false;
                if((dirtyFlags & 0xa0002L) != 0) {
                    if(viewModelInvoiceAvailable) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.invoiceAvailable ? View.VISIBLE : View.GONE
                    viewModelInvoiceAvailableVISIBLEGONE = ((viewModelInvoiceAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isShowPaymentMessage decides whether paymentMessageLayout is shown; false, or a null
            // model, gives GONE.
            if ((dirtyFlags & 0x88002L) != 0) {
                    // read viewModel.showPaymentMessage
                    viewModelShowPaymentMessage = (viewModel != null) ? viewModel.isShowPaymentMessage() : false;
                if((dirtyFlags & 0x88002L) != 0) {
                    if(viewModelShowPaymentMessage) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.showPaymentMessage ? View.VISIBLE : View.GONE
                    viewModelShowPaymentMessageVISIBLEGONE = ((viewModelShowPaymentMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isPaymentSuccessful is kept as a boolean and turned into visibility for the
            // transaction id views at the end of the method.
            if ((dirtyFlags & 0x81002L) != 0) {
                    // read viewModel.paymentSuccessful
                    viewModelPaymentSuccessful = (viewModel != null) ? viewModel.isPaymentSuccessful() : false;
                if((dirtyFlags & 0x81002L) != 0) {
                    if(viewModelPaymentSuccessful) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x82002L) != 0) {
                    // read viewModel.transactionalChargesValue
                    viewModelTransactionalChargesValue = (viewModel != null) ? viewModel.getTransactionId() : null;
            }

            if ((dirtyFlags & 0x80042L) != 0) {
                    // read viewModel.promotionalDiscount
                    viewModelPromotionalDiscount = (viewModel != null) ? viewModel.getPromoDiscountText() : null;
            }

            if ((dirtyFlags & 0x90002L) != 0) {
                    // read viewModel.paymentStatus
                    viewModelPaymentStatus = (viewModel != null) ? viewModel.getStatusText() : null;
            }

            if ((dirtyFlags & 0x80802L) != 0) {
                    // read viewModel.paymentCompleteMessage
                    viewModelPaymentCompleteMessage = (viewModel != null) ? viewModel.getPaymentCompleteMessage() : null;
            }

            if ((dirtyFlags & 0x8000aL) != 0) {
                    // read viewModel.professionalChargesValueLabel
                    viewModelProfessionalChargesValueLabel = (viewModel != null) ? viewModel.getTransactionalFeeText() : null;
            }

            if ((dirtyFlags & 0x80082L) != 0) {
                    // read viewModel.totalChargesValue
                    viewModelTotalChargesValue = (viewModel != null) ? viewModel.getTotalAmountText() : null;
            }

            // isPromoApplied controls three views: feesLayout and both promotional discount views.
            if ((dirtyFlags & 0x80022L) != 0) {
                    // read viewModel.promoCodeApplied
                    viewModelIsPromoCodeApplied = (viewModel != null) ? viewModel.isPromoApplied() : false;
                if((dirtyFlags & 0x80022L) != 0) {
                    if(viewModelIsPromoCodeApplied) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.promoCodeApplied ? View.VISIBLE : View.GONE
                    viewModelIsPromoCodeAppliedVISIBLEGONE = ((viewModelIsPromoCodeApplied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x80802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTitle, viewModelPaymentCompleteMessage);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            this.feesContainer.setVisibility(viewModelInvoiceAvailableVISIBLEGONE);
            this.payButton.setVisibility(viewModelInvoiceAvailableVISIBLEGONE);
        }
        // 0x80000 is set only by invalidateAll, so the click listener is attached on full rebinds
        // and not on ordinary field changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.payButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.cardContainer.setVisibility(viewModelPayByLinkStatusVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80022L) != 0) {
            this.feesLayout.setVisibility(viewModelIsPromoCodeAppliedVISIBLEGONE);
            this.txtPromotionalDiscount.setVisibility(viewModelIsPromoCodeAppliedVISIBLEGONE);
            this.txtPromotionalDiscountLabel.setVisibility(viewModelIsPromoCodeAppliedVISIBLEGONE);
        }
        // The included card-input layout receives the same model whenever the model bit or the
        // full-rebind bit is set; with a null model it receives null too.
        if ((dirtyFlags & 0x80002L) != 0) {
            this.include22.setModel(viewModel);
        }
        if ((dirtyFlags & 0x88002L) != 0) {
            this.paymentMessageLayout.setVisibility(viewModelShowPaymentMessageVISIBLEGONE);
        }
        // The single getAmountPaidText read is written into both txtAmmountPaid and
        // txtPaymentStatusLabel.
        if ((dirtyFlags & 0x80102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmmountPaid, viewModelPaidAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentStatusLabel, viewModelPaidAmount);
        }
        if ((dirtyFlags & 0x80006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApplicationCharges, viewModelProfessionalFee);
        }
        if ((dirtyFlags & 0x84002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, viewModelTransactionDate);
        }
        if ((dirtyFlags & 0x80012L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEstimatedVat, viewModelVatChargesValue);
        }
        if ((dirtyFlags & 0x90002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentStatus, viewModelPaymentStatus);
        }
        if ((dirtyFlags & 0x80402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentStatusValue, viewModelPayByLinkStatus);
        }
        if ((dirtyFlags & 0x80202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromoCodeApplied, viewModelPromoCodeLabel);
        }
        if ((dirtyFlags & 0x80042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromotionalDiscount, viewModelPromotionalDiscount);
        }
        // One getTotalAmountText read fills both total views.
        if ((dirtyFlags & 0x80082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalChangesText, viewModelTotalChargesValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalCharges, viewModelTotalChargesValue);
        }
        if ((dirtyFlags & 0x8000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionCharges, viewModelProfessionalChargesValueLabel);
        }
        if ((dirtyFlags & 0x82002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionId, viewModelTransactionalChargesValue);
        }
        // Worked case: isPaymentSuccessful true shows txtTransactionId and its label; false, or a
        // null model, hides both.
        if ((dirtyFlags & 0x81002L) != 0) {
            this.txtTransactionId.setVisibility(((viewModelPaymentSuccessful) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.txtTransactionIdLabel.setVisibility(((viewModelPaymentSuccessful) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Runs the included binding's pending updates now, after setModel above, so the card-input
        // views show the new model in the same pass.
        ViewDataBinding.executeBindingsOn(this.include22);
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
                    PaymentDetailViewModel viewModel = model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted here, since the only listener created in this binding uses id
        // 1; with no model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDownloadInvoiceClicked();
        }
    }
}
