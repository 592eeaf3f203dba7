/*
 * Binds the ratings screen to a ReviewsAndRatingViewModel, which supplies a has-ratings flag and a
 * RecyclerView adapter. Model and include changes reach onFieldChange, which sets dirty bits.
 * executeBindings takes a snapshot of them and recomputes the container and list visibility from
 * hasRatings on a model or field-266 change. It resets the adapter only on a model swap or full
 * rebind, and fills fixed toolbar and error-indicator strings on a full rebind. Both included
 * bindings run at the end.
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
import com.meltalin.link.view.rating.ReviewsAndRatingViewModel;
import com.meltalin.link.view.profile.rating.RatingAdapter;

/**
 * Shows a ReviewsAndRatingViewModel's ratings list with an error indication. Dirty bits: 1 is the error
 * indication, 2 the model, 4 the toolbar, 8 field id 266, and 16 a full rebind.
 */
public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

    /**
     * The toolbar include under the root goes to slot 3, and the error-indication include inside
     * the view at index 2 goes to slot 4; there are 6 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only tool_bar_divider is found by id, and it goes in slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags;
    /**
     * Slot 2, the view that hosts the error-indication include; its visibility follows hasRatings.
     */
    private final ConstraintLayout mRatingsContainer;
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[]{"layout_error_indication"}, new int[]{4}, new int[]{R.layout.layout_error_indication});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 5);
    }

    public RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 the error indication, 1 the model and 2 the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 3, (ToolbarLayoutBinding) bindings[3], (ErrorIndicationBinding) bindings[4], (RecyclerView) bindings[1], (View) bindings[5]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.toolbar);
        setContainedBinding(this.errorIndicator);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRatingsContainer = (ConstraintLayout) bindings[2];
        this.mRatingsContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the -1 with the full-rebind bit 16 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.errorIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in both masks (26 and 18) and in the static-text check, so it alone forces a
            // complete pass.
            this.mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.errorIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
            case 1:
                return onChangeRatingViewModel((ReviewsAndRatingViewModel) object, fieldId);
            case 2:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingViewModel(ReviewsAndRatingViewModel RatingViewModel, int fieldId) {
        // Id 0 sets the model bit 2. Id 266 sets 8, which reaches only mask 26, the visibility
        // update. Other ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass schedules another
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RatingAdapter adapter = null;
        ReviewsAndRatingViewModel RatingViewModel = this.viewModel;
        int containerVisibility = View.VISIBLE;
        int listVisibility;
        // 26 = 16|8|2. Example: dirtyFlags = 8 (field 266) recomputes both visibilities, but since
        // 18 & 8 = 0 it neither re-reads nor resets the adapter. A null model counts as no
        // ratings, so the container becomes GONE.
        if ((26 & dirtyFlags) != 0) {
            boolean hasRatings;
            if (RatingViewModel != null) {
                hasRatings = RatingViewModel.hasRatings();
            } else {
                hasRatings = false;
            }
            if ((26 & dirtyFlags) != 0) {
                dirtyFlags |= hasRatings ? 64 : 32;
                dirtyFlags = dirtyFlags | (hasRatings ? 256 : 128);
            }
            listVisibility = hasRatings ? View.GONE : View.VISIBLE;
            if (!hasRatings) {
                containerVisibility = View.GONE;
            }
            // 18 = 16|2: the adapter is read only on a model swap or full rebind, since calling
            // setAdapter on every flag change would make the RecyclerView drop and rebind its item
            // views.
            if ((18 & dirtyFlags) != 0 && RatingViewModel != null) {
                adapter = RatingViewModel.getAdapter();
            }
        } else {
            listVisibility = View.VISIBLE;
        }
        // Full rebind only: the toolbar title and the error indicator's title, subtitle and icon
        // come from fixed resources, not from the model.
        if ((16 & dirtyFlags) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.rating_and_reviews));
            this.errorIndicator.setTitle(getRoot().getResources().getString(R.string.no_reviews_body));
            this.errorIndicator.setSubtitle(getRoot().getResources().getString(R.string.no_reviews));
            this.errorIndicator.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_review));
        }
        if ((dirtyFlags & 26) != 0) {
            this.mRatingsContainer.setVisibility(containerVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((18 & dirtyFlags) != 0) {
            // With a null model the adapter stays null, and setAdapter(null) detaches the list
            // from any adapter.
            this.recyclerView.setAdapter(adapter);
        }
        // Included bindings run last, after their host container's visibility has been set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.errorIndicator);
    }

    @Override
    public void setData(ReviewsAndRatingViewModel Model) {
        // Registration in slot 1 matches onFieldChange case 1. Bit 2 is in masks 26 and 18, so the
        // next pass refreshes both visibility and the adapter.
        updateRegistration(1, Model);
        this.viewModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }
}
