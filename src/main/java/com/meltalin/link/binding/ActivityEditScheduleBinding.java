/*
 * Abstract binding base for the weekly schedule editor. It exposes the add button, the included
 * toolbar binding, the tag list and a divider, and a subclass implements setViewModel to take a
 * WeeklySchedulePresenter.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.schedule.editor.WeeklySchedulePresenter;

public abstract class ActivityEditScheduleBinding extends ViewDataBinding {

	protected WeeklySchedulePresenter mTagModel;
	public final AppCompatButton addButton;
	public final ToolbarLayoutBinding toolbar;
	public final RecyclerView tagRecycler;
	public final View divider;

	/**
	 * Arguments are assigned as given, so the caller must pass the views in exactly this order.
	 * The toolbar argument is an included layout's binding, not a View.
	 */
	protected ActivityEditScheduleBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton addButton
		, ToolbarLayoutBinding toolbar
		, RecyclerView tagRecycler
		, View divider) {
		super(bindingComponent, root, localFieldCount);
		this.addButton = addButton;
		this.toolbar = toolbar;
		this.tagRecycler = tagRecycler;
		this.divider = divider;
	}

	public abstract void setViewModel(WeeklySchedulePresenter TagModel);


}
