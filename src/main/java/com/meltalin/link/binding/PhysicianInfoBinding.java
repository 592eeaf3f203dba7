/*
 * Binds an AppointmentDetailPresenter to a layout. Three text views show its place of service,
 * address and profile image value, and three views are shown or hidden by its isPaid, isVirtual
 * and isCancelable flags. A tap on badgeText calls onChatClicked. setViewModel and property
 * callbacks set bits in mDirtyFlags, 0x1 for a new presenter and 0x2 to 0x40 for single
 * properties, and executeBindings reads and clears them to update only the covered views. Bit 0x80
 * forces a full refresh and is the only bit that attaches the click listener.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class PhysicianInfoBinding extends StatusBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is placed by id, in slot 7; mapBindings fills the other seven slots, 0 to
        // 6, from the layout.
        sViewsWithIds.put(R.id.physician_image, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits stay set until invalidateAll in the constructor replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PhysicianInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Eight slots, indices 0 to 7, are collected for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PhysicianInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // One observed local field, slot 0, which setViewModel fills with the presenter. The slot
        // 7 image is not among the views whose markers are cleared below.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after the listener exists, because the first pass attaches it.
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
            // 0x80 is part of every mask in executeBindings, so this rereads every presenter
            // value, sets all texts and visibilities, and attaches the chat listener.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppointmentDetailPresenter ViewModel) {
        // Registers the presenter as local field 0, so its property changes reach onFieldChange
        // instead of those of any earlier presenter.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // Bit 0x1 is in every value mask, so swapping presenters rereads all six values. The
        // listener is left as is because it reads the current presenter at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }

    // field ids are the generated binding property ids
    private boolean onChangeViewModel(AppointmentDetailPresenter ViewModel, int fieldId) {
        // Each id sets one bit, traced through the masks: 369 sets 0x2 (only in 0x83, address),
        // 639 sets 0x4 (0x85, profile image), 190 sets 0x8 (0x89, place of service), 577 sets 0x10
        // (0x91, isVirtual), 578 sets 0x20 (0xa1, isPaid) and 733 sets 0x40 (0xc1, isCancelable).
        // Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 639) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 577) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 578) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 733) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a property change that arrives mid-pass
            // sets new bits and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressLabel = null;
        java.lang.Boolean viewModelIsCancelable = null;
        java.lang.Boolean viewModelIsPaid = null;
        java.lang.String viewModelProviderName = null;
        int vmIsPaidViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelPlaceOfService = null;
        boolean viewModelIsCancelableGet = false;
        boolean viewModelIsVirtualGet = false;
        int vmIsCancelableViewVISIBLEViewGONE = View.VISIBLE;
        int vmIsVirtualViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelIsPaidGet = false;
        java.lang.Boolean viewModelIsVirtual = null;
        com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel = this.viewModel;

        // 0xff covers bits 0x1 to 0x80; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: 0xa1 is 0x80|0x20|0x1, so isPaid is reread on a full refresh, on a new
            // presenter, or on the 578 change.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaid
                        viewModelIsPaid = viewModel.getIsPaid();
                    }

                    // safeUnbox turns a null Boolean into false, including the null left by a
                    // missing presenter, so a missing flag hides titleText.
                    viewModelIsPaidGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaid);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelIsPaidGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isPaid ? View.VISIBLE : View.GONE
                    vmIsPaidViewVISIBLEViewGONE = ((viewModelIsPaidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Address
                        viewModelAddressLabel = viewModel.getAddress();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ProfileImage
                        viewModelProviderName = viewModel.getProfileImage();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVirtual
                        viewModelIsVirtual = viewModel.getIsVirtual();
                    }

                    // Same unboxing as for isPaid: a null or false value gives GONE for
                    // detailText.
                    viewModelIsVirtualGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVirtual);
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelIsVirtualGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isVirtual ? View.VISIBLE : View.GONE
                    vmIsVirtualViewVISIBLEViewGONE = ((viewModelIsVirtualGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCancelable
                        viewModelIsCancelable = viewModel.isCancelable();
                    }

                    // A null or false value hides badgeText, which also carries the chat listener,
                    // so a hidden badge cannot be tapped.
                    viewModelIsCancelableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCancelable);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsCancelableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isCancelable ? View.VISIBLE : View.GONE
                    vmIsCancelableViewVISIBLEViewGONE = ((viewModelIsCancelableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PlaceOfService
                        viewModelPlaceOfService = viewModel.getPlaceOfService();
                    }
            }
        }
        // The writes use the same masks as the reads, so each view is touched only when its value
        // was reread. The VISIBLE defaults are never applied, because each is overwritten whenever
        // its mask matches.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.titleText.setVisibility(vmIsPaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.detailText.setVisibility(vmIsVirtualViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelPlaceOfService);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelAddressLabel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelProviderName);
        }
        // Only a full refresh attaches the listener, once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.badgeText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.badgeText.setVisibility(vmIsCancelableViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onChatClicked()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is not checked. Any click with a presenter set calls onChatClicked, and
        // with none the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onChatClicked();
        }
    }
}
