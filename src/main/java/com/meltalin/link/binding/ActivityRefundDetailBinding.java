/*
 * Declares the view fields and the bindable model slot of a refund-detail screen binding. A
 * subclass hands in the views by position through the protected constructor and implements
 * setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRefundDetailBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding headerLayout;
    @NonNull
    public final TextView refundReasonText;
    @NonNull
    public final TextView refundStatusText;
    @NonNull
    public final TextView referenceNoText;
    @NonNull
    public final TextView refundAmountText;
    @NonNull
    public final TextView refundDateText;
    @NonNull
    public final View divider;
    @Bindable
    protected com.meltalin.link.common.RefundDetailViewModel model;

    /**
     * Arguments are positional, and only some of them fill fields. headerLayout fills its own
     * field. textView10, textView, textView6, textView19 and textView20 fill the five text fields
     * in that order, and dividerSoft fills divider. A caller that reorders arguments changes which
     * view each field names.
     */
    protected ActivityRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding headerLayout, TextView btnDone
        , TextView textView10, TextView textView7
        , TextView textView8, TextView labels
        , TextView values, TextView textView
        , TextView textView6, TextView textView19
        , TextView textView20, View dividerSoft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.refundReasonText = textView10;
        this.refundStatusText = textView;
        this.referenceNoText = textView6;
        this.refundAmountText = textView19;
        this.refundDateText = textView20;
        this.divider = dividerSoft;
    }
    public abstract void setModel(@Nullable com.meltalin.link.common.RefundDetailViewModel model);
}
