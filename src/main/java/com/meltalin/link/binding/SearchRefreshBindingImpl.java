/*
 * Binds an AllPatientsPresenter to a searchable, pull-to-refresh patient list with an included
 * empty-state layout. Three observable slots feed onFieldChange: the included error-indication
 * binding, the presenter, and the presenter's progress flag, each setting its own bits in
 * mDirtyFlags. executeBindings reads the presenter once per pass and uses those bits to pick which
 * parts to update: the list adapter and search watcher, empty versus list visibility, the search
 * text, the searching header, and the refresh spinner. A pull gesture reaches notifyRefresh
 * through RefreshListener, which asks the presenter to reset and load. The included binding is
 * invalidated, checked and executed together with this one.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.allpatients.AllPatientsPresenter;
import com.meltalin.link.allpatients.PatientListAdapter;

public class SearchRefreshBindingImpl extends SearchRefreshBinding implements RefreshListener.RefreshCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept across passes and only re-bound to the current presenter, so the search field keeps the
     * same watcher object.
     */
    private SearchTextWatcher mViewModelSearchTextWatcher;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;
    private final ConstraintLayout emptyContainer;

    /**
     * Adapts the search field's after-text-changed callback to the presenter's
     * onSearchTextChanged.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private AllPatientsPresenter value;

        /**
         * Returns null for a null presenter so that no callback is attached; afterTextChanged
         * therefore runs only while a presenter is set.
         */
        public SearchTextWatcher bind(AllPatientsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.value.onSearchTextChanged(s);
        }
    }

    public SearchRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the included empty-state binding sits at 7, and the header views mapped by
        // id sit at 8 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the included binding, 1 for the presenter and 2 for its
        // progress flag.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[8], (SwipeRefreshLayout) bindings[4], (ErrorIndicationBinding) bindings[7], (RecyclerView) bindings[5], (AppCompatEditText) bindings[1], (TextView) bindings[11], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.refreshLayout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (ConstraintLayout) bindings[6];
        this.emptyContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // waits for both.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full refresh and is part of every mask in executeBindings; the child
            // is invalidated along with it.
            this.mDirtyFlags = 64;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 1 in setViewModel and 2 in
        // executeBindings, with 0 for the contained empty-state binding.
        switch (localFieldId) {
            case 0:
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AllPatientsPresenter) object, fieldId);
            case 2:
                return onChangeErrorFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1, which schedules a pass. No mask in executeBindings tests bit 1, so only
     * executeBindingsOn at the end acts on this change.
     */
    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is a new or whole presenter, 8 is field 475, 16 is field 620 and 32 is field 266; the
     * masks in executeBindings show which views each one refreshes.
     */
    private boolean onChangeViewModel(AllPatientsPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 475) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 620) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 266) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Bit 4 comes from the progress flag that executeBindings registers in slot 2.
     */
    private boolean onChangeErrorFlag(ObservableBoolean ErrorFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(AllPatientsPresenter ViewModel) {
        // Slot 1 holds the presenter. The progress flag in slot 2 is registered again on the next
        // pass, because mask 70 includes bit 2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AllPatientsPresenter viewModel = this.viewModel;
        SearchTextWatcher searchTextWatcher;
        boolean viewModelProgressValue;
        PatientListAdapter viewModelRefreshedAdapter;
        int emptyContainerVisibility;
        int searchingVisibility;
        int recyclerViewVisibility;
        String viewModelSearchQuery;
        // 126 is every bit except 1, so any change to the presenter or the progress flag enters
        // here.
        if ((dirtyFlags & 126) != 0) {
            // 66 is 64|2, so the adapter and the watcher are replaced only on full refresh or a
            // new presenter.
            if ((dirtyFlags & 66) != 0 && viewModel != null) {
                SearchTextWatcher oldWatcher = this.mViewModelSearchTextWatcher;
                if (oldWatcher == null) {
                    oldWatcher = new SearchTextWatcher();
                    this.mViewModelSearchTextWatcher = oldWatcher;
                }
                searchTextWatcher = oldWatcher.bind(viewModel);
                viewModelRefreshedAdapter = viewModel.getRefreshedAdapter();
            } else {
                searchTextWatcher = null;
                viewModelRefreshedAdapter = null;
            }
            // The title and count
            // default to gone and are shown only while searching.
            searchingVisibility = View.GONE;
            // 98 is 64|32|2, so field 266 chooses between the empty container and the list, which
            // are always set to opposite visibilities. A null presenter counts as not empty, which
            // shows the list.
            if ((dirtyFlags & 98) != 0) {
                boolean viewModelIsEmpty;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.getEmpty();
                } else {
                    viewModelIsEmpty = false;
                }
                if ((dirtyFlags & 98) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (viewModelIsEmpty) {
                    emptyContainerVisibility = View.VISIBLE;
                } else {
                    emptyContainerVisibility = View.GONE;
                }
                if (viewModelIsEmpty) {
                    recyclerViewVisibility = View.GONE;
                } else {
                    recyclerViewVisibility = View.VISIBLE;
                }
            } else {
                // These fallback values are never applied, because the setters that use them are
                // gated by the same mask 98.
                emptyContainerVisibility = View.VISIBLE;
                recyclerViewVisibility = View.VISIBLE;
            }
            // 74 is 64|8|2, so field 475 re-reads the search query.
            if ((dirtyFlags & 74) != 0 && viewModel != null) {
                viewModelSearchQuery = viewModel.getSearchQuery();
            } else {
                viewModelSearchQuery = null;
            }
            // 82 is 64|16|2, so field 620 drives the header. A null presenter counts as not
            // searching, which keeps title and count gone.
            if ((dirtyFlags & 82) != 0) {
                boolean viewModelIsSearching;
                if (viewModel != null) {
                    viewModelIsSearching = viewModel.getSearching();
                } else {
                    viewModelIsSearching = false;
                }
                if ((dirtyFlags & 82) != 0) {
                    if (viewModelIsSearching) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (viewModelIsSearching) {
                    searchingVisibility = View.VISIBLE;
                }
            } else {
                searchingVisibility = View.VISIBLE;
            }
            // 70 is 64|4|2. The flag object itself is fetched again, not just its value, so slot 2
            // follows the current presenter's flag. A null flag stops the spinner.
            if ((dirtyFlags & 70) != 0) {
                ObservableBoolean viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(2, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressValue = viewModelProgress.get();
                } else {
                    viewModelProgressValue = false;
                }
            } else {
                viewModelProgressValue = false;
            }
        } else {
            emptyContainerVisibility = View.VISIBLE;
            searchTextWatcher = null;
            recyclerViewVisibility = View.VISIBLE;
            searchingVisibility = View.VISIBLE;
            viewModelRefreshedAdapter = null;
            viewModelSearchQuery = null;
            viewModelProgressValue = false;
        }
        // Fixed parts are set only on full refresh: the refresh listener, and the empty-state
        // title, subtitle and icon from resources.
        if ((dirtyFlags & 64) != 0) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.emptyState.setSubtitle(getRoot().getResources().getString(R.string.no_patient_body));
            this.emptyState.setTitle(getRoot().getResources().getString(R.string.no_patient));
            this.emptyState.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_patient));
        }
        if ((dirtyFlags & 70) != 0) {
            this.refreshLayout.setRefreshing(viewModelProgressValue);
        }
        if ((dirtyFlags & 98) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 66) != 0) {
            this.recyclerView.setAdapter(viewModelRefreshedAdapter);
            // Null before-change and on-change callbacks leave only the after-text watcher, and a
            // null watcher leaves none.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, searchTextWatcher, null);
        }
        if ((dirtyFlags & 74) != 0) {
            // The library's setText leaves the field untouched when its text already matches, so
            // echoing the typed query does not write the text again.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQuery);
        }
        if ((dirtyFlags & 82) != 0) {
            this.titleText.setVisibility(searchingVisibility);
            this.countText.setVisibility(searchingVisibility);
        }
        // Runs the included binding's pending work after this pass, including the title, subtitle
        // and icon set above.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public final void notifyRefresh(int index) {
        // The index is ignored because only one refresh listener exists. With no presenter a pull
        // does nothing, and here the spinner is cleared only when the progress flag turns false.
        AllPatientsPresenter viewModel1 = this.viewModel;
        boolean viewModelNotNull = viewModel1 != null;
        if (!viewModelNotNull) {
            return;
        }
        if (viewModelNotNull) {
            viewModel1.resetAndLoad();
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // Container slot 6 includes layout_error_indication, and that layout's binding fills slot
        // 7.
        includedLayouts.setIncludes(6, new String[]{"layout_error_indication"}, new int[]{7}, new int[]{R.layout.layout_error_indication});
        sViewsWithIds = new SparseIntArray();
        // Header views found by id, at slots 8 to 11.
        sViewsWithIds.put(R.id.inc_toolbar, 8);
        sViewsWithIds.put(R.id.cl_header, 9);
        sViewsWithIds.put(R.id.img_back_arrow, 10);
        sViewsWithIds.put(R.id.tv_physician, 11);
    }
}
