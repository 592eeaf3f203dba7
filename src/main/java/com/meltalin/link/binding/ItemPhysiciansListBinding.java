/*
 * Holds typed references to the views of one physician list row and declares setData, through
 * which a concrete subclass receives the row's PhysicianListItemViewModel. The constructor passes
 * the binding component, root view and observed-field count to ViewDataBinding, then keeps eight
 * of the twelve views it is given in public final fields.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.allphysicians.PhysicianListItemViewModel;

public abstract class ItemPhysiciansListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton callButton;

  @NonNull
  public final AppCompatButton bookButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView specialtyText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView ratingText;

  @Bindable
  protected PhysicianListItemViewModel viewModel;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this order; layoutRow,
   * ratingBar, imageView and layoutTwo are accepted but not stored.
   */
  protected ItemPhysiciansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton callButton, AppCompatButton bookButton, ConstraintLayout layoutRow,
      AppCompatRatingBar ratingBar, ImageView imageView, View avatarView,
      ConstraintLayout layoutTwo, AppCompatTextView nameText, AppCompatTextView label,
      AppCompatTextView textView, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.bookButton = bookButton;
    // Several fields take arguments under other names: divider gets avatarView, and the four text
    // fields below get label, textView, labelTwo and labelThree.
    this.divider = avatarView;
    this.nameText = nameText;
    this.specialtyText = label;
    this.feeText = textView;
    this.reviewText = labelTwo;
    this.ratingText = labelThree;
  }

  public abstract void setData(@Nullable PhysicianListItemViewModel data);
}
