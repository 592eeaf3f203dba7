/*
 * Declares the shared view fields and the view-model hook for a summary layout with three buttons
 * and many labels. Subclasses pass every view to the constructor and implement setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.AppointmentSummaryNewViewModel;

/**
 * Base for layouts bound to AppointmentSummaryNewViewModel. Only fourteen of the constructor's views
 * are kept as fields. iconImage, logoImage, contentLayout, badgeLabel and the remaining labels are
 * accepted but not stored, so callers cannot reach them through this binding.
 */
public abstract class ActivityAppointmentSummaryNewBinding extends ViewDataBinding {
  public final View headerView;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatButton tertiaryButton;

  public final View dividerView;

  public final View footerView;

  public final AppCompatTextView titleLabel;

  public final AppCompatTextView subtitleLabel;

  public final AppCompatTextView priceLabel;

  public final AppCompatTextView statusLabel;

  public final AppCompatTextView detailLabel;

  public final AppCompatTextView noteLabel;

  public final AppCompatTextView captionLabel;

  public final AppCompatTextView hintLabel;

  /**
   * Protected, so implementations can hold the value passed to setViewModel.
   */
  protected AppointmentSummaryNewViewModel mViewModel;

  /**
   * Argument order must match the order a subclass reads its views, and many neighbouring
   * arguments share a type, so a swap compiles but binds the wrong view.
   */
  protected ActivityAppointmentSummaryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatButton tertiaryButton, AppCompatImageView iconImage, View dividerView,
      AppCompatImageView logoImage, RelativeLayout contentLayout, View footerView, TextView badgeLabel,
      AppCompatTextView titleLabel, AppCompatTextView valueLabel, AppCompatTextView dateLabel,
      AppCompatTextView timeLabel, AppCompatTextView locationLabel, AppCompatTextView subtitleLabel,
      AppCompatTextView metaLabel, AppCompatTextView priceLabel, AppCompatTextView discountLabel,
      AppCompatTextView statusLabel, AppCompatTextView tagLabel, AppCompatTextView detailLabel,
      AppCompatTextView noteLabel, AppCompatTextView captionLabel, AppCompatTextView counterLabel,
      AppCompatTextView hintLabel, AppCompatTextView suffixLabel, AppCompatTextView footnoteLabel) {
    // localFieldCount is the number of observable objects the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    // dividerView takes the argument after iconImage, which is not kept.
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.titleLabel = titleLabel;
    // subtitleLabel is the sixth label argument; the four labels between it and titleLabel are
    // dropped.
    this.subtitleLabel = subtitleLabel;
    // priceLabel follows metaLabel, which is dropped; discountLabel after it is dropped too.
    this.priceLabel = priceLabel;
    this.statusLabel = statusLabel;
    this.detailLabel = detailLabel;
    this.noteLabel = noteLabel;
    this.captionLabel = captionLabel;
    // hintLabel follows the dropped counterLabel, and suffixLabel and footnoteLabel after it are
    // not kept.
    this.hintLabel = hintLabel;
  }

  public abstract void setViewModel(AppointmentSummaryNewViewModel viewModel);
}
