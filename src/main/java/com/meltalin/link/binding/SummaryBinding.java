/*
 * Abstract data-binding base that holds a layout and four text views as public final fields, set
 * once in the constructor; a subclass implements setViewModel to take a PatientListViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.allpatients.PatientListViewModel;

public abstract class SummaryBinding extends ViewDataBinding {

	/**
	 * Protected model slot that this class never assigns, so its value depends on the subclass.
	 */
	protected PatientListViewModel mSummaryModel;
	public final ConstraintLayout layout;
	public final TextView txtOne;
	public final TextView txt1Title;
	public final TextView txtSuccess;
	public final TextView txtSucsTitle;

	protected SummaryBinding(Object bindingComponent, View root, int localFieldCount
		, ConstraintLayout layout
		, TextView txtOne
		, TextView txt1Title
		, TextView txtSuccess
		, TextView txtSucsTitle) {
		super(bindingComponent, root, localFieldCount);
		this.layout = layout;
		this.txtOne = txtOne;
		this.txt1Title = txt1Title;
		this.txtSuccess = txtSuccess;
		this.txtSucsTitle = txtSucsTitle;
	}

	public abstract void setViewModel(PatientListViewModel SummaryModel);


}
