/*
 * Binds a list screen layout to a MyScheduleViewModel. The constructor hands the common binding
 * arguments to ViewDataBinding and keeps the title, subtitle, list and empty-state views in final
 * fields, and a concrete subclass supplies setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.schedule.editor.MyScheduleViewModel;

public abstract class DetailListBinding extends ViewDataBinding {

	public final TextView titleText;
	public final TextView subtitleText;
	public final RecyclerView itemList;
	public final TextView emptyText;

	/**
	 * Protected, so it is visible to the subclass that implements setViewModel.
	 */
	protected MyScheduleViewModel viewModel;

	protected DetailListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, RecyclerView itemList, TextView emptyText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.itemList = itemList;
		this.emptyText = emptyText;
	}

	public abstract void setViewModel(MyScheduleViewModel viewModel);
}
