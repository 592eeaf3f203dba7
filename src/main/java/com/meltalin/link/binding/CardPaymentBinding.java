/*
 * Binds a card-payment form to a PaymentDetailViewModel. It fills cardNumberInput with
 * getCardRefNo, gives savedCardsList the model's adapter, and sends edits back through a
 * CardTextWatcher to onInputChanged. A new model or a property change sets bits in mDirtyFlags.
 * executeBindings then does only the work those bits select: the watcher and adapter are reset
 * only for a new model or a full rebind, while the card text also follows its own property bit.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.summary.PaymentDetailViewModel;
import com.meltalin.link.view.paymentdetail.adapter.CardListAdapter;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.StripeEditText;

public class CardPaymentBinding extends CardInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 14 hold views with ids but no binding expressions, passed to the superclass
        // along with the bound ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_total_charges, 3);
        sViewsWithIds.put(R.id.tv_cancel_policy, 4);
        sViewsWithIds.put(R.id.rl_card_list, 5);
        sViewsWithIds.put(R.id.tv_select_card, 6);
        sViewsWithIds.put(R.id.selectCardView, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
        sViewsWithIds.put(R.id.tv_add_new_card, 9);
        sViewsWithIds.put(R.id.tv_card_name, 10);
        sViewsWithIds.put(R.id.rl_add_name, 11);
        sViewsWithIds.put(R.id.tv_card_number, 12);
        sViewsWithIds.put(R.id.rl_add_new_card, 13);
        sViewsWithIds.put(R.id.cardInputWidget, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has a model and reused after that; each bind only retargets
     * it through bindTo.
     */
    @Nullable
    private CardTextWatcher mCardNameWatcher;
    // bit 0x1: model replaced, bit 0x2: card name changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CardPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: 0 is the root, 1 and 2 are the bound list and input, and 3 to 14
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CardPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardInputWidget) bindings[14], (StripeEditText) bindings[2], (RecyclerView) bindings[1], (RelativeLayout) bindings[11], (RelativeLayout) bindings[13], (RelativeLayout) bindings[5], (RelativeLayout) bindings[3], (View) bindings[7], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[6], (View) bindings[8]);
        this.cardNumberInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.savedCardsList.setTag(null);
        setRootTag(root);
        // Replaces the -1 initializer with the full-rebind bit 0x4, so the first pass sets the
        // text, the watcher and the adapter.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, like setModel. The other recognised id sets 0x2, which only the 0x7
        // mask tests, so it refreshes the card text but keeps the current watcher and adapter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 680) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String cardRefNo = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that changes arriving during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentDetailViewModel ViewModel = this.model;
        com.meltalin.link.view.paymentdetail.adapter.CardListAdapter androidDatabindingCollectionsObservableListAdapter = null;
        CardPaymentBinding.CardTextWatcher viewModelAndroidWidgetTextViewAddTextChangedListenerAfterTextChangedviewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is the model bit or the full-rebind bit; a change that sets only 0x2 skips this
            // block.
            if ((dirtyFlags & 0x5L) != 0) {

                if (ViewModel != null) {
                    androidDatabindingCollectionsObservableListAdapter = ViewModel.getSavedCardsAdapter();
                    // reuse one watcher that forwards text changes of the card name input to the model
                    if (mCardNameWatcher == null) {
                        mCardNameWatcher = new CardPaymentBinding.CardTextWatcher();
                    }
                    viewModelAndroidWidgetTextViewAddTextChangedListenerAfterTextChangedviewModel = mCardNameWatcher.bindTo(ViewModel);
                }
            }
            // Read whenever any bit is set. A null model leaves cardRefNo null, which clears the
            // input text.
            if (ViewModel != null) {
                cardRefNo = ViewModel.getCardRefNo();
            }
        }
        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumberInput, cardRefNo);
        }
        if ((dirtyFlags & 5L) != 0) {

            // The watcher is passed only as the after-text-changed callback. With a null model
            // both it and the adapter are null, which removes the previous watcher and detaches
            // the list.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, viewModelAndroidWidgetTextViewAddTextChangedListenerAfterTextChangedviewModel, null);
            this.savedCardsList.setAdapter(androidDatabindingCollectionsObservableListAdapter);
        }



    }

    @Override
    public void setModel(@Nullable PaymentDetailViewModel Model) {
        // Registers the model as local field 0 so its property changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(348);
        // Only schedules executeBindings; the views change on the next binding pass.
        super.requestRebind();
    }

    public static class CardTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private PaymentDetailViewModel value;

        /**
         * Stores the target and returns null for a null target, so no watcher gets installed for a
         * missing model.
         */
        public CardPaymentBinding.CardTextWatcher bindTo(PaymentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Forwards each edit to the model stored by the most recent bindTo.
            value.onInputChanged(arg0);
        }
    }
}
