/*
 * Holds the three views of the list popup, a close image, a RecyclerView and a title, as public
 * final fields set once by the constructor. It declares no variables, so a subclass only maps the
 * views and passes them in.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the insurance_type_popup binding (InsuranceListBinding): the views it keeps and the variables it sets.
 */
public abstract class BaseInsuranceListBinding extends ViewDataBinding {

    public final android.widget.ImageView closeImage;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView tvTitle;

    protected BaseInsuranceListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView closeImage,
            androidx.recyclerview.widget.RecyclerView itemList,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.itemList = itemList;
        this.tvTitle = tvTitle;
    }
}
