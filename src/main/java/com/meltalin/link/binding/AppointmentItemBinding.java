/*
 * Binds one appointment list item to an AppointmentViewModel. Property-change callbacks from the
 * view model set bits in dirtyFlags, and executeBindings later reads and clears those bits, calls
 * only the getters whose bits are set, and writes the results into the matching views. Each
 * view-model property has its own bit; bit 1 stands for a new or wholly changed view model and bit
 * 32768 for a full invalidation, and every update mask includes both. Status code and action state
 * are turned into a status bar drawable, a status text color and a type icon through extra branch
 * bits added only to the local copy of the flags. Clicks on the item and on the action button come
 * back through notifyClick and go to the view model.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.appointment2.AppointmentViewModel;

public class AppointmentItemBinding extends ItemSummaryBinding implements ClickListener.ClickCallback {
    /**
     * Both stay null, so mapBindings is given no included layouts and no extra view IDs to look
     * up.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Pending-update bits, read and written under synchronized(this): bits 1 to 16384 follow
     * view-model changes and 32768 marks a full invalidation.
     */
    private long dirtyFlags;
    /**
     * Click id 1, set on itemLayout and forwarded by notifyClick to onDetailsClick.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Click id 2, set on actionButton and forwarded by notifyClick to onVideoClick.
     */
    private final View.OnClickListener secondClickListener;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = null;
    }

    public AppointmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 10 tagged views of the layout into an array indexed as the
        // private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEW_IDS));
    }

    private AppointmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices fix which view fills each superclass field, e.g. index 0 is the root
        // ConstraintLayout and index 9 the action button; the 1 is the count of observable
        // variables, matching the single slot 0 used by setViewModel.
        super(bindingComponent, root, 1, (View) bindings[3], (AppCompatButton) bindings[9], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (TextView) bindings[7]);
        // Starts with every bit set; invalidateAll at the end narrows it to the full-invalidation
        // bit.
        this.dirtyFlags = -1;
        this.statusBar.setTag(null);
        this.actionButton.setTag(null);
        this.itemLayout.setTag(null);
        this.typeIcon.setTag(null);
        this.statusLabel.setTag(null);
        this.dayText.setTag(null);
        this.dateText.setTag(null);
        this.participantText.setTag(null);
        this.monthText.setTag(null);
        this.notesText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, since the first executeBindings attaches
        // them.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(AppointmentViewModel viewModel) {
        // Registers the view model in slot 0 so its property callbacks reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every update mask, so a new view model refreshes every view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        // The rebind is deferred; views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setViewModelDirtyFlag((AppointmentViewModel) data, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps the changed property's id to one dirty bit and returns true so a rebind is scheduled;
     * fieldId 0 means the whole object changed and sets bit 1, like a new view model, while an
     * unknown id returns false and leaves dirtyFlags as it was. Example: fieldId 705 sets bit 8,
     * which is in mask 0x8009, so executeBindings re-reads only the status code and redraws the
     * status bar and label color.
     */
    private boolean setViewModelDirtyFlag(AppointmentViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 656) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 293) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 336) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 296) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 415) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != 611) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
    }

    /**
     * Takes the pending bits under the lock and zeroes them, so changes that arrive during the
     * bind schedule another one. First each getter whose mask hits the bits is called, then branch
     * bits added to the local flags record which side of each test was taken, later stages use
     * them to pick drawables and colors, and finally only views whose mask is hit are written.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentViewModel viewModel = this.mViewModel;
        Drawable statusBarDrawable = null;
        int statusColor = 0;
        String dateDisplay;
        Drawable buttonBackground;
        String patientNotes;
        int actionState;
        boolean isInHouse;
        int statusCode;
        boolean isStatus5;
        int buttonVisibility;
        int iconVisibility;
        String day;
        String actionLabel;
        String participantName;
        int notesVisibility;
        String statusText;
        String month;
        boolean joinEnabled;
        // 0xffff covers every view-model bit and full invalidation; with none set, no getter is
        // called and every value keeps its default.
        if ((flags & 0xffffL) != 0L) {
            // Each mask is full invalidation plus bit 1 plus that property's own bit, e.g. 0x8041
            // for the date; a null view model yields null text.
            dateDisplay = (flags & 0x8041L) != 0L && viewModel != null ? viewModel.getDateDisplay() : null;
            if ((flags & 0xc001L) != 0L) {
                boolean canJoin = viewModel != null ? viewModel.getCanJoin() : false;
                // Branch bits such as these go only into the local flags and are never stored back
                // into dirtyFlags.
                flags |= canJoin ? 536870912L : 268435456L;
                buttonVisibility = canJoin ? View.VISIBLE : View.GONE;
            } else {
                buttonVisibility = View.VISIBLE;
            }
            if ((flags & 0x8801L) != 0L) {
                boolean visible = viewModel != null ? viewModel.getVisible() : false;
                flags |= visible ? 8796093022208L : 4398046511104L;
                // The action button gets the primary ripple background when getVisible is true,
                // otherwise the disabled blue one.
                buttonBackground = AppCompatResources.getDrawable(this.actionButton.getContext(),
                        visible ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.btn_bg_blue_disabled);
            } else {
                buttonBackground = null;
            }
            patientNotes = (flags & 0x8101L) != 0L && viewModel != null ? viewModel.getPatientNotes() : null;
            day = (flags & 0x8003L) != 0L && viewModel != null ? viewModel.getDay() : null;
            actionLabel = (flags & 0xa001L) != 0L && viewModel != null ? viewModel.getActionLabel() : null;
            if ((flags & 0x8021L) != 0L) {
                actionState = viewModel != null ? viewModel.getActionState() : 0;
                // Action state 2 means the in-house icon; any other value sets 0x40000 so the
                // in-clinic and telemed checks below run.
                isInHouse = actionState == 2;
                flags |= isInHouse ? 0x80000L : 0x40000L;
            } else {
                actionState = 0;
                isInHouse = false;
            }
            participantName = (flags & 0x8081L) != 0L && viewModel != null ? viewModel.getParticipantName() : null;
            if ((flags & 0x8009L) != 0L) {
                statusCode = viewModel != null ? viewModel.getStatusCode() : 0;
                // Status 5 sets neither 0x400000000000 nor 0x100000000000, so the status 4, 1, 3
                // and 2 stages below all stay off.
                isStatus5 = statusCode == 5;
                if (isStatus5) {
                    flags = flags | 0x200000000000L | 0x800000000000L;
                } else {
                    // Any other status code starts the chain: status 4 is tested next, then 1, 3
                    // and 2.
                    flags = flags | 0x100000000000L | 0x400000000000L;
                }
            } else {
                statusCode = 0;
                isStatus5 = false;
            }
            if ((flags & 0x8201L) != 0L) {
                // getStartCallVisible returns a boxed value; safeUnbox turns null into false,
                // which hides the notes text.
                boolean isStartCallVisible = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getStartCallVisible() : null);
                flags |= isStartCallVisible ? 2097152L : 1048576L;
                notesVisibility = isStartCallVisible ? View.VISIBLE : View.GONE;
            } else {
                notesVisibility = View.VISIBLE;
            }
            statusText = (flags & 0x8401L) != 0L && viewModel != null ? viewModel.getStatusText() : null;
            month = (flags & 0x8005L) != 0L && viewModel != null ? viewModel.getMonth() : null;
            joinEnabled = (flags & 0x9001L) != 0L && viewModel != null ? viewModel.getJoinEnabled() : false;
            if ((flags & 0x8011L) != 0L) {
                boolean isSlotsEnabled = viewModel != null ? viewModel.getSlotsBookingEnabled() : false;
                flags |= isSlotsEnabled ? 2147483648L : 1073741824L;
                // An enabled slots booking shows the type icon; a disabled one sets it to GONE.
                iconVisibility = isSlotsEnabled ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            dateDisplay = null;
            buttonBackground = null;
            patientNotes = null;
            day = null;
            actionLabel = null;
            participantName = null;
            statusText = null;
            month = null;
            actionState = 0;
            isInHouse = false;
            statusCode = 0;
            isStatus5 = false;
            buttonVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
            notesVisibility = View.VISIBLE;
            joinEnabled = false;
        }
        boolean isInClinic;
        boolean isStatus4;
        if ((flags & 0x500000040000L) != 0L) {
            if ((flags & 0x40000L) != 0L) {
                if (viewModel != null) {
                    actionState = viewModel.getActionState();
                }
                // Action state 3 picks the in-clinic icon; any other value sets 0x1000000000 so
                // the telemed check runs.
                isInClinic = actionState == 3;
                flags |= isInClinic ? 0x2000000000L : 0x1000000000L;
            } else {
                isInClinic = false;
            }
            if ((flags & 0x500000000000L) != 0L) {
                if (viewModel != null) {
                    statusCode = viewModel.getStatusCode();
                }
                // Status 4 sets 0x800000 and 0x8000000, which keeps the status 1 stage off; any
                // other code sets 0x400000 and 0x4000000 to go on to it.
                isStatus4 = statusCode == 4;
                if ((flags & 0x400000000000L) != 0L) {
                    flags |= isStatus4 ? 0x800000L : 0x400000L;
                }
                if ((flags & 0x100000000000L) != 0L) {
                    flags |= isStatus4 ? 0x8000000L : 0x4000000L;
                }
            } else {
                isStatus4 = false;
            }
        } else {
            isStatus4 = false;
            isInClinic = false;
        }
        boolean isStatus1;
        if ((flags & 0x4400000L) != 0L) {
            if (viewModel != null) {
                statusCode = viewModel.getStatusCode();
            }
            // Status 1 sets the red branch bits; any other code sets 0x400000000 and 0x4000000000
            // so status 3 is tested next.
            isStatus1 = statusCode == 1;
            if ((flags & 0x400000L) != 0L) {
                flags |= isStatus1 ? 0x800000000L : 0x400000000L;
            }
            if ((flags & 0x4000000L) != 0L) {
                flags |= isStatus1 ? 0x8000000000L : 0x4000000000L;
            }
        } else {
            isStatus1 = false;
        }
        // Icon for the appointment type: telemed, in clinic or in house.
        Drawable typeDrawable;
        if ((flags & 0x1000000000L) != 0L) {
            // Action state 1 gives the telemed icon; other values leave none, e.g. state 0 ends
            // with a null drawable.
            boolean isTelemed = actionState == 1;
            flags |= isTelemed ? 33554432L : 16777216L;
            if (isTelemed) {
                typeDrawable = AppCompatResources.getDrawable(this.typeIcon.getContext(), R.drawable.appointment_telemed);
            } else {
                typeDrawable = null;
            }
        } else {
            typeDrawable = null;
        }
        // Example: state 3 fails the in-house test and sets 0x40000, skips the telemed stage
        // because 0x1000000000 stays clear, and gets the in-clinic icon here, which the in-house
        // check below keeps.
        if ((flags & 0x40000L) != 0L) {
            if (isInClinic) {
                typeDrawable = AppCompatResources.getDrawable(this.typeIcon.getContext(), R.drawable.appointment_in_clinic);
            }
        } else {
            typeDrawable = null;
        }
        if ((flags & 0x8021L) != 0L) {
            if (isInHouse) {
                typeDrawable = AppCompatResources.getDrawable(this.typeIcon.getContext(), R.drawable.in_house);
            }
        } else {
            typeDrawable = null;
        }
        boolean isStatus3;
        if ((flags & 0x4400000000L) != 0L) {
            if (viewModel != null) {
                statusCode = viewModel.getStatusCode();
            }
            // Status 3 picks the green bar and pale olive color; any other code sets 0x10000 and
            // 0x10000000000 so status 2 is tested.
            isStatus3 = statusCode == 3;
            if ((flags & 0x4000000000L) != 0L) {
                flags |= isStatus3 ? 0x20000L : 0x10000L;
            }
            if ((flags & 0x400000000L) != 0L) {
                flags |= isStatus3 ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            isStatus3 = false;
        }
        // Status bar drawable and status text color, chosen by status code.
        int color;
        Drawable barDrawable;
        if ((flags & 0x10000010000L) != 0L) {
            // Reached only when the code is none of 5, 4, 1 or 3: status 2 gives the pending
            // color, any other gives light grey, and the bar is the grey one either way.
            boolean isStatus2 = statusCode == 2;
            if ((flags & 0x10000000000L) != 0L) {
                flags |= isStatus2 ? 8589934592L : 4294967296L;
            }
            if ((flags & 0x10000L) != 0L) {
                flags |= isStatus2 ? 562949953421312L : 281474976710656L;
            }
            color = (flags & 0x10000000000L) != 0L
                    ? ViewDataBinding.getColorFromResource(this.statusLabel,
                    isStatus2 ? R.color.color_request_pending : R.color.light_grey) : 0;
            barDrawable = (flags & 0x10000L) != 0L
                    ? AppCompatResources.getDrawable(this.statusBar.getContext(), R.drawable.round_grey_bar) : null;
        } else {
            barDrawable = null;
            color = 0;
        }
        // The stages below run in order; a stage whose bit is clear resets the value, and one
        // whose test fails keeps the earlier value. Example: status 1 resets the status 3 values,
        // then sets the red color and red bar, and the status 4 stages keep them.
        if ((flags & 0x4000000000L) != 0L) {
            if (isStatus3) {
                barDrawable = AppCompatResources.getDrawable(this.statusBar.getContext(), R.drawable.round_green_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((flags & 0x400000000L) != 0L) {
            if (isStatus3) {
                color = ViewDataBinding.getColorFromResource(this.statusLabel, R.color.color_pale_olive);
            }
        } else {
            color = 0;
        }
        if ((flags & 0x400000L) != 0L) {
            if (isStatus1) {
                color = ViewDataBinding.getColorFromResource(this.statusLabel, R.color.color_red);
            }
        } else {
            color = 0;
        }
        if ((flags & 0x4000000L) != 0L) {
            if (isStatus1) {
                barDrawable = AppCompatResources.getDrawable(this.statusBar.getContext(), R.drawable.round_red_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((flags & 0x400000000000L) != 0L) {
            if (isStatus4) {
                color = ViewDataBinding.getColorFromResource(this.statusLabel, R.color.color_grey_777777);
            }
        } else {
            color = 0;
        }
        if ((flags & 0x100000000000L) != 0L) {
            if (isStatus4) {
                barDrawable = AppCompatResources.getDrawable(this.statusBar.getContext(), R.drawable.round_dark_grey_bar);
            }
        } else {
            barDrawable = null;
        }
        // The status bar and label color are written only when the status code or the whole view
        // model changed; status 5 overrides the chain with the grey bar and light grey color.
        long statusChanged = flags & 0x8009L;
        if (statusChanged != 0L) {
            statusBarDrawable = isStatus5
                    ? AppCompatResources.getDrawable(this.statusBar.getContext(), R.drawable.round_grey_bar) : barDrawable;
            statusColor = isStatus5 ? ViewDataBinding.getColorFromResource(this.statusLabel, R.color.light_grey) : color;
        }
        if (statusChanged != 0L) {
            ViewBindingAdapter.setBackground(this.statusBar, statusBarDrawable);
            this.statusLabel.setTextColor(statusColor);
        }
        if ((flags & 0x8801L) != 0L) {
            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
        }
        if ((flags & 0x9001L) != 0L) {
            this.actionButton.setEnabled(joinEnabled);
        }
        // Listeners are attached only on full invalidation; they read mViewModel at click time, so
        // a later view model needs no new listener.
        if ((flags & 0x8000L) != 0L) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.itemLayout.setOnClickListener(this.firstClickListener);
        }
        if ((flags & 0xa001L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionLabel);
        }
        if ((flags & 0xc001L) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((flags & 0x8011L) != 0L) {
            this.typeIcon.setVisibility(iconVisibility);
        }
        // The icon drawable follows the action-state mask, while its visibility follows the
        // separate slots-booking bit.
        if ((flags & 0x8021L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeDrawable);
        }
        if ((flags & 0x8401L) != 0L) {
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
        }
        if ((flags & 0x8003L) != 0L) {
            TextViewBindingAdapter.setText(this.dayText, day);
        }
        if ((flags & 0x8041L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateDisplay);
        }
        if ((flags & 0x8081L) != 0L) {
            TextViewBindingAdapter.setText(this.participantText, participantName);
        }
        if ((flags & 0x8005L) != 0L) {
            TextViewBindingAdapter.setText(this.monthText, month);
        }
        if ((flags & 0x8101L) != 0L) {
            TextViewBindingAdapter.setText(this.notesText, patientNotes);
        }
        if ((flags & 0x8201L) != 0L) {
            this.notesText.setVisibility(notesVisibility);
        }
    }

    /**
     * Id 1 from the item layout calls onDetailsClick and id 2 from the action button calls
     * onVideoClick; with no view model set the click does nothing, and any other id is ignored.
     */
    @Override
    public final void notifyClick(int index, View it) {
        AppointmentViewModel viewModel;
        if (index != 1) {
            if (index == 2 && (viewModel = this.mViewModel) != null) {
                viewModel.onVideoClick();
            }
        } else if ((viewModel = this.mViewModel) != null) {
            viewModel.onDetailsClick();
        }
    }

    /**
     * True while any dirty bit still waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all pending bits with 32768, which every update mask contains, so the next bind
     * reads every getter and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768;
        }
        requestRebind();
    }
}
