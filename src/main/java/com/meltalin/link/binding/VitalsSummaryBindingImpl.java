/*
 * Maps 23 views from the inflated layout, including an included toolbar, and keeps them in step
 * with a PatientProfileDetailViewModel. setViewModel and the model's property notifications set
 * bits in dirtyFlags under the object lock. executeBindings snapshots those bits, calls only the
 * getters whose masks are hit, and writes text, icons and row visibility. Eight ClickListener
 * instances route clicks by a fixed id into notifyClick, which calls the current model's handlers.
 * The toolbar is a contained binding, so it is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.link.click.ClickListener;
import com.meltalin.link.patient.profiledetail.PatientProfileDetailViewModel;

/**
 * Binds the patient profile screen to a PatientProfileDetailViewModel. Here bit 256 is the
 * full-invalidation bit, and bits 1 to 128 come from observed changes.
 */
public class VitalsSummaryBindingImpl extends VitalsSummaryBinding implements ClickListener.ClickCallback {

    /**
     * Both tables are static, shared by every instance and filled once in the static block before
     * any constructor runs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views have no field in the base class, so they are kept here. The private constructor
     * takes them from bindings at slots 0, 13, 6 and 8.
     */
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final ImageView historyImage;
    private final ImageView insuranceImage;
    /**
     * There is one listener per click id. Each forwards its fixed id to notifyClick, so the
     * handler is chosen by that id and not by which view was clicked.
     */
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener historyClickListener;
    private final View.OnClickListener logoutClickListener;
    private final View.OnClickListener addressClickListener;
    private final View.OnClickListener emailClickListener;
    private final View.OnClickListener contactClickListener;
    private final View.OnClickListener phoneClickListener;
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        // 23 bound views in total, with the included toolbar at index 14. Views found by id take
        // 15 to 22, and these indexes must match the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{14}, new int[]{com.meltalin.l1nk.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.textView7, 15);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.history_image, 16);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.view_divider_2, 17);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.insurance_image, 18);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.view_divider_3, 19);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.view_divider_address, 20);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.view_divider_6, 21);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.view_divider_5, 22);
    }

    public VitalsSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 23-slot array at the indexes set by
        // sIncludes, sViewsWithIds and the layout's binding tags. The private constructor then
        // casts those slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private VitalsSummaryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observed local fields. Here 0 is the view model and 1 the toolbar, the reverse of
        // InvitePatientBinding.
        super(bindingComponent, view, 2, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[4], (ImageView) bindings[16],
                (ToolbarLayoutBinding) bindings[14], (ImageView) bindings[18], (TextView) bindings[15],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (TextView) bindings[3],
                (View) bindings[17], (View) bindings[19], (View) bindings[22], (View) bindings[21],
                (View) bindings[20]);

        // Clears the binding tag each view carried in the inflated layout, which leaves the view's
        // tag free for other use.
        this.rowHeight.setTag(null);
        this.rowWeight.setTag(null);
        this.rowBmi.setTag(null);
        this.rowBloodPressure.setTag(null);
        this.rowTemperature.setTag(null);
        this.rowPulse.setTag(null);
        this.icon.setTag(null);
        // Ties the toolbar to this binding's rebind and invalidation.
        this.setContainedBinding(this.includedStatus);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[13];
        this.titleView.setTag(null);
        this.historyImage = (ImageView) bindings[6];
        this.historyImage.setTag(null);
        this.insuranceImage = (ImageView) bindings[8];
        this.insuranceImage.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding, so looking up the binding from the root view finds this
        // instance.
        this.setRootTag(view);
        // Ids 1 to 8 are the cases in notifyClick. The listeners read this.viewModel at click
        // time.
        this.settingsClickListener = new ClickListener(this, 3);
        this.profileClickListener = new ClickListener(this, 1);
        this.historyClickListener = new ClickListener(this, 7);
        this.logoutClickListener = new ClickListener(this, 5);
        this.addressClickListener = new ClickListener(this, 4);
        this.emailClickListener = new ClickListener(this, 2);
        this.contactClickListener = new ClickListener(this, 8);
        this.phoneClickListener = new ClickListener(this, 6);
        // Sets dirtyFlags to 256 and requests the first pass. Listeners, the toolbar title and
        // every model-derived view are written even before a model is set. With no model the texts
        // become null, rowHeight and rowTemperature are GONE, and both images show error_icon.
        this.invalidateAll();
    }

    @Override
    public final void notifyClick(int id, View view) {
        // A click made while no view model is set does nothing. Ids 7 and 8 both end in
        // onDeleteAccount.
        PatientProfileDetailViewModel viewModel;
        // Each case reads this.viewModel into a local before the null check, so the check and the
        // call use the same reference. As wired in executeBindings: icon gives 1
        // (onEditPersonalInfo), rowBloodPressure 2 (onEditMedicalHistory), rowBmi 3
        // (onEditInsurance), rowTemperature 4 (onEditAddress), rowHeight 5 (onEditPayment),
        // rowPulse 6 (onChangePassword), rowWeight 7 and titleView 8. An unknown id matches no
        // case and does nothing.
        switch (id) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditPersonalInfo();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditMedicalHistory();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditInsurance();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditAddress();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditPayment();
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onChangePassword();
                }
                break;
            }
            case 7: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDeleteAccount();
                }
                break;
            }
            case 8: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDeleteAccount();
                }
                break;
            }
        }

    }

    /**
     * Each getter is called only when a bit in its mask is set, and its target view is written
     * under the same mask, so a value and its view always change together. For example, after
     * field 571 only bit 128 is set, so only the 385 block runs and only row visibility is
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PatientProfileDetailViewModel viewModel = this.viewModel;
        boolean paymentEnabled = false;
        boolean insuranceAvailable = false;
        boolean hasMedicalHistory = false;
        String phone = null;
        String userAddress = null;
        String email = null;
        // VISIBLE is only a default. The views receive this value only under mask 385, and then it
        // is always recomputed first.
        int heightLayoutpaymentEnabledViewGONE = View.VISIBLE;
        Drawable insuranceDrawable = null;
        Drawable historyDrawable = null;
        // 509 = 256|128|64|32|16|8|4|1: full invalidation or any view-model bit.
        if ((dirtyFlags & 509L) != 0L) {
            // 273 = 256|16|1.
            if ((dirtyFlags & 273L) != 0L) {
                // The value read is getTimeZone(). It is held in userAddress and written to
                // titleText, and a null model leaves it null, which clears that text.
                if (viewModel != null) {
                    userAddress = viewModel.getTimeZone();
                }
            }

            // 265 = 256|8|1.
            if ((dirtyFlags & 265L) != 0L) {
                // getPhone() is held in the local email and written to unitText under mask 265.
                if (viewModel != null) {
                    email = viewModel.getPhone();
                }
            }

            // 385 = 256|128|1.
            if ((dirtyFlags & 385L) != 0L) {
                // A null model leaves paymentEnabled false, which hides rowHeight and
                // rowTemperature.
                if (viewModel != null) {
                    paymentEnabled = viewModel.getPaymentEnabled();
                }

                if ((dirtyFlags & 385L) != 0L) {
                    if (paymentEnabled) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                if (paymentEnabled) {
                    // GONE removes the rows from layout instead of leaving blank space.
                    heightLayoutpaymentEnabledViewGONE = View.VISIBLE;
                } else {
                    heightLayoutpaymentEnabledViewGONE = View.GONE;
                }
            }

            // 261 = 256|4|1.
            if ((dirtyFlags & 261L) != 0L) {
                // getName() is held in the local phone and written to valueText under mask 261.
                if (viewModel != null) {
                    phone = viewModel.getName();
                }
            }

            // 289 = 256|32|1.
            if ((dirtyFlags & 289L) != 0L) {
                // With a null model hasMedicalHistory stays false, so error_icon is chosen.
                if (viewModel != null) {
                    hasMedicalHistory = viewModel.getHasMedicalHistory();
                }

                if ((dirtyFlags & 289L) != 0L) {
                    if (hasMedicalHistory) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (hasMedicalHistory) {
                    // Drawables are resolved through the image's own context, so its theme
                    // applies.
                    historyDrawable = AppCompatResources.getDrawable(this.historyImage.getContext(), com.meltalin.l1nk.R.drawable.icon_check_circle);
                } else {
                    historyDrawable = AppCompatResources.getDrawable(this.historyImage.getContext(), com.meltalin.l1nk.R.drawable.error_icon);
                }
            }

            // 321 = 256|64|1.
            if ((dirtyFlags & 321L) != 0L) {
                // The same pattern as the history image: true gives icon_check_circle, while false
                // or no model gives error_icon.
                if (viewModel != null) {
                    insuranceAvailable = viewModel.getInsuranceAvailable();
                }

                if ((dirtyFlags & 321L) != 0L) {
                    if (insuranceAvailable) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if (insuranceAvailable) {
                    insuranceDrawable = AppCompatResources.getDrawable(this.insuranceImage.getContext(), com.meltalin.l1nk.R.drawable.icon_check_circle);
                } else {
                    insuranceDrawable = AppCompatResources.getDrawable(this.insuranceImage.getContext(), com.meltalin.l1nk.R.drawable.error_icon);
                }
            }
        }

        // Static listeners and the toolbar title are applied only on full invalidation.
        if ((dirtyFlags & 256L) != 0L) {
            // Setting a new model (bit 1) never reaches this block. Clicks still reach the new
            // model because these listener objects stay the same.
            this.rowHeight.setOnClickListener(this.logoutClickListener);
            this.rowWeight.setOnClickListener(this.historyClickListener);
            this.rowBmi.setOnClickListener(this.settingsClickListener);
            this.rowBloodPressure.setOnClickListener(this.emailClickListener);
            this.rowTemperature.setOnClickListener(this.addressClickListener);
            this.rowPulse.setOnClickListener(this.phoneClickListener);
            this.icon.setOnClickListener(this.profileClickListener);
            // The title string is fetched from the root's resources each time a full invalidation
            // reruns this block.
            this.includedStatus.setTitle(this.getRoot().getResources().getString(com.meltalin.l1nk.R.string.profile));
            this.titleView.setOnClickListener(this.contactClickListener);
        }

        // Both rows share one visibility value, so they always show or hide together.
        if ((dirtyFlags & 385L) != 0L) {
            this.rowHeight.setVisibility(heightLayoutpaymentEnabledViewGONE);
            this.rowTemperature.setVisibility(heightLayoutpaymentEnabledViewGONE);
        }

        if ((dirtyFlags & 289L) != 0L) {
            // Replaces the view's background, not its image source, with the drawable chosen
            // above.
            ViewBindingAdapter.setBackground(this.historyImage, historyDrawable);
        }

        if ((dirtyFlags & 321L) != 0L) {
            ViewBindingAdapter.setBackground(this.insuranceImage, insuranceDrawable);
        }

        // Mask 261 fires on a full invalidation, a new model, or field 292.
        if ((dirtyFlags & 261L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, phone);
        }

        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(this.unitText, email);
        }

        if ((dirtyFlags & 273L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, userAddress);
        }

        // Toolbar changes only take effect here. Bit 2 from onChangeToolbar is in no mask above.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    /**
     * Its own flags are read under the lock, and the toolbar is asked only after the lock is
     * released. Pending work on either side makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedStatus.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the flags rather than OR-ing into them. Pending bits are replaced by 256, and no
     * work is lost because 256 lies in every mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }

        this.includedStatus.invalidateAll();
        this.requestRebind();
    }

    /**
     * The base class calls this when an observed object notifies, and the return value tells it
     * whether to schedule a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((PatientProfileDetailViewModel) object, fieldId);
            case 1:
                return this.onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is a whole-object change, and bit 1 is part of every view-model mask.
     */
    private boolean onChangeViewModel(PatientProfileDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 686) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 555) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 548) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 571) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Passing null unregisters the old model and stores null. The pass that follows then writes
     * null texts, hides the two rows and shows error icons.
     */
    @Override
    public void setViewModel(PatientProfileDetailViewModel viewModel) {
        // Local id 0 must match case 0 in onFieldChange. Registering moves the observer off the
        // old model.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies this binding's listeners of property 341, then requests a pass. Bit 1 alone
        // re-reads every getter but skips the 256-only listener and title block.
        notifyPropertyChanged(341);
        super.requestRebind();
    }
}
