/*
 * Keeps an add button, a toolbar binding, a RecyclerView, a TagContainerLayout from the
 * androidtagview library, a line view and an empty text label. They serve a subclass that binds a
 * SubSpecializationViewModel held in mModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TagListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton addButton;

    /**
     * A nested ToolbarLayoutBinding, so the toolbar's own views are reached through it.
     */
    public final com.meltalin.link.binding.ToolbarLayoutBinding toolbar;

    public final androidx.recyclerview.widget.RecyclerView tagList;

    /**
     * Filled from the tagContainer2 argument.
     */
    public final co.lujun.androidtagview.TagContainerLayout taglistViewSubSpecialization;

    public final android.view.View line;

    public final android.widget.TextView emptyText;

    /**
     * Null until the subclass sets it.
     */
    @Nullable
    protected com.meltalin.link.physician.subspecialty.SubSpecializationViewModel mModel;

    public abstract void setViewModel(@Nullable com.meltalin.link.physician.subspecialty.SubSpecializationViewModel Model);

    /**
     * Only addButton, toolbar, tagList, taglistViewSubSpecialization, line and emptyText are kept. container,
     * emptyTagContainer, caption and inputLabelText are accepted only to keep the positional
     * order.
     */
    protected TagListBinding(Object component, View view, int localFieldCount
                , androidx.appcompat.widget.AppCompatButton addButton2
                , androidx.constraintlayout.widget.ConstraintLayout container
                , com.meltalin.link.binding.ToolbarLayoutBinding toolbar2
                , androidx.recyclerview.widget.RecyclerView tagList2
                , android.widget.RelativeLayout emptyTagContainer
                , co.lujun.androidtagview.TagContainerLayout tagContainer2
                , android.view.View line2
                , android.widget.TextView emptyText2
                , android.widget.TextView caption
                , android.widget.TextView inputLabelText
        ) {
                // The component, root view and observed slot count go to ViewDataBinding before
                // any field is set.
                super(component, view, localFieldCount );
                this.addButton = addButton2;
                this.toolbar = toolbar2;
                this.tagList = tagList2;
                this.taglistViewSubSpecialization = tagContainer2;
                this.line = line2;
                this.emptyText = emptyText2;
    }
}
