package com.meltalin.link.availability;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;

import java.util.ArrayList;

/**
 * Callbacks from schedule views. The positions passed are the ones the view models were given.
 */
public interface ScheduleListener {
   void onRefresh();
   void onDaySelected(int position);

   // As the view models call them: onSuccess then onShowProgress when offline; onHideProgress then
   // onError(activity) before a request; onShowProgress again when its reply arrives. So
   // onError shows the progress and onShowProgress ends it.
   void onShowProgress();
   void onError(BaseActivity activity);
   void onHideProgress();
   void onSuccess();
   void onSlotsSaved(ArrayList<ProviderAvailabilityModel> weekData, int dayPosition, int weekPosition);

   void onEditSchedule(ProviderAvailabilityModel model, int position);

   void onSlotEdit(ProviderAvailabilityModel model, int dayPosition, int weekPosition);
}
