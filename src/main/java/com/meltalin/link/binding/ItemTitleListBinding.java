/*
 * Declares the view references of a selectable filter row (a container, an icon image and a label,
 * stored from the arguments in that order) plus the FilterListViewModel field that setViewModel
 * fills.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.editphysician.presenter.FilterListViewModel;

public abstract class ItemTitleListBinding extends ViewDataBinding {
   public final ConstraintLayout container;

   public final ImageView iconImage;

   public final TextView labelText;

   protected FilterListViewModel viewModel;

   protected ItemTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView iconImage, TextView labelText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.iconImage = iconImage;
      this.labelText = labelText;
   }

   /**
    * ItemTitleListBindingImpl implements this by registering the model as observed field 0,
    * storing it and requesting a rebind.
    */
   public abstract void setViewModel(FilterListViewModel viewModel);
}
