/*
 * Shows a list of AppointmentFileRef recordings in a RecyclerView, one data-bound row per file.
 * Each bind creates a RecordingViewModel from the item, its position, the list size, the selected
 * index and the filter, with the adapter as its listener. When a row reports a selection,
 * onRecordingSelected passes the file id on to the RecordingListener given to the constructor.
 * setRecordings swaps in a new list, resets the selection and redraws all rows.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.SingleTextBinding;
import com.meltalin.link.model.AppointmentFileRef;
import com.meltalin.link.appointment.session.RecordingListViewModelListener;
import com.meltalin.link.appointment.session.RecordingViewModel;

import java.util.ArrayList;

import app.logging.Logger;

public final class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.RecordingViewHolder> implements RecordingListViewModelListener {
    /**
     * Passed to every row's view model; setRecordings resets it to 0.
     */
    private int selectedIndex;
    private Context context;
    private String filter;
    /**
     * Receives the file ids forwarded by onRecordingSelected. A null listener would throw there
     * when a row is selected.
     */
    private RecordingListener listener;
    private ArrayList<AppointmentFileRef> recordings;

    public static final class RecordingViewHolder extends RecyclerView.ViewHolder {
        private SingleTextBinding binding;

        public RecordingViewHolder(View view) {
            super(view);
            bind();
        }

        /**
         * Creates the binding only once. If DataBindingUtil returns null, the holder stays unbound
         * and the other methods skip their work.
         */
        public final void bind() {
            if (this.binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
                SingleTextBinding singleTextBinding = this.binding;
                if (singleTextBinding != null) {
                    singleTextBinding.executePendingBindings();
                }
            }
        }

        /**
         * The binding field stays set after unbinding, so the bind call on reattach reuses it
         * rather than creating a new one.
         */
        public final void unbind() {
            SingleTextBinding singleTextBinding = this.binding;
            if (singleTextBinding != null && singleTextBinding != null) {
                singleTextBinding.unbind();
            }
        }

        /**
         * If there is no binding, the view model is dropped.
         */
        public final void bindViewModel(RecordingViewModel viewModel) {
            SingleTextBinding singleTextBinding = this.binding;
            if (singleTextBinding != null && singleTextBinding != null) {
                singleTextBinding.setViewModel(viewModel);
            }
        }
    }

    public RecordingListAdapter(Context context, RecordingListener recordingListener) {
        this.context = context;
        this.listener = recordingListener;
        this.recordings = new ArrayList<>();
        new ArrayList();
        this.filter = "";
    }

    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recording_list, viewGroup, false);
        return new RecordingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecordingViewHolder recordingViewHolder, int i) {
        Context context = this.context;
        ArrayList<AppointmentFileRef> data = this.recordings;
        // A new view model is built per bind. For example, the first of three recordings gets
        // position 0, size 3, the current selection and the filter.
        recordingViewHolder.bindViewModel(new RecordingViewModel(context, data.get(i), i, data.size(), this.selectedIndex, this.filter, this));
    }

    @Override
    public void onViewAttachedToWindow(RecordingViewHolder recordingViewHolder) {
        super.onViewAttachedToWindow(recordingViewHolder);
        recordingViewHolder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(RecordingViewHolder recordingViewHolder) {
        super.onViewDetachedFromWindow(recordingViewHolder);
        recordingViewHolder.unbind();
    }

    /**
     * A null list becomes an empty list so that getItemCount stays safe to call. A non-null list
     * is stored by reference.
     */
    public final void setRecordings(ArrayList<AppointmentFileRef> recordings) {
        if (recordings != null) {
            this.recordings = recordings;
        } else {
            this.recordings = new ArrayList<>();
            new ArrayList();
        }
        // Resetting the selection before notifyDataSetChanged means every redrawn row is built
        // with index 0.
        this.selectedIndex = 0;
        notifyDataSetChanged();
        Logger.Companion companion = Logger.Companion;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(this.recordings);
        String message = stringBuilder.toString();
        companion.debug(message);
    }

    @Override
    public int getItemCount() {
        return this.recordings.size();
    }

    @Override // com.meltalin.link.appointment.session.RecordingListViewModelListener
    public void onRecordingSelected(String appointmentsFileId) {
        this.listener.onFileSelected(appointmentsFileId);
    }
}
