/*
 * Keeps a title/subtitle row in step with an AppointmentConsentViewModel: the consent summary goes
 * to the title text and the patient-consented time goes to the subtitle. Changes reported by the
 * bound view model, setViewModel and invalidateAll set bits in mDirtyFlags, and setViewModel and
 * invalidateAll then request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose bits were set. Bit 0x1 stands for the whole view model,
 * 0x2 for the title source, 0x4 for the subtitle source and 0x8 for a full refresh.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;

public class CheckedItemBinding extends TitleSubtitleBinding {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the isChecked view in slot 3 of the bindings array, which the constructor hands to
        // the parent as its ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isChecked, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public CheckedItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the root, 1 and 2 are the title and subtitle, and 3 is the isChecked
        // image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckedItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs: 0x8 alone means refresh everything, because both
                // the 0xb and 0xd masks include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 full-refresh bit, counts as pending work.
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
                // Local field 0 is the view model registered by setViewModel; no other slot is
                // observed.
                return onChangeViewModel((AppointmentConsentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final AppointmentConsentViewModel ViewModel, final int fieldId) {
        // fieldId 0 means every property may have changed, so it sets bit 0x1, which both the
        // title and subtitle masks include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 334 affects only the title, because bit 0x2 lies in mask 0xb but not in 0xd.
        if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property 322 affects only the subtitle, through bit 0x4 in mask 0xd.
        if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unrelated properties return false, so no view is marked for update.
        return false;
    }

    @Override
    public void setViewModel(@Nullable final AppointmentConsentViewModel ViewModel) {
        // Moves the observer on local slot 0 to the new object so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own property-change event with id 40.
        notifyPropertyChanged(40);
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
        // viewModel.consentSummary
        java.lang.String ViewModelConsentSummary = null;
        // viewModel.patientConsentedAt
        java.lang.String ViewModelPatientConsentedAt = null;
        // viewModel
        AppointmentConsentViewModel ViewModel = model;



        // 0xf covers all four bits; when none is set, neither getter is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after only property 322 changes, dirtyFlags is 0x4. Then 0x4 & 0xd reads
            // patientConsentedAt, while 0x4 & 0xb is 0 and the title is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model the strings stay null, and both text views are set to
                    // null.
                    if (ViewModel != null) {
                        // read viewModel.patientConsentedAt
                        ViewModelPatientConsentedAt = ViewModel.getPatientConsentedAt();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.consentSummary
                        ViewModelConsentSummary = ViewModel.getConsentSummary();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelConsentSummary);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ViewModelPatientConsentedAt);
        }
    }
}
