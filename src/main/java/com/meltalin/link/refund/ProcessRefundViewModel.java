/*
 * Data-binding view model for the refund screen that answers ActionListener callbacks. It is built
 * from a context that must be the refund activity, and onAppointmentSelected requires a non-null
 * appointment id.
 */
package com.meltalin.link.refund;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.ui.base.ActionListener;
import com.meltalin.link.view.processrefund.ProcessRefundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessRefundViewModel extends BaseObservable implements ActionListener {
   public ProcessRefundViewModel(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      // Fails fast when the context is not the refund screen.
      ProcessRefundActivity activity = (ProcessRefundActivity)context;
   }

   public final void onAppointmentSelected(String appointmentId) {
      Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
   }

   @Override
   public void onAction() {
   }
}
