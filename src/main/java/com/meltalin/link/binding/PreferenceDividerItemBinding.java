/*
 * Binds one list row to an InsuranceTypeViewModel: the title text shows the model's selected
 * country code, the icon is visible only while the model's isSelected() is true, and a click on
 * the root layout calls the model's onCountryClick(). Setters and property-change callbacks only
 * raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, and updates only the views whose masks match. The click handler reads the
 * model when the click happens, so clicks always reach the model that is current.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Shows an InsuranceTypeViewModel as a row: the title text, the chevron icon's visibility, and a
 * row click forwarded to the model.
 */
public class PreferenceDividerItemBinding extends ItemInsuranceTypeListBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    /**
     * The row has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is located by view id; mapBindings fills a four-slot array where slot 0 is
     * the root layout, slot 1 the title and slot 2 the icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preferenceDivider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The icon's visibility follows the model's isSelected(): VISIBLE when true, GONE when false
     * or when no model is set.
     */
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * Maps the inflated hierarchy into four slots, then delegates to the private constructor,
     * which casts each slot to its view type.
     */
    public PreferenceDividerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreferenceDividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single registration index 0 used
        // by setViewModel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the mapped views once they sit in their fields; the root instead
        // receives its binding tag from setRootTag.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.meltalin.link.click.ClickListener(this, 1);
        // Marks everything dirty, so the first binding pass attaches the click listener and writes
        // both views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: every mask in executeBindings (0x8, 0xb, 0xd)
                // contains 0x8, so this one bit refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit raised on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel Model) {
        // Registering under index 0 moves the property-change listener to the new model; later
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers under the numeric property id, then schedules a
        // rebind.
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to bits: 0 (all properties) raises 0x1, 101 raises 0x2 for the
     * title, and 611 raises 0x4 for the icon; any other id returns false and leaves the row as it
     * is.
     */
    private boolean onChangeViewModel(com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowChevronViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelTitleText = null;
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel viewModel = mModel;
        boolean viewModelShowChevron = false;


        // Taking and clearing the flags in one locked step keeps any bit raised during the pass
        // queued for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model (0x1), title (0x2) and invalidation (0x8); a change to 0x4 alone skips
            // the text lookup.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedCountryCode()
                    viewModelTitleText = viewModel.getSelectedCountryCode();
                }
            }
            // 0xd is model, icon (0x4) and invalidation; with a null model the boolean stays
            // false, so the icon becomes GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelShowChevron = viewModel.isSelected();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowChevron) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showChevron ? View.VISIBLE : View.GONE
                    viewModelShowChevronViewVISIBLEViewGONE = ((viewModelShowChevron) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listener is attached only when everything is invalidated; a new model needs no
        // reattach because notifyClick reads mModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconView.setVisibility(viewModelShowChevronViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }
    @Override
    public final void notifyClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        // model != null

        boolean modelJavaLangObjectNull = false;
        com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // A click that arrives while no model is set is dropped.
        if (modelJavaLangObjectNull) {


            model.onCountryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.titleText
        flag 2 (0x4L): model.showChevron
        flag 3 (0x8L): android.databinding.doNotUseInEquals
        flag 4 (0x10L): model.showChevron ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.showChevron ? View.VISIBLE : View.GONE
    flag mapping end*/
}
