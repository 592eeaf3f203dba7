/*
 * Binds a header layout made of a root container, a back arrow image and a title label. On each
 * binding pass it copies the inherited title string into the label. The constructor maps three
 * views, clears their tags and schedules a first pass through invalidateAll.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

/**
 * Puts title into titleLabel. No field is observed, so a later change to title shows only after
 * another rebind is requested.
 */
public class BackArrowHeaderBinding extends TitledLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the back arrow is found by id, in slot 2; slot 0 is the root container and slot 1
        // the title label.
        viewsWithIds.put(R.id.img_back_arrow, 2);
    }

    private long dirtyFlags = -1L;
    public BackArrowHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private BackArrowHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        rootContainer.setTag(null);
                titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the call from the
                // constructor makes the first pass set the title.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no object is registered for observation.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValue = null;

                if ((dirtyFlags & 0x3L) != 0) {


                // title is read directly and is not observed.
                titleValue = this.title;
        }

                if ((dirtyFlags & 0x3L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, titleValue);
                }
        }
    }
