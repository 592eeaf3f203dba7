/*
 * Binds a PrescriptionViewModel to a text input, a save button and an included toolbar_normal
 * header. The input shows prescriptionText and reports edits and focus changes to the view model
 * through two reusable listener objects. The save button's background and clickability follow the
 * loading flag, and its click calls onSubmitClicked. Bits in mDirtyFlags are 0x1 for the whole
 * view model, 0x2 for the header binding, 0x4 for the text property, 0x8 for the loading property
 * and 0x10 for a full refresh. The header binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.summary.PrescriptionViewModel;

public class PrescriptionBinding extends SearchFieldBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root includes toolbar_normal. Its binding lands in slot 3 and is typed as
        // ToolbarNormalBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar_normal"}, new int[] {3}, new int[] {R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        // The id-only views fill slots 4 through 12; the input, save button and header take slots
        // 1, 2 and 3.
        sViewsWithIds.put(R.id.tool_bar_divider, 4);
        sViewsWithIds.put(R.id.rl_prescription, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.barcode_image, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(R.id.barcode_arrow_image, 9);
        sViewsWithIds.put(R.id.tv_prescription_details, 10);
        sViewsWithIds.put(R.id.tv_pres_number, 11);
        sViewsWithIds.put(R.id.title_prescription_number, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    private PrescriptionTextWatcher mTextWatcher;
    private PrescriptionFocusListener mFocusListener;
    // runtime
    private long mDirtyFlags = -1L;

    public PrescriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Thirteen slots: the root, the input, the save button, the header binding and nine
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PrescriptionBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 2 observed locals: slot 0 is the view model and slot 1 is the header binding.
        super(bindingComponent, root, 2
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (AppCompatButton) bindings[2]
                , (TextInputEditText) bindings[1]
                , (ImageView) bindings[6]
                , (ToolbarNormalBinding) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextInputLayout) bindings[12]
                , (View) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.save.setTag(null);
        this.searchInput.setTag(null);
        // Links the header binding to this one as its container. Its rebinds are then driven from
        // here, through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.header);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in every mask tested (0x11, 0x15, 0x19 and 0x1d), so a full refresh
                // rewrites every view.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so a full refresh also covers the included toolbar.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own bits are clear.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is the view model registered by setViewModel.
                return onChangeViewModel((PrescriptionViewModel) object, fieldId);
            case 1 :
                // Local field 1 is the included header binding.
                return onChangeToolbarNormal((ToolbarNormalBinding) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final PrescriptionViewModel ViewModel, final int fieldId) {
        // fieldId 0 sets bit 0x1, which every mask includes, so listeners, text, background and
        // click state are all redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 301 maps to bit 0x4, which only the text mask 0x15 includes, so just the input
        // text is rewritten.
        if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Property 178 maps to bit 0x8 in mask 0x19, which updates the save button's background
        // and click state.
        if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarNormal(final ToolbarNormalBinding ToolbarNormal, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only records that the header changed; the header's own views are refreshed
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PrescriptionViewModel ViewModel) {
        // Moves the observer on local slot 0 to the new view model.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own property-change event with id 661.
        notifyPropertyChanged(661);
        super.requestRebind();
    }

    /**
     * Only one ClickListener, id 1 on the save button, exists here. A click made while no view
     * model is set does nothing.
     */
    @Override
    public final void notifyClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final PrescriptionViewModel ViewModel = this.model;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onSubmitClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PrescriptionViewModel ViewModel = this.model;
        // saveButton background drawable
        Drawable saveButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple = null;
        // focus listener bound to viewModel
        PrescriptionFocusListener viewModelPrescriptionFocusListenerAndroidViewViewOnFocusChangeListener = null;
        // viewModel.loading
        boolean ViewModelLoading = false;
        // viewModel.prescriptionText
        java.lang.String ViewModelPrescriptionText = null;
        // saveButton.context
        android.content.Context saveButtonContext = null;
        // viewModel.loading ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
        int ViewModelLoading1BtnRoundedPrimaryColorWithRipple = 0;
        // text watcher bound to viewModel
        PrescriptionTextWatcher viewModelPrescriptionTextWatcherAndroidTextTextWatcher = null;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if ((dirtyFlags & 0x1dL) != 0) {
            // The listeners are rebound only on a whole-object change or a full refresh (mask
            // 0x11), not on text or loading changes.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null view model both listener variables stay null, so the input's focus
                // listener and text watcher are cleared below.
                if(ViewModelJavaLangObjectNull)
                {
                    // the listeners are created once and rebound to the current viewModel
                    if (mTextWatcher == null) {
                        mTextWatcher = new PrescriptionTextWatcher();
                    }
                    // setViewModel returns the watcher itself for a non-null view model and null
                    // otherwise.
                    viewModelPrescriptionTextWatcherAndroidTextTextWatcher = mTextWatcher.setViewModel(ViewModel);
                    if (mFocusListener == null) {
                        mFocusListener = new PrescriptionFocusListener();
                    }
                    viewModelPrescriptionFocusListenerAndroidViewViewOnFocusChangeListener = mFocusListener.setViewModel(ViewModel);
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.prescriptionText
                        ViewModelPrescriptionText = ViewModel.getPrescriptionText();
                    }
            }
            // Example: loading true picks btn_rounded_primary_color_with_ripple and lets the save
            // button respond; false picks btn_bg_blue_disabled.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model, loading stays false and the button gets the disabled
                    // look.
                    if (ViewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = ViewModel.isLoading();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read viewModel.loading ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                        ViewModelLoading1BtnRoundedPrimaryColorWithRipple = ViewModelLoading ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled;

                    // read saveButton.context
                    saveButtonContext = this.save.getContext();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

                    // read AppCompatResources.getDrawable(saveButton.context, viewModel.loading ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled)
                    saveButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple = AppCompatResources.getDrawable(saveButtonContext, ViewModelLoading1BtnRoundedPrimaryColorWithRipple);


            ViewBindingAdapter.setBackground(this.save, saveButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple);
            // Attaches mCallback7 and sets clickability from the loading flag, so the button
            // responds only while loading is true.
            ViewBindingAdapter.setOnClick(this.save, mCallback7, ViewModelLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // setText skips the update when the new text equals what the input already holds.
            TextViewBindingAdapter.setText(this.searchInput, ViewModelPrescriptionText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Set to null when no view model is bound, which removes the previous focus listener.
            this.searchInput.setOnFocusChangeListener(viewModelPrescriptionFocusListenerAndroidViewViewOnFocusChangeListener);
            // Only the after-text-changed slot is filled; the before- and on-changed slots stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput
                , null
                , null
                , viewModelPrescriptionTextWatcherAndroidTextTextWatcher
                , null
            );
        }
        // Runs the header's pending bindings in the same pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.header);
    }
    // Listener Stub Implementations
    public static class PrescriptionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PrescriptionViewModel viewModel;

        /**
         * Returns null for a null view model, so the binding adapter removes the listener instead
         * of installing one with nothing to call.
         */
        public PrescriptionTextWatcher setViewModel(PrescriptionViewModel value) {
            viewModel = value ;
            return (viewModel == null ? null : this) ;
        }

        @Override
        public void afterTextChanged(Editable text) {




            // Forwards the edited text. Calling setViewModel on this object changes which view
            // model receives it.
            viewModel.onTextChanged(text);
        }
    }
    public static class PrescriptionFocusListener implements android.view.View.OnFocusChangeListener {
        private PrescriptionViewModel viewModel;

        /**
         * Same contract as the text watcher: this object for a non-null view model, null
         * otherwise.
         */
        public PrescriptionFocusListener setViewModel(PrescriptionViewModel value) {
            viewModel = value ;
            return (viewModel == null ? null : this) ;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {





            // Forwards the view and its new focus state to the current view model.
            viewModel.onFocusChanged(view, hasFocus);
        }
    }
}
