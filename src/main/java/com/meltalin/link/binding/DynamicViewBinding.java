/*
 * Drives an action button's background and clickability from a TriageFormUploader's submitting
 * flag. setViewModel, property changes from the uploader and invalidateAll set bits in
 * mDirtyFlags: 0x1 for the whole object, 0x2 for the submitting property and 0x4 for a full
 * refresh. setViewModel and invalidateAll then request a rebind. Whenever any of those bits is
 * set, executeBindings reads the flag, picks one of two drawable resources, and applies the
 * background and setClickable from the same boolean. The header label, dynamic container and
 * default text views are only located and passed to the parent; nothing here writes to them.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.triage.TriageFormUploader;

public class DynamicViewBinding extends ButtonLabelBinding {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views go to slots 2, 3 and 4; slot 1, the action button, is the tagged child
        // whose tag is cleared below.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_header_label, 2);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.dynamicView, 3);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_default_txt, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public DynamicViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root plus the four child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicViewBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The parent's argument order differs from slot order: container 3, button 1, default text
        // 4, header label 2.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (AppCompatButton) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit and lies inside the 0x7 mask, so the first pass
                // styles the button even before any uploader is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId)
        {
            case 0 :
                // Local field 0 is the uploader registered by setViewModel; no other slot is
                // observed.
                return onChangeViewModel((TriageFormUploader) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final TriageFormUploader ViewModel, final int fieldId) {
        // Both fieldId 0 and property 178 fall inside mask 0x7, so either one reapplies the
        // background and clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Unrelated properties return false, so the button is left as it is.
        return false;
    }

    @Override
    public void setViewModel(@Nullable final TriageFormUploader ViewModel) {
        // Moves the observer on local slot 0 to the new uploader so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own property-change event with id 723.
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // actionButton background drawable
        Drawable actionButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple = null;
        // viewModel.submitting
        boolean ViewModelSubmitting = false;
        // actionButton.context
        android.content.Context actionButtonContext = null;
        // viewModel.submitting ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
        int ViewModelSubmitting1BtnRoundedPrimaryColorWithRipple = 0;
        // viewModel
        TriageFormUploader ViewModel = mModel;



        // With a null uploader, submitting stays false, so the button gets the disabled drawable
        // and is made non-clickable.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.submitting
                        ViewModelSubmitting = ViewDataBinding.safeUnbox(ViewModel.getSubmitting());
                    }
            if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModelSubmitting) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                        // read viewModel.submitting ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                        ViewModelSubmitting1BtnRoundedPrimaryColorWithRipple = ViewModelSubmitting ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled;

                    // read actionButton.context
                    actionButtonContext = this.actionButton.getContext();
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                    // read AppCompatResources.getDrawable(actionButton.context, viewModel.submitting ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled)
                    actionButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple = AppCompatResources.getDrawable(actionButtonContext, ViewModelSubmitting1BtnRoundedPrimaryColorWithRipple);


            // Resolved with the button's own context. Example: submitting true gives
            // btn_rounded_primary_color_with_ripple, and false gives btn_bg_blue_disabled.
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonAndroidBackgroundDrawableCommonDrawableBtnRoundedPrimaryColorWithRipple);

            // Clickability follows the same flag as the background, so the ripple drawable always
            // appears together with a clickable button.
            this.actionButton.setClickable(ViewModelSubmitting);
        }
    }
}
