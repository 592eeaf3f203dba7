/*
 * Gives typed access to the views of a form that is bound to an AppointmentViewModel. The
 * constructor receives the layout's views as arguments and stores eight of them as public final
 * fields. Most of these fields are renamed from their parameters: divider becomes topDivider,
 * includeToolbar becomes includeBinding and topSearchField becomes inputLayout. A subclass
 * implements setViewModel, and mViewModel holds the model it is given.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment.AppointmentViewModel;

/**
 * Base for a form bound to an AppointmentViewModel. Its include is an ToolbarNormalBinding.
 */
public abstract class ActivityAcceptAppointmentBinding extends ViewDataBinding {

		protected AppointmentViewModel mViewModel;
		public final View topDivider;
		public final ToolbarNormalBinding includeBinding;
		public final TextInputLayout inputLayout;
		public final View middleDivider;
		public final TextView titleLabel;
		public final TextView subtitleLabel;
		public final View bottomDivider;
		public final View footerDivider;
		protected ActivityAcceptAppointmentBinding(Object bindingComponent, View root, int localFieldCount
                                      , View divider, ToolbarNormalBinding includeToolbar, RelativeLayout editPanel
                                      , TextInputLayout topSearchField, TextInputLayout secondSearchField, TextInputLayout thirdSearchField
                                      , View secondDivider, TextView firstPanel, TextView labelTwo
                                      , TextView firstLabel, TextView secondLabel, View thirdDivider
                                      , View fourthDivider
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.topDivider = divider;
		        this.includeBinding = includeToolbar;
		        this.inputLayout = topSearchField;
		        this.middleDivider = secondDivider;
		        // The TextView passed as firstPanel is exposed as titleLabel, and labelTwo as
		        // subtitleLabel. Callers must keep the argument order that puts these views into
		        // those slots, because several arguments share a type and a swap would still
		        // compile.
		        this.titleLabel = firstPanel;
		        this.subtitleLabel = labelTwo;
		        this.bottomDivider = thirdDivider;
		        this.footerDivider = fourthDivider;
		    }
	        public abstract void setViewModel(AppointmentViewModel viewModel);

	}
