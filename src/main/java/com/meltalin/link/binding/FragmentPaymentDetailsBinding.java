/*
 * Abstract data-binding base for a payment-details layout that keeps no view of its own: the
 * constructor accepts ten views but passes only the binding component, root view and local field
 * count up to ViewDataBinding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentDetailsBinding extends ViewDataBinding {
    protected FragmentPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull ConstraintLayout RelativeId, @NonNull TextView HeaderpastAppointments, @NonNull TextView HeaderupcomingAppointments, @NonNull TextView siteName, @NonNull TextView currentPassword, @NonNull TextView loginHeaderUsernameid, @NonNull TextView loginHeaderPasswordId, @NonNull TextView emailuseridh, @NonNull TextView bookingid, @NonNull TextView bookticket1) {
        // None of the ten views is stored, so this type exposes no view references to callers.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
