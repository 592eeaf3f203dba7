/*
 * Fills five text views of an info panel from a CancellationDetailViewModel: total amount, refund
 * amount, net amount, cancel reason label and transaction id. Each property id maps to its own
 * bit. Each view has a mask made of its bit plus 0x1 for a whole-model change and 0x40 for
 * invalidateAll, so a single property change updates exactly one view. executeBindings takes a
 * snapshot of the flags and clears them under the lock, calls the matching getters, then writes
 * the views. A null model leaves every value null.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.cancellationdetail.CancellationDetailViewModel;

public class RefundDetailsBinding extends InfoPanelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only slots 6 to 9 are listed by id; slots 1 to 5 are the five bound text views and slot
        // 0 is the root, ten slots in all.
        VIEWS_WITH_IDS.put(R.id.view1, 6);
        VIEWS_WITH_IDS.put(R.id.linear_cancel_charges, 7);
        VIEWS_WITH_IDS.put(R.id.linear_amount_refunded, 8);
        VIEWS_WITH_IDS.put(R.id.linear_transaction, 9);
    }

    public RefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private RefundDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the three layouts as slots 8, 7 and 9,
        // then text views 1, 4, 3, 2 and 5, and finally the view in slot 6.
        super(bindingComponent, root, 1, (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[6]);

        mDirtyFlags = -1;

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        fatherName.setTag(null);
        motherName.setTag(null);
        fatherEmail.setTag(null);
        motherEmail.setTag(null);
        fatherPhone.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every view mask, so a full invalidation rewrites all five texts.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFields((CancellationDetailViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelFields(CancellationDetailViewModel ViewModelFields, int fieldId) {
        // Bit map: field 0 sets 0x1, 220 sets 0x2, 78 sets 0x4, 77 sets 0x8, 450 sets 0x10 and 697
        // sets 0x20; any other id returns false and raises nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        } else if (fieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        } else if (fieldId == 450) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        } else if (fieldId == 697) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CancellationDetailViewModel viewModel = mViewModel;
        String ViewModelNetCharges = null;
        String ViewModelTotalCharges = null;
        String ViewModelTransactionId = null;
        String ViewModelCancelChargePercentage = null;
        String ViewModelRefundAmount = null;

        // 0x7f is the union of all seven bits, so any pending flag enters the read block.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    ViewModelNetCharges = viewModel.getNetAmount();
                }
            }

            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    ViewModelTotalCharges = viewModel.getTotalAmount();
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    ViewModelTransactionId = viewModel.getTransactionId();
                }
            }

            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    ViewModelCancelChargePercentage = viewModel.getCancelReasonLabel();
                }
            }

            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    ViewModelRefundAmount = viewModel.getRefundAmount();
                }
            }
        }

        // Worked case: a field 450 change leaves dirtyFlags at 0x10, and of the five masks only
        // 0x51 shares that bit, so only motherName is rewritten, with the value from
        // getRefundAmount.
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(fatherName, ViewModelTotalCharges);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(motherName, ViewModelRefundAmount);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(fatherEmail, ViewModelNetCharges);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(motherEmail, ViewModelCancelChargePercentage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(fatherPhone, ViewModelTransactionId);
        }
    }

    @Override
    public void setViewModel(CancellationDetailViewModel ViewModel) {
        // Registers the model as local field 0 so property ids reach onChangeViewModelFields.
        // Because 0x1 is in every mask, a new model refreshes all five texts, and a null model
        // sets each of them to null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

}
