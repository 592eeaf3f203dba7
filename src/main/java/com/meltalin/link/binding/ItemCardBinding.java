/*
 * Holds the eight views of a document card and a physician document view model for a data binding
 * subclass. The constructor stores each view argument in its own field and forwards the binding
 * component, root and observed-field count to ViewDataBinding. The subclass supplies setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_physician_doc_list binding (UploadDocBinding): the views it keeps and the variables it sets.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.view.View centerView;
    public final androidx.constraintlayout.widget.ConstraintLayout divider;
    public final android.widget.ImageView docImage;
    public final android.widget.ImageView docImage1;
    public final android.widget.RelativeLayout layoutFirst;
    public final android.widget.RelativeLayout layoutSecond;
    public final android.widget.ImageView uploadImage;

    /**
     * Written by the subclass through setModel, and may be null.
     */
    protected com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel mModel;

    /**
     * Arguments are positional, and four of them are ImageViews, so swapping any two of those
     * crosses their fields without a compile error.
     */
    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView iconImage,
            android.view.View centerView,
            androidx.constraintlayout.widget.ConstraintLayout divider,
            android.widget.ImageView docImage,
            android.widget.ImageView docImage1,
            android.widget.RelativeLayout layoutFirst,
            android.widget.RelativeLayout layoutSecond,
            android.widget.ImageView uploadImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.centerView = centerView;
        this.divider = divider;
        this.docImage = docImage;
        this.docImage1 = docImage1;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.uploadImage = uploadImage;
    }

    public abstract void setModel(@Nullable com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel model);
}
