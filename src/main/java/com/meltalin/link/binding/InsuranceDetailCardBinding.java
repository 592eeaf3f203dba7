/*
 * Puts the adapter supplied by an EditInsuranceDetailPresenter onto the card's RecyclerView. Only
 * a whole-object change reported by the presenter, or invalidateAll, marks this binding dirty.
 * executeBindings then reads getTypeAdapter and sets that adapter, or sets null when no presenter
 * is bound. The title and close image are only located by id and handed to the parent.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter;
import com.meltalin.link.insurancedetail.presenter.EditInsuranceDetailPresenter;

/**
 * Binds an EditInsuranceDetailPresenter, held in model, to a list. Dirty bits: 0x1 model replaced
 * or wholly changed, 0x2 full invalidate.
 */
public class InsuranceDetailCardBinding extends RecyclerListBinding {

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
        // The title and close image fill slots 2 and 3 by id.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tvTitle, 2);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.closeImage, 3);
    }
    // views
    @NonNull
    private final CardView mRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public InsuranceDetailCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the card root, 1 the RecyclerView, and 2 and 3 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InsuranceDetailCardBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the presenter, is registered.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.recycleView.setTag(null);
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies within the 0x3 mask, so the first pass sets the adapter even before a
                // presenter is bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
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
                // Local field 0 is the presenter observed by this binding.
                return onChangeViewModel((EditInsuranceDetailPresenter) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the bound object
    private boolean onChangeViewModel(final EditInsuranceDetailPresenter Presenter,
            final int fieldId) {
        // Changes to individual properties are ignored. A new adapter from getTypeAdapter is
        // therefore picked up only after a whole-object notification or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshots and clears under the lock, so changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        EditInsuranceDetailPresenter Presenter = model;
        // viewModel.getTypeAdapter()
        InsuranceTypeAdapter ViewModelGetTypeAdapter = null;



        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null presenter the adapter variable stays null, so the list is left
                    // with no adapter.
                    if (Presenter != null) {
                        // read viewModel.getTypeAdapter()
                        ViewModelGetTypeAdapter = Presenter.getTypeAdapter();
                    }



                // This runs on every dirty pass, even when getTypeAdapter returns the same object
                // as before.
                this.recycleView.setAdapter(ViewModelGetTypeAdapter);
        }
    }
}
