/*
 * Defines a list screen that holds a nested toolbar binding, a nested empty-state binding and a
 * RecyclerView, along with a SavedCardsViewModel slot. A concrete subclass implements setViewModel
 * to bind the model to these views.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.patient.card.SavedCardsViewModel;

public abstract class ListContentBinding extends ViewDataBinding {
  public final ToolbarLayoutBinding toolbarContainer;

  public final ErrorIndicationBinding emptyStateView;

  public final RecyclerView itemList;

  protected SavedCardsViewModel mViewModel;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarContainer, ErrorIndicationBinding emptyStateView,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.emptyStateView = emptyStateView;
    this.itemList = itemList;
  }

  /**
   * Left abstract, so storing the SavedCardsViewModel and pushing it into the views is handled by
   * the subclass.
   */
  public abstract void setViewModel(SavedCardsViewModel viewModel);
}
