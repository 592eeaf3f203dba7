/*
 * Exposes a form's views for an OrgCodeViewModel. A confirm button, a TextInputEditText and an
 * error label are kept as public final fields. No setViewModel is declared here, and mViewModel is
 * protected so that subclasses can fill it.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.orgcode.OrgCodeViewModel;

public abstract class FormInputBinding extends ViewDataBinding {

		protected OrgCodeViewModel mViewModel;
		public final AppCompatButton confirmButton;
		public final TextInputEditText inputField;
		/**
		 * errorLabel is a separate AppCompatTextView, distinct from the TextInputLayout that is
		 * passed as inputFieldBackground.
		 */
		public final AppCompatTextView errorLabel;
		protected FormInputBinding(Object bindingComponent, View root, int localFieldCount
                                   , AppCompatButton confirmButton, TextInputEditText inputField, TextInputLayout inputFieldBackground
                                   , AppCompatTextView titleLabel, AppCompatTextView errorLabel, AppCompatTextView captionLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.confirmButton = confirmButton;
		        this.inputField = inputField;
		        this.errorLabel = errorLabel;
		    }
	}
