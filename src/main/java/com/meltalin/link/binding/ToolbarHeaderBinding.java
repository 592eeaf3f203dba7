/*
 * Holds final references to the views of one inflated layout, so subclasses and callers reach them
 * as fields instead of looking them up. A subclass passes every view into the protected
 * constructor. The constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view, and nothing is reassigned afterwards.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_write_review binding (ToolbarDialogBinding): the views it keeps and the variables it sets.
 */
public abstract class ToolbarHeaderBinding extends ViewDataBinding {

    /**
     * Every field is final and set exactly once in the constructor, so each reference stays fixed
     * for the life of the binding.
     */
    public final androidx.appcompat.widget.AppCompatButton btnOkay;
    public final android.widget.ImageView closeImage;
    public final android.widget.ImageView closeImage2;
    public final android.widget.ImageView closeImage23;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.view.View toolBarDivider;
    public final android.view.View toolBarDivider2;
    public final android.view.View toolBarDivider22;
    public final android.view.View toolBarDivider224;
    public final android.widget.LinearLayout toolBarImageid;
    public final androidx.appcompat.widget.Toolbar toolbarNormal;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTitle2;
    public final android.widget.TextView tvTitle23;
    public final android.widget.TextView txtHowsExp;
    public final android.widget.TextView txtHowsExp2;
    public final android.widget.TextView txtHowsExp23;

    /**
     * Views are matched to fields only by argument position. Many neighbouring parameters share a
     * type: three ImageView, four View dividers and nine TextView. A subclass that swaps two
     * arguments of the same type still compiles but wires the wrong view into a field.
     */
    protected ToolbarHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton btnOkay,
            android.widget.ImageView closeImage,
            android.widget.ImageView closeImage2,
            android.widget.ImageView closeImage23,
            android.widget.TextView text1,
            android.widget.TextView text2,
            android.view.View toolBarDivider,
            android.view.View toolBarDivider2,
            android.view.View toolBarDivider22,
            android.view.View toolBarDivider224,
            android.widget.LinearLayout toolBarImageid,
            androidx.appcompat.widget.Toolbar toolbarNormal,
            android.widget.TextView toolbarTitle,
            android.widget.TextView tvTitle,
            android.widget.TextView tvTitle2,
            android.widget.TextView tvTitle23,
            android.widget.TextView txtHowsExp,
            android.widget.TextView txtHowsExp2,
            android.widget.TextView txtHowsExp23) {
        // The base class is set up before any field is stored. localFieldCount sizes the slots
        // that updateRegistration later uses for observed objects.
        super(bindingComponent, root, localFieldCount);
        this.btnOkay = btnOkay;
        this.closeImage = closeImage;
        this.closeImage2 = closeImage2;
        this.closeImage23 = closeImage23;
        this.text1 = text1;
        this.text2 = text2;
        this.toolBarDivider = toolBarDivider;
        this.toolBarDivider2 = toolBarDivider2;
        this.toolBarDivider22 = toolBarDivider22;
        this.toolBarDivider224 = toolBarDivider224;
        this.toolBarImageid = toolBarImageid;
        this.toolbarNormal = toolbarNormal;
        this.toolbarTitle = toolbarTitle;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle23 = tvTitle23;
        this.txtHowsExp = txtHowsExp;
        this.txtHowsExp2 = txtHowsExp2;
        this.txtHowsExp23 = txtHowsExp23;
    }
}
