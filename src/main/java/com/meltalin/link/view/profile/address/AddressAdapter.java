/*
 * Feeds a RecyclerView with address cards. Each row inflates item_address and is bound through
 * data binding once per view holder. On every bind the row gets a fresh PatientAddressViewModel
 * built from the whole address list, the row position and the shared actions listener.
 * setAddresses swaps in a new list and redraws every row.
 */
package com.meltalin.link.view.profile.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.InfoCardBinding;
import com.meltalin.link.address.AddressActionsListener;
import com.meltalin.link.address.PatientAddressViewModel;
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;

import app.logging.Logger;

import java.util.ArrayList;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.PatientAddressViewHolder> {

    private final AddressActionsListener patientAddressListViewModelListener;

    /**
     * Holds the caller's list itself, since setAddresses assigns the reference. It starts empty,
     * so getItemCount returns 0 before any data arrives.
     */
    private ArrayList<AddAddressResponse> addresses;

    private Context context;

    public static final class PatientAddressViewHolder extends RecyclerView.ViewHolder {

        private InfoCardBinding binding;

        public PatientAddressViewHolder(View itemView) {
            super(itemView);
            bind();
        }

        /**
         * Binds lazily and only once per holder. If DataBindingUtil finds no binding for the view,
         * binding stays null and setViewModel then does nothing.
         */
        public final void bind() {
            if (this.binding == null) {
                InfoCardBinding infoCardBinding = DataBindingUtil.bind(this.itemView);
                this.binding = infoCardBinding;
                if (infoCardBinding != null) {
                    infoCardBinding.executePendingBindings();
                }
            }
        }

        public final void setViewModel(PatientAddressViewModel addressAdapterViewModel) {
            InfoCardBinding infoCardBinding = this.binding;
            if (infoCardBinding != null && infoCardBinding != null) {
                infoCardBinding.setData(addressAdapterViewModel);
            }
        }
    }

    public AddressAdapter(Context context, AddressActionsListener patientAddressListViewModelListener) {
        this.context = context;
        this.patientAddressListViewModelListener = patientAddressListViewModelListener;
        this.addresses = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public void onBindViewHolder(PatientAddressViewHolder patientAddressViewHolder, int position) {
        // A new view model is made on every bind and is handed the full list and the row position,
        // not a single address.
        patientAddressViewHolder.setViewModel(new PatientAddressViewModel(this.context, this.addresses, position, this.patientAddressListViewModelListener));
    }

    @Override
    public PatientAddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, viewGroup, false);
        return new PatientAddressViewHolder(itemView);
    }

    public final void setAddresses(ArrayList<AddAddressResponse> addresses) {
        this.addresses = addresses;
        // notifyDataSetChanged rebinds all rows, because the old and new lists are never compared.
        // The new list is then logged at debug level through its toString.
        notifyDataSetChanged();
        Logger.Companion.debug(this.addresses.toString());
    }
}
