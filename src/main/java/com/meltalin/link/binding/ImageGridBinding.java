/*
 * Exposes four images and two labels of a schedule day layout, and holds the day model shown in
 * them. The constructor passes the setup values to the base class and stores the views by
 * position.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.availability.ScheduleDayViewModel;

public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @Bindable
  protected ScheduleDayViewModel viewModel;

  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView label, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      TextView labelOne, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each image field takes the argument named one step earlier: imageOne gets label, imageTwo
    // gets imageOne, and so on until imageFour gets imageThree. Only the position of each argument
    // in the call decides which view a field holds.
    this.imageOne = label;
    this.imageTwo = imageOne;
    this.imageThree = imageTwo;
    this.imageFour = imageThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  public abstract void setData(@Nullable ScheduleDayViewModel data);
}
