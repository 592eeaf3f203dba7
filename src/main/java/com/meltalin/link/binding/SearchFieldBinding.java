/*
 * Keeps a save button, a search input, a nested toolbar binding and a line view for a subclass
 * that binds a PrescriptionViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton save;
    public final com.google.android.material.textfield.TextInputEditText searchInput;

    /**
     * Holds the ToolbarNormalBinding passed as toolbar, so the header's views are reached through
     * it.
     */
    public final com.meltalin.link.binding.ToolbarNormalBinding header;

    /**
     * Inside the constructor the root parameter is also named view, so the assignment must use
     * this.view; the field holds the argument line, not the root.
     */
    public final android.view.View view;

    @Nullable
    protected com.meltalin.link.appointment.summary.PrescriptionViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.summary.PrescriptionViewModel Model);

    /**
     * Of twelve views, only save, searchInput, toolbar and line are kept. Both back and close
     * images, the search icon, search layout, input layout and the three text views are dropped.
     */
    protected SearchFieldBinding(Object component, View view, int localFieldCount
                , android.widget.ImageView imgBack2
                , android.widget.ImageView imgClose2
                , androidx.appcompat.widget.AppCompatButton save
                , com.google.android.material.textfield.TextInputEditText searchInput
                , android.widget.ImageView searchIcon
                , com.meltalin.link.binding.ToolbarNormalBinding toolbar
                , android.widget.RelativeLayout searchLayout
                , com.google.android.material.textfield.TextInputLayout searchInputLayout
                , android.view.View line
                , android.widget.TextView titleText
                , android.widget.TextView searchInputLabel
                , android.widget.TextView captionText
        ) {
                super(component, view, localFieldCount );
                this.save = save;
                this.searchInput = searchInput;
                this.header = toolbar;
                this.view = line;
    }
}
