/*
 * Binds an AppointmentDetailPresenter to the physician participant rows, where the OK button is
 * the only bound view. A click goes through ClickListener id 1 into notifyClick, which calls the
 * presenter's invite action. The button's visibility follows getShowActBtn. setViewModel and
 * presenter property changes set dirty bits under the object lock and request a rebind, and
 * executeBindings takes and clears those bits and applies only the affected steps.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.BR;
import com.meltalin.l1nk.R;

/**
 * Binding of add_physician_participant_layout.xml: the participant rows of an appointment.
 */
public class AddPhysicianParticipantLayoutBinding extends DialogButtonsBinding implements com.meltalin.link.click.ClickListener.ClickCallback {

    /**
     * Both are null because the layout has no includes and no views mapped by id, so mapBindings
     * finds every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1 = new com.meltalin.link.click.ClickListener(this, 1);

    public AddPhysicianParticipantLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, one more than the highest index read, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddPhysicianParticipantLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the presenter as field 0; slots 1 to
        // 9 are passed in the parent constructor's parameter order.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        // Clears the tag of every mapped view once it is captured, including bindings[0], which is
        // not passed to the parent.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2 alone; both masks in executeBindings include it,
            // so the listener is attached and the visibility is recomputed.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.appointment.presenter.AppointmentDetailPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel) {
        // Observes the presenter as local field 0, the id that onFieldChange checks, in place of
        // any previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // any bindable property of the variable
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The OK button invites another physician; it shows to the physician until the appointment is completed.
        if ((dirtyFlags & 0x2L) != 0) {
            okButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The 0x3 mask means a new presenter (0x1) only recomputes visibility, while a full
            // rebind (0x2) also attaches the listener; with no presenter the button is GONE.
            okButton.setVisibility(viewModel != null && viewModel.getShowActBtn() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same presenter.
        com.meltalin.link.appointment.presenter.AppointmentDetailPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onInvitePhysicianClicked();
        }
    }
}
