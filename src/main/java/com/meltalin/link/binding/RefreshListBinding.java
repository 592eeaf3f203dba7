/*
 * Binds a screen with a back button and a swipe-to-refresh list to a ScheduleViewModel. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and stores the three views, while setViewModel is implemented by a concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.schedule.editor.ScheduleViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

	public final AppCompatButton backButton;
	public final SwipeRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;

	/**
	 * Typed as ScheduleViewModel, not the MyScheduleViewModel used by DetailListBinding, although
	 * both come from the same schedule.editor package.
	 */
	protected ScheduleViewModel viewModel;

	protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton backButton, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(ScheduleViewModel viewModel);
}
