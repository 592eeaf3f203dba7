/*
 * Abstract data-binding holder for a popup layout that exposes its list view to callers and holds
 * a presenter variable that the layout can bind to.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

public abstract class CustomCountryCodePopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected EditPhysicianProfilePresenter presenter;

  /**
   * Receives the views resolved from the layout; of these, only list is stored on this binding.
   */
  protected CustomCountryCodePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView list, SearchView searchView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
