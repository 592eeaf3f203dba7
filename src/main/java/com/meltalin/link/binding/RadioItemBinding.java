/*
 * Shows one address option from an AddressListViewModel: title and subtitle text, subtitle
 * visibility, a checked radio button and an icon background that swaps between two drawables on
 * selection. Taps on the whole row go to the model. Each of the four observed properties has its
 * own dirty bit, and each output reads only the property behind its bit plus the model and
 * full-rebind bits. Changes only set bits and request a rebind; executeBindings later takes and
 * clears them under the lock. The row listener is attached only on a full rebind and finds the
 * model at click time.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class RadioItemBinding extends OptionItemBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // relativeLayout is found by id at slot 5 and handed to the base class unbound; slot 0 is
        // the root and slots 1 to 4 hold the radio button, the icon and the two text views.
        sViewsWithIds.put(R.id.relativeLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public RadioItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; setModel registers the model in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionRadio.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.meltalin.link.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in each of the masks 0x23, 0x25, 0x29 and 0x31 and alone attaches the
                // row listener, so it redoes every view.
                mDirtyFlags = 0x20L;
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
    public void setModel(@Nullable com.meltalin.link.address.AddressListViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in all four masks, so a new model, or null, refreshes every text, visibility
            // and selection at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.meltalin.link.address.AddressListViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property, 0 meaning all of them
    private boolean onChangeViewModel(com.meltalin.link.address.AddressListViewModel ViewModel, int fieldId) {
        // Each property has its own bit: 545 gives 0x2 (selection), 22 gives 0x4 (subtitle text),
        // 495 gives 0x8 (subtitle visibility), 11 gives 0x10 (title); any other id returns false
        // and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 495) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Zeroing under the lock keeps changes that arrive mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelHasSubtitleViewVISIBLEViewGONE = View.VISIBLE;
        // Declared outside the read block because setChecked below needs it; with no model it
        // stays false, so the radio is unchecked and the inactive drawable is used.
        boolean viewModelSelected = false;
        android.graphics.drawable.Drawable appCompatResourcesGetDrawableIconViewContextViewModelSelected = null;
        com.meltalin.link.address.AddressListViewModel viewModel = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
                if(viewModelSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Resolved from iconView's context on every pass that hits 0x23, so a change to
                // property 545 alone both re-checks the radio and swaps the icon background.
                appCompatResourcesGetDrawableIconViewContextViewModelSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), viewModelSelected ? R.drawable.radio_btn_pressed : R.drawable.radio_button_inactive);
            }
            // 0x29 = model 0x1 | property 495 0x8 | full rebind 0x20; with no model the subtitle
            // is hidden.
            if ((dirtyFlags & 0x29L) != 0) {
                boolean viewModelHasSubtitle = false;
                if (viewModel != null) {
                    // read viewModel.hasSubtitle
                    viewModelHasSubtitle = viewModel.isAliasVisible();
                }
                if(viewModelHasSubtitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.hasSubtitle ? View.VISIBLE : View.GONE
                viewModelHasSubtitleViewVISIBLEViewGONE = ((viewModelHasSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text and visibility of subtitleView come from different bits: a change to property
            // 22 alone (0x4) rewrites the text but leaves its visibility as it was.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getAlias();
            }
            // 0x31 = model 0x1 | property 11 0x10 | full rebind 0x20; with no model the title text
            // is cleared.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getAddressText();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.subtitleView.setVisibility(viewModelHasSubtitleViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the listener; it is a final object, so setting it on other
        // passes would change nothing.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
        }
        // Radio state and icon background both come from the one isSelected read, so they always
        // change together.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionRadio, viewModelSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, appCompatResourcesGetDrawableIconViewContextViewModelSelected);
        }
    }
    // callback impls
    @Override
    public final void notifyClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        com.meltalin.link.address.AddressListViewModel viewModel = mModel;
        // There is no switch on source id: any tap passes the clicked view, the root row, to
        // onAddressClick, and with no model it does nothing.
        boolean viewModelNotNull = false;
            viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onAddressClick(clickedView);
        }
    }
    // dirty flag: bit 0 is the model, the following bits its properties, 0x20 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
