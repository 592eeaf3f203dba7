/*
 * Binds a list row to a StateRecordViewModel: the label shows the state name, the icon is visible
 * only while the model is selected, and a tap on the whole row calls onItemClick. Changes arrive
 * through setViewModel or as property notifications routed through onFieldChange. Both paths set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose inputs changed. The constructor maps the inflated views into an
 * array and ends with invalidateAll, so the first pass binds everything, including the click
 * listener.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;

public class DividerRowBinding extends IconRowBinding  implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id row_divider in slot 3 of the array that mapBindings fills. The
        // constructor passes it on as the superclass's plain View argument.
        sViewsWithIds.put(R.id.row_divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public DividerRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 the label TextView, 2 the
        // icon ImageView and 3 the divider.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DividerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only slot 0, the view model, is observed for changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the mapped views once they have been located.
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        clickCallback = new com.meltalin.link.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value. Every
                // mask that executeBindings checks (0xf, 0xd, 0xb, 0x8) contains 0x8, so one pass
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.citystate.StateRecordViewModel ViewModel) {
        // Moves observer slot 0 to the new model, so its property notifications reach
        // onFieldChange. Passing null just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the model object itself was replaced. It falls under both the
            // visibility mask 0xd and the text mask 0xb.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.citystate.StateRecordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to a dirty bit: 0 (every property) to 0x1, 653 to 0x2, which
     * executeBindings uses for the state name, and 611 to 0x4, which it uses for the selection.
     * Any other id returns false and requests no rebind.
     */
    private boolean onChangeViewModel(com.meltalin.link.citystate.StateRecordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 653) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        int viewModelSelectedViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String viewModelStateName = null;
        com.meltalin.link.citystate.StateRecordViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, meaning a new model, a selection change or a full rebind.
                // For example, with only 0x2 set, 0x2 & 0xd is 0, so the selection is not read and
                // the icon keeps its visibility.
                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null model, selected stays false and the icon becomes GONE.
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.isSelected();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelSelected) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.selected ? View.VISIBLE : View.GONE
                        viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
                }
                // 0xb is 0x1|0x2|0x8, meaning a new model, a state-name change or a full rebind.
                // With a null model the label is set to null text.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stateName
                            viewModelStateName = viewModel.getStateName();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconImage.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        // The listener is set only on a full rebind, and later passes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelStateName);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel
            com.meltalin.link.citystate.StateRecordViewModel viewModel = this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A tap while no model is set does nothing. sourceId is never consulted, because this
            // row has a single click source.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onItemClick();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
