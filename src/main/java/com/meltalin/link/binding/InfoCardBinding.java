/*
 * Gives access to the title, subtitle, icon, value and detail views of a card that shows a patient
 * address model. The base class receives the binding setup, and the views are then stored in final
 * fields.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.address.PatientAddressViewModel;

public abstract class InfoCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView detailView;

  @Bindable
  protected PatientAddressViewModel viewModel;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView headerLabel, ConstraintLayout contentLayout,
      ImageView cardIcon, TextView detailLabel, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    // Fields and parameters differ in name here: subtitleView takes headerLabel, iconView takes
    // cardIcon, valueView takes detailLabel and detailView takes descriptionText.
    this.subtitleView = headerLabel;
    this.iconView = cardIcon;
    this.valueView = detailLabel;
    this.detailView = descriptionText;
  }

  public abstract void setData(@Nullable PatientAddressViewModel data);
}
