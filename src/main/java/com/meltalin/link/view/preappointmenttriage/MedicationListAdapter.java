/*
 * Lists medications in a RecyclerView. Each bind wraps one Medication in a fresh
 * MedicationListViewModel that also gets the row's position, the selected index, the list size and
 * the isFrom value. The adapter passes itself as that model's listener and forwards each
 * onMedicationSelected id to the MedicationViewAdapterListener given at construction.
 * setMedications replaces the data and selection and redraws every row; until it is called the
 * list is empty.
 */
package com.meltalin.link.view.preappointmenttriage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActionGridBinding;
import com.meltalin.link.model.Medication;
import com.meltalin.link.triage2.MedicationListViewModel;
import com.meltalin.link.triage2.MedicationListViewModelListener;

import java.util.ArrayList;

public final class MedicationListAdapter extends RecyclerView.Adapter<MedicationListAdapter.MedicationViewHolder>
        implements MedicationListViewModelListener {

    /**
     * Passed unchanged to every row's view model; 0 until setMedications sets it.
     */
    private int selectedIndex;
    private Context context;
    private MedicationViewAdapterListener medicationViewAdapterListener;
    private String isFrom;
    private ArrayList<Medication> data;

    public MedicationListAdapter(
        Context context,
        MedicationViewAdapterListener medicationViewAdapterListener,
        String isFrom
    ) {
        super();
        this.context = context;
        this.medicationViewAdapterListener = medicationViewAdapterListener;
        this.isFrom = isFrom;
        this.data = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MedicationViewHolder holder, int position) {
        // A new view model per bind, so a recycled row never keeps the previous medication.
        // Example: with three items and selectedIndex 1, position 2 gets index 2, selected index 1
        // and size 3.
        holder.bindViewModel(
            new MedicationListViewModel(
                context,
                data.get(position),
                position,
                selectedIndex,
                this,
                data.size(),
                isFrom
            )
        );
    }

    @Override
    public MedicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medication_layout, parent, false);
        return new MedicationViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(MedicationViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(MedicationViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public final void setMedications(ArrayList<Medication> medicationsList, int selectedIndex) {
        // A null list becomes empty so getItemCount never fails; a non-null list is kept by
        // reference, not copied.
        this.data = medicationsList == null ? new ArrayList<>() : medicationsList;
        this.selectedIndex = selectedIndex;
        // Rebinds all rows, since every row's model receives selectedIndex and may change with it.
        this.notifyDataSetChanged();
        Logger.Companion.debug(data.toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class MedicationViewHolder extends RecyclerView.ViewHolder {

        private ActionGridBinding binding;

        public MedicationViewHolder(View itemView) {
            super(itemView);
            // Creating the binding here lets the first onBindViewHolder set a model before the
            // view is attached.
            bind();
        }

        public final void bindViewModel(MedicationListViewModel viewModel) {
            if (binding != null) {
                binding.setModel(viewModel);
            }
        }

        public final void bind() {
            // Creates the binding once; later calls, including those from onViewAttachedToWindow,
            // keep the existing one.
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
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

    @Override
    public void onMedicationSelected(String medecationId) {
        medicationViewAdapterListener.onMedicationSelected(medecationId);
    }
}
