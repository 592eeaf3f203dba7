package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.invitation.InviteParticipantViewModel;

/**
 * Typed view references for the invite form. Every field is final and assigned once in the
 * constructor.
 */
public abstract class RegistrationFormBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextInputLayout tilEmailLayout;

  @NonNull
  public final TextInputLayout tilFirstNameLayout;

  @NonNull
  public final TextInputLayout tilLastNameLayout;

  @NonNull
  public final TextInputLayout titlePhoneLayout;

  @NonNull
  public final View footerDivider;

  @Bindable
  protected InviteParticipantViewModel viewModel;

  /**
   * Parameters are taken by position, and the four edit fields share one type. A reordered call
   * compiles but wires the wrong inputs.
   */
  protected RegistrationFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TextInputEditText firstnameField, TextInputEditText lastnameField,
      TextInputEditText emailField, TextInputEditText phoneField, ToolbarLayoutBinding toolbar,
      View headerDivider, RelativeLayout topLayout, RelativeLayout footerLayout,
      TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout, TextInputLayout tilLastNameLayout,
      TextInputLayout titlePhoneLayout, View footerDivider, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    // The parameter names use firstname and lastname, while the fields use firstName and lastName.
    // The mapping is one to one.
    this.firstNameField = firstnameField;
    this.lastNameField = lastnameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.toolbar = toolbar;
    // dividerView holds the view passed as headerDivider.
    this.dividerView = headerDivider;
    this.topLayout = topLayout;
    // bottomLayout holds the view passed as footerLayout, not topLayout.
    this.bottomLayout = footerLayout;
    this.tilEmailLayout = tilEmailLayout;
    this.tilFirstNameLayout = tilFirstNameLayout;
    this.tilLastNameLayout = tilLastNameLayout;
    this.titlePhoneLayout = titlePhoneLayout;
    this.footerDivider = footerDivider;
  }

  /**
   * Accepts null, so implementations must handle an unbound view model.
   */
  public abstract void setData(@Nullable InviteParticipantViewModel data);
}
