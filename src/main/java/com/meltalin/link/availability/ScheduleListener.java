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

   void onShowProgress();
   void onError(BaseActivity activity);
   void onHideProgress();
   void onSuccess();
   void onSlotsSaved(ArrayList<ProviderAvailabilityModel> weekData, int dayPosition, int weekPosition);

   void onEditSchedule(ProviderAvailabilityModel model, int position);

   void onSlotEdit(ProviderAvailabilityModel model, int dayPosition, int weekPosition);
}
