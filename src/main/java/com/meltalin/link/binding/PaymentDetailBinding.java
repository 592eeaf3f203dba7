/*
 * Drives the payment-detail screen from a PaymentDetailViewModel. Property changes on the model or
 * on the two included bindings reach onFieldChange, which ORs one bit into mDirtyFlags and returns
 * true so a pass is scheduled. executeBindings takes a snapshot of those bits and clears them,
 * reads only the model getters whose bits are set, and writes visibilities, the pay-button text
 * and the included detail layout's model. It then runs both included bindings. setData swaps in a
 * model and marks it dirty, and notifyClick forwards pay-button taps to the current model. After
 * construction, every read and write of mDirtyFlags happens inside synchronized (this).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.summary.PaymentDetailViewModel;

/**
 * Binds the payment-detail screen to a PaymentDetailViewModel held in viewModel. Dirty bits: 1 is the
 * toolbar, 2 the included detail layout, 4 the model, 8/16/32/64 single fields, and 128 a full
 * rebind.
 */
public class PaymentDetailBinding extends ButtonListBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings where the included layouts go: the toolbar include under the root view
     * (index 0) fills slot 5, and the payment-detail include inside the view at index 1 fills slot
     * 6. The 8 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by binding tag; only centerView, which lands in slot
     * 7.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1, the view that hosts the payment_detail_layout include.
     */
    private final ConstraintLayout mContentLayout;
    /**
     * Slot 0, the root view that hosts the toolbar include.
     */
    private final RelativeLayout mContainer;
    /**
     * The only click listener, built with id 1, so notifyClick does not need to look at the source
     * id; it is attached to the pay button only on a full rebind.
     */
    private final View.OnClickListener mCallback1;
    // One bit per observed field; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"payment_detail_layout"}, new int[]{6}, new int[]{R.layout.payment_detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerView, 7);
    }

    /**
     * mapBindings walks root once and returns an 8-slot array of views and included bindings,
     * which the private constructor casts into fields.
     */
    public PaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange. Each
        // cast must agree with what sIncludes and sViewsWithIds put in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 3, (Button) bindings[4], (View) bindings[7], (ImageView) bindings[2], (ToolbarLayoutBinding) bindings[5], (PaymentDetailLayoutBinding) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.payButton.setTag(null);
        this.cardIcon.setTag(null);
        // Registering the includes as contained bindings makes this binding handle their rebind
        // requests.
        setContainedBinding(this.toolbar);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setContainedBinding(this.buttonBar);
        this.statusLabel.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that it exists when the first pass
        // attaches it.
        this.mCallback1 = new ClickListener(this, 1);
        // Overwrites the initial -1 with the full-rebind bit 128 and invalidates both includes, so
        // the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The screen is pending if this binding has any dirty bit, or if either include still has
        // work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 128 is part of every mask that executeBindings
            // tests, so other bits add nothing once it is set.
            this.mDirtyFlags = 128L;
        }
        this.toolbar.invalidateAll();
        this.buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed at registration: 2 is the model (see setData), and 0 and
        // 1 are the toolbar and detail includes.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangePaymentDetailLayout((PaymentDetailLayoutBinding) object, fieldId);
            case 2:
                return onChangeDetailViewModel((PaymentDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Id 0 means the whole object changed. Any other toolbar id returns false and schedules no
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentDetailLayout(PaymentDetailLayoutBinding PaymentDetailLayout, int fieldId) {
        // No mask in executeBindings tests bit 2, so this bit only forces a pass whose work here
        // is the executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailViewModel(PaymentDetailViewModel DetailViewModel, int fieldId) {
        // Each known model field id sets its own bit, and each bit feeds one mask: 553→8 (invoice,
        // mask 140), 546→16 (mask 148), 343→32 (button text, mask 164), 506→64 (mask 196). Id 0
        // sets 4, which every model mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 553) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 546) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 343) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 506) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while views are updating
            // sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String payButtonText = null;
        PaymentDetailViewModel DetailViewModel = this.viewModel;
        // The VISIBLE fallbacks for skipped branches are never applied, because each setter below
        // is guarded by the same mask as its read.
        int cardPanelVisibility = View.VISIBLE;
        int showInvoiceVisibility;
        int showPayNowVisibility;
        // 252 covers every bit except the include bits 1 and 2. Example: dirtyFlags = 16 (field
        // 546) enters here, skips the invoice read (140 & 16 = 0), reads isShowPayNow (148 & 16 =
        // 16), and later updates only cardIcon and statusLabel.
        if ((252 & dirtyFlags) != 0) {
            // 140 = 128|8|4: field id 553 reloads showInvoice. A null model hides the
            // layout.
            if ((140 & dirtyFlags) != 0) {
                boolean showInvoice;
                if (DetailViewModel != null) {
                    showInvoice = DetailViewModel.isShowInvoice();
                } else {
                    showInvoice = false;
                }
                if ((140 & dirtyFlags) != 0) {
                    dirtyFlags |= showInvoice ? 512L : 256L;
                }
                showInvoiceVisibility = showInvoice ? View.VISIBLE : View.GONE;
            } else {
                showInvoiceVisibility = View.VISIBLE;
            }
            // 148 = 128|16|4: a full rebind, a model swap or field 546 reloads isShowPayNow; a
            // null model yields GONE.
            if ((148 & dirtyFlags) != 0) {
                boolean showPayNow;
                if (DetailViewModel != null) {
                    showPayNow = DetailViewModel.isShowPayNow();
                } else {
                    showPayNow = false;
                }
                if ((148 & dirtyFlags) != 0) {
                    dirtyFlags |= showPayNow ? 2048L : 1024L;
                }
                showPayNowVisibility = showPayNow ? View.VISIBLE : View.GONE;
            } else {
                showPayNowVisibility = View.VISIBLE;
            }
            // 164 = 128|32|4. With a null model, payButtonText stays null and null is what reaches
            // setText.
            if ((164 & dirtyFlags) != 0 && DetailViewModel != null) {
                payButtonText = DetailViewModel.getPayButtonText();
            }
            // 196 = 128|64|4 decides the pay button's own visibility; a null model hides the
            // button.
            if ((196 & dirtyFlags) != 0) {
                boolean isCardPanelVisible;
                if (DetailViewModel != null) {
                    isCardPanelVisible = DetailViewModel.isCardPanelVisible();
                } else {
                    isCardPanelVisible = false;
                }
                if ((196 & dirtyFlags) != 0) {
                    dirtyFlags |= isCardPanelVisible ? 8192L : 4096L;
                }
                if (!isCardPanelVisible) {
                    cardPanelVisibility = View.GONE;
                }
            }
        } else {
            cardPanelVisibility = View.VISIBLE;
            showPayNowVisibility = View.VISIBLE;
            showInvoiceVisibility = View.VISIBLE;
        }
        // Only on a full rebind: the click listener and the toolbar title do not depend on the
        // model, so setData (bit 4) does not reapply them.
        if ((128 & dirtyFlags) != 0) {
            this.payButton.setOnClickListener(this.mCallback1);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.payment_details_label));
        }
        if ((164 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.payButton, payButtonText);
        }
        if ((196 & dirtyFlags) != 0) {
            this.payButton.setVisibility(cardPanelVisibility);
        }
        if ((148 & dirtyFlags) != 0) {
            this.cardIcon.setVisibility(showPayNowVisibility);
            this.statusLabel.setVisibility(showPayNowVisibility);
        }
        if ((140 & dirtyFlags) != 0) {
            this.buttonBar.getRoot().setVisibility(showInvoiceVisibility);
        }
        // 132 = 128|4: the detail include gets the model only on a swap or a full rebind;
        // single-field bits leave its model as is.
        if ((dirtyFlags & 132) != 0) {
            this.buttonBar.setViewModel(DetailViewModel);
        }
        // Includes are bound last, after buttonBar has been handed its model in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.buttonBar);
    }

    @Override
    public void setData(PaymentDetailViewModel Model) {
        // Registers the model in slot 2, so its notifications come back as onFieldChange case 2;
        // this replaces the previously observed model.
        updateRegistration(2, Model);
        this.viewModel = Model;
        synchronized (this) {
            // Bit 4 is in every model mask (140, 148, 164, 196, 132), so the next pass rereads all
            // model values. Without 128, it leaves the listener and the title alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call see the same model;
        // taps made while there is no model are dropped.
        PaymentDetailViewModel viewModel = this.viewModel;
        if (viewModel != null ? true : false) {
            viewModel.onPayButtonClicked();
        }
    }
}
