/*
 * Holds a toolbar binding, an error indicator binding, a list and a divider for a reviews and
 * ratings screen, with the matching view model. The constructor hands the setup values to the base
 * class and then stores each view, and the divider field takes the argument named headerDivider.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.view.rating.ReviewsAndRatingViewModel;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ErrorIndicationBinding errorIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @Bindable
  protected ReviewsAndRatingViewModel viewModel;

  protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbar, ErrorIndicationBinding errorIndicator,
      RecyclerView recyclerView, View headerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.errorIndicator = errorIndicator;
    this.recyclerView = recyclerView;
    this.divider = headerDivider;
  }

  /**
   * Marked nullable, so passing null instead of a model is a legal call.
   */
  public abstract void setData(@Nullable ReviewsAndRatingViewModel data);
}
