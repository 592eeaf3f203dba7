/*
 * Binds an appointment session view model to four text views of a ten-slot layout. setViewModel
 * and onFieldChange set bit 0x1, and invalidateAll replaces the flags with 0x2; each of these then
 * requests a rebind. executeBindings takes and clears the flags under the instance lock. When
 * either bit is set, it writes the start time, title, participants and duration, so any property
 * change refreshes all four texts.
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
 * Binding of item_participant_list.xml: one session of a meeting and its participants.
 */
public class ItemParticipantListBinding extends TextGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ItemParticipantListBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the number of slots mapBindings fills. Slots 1 to 9 go to the superclass by
        // position, and slot 0 is touched only by the tag-clearing loop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemParticipantListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        // Clears the tag on every mapped entry that is a View, slot 0 included. Null or non-View
        // entries fail the instanceof test and are skipped.
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Overwrites the initial -1 with 0x2, so the first pass runs with only the full-refresh
        // bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the viewModel variable id is accepted, and any other id returns false without
        // touching state. The cast throws ClassCastException if an object of another type is
        // passed for that id.
        if (BR.viewModel == variableId) {
            setViewModel((com.meltalin.link.appointment.session.AppointmentSessionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.meltalin.link.appointment.session.AppointmentSessionViewModel viewModel) {
        // Registering at local slot 0 routes the model's property notifications to onFieldChange
        // with localFieldId 0; passing null leaves nothing registered there.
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
        // fieldId is never inspected, so every notification for slot 0 returns true and schedules
        // a full rewrite of the four texts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltalin.link.appointment.session.AppointmentSessionViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both bits, so either a model change or a full invalidation rewrites all
        // four views. With no bits set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model bound, each view is set to null text rather than keeping its
            // previous value.
            this.textA.setText(viewModel == null ? null : viewModel.getStartTime());
            this.textB.setText(viewModel == null ? null : viewModel.getSessionTitle());
            this.textC.setText(viewModel == null ? null : viewModel.getParticipants());
            this.textD.setText(viewModel == null ? null : viewModel.getDuration());
        }
    }
}
