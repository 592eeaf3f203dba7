/*
 * Abstract data-binding base for a list screen. A subclass passes in the retry button, the nested
 * toolbar and error-indication bindings, the recycler, a divider and two texts. The constructor
 * stores them as public final fields for callers, and the subclass implements setViewModel to take
 * a PatientAddressListPresenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.address.PatientAddressListPresenter;

public abstract class EventsListBinding extends ViewDataBinding {

	/**
	 * Protected and not assigned in this class, so what becomes of the model passed to
	 * setViewModel is up to a subclass.
	 */
	protected PatientAddressListPresenter mEventsModel;
	public final AppCompatButton retryButton;
	public final ToolbarLayoutBinding toolbar;
	public final ErrorIndicationBinding emptyState;
	public final RecyclerView eventsRecycler;
	public final View divider;
	public final TextView titleText;
	public final TextView subtitleText;

	protected EventsListBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton retryButton
		, ToolbarLayoutBinding toolbar
		, ErrorIndicationBinding emptyState
		, RecyclerView eventsRecycler
		, View divider
		, TextView titleText
		, TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.retryButton = retryButton;
		this.toolbar = toolbar;
		this.emptyState = emptyState;
		this.eventsRecycler = eventsRecycler;
		this.divider = divider;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setViewModel(PatientAddressListPresenter EventsModel);


}
