/*
 * Binds a ScheduleViewModel to one availability view: a date label, edit and add buttons, a slots
 * view and a RecyclerView of days. setItem puts the item under observation in slot 0, and each
 * property change it later reports goes through onFieldChange, which turns the property id into
 * one bit of mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * and, mask by mask, reads only the getters and updates only the views those bits cover. Clicks on
 * the two buttons come back through notifyClick with ids 1 and 2.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.view.profile.availability.WeeklyScheduleAdapter;
import com.meltalin.link.availability.ScheduleViewModel;

public class AvailabilityBindingBaseImpl extends AvailabilityBindingBase implements ClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings collects the views only by their binding tags, with no
     * included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRootLayout;
    /**
     * Each ClickListener forwards to notifyClick with its own id: mClickListener1 carries 1 and is
     * set on editButton, mClickListener2 carries 2 and is set on addButton in executeBindings.
     */
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener1;
    // Bit 0 marks the item itself, the next bits its properties, 64 a full rebind.
    private long mDirtyFlags = -1;

    public AvailabilityBindingBaseImpl(DataBindingComponent component, View root) {
        // mapBindings walks the root view and returns an array of 6 entries, index 0 being the
        // root layout and 1 to 5 the tagged views passed to the super constructor below.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private AvailabilityBindingBaseImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the item registered in setItem.
        super(component, root, 1, (TextView) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4], (View) bindings[5], (TextView) bindings[1]);
        // Clearing each tag removes the binding tag that mapBindings used to find the view, so the
        // views end up with no tag of their own.
        this.editButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.dayList.setTag(null);
        this.addButton.setTag(null);
        this.slotsView.setTag(null);
        this.dateText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener2 = new ClickListener(this, 2);
        // Starts with every bound view dirty, so the first executeBindings fills all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 64 alone matches every mask in executeBindings (73, 67,
            // 81, 65, 69, 97), so one pass refreshes all views.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 64 from invalidateAll, counts as pending until
            // executeBindings resets the flags to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((ScheduleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemFieldChanged(ScheduleViewModel CurrentViewModel, int fieldId) {
        // Each known id sets one bit and returns true, which makes the base class request a
        // rebind. Bit 2 (id 141) drives the date text via mask 67, 4 (178) the clicks and colors
        // via 69, 8 (165) edit visibility via 73, 16 (176) add visibility via 81, 32 (726) slots
        // visibility via 97.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 726) {
            // Unknown property ids return false, so the base class does not schedule a rebind for
            // them.
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void setItem(ScheduleViewModel item) {
        // updateRegistration moves observation of slot 0 to the new item, so only the current
        // item's changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 is part of every mask, so a new item refreshes all six binding blocks on the
            // next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long CurrentViewModel;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            CurrentViewModel = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null item every getter is skipped: the edit, add and slots views become GONE,
        // both buttons are not clickable, all colors are color_un_select_card, the date text is
        // null and the list gets no adapter.
        ScheduleViewModel CurrentViewModel2 = this.item;
        WeeklyScheduleAdapter activity = null;
        boolean isEditable = false;
        String dateText = null;
        int dateColor = 0;
        int addColor = 0;
        int editColor = 0;
        int slotVisibility = View.VISIBLE;
        int addVisibility = View.VISIBLE;
        int editVisibility = View.VISIBLE;
        boolean isSlotVisible;
        if ((CurrentViewModel & 127) != 0) {
            boolean isEditVisible;
            // Example: the item reports only property 165, so the flags are 8; 8 & 73 is nonzero
            // while 8 & 67, 81, 65, 69 and 97 are zero, so only isEditVisible is read and only
            // editButton's visibility is set.
            if ((CurrentViewModel & 73) != 0) {
                if (CurrentViewModel2 != null) {
                    isEditVisible = CurrentViewModel2.isEditVisible();
                } else {
                    isEditVisible = false;
                }
                if ((CurrentViewModel & 73) != 0) {
                    if (isEditVisible) {
                        CurrentViewModel |= 1048576;
                    } else {
                        CurrentViewModel |= 524288;
                    }
                }
                if (isEditVisible) {
                    editVisibility = View.VISIBLE;
                } else {
                    // A hidden button is View.GONE, so it takes no layout space.
                    editVisibility = View.GONE;
                }
            }
            if ((CurrentViewModel & 67) != 0 && CurrentViewModel2 != null) {
                dateText = CurrentViewModel2.getDateText();
            }
            boolean isAddVisible;
            if ((CurrentViewModel & 81) != 0) {
                if (CurrentViewModel2 != null) {
                    isAddVisible = CurrentViewModel2.isAddVisible();
                } else {
                    isAddVisible = false;
                }
                if ((CurrentViewModel & 81) != 0) {
                    if (isAddVisible) {
                        CurrentViewModel |= 65536;
                    } else {
                        CurrentViewModel |= 32768;
                    }
                }
                if (isAddVisible) {
                    addVisibility = View.VISIBLE;
                } else {
                    addVisibility = View.GONE;
                }
            }
            if ((CurrentViewModel & 65) != 0 && CurrentViewModel2 != null) {
                activity = CurrentViewModel2.getAdapter();
            }
            // isEditable drives both buttons' clickability and the text colors of the two buttons
            // and the date label.
            if ((CurrentViewModel & 69) != 0) {
                if (CurrentViewModel2 != null) {
                    // With a null item isEditable keeps its false default.
                    isEditable = CurrentViewModel2.isEditable();
                }
                if ((CurrentViewModel & 69) != 0) {
                    if (isEditable) {
                        CurrentViewModel |= 256;
                        CurrentViewModel |= 1024;
                        CurrentViewModel |= 4096;
                        CurrentViewModel |= 262144;
                    } else {
                        CurrentViewModel |= 128;
                        CurrentViewModel |= 512;
                        CurrentViewModel |= 2048;
                        CurrentViewModel |= 131072;
                    }
                }
                if (isEditable) {
                    // Editable rows use colorPrimary for the edit button and color_black_191919
                    // for add and date; otherwise all three share color_un_select_card.
                    editColor = getColorFromResource(this.editButton, R.color.colorPrimary);
                } else {
                    editColor = getColorFromResource(this.editButton, R.color.color_un_select_card);
                }
                if (isEditable) {
                    dateColor = getColorFromResource(this.dateText, R.color.color_black_191919);
                } else {
                    dateColor = getColorFromResource(this.dateText, R.color.color_un_select_card);
                }
                if (isEditable) {
                    addColor = getColorFromResource(this.addButton, R.color.color_black_191919);
                } else {
                    addColor = getColorFromResource(this.addButton, R.color.color_un_select_card);
                }
            }
            // 97 = 64 | 32 | 1. The default slotVisibility is VISIBLE, so only the hidden case
            // is assigned.
            if ((CurrentViewModel & 97) != 0) {
                if (CurrentViewModel2 != null) {
                    isSlotVisible = CurrentViewModel2.isSlotsVisible();
                } else {
                    isSlotVisible = false;
                }
                if ((CurrentViewModel & 97) != 0) {
                    if (isSlotVisible) {
                        CurrentViewModel |= 16384;
                    } else {
                        CurrentViewModel |= 8192;
                    }
                }
                if (!isSlotVisible) {
                    slotVisibility = View.GONE;
                }
            }
        }
        if ((CurrentViewModel & 69) != 0) {
            // setOnClick sets the listener and the clickable flag together, so with isEditable
            // false the buttons keep their listeners but do not respond to taps.
            ViewBindingAdapter.setOnClick(this.editButton, this.mClickListener1, isEditable);
            this.editButton.setTextColor(editColor);
            ViewBindingAdapter.setOnClick(this.addButton, this.mClickListener2, isEditable);
            this.addButton.setTextColor(addColor);
            this.dateText.setTextColor(dateColor);
        }
        if ((CurrentViewModel & 73) != 0) {
            this.editButton.setVisibility(editVisibility);
        }
        if ((CurrentViewModel & 65) != 0) {
            // Runs only when the item itself is replaced or everything is invalidated; no property
            // bit reaches this mask.
            this.dayList.setAdapter(activity);
        }
        if ((CurrentViewModel & 81) != 0) {
            this.addButton.setVisibility(addVisibility);
        }
        if ((CurrentViewModel & 97) != 0) {
            this.slotsView.setVisibility(slotVisibility);
        }
        if ((CurrentViewModel & 67) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateText);
        }
    }

    @Override
    public final void notifyClick(int CurrentViewModel, View view) {
        ScheduleViewModel CurrentViewModel2 = null;
        switch (CurrentViewModel) {
            case 1:
                CurrentViewModel2 = this.item;
                if (CurrentViewModel2 != null) {
                    CurrentViewModel = 1;
                } else {
                    CurrentViewModel = 0;
                }
                if (CurrentViewModel != 0) {
                    CurrentViewModel2.onEditSchedule();
                    return;
                }
                return;
            case 2:
                CurrentViewModel2 = this.item;
                if (CurrentViewModel2 != null) {
                    CurrentViewModel = 1;
                } else {
                    CurrentViewModel = 0;
                }
                if (CurrentViewModel != 0) {
                    CurrentViewModel2.onEditSchedule();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
