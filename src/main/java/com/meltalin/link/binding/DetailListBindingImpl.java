/*
 * Binds a schedule list screen to a MyScheduleViewModel: changes to the view model set bits in
 * dirtyFlags, and executeBindings reads and clears them and updates only the views those bits
 * affect. The view model supplies the list adapter, an empty flag that switches between two action
 * views, and a day string. Clicks on either action view are sent back through notifyClick to the
 * view model.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.click.ClickListener;
import com.meltalin.link.schedule.editor.MyScheduleViewModel;
import com.meltalin.link.view.profile.schedule.MySlotAdapter;

public class DetailListBindingImpl extends DetailListBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bit 1 is a new or wholly changed view model, bits 2 and 4 follow fields 141 and 165, and bit
     * 8 is a full invalidation; read and written under synchronized(this).
     */
    private long dirtyFlags;
    /**
     * The root layout, held here only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = null;
    }

    public DetailListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEW_IDS));
    }

    private DetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices from mapBindings decide which view fills each field; index 0 is the root, kept
        // in mboundView0.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Registers the view model in slot 0 for change callbacks and marks bit 1, which every update
     * mask includes, then asks for a deferred rebind.
     */
    @Override
    public void setViewModel(MyScheduleViewModel variable) {
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setViewModelDirtyFlag((MyScheduleViewModel) data, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 sets bit 1, 141 sets bit 2 and 165 sets bit 4, each returning true so a rebind
     * follows; other ids return false.
     */
    private boolean setViewModelDirtyFlag(MyScheduleViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 165) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Masks combine full invalidation, bit 1 and one field bit: 9 updates the adapter, 13 (with
     * field 165) the empty-state visibility, 11 (with field 141) the day text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyScheduleViewModel viewModel = this.viewModel;
        MySlotAdapter scheduleAdapter = null;
        int actionVisibility = View.VISIBLE;
        int emptyActionVisibility;
        String dayTitleText;
        if ((dirtyFlags2 & 15) != 0) {
            // Mask 9 holds no field bit, so the adapter changes only on full invalidation or a new
            // view model; a null view model sets a null adapter.
            scheduleAdapter = (dirtyFlags2 & 9) != 0 && viewModel != null ? viewModel.getScheduleAdapter() : null;
            long emptyChanged = dirtyFlags2 & 13;
            if (emptyChanged != 0) {
                // A null view model counts as not empty. Example: isEmpty true hides titleText and
                // shows subtitleText.
                boolean isEmpty = viewModel != null ? viewModel.isEmpty() : false;
                if (isEmpty) {
                    dirtyFlags2 |= 32;
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 16;
                    dirtyFlags2 |= 64;
                }
                // The regular button shows for a filled list, the other one for an empty list.
                actionVisibility = isEmpty ? View.GONE : View.VISIBLE;
                emptyActionVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                // Without mask 13 these defaults are never applied to the views.
                emptyActionVisibility = View.VISIBLE;
            }
            dayTitleText = (dirtyFlags2 & 11) != 0 && viewModel != null ? viewModel.getDay() : null;
        } else {
            dayTitleText = null;
            emptyActionVisibility = View.VISIBLE;
        }
        // Listeners are attached only on full invalidation and look up viewModel when clicked.
        if ((dirtyFlags2 & 8) != 0) {
            this.titleText.setOnClickListener(this.firstClickListener);
            this.subtitleText.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags2 & 13) != 0) {
            this.titleText.setVisibility(actionVisibility);
            this.subtitleText.setVisibility(emptyActionVisibility);
        }
        if ((dirtyFlags2 & 9) != 0) {
            this.itemList.setAdapter(scheduleAdapter);
        }
        if ((dirtyFlags2 & 11) != 0) {
            // The day string goes into emptyText; null sets it to empty text.
            TextViewBindingAdapter.setText(this.emptyText, dayTitleText);
        }
    }

    /**
     * Both ids, from titleText and subtitleText, call onSaveClick; nothing happens while no view
     * model is set.
     */
    @Override
    public final void notifyClick(int index, View it) {
        MyScheduleViewModel viewModel;
        if (index != 1) {
            if (index == 2 && (viewModel = this.viewModel) != null) {
                viewModel.onSaveClick();
            }
        } else if ((viewModel = this.viewModel) != null) {
            viewModel.onSaveClick();
        }
    }

    /**
     * True while any dirty bit still waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 8, which every mask includes, so every view is refreshed on the next bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
