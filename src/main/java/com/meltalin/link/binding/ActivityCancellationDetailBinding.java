/*
 * Binds the cancellation detail screen's root layout to an included toolbar header, an included
 * detail panel footer and a button, and passes the view model and a title string into the included
 * bindings. A dirty-flag bit set records what changed; change callbacks and setViewModel set bits,
 * and executeBindings consumes them. After applying its own changes, executeBindings always runs
 * the pending bindings of both included layouts.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.cancellationdetail.CancellationDetailViewModel;

public class ActivityCancellationDetailBinding extends ProfileFooterBinding {
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray SPARSE_INTS;
	// 0x1 header, 0x2 footer, 0x4 viewModel, 0x8 initial binding
	private long mDirtyFlags = -1;
	private final ConstraintLayout mRootLayout;

	static {
		// The root at index 0 includes the toolbar layout at slot 1 and the detail layout at slot
		// 2. Slot 3 holds the button, so mapBindings fills a four-element array.
		INCLUDES = new ViewDataBinding.IncludedLayouts(4);
		INCLUDES.setIncludes(
				0, new String[]{"toolbar_layout", "cancellation_detail_layout"}, new int[]{1, 2},
				new int[]{R.layout.toolbar_layout, R.layout.cancellation_detail_layout});
		SPARSE_INTS = new SparseIntArray();
		SPARSE_INTS.put(R.id.cancel_appoint, 3);
	}

	public ActivityCancellationDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INTS));
	}

	private ActivityCancellationDetailBinding(DataBindingComponent bindingComponent,
	                                          View root, Object[] bindings) {
		// The 3 is the count of observed local fields: header is 0, footer is 1 and viewModel is
		// 2, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
				, (Button) bindings[3]
				, (com.meltalin.link.binding.InfoPanelBinding) bindings[2]
				, (com.meltalin.link.binding.ToolbarLayoutBinding) bindings[1]
		);
		// Registering the included bindings as contained ties them to this binding's lifecycle and
		// rebind cycle.
		this.setContainedBinding(footer);
		this.setContainedBinding(header);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so it discards other bits. Only the initial bit is
			// needed because 0x8 alone makes executeBindings set both the footer model and the
			// header title.
			mDirtyFlags = 0x8L;
		}
		header.invalidateAll();
		footer.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The included bindings' dirty state is checked too, because they are rebound only
			// from executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		if (footer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeHeader((com.meltalin.link.binding.ToolbarLayoutBinding) object, fieldId);
			case 1:
				return onChangeFooter((com.meltalin.link.binding.InfoPanelBinding) object, fieldId);
			case 2:
				return onChangeViewModel((CancellationDetailViewModel) object, fieldId);
		}
		return false;
	}

	// fieldId 0 is BR._all
	private boolean onChangeHeader(com.meltalin.link.binding.ToolbarLayoutBinding Header, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFooter(com.meltalin.link.binding.InfoPanelBinding Footer, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(CancellationDetailViewModel ViewModel, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and clearing under the lock means a change made during the binding pass sets
			// new bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CancellationDetailViewModel viewModel = model;

		// The mask 0xc covers the view model bit (0x4) and the initial bit (0x8). For example,
		// flags 0x4 or 0x8 both push the model, but 0x1 alone does not.
		if ((dirtyFlags & 0xcL) != 0) {
			this.footer.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			this.header.setTitle(getRoot().getResources().getString(R.string.cancellation_details));
		}
		executeBindingsOn(header);
		executeBindingsOn(footer);
	}

	@Override
	public void setViewModel(CancellationDetailViewModel ViewModel) {
		// Registration id 2 routes the view model's change callbacks to onChangeViewModel through
		// onFieldChange.
		updateRegistration(2, ViewModel);
		this.model = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(80);
		super.requestRebind();
	}
}
