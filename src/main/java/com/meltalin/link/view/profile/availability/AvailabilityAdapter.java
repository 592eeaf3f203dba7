/*
 * Feeds a RecyclerView of availability rows from a list of ProviderAvailabilityModel.
 * updateSchedule swaps in the list and a button label, then redraws every row. Each bind wraps the
 * whole list, the listener, the row position and the label in a fresh ScheduleViewModel, which the
 * row's data binding displays. Until the first update the list is empty, so no rows show.
 */
package com.meltalin.link.view.profile.availability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.availability.ScheduleListener;
import com.meltalin.link.availability.ScheduleViewModel;
import com.meltalin.link.binding.AvailabilityBindingBase;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;

import app.logging.Logger;

import java.util.ArrayList;

public final class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.AvailabilityViewHolder> {
    
    /**
     * updateSchedule stores the caller's list object itself, so row count and contents always come
     * from that same object.
     */
    private ArrayList<ProviderAvailabilityModel> weekSchedules;
    
    private Context context;
    
    private ScheduleListener listener;
    
    private String buttonText;
    
    public AvailabilityAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.meltalin.link.availability.ScheduleListener myAvailabilityViewModelListener) {
        super();
        this.context = context;
        this.listener = myAvailabilityViewModelListener;
        this.weekSchedules = new ArrayList<>();
        // The label starts empty until updateSchedule supplies one, and every row shares it.
        this.buttonText = "";
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.availability.AvailabilityAdapter.AvailabilityViewHolder holder, int position) {
        // The view model gets the full list and an index rather than one element, so it reads its
        // own entry by position. A new one is built on every bind, including the rebinds after
        // notifyDataSetChanged.
        holder.bindViewModel(new ScheduleViewModel(context, weekSchedules, listener, position, buttonText));
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.meltalin.link.view.profile.availability.AvailabilityAdapter.AvailabilityViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_availability, parent, false);
        return new AvailabilityViewHolder(itemView);
    }
    
    public final void updateSchedule(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel> mWeeklyScheduleArraylist, @org.jetbrains.annotations.NotNull()
    java.lang.String buttonText) {
        weekSchedules = mWeeklyScheduleArraylist;
        this.buttonText = buttonText;
        // Every row is refreshed, since the list and the label may both have changed and each
        // row's view model captures the label at bind time.
        notifyDataSetChanged();
        Logger.Companion.log(weekSchedules.toString());
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return weekSchedules.size();
    }
    
    public static final class AvailabilityViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private com.meltalin.link.binding.AvailabilityBindingBase binding;
        
        public AvailabilityViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View itemView) {
            super(itemView);
            // The binding is made once here, when the holder is created, rather than on each bind.
            bind();
        }
        
        public final void bindViewModel(@org.jetbrains.annotations.NotNull()
        com.meltalin.link.availability.ScheduleViewModel viewModel) {
            // If DataBindingUtil gave no binding for the layout, binding stays null and the row
            // keeps its inflated state.
            if (binding != null) {
                binding.setItem(viewModel);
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
