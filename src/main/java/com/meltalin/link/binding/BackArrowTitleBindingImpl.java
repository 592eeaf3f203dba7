/*
 * Binds a toolbar title. setTitle stores the string in mTitle, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then copies mTitle into txtTitle under mask 0x3. Nothing is
 * observed, so the view changes only through setTitle or through invalidateAll, whose bit 0x2 also
 * passes that mask.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;

public class BackArrowTitleBindingImpl extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
		static {
		    sIncludes = null;
					sViewsWithIds = new SparseIntArray();
				// The back-arrow image is looked up by id and stored at index 2. Only the other
				// two views, found by tags, have their tags cleared in the constructor.
				sViewsWithIds.put(R.id.img_back_arrow, 2);
		    }

		    /**
		     * Starts with all bits set. The constructor's invalidateAll narrows this to 0x2.
		     */
		    private long mDirtyFlags = -1L;
	public BackArrowTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
					this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
							}
	private BackArrowTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    // A localFieldCount of 0 registers nothing for observation, which is why onFieldChange
		    // has no cases.
		    super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]
        );
		        this.rootLayout.setTag(null);
		        this.txtTitle.setTag(null);
		        setRootTag(root);
		        invalidateAll();
		    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                    mDirtyFlags = 0x2L;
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
	    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	        switch (localFieldId) {
        }
        return false;
    }

	    @Override
	    public void setTitle(String title) {
	        this.mTitle = title;
	        synchronized(this) {
	                    mDirtyFlags |= 0x1L;
	                }
	        notifyPropertyChanged(689);
	        super.requestRebind();
	    }

	    @Override
	    protected void executeBindings() {
	        long dirtyFlags = 0;
	        // The lock ensures that a setTitle arriving during this pass sets a bit for the next
	        // pass rather than being cleared here.
	        synchronized(this) {
	            dirtyFlags = mDirtyFlags;
	            mDirtyFlags = 0;
	        }
	        // mTitle is null before any setTitle call. It is still written on the first pass,
	        // because invalidateAll's 0x2 matches the mask.
	        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, title);
        }
    }

}
