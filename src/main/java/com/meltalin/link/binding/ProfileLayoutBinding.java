/*
 * Abstract base for a layout bound to an AppointmentDetailPresenter. It holds the value text views
 * and the divider for subclasses that implement setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class ProfileLayoutBinding extends ViewDataBinding
{
	public final TextView firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText;
	public final View divider;
	/**
	 * Protected so a subclass's setModel can keep the presenter here.
	 */
	protected AppointmentDetailPresenter model;

	// The four label views are passed in by the generated binding but are not kept as fields.
	protected ProfileLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
								   TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
								   TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText, View divider)
	{ super(bindingComponent, root, localFieldCount); this.firstText = firstText; this.secondText = secondText; this.thirdText = thirdText; this.fourthText = fourthText;
		// Argument order must match the caller: the four labels sit between fifthText and
		// sixthText, so any shift would bind the wrong views.
		this.fifthText = fifthText; this.sixthText = sixthText; this.seventhText = seventhText; this.eighthText = eighthText; this.ninthText = ninthText;
		this.divider = divider;
	}

	/**
	 * Each concrete binding decides how the presenter reaches the views.
	 */
	public abstract void setModel(AppointmentDetailPresenter model);
}
