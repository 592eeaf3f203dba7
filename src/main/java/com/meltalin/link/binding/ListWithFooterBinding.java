/*
 * Gives access to a list screen bound to an AvailabilityEditViewModel. It exposes a RecyclerView,
 * emptyLabel, a divider, a submit button and the included toolbar binding. The constructor also
 * receives a footer RelativeLayout, but only the other five views become fields. mViewModel holds
 * the model for the subclass that implements setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.availability.AvailabilityEditViewModel;

public abstract class ListWithFooterBinding extends ViewDataBinding {

		protected AvailabilityEditViewModel mViewModel;
		public final AppCompatButton submitButton;
		public final ToolbarLayoutBinding includeBinding;
		public final RecyclerView recyclerView;
		public final View divider;
		public final TextView emptyLabel;
		protected ListWithFooterBinding(Object bindingComponent, View root, int localFieldCount
                                        , AppCompatButton submitButton, ToolbarLayoutBinding includeToolbar, RelativeLayout footerLayout
                                        , RecyclerView recyclerView, View divider, TextView emptyLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.submitButton = submitButton;
		        // The include arrives as includeToolbar and is exposed as includeBinding, typed
		        // ToolbarLayoutBinding.
		        this.includeBinding = includeToolbar;
		        this.recyclerView = recyclerView;
		        this.divider = divider;
		        this.emptyLabel = emptyLabel;
		    }
	        public abstract void setViewModel(AvailabilityEditViewModel viewModel);

	}
