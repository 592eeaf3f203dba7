/*
 * Binds a layout whose only view held is the report button, found by id in slot 1 under the root
 * in slot 0. It observes nothing and binds no data, so its dirty flag only tracks whether a
 * requested rebind has run yet.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class ReportButtonBinding extends ButtonBinding
{
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;

	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.button_generate_report, 1);
	}

	public ReportButtonBinding(DataBindingComponent bindingComponent, View root)
	{ this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds)); }

	private ReportButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{ super(bindingComponent, root, 0, (Button) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null); setRootTag(root); invalidateAll();
	}

	@Override
	protected void executeBindings() { synchronized(this) { dirtyFlags = 0; } }

	@Override
	public boolean hasPendingBindings() { synchronized(this) { if(dirtyFlags != 0) { return true; } } return false; }

	@Override
	public void invalidateAll()
	{ synchronized(this) { dirtyFlags = 1; } requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
