/*
 * Shows a PastAppointmentViewModel in a past-appointment list row and forwards clicks on the row
 * and its button back to the model. Model property changes set bits 1 to 16384 in dirtyFlags
 * through onChangeViewModel, setViewModel sets bit 1 and invalidateAll sets 32768; executeBindings
 * takes and clears the flags, calls only the getters behind set bits and updates the matching
 * views. Higher bits are added inside executeBindings to record which side each status or type
 * test took, so later steps pick the right bar, colour and icon.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.past.PastAppointmentViewModel;
import com.meltalin.link.click.ClickListener;

public class ItemPastAppointmentListBindingImpl extends ItemPastAppointmentListBinding implements ClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	/**
	 * Created once in the constructor: clickListener carries id 2 and clickListener1 id 1, which
	 * notifyClick uses to tell the button from the row.
	 */
	private final View.OnClickListener clickListener;
	private final View.OnClickListener clickListener1;
	/**
	 * Bits 1 to 16384 each mark one model property and 32768 a full rebind; the larger branch bits
	 * exist only in the local copy inside executeBindings.
	 */
	private long dirtyFlags;

	static {
		includes = null;
		viewsWithIds = null;
	}

	public ItemPastAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns the ten views of the row, root included, in the order the
		// constructor below casts them.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}

	private ItemPastAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The array order differs from the field order, for example index 3 is topDivider, 9
		// closeButton and 0 the container; one observable slot is reserved for the model.
		super(bindingComponent, root, 1, (View) bindings[3], (AppCompatButton) bindings[9], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (TextView) bindings[7]);
		// Overwritten by invalidateAll at the end of this constructor.
		this.dirtyFlags = -1L;
		this.topDivider.setTag(null);
		this.closeButton.setTag(null);
		this.container.setTag(null);
		this.avatarImage.setTag(null);
		this.nameText.setTag(null);
		this.ageText.setTag(null);
		this.phoneText.setTag(null);
		this.emailText.setTag(null);
		this.addressText.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		this.clickListener = new ClickListener(this, 2);
		this.clickListener1 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override // com.meltalin.link.click.ClickListener.ClickCallback
	public final void notifyClick(int i, View view) {
		PastAppointmentViewModel past_appointment_viewmodel;
		boolean vmIsNull = false;
		// Id 1 comes from the container and calls onAppointmentClick, and id 2 comes from closeButton
		// and calls onVideoSessionClick. A click while no view model is bound does nothing.
		switch (i) {
			case 1:
				past_appointment_viewmodel = this.model;
				if (past_appointment_viewmodel != null) {
					vmIsNull = true;
				}
				if (vmIsNull) {
					past_appointment_viewmodel.onAppointmentClick();
					return;
				}
				return;
			case 2:
				past_appointment_viewmodel = this.model;
				if (past_appointment_viewmodel != null) {
					vmIsNull = true;
				}
				if (vmIsNull) {
					past_appointment_viewmodel.onVideoSessionClick();
					return;
				}
				return;
			default:
				return;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	protected void executeBindings() {
		long dirty;
		// The flags are copied and cleared under the lock, so a change arriving during this pass
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PastAppointmentViewModel viewModel = this.model;
		Drawable statusBar = null;
		int nameColor = 0;
		String email;
		String callText;
		Drawable callBackground;
		int statusLabelVisibility;
		String name;
		boolean statusFive;
		int type;
		boolean inHouse;
		boolean callEnabled;
		String statusLabel;
		int typeIconVisibility;
		int callVisibility;
		String phone;
		String age;
		String address;
		int status;
		// Every view mask below lies within 0xffff, and branch bits are only added inside this
		// block, so when none of these bits is set no view is touched.
		if ((dirty & 0xffffL) != 0L) {
			// Each mask pairs one property bit with 1 (new model) and 0x8000 (full rebind); for
			// example 0x8081 reads getDisplayName, which ends up in emailText, when bit 128
			// changed.
			email = (dirty & 0x8081L) != 0L && viewModel != null ? viewModel.getDisplayName() : null;
			callEnabled = (dirty & 0x9001L) != 0L && viewModel != null && viewModel.isButtonClickable();
			statusLabel = (dirty & 0x8101L) != 0L && viewModel != null ? viewModel.getPatientNotes() : null;
			long typeIconDirty = dirty & 0x8021L;
			if (typeIconDirty != 0L) {
				boolean typeIconShown = viewModel != null && viewModel.isConfirmAppointment();
				if (typeIconDirty != 0L) {
					dirty |= typeIconShown ? 33554432L : 16777216L;
				}
				typeIconVisibility = typeIconShown ? View.VISIBLE : View.GONE;
			} else {
				typeIconVisibility = View.VISIBLE;
			}
			long callTextDirty = dirty & 0xa001L;
			if (callTextDirty != 0L) {
				boolean startCall = viewModel != null && viewModel.isLink();
				if (callTextDirty != 0L) {
					dirty |= startCall ? 562949953421312L : 281474976710656L;
				}
				// The button text is start_call when isLink is true, otherwise join_call.
				callText = this.closeButton.getResources().getString(startCall ? R.string.start_call : R.string.join_call);
			} else {
				callText = null;
			}
			long callBackgroundDirty = dirty & 0x8801L;
			if (callBackgroundDirty != 0L) {
				boolean callActive = viewModel != null && viewModel.isClickable();
				if (callBackgroundDirty != 0L) {
					dirty |= callActive ? 134217728L : 67108864L;
				}
				callBackground = AppCompatResources.getDrawable(this.closeButton.getContext(),
						callActive ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
			} else {
				callBackground = null;
			}
			long statusLabelVisibilityDirty = 0x8201L & dirty;
			if (statusLabelVisibilityDirty != 0L) {
				// A null Boolean from isNotesVisible unboxes to false, which hides the
				// label.
				boolean statusLabelShown = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isNotesVisible() : null);
				if (statusLabelVisibilityDirty != 0L) {
					dirty |= statusLabelShown ? 2097152L : 1048576L;
				}
				statusLabelVisibility = statusLabelShown ? View.VISIBLE : View.GONE;
			} else {
				statusLabelVisibility = View.VISIBLE;
			}
			name = (dirty & 0x8401L) != 0L && viewModel != null ? viewModel.getStatusText() : null;
			phone = (dirty & 0x8041L) != 0L && viewModel != null ? viewModel.getTimeText() : null;
			// Status comes from getVisibilityMode. Status 5 is settled here; any other value sets
			// 0x40000000 and 0x4000000000000, which start the chain of tests for 4, 1, 3 and then
			// 2 further down.
			long statusDirty = dirty & 0x8009L;
			if (statusDirty != 0L) {
				status = viewModel != null ? viewModel.getVisibilityMode() : 0;
				statusFive = status == 5;
				if (statusDirty != 0L) {
					if (statusFive) {
						dirty = dirty | 0x80000000L | 0x8000000000000L;
					} else {
						dirty = dirty | 0x40000000L | 0x4000000000000L;
					}
				}
			} else {
				status = 0;
				statusFive = false;
			}
			// Type comes from getValue. Type 2 means in house; any other value sets 0x10000000,
			// which leads to the in-clinic test and then the telemed test.
			long typeDirty = dirty & 0x8011L;
			if (typeDirty != 0L) {
				type = viewModel != null ? viewModel.getValue() : 0;
				inHouse = type == 2;
				if (typeDirty != 0L) {
					dirty |= inHouse ? 0x20000000L : 0x10000000L;
				}
			} else {
				type = 0;
				inHouse = false;
			}
			age = (dirty & 0x8003L) != 0L && viewModel != null ? viewModel.getDayText() : null;
			address = (dirty & 0x8005L) != 0L && viewModel != null ? viewModel.getMonthText() : null;
			long callVisibilityDirty = dirty & 0xc001L;
			if (callVisibilityDirty != 0L) {
				boolean callShown = viewModel != null && viewModel.isVisible();
				if (callVisibilityDirty != 0L) {
					dirty |= callShown ? 8589934592L : 4294967296L;
				}
				callVisibility = callShown ? View.VISIBLE : View.GONE;
			} else {
				callVisibility = View.VISIBLE;
			}
		} else {
			email = null;
			callText = null;
			callBackground = null;
			name = null;
			statusLabel = null;
			phone = null;
			age = null;
			address = null;
			status = 0;
			statusFive = false;
			type = 0;
			inHouse = false;
			statusLabelVisibility = View.VISIBLE;
			callEnabled = false;
			typeIconVisibility = View.VISIBLE;
			callVisibility = View.VISIBLE;
		}
		boolean statusFour;
		boolean inClinic;
		// Runs only when status was not 5 or type was not 2. Status and type are read again only
		// for a non-null model, so with no model the 0 set above is kept.
		if ((dirty & 0x4000050000000L) != 0L) {
			if ((dirty & 0x4000040000000L) != 0L) {
				if (viewModel != null) {
					status = viewModel.getVisibilityMode();
				}
				// Status 4 sets 0x800000 and 0x20000000000, which stop the tests for 1, 3 and 2;
				// otherwise 0x400000 and 0x10000000000 pass the chain on.
				statusFour = status == 4;
				if ((dirty & 0x4000000000000L) != 0L) {
					dirty |= statusFour ? 0x800000L : 0x400000L;
				}
				if ((dirty & 0x40000000L) != 0L) {
					dirty |= statusFour ? 0x20000000000L : 0x10000000000L;
				}
			} else {
				statusFour = false;
			}
			long inClinicDirty = dirty & 0x10000000L;
			if (inClinicDirty != 0L) {
				if (viewModel != null) {
					type = viewModel.getValue();
				}
				inClinic = type == 3;
				if (inClinicDirty != 0L) {
					dirty |= inClinic ? 0x80000000000L : 0x40000000000L;
				}
			} else {
				inClinic = false;
			}
		} else {
			inClinic = false;
			statusFour = false;
		}
		boolean statusOne;
		// Reached when status is neither 5 nor 4. Status 1 ends the chain; otherwise
		// 0x100000000000 and 0x400000000000 lead to the test for 3.
		if ((dirty & 0x10000400000L) != 0L) {
			if (viewModel != null) {
				status = viewModel.getVisibilityMode();
			}
			statusOne = status == 1;
			if ((dirty & 0x400000L) != 0L) {
				dirty |= statusOne ? 0x200000000000L : 0x100000000000L;
			}
			if ((dirty & 0x10000000000L) != 0L) {
				dirty |= statusOne ? 0x800000000000L : 0x400000000000L;
			}
		} else {
			statusOne = false;
		}
		// Icon for the appointment type: telemed, in clinic or in house
		long telemedDirty = dirty & 0x40000000000L;
		Drawable typeIcon;
		if (telemedDirty != 0L) {
			// Type 1 gets the telemed icon; a type other than 1, 2 or 3 leaves typeIcon null
			// through every later step, so the image is cleared.
			boolean telemed = type == 1;
			if (telemedDirty != 0L) {
				dirty |= telemed ? 137438953472L : 68719476736L;
			}
			if (telemed) {
				typeIcon = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.appointment_telemed);
			} else {
				typeIcon = null;
			}
		} else {
			typeIcon = null;
		}
		// Example, type 3: not in house sets 0x10000000, in clinic sets 0x80000000000 so the
		// telemed step leaves typeIcon null, and this step sets the in-clinic icon; type 2 never
		// sets 0x10000000, so typeIcon is reset to null here and set to in_house just below.
		if ((dirty & 0x10000000L) != 0L) {
			if (inClinic) {
				typeIcon = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.appointment_in_clinic);
			}
		} else {
			typeIcon = null;
		}
		if ((dirty & 0x8011L) != 0L) {
			if (inHouse) {
				typeIcon = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.in_house);
			}
		} else {
			typeIcon = null;
		}
		boolean statusThree;
		// Reached when status is not 5, 4 or 1. Status 3 ends the chain; otherwise 0x40000 and
		// 0x4000000000 lead to the test for 2.
		if ((0x500000000000L & dirty) != 0L) {
			if (viewModel != null) {
				status = viewModel.getVisibilityMode();
			}
			statusThree = status == 3;
			if ((dirty & 0x100000000000L) != 0L) {
				dirty |= statusThree ? 0x80000L : 0x40000L;
			}
			if ((dirty & 0x400000000000L) != 0L) {
				dirty |= statusThree ? 0x8000000000L : 0x4000000000L;
			}
		} else {
			statusThree = false;
		}
		// Bar drawable and name colour chosen by the appointment status
		Drawable bar;
		int color;
		if ((dirty & 0x4000040000L) != 0L) {
			boolean statusTwo = status == 2;
			if ((dirty & 0x4000000000L) != 0L) {
				dirty |= statusTwo ? 131072L : 65536L;
			}
			if ((dirty & 0x40000L) != 0L) {
				dirty |= statusTwo ? 34359738368L : 17179869184L;
			}
			// Any status that reaches here, 2 included, gets the grey bar; only the colour
			// differs: color_request_pending for 2 and light_grey for others such as 0.
			bar = (dirty & 0x4000000000L) != 0L ? AppCompatResources.getDrawable(this.topDivider.getContext(), R.drawable.round_grey_bar)
					: null;
			if ((dirty & 0x40000L) != 0L) {
				color = statusTwo ? ViewDataBinding.getColorFromResource(this.nameText, R.color.color_request_pending)
						: ViewDataBinding.getColorFromResource(this.nameText, R.color.light_grey);
			} else {
				color = 0;
			}
		} else {
			bar = null;
			color = 0;
		}
		// The steps below only override or reset: a set branch bit with a true test swaps in that
		// status's colour or bar, while a clear bit resets it to 0 or null. Example, status 3: the
		// grey step was skipped, this step sets color_pale_olive and the next round_green_bar, and
		// each later step finds its bit set with a false test, so both survive.
		if ((dirty & 0x100000000000L) != 0L) {
			if (statusThree) {
				color = ViewDataBinding.getColorFromResource(this.nameText, R.color.color_pale_olive);
			}
		} else {
			color = 0;
		}
		if ((dirty & 0x400000000000L) != 0L) {
			if (statusThree) {
				bar = AppCompatResources.getDrawable(this.topDivider.getContext(), R.drawable.round_green_bar);
			}
		} else {
			bar = null;
		}
		if ((dirty & 0x400000L) != 0L) {
			if (statusOne) {
				color = ViewDataBinding.getColorFromResource(this.nameText, R.color.color_red);
			}
		} else {
			color = 0;
		}
		if ((dirty & 0x10000000000L) != 0L) {
			if (statusOne) {
				bar = AppCompatResources.getDrawable(this.topDivider.getContext(), R.drawable.round_red_bar);
			}
		} else {
			bar = null;
		}
		if ((dirty & 0x4000000000000L) != 0L) {
			if (statusFour) {
				color = ViewDataBinding.getColorFromResource(this.nameText, R.color.color_grey_777777);
			}
		} else {
			color = 0;
		}
		if ((0x40000000L & dirty) != 0L) {
			if (statusFour) {
				bar = AppCompatResources.getDrawable(this.topDivider.getContext(), R.drawable.round_dark_grey_bar);
			}
		} else {
			bar = null;
		}
		// Status 5 overrides the chain with the grey bar and light_grey text; unless bit 8, bit 1
		// or 0x8000 is set, topDivider and the name colour are left as they were.
		long statusBindingDirty = 0x8009L & dirty;
		if (statusBindingDirty != 0L) {
			statusBar = statusFive ? AppCompatResources.getDrawable(this.topDivider.getContext(), R.drawable.round_grey_bar) : bar;
			nameColor = statusFive ? ViewDataBinding.getColorFromResource(this.nameText, R.color.light_grey) : color;
		}
		if (statusBindingDirty != 0L) {
			ViewBindingAdapter.setBackground(this.topDivider, statusBar);
			this.nameText.setTextColor(nameColor);
		}
		if ((0x8801L & dirty) != 0L) {
			ViewBindingAdapter.setBackground(this.closeButton, callBackground);
		}
		if ((0x9001L & dirty) != 0L) {
			this.closeButton.setEnabled(callEnabled);
		}
		// The listeners do not depend on the model, so they are attached only on a full rebind,
		// which the constructor triggers.
		if ((0x8000L & dirty) != 0L) {
			this.closeButton.setOnClickListener(this.clickListener);
			this.container.setOnClickListener(this.clickListener1);
		}
		if ((0xa001L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.closeButton, callText);
		}
		if ((0xc001L & dirty) != 0L) {
			this.closeButton.setVisibility(callVisibility);
		}
		if ((dirty & 0x8011L) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.avatarImage, typeIcon);
		}
		if ((0x8021L & dirty) != 0L) {
			this.avatarImage.setVisibility(typeIconVisibility);
		}
		if ((0x8401L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.nameText, name);
		}
		if ((0x8003L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.ageText, age);
		}
		if ((0x8041L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.phoneText, phone);
		}
		if ((0x8081L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.emailText, email);
		}
		if ((0x8005L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.addressText, address);
		}
		if ((0x8101L & dirty) != 0L) {
			TextViewBindingAdapter.setText(this.statusText, statusLabel);
		}
		if ((dirty & 0x8201L) != 0L) {
			this.statusText.setVisibility(statusLabelVisibility);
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
			// 0x8000 is part of every view mask in executeBindings, so this refreshes every view
			// and reattaches the listeners.
			this.dirtyFlags = 32768L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((PastAppointmentViewModel) observable, fieldId);
			default:
				return false;
		}
	}

	@Override // com.meltalin.link.binding.ItemPastAppointmentListBinding
	public void setViewModel(PastAppointmentViewModel pastAppointmentViewModel) {
		// Slot 0 is the model's observable registration, so its property changes reach
		// onFieldChange with localFieldId 0 and then onChangeViewModel.
		updateRegistration(0, pastAppointmentViewModel);
		this.model = pastAppointmentViewModel;
		synchronized (this) {
			// Bit 1 is in every model-driven mask, so a new model refreshes all values but leaves
			// the listeners as they are.
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(317);
		super.requestRebind();
	}

	private boolean onChangeViewModel(PastAppointmentViewModel pastAppointmentViewModel, int fieldId) {
		// Field id 0 sets bit 1, the same bit as a new model, so every model-driven view
		// refreshes; each other listed id sets one property bit, for example 292 sets 128, which
		// refreshes emailText, and any other id returns false and requests no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		} else if (fieldId == 659) {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		} else if (fieldId == 656) {
			synchronized (this) {
				this.dirtyFlags |= 4;
			}
			return true;
		} else if (fieldId == 705) {
			synchronized (this) {
				this.dirtyFlags |= 8;
			}
			return true;
		} else if (fieldId == 34) {
			synchronized (this) {
				this.dirtyFlags |= 16;
			}
			return true;
		} else if (fieldId == 293) {
			synchronized (this) {
				this.dirtyFlags |= 32;
			}
			return true;
		} else if (fieldId == 142) {
			synchronized (this) {
				this.dirtyFlags |= 64;
			}
			return true;
		} else if (fieldId == 292) {
			synchronized (this) {
				this.dirtyFlags |= 128;
			}
			return true;
		} else if (fieldId == 336) {
			synchronized (this) {
				this.dirtyFlags |= 256;
			}
			return true;
		} else if (fieldId == 296) {
			synchronized (this) {
				this.dirtyFlags |= 512;
			}
			return true;
		} else if (fieldId == 260) {
			synchronized (this) {
				this.dirtyFlags |= 1024;
			}
			return true;
		} else if (fieldId == 504) {
			synchronized (this) {
				this.dirtyFlags |= 2048;
			}
			return true;
		} else if (fieldId == 527) {
			synchronized (this) {
				this.dirtyFlags |= 4096;
			}
			return true;
		} else if (fieldId == 372) {
			synchronized (this) {
				this.dirtyFlags |= 8192;
			}
			return true;
		} else if (fieldId != 611) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 16384;
			}
			return true;
		}
	}
}
