/*
 * Keeps two nullable text views for a subclass that binds an AppointmentConsentViewModel; the icon
 * passed first to the constructor is not stored.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    @Nullable
    protected com.meltalin.link.appointment.consent.AppointmentConsentViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.consent.AppointmentConsentViewModel Model);

    /**
     * Both text fields may be null, so check them before use.
     */
    @Nullable
    public final android.widget.TextView titleText;

    @Nullable
    public final android.widget.TextView subtitleText;

    protected TitleSubtitleBinding(Object component, View view, int localFieldCount
                , android.widget.ImageView icon
                , android.widget.TextView titleText2
                , android.widget.TextView subtitleText2
        ) {
                super(component, view, localFieldCount );
                this.titleText = titleText2;
                this.subtitleText = subtitleText2;
    }
}
