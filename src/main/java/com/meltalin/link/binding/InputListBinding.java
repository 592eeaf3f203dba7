/*
 * Binds a prescription entry layout made of a text input, a list and two buttons, with the
 * prescription form model behind them. The constructor gives the binding setup to the base class
 * and stores four views, and setData, which accepts null, supplies the model.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.prescription.PrescriptionFormViewModel;

public abstract class InputListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton addButton;

  @Bindable
  protected PrescriptionFormViewModel viewModel;

  /**
   * Both buttons share the AppCompatButton type. addButton must come first and saveButton
   * fourth, or the two actions swap without a compile error.
   */
  protected InputListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addButton, TextInputEditText inputField, RecyclerView recyclerView,
      AppCompatButton saveButton, TextInputLayout inputLayout, TextView errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignment order differs from the argument order, which has no effect because each final
    // field is written once. What decides each view is the slot the argument fills in the call.
    this.saveButton = saveButton;
    this.inputField = inputField;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
  }

  public abstract void setData(@Nullable PrescriptionFormViewModel data);
}
