/*
 * Binds a card containing a RecyclerView to a BookAppointmentPresenter by installing the
 * presenter's insurance type adapter on the list. setViewModel registers the presenter at local
 * field 0 and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the adapter
 * whenever either bit is set.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.presenter.BookAppointmentPresenter;
import com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter;

public class InsuranceListBinding extends BaseInsuranceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the title view in slot 2 and the close image in slot 3. The card (slot 0) and the list
     * (slot 1) are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.closeImage, 3);
    }

    private final androidx.cardview.widget.CardView cardView;
    private BookAppointmentPresenter viewModel;
    private long mDirtyFlags = -1L;

    public InsuranceListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching the indices 0 to 3 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InsuranceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.itemList.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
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
            // 0x2 is inside the 0x3 mask, so a full pass reapplies the adapter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((BookAppointmentPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the catch-all id that data binding sends when every property changes,
     * triggers a rebind here. Notifications for single properties return false.
     */
    private boolean onFieldChanged(BookAppointmentPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InsuranceTypeAdapter viewModelInsuranceTypeAdapter = null;
        BookAppointmentPresenter ViewModel = viewModel;

        // A null presenter leaves the adapter null, so the list is left with no adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.insuranceTypeAdapter
                viewModelInsuranceTypeAdapter = ViewModel.getInsuranceTypeAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied only when bit 0x1 or 0x2 is set, so the list keeps its adapter between
            // unrelated rebinds.
            this.itemList.setAdapter(viewModelInsuranceTypeAdapter);
        }
    }

    public void setViewModel(BookAppointmentPresenter ViewModel) {
        // Replaces any earlier registration at slot 0, so the new presenter's catch-all
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
