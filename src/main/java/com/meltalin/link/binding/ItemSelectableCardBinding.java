/*
 * Binds a ScheduleDayViewModel to a card with two labels and four images. Both labels get the same
 * time range text, but only one is visible at a time, depending on the done state. The images
 * toggle on the edit, revert and exception flags, and two of them forward taps to add or edit
 * actions while the day is enabled. setData and onChangeViewModel set bits in mDirtyFlags under
 * the lock, and executeBindings consumes them and writes only the views whose masks are hit. The
 * exception icon uses a value that is read in a second step, after the main property reads.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.availability.ScheduleDayViewModel;

public class ItemSelectableCardBinding extends ImageGridBinding implements ClickListener.ClickCallback {

    // Root layout of the row
    private final ConstraintLayout rootLayout;

    // Includes the layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 0x1 is the view model, 0x2-0x20 its properties, 0x40 the initial binding
    private long mDirtyFlags = -1L;
    /**
     * clickCallback1 carries id 1, which notifyClick maps to onEditSlot, and clickCallback2
     * carries id 2, mapped to onAddSlot.
     */
    private final android.view.View.OnClickListener clickCallback1;
    private final android.view.View.OnClickListener clickCallback2;

    public ItemSelectableCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots, all found by binding tags because sViewsWithIds is null. Index 0
        // is the root, kept here as rootLayout instead of being passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSelectableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[6], (ImageView) bindings[1]
                , (ImageView) bindings[3], (ImageView) bindings[5]
                , (TextView) bindings[2], (TextView) bindings[4]);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickListener(this, 1);
        clickCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every property mask, so the next pass rebinds all views. Pending property
            // bits are overwritten, but they add nothing beyond 0x40.
            mDirtyFlags = 0x40L;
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
                return onChangeViewModel((ScheduleDayViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 187 sets 0x2 for the done state (mask 0x43), 683 sets 0x4 for the time text (0x45),
     * 178 sets 0x8 for the enabled state (0x49), 188 sets 0x10 for the revert icon (0x51), and 165
     * sets 0x20 for the edit icons (0x61). Id 0 sets 0x1, which every property mask includes.
     * Unknown ids return false without touching the flags.
     */
    private boolean onChangeViewModel(ScheduleDayViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 683) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isEditVisibleVisibility = View.VISIBLE;
        int timeTextColor = 0;
        String timeRangeText = null;
        int doneTimeTextColor = 0;
        boolean isDoneVisible = false;
        int timeTextVisibility = View.VISIBLE;
        int doneTimeTextVisibility = View.VISIBLE;
        int isRevertVisibleVisibility = View.VISIBLE;
        boolean isEnabled = false;
        int exceptionVisibility = View.VISIBLE;
        int exceptionIconVisibility = View.VISIBLE;

        ScheduleDayViewModel data = this.viewModel;

        synchronized (this) {
            // Copying and then zeroing under the lock means bits set by a change during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read the values of the changed properties
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                if (data != null) {
                    timeRangeText = data.getTimeRangeText();
                }
            }

            if ((dirtyFlags & 0x51L) != 0) {
                boolean isRevertVisible = false;
                if (data != null) {
                    isRevertVisible = data.isRevertVisible();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (isRevertVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                isRevertVisibleVisibility = isRevertVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x61L) != 0) {
                boolean isEditVisible = false;
                if (data != null) {
                    isEditVisible = data.isEditVisible();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (isEditVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                isEditVisibleVisibility = isEditVisible ? View.VISIBLE : View.GONE;
            }

            // isDoneVisible is declared at method level because the exception step and the
            // imageTwo binding below read it again.
            if ((dirtyFlags & 0x43L) != 0) {
                isDoneVisible = false;
                if (data != null) {
                    isDoneVisible = data.isDoneVisible();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isDoneVisible) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Local bit 0x2000 is set only when the done state was read and is false. It gates
                // the exception read below.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (isDoneVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // The labels swap: done false shows labelOne and hides labelTwo, and done true
                    // does the reverse.
                    timeTextVisibility = isDoneVisible ? View.GONE : View.VISIBLE;
                    doneTimeTextVisibility = isDoneVisible ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {
                isEnabled = false;
                if (data != null) {
                    isEnabled = data.isEnabled();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (isEnabled) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }

                // Each color is resolved from its label's own context. A disabled day, or null
                // data, gives both labels the un_select_card color.
                timeTextColor = isEnabled
                        ? ViewDataBinding.getColorFromResource(this.labelOne, R.color.color_black_191919)
                        : ViewDataBinding.getColorFromResource(this.labelOne, R.color.color_un_select_card);
                doneTimeTextColor = isEnabled
                        ? ViewDataBinding.getColorFromResource(this.labelTwo, R.color.color_black_191919)
                        : ViewDataBinding.getColorFromResource(this.labelTwo, R.color.color_un_select_card);
            }
        }

        // Only needed while the done state is not visible
        if ((dirtyFlags & 0x2000L) != 0) {
            // No field id maps to isExceptionVisible here, so it is re-read only when mask 0x43
            // fires and the done state is false.
            boolean isException = false;
            if (data != null) {
                isException = data.isExceptionVisible();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (isException) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            exceptionVisibility = isException ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // If done is true, the result is GONE whatever the exception flag is. If done is
            // false, it is VISIBLE when the exception flag is true and GONE when it is false. When
            // done is true, exceptionVisibility keeps its VISIBLE default but is not used.
            exceptionIconVisibility = isDoneVisible ? View.GONE : exceptionVisibility;
        }

        // Invoke the binding
        if ((dirtyFlags & 0x61L) != 0) {
            // The add image and the edit image share one visibility, taken from isEditVisible.
            this.imageOne.setVisibility(isEditVisibleVisibility);
            this.imageFour.setVisibility(isEditVisibleVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // setOnClick attaches the listener and then sets clickable to isEnabled, so a disabled
            // day keeps its listener but does not respond to taps. imageOne routes to id 2
            // (onAddSlot) and imageFour to id 1 (onEditSlot).
            ViewBindingAdapter.setOnClick(this.imageOne, this.clickCallback2, isEnabled);
            ViewBindingAdapter.setOnClick(this.imageFour, this.clickCallback1, isEnabled);
            this.labelOne.setTextColor(timeTextColor);
            this.labelTwo.setTextColor(doneTimeTextColor);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.imageTwo.setVisibility(exceptionIconVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.imageThree.setVisibility(isRevertVisibleVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Both labels always carry the same text; visibility alone decides which one is seen.
            TextViewBindingAdapter.setText(this.labelOne, timeRangeText);
            TextViewBindingAdapter.setText(this.labelTwo, timeRangeText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.labelOne.setVisibility(timeTextVisibility);
            this.labelTwo.setVisibility(doneTimeTextVisibility);
        }
    }

    /**
     * Marking 0x1 reaches every property mask, so all six values are re-read for the new model.
     * With null data every image and labelTwo go GONE, and labelOne shows no text in the
     * un_select_card color.
     */
    @Override
    public void setData(@Nullable ScheduleDayViewModel Data) {
        updateRegistration(0, Data);
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * A tap with no model set is ignored, and ids other than 1 and 2 fall through the switch.
     */
    @Override
    public final void notifyClick(int ID, android.view.View v) {
        boolean ViewModelJavaLangObjectNull = false;
        ScheduleDayViewModel ViewModel = viewModel;
        switch (ID) {
            case 1: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onEditSlot();
                }
                break;
            }
            case 2: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onAddSlot();
                }
                break;
            }
        }
    }
}
