/*
 * Concrete data binding that shows an AppointmentDetailPresenter's appointment and fee details in
 * views inherited from AppointmentDetailsBinding. The constructor maps the layout into a 33-slot
 * array, hands most slots to the superclass and keeps three itself. Presenter changes reach
 * onFieldChange and onChangeViewModel, which turn each property id into one bit of mDirtyFlags.
 * executeBindings later reads and clears those bits under the object lock and calls only the
 * getters and view setters whose masks match. Every mask also contains bit 1 (presenter replaced)
 * and bit 16384 (full rebind).
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

public class FeeDetailsBinding extends AppointmentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views at slots 17 to 32 are located by id through this table; mapBindings fills the lower
     * slots from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView amountView;
    private final TextView statusView;
    // One bit per changed property; 16384 requests a full rebind.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.split_of_fees, 17);
        sViewsWithIds.put(R.id.tv_app_charges_label, 18);
        sViewsWithIds.put(R.id.tv_transaction_charges_label, 19);
        sViewsWithIds.put(R.id.tv_estimated_vat_label, 20);
        sViewsWithIds.put(R.id.tv_total_fees_label, 21);
        sViewsWithIds.put(R.id.guideline2, 22);
        sViewsWithIds.put(R.id.self_border, 23);
        sViewsWithIds.put(R.id.tv_pay_label, 24);
        sViewsWithIds.put(R.id.tv_cancellation_policy, 25);
        sViewsWithIds.put(R.id.txt_total_changes, 26);
        sViewsWithIds.put(R.id.txt_ammount_paid, 27);
        sViewsWithIds.put(R.id.txt_payment_status, 28);
        sViewsWithIds.put(R.id.ll_invoice, 29);
        sViewsWithIds.put(R.id.txt_transaction_id, 30);
        sViewsWithIds.put(R.id.txt_transcation_date, 31);
        sViewsWithIds.put(R.id.view_divider, 32);
    }

    public FeeDetailsBinding(DataBindingComponent componentRoot, View contentView) {
        // 33 is the array length, giving one slot for each index 0 to 32 used below.
        this(componentRoot, contentView, mapBindings(componentRoot, contentView, 33, sIncludes, sViewsWithIds));
    }

    private FeeDetailsBinding(DataBindingComponent componentRoot, View contentView, Object[] bindings) {
        // Each slot is cast to the type expected at that parameter position, so a wrong index
        // throws ClassCastException or wires the wrong view. The 1 matches the single observable
        // slot 0 used in setViewModel.
        super(componentRoot, contentView, 1, (Guideline) bindings[22], (LinearLayout) bindings[29], (RelativeLayout) bindings[15], (View) bindings[23], (ConstraintLayout) bindings[17], (TextView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[24], (TextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[19], (TextView) bindings[12], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[26], (TextView) bindings[13], (TextView) bindings[30], (TextView) bindings[31], (View) bindings[32], (View) bindings[14]);
        // With all bits set, hasPendingBindings reports true until invalidateAll replaces the
        // value a few lines below.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once mapping is done, the tag is cleared on each view that this class or its superclass
        // binds.
        this.rootLayout.setTag(null);
        this.amountView = (TextView) bindings[11];
        this.amountView.setTag(null);
        this.statusView = (TextView) bindings[16];
        this.statusView.setTag(null);
        this.detailsLayout.setTag(null);
        this.gud.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        this.title4.setTag(null);
        this.patientName.setTag(null);
        this.separator.setTag(null);
        this.notes.setTag(null);
        this.doctorName.setTag(null);
        this.problem.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        this.titleText.setTag(null);
        // Marks the root view as belonging to this binding before the first rebind is requested.
        setRootTag(contentView);
        invalidateAll();
    }

    /**
     * This assigns 16384 rather than ORing it in. Every mask in executeBindings contains that bit,
     * so the next pass recomputes every value and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384;
        }
        // requestRebind only schedules executeBindings, so no view is updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the presenter, even with null. Because bit 1 is part of every mask, the next pass
     * recomputes every value.
     */
    @Override
    public void setViewModel(AppointmentDetailPresenter ViewModel) {
        // Moves the change listener to the new presenter at local slot 0, which is why
        // onFieldChange handles only case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding itself with the fixed id 43, separate from the
        // presenter's own notifications.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Called when the observable registered at a slot reports a change; any slot other than 0 is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each known fieldId sets one bit and returns true so a rebind follows. For example, fieldId
     * 403 sets bit 2, which only the date mask 16387 (16384|2|1) contains, so only date is
     * rewritten. An unknown id returns false and changes nothing.
     */
    private boolean onChangeViewModel(AppointmentDetailPresenter viewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 403) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 700) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 672) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 412) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 414) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 699) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 254) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 697) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 351) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 353) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    /**
     * Runs on the rebind pass. A value is computed only when its mask matches, and its view is
     * written only under that same mask, so an unrelated change leaves the view untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so the whole pass uses the same object even if
        // setViewModel replaces it meanwhile.
        AppointmentDetailPresenter viewModel = this.viewModel;
        int amountTextVisibility = View.VISIBLE;
        String stringViewModelReason = null;
        String stringViewModelStatusText;
        String stringViewModelFeedback;
        int nameTextVisibility;
        String stringViewModelAmount;
        String stringViewModelDate;
        String stringViewModelName;
        String stringViewModelTime;
        String stringViewModelStatus;
        String stringViewModelInstructions;
        String stringViewModelLocation;
        String stringViewModelNotes;
        // 32767 covers bits 1 to 16384; if none of them is set, there is nothing to recompute.
        if ((32767 & dirtyFlags) != 0) {
            // 17409 is 16384|1024|1: a full rebind, a new presenter, or fieldId 697. With a null
            // presenter, or when the mask misses, the value is null.
            stringViewModelStatusText = (dirtyFlags & 17409) != 0 && viewModel != null ? viewModel.getStatusText() : null;
            stringViewModelFeedback = (dirtyFlags & 16393) != 0 && viewModel != null ? viewModel.getFeedback() : null;
            // 16401 is 16384|16|1, and bit 16 comes from fieldId 412.
            long showNameFlags = dirtyFlags & 16401;
            if (showNameFlags != 0) {
                boolean viewModelShowName;
                if (viewModel != null) {
                    viewModelShowName = viewModel.getShowName();
                } else {
                    viewModelShowName = false;
                }
                if (showNameFlags != 0) {
                    if (viewModelShowName) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // A null presenter counts as false, so the name and the separator are hidden.
                nameTextVisibility = viewModelShowName ? View.VISIBLE : View.GONE;
            } else {
                nameTextVisibility = View.VISIBLE;
            }
            stringViewModelNotes = (dirtyFlags & 16449) != 0 && viewModel != null ? viewModel.getNotes() : null;
            stringViewModelAmount = (dirtyFlags & 16897) != 0 && viewModel != null ? viewModel.getAmount() : null;
            stringViewModelDate = (dirtyFlags & 16387) != 0 && viewModel != null ? viewModel.getDate() : null;
            stringViewModelName = (dirtyFlags & 16417) != 0 && viewModel != null ? viewModel.getName() : null;
            stringViewModelTime = (dirtyFlags & 18433) != 0 && viewModel != null ? viewModel.getTime() : null;
            stringViewModelStatus = (dirtyFlags & 24577) != 0 && viewModel != null ? viewModel.getStatus() : null;
            stringViewModelInstructions = (dirtyFlags & 16513) != 0 && viewModel != null ? viewModel.getInstructions() : null;
            stringViewModelLocation = (dirtyFlags & 16641) != 0 && viewModel != null ? viewModel.getLocation() : null;
            // 16389 is 16384|4|1, and bit 4 comes from fieldId 700. Otherwise
            // stringViewModelReason keeps its initial null.
            if ((dirtyFlags & 16389) != 0 && viewModel != null) {
                stringViewModelReason = viewModel.getReason();
            }
            // 20481 is 16384|4096|1, and bit 4096 comes from fieldId 351. A null presenter hides
            // the details block.
            long showAmountFlags = dirtyFlags & 20481;
            if (showAmountFlags != 0) {
                boolean viewModelShowAmount;
                if (viewModel != null) {
                    viewModelShowAmount = viewModel.getShowAmount();
                } else {
                    viewModelShowAmount = false;
                }
                if (showAmountFlags != 0) {
                    if (viewModelShowAmount) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // The value starts at VISIBLE and becomes GONE only when getShowAmount is false.
                if (!viewModelShowAmount) {
                    amountTextVisibility = View.GONE;
                }
            }
        } else {
            // This branch runs when no recompute bit is set. The defaults are there for definite
            // assignment, and because every mask below lies within 32767, no view is written.
            amountTextVisibility = View.VISIBLE;
            nameTextVisibility = View.VISIBLE;
            stringViewModelInstructions = null;
            stringViewModelDate = null;
            stringViewModelAmount = null;
            stringViewModelStatus = null;
            stringViewModelFeedback = null;
            stringViewModelLocation = null;
            stringViewModelName = null;
            stringViewModelNotes = null;
            stringViewModelReason = null;
            stringViewModelStatusText = null;
            stringViewModelTime = null;
        }
        // Because the value was computed under this same mask, a null here means the presenter is
        // null or getAmount returned null.
        if ((16897 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.amountView, stringViewModelAmount);
        }
        if ((24577 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusView, stringViewModelStatus);
        }
        if ((20481 & dirtyFlags) != 0) {
            // detailsLayout and titleText share one visibility.
            this.detailsLayout.setVisibility(amountTextVisibility);
            this.titleText.setVisibility(amountTextVisibility);
        }
        if ((16513 & dirtyFlags) != 0) {
            // gud and duration receive the same instructions value.
            TextViewBindingAdapter.setText(this.gud, stringViewModelInstructions);
            TextViewBindingAdapter.setText(this.duration, stringViewModelInstructions);
        }
        if ((16387 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.date, stringViewModelDate);
        }
        if ((16393 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.description, stringViewModelFeedback);
        }
        if ((16641 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title4, stringViewModelLocation);
        }
        // Example: fieldId 412 sets only bit 16. Mask 16401 matches here but 16417 below does not,
        // so the visibility changes while the name text is left as it was.
        if ((16401 & dirtyFlags) != 0) {
            // getShowName drives both patientName and separator.
            this.patientName.setVisibility(nameTextVisibility);
            this.separator.setVisibility(nameTextVisibility);
        }
        if ((16417 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.patientName, stringViewModelName);
        }
        if ((16449 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.notes, stringViewModelNotes);
            // The notes value is written to both notes and doctorName.
            TextViewBindingAdapter.setText(this.doctorName, stringViewModelNotes);
        }
        if ((16389 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.problem, stringViewModelReason);
        }
        if ((17409 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.status, stringViewModelStatusText);
        }
        if ((18433 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.time, stringViewModelTime);
        }
    }
}
