/*
 * RecyclerView adapter that shows each StatusReason as a row bound to its own
 * ReasonsListViewModel. Each row's view model gets the reason, its row index, the selected
 * position and this adapter as its listener. When a row reports a change through onReasonChanged,
 * the adapter passes the reason and row on to its ReasonsViewAdapterListener. setReasons swaps in
 * a new list and selected position and redraws every row.
 */
package com.meltalin.link.view.preappointmenttriage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ContentBinding;
import com.meltalin.link.model.StatusReason;
import com.meltalin.link.triage2.ReasonsListViewModel;
import com.meltalin.link.triage2.ReasonsListViewModelListener;

import app.logging.Logger;

import java.util.ArrayList;

public final class ReasonsViewAdapter extends RecyclerView.Adapter<ReasonsViewAdapter.ReasonViewHolder> implements ReasonsListViewModelListener {

    private Context context;
    private ReasonsViewAdapterListener listener;
    /**
     * Never null: it starts empty and setReasons swaps a null argument for an empty list.
     */
    private ArrayList<StatusReason> reasons;
    /**
     * Row index handed to each row's view model; it is 0 until setReasons sets it.
     */
    private int selectedPosition;

    /**
     * ViewHolder class
     */
    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        private ContentBinding binding;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            bind();
        }

        public final void bindViewModel(ReasonsListViewModel viewModel) {
            if (binding != null && binding != null) {
                binding.setViewModel(viewModel);
            }
        }

        /**
         * Creates the data binding only on the first call, as long as none is held yet, so the
         * calls from the constructor and onViewAttachedToWindow do not bind twice.
         */
        public final void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);

                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            if (binding != null && binding != null) {
                binding.unbind();
            }
        }
    }

    public ReasonsViewAdapter(@NonNull Context context, @NonNull ReasonsViewAdapterListener reasonsViewAdapterListener) {
        this.context = context;
        this.listener = reasonsViewAdapterListener;
        this.reasons = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull final ReasonViewHolder holder, int position) {
        // A new view model is made on every bind, so nothing is shared between rows when holders
        // are reused.
        ReasonsListViewModel viewModel = new ReasonsListViewModel(context, reasons.get(position), position, selectedPosition, this);
        holder.bindViewModel(viewModel);
    }

    @Override
    @NonNull
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason_layout, parent, false);
        return new ReasonViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final ReasonViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final ReasonViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Unbinds when the row leaves the window.
        holder.unbind();
    }

    /**
     * The list passed in is kept as given, and the selected position is stored as is, without a
     * range check.
     */
    public final void setReasons(ArrayList<StatusReason> reasons, int position) {
        this.reasons = reasons == null ? new ArrayList<StatusReason>() : reasons;
        selectedPosition = position;
        // Every row is rebound, so each one gets a view model with the new selected position.
        notifyDataSetChanged();
        Logger.Companion.debug(this.reasons.toString());
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onReasonChanged(@NonNull String reason, int row) {
        // A toggle in any row is passed on to the listener given in the constructor.
        listener.onReasonToggled(reason, row);
    }
}
