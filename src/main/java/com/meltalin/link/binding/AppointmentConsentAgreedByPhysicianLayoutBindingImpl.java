/*
 * Fills two labels of the physician-consent layout from an AppointmentConsentViewModel and keeps
 * them current. setViewModel and property-change callbacks from the model only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the getters the bits call for, and writes only the matching label. All reads
 * and writes of the flag word hold the binding's lock, so callbacks from other threads cannot lose
 * bits.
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

/**
 * Binds the provider's consent (who agreed, and when) of an AppointmentConsentViewModel to two
 * labels; the check image is only looked up, never bound. Dirty bits: 0x1 model replaced, 0x2
 * property 849, 0x4 property 851, 0x8 full invalidate.
 */
public class AppointmentConsentAgreedByPhysicianLayoutBindingImpl extends AppointmentConsentAgreedByPhysicianLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id in slot 3 of the bindings array, and the
        // constructor passes that slot as the image.
        sViewsWithIds.put(R.id.isChecked, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public AppointmentConsentAgreedByPhysicianLayoutBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the tagged labels, and 3 is the image
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointmentConsentAgreedByPhysicianLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The local field count of 1 reserves local field id 0 for the view model, which
        // setViewModel registers and onFieldChange handles.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so they
        // carry no stray tag afterwards.
        this.mRoot.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any pending bits are replaced with 0x8. Both label masks (0xb and 0xd) contain
                // 0x8, so a full invalidate re-reads both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits, including one set after the last pass began.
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
                // Only the view model is observed, so every other local field id is ignored and no
                // rebind is asked for.
                return onChangeViewModel((AppointmentConsentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final AppointmentConsentViewModel ViewModel, final int fieldId) {
        // Field id 0 means the whole object reported a change. It is recorded like a replaced
        // model (0x1), which both masks cover, so both labels refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 849 drives the first label and property 851 the second. Any other property
        // change is ignored.
        if (fieldId == 849) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 851) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final AppointmentConsentViewModel ViewModel) {
        // Moves the change listener at local field 0 from the previous model to this one. The
        // binding then hears only the current model's property changes.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that property 40 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits, which cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String providerConsentBy = null;
        String providerConsentedAt = null;
        AppointmentConsentViewModel ViewModel = viewModel;

        // Example: only property 849 changed, so the flags are 0x2. 0x2 & 0xb is nonzero, so
        // labelOne is updated, while 0x2 & 0xd is zero, so labelTwo is untouched.
        if ((dirtyFlags & 0xbL) != 0 && ViewModel != null) {
            providerConsentBy = ViewModel.getProviderConsentBy();
        }
        if ((dirtyFlags & 0xdL) != 0 && ViewModel != null) {
            providerConsentedAt = ViewModel.getProviderConsentedAt();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model the string stays null, so the label is set to an empty value rather
            // than keeping old text.
            TextViewBindingAdapter.setText(this.labelOne, providerConsentBy);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, providerConsentedAt);
        }
    }
}
