/*
 * Binds an AppointmentDetailPresenter to a panel of action rows. Its flags control which rows are
 * visible, its document label fills a text view, and clicks on the rows are sent back to presenter
 * methods. Changes are collected as bits in mDirtyFlags through setData, property callbacks and
 * invalidateAll, and executeBindings applies only the parts whose bits are set. Click listeners
 * are attached only on a full refresh and look up the current model when a click happens, so
 * replacing the model needs no new listeners.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class PanelLayoutBindingImpl extends PanelLayoutBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider is located by its resource id and placed at index 8 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider_2, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * mboundView6 and mboundView7 have no public field in the parent class, so this class keeps
     * its own references to them.
     */
    private final RelativeLayout mboundView6;
    private final TextView mboundView7;
    // click listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, so a rebind counts as pending even before invalidateAll narrows it
     * to 0x40.
     */
    private long mDirtyFlags = -1L;

    public PanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 9 entries, indexes 0 to 8, matching the largest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (View) bindings[4]
                , (RelativeLayout) bindings[3]
                , (View) bindings[2]
                , (View) bindings[8]
        );
        // Clearing the binding tags after mapBindings has located the views frees each view's tag
        // slot.
        this.firstActionView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.secondActionView.setTag(null);
        this.thirdActionView.setTag(null);
        this.fourthActionView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 belongs to every property mask and also alone selects the block that
            // attaches the click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(AppointmentDetailPresenter Model) {
        // Observer slot 0 follows the new presenter, so its property notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model causes all five values to be
            // re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AppointmentDetailPresenter Model, int fieldId) {
        // Field id 0 means every property of the presenter changed, so it is handled like a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 340) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 590) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 589) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so flags raised on another thread during this
            // pass remain set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults stay: every flag false, so every row is hidden, and the
        // document label is null.
        String modelDocumentLabel = null;
        boolean modelRatingDue = false;
        int modelRatingDueViewVISIBLEViewGONE = View.VISIBLE;
        int modelAppointmentActiveViewVISIBLEViewGONE = View.VISIBLE;
        boolean modelHasPrescriptionFlag = false;
        AppointmentDetailPresenter Model = model;
        boolean modelCancellable = false;
        boolean modelAppointmentActive = false;
        int modelCancellableViewVISIBLEViewGONE = View.VISIBLE;
        int modelHasPrescriptionFlagViewVISIBLEViewGONE = View.VISIBLE;

        // 0x7f covers the model bit, the five property bits and the full-refresh bit. Without any
        // of them, no presenter values are read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (Model != null) {
                    // read model.documentLabel
                    modelDocumentLabel = Model.getDocumentLabel();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (Model != null) {
                    // read model.hasPrescriptionFlag
                    modelHasPrescriptionFlag = Model.hasPrescriptionFlag();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (Model != null) {
                    // read model.appointmentActive
                    modelAppointmentActive = Model.isAppointmentActive();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (Model != null) {
                    // read model.cancellable
                    modelCancellable = Model.isCancellable();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (Model != null) {
                    // read model.ratingDue
                    modelRatingDue = Model.isRatingDue();
                }
            }
        if((dirtyFlags & 0x43L) != 0) {
            if(modelHasPrescriptionFlag) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(modelHasPrescriptionFlag) {
                    // In this panel every flag maps true to VISIBLE and false to GONE.
                    modelHasPrescriptionFlagViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    modelHasPrescriptionFlagViewVISIBLEViewGONE = View.GONE;
            }
        }
        if((dirtyFlags & 0x45L) != 0) {
            if(modelAppointmentActive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(modelAppointmentActive) {
                    modelAppointmentActiveViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    modelAppointmentActiveViewVISIBLEViewGONE = View.GONE;
            }
        }
        if((dirtyFlags & 0x49L) != 0) {
            if(modelCancellable) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if(modelCancellable) {
                    modelCancellableViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    modelCancellableViewVISIBLEViewGONE = View.GONE;
            }
        }
        if((dirtyFlags & 0x51L) != 0) {
            if(modelRatingDue) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(modelRatingDue) {
                    modelRatingDueViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    modelRatingDueViewVISIBLEViewGONE = View.GONE;
            }
        }
        }
        // Only a full refresh reaches this block. The listeners do not depend on model values, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstActionView.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.secondActionView.setOnClickListener(mCallback1);
            this.fourthActionView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // mboundView6 gets the ratingDue visibility and is also the view wired to action 4.
            this.mboundView6.setVisibility(modelRatingDueViewVISIBLEViewGONE);
        }
        // Only a change to the model or to property id 83 (bit 0x20) rewrites the label text.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, modelDocumentLabel);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // secondActionView and dividerView share one visibility value, so the divider shows
            // only when that row shows.
            this.secondActionView.setVisibility(modelHasPrescriptionFlagViewVISIBLEViewGONE);
            this.dividerView.setVisibility(modelHasPrescriptionFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.thirdActionView.setVisibility(modelCancellableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.fourthActionView.setVisibility(modelAppointmentActiveViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void notifyClick(int action_i, View caller) {
        // The number set when each ClickListener was created picks the target method: 1 calls
        // processAppointmentFee on secondActionView, 2 calls notifyAppointmentUpdated on
        // fourthActionView, 3 calls showRecord on firstActionView and 4 calls onJoinClicked on
        // mboundView6.
        switch(action_i) {
            case 1: {
                // The model is read into a local when the click happens. If no model is set, the
                // click does nothing.
                AppointmentDetailPresenter callbackModel = model;
                if (callbackModel != null) {
                    callbackModel.processAppointmentFee();
                }
                break;
            }
            case 2: {
                AppointmentDetailPresenter callbackModel = model;
                if (callbackModel != null) {
                    callbackModel.notifyAppointmentUpdated();
                }
                break;
            }
            case 3: {
                AppointmentDetailPresenter callbackModel = model;
                if (callbackModel != null) {
                    callbackModel.showRecord();
                }
                break;
            }
            case 4: {
                AppointmentDetailPresenter callbackModel = model;
                if (callbackModel != null) {
                    callbackModel.onJoinClicked();
                }
                break;
            }
        }
    }
}
