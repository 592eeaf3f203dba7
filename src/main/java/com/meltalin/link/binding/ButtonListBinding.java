/*
 * Holds typed references to the views of a payment screen layout, plus the payment detail model
 * bound to them, on top of the data binding base class. The constructor gives the binding setup to
 * the base class, then stores each view, and a model arrives later through setData.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.summary.PaymentDetailViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final PaymentDetailLayoutBinding buttonBar;

  @NonNull
  public final TextView statusLabel;

  @Bindable
  protected PaymentDetailViewModel viewModel;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, View buildingIcon, ImageView cardIcon, ToolbarLayoutBinding toolbar,
      PaymentDetailLayoutBinding buttonBar, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    // Fields follow argument position, not parameter names: divider takes the argument named
    // buildingIcon, and statusLabel below takes locationText.
    this.divider = buildingIcon;
    this.cardIcon = cardIcon;
    this.toolbar = toolbar;
    this.buttonBar = buttonBar;
    this.statusLabel = locationText;
  }

  public abstract void setData(@Nullable PaymentDetailViewModel data);
}
