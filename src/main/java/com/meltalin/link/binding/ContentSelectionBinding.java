/*
 * Abstract base binding that keeps five TextViews of its layout as public final fields for
 * callers. Presenter handling is left to subclasses, which implement setPresenter and can keep the
 * AppointmentDetailPresenter in the protected presenter field.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class ContentSelectionBinding extends ViewDataBinding {
  public final TextView titleLabel;
  public final TextView subtitleLabel;
  public final TextView messageLabel;
  public final TextView actionLabel;
  public final TextView footerLabel;
  protected AppointmentDetailPresenter presenter;

  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed objects
   * from it.
   */
  protected ContentSelectionBinding(Object _bindingComponent, View _root, int localFieldCount,
      LinearLayout contentLayout, LinearLayout headerLayout, RelativeLayout footerLayout,
      LinearLayout iconLayout, LinearLayout detailLayout, LinearLayout actionLayout,
      TextView titleLabel, TextView subtitleLabel, TextView messageLabel, TextView actionLabel,
      TextView footerLabel, TextView dividerView) {
    super(_bindingComponent, _root, localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.messageLabel = messageLabel;
    this.actionLabel = actionLabel;
    this.footerLabel = footerLabel;
  }

  public abstract void setPresenter(AppointmentDetailPresenter item);
}
