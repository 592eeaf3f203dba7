/*
 * Holds the three rating bars, four labels and two dividers of an appointment detail section,
 * bound to an appointment detail presenter rather than a view model. The constructor passes the
 * setup values to the base class and stores nine views by position.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class NoteBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar ratingTwo;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final RatingBar ratingThree;

  @Bindable
  protected AppointmentDetailPresenter presenter;

  protected NoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingOne, TextView labelOne, View dividerOne, RatingBar ratingTwo,
      TextView labelTwo, View dividerTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, RatingBar ratingThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingOne = ratingOne;
    this.labelOne = labelOne;
    this.divider = dividerOne;
    this.ratingTwo = ratingTwo;
    this.divider2 = dividerTwo;
    // From here the label fields sit one step behind their parameter names: labelTwo takes
    // labelThree, labelThree takes labelFour and labelFour takes labelFive.
    this.labelTwo = labelThree;
    this.labelThree = labelFour;
    this.labelFour = labelFive;
    this.ratingThree = ratingThree;
  }

  /**
   * Named setData even though the bindable field it concerns is called presenter, and it accepts
   * null.
   */
  public abstract void setData(@Nullable AppointmentDetailPresenter data);
}
