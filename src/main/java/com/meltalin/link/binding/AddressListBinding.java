/*
 * Binds an address list screen to a PatientAddressListPresenter. It shows either a recycler of
 * addresses or an empty-state panel, picks one of two adapters by selection mode, and sends three
 * clicks back to the presenter. Changes set bits in dirtyFlags: 1 for a new presenter, 8 and 16
 * for presenter properties 266 and 420, 2 and 4 for the error and toolbar includes, and 32 for a
 * full refresh. executeBindings later copies and clears those bits and updates only the views
 * whose bits are set.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.address.PatientAddressListPresenter;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.profile.address.AddressAdapter;
import com.meltalin.link.view.profile.address.AddressListAdapter;

public class AddressListBinding extends EventsListBinding implements ClickListener.ClickCallback
{
	/**
	 * Nine binding slots. The toolbar include sits in slot 6 under the root (slot 0), and the
	 * error indication include sits in slot 7 under the bottom layout (slot 3). The divider in
	 * slot 8 is found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1;
	private final View.OnClickListener addClickListener, titleClickListener, secondClickListener;
	private final ConstraintLayout rootLayout;
	private final ConstraintLayout bottomLayout;

	static
	{ includes = new ViewDataBinding.IncludedLayouts(9);
		includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {6}, new int[] {R.layout.toolbar_layout});
		includes.setIncludes(3, new String[] {"layout_error_indication"}, new int[] {7}, new int[] {R.layout.layout_error_indication});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tool_bar_divider, 8);
	}

	public AddressListBinding(DataBindingComponent bindingComponent, View root)
	{ this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds)); }

	/**
	 * Slot order from mapBindings is 0 root, 1 recycler, 2 title, 3 bottom layout, 4 subtitle and
	 * 5 retry button; the local field count of 3 matches the three cases in onFieldChange.
	 */
	private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{ super(bindingComponent, root, 3, (AppCompatButton) bindings[5], (ToolbarLayoutBinding) bindings[6], (ErrorIndicationBinding) bindings[7], (RecyclerView) bindings[1],
			(View) bindings[8], (TextView) bindings[2], (TextView) bindings[4]);
		retryButton.setTag(null); setContainedBinding(toolbar); setContainedBinding(emptyState); rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null);
		bottomLayout = (ConstraintLayout) bindings[3]; bottomLayout.setTag(null); eventsRecycler.setTag(null); titleText.setTag(null); subtitleText.setTag(null);
		// Each ClickListener carries the id that notifyClick switches on: 1 for the title, 2 for
		// the subtitle and 3 for the retry button. invalidateAll comes after them so bit 32 can
		// attach them.
		setRootTag(root); addClickListener = new ClickListener(this, 3); titleClickListener = new ClickListener(this, 1); secondClickListener = new ClickListener(this, 2); invalidateAll();
	}

	/**
	 * Property 266 feeds only the empty-list path (mask 41) and 420 only the selection path (mask
	 * 49); any other id is reported as unhandled.
	 */
	private boolean onAddressChanged(PatientAddressListPresenter addressModel, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 1; } return true; }
		else if (fieldId == 266) { synchronized(this) { dirtyFlags |= 8; } return true; }
		else if (fieldId == 420) { synchronized(this) { dirtyFlags |= 16; } return true; }
		return false;
	}

	private boolean onErrorChanged(ErrorIndicationBinding errorModel, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 2; } return true; } return false; }

	private boolean onToolbarChanged(ToolbarLayoutBinding toolbar, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 4; } return true; } return false; }

	@Override
	public final void notifyClick(int clickID, View view)
	{
		PatientAddressListPresenter addController; boolean controllerNotNull;
		// Title and subtitle clicks both clear the saved request, and the retry button saves the
		// selected address; with no presenter set, every click does nothing.
		switch(clickID)
		{ case 1: addController = mEventsModel; controllerNotNull = addController != null;
			if(controllerNotNull) { addController.clearSavedRequest(); } break; case 2: addController = mEventsModel; controllerNotNull = addController != null;
			if(controllerNotNull) { addController.clearSavedRequest(); } break; case 3: addController = mEventsModel; controllerNotNull = addController != null;
			if(controllerNotNull) { addController.saveSelectedAddress(); }
			break;
			default: break;
		}
	}

	@Override
	protected void executeBindings()
	{
		// Copying and resetting under the lock means bits set by another thread during this pass
		// are kept for the next rebind.
		long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } PatientAddressListPresenter address = mEventsModel;
		boolean addressEmpty = false, selectionMode = false; int listVisibility = View.VISIBLE, bottomVisibility = View.VISIBLE, retryVisibility = View.VISIBLE;
		// Mask 57 is bits 1, 8, 16 and 32. For example, a change to property 420 alone sets 16: 16
		// & 41 is 0, so visibility is untouched, while 16 & 49 is 16, so selection mode and the
		// adapter are recomputed.
		if ((dirtyFlags & 57) != 0)
		{ if ((dirtyFlags & 41) != 0) { if(address != null) { addressEmpty = address.isListEmpty(); }
				if (addressEmpty) { dirtyFlags |= 512; dirtyFlags |= 2048; } else { dirtyFlags |= 256; dirtyFlags |= 1024; }
				// An empty list shows the bottom
				// layout and hides the recycler and title.
				if (addressEmpty) { bottomVisibility = View.VISIBLE; listVisibility = View.GONE; } else { bottomVisibility = View.GONE; listVisibility = View.VISIBLE; } }
			if ((dirtyFlags & 49) != 0) { if(address != null) { selectionMode = address.getSelectionMode(); }
				if (selectionMode) { dirtyFlags |= 128; dirtyFlags |= 8192; } else { dirtyFlags |= 64; dirtyFlags |= 4096; }
				if (selectionMode) { retryVisibility = View.VISIBLE; } else { retryVisibility = View.GONE; } }
		}
		// Only the adapter for the current mode is fetched: bit 8192 is set when selection mode is
		// on, and 4096 when it is off.
		AddressListAdapter listAdapter = (dirtyFlags & 8192) != 0 && address != null ? address.getAddressListAdapter() : null;
		AddressAdapter addressAdapter = (dirtyFlags & 4096) != 0 && address != null ? address.getAddressAdapter() : null;
		RecyclerView.Adapter adapterModel = null;
		// With no presenter, selection mode stays false and the adapter is null, so the recycler
		// is cleared.
		if ((dirtyFlags & 49) != 0) { if (selectionMode) { adapterModel = listAdapter; } else { adapterModel = addressAdapter; } }
		// Bit 32 comes only from invalidateAll, so listeners, strings and the icon are set once
		// per full refresh.
		if ((dirtyFlags & 32) != 0) { retryButton.setOnClickListener(addClickListener); toolbar.setTitle(getRoot().getResources().getString(R.string.address_detail));
			emptyState.setTitle(getRoot().getResources().getString(R.string.no_address_body)); emptyState.setSubtitle(getRoot().getResources().getString(R.string.no_address));
			emptyState.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.no_address));
			titleText.setOnClickListener(titleClickListener); subtitleText.setOnClickListener(secondClickListener); }
		if ((dirtyFlags & 49) != 0) { retryButton.setVisibility(retryVisibility); eventsRecycler.setAdapter(adapterModel); }
		if((dirtyFlags & 41) != 0) { bottomLayout.setVisibility(bottomVisibility); eventsRecycler.setVisibility(listVisibility); titleText.setVisibility(listVisibility); }
		ViewDataBinding.executeBindingsOn(toolbar);
		ViewDataBinding.executeBindingsOn(emptyState);
	}

	@Override
	public boolean hasPendingBindings() { synchronized(this) { if(dirtyFlags != 0) { return true; } } if (toolbar.hasPendingBindings()) { return true; } if (emptyState.hasPendingBindings()) { return true; } return false; }

	@Override
	public void invalidateAll()
	{ synchronized(this) { dirtyFlags = 32; } toolbar.invalidateAll(); emptyState.invalidateAll(); requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{ switch (localFieldId)
	{ case 0: return onAddressChanged((PatientAddressListPresenter) object, fieldId);
		case 1: return onErrorChanged((ErrorIndicationBinding) object, fieldId);
		case 2: return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
		default: return false; }
	}

	@Override
	public void setViewModel(PatientAddressListPresenter viewModel)
	{ updateRegistration(0, viewModel); mEventsModel = viewModel; synchronized(this) { dirtyFlags |= 1; } notifyPropertyChanged(320); super.requestRebind(); }
}
