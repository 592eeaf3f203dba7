/*
 * Concrete binding that pushes an icon, a title and a subtitle into an image view and two text
 * views. Each setter stores its value in an inherited field, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the flags under the object lock and updates only
 * the views whose bit, or the full-rebind bit 0x8 from invalidateAll, is set. No observable is
 * registered, so values change only through the setters.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The type Icon title binding.
 */
public class IconTitleBinding extends ErrorIndicationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because none of the four mapped views is looked up by resource id; mapBindings reaches
     * each of them through the binding tags in the layout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView subtitleView;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Icon title binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public IconTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, 1 the image, 2 the label
        // and 3 the subtitle view, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
        );
        // The tags are cleared once the views are mapped, because they served only to locate the
        // views.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask tested in executeBindings, so the next pass refreshes all
            // three views whatever the individual bits are.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Sets title.
     *
     * @param label the title
     */
    @Override
    public void setTitle(@Nullable java.lang.String label) {
        this.mTitle = label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding's own property id are told before the rebind is scheduled; the
        // views change only when executeBindings later runs.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Sets sub label.
     *
     * @param subtitle the sub label
     */
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Sets image.
     *
     * @param icon the icon
     */
    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // sets a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imageViewImage = this.mIcon;
        java.lang.String labelViewText = this.mSubtitle;
        java.lang.String subtitleViewText = this.mTitle;

        // 0x9 is the icon bit 0x1 plus the full-rebind bit 0x8. After setIcon alone the flags are
        // 0x1, so the image is updated while both text checks (0xC and 0xA) fail.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewImage);
        }
        if ((dirtyFlags & 0xCL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewText);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewText);
        }
    }
}
