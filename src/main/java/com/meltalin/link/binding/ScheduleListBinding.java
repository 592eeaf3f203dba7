/*
 * Binds a schedule list screen to a ScheduleViewModel: a SwipeRefreshLayout, a RecyclerView fed by
 * the model's adapter, and a button whose text, background and clickability come from the model.
 * Model notifications and changes to the model's loading ObservableBoolean set bits in dirtyFlags
 * through onFieldChange. executeBindings then reads and clears those bits and uses bit masks to
 * touch only the affected views. The binding also implements the refresh and click callbacks: a
 * pull-to-refresh calls resetAndReload on the current model, and a button tap calls
 * publishSchedule.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.profile.schedule.MyScheduleAdapter;
import com.meltalin.link.schedule.editor.ScheduleViewModel;

public class ScheduleListBinding extends RefreshListBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * mCallback2 is created with id 2 and mCallback1 with id 1. The ids reach notifyClick and
     * notifyRefresh as viewId, but those methods do not read them.
     */
    private final View.OnClickListener mCallback2;
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    /**
     * Bit 1 means a model was set or changed as a whole and bit 2 means the loading flag changed.
     * Bit 4 means field 626 changed, bit 8 means field 75 changed, and bit 16 means invalidateAll.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ScheduleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private ScheduleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the view model and id 1 is the
        // loading ObservableBoolean that executeBindings registers.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[3], (SwipeRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.backButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new RefreshListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches every mask in executeBindings, so a full invalidation redraws
            // everything.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }

        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (368 != variableId) {
            return false;
        }
        setViewModel((ScheduleViewModel) variable);
        return true;

    }


    @Override
    public void setViewModel(ScheduleViewModel ViewModel) {
        // Registers the model as local field 0, so its notifications reach onChangeViewModelField.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(368);
        super.requestRebind();

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelField((ScheduleViewModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        // The loading flag's own change notification uses field id 0, which onChangeIsLoading
        // turns into bit 2.
        return onChangeIsLoading((ObservableBoolean) object, fieldId);
    }


    private boolean onChangeViewModelField(ScheduleViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 626) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeIsLoading(ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleViewModel viewModel = this.viewModel;
        Drawable backButtonBackground;
        String viewModelEditTitleGet;
        boolean isLoadingGet;
        MyScheduleAdapter viewModelAdapterGet;
        boolean missingScheduleIdGet;
        if ((31 & dirtyFlags) != 0) {
            // 21 = 16 | 4 | 1: the button state is recomputed on a full invalidation, on field
            // 626, or on a new model. With a null model the flag defaults to false.
            long backButtonDirty = dirtyFlags & 21;
            if (backButtonDirty != 0) {
                if (viewModel != null) {
                    missingScheduleIdGet = viewModel.getMissingScheduleId();
                } else {
                    missingScheduleIdGet = false;
                }
                if (backButtonDirty != 0) {
                    long markedFlags;
                    long branchBit;
                    // Bits 32 to 256 only record which branch was taken; no later mask tests them.
                    if (missingScheduleIdGet) {
                        markedFlags = dirtyFlags | 64;
                        branchBit = 256;
                    } else {
                        markedFlags = dirtyFlags | 32;
                        branchBit = 128;
                    }
                    dirtyFlags = markedFlags | branchBit;
                }
                // The drawable follows the same flag as clickability. For example,
                // getMissingScheduleId() returning true gives the primary ripple background and a
                // clickable button, while false gives the disabled-style background.
                backButtonBackground = AppCompatResources.getDrawable(this.backButton.getContext(), missingScheduleIdGet ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            } else {
                backButtonBackground = null;
                missingScheduleIdGet = false;
            }
            // 19 = 16 | 2 | 1. The loading ObservableBoolean is re-read and re-registered as local
            // field 1 whenever the model or the flag itself changes.
            if ((dirtyFlags & 19) != 0) {
                ObservableBoolean loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                // Registering null when there is no model stops observing the previous model's
                // flag.
                updateRegistration(1, loadingState);
                if (loadingState != null) {
                    isLoadingGet = loadingState.get();
                } else {
                    isLoadingGet = false;
                }
            } else {
                isLoadingGet = false;
            }
            // 25 = 16 | 8 | 1, so field 75 refreshes only the title. 17 = 16 | 1, so the adapter
            // is fetched, and refreshAndGetAdapter is called, only on a new model or full
            // invalidation.
            viewModelEditTitleGet = (dirtyFlags & 25) != 0 && viewModel != null ? viewModel.getEditTitle() : null;
            viewModelAdapterGet = (dirtyFlags & 17) != 0 && viewModel != null ? viewModel.refreshAndGetAdapter() : null;
        } else {
            backButtonBackground = null;
            viewModelEditTitleGet = null;
            viewModelAdapterGet = null;
            isLoadingGet = false;
            missingScheduleIdGet = false;
        }
        if ((21 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.backButton, backButtonBackground);
            // The third argument sets the button's clickable state, so taps reach notifyClick only
            // while getMissingScheduleId() is true.
            ViewBindingAdapter.setOnClick(this.backButton, this.mCallback2, missingScheduleIdGet);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.backButton, viewModelEditTitleGet);
        }
        if ((16 & dirtyFlags) != 0) {
            // The refresh listener does not depend on the model, so it is attached only on a full
            // invalidation.
            this.refreshLayout.setOnRefreshListener(this.mCallback1);
        }
        if ((19 & dirtyFlags) != 0) {
            // The spinner mirrors the loading flag and is hidden when there is no model, because
            // isLoadingGet then stays false.
            this.refreshLayout.setRefreshing(isLoadingGet);
        }
        if ((dirtyFlags & 17) != 0) {
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
    }


    @Override
    public final void notifyRefresh(int viewId) {
        // The callbacks read the current model at event time and do nothing when no model is set.
        ScheduleViewModel vewModel = this.viewModel;
        if (vewModel != null) {
            vewModel.resetAndReload();
        }
    }


    @Override
    public final void notifyClick(int viewId, View view) {
        ScheduleViewModel vewModel = this.viewModel;
        if (vewModel != null) {
            vewModel.publishSchedule();
        }
    }

}
