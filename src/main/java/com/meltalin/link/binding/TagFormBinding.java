/*
 * Exposes the views of a form bound to a SpecialisationQualificationPresenter: an action button, a
 * search field, the TextInputLayout tilExpLayout, two labels, two tag containers and the included
 * ToolbarLayoutBinding. The constructor also receives two ConstraintLayouts and five more
 * TextViews, and keeps eight views in all as public final fields. A subclass implements
 * setViewModel, and mViewModel holds the presenter it is given.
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
import com.meltalin.link.physiciansignup.SpecialisationQualificationPresenter;

/**
 * Base for a form bound to a SpecialisationQualificationPresenter. It carries two separate
 * TagContainerLayouts, tagListViewSubSpecialization and taglistViewSpecialization, plus its own search field and
 * toolbar include.
 */
public abstract class TagFormBinding extends ViewDataBinding {

		protected SpecialisationQualificationPresenter mViewModel;
		public final AppCompatButton actionButton;
		public final TextInputEditText searchField;
		public final ToolbarLayoutBinding includeBinding;
		/**
		 * The two tag container fields differ only in the case of one letter, tagListView… versus
		 * taglistView…. Each is assigned from the parameter with exactly the same spelling.
		 */
		public final TagContainerLayout tagListViewSubSpecialization;
		public final TagContainerLayout taglistViewSpecialization;
		public final TextInputLayout tilExpLayout;
		public final TextView titleLabel;
		public final TextView subtitleLabel;
		/**
		 * titleLabel and subtitleLabel are the first two of seven TextViews in a row. Passing them
		 * in another position would compile but would expose the wrong labels.
		 */
		protected TagFormBinding(Object bindingComponent, View root, int localFieldCount
                                 , AppCompatButton actionButton, ConstraintLayout cardLayout, TextInputEditText searchField
                                 , ToolbarLayoutBinding includeToolbar, ConstraintLayout tagsLayout
                                 , TagContainerLayout tagListViewSubSpecialization, TagContainerLayout taglistViewSpecialization, TextInputLayout tilExpLayout
                                 , TextView titleLabel, TextView subtitleLabel, TextView labelThree
                                 , TextView labelFour, TextView labelFive, TextView labelSix
                                 , TextView labelSeven
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.actionButton = actionButton;
		        this.searchField = searchField;
		        this.includeBinding = includeToolbar;
		        this.tagListViewSubSpecialization = tagListViewSubSpecialization;
		        this.taglistViewSpecialization = taglistViewSpecialization;
		        this.tilExpLayout = tilExpLayout;
		        this.titleLabel = titleLabel;
		        this.subtitleLabel = subtitleLabel;
		    }
	        public abstract void setViewModel(SpecialisationQualificationPresenter viewModel);

	}
