/*
 * Gives access to a swipe-to-refresh container, a progress bar, a list and a search field on a
 * physicians list screen, and declares a bindable physicians view model. The constructor passes
 * the setup values to the base class and stores four views, and searchInput takes the argument
 * named queryField.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.allphysicians.AllPhysiciansViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected AllPhysiciansViewModel viewModel;

  /**
   * Arguments after the three setup values are taken by position: refresh layout, progress bar,
   * list, search field, then a TextView.
   */
  protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, ProgressBar progressBar, RecyclerView recyclerView,
      EditText queryField, TextView errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchInput = queryField;
  }
}
