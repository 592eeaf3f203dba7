/*
 * Declares the binding for the appointment detail header. It holds the views the concrete binding
 * fills: buttons, layouts, the patient image, the text fields and the dividers. It also holds the
 * presenter those views are bound to, set through the abstract setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class AppointmentDetailTopLayoutBinding extends ViewDataBinding {

	/**
	 * The bound presenter. The concrete binding reads it on every pass and at click time, and
	 * skips the read when it is null.
	 */
	protected AppointmentDetailPresenter mPatientModel;
	public final AppCompatButton editButton;
	/**
	 * mainLayout here is a ConstraintLayout, while mainlayout below is a separate RelativeLayout.
	 * The two names differ only in letter case.
	 */
	public final ConstraintLayout header, mainLayout;
	/** The label inside header (the cancel / reject button), found by its id, direction. */
	public final TextView toolbarText;
	public final RelativeLayout mainlayout;
	public final ImageView patientImage;
	public final RelativeLayout secondaryLayout;
	public final TextView patientName, mobileNumberTitle, mobileNumber, emailTitle, email, mailingAddressTitle, mailingAddress,
			maleText, dontKnowText, dateOfBirthTitle, dob;
	/**
	 * Plain View separators. The concrete binding only toggles their visibility.
	 */
	public final View divider, divider1;

	/**
	 * The parameter order must match the order in which the subclass casts the bindings slots.
	 * Each view is stored once in a final field, so references stay fixed for the binding's life.
	 */
	protected AppointmentDetailTopLayoutBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton editButton
		, ConstraintLayout header
		, ConstraintLayout mainLayout
		, TextView toolbarText
		, RelativeLayout mainlayout
		, ImageView patientImage
		, RelativeLayout secondaryLayout
		, TextView patientName
		, TextView mobileNumberTitle
		, TextView mobileNumber
		, TextView emailTitle, TextView email
		, TextView mailingAddressTitle
		, TextView mailingAddress
		, TextView maleText
		, TextView dontKnowText
		, TextView dateOfBirthTitle
		, TextView dob
		, View divider
		, View divider1) {
		super(bindingComponent, root, localFieldCount);
		this.editButton = editButton;
		this.header = header;
		this.toolbarText = toolbarText;
		this.mainLayout = mainLayout;
		this.mainlayout = mainlayout;
		this.patientImage = patientImage;
		this.secondaryLayout = secondaryLayout;
		this.patientName = patientName;
		this.mobileNumberTitle = mobileNumberTitle;
		this.mobileNumber = mobileNumber;
		this.emailTitle = emailTitle;
		this.email = email;
		this.mailingAddressTitle = mailingAddressTitle;
		this.mailingAddress = mailingAddress;
		this.maleText = maleText;
		this.dontKnowText = dontKnowText;
		this.dateOfBirthTitle = dateOfBirthTitle;
		this.dob = dob;
		this.divider = divider;
		this.divider1 = divider1;
	}

	public abstract void setViewModel(AppointmentDetailPresenter PatientModel);


}
