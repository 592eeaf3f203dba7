/*
 * Keeps a header TextView in step with a RecordingViewModel's label and routes taps on the
 * surrounding ConstraintLayout to the model's onClick. setViewModel, onFieldChange and
 * invalidateAll record changes as bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and applies only the parts they mark.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.link.appointment.session.RecordingViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Binds the label of RecordingViewModel to one TextView and sends container clicks to
 * onClick.
 */
public class SectionHeaderBinding extends SingleTextBinding implements ClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout container;
	private final View.OnClickListener clickListener;
	/**
	 * Bit 1 means the model was replaced or reported field 0, bit 2 means field 445 changed, and
	 * bit 4 means a full rebind, the only bit that attaches the click listener.
	 */
	private long dirtyFlags;

	static {
		includes = null;
		viewsWithIds = null;
	}

	public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (TextView) bindings[1]);
		this.dirtyFlags = -1L;
		this.content.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		setRootTag(root);
		// The id 1 comes back as the first argument of notifyClick, which ignores it.
		this.clickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override // com.meltalin.link.click.ClickListener.ClickCallback
	public final void notifyClick(int i, View view) {
		RecordingViewModel recording_viewmodel = this.model;
		if ((recording_viewmodel != null ? 1 : 0) != 0) {
			recording_viewmodel.onClick();
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing under the lock means changes arriving mid-bind set fresh bits
			// for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String label = null;
		RecordingViewModel recording_viewmodel = this.model;
		// Any of bits 1, 2 or 4 (mask 7) may leave the label stale; with no model, label stays
		// null and the text is cleared.
		if (!((dirtyFlags & 7) == 0 || recording_viewmodel == null)) {
			label = recording_viewmodel.getLabel();
		}
		if ((dirtyFlags & 7) != 0) {
			TextViewBindingAdapter.setText(this.content, label);
		}
		// The listener object is fixed at construction, so it is only set on a full rebind.
		if ((dirtyFlags & 4) != 0) {
			this.container.setOnClickListener(this.clickListener);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	protected boolean onFieldChange(int localFieldId, Object viewmodel, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((RecordingViewModel) viewmodel, fieldId);
			default:
				return false;
		}
	}

	@Override // com.meltalin.link.binding.SingleTextBinding
	public void setViewModel(RecordingViewModel recordingViewModel) {
		updateRegistration(0, recordingViewModel);
		this.model = recordingViewModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(448);
		super.requestRebind();
	}

	private boolean onChangeViewModel(RecordingViewModel viewmodel, int fieldId) {
		// Field id 0 is handled like a new model; returning true asks the framework to rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		} else if (fieldId != 445) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
	}
}
