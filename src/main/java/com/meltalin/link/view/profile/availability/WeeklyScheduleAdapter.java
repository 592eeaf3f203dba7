/*
 * Fills a RecyclerView with one week's availability entries of type ProviderAvailabilityResponse.
 * The full ProviderAvailabilityModel list and the week number are fixed at construction.
 * updateSchedule replaces the row list and a source string, then redraws. Each bind builds a
 * ScheduleDayViewModel from the row's own entry, those shared values and the row position, and
 * hands it to the row's data binding.
 */
package com.meltalin.link.view.profile.availability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.availability.ScheduleDayViewModel;
import com.meltalin.link.availability.ScheduleListener;
import com.meltalin.link.binding.ImageGridBinding;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;

import app.logging.Logger;

import java.util.ArrayList;

public final class WeeklyScheduleAdapter extends RecyclerView.Adapter<WeeklyScheduleAdapter.SlotViewHolder> {
    
    /**
     * This list is empty until updateSchedule. getItemCount and onBindViewHolder both read it, so
     * the positions passed to get come from its own size.
     */
    private ArrayList<ProviderAvailabilityResponse> weekSchedules;
    
    private Context context;
    
    private ScheduleListener listener;
    
    /**
     * Set once in the constructor and passed unchanged to every row's view model.
     */
    private int weekNumber;
    
    private ArrayList<com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel> providerWeekModels;
    
    /**
     * Empty until updateSchedule copies in its isFrom argument, and then passed to every row.
     */
    private String source;
    
    public WeeklyScheduleAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.meltalin.link.availability.ScheduleListener listener, @org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel> providerWeekModels, int weekNumber) {
        super();
        this.context = context;
        this.listener = listener;
        this.providerWeekModels = providerWeekModels;
        this.weekNumber = weekNumber;
        this.weekSchedules = new ArrayList<>();
        this.source = "";
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.availability.WeeklyScheduleAdapter.SlotViewHolder holder, int position) {
        // Each row gets its own list entry by position, while the whole week model list and the
        // week number go along unchanged.
        holder.bindViewModel(new ScheduleDayViewModel(context, weekSchedules.get(position), source, listener, providerWeekModels, weekNumber, position));
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.meltalin.link.view.profile.availability.WeeklyScheduleAdapter.SlotViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_availability_slot, parent, false);
        return new SlotViewHolder(itemView);
    }
    
    public final void updateSchedule(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse> mWeeklyScheduleArraylist, @org.jetbrains.annotations.NotNull()
    java.lang.String isFrom) {
        weekSchedules = mWeeklyScheduleArraylist;
        source = isFrom;
        // Every row is rebound because the source string captured in each view model may have
        // changed.
        notifyDataSetChanged();
        Logger.Companion.log(weekSchedules.toString());
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return weekSchedules.size();
    }
    
    public static final class SlotViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private com.meltalin.link.binding.ImageGridBinding binding;
        
        public SlotViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View itemView) {
            super(itemView);
            // The binding is created once per holder and reused for every later bindViewModel
            // call.
            bind();
        }
        
        public final void bindViewModel(@org.jetbrains.annotations.NotNull()
        com.meltalin.link.availability.ScheduleDayViewModel viewModel) {
            // With no binding from DataBindingUtil, the view model is dropped and the row keeps
            // its inflated state.
            if (binding != null) {
                binding.setData(viewModel);
            }
        }
        
        public final void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }
    }
}
