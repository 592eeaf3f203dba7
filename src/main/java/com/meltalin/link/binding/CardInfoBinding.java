/*
 * Holds typed references to the views of a card layout and declares how a MedicineViewModel is
 * attached to it. The constructor passes the binding component, root view and local field count up
 * to ViewDataBinding and copies seven views into final fields. A concrete subclass implements
 * setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.prescription.MedicineViewModel;

public abstract class CardInfoBinding extends ViewDataBinding {

	public final ImageView avatarImage, badgeImage;
	public final TextView nameText, emailText, roleText, locationText, dateText;

	protected MedicineViewModel viewModel;

	/**
	 * Parameters named text1 to text6 are interleaved with the stored views, so callers must pass
	 * arguments in exactly this declared order.
	 */
	protected CardInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView badgeImage, TextView nameText, TextView text1, TextView emailText, TextView text2, TextView roleText, TextView text3, TextView locationText, TextView text4, TextView dateText, TextView text5, TextView text6) {
		super(bindingComponent, root, localFieldCount);
		this.avatarImage = avatarImage;
		this.badgeImage = badgeImage;
		this.nameText = nameText;
		this.emailText = emailText;
		this.roleText = roleText;
		this.locationText = locationText;
		this.dateText = dateText;
	}

	public abstract void setViewModel(MedicineViewModel viewModel);
}
