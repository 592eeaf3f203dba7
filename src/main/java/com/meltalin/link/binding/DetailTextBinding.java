/*
 * Binds a patient row to a PatientListViewModel: four TextViews take the model's full name, birth
 * date, email and phone, and a tap on the layout is passed to the model. setViewModel and
 * onFieldChange only record which inputs changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Bit 32 marks a full rebind, which also attaches the click listener.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.link.click.ClickListener;
import com.meltalin.link.allpatients.PatientListViewModel;

public class DetailTextBinding extends SummaryBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public DetailTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of view slots; the private constructor reads indexes 0 to 4 of the
        // array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        layout.setTag(null);
        txtOne.setTag(null);
        txt1Title.setTag(null);
        txtSuccess.setTag(null);
        txtSucsTitle.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 32 alone, so the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, because bit 32 already lies in every mask
            // that executeBindings tests.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that setViewModel registers the model under; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PatientListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PatientListViewModel viewModel, int fieldId) {
        // Field id 0 stands for the whole model and sets bit 1, which every mask below contains.
        // Each other id sets one bit that reaches one view: 334 the full name (mask 35), 324 the
        // birth date (37), 354 the phone (41) and 169 the email text (49). Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 324) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being set marks bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String fullName = null;
        String phone = null;
        int labelTwoVisibility = View.VISIBLE;
        String email = null;
        String birthDate = null;
        // Read once so the whole pass uses one model; with a null model every text is set to null.
        PatientListViewModel viewModel = mSummaryModel;
        if ((dirtyFlags & 63) != 0L) {
            // The email flag has no bit of its own and is re-read only for a new model (bit 1) or
            // a full rebind (bit 32). So a change to field 169 updates the email text but not its
            // visibility.
            if ((dirtyFlags & 33) != 0L) {
                boolean hasEmail = false;
                if (viewModel != null) {
                    hasEmail = viewModel.getHasEmail();
                }
                if ((dirtyFlags & 33) != 0L) {
                    if (hasEmail) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (!hasEmail) {
                    // txt1Title holds the email and is GONE unless getHasEmail is true. Its
                    // text is set either way.
                    labelTwoVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 49) != 0L) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
            }

            if ((dirtyFlags & 35) != 0L) {
                if (viewModel != null) {
                    fullName = viewModel.getFullName();
                }
            }

            if ((dirtyFlags & 41) != 0L) {
                if (viewModel != null) {
                    phone = viewModel.getPhone();
                }
            }

            if ((dirtyFlags & 37) != 0L) {
                if (viewModel != null) {
                    birthDate = viewModel.getBirthDate();
                }
            }
        }

        if ((dirtyFlags & 32) != 0L) {
            layout.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 37) != 0L) {
            TextViewBindingAdapter.setText(txtOne, birthDate);
        }

        if ((dirtyFlags & 33) != 0L) {
            txt1Title.setVisibility(labelTwoVisibility);
        }

        if ((dirtyFlags & 49) != 0L) {
            TextViewBindingAdapter.setText(txt1Title, email);
        }

        if ((dirtyFlags & 35) != 0L) {
            TextViewBindingAdapter.setText(txtSuccess, fullName);
        }

        if ((dirtyFlags & 41) != 0L) {
            TextViewBindingAdapter.setText(txtSucsTitle, phone);
        }
    }

    @Override
    public final void notifyClick(int index, View view) {
        // The index is ignored, since this binding creates only one callback. The model is copied
        // to a local so the null check and the call see the same object.
        PatientListViewModel vm = mSummaryModel;
        if (vm != null) {
            vm.onPatientClicked();
        }
    }

    @Override
    public void setViewModel(PatientListViewModel newModel) {
        // Registering under local id 0 sends the model's property changes to case 0 of
        // onFieldChange. Bit 1 then makes every view re-read from the new model on the next pass.
        updateRegistration(0, newModel);
        mSummaryModel = newModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

}
