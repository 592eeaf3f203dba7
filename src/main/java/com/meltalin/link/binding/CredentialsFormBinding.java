package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.schedule.SignUpViewModel;

/**
 * Typed view references for a sign-up form. Every field is final and assigned once in the
 * constructor.
 */
public abstract class CredentialsFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputEditText confirmField;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final TextInputEditText codeField;

  /**
   * The toolbar is a nested binding for an included layout, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView footerLabel;

  @Bindable
  protected SignUpViewModel viewModel;

  /**
   * Parameters are taken by position. Five TextInputEditText and five TextInputLayout arguments
   * share their types, so swapping two still compiles but wires the wrong field.
   */
  protected CredentialsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, ConstraintLayout buttonLayout, TextInputEditText emailField,
      TextInputEditText passwordField, TextInputEditText confirmField, TextInputEditText phoneField,
      TextInputEditText codeField, ToolbarLayoutBinding toolbar, RelativeLayout rootLayout,
      TextView footerLabel, TextInputLayout emailLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout, TextInputLayout phoneLayout, TextInputLayout codeLayout,
      TextView label0, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView titleLabel, TextView footerLabel0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmField = confirmField;
    this.phoneField = phoneField;
    this.codeField = codeField;
    this.toolbar = toolbar;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.titleLabel = titleLabel;
    // The footerLabel field takes the last argument, footerLabel0, not the earlier parameter named
    // footerLabel. Pointing it at the other one would bind a different view.
    this.footerLabel = footerLabel0;
  }

  /**
   * Accepts null, so implementations must handle an unbound view model.
   */
  public abstract void setData(@Nullable SignUpViewModel data);
}
