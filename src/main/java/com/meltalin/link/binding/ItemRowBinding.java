/*
 * Binds one list row to a CityRecordViewModel: the caption label shows getCityName(), the icon is
 * visible only while isSelected() is true, and a click on the root calls onItemClick(). Setting
 * the model, observed field changes and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and updates just the views they reach.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.citystate.CityRecordViewModel;

public class ItemRowBinding extends IconLabelBinding
        implements ClickListener.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.row_divider, 3);
    }

    /**
     * Bits: 1 whole view model, 2 field 94, 4 field 611, 8 full rebind. Every bit starts set, and
     * the constructor's invalidateAll narrows this to 8.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mClickListener;

    public ItemRowBinding(DataBindingComponent bindingComponent, View root)
    {
        // Finds the bound views by their layout tags and the divider by id at index 3, giving the
        // array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.captionLabel.setTag(null);
        setRootTag(root);
        // Source id 1 reaches notifyClick, which ignores the id because this row has a single
        // listener.
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(CityRecordViewModel viewModel, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 611) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View view)
    {
        // Clicks before a view model is set are ignored.
        CityRecordViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes made during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CityRecordViewModel viewModel = this.mViewModel;
        String caption = null;
        int iconVisibility = View.VISIBLE;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd covers bits 1, 4 and 8. Example: a change of field 94 alone gives flags 2, skips
            // this block and leaves the icon as it was. A null model reads as not selected and
            // hides the icon.
            long visibilityFlags = dirtyFlags & 0xdL;
            if (visibilityFlags != 0L) {
                boolean iconVisible;
                if (viewModel != null) {
                    iconVisible = viewModel.isSelected();
                } else {
                    iconVisible = false;
                }
                if (visibilityFlags != 0L) {
                    dirtyFlags |= iconVisible ? 32L : 16L;
                }
                // The default View.VISIBLE keeps the icon visible.
                if (!iconVisible) {
                    iconVisibility = View.GONE;
                }
            }
            // 0xb covers bits 1, 2 and 8. With a null model the caption stays null and the label
            // is cleared.
            if ((dirtyFlags & 0xbL) != 0L && viewModel != null) {
                caption = viewModel.getCityName();
            }
        }
        if ((0xdL & dirtyFlags) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
        // The listener never depends on the model, so only a full rebind installs it.
        if ((8L & dirtyFlags) != 0L) {
            this.mRoot.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.captionLabel, caption);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((CityRecordViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(CityRecordViewModel viewModel)
    {
        // Moves observation in slot 0 to the new model so its field changes arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }
}
