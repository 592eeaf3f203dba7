/*
 * Concrete data binding that fills the RatingRowsBinding views from an AppointmentDetailPresenter
 * stored in the inherited model field. setViewModel registers the presenter at local slot 0, and
 * onChangeViewModel maps each reported property id to a bit. executeBindings snapshots and clears
 * the bits, then recomputes only the ratings, review text and row visibilities whose masks match.
 * A null presenter gives ratings of 0, a null review, and hidden rows and review label.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.history.AppointmentDetailPresenter;

/**
 * Binds an AppointmentDetailPresenter to three rating rows and a review label. Each observed
 * property owns one bit of mDirtyFlags. Every view update is gated by a mask of the bits it
 * depends on.
 */
public class RatingDetailBinding extends RatingRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the top border and the title are located by id, at slots 9 and 10; mapBindings fills
     * slots 0 to 8 from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // One bit per changed property; 512 requests a full rebind.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_border, 9);
        sViewsWithIds.put(R.id.title, 10);
    }

    public RatingDetailBinding(DataBindingComponent componentRoot, View contentView) {
        // 11 is the array length, giving one slot for each index 0 to 10.
        this(componentRoot, contentView, mapBindings(componentRoot, contentView, 11, sIncludes, sViewsWithIds));
    }

    private RatingDetailBinding(DataBindingComponent componentRoot, View contentView, Object[] bindings) {
        // Slots are cast to the parameter types of the superclass constructor in its order, so a
        // mismatched index throws ClassCastException or wires the wrong row. The 1 matches the
        // single observable slot used by setViewModel.
        super(componentRoot, contentView, 1, (RatingBar) bindings[6], (TextView) bindings[8], (View) bindings[7], (RatingBar) bindings[2], (RelativeLayout) bindings[5], (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[10], (View) bindings[9], (RatingBar) bindings[4]);
        // With all bits set, bindings are reported pending until invalidateAll narrows the value
        // to 512.
        this.mDirtyFlags = -1L;
        this.ratingOne.setTag(null);
        this.textOne.setTag(null);
        this.view2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingTwo.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.ratingThree.setTag(null);
        setRootTag(contentView);
        // Schedules the first full bind; without it the views keep their layout state until
        // setViewModel or a property change requests a rebind.
        invalidateAll();
    }

    /**
     * This assigns 512 instead of ORing it in. Every mask below contains 512, so the next pass
     * rewrites every rating, text and visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 1 is in every mask, so replacing the presenter, even with null, recomputes everything on
     * the next pass.
     */
    @Override
    public void setViewModel(AppointmentDetailPresenter ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding with the fixed id 323.
        notifyPropertyChanged(323);
        super.requestRebind();
    }

    /**
     * Only slot 0, the presenter, is registered; any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each presenter property id to one bit and returns true so a rebind is scheduled. Traced
     * through the masks: 576 gives 2 (getHasProviderRating), 375 gives 4 (getProviderRating), 610
     * gives 8 (getHasVideoSession), 721 gives 16 (getVideoSessionRating), 498 gives 32
     * (getHasAppointmentRating), 49 gives 64 (getAppointmentRating), 417 gives 128 (getHasReview)
     * and 416 gives 256 (getProviderReview).
     */
    private boolean onChangeViewModel(AppointmentDetailPresenter viewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 576) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 610) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 721) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 498) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 417) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 416) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Each value is computed under a mask of 512, 1 and its own bit, and its view is written under
     * that same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change during the pass sets new
        // bits and is picked up by the next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentDetailPresenter viewModel = this.model;
        String stringViewModelProviderReview = null;
        int topDividerDisplay = View.VISIBLE;
        int ratingTwoProgress;
        int rowThreeDisplay;
        int ratingThreeProgress;
        int ratingOneProgress;
        int bottomDividerDisplay;
        int reviewDisplay;
        // 1023 covers bits 1 to 512; if none of them is set, there is nothing to recompute.
        if ((1023 & dirtyFlags) != 0) {
            // 517 is 512|4|1. safeUnbox turns a null rating, or the null from a null presenter,
            // into 0, so the bar shows zero instead of throwing.
            ratingTwoProgress = (dirtyFlags & 517) != 0 ? safeUnbox(viewModel != null ? viewModel.getProviderRating() : null) : 0;
            // 521 is 512|8|1, and bit 8 comes from fieldId 610.
            long showRatingThreeFlags = dirtyFlags & 521;
            if (showRatingThreeFlags != 0) {
                boolean viewModelShowRatingThree;
                if (viewModel != null) {
                    viewModelShowRatingThree = viewModel.getHasVideoSession();
                } else {
                    viewModelShowRatingThree = false;
                }
                if (showRatingThreeFlags != 0) {
                    if (viewModelShowRatingThree) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // rowThree is hidden when getHasVideoSession is false or the presenter is null.
                rowThreeDisplay = viewModelShowRatingThree ? View.VISIBLE : View.GONE;
            } else {
                rowThreeDisplay = View.VISIBLE;
            }
            ratingThreeProgress = (dirtyFlags & 529) != 0 ? safeUnbox(viewModel != null ? viewModel.getVideoSessionRating() : null) : 0;
            // 577 is 512|64|1. Example: fieldId 49 sets only bit 64, so only this rating and
            // ratingOne's setRating run, and no visibility changes.
            ratingOneProgress = (dirtyFlags & 577) != 0 ? safeUnbox(viewModel != null ? viewModel.getAppointmentRating() : null) : 0;
            long showRatingTwoFlags = dirtyFlags & 515;
            if (showRatingTwoFlags != 0) {
                boolean viewModelShowRatingTwo;
                if (viewModel != null) {
                    viewModelShowRatingTwo = viewModel.getHasProviderRating();
                } else {
                    viewModelShowRatingTwo = false;
                }
                if (showRatingTwoFlags != 0) {
                    if (viewModelShowRatingTwo) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                bottomDividerDisplay = viewModelShowRatingTwo ? View.VISIBLE : View.GONE;
            } else {
                bottomDividerDisplay = View.VISIBLE;
            }
            // 769 is 512|256|1; otherwise the review text stays null.
            if ((dirtyFlags & 769) != 0 && viewModel != null) {
                stringViewModelProviderReview = viewModel.getProviderReview();
            }
            // 641 is 512|128|1. The review label and its divider depend only on getHasReview, not
            // on whether the review text is null.
            long reviewAvailableFlags = dirtyFlags & 641;
            if (reviewAvailableFlags != 0) {
                boolean viewModelReviewAvailable;
                if (viewModel != null) {
                    viewModelReviewAvailable = viewModel.getHasReview();
                } else {
                    viewModelReviewAvailable = false;
                }
                if (reviewAvailableFlags != 0) {
                    if (viewModelReviewAvailable) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                reviewDisplay = viewModelReviewAvailable ? View.VISIBLE : View.GONE;
            } else {
                reviewDisplay = View.VISIBLE;
            }
            // 545 is 512|32|1, and bit 32 comes from fieldId 498.
            long showRatingOneFlags = dirtyFlags & 545;
            if (showRatingOneFlags != 0) {
                boolean viewModelShowRatingOne;
                if (viewModel != null) {
                    viewModelShowRatingOne = viewModel.getHasAppointmentRating();
                } else {
                    viewModelShowRatingOne = false;
                }
                if (showRatingOneFlags != 0) {
                    if (viewModelShowRatingOne) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // topDividerDisplay starts at VISIBLE, so the row stays visible unless the flag is
                // false.
                if (!viewModelShowRatingOne) {
                    topDividerDisplay = View.GONE;
                }
            }
        } else {
            // This branch runs only when no bit in 1023 is set. The defaults satisfy definite
            // assignment, and no mask below can match.
            stringViewModelProviderReview = null;
            ratingOneProgress = 0;
            reviewDisplay = View.VISIBLE;
            ratingTwoProgress = 0;
            topDividerDisplay = View.VISIBLE;
            bottomDividerDisplay = View.VISIBLE;
            rowThreeDisplay = View.VISIBLE;
            ratingThreeProgress = 0;
        }
        if ((577 & dirtyFlags) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingOne, ratingOneProgress);
        }
        if ((769 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textOne, stringViewModelProviderReview);
        }
        if ((641 & dirtyFlags) != 0) {
            // The label and its divider appear and disappear together, driven by
            // getHasReview.
            this.textOne.setVisibility(reviewDisplay);
            this.view2.setVisibility(reviewDisplay);
        }
        if ((517 & dirtyFlags) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingTwo, ratingTwoProgress);
        }
        if ((545 & dirtyFlags) != 0) {
            // rowOne follows getHasAppointmentRating whatever the variable is called. rowTwo and rowThree
            // follow getHasProviderRating and getHasVideoSession.
            this.rowOne.setVisibility(topDividerDisplay);
        }
        if ((515 & dirtyFlags) != 0) {
            // Mask 515 is 512|2|1, so among property changes only fieldId 576 reaches this line.
            this.rowTwo.setVisibility(bottomDividerDisplay);
        }
        if ((521 & dirtyFlags) != 0) {
            this.rowThree.setVisibility(rowThreeDisplay);
        }
        if ((529 & dirtyFlags) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingThree, ratingThreeProgress);
        }
    }
}
