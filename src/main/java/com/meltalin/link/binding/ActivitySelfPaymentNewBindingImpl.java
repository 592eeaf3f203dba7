/*
 * Connects a BookingPaymentViewModel to a payment screen's views. The constructor unpacks 28
 * binding slots, two of which are an included toolbar binding and an included error binding,
 * builds five click listeners and asks for a first full pass. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, invalidateAll, or onFieldChange when an observed object reports a
 * property. executeBindings takes and clears those bits under a lock, rereads only the view-model
 * values whose bits are set and writes them to the matching views. Clicks return through
 * notifyClick, while text and focus events go through small holder classes that forward to the
 * view model.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.summary.BookingPaymentViewModel;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.paymentdetail.adapter.CardListAdapter;

/**
 * Serves as the ClickCallback for its own ClickListener instances, so every click ends in
 * notifyClick with the id that listener was built with.
 */
public class ActivitySelfPaymentNewBindingImpl extends ActivitySelfPaymentNewBinding implements ClickListener.ClickCallback {

    private final ConstraintLayout toolbarLayout;
    private final ConstraintLayout errorIndicationLayout;
    private final ConstraintLayout cardLayout;
    /**
     * Each listener carries a fixed id (4, 1, 5, 2, 3), and that id alone picks the notifyClick
     * case, so a listener's name does not tell what it runs. onEditClickListener, for example, has
     * id 3, which reaches onPayClick.
     */
    private final View.OnClickListener onAddCardClickListener;
    private final View.OnClickListener onSaveClickListener;
    private final View.OnClickListener onCancelClickListener;
    private final View.OnClickListener onDeleteClickListener;
    private final View.OnClickListener onEditClickListener;
    /**
     * Twenty-eight slots in the bindings array. The view in slot 0 contains an included
     * toolbar_layout whose binding lands at slot 15, and the view in slot 4 contains
     * layout_error_indication, bound at slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(28);
    /**
     * Maps view ids that carry no binding tag to slots 17 through 27, so mapBindings can place
     * those views in the array the constructor unpacks.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {15}, new int[] {R.layout.toolbar_layout});
        sIncludes.setIncludes(4, new String[] {"layout_error_indication"}, new int[] {16}, new int[] {R.layout.layout_error_indication});
        sViewsWithIds.put(R.id.container_layout,17);
        sViewsWithIds.put(R.id.tv_add_new_card,18);
        sViewsWithIds.put(R.id.cc,19);
        sViewsWithIds.put(R.id.tv_card_number_,20);
        sViewsWithIds.put(R.id.rl_exp_date,21);
        sViewsWithIds.put(R.id.txt_expire_date,22);
        sViewsWithIds.put(R.id.til_expire_date,23);
        sViewsWithIds.put(R.id.view_divider_2,24);
        sViewsWithIds.put(R.id.txt_cvv,25);
        sViewsWithIds.put(R.id.til_cvv,26);
        sViewsWithIds.put(R.id.tv_default_txt,27);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2000
     * before the first pass. Bits 0x1 and 0x2 mark the included error and toolbar bindings, 0x4 a
     * new or wholly changed view model, 0x8 through 0x1000 single view-model properties, and
     * 0x2000 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public ActivitySelfPaymentNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the views ordered by slot, which the
        // private constructor then casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySelfPaymentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable local fields, matching the three cases in onFieldChange: 0 the
        // error binding, 1 the toolbar binding, 2 the view model.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[5]
                , (AppCompatButton) bindings[13]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[6]
                , (CheckBox) bindings[11]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[17]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[9]
                , (ToolbarLayoutBinding) bindings[15]
                , (ErrorIndicationBinding) bindings[16]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[21]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[2]
                , (TextView) bindings[25]
                , (TextView) bindings[22]
                , (View) bindings[24]
                , (WebView) bindings[14]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.bodyLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        // Registers the included bindings as children, so their rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.toolbarContainer);
        setContainedBinding(this.emptyStateView);
        this.toolbarLayout = (ConstraintLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.errorIndicationLayout = (ConstraintLayout) bindings[4];
        this.errorIndicationLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[7];
        this.cardLayout.setTag(null);
        this.itemList.setTag(null);
        this.messageLabel.setTag(null);
        this.webView.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        onAddCardClickListener = new ClickListener(this, 4);
        onSaveClickListener = new ClickListener(this, 1);
        onCancelClickListener = new ClickListener(this, 5);
        onDeleteClickListener = new ClickListener(this, 2);
        onEditClickListener = new ClickListener(this, 3);
        // Runs after the listeners exist because it schedules the first pass, and that pass's
        // full-rebind block installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 alone falls inside every mask that
                // executeBindings tests, so this single bit forces every block to run and earlier
                // bits would add nothing.
                mDirtyFlags = 8192L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately.
        toolbarContainer.invalidateAll();
        emptyStateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included binding; a pending change
            // in any of the three means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the registered observable that fired, and fieldId names which of its
        // properties changed. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorObservable((ErrorIndicationBinding) object, fieldId);
            case 1 :
                return onChangeToolbarObservable((ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((BookingPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorObservable(ErrorIndicationBinding ErrorObservable, int fieldId) {
        // 0x1 lies outside the 0x3ffc gate in executeBindings, so this change updates none of this
        // binding's own views. Its effect is the pass itself, which ends by running
        // executeBindingsOn for the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarObservable(ToolbarLayoutBinding ToolbarObservable, int fieldId) {
        // Same handling for the toolbar binding, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BookingPaymentViewModel ViewModel, int fieldId) {
        // fieldId 0 reports a change to the whole view model and sets 0x4, the same bit
        // setViewModel sets, which every view-model block tests. Every other id sets one bit that
        // matches a single block. For example, 472 sets 0x10, and only 0x2014 contains it, so only
        // hasCards is reread and only thirdButton, itemList, messageLabel and the error layout
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        else if (fieldId == 472) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        else if (fieldId == 468) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        else if (fieldId == 344) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        else if (fieldId == 144) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        else if (fieldId == 515) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        else if (fieldId == 178) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        else if (fieldId == 343) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        else if (fieldId == 511) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        else if (fieldId == 613) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view-model reference even if setViewModel
        // runs in the meantime.
        BookingPaymentViewModel viewModel = this.mViewModel;
        boolean viewModelIsCardInputValid = false;
        // These defaults reach only views whose block does not run. A block that runs with a null
        // view model computes from false, so firstButton and webView, for example, become GONE.
        int firstButtonVisibility = View.VISIBLE;
        Drawable thirdButtonBackground = null;
        Drawable secondButtonBackground = null;
        ActivitySelfPaymentNewBindingImpl.CardNumberWatcher viewModelCardNumberWatcher = null;
        int webViewVisibility = View.VISIBLE;
        java.lang.String viewModelPayAmountLabel = null;
        ActivitySelfPaymentNewBindingImpl.ExpireDateWatcher viewModelExpireDateWatcher = null;
        int errorIndicationVisibility = View.VISIBLE;
        ActivitySelfPaymentNewBindingImpl.CvvWatcher viewModelCvvWatcher = null;
        ActivitySelfPaymentNewBindingImpl.ExpireDateChangeWatcher viewModelExpireDateChangeWatcher = null;
        int hasCardsVisibility = View.VISIBLE;
        ActivitySelfPaymentNewBindingImpl.ExpireDateFocusListener viewModelExpireDateFocusListener = null;
        boolean rememberCardChecked = false;
        boolean viewModelIsCardSaved = false;
        java.lang.String viewModelGetSelectedPaymentId = null;
        CardListAdapter viewModelCardListAdapter = null;
        ActivitySelfPaymentNewBindingImpl.CardNumberChangeWatcher viewModelCardNumberChangeWatcher = null;
        java.lang.String viewModelGetPayButtonLabel = null;
        ActivitySelfPaymentNewBindingImpl.CvvFocusListener viewModelCvvFocusListener = null;
        ActivitySelfPaymentNewBindingImpl.CardNumberFocusListener viewModelCardNumberFocusListener = null;
        int cardLayoutVisibility = View.VISIBLE;
        int bodyLayoutVisibility = View.VISIBLE;

        // 0x3ffc covers 0x4 through 0x2000, which is every view-model bit plus the full-rebind
        // bit. A pass caused only by 0x1 or 0x2 therefore skips every view-model read.
        if ((dirtyFlags & 0x3ffcL) != 0) {
            if (((dirtyFlags & 0x2084L) != 0) && (viewModel != null)) {
                    // read viewModel.selectedPaymentId
                    viewModelGetSelectedPaymentId = viewModel.getSelectedPaymentId();
            }
            // Worked case: a change that sets only 0x800 (fieldId 511) matches 0x2804 here and in
            // the firstButton block later on. Masks such as 0x2014 and 0x200c give zero for it, so
            // only firstButton's visibility is rewritten.
            if ((dirtyFlags & 0x2804L) != 0) {
                    boolean viewModelIsRetryEnabled = false;
                    if (viewModel != null) {
                        // read viewModel.retryEnabled
                        viewModelIsRetryEnabled = viewModel.isRetryEnabled();
                    }
                if((dirtyFlags & 0x2804L) != 0) {
                    if(viewModelIsRetryEnabled) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.retryEnabled ? View.VISIBLE : View.GONE
                    firstButtonVisibility = ((viewModelIsRetryEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs only for a new view model or a full rebind, never for a single-property bit.
            // The eight holders are created once and then re-pointed by init. When the view model
            // is null this block is skipped, the locals stay null, and the 0x2004 block below
            // clears the focus listeners, watchers and adapter.
            if (((dirtyFlags & 0x2004L) != 0) && (viewModel != null)) {
                    if (cardNumberFocusListener == null) {
                        cardNumberFocusListener = new ActivitySelfPaymentNewBindingImpl.CardNumberFocusListener();
                    }
                    viewModelCardNumberFocusListener = cardNumberFocusListener.init(viewModel);
                    if (cardNumberChangeWatcher == null) {
                        cardNumberChangeWatcher = new ActivitySelfPaymentNewBindingImpl.CardNumberChangeWatcher();
                    }
                    viewModelCardNumberChangeWatcher = cardNumberChangeWatcher.init(viewModel);
                    if (expireDateChangeWatcher == null) {
                        expireDateChangeWatcher = new ActivitySelfPaymentNewBindingImpl.ExpireDateChangeWatcher();
                    }
                    viewModelExpireDateChangeWatcher = expireDateChangeWatcher.init(viewModel);
                    if (expireDateWatcher == null) {
                        expireDateWatcher = new ActivitySelfPaymentNewBindingImpl.ExpireDateWatcher();
                    }
                    viewModelExpireDateWatcher = expireDateWatcher.init(viewModel);
                    // read viewModel.refreshCardAdapter()
                    viewModelCardListAdapter = viewModel.refreshCardAdapter();
                    if (expireDateFocusListener == null) {
                        expireDateFocusListener = new ActivitySelfPaymentNewBindingImpl.ExpireDateFocusListener();
                    }
                    viewModelExpireDateFocusListener = expireDateFocusListener.init(viewModel);
                    if (cvvWatcher == null) {
                        cvvWatcher = new ActivitySelfPaymentNewBindingImpl.CvvWatcher();
                    }
                    viewModelCvvWatcher = cvvWatcher.init(viewModel);
                    if (cvvFocusListener == null) {
                        cvvFocusListener = new ActivitySelfPaymentNewBindingImpl.CvvFocusListener();
                    }
                    viewModelCvvFocusListener = cvvFocusListener.init(viewModel);
                    if (cardNumberWatcher == null) {
                        cardNumberWatcher = new ActivitySelfPaymentNewBindingImpl.CardNumberWatcher();
                    }
                    viewModelCardNumberWatcher = cardNumberWatcher.init(viewModel);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    boolean viewModelIsPaymentInProgress = false;
                    if (viewModel != null) {
                        // read viewModel.paymentInProgress
                        viewModelIsPaymentInProgress = viewModel.isPaymentInProgress();
                    }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelIsPaymentInProgress) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.paymentInProgress ? View.VISIBLE : View.GONE
                    webViewVisibility = ((viewModelIsPaymentInProgress) ? (View.VISIBLE) : (View.GONE));
            }
            // With a null view model, hasCards reads as false, so the error layout shows while
            // thirdButton, itemList and messageLabel are GONE.
            if ((dirtyFlags & 0x2014L) != 0) {
                    boolean viewModelHasCards = false;
                    if (viewModel != null) {
                        // read viewModel.hasCards
                        viewModelHasCards = viewModel.isHasCards();
                    }
                if((dirtyFlags & 0x2014L) != 0) {
                    if(viewModelHasCards) {
                            dirtyFlags |= 0x20000L | 0x8000_0000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x4000_0000L;
                    }
                }


                    // read viewModel.hasCards ? View.VISIBLE : View.GONE
                    hasCardsVisibility = ((viewModelHasCards) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.hasCards ? View.GONE : View.VISIBLE
                    errorIndicationVisibility = ((viewModelHasCards) ? (View.GONE) : (View.VISIBLE));
            }
            // Switches between two panes: true shows cardLayout and hides bodyLayout, false does
            // the reverse, so exactly one of them is visible after the later 0x200c block.
            if ((dirtyFlags & 0x200cL) != 0) {
                    boolean viewModelIsCardPayment = false;
                    if (viewModel != null) {
                        // read viewModel.cardPayment
                        viewModelIsCardPayment = viewModel.isCardPayment();
                    }
                if((dirtyFlags & 0x200cL) != 0) {
                    if(viewModelIsCardPayment) {
                            dirtyFlags |= 0x2000_0000L | 0x2_0000_0000L;
                    }
                    else {
                            dirtyFlags |= 0x1000_0000L | 0x1_0000_0000L;
                    }
                }


                    // read viewModel.cardPayment ? View.VISIBLE : View.GONE
                    cardLayoutVisibility = ((viewModelIsCardPayment) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.cardPayment ? View.GONE : View.VISIBLE
                    bodyLayoutVisibility = ((viewModelIsCardPayment) ? (View.GONE) : (View.VISIBLE));
            }
            // With a null view model the label stays null, and setText then clears secondButton's
            // text.
            if (((dirtyFlags & 0x2404L) != 0) && (viewModel != null)) {
                    // read viewModel.payButtonLabel
                    viewModelGetPayButtonLabel = viewModel.getPayButtonLabel();
            }
            // The background is loaded through AppCompatResources with thirdButton's own context,
            // so vector and themed drawables resolve for that view.
            if ((dirtyFlags & 0x2024L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardSaved
                        viewModelIsCardSaved = viewModel.isCardSaved();
                    }
                if((dirtyFlags & 0x2024L) != 0) {
                    if(viewModelIsCardSaved) {
                            dirtyFlags |= 0x8000L | 0x80_0000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x40_0000L;
                    }
                }


                    // read viewModel.cardSaved ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                    thirdButtonBackground = AppCompatResources.getDrawable(this.thirdButton.getContext(),((viewModelIsCardSaved) ? (R.drawable.btn_rounded_primary_color_with_ripple) : (R.drawable.btn_bg_blue_disabled)));
            }
            // safeUnbox turns a null Boolean into false, and so does a null view model, so
            // agreeCheckBox ends up unchecked when there is no value.
            if ((dirtyFlags & 0x2104L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rememberCard)
                    rememberCardChecked = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getRememberCard() : null);
            }
            if (((dirtyFlags & 0x2044L) != 0) && (viewModel != null)) {
                    // read viewModel.payAmountLabel
                    viewModelPayAmountLabel = viewModel.getPayAmountLabel();
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardInputValid
                        viewModelIsCardInputValid = viewModel.isCardInputValid();
                    }
                if((dirtyFlags & 0x2204L) != 0) {
                    if(viewModelIsCardInputValid) {
                            dirtyFlags |= 0x200_0000L | 0x800_0000L;
                    }
                    else {
                            dirtyFlags |= 0x100_0000L | 0x400_0000L;
                    }
                }


                    // read viewModel.cardInputValid ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                    secondButtonBackground = AppCompatResources.getDrawable(this.secondButton.getContext(),((viewModelIsCardInputValid) ? (R.drawable.btn_rounded_primary_color_with_ripple) : (R.drawable.btn_bg_blue_disabled)));
            }
        }
        // 0x2000 is set only by invalidateAll, so the click listeners, toolbar title and
        // empty-state texts and icon are applied on full rebinds only, not on each property
        // change.
        if ((dirtyFlags & 0x2000L) != 0) {
            // In notifyClick, ids 1, 5 and 2 run selectCardPayment, cancelAppointment and
            // toggleRememberCard, so these views trigger those methods.
            this.rootLayout.setOnClickListener(this.onSaveClickListener);
            this.firstButton.setOnClickListener(this.onCancelClickListener);
            this.agreeCheckBox.setOnClickListener(this.onDeleteClickListener);
            // Strings come from the root view's resources, so they follow the configuration in
            // effect at this pass.
            this.toolbarContainer.setTitle(getRoot().getResources().getString(R.string.payment_details));
            this.emptyStateView.setTitle(getRoot().getResources().getString(R.string.no_saved_cards_body));

            this.emptyStateView.setSubtitle(getRoot().getResources().getString(R.string.no_saved_cards));

            this.emptyStateView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(),R.drawable.card_success));
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            ViewBindingAdapter.setBackground(this.secondButton, secondButtonBackground);
            // The third argument sets whether the button is clickable. secondButton pays with the
            // typed card (onPayClick, which pays through setLoading(false)) and responds only
            // while cardInputValid is true, and its background switches to the disabled drawable
            // at the same moment.
            ViewBindingAdapter.setOnClick(this.secondButton, this.onEditClickListener, viewModelIsCardInputValid);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // This block can run alone when only 0x400 is set. It then replaces the button text
            // without touching the background or the clickable state.
            TextViewBindingAdapter.setText(this.secondButton, viewModelGetPayButtonLabel);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdButton, thirdButtonBackground);
            // thirdButton pays with the chosen saved card (onAddCardClick, which pays through
            // setLoading(true)), clickable only while cardSaved is true, matching the background
            // chosen for it above.
            ViewBindingAdapter.setOnClick(this.thirdButton, this.onAddCardClickListener, viewModelIsCardSaved);
        }
        if ((dirtyFlags & 0x2044L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, viewModelPayAmountLabel);
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            // One value drives three views and its inverse drives the error layout, so the
            // saved-card list and the empty state never show together.
            this.thirdButton.setVisibility(hasCardsVisibility);
            this.errorIndicationLayout.setVisibility(errorIndicationVisibility);
            this.itemList.setVisibility(hasCardsVisibility);
            this.messageLabel.setVisibility(hasCardsVisibility);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, rememberCardChecked);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            this.bodyLayout.setVisibility(bodyLayoutVisibility);
            this.cardLayout.setVisibility(cardLayoutVisibility);
        }
        // The inputs get their focus listeners and text watchers only here. setTextWatcher drops
        // the watchers it added earlier, so repeated passes do not stack them. Its arguments are
        // before, on, after and attribute-changed callbacks: firstInput and thirdInput get
        // on-change and after-change watchers, and secondInput gets only an after-change one.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.firstInput.setOnFocusChangeListener(viewModelCardNumberFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, viewModelCardNumberChangeWatcher, viewModelCardNumberWatcher, null);
            this.secondInput.setOnFocusChangeListener(viewModelCvvFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, viewModelCvvWatcher, null);
            this.thirdInput.setOnFocusChangeListener(viewModelExpireDateFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, viewModelExpireDateChangeWatcher, viewModelExpireDateWatcher, null);
            this.itemList.setAdapter(viewModelCardListAdapter);
        }
        // Comes after the watcher block, so when both run in one pass the new text passes through
        // firstInput's change watchers to the view model. setText leaves the field alone when the
        // contents are unchanged, which avoids extra watcher calls.
        if ((dirtyFlags & 0x2084L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelGetSelectedPaymentId);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.webView.setVisibility(webViewVisibility);
        }
        // The included bindings rebind last, after this pass has set their title, subtitle and
        // icon.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(emptyStateView);
    }
    // Listener Stub Implementations
    @Override
    public final void notifyClick(int _viewModelMethodId, View callbackArg_0) {
        // The id comes from the ClickListener that fired: 1 runs selectCardPayment, 2
        // toggleRememberCard, 3 onPayClick, 4 onAddCardClick and 5 cancelAppointment. Each case
        // reads mViewModel once and does nothing if it is null, so a click with no view model set
        // is dropped.
        switch(_viewModelMethodId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingPaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectCardPayment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingPaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddCardClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingPaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingPaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleRememberCard();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingPaymentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancelAppointment();
                }
                break;
            }
        }
    }
    /**
     * Forwards card-number focus changes to the view model last given to init. init returns null
     * for a null view model so nothing gets installed, and executeBindings calls it only with a
     * non-null one.
     */
    public static class CardNumberFocusListener implements android.view.View.OnFocusChangeListener{
        private BookingPaymentViewModel value;
        public CardNumberFocusListener init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,
                boolean arg1) {
            this.value.onCardNumberFocusChanged(arg0, arg1);
        }
    }
    /**
     * Works the same way for the expiry field.
     */
    public static class ExpireDateFocusListener implements android.view.View.OnFocusChangeListener{
        private BookingPaymentViewModel value;
        public ExpireDateFocusListener init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,
                boolean arg1) {
            this.value.onExpiryFocusChanged(arg0, arg1);
        }
    }
    /**
     * An after-change watcher receives the finished Editable once an edit is applied. The
     * OnTextChanged holders instead receive the start, before and count figures of the edit.
     */
    public static class ExpireDateWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookingPaymentViewModel value;
        public ExpireDateWatcher init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onExpiryChanged(arg0);
        }
    }
    /**
     * Installed as firstInput's on-change watcher, so it sees each card-number edit before
     * CardNumberWatcher sees the resulting text.
     */
    public static class CardNumberChangeWatcher implements TextViewBindingAdapter.OnTextChanged{
        private BookingPaymentViewModel value;
        public CardNumberChangeWatcher init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1,
                int arg2, int arg3) {
            this.value.onCardNumberTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * The CVV field gets only this after-change watcher, with no on-change counterpart.
     */
    public static class CvvWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookingPaymentViewModel value;
        public CvvWatcher init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onCvvChanged(arg0);
        }
    }
    /**
     * Pairs with ExpireDateWatcher on thirdInput, the same way CardNumberChangeWatcher pairs with
     * CardNumberWatcher.
     */
    public static class ExpireDateChangeWatcher implements TextViewBindingAdapter.OnTextChanged{
        private BookingPaymentViewModel value;
        public ExpireDateChangeWatcher init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1,
                int arg2, int arg3) {
            this.value.onExpiryTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class CardNumberWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private BookingPaymentViewModel value;
        public CardNumberWatcher init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onCardNumberEdited(arg0);
        }
    }
    public static class CvvFocusListener implements android.view.View.OnFocusChangeListener{
        private BookingPaymentViewModel value;
        public CvvFocusListener init(BookingPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0,
                boolean arg1) {
            this.value.onCvvFocusChanged(arg0, arg1);
        }
    }
    // Listeners
    private ActivitySelfPaymentNewBindingImpl.CardNumberFocusListener cardNumberFocusListener;
    /**
     * These holders start null, are created on the first pass that has a view model, and are
     * afterwards only re-pointed through init.
     */
    private ActivitySelfPaymentNewBindingImpl.CardNumberChangeWatcher cardNumberChangeWatcher;
    private ActivitySelfPaymentNewBindingImpl.ExpireDateChangeWatcher expireDateChangeWatcher;
    private ActivitySelfPaymentNewBindingImpl.ExpireDateWatcher expireDateWatcher;
    private ActivitySelfPaymentNewBindingImpl.ExpireDateFocusListener expireDateFocusListener;
    private ActivitySelfPaymentNewBindingImpl.CvvWatcher cvvWatcher;
    private ActivitySelfPaymentNewBindingImpl.CvvFocusListener cvvFocusListener;
    private ActivitySelfPaymentNewBindingImpl.CardNumberWatcher cardNumberWatcher;

    @Override
    public void setViewModel(BookingPaymentViewModel ViewModel) {
        // Registering at local field 2 makes this object's property notifications arrive as
        // onFieldChange case 2, and registering a new object detaches the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every view-model mask, so the next pass rereads every property and
            // reinstalls the listeners, watchers and adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(723);
        // Schedules executeBindings instead of running it now; the bits set above are consumed
        // there.
        super.requestRebind();
    }
}
