/*
 * Keeps a toolbar binding, the start time input layout and one plain view for a subclass that
 * binds an AddSlotViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutInputBinding extends ViewDataBinding {

    /**
     * Null until the subclass sets it through its setViewModel.
     */
    @Nullable
    protected com.meltalin.link.schedule.editor.AddSlotViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.schedule.editor.AddSlotViewModel Model);

    /**
     * A ToolbarLayoutBinding, so the toolbar's views are reached through its fields rather than
     * directly.
     */
    public final com.meltalin.link.binding.ToolbarLayoutBinding incToolbar;

    public final com.google.android.material.textfield.TextInputLayout tilStartTime;

    public final android.view.View view2;

    /**
     * tilStartTime comes from start2, and view2 comes from line. end2, dateText, title and required are
     * not kept.
     */
    protected LayoutInputBinding(Object component, View view, int localFieldCount
                , android.widget.TextView dateText
                , com.meltalin.link.binding.ToolbarLayoutBinding toolbar2
                , com.google.android.material.textfield.TextInputLayout end2
                , com.google.android.material.textfield.TextInputLayout start2
                , android.view.View line
                , android.widget.TextView title
                , android.widget.TextView required
        ) {
                // localFieldCount goes to ViewDataBinding unchanged before any field is assigned.
                super(component, view, localFieldCount );
                this.incToolbar = toolbar2;
                this.tilStartTime = start2;
                this.view2 = line;
    }
}
