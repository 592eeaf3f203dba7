/*
 * Binds a DashboardPresenter to a coordinator screen that has a toolbar, a search field and an
 * included content_main layout. Changes reported through onFieldChange set bits in mDirtyFlags:
 * 0x1 for a replaced or wholly changed presenter, 0x2 for a wholesale change of the included
 * binding, 0x4 for property 595 and 0x8 for a full rebind. executeBindings turns the presenter's
 * provider flag into the visibility of the logo, the search field and its layout. It also attaches
 * a search text watcher, hands the same presenter to the included binding and then runs that
 * binding's pending work. invalidateAll and hasPendingBindings both reach into the included
 * binding, so parent and child are invalidated and checked together.
 */
package com.meltalin.link.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment2.DashboardPresenter;

public class MainActivityBinding extends CoordinatorToolbarBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * This single listener is attached to logoImage; notifyClick ignores its id.
     */
    private final View.OnClickListener clickListener;

    private TextChangeListener textChangeListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Eight slots; slot 4 is filled with the content_main binding declared in sIncludes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the count of observable slots: 0 for the presenter and 1 for the included
        // binding, matching the two cases in onFieldChange.
        super(component,
                view, 2,
                (AppBarLayout) bindings[5],
                (CoordinatorLayout) bindings[0],
                (ImageView) bindings[3],
                (ContentMainBinding) bindings[4],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (Toolbar) bindings[6],
                (TextView) bindings[7]);

        this.coordinator.setTag(null);
        this.logoImage.setTag(null);
        // Links the included binding to this one, so its rebind requests are handled in this
        // binding's pass.
        setContainedBinding(this.includeBinding);
        this.searchField.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind here also refreshes
        // content_main.
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((DashboardPresenter) object, fieldId);
            case 1:
                return onContentChanged((ContentMainBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of every property
    private boolean onContentChanged(
            ContentMainBinding Content, int fieldId) {
        // Only a wholesale change of the included binding is recorded. Its 0x2 bit feeds no mask
        // in executeBindings, so it only leads to a pass that ends in executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(DashboardPresenter viewmodel,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 595) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int clickId, View view) {
        // clickId is not examined; any click routed here calls onFilterClicked on the presenter
        // that is current at click time.
        DashboardPresenter viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onFilterClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardPresenter viewModel = mViewModel;
        TextChangeListener viewModelTextChangeListener = null;
        int viewModelProviderVISIBLEGONE = View.VISIBLE;
        boolean viewModelProviderMode = false;

        // 0xd = 0x8|0x4|0x1 covers the provider-flag read, and the nested 0x9 check limits the
        // listener setup to a full rebind or a presenter swap.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    if (this.textChangeListener == null) {
                        this.textChangeListener = new TextChangeListener();
                    }
                    viewModelTextChangeListener = this.textChangeListener.withTarget(viewModel);
                }
            }
            // read viewModel.providerMode
            viewModelProviderMode = safeUnbox(viewModel != null ? viewModel.getProviderFlag() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelProviderMode) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.providerMode ? View.VISIBLE : View.GONE
            viewModelProviderVISIBLEGONE = viewModelProviderMode ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.logoImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The three views share the one visibility value computed above, because this block
            // runs under the same mask that computes it.
            this.logoImage.setVisibility(viewModelProviderVISIBLEGONE);
            this.searchField.setVisibility(viewModelProviderVISIBLEGONE);
            this.inputLayout.setVisibility(viewModelProviderVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passes the same presenter, or null, to content_main before its bindings run below.
            this.includeBinding.setViewModel(viewModel);
            // A null watcher, when no presenter is bound, leaves the search field without a
            // watcher from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, viewModelTextChangeListener, null);
        }
        // Runs the included binding's pending work in the same pass, after its view model has been
        // set.
        executeBindingsOn(this.includeBinding);
    }

    @Override
    public void setViewModel(DashboardPresenter viewModel) {
        // Registers the presenter in observable slot 0, so its property changes come back through
        // onFieldChange case 0; the registration for any previous presenter is replaced.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private DashboardPresenter value;

        /**
         * Returns null for a null target, so the caller attaches nothing.
         */
        public TextChangeListener withTarget(DashboardPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onSearchTextChanged(arg0);
        }
    }

    static {
        // Declares content_main as included under the root (index 0) in slot 4; the id-only
        // toolbar views take slots 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{4}, new int[]{R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }

}
