/*
 * Abstract data-binding holder for a weekly availability screen: it exposes the next-week button,
 * pull-to-refresh layout, schedule list and a text label, and holds the AvailabilityViewModel
 * bound to them.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.availability.AvailabilityViewModel;

public abstract class FragmentMyAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyLabel;

  /**
   * FragmentMyAvailabilityBindingImpl.setData assigns this field, and its click and refresh
   * handlers read it.
   */
  @Bindable
  protected AvailabilityViewModel viewModel;

  /**
   * contentLayout is accepted but not stored; the implementation passes the view with id rl_week
   * in this position.
   */
  protected FragmentMyAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton nextButton, SwipeRefreshLayout refreshLayout, RelativeLayout contentLayout,
      RecyclerView recyclerView, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLabel = emptyLabel;
  }

  /**
   * Fills the viewModel field; null is allowed and makes the implementation fall back to default
   * values.
   */
  public abstract void setData(@Nullable AvailabilityViewModel data);
}
