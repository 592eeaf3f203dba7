/*
 * Binds an AppointmentDetailPresenter to a rating-panel layout, turning its boolean flags into
 * VISIBLE or GONE and its integer counts into rating values. Every change is recorded as a bit in
 * mDirtyFlags: setData raises the model bit, property callbacks raise one bit per watched
 * property, and invalidateAll raises a full-refresh bit. executeBindings takes those bits,
 * re-reads only the properties whose masks match, and then writes to the affected views. Any model
 * that is missing yields false, 0 or null, which hides most of the panels.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class ItemRatingBindingImpl extends RatingPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in this map are located by resource id rather than by binding tag, at indexes 8, 9 and
     * 10 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_border, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so that hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 is the size of the bindings array (indexes 0 to 10) that mapBindings fills from
        // the root's view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It reserves observer slot 0, which setData uses to watch
        // the presenter.
        super(bindingComponent, root, 1
                , (RatingBar) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (RatingBar) bindings[2]
                , (TextView) bindings[9]
                , (View) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (RatingBar) bindings[4]
        );
        // Tags were used only to let mapBindings find these views. Clearing them leaves each
        // view's tag free for other uses.
        this.finishedReview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.type.setTag(null);
        this.typeTextView.setTag(null);
        this.textReview.setTag(null);
        this.textviewReview.setTag(null);
        this.ratingBar2.setTag(null);
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    /**
     * Bit 0x200 is part of every mask tested in executeBindings, so the next pass re-reads every
     * property and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(AppointmentDetailPresenter Model) {
        // Moves observer slot 0 to the new presenter, so property changes on it reach
        // onFieldChange with localFieldId 0 from now on.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the whole model as replaced. Every property mask includes it, so all
            // values are re-read from the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // Schedules executeBindings instead of running it here, so several changes before the next
        // frame result in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is ignored and does not cause a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AppointmentDetailPresenter Model, int fieldId) {
        // A field id of 0 means the presenter reported that every property changed, so it is
        // handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 576) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 610) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 721) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 418) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Returning false for an unwatched id leaves the flags alone and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change flagged from another thread
        // during this pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults take effect when the model is null: booleans false, ints 0 and the
        // complaint null.
        boolean modelListEmpty = false;
        int modelStatusCode = 0;
        boolean modelPrescriptionSent = false;
        int modelPrescriptionSentViewGONEViewVISIBLE = View.VISIBLE;
        boolean modelPaymentRequired = false;
        boolean modelCheckedIn = false;
        int modelVisitCount = 0;
        int modelPaymentRequiredViewVISIBLEViewGONE = View.VISIBLE;
        int modelAppointmentTypeId = 0;
        int modelCheckedInViewVISIBLEViewGONE = View.VISIBLE;
        int modelListEmptyViewVISIBLEViewGONE = View.VISIBLE;
        String modelComplaint = null;
        AppointmentDetailPresenter Model = model;

        // 0x3ff is the union of all model and property bits plus the full-refresh bit. If none of
        // them is set, no values are read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                if (Model != null) {
                    // read model.listEmpty
                    modelListEmpty = Model.isListEmpty();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (Model != null) {
                    // read model.prescriptionSent
                    modelPrescriptionSent = Model.isPrescriptionSent();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (Model != null) {
                    // read model.paymentRequired
                    modelPaymentRequired = Model.isPaymentRequired();
                }
            }
            // safeUnbox turns a null Integer into 0, so a missing status code or a null model sets
            // the rating to 0 instead of throwing.
            if ((dirtyFlags & 0x241L) != 0) {
                // read (Model.statusCode() ?: 0)
                modelStatusCode = ViewDataBinding.safeUnbox(Model != null ? Model.getStatusCode() : null);
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (Model != null) {
                    // read model.checkedIn
                    modelCheckedIn = Model.isCheckedIn();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // read (Model.appointmentTypeId() ?: 0)
                modelAppointmentTypeId = ViewDataBinding.safeUnbox(Model != null ? Model.getAppointmentTypeId() : null);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (Model != null) {
                    // read model.complaint
                    modelComplaint = Model.getChiefComplaint();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // read (Model.visitCount() ?: 0)
                modelVisitCount = ViewDataBinding.safeUnbox(Model != null ? Model.getVisitCount() : null);
            }
        if((dirtyFlags & 0x301L) != 0) {
            // A sent prescription hides its view, which is the reverse of the other three flags,
            // where true means VISIBLE.
            if(modelPrescriptionSent) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
                if(modelPrescriptionSent) {
                        modelPrescriptionSentViewGONEViewVISIBLE = View.GONE;
                }
                else {
                        modelPrescriptionSentViewGONEViewVISIBLE = View.VISIBLE;
                }
        }
        if((dirtyFlags & 0x221L) != 0) {
            if(modelCheckedIn) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
                if(modelCheckedIn) {
                        modelCheckedInViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        modelCheckedInViewVISIBLEViewGONE = View.GONE;
                }
        }
        if((dirtyFlags & 0x209L) != 0) {
            if(modelPaymentRequired) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
                if(modelPaymentRequired) {
                        modelPaymentRequiredViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        modelPaymentRequiredViewVISIBLEViewGONE = View.GONE;
                }
        }
        // With a null model, listEmpty is false, so type and textReview are hidden. The checked-in
        // and payment views are hidden in the same way, while the prescription view stays visible.
        if((dirtyFlags & 0x203L) != 0) {
            if(modelListEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
                if(modelListEmpty) {
                        modelListEmptyViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        modelListEmptyViewVISIBLEViewGONE = View.GONE;
                }
        }
        }
        // Every view write below uses the same mask as the value it depends on, so a view is
        // touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0x221L) != 0) {
            this.finishedReview.setVisibility(modelCheckedInViewVISIBLEViewGONE);
            this.typeTextView.setVisibility(modelCheckedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The int status code is widened to the float that setRating takes, so a code of 3
            // shows as a rating of 3.0.
            RatingBarBindingAdapter.setRating(this.finishedReview, modelStatusCode);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The complaint text is written to the view held in ratingBar through the TextView
            // adapter. With a null complaint it is set to null.
            TextViewBindingAdapter.setText(this.ratingBar, modelComplaint);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.ratingBar.setVisibility(modelPrescriptionSentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            RatingBarBindingAdapter.setRating(this.type, modelAppointmentTypeId);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.type.setVisibility(modelListEmptyViewVISIBLEViewGONE);
            this.textReview.setVisibility(modelListEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.textviewReview.setVisibility(modelPaymentRequiredViewVISIBLEViewGONE);
            this.ratingBar2.setVisibility(modelPaymentRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar2, modelVisitCount);
        }
    }
}
