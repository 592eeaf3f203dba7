/*
 * Holds the footer views of a layout bound to a BookAppointmentViewModel. The constructor stores
 * the action button and the separator as public fields, and a subclass implements setViewModel to
 * attach the model. getViewModel returns whatever is currently held in mViewModel.
 */
package com.meltalin.link.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.BookAppointmentViewModel;

public abstract class ActionFooterBinding extends ViewDataBinding {

		protected BookAppointmentViewModel mViewModel;
		public final AppCompatButton actionButton;
		public final View separator;
		protected ActionFooterBinding(Object bindingComponent, View root, int localFieldCount
                                      , AppCompatButton actionButton, TextView footerLabel, View separator
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.actionButton = actionButton;
		        this.separator = separator;
		    }
	        public abstract void setViewModel(BookAppointmentViewModel viewModel);

	
    @Nullable
    public BookAppointmentViewModel getViewModel() {
        return mViewModel;
    }
}
