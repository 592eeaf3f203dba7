/*
 * Abstract data-binding holder for a popup that lists entries in a RecyclerView, keeping that
 * recycler for callers and a presenter reference for the layout.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

public abstract class CustomTitlePopupBinding extends ViewDataBinding {

	protected EditPhysicianProfilePresenter mListModel;
	public final RecyclerView recycler;

	/**
	 * Only recycler is stored; the retry button, empty-state icon and subtitle are accepted but
	 * not kept.
	 */
	protected CustomTitlePopupBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton retryButton
		, ImageView emptyIcon
		, RecyclerView recycler
		, TextView emptySubtitle) {
		super(bindingComponent, root, localFieldCount);
		this.recycler = recycler;
	}


}
