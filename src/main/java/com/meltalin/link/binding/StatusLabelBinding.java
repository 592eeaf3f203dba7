/*
 * Exposes an indicator view and two labels for a row bound to a NotificationItemViewModel. Each
 * view passed in is stored as a public final field, and setViewModel, implemented by a subclass,
 * supplies the model held in mViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.notifications.NotificationItemViewModel;

public abstract class StatusLabelBinding extends ViewDataBinding {

		protected NotificationItemViewModel mViewModel;
		public final View indicatorView;
		public final TextView primaryLabel;
		public final TextView secondaryLabel;
		protected StatusLabelBinding(Object bindingComponent, View root, int localFieldCount
                                     , View indicatorView, TextView primaryLabel, TextView secondaryLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.indicatorView = indicatorView;
		        this.primaryLabel = primaryLabel;
		        this.secondaryLabel = secondaryLabel;
		    }
	        public abstract void setViewModel(NotificationItemViewModel viewModel);

	}
