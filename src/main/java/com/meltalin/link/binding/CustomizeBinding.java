package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage.TriageFormViewModel2;

/**
 * Base binding whose only exposed member is the nested toolbar binding. Its model type is
 * TriageFormViewModel2.
 */
public abstract class CustomizeBinding extends ViewDataBinding {

	public final ToolbarLayoutBinding toolbar;

	protected CustomizeBinding(Object bindingComponent, View root, int localFieldCount
		, ToolbarLayoutBinding toolbar
		, FrameLayout frameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(TriageFormViewModel2 ConsultationViewModel);


}
