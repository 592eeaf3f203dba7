/*
 * Binds a list panel to an AppointmentDetailPresenter. The RecyclerView gets the presenter's
 * prescription adapter, and a call button shows or hides with isCallOffered and takes its text
 * from getCallButtonText. An empty-state text hides when documentsDeleted is true. Bit 0x1 is a
 * whole-model change, 0x2 and 0x4 come from property ids 563 and 533, and 0x8 comes from
 * invalidateAll; each view output has its own mask of these bits. A tap on the button goes through
 * a ClickListener to notifyClick, which calls onCallClicked on the presenter current at tap time.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.appointmentDetail.PrescriptionListAdapter;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class TopViewListBinding extends ListPanelBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback86;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the topView view at slot 4 is found by id; slots 1 to 3 are the empty text, the
        // list and the button, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.topView, 4);
    }

    public TopViewListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private TopViewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[3], (RecyclerView) bindings[2], (View) bindings[4], (TextView) bindings[1]);

        mDirtyFlags = -1;

        button3.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        historyList.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // Callback id 1 is ignored by notifyClick, since this binding has a single click target.
        mCallback86 = new ClickListener(this, 1);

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
            // 0x8 belongs to every mask below, so a full invalidation sets the listener, the
            // adapter, the button state and the empty text.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFields((AppointmentDetailPresenter) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelFields(AppointmentDetailPresenter ViewModelFields, int fieldId) {
        // Field 0 sets 0x1, 563 sets 0x2 and 533 sets 0x4; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        } else if (fieldId == 563) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        } else if (fieldId == 533) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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

        PrescriptionListAdapter viewModelPrescriptionAdapter = null;
        AppointmentDetailPresenter viewModel = mViewModel;
        boolean viewModelCallOffered = false;
        int viewModelCallOfferedBooleanViewVISIBLEViewGONE = View.VISIBLE;
        int viewModeldocumentsDeletedBooleanViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModeldocumentsDeleted = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    viewModelPrescriptionAdapter = viewModel.getPrescriptionAdapterOrNull();
                }
            }

            // A null presenter leaves viewModelCallOffered false, which hides the button with
            // GONE.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCallOffered = viewModel.isCallOffered();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelCallOffered) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                viewModelCallOfferedBooleanViewVISIBLEViewGONE = viewModelCallOffered ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xbL) != 0) {
                Boolean viewModelDocumentsDeletedBoxed = null;
                if (viewModel != null) {
                    viewModelDocumentsDeletedBoxed = viewModel.documentsDeleted();
                }

                // "No prescriptions yet" shows while there are none (a null model or a null Boolean
                // counts as none).
                viewModeldocumentsDeleted = safeUnbox(viewModelDocumentsDeletedBoxed);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModeldocumentsDeleted) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Unlike the call button, true maps to GONE and false maps to VISIBLE.
                viewModeldocumentsDeletedBooleanViewVISIBLEViewGONE = viewModeldocumentsDeleted ? View.GONE : View.VISIBLE;
            }
        }

        // Only the invalidateAll bit attaches the listener, so it is set once and kept across
        // model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            button3.setOnClickListener(mCallback86);
        }
        // Worked case: a field 533 change leaves dirtyFlags at 0x4, which matches only 0xd, so the
        // button's visibility and text update while the adapter and the empty text stay unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            button3.setVisibility(viewModelCallOfferedBooleanViewVISIBLEViewGONE);
            // The text is read here rather than in the block above, so with a null presenter the
            // button text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button3, viewModel != null ? viewModel.getCallButtonText() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only on 0x1 or 0x8, so a property change under id 563 or 533 never swaps the
            // adapter.
            historyList.setAdapter(viewModelPrescriptionAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            emptyText.setVisibility(viewModeldocumentsDeletedBooleanViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void notifyClick(int i, View view) {
        AppointmentDetailPresenter viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onCallClicked();
        }
    }

    @Override
    public void setViewModel(AppointmentDetailPresenter ViewModel) {
        updateRegistration(0, ViewModel);
        // Registers before storing so notifications from the new presenter reach
        // onChangeViewModelFields; 0x1 then refreshes the adapter, the button and the empty text.
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

}
