/*
 * Holds typed references, for the androidx data-binding library, to the views of one layout: four
 * dividers, a title, subtitle and note TextView, two ImageViews and a content LinearLayout, plus a
 * MedicationListViewModel model. Because the class is abstract, a concrete subclass must pass the
 * inflated views to the constructor and implement setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionGridBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final  View leftDivider;
    @NonNull
    public final  View rightDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView noteText;
    @Bindable
    protected com.meltalin.link.triage2.MedicationListViewModel model;

    /**
     * Every view argument is kept, in the same order but under a new name, for example btnAddToDo
     * becomes titleText and tvDialogMsg becomes noteText, so a caller must pass the views by
     * position, not by name.
     */
    protected ActionGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view3, View view4
        , View view5, View view6
        , TextView btnAddToDo, android.widget.ImageView firstimg
        , android.widget.ImageView secondimage, LinearLayout confirmOptionLayout
        , TextView tvActionMessage, TextView tvDialogMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = view3;
        this.leftDivider = view4;
        this.rightDivider = view5;
        this.bottomDivider = view6;
        this.titleText = btnAddToDo;
        this.leftIcon = firstimg;
        this.rightIcon = secondimage;
        this.contentLayout = confirmOptionLayout;
        this.subtitleText = tvActionMessage;
        this.noteText = tvDialogMsg;
    }
    public abstract void setModel(@Nullable com.meltalin.link.triage2.MedicationListViewModel model);
}
