/*
 * Defines the view references and view-model slot of an edit form made of name, email and phone
 * text inputs, a save button, an error label and a nested toolbar binding. The located views come
 * in through the protected constructor and are kept in final fields, and the ViewDataBinding
 * superclass receives the binding component, root and local field count. A concrete subclass
 * implements setViewModel to connect a JoinMeetingViewModel to these views.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.telemedicine.JoinMeetingViewModel;

public abstract class FormEditBinding extends ViewDataBinding {
  public final AppCompatButton saveButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final ToolbarLayoutBinding toolbarContainer;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final AppCompatTextView errorLabel;

  protected JoinMeetingViewModel mViewModel;

  /**
   * Each view argument arrives already cast to its widget type, and the constructor copies the
   * ones it keeps into final fields, so these references never change after construction.
   */
  protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, ToolbarLayoutBinding toolbarContainer,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
      AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatTextView errorLabel,
      AppCompatTextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.toolbarContainer = toolbarContainer;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.errorLabel = errorLabel;
  }

  /**
   * Abstract, so how the JoinMeetingViewModel is stored in mViewModel and pushed into the views is
   * decided by the concrete subclass.
   */
  public abstract void setViewModel(JoinMeetingViewModel viewModel);
}
