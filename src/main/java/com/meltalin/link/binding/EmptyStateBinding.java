/*
 * Abstract data-binding base that declares no fields and no model setter; its constructor hands
 * the binding component, root view and local field count to ViewDataBinding.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

	protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount
		, Button actionButton
		, ImageView emptyIcon
		, TextView emptySubtitle) {
		super(bindingComponent, root, localFieldCount);
	}

}
