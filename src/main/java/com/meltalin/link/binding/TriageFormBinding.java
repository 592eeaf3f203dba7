/*
 * Binds a triage form screen made of a toolbar include and a frame container. The only value it
 * sets is the toolbar title, applied on a full refresh. The view model (bit 1) and toolbar (bit 2)
 * callbacks only mark the binding dirty, and executeBindings acts on bit 4 alone before running
 * the toolbar's own bindings.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.triage.TriageFormSuccessViewModel;

public class TriageFormBinding extends CustomizeBinding
{
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;

	static
	{ includes = new ViewDataBinding.IncludedLayouts(3);
		includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] {R.layout.toolbar_layout});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.triageform, 2);
	}

	public TriageFormBinding(DataBindingComponent bindingComponent, View root)
	{ this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds)); }

	private TriageFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{ super(bindingComponent, root, 2, (ToolbarLayoutBinding) bindings[1], (FrameLayout) bindings[2]);
		setContainedBinding(toolbar); rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null); setRootTag(root); invalidateAll();
	}

	private boolean onToolbarChanged(ToolbarLayoutBinding toolbar, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 2; } return true; } return false; }

	private boolean onTriageChanged(TriageFormSuccessViewModel viewModel, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 1; } return true; } return false; }

	@Override
	protected void executeBindings()
	{
		long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
		// Bits 1 and 2 cause no view updates; they only keep hasPendingBindings true until this
		// pass clears them.
		if ((dirtyFlags & 4) != 0) { toolbar.setTitle(getRoot().getResources().getString(R.string.book_appointment)); }
		ViewDataBinding.executeBindingsOn(toolbar);
	}

	@Override
	public boolean hasPendingBindings() { synchronized(this) { if(dirtyFlags != 0) { return true; } } if (toolbar.hasPendingBindings()) { return true; } return false; }

	@Override
	public void invalidateAll()
	{ synchronized(this) { dirtyFlags = 4; } toolbar.invalidateAll(); requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{ switch (localFieldId)
	{ case 0: return onTriageChanged((TriageFormSuccessViewModel) object, fieldId);
		case 1: return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
		default: return false; }
	}

	@Override
	public void setViewModel(TriageFormSuccessViewModel viewModel)
	{ }
}
