/*
 * Abstract data binding base for a booking consent screen; it holds the action button, two shadow
 * views and several nested binding objects, and types its model as AppointmentConsentViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;

public abstract class BookingView extends ViewDataBinding {
    @NonNull
    public final CheckFormBinding checkFormMain;

    @NonNull
    public final View bookingViewShadow;

    @NonNull
    public final AppCompatButton actionBtn;

    @NonNull
    public final ToolbarNormalBinding successLayout;

    @NonNull
    public final TitleSubtitleBinding termsAndConditionsCard;

    @NonNull
    public final AppointmentConsentAgreedByPhysicianLayoutBinding registerCard;

    @NonNull
    public final View termsAndconditionViewShadow;

    /**
     * Declared for setViewModel implementations; nothing here assigns it, so it stays null until a
     * subclass does.
     */
    protected AppointmentConsentViewModel mViewModel;

    /**
     * The arguments are positional and mix plain Views, a WebView, a ScrollView and nested
     * bindings. Only the arguments assigned below become fields, so a subclass call must keep this
     * exact order for each field to get the right object.
     */
    protected BookingView(Object _bindingComponent, View _root, int _localFieldCount,
                          @NonNull CheckFormBinding checkFormMain, @NonNull View bookingViewShadow, @NonNull AppCompatButton actionBtn, @NonNull WebView termsAndCondition, @NonNull ToolbarNormalBinding successLayout, @NonNull TitleSubtitleBinding termsAndConditionsCard, @NonNull AppointmentConsentAgreedByPhysicianLayoutBinding registerCard, @NonNull ScrollView Layoutcontainertop, @NonNull View termsAndconditionViewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFormMain = checkFormMain;
        this.bookingViewShadow = bookingViewShadow;
        this.actionBtn = actionBtn;
        this.successLayout = successLayout;
        this.termsAndConditionsCard = termsAndConditionsCard;
        this.registerCard = registerCard;
        this.termsAndconditionViewShadow = termsAndconditionViewShadow;
    }

    /**
     * The model may be null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable AppointmentConsentViewModel viewModel);
}
