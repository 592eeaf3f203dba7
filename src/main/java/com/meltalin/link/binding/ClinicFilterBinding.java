/*
 * Binds a DashboardPresenter to a page with a title, loading indicator, list, search box and a
 * clickable content area. Presenter property changes arrive in onFieldChange, which sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks match. Clicks on contentLayout reach notifyClick, which calls
 * onFilterClicked, and edits in searchInput reach onSearchTextChanged through SearchTextWatcher.
 * dirtyFlags is read and written only under synchronized(this).
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.meltalin.link.appointment2.DashboardPresenter;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter;

public class ClinicFilterBinding extends MainPageBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are located by id and placed in slots 6 to 12 of the views
     * array; slots 0 to 5 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Kept across rebinds, so the same watcher instance is pointed at whichever presenter is
     * current.
     */
    private SearchTextWatcher textWatcher;

    static {
        sViewIdMap.put(com.meltalin.l1nk.R.id.cv_clinic_logo, 6);
        sViewIdMap.put(com.meltalin.l1nk.R.id.cv_clinic_logo1, 7);
        sViewIdMap.put(com.meltalin.l1nk.R.id.filter, 8);
        sViewIdMap.put(com.meltalin.l1nk.R.id.view_divider, 9);
        sViewIdMap.put(com.meltalin.l1nk.R.id.tabs, 10);
        sViewIdMap.put(com.meltalin.l1nk.R.id.viewPager, 11);
        sViewIdMap.put(com.meltalin.l1nk.R.id.sp_bottom, 12);
    }

    /**
     * Starts at all bits set, so hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1L;

    public ClinicFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewIdMap));
    }

    private ClinicFilterBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 1, (ConstraintLayout) views[0], (ImageView) views[6], (MaterialCardView) views[7], (ImageView) views[8], (ProgressBar) views[4], (RelativeLayout) views[3], (RecyclerView) views[5], (EditText) views[2], (Space) views[12], (TabLayout) views[10], (TextView) views[1], (View) views[9], (ViewPager) views[11]);
        // Clears the tags that mapBindings used to find these views, now that the fields hold
        // them.
        rootLayout.setTag(null);
        loadingIndicator.setTag(null);
        contentLayout.setTag(null);
        itemList.setTag(null);
        searchInput.setTag(null);
        titleLabel.setTag(null);
        setRootTag(root);
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is included in every mask checked in executeBindings, so a full
            // invalidation refreshes every view. It is also the only bit that attaches the click
            // listener.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DashboardPresenter) object, fieldId);
        }
        return false;
    }

    // field ids come from the generated BR class
    private boolean onChangeViewModel(DashboardPresenter DashboardPresenter, int fieldId) {
        // fieldId 0 means the whole presenter changed (bit 0x1), which every mask in
        // executeBindings includes. The other ids set one bit each, so only the views that read
        // that property are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int flag, View view) {
        // The flag passed by ClickListener is ignored, and a click with no presenter bound does
        // nothing.
        DashboardPresenter viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onFilterClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int searchVisibility = 0;
        int loadingIndicatorVisibility = 0;
        DashboardPresenter viewModel = mViewModel;
        UpcomingAppointmentAdapter adapterValue = null;
        SearchTextWatcher viewModelTextWatcher = null;
        String viewModelSearchTextValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a change to fieldId 595 sets only 0x4. Because 0x4 & 0x11 is 0, the adapter
            // and watcher are left alone, while 0x4 & 0x15 is non-zero, so the search visibility
            // is recomputed.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    if (textWatcher == null) {
                        textWatcher = new SearchTextWatcher();
                    }
                    viewModelTextWatcher = textWatcher
                            .setViewModel(viewModel);
                    adapterValue = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelSearchTextValue = viewModel.getOrgName();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // When the presenter is null the value stays 0, so the indicator ends up GONE.
                    loadingIndicatorVisibility = viewModel.isUnreadFetchFailed() ? 1 : 0;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (loadingIndicatorVisibility != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                loadingIndicatorVisibility = loadingIndicatorVisibility != 0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // safeUnbox turns a null Boolean, or a null presenter, into false, which hides
                // both contentLayout and searchInput.
                searchVisibility = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getProviderFlag() : null) ? 1 : 0;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (searchVisibility != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                searchVisibility = searchVisibility != 0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.contentLayout.setVisibility(searchVisibility);
            this.searchInput.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.itemList.setAdapter(adapterValue);
            // Only the after-text callback is set; a null watcher, when there is no presenter,
            // leaves searchInput with no after-text callback.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, viewModelTextWatcher, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(titleLabel, viewModelSearchTextValue);
        }
    }

    private final View.OnClickListener clickCallback;

    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private DashboardPresenter viewModel;

        /**
         * Returns null for a null presenter, so the binding then passes no watcher at all.
         */
        public SearchTextWatcher setViewModel(DashboardPresenter value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Passes the edited text straight to the presenter each time searchInput changes.
            viewModel.onSearchTextChanged(s);
        }
    }
}
