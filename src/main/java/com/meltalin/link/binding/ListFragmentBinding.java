/*
 * Abstract data-binding base for a screen with a search field, a pull-to-refresh layout around a
 * list, a progress bar and header and footer texts. A subclass supplies the views. The constructor
 * stores the avatar, refresh layout, nested error-indication binding, progress bar, recycler,
 * search input and four texts as public final fields. Binding an AllPhysiciansViewModel is left to
 * the subclass's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.meltalin.link.allphysicians.AllPhysiciansViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {

	/**
	 * Protected and never set here; the abstract setViewModel leaves storing it to a subclass.
	 */
	protected AllPhysiciansViewModel mListFragmentModel;
	public final AppCompatImageView avatar;
	public final SwipeRefreshLayout refreshLayout;
	/**
	 * A nested binding for an included error-indication layout rather than a plain view, so the
	 * views inside it are reached through this object.
	 */
	public final ErrorIndicationBinding emptyState;
	public final ProgressBar progressBar;
	public final RecyclerView listRecycler;
	public final TextInputEditText searchInput;
	public final TextView countText;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView footerText;

	protected ListFragmentBinding(Object bindingComponent, View root, int localFieldCount
		, ConstraintLayout header
		, AppCompatImageView avatar
		, SwipeRefreshLayout refreshLayout
		, ErrorIndicationBinding emptyState
		, ProgressBar progressBar
		, RecyclerView listRecycler
		, TextInputEditText searchInput
		, ConstraintLayout footer
		, TextView countText
		, AppCompatTextView titleText
		, AppCompatTextView subtitleText
		, AppCompatTextView footerText) {
		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;
		this.refreshLayout = refreshLayout;
		this.emptyState = emptyState;
		this.progressBar = progressBar;
		this.listRecycler = listRecycler;
		this.searchInput = searchInput;
		this.countText = countText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	public abstract void setViewModel(AllPhysiciansViewModel ListFragmentModel);


}
