/*
 * Binds the saved payment methods screen to a SavedCardsViewModel. The RecyclerView gets its
 * adapter from refreshAdapter, and an empty-state container is shown or hidden based on isEmpty.
 * Changes reach onFieldChange and set bits in mDirtyFlags, which executeBindings takes under the
 * lock to decide what to rewrite. The included toolbar and error-indication bindings get their
 * title, subtitle and icon on a full rebind and are executed on every pass.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.patient.card.SavedCardsViewModel;
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodAdapter;

/**
 * Fills in and binds the toolbarContainer, emptyStateView, itemList and mViewModel declared by
 * ListContentBinding.
 */
public class PaymentMethodsBinding extends ListContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout emptyStateLayout;
    /**
     * Pending-update bits: 1 toolbar, 2 model replaced, 4 error indication, 8 model property 266,
     * and 16 full rebind. Guarded by synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Toolbar at binding index 3, empty-state layout at index 4 inside the container at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[]{"layout_error_indication"}, new int[]{4}, new int[]{R.layout.layout_error_indication});
        sViewsWithIds = null;
    }

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the toolbar, 1 the view model and 2 the error indication,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 3, (ToolbarLayoutBinding) bindings[3], (ErrorIndicationBinding) bindings[4], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.toolbarContainer);
        // Rebind requests from both included bindings go through this binding.
        setContainedBinding(this.emptyStateView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateLayout = (ConstraintLayout) bindings[2];
        this.emptyStateLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has work.
        return this.toolbarContainer.hasPendingBindings() || this.emptyStateView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone drives every section of executeBindings, since masks 26 and 18 both
            // contain it.
            this.mDirtyFlags = 16L;
        }
        this.toolbarContainer.invalidateAll();
        this.emptyStateView.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * fieldId 0 (the whole model) marks bit 2 and fieldId 266 marks bit 8; any other property
     * returns false.
     */
    private boolean onChangeViewModel(SavedCardsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 266) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((SavedCardsViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
    }

    @Override // com.meltalin.link.binding.ListContentBinding
    public void setViewModel(SavedCardsViewModel ViewModel) {
        // Moves the change listener to the new model at slot 1, then notifies observers with
        // property id 350 and schedules a rebind.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Stays null when the model is null, so setAdapter then clears the list.
        PaymentMethodAdapter paymentMethodAdapter = null;
        long dirtyFlags;
        int emptyStateVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SavedCardsViewModel SavedCardsViewModel = this.mViewModel;
        // 26 = 16 + 8 + 2. Example: a change to property 266 sets bit 8, so visibility is
        // recomputed from isEmpty. Because 18 & 8 is 0, the adapter is left alone; only a new
        // model or a full rebind calls refreshAdapter.
        if ((dirtyFlags & 26) != 0) {
            if ((dirtyFlags & 18) != 0 && SavedCardsViewModel != null) {
                paymentMethodAdapter = SavedCardsViewModel.refreshAdapter();
            }
            // Without a model, isEmpty counts as false, so the container is hidden.
            boolean isEmpty = SavedCardsViewModel != null ? SavedCardsViewModel.isEmpty() : false;
            if ((dirtyFlags & 26) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // The empty-state container shows only when
            // the model reports empty.
            emptyStateVisibility = isEmpty ? View.VISIBLE : View.GONE;
        } else {
            // Never written, because the visibility guard below uses the same mask 26.
            emptyStateVisibility = View.VISIBLE;
        }
        // Bound once per full rebind: the toolbar title and the empty-state title, subtitle and
        // icon.
        if ((dirtyFlags & 16) != 0) {
            this.toolbarContainer.setTitle(getRoot().getResources().getString(R.string.title_payment_methods));
            this.emptyStateView.setTitle(getRoot().getResources().getString(R.string.no_payment_info));
            this.emptyStateView.setSubtitle(getRoot().getResources().getString(R.string.no_payment_methode));
            this.emptyStateView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_payment));
        }
        if ((dirtyFlags & 26) != 0) {
            this.emptyStateLayout.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 18) != 0) {
            this.itemList.setAdapter(paymentMethodAdapter);
        }
        // The included bindings run their own pending work on every pass, independent of this
        // binding's bits.
        ViewDataBinding.executeBindingsOn(this.toolbarContainer);
        ViewDataBinding.executeBindingsOn(this.emptyStateView);
    }
}
