/*
 * Binds the weekly schedule editor to a WeeklySchedulePresenter. It fills the recycler with the
 * presenter's refreshed adapter, sets the toolbar title, and sends add-button clicks to the
 * presenter's cancel. Bit 1 marks a presenter change, 2 a toolbar include change and 4 a full
 * refresh from invalidateAll; executeBindings copies and clears these bits and acts on them.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.schedule.editor.WeeklySchedulePresenter;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.profile.schedule.MyScheduleAdapter;

public class ScheduleBinding extends ActivityEditScheduleBinding implements ClickListener.ClickCallback
{
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;
	private final View.OnClickListener toolbarClickListener;

	static
	{
		// Five slots: root 0, recycler 1, add button 2, the toolbar include 3 under the root, and
		// the divider 4, which is found by id.
		includes = new ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {3}, new int[] {R.layout.toolbar_layout});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tool_bar_divider, 4);
	}

	public ScheduleBinding(DataBindingComponent bindingComponent, View root)
	{ this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)); }

	private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{ super(bindingComponent, root, 2, (AppCompatButton) bindings[2], (ToolbarLayoutBinding) bindings[3], (RecyclerView) bindings[1], (View) bindings[4]);
		addButton.setTag(null); setContainedBinding(toolbar); rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null); tagRecycler.setTag(null); setRootTag(root);
		// The single listener uses id 1; invalidateAll comes after it so the first full refresh
		// can attach it to the add button.
		toolbarClickListener = new ClickListener(this, 1); invalidateAll();
	}

	private boolean onScheduleChanged(WeeklySchedulePresenter presenter, int fieldId)
	{
		if (fieldId == 0) { synchronized(this) { dirtyFlags |= 1; } return true; }
		return false;
	}

	private boolean onToolbarChanged(ToolbarLayoutBinding toolbar, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 2; } return true; } return false; }

	/**
	 * The id is ignored because only one listener exists; with a null presenter the click does
	 * nothing.
	 */
	@Override public final void notifyClick(int id, View view) { WeeklySchedulePresenter model = mTagModel; boolean modelNotNull = model != null;
		if (modelNotNull) { model.cancel(); }
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
		// Mask 5 is bits 1 and 4, so both a new presenter and a full refresh fetch the adapter
		// again; with a null presenter the recycler gets null.
		WeeklySchedulePresenter model = mTagModel; MyScheduleAdapter modelAdapter = null; long modelDirtyFlags = dirtyFlags & 5;
		if(modelDirtyFlags != 0 && model != null) { modelAdapter = model.getRefreshedAdapter(); }
		if ((dirtyFlags & 4) != 0)
		{ addButton.setOnClickListener(toolbarClickListener); toolbar.setTitle(getRoot().getResources().getString(R.string.edit_schedule)); }
		if(modelDirtyFlags != 0) { tagRecycler.setAdapter(modelAdapter); }
		// A toolbar change (bit 2) needs no work here beyond running the include's own bindings.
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
	{ case 0: return onScheduleChanged((WeeklySchedulePresenter) object, fieldId);
		case 1: return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
		default: return false; }
	}

	@Override
	public void setViewModel(WeeklySchedulePresenter viewModel)
	{ updateRegistration(0, viewModel); mTagModel = viewModel; synchronized(this) { dirtyFlags |= 1; } notifyPropertyChanged(164); super.requestRebind(); }
}
