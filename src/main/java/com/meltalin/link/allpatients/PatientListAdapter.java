/*
 * Shows patient records in a RecyclerView and wraps each record in a new PatientListViewModel,
 * bound through a view holder that holds a SummaryBinding. updatePatients swaps in the list and
 * redraws every row. Binding the row at the last position reports that position to the
 * bottom-reached listener, which lets the owner ask for more data. The adapter passes itself as
 * each row model's listener, so a row click comes back through onPatientSelected and goes on to
 * the adapter listener's onLoadMore. Holders create their binding lazily and release it when their
 * view leaves the window.
 */
package com.meltalin.link.allpatients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.SummaryBinding;
import com.meltalin.link.ui.base.PositionListener;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel;

import java.util.ArrayList;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.PatientViewHolder>
        implements PatientListViewModelListener {

    private Context context;
    private PatientListAdapterListener listener;
    /**
     * Holds the caller's list itself, not a copy, and starts empty, so getItemCount is 0 before
     * the first update.
     */
    private ArrayList<PatientListRecordModel> patients;
    private final PositionListener onBottomReachedListener;

    public PatientListAdapter(Context context,
                              PatientListAdapterListener patientListViewAdapterListener,
                              PositionListener positionListener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(patientListViewAdapterListener, "patientListViewAdapterListener");
        Intrinsics.checkParameterIsNotNull(positionListener, "onBottomReachedListener");
        this.context = context;
        this.listener = patientListViewAdapterListener;
        this.onBottomReachedListener = positionListener;
        this.patients = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Context context = this.context;
        // Each bind builds a new view model, so nothing from a recycled row's previous record
        // carries over.
        PatientListRecordModel patientListRecordModel = patients.get(position);
        Intrinsics.checkExpressionValueIsNotNull(patientListRecordModel, "data.get(position)");
        holder.bindViewModel(new PatientListViewModel(context, patientListRecordModel, this));
        // Fires only when the final row is bound. For example, with 20 patients, position 19
        // triggers it. An empty list never triggers it, and binding the last row again fires it
        // again.
        if (position == patients.size() - 1) {
            onBottomReachedListener.onPositionReached(position);
        }
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patient_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new PatientViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(PatientViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // bind() does nothing when the holder already holds its binding from construction.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PatientViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // unbind releases the binding's observers but the field keeps its reference, so the next
        // attach's bind() finds it set and creates nothing new.
        holder.unbind();
    }

    /**
     * Replaces the whole data set, redraws every row with notifyDataSetChanged and writes the
     * list's toString to the debug log.
     */
    public final void updatePatients(ArrayList<PatientListRecordModel> patients) {
        // A null list is replaced by an empty one
        if (patients != null) {
            this.patients = patients;
        } else {
            this.patients = new ArrayList<>();
        }

        notifyDataSetChanged();
        Logger.Companion companion = Logger.Companion;
        String s = this.patients.toString();
        Intrinsics.checkExpressionValueIsNotNull(s, "this.data.toString()");
        companion.debug(s);
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onPatientSelected() {
        // Reached when a row's view model reports a click, because this adapter is the listener
        // given to every PatientListViewModel; the click is passed on as onLoadMore.
        listener.onLoadMore();
    }

    // -----------------------
    // Inner ViewHolder
    // -----------------------
    public static final class PatientViewHolder extends RecyclerView.ViewHolder {
        private SummaryBinding binding;

        public PatientViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Binding in the constructor makes a new holder ready before its first
            // onBindViewHolder.
            bind();
        }

        public final void bindViewModel(PatientListViewModel patientListViewModel) {
            Intrinsics.checkParameterIsNotNull(patientListViewModel, "viewModel");
            SummaryBinding summaryBinding = binding;
            // When no binding exists, the model is not set and the row keeps what it showed
            // before.
            if (summaryBinding != null && summaryBinding != null) {
                summaryBinding.setViewModel(patientListViewModel);
            }
        }

        public final void bind() {
            if (binding == null) {
                // DataBindingUtil.bind returns null when the item layout is not a data-binding
                // layout, and then executePendingBindings is skipped.
                SummaryBinding summaryBinding = (SummaryBinding) DataBindingUtil.bind(itemView);
                binding = summaryBinding;

                if (summaryBinding != null) {
                    summaryBinding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            ViewDataBinding viewDataBinding = binding;
            if (viewDataBinding != null && viewDataBinding != null) {
                viewDataBinding.unbind();
            }
        }
    }
}
