package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.TriageFormSuccessViewModel;

/**
 * Base binding whose only exposed member is the nested toolbar binding. Its model type is
 * TriageFormSuccessViewModel.
 */
public abstract class CustomizeBinding extends ViewDataBinding {

	public final ToolbarLayoutBinding toolbar;

	protected CustomizeBinding(Object bindingComponent, View root, int localFieldCount
		, ToolbarLayoutBinding toolbar
		, FrameLayout frameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(TriageFormSuccessViewModel ConsultationViewModel);


}
