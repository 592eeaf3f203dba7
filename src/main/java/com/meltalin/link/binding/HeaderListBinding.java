/*
 * Binds a layout made of a nested error-indication header and a RecyclerView to a
 * PhysicianRatingViewModel, storing both views after ViewDataBinding has received the root view
 * and local field count.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.rating.detail.PhysicianRatingViewModel;

public abstract class HeaderListBinding extends ViewDataBinding {

	/**
	 * A child binding rather than a plain view, so the header's own views are reached through its
	 * fields.
	 */
	public final ErrorIndicationBinding headerView;
	public final RecyclerView recyclerView;

	protected PhysicianRatingViewModel viewModel;

	protected HeaderListBinding(Object bindingComponent, View root, int localFieldCount, ErrorIndicationBinding headerView, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.headerView = headerView;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(PhysicianRatingViewModel viewModel);
}
