/*
 * Binds the physician list screen to an AllPhysiciansViewModel: a swipe-to-refresh list fed by the
 * model's adapter, a search field whose edits go back to the model, a progress bar, an included
 * empty-state layout and texts whose visibility follows model flags. Three sources report changes:
 * the included binding (local id 0), the view model (1) and the model's loading ObservableBoolean
 * (2), each mapped to bits of mDirtyFlags. executeBindings snapshots and clears the bits, re-reads
 * only the getters whose bits are set and updates the matching views. It then flushes the included
 * binding. A refresh gesture reaches the model through notifyRefresh.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.allphysicians.PhysicianListAdapter;
import com.meltalin.link.allphysicians.AllPhysiciansViewModel;

public class ListFragmentBindingImpl extends ListFragmentBinding implements RefreshListener.RefreshCallback {

    /**
     * There are fourteen slots in all; the included error layout takes slot 9 and sits inside the
     * view at slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayoutIds = new String[]{"layout_error_indication"};
        int[] includedIndexes = new int[]{9};
        int[] includedLayouts = new int[]{com.meltalin.l1nk.R.layout.layout_error_indication};
        // Attaches the included layout to its parent at slot 7 and puts its binding at slot 9,
        // which the constructor reads as emptyState.
        sIncludes.setIncludes(7, includedLayoutIds, includedIndexes, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding tag, so they are looked up by id into slots 10 to 13.
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tool_bar_imageid, 10);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_header, 11);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.img_back_arrow, 12);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_title, 13);
    }

    // Bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    /**
     * Created the first time it is needed and then reused, so binding a new model does not
     * allocate a new watcher.
     */
    private ListFragmentBindingImpl.SearchTextWatcher mSearchWatcher;
    private final ConstraintLayout errorLayout;
    private final ConstraintLayout rootLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed sources and matches the three cases of onFieldChange.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[11],
                (AppCompatImageView) bindings[12],
                (SwipeRefreshLayout) bindings[5],
                (ErrorIndicationBinding) bindings[9],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[6],
                (TextInputEditText) bindings[1],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[2]);
        this.refreshLayout.setTag(null);
        // Registers emptyState as a child binding; its pending work is flushed by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.emptyState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ConstraintLayout) bindings[7];
        this.errorLayout.setTag(null);
        this.progressBar.setTag(null);
        this.listRecycler.setTag(null);
        this.searchInput.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller that waits for bindings
        // also waits for the empty state.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 lies in every mask of executeBindings. Together with invalidating the child,
            // it forces a complete refresh.
            mDirtyFlags = 512L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorState((ErrorIndicationBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AllPhysiciansViewModel) object, fieldId);
            case 2:
                return onChangeAdapterData((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorState(ErrorIndicationBinding sourceBinding, int fieldId) {
        // A change in the included binding sets bit 1, which no view mask contains. The pass it
        // triggers only reaches executeBindingsOn(emptyState).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AllPhysiciansViewModel sourceModel, int fieldId) {
        // Id 0 (the whole model) sets bit 2, which every model mask contains. Each other id sets
        // one bit tied to one getter: 475 subtitle (mask 522), 620 pending search (530), 24 title
        // (546), 496 showAll (578), 266 no-results (642) and 621 loading visibility (770). Unknown
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 475) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 620) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 496) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 621) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapterData(ObservableBoolean sourceCallback, int fieldId) {
        // Bit 4 only causes the refreshing state to be re-read (mask 518).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AllPhysiciansViewModel viewModel = mListFragmentModel;
        PhysicianListAdapter adapter = null;

        int refreshEnabledVisibility = View.VISIBLE;
        int errorVisibility = View.VISIBLE;
        String title = null;
        ListFragmentBindingImpl.SearchTextWatcher searchWatcher = null;
        int adapterVisibility = View.VISIBLE;
        String subtitle = null;
        int pendingVisibility = View.VISIBLE;
        int errorLoadingVisibility = View.VISIBLE;
        boolean refreshing = false;

        // 0x3fe covers every bit except bit 1, so a change only in the included binding skips all
        // model reads.
        if ((dirtyFlags & 0x3feL) != 0L) {

            if ((dirtyFlags & 546L) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }

            if ((dirtyFlags & 514L) != 0L) {
                if (viewModel != null) {
                    // The adapter and the watcher are refreshed only for a new model or a full
                    // rebind (mask 514), so property changes never replace the adapter.
                    adapter = viewModel.refreshProviderAdapter();

                    ListFragmentBindingImpl.SearchTextWatcher tempSearchWatcher = mSearchWatcher;
                    if (tempSearchWatcher == null) {
                        tempSearchWatcher = new ListFragmentBindingImpl.SearchTextWatcher();
                        mSearchWatcher = tempSearchWatcher;
                    }
                    // bindTo points the shared watcher at this model. With a null model this block
                    // is skipped and the watcher argument stays null.
                    searchWatcher = tempSearchWatcher.bindTo(viewModel);
                }
            }

            if ((dirtyFlags & 522L) != 0L) {
                if (viewModel != null) {
                    subtitle = viewModel.getSubtitle();
                }
            }

            if ((dirtyFlags & 578L) != 0L) {
                boolean showAll = false;
                if (viewModel != null) {
                    showAll = viewModel.getShowAll();
                }
                if ((dirtyFlags & 578L) != 0L) {
                    if (showAll) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                if (!showAll) {
                    // countText is shown only when isShowAll
                    // is true.
                    adapterVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 770L) != 0L) {
                // A null model or a null getter result unboxes to false, which makes the progress
                // bar GONE.
                boolean conditionRawValueType = safeUnbox(viewModel != null ? viewModel.getLoadingVisible() : null);
                if ((dirtyFlags & 770L) != 0L) {
                    if (conditionRawValueType) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                if (!conditionRawValueType) {
                    errorVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 518L) != 0L) {
                ObservableBoolean loadingObservable = null;
                if (viewModel != null) {
                    loadingObservable = viewModel.getLoadingObservable();
                }
                // Registering slot 2 on each such pass moves the listener to whatever observable
                // the model returns now, so its later toggles arrive as bit 4. A null observable
                // leaves refreshing false.
                updateRegistration(2, loadingObservable);
                if (loadingObservable != null) {
                    refreshing = loadingObservable.get();
                }
            }

            if ((dirtyFlags & 642L) != 0L) {
                boolean hasNoResults = safeUnbox(viewModel != null ? viewModel.getHasNoResults() : null);
                if ((dirtyFlags & 642L) != 0L) {
                    if (hasNoResults) {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 262144L;
                    }
                }

                // The two values are opposites. When hasNoResults is true, errorLayout is shown
                // and the list hidden; when it is false, errorLayout is GONE and the list is
                // VISIBLE.
                if (hasNoResults) {
                    errorLoadingVisibility = View.GONE;
                }
                if (!hasNoResults) {
                    refreshEnabledVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 530L) != 0L) {
                boolean pending = false;
                if (viewModel != null) {
                    pending = viewModel.getPendingSearch();
                }
                if ((dirtyFlags & 530L) != 0L) {
                    if (pending) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if (!pending) {
                    pendingVisibility = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 512L) != 0L) {
            // This content is set only on a full rebind: the refresh listener, plus the empty
            // state's title, subtitle and icon taken from resources.
            refreshLayout.setOnRefreshListener(refreshListener);
            emptyState.setTitle(getRoot().getResources().getString(R.string.no_physician_body));
            emptyState.setSubtitle(getRoot().getResources().getString(R.string.no_physician));
            emptyState.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_physicians));
        }

        if ((dirtyFlags & 518L) != 0L) {
            // Shows or hides the swipe spinner to match the loading observable read above.
            refreshLayout.setRefreshing(refreshing);
        }

        if ((dirtyFlags & 0x282L) != 0L) {
            errorLayout.setVisibility(refreshEnabledVisibility);
            listRecycler.setVisibility(errorLoadingVisibility);
        }

        if ((dirtyFlags & 0x302L) != 0L) {
            progressBar.setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 0x202L) != 0L) {
            listRecycler.setAdapter(adapter);
            // A null watcher removes any earlier one from searchInput. So after
            // setViewModel(null), edits no longer reach the previous model.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, searchWatcher, null);
        }

        if ((dirtyFlags & 0x20aL) != 0L) {
            // The model's subtitle is written into the search field's text.
            TextViewBindingAdapter.setText(searchInput, subtitle);
        }

        if ((dirtyFlags & 0x222L) != 0L) {
            TextViewBindingAdapter.setText(countText, title);
        }

        if ((dirtyFlags & 0x242L) != 0L) {
            countText.setVisibility(adapterVisibility);
        }

        if ((dirtyFlags & 0x212L) != 0L) {
            titleText.setVisibility(pendingVisibility);
            footerText.setVisibility(pendingVisibility);
        }

        // Runs last, so the empty-state values set above are applied in the same pass.
        executeBindingsOn(emptyState);
    }

    @Override
    public final void notifyRefresh(int index) {
        // The index is ignored, since only one refresh callback exists; the model is copied to a
        // local before the null check.
        AllPhysiciansViewModel vm = mListFragmentModel;
        if (vm != null) {
            vm.onRefresh();
        }
    }

    @Override
    public void setViewModel(AllPhysiciansViewModel newModel) {
        // Local id 1 matches case 1 of onFieldChange. Bit 2 lies in every model mask, so all
        // model-driven views refresh.
        updateRegistration(1, newModel);
        mListFragmentModel = newModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private AllPhysiciansViewModel viewModel;

        public ListFragmentBindingImpl.SearchTextWatcher bindTo(AllPhysiciansViewModel sourceModel) {
            viewModel = sourceModel;
            // Returning null for a null model means the caller installs no watcher at all.
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Forwards the text after each edit is applied. It is reached only while bound to a
            // non-null model, because bindTo returns null otherwise.
            viewModel.onSearchTextChanged(text);
        }
    }

}
