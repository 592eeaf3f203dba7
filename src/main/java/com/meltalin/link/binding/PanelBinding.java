/*
 * References the header, body and footer layouts and three dividers of an appointment detail
 * panel, bound to the same presenter type as NoteBinding. The constructor hands the setup values
 * to the base class and stores six views.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class PanelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected AppointmentDetailPresenter presenter;

  protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, RelativeLayout bodyLayout, View headerDividerView,
      RelativeLayout menuLayout, View menuAccessoryView, View menuDividerA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.divider = headerDividerView;
    // Field names differ from parameter names from here on: footerLayout takes menuLayout,
    // topDivider takes menuAccessoryView and bottomDivider takes menuDividerA. The three
    // RelativeLayout arguments are told apart only by position.
    this.footerLayout = menuLayout;
    this.topDivider = menuAccessoryView;
    this.bottomDivider = menuDividerA;
  }

  public abstract void setData(@Nullable AppointmentDetailPresenter data);
}
