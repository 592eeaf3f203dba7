/*
 * Binds a ScheduleItemViewModel to a row made of a label and two image buttons. The label shows
 * getTimeRange, both images show or hide together on isAvailable, and taps on them call the
 * model's remove and add handlers. Model and property changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears the bits and touches only the views
 * whose mask they hit. Click listeners are attached only on a full rebind, which the constructor
 * starts through invalidateAll, and they look up the current model at click time.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageButtonsBinding extends ImagePairBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are placed by mapBindings from the layout: root at slot 0,
     * labelText at 1 and the images at 2 and 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;
    @Nullable
    private final android.view.View.OnClickListener addClickListener;

    public ImageButtonsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setModel registers the model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new com.meltalin.link.click.ClickListener(this, 1);
        // The number is the source id handed back to notifyClick: 1 routes to onRemoveClick, 2 to
        // onAddClick.
        addClickListener = new com.meltalin.link.click.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xb and 0xd and is the only bit that attaches the
                // listeners, so this single bit redoes every view.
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
    public void setModel(@Nullable com.meltalin.link.schedule.editor.ScheduleItemViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in 0xb and 0xd but not the listener mask 0x8, so a new model refreshes text
            // and visibility while the listeners stay; they read mModel when clicked, so they
            // still reach the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(625);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.schedule.editor.ScheduleItemViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property, 0 meaning all of them
    private boolean onChangeViewModel(com.meltalin.link.schedule.editor.ScheduleItemViewModel ViewModel, int fieldId) {
        // Returning true asks for a rebind; ids other than 0, 683 and 165 return false and nothing
        // is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 165) {
            // For example, property 165 sets 0x4, which is in 0xd but not 0xb, so the next pass
            // only rereads isAvailable and redoes the images' visibility.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change arriving mid-pass sets bits for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // This default never reaches a view, since the same 0xd check that assigns it guards
        // setVisibility.
        int viewModelHasAnyAvailableViewVISIBLEViewGONE = View.VISIBLE;
        com.meltalin.link.schedule.editor.ScheduleItemViewModel viewModel = mModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = model 0x1 | property 683 0x2 | full rebind 0x8. A null model leaves the title
            // null, which clears labelText.
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTimeRange();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelHasAnyAvailable = false;
                // A null model counts as unavailable, so both images are hidden.
                if (viewModel != null) {
                    // read viewModel.hasAnyAvailable
                    viewModelHasAnyAvailable = viewModel.isAvailable();
                }
                if(viewModelHasAnyAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read viewModel.hasAnyAvailable ? View.VISIBLE : View.GONE
                viewModelHasAnyAvailableViewVISIBLEViewGONE = ((viewModelHasAnyAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstImage.setOnClickListener(removeClickListener);
            this.secondImage.setOnClickListener(addClickListener);
        }
        // Both images share one value: available gives both VISIBLE, otherwise both GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.firstImage.setVisibility(viewModelHasAnyAvailableViewVISIBLEViewGONE);
            this.secondImage.setVisibility(viewModelHasAnyAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        switch(sourceId) {
            // With no model a tap does nothing; a source id other than 1 or 2 matches no case and
            // is ignored.
            case 2: {
                com.meltalin.link.schedule.editor.ScheduleItemViewModel viewModel = mModel;
                boolean viewModelNotNull = false;
                    viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onAddClick();
                }
                break;
            }
            case 1: {
                com.meltalin.link.schedule.editor.ScheduleItemViewModel viewModel1 = mModel;
                boolean viewModelNotNull1 = false;
                    viewModelNotNull1 = (viewModel1) != (null);
                if (viewModelNotNull1) {
                    viewModel1.onRemoveClick();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 is the model, the following bits its properties, 0x8 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
