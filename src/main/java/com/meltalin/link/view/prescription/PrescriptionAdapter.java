/*
 * Shows a prescription's medicines in a RecyclerView, with one MedicineViewModel per row bound
 * into a data-bound card. setMedicines swaps the whole list together with a selected position and
 * redraws every row. Each row model gets the adapter as its listener, so edit and delete taps pass
 * through onEdit and onDelete to the listener given at construction. Row bindings are created when
 * a holder is made or reattached, and released when it is detached.
 */
package com.meltalin.link.view.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.CardInfoBinding;
import com.meltalin.link.prescription.MedicineViewModel;
import com.meltalin.link.prescription.MedicineViewModelListener;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentPrescriptionsMedicine;

import java.util.ArrayList;

public final class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.PrescriptionViewHolder> implements MedicineViewModelListener {
    private Context context;
    private String origin;
    private MedicineViewModelListener listener;
    /**
     * Passed unchanged into every row model, which receives both this index and the row's own
     * position.
     */
    private int selectedPosition;
    private ArrayList<AppointmentPrescriptionsMedicine> medicines;

    public PrescriptionAdapter(Context context, MedicineViewModelListener listener, String origin) {
        this.context = context;
        this.listener = listener;
        this.origin = origin;
        this.medicines = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(PrescriptionViewHolder holder, int position) {
        Context context = this.context;

        AppointmentPrescriptionsMedicine medicine = this.medicines.get(position);

        int selectedIndex = selectedPosition;
        // Rows report to the adapter rather than straight to the outer listener. onEdit and
        // onDelete then pass each position on.
        MedicineViewModelListener listener = this;
        // Every row also gets the list size, for example 3 for three medicines.
        int size = this.medicines.size();

        String origin = this.origin;
        holder.bindViewModel(
                new MedicineViewModel(context, medicine, position, selectedIndex, listener, size, origin)
        );
    }


    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private CardInfoBinding binding;

        /**
         * Binds at once so that the first onBindViewHolder already has a binding to set its model
         * on.
         */
        public PrescriptionViewHolder(View view) {
            super(view);
            bind();
        }

        public final void bindViewModel(MedicineViewModel viewModel) {
            CardInfoBinding cardInfoBinding = binding;
            // If the item layout gave no binding, the row is left without a model.
            if (cardInfoBinding != null) {
                if (cardInfoBinding != null) {
                    cardInfoBinding.setViewModel(viewModel);
                }
            }
        }

        public final void bind() {
            // Skips the bind when a binding already exists, so calling this again on reattach is
            // cheap.
            if (binding == null) {
                CardInfoBinding cardInfoBinding = DataBindingUtil.bind(itemView);
                binding = cardInfoBinding;
                if (cardInfoBinding != null) {
                    cardInfoBinding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            ViewDataBinding viewDataBinding = binding;
            if (viewDataBinding != null) {
                if (viewDataBinding != null) {
                    viewDataBinding.unbind();
                }
            }
        }
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        View itemView = inflater.inflate(R.layout.item_prescription_layout, viewGroup, false);
        return new PrescriptionViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(PrescriptionViewHolder prescriptionViewHolder) {
        super.onViewAttachedToWindow(prescriptionViewHolder);
        // Recreates the binding only if it is missing; the binding released on detach stays set,
        // so this normally does nothing.
        prescriptionViewHolder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PrescriptionViewHolder prescriptionViewHolder) {
        super.onViewDetachedFromWindow(prescriptionViewHolder);
        // Releases the binding while the row is off screen.
        prescriptionViewHolder.unbind();
    }

    public final void setMedicines(ArrayList<AppointmentPrescriptionsMedicine> medicines, int position) {
        ArrayList<AppointmentPrescriptionsMedicine> medicineList = medicines;
        // A null list is treated as empty, so getItemCount and onBindViewHolder always have a list
        // to read.
        if (medicineList == null) {
            medicineList = new ArrayList<>();
        }
        this.medicines = medicineList;
        this.selectedPosition = position;
        // Redraws every row, because the selected index that each row model carries may have
        // changed along with the data.
        notifyDataSetChanged();
        Logger.Companion.debug(this.medicines.toString());
    }

    @Override
    public int getItemCount() {
        return medicines.size();
    }

    @Override
    public void onEdit(int position) {
        listener.onEdit(position);
    }

    @Override
    public void onDelete(int position) {
        listener.onDelete(position);
    }
}
