/*
 * Abstract data-binding base that passes its binding component, root view and local field count to
 * ViewDataBinding and exposes one final button.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

	public final Button saveButton;

	protected ButtonBinding(Object bindingComponent, View root, int localFieldCount
		, Button saveButton) {
		super(bindingComponent, root, localFieldCount);
		this.saveButton = saveButton;
	}
}
