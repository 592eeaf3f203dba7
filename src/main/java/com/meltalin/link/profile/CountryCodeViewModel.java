/*
 * Data-binding view model for one row of a country calling-code picker. The full constructor
 * stores the country, the listener and the row index, then calls bindCountry. bindCountry sets a
 * "+code" label and the country name, and marks the row selected when its code matches the
 * preselected one. confirmSelection reports the row's code and index to CountryCodeListener.
 */
package com.meltalin.link.profile;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.model.PhoneCountry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountryCodeViewModel extends BaseObservable {
   private PhoneCountry country;
   private String countryCodeText;
   private String countryName;
   private CountryCodeListener listener;
   /**
    * -1 until the full constructor sets the real row index.
    */
   private int position;
   private boolean selected;

   public CountryCodeViewModel() {
      this.position = -1;
      this.countryCodeText = "";
      this.countryName = "";
   }

   /**
    * The two int arguments are not read.
    */
   public CountryCodeViewModel(Context context, PhoneCountry countryCode, int position, int unusedFirst, int unusedSecond, String selectedCountryCode, CountryCodeListener codeViewModelListener) {
      this();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(selectedCountryCode, "selectedCountryCode");
      Intrinsics.checkNotNullParameter(codeViewModelListener, "codeViewModelListener");
      this.country = countryCode;
      this.listener = codeViewModelListener;
      this.position = position;
      this.bindCountry(countryCode, selectedCountryCode);
   }

   public final String getCountryCodeText() {
      return this.countryCodeText;
   }

   public final String getCountryName() {
      return this.countryName;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Reports nothing when the country, its code or the listener is null.
    */
   public final void confirmSelection() {
      PhoneCountry currentCountry = this.country;
      if (currentCountry != null) {
         String countryCode = currentCountry.getCountryCode();
         if (countryCode != null) {
            CountryCodeListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onCountryCodeSelected(countryCode, this.position);
            }
         }
      }

   }

   public final void setCountryCodeText(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.countryCodeText = value;
      this.notifyPropertyChanged(101);
   }

   public final void setCountryName(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.countryName = value;
      this.notifyPropertyChanged(122);
   }

   public final void bindCountry(PhoneCountry code, String selectedCountryCode) {
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(selectedCountryCode, "selectedCountryCode");
      StringBuilder builder = new StringBuilder();
      // A country code "44" becomes the label "+44".
      builder.append('+');
      builder.append(code.getCountryCode());
      this.setCountryCodeText(builder.toString());
      this.setCountryName(String.valueOf(code.getCountryName()));
      // The match is exact and case-sensitive, and this only ever sets selected to true; it never
      // clears it.
      if (StringsKt.equals(code.getCountryCode(), selectedCountryCode, false)) {
         this.setSelected(true);
      }

   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
      this.notifyPropertyChanged(611);
   }
}
