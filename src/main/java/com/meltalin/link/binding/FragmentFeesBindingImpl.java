/*
 * Binds a fee-settings screen, with telemedicine, house call and face-to-face sections, to an
 * AboutSessionViewModel and an included toolbar layout. Property changes on the view model reach
 * onFieldChange, which turns each property id into one bit of mDirtyFlags; setViewModel and
 * invalidateAll set bits that stand for everything. executeBindings later takes and clears those
 * bits under the lock, calls only the getters whose masks match, and writes only the matching
 * views. Input flows the other way: the three switches and the submit button call notifyChecked
 * and notifyClick, which forward to the view model, and the fee and minute fields get watchers and
 * focus listeners tied to the current view model.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModel;
import com.meltalin.link.click.CheckedChangeListener;
import com.meltalin.link.click.ClickListener;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can route
 * every switch toggle and the button click back into this binding. The binding then picks the view
 * model method by the source id it was given at construction.
 */
public class FragmentFeesBindingImpl extends FragmentFeesBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    /**
     * Describes the one included layout. Slot 0, the root, holds toolbar_layout, whose binding is
     * stored in slot 48 of the 98-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to their slots, 49 to 97, so mapBindings can place views that carry no
     * binding expression. Slots 1 to 47 are not listed here; the private constructor reads them
     * like the others.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0. It is not passed to the parent constructor, so this
     * class keeps it itself.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Attached to the telemedicine switch during a full refresh; reports source id 1 to
     * notifyChecked.
     */
    @Nullable
    private final CheckedChangeListener mcallback1;
    /**
     * Attached to the house call switch during a full refresh; reports source id 2 to
     * notifyChecked.
     */
    @Nullable
    private final CheckedChangeListener mcallback2;
    /**
     * Installed on the submit button each time the button block runs; reports source id 4, which
     * notifyClick does not inspect.
     */
    @Nullable
    private final ClickListener mcallback4;
    /**
     * Attached to the face-to-face switch during a full refresh; reports source id 3 to
     * notifyChecked.
     */
    @Nullable
    private final CheckedChangeListener mcallback3;
    /**
     * One bit per pending change, guarded by synchronized (this) at every read and write. Bit 0x1
     * is the view model reference, 0x2 the toolbar, 0x4 to 0x40000000 single view model
     * properties, and 0x80000000 a full refresh. The starting value of all ones is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;


    static {
        // 98 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or slot lookups past the array end would fail.
        sIncludes = new ViewDataBinding.IncludedLayouts(98);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{48}, new int[]{com.meltalin.l1nk.R.layout.toolbar_layout});
        // Every put below pairs a view id with a slot that the private constructor later casts to
        // a concrete view type, so the two lists must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tool_bar_divider, 49);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.telemedicine, 50);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_minutes, 51);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_fees, 52);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_tel_consult_fees, 53);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_tel_prof_fee_label, 54);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_tel_transaction_charges_label, 55);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_tel_estimated_vat_label, 56);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.guideline2, 57);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_extension_fees, 58);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_extension_fees_message, 59);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_extension_fees, 60);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_cancel_fees, 61);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_cancle_fees_message, 62);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_cancel_fees, 63);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_tele_cancel_currency, 64);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.house_call, 65);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_house_min, 66);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_house_fees, 67);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_house_fees_message, 68);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_haws_fees, 69);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_haws_prof_fee_label, 70);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_haws_transaction_charges_label, 71);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_haws_estimated_vat_label, 72);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.clinic_guideline, 73);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_house_extension_fees, 74);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_house_extension_fees_message, 75);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_haws_extension_fees, 76);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_house_cancel_fees, 77);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_house_cancle_fees_message, 78);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_cancellation_fees, 79);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_haws_cancellation, 80);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.face_to_face, 81);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_face_min, 82);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_haws_face_min, 83);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_face_fees, 84);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_face_fees_message, 85);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_haws_face_fees, 86);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_clinic_prof_fee_label, 87);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_clinic_transaction_charges_label, 88);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_clinic_estimated_vat_label, 89);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.haws_guideline, 90);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_face_extension_fees, 91);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_face_extension_fees_message, 92);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_haws_face_extension_fees, 93);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_face_cancel_fees, 94);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_face_cancle_fees_message, 95);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.cl_face_cancellation_fees, 96);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_clinic_cancellation, 97);
    }


    /**
     * Entry point used to create the binding for an inflated root view. It resolves all views
     * first and then delegates, so the private constructor only receives a filled array.
     */
    public FragmentFeesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 98-element array using sIncludes and
        // sViewsWithIds; indexes that match nothing stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the parent constructor declares, in the parent's parameter
     * order, so a reordered argument would assign a view to the wrong field or throw a
     * ClassCastException. The 2 passed first is the number of observed local fields; onFieldChange
     * handles exactly ids 0 and 1.
     */
    private FragmentFeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (androidx.constraintlayout.widget.Guideline) bindings[73]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (android.widget.TextView) bindings[81]
                , (androidx.appcompat.widget.SwitchCompat) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[57]
                , (androidx.constraintlayout.widget.Guideline) bindings[90]
                , (android.widget.TextView) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.appcompat.widget.SwitchCompat) bindings[16]
                , (ToolbarLayoutBinding) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[50]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (android.view.View) bindings[49]
                , (android.widget.TextView) bindings[61]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[94]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[52]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[97]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
        );
        // Clears the layout tags on the views that have binding expressions, so later tag lookups
        // do not see the layout markers left by inflation.
        this.btnAddCreditCard.setTag(null);
        this.clInClinic.setTag(null);
        this.clTelConsultDuration.setTag(null);
        this.clClinicCancellation.setTag(null);
        this.clClinicExtension.setTag(null);
        this.faceToFaceSwitch.setTag(null);
        this.clClinicFeesDetails.setTag(null);
        this.clHouseCallFeesDetails.setTag(null);
        this.clTelFeesDetails.setTag(null);
        this.clHouseCallCancellation.setTag(null);
        this.clHouseCallExtension.setTag(null);
        this.houseCallSwitch.setTag(null);
        // Registers the toolbar binding as a child so it is treated as part of this binding's
        // lifecycle and can report changes on local field 1.
        setContainedBinding(this.toolbarLayout);
        // The root is cast separately because it is not one of the parent's named views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clTelCancellation.setTag(null);
        this.clTelExtension.setTag(null);
        this.telemedicineSwitch.setTag(null);
        this.tvEstimatedVatAmount.setTag(null);
        this.tvClinicFees.setTag(null);
        this.tvClinicTransactionChargesAmount.setTag(null);
        this.tvFaceToFaceDescription.setTag(null);
        this.tvHouseClinicEstimatedVatAmount.setTag(null);
        this.tvHouseProfFees.setTag(null);
        this.tvHousePlatformTransactionChargesAmount.setTag(null);
        this.tvHouseClinicMin.setTag(null);
        this.tvTelDescription.setTag(null);
        this.tvTelEstimatedVatAmount.setTag(null);
        this.tvTelProfFees.setTag(null);
        this.tvTelTransactionChargesAmount.setTag(null);
        this.tvInClinicCancellationFees.setTag(null);
        this.tvInHousFeesCurrencyUnit1.setTag(null);
        this.tvInClinicFees.setTag(null);
        this.tvInHousFeesCurrencyUnit11.setTag(null);
        this.tvInClinicExtensionFees.setTag(null);
        this.tvClinicMinutesLabel.setTag(null);
        this.tvInClinicMin.setTag(null);
        this.tvTelFees.setTag(null);
        this.tvHouseClinicCancelFees.setTag(null);
        this.tvInHousFeesCurrencyUnit2.setTag(null);
        this.tvHouseCallFees.setTag(null);
        this.tvInHousFeesCurrencyUnit4.setTag(null);
        this.tvHouseCallExtensionFees.setTag(null);
        this.txtContentBaseFeesHouseCall.setTag(null);
        this.tvHouseCallMinutes.setTag(null);
        this.tvTelMinutes.setTag(null);
        this.tvInHousFeesCurrencyUnit5.setTag(null);
        this.tvInHousFeesCurrencyUnit6.setTag(null);
        this.tvTelExtensionFees.setTag(null);
        this.tvTelCancellationFees.setTag(null);
        // Tags the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        mcallback1 = new CheckedChangeListener(this, 1);
        // The numbers passed here are the source ids handled in notifyClick and
        // notifyChecked. The listeners must exist before invalidateAll because the
        // first binding pass attaches them.
        mcallback4 = new ClickListener(this, 4);
        mcallback2 = new CheckedChangeListener(this, 2);
        mcallback3 = new CheckedChangeListener(this, 3);
        // This schedules the first full binding pass; it does not run it synchronously.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this screen and of the toolbar. Setting only 0x80000000 drops other
     * pending bits, which is harmless because every mask tested in executeBindings contains
     * 0x80000000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000000L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately or its views
        // would not refresh.
        toolbarLayout.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included toolbar still has unbound
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that setters and executeBindings use, so a
            // change set on another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the observed view model and marks bit 0x1, which every mask contains, so the next
     * pass calls every getter again. With a null argument, executeBindings falls back to false and
     * null: all three sections become GONE, the switches are cleared, every fee text is emptied
     * and the submit button gets the disabled drawable.
     */
    @Override
    public void setViewModel(@Nullable AboutSessionViewModel ViewModel) {
        // Registers the new object as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0 and go to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its bindable view model property changed; 2 is the
        // id this class uses for that property.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object by its local slot: 0 is the view model and 1 the
     * toolbar. A true result makes the base class schedule a rebind; false, as for an unknown
     * slot, does nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AboutSessionViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    // Field ids are the generated ids of the view model's bindable properties; 0 means all of them.
    private boolean onChangeViewModel(AboutSessionViewModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1, which is part of every mask, so an all-properties notification
        // rereads every getter just like a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized (this) {
                // This bit drives getVoiceSwitch and the telemedicine switch (mask
                // 0x80000005).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 674) {
            synchronized (this) {
                // This bit drives getVoiceAboutSessionLayout and the telemedicine visibility
                // block (mask 0x80000009).
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized (this) {
                // This bit drives getCallDurationMinutes (mask 0x80000011).
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized (this) {
                // This bit drives getCurrencySymbol and the six currency labels (mask 0x80000021).
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized (this) {
                // This bit drives getProviderFees (mask 0x80000041).
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized (this) {
                // This bit drives getProviderProfessionalFee (mask 0x80000081).
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized (this) {
                // This bit drives getProviderTransactionalFee (mask 0x80000101).
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized (this) {
                // This bit drives getProviderTax (mask 0x80000201).
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized (this) {
                // This bit drives getVoiceExtensionCharges (mask 0x80000401).
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 673) {
            synchronized (this) {
                // This bit drives getVoiceCancellationCharges (mask 0x80000801).
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized (this) {
                // This bit drives getHouseVisitSwitch and the house call switch (mask 0x80001001).
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                // This bit drives getHouseCallAboutSessionLayout and the house call visibility block
                // (mask 0x80002001).
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized (this) {
                // This bit drives getHouseCallDuration and the house call minutes field (mask
                // 0x80004001).
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized (this) {
                // This bit drives getHouseCallFees and the house call fees field (mask
                // 0x80008001).
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized (this) {
                // This bit drives getHouseCallProfessionalFee (mask 0x80010001).
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 695) {
            synchronized (this) {
                // This bit drives getHouseCallTransactionalFee (mask 0x80020001).
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized (this) {
                // This bit drives getHouseCallTax (mask 0x80040001).
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized (this) {
                // This bit drives getHouseCallExtensionCharges (mask 0x80080001).
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized (this) {
                // This bit drives getHouseCallCancellationCharges (mask 0x80100001).
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized (this) {
                // This bit drives getInClinicSwitch and the face-to-face switch (mask
                // 0x80200001).
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized (this) {
                // This bit drives getInClinicAboutSessionLayout and the clinic visibility block (mask
                // 0x80400001).
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                // This bit drives getInClinicCallDuration and the in-clinic minutes field (mask
                // 0x80800001).
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized (this) {
                // This bit drives getInClinicFees and the in-clinic fees field (mask 0x81000001).
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized (this) {
                // This bit drives getInClinicProfessionalFee (mask 0x82000001).
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 696) {
            synchronized (this) {
                // This bit drives getInClinicTransactionalFee (mask 0x84000001).
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized (this) {
                // This bit drives getInClinicTax (mask 0x88000001).
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized (this) {
                // This bit drives getInClinicExtensionCharges (mask 0x90000001).
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized (this) {
                // This bit drives getInClinicCancellationCharges (mask 0xa0000001).
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized (this) {
                // This is the highest per-property bit; it drives getLoading (mask
                // 0xc0000001). The next bit, 0x80000000, is reserved for full refresh.
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // An id not listed above sets no bit and returns false, so no rebind is scheduled for it.
        return false;
    }

    /**
     * Any toolbar change sets bit 0x2. No view mask in executeBindings contains that bit and the
     * first test excludes it with 0xfffffffd, so a toolbar-only pass just runs executeBindingsOn
     * for the toolbar.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The submit button's listener is the only click source, so sourceId is not checked.
     */
    @Override
    public final void notifyClick(int sourceId, View callbackView) {
        // The view model is read at event time, so a listener installed earlier still reaches
        // whatever view model is current; with none set, the click is dropped.
        AboutSessionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSaveClicked();
        }
    }

    @Override
    public final void notifyChecked(int sourceId, CompoundButton button, boolean checked) {
        // Source 1 is the telemedicine switch, 2 the house call switch and 3 the face-to-face
        // switch, matching the listener wiring in the full-refresh block. Any other id is ignored,
        // and so is every toggle while no view model is set.
        switch (sourceId) {
            case 1: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setVoiceSectionEnabled(checked);
                }
                break;
            }
            case 2: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setHouseCallSectionEnabled(checked);
                }
                break;
            }
            case 3: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInClinicToggled(checked);
                }
                break;
            }
        }
    }

    /**
     * Runs one binding pass. It takes a snapshot of the dirty bits, calls only the view model
     * getters whose masks meet that snapshot, then writes only the views under the same masks, and
     * finally lets the toolbar bind. Each local value is computed and applied under one identical
     * mask, which keeps unread placeholders away from the views.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that lands during this
        // pass sets a fresh bit and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy keeps the whole pass on one object even if setViewModel runs on another
        // thread meanwhile.
        AboutSessionViewModel viewModel = this.viewModel;
        // This is the one visibility initialized at its declaration, because the house call branch
        // below assigns it only when its section mask matches.
        int houseCallHiddenVisibility = View.VISIBLE;
        Drawable submitButtonBackground;
        int telSectionVisibility;
        int telHiddenVisibility;
        String telTransactionCharges;
        String telCancellationFees;
        String houseCallEstimatedVat;
        String houseCallMinutes;
        String houseCallExtensionFees;
        String clinicProfessionalFees;
        String clinicEstimatedVat;
        String telEstimatedVat;
        String clinicExtensionFees;
        String telFees;
        String houseCallTransactionCharges;
        String houseCallFees;
        boolean isFaceToFaceChecked;
        String houseCallCancellationFees;
        String telExtensionFees;
        String clinicTransactionCharges;
        String clinicCancellationFees;
        String telMinutes;
        int clinicSectionVisibility;
        int clinicHiddenVisibility;
        String houseCallProfessionalFees;
        boolean isSubmitEnabled;
        String clinicFees;
        String clinicMinutes;
        String telProfessionalFees;
        boolean isTelemedicineChecked;
        boolean isHouseCallChecked;
        int houseCallSectionVisibility;
        String currency;
        // The mask covers every bit except the toolbar's 0x2. Example: if only the toolbar
        // changed, dirtyFlags is 0x2, 0x2 & 0xfffffffd is 0, the defaults in the final else are
        // taken and no view block below runs.
        if ((dirtyFlags & 0xfffffffdL) != 0) {
            // The telemedicine visibility is recomputed on a full refresh, a new view model (0x1)
            // or property bit 0x8.
            long telSectionFlags = dirtyFlags & 0x80000009L;
            if (telSectionFlags != 0) {
                boolean isTelSectionVisible;
                // A missing view model counts as a hidden section, so all telemedicine rows become
                // GONE.
                if (viewModel != null) {
                    isTelSectionVisible = viewModel.getVoiceAboutSessionLayout();
                } else {
                    isTelSectionVisible = false;
                }
                if (telSectionFlags != 0) {
                    if (isTelSectionVisible) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // The section shows as VISIBLE or GONE, while the rows given telHiddenVisibility
                // are GONE whenever this branch runs.
                telSectionVisibility = isTelSectionVisible ? View.VISIBLE : View.GONE;
                telHiddenVisibility = View.GONE;
            } else {
                // These VISIBLE values are read only under mask 0x80000009, which is zero in this
                // branch, so they never reach a view.
                telSectionVisibility = View.VISIBLE;
                telHiddenVisibility = View.VISIBLE;
            }
            // Every getter below follows one rule: it is called only when its mask meets the
            // snapshot and a view model exists, else the local is null or false. Example:
            // dirtyFlags 0x100 meets 0x80000101, so getProviderTransactionalFee is called, while
            // 0x100 & 0x80000801 is 0, so telCancellationFees stays null and its view is left
            // untouched.
            if ((dirtyFlags & 0x80000101L) != 0 && viewModel != null) {
                telTransactionCharges = viewModel.getProviderTransactionalFee();
            } else {
                telTransactionCharges = null;
            }
            if ((dirtyFlags & 0x80000801L) != 0 && viewModel != null) {
                telCancellationFees = viewModel.getVoiceCancellationCharges();
            } else {
                telCancellationFees = null;
            }
            if ((dirtyFlags & 0x80040001L) != 0 && viewModel != null) {
                houseCallEstimatedVat = viewModel.getHouseCallTax();
            } else {
                houseCallEstimatedVat = null;
            }
            if ((dirtyFlags & 0x80004001L) != 0 && viewModel != null) {
                houseCallMinutes = viewModel.getHouseCallDuration();
            } else {
                houseCallMinutes = null;
            }
            if ((dirtyFlags & 0x80080001L) != 0 && viewModel != null) {
                houseCallExtensionFees = viewModel.getHouseCallExtensionCharges();
            } else {
                houseCallExtensionFees = null;
            }
            if ((dirtyFlags & 0x82000001L) != 0 && viewModel != null) {
                clinicProfessionalFees = viewModel.getInClinicProfessionalFee();
            } else {
                clinicProfessionalFees = null;
            }
            if ((dirtyFlags & 0x88000001L) != 0 && viewModel != null) {
                clinicEstimatedVat = viewModel.getInClinicTax();
            } else {
                clinicEstimatedVat = null;
            }
            if ((dirtyFlags & 0x80000201L) != 0 && viewModel != null) {
                telEstimatedVat = viewModel.getProviderTax();
            } else {
                telEstimatedVat = null;
            }
            if ((dirtyFlags & 0x90000001L) != 0 && viewModel != null) {
                clinicExtensionFees = viewModel.getInClinicExtensionCharges();
            } else {
                clinicExtensionFees = null;
            }
            if ((dirtyFlags & 0x80000041L) != 0 && viewModel != null) {
                telFees = viewModel.getProviderFees();
            } else {
                telFees = null;
            }
            // Switch states default to false, so with no view model every switch is shown
            // unchecked.
            if ((dirtyFlags & 0x80001001L) != 0 && viewModel != null) {
                isHouseCallChecked = viewModel.getHouseVisitSwitch();
            } else {
                isHouseCallChecked = false;
            }
            if ((dirtyFlags & 0x80020001L) != 0 && viewModel != null) {
                houseCallTransactionCharges = viewModel.getHouseCallTransactionalFee();
            } else {
                houseCallTransactionCharges = null;
            }
            if ((dirtyFlags & 0x80008001L) != 0 && viewModel != null) {
                houseCallFees = viewModel.getHouseCallFees();
            } else {
                houseCallFees = null;
            }
            if ((dirtyFlags & 0x80200001L) != 0 && viewModel != null) {
                isFaceToFaceChecked = viewModel.getInClinicSwitch();
            } else {
                isFaceToFaceChecked = false;
            }
            if ((dirtyFlags & 0x80100001L) != 0 && viewModel != null) {
                houseCallCancellationFees = viewModel.getHouseCallCancellationCharges();
            } else {
                houseCallCancellationFees = null;
            }
            if ((dirtyFlags & 0x80000401L) != 0 && viewModel != null) {
                telExtensionFees = viewModel.getVoiceExtensionCharges();
            } else {
                telExtensionFees = null;
            }
            if ((dirtyFlags & 0x84000001L) != 0 && viewModel != null) {
                clinicTransactionCharges = viewModel.getInClinicTransactionalFee();
            } else {
                clinicTransactionCharges = null;
            }
            if ((dirtyFlags & 0xa0000001L) != 0 && viewModel != null) {
                clinicCancellationFees = viewModel.getInClinicCancellationCharges();
            } else {
                clinicCancellationFees = null;
            }
            if ((dirtyFlags & 0x80000011L) != 0 && viewModel != null) {
                telMinutes = viewModel.getCallDurationMinutes();
            } else {
                telMinutes = null;
            }
            // The in-clinic visibility follows the same rule as telemedicine, triggered by full
            // refresh, a new view model or bit 0x400000.
            long clinicSectionFlags = dirtyFlags & 0x80400001L;
            if (clinicSectionFlags != 0) {
                boolean isClinicSectionVisible;
                if (viewModel != null) {
                    isClinicSectionVisible = viewModel.getInClinicAboutSessionLayout();
                } else {
                    isClinicSectionVisible = false;
                }
                if (clinicSectionFlags != 0) {
                    if (isClinicSectionVisible) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // The section shows or hides with the flag, while the rows given
                // clinicHiddenVisibility are GONE whenever this branch runs.
                clinicSectionVisibility = isClinicSectionVisible ? View.VISIBLE : View.GONE;
                clinicHiddenVisibility = View.GONE;
            } else {
                clinicSectionVisibility = View.VISIBLE;
                clinicHiddenVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x80010001L) != 0 && viewModel != null) {
                houseCallProfessionalFees = viewModel.getHouseCallProfessionalFee();
            } else {
                houseCallProfessionalFees = null;
            }
            // The button state is recomputed on a full refresh, a new view model or bit
            // 0x40000000, which onChangeViewModel sets for field id 178.
            long submitFlags = dirtyFlags & 0xc0000001L;
            if (submitFlags != 0) {
                if (viewModel != null) {
                    // The result of getLoading, kept in isSubmitEnabled, picks the drawable and is
                    // later passed as the button's clickable flag.
                    isSubmitEnabled = viewModel.getLoading();
                } else {
                    isSubmitEnabled = false;
                }
                if (submitFlags != 0) {
                    if (isSubmitEnabled) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // enabled ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                submitButtonBackground = isSubmitEnabled
                        ? AppCompatResources.getDrawable(btnAddCreditCard.getContext(), com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple)
                        : AppCompatResources.getDrawable(btnAddCreditCard.getContext(), com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled);
            } else {
                // A null background is never applied, because the button block below uses the same
                // 0xc0000001 mask.
                isSubmitEnabled = false;
                submitButtonBackground = null;
            }
            // The telemedicine switch state is reread on bit 0x4, not on the section bit 0x8, so
            // visibility and checked state refresh independently.
            if ((dirtyFlags & 0x80000005L) != 0 && viewModel != null) {
                isTelemedicineChecked = viewModel.getVoiceSwitch();
            } else {
                isTelemedicineChecked = false;
            }
            // One currency symbol is read once and later written to six labels.
            if ((dirtyFlags & 0x80000021L) != 0 && viewModel != null) {
                currency = viewModel.getCurrencySymbol();
            } else {
                currency = null;
            }
            if ((dirtyFlags & 0x81000001L) != 0 && viewModel != null) {
                clinicFees = viewModel.getInClinicFees();
            } else {
                clinicFees = null;
            }
            // The house call visibility is triggered by a full refresh, a new view model or bit
            // 0x2000.
            long houseCallSectionFlags = dirtyFlags & 0x80002001L;
            if (houseCallSectionFlags != 0) {
                boolean isHouseCallSectionVisible;
                if (viewModel != null) {
                    isHouseCallSectionVisible = viewModel.getHouseCallAboutSessionLayout();
                } else {
                    isHouseCallSectionVisible = false;
                }
                if (houseCallSectionFlags != 0) {
                    if (isHouseCallSectionVisible) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // The section shows or hides with the flag, while houseCallHiddenVisibility is set
                // to GONE whenever this branch runs.
                houseCallSectionVisibility = isHouseCallSectionVisible ? View.VISIBLE : View.GONE;
                houseCallHiddenVisibility = View.GONE;
            } else {
                // houseCallHiddenVisibility keeps its declared VISIBLE here. It is only read under the
                // same mask, so that value is never shown.
                houseCallSectionVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x80800001L) != 0 && viewModel != null) {
                clinicMinutes = viewModel.getInClinicCallDuration();
            } else {
                clinicMinutes = null;
            }
            if ((dirtyFlags & 0x80000081L) != 0 && viewModel != null) {
                telProfessionalFees = viewModel.getProviderProfessionalFee();
            } else {
                telProfessionalFees = null;
            }
        } else {
            // Reached only when dirtyFlags is 0 or 0x2. Every view block below needs a bit outside
            // 0x2, so these defaults exist only to give each local a value and are never written
            // to a view.
            isTelemedicineChecked = false;
            isSubmitEnabled = false;
            houseCallSectionVisibility = View.VISIBLE;
            isFaceToFaceChecked = false;
            isHouseCallChecked = false;
            houseCallHiddenVisibility = View.VISIBLE;
            telSectionVisibility = View.VISIBLE;
            telHiddenVisibility = View.VISIBLE;
            clinicHiddenVisibility = View.VISIBLE;
            clinicSectionVisibility = View.VISIBLE;
            submitButtonBackground = null;
            currency = null;
            telProfessionalFees = null;
            telTransactionCharges = null;
            telCancellationFees = null;
            houseCallEstimatedVat = null;
            houseCallMinutes = null;
            houseCallExtensionFees = null;
            clinicProfessionalFees = null;
            clinicEstimatedVat = null;
            telEstimatedVat = null;
            clinicExtensionFees = null;
            telFees = null;
            houseCallTransactionCharges = null;
            houseCallFees = null;
            houseCallCancellationFees = null;
            telExtensionFees = null;
            clinicTransactionCharges = null;
            clinicCancellationFees = null;
            telMinutes = null;
            houseCallProfessionalFees = null;
            clinicFees = null;
            clinicMinutes = null;
        }
        // Background and click handling move together under one mask, so the button's look and its
        // clickability cannot disagree after a pass.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            ViewBindingAdapter.setBackground(this.btnAddCreditCard, submitButtonBackground);
            // The third argument sets the button's clickable state. While submit is disabled, taps
            // do not reach notifyClick.
            ViewBindingAdapter.setOnClick(this.btnAddCreditCard, mcallback4, isSubmitEnabled);
        }
        // This mask equals the one used for houseCallSectionFlags, so when this block runs
        // houseCallHiddenVisibility is GONE and the rows that take it are hidden whatever the view
        // model returns.
        if ((dirtyFlags & 0x80002001L) != 0) {
            this.clInClinic.setVisibility(houseCallSectionVisibility);
            this.clHouseCallFeesDetails.setVisibility(houseCallSectionVisibility);
            this.clHouseCallCancellation.setVisibility(houseCallHiddenVisibility);
            this.clHouseCallExtension.setVisibility(houseCallHiddenVisibility);
            this.tvHouseClinicMin.setVisibility(houseCallSectionVisibility);
            this.txtContentBaseFeesHouseCall.setVisibility(houseCallSectionVisibility);
        }
        // Like the house call block, the rows given telHiddenVisibility are GONE whenever this
        // block runs, since both use mask 0x80000009.
        if ((dirtyFlags & 0x80000009L) != 0) {
            this.clTelConsultDuration.setVisibility(telSectionVisibility);
            this.clTelFeesDetails.setVisibility(telSectionVisibility);
            this.clTelCancellation.setVisibility(telHiddenVisibility);
            this.clTelExtension.setVisibility(telHiddenVisibility);
            this.tvTelDescription.setVisibility(telSectionVisibility);
        }
        // The rows given clinicHiddenVisibility are GONE whenever this block runs, since both use
        // mask 0x80400001.
        if ((dirtyFlags & 0x80400001L) != 0) {
            this.clClinicCancellation.setVisibility(clinicHiddenVisibility);
            this.clClinicExtension.setVisibility(clinicHiddenVisibility);
            this.clClinicFeesDetails.setVisibility(clinicSectionVisibility);
            this.tvFaceToFaceDescription.setVisibility(clinicSectionVisibility);
            this.tvClinicMinutesLabel.setVisibility(clinicSectionVisibility);
        }
        // On a full refresh this block runs before the listener block below, so the face-to-face
        // switch gets its first state before its change listener is attached.
        if ((dirtyFlags & 0x80200001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.faceToFaceSwitch, isFaceToFaceChecked);
        }
        // Only a full refresh installs the switch listeners and the toolbar title; a new view
        // model does not reinstall them. They keep working across view model changes because
        // notifyChecked reads this.viewModel at event time.
        if ((dirtyFlags & 0x80000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.faceToFaceSwitch, mcallback3, null);
            CompoundButtonBindingAdapter.setListeners(this.houseCallSwitch, mcallback2, null);
            // The title comes from the root view's resources and is stored in the toolbar binding,
            // which applies it in executeBindingsOn at the end of this pass.
            this.toolbarLayout.setTitle(getRoot().getResources().getString(com.meltalin.l1nk.R.string.title_about_session));
            CompoundButtonBindingAdapter.setListeners(this.telemedicineSwitch, mcallback1, null);
        }
        // On a full refresh the house call and telemedicine listeners are attached above, so a
        // state change made here can reach notifyChecked and pass the same value back to the view
        // model.
        if ((dirtyFlags & 0x80001001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.houseCallSwitch, isHouseCallChecked);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.telemedicineSwitch, isTelemedicineChecked);
        }
        // Each fee field is written under the same mask that chose whether to call its getter, so
        // a field changes only when its own property, the view model reference or a full refresh
        // is marked.
        if ((dirtyFlags & 0x88000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvEstimatedVatAmount, clinicEstimatedVat);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvClinicFees, clinicProfessionalFees);
        }
        if ((dirtyFlags & 0x84000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvClinicTransactionChargesAmount, clinicTransactionCharges);
        }
        if ((dirtyFlags & 0x80040001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseClinicEstimatedVatAmount, houseCallEstimatedVat);
        }
        if ((dirtyFlags & 0x80010001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseProfFees, houseCallProfessionalFees);
        }
        if ((dirtyFlags & 0x80020001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHousePlatformTransactionChargesAmount, houseCallTransactionCharges);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelEstimatedVatAmount, telEstimatedVat);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelProfFees, telProfessionalFees);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelTransactionChargesAmount, telTransactionCharges);
        }
        if ((dirtyFlags & 0xa0000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvInClinicCancellationFees, clinicCancellationFees);
        }
        // All six currency labels share bit 0x20, so a change of currency symbol updates them
        // together.
        if ((dirtyFlags & 0x80000021L) != 0) {
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit1, currency);
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit11, currency);
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit2, currency);
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit4, currency);
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit5, currency);
            TextViewBindingAdapter.setText(this.tvInHousFeesCurrencyUnit6, currency);
        }
        if ((dirtyFlags & 0x81000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvInClinicFees, clinicFees);
        }
        if ((dirtyFlags & 0x90000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvInClinicExtensionFees, clinicExtensionFees);
        }
        if ((dirtyFlags & 0x80800001L) != 0) {
            TextViewBindingAdapter.setText(this.tvInClinicMin, clinicMinutes);
        }
        if ((dirtyFlags & 0x80000041L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelFees, telFees);
        }
        if ((dirtyFlags & 0x80100001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseClinicCancelFees, houseCallCancellationFees);
        }
        if ((dirtyFlags & 0x80008001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseCallFees, houseCallFees);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseCallExtensionFees, houseCallExtensionFees);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            TextViewBindingAdapter.setText(this.tvHouseCallMinutes, houseCallMinutes);
        }
        if ((dirtyFlags & 0x80000011L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelMinutes, telMinutes);
        }
        if ((dirtyFlags & 0x80000401L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelExtensionFees, telExtensionFees);
        }
        if ((dirtyFlags & 0x80000801L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelCancellationFees, telCancellationFees);
        }
        // The fee and minute inputs hand their text and focus to the view model's handlers.
        if ((dirtyFlags & 0x80000001L) != 0) {
            // Runs on a full refresh or a new view model, so each watcher and focus listener is
            // rebuilt around the view model in hand, including null. setTextWatcher puts the new
            // watcher in place of the one it added earlier, so watchers do not pile up across
            // passes.
            TextViewBindingAdapter.setTextWatcher(this.tvTelMinutes, null, null, new ConsultationFeesBinding.FeeTextWatcher().withViewModel(viewModel), null);
            // A view holds a single focus change listener, so this call replaces any focus
            // listener set on the field before.
            this.tvTelMinutes.setOnFocusChangeListener(new ConsultationFeesBinding.FeesFocusListener().withViewModel(viewModel));
            TextViewBindingAdapter.setTextWatcher(this.tvTelFees, null, null, new ConsultationFeesBinding.ConsultTextWatcher().withViewModel(viewModel), null);
            this.tvTelFees.setOnFocusChangeListener(new ConsultationFeesBinding.VatFocusListener().withViewModel(viewModel));
            TextViewBindingAdapter.setTextWatcher(this.tvHouseCallMinutes, null, null, new ConsultationFeesBinding.MinsTextWatcher().withViewModel(viewModel), null);
            this.tvHouseCallMinutes.setOnFocusChangeListener(new ConsultationFeesBinding.HouseFocusListener().withViewModel(viewModel));
            TextViewBindingAdapter.setTextWatcher(this.tvHouseCallFees, null, null, new ConsultationFeesBinding.VatTextWatcher().withViewModel(viewModel), null);
            this.tvHouseCallFees.setOnFocusChangeListener(new ConsultationFeesBinding.ClinicFocusListener().withViewModel(viewModel));
            TextViewBindingAdapter.setTextWatcher(this.tvInClinicMin, null, null, new ConsultationFeesBinding.ProfTextWatcher().withViewModel(viewModel), null);
            this.tvInClinicMin.setOnFocusChangeListener(new ConsultationFeesBinding.TransactionFocusListener().withViewModel(viewModel));
            TextViewBindingAdapter.setTextWatcher(this.tvInClinicFees, null, null, new ConsultationFeesBinding.CancelTextWatcher().withViewModel(viewModel), null);
            this.tvInClinicFees.setOnFocusChangeListener(new ConsultationFeesBinding.ExtensionFocusListener().withViewModel(viewModel));
        }
        // Runs last so the toolbar binds after this pass, including the title set during a full
        // refresh; a toolbar-only change reaches this line with no other view work.
        executeBindingsOn(toolbarLayout);
    }
}
