/*
 * Fills the booking summary screen from an AppointmentSummaryNewViewModel and sends its three
 * buttons back to that model. Setting the model, or a change in one of its properties, sets a bit
 * in mDirtyFlags through setViewModel or onChangeViewModel. requestRebind later runs
 * executeBindings, which takes and clears the bits under the lock and rewrites only the views
 * whose mask overlaps them. Bit 1024, set by invalidateAll, is in every mask and is also the only
 * bit that attaches the click listeners, so a full pass must run before any button responds.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.presenter.AppointmentSummaryNewViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Binds the booking confirmation layout to AppointmentSummaryNewViewModel. As the ClickCallback, it
 * receives each button press through notifyClick by click id.
 */
public class ConfirmationBinding extends ActivityAppointmentSummaryNewBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view without a binding expression to its slot, 12 to 28, in the 29-slot array that
     * mapBindings fills; slots 0 to 11 hold the root and the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inc_toolbar, 12);
        sViewsWithIds.put(R.id.tool_bar_divider, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.txt_success, 15);
        sViewsWithIds.put(R.id.infoImageView, 16);
        sViewsWithIds.put(R.id.txt_message, 17);
        sViewsWithIds.put(R.id.rl_appointment, 18);
        sViewsWithIds.put(R.id.txt_detail, 19);
        sViewsWithIds.put(R.id.txt_name_label, 20);
        sViewsWithIds.put(R.id.txt_email_label, 21);
        sViewsWithIds.put(R.id.txt_phone_label, 22);
        sViewsWithIds.put(R.id.txt_preferred_time_label, 23);
        sViewsWithIds.put(R.id.txt_physician_name_label, 24);
        sViewsWithIds.put(R.id.txt_status_label, 25);
        sViewsWithIds.put(R.id.txt_more_info, 26);
        sViewsWithIds.put(R.id.border_view, 27);
        sViewsWithIds.put(R.id.txt_info, 28);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 1024; each
     * lower bit stands for one view model property, as onChangeViewModel assigns them.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener inactiveClickListener;

    private final View.OnClickListener cancelClickListener;

    private final View.OnClickListener confirmClickListener;

    public ConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                29, sIncludes, sViewsWithIds));
    }

    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, index 0, which setViewModel
        // registers and onFieldChange checks. The casts pick views by slot index, so they must
        // agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 1
                , (View) bindings[27]
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[9]
                , (AppCompatButton) bindings[11]
                , (AppCompatImageView) bindings[14]
                , (View) bindings[12]
                , (AppCompatImageView) bindings[16]
                , (RelativeLayout) bindings[18]
                , (View) bindings[13]
                , (TextView) bindings[19]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[15]
        );
        // mapBindings has already read these tags to place the views, so they are cleared here;
        // setRootTag then ties the root view to this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.captionLabel.setTag(null);
        this.hintLabel.setTag(null);
        setRootTag(root);
        // Each listener carries a click id that notifyClick turns into a view model call: 2 to
        // goNext, 3 to goBack, 1 to confirmBooking. They must exist before invalidateAll, because
        // the first binding pass attaches them.
        this.inactiveClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 3);
        this.confirmClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending property bits; nothing is lost, because
            // 1024 lies in every mask, so the next pass rereads all properties and reattaches the
            // listeners.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AppointmentSummaryNewViewModel viewModel) {
        // Moves the property listener from the old model to the new one in local field 0. With a
        // null model every getter below is skipped, the labels get null text and the visibility
        // falls to GONE, because safeUnbox turns null into false.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that its view model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other index returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AppointmentSummaryNewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AppointmentSummaryNewViewModel viewModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the model.
        // Each other id sets one bit that gates one getter. For example, 384 sets 128, and 128 is
        // in mask 1153 = 1024|128|1, which reads getDateTimeText. Returning true schedules a
        // rebind; unknown ids return false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 386) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 384) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 654) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a property change that arrives while the views are
        // being written sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentSummaryNewViewModel viewModel = this.mViewModel;
        // The rows keep View.VISIBLE unless loading is false.
        int loadingVisibility = View.VISIBLE;
        String preferredTime = null;
        String preferredDate = null;
        String status = null;
        String email = null;
        String providerName = null;
        String phoneDisplay = null;
        String fullName = null;
        String title = null;
        // 2047 covers every bit from 1 to 1024; if none is set, no getter runs and every write
        // below is skipped.
        if ((dirtyFlags & 2047) != 0) {
            if ((dirtyFlags & 1537) != 0) {
                if (viewModel != null) {
                    preferredTime = viewModel.getStatus();
                }
            }
            if ((dirtyFlags & 1153) != 0) {
                if (viewModel != null) {
                    preferredDate = viewModel.getDateTimeText();
                }
            }
            if ((dirtyFlags & 1057) != 0) {
                // A change with field id 13 sets bit 32, and among the inner masks only 1057 =
                // 1024|32|1 contains it. So only the visibility of detailLabel and noteLabel is
                // recomputed, while their text stays as it was.
                boolean loading = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getAddressVisible() : null);
                if ((dirtyFlags & 1057) != 0) {
                    dirtyFlags |= loading ? 4096 : 2048;
                }
                // the title and provider name rows are only shown while the flag is set
                if (!loading) {
                    loadingVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 1281) != 0) {
                if (viewModel != null) {
                    status = viewModel.getName();
                }
            }
            if ((dirtyFlags & 1029) != 0) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 1041) != 0) {
                if (viewModel != null) {
                    providerName = viewModel.getDisplayName();
                }
            }
            if ((dirtyFlags & 1033) != 0) {
                if (viewModel != null) {
                    phoneDisplay = viewModel.getPhoneDisplay();
                }
            }
            if ((dirtyFlags & 1027) != 0) {
                if (viewModel != null) {
                    fullName = viewModel.getFullName();
                }
            }
            if ((dirtyFlags & 1089) != 0) {
                if (viewModel != null) {
                    title = viewModel.getAddressText();
                }
            }
        }
        // Only a full invalidation attaches listeners; setViewModel sets bit 1 alone, so a model
        // swap keeps the existing listeners, which read mViewModel at click time.
        if ((dirtyFlags & 1024) != 0) {
            this.primaryButton.setOnClickListener(inactiveClickListener);
            this.secondaryButton.setOnClickListener(confirmClickListener);
            this.tertiaryButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 1033) != 0) {
            // Each text write uses the same mask as its getter, so the value written is the one
            // just read; a view whose mask misses keeps its old text.
            TextViewBindingAdapter.setText(this.titleLabel, phoneDisplay);
        }
        if ((dirtyFlags & 1027) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, fullName);
        }
        if ((dirtyFlags & 1029) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, email);
        }
        if ((dirtyFlags & 1281) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, status);
        }
        if ((dirtyFlags & 1089) != 0) {
            TextViewBindingAdapter.setText(this.detailLabel, title);
        }
        if ((dirtyFlags & 1057) != 0) {
            // detailLabel and noteLabel share one visibility value, so they hide or show together.
            this.detailLabel
                    .setVisibility(loadingVisibility);
            this.noteLabel
                    .setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 1041) != 0) {
            TextViewBindingAdapter.setText(this.noteLabel, providerName);
        }
        if ((dirtyFlags & 1153) != 0) {
            TextViewBindingAdapter.setText(this.captionLabel, preferredDate);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.hintLabel, preferredTime);
        }
    }

    @Override
    public final void notifyClick(int clickId, View view) {
        // The model is read at click time, so a click after setViewModel reaches the new model;
        // with no model set, or with an id other than 1 to 3, the click does nothing.
        switch (clickId) {
            case 1:
                // viewModel callback method from data binding instance
                AppointmentSummaryNewViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.confirmBooking();
                }
                break;
            case 2:
                // viewModel callback method from data binding instance
                AppointmentSummaryNewViewModel viewModel1 = this.mViewModel;
                if (viewModel1 != null) {
                    viewModel1.goNext();
                }
                break;
            case 3:
                // viewModel callback method from data binding instance
                AppointmentSummaryNewViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.goBack();
                }
                break;
        }
    }
}
