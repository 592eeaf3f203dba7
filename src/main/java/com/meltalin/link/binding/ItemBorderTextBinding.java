/*
 * Binds one TimeSlotViewModel to a row made of a ConstraintLayout and a text view. The text shows
 * the slot's time range, the background switches between two border drawables by selection state,
 * and a tap forwards to the view model. setData and onChangeViewModel set bits in mDirtyFlags
 * under the lock. executeBindings later takes and clears those bits and rewrites only the views
 * whose masks they hit.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.presenter.TimeSlotViewModel;

public class ItemBorderTextBinding extends ConstraintItemBinding implements ClickListener.ClickCallback {

    // Includes the layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 0x1 is the view model, 0x2-0x4 its properties, 0x8 the initial binding
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener clickCallback;

    public ItemBorderTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is itemLayout and 1 is the label text. Both are found by binding tags,
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observed slots, matching slot 0 that setData
     * registers. invalidateAll runs last, so the first pass, bit 0x8, binds the text, the
     * background and the click listener.
     */
    private ItemBorderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.itemLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending property bits are dropped. Because 0x8 is
            // in both property masks (0xd and 0xb), the next pass re-reads everything anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TimeSlotViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, which is in both property masks, so everything is re-read. Id 477 sets 0x2,
     * which reaches only the 0xb background path. Id 683 sets 0x4, which reaches only the 0xd
     * label path. Other ids return false and leave the flags alone.
     */
    private boolean onChangeViewModel(TimeSlotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 477) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 683) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean dataIsSelected = false;
        String timeRangeLabel = null;
        Drawable backgroundDrawable = null;

        TimeSlotViewModel data = this.viewModel;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read the values of the changed properties
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    timeRangeLabel = data.getTimeRangeLabel();
                }
            }

            if ((dirtyFlags & 0xbL) != 0) {
                dataIsSelected = false;
                if (data != null) {
                    dataIsSelected = data.isSelected();
                }

                if ((dirtyFlags & 0xbL) != 0) {
                    if (dataIsSelected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // For example, a selection change sets 0x2, so 0x2 & 0xb is nonzero, and
                // isSelected() true picks round_corner_border. With null data, dataIsSelected
                // stays false and the grey border is used.
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemLayout.getContext(), dataIsSelected ? R.drawable.round_corner_border : R.drawable.round_corner_grey_border);
            }
        }

        // Invoke the binding
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, backgroundDrawable);
        }
        // The listener is attached only on the initial pass. It is built on this binding's
        // callback, and notifyClick reads viewModel when it runs, so setData needs no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeRangeLabel);
        }
    }

    /**
     * ID is not checked because only one listener exists. A tap while no model is set does
     * nothing.
     */
    @Override
    public final void notifyClick(int ID, android.view.View v) {
        boolean ViewModelJavaLangObjectNull = false;
        TimeSlotViewModel ViewModel = viewModel;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onTimeSlotClicked();
        }
    }

    /**
     * 0x1 is in both property masks, so the next pass re-reads the new model. Passing null binds
     * no text and the grey border.
     */
    @Override
    public void setData(@Nullable TimeSlotViewModel Data) {
        updateRegistration(0, Data);
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }
}
