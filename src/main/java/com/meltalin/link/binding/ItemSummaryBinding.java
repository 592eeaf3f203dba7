/*
 * Gives typed access to the views of one appointment summary item and declares how an
 * AppointmentViewModel is attached. The constructor forwards the shared binding arguments to
 * ViewDataBinding and stores all ten views it is given, in parameter order, so every view passed
 * in is reachable through a field.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment2.AppointmentViewModel;

public abstract class ItemSummaryBinding extends ViewDataBinding {

	public final View statusBar;
	public final AppCompatButton actionButton;
	public final ConstraintLayout itemLayout;
	public final AppCompatImageView typeIcon;
	/**
	 * These five are AppCompatTextView while notesText is a plain TextView, so code relying on
	 * AppCompat features works only on these.
	 */
	public final AppCompatTextView statusLabel, dayText, dateText, participantText, monthText;
	public final TextView notesText;

	/**
	 * Unlike most bindings in this package, the field carries an m prefix, so subclass code must
	 * refer to it as mViewModel.
	 */
	protected AppointmentViewModel mViewModel;

	/**
	 * Five consecutive AppCompatTextView arguments share one type, so swapping two of them still
	 * compiles but puts the wrong view in a field.
	 */
	protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, View statusBar, AppCompatButton actionButton, ConstraintLayout itemLayout, AppCompatImageView typeIcon, AppCompatTextView statusLabel, AppCompatTextView dayText, AppCompatTextView dateText, AppCompatTextView participantText, AppCompatTextView monthText, TextView notesText) {
		super(bindingComponent, root, localFieldCount);
		this.statusBar = statusBar;
		this.actionButton = actionButton;
		this.itemLayout = itemLayout;
		this.typeIcon = typeIcon;
		this.statusLabel = statusLabel;
		this.dayText = dayText;
		this.dateText = dateText;
		this.participantText = participantText;
		this.monthText = monthText;
		this.notesText = notesText;
	}

	public abstract void setViewModel(AppointmentViewModel mViewModel);
}
