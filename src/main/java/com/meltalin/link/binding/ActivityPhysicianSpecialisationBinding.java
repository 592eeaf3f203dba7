/*
 * Declares the public view references of a specialisation form and leaves model binding to a
 * subclass. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and keeps ten of its eighteen view arguments as final fields. The two
 * ConstraintLayouts and six of the eight TextViews are dropped. The model lives in mFormModel,
 * which the implementation in this document fills in setViewModel and reads when clicks or
 * bindings run.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.specialisation.PhysicianSpecialisationViewModel;

/**
 * Base binding for a form with a tag input and two tag containers, driven by a
 * PhysicianSpecialisationViewModel.
 */
public abstract class ActivityPhysicianSpecialisationBinding extends ViewDataBinding {

	/**
	 * Protected and unset here, so it stays null until a subclass assigns it, and code that reads
	 * it has to allow for null.
	 */
	protected PhysicianSpecialisationViewModel mFormModel;
	public final AppCompatButton saveButton;
	public final TextInputEditText tagInput;
	public final ToolbarLayoutBinding toolbar;
	/**
	 * tagListViewSubSpecialization and taglistViewSpecialization are separate TagContainerLayout views.
	 */
	public final TagContainerLayout tagListViewSubSpecialization, taglistViewSpecialization;
	public final TextInputLayout tilExpLayout;
	public final View divider;
	public final TextView titleText, hintText;
	public final View poc1;

	/**
	 * Arguments are positional. Implementations pass views in exactly this order, so inserting or
	 * reordering a parameter shifts every view after it.
	 */
	protected ActivityPhysicianSpecialisationBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton saveButton
		, ConstraintLayout PhysicianSpecialisationLayout
		, ConstraintLayout menu
		, TextInputEditText tagInput
		, ToolbarLayoutBinding toolbar
		, TagContainerLayout tagListViewSubSpecialization
		, TagContainerLayout taglistViewSpecialization
		, TextInputLayout tilExpLayout
		, View divider
		, TextView titleText
		, TextView hintText
		, TextView docTypeText
		, TextView PhysicianSpecialisationTitleText
		, TextView specialisationText
		, TextView businessPhoneTitleText
		, TextView phoneText
		, TextView businessEmailTitleText
		, View poc1) {
		// localFieldCount sizes the slots ViewDataBinding keeps for observed objects; the
		// implementation in this document passes 2, one for the model and one for the toolbar.
		super(bindingComponent, root, localFieldCount);
		this.saveButton = saveButton;
		this.tagInput = tagInput;
		this.toolbar = toolbar;
		this.tagListViewSubSpecialization = tagListViewSubSpecialization;
		this.taglistViewSpecialization = taglistViewSpecialization;
		this.tilExpLayout = tilExpLayout;
		this.divider = divider;
		this.titleText = titleText;
		this.hintText = hintText;
		this.poc1 = poc1;
	}

	public abstract void setViewModel(PhysicianSpecialisationViewModel FormModel);


}
