/*
 * Binds the appointment consent screen to an AppointmentConsentViewModel. It shows the consent
 * text, sets the agree button's background, clickability and visibility, and shows or hides three
 * included layouts based on view-model flags. Changes from the view model or from included
 * bindings set bits in mDirtyFlags under the instance lock. executeBindings later takes and clears
 * all those bits at once, writes only the views whose masks they hit, then runs each included
 * binding. setViewModel registers the model so its property changes arrive through onFieldChange,
 * and taps on the agree button reach notifyClick through mcallback8.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.consent.AppointmentConsentViewModel;
import com.meltalin.link.click.ClickListener;

/**
 * Bit layout of mDirtyFlags: 1, 2, 4 and 16 come from local fields 0, 1, 2 and 4; 8 from setting
 * the view model or its field 0; 32, 64, 128, 256, 512 and 1024 from view-model properties 111,
 * 112, 113, 544, 178 and 110; 2048 from invalidateAll.
 */
public class ConsentFormBinding extends WebPageBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot, so it can create
     * their bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found only by id, each mapped to the slot of the bindings array it lands in.
     */
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field or property; invalidateAll() sets the bit that forces a full rebind.
    private long mDirtyFlags;

    private final ConstraintLayout mboundView0;

    private final LinearLayout mboundView1;

    private final TextView mboundView2;

    private final View.OnClickListener mcallback8;

    static {
        // 12 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The root, slot 0, holds one include whose binding goes to slot 4.
        includedLayouts.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{4}, new int[]{R.layout.toolbar_normal});
        // The LinearLayout in slot 1 holds three includes; the names, slots 5 to 7 and layout ids
        // are matched by position.
        sIncludes.setIncludes(1, new String[]{"appointment_consent_agreed_by_patient_layout", "appointment_consent_agreed_by_physician_layout", "appointment_consent_acceptance_pending_layout"}, new int[]{5, 6, 7}, new int[]{R.layout.appointment_consent_agreed_by_patient_layout, R.layout.appointment_consent_agreed_by_physician_layout, R.layout.appointment_consent_acceptance_pending_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar_divider, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.consentWebView, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
    }

    public ConsentFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 12-slot array that the private
        // constructor then casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ConsentFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4 in onFieldChange. Each slot is
        // cast to the type the superclass constructor expects at that position, so moving a view
        // to another slot must be mirrored here and in the static maps.
        super(bindingComponent, view, 5, (CheckFormBinding) bindings[7], (View) bindings[11], (AppCompatButton) bindings[3], (WebView) bindings[10], (ToolbarNormalBinding) bindings[4], (TitleSubtitleBinding) bindings[5], (AppointmentConsentAgreedByPhysicianLayoutBinding) bindings[6], (ScrollView) bindings[9], (View) bindings[8]);
        // This -1 is replaced by the 2048 that invalidateAll sets at the end of the constructor.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.backButton);
        // Clearing the tag removes the binding marker placed on the view, now that it is held in a
        // field.
        this.agreeButton.setTag(null);
        setContainedBinding(this.footerBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.menuLayout);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // The id 1 is passed back as sourceId, which notifyClick does not read.
        this.mcallback8 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only a whole-object change, field id 0, is taken. It sets bit 1, which no mask in
     * executeBindings tests, so the resulting pass only runs the included bindings.
     */
    private boolean onChangeAgreedByPatientBinding(TitleSubtitleBinding agreedByPatientBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern as above for local field 2, setting bit 4.
     */
    private boolean onChangeToolbarBinding(CheckFormBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Maps each view-model property id to its own bit, and field 0 to bit 8. For example, property
     * 178 sets 512. In executeBindings, 512 & 2568 is non-zero, so only the button background and
     * click state are rewritten; 512 & 3080 is 0, so visibility is left alone.
     */
    private boolean onChangeViewModel(AppointmentConsentViewModel appointmentConsentViewModel, int fieldId) {
        if (fieldId != 0) {
            if (fieldId != 111) {
                if (fieldId != 112) {
                    if (fieldId != 113) {
                        if (fieldId != 544) {
                            if (fieldId != 178) {
                                if (fieldId != 110) {
                                    return false;
                                }
                                synchronized (this) {
                                    this.mDirtyFlags |= 1024;
                                }
                                return true;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 512;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 256;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 4: a whole-object change sets bit 16; any other field id is ignored.
     */
    private boolean onChangeAcceptancePendingBinding(ToolbarNormalBinding acceptancePendingBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 1: a whole-object change sets bit 2; any other field id is ignored.
     */
    private boolean onChangeAgreedByPhysicianBinding(AppointmentConsentAgreedByPhysicianLayoutBinding agreedByPhysicianBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.meltalin.link.click.ClickListener.ClickCallback
    public final void notifyClick(int sourceId, View view) {
        // Reading the field once keeps the null check and the call on the same object.
        AppointmentConsentViewModel appointmentConsentViewModel = this.viewModel;
        if (appointmentConsentViewModel != null) {
            appointmentConsentViewModel.onConsentAgreed();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        Drawable buttonBackground;
        boolean buttonEnabled;
        int buttonVisibility;
        int patientVisibility;
        int providerVisibility;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentConsentViewModel appointmentConsentViewModel = this.viewModel;
        String consentText = null;
        int skipVisibility = View.VISIBLE;
        // 4072 is the union of every view-model mask. When none of its bits is set, the defaults
        // below are used, and the same masks later keep them from being applied.
        if ((dirtyFlags & 4072) != 0) {
            // 2088 = 2048|32|8: the text is reread on a full rebind, a model change, or property
            // 111. A null model leaves consentText null.
            if ((dirtyFlags & 2088) != 0 && appointmentConsentViewModel != null) {
                consentText = appointmentConsentViewModel.getConsentText();
            }
            // 2568 = 2048|512|8. getInProgress() picks both the drawable and whether the button
            // accepts taps; a null model counts as false and gets the disabled background.
            if ((dirtyFlags & 2568) != 0) {
                if (appointmentConsentViewModel != null) {
                    buttonEnabled = appointmentConsentViewModel.getInProgress();
                } else {
                    buttonEnabled = false;
                }
                if ((dirtyFlags & 2568) != 0) {
                    if (buttonEnabled) {
                        dirtyFlags = dirtyFlags | 131072 | 8388608;
                    } else {
                        dirtyFlags = dirtyFlags | 65536 | 4194304;
                    }
                }
                if (buttonEnabled) {
                    buttonBackground = AppCompatResources.getDrawable(this.agreeButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple);
                } else {
                    buttonBackground = AppCompatResources.getDrawable(this.agreeButton.getContext(), R.drawable.btn_bg_blue_disabled);
                }
            } else {
                buttonBackground = null;
                buttonEnabled = false;
            }
            // 3080 = 2048|1024|8, so property 110 alone switches the agree button between VISIBLE
            // and GONE.
            if ((dirtyFlags & 3080) != 0) {
                boolean meetingAllowed;
                if (appointmentConsentViewModel != null) {
                    meetingAllowed = appointmentConsentViewModel.getMeetingAllowed();
                } else {
                    meetingAllowed = false;
                }
                if ((dirtyFlags & 3080) != 0) {
                    dirtyFlags |= meetingAllowed ? 8192 : 4096;
                }
                if (meetingAllowed) {
                    buttonVisibility = View.VISIBLE;
                } else {
                    buttonVisibility = View.GONE;
                }
            } else {
                buttonVisibility = View.VISIBLE;
            }
            // 2120 = 2048|64|8: property 112 alone toggles the layout driven by
            // getPatientConsented().
            if ((dirtyFlags & 2120) != 0) {
                boolean patientConsented;
                if (appointmentConsentViewModel != null) {
                    patientConsented = appointmentConsentViewModel.getPatientConsented();
                } else {
                    patientConsented = false;
                }
                if ((dirtyFlags & 2120) != 0) {
                    dirtyFlags |= patientConsented ? 2097152 : 1048576;
                }
                if (patientConsented) {
                    patientVisibility = View.VISIBLE;
                } else {
                    patientVisibility = View.GONE;
                }
            } else {
                patientVisibility = View.VISIBLE;
            }
            // 2184 = 2048|128|8: property 113 alone toggles the layout driven by
            // getProviderConsented().
            if ((dirtyFlags & 2184) != 0) {
                boolean providerConsented;
                if (appointmentConsentViewModel != null) {
                    providerConsented = appointmentConsentViewModel.getProviderConsented();
                } else {
                    providerConsented = false;
                }
                if ((dirtyFlags & 2184) != 0) {
                    dirtyFlags |= providerConsented ? 524288 : 262144;
                }
                if (providerConsented) {
                    providerVisibility = View.VISIBLE;
                } else {
                    providerVisibility = View.GONE;
                }
            } else {
                providerVisibility = View.VISIBLE;
            }
            // backButton's root is shown only when consent was skipped. skipVisibility keeps its VISIBLE
            // default only when this mask is clean, and then it isn't applied.
            if ((dirtyFlags & 2312) != 0) {
                boolean consentSkipped;
                if (appointmentConsentViewModel != null) {
                    consentSkipped = appointmentConsentViewModel.getConsentSkipped();
                } else {
                    consentSkipped = false;
                }
                if ((dirtyFlags & 2312) != 0) {
                    dirtyFlags |= consentSkipped ? 32768 : 16384;
                }
                if (!consentSkipped) {
                    skipVisibility = View.GONE;
                }
            }
        } else {
            buttonBackground = null;
            buttonVisibility = View.VISIBLE;
            patientVisibility = View.VISIBLE;
            skipVisibility = View.VISIBLE;
            buttonEnabled = false;
            providerVisibility = View.VISIBLE;
        }
        // Applied under the same mask that computed skipVisibility, so the VISIBLE default never
        // reaches the view.
        if ((dirtyFlags & 2312) != 0) {
            this.backButton.getRoot().setVisibility(skipVisibility);
        }
        // 2056 = 2048|8. The model is handed to the included bindings only on a full rebind or a
        // model change, not on single property changes.
        if ((dirtyFlags & 2056) != 0) {
            this.backButton.setViewModel(appointmentConsentViewModel);
            this.menuLayout.setViewModel(appointmentConsentViewModel);
            this.toolbarLayout.setViewModel(appointmentConsentViewModel);
        }
        if ((dirtyFlags & 2568) != 0) {
            ViewBindingAdapter.setBackground(this.agreeButton, buttonBackground);
            // setOnClick also sets the view's clickable flag to buttonEnabled, so the button
            // ignores taps while getInProgress() is false.
            ViewBindingAdapter.setOnClick(this.agreeButton, this.mcallback8, buttonEnabled);
        }
        if ((dirtyFlags & 3080) != 0) {
            this.agreeButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 2088) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, consentText);
        }
        if ((dirtyFlags & 2120) != 0) {
            this.menuLayout.getRoot().setVisibility(patientVisibility);
        }
        if ((dirtyFlags & 2184) != 0) {
            this.toolbarLayout.getRoot().setVisibility(providerVisibility);
        }
        // Included bindings run after this binding's own writes. Each one only updates views if
        // its own flags are dirty, and invalidateAll has dirtied all four.
        ViewDataBinding.executeBindingsOn(this.footerBar);
        ViewDataBinding.executeBindingsOn(this.menuLayout);
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.backButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each included binding in turn; any
        // pending one makes the whole tree pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBar.hasPendingBindings() || this.menuLayout.hasPendingBindings() || this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return this.backButton.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is part of every mask in executeBindings, so this value makes every branch run
            // and every view be written on the next pass.
            this.mDirtyFlags = 2048L;
        }
        this.footerBar.invalidateAll();
        this.menuLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.backButton.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and setViewModel uses 3. Unknown
        // slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeAgreedByPatientBinding((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeAgreedByPhysicianBinding((AppointmentConsentAgreedByPhysicianLayoutBinding) object, fieldId);
            case 2:
                return onChangeToolbarBinding((CheckFormBinding) object, fieldId);
            case 3:
                return onChangeViewModel((AppointmentConsentViewModel) object, fieldId);
            case 4:
                return onChangeAcceptancePendingBinding((ToolbarNormalBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // com.meltalin.link.binding.WebPageBinding
    public void setViewModel(AppointmentConsentViewModel appointmentConsentViewModel) {
        // Moves the observer from the previous model to this one, so later property changes arrive
        // as local field 3.
        updateRegistration(3, appointmentConsentViewModel);
        this.viewModel = appointmentConsentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Tells observers of this binding that property id 40 changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
