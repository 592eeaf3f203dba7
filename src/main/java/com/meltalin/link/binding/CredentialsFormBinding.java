/*
 * Gives typed access to the text inputs, input layouts, action button, toolbar binding and labels
 * of a sign-up form, and holds the sign-up model bound to them. The constructor hands the binding
 * component, root view and local field count to the base class, then fills each public final field
 * from one of its view arguments. The model is supplied through setViewModel, which accepts null.
 */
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

public abstract class CredentialsFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextInputLayout tilEmailLayout;

  @NonNull
  public final TextInputLayout tilFirstNameLayout;

  @NonNull
  public final TextInputLayout tilLastNameLayout;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout titlePhoneLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView txtTermsAndConditions;

  @NonNull
  public final ConstraintLayout alreadyUserLayout;

  @Bindable
  protected SignUpViewModel viewModel;

  /**
   * Arguments are matched by position, and many share the TextInputEditText, TextInputLayout or
   * TextView type. Swapping two arguments of the same type still compiles and quietly binds the
   * wrong view.
   */
  protected CredentialsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ConstraintLayout alreadyUserLayout, TextInputEditText emailInput,
      TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText passwordInput,
      TextInputEditText phoneInput, ToolbarLayoutBinding toolbar, RelativeLayout rootLayout,
      TextView footerLabel, TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout,
      TextInputLayout tilLastNameLayout, TextInputLayout tilPassword, TextInputLayout titlePhoneLayout,
      TextView label0, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView titleLabel, TextView footerLabel0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    this.tilEmailLayout = tilEmailLayout;
    this.tilFirstNameLayout = tilFirstNameLayout;
    this.tilLastNameLayout = tilLastNameLayout;
    this.tilPassword = tilPassword;
    this.titlePhoneLayout = titlePhoneLayout;
    this.titleLabel = titleLabel;
    // The txtTermsAndConditions field takes the last argument, footerLabel0, not the earlier
    // parameter named footerLabel. Pointing it at the other one would bind a different view.
    this.txtTermsAndConditions = footerLabel0;
    // alreadyUserLayout is the second argument but is assigned last. The order of these
    // assignments has no effect, since each final field is written exactly once.
    this.alreadyUserLayout = alreadyUserLayout;
  }

  /**
   * This binding names its setter setViewModel while the other bindings here use setData, so
   * callers must use this name.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
}
