/*
 * Drives an appointment detail screen from an AppointmentDetailPresenter. It fills a RecyclerView
 * with the presenter's prescription files, shows the clinic name in a text view, and toggles that
 * view and two labels by payment and confirmation state. setModel registers the presenter in
 * observable slot 0, and each property change reaches onFieldChange, which sets one bit of
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the
 * properties whose bits are set, and writes only the views that depend on them. invalidateAll sets
 * bit 0x10, which every mask includes, so it forces a full pass.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;
import com.meltalin.link.view.appointmentDetail.PhysicianDocAdapter;

public class AppointmentDetailBindingImpl extends ListScreenBinding {

    /**
     * Both are null because the layout has no included bindings and no views looked up by id, so
     * mapBindings locates all five views through the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 (model or all of its properties), 0x2 (property 33), 0x4 (property 710), 0x8
     * (property 371) and 0x10 (invalidateAll) mark pending work. The field starts at -1, and the
     * constructor's invalidateAll replaces that with 0x10. Bits from 0x20 upward are set only on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
	public AppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
					// mapBindings fills a five-slot array. Index 0 is the root ConstraintLayout,
					// and indexes 1 to 4 are handed to the superclass.
					this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
							}
	private AppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    // localFieldCount 1 gives a single observable slot, which setModel uses for the
		    // presenter. The casts must match the layout's indexes: index 4 becomes listView, 3
		    // becomes emptyView, 1 becomes titleText and 2 becomes subtitleText.
		    super(bindingComponent, root, 1
                , (RecyclerView) bindings[4], (TextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]
        );
		        this.mRoot = (ConstraintLayout) bindings[0];
		        // Clearing the tags removes the markers that mapBindings used to find these views.
		        this.mRoot.setTag(null);
		        this.listView.setTag(null);
		        this.emptyView.setTag(null);
		        this.titleText.setTag(null);
		        this.subtitleText.setTag(null);
		        setRootTag(root);
		        // Schedules a first pass before any model is set. With a null model, the adapter
		        // and the clinic text are set to null, emptyView stays VISIBLE, and both labels
		        // become GONE.
		        invalidateAll();
		    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                    // Assigns rather than ORs, because 0x10 alone is part of every mask that
	                    // executeBindings tests.
	                    mDirtyFlags = 0x10L;
	                }
	        requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings() {
	        synchronized(this) {
	            // Any set bit means executeBindings still owes a write to some view.
	            if (mDirtyFlags != 0) {
	                return true;
	            }
	        }
	        return false;
	    }

	    @Override
	    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	        switch (localFieldId) {
	            // Slot 0 is the presenter registered in setModel and is the only slot. Every other
	            // id returns false, so it triggers no rebind.
	            case 0 :
	                return onChangeItem((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
	private boolean onChangeItem(AppointmentDetailPresenter Item, int fieldId) {
	        // fieldId 0 is the data binding id for a change to all properties. It sets 0x1, the
	        // same bit setModel uses, so the next pass re-reads every property.
	        if (fieldId == 0) {
	            synchronized(this) {
	                    mDirtyFlags |= 0x1L;
	                }
	            return true;
	        }
	        else if (fieldId == 33) {
	            synchronized(this) {
	                    // Property 33 feeds only the confirmed read, through mask 0x17.
	                    mDirtyFlags |= 0x2L;
	                }
	            return true;
	        }
	        else if (fieldId == 710) {
	            synchronized(this) {
	                    // Property 710 feeds both the paymentProcessing read (mask 0x15) and the
	                    // confirmed read (mask 0x17).
	                    mDirtyFlags |= 0x4L;
	                }
	            return true;
	        }
	        else if (fieldId == 371) {
	            synchronized(this) {
	                    // Property 371 feeds only the clinic name read, through mask 0x19.
	                    mDirtyFlags |= 0x8L;
	                }
	            return true;
	        }
	        // An unrecognised id returns false, so the library schedules no rebind for it.
	        return false;
	    }

	    @Override
	    protected void executeBindings() {
	        long dirtyFlags = 0;
	        // Copying and zeroing the flags under the lock means a change that arrives during this
	        // pass sets a fresh bit. That bit is then handled by the next pass instead of being
	        // lost.
	        synchronized(this) {
	            dirtyFlags = mDirtyFlags;
	            mDirtyFlags = 0;
	        }
	        // mModel is read once, so the whole pass works on one presenter. It may be null, and
	        // every read below checks for that.
	        AppointmentDetailPresenter item = mModel;
	        java.lang.String itemClinicName;
	        boolean paymentProcessing;
	        boolean confirmed;
	        PhysicianDocAdapter itemPrescriptionFiles;

	        // 0x1f covers all five request bits. When none of them is set, the else branch gives
	        // each value its default, and no view is written, because every write below is masked
	        // by a subset of these bits.
	        if ((dirtyFlags & 0x1fL) != 0) {
	            // read item.clinicName
	            itemClinicName = ((dirtyFlags & 0x19L) != 0) && (item != null) ? item.getClinicName() : null;
	            // Payment state is read for bit 0x1, 0x4 or 0x10. Here 0x40 records that payment
	            // is processing and 0x20 that it is not.
	            if ((dirtyFlags & 0x15L) != 0) {
	                // read item.paymentProcessing
	                paymentProcessing = (item != null) ? item.isPaymentProcessing() : false;
	                // the extra flag bits record which branch of each conditional was taken
	                if (paymentProcessing) {
	                    dirtyFlags |= 0x40L;
	                }
	                else {
	                    dirtyFlags |= 0x20L;
	                }
	                if ((dirtyFlags & 0x400L) != 0) {
	                    if (paymentProcessing) {
	                        dirtyFlags |= 0x100L;
	                    }
	                    else {
	                        dirtyFlags |= 0x80L;
	                    }
	                }
	                if ((dirtyFlags & 0x20L) != 0) {
	                    if (paymentProcessing) {
	                        dirtyFlags |= 0x1000L;
	                    }
	                    else {
	                        dirtyFlags |= 0x800L;
	                    }
	                }
	            }
	            else {
	                // This default holds when payment state was not read. The 0x400 block below
	                // re-reads it whenever confirmed is true.
	                paymentProcessing = false;
	            }
	            // confirmed also follows property 33 (0x17 = 0x1|0x2|0x4|0x10).
	            if ((dirtyFlags & 0x17L) != 0) {
	                // read item.confirmed
	                confirmed = (item != null) ? item.isConfirmed() : false;
	                if (confirmed) {
	                    // 0x400 records confirmed as true, 0x200 as false.
	                    dirtyFlags |= 0x400L;
	                }
	                else {
	                    dirtyFlags |= 0x200L;
	                }
	            }
	            else {
	                // confirmed stays unread only when 0x17 is clear, and in that case the labels
	                // are not written.
	                confirmed = false;
	            }
	            // read item.prescriptionFiles
	            itemPrescriptionFiles = ((dirtyFlags & 0x11L) != 0) && (item != null) ? item.getPrescriptionFiles() : null;
	        }
	        else {
	            itemClinicName = null;
	            itemPrescriptionFiles = null;
	            paymentProcessing = false;
	            confirmed = false;
	        }

	        // Starts from the payment state and is then forced to GONE by the confirmed check
	        // below.
	        int confirmedVisibility;
	        // The payment state decides the labels only when confirmed is true. It is re-read
	        // from the item so it is current even when 0x15 was not set.
	        if ((dirtyFlags & 0x400L) != 0) {
	            // For example, when only 0x2 is set, the read at the top is skipped and
	            // paymentProcessing is false. If the presenter is confirmed, 0x400 is set and this
	            // read supplies the real payment state.
	            if (item != null) {
	                paymentProcessing = item.isPaymentProcessing();
	            }
	            if ((dirtyFlags & 0x15L) != 0) {
	                if (paymentProcessing) {
	                    dirtyFlags |= 0x40L;
	                }
	                else {
	                    dirtyFlags |= 0x20L;
	                }
	            }
	            if ((dirtyFlags & 0x400L) != 0) {
	                if (paymentProcessing) {
	                    dirtyFlags |= 0x100L;
	                }
	                else {
	                    dirtyFlags |= 0x80L;
	                }
	            }
	            if ((dirtyFlags & 0x20L) != 0) {
	                if (paymentProcessing) {
	                    dirtyFlags |= 0x1000L;
	                }
	                else {
	                    dirtyFlags |= 0x800L;
	                }
	            }
	            // Payment processing hides the labels even when the appointment is confirmed.
	            confirmedVisibility = paymentProcessing ? View.GONE : View.VISIBLE;
	        }
	        else {
	            // Covers a pass where confirmed was false or was not read. The check below decides
	            // the final value.
	            confirmedVisibility = View.VISIBLE;
	        }
	        // Net rule when written: both confirmed labels show only if confirmed is true and
	        // payment is not processing. For example, true/false gives VISIBLE; true/true or
	        // false/either gives GONE.
	        long confirmedFlags = dirtyFlags & 0x17L;
	        if (confirmedFlags != 0) {
	            if (!confirmed) {
	                confirmedVisibility = View.GONE;
	            }
	        }
	        else {
	            confirmedVisibility = View.VISIBLE;
	        }
	        long paymentFlags = dirtyFlags & 0x15L;
	        // The clinic name view is hidden while payment is processing. For example, if property
	        // 710 switches to processing, bit 0x4 is set and this yields GONE. Only emptyView's
	        // visibility and the two labels are rewritten, not the clinic text or the adapter.
	        int clinicNameVisibility = (paymentFlags != 0)
	                ? (paymentProcessing ? View.GONE : View.VISIBLE)
	                : View.VISIBLE;

	        if ((dirtyFlags & 0x11L) != 0) {
	            // The adapter is replaced only on 0x1 or 0x10 (mask 0x11). No property bit is tied
	            // to prescriptionFiles, so a new file list reaches the RecyclerView only through
	            // setModel, invalidateAll or a fieldId 0 notification.
	            this.listView.setAdapter(itemPrescriptionFiles);
	        }
	        if ((dirtyFlags & 0x19L) != 0) {
	            // The clinic text follows mask 0x19, which includes property 371.
	            TextViewBindingAdapter.setText(this.emptyView, itemClinicName);
	        }
	        if (paymentFlags != 0) {
	            this.emptyView.setVisibility(clinicNameVisibility);
	        }
	        if (confirmedFlags != 0) {
	            // Both labels always receive the same visibility value.
	            this.titleText.setVisibility(confirmedVisibility);
	            this.subtitleText.setVisibility(confirmedVisibility);
	        }
	    }

    @Override
    public void setModel(AppointmentDetailPresenter model) {
        // Points observable slot 0 at the new presenter so that its property changes reach
        // onFieldChange.
        updateRegistration(0, model);
        mModel = model;
        synchronized(this) {
                // Setting 0x1 makes the next pass read every property of the new presenter.
                mDirtyFlags |= 0x1L;
            }
        // Tells observers of this binding that its property 43 changed.
        notifyPropertyChanged(43);
        // Only schedules executeBindings, so several setter calls in a row can share one pass.
        super.requestRebind();
    }

}
