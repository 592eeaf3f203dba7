/*
 * Keeps an organisation-code form in step with an OrgCodeViewModel. Observed property changes set
 * bits in mDirtyFlags, and executeBindings later takes a snapshot of those bits and pushes only
 * the affected values into the views. The view model's orgCode fills the input field, and
 * isVerified picks the confirm button's drawable and whether the button is clickable. Text and
 * focus changes in the field go back to the view model through two listener objects that are
 * reused across rebinds. Clicks on the confirm button and the error label come back through
 * notifyClick, which calls whichever view model is current at click time.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.orgcode.OrgCodeViewModel;

/**
 * Binds an OrgCodeViewModel to the login form. Dirty bits: 0x1 means the view model was replaced
 * or all of its properties changed, 0x2 is property 837 (orgCode), 0x4 is property 688 (verified) and 0x8 is a full
 * rebind. Property 837 feeds only the orgCode read (mask 0xb = 0x8|0x2|0x1). Property 688
 * feeds only the verified read (mask 0xd = 0x8|0x4|0x1).
 */
public class FormInputBindingImpl extends FormInputBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no bound expression to their slots in the
     * seven-entry bindings array; the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    private TextChangeListener textChangeListener;
    private FocusChangeListener focusChangeListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x8, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public FormInputBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree and returns seven slots, with the root at index
        // 0 and the id-only views placed through sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private FormInputBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers; slot 0 holds the view
        // model, which matches the single case in onFieldChange.
        super(component, view, 1, (AppCompatButton) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLabel.setTag(null);
        setRootTag(view);
        // The id given to each ClickListener is the clickId that notifyClick switches on: id 2
        // ends in onHelpClicked and id 1 ends in submitOrgCode.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        // Schedules the first full bind; the views show no view-model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already satisfies every mask in executeBindings
            // and so covers any narrower bits that were pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // Only slot 0 is registered, so a change reported for any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((OrgCodeViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of every property
    private boolean onViewModelChanged(OrgCodeViewModel viewmodel,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 307) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int clickId, View view) {
        switch (clickId) {
            case 1:
                // The view model is read at click time, so a click that arrives while none is
                // bound does nothing.
                OrgCodeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submitOrgCode();
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHelpClicked(view);
                }
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a property change that arrives
            // while the views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrgCodeViewModel viewModel = mViewModel;
        String viewModelErrorMessage = null;
        Drawable viewModelButtonColor = null;
        boolean viewmodelEditTextNonEmpty = false;
        TextChangeListener viewModelTextChangeListener = null;
        FocusChangeListener viewModelFocusChangeListener = null;

        // 0xf is the union of all four bits; when none is set, every read is skipped and each
        // local keeps its default.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: with only property 307 changed, dirtyFlags is 0x2. 0x2 & 0xb is non-zero,
            // so orgCode is read, while 0x2 & 0xd and 0x2 & 0x9 are zero, so the button and the
            // listeners are left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orgCode
                    viewModelErrorMessage = viewModel.getOrgCode();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // With no view model the flag stays false, so the button gets the disabled
                // drawable and is made non-clickable.
                if (viewModel != null) {
                    // read viewModel.verified
                    viewmodelEditTextNonEmpty = viewModel.isVerified();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelEditTextNonEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.verified ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                viewModelButtonColor = viewmodelEditTextNonEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.btn_bg_blue_disabled);
            }
            // Mask 0x9 matches only a full rebind or a view model swap, because the listeners
            // depend on which view model is bound, not on its properties.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // A single listener object is created lazily and then retargeted on each swap
                    // instead of being reallocated.
                    if (this.textChangeListener == null) {
                        this.textChangeListener = new TextChangeListener();
                    }
                    viewModelTextChangeListener = this.textChangeListener.withTarget(viewModel);

                    // read (viewModel)::((android.text.Editable) -> viewModel.onTextChanged(android.text.Editable))
                    if (this.focusChangeListener == null) {
                        this.focusChangeListener = new FocusChangeListener();
                    }
                    viewModelFocusChangeListener = this.focusChangeListener.withTarget(viewModel);
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, viewModelButtonColor);
            // While the field is empty the listener stays set but the button is made
            // non-clickable, so submitOrgCode only fires with text present.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.confirmButton, this.secondClickListener, viewmodelEditTextNonEmpty);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter's setText skips the update when the text already matches, so re-reading
            // orgCode while the user types does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.inputField.setOnFocusChangeListener(viewModelFocusChangeListener);
            // Only the after-text-changed slot is used; a null listener (no view model) leaves the
            // field without a watcher from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, viewModelTextChangeListener, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The error label's click listener never changes, so it is set only on a full rebind.
            this.errorLabel.setOnClickListener(this.firstClickListener);
        }
    }

    // Listener Stub Implementations
    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private OrgCodeViewModel value;

        /**
         * Returning null for a null target lets the caller attach nothing instead of a listener
         * that would dereference null in afterTextChanged.
         */
        public TextChangeListener withTarget(OrgCodeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onOrgCodeChanged(arg0);
        }
    }

    public static class FocusChangeListener implements View.OnFocusChangeListener {
        private OrgCodeViewModel value;

        public FocusChangeListener withTarget(OrgCodeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onOrgCodeFocusChanged(arg0, arg1);
        }
    }

    static {
        // Slots 4 and 5 become the label text views and slot 6 becomes the text input layout, as
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_login, 4);
        sViewsWithIds.put(R.id.txt_organisation_code, 5);
        sViewsWithIds.put(R.id.til_organisation_code, 6);
    }

}
