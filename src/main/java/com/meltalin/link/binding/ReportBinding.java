/*
 * Abstract data-binding base for a screen with an overlay view, an action button, a layout, a tag
 * image, two recyclers named smsLog and callLog, and title and address texts. The constructor
 * stores these as public final fields, and a subclass implements setViewModel for a
 * BookingSlotsViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.booking.presenter.BookingSlotsViewModel;

public abstract class ReportBinding extends ViewDataBinding {

	/**
	 * Protected and not written in this class; setViewModel is abstract.
	 */
	protected BookingSlotsViewModel mReportModel;
	public final View overlay;
	public final AppCompatButton actionButton;
	public final ConstraintLayout layout;
	public final AppCompatImageView tagImage;
	/**
	 * smsLog and callLog are separate RecyclerView instances, so each needs its own adapter and
	 * layout manager before it shows anything.
	 */
	public final RecyclerView smsLog;
	public final RecyclerView callLog;
	public final AppCompatTextView smsTitle;
	public final AppCompatTextView txtTitle;
	public final AppCompatTextView addressText;

	protected ReportBinding(Object bindingComponent, View root, int localFieldCount
		, View overlay
		, AppCompatButton actionButton
		, ConstraintLayout layout
		, AppCompatImageView tagImage
		, AppCompatImageView icon
		, RecyclerView smsLog
		, RecyclerView callLog
		, AppCompatTextView smsTitle
		, AppCompatTextView txtDefaultSimDesc
		, AppCompatTextView smsHeaderTitle
		, AppCompatTextView txtTitle
		, AppCompatTextView addressText) {
		super(bindingComponent, root, localFieldCount);
		this.overlay = overlay;
		this.actionButton = actionButton;
		this.layout = layout;
		this.tagImage = tagImage;
		this.smsLog = smsLog;
		this.callLog = callLog;
		this.smsTitle = smsTitle;
		this.txtTitle = txtTitle;
		this.addressText = addressText;
	}

	public abstract void setViewModel(BookingSlotsViewModel ReportModel);


}
