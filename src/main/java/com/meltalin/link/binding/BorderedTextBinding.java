/*
 * Binds a DateSlotViewModel to a bordered tile with two texts. The date label goes into the title,
 * the day name into the description, and the selection state picks the border drawable. Observable
 * changes reported through onFieldChange set bits in mDirtyFlags, and setViewModel sets the
 * whole-model bit. executeBindings later takes those bits and updates only the views whose mask
 * matched. A tap on the tile goes through ClickListener to notifyClick, which passes it to the
 * current view model.
 */
package com.meltalin.link.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.presenter.DateSlotViewModel;

public class BorderedTextBinding extends TitleDescriptionBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll at once replaces this
     * with the single full-refresh bit 16.
     */
    private long mDirtyFlags = -1;

    public BorderedTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at index 0 plus the two text views. With no includes and no
        // id map, every slot comes from a tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BorderedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the view model registered in
        // setViewModel. bindings[2] becomes the title and bindings[1] the description.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Clears the binding tags now that each view is held in a field.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to notifyClick; with a single clickable view, notifyClick never
        // checks it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means full refresh. It is in every mask in executeBindings, so all views are
            // set and the click listener is attached again.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((DateSlotViewModel) object, fieldId);
    }

    /**
     * Bit map: 1 for a new or wholly changed model (field 0), 2 for field 477, 4 for field 141, 8
     * for field 133. Any other field returns false and schedules nothing.
     */
    private boolean onChangeViewModel(DateSlotViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 477) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 133) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(DateSlotViewModel ViewModel) {
        // Moves observation of slot 0 to the new model so that its later changes arrive at
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // updating sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelIsSelected = false;
        DateSlotViewModel viewModel = this.viewModel;
        Drawable contentLayoutBackground = null;
        String viewModelGetDateLabel;
        String viewModelGetDayName;
        // Mask 31 covers all five bits, so any pending change enters here.
        if ((dirtyFlags & 31) != 0) {
            // 25 is 16|8|1, so the title refreshes on full refresh, on a new model, or on field
            // 133. With a null model the title is set to null.
            if ((dirtyFlags & 25) != 0 && viewModel != null) {
                viewModelGetDateLabel = viewModel.getDateLabel();
            } else {
                viewModelGetDateLabel = null;
            }
            // 21 is 16|4|1, so the description follows field 141.
            if ((dirtyFlags & 21) != 0 && viewModel != null) {
                viewModelGetDayName = viewModel.getDayName();
            } else {
                viewModelGetDayName = null;
            }
            // 19 is 16|2|1, so field 477 drives the border. A null model leaves selection false,
            // which gives the grey border.
            if ((dirtyFlags & 19) != 0) {
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                }
                if ((dirtyFlags & 19) != 0) {
                    if (viewModelIsSelected) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                Context context;
                int backgroundRes;
                if (viewModelIsSelected) {
                    context = this.contentLayout.getContext();
                    backgroundRes = R.drawable.round_corner_border;
                } else {
                    context = this.contentLayout.getContext();
                    backgroundRes = R.drawable.round_corner_grey_border;
                }
                contentLayoutBackground = AppCompatResources.getDrawable(context, backgroundRes);
            }
        } else {
            viewModelGetDateLabel = null;
            viewModelGetDayName = null;
        }
        if ((dirtyFlags & 19) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
        }
        // Set only on full refresh, since the listener object never changes.
        if ((dirtyFlags & 16) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetDateLabel);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelGetDayName);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        // Reads the model at tap time; with no model set the tap does nothing.
        DateSlotViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDateClicked();
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
