/*
 * Binds a booking screen layout to a BookingSummaryViewModel on top of the androidx data binding
 * base class. The constructor collects 21 view slots, creates six ClickListener objects numbered 1
 * to 6, and schedules a full pass. setViewModel registers the model at local field 0, so its
 * property notifications reach onFieldChange and each one sets a single bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the properties whose
 * masks match, and pushes the values into text, checked state, backgrounds, visibility and
 * listeners. Clicks come back through notifyClick, which picks a view model action by listener
 * number.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Implementing ClickCallback lets each ClickListener call notifyClick on this binding with its own
 * number. The views inputField, optionYes, optionNo, labelYes and labelNo, and the viewModel
 * field, are not declared here, so they come from FragmentPreferredDateBinding.
 */
public class BookingBinding extends FragmentPreferredDateBinding
        implements com.meltalin.link.click.ClickListener.ClickCallback {

    /**
     * No layouts are included, so mapBindings gets null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 13 to 20 of the bindings array; mapBindings fills slots
     * 0 to 12 from the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.rl_next, 14);
        sViewsWithIds.put(R.id.tit_patient_detail, 15);
        sViewsWithIds.put(R.id.tv_suggestion, 16);
        sViewsWithIds.put(R.id.tit_date, 17);
        sViewsWithIds.put(R.id.timeSlotGroup, 18);
        sViewsWithIds.put(R.id.tv_default_txt, 19);
        sViewsWithIds.put(R.id.view_divider_1, 20);
    }

    private final android.widget.FrameLayout frameLayout;
    private final android.widget.RadioButton radioOne;
    /**
     * The number given to each ClickListener comes back as sourceId in notifyClick, so it must
     * match the switch cases there.
     */
    private final android.view.View.OnClickListener clickListenerFour;
    private final androidx.appcompat.widget.AppCompatButton buttonCancel;
    private final android.view.View.OnClickListener clickListenerOne;
    private final android.view.View.OnClickListener clickListenerTwo;
    private final androidx.appcompat.widget.AppCompatButton buttonConfirm;
    private final android.widget.TextView textTitle;
    private final android.widget.TextView textTime;
    private final android.widget.RadioButton radioTwo;
    private final android.view.View.OnClickListener clickListenerFive;
    private final android.view.View.OnClickListener clickListenerThree;
    private final android.widget.RadioButton radioThree;
    private final android.view.View.OnClickListener clickListenerSix;
    /**
     * Created lazily in executeBindings and reused afterwards; each pass only rebinds them to the
     * current view model.
     */
    private BookingBinding.TextChangeHandler textWatcher;
    private BookingBinding.FocusChangeHandler focusListener;
    /**
     * Starting at -1 sets every bit, which counts as pending until the constructor's invalidateAll
     * replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public BookingBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 is the size of the bindings array, covering slots 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private BookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setViewModel.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RadioGroup) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[20]
        );
        // Clearing the tags that mapBindings used to find the views leaves each view's tag free
        // for other use.
        this.inputField.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.radioOne = (android.widget.RadioButton) bindings[10];
        this.radioOne.setTag(null);
        this.buttonCancel = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.buttonCancel.setTag(null);
        this.buttonConfirm = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.buttonConfirm.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        this.textTime = (android.widget.TextView) bindings[4];
        this.textTime.setTag(null);
        this.radioTwo = (android.widget.RadioButton) bindings[8];
        this.radioTwo.setTag(null);
        this.radioThree = (android.widget.RadioButton) bindings[9];
        this.radioThree.setTag(null);
        this.optionYes.setTag(null);
        this.optionNo.setTag(null);
        this.labelYes.setTag(null);
        this.labelNo.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        clickListenerFour = new com.meltalin.link.click.ClickListener(this, 4);
        clickListenerOne = new com.meltalin.link.click.ClickListener(this, 1);
        clickListenerTwo = new com.meltalin.link.click.ClickListener(this, 2);
        clickListenerFive = new com.meltalin.link.click.ClickListener(this, 5);
        clickListenerThree = new com.meltalin.link.click.ClickListener(this, 3);
        clickListenerSix = new com.meltalin.link.click.ClickListener(this, 6);
        // Schedules the first full pass. Its 0x800 bit is the only one that attaches the five
        // plain click listeners created just above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x800 alone already selects every block: every
            // mask in executeBindings includes 0x800.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(com.meltalin.link.booking.presenter.BookingSummaryViewModel ViewModel) {
        // Replaces any earlier model at local slot 0, so later notifications from the new model
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(385);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.meltalin.link.booking.presenter.BookingSummaryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.meltalin.link.booking.presenter.BookingSummaryViewModel ViewModel, int fieldId) {
        // Field id 0 uses the same bit as a new model, 0x1, and every model-dependent mask
        // includes 0x1, so all properties are reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 501) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 293) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 407) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 704) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 382) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 383) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 560) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 531) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unrecognized id returns false, and no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means a notification that arrives
        // during this pass sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every property stays false or null, yet the conditional blocks
        // below still run. The false branches are then applied: disabled confirm background, false
        // progress drawables, optionYes visible and optionNo gone.
        boolean ViewModelMorningSelected = false;
        java.lang.String ViewModelPreferredTime = null;
        java.lang.String ViewModelStepLabel = null;
        com.meltalin.link.booking.presenter.BookingSummaryViewModel ViewModel = viewModel;
        boolean ViewModelLoading = false;
        boolean ViewModelAfternoonSelected = false;
        java.lang.String javaLangStringViewModelFirstNameError = null;
        boolean ViewModelSlotsBookingEnabled = false;
        boolean ViewModelFullFlow = false;
        int viewDLinkExtensionsViewGoneViewVISIBLE6 = View.VISIBLE;
        boolean ViewModelEveningSelected = false;
        int viewComHawsLinkExtensionsViewGoneViewVISIBLE = View.VISIBLE;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableOptionYesContextBookingProgressBar3 = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableInputFieldOptionNoContextBookingProgressBarTrue2 = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableButtonConfirmContextBtnRoundedPrimaryColorWithRipple = null;
        java.lang.String ViewModelPreferredDate = null;
        BookingBinding.TextChangeHandler ViewModelTextWatcher = null;
        BookingBinding.FocusChangeHandler ViewModelFocusListener = null;

        // 0xfff covers all twelve bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Worked example: fieldId 407 sets 0x8, and 0x8 & 0x809 is nonzero, so only stepLabel
            // is read here; masks such as 0x805 give 0 and their blocks are skipped.
            if ((dirtyFlags & 0x809L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.stepLabel
                    ViewModelStepLabel = ViewModel.getStepLabel();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.morningSelected
                    ViewModelMorningSelected = ViewModel.getMorningSelected();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.afternoonSelected
                    ViewModelAfternoonSelected = ViewModel.getAfternoonSelected();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.firstNameError
                    javaLangStringViewModelFirstNameError = ViewModel.getFirstNameError();
                }
            }
            // fullFlow chooses the background drawables for optionYes and optionNo, which are
            // applied further down under the same mask.
            if ((dirtyFlags & 0x803L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.fullFlow
                    ViewModelFullFlow = ViewModel.getFullFlow();
                }
                if ((dirtyFlags & 0x803L) != 0) {
                    if(ViewModelFullFlow) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x803L) != 0) {
                    if(ViewModelFullFlow) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read ViewModel.fullFlow ? @drawable/booking_progress_bar2 : @drawable/booking_progress_bar_false_2
                androidxAppcompatContentResResourcesGetDrawableInputFieldOptionNoContextBookingProgressBarTrue2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(optionYes.getContext(), ViewModelFullFlow ? R.drawable.booking_progress_bar2 : R.drawable.booking_progress_bar_false_2);

                // read ViewModel.fullFlow ? @drawable/booking_progress_bar3 : @drawable/booking_progress_bar_false_3
                androidxAppcompatContentResResourcesGetDrawableOptionYesContextBookingProgressBar3 = ViewModelFullFlow ? androidx.appcompat.content.res.AppCompatResources.getDrawable(optionNo.getContext(), R.drawable.booking_progress_bar3): androidx.appcompat.content.res.AppCompatResources.getDrawable(optionNo.getContext(), R.drawable.booking_progress_bar_false_3);
            }
            // loading chooses the confirm button's background and, below, whether the button is
            // clickable.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.loading
                    ViewModelLoading = ViewModel.getLoading();
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if(ViewModelLoading) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(ViewModelLoading) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read ViewModel.loading ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                androidxAppcompatContentResResourcesGetDrawableButtonConfirmContextBtnRoundedPrimaryColorWithRipple = androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonConfirm.getContext(), ViewModelLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.preferredTime
                    ViewModelPreferredTime = ViewModel.getPreferredTime();
                }
            }
            // The two results are opposites. For example, slotsBookingEnabled true gives optionYes
            // GONE and optionNo VISIBLE, and false gives the reverse.
            if ((dirtyFlags & 0x805L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.slotsBookingEnabled
                    ViewModelSlotsBookingEnabled = ViewModel.getSlotsBookingEnabled();
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if(ViewModelSlotsBookingEnabled) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(ViewModelSlotsBookingEnabled) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read ViewModel.slotsBookingEnabled ? View.GONE : View.VISIBLE
                viewComHawsLinkExtensionsViewGoneViewVISIBLE = (ViewModelSlotsBookingEnabled) ?
                        (android.view.View.GONE) :
                        (android.view.View.VISIBLE);
                // read ViewModel.slotsBookingEnabled ? View.VISIBLE : View.GONE
                viewDLinkExtensionsViewGoneViewVISIBLE6 = (ViewModelSlotsBookingEnabled) ?
                        (android.view.View.VISIBLE) :
                        (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.eveningSelected
                    ViewModelEveningSelected = ViewModel.getEveningSelected();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.preferredDate
                    ViewModelPreferredDate = ViewModel.getPreferredDate();
                }
            }
            // No property bit feeds mask 0x801, so the handlers are rebound only when the model is
            // replaced or on a full pass.
            if ((dirtyFlags & 0x801L) != 0) {
                if (ViewModel != null) {
                    // handlers are created once and rebound to the current view model
                    if (this.textWatcher == null) {
                        this.textWatcher = new BookingBinding.TextChangeHandler();
                    }
                    // bind stores the model in the shared handler and returns that handler, or
                    // null for a null model.
                    ViewModelTextWatcher = this.textWatcher.bind(ViewModel);
                    if (this.focusListener == null) {
                        this.focusListener = new BookingBinding.FocusChangeHandler();
                    }
                    ViewModelFocusListener = this.focusListener.bind(ViewModel);
                }
            }
        }
        // When the model is null both locals stay null, so no focus listener or after-text watcher
        // is installed for it.
        if ((dirtyFlags & 0x801L) != 0) {
            this.inputField.setOnFocusChangeListener(ViewModelFocusListener);
            // The adapter replaces the watcher it installed on an earlier pass, so repeated passes
            // do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, ViewModelTextWatcher, null);
        }
        // These listeners read viewModel only when clicked, so they are attached once on a full
        // pass and need no rebinding when the model changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.inputField.setOnClickListener(this.clickListenerOne);
            this.radioOne.setOnClickListener(this.clickListenerFour);
            this.buttonCancel.setOnClickListener(this.clickListenerFive);
            this.radioTwo.setOnClickListener(this.clickListenerTwo);
            this.radioThree.setOnClickListener(this.clickListenerThree);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // so an unchanged value does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, javaLangStringViewModelFirstNameError);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // radioOne follows eveningSelected, and its clicks go through listener 4, which calls
            // selectEvening.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOne, ViewModelEveningSelected);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonConfirm, androidxAppcompatContentResResourcesGetDrawableButtonConfirmContextBtnRoundedPrimaryColorWithRipple);
            // setOnClick installs listener 6 and also sets the button's clickable state to the
            // current loading value.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonConfirm, this.clickListenerSix, ViewModelLoading);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, ViewModelStepLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, ViewModelStepLabel);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // radioTwo follows morningSelected and clicks through listener 2 (selectMorning).
            // radioThree below follows afternoonSelected and uses listener 3 (selectAfternoon).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioTwo, ViewModelMorningSelected);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioThree, ViewModelAfternoonSelected);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // Uses the drawables picked in the 0x803 block, so a fullFlow change restyles both
            // views together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionYes, androidxAppcompatContentResResourcesGetDrawableInputFieldOptionNoContextBookingProgressBarTrue2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionNo, androidxAppcompatContentResResourcesGetDrawableOptionYesContextBookingProgressBar3);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.optionYes.setVisibility(viewComHawsLinkExtensionsViewGoneViewVISIBLE);
            this.optionNo.setVisibility(viewDLinkExtensionsViewGoneViewVISIBLE6);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // labelYes shows preferredDate and labelNo shows preferredTime, each refreshed only by
            // its own bit, a new model, or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelYes, ViewModelPreferredDate);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNo, ViewModelPreferredTime);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {
        // Reads viewModel once, so the null check and the call use the same object. With no model
        // the click does nothing.
        com.meltalin.link.booking.presenter.BookingSummaryViewModel ViewModel = viewModel;


        // Source ids match the listeners: 1 is inputField (date picker), 2 to 4 are the radio
        // buttons, 5 is buttonCancel (navigateBack) and 6 is buttonConfirm (saveBookingSummary).
        switch (sourceId) {
            case 1: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.showDatePicker();
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectMorning();
                }
                break;
            }
            case 3: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectAfternoon();
                }
                break;
            }
            case 4: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectEvening();
                }
                break;
            }
            case 5: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.navigateBack();
                }
                break;
            }
            case 6: {
                boolean ViewModelJavaLangObjectNull = false;

                // ViewModel!= null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.saveBookingSummary();
                }
                break;
            }
        }
    }

    /**
     * Forwards each finished edit of inputField to the bound model's onFirstNameChanged.
     */
    public static class TextChangeHandler implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.meltalin.link.booking.presenter.BookingSummaryViewModel viewModel;


        public BookingBinding.TextChangeHandler bind(com.meltalin.link.booking.presenter.BookingSummaryViewModel value) {
            this.viewModel = value;
            // Returning null for a null model is what stops executeBindings from installing a
            // watcher in that case.
            return (value == null) ? null : this;
        }


        @Override
        public void afterTextChanged(android.text.Editable arg0) {

            // executeBindings installs this handler only after bind returned it, meaning a
            // non-null model was stored.
            this.viewModel.onFirstNameChanged(arg0);
        }
    }

    /**
     * Forwards inputField focus changes, with the view and the new focus state, to the bound
     * model's onFocusChanged.
     */
    public static class FocusChangeHandler implements android.view.View.OnFocusChangeListener {
        private com.meltalin.link.booking.presenter.BookingSummaryViewModel viewModel;


        public FocusChangeHandler bind(com.meltalin.link.booking.presenter.BookingSummaryViewModel value) {
            this.viewModel = value;
            // Same rule as TextChangeHandler.bind: a null model yields no listener.
            return (value == null) ? null : this;
        }


        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {

            this.viewModel.onFocusChanged(arg0, arg1);
        }
    }
}
