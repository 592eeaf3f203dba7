/*
 * Gives typed access to a coordinator-based screen bound to a DashboardPresenter. The constructor
 * receives an app bar, the coordinator, a logo, the included binding, a search field and its
 * layout, a toolbar and a title label. It keeps five of these as public final fields. mViewModel
 * holds the presenter passed to the setViewModel that a subclass implements.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.appointment2.DashboardPresenter;

/**
 * Base for the dashboard layout bound to a DashboardPresenter. Its include is a
 * ContentMainBinding, so includeBinding exposes that layout's views.
 */
public abstract class CoordinatorToolbarBinding extends ViewDataBinding {

		protected DashboardPresenter mViewModel;
		public final CoordinatorLayout coordinator;
		public final ImageView logoImage;
		public final ContentMainBinding includeBinding;
		public final TextInputEditText searchField;
		public final TextInputLayout inputLayout;
		protected CoordinatorToolbarBinding(Object bindingComponent, View root, int localFieldCount
                                            , AppBarLayout appBar, CoordinatorLayout coordinator, ImageView logoImage
                                            , ContentMainBinding includeToolbar, TextInputEditText searchField, TextInputLayout inputLayout
                                            , Toolbar toolbarLayout, TextView titleLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.coordinator = coordinator;
		        this.logoImage = logoImage;
		        // The included binding arrives as includeToolbar and is exposed as includeBinding,
		        // typed ContentMainBinding.
		        this.includeBinding = includeToolbar;
		        this.searchField = searchField;
		        // Both the TextInputEditText and its surrounding TextInputLayout are exposed,
		        // under separate fields.
		        this.inputLayout = inputLayout;
		    }
	        public abstract void setViewModel(DashboardPresenter viewModel);

	}
