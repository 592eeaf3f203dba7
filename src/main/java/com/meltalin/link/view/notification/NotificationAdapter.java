/*
 * RecyclerView adapter for notification records. Each bind creates a NotificationItemViewModel for
 * the record at that position, with this adapter as its listener, and appointment clicks are
 * forwarded by ID to the NotificationViewAdapterListener. Binding the last position reports it to
 * bottomReachedListener. The nested holder creates its data binding when constructed, sets view
 * models on it, and unbinds it when its view leaves the window.
 */
package com.meltalin.link.view.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.StatusLabelBinding;
import com.meltalin.link.notifications.NotificationItemViewModelListener;
import com.meltalin.link.notifications.NotificationItemViewModel;
import com.meltalin.link.ui.base.PositionListener;
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationRecordModel;

import app.logging.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> implements NotificationItemViewModelListener {
    private Context context;
    /**
     * Never null: the constructor starts it empty and setNotifications turns null into an empty
     * list.
     */
    private ArrayList<NotificationRecordModel> data;
    private NotificationViewAdapterListener listener;
    private final PositionListener bottomReachedListener;

    @Override
    public void onAppointmentClicked(@NotNull String appointmentId) {
        listener.onAppointmentSelected(appointmentId);
    }


    /**
     * Replaces the whole list instead of appending, then redraws every row; passing null clears
     * the list.
     */
    public final void setNotifications(@Nullable ArrayList<NotificationRecordModel> notifications) {
        if (notifications == null) {
            notifications = new ArrayList<>();
        }

        data = notifications;
        notifyDataSetChanged();
        Logger.Companion.debug(data.toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onViewAttachedToWindow(@NotNull NotificationAdapter.NotificationViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @NotNull
    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull NotificationAdapter.NotificationViewHolder holder, int position) {
        // A new item view model is built on every bind, including rebinds of a recycled holder.
        NotificationItemViewModel itemViewModel = new NotificationItemViewModel(context, data.get(position), this);
        holder.setViewModel(itemViewModel);
        // Reaching the last item lets the listener load the next page
        if (position == data.size() - 1) {
            bottomReachedListener.onPositionReached(position);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NotNull NotificationAdapter.NotificationViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public NotificationAdapter(@NotNull Context context, @NotNull NotificationViewAdapterListener notificationViewAdapterListener, @NotNull PositionListener bottomReachedListener) {
        data = new ArrayList<>();
        this.context = context;
        listener = notificationViewAdapterListener;
        this.bottomReachedListener = bottomReachedListener;
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        private StatusLabelBinding binding;

        /**
         * Creates the binding only while the field is null; once it is set, later calls do
         * nothing.
         */
        public final void bind() {
            if (this.binding == null) {
                // If this returns null, the field stays null and setViewModel does nothing.
                StatusLabelBinding itemBinding = DataBindingUtil.bind(this.itemView);
                this.binding = itemBinding;
                if (itemBinding != null) {
                    itemBinding.executePendingBindings();
                }
            }
        }

        public final void setViewModel(@NotNull NotificationItemViewModel viewModel) {
            if (this.binding != null) {
                StatusLabelBinding itemBinding = this.binding;
                if (itemBinding != null) {
                    itemBinding.setViewModel(viewModel);
                }
            }
        }

        public final void unbind() {
            ViewDataBinding itemBinding = this.binding;
            if (itemBinding != null) {
                itemBinding.unbind();
            }
        }

        public NotificationViewHolder(@NotNull View itemView) {
            super(itemView);
            // Binding in the constructor means setViewModel in onBindViewHolder already has a
            // binding to use.
            this.bind();
        }
    }
}
