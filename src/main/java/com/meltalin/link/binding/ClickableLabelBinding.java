/*
 * Binds a QuestionViewModel to a clickable row: a label inside a RelativeLayout container. setItem
 * observes the item in slot 0, onFieldChange turns its reported property ids into bits of
 * mDirtyFlags, and executeBindings reads those bits to set only the label's text or color. A tap
 * on the container goes through the ClickListener to notifyClick, which calls onToggle on the
 * current item.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.triage.QuestionViewModel;

public class ClickableLabelBinding extends ClickableLabelBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mContainer;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mClickListener;
    private final TextView mLabel;
    // Bit 0 marks the item itself, the next bits its properties, 8 a full rebind.
    private long mDirtyFlags = -1;

    public ClickableLabelBinding(DataBindingComponent component, View root) {
        // mapBindings returns 3 views: index 0 the root layout, 1 the container and 2 the label.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableLabelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field: slot 0, the item set in setItem.
        super(component, root, 1);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer = (RelativeLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        setRootTag(root);
        // The listener is created once here and attached to the container in executeBindings on
        // the full-rebind pass.
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches masks 8, 11 and 13, so a full rebind attaches the listener and sets
            // both color and text.
            this.mDirtyFlags = 8;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((QuestionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemFieldChanged(QuestionViewModel CurrentViewModel, int fieldId) {
        // Id 0 (the whole item) sets bit 1; 528 sets bit 2, which mask 11 ties to the label color;
        // 442 sets bit 4, which mask 13 ties to the label text. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 442) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setItem(QuestionViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered on this binding, with property id 444, that its item
        // changed.
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long CurrentViewModel;
        synchronized (this) {
            CurrentViewModel = this.mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change arriving mid-pass leaves
            // bits for another pass.
            this.mDirtyFlags = 0;
        }
        QuestionViewModel CurrentViewModel2 = this.item;
        String label = null;
        int color = 0;
        // Example: property 442 changes, so the flags are 4; 4 & 15 enters, 4 & 11 is zero so the
        // color is skipped, and 4 & 13 is nonzero so only getLabel runs and only the text is set.
        if ((CurrentViewModel & 15) != 0) {
            boolean isSelected;
            if ((CurrentViewModel & 11) != 0) {
                if (CurrentViewModel2 != null) {
                    isSelected = CurrentViewModel2.isSelected();
                } else {
                    isSelected = false;
                }
                if ((CurrentViewModel & 11) != 0) {
                    if (isSelected) {
                        CurrentViewModel |= 32;
                    } else {
                        CurrentViewModel |= 16;
                    }
                }
                color = getColorFromResource(this.mLabel, R.color.color_black_152133);
            }
            if ((CurrentViewModel & 13) != 0 && CurrentViewModel2 != null) {
                label = CurrentViewModel2.getLabel();
            }
        }
        // Only a full rebind reaches this; setItem sets bit 1, which this mask excludes, so the
        // listener attached once serves every later item.
        if ((CurrentViewModel & 8) != 0) {
            this.mContainer.setOnClickListener(this.mClickListener);
        }
        if ((CurrentViewModel & 11) != 0) {
            this.mLabel.setTextColor(color);
        }
        if ((CurrentViewModel & 13) != 0) {
            TextViewBindingAdapter.setText(this.mLabel, label);
        }
    }

    @Override
    public final void notifyClick(int CurrentViewModel, View view) {
        // The item is read when the click arrives, so the toggle goes to whichever item setItem
        // set last; with a null item nothing happens.
        QuestionViewModel CurrentViewModel2 = this.item;
        int viewModelNonNull = 0;
        if (CurrentViewModel2 != null) {
            viewModelNonNull = 1;
        }
        if (viewModelNonNull != 0) {
            CurrentViewModel2.onToggle();
        }
    }
}
