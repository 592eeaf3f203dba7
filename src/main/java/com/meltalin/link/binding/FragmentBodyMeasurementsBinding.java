/*
 * Gives typed access to a form layout whose submit button and eight text inputs are tied to a
 * PreAppointmentTriageViewModel. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then stores the button and the inputs. setViewModel is
 * left abstract for a concrete subclass to implement.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.triage2.PreAppointmentTriageViewModel;

public abstract class FragmentBodyMeasurementsBinding extends ViewDataBinding {

	public final AppCompatButton submitButton;
	/**
	 * Each input is a Material TextInputEditText; the TextInputLayout wrappers passed to the
	 * constructor are not kept, so error or hint state on those wrappers cannot be reached through
	 * these fields.
	 */
	public final TextInputEditText nameInput, emailInput, phoneInput, addressInput, cityInput, zipInput, noteInput, extraInput;

	protected PreAppointmentTriageViewModel viewModel;

	/**
	 * Arguments must follow this exact order: the button, the eight inputs in field order, then
	 * three RelativeLayouts, eight TextInputLayouts and nineteen TextViews.
	 */
	protected FragmentBodyMeasurementsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText zipInput, TextInputEditText noteInput, TextInputEditText extraInput, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7, TextInputLayout inputLayout8, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView label16, TextView label17, TextView label18, TextView label19) {
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.phoneInput = phoneInput;
		this.addressInput = addressInput;
		this.cityInput = cityInput;
		this.zipInput = zipInput;
		this.noteInput = noteInput;
		this.extraInput = extraInput;
	}

	public abstract void setViewModel(PreAppointmentTriageViewModel viewModel);
}
