/*
 * Binds a list row to a CountryCodeViewModel. The code text goes to the title, the country name
 * goes to the subtitle, and isSelected() decides whether the arrow shows. The model is observed at
 * local field 0, and each of its three watched properties has its own dirty bit, so
 * executeBindings rereads only the getters whose bits are set. A tap anywhere on the row reaches
 * notifyClick, which calls confirmSelection.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.profile.CountryCodeViewModel;

public class PreferenceItemBinding extends LabelPairBinding implements
        ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is mapped by id, to slot 4; slots 0 to 3 are views the layout marks for
     * binding, cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preferenceDivider, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ImageView mArrowView;
    // listeners
    @Nullable
    private final View.OnClickListener mRootClickListener;
    /**
     * Starting at -1 keeps every bit dirty until the constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    public PreferenceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PreferenceItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One local field, slot 0, holds the observed CountryCodeViewModel.
        super(bindingComponent, root, 1, (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mArrowView = (android.widget.ImageView) bindings[3];
        this.mArrowView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Bit 16 lies inside every mask (0x13, 0x15, 0x19), so a full invalidation rereads all three
     * getters; it is also the only bit that attaches the row click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 is likewise in all three masks, so swapping the model rereads every getter but leaves
     * the click listener as attached.
     */
    @Override
    public void setViewModel(@Nullable CountryCodeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : return onChangeViewModel((CountryCodeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0, meaning all properties, maps to bit 1; 122 maps to 2, 101 to 4 and 611 to 8. Bit 2
     * feeds the subtitle (0x13), bit 4 the title (0x15) and bit 8 the arrow (0x19). Example: a
     * change to 101 alone gives flags 4; since 4 & 0x13 = 0 and 4 & 0x19 = 0, only the title is
     * rewritten.
     */
    private boolean onChangeViewModel(CountryCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    // Only one click source exists, so the id is not checked.
    @Override
    public final void notifyClick(int viewId, android.view.View view) {
        boolean viewModelNotNull = false;
        // Reads model at tap time, so a tap with no model set does nothing.
        CountryCodeViewModel viewModel = model;
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.confirmSelection();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change that arrives during the pass set new
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountryCodeText = null;
        java.lang.String viewModelCountryName = null;
        // The VISIBLE default never reaches the view: every pass that calls setVisibility also
        // recomputes this from isSelected(), so a null model hides the arrow.
        int viewModelSelectedViewVISIBLEViewGONE = View.VISIBLE;
        com.meltalin.link.profile.CountryCodeViewModel viewModel = model;
        boolean viewModelSelected = false;

        // 0x1f is the union of all five bits, so any pending bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCountryCodeText()
                        viewModelCountryCodeText = viewModel.getCountryCodeText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCountryName()
                        viewModelCountryName = viewModel.getCountryName();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelected()
                        viewModelSelected = viewModel.isSelected();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModelSelected ? View.VISIBLE : View.GONE
                    viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRoot.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mArrowView.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        // setText leaves the view alone when the contents already match, so rebinding an unchanged
        // code does not redraw it.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryCodeText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCountryName);
        }
    }

}
