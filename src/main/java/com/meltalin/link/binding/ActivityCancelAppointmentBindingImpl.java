/*
 * Binds a cancel-appointment screen's views to a CancelAppointmentViewModel and an included
 * toolbar layout. Property changes are recorded as bits in mDirtyFlags by onFieldChange,
 * setViewModel and invalidateAll. executeBindings later takes and clears those bits and refreshes
 * only the views whose mask matches, reading each value from the view model. Text typed into the
 * reason field flows back to setCancelReason through an inverse listener, while focus and
 * after-text events go through two cached listener objects. Taps from three ClickListener
 * instances arrive in notifyClick, which calls the view model according to the source id.
 */
package com.meltalin.link.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.cancel.CancelAppointmentViewModel;

public class ActivityCancelAppointmentBindingImpl extends ActivityCancelAppointmentBinding
        implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 12 to 14 of the bindings array,
     * so the constructor can cast them by index.
     */
    private static final SparseIntArray sViewsWithIds;

    // Writes the text typed into the reason field back into the view model.
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the field's current text as a String. The value is dropped when no view model
            // is set yet, since nothing would receive it.
            String inputFieldTextString = TextViewBindingAdapter.getTextString(inputField);
            CancelAppointmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCancelReason(inputFieldTextString);
            }
        }
    };

    /**
     * Views kept only by this class: the root layout (slot 0), the submit container (slot 4), its
     * label (slot 5) and the success panel (slot 7).
     */
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView4;
    private final TextView mboundView5;
    private final ConstraintLayout mboundView7;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Bit set of pending view updates. It starts at -1, with every bit set, and the constructor's
     * call to invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include list: at root index 0, toolbar_layout fills binding slot 11, out of 15 slots
        // in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0
                , new String[] {"toolbar_layout"}
                , new int[] {11}
                , new int[] {com.meltalin.l1nk.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_cancel_message, 12);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.btn_cancel, 13);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.imageSuccess, 14);
    }


    /**
     * mapBindings walks the root and returns a 15-slot array of views found by tag or by id. The
     * private constructor then casts the entries by index.
     */
    public ActivityCancelAppointmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the parent is the number of local observable fields. Id 0 is the toolbar
        // and id 1 is the view model, matching onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[13]
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[6]
                , (TextInputEditText) bindings[3]
                , (ImageView) bindings[14]
                , (ToolbarLayoutBinding) bindings[11]
                , (TextInputLayout) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.inputField.setTag(null);
        // Registers the toolbar binding as contained in this one, so it is treated as a child of
        // this binding.
        setContainedBinding(includeBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // These source ids are the cases in notifyClick: 2 for the save button, 3 for the cancel
        // button and 1 for the submit container, as wired in executeBindings.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 is part of every mask in executeBindings. The next pass therefore recomputes
            // every value and also installs the one-time click listeners and the toolbar title.
            mDirtyFlags = 16384;
        }
        // The toolbar keeps its own flags, so it is invalidated separately. requestRebind then
        // schedules executeBindings.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any bit set or the included toolbar still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the registration made in setViewModel and id 0 is the toolbar. Unknown ids
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAppointmentViewModel((CancelAppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (field id 0) counts. Bit 0x1 lies outside every mask in
        // executeBindings, so it updates none of this layout's own views. It only keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Maps each observed property id of the view model to its dirty flag bit.
    private boolean onChangeAppointmentViewModel(CancelAppointmentViewModel AppointmentViewModel, int fieldId) {
        // Field id 0 means the whole view model changed. Bit 0x2 is in every mask, so all values
        // are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Example: id 691 sets 0x4. Of the masks, only 0x4006 contains that bit, so the next pass
        // re-reads getNoRefundFlag and updates only labelThree's visibility.
        if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 594) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Any other property id is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive while binding
            // set fresh bits, and the next pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local for the whole pass. With no view model, values
        // read from it fall back to null or false.
        CancelAppointmentViewModel vm = mViewModel;
        int title1Visibility = View.VISIBLE;
        String cancelReason;
        boolean saveEnabled;
        Drawable saveBackground;
        boolean reasonEnabled;
        TextChangedListener textChangedListener;
        FocusChangeListener focusChangeListener;
        Drawable submitBackground;
        int successVisibility;
        String buttonText;
        String reasonHint;
        boolean submitEnabled;
        String submessageText;
        String title2Text;
        String titleText;

        // 0x7ffe covers every bit from 0x2 to 0x4000, that is, all bits except the toolbar's 0x1.
        if ((dirtyFlags & 0x7ffeL) != 0) {
            if ((dirtyFlags & 0x5002L) != 0 && vm != null) {
                titleText = vm.getSuccessTitle();
            } else {
                titleText = null;
            }
            cancelReason = (dirtyFlags & 0x4042L) != 0 && vm != null ? vm.getCancelReason() : null;
            // The save button's state is recomputed on bit 0x400 or on a full rebind. Both its
            // clickability and its background follow isLoadingFlag: true selects the primary
            // ripple drawable, and false or no view model selects the disabled one.
            long saveFlags = dirtyFlags & 0x4402L;
            if (saveFlags != 0) {
                if (vm != null) {
                    saveEnabled = vm.isLoadingFlag();
                } else {
                    saveEnabled = false;
                }
                if (saveFlags != 0) {
                    long flagsWithState;
                    long drawableFlag;
                    if (saveEnabled) {
                        flagsWithState = dirtyFlags | 0x10000L;
                        drawableFlag = 0x400000L;
                    } else {
                        flagsWithState = dirtyFlags | 0x8000L;
                        drawableFlag = 0x200000L;
                    }
                    dirtyFlags = flagsWithState | drawableFlag;
                }
                // Drawables are resolved through AppCompatResources with the button's own context.
                Context context = saveButton.getContext();
                saveBackground = saveEnabled
                        ? AppCompatResources.getDrawable(context, com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple)
                        : AppCompatResources.getDrawable(context, com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled);
            } else {
                saveEnabled = false;
                saveBackground = null;
            }
            // getReasonEnabled can yield a null Boolean. safeUnbox turns null into false, which
            // leaves the field disabled.
            reasonEnabled = (dirtyFlags & 0x4012L) != 0
                    ? ViewDataBinding.safeUnbox(vm != null ? vm.getReasonEnabled() : null) : false;
            if ((dirtyFlags & 0x4002L) != 0 && vm != null) {
                // The listener objects are cached and reused across passes, and setValue only
                // points them at the current view model. Here vm is non-null, so setValue returns
                // the listener itself.
                TextChangedListener textListener = mBindingCache;
                if (textListener == null) {
                    textListener = new TextChangedListener();
                    mBindingCache = textListener;
                }
                textChangedListener = textListener.setValue(vm);
                FocusChangeListener focusListener = mFocusListener;
                if (focusListener == null) {
                    focusListener = new FocusChangeListener();
                    mFocusListener = focusListener;
                }
                focusChangeListener = focusListener.setValue(vm);
            } else {
                focusChangeListener = null;
                textChangedListener = null;
            }
            submessageText = (dirtyFlags & 0x6002L) != 0 && vm != null ? vm.getSuccessSubtitle() : null;
            title2Text = (dirtyFlags & 0x400aL) != 0 && vm != null ? vm.getReasonLabel() : null;
            // The submit container's background follows getRefundVisible: true selects the primary
            // ripple drawable, and false or null selects the disabled one.
            long submitColorFlags = dirtyFlags & 0x4082L;
            if (submitColorFlags != 0) {
                boolean submitActive = ViewDataBinding.safeUnbox(vm != null ? vm.getRefundVisible() : null);
                if (submitColorFlags != 0) {
                    dirtyFlags |= submitActive ? 0x100000L : 0x80000L;
                }
                submitBackground = submitActive
                        ? AppCompatResources.getDrawable(mboundView4.getContext(), com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple)
                        : AppCompatResources.getDrawable(mboundView4.getContext(), com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled);
            } else {
                submitBackground = null;
            }
            // The success panel (mboundView7) is VISIBLE only when isSubmitted is true. Otherwise
            // it is GONE.
            long successFlags = dirtyFlags & 0x4802L;
            if (successFlags != 0) {
                boolean successVisible;
                if (vm != null) {
                    successVisible = vm.isSubmitted();
                } else {
                    successVisible = false;
                }
                if (successFlags != 0) {
                    dirtyFlags |= successVisible ? 0x1000000L : 0x800000L;
                }
                if (!successVisible) {
                    successVisibility = View.GONE;
                } else {
                    successVisibility = View.VISIBLE;
                }
            } else {
                // This VISIBLE is never applied, because mask 0x4802 is clear whenever this branch runs.
                successVisibility = View.VISIBLE;
            }
            buttonText = (dirtyFlags & 0x4202L) != 0 && vm != null ? vm.getTitle() : null;
            reasonHint = (dirtyFlags & 0x4022L) != 0 && vm != null ? vm.getReasonHint() : null;
            // When getPaymentEnabled returns null or false, the submit container is disabled.
            submitEnabled = (dirtyFlags & 0x4102L) != 0
                    ? ViewDataBinding.safeUnbox(vm != null ? vm.getPaymentEnabled() : null) : false;
            long title1Flags = dirtyFlags & 0x4006L;
            if (title1Flags != 0) {
                boolean title1Shown = ViewDataBinding.safeUnbox(vm != null ? vm.getNoRefundFlag() : null);
                if (title1Flags != 0) {
                    dirtyFlags |= title1Shown ? 0x40000L : 0x20000L;
                }
                // title1Visibility stays View.VISIBLE unless the view model reports
                // false or is missing.
                if (!title1Shown) {
                    title1Visibility = View.GONE;
                }
            }
        } else {
            // These defaults never reach a view. Every setter below is guarded by a mask
            // containing 0x4000, which is inside 0x7ffe.
            reasonEnabled = false;
            saveEnabled = false;
            submitEnabled = false;
            successVisibility = View.VISIBLE;
            title1Visibility = View.VISIBLE;
            buttonText = null;
            titleText = null;
            focusChangeListener = null;
            cancelReason = null;
            saveBackground = null;
            textChangedListener = null;
            submitBackground = null;
            reasonHint = null;
            submessageText = null;
            title2Text = null;
        }
        // Bit 0x4000 comes only from invalidateAll. So the cancel and submit click listeners and
        // the toolbar title are set once per full invalidation, not on each property change.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.cancelButton.setOnClickListener(mCallback3);
                includeBinding.setTitle(getRoot().getResources().getString(com.meltalin.l1nk.R.string.title_appointment_detail));
                this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
                ViewBindingAdapter.setBackground(this.saveButton, saveBackground);
                // setOnClick also sets clickability. When saveEnabled is false, the button keeps
                // mCallback2 but ends up not clickable.
                ViewBindingAdapter.setOnClick(this.saveButton, mCallback2, saveEnabled);
        }
        // The same title text goes on both the save button and the submit container's label.
        if ((dirtyFlags & 0x4202L) != 0) {
                TextViewBindingAdapter.setText(this.saveButton, buttonText);
                TextViewBindingAdapter.setText(this.mboundView5, buttonText);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
                this.inputField.setEnabled(reasonEnabled);
        }
        if ((dirtyFlags & 0x4022L) != 0) {
                this.inputField.setHint(reasonHint);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
                this.inputField.setOnFocusChangeListener(focusChangeListener);
                // Installs the after-text callback together with the inverse listener, so each
                // edit reaches onReasonTextChanged and is also written back through
                // setCancelReason. The after-text callback is null when no view model is set.
                TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, textChangedListener, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
                TextViewBindingAdapter.setText(this.inputField, cancelReason);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView4, submitBackground);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
                this.mboundView4.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
                this.mboundView7.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                TextViewBindingAdapter.setText(this.labelOne, submessageText);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
                TextViewBindingAdapter.setText(this.labelTwo, titleText);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
                this.labelThree.setVisibility(title1Visibility);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
                TextViewBindingAdapter.setText(this.labelFour, title2Text);
        }
        // Runs the toolbar's pending bindings after this layout's own views have been updated.
        ViewDataBinding.executeBindingsOn(includeBinding);
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CancelAppointmentViewModel vm = mViewModel;
        boolean vmJavaLangObjectNotNull = false;

        // Ids 1 and 2 both call onSubmitClicked, from the submit container and from the save
        // button, and id 3 calls onCloseAction. A tap with no view model, or with any other id,
        // does nothing.
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {
                    vm.onSubmitClicked();
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {
                    vm.onCloseAction();
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNotNull = (vm) != (null);
                if (vmJavaLangObjectNotNull) {
                    vm.onSubmitClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards focus events to onReasonFocus on the view model last given to setValue. setValue
     * returns null for a null view model, so executeBindings installs this listener only while it
     * holds a view model.
     */
    public static class FocusChangeListener implements View.OnFocusChangeListener{
        private CancelAppointmentViewModel value;
        public FocusChangeListener setValue(CancelAppointmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onReasonFocus(arg0, arg1);
        }
    }
    /**
     * Forwards after-text events to onReasonTextChanged in the same way as the focus listener.
     */
    public static class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged{
        private CancelAppointmentViewModel value;
        public TextChangedListener setValue(CancelAppointmentViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onReasonTextChanged(arg0);
        }
    }
    /**
     * Created lazily in executeBindings on the first pass that has a view model, then reused.
     */
    private TextChangedListener mBindingCache;
    private FocusChangeListener mFocusListener;
    @Override
    public void setViewModel(CancelAppointmentViewModel ViewModel) {
        // Observes the new view model under local id 1, so its property changes reach
        // onChangeAppointmentViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so the next pass re-reads all values from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
}
