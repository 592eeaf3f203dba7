/*
 * Abstract data-binding holder for a notes-editing layout that exposes two text inputs, a Material
 * text field and a plain EditText, so callers can read or set the text directly.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class CustomEditNotesLayoutBinding extends ViewDataBinding {
  public final TextInputEditText inputText;

  public final EditText plainInput;

  /**
   * Protected, so only this class, its subclasses or classes in the same package can assign it.
   */
  protected AppointmentDetailPresenter mViewModel;

  /**
   * Of the six views passed in, only inputText and plainInput are kept as fields; the button,
   * icon, input layout and hint label are not stored.
   */
  protected CustomEditNotesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView iconImage, TextInputEditText inputText,
      EditText plainInput, TextInputLayout inputLayout, TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.plainInput = plainInput;
  }
}
