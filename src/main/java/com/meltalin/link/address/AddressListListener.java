/*
 * Row callbacks for an address list: selection reports an address with its position, and action
 * reports only the address.
 */
package com.meltalin.link.address;

import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;

public interface AddressListListener {
   void onAddressAction(AddAddressResponse address);
   void onAddressSelected(AddAddressResponse address, int position);
}
