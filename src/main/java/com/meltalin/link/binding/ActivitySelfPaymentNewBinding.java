/*
 * Holds the views of a payment screen bound to a BookingPaymentViewModel. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding and keeps sixteen of its
 * twenty-five view arguments as public final fields. Nothing in this class assigns mViewModel, so
 * it stays null until a subclass sets it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.booking.summary.BookingPaymentViewModel;

/**
 * Base for layouts bound to BookingPaymentViewModel. formLayout, frameLayout, overlayLayout and
 * secondInputLayout are accepted but not stored. The same applies to the title, subtitle, caption,
 * hint and price labels.
 */
public abstract class ActivitySelfPaymentNewBinding extends ViewDataBinding {
  /**
   * Taken from a constructor argument, separate from the root view passed to super.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatButton thirdButton;

  public final CheckBox agreeCheckBox;

  public final ConstraintLayout bodyLayout;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final ToolbarLayoutBinding toolbarContainer;

  public final ErrorIndicationBinding emptyStateView;

  public final RecyclerView itemList;

  public final TextInputLayout inputLayout;

  public final TextView messageLabel;

  public final View dividerView;

  public final WebView webView;

  protected BookingPaymentViewModel mViewModel;

  /**
   * Many parameters share a type: three ConstraintLayouts, three buttons, three text inputs and
   * six TextViews. Passing two of them in swapped order still compiles and only misplaces views at
   * run time; for example, rootLayout and bodyLayout would trade places.
   */
  protected ActivitySelfPaymentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatButton firstButton, AppCompatButton secondButton,
      AppCompatButton thirdButton, CheckBox agreeCheckBox, ConstraintLayout formLayout,
      ConstraintLayout bodyLayout, FrameLayout frameLayout, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput,
      ToolbarLayoutBinding toolbarContainer, ErrorIndicationBinding emptyStateView,
      RecyclerView itemList, RelativeLayout overlayLayout, TextInputLayout secondInputLayout,
      TextInputLayout inputLayout, TextView titleLabel, TextView subtitleLabel,
      TextView captionLabel, TextView messageLabel, TextView hintLabel, TextView priceLabel,
      View dividerView, WebView webView) {
    // Only the three binding arguments go up; the views are kept by this class alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.agreeCheckBox = agreeCheckBox;
    this.bodyLayout = bodyLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    // toolbarContainer and emptyStateView are nested bindings, not plain views.
    this.toolbarContainer = toolbarContainer;
    this.emptyStateView = emptyStateView;
    this.itemList = itemList;
    // This field takes inputLayout, not secondInputLayout, so the second layout is not reachable
    // here.
    this.inputLayout = inputLayout;
    // messageLabel is the fourth of the six TextView arguments, and the other five are dropped.
    this.messageLabel = messageLabel;
    this.dividerView = dividerView;
    this.webView = webView;
  }

  /**
   * Declared abstract, so a subclass decides how the model is stored and observed.
   */
  public abstract void setViewModel(BookingPaymentViewModel viewModel);
}
