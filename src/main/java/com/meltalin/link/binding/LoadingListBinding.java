package com.meltalin.link.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.history.PastAppointmentsViewModel;

/**
 * toolbarContainer is typed as ErrorIndicationBinding, a nested binding, so its views are reached
 * through that object. loadingIndicator and itemList are plain views.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
  public final ErrorIndicationBinding toolbarContainer;

  public final ProgressBar loadingIndicator;

  public final RecyclerView itemList;

  protected PastAppointmentsViewModel mViewModel;

  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorIndicationBinding toolbarContainer, ProgressBar loadingIndicator, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.loadingIndicator = loadingIndicator;
    this.itemList = itemList;
  }

  public abstract void setViewModel(PastAppointmentsViewModel viewModel);
}
