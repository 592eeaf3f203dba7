/*
 * Shows a list of AppointmentSessions in a RecyclerView, one data-bound row per session. Each bind
 * creates a new AppointmentSessionViewModel from the item, its position, the list size, the
 * selected index and the filter, and passes the adapter itself as that view model's listener.
 * setParticipants swaps in a new list, resets the selection to the first row and redraws every
 * row. Holders create their binding once, release it when detached from the window, and call bind
 * again when reattached.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.TextGroupBinding;
import com.meltalin.link.model.AppointmentSessions;
import com.meltalin.link.appointment.session.AppointmentSessionViewModel;
import com.meltalin.link.appointment.session.RecordingListener;

import java.util.ArrayList;

import app.logging.Logger;

public final class ParticipantListAdapter extends RecyclerView.Adapter<ParticipantListAdapter.ParticipantViewHolder> implements RecordingListener {
    /**
     * Passed to every row's view model; setParticipants resets it to 0.
     */
    private int selectedIndex;
    private Context context;
    /**
     * Set to the empty string in the constructor and passed unchanged to each row's view model.
     */
    private String filter;
    private ParticipantListener listener;
    private ArrayList<AppointmentSessions> participants;

    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder {
        private TextGroupBinding binding;

        public ParticipantViewHolder(View view) {
            super(view);
            bind();
        }

        /**
         * Creates the binding only on the first call. A null result from DataBindingUtil leaves
         * the holder without a binding, and the later calls then skip their work.
         */
        public final void bind() {
            if (this.binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
                TextGroupBinding textGroupBinding = this.binding;
                if (textGroupBinding != null) {
                    textGroupBinding.executePendingBindings();
                }
            }
        }

        /**
         * The field keeps its value after unbinding, so the bind call on reattach finds it set and
         * makes no new binding.
         */
        public final void unbind() {
            TextGroupBinding textGroupBinding = this.binding;
            if (textGroupBinding != null && textGroupBinding != null) {
                textGroupBinding.unbind();
            }
        }

        /**
         * If the holder has no binding, the view model is dropped and the row shows nothing new.
         */
        public final void bindViewModel(AppointmentSessionViewModel viewModel) {
            TextGroupBinding textGroupBinding = this.binding;
            if (textGroupBinding != null && textGroupBinding != null) {
                textGroupBinding.setViewModel(viewModel);
            }
        }
    }

    public ParticipantListAdapter(Context context, ParticipantListener participantListener) {
        this.context = context;
        this.listener = participantListener;
        this.participants = new ArrayList<>();
        new ArrayList();
        this.filter = "";
    }

    @Override
    public ParticipantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_participant_list, viewGroup, false);
        return new ParticipantViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ParticipantViewHolder participantViewHolder, int i) {
        Context context = this.context;
        ArrayList<AppointmentSessions> data = this.participants;
        // Builds a fresh view model on every bind. For example, the third of five sessions gets
        // position 2, size 5, the current selectedIndex and the filter.
        participantViewHolder.bindViewModel(new AppointmentSessionViewModel(context, data.get(i), i, data.size(), this.selectedIndex, this.filter, this));
    }

    @Override
    public void onViewAttachedToWindow(ParticipantViewHolder participantViewHolder) {
        super.onViewAttachedToWindow(participantViewHolder);
        participantViewHolder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(ParticipantViewHolder participantViewHolder) {
        super.onViewDetachedFromWindow(participantViewHolder);
        participantViewHolder.unbind();
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null. A non-null list is kept
     * by reference, not copied.
     */
    public final void setParticipants(ArrayList<AppointmentSessions> participants) {
        if (participants != null) {
            this.participants = participants;
        } else {
            this.participants = new ArrayList<>();
            new ArrayList();
        }
        // The selection is reset before notifyDataSetChanged so that every redrawn row gets index
        // 0.
        this.selectedIndex = 0;
        notifyDataSetChanged();
        Logger.Companion companion = Logger.Companion;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(this.participants);
        String message = stringBuilder.toString();
        // Logs the whole list through its toString at debug level on every update.
        companion.debug(message);
    }

    @Override
    public int getItemCount() {
        return this.participants.size();
    }
}
