/*
 * Turns the inflated refund view tree into thirteen binding slots and copies five text values from
 * a RefundDetailViewModel into views. mDirtyFlags is the shared state, guarded by
 * synchronized(this). setModel and any model property change set 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask, rewrites the texts when either bit is set, then runs
 * the toolbar binding. The constructor ends with invalidateAll, so the first pass writes the texts
 * even before a model exists.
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
 * Binding of activity_refund_detail.xml: the details of one refund.
 */
public class ActivityRefundDetailBindingImpl extends ActivityRefundDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0 is the root, which includes toolbar_layout; the included binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
                new int[] {1},
                new int[] {R.layout.toolbar_layout});
        // Null because no view is found by id alone; every slot comes from a tagged view or the
        // include.
        sViewsWithIds = null;
    }

    // 0x1: the variable changed; 0x2: everything, until the first bind
    private long mDirtyFlags = -1L;

    public ActivityRefundDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityRefundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides the fields: slot 3 becomes refundReasonText, slots 8 to 11 the
        // status, reference, amount and date texts, and slot 12 the divider, while the other text
        // slots are dropped. The 1 is the single observed slot, used for the model.
        super(bindingComponent, root, 1
                , (ToolbarLayoutBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (View) bindings[12]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        // The include in slot 1 is a binding, not a View, so the instanceof check skips it.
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
            // Assigning rather than OR-ing drops a pending 0x1, which does no harm because
            // executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((com.meltalin.link.common.RefundDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.meltalin.link.common.RefundDetailViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId counts, so one changed property of the model rewrites all five texts.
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
        com.meltalin.link.common.RefundDetailViewModel model = this.model;
        // Example: after setModel alone the mask is 0x1, 0x1 & 0x3 is nonzero, and the texts are
        // rewritten; with a null model each text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.refundReasonText.setText(model == null ? null : model.getRefundReason());
            this.refundStatusText.setText(model == null ? null : model.getRefundStatus());
            this.referenceNoText.setText(model == null ? null : model.getReferenceNo());
            this.refundAmountText.setText(model == null ? null : model.getRefundAmount());
            this.refundDateText.setText(model == null ? null : model.getRefundDate());
        }
        executeBindingsOn(headerLayout);
    }
}
