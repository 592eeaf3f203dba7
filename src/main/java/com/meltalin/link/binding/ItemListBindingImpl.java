/*
 * Binds a list section to an AppointmentDetailPresenter: the presenter's document adapter drives
 * the RecyclerView, and three text views share a visibility derived from two presenter flags.
 * Changes only set bits in mDirtyFlags. executeBindings snapshots and clears them and reads the
 * adapter only for a new presenter or a full rebind. It recomputes the shared visibility for any
 * set bit.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class ItemListBindingImpl extends ItemListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[4],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recycler.setTag(null);
        emptyText.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit; it lies in both mask 9 and mask 15, so every view is
            // refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AppointmentDetailPresenter viewModel, int fieldId) {
        // Id 0 (the whole presenter) sets bit 1, id 710 sets bit 2 and id 33 sets bit 4. Bits 2
        // and 4 fall inside mask 15 but not mask 9. For example, a change to id 33 recomputes
        // visibility but leaves the adapter in place.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int recyclerVisibility = View.VISIBLE;
        int titleVisibility = View.VISIBLE;
        AppointmentDocAdapter detailView = null;
        boolean confirmed3 = false;
        AppointmentDetailPresenter viewModel = mItemModel;
        if ((dirtyFlags & 15) != 0L) {
            // Mask 9 is bit 1 or bit 8, meaning a new presenter or a full rebind. With a null
            // presenter the adapter stays null and is set as null.
            if ((dirtyFlags & 9) != 0L) {
                if (viewModel != null) {
                    detailView = viewModel.getDetailAdapterCallback();
                }
            }

            if (viewModel != null) {
                // Read on every pass that gets this far, because each of bits 1, 2, 4 and 8 can
                // change the visibility result.
                confirmed3 = viewModel.isPaymentProcessing();
            }

            if ((dirtyFlags & 15) != 0L) {
                if (confirmed3) {
                    // Bit 128 is set only in this local copy, to gate the isConfirmed read below.
                    // It never reaches mDirtyFlags.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        if ((dirtyFlags & 128) != 0L) {
            boolean customerData = false;
            if (viewModel != null) {
                customerData = viewModel.isConfirmed();
            }
            if ((dirtyFlags & 128) != 0L) {
                if (customerData) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (!customerData) {
                // recyclerVisibility is never applied to the recycler itself; its only use is as
                // the value titleVisibility takes below.
                recyclerVisibility = View.GONE;
            }
        }

        // VISIBLE only when isPaymentProcessing and isConfirmed are both true, otherwise GONE.
        // For example, processing true with confirmed false gives GONE.
        if ((dirtyFlags & 15) != 0L) {
            if (confirmed3) {
                titleVisibility = recyclerVisibility;
            } else {
                titleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 9) != 0L) {
            recycler.setAdapter(detailView);
        }

        if ((dirtyFlags & 15) != 0L) {
            // All three text views receive the same value, so they always appear or disappear
            // together.
            emptyText.setVisibility(titleVisibility);
            title.setVisibility(titleVisibility);
            subtitle.setVisibility(titleVisibility);
        }
    }

    @Override
    public void setViewModel(AppointmentDetailPresenter newModel) {
        // Local id 0 matches case 0 of onFieldChange. Bit 1 lies in both masks, so a new presenter
        // gets its adapter set and the visibility recomputed.
        updateRegistration(0, newModel);
        mItemModel = newModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

}
