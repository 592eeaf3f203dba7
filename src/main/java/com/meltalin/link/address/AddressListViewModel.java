/*
 * Data-binding view model for one row of an address list. The full constructor takes the shared
 * list and a row index, and bindAddress reads that entry once to fill the alias, whether the alias
 * shows, a comma-joined address line and the selected flag. Each setter stores its value and then
 * notifies the bound views. A click hands that same entry and index back through
 * AddressListListener. The default constructor leaves an empty list and no listener, so a click on
 * such a model does nothing.
 */
package com.meltalin.link.address;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListViewModel extends BaseObservable {
   private String addressText;
   private ArrayList<AddAddressResponse> addresses;
   private String alias;
   private boolean aliasVisible;
   /**
    * Null after the default constructor, and onAddressClick checks for that before calling it.
    */
   private AddressListListener listener;
   /**
    * Row index into addresses, set once by the full constructor; 0 by default.
    */
   private int position;
   private boolean selected;

   public AddressListViewModel() {
      this.alias = "";
      this.addressText = "";
      this.addresses = new ArrayList();
   }

   public AddressListViewModel(Context context, ArrayList<AddAddressResponse> data, int position, AddressListListener listViewModelListener) {
      this();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listViewModelListener, "listViewModelListener");
      this.addresses = data;
      this.position = position;
      this.listener = listViewModelListener;
      // Must run after addresses and position are assigned, since bindAddress reads both;
      // ArrayList.get throws IndexOutOfBoundsException if position is outside the list.
      this.bindAddress(position);
   }

   private final void bindAddress(int pos) {
      String addressAlias = this.addresses.get(pos).getAddressAlias();
      if (addressAlias == null) {
         addressAlias = "";
      }
      // A null alias is treated as an empty one. An empty
      // alias is accepted, but the alias stays hidden.
      if (addressAlias != null) {
         this.setAlias(addressAlias);
         int aliasLength = this.alias.length();
         boolean empty = true;
         if (aliasLength != 0) {
            empty = false;
         }

         if (!empty) {
            this.setAliasVisible(true);
         }

         // Line one, line two, city, state name, country name and zip code are appended in that
         // order, each followed by ", ", and any null or empty part is skipped. For example, line
         // one "12 Oak St", no line two and city "Leeds" with no further parts give "12 Oak St,
         // Leeds, ".
         StringBuilder addressValue = new StringBuilder();
         CharSequence part = this.addresses.get(pos).getAddressLineOne();
         if (part == null || part.length() == 0) {
            empty = true;
         } else {
            empty = false;
         }

         if (!empty) {
            addressValue.append(this.addresses.get(pos).getAddressLineOne());
            addressValue.append(", ");
         }

         part = this.addresses.get(pos).getAddressLineTwo();
         boolean emptyPart;
         if (part == null || part.length() == 0) {
            emptyPart = true;
         } else {
            emptyPart = false;
         }

         if (!emptyPart) {
            addressValue.append(this.addresses.get(pos).getAddressLineTwo());
            addressValue.append(", ");
         }

         part = this.addresses.get(pos).getCity();
         if (part == null || part.length() == 0) {
            emptyPart = true;
         } else {
            emptyPart = false;
         }

         if (!emptyPart) {
            addressValue.append(this.addresses.get(pos).getCity());
            addressValue.append(", ");
         }

         part = this.addresses.get(pos).getStateName();
         if (part == null || part.length() == 0) {
            emptyPart = true;
         } else {
            emptyPart = false;
         }

         if (!emptyPart) {
            addressValue.append(this.addresses.get(pos).getStateName());
            addressValue.append(", ");
         }

         part = this.addresses.get(pos).getCountryName();
         if (part == null || part.length() == 0) {
            emptyPart = true;
         } else {
            emptyPart = false;
         }

         if (!emptyPart) {
            addressValue.append(this.addresses.get(pos).getCountryName());
            addressValue.append(", ");
         }

         part = this.addresses.get(pos).getZipCode();
         // Zip code follows the same rule as the other parts: null or empty adds nothing.
         if (part != null) {
            if (part.length() == 0) {
               empty = true;
            } else {
               empty = false;
            }

            if (!empty) {
               addressValue.append(this.addresses.get(pos).getZipCode());
               addressValue.append(", ");
            }
         }

         String address = addressValue.toString();
         Intrinsics.checkNotNullExpressionValue(address, "addressValue.toString()");
         this.setAddressText(address);
         // The selected flag is copied from the entry itself, not derived from the row index.
         this.setSelected(this.addresses.get(pos).getSelected());
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   public final String getAddressText() {
      return this.addressText;
   }

   public final String getAlias() {
      return this.alias;
   }

   public final boolean isAliasVisible() {
      return this.aliasVisible;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Uses the index captured at construction rather than anything from the view, so the listener
    * receives the entry that was bound.
    */
   public final void onAddressClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      AddressListListener currentListener = this.listener;
      if (currentListener != null) {
         AddAddressResponse address = this.addresses.get(this.position);
         Intrinsics.checkNotNullExpressionValue(address, "addressList[position]");
         currentListener.onAddressSelected(address, this.position);
      }

   }

   /**
    * Stores first and then notifies, so bound views that re-read the getter see the new text.
    */
   public final void setAddressText(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.addressText = value;
      this.notifyPropertyChanged(11);
   }

   public final void setAlias(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.alias = value;
      this.notifyPropertyChanged(22);
   }

   public final void setAliasVisible(boolean aliasVisible) {
      this.aliasVisible = aliasVisible;
      this.notifyPropertyChanged(495);
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
      this.notifyPropertyChanged(545);
   }
}
