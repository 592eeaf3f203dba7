/*
 * Abstract data-binding base that holds a recycler, an empty-state text, a title and a subtitle as
 * public final fields; a subclass implements setViewModel for an AppointmentDetailPresenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public abstract class ItemListBinding extends ViewDataBinding {

	/**
	 * Not assigned in this class; a subclass can keep the model passed to setViewModel here.
	 */
	protected AppointmentDetailPresenter mItemModel;
	public final RecyclerView recycler;
	public final TextView emptyText;
	public final AppCompatTextView title;
	public final AppCompatTextView subtitle;

	protected ItemListBinding(Object bindingComponent, View root, int localFieldCount
		, RecyclerView recycler
		, TextView emptyText
		, AppCompatTextView title
		, AppCompatTextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.recycler = recycler;
		this.emptyText = emptyText;
		this.title = title;
		this.subtitle = subtitle;
	}

	public abstract void setViewModel(AppointmentDetailPresenter ItemModel);


}
