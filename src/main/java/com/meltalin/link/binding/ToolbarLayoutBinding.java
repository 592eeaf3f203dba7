/*
 * Abstract binding base for the toolbar include: a root layout, a back image and a title text,
 * plus a title string that subclasses apply through setTitle.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    protected String mTitle;

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView imgBack, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.txtTitle = txtTitle;
    }

    /**
     * DeleteAccountBinding and NotificationBinding call this with string resources during their
     * full rebinds.
     */
    public abstract void setTitle(String title);

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imgBack;

    public final AppCompatTextView txtTitle;
}
