/*
 * Shows a list of Specialisation items and passes row selections on to a
 * SpecialisationViewAdapterListener. Each bound row gets a new SpecialisationViewModel with its
 * item, its index, the list size, the selected position and the adapter itself as
 * SpecialisationListener. A selection in a row comes back through onSpecialisationSelected and
 * goes unchanged to the outer listener. The view holder's data binding is bound when a row is
 * attached to the window and unbound when it is detached.
 */
package com.meltalin.link.view.profile.specialisation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ItemIconBinding;
import com.meltalin.link.model.Specialisation;
import com.meltalin.link.specialisation.SpecialisationListener;
import com.meltalin.link.specialisation.SpecialisationViewModel;

import app.logging.Logger;

import java.util.ArrayList;

public final class SpecialisationAdapter extends RecyclerView.Adapter<SpecialisationAdapter.SpecialisationViewHolder> implements SpecialisationListener {

    /**
     * Defaults to 0 and is set back to 0 each time setSpecialisations runs; every row gets this
     * same value.
     */
    private int selectedPosition;

    private Context context;

    private SpecialisationViewAdapterListener listener;

    private ArrayList<Specialisation> specialisations;

    public SpecialisationAdapter(Context context, SpecialisationViewAdapterListener specialisationViewAdapterListener) {
        super();
        this.context = context;
        this.listener = specialisationViewAdapterListener;
        this.specialisations = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(SpecialisationViewHolder holder, int position) {
        // Along with its own index, every row gets the list size and the selected position, and
        // the adapter is passed as the callback.
        holder.setViewModel(new SpecialisationViewModel(this.context, this.specialisations.get(position), position, this.specialisations.size(), this.selectedPosition, this));
    }

    @Override
    public SpecialisationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialisation_list, parent, false);
        return new SpecialisationViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(SpecialisationViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(SpecialisationViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    /**
     * Null becomes an empty list, so getItemCount returns 0 rather than throwing.
     */
    public final void setSpecialisations(ArrayList<Specialisation> specialisations) {
        if (specialisations != null) {
            this.specialisations = specialisations;
        } else {
            this.specialisations = new ArrayList<>();
            new ArrayList<>();
        }

        // A new list always starts with the selection back at position 0.
        this.selectedPosition = 0;
        // Every row is rebound, because the size and the selection passed to each view model may
        // have changed.
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.specialisations.toString());
    }


    @Override
    public int getItemCount() {
        return this.specialisations.size();
    }

    @Override
    public void onSpecialisationSelected(String specialisation, int position) {
        // Passes the row's choice up unchanged; listener must not be null.
        this.listener.onSpecialisationSelected(specialisation, position);
    }

    public static final class SpecialisationViewHolder extends RecyclerView.ViewHolder {

        private ItemIconBinding binding;

        public SpecialisationViewHolder(View itemView) {
            super(itemView);
            // Binding at construction gives setViewModel a target before the first
            // onBindViewHolder call.
            this.bind();
        }

        public final void setViewModel(SpecialisationViewModel viewModel) {
            // A null binding drops the view model without error.
            if (this.binding != null) {
                ItemIconBinding binding = this.binding;
                if (binding != null) {
                    binding.setViewModel(viewModel);
                }
            }
        }

        public final void bind() {
            // Creates the binding only while the field is still null.
            if (this.binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    this.binding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            // The field keeps the binding after it is unbound.
            if (this.binding != null) {
                ItemIconBinding current = this.binding;
                if (current != null) {
                    current.unbind();
                }
            }
        }

    }
}
