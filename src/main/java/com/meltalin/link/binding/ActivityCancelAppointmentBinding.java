/*
 * Declares the views and the view-model setter that ActivityCancelAppointmentBindingImpl fills. It
 * receives every view from that class's bindings array and stores the save and cancel buttons, the
 * reason field, four labels and the toolbar binding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.cancel.CancelAppointmentViewModel;

/**
 * Base for the layout bound to a CancelAppointmentViewModel. The included toolbar's binding is
 * exposed as includeBinding.
 */
public abstract class ActivityCancelAppointmentBinding extends ViewDataBinding {

		/**
		 * Assigned by the implementation's setViewModel and read during binding and on clicks,
		 * where null means nothing is bound or called.
		 */
		protected CancelAppointmentViewModel mViewModel;
		public final AppCompatButton saveButton;
		public final AppCompatButton cancelButton;
		public final TextInputEditText inputField;
		/**
		 * The implementation sets the toolbar title on this binding and invalidates and rebinds it
		 * along with its own views.
		 */
		public final ToolbarLayoutBinding includeBinding;
		public final TextView labelOne;
		public final TextView labelTwo;
		public final TextView labelThree;
		public final TextView labelFour;
		/**
		 * Only the views stored below become fields. button, logoImage and inputFieldBackground
		 * are not kept and are reachable only through root.
		 */
		protected ActivityCancelAppointmentBinding(Object bindingComponent, View root, int localFieldCount
                                    , Button button, AppCompatButton saveButton, AppCompatButton cancelButton
                                    , TextInputEditText inputField, ImageView logoImage, ToolbarLayoutBinding includeToolbar
                                    , TextInputLayout inputFieldBackground
                                    , TextView labelOne, TextView labelTwo, TextView labelThree
                                    , TextView labelFour
		) {
		        // The implementation passes 2 here: slot 0 for the toolbar and slot 1 for the view
		        // model.
		        super(bindingComponent, root, localFieldCount);
		        this.saveButton = saveButton;
		        this.cancelButton = cancelButton;
		        this.inputField = inputField;
		        this.includeBinding = includeToolbar;
		        this.labelOne = labelOne;
		        this.labelTwo = labelTwo;
		        this.labelThree = labelThree;
		        this.labelFour = labelFour;
		    }
	        public abstract void setViewModel(CancelAppointmentViewModel viewModel);

	}
