/*
 * Shows appointment records in a RecyclerView and reports two events outward: a tapped record and
 * the binding of the last row. Each bound row gets a new AppointmentItemViewModel that holds this
 * adapter as its RecordListener. A selection therefore comes back through onRecordSelected and
 * goes on to the AppointmentClickListener. The bottom callback receives the index of the last row,
 * and setAppointments swaps the whole list and redraws every row.
 */
package com.meltalin.link.view.allpatients.patientdetails.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ItemAppointmentHistoryListBinding;
import com.meltalin.link.ui.base.PositionListener;
import com.meltalin.link.appointment.history.AppointmentItemViewModel;
import com.meltalin.link.appointment.history.RecordListener;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

import app.logging.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.AppointmentViewHolder> implements RecordListener {

    private final PositionListener bottomReachedListener;
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setAppointments is called.
     */
    private ArrayList<AppointmentRecordModel> appointments;
    private AppointmentClickListener listener;

    public AppointmentHistoryAdapter(
            Context context,
            AppointmentClickListener appointmentViewAdapterListener,
            PositionListener onBottomReachedListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appointmentViewAdapterListener, "appointmentViewAdapterListener");
        Intrinsics.checkNotNullParameter(onBottomReachedListener, "onBottomReachedListener");
        this.context = context;
        this.listener = appointmentViewAdapterListener;
        this.bottomReachedListener = onBottomReachedListener;
        this.appointments = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context itemContext = this.context;
        AppointmentRecordModel appointmentData = appointments.get(position);
        Intrinsics.checkNotNullExpressionValue(appointmentData, "data.get(position)");
        holder.bindViewModel(new AppointmentItemViewModel(itemContext, appointmentData, position, this));
        // Fires each time the last row is bound, rebinds after scrolling back included; with 20
        // records, binding position 19 calls onPositionReached(19), and with one record position 0
        // does.
        if (position == appointments.size() - 1) {
            bottomReachedListener.onPositionReached(position);
        }
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history_list,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new AppointmentViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(AppointmentViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(AppointmentViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public final void setAppointments(ArrayList<AppointmentRecordModel> appointments) {
        // A null list is ignored and the current rows stay; otherwise the caller's own list is
        // kept, not a copy, so changes the caller makes show at the next redraw.
        if (appointments != null) {
            this.appointments = appointments;
            notifyDataSetChanged();
            // Logs the entire list through toString after each swap.
            Logger.Companion.debug(this.appointments.toString());
        }
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    @Override
    public void onRecordSelected(AppointmentRecordModel appointmentRecordModel) {
        Intrinsics.checkNotNullParameter(appointmentRecordModel, "appointmentRecordModel");
        // Forwards a row tap from the item view model to the screen's click listener.
        listener.onAppointmentClicked(appointmentRecordModel);
    }

    public static final class AppointmentViewHolder extends RecyclerView.ViewHolder {
        private ItemAppointmentHistoryListBinding binding;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Creates the binding up front, so bindViewModel works on a holder that RecyclerView
            // has not attached yet.
            this.bind();
        }

        public final void bindViewModel(AppointmentItemViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            ItemAppointmentHistoryListBinding itemBinding = this.binding;
            if (itemBinding != null && itemBinding != null) {
                itemBinding.setViewModel(viewModel);
            }
        }

        public final void bind() {
            if (this.binding == null) {
                // Binds the inflated row only once; later calls from onViewAttachedToWindow find
                // the field set and do nothing.
                this.binding = DataBindingUtil.bind(itemView);
                ItemAppointmentHistoryListBinding itemBinding = this.binding;
                if (itemBinding != null) {
                    itemBinding.executePendingBindings();
                }
            }

        }

        public final void unbind() {
            // Releases the binding but leaves the field set, so a later bind call does not bind
            // the row again.
            ItemAppointmentHistoryListBinding itemBinding = this.binding;
            if (itemBinding != null && itemBinding != null) {
                itemBinding.unbind();
            }

        }
    }
}
