/*
 * An abstract data-binding base that keeps final references to a consent screen's views and
 * included-layout bindings, plus one AppointmentConsentViewModel variable. A concrete subclass
 * passes every view into the constructor, which hands the binding component, root and local field
 * count to ViewDataBinding before storing each reference. Binding the view model is left to the
 * subclass through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;

/**
 * Base of the activity_appointment_consent binding (ConsentFormBinding): the views it keeps and the variables it sets.
 */
public abstract class WebPageBinding extends ViewDataBinding {

    public final CheckFormBinding backButton;
    public final View bottomView;
    public final AppCompatButton agreeButton;
    public final WebView consentWebView;
    public final ToolbarNormalBinding footerBar;
    public final TitleSubtitleBinding menuLayout;
    public final AppointmentConsentAgreedByPhysicianLayoutBinding toolbarLayout;
    public final ScrollView scrollView;
    public final View toolBarDivider;

    /**
     * Stays null until a subclass's setViewModel assigns it.
     */
    protected AppointmentConsentViewModel viewModel;

    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount,
            CheckFormBinding backButton,
            View bottomView,
            AppCompatButton agreeButton,
            WebView consentWebView,
            ToolbarNormalBinding footerBar,
            TitleSubtitleBinding menuLayout,
            AppointmentConsentAgreedByPhysicianLayoutBinding toolbarLayout,
            ScrollView scrollView,
            View toolBarDivider) {
        // localFieldCount tells ViewDataBinding how many observable fields it tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.agreeButton = agreeButton;
        this.consentWebView = consentWebView;
        this.footerBar = footerBar;
        this.menuLayout = menuLayout;
        this.toolbarLayout = toolbarLayout;
        this.scrollView = scrollView;
        this.toolBarDivider = toolBarDivider;
    }

    public abstract void setViewModel(@Nullable AppointmentConsentViewModel viewModel);
}
