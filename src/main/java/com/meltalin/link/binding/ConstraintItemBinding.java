/*
 * Holds the layout and time text of one time slot item, with the slot model that feeds them. The
 * base class receives the binding setup first, then both view references are stored, and setData,
 * which accepts null, is how a model reaches the item.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.TimeSlotViewModel;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @Bindable
  protected TimeSlotViewModel viewModel;

  protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.timeText = timeText;
  }

  public abstract void setData(@Nullable TimeSlotViewModel data);
}
