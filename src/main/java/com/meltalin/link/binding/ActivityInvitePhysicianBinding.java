/*
 * Base of the invite form binding. It keeps the submit button, the four text inputs with their
 * TextInputLayouts, the included toolbar binding and the layout and divider views for callers to
 * use. The seven label TextViews passed to the constructor are not stored. A subclass resolves the
 * views, calls this constructor and implements setData. Nothing in this class assigns the bindable
 * viewModel field.
 */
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
public abstract class ActivityInvitePhysicianBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Holds the binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final View dividerView;

  /**
   * countryCodeLayout and selectorLayout share the RelativeLayout type and are matched only by
   * position. Swapping those two arguments compiles but exposes each layout under the other's
   * name.
   */
  @NonNull
  public final RelativeLayout countryCodeLayout;

  @NonNull
  public final RelativeLayout selectorLayout;

  @NonNull
  public final TextInputLayout tilEmailLayout;

  @NonNull
  public final TextInputLayout tilFirstNameLayout;

  @NonNull
  public final TextInputLayout tilLastNameLayout;

  @NonNull
  public final TextInputLayout titlePhoneLayout;

  /**
   * footerDivider is a different view from dividerView, and both are typed only as View.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Nothing in this class writes viewModel. The parameter of setData is named data, so the field
   * gets a value only if an implementation copies the argument into it.
   */
  @Bindable
  protected InviteParticipantViewModel viewModel;

  /**
   * Parameters are taken by position, and the four edit fields share one type. A reordered call
   * compiles but wires the wrong inputs.
   */
  protected ActivityInvitePhysicianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TextInputEditText emailInput, TextInputEditText firstNameInput,
      TextInputEditText lastNameInput, TextInputEditText phoneInput, ToolbarLayoutBinding toolbar,
      View headerDivider, RelativeLayout countryCodeLayout, RelativeLayout selectorLayout,
      TextInputLayout tilEmailLayout, TextInputLayout tilFirstNameLayout, TextInputLayout tilLastNameLayout,
      TextInputLayout titlePhoneLayout, View footerDivider, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven) {
    // The component, root and count of observable slots go to ViewDataBinding before any final
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    // dividerView holds the view passed as headerDivider.
    this.dividerView = headerDivider;
    this.countryCodeLayout = countryCodeLayout;
    this.selectorLayout = selectorLayout;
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
