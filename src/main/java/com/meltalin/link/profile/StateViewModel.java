/*
 * Data-binding view model for one row of a state picker. The full constructor stores the state
 * record, the listener, the row index and the preselected state code, then calls bindState.
 * bindState sets the displayed name and marks the row selected when the record's code matches the
 * preselected one. confirmSelection reports the record's state code and row index to
 * StateListener.
 */
package com.meltalin.link.profile;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateViewModel extends BaseObservable {
   private String header;
   private StateListener listener;
   private int position;
   private boolean selected;
   private String selectedStateCode;
   private String stateName;
   private StateRecordModel stateRecord;

   public StateViewModel() {
      this.header = "";
      this.stateName = "";
      this.position = -1;
      this.selectedStateCode = "";
   }

   /**
    * countryCode holds the state record and selectedCountryCode holds the preselected state code;
    * the two int arguments are not read.
    */
   public StateViewModel(Context context, StateRecordModel countryCode, int position, int unusedFirst, int unusedSecond, String selectedCountryCode, StateListener codeViewModelListener) {
      this();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(selectedCountryCode, "selectedCountryCode");
      Intrinsics.checkNotNullParameter(codeViewModelListener, "codeViewModelListener");
      this.stateRecord = countryCode;
      this.listener = codeViewModelListener;
      this.position = position;
      this.selectedStateCode = selectedCountryCode;
      this.bindState();
   }

   private final void bindState() {
      StateRecordModel record = this.stateRecord;
      this.setStateName(String.valueOf(record != null ? record.getStateName() : null));
      record = this.stateRecord;
      // The comparison is case-sensitive; a null record yields a null code, which never equals the
      // non-null selected code.
      if (StringsKt.equals(record != null ? record.getStateCode() : null, this.selectedStateCode, false)) {
         this.setSelected(true);
      }

   }

   public final String getHeader() {
      return this.header;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Returns the bound state name, not the position field.
    */
   public final String getPosition() {
      return this.stateName;
   }

   /**
    * Reports nothing when the record, its state code or the listener is null.
    */
   public final void confirmSelection() {
      StateRecordModel record = this.stateRecord;
      if (record != null) {
         String stateCode = record.getStateCode();
         if (stateCode != null) {
            StateListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onStateSelected(stateCode, this.position);
            }
         }
      }

   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
      this.notifyPropertyChanged(611);
   }

   public final void setStateName(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.stateName = value;
      this.notifyPropertyChanged(653);
   }
}
