/*
 * Lists selectable addresses in item_booking_address rows. Each bind builds an
 * AddressListViewModel with the list, the position and this adapter as its listener. A tap
 * therefore comes back to onAddressSelected, which clears every selected flag, marks the tapped
 * address, forwards it to the outer listener and refreshes the affected rows. Selection state
 * lives in each AddAddressResponse's selected flag, not in the adapter, and a selection leaves
 * exactly one address marked.
 */
package com.meltalin.link.view.profile.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.OptionItemBinding;
import com.meltalin.link.address.AddressListListener;
import com.meltalin.link.address.AddressListViewModel;
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;

import app.logging.Logger;

import java.util.ArrayList;

public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements AddressListListener {

    private ArrayList<AddAddressResponse> addresses;

    /**
     * Outer listener that receives the chosen address. It is separate from this adapter, which is
     * itself the listener handed to each row.
     */
    private final AddressListListener listViewModelListener;

    private Context context;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private OptionItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            bind();
        }

        public final void bind() {
            if (this.binding == null) {
                OptionItemBinding optionItemBinding = DataBindingUtil.bind(this.itemView);
                this.binding = optionItemBinding;
                if (optionItemBinding != null) {
                    optionItemBinding.executePendingBindings();
                }
            }
        }

        public final OptionItemBinding getBinding$app_release() {
            return this.binding;
        }

        public final void setBinding$app_release(OptionItemBinding optionItemBinding) {
            this.binding = optionItemBinding;
        }

        /**
         * Does nothing when bind found no binding for the item view.
         */
        public final void setViewModel(AddressListViewModel addressListViewModel) {
            OptionItemBinding optionItemBinding = this.binding;
            if (optionItemBinding != null && optionItemBinding != null) {
                optionItemBinding.setModel(addressListViewModel);
            }
        }

        /**
         * Releases the data binding held by this holder, if bind produced one.
         */
        public final void unbind() {
            ViewDataBinding viewDataBinding = this.binding;
            if (viewDataBinding != null && viewDataBinding != null) {
                viewDataBinding.unbind();
            }
        }
    }

    public AddressListAdapter(Context context, AddressListListener listViewModelListener) {
        this.context = context;
        this.listViewModelListener = listViewModelListener;
        this.addresses = new ArrayList<>();
    }

    /**
     * Walks the whole list and clears every selected flag. Only the rows that were selected are
     * notified, so unchanged rows are not redrawn.
     */
    private final void clearSelection(int position) {
        int size = this.addresses.size();
        int i = 0;
        while (i < size) {
            if (this.addresses.get(i).getSelected()) {
                this.addresses.get(i).setSelected(false);
                notifyItemChanged(i);
            }
            i++;
        }
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public void onAddressAction(AddAddressResponse addAddressResponse) {
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Passing this adapter, not listViewModelListener, routes row selections through
        // onAddressSelected first.
        viewHolder.setViewModel(new AddressListViewModel(this.context, this.addresses, position, this));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_booking_address, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public final void setAddresses(ArrayList<AddAddressResponse> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
        Logger.Companion.debug(this.addresses.toString());
    }

    @Override
    public void onAddressSelected(AddAddressResponse addAddressResponse, int position) {
        // Example: three addresses, index 0 is selected and the user taps index 2. Index 0 is
        // cleared and redrawn, index 2 is marked, the outer listener receives address 2, and row 2
        // is redrawn.
        clearSelection(position);
        addAddressResponse.setSelected(true);
        if (addAddressResponse.getSelected()) {
            this.listViewModelListener.onAddressAction(addAddressResponse);
        } else {
            this.listViewModelListener.onAddressAction(null);
        }
        // The tapped row is refreshed here because clearSelection only notifies rows that were
        // selected before the tap.
        notifyItemChanged(position);
    }
}
