/*
 * Binds a card-shaped popup to an EditPhysicianProfilePresenter so that its RecyclerView shows the
 * presenter's country code adapter. Presenter change events and invalidateAll set bits in
 * mDirtyFlags. executeBindings reads and clears those bits under the object's lock, then pushes
 * the adapter into the list.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;
import com.meltalin.link.ui.adapters.CountryCodeAdapter;

public class CustomCountryCodePopupBindingImpl extends CustomCountryCodePopupBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings have to be re-evaluated
    private long mDirtyFlags = -1L;
    private final CardView mCardView;

    static {
        // Views with no binding expression are placed into these slots of the bindings array; slot
        // 0 (root card) and slot 1 (list) are located through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.closeImage, 4);
    }
    
    public CustomCountryCodePopupBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CustomCountryCodePopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the presenter, which
        // onFieldChange dispatches on.
        super(bindingComponent, view, 1,
                (ImageView) bindings[4],
                (RecyclerView) bindings[1],
                (SearchView) bindings[3],
                (TextView) bindings[2]
        );

        this.list.setTag(null);

        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any other pending bits; bit 2 still falls in the 0x3 mask, so the
            // next pass re-reads the adapter.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EditPhysicianProfilePresenter) object, fieldId);
        }
        return false;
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

    private boolean onChangeViewModel(EditPhysicianProfilePresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Snapshot and reset under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EditPhysicianProfilePresenter viewModel = this.presenter;
        CountryCodeAdapter viewModelAdapter = null;

        // Example: a presenter change sets bit 1, and 1 & 0x3 = 1, so the adapter is fetched
        // again; with a null presenter the list receives a null adapter.
        if (((dirtyFlags & 0x3) != 0)) {
            if (viewModel != null) {
                viewModelAdapter = viewModel.getCountryAdapter();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            this.list.setAdapter(viewModelAdapter);
        }

    }

}
