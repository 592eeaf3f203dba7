package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment2.AppointmentViewModel;

/**
 * Every view passed to the constructor is kept as a public final field, unlike the sibling
 * bindings that drop some views.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {

	public final View dividerView;
	public final AppCompatButton actionButton;
	public final ConstraintLayout container;
	public final AppCompatImageView icon;
	/**
	 * These five are AppCompatTextView while footerText is a plain TextView, so code relying on
	 * AppCompat features works only on these.
	 */
	public final AppCompatTextView titleText, subtitleText, dateText, priceText, statusText;
	public final TextView footerText;

	protected AppointmentViewModel viewModel;

	/**
	 * The five AppCompatTextView parameters sit side by side, so a swapped pair compiles and binds
	 * the wrong text.
	 */
	protected ItemSummaryBinding(Object unused, View root, int index, View dividerView, AppCompatButton actionButton, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView statusText, TextView footerText) {
		super(unused, root, index);
		this.dividerView = dividerView;
		this.actionButton = actionButton;
		this.container = container;
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.priceText = priceText;
		this.statusText = statusText;
		this.footerText = footerText;
	}

	public abstract void setViewModel(AppointmentViewModel viewModel);
}
