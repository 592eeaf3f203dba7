/*
 * Keeps six of a form's views as public final fields: saveButton, three TextInputEditTexts,
 * extraPanel, and the tag container. The tag container is passed as tagsContainer and exposed as
 * tagListView. The TextInputLayouts, the other panels and the text labels are taken by the
 * constructor but not exposed. A subclass implements setViewModel for the model held in
 * mViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.triage2.ReasonForVisitViewModel;

/**
 * Base for the triage form bound to a ReasonForVisitViewModel. Of the four RelativeLayout
 * panels, only extraPanel is kept as a field.
 */
public abstract class TagEditorBinding extends ViewDataBinding {

		protected ReasonForVisitViewModel mViewModel;
		public final AppCompatButton saveButton;
		public final TextInputEditText firstField;
		public final TextInputEditText secondField;
		public final TextInputEditText thirdField;
		public final RelativeLayout extraPanel;
		public final TagContainerLayout tagListView;
		/**
		 * Several arguments share a type: three TextInputEditTexts, four RelativeLayouts, three
		 * TextInputLayouts and five TextViews. A caller that swaps two of them would still compile
		 * but would expose the wrong views, so the argument order must match the layout.
		 */
		protected TagEditorBinding(Object bindingComponent, View root, int localFieldCount
                                   , AppCompatButton saveButton, TextInputEditText firstField, TextInputEditText secondField
                                   , TextInputEditText thirdField, RelativeLayout secondPanel, RelativeLayout extraPanel
                                   , RelativeLayout otherPanel, RelativeLayout thirdPanel, TagContainerLayout tagsContainer
                                   , TextInputLayout topSearchField, TextInputLayout secondSearchField, TextView firstPanel
                                   , TextInputLayout thirdSearchField, TextView labelTwo, TextView firstLabel
                                   , TextView secondLabel, TextView thirdLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.saveButton = saveButton;
		        this.firstField = firstField;
		        this.secondField = secondField;
		        this.thirdField = thirdField;
		        this.extraPanel = extraPanel;
		        // tagsContainer is stored under the name tagListView.
		        this.tagListView = tagsContainer;
		    }
	        public abstract void setViewModel(ReasonForVisitViewModel viewModel);

	}
