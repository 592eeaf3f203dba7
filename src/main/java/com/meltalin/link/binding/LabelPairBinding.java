/*
 * Keeps a line view and two text views for a subclass that binds a CountryCodeViewModel, held in
 * the protected model field.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {

    public final android.view.View line;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    /**
     * Stays null until the subclass sets it.
     */
    @Nullable
    protected com.meltalin.link.profile.CountryCodeViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.profile.CountryCodeViewModel Model);

    /**
     * Stores all three arguments in the order given: line2, then titleText2, then subtitleText2.
     */
    protected LabelPairBinding(Object component, View view, int localFieldCount
                , android.view.View line2
                , android.widget.TextView titleText2
                , android.widget.TextView subtitleText2
        ) {
                super(component, view, localFieldCount );
                this.line = line2;
                this.titleText = titleText2;
                this.subtitleText = subtitleText2;
    }
}
