/*
 * Shows a list of appointment prescriptions in a RecyclerView. Each bound row gets a new
 * PrescriptionViewModel built from its item, its position, the total count and this adapter as
 * listener. Row holders create their data binding when constructed and again when attached to the
 * window if none exists yet, and unbind when detached. setData swaps in a whole new list and
 * redraws every row.
 */
package com.meltalin.link.view.appointmentDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.DetailInfoBinding;
import com.meltalin.link.model.AppointmentPrescription;
import com.meltalin.link.appointment.presenter.PrescriptionViewModel;
import com.meltalin.link.appointment.presenter.PrescriptionViewModelListener;

import java.util.ArrayList;

import app.logging.Logger;

public final class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.PrescriptionViewHolder> implements PrescriptionViewModelListener {

    private Context context;
    /**
     * Replaced as a whole by setData and never left null, so getItemCount and onBindViewHolder can
     * index it directly.
     */
    private ArrayList<AppointmentPrescription> data;

    public PrescriptionListAdapter(Context context) {
        super();
        this.context = context;
        this.data = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(PrescriptionViewHolder holder, int position) {

        // The total count travels with the position, so the final row of three is bound with
        // position 2 and itemCount 3.
        AppointmentPrescription item = data.get(position);
        int itemCount = data.size();

        holder.setViewModel(new PrescriptionViewModel(context, item, position, itemCount, this));
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_list, parent, false);

        return new PrescriptionViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(PrescriptionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // bind() only creates a binding when the field is null; unbind() keeps the field set, so a
        // reattached holder reuses its existing binding object.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PrescriptionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    /**
     * The given list is stored as is, not copied; a null list becomes an empty one so the adapter
     * shows no rows.
     */
    public final void setData(ArrayList<AppointmentPrescription> data, int patientId) {
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
            new ArrayList<>();
        }
        // Every row is redrawn, because the whole list may have changed.
        notifyDataSetChanged();
        Logger.Companion.debug(this.data.toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private DetailInfoBinding binding;

        public PrescriptionViewHolder(View itemView) {
            super(itemView);
            // Binding at construction makes it ready before onBindViewHolder calls setViewModel.
            bind();
        }

        /**
         * With no binding the view model is dropped and the row keeps whatever it showed before.
         */
        public final void setViewModel(PrescriptionViewModel viewModel) {
            if (binding != null) {
                binding.setModel(viewModel);
            }

        }

        public final void bind() {
            if (binding == null) {
                // A null result leaves the field null, so the next bind() call tries again.
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    // Flushes pending binding work at once instead of waiting for the next frame.
                    binding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }


    }

}
