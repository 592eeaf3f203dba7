/*
 * Exposes a toolbar and its title text view, and mTitle holds a title string. No title setter is
 * declared here, so mTitle is protected for subclasses to fill. ProfileHeaderBinding and
 * ActivityAcceptAppointmentBinding reach these views through their includeBinding field.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarNormalBinding extends ViewDataBinding {

		protected String mTitle;
		public final Toolbar toolbar;
		public final AppCompatTextView titleLabel;
		protected ToolbarNormalBinding(Object bindingComponent, View root, int localFieldCount
                                           , Toolbar toolbar, AppCompatTextView titleLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.toolbar = toolbar;
		        this.titleLabel = titleLabel;
		    }

	}
