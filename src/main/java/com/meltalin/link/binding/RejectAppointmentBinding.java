/*
 * Binds the reject-appointment screen's reason field, two click targets and state-driven
 * visibility and styling. Property changes set bits in mDirtyFlags under a lock, and
 * executeBindings takes those bits and updates only the views whose masks match; 0x40 means a full
 * rebind. The reason text flows both ways: the view model's reason is written into reasonInput,
 * and each edit goes back through reasonInverseListener and the note watcher. The contained
 * toolbar is invalidated and rebound together with this binding.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment.reject.AppointmentRejectViewModel;

/**
 * Data-binding glue for the reject-appointment dialog. It copies view-model state onto the views
 * and routes clicks and note edits back to AppointmentRejectViewModel. Every view-model call here
 * checks for a null view model, except in RejectNoteWatcher, which is only installed while one is
 * bound.
 */
public class RejectAppointmentBinding extends ActivityAppointmentRejectedBinding
        implements ClickListener.ClickCallback {

    /**
     * Slot table for 13 views; index 6 is the included toolbar_layout, which becomes the toolbar
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{6}, new int[]{R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_cancel_note, 7);
        viewsWithIds.put(R.id.til_reject, 8);
        viewsWithIds.put(R.id.btn_cancel, 9);
        viewsWithIds.put(R.id.imageSuccess, 10);
        viewsWithIds.put(R.id.tvTitle, 11);
        viewsWithIds.put(R.id.tvMessage, 12);
    }

    private final ConstraintLayout mRootLayout;
    private final ConstraintLayout mCancelLayout;
    private final RelativeLayout mRejectButton;
    private final ConstraintLayout mTitleLayout;

    /**
     * Built once in the constructor and attached only on full rebinds.
     */
    private final View.OnClickListener mCancelClickListener;
    private final View.OnClickListener mRejectClickListener;


    // Pushes the edited reason text back into the view model
    private InverseBindingListener reasonInverseListener = new InverseBindingListener() {
        // Passed as the inverse listener to setTextWatcher. The library calls it from
        // onTextChanged, so setReason receives the new text before RejectNoteWatcher's
        // afterTextChanged runs.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(reasonInput);

            AppointmentRejectViewModel viewModel = RejectAppointmentBinding.this.model;
            if (viewModel != null) {
                viewModel.setReason(callbackArg_0);
            }
        }
    };

    private RejectNoteWatcher mNoteWatcher;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x40, the full-rebind bit that every
     * mask below contains.
     */
    private long mDirtyFlags = -1L;

    public RejectAppointmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private RejectAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the toolbar and 1 the view model,
        // matching onFieldChange and setModel.
        super(bindingComponent, root, 2,
                (Button) bindings[9],
                (AppCompatButton) bindings[5],
                (TextInputEditText) bindings[2],
                (ImageView) bindings[10],
                (ToolbarLayoutBinding) bindings[6],
                (TextInputLayout) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[7]);
        submitButton.setTag(null);
        reasonInput.setTag(null);
        setContainedBinding(toolbar);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mCancelLayout = (ConstraintLayout) bindings[1];
        mCancelLayout.setTag(null);
        mRejectButton = (RelativeLayout) bindings[3];
        mRejectButton.setTag(null);
        mTitleLayout = (ConstraintLayout) bindings[4];
        mTitleLayout.setTag(null);
        setRootTag(root);
        // The source ids are resolved in notifyClick. Id 1 calls onRejectClick and is attached
        // to mRejectButton. Id 2 calls onCancelClick and is attached to submitButton, whatever the field
        // names suggest.
        mCancelClickListener = new ClickListener(this, 1);
        mRejectClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone matches every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if this binding or the included toolbar still has changes to bind
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A toolbar change sets 0x1, which no mask below contains, so it only leads to
     * executeBindingsOn(toolbar).
     */
    private boolean onChangeIncludedLayout(ToolbarLayoutBinding localobject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the ids of the view model's bindable properties
    private boolean onChangeViewModel(AppointmentRejectViewModel localobject, int fieldId) {
        // For example, id 504 sets 0x10, which only the 0x52 mask contains, so the next pass
        // re-reads isSubmitEnabled and resets mRejectButton's background. Id 527 sets 0x20 and
        // only re-evaluates whether mRejectButton is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 662) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 167) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View view) {
        // The ids come from the two ClickListener instances. A tap with no view model bound does
        // nothing.
        switch (sourceId) {
            case 1: {
                AppointmentRejectViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.onRejectClick();
                }
                break;
            }
            case 2: {
                AppointmentRejectViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AppointmentRejectViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(AppointmentRejectViewModel ViewModel) {
        // Moves observation to the new view model at local field 1. Bit 0x2 is in every view-model
        // mask, so all view-model-driven views refresh.
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes that arrive during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentRejectViewModel viewModel = this.model;
        String viewModelRejectReason = null;
        RejectNoteWatcher viewModelSetupRejectNoteChangeListener = null;
        Drawable viewModelRejectApptValidCancelRedBgDisableCancelRedBg = null;
        boolean viewModelIsViewModelRejectApptValid = false;
        boolean viewModelRejectButtonEnabled = false;
        int viewModelRejectSuccessCall = View.VISIBLE;
        int viewModelRejectSuccessCall1 = View.VISIBLE;
        boolean viewModelRejectSuccessCall2 = false;

        // 0x7e covers every bit except the toolbar's 0x1.
        if ((dirtyFlags & 0x7eL) != 0) {


            // With no view model the flag stays false, so mRejectButton gets
            // disable_cancel_red_bg.
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled()
                    viewModelIsViewModelRejectApptValid = viewModel.isSubmitEnabled();
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModelIsViewModelRejectApptValid) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModelIsViewModelRejectApptValid ? @drawable/cancel_red_bg : @drawable/disable_cancel_red_bg
                viewModelRejectApptValidCancelRedBgDisableCancelRedBg = AppCompatResources.getDrawable(mRejectButton.getContext(),
                        viewModelIsViewModelRejectApptValid ? R.drawable.cancel_red_bg : R.drawable.disable_cancel_red_bg);
            }

            // hasReasonText drives only setEnabled on mRejectButton, and the value stays false
            // when no view model is bound.
            if ((dirtyFlags & 0x62L) != 0) {


                // read viewModel.hasReasonText()
                if (viewModel != null) {
                    viewModelRejectButtonEnabled = viewModel.hasReasonText();
                }
            }

            // The watcher stub is created once and then rebound. With a null view model it stays
            // null, and setTextWatcher below drops it while keeping the inverse listener.
            if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    if (mNoteWatcher == null) {
                        mNoteWatcher = new RejectNoteWatcher();
                    }
                    viewModelSetupRejectNoteChangeListener = mNoteWatcher.bind(viewModel);
                }
            }
            // isRejected() true hides mCancelLayout and shows mTitleLayout; false, or no view
            // model, does the reverse.
            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRejected()
                    viewModelRejectSuccessCall2 = viewModel.isRejected();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (viewModelRejectSuccessCall2) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }


                // read viewModel.isRejected() ? View.GONE : View.VISIBLE
                viewModelRejectSuccessCall = viewModelRejectSuccessCall2 ? View.GONE : View.VISIBLE;


                // read viewModel.isRejected() ? View.VISIBLE : View.GONE
                viewModelRejectSuccessCall1 = viewModelRejectSuccessCall2 ? View.VISIBLE : View.GONE;
            }


            // read viewModel.getReason()
            if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    viewModelRejectReason = viewModel.getReason();
                }
            }
        }


        // Only invalidateAll sets 0x40, so the click listeners and the toolbar title are set on
        // full rebinds only.
        if ((dirtyFlags & 0x40L) != 0) {

            submitButton.setOnClickListener(mRejectClickListener);
            toolbar.setTitle(getRoot().getResources().getString(R.string.txt_reject_appointment));
            mRejectButton.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The adapter skips the write when the text is unchanged, so a reason that came from
            // this field's own edit does not reset it.
            TextViewBindingAdapter.setText(reasonInput, viewModelRejectReason);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The inverse listener is always passed, so the field keeps reporting edits even while
            // the note watcher is null.
            TextViewBindingAdapter.setTextWatcher(reasonInput, null, null, viewModelSetupRejectNoteChangeListener, reasonInverseListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            mCancelLayout.setVisibility(viewModelRejectSuccessCall);
            mTitleLayout.setVisibility(viewModelRejectSuccessCall1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ViewBindingAdapter.setBackground(mRejectButton, viewModelRejectApptValidCancelRedBgDisableCancelRedBg);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            mRejectButton.setEnabled(viewModelRejectButtonEnabled);
        }
        // The toolbar is rebound last, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Listener Stub Implementations
    public static class RejectNoteWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private AppointmentRejectViewModel viewModel;

        public RejectNoteWatcher bind(AppointmentRejectViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onReasonChanged(arg0);
        }

    }

}
