/*
 * Maps a payment details layout onto its binding superclass and keeps the change tracking for a
 * MeetingPresenter. The constructor resolves the root and ten id-listed views, clears the root tag
 * and runs invalidateAll once. A presenter change raises flag 0x1 and invalidateAll sets 0x2, but
 * executeBindings only clears the flags, so no view content changes after construction.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.f.meeting.MeetingPresenter;

/**
 * There are no bound expressions. This class only maps 11 view slots onto the FragmentPaymentDetailsBinding
 * fields.
 */
public class PaymentDetailsBinding extends FragmentPaymentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.con_layout_payment_details, 1);
        VIEWS_WITH_IDS.put(R.id.txt_appoint_charge, 2);
        VIEWS_WITH_IDS.put(R.id.txt_appoint_charge_value, 3);
        VIEWS_WITH_IDS.put(R.id.txt_payment_status, 4);
        VIEWS_WITH_IDS.put(R.id.txt_payment_status_value, 5);
        VIEWS_WITH_IDS.put(R.id.txt_trans_ref_id, 6);
        VIEWS_WITH_IDS.put(R.id.txt_trans_ref_id_value, 7);
        VIEWS_WITH_IDS.put(R.id.txt_trasn_date_time, 8);
        VIEWS_WITH_IDS.put(R.id.txt_session_participant_names, 9);
        VIEWS_WITH_IDS.put(R.id.view_id, 10);
    }

    public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 is passed before
        // slots 6 to 8, and slot 10 comes last.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10]);

        // -1 marks every bit as pending until invalidateAll below replaces it with 0x2.
        mDirtyFlags = -1;

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any flag is raised until the next executeBindings resets
            // all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed slot, which matches the count of 1 passed to the
            // superclass.
            case 0 :
                return onChangeViewModel((MeetingPresenter) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(MeetingPresenter ViewModel, int fieldId) {
        // Only a whole-object change, field id 0, is tracked; every specific property id returns
        // false and raises nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, because no view here reads a
            // model value.
            mDirtyFlags = 0;
        }
    }

}
