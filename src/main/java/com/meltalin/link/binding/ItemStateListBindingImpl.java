/*
 * Binds a StateViewModel to a row holding a title text, a value text and an icon, and turns a tap
 * on the row into a call on the model. Setting the model or hearing a property change only sets
 * bits in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The constructor ends with invalidateAll, so the
 * first pass fills every view and attaches the click listener.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class ItemStateListBindingImpl extends ItemStateListBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is found by id and placed in slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.preferenceDivider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemStateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 the root, 1 and 2 the texts, 3 the icon and
        // 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the model, registered as field 0, is
        // watched.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.meltalin.link.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every section mask in executeBindings includes it:
                // 0x10 & 0x19, 0x10 & 0x13 and 0x10 & 0x15 are all non-zero, so a full pass reads
                // the model again, refreshes all three views and attaches the click listener.
                mDirtyFlags = 0x10L;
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
    public void setModel(@Nullable com.meltalin.link.profile.StateViewModel Model) {
        // Registers the new model as local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(652);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.profile.StateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit (see the flag mapping at the end); any other id
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeViewModel(com.meltalin.link.profile.StateViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 653) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelValue = null;
        com.meltalin.link.profile.StateViewModel viewModel = mModel;
        boolean viewModelShowChevron = false;
        int viewModelShowChevronViewVISIBLEViewGONE = View.VISIBLE;


        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is the model, showChevron and full-invalidate bits; the icon's visibility
            // follows isSelected(), and a null model gives false and so GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelShowChevron = viewModel.isSelected();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowChevron) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showChevron ? View.VISIBLE : View.GONE
                    viewModelShowChevronViewVISIBLEViewGONE = ((viewModelShowChevron) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 covers the model, value and full-invalidate bits; a null model leaves the value
            // text null.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPosition()
                    viewModelValue = viewModel.getPosition();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeader()
                    viewModelTitleText = viewModel.getHeader();
                }
            }
        }
        // The listener is set only on a full invalidation, not when the model changes; it reads
        // mModel at click time, so a new model needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.iconView.setVisibility(viewModelShowChevronViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
    }
    @Override
    public final void notifyClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        // model != null

        boolean modelJavaLangObjectNull = false;
        // The model is read once into a local, the source id is ignored, and confirmSelection runs
        // only when a model is set.
        com.meltalin.link.profile.StateViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.confirmSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.titleText
        flag 2 (0x4L): model.value
        flag 3 (0x8L): model.showChevron
        flag 4 (0x10L): android.databinding.doNotUseInEquals
        flag 5 (0x20L): model.showChevron ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showChevron ? View.VISIBLE : View.GONE
    flag mapping end*/
}
