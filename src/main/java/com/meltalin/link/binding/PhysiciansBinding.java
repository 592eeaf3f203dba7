/*
 * Binds a refreshable physician list screen (swipe-to-refresh layout, progress bar, list, search
 * input) to an AllPhysiciansViewModel. It observes two sources: the view model and the loading
 * ObservableBoolean the model exposes. Each source sets its own bit in mDirtyFlags, so
 * executeBindings updates only the affected views. Swipe gestures return through notifyRefresh to
 * the model's onRefresh, and search edits go through PhysiciansTextWatcher to onSearchTextChanged.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.allphysicians.AllPhysiciansViewModel;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.allphysicians.PhysicianListAdapter;

public class PhysiciansBinding extends RefreshableListBinding implements RefreshListener.RefreshCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings have to be re-evaluated
    private long mDirtyFlags;
    /**
     * Created lazily and re-pointed at the current view model on each rebind that touches the
     * list.
     */
    private PhysiciansTextWatcher mAdapterListener;

    private final FrameLayout mboundView0;
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_physician, 5);
    }

    public PhysiciansBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PhysiciansBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observed local fields: slot 0 is the loading ObservableBoolean registered in
        // executeBindings, slot 1 is the view model.
        super(bindingComponent, view, 2,
                (SwipeRefreshLayout) bindings[2],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[3],
                (EditText) bindings[1],
                (TextView) bindings[5]
        );

        this.mDirtyFlags = -1L;

        this.refreshLayout.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);

        setRootTag(view);
        // Created once; executeBindings attaches it to the refresh layout only on a full
        // invalidation.
        this.mRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings, so this forces all views to update and
            // the refresh listener to be attached.
            mDirtyFlags = 8L;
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
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((AllPhysiciansViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 2 means the whole model changed and bit 4 means its field id 621 changed; other ids are
     * ignored.
     */
    private boolean onChangeViewModel(AllPhysiciansViewModel AllPhysiciansViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 marks a change of the observed loading flag, which only the refresh spinner depends
     * on.
     */
    private boolean onChangeRefreshing(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean refreshing = false;
        int progressVisibility = View.VISIBLE;
        PhysicianListAdapter viewModelAdapter = null;
        PhysiciansTextWatcher viewModelTextWatcher = null;
        boolean loadingVisible = false;
        AllPhysiciansViewModel viewModel = this.viewModel;

        if (((0xfL & dirtyFlags) != 0)) {
            // 0xa is bits 2 and 8. refreshProviderAdapter is called on every such pass, and a null
            // model leaves both adapter and watcher null.
            if (((dirtyFlags & (0xaL)) != 0) && viewModel != null) {
                viewModelAdapter = viewModel.refreshProviderAdapter();

                if (mAdapterListener == null) {
                    mAdapterListener = new PhysiciansTextWatcher();
                }

                viewModelTextWatcher = mAdapterListener.bind(viewModel);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                // safeUnbox turns a null Boolean, including the one substituted for a null model,
                // into false.
                loadingVisible = safeUnbox(viewModel != null ? viewModel.getLoadingVisible() : null);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (loadingVisible) {
                        dirtyFlags |= 32L ;
                    }
                    else {
                        dirtyFlags |= 16L ;
                    }
                }

                // Example: getLoadingVisible gives true, so the bar is VISIBLE; false or null
                // gives GONE.
                progressVisibility = loadingVisible ? View.VISIBLE : View.GONE;
            }

            if (((dirtyFlags & (0xbL)) != 0)) {
                // Re-registering slot 0 whenever the model or flag changes keeps the subscription
                // on the model's current ObservableBoolean; with a null model, null is registered.
                ObservableBoolean viewModelRefreshing = viewModel != null ? viewModel.getLoadingObservable() : null;
                updateRegistration(0, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    refreshing = viewModelRefreshing.get();
                }
            }
        }
        // Example: the ObservableBoolean fires, so flags are 1; 1 & 0xb is nonzero, so only
        // setRefreshing runs, leaving the adapter and progress bar alone.
        if (((dirtyFlags & (0xbL)) != 0)) {
            this.refreshLayout.setRefreshing(refreshing);
        }

        if ((dirtyFlags & 8L) != 0) {
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, viewModelTextWatcher, null);
        }

    }

    @Override
    public final void notifyRefresh(int position) {
        AllPhysiciansViewModel viewModel = this.viewModel;

        // A swipe with no view model bound does nothing.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onRefresh();
        }
    }

    public static class PhysiciansTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private AllPhysiciansViewModel viewModel;

        public PhysiciansTextWatcher bind(AllPhysiciansViewModel value) {
            this.viewModel = value;
            // Returning null for a null model hands setTextWatcher no callback instead of one that
            // would call into a null model.
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onSearchTextChanged(s);
        }
    }
}
