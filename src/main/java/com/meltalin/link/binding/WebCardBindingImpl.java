/*
 * Binds a card holding an included toolbar, a title text and a web view to a
 * StaticContentViewModel. The toolbar is a child binding: invalidateAll and hasPendingBindings
 * cover it as well as this binding. executeBindings runs the toolbar last, so the title set here
 * is applied in the same pass. The model's organisation name goes into the title text. The toolbar
 * title comes from a string resource on full invalidation.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.meltalin.l1nk.R;
import com.meltalin.link.account.StaticContentViewModel;

public class WebCardBindingImpl extends WebCardBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final ConstraintLayout mboundView0;

    // Bit flags marking which bindings have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(8);
        // The view at slot 1 includes toolbar_layout, whose binding is placed at slot 3 of the
        // bindings array.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.cv_clinic_logo1, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }

    public WebCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    
    private WebCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observed local fields: slot 0 is the toolbar binding, slot 1 the view model.
        super(bindingComponent, view, 2, (MaterialCardView) bindings[5],
                (ImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[1], (ToolbarLayoutBinding) bindings[3],
                (TextView) bindings[2],
                (WebView) bindings[7]
        );

        this.contentLayout.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);

        this.mDirtyFlags = -1L;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 lies in both masks checked in executeBindings, so both the toolbar title
                // and the organisation name are reapplied.
                mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone is enough to report pending bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        case 1 :
            return onChangeViewModel((StaticContentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A toolbar change sets bit 1, which matches neither mask in executeBindings, so that pass
     * only re-executes the toolbar itself.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 marks a new or wholly changed model, bit 4 field id 100; both fall in the 0xe mask
     * that refreshes the organisation name.
     */
    private boolean onChangeViewModel(StaticContentViewModel StaticContentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(StaticContentViewModel viewModel) {
        // Registering slot 1 moves change listening to the new model before it is stored;
        // afterwards property id 727 is announced and a rebind is scheduled.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(727);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        StaticContentViewModel viewModel = this.viewModel;
        String name = null;

        // Example: a field 100 change gives flags 4, and 4 & 0xe = 4, so getOrgName is read again;
        // a null model sets the title text to null.
        if (((dirtyFlags & 0xe) != 0)) {

            if(viewModel != null){
                name = viewModel.getOrgName();
            }
        }

        if ((dirtyFlags & 8) != 0) {
            // Applied only on full invalidation, since the title is a fixed string resource.
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.book_appointment));
        }

        if ((dirtyFlags & 0xe) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }

        // Runs after this binding's own updates, so the toolbar applies the title set above in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

}
