/*
 * Exposes two views of a header tied to a MeetingPresenter: the root ConstraintLayout and a
 * divider. The constructor also takes eight TextViews, and of all its view arguments only
 * rootLayout and divider become fields.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.f.meeting.MeetingPresenter;

public abstract class DetailHeaderBinding extends ViewDataBinding {

		protected MeetingPresenter mViewModel;
		public final ConstraintLayout rootLayout;
		public final View divider;
		/**
		 * Most arguments share the TextView type. Passing them in a different order would still
		 * compile but would bind the wrong views.
		 */
		protected DetailHeaderBinding(Object bindingComponent, View root, int localFieldCount
                                     , ConstraintLayout rootLayout, View divider, TextView labelOne
                                     , TextView labelTwo, TextView labelThree, TextView labelFour
                                     , TextView captionLabel, TextView notesLabel, TextView labelSeven
                                     , TextView labelEight
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.rootLayout = rootLayout;
		        this.divider = divider;
		    }

	}
