/*
 * Binds the notification list screen: a swipe-to-refresh list, a loading bar, an empty-state
 * layout holding an error-indication include, and a toolbar include, all driven by the view model.
 * Changes arrive as dirtyFlags bits through onFieldChange and setViewModel. executeBindings takes
 * and clears those bits under a lock, reads only the model values they require, then writes each
 * group of views under its own mask. Refresh state comes from an ObservableBoolean that each pass
 * registers as local field 1, so toggling it alone updates the spinner. A swipe calls
 * notifyRefresh, which asks the current model to refresh.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.notifications.NotificationListViewModel;
import com.meltalin.link.click.RefreshListener;
import com.meltalin.link.view.notification.NotificationAdapter;

public class NotificationBinding extends ListRefreshBinding implements RefreshListener.RefreshCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_layout include sits under root slot 0 and fills slot 5.
        // layout_error_indication is included inside the view at slot 4, the empty-state layout,
        // and fills slot 6.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(4, new String[]{"layout_error_indication"}, new int[]{6}, new int[]{R.layout.layout_error_indication});
        // With no id table, all 7 slots are filled from tagged views and the two includes.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    /**
     * Empty-state layout from slot 4, which hosts the error include. It is kept here because slot
     * 4 is not passed to the parent constructor.
     */
    private final ConstraintLayout emptyLayout;

    /**
     * Built with id 1; notifyRefresh does not look at the id.
     */
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    // Bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public NotificationBinding(DataBindingComponent bindingcomponent, View root) {
        this(bindingcomponent, root, ViewDataBinding.mapBindings(bindingcomponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NotificationBinding(DataBindingComponent bindingcomponent, View root, Object[] bindings) {
        // Four local fields are observed: the toolbar (0), the refresh-state ObservableBoolean
        // (1), the error include (2) and the model (3).
        super(bindingcomponent, root, 4, (ToolbarLayoutBinding) bindings[5], (SwipeRefreshLayout) bindings[1], (ErrorIndicationBinding) bindings[6], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
        setContainedBinding(this.headerInclude);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.contentInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Exists before invalidateAll, so the first full rebind can attach it to refreshLayout.
        this.mRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full rebind. Bit 1 is the toolbar, 2 the refresh state, 4 the error
            // include, 8 a replaced model, and 16 and 32 model fields 266 and 178.
            this.dirtyFlags = 64L;
        }
        this.headerInclude.invalidateAll();
        // Both includes keep their own flags, so each one is invalidated too.
        this.contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                // Local field 1 is the refresh-state observable registered inside executeBindings,
                // not a field of this class.
                return onChangeList((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeErrorIndication((ErrorIndicationBinding) object, fieldId);
            case 3:
                return onChangeModel((NotificationListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeList(ObservableBoolean List, int fieldId) {
        // Bit 2 only reaches refreshLayout's refreshing state.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorIndication(ErrorIndicationBinding ErrorIndication, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeModel(NotificationListViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed. Field 266 drives the list and empty-layout
        // visibility through bit 16, and field 178 drives the loading bar through bit 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NotificationListViewModel ViewModel) {
        // Local field 3 is the model; re-registering moves its callbacks off the previous model.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationListViewModel Model = this.viewModel;
        ObservableBoolean ModelRefreshStateTemp = null;
        NotificationAdapter ModelRefreshAdapter = null;
        boolean refreshLayoutRefreshing;
        int loadingBarVisibility;
        int emptyLayoutVisibility;
        int listViewVisibility;
        // Mask 122 is bits 2, 8, 16, 32 and 64. A change only to the toolbar (1) or the error
        // include (4) skips every model read.
        if ((dirtyFlags & 122L) != 0L) {
            // Mask 72 is bits 8 and 64: the adapter is fetched again only for a new model or a
            // full rebind.
            if ((dirtyFlags & 72L) != 0L && Model != null) {
                ModelRefreshAdapter = Model.refreshAdapter();
            } else {
                ModelRefreshAdapter = null;
            }
            // Mask 74 adds bit 2, so a toggle of the observable re-reads it without fetching the
            // adapter again.
            if ((dirtyFlags & 74L) != 0L) {
                if (Model != null) {
                    ModelRefreshStateTemp = Model.getRefreshState();
                }
                // Registering the current observable, or null when there is no model, takes the
                // local field 1 listener off any earlier observable, so only the current one can
                // set bit 2.
                updateRegistration(1, ModelRefreshStateTemp);
                if (ModelRefreshStateTemp != null) {
                    refreshLayoutRefreshing = ModelRefreshStateTemp.get();
                } else {
                    refreshLayoutRefreshing = false;
                }
            } else {
                refreshLayoutRefreshing = false;
            }
            // Mask 104 is bits 8, 32 and 64: a new model, field 178, or a full rebind.
            long loadingFlags = dirtyFlags & 104L;
            if (loadingFlags != 0L) {
                boolean ModelIsLoading;
                if (Model != null) {
                    ModelIsLoading = Model.isLoading();
                } else {
                    ModelIsLoading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= ModelIsLoading ? 256L : 128L;
                }
                // The bar shows only while loading.
                loadingBarVisibility = !ModelIsLoading ? View.GONE : View.VISIBLE;
            } else {
                loadingBarVisibility = View.VISIBLE;
            }
            // Mask 88 is bits 8, 16 and 64: a new model, field 266, or a full rebind.
            long recordsFlags = dirtyFlags & 88L;
            if (recordsFlags != 0L) {
                boolean ModelHasMoreRecords;
                if (Model != null) {
                    ModelHasMoreRecords = Model.hasMoreRecords();
                } else {
                    ModelHasMoreRecords = false;
                }
                if (recordsFlags != 0L) {
                    if (ModelHasMoreRecords) {
                        dirtyFlags = dirtyFlags | 1024L | 4096L;
                    } else {
                        dirtyFlags = dirtyFlags | 512L | 2048L;
                    }
                }
                // When hasMoreRecords is true, emptyLayout is VISIBLE and listView is GONE. When
                // it is false, emptyLayout is GONE and listView is VISIBLE, so exactly one of the
                // two shows.
                emptyLayoutVisibility = !ModelHasMoreRecords ? View.GONE : View.VISIBLE;
                listViewVisibility = ModelHasMoreRecords ? View.GONE : View.VISIBLE;
            } else {
                emptyLayoutVisibility = View.VISIBLE;
                listViewVisibility = View.VISIBLE;
            }
        } else {
            // These placeholders are never written to a view: the masks 74, 88, 104 and 72 below
            // are all inside 122, and the full-rebind block does not use them.
            emptyLayoutVisibility = View.VISIBLE;
            listViewVisibility = View.VISIBLE;
            refreshLayoutRefreshing = false;
            loadingBarVisibility = View.VISIBLE;
        }
        // Static texts and listeners are only set on a full rebind
        if ((dirtyFlags & 64L) != 0L) {
            this.headerInclude.setTitle(getRoot().getResources().getString(R.string.notification));
            this.refreshLayout.setOnRefreshListener(this.mRefreshListener);
            // The error include gets its title, subtitle and icon only here. After the first pass
            // it holds the no-notification texts and drawable.
            this.contentInclude.setTitle(getRoot().getResources().getString(R.string.no_notification_body));
            this.contentInclude.setSubtitle(getRoot().getResources().getString(R.string.no_notification));
            this.contentInclude.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_notification));
        }
        if ((dirtyFlags & 74L) != 0L) {
            // The spinner follows the observable's current value, or false when there is no model.
            this.refreshLayout.setRefreshing(refreshLayoutRefreshing);
        }
        if ((dirtyFlags & 88L) != 0L) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.listView.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 104L) != 0L) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 72L) != 0L) {
            // With no model the adapter is null, which detaches the list's adapter.
            this.listView.setAdapter(ModelRefreshAdapter);
        }
        // The includes run their pending bindings after this pass has called their setters.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.contentInclude);
    }

    @Override
    public final void notifyRefresh(int flag) {
        boolean viewModelJavaLangObjectNull = false;
        // A swipe made while no model is set calls nothing.
        viewModelJavaLangObjectNull = (this.viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            this.viewModel.refresh();
        }
    }
}
