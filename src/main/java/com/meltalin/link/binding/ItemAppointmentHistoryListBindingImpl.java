/*
 * Binds one appointment-history row to an AppointmentItemViewModel. setViewModel and
 * onChangeViewModel record which properties changed as bits in mDirtyFlags. executeBindings later
 * takes and clears those bits and writes only the affected values into the row's views. Bits 0x1
 * to 0x200 come from outside, and executeBindings adds higher bits to remember which status or
 * type branch applies. Clicks on the container go through a ClickListener to notifyClick, which
 * opens details on whatever view model is current then.
 */
package com.meltalin.link.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.history.AppointmentItemViewModel;
import com.meltalin.link.click.ClickListener;

public class ItemAppointmentHistoryListBindingImpl extends ItemAppointmentHistoryListBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts and no id-only views are declared, so mapBindings fills all 8 slots from
     * tagged views in the row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1; notifyClick ignores the id because this
     * row has a single clickable view.
     */
    private final View.OnClickListener mCallback71;
    /**
     * Pending-update bit set, read and written only while synchronized on this. 0x200 means
     * refresh everything, 0x1 means a new or wholly changed view model, and 0x2 to 0x100 mean
     * single properties (see onChangeViewModel).
     */
    private long mDirtyFlags;

    public ItemAppointmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the row's 8 views into an array indexed by binding tag; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered under
        // local id 0 in setViewModel.
        super(bindingComponent, root, 1, (View) bindings[3], (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        // All bits set, but invalidateAll at the end of this constructor replaces the value with
        // 0x200.
        this.mDirtyFlags = -1L;
        // Clearing tags removes the binding markers that mapBindings used, so the views carry no
        // stale tag.
        this.divider.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        // Lets the binding be found again from the root view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        this.mCallback71 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // Reading the field once into a local means a setViewModel on another thread cannot swap
        // it between the null check and the call; with no model the click does nothing.
        AppointmentItemViewModel viewModel = this.viewModel;
        boolean hasViewModel = true;
        if (viewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel.openAppointmentDetails();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so the next pass rebinds every view,
            // including the click listener, which checks 0x200 alone.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including high branch bits left over from a previous pass, counts as
            // pending; executeBindings resets the whole value to zero.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed; other ids report no change and so request
        // no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AppointmentItemViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(AppointmentItemViewModel viewModel) {
        // Moves the property observer from the previous view model to this one, so its
        // notifications arrive at onFieldChange with id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every property mask, so a new model refreshes texts, icon, visibility
            // and status styling, but not the click listener, which needs 0x200.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentItemViewModel viewModel = this.viewModel;
        int statusIndex;
        boolean statusFive;
        String day;
        String statusLabel;
        int appointmentTypeId;
        boolean typeOne;
        int iconVisibility;
        String timeText;
        String month;
        String providerName;
        // 0x3ff covers bits 0x1 to 0x200, every bit set from outside; if none is set, all values
        // take the defaults in the else branch.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Status is recomputed for 0x200, 0x1, or 0x8, which marks field 705.
            long statusDirty = dirtyFlags & 0x209L;
            if (statusDirty != 0L) {
                if (viewModel != null) {
                    statusIndex = viewModel.getStatusIndex();
                } else {
                    statusIndex = 0;
                }
                // Status 5 picks bits 0x80000 and 0x200000, which no later test reads, so it skips
                // the status-4 test. Any other status sets 0x40000 and 0x100000, and these lead on
                // to the tests for 4, 1, 3 and finally 2 below.
                statusFive = statusIndex == 5;
                if (statusDirty != 0L) {
                    if (statusFive) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
            } else {
                statusIndex = 0;
                statusFive = false;
            }
            // Each text value is fetched only when its mask is dirty; with no view model it is
            // null, which clears the text.
            day = (dirtyFlags & 0x203L) != 0L && viewModel != null ? viewModel.getDay() : null;
            statusLabel = (dirtyFlags & 0x301L) != 0L && viewModel != null ? viewModel.getStatusText() : null;
            // 0x221 adds bit 0x20, which marks field 293, to the full-refresh and new-model bits.
            long slotsDirty = dirtyFlags & 0x221L;
            if (slotsDirty != 0L) {
                boolean slotsBookingEnabled;
                if (viewModel != null) {
                    slotsBookingEnabled = viewModel.getSlotsBookingEnabled();
                } else {
                    slotsBookingEnabled = false;
                }
                if (slotsDirty != 0L) {
                    dirtyFlags |= slotsBookingEnabled ? 137438953472L : 68719476736L;
                }
                // The icon is hidden unless slots booking
                // is enabled.
                if (!slotsBookingEnabled) {
                    iconVisibility = View.GONE;
                } else {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                // Unused when 0x221 is clean, because setVisibility below is guarded by the same
                // mask.
                iconVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x241L) != 0L && viewModel != null) {
                timeText = viewModel.getTimeText();
            } else {
                timeText = null;
            }
            if ((dirtyFlags & 0x205L) != 0L && viewModel != null) {
                month = viewModel.getMonth();
            } else {
                month = null;
            }
            // 0x211 adds bit 0x10, field 57. Type 1 sets 0x800. Any other type sets 0x400, which
            // leads to the type-2 test below.
            long typeDirty = dirtyFlags & 0x211L;
            if (typeDirty != 0L) {
                if (viewModel != null) {
                    appointmentTypeId = viewModel.getAppointmentTypeId();
                } else {
                    appointmentTypeId = 0;
                }
                typeOne = appointmentTypeId == 1;
                if (typeDirty != 0L) {
                    if (typeOne) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                appointmentTypeId = 0;
                typeOne = false;
            }
            if ((dirtyFlags & 0x281L) != 0L && viewModel != null) {
                providerName = viewModel.getProviderName();
            } else {
                providerName = null;
            }
        } else {
            // Defaults only; each view write at the end is guarded by the same mask, so none of
            // these values reaches a view.
            statusIndex = 0;
            iconVisibility = View.VISIBLE;
            appointmentTypeId = 0;
            typeOne = false;
            statusFive = false;
            day = null;
            timeText = null;
            statusLabel = null;
            month = null;
            providerName = null;
        }
        boolean statusFour;
        boolean typeTwo;
        if ((dirtyFlags & 0x140400L) != 0L) {
            if ((dirtyFlags & 0x140000L) != 0L) {
                if (viewModel != null) {
                    statusIndex = viewModel.getStatusIndex();
                }
                statusFour = statusIndex == 4;
                // 0x40000 gates the bar choice and 0x100000 gates the title colour. Each goes on
                // to the status-1 test only when the status is not 4.
                if ((dirtyFlags & 0x40000L) != 0L) {
                    if (statusFour) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    if (statusFour) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                statusFour = false;
            }
            long otherTypeDirty = dirtyFlags & 0x400L;
            // Type 2 sets 0x2000. Any other type sets 0x1000, which chooses between the clinic and
            // telemed icons below.
            if (otherTypeDirty != 0L) {
                if (viewModel != null) {
                    appointmentTypeId = viewModel.getAppointmentTypeId();
                }
                typeTwo = appointmentTypeId == 2;
                if (otherTypeDirty != 0L) {
                    if (typeTwo) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                typeTwo = false;
            }
        } else {
            statusFour = false;
            typeTwo = false;
        }
        long clinicDirty = dirtyFlags & 0x1000L;
        Drawable iconDrawable;
        if (clinicDirty != 0L) {
            // Type trace: type 3 gets appointment_in_clinic, type 2 gets in_house from the 0x400
            // step, and type 1 or any other value gets appointment_telemed.
            boolean typeThree = appointmentTypeId == 3;
            if (clinicDirty != 0L) {
                dirtyFlags |= typeThree ? 34359738368L : 17179869184L;
            }
            Context context;
            int drawableRes;
            if (typeThree) {
                context = this.icon.getContext();
                drawableRes = R.drawable.appointment_in_clinic;
            } else {
                context = this.icon.getContext();
                drawableRes = R.drawable.appointment_telemed;
            }
            iconDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            iconDrawable = null;
        }
        boolean statusTwo;
        boolean statusOne;
        if ((dirtyFlags & 0x1010000L) != 0L) {
            if (viewModel != null) {
                statusIndex = viewModel.getStatusIndex();
            }
            statusTwo = true;
            statusOne = statusIndex == 1;
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (statusOne) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (statusOne) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            statusTwo = true;
            statusOne = false;
        }
        // When 0x400 is clean the type was 1 or not dirty, so the drawable is reset and only the
        // type-1 step that follows can set it.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (typeTwo) {
                iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.in_house);
            }
        } else {
            iconDrawable = null;
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            if (typeOne) {
                iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.appointment_telemed);
            }
        } else {
            iconDrawable = null;
        }
        boolean statusThree;
        if ((dirtyFlags & 0x100004000L) != 0L) {
            if (viewModel != null) {
                statusIndex = viewModel.getStatusIndex();
            }
            statusThree = statusIndex == 3;
            if ((dirtyFlags & 0x4000L) != 0L) {
                if (statusThree) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (statusThree) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            statusThree = false;
        }
        int titleColor;
        Drawable barDrawable;
        // These bits are reached only when the status is not 5, 4, 1 or 3. Status 2 gives a
        // color_request_pending title, and any other value gives light_grey. Both get
        // round_grey_bar.
        if ((dirtyFlags & 0x40400000L) != 0L) {
            if (statusIndex != 2) {
                statusTwo = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                dirtyFlags |= statusTwo ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= statusTwo ? 536870912L : 268435456L;
            }
            titleColor = (dirtyFlags & 0x40000000L) != 0L
                    ? ViewDataBinding.getColorFromResource(this.titleText,
                    statusTwo ? R.color.color_request_pending : R.color.light_grey) : 0;
            if ((dirtyFlags & 0x400000L) != 0L) {
                barDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.round_grey_bar);
            } else {
                barDrawable = null;
            }
        } else {
            titleColor = 0;
            barDrawable = null;
        }
        // Each later step overrides bar or colour only when its own status matches; otherwise the
        // earlier choice stands. Status 3: 0x40000 and 0x100000 lead to 0x10000 and 0x1000000,
        // then 0x4000 and 0x100000000, which give round_green_bar and color_pale_olive.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (statusThree) {
                barDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.round_green_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (statusThree) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_pale_olive);
            }
        } else {
            titleColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (statusOne) {
                barDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.round_red_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (statusOne) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_red);
            }
        } else {
            titleColor = 0;
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (statusFour) {
                barDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.round_dark_grey_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((0x100000L & dirtyFlags) != 0L) {
            if (statusFour) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_grey_777777);
            }
        } else {
            titleColor = 0;
        }
        // Status 5 overrides both values with round_grey_bar and a light_grey title. Any other
        // status keeps the bar and colour chosen by the chain above.
        long statusFiveDirty = 0x209L & dirtyFlags;
        int titleTextColor;
        if (statusFiveDirty != 0L) {
            if (statusFive) {
                barDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.round_grey_bar);
            }
            titleTextColor = statusFive ? ViewDataBinding.getColorFromResource(this.titleText, R.color.light_grey) : titleColor;
        } else {
            titleTextColor = 0;
            barDrawable = null;
        }
        if (statusFiveDirty != 0L) {
            // Bar background and title colour are written together, only when status inputs
            // changed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, barDrawable);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((0x200L & dirtyFlags) != 0L) {
            // Attached only on a full refresh. Because notifyClick reads the view model at click
            // time, a later setViewModel needs no new listener.
            this.container.setOnClickListener(this.mCallback71);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((0x221L & dirtyFlags) != 0L) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            // Title shows the status label (field 58, bit 0x100). Subtitle shows the day (field
            // 659, bit 0x2). Detail shows the time (field 142, bit 0x40). Value shows the provider
            // name (field 292, bit 0x80). statusText shows the month (field 656, bit 0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statusLabel);
        }
        if ((0x203L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, day);
        }
        if ((0x241L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, timeText);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, providerName);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, month);
        }
    }

    private boolean onChangeViewModel(AppointmentItemViewModel viewModel, int fieldId) {
        // Field id 0 stands for every property at once, so it sets bit 0x1, which every property
        // mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 656) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 293) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 58) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }
}
