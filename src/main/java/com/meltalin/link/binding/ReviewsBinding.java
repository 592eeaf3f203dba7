/*
 * Binds a reviews screen to a PhysicianRatingViewModel: it shows an included error-indication
 * header when the model reports an empty list, and otherwise shows the RecyclerView with the
 * model's adapter. Changes are recorded as bits in dirtyFlags by setViewModel, onFieldChange and
 * invalidateAll, and each of them calls requestRebind. executeBindings later reads and clears
 * those bits under the object lock and then updates only the views that the set bits cover. The
 * included header keeps its own pending state, so invalidation and pending checks also go through
 * it.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.view.allphysicians.newbooking.PhysicianRatingAdapter;
import com.meltalin.link.rating.detail.PhysicianRatingViewModel;

public class ReviewsBinding extends HeaderListBinding {

    /**
     * Slot 2, the inner container, hosts layout_error_indication, and that layout's binding lands
     * in slot 3, which becomes headerView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;
    /**
     * Bit 1 means the header binding changed and bit 2 means a model was set or changed as a
     * whole. Bit 4 means model field 266 changed and bit 8 means invalidateAll.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, new String[]{"layout_error_indication"}, new int[]{3}, new int[]{R.layout.layout_error_indication});
        sViewsWithIds = null;
    }


    public ReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private ReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the header binding and id 1 is the
        // view model.
        super(bindingComponent, root, 2, (ErrorIndicationBinding) bindings[3], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        // Attaches the included header binding to this one, and executeBindings finishes by
        // running the header's own pending bindings through executeBindingsOn.
        setContainedBinding(this.headerView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The header has its own flags, so it is invalidated separately to redraw fully on the
        // next pass.
        this.headerView.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

        }
        // A rebind is also pending when only the included header has work queued.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (723 != variableId) {
            return false;
        }
        setViewModel((PhysicianRatingViewModel) variable);
        return true;

    }


    @Override
    public void setViewModel(PhysicianRatingViewModel ViewModel) {
        // Observes the model as local field 1, so its notifications arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(723);
        super.requestRebind();

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeIncludedBinding((ErrorIndicationBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeReviewsField((PhysicianRatingViewModel) object, fieldId);
    }


    /**
     * Field id 0 from the header sets bit 1, which no mask in executeBindings tests, but it still
     * marks this binding as having pending work.
     */
    private boolean onChangeIncludedBinding(ErrorIndicationBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;

    }


    private boolean onChangeReviewsField(PhysicianRatingViewModel reviews, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;

    }


    @Override
    protected void executeBindings() {
        int emptyVisibility;
        int listVisibility;
        PhysicianRatingAdapter physicianRatingAdapter = null;
        long dirtyFlags;
        PhysicianRatingViewModel reviews = this.viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 14 = 2 | 4 | 8, so visibility is recomputed on a new model, on field 266, or on full
        // invalidation.
        long emptyDirty = dirtyFlags & 14;
        if (emptyDirty != 0) {
            // 10 = 2 | 8, so a change to field 266 alone refreshes visibility but does not fetch
            // or replace the adapter.
            if ((dirtyFlags & 10) != 0 && reviews != null) {
                physicianRatingAdapter = reviews.getRefreshedAdapter();
            }
            boolean ReviewsEmptyGet = reviews != null ? reviews.isEmpty() : false;
            if (emptyDirty != 0) {
                long branchBit;
                if (ReviewsEmptyGet) {
                    // Bits 16 to 128 only record which branch was taken; no mask below tests them.
                    dirtyFlags |= 32;
                    branchBit = 128;
                } else {
                    dirtyFlags |= 16;
                    branchBit = 64;
                }
                dirtyFlags |= branchBit;
            }
            // An empty list shows the header container and
            // hides the list, otherwise the reverse. With no model the list is shown.
            emptyVisibility = ReviewsEmptyGet ? View.VISIBLE : View.GONE;
            listVisibility = ReviewsEmptyGet ? View.GONE : View.VISIBLE;
        } else {
            emptyVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 8) != 0) {
            // The header text and icon are static resources, so they are set only on the
            // invalidate-all bit 8, that is, on the first bind.
            this.headerView.setTitle(getRoot().getResources().getString(R.string.no_reviews_body));
            this.headerView.setSubtitle(getRoot().getResources().getString(R.string.no_reviews));
            this.headerView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_review));
        }
        if ((dirtyFlags & 14) != 0) {
            this.mboundView2.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 10) != 0) {
            this.recyclerView.setAdapter(physicianRatingAdapter);
        }
        executeBindingsOn(this.headerView);
    }

}
