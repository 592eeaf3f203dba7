/*
 * Declares the view holder for a layout with an included ToolbarNormalBinding and one plain view,
 * bound to a ProcessRefundViewModel. A subclass implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.refund.ProcessRefundViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    // views
    public final ToolbarNormalBinding headerLayout;
    /**
     * The field is typed as View, so text-specific calls need a cast.
     */
    public final View titleText;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarNormalBinding headerLayout
        , View titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ProcessRefundViewModel viewModel);
}
