/*
 * Holds typed references to a status card's text views and binds them to an
 * AppointmentDetailPresenter. The constructor passes the common arguments to ViewDataBinding and
 * stores six of its views, and setViewModel is left abstract.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class StatusBinding extends ViewDataBinding {

	public final TextView titleText, detailText, valueText, labelText, footerText;
	public final AppCompatTextView badgeText;

	/**
	 * Named viewModel but typed as a presenter; setViewModel takes the same presenter type.
	 */
	protected AppointmentDetailPresenter viewModel;

	/**
	 * The ImageView argument comes second and is not stored in a field.
	 */
	protected StatusBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView image, TextView detailText, TextView valueText, TextView labelText, TextView footerText, AppCompatTextView badgeText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.detailText = detailText;
		this.valueText = valueText;
		this.labelText = labelText;
		this.footerText = footerText;
		this.badgeText = badgeText;
	}

	public abstract void setViewModel(AppointmentDetailPresenter viewModel);
}
