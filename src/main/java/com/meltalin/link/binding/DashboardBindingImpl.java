/*
 * Binds a DashboardPresenter to the dashboard layout. The presenter's adapter, organisation name
 * and four boolean flags drive a RecyclerView, a TextView's text and the visibility of several
 * views, and a click on the submit button is sent back to the presenter. Property changes from the
 * observed presenter arrive in onFieldChange, which turns each recognised field id into one bit of
 * dirtyFlags; setViewModel and invalidateAll set bits as well. executeBindings later takes and
 * clears those bits under the lock and touches only the views whose masks share a bit with them.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;

public class DashboardBindingImpl extends ContentMainBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No layouts are included; slots 8 to 14 of the mapped array are views found only by
        // resource id, with no binding expression of their own.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_clinic_logo, 8);
        viewsWithIds.put(R.id.cv_clinic_logo1, 9);
        viewsWithIds.put(R.id.view_divider, 10);
        viewsWithIds.put(R.id.tabs, 11);
        viewsWithIds.put(R.id.viewPager, 12);
        viewsWithIds.put(R.id.sp_bottom, 13);
        viewsWithIds.put(R.id.myFragment, 14);
    }
    // listeners
        private final android.view.View.OnClickListener clickListener;

    // pending change bits; -1 marks everything dirty until the first bind
    private long dirtyFlags = -1L;

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once into a 15-entry array, and the private constructor
        // picks views out by slot index, so the slot numbers here and in viewsWithIds must stay in
        // step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the presenter, at local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Space) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // The tags mapBindings used to find these views are cleared once the views are captured,
        // and setRootTag then ties the root view to this binding.
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.progressBar.setTag(null);
        this.sessionList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // This replaces the initial -1 with bit 0x40 alone, which still selects every view update
        // because each mask in executeBindings contains 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit: it is part of every update mask and is the only
                // bit that reattaches the click listener.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter registered by setViewModel, is observed; any other
        // local field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.meltalin.link.appointment2.DashboardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.meltalin.link.appointment2.DashboardPresenter Model, int fieldId) {
        // Each recognised field id gets its own bit: 0 (the whole object) gives 0x1, 100 gives
        // 0x2, 421 gives 0x4, 620 gives 0x8, 621 gives 0x10 and 505 gives 0x20. Returning true
        // asks for a rebind, and unknown ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 100) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 421) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 620) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 621) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 505) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.meltalin.link.view.dashboard.UpcomingAppointmentAdapter modelAdapter = null;
        // The defaults below apply when the presenter is null: no adapter, null text, and false
        // flags, which turn every dependent view GONE.
        com.meltalin.link.appointment2.DashboardPresenter Model = viewModel;
        java.lang.String modelOrgName = null;
        int modelSearchHintShownVISIBLEViewGONE = View.VISIBLE;
        int modelUnreadFetchFailedVISIBLEViewGONE = View.VISIBLE;
        boolean modelProviderRole = false;
        int modelProviderRoleVISIBLEViewGONE = View.VISIBLE;
        int modelPatientModeVISIBLEViewGONE = View.VISIBLE;
        boolean modelSearchHintShown = false;
        boolean modelUnreadFetchFailed = false;
        boolean modelPatientMode = false;

        // 0x7f is the union of the seven bits 0x1 to 0x40, so any pending change enters this
        // block.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x41L) != 0 && Model != null) {
                        // read model.getAdapter()
                        modelAdapter = Model.getAdapter();
                }
                if ((dirtyFlags & 0x43L) != 0 && Model != null) {
                    // read model.getOrgName()
                    modelOrgName = Model.getOrgName();
                }
                // Example: field 620 sets 0x8. Because 0x8 & 0x49 is nonzero, the search-hint flag
                // is reread and both titleText and subtitleText change visibility. Because 0x8 &
                // 0x41 is zero, the adapter is left alone.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read model.isSearchHintShown()
                    modelSearchHintShown = ((Model != null) ? (Model.isSearchHintShown()) : (false));
                    if(modelSearchHintShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read model.isSearchHintShown() ? View.VISIBLE : View.GONE
                    modelSearchHintShownVISIBLEViewGONE = ((modelSearchHintShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    // read model.isUnreadFetchFailed()
                    modelUnreadFetchFailed = ((Model != null) ? (Model.isUnreadFetchFailed()) : (false));
                    if(modelUnreadFetchFailed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // read model.isUnreadFetchFailed() ? View.VISIBLE : View.GONE
                    modelUnreadFetchFailedVISIBLEViewGONE = ((modelUnreadFetchFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // read model.getProviderRole()
                    modelProviderRole = ((Model != null) ? (Model.getProviderRole()) : (false));
                    if(modelProviderRole) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read model.getProviderRole() ? View.VISIBLE : View.GONE
                    modelProviderRoleVISIBLEViewGONE = ((modelProviderRole) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // read model.isPatientMode()
                    modelPatientMode = ((Model != null) ? (Model.isPatientMode()) : (false));
                    if(modelPatientMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // read model.isPatientMode() ? View.VISIBLE : View.GONE
                    modelPatientModeVISIBLEViewGONE = ((modelPatientMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only a full invalidate reattaches the listener; the listener object never changes, so
        // later passes skip this step.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.submitButton.setVisibility(modelPatientModeVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.contentLayout.setVisibility(modelProviderRoleVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.progressBar.setVisibility(modelUnreadFetchFailedVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null presenter sets a null adapter on the list.
            this.sessionList.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.titleText.setVisibility(modelSearchHintShownVISIBLEViewGONE);
            this.subtitleText.setVisibility(modelSearchHintShownVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The data binding TextView adapter sets the text, and it skips the set when the text
            // is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelOrgName);
        }
    }

    @Override
    public final void notifyClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.meltalin.link.appointment2.DashboardPresenter Model = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (Model) != (null);
        // viewModel is read at click time. When it is null the click is ignored.
        if (viewModelJavaLangObjectNull) {



            Model.onTriageFormClicked();
        }
    }

    @Override
    public void setViewModel(com.meltalin.link.appointment2.DashboardPresenter viewModel) {
        // Registering at local field 0 moves observation from the previous presenter to this one.
        // Bit 0x1 is in every data mask, so all model-driven views refresh, but the click listener
        // is not touched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The change of this binding's own variable is announced to its observers, and then
        // executeBindings is scheduled.
        notifyPropertyChanged(132);
        super.requestRebind();
    }
}
