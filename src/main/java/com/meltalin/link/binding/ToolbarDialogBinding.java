/*
 * Maps a dialog layout into the fields of its superclass: toolbar titles, close images, dividers,
 * two text views and an okay button. It binds nothing to those views. A WriteReviewViewModel
 * registered in slot 0 can raise the dirty bit, but executeBindings only clears the flags, so no
 * model change alters any view.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class ToolbarDialogBinding extends ToolbarHeaderBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 19 are all located by view id; with the root scroll view in slot 0,
        // mapBindings fills 20 slots.
        sViewsWithIds.put(R.id.tool_bar_imageid, 1);
        sViewsWithIds.put(R.id.toolbar_normal, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tool_bar_divider, 4);
        sViewsWithIds.put(R.id.txt_hows_exp, 5);
        sViewsWithIds.put(R.id.closeImage, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tool_bar_divider2, 8);
        sViewsWithIds.put(R.id.txt_hows_exp2, 9);
        sViewsWithIds.put(R.id.closeImage2, 10);
        sViewsWithIds.put(R.id.tvTitle2, 11);
        sViewsWithIds.put(R.id.tool_bar_divider22, 12);
        sViewsWithIds.put(R.id.txt_hows_exp23, 13);
        sViewsWithIds.put(R.id.closeImage23, 14);
        sViewsWithIds.put(R.id.tvTitle23, 15);
        sViewsWithIds.put(R.id.tool_bar_divider224, 16);
        sViewsWithIds.put(R.id.text1, 17);
        sViewsWithIds.put(R.id.text2, 18);
        sViewsWithIds.put(R.id.btnOkay, 19);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    public ToolbarDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into 20 slots and delegates to the private constructor for the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ToolbarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, which does not follow slot order;
        // the 1 is the single observable slot.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root scroll view's tag is cleared, because every other view was found by its
        // id.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 and requests a rebind; the pass that follows just clears it, after which
        // hasPendingBindings returns false.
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
            case 0 :
                // Slot 0 holds a WriteReviewViewModel, so the object is cast to that type.
                return onChangeData((com.meltalin.link.appointment.presenter.WriteReviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (all properties) raises 0x1; a change to any single property returns false
     * and schedules nothing.
     */
    private boolean onChangeData(com.meltalin.link.appointment.presenter.WriteReviewViewModel Data, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared without being read: no view here depends on the model, so each
            // pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): android.databinding.doNotUseInEquals
    flag mapping end*/
}
