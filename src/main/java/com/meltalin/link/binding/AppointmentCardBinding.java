/*
 * Exposes the views of an appointment card that is bound to an AppointmentDetailPresenter. The
 * constructor takes twelve views after the base arguments and keeps seven of them as public final
 * fields: a top divider, the card layout, the title, date and status labels, and the left and
 * right dividers. A subclass implements setViewModel to supply the presenter held in mViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class AppointmentCardBinding extends ViewDataBinding {

		protected AppointmentDetailPresenter mViewModel;
		public final View topDivider;
		public final RelativeLayout cardLayout;
		public final TextView titleLabel;
		public final TextView dateLabel;
		public final TextView statusLabel;
		public final View leftDivider;
		public final View rightDivider;
		protected AppointmentCardBinding(Object bindingComponent, View root, int localFieldCount
                , ImageView cardImage, ImageView secondImage, View divider
                , RelativeLayout cardLayout, TextView firstLabel
                , TextView titleLabel, TextView labelTwo
                , TextView dateLabel, TextView firstPanel
                , TextView statusLabel, View leftDivider
                , View rightDivider
        ) {
		        super(bindingComponent, root, localFieldCount);
		        // The divider argument is exposed as topDivider. Every other stored view keeps the
		        // name of its parameter.
		        this.topDivider = divider;
		        this.cardLayout = cardLayout;
		        this.titleLabel = titleLabel;

		        this.dateLabel = dateLabel;

		        this.statusLabel = statusLabel;
		        this.leftDivider = leftDivider;
		        this.rightDivider = rightDivider;
		    }
	        public abstract void setViewModel(AppointmentDetailPresenter viewModel);

	}
