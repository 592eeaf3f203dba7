/*
 * Defines the view references for a review form with three rating bars, a comment input, a submit
 * button, text labels, header, divider and footer views, and a nested toolbar binding, along with
 * a WriteReviewViewModel slot. The protected constructor gets these views already located and cast
 * and stores them in final fields after handing the component, root and field count to
 * ViewDataBinding. A concrete subclass implements setViewModel, which decides how the review model
 * is connected to the ratings, the comment and the submit action.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment.presenter.WriteReviewViewModel;

public abstract class RatingFormBinding extends ViewDataBinding {
  public final View headerView;

  public final RatingBar ratingBar;

  public final AppCompatButton submitButton;

  public final TextInputEditText commentInput;

  public final RatingBar secondRatingBar;

  public final ToolbarLayoutBinding toolbarContainer;

  public final View dividerView;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView captionLabel;

  public final View footerView;

  public final RatingBar thirdRatingBar;

  public final TextView hintLabel;

  protected WriteReviewViewModel mViewModel;

  /**
   * Arguments must arrive in the declared order, because each one is assigned to a field of a
   * fixed widget type. Passing views in the wrong order would make the final fields point at the
   * wrong widgets for the life of the binding.
   */
  protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RatingBar ratingBar, TextView firstRatingLabel,
      AppCompatButton submitButton, TextView commentLabel, TextInputEditText commentInput,
      RatingBar secondRatingBar, ToolbarLayoutBinding toolbarContainer, View dividerView,
      TextView sectionLabel, TextInputLayout commentLayout, TextView titleLabel,
      TextView subtitleLabel, TextView captionLabel, View footerView, RatingBar thirdRatingBar,
      TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.secondRatingBar = secondRatingBar;
    this.toolbarContainer = toolbarContainer;
    this.dividerView = dividerView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.captionLabel = captionLabel;
    this.footerView = footerView;
    this.thirdRatingBar = thirdRatingBar;
    this.hintLabel = hintLabel;
  }

  /**
   * Abstract. The subclass keeps the model in mViewModel and decides which of the views above are
   * refreshed from it.
   */
  public abstract void setViewModel(WriteReviewViewModel viewModel);
}
