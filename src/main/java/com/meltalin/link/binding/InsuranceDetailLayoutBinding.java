/*
 * Abstract data-binding holder for an insurance detail layout bound to an
 * InsuranceDetailViewModel, keeping three dividers and three TextViews. A concrete subclass passes
 * the views by position and implements setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InsuranceDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final TextView insuranceGroupText;
    @NonNull
    public final TextView insurancePolicyText;
    @NonNull
    public final TextView frontImageText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @Bindable
    protected com.meltalin.link.insurance.image.InsuranceDetailViewModel model;

    /**
     * Six of the twelve arguments are kept: view2, view3 and view4 become divider, topDivider and
     * bottomDivider, and tvMemberId, tvPolicy and tvExpand become the group, policy and
     * front-image texts; both ImageViews, el2, btnNext, textView11 and txtWaiting are dropped.
     */
    protected InsuranceDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icMicrophone, android.widget.ImageView icSend
        , android.view.View view2, android.widget.RelativeLayout el2
        , TextView btnNext, TextView tvMemberId
        , TextView textView11, TextView tvPolicy
        , TextView txtWaiting, TextView tvExpand
        , android.view.View view3, android.view.View view4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = view2;
        this.insuranceGroupText = tvMemberId;
        this.insurancePolicyText = tvPolicy;
        this.frontImageText = tvExpand;
        this.topDivider = view3;
        this.bottomDivider = view4;
    }
    public abstract void setModel(@Nullable com.meltalin.link.insurance.image.InsuranceDetailViewModel model);
}
