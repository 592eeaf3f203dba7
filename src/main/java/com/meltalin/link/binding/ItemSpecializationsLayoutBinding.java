/*
 * Keeps a divider and a title view for a specialization row and declares setViewModel. mHelpModel
 * is left for a subclass, since nothing here assigns it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.SpecializationViewModel;

/**
 * Base binding exposing a divider and a title, driven by a SpecializationViewModel.
 */
public abstract class ItemSpecializationsLayoutBinding extends ViewDataBinding {

	protected SpecializationViewModel mHelpModel;
	public final View divider;
	public final TextView txtTitle;

	protected ItemSpecializationsLayoutBinding(Object bindingComponent, View root, int localFieldCount
		, View divider
		, TextView txtTitle) {
		super(bindingComponent, root, localFieldCount);
		this.divider = divider;
		this.txtTitle = txtTitle;
	}

	public abstract void setViewModel(SpecializationViewModel HelpModel);


}
