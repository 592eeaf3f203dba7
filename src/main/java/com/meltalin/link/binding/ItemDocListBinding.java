/*
 * Abstract data-binding base for one document row. A subclass passes in the row's views, and the
 * constructor stores the contact image, divider, the three layouts and the name text as public
 * final fields. The subclass's setViewModel takes an AppointmentDocumentViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.AppointmentDocumentViewModel;

public abstract class ItemDocListBinding extends ViewDataBinding {

	/**
	 * Protected model slot that this class never writes; setViewModel is abstract.
	 */
	protected AppointmentDocumentViewModel mContactModel;
	public final ImageView contactImage;
	public final View divider;
	public final ConstraintLayout itemLayout;
	public final RelativeLayout mainlayout;
	public final RelativeLayout childLayout;
	public final TextView contactName;

	protected ItemDocListBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView contactImage
		, View divider
		, ConstraintLayout itemLayout
		, ImageView icon
		, ImageView status
		, RelativeLayout mainlayout
		, RelativeLayout childLayout
		, TextView contactName
		, ImageView choiceImage) {
		super(bindingComponent, root, localFieldCount);
		this.contactImage = contactImage;
		this.divider = divider;
		this.itemLayout = itemLayout;
		this.mainlayout = mainlayout;
		this.childLayout = childLayout;
		this.contactName = contactName;
	}

	/**
	 * Callers hand the row's model in here, and the concrete subclass decides how it reaches the
	 * views.
	 */
	public abstract void setViewModel(AppointmentDocumentViewModel ContactModel);


}
