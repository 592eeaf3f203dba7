/*
 * Binds a fee-settings form to an AboutSessionViewModel through Android data binding; the view
 * model's getter names split the form into voice, house-call and in-clinic sections. onFieldChange
 * turns each reported property change into one bit in mDirtyFlags. Further bits mark a whole-model
 * change, the included toolbar and a full refresh. executeBindings later takes and clears those
 * bits, calls only the getters whose bits are set, and pushes texts, switch states, section
 * visibilities and the save button's look into the views. In the other direction, small static
 * relay classes pass each input's text and focus changes to view-model callbacks, while switch
 * toggles and the save click return through notifyChecked and notifyClick by numeric source id.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.CheckedChangeListener;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModel;

/**
 * The views and the viewModel field used below come from InputFormBinding, whose constructor
 * receives them. The two interfaces let the shared CheckedChangeListener and ClickListener call
 * back into notifyChecked and notifyClick, passing the source id each listener was built with.
 */
public class ConsultationFeesBinding
        extends InputFormBinding
        implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {
    /**
     * Describes the layout's single include, filled in the static block: the toolbar layout nested
     * under the root in binding slot 50. Its size of 121 matches the slot count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(121);
    /**
     * Maps layout ids to binding slots 51 to 120 for views that mapBindings finds by id rather
     * than by binding tag. The static block fills it once per class load.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once in the constructor and reused on every pass. executeBindings installs them only
     * on the full-refresh pass, so they must exist before invalidateAll runs.
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerA;
    /**
     * The only click source; it is attached to submitButton together with a clickable flag taken
     * from getLoading().
     */
    private final View.OnClickListener mOnClickListener;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerB;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerC;

    /**
     * Relay objects are created on first use and kept across passes. executeBindings then only
     * re-points them at the current view model instead of allocating new ones on every whole-model
     * change.
     */
    private FeeTextWatcher mFeeTextWatcher;
    private ConsultTextWatcher mConsultTextWatcher;
    private VoiceExtensionTextWatcher mVoiceExtensionTextWatcher;

    private TaxTextWatcher mTaxTextWatcher;
    private VatTextWatcher mVatTextWatcher;
    private ProfTextWatcher mProfTextWatcher;
    private MinsTextWatcher mMinsTextWatcher;
    private ExtensionTextWatcher mExtensionTextWatcher;
    private CancelTextWatcher mCancelTextWatcher;
    private FaceFeeTextWatcher mFaceFeeTextWatcher;
    private HouseFeeTextWatcher mHouseFeeTextWatcher;
    private NoteTextWatcher mNoteTextWatcher;

    /**
     * The focus relays follow the same pattern. Each one's target is fixed by its onFocusChange
     * body, not by its class name: MinsFocusListener, for example, calls
     * onInClinicExtensionFocusChanged and is installed on passwordInput.
     */
    private InClinicCancellationFocusListener mInClinicCancellationFocusListener;
    private DurationFocusListener mDurationFocusListener;
    private VatFocusListener mVatFocusListener;
    private TransactionFocusListener mTransactionFocusListener;
    private ProfFocusListener mProfFocusListener;
    private FeesFocusListener mFeesFocusListener;
    private MinsFocusListener mMinsFocusListener;
    private ExtensionFocusListener mExtensionFocusListener;
    private CancelFocusListener mCancelFocusListener;

    private FaceFocusListener mFaceFocusListener;
    private HouseFocusListener mHouseFocusListener;
    private ClinicFocusListener mClinicFocusListener;

    /**
     * Bit set of pending work: 0x1 is the whole view model, 0x2 the toolbar, 0x4 through
     * 0x40000000 one view-model property each, and 0x80000000 a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x80000000. Every read and write of this field
     * happens under the binding's own lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root and six TextViews carry binding tags but have no field in InputFormBinding, so they
     * are held here. All six TextViews show the currency symbol.
     */
    private final ConstraintLayout mBoundRoot;
    private final TextView mBoundTextView14;
    private final TextView mBoundTextView24;
    private final TextView mBoundTextView30;
    private final TextView mBoundTextView40;
    private final TextView mBoundTextView46;
    private final TextView mBoundTextView8;

    /**
     * mapBindings walks the inflated view tree into a 121-slot array using the include table and
     * the id table. The private constructor then casts each slot to its view type.
     */
    public ConsultationFeesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 121, sIncludes, sViewsWithIds));
    }

    private ConsultationFeesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the view model and 1 for the
        // included toolbar binding, matching the switch in onFieldChange. Slot positions must stay
        // in step with the static tables. Slot 50 is the toolbar include, slots 51 to 120 come
        // from sViewsWithIds, and the remaining slots are tagged views.
        super(bindingComponent, view, 2, (AppCompatButton) bindings[49], (ConstraintLayout) bindings[72], (ConstraintLayout) bindings[95], (ConstraintLayout) bindings[67], (ConstraintLayout) bindings[118], (ConstraintLayout) bindings[90], (ConstraintLayout) bindings[113], (ConstraintLayout) bindings[104], (ConstraintLayout) bindings[100], (ConstraintLayout) bindings[81], (ConstraintLayout) bindings[77], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[58], (Guideline) bindings[87], (TextInputEditText) bindings[48], (TextInputEditText) bindings[45], (TextInputEditText) bindings[39], (TextInputEditText) bindings[36], (TextInputEditText) bindings[7], (TextInputEditText) bindings[32], (TextInputEditText) bindings[29], (TextInputEditText) bindings[23], (TextInputEditText) bindings[20], (TextInputEditText) bindings[4], (TextInputEditText) bindings[16], (TextInputEditText) bindings[13], (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[44], (TextView) bindings[98], (SwitchCompat) bindings[33], (ConstraintLayout) bindings[38], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[6], (Guideline) bindings[64], (Guideline) bindings[120], (Guideline) bindings[115], (Guideline) bindings[106], (Guideline) bindings[101], (Guideline) bindings[97], (Guideline) bindings[92], (Guideline) bindings[83], (Guideline) bindings[78], (Guideline) bindings[74], (Guideline) bindings[69], (Guideline) bindings[60], (Guideline) bindings[55], (Guideline) bindings[110], (TextView) bindings[75], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[28], (SwitchCompat) bindings[17], (ToolbarLayoutBinding) bindings[50], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[12], (TextView) bindings[52], (SwitchCompat) bindings[1], (TextInputLayout) bindings[73], (TextInputLayout) bindings[68], (TextInputLayout) bindings[119], (TextInputLayout) bindings[114], (TextInputLayout) bindings[105], (TextInputLayout) bindings[35], (TextInputLayout) bindings[59], (TextInputLayout) bindings[96], (TextInputLayout) bindings[91], (TextInputLayout) bindings[82], (TextInputLayout) bindings[19], (TextInputLayout) bindings[3], (View) bindings[51], (TextView) bindings[70], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[109], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[107], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[108], (TextView) bindings[65], (TextView) bindings[116], (TextView) bindings[111], (TextView) bindings[102], (TextView) bindings[99], (TextView) bindings[34], (TextView) bindings[56], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[86], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[84], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[85], (TextView) bindings[93], (TextView) bindings[88], (TextView) bindings[79], (TextView) bindings[76], (TextView) bindings[18], (TextView) bindings[53], (TextView) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[63], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[61], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[62], (TextView) bindings[71], (TextView) bindings[66], (TextView) bindings[117], (TextView) bindings[112], (TextView) bindings[103], (TextView) bindings[37], (TextView) bindings[57], (TextView) bindings[94], (TextView) bindings[89], (TextView) bindings[80], (TextView) bindings[21], (TextView) bindings[5]);

        // mapBindings located these views by the binding tags the layout gives them. Once the
        // views are held in fields, those tags are cleared.
        submitButton.setTag(null);
        emailInput.setTag(null);
        passwordInput.setTag(null);
        nameInput.setTag(null);
        phoneInput.setTag(null);
        addressInput.setTag(null);
        cityInput.setTag(null);
        zipInput.setTag(null);
        countryInput.setTag(null);
        stateInput.setTag(null);
        confirmInput.setTag(null);
        noteInput.setTag(null);
        remarkInput.setTag(null);
        rowLayout1.setTag(null);
        rowLayout2.setTag(null);
        enableSwitch.setTag(null);
        sectionLayout1.setTag(null);
        sectionLayout2.setTag(null);
        sectionLayout3.setTag(null);
        sectionLayout4.setTag(null);
        sectionLayout5.setTag(null);
        notifySwitch.setTag(null);

        // Registers the toolbar as a contained binding, so rebind requests it raises are routed
        // through this binding.
        setContainedBinding(includeBar);

        // Slot 0 is always the root view of the layout.
        mBoundRoot = (ConstraintLayout) bindings[0];
        mBoundRoot.setTag(null);
        mBoundTextView14 = (TextView) bindings[14];
        mBoundTextView14.setTag(null);
        mBoundTextView24 = (TextView) bindings[24];
        mBoundTextView24.setTag(null);
        mBoundTextView30 = (TextView) bindings[30];
        mBoundTextView30.setTag(null);
        mBoundTextView40 = (TextView) bindings[40];
        mBoundTextView40.setTag(null);
        mBoundTextView46 = (TextView) bindings[46];
        mBoundTextView46.setTag(null);
        mBoundTextView8 = (TextView) bindings[8];
        mBoundTextView8.setTag(null);
        footerLayout.setTag(null);
        headerLayout.setTag(null);
        muteSwitch.setTag(null);
        emailLayout.setTag(null);
        passwordLayout.setTag(null);
        nameLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        errorText.setTag(null);
        hintText.setTag(null);
        labelText1.setTag(null);
        labelText2.setTag(null);
        valueText1.setTag(null);
        valueText2.setTag(null);
        footerText1.setTag(null);
        footerText2.setTag(null);
        footerText3.setTag(null);
        statusText1.setTag(null);
        statusText2.setTag(null);
        statusText3.setTag(null);

        // Tags the root so the data binding library can later look this binding up from the view.
        setRootTag(view);

        // Source ids: 3 is the in-clinic switch (enableSwitch), 4 the save button, 1 the voice
        // switch (muteSwitch) and 2 the house-call switch (notifySwitch). notifyChecked and
        // notifyClick decode these ids, so each must stay paired with the switch it is installed
        // on.
        mOnCheckedListenerA = new CheckedChangeListener(this, 3);
        mOnClickListener = new ClickListener(this, 4);
        mOnCheckedListenerB = new CheckedChangeListener(this, 1);
        mOnCheckedListenerC = new CheckedChangeListener(this, 2);
        // Must come last. It sets the full-refresh bit and requests a rebind, so the first
        // executeBindings binds every view. That pass installs the listener fields assigned just
        // above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the lock because onFieldChange and invalidateAll write them in
        // synchronized blocks.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included toolbar also counts as pending work.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in. Bit 0x80000000 is part of every mask in
            // executeBindings, so on its own it forces every getter call and view update,
            // including the one-time setup gated on exactly that bit.
            mDirtyFlags = 0x80000000L;
        }
        // The toolbar is invalidated too, so a full refresh also rebinds its views.
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId, or a field id the handlers do not recognise, returns false, and
        // the caller then requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AboutSessionViewModel) object, fieldId);
            case 1:
                return onChangeObservableField((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    // Field ids are the generated ids of the view model's bindable properties; 0 stands for all of them.
    private boolean onChangeViewModel(AboutSessionViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 675) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 674) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 287) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 199) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 403) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 694) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 673) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 404) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 695) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 227) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 405) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 696) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Unknown ids leave the flags untouched, so no rebind follows.
        return false;
    }

    private boolean onChangeObservableField(ToolbarLayoutBinding toolbar, int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x2. Every view-model mask in executeBindings
        // leaves that bit out, so such a change leads only to the toolbar flush at the end of the
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step. A change that arrives while the views
            // are being updated sets new bits and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works from one view model even if the field is
        // reassigned meanwhile.
        AboutSessionViewModel viewModel = this.viewModel;

        // Each apply block below uses the same mask as the block that computes its value, so these
        // visibility defaults are always overwritten before use. The null strings and null relays,
        // in contrast, do reach the views when the view model is null: that clears the texts and
        // detaches the callbacks.
        int voiceSectionVisibility = View.VISIBLE;
        int voiceSectionHiddenVisibility = View.VISIBLE;
        int inClinicVisibility = View.VISIBLE;
        int inClinicHiddenVisibility = View.VISIBLE;
        int houseCallVisibility = View.VISIBLE;
        int houseCallHiddenVisibility = View.VISIBLE;
        boolean voiceSectionChecked = false;
        boolean houseCallSectionChecked = false;
        boolean inClinicChecked = false;
        boolean saveEnabled = false;
        Drawable saveButtonBackground = null;

        String currency = null;
        String houseCallTime = null;
        String houseCallExtension = null;
        String houseCallFees = null;
        String houseCallCancellation = null;
        String houseCallEstimatedVat = null;
        String houseCallProfessionalFee = null;
        String houseCallTransactionCharges = null;
        String inClinicTime = null;
        String inClinicFees = null;
        String inClinicExtension = null;
        String inClinicCancellation = null;
        String inClinicEstimatedVat = null;
        String inClinicProfessionalFee = null;
        String inClinicTransactionCharges = null;
        String voiceExtension = null;
        String voiceCancellation = null;
        String voiceEstimatedVat = null;
        String voiceProfessionalFee = null;
        String voiceTransactionCharges = null;
        String callDuration = null;
        String providerFees = null;

        NoteTextWatcher voiceCancellationWatcher = null;
        VoiceExtensionTextWatcher voiceExtensionWatcher = null;
        InClinicCancellationFocusListener inClinicCancellationFocusListener = null;
        DurationFocusListener houseCallCancellationFocusListener = null;
        TaxTextWatcher inClinicCancellationWatcher = null;
        VatTextWatcher houseCallFeesWatcher = null;
        VatFocusListener providerFeesFocusListener = null;
        TransactionFocusListener inClinicTimeFocusListener = null;
        ProfFocusListener voiceCancellationFocusListener = null;
        ProfTextWatcher inClinicTimeWatcher = null;
        FeesFocusListener callDurationFocusListener = null;
        MinsFocusListener inClinicExtensionFocusListener = null;
        MinsTextWatcher houseCallTimeWatcher = null;
        ExtensionTextWatcher inClinicExtensionWatcher = null;
        ExtensionFocusListener inClinicFeesFocusListener = null;
        CancelFocusListener voiceExtensionFocusListener = null;
        CancelTextWatcher inClinicFeesWatcher = null;
        FaceFeeTextWatcher houseCallExtensionWatcher = null;
        FaceFocusListener houseCallExtensionFocusListener = null;
        HouseFocusListener houseCallTimeFocusListener = null;
        HouseFeeTextWatcher houseCallCancellationWatcher = null;
        FeeTextWatcher callDurationWatcher = null;
        ClinicFocusListener houseCallFeesFocusListener = null;
        ConsultTextWatcher providerFeesWatcher = null;

        // Mask 0xfffffffd is every bit except 0x2. A pass triggered only by the toolbar therefore
        // makes no view-model calls, and no apply block below matches either.
        if ((dirtyFlags & 0xfffffffdL) != 0L) {
            // Bit 0x8 comes from field id 674. When the view model is null the voice section
            // counts as hidden, so its four views become GONE.
            long voiceVisibleDirty = dirtyFlags & 0x80000009L;
            if (voiceVisibleDirty != 0L) {
                boolean voiceSectionVisible;
                if (viewModel != null) {
                    voiceSectionVisible = viewModel.getVoiceAboutSessionLayout();
                } else {
                    voiceSectionVisible = false;
                }
                if (voiceVisibleDirty != 0L) {
                    if (voiceSectionVisible) {
                        dirtyFlags |= 0x2000000000L | 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L | 0x400000000000L;
                    }
                }
                voiceSectionVisibility = voiceSectionVisible ? View.VISIBLE : View.GONE;
                // footerLayout and headerLayout take this value, so both are set GONE every time
                // the voice apply block runs, whatever the getter returned.
                voiceSectionHiddenVisibility = View.GONE;
            }
            // Each getter is called only when its own bit, the whole-model bit 0x1 or the
            // full-refresh bit is set and the model is non-null. Here mask 0x80040001 is bit
            // 0x40000 (field id 185) plus those two; a null model leaves houseCallEstimatedVat
            // null, which clears hintText.
            if ((dirtyFlags & 0x80040001L) != 0L && viewModel != null) {
                houseCallEstimatedVat = viewModel.getHouseCallTax();
            }
            // Relays are re-pointed only on a whole-model change or a full refresh, because they
            // hold the model itself rather than one property. With a null model this block is
            // skipped and every relay local stays null. The later apply block then installs null
            // on every input, detaching all text watchers and focus listeners.
            if ((dirtyFlags & 0x80000001L) != 0L && viewModel != null) {
                if (mNoteTextWatcher == null) {
                    mNoteTextWatcher = new NoteTextWatcher();
                }
                voiceCancellationWatcher = mNoteTextWatcher.withViewModel(viewModel);
                if (mVoiceExtensionTextWatcher == null) {
                    mVoiceExtensionTextWatcher = new VoiceExtensionTextWatcher();
                }
                voiceExtensionWatcher = mVoiceExtensionTextWatcher.withViewModel(viewModel);
                if (mInClinicCancellationFocusListener == null) {
                    mInClinicCancellationFocusListener = new InClinicCancellationFocusListener();
                }
                inClinicCancellationFocusListener = mInClinicCancellationFocusListener.withViewModel(viewModel);
                if (mDurationFocusListener == null) {
                    mDurationFocusListener = new DurationFocusListener();
                }
                houseCallCancellationFocusListener = mDurationFocusListener.withViewModel(viewModel);
                if (mTaxTextWatcher == null) {
                    mTaxTextWatcher = new TaxTextWatcher();
                }
                inClinicCancellationWatcher = mTaxTextWatcher.withViewModel(viewModel);
                if (mVatTextWatcher == null) {
                    mVatTextWatcher = new VatTextWatcher();
                }
                // The local names describe the value shown in the input each relay ends up on, not
                // the relay's class. houseCallFeesWatcher, a VatTextWatcher, goes on countryInput,
                // which shows getHouseCallFees().
                houseCallFeesWatcher = mVatTextWatcher.withViewModel(viewModel);
                if (mVatFocusListener == null) {
                    mVatFocusListener = new VatFocusListener();
                }
                providerFeesFocusListener = mVatFocusListener.withViewModel(viewModel);
                if (mTransactionFocusListener == null) {
                    mTransactionFocusListener = new TransactionFocusListener();
                }
                inClinicTimeFocusListener = mTransactionFocusListener.withViewModel(viewModel);
                if (mProfFocusListener == null) {
                    mProfFocusListener = new ProfFocusListener();
                }
                voiceCancellationFocusListener = mProfFocusListener.withViewModel(viewModel);
                if (mProfTextWatcher == null) {
                    mProfTextWatcher = new ProfTextWatcher();
                }
                inClinicTimeWatcher = mProfTextWatcher.withViewModel(viewModel);
                if (mFeesFocusListener == null) {
                    mFeesFocusListener = new FeesFocusListener();
                }
                callDurationFocusListener = mFeesFocusListener.withViewModel(viewModel);
                if (mMinsFocusListener == null) {
                    mMinsFocusListener = new MinsFocusListener();
                }
                inClinicExtensionFocusListener = mMinsFocusListener.withViewModel(viewModel);
                if (mMinsTextWatcher == null) {
                    mMinsTextWatcher = new MinsTextWatcher();
                }
                houseCallTimeWatcher = mMinsTextWatcher.withViewModel(viewModel);
                if (mExtensionTextWatcher == null) {
                    mExtensionTextWatcher = new ExtensionTextWatcher();
                }
                inClinicExtensionWatcher = mExtensionTextWatcher.withViewModel(viewModel);
                if (mExtensionFocusListener == null) {
                    mExtensionFocusListener = new ExtensionFocusListener();
                }
                inClinicFeesFocusListener = mExtensionFocusListener.withViewModel(viewModel);
                if (mCancelFocusListener == null) {
                    mCancelFocusListener = new CancelFocusListener();
                }
                voiceExtensionFocusListener = mCancelFocusListener.withViewModel(viewModel);
                if (mCancelTextWatcher == null) {
                    mCancelTextWatcher = new CancelTextWatcher();
                }
                inClinicFeesWatcher = mCancelTextWatcher.withViewModel(viewModel);
                if (mFaceFeeTextWatcher == null) {
                    mFaceFeeTextWatcher = new FaceFeeTextWatcher();
                }
                houseCallExtensionWatcher = mFaceFeeTextWatcher.withViewModel(viewModel);
                if (mFaceFocusListener == null) {
                    mFaceFocusListener = new FaceFocusListener();
                }
                houseCallExtensionFocusListener = mFaceFocusListener.withViewModel(viewModel);
                if (mHouseFocusListener == null) {
                    mHouseFocusListener = new HouseFocusListener();
                }
                houseCallTimeFocusListener = mHouseFocusListener.withViewModel(viewModel);
                if (mHouseFeeTextWatcher == null) {
                    mHouseFeeTextWatcher = new HouseFeeTextWatcher();
                }
                houseCallCancellationWatcher = mHouseFeeTextWatcher.withViewModel(viewModel);
                if (mFeeTextWatcher == null) {
                    mFeeTextWatcher = new FeeTextWatcher();
                }
                callDurationWatcher = mFeeTextWatcher.withViewModel(viewModel);
                if (mClinicFocusListener == null) {
                    mClinicFocusListener = new ClinicFocusListener();
                }
                houseCallFeesFocusListener = mClinicFocusListener.withViewModel(viewModel);
                if (mConsultTextWatcher == null) {
                    mConsultTextWatcher = new ConsultTextWatcher();
                }
                providerFeesWatcher = mConsultTextWatcher.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x80004001L) != 0L && viewModel != null) {
                houseCallTime = viewModel.getHouseCallDuration();
            }
            if ((dirtyFlags & 0x80080001L) != 0L && viewModel != null) {
                houseCallExtension = viewModel.getHouseCallExtensionCharges();
            }
            if ((dirtyFlags & 0x82000001L) != 0L && viewModel != null) {
                inClinicProfessionalFee = viewModel.getInClinicProfessionalFee();
            }
            if ((dirtyFlags & 0x88000001L) != 0L && viewModel != null) {
                inClinicEstimatedVat = viewModel.getInClinicTax();
            }
            if ((dirtyFlags & 0x80001001L) != 0L && viewModel != null) {
                // getHouseVisitSwitch() feeds notifySwitch; toggling that switch reaches
                // setHouseCallSectionEnabled through listener id 2.
                houseCallSectionChecked = viewModel.getHouseVisitSwitch();
            }
            // getInClinicSwitch() feeds enableSwitch; toggling that switch reaches
            // onInClinicToggled through listener id 3.
            if ((dirtyFlags & 0x80200001L) != 0L && viewModel != null) {
                inClinicChecked = viewModel.getInClinicSwitch();
            }
            if ((dirtyFlags & 0x80000401L) != 0L && viewModel != null) {
                voiceExtension = viewModel.getVoiceExtensionCharges();
            }
            if ((dirtyFlags & 0x80000011L) != 0L && viewModel != null) {
                callDuration = viewModel.getCallDurationMinutes();
            }
            // Bit 0x400000 (field id 99) drives the in-clinic group. sectionLayout1, emailLayout,
            // errorText and statusText1 follow the getter, while rowLayout1 and rowLayout2 are set
            // GONE every time the apply block runs.
            long inClinicVisibleDirty = dirtyFlags & 0x80400001L;
            if (inClinicVisibleDirty != 0L) {
                boolean inClinicVisible;
                if (viewModel != null) {
                    inClinicVisible = viewModel.getInClinicAboutSessionLayout();
                } else {
                    inClinicVisible = false;
                }
                if (inClinicVisibleDirty != 0L) {
                    if (inClinicVisible) {
                        dirtyFlags |= 0x200000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L | 0x40000000000L;
                    }
                }
                inClinicVisibility = inClinicVisible ? View.VISIBLE : View.GONE;
                inClinicHiddenVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x80010001L) != 0L && viewModel != null) {
                houseCallProfessionalFee = viewModel.getHouseCallProfessionalFee();
            }
            // getVoiceSwitch() feeds muteSwitch; toggling that switch reaches
            // setVoiceSectionEnabled through listener id 1.
            if ((dirtyFlags & 0x80000005L) != 0L && viewModel != null) {
                voiceSectionChecked = viewModel.getVoiceSwitch();
            }
            if ((dirtyFlags & 0x80000041L) != 0L && viewModel != null) {
                // One currency string fills all six bound TextViews.
                currency = viewModel.getCurrencySymbol();
            }
            if ((dirtyFlags & 0x81000001L) != 0L && viewModel != null) {
                inClinicFees = viewModel.getInClinicFees();
            }
            if ((dirtyFlags & 0x80000081L) != 0L && viewModel != null) {
                voiceProfessionalFee = viewModel.getProviderProfessionalFee();
            }
            if ((dirtyFlags & 0x80000101L) != 0L && viewModel != null) {
                voiceTransactionCharges = viewModel.getProviderTransactionalFee();
            }
            if ((dirtyFlags & 0x80000801L) != 0L && viewModel != null) {
                voiceCancellation = viewModel.getVoiceCancellationCharges();
            }
            if ((dirtyFlags & 0x80000201L) != 0L && viewModel != null) {
                voiceEstimatedVat = viewModel.getProviderTax();
            }
            if ((dirtyFlags & 0x90000001L) != 0L && viewModel != null) {
                inClinicExtension = viewModel.getInClinicExtensionCharges();
            }
            if ((dirtyFlags & 0x80000021L) != 0L && viewModel != null) {
                providerFees = viewModel.getProviderFees();
            }
            if ((dirtyFlags & 0x80020001L) != 0L && viewModel != null) {
                houseCallTransactionCharges = viewModel.getHouseCallTransactionalFee();
            }
            if ((dirtyFlags & 0x80008001L) != 0L && viewModel != null) {
                houseCallFees = viewModel.getHouseCallFees();
            }
            if ((dirtyFlags & 0x80100001L) != 0L && viewModel != null) {
                houseCallCancellation = viewModel.getHouseCallCancellationCharges();
            }
            if ((dirtyFlags & 0x84000001L) != 0L && viewModel != null) {
                inClinicTransactionCharges = viewModel.getInClinicTransactionalFee();
            }
            if ((dirtyFlags & 0xa0000001L) != 0L && viewModel != null) {
                inClinicCancellation = viewModel.getInClinicCancellationCharges();
            }
            // Mask 0xc0000001 adds bit 0x40000000 (field id 178) for getLoading(). true selects
            // btn_rounded_primary_color_with_ripple and a clickable save button. false, or a null
            // model, selects btn_bg_blue_disabled and an unclickable one.
            long saveEnabledDirty = dirtyFlags & 0xc0000001L;
            if (saveEnabledDirty != 0L) {
                if (viewModel != null) {
                    saveEnabled = viewModel.getLoading();
                } else {
                    saveEnabled = false;
                }
                if (saveEnabledDirty != 0L) {
                    if (saveEnabled) {
                        dirtyFlags |= 0x8000000000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x100000000000L;
                    }
                }
                saveButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                        saveEnabled ? R.drawable.btn_rounded_primary_color_with_ripple
                        : R.drawable.btn_bg_blue_disabled);
            }
            // Bit 0x2000 (field id 228) drives the house-call group. sectionLayout2,
            // passwordLayout, valueText1 and statusText2 follow the getter, while sectionLayout4
            // and sectionLayout5 are set GONE every time the apply block runs.
            long houseCallVisibleDirty = dirtyFlags & 0x80002001L;
            if (houseCallVisibleDirty != 0L) {
                boolean houseCallSectionVisible;
                if (viewModel != null) {
                    houseCallSectionVisible = viewModel.getHouseCallAboutSessionLayout();
                } else {
                    houseCallSectionVisible = false;
                }
                if (houseCallVisibleDirty != 0L) {
                    if (houseCallSectionVisible) {
                        dirtyFlags |= 0x800000000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L | 0x10000000000L;
                    }
                }
                houseCallVisibility = houseCallSectionVisible ? View.VISIBLE : View.GONE;
                houseCallHiddenVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x80800001L) != 0L && viewModel != null) {
                inClinicTime = viewModel.getInClinicCallDuration();
            }
        }
        // Background and clickability are applied under one mask, so the button's look and whether
        // it responds always come from the same getLoading() value.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            ViewBindingAdapter.setBackground(submitButton, saveButtonBackground);
            ViewBindingAdapter.setOnClick(submitButton, mOnClickListener, saveEnabled);
        }
        // Runs only on a whole-model change or a full refresh. setTextWatcher installs only the
        // after-text callback, and the adapter removes the watcher it added on an earlier pass, so
        // re-running this block does not stack watchers on an input.
        if ((dirtyFlags & 0x80000001L) != 0) {
            // emailInput carries the in-clinic cancellation charges: focus goes to
            // onInClinicCancellationFocusChanged and text to onInClinicCancellationChanged.
            emailInput.setOnFocusChangeListener(inClinicCancellationFocusListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, inClinicCancellationWatcher, null);
            // passwordInput carries in-clinic extension charges, nameInput in-clinic fees and
            // phoneInput the in-clinic call duration, each with its matching text and focus
            // callbacks.
            passwordInput.setOnFocusChangeListener(inClinicExtensionFocusListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, inClinicExtensionWatcher, null);
            nameInput.setOnFocusChangeListener(inClinicFeesFocusListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, inClinicFeesWatcher, null);
            phoneInput.setOnFocusChangeListener(inClinicTimeFocusListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, inClinicTimeWatcher, null);
            // addressInput carries provider fees. cityInput, zipInput, countryInput and stateInput
            // carry the house-call cancellation, extension, fees and duration values respectively.
            addressInput.setOnFocusChangeListener(providerFeesFocusListener);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, providerFeesWatcher, null);
            cityInput.setOnFocusChangeListener(houseCallCancellationFocusListener);
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, houseCallCancellationWatcher, null);
            zipInput.setOnFocusChangeListener(houseCallExtensionFocusListener);
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, houseCallExtensionWatcher, null);
            countryInput.setOnFocusChangeListener(houseCallFeesFocusListener);
            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, houseCallFeesWatcher, null);
            stateInput.setOnFocusChangeListener(houseCallTimeFocusListener);
            TextViewBindingAdapter.setTextWatcher(stateInput, null, null, houseCallTimeWatcher, null);
            // confirmInput carries the call duration in minutes, noteInput voice cancellation
            // charges and remarkInput voice extension charges.
            confirmInput.setOnFocusChangeListener(callDurationFocusListener);
            TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, callDurationWatcher, null);
            noteInput.setOnFocusChangeListener(voiceCancellationFocusListener);
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, voiceCancellationWatcher, null);
            remarkInput.setOnFocusChangeListener(voiceExtensionFocusListener);
            TextViewBindingAdapter.setTextWatcher(remarkInput, null, null, voiceExtensionWatcher, null);
        }
        // Text is set per field under that field's own bit, so a change to one property rewrites
        // only its input. The adapter also skips text equal to what is shown, so an unchanged
        // value does not reset the cursor of an input being edited.
        if ((dirtyFlags & 0xa0000001L) != 0) {
            TextViewBindingAdapter.setText(emailInput, inClinicCancellation);
        }
        if ((dirtyFlags & 0x90000001L) != 0) {
            TextViewBindingAdapter.setText(passwordInput, inClinicExtension);
        }
        if ((dirtyFlags & 0x81000001L) != 0) {
            TextViewBindingAdapter.setText(nameInput, inClinicFees);
        }
        if ((dirtyFlags & 0x80800001L) != 0) {
            TextViewBindingAdapter.setText(phoneInput, inClinicTime);
        }
        if ((dirtyFlags & 0x80000021L) != 0) {
            TextViewBindingAdapter.setText(addressInput, providerFees);
        }
        if ((dirtyFlags & 0x80100001L) != 0) {
            TextViewBindingAdapter.setText(cityInput, houseCallCancellation);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {
            TextViewBindingAdapter.setText(zipInput, houseCallExtension);
        }
        if ((dirtyFlags & 0x80008001L) != 0) {
            TextViewBindingAdapter.setText(countryInput, houseCallFees);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            TextViewBindingAdapter.setText(stateInput, houseCallTime);
        }
        if ((dirtyFlags & 0x80000011L) != 0) {
            TextViewBindingAdapter.setText(confirmInput, callDuration);
        }
        if ((dirtyFlags & 0x80000801L) != 0) {
            TextViewBindingAdapter.setText(noteInput, voiceCancellation);
        }
        if ((dirtyFlags & 0x80000401L) != 0) {
            TextViewBindingAdapter.setText(remarkInput, voiceExtension);
        }
        if ((dirtyFlags & 0x80400001L) != 0) {
            rowLayout1.setVisibility(inClinicHiddenVisibility);
            rowLayout2.setVisibility(inClinicHiddenVisibility);
            sectionLayout1.setVisibility(inClinicVisibility);
            emailLayout.setVisibility(inClinicVisibility);
            errorText.setVisibility(inClinicVisibility);
            statusText1.setVisibility(inClinicVisibility);
        }
        if ((dirtyFlags & 0x80200001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(enableSwitch, inClinicChecked);
        }
        // Only the full-refresh bit 0x80000000 reaches this block. The switch listeners and the
        // toolbar title are therefore set once after invalidateAll, not on ordinary property
        // changes; without the constructor's invalidateAll the switches would have no listeners.
        if ((dirtyFlags & 0x80000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(enableSwitch, mOnCheckedListenerA, null);
            CompoundButtonBindingAdapter.setListeners(notifySwitch, mOnCheckedListenerC, null);
            includeBar.setTitle(getRoot().getResources().getString(R.string.title_about_session));
            CompoundButtonBindingAdapter.setListeners(muteSwitch, mOnCheckedListenerB, null);
        }
        if ((dirtyFlags & 0x80002001L) != 0) {
            sectionLayout2.setVisibility(houseCallVisibility);
            sectionLayout4.setVisibility(houseCallHiddenVisibility);
            sectionLayout5.setVisibility(houseCallHiddenVisibility);
            passwordLayout.setVisibility(houseCallVisibility);
            valueText1.setVisibility(houseCallVisibility);
            statusText2.setVisibility(houseCallVisibility);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {
            sectionLayout3.setVisibility(voiceSectionVisibility);
            footerLayout.setVisibility(voiceSectionHiddenVisibility);
            headerLayout.setVisibility(voiceSectionHiddenVisibility);
            nameLayout.setVisibility(voiceSectionVisibility);
            valueText2.setVisibility(voiceSectionVisibility);
            statusText3.setVisibility(voiceSectionVisibility);
        }
        if ((dirtyFlags & 0x80001001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(notifySwitch, houseCallSectionChecked);
        }
        // The currency symbol prefixes six fee rows; a null model clears all six.
        if ((dirtyFlags & 0x80000041L) != 0) {
            TextViewBindingAdapter.setText(mBoundTextView14, currency);
            TextViewBindingAdapter.setText(mBoundTextView24, currency);
            TextViewBindingAdapter.setText(mBoundTextView30, currency);
            TextViewBindingAdapter.setText(mBoundTextView40, currency);
            TextViewBindingAdapter.setText(mBoundTextView46, currency);
            TextViewBindingAdapter.setText(mBoundTextView8, currency);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {
            CompoundButtonBindingAdapter.setChecked(muteSwitch, voiceSectionChecked);
        }
        // Read-only breakdowns: titleText, subtitleText and captionText show the in-clinic tax,
        // professional fee and transactional fee. hintText, labelText1 and labelText2 show the
        // house-call equivalents, and footerText1 to footerText3 the provider ones.
        if ((dirtyFlags & 0x88000001L) != 0) {
            TextViewBindingAdapter.setText(titleText, inClinicEstimatedVat);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, inClinicProfessionalFee);
        }
        if ((dirtyFlags & 0x84000001L) != 0) {
            TextViewBindingAdapter.setText(captionText, inClinicTransactionCharges);
        }
        if ((dirtyFlags & 0x80040001L) != 0) {
            TextViewBindingAdapter.setText(hintText, houseCallEstimatedVat);
        }
        if ((dirtyFlags & 0x80010001L) != 0) {
            TextViewBindingAdapter.setText(labelText1, houseCallProfessionalFee);
        }
        if ((dirtyFlags & 0x80020001L) != 0) {
            TextViewBindingAdapter.setText(labelText2, houseCallTransactionCharges);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {
            TextViewBindingAdapter.setText(footerText1, voiceEstimatedVat);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {
            TextViewBindingAdapter.setText(footerText2, voiceProfessionalFee);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {
            TextViewBindingAdapter.setText(footerText3, voiceTransactionCharges);
        }
        // Runs last so the toolbar applies, in this same pass, the title it may have received
        // above.
        ViewDataBinding.executeBindingsOn(includeBar);
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        AboutSessionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSaveClicked();
        }
    }

    @Override
    public final void notifyChecked(int sourceId, CompoundButton buttonView, boolean isChecked) {
        // The view model is re-read on each event, and a null one makes the toggle a no-op. Ids
        // other than 1 to 3 fall through without effect.
        switch (sourceId) {
            case 1: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setVoiceSectionEnabled(isChecked);
                }
                break;
            }
            case 2: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setHouseCallSectionEnabled(isChecked);
                }
                break;
            }
            case 3: {
                AboutSessionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInClinicToggled(isChecked);
                }
                break;
            }
        }
    }

    static {
        // Root slot 0 holds one include, toolbar_layout, in slot 50; the private constructor casts
        // that slot to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {50}, new int[] {R.layout.toolbar_layout});
        // Slot numbers must match the casts in the private constructor. For example, R.id.tv_min
        // sits in slot 53 and is passed on as a TextView, while R.id.clinic_guideline sits in slot
        // 87 and is passed as a Guideline.
        sViewsWithIds.put(R.id.tool_bar_divider, 51);
        sViewsWithIds.put(R.id.telemedicine, 52);
        sViewsWithIds.put(R.id.tv_min, 53);
        sViewsWithIds.put(R.id.cl_min_layout, 54);
        sViewsWithIds.put(R.id.guideline_tel_mins, 55);
        sViewsWithIds.put(R.id.tv_fees, 56);
        sViewsWithIds.put(R.id.txt_fees_message, 57);
        sViewsWithIds.put(R.id.cl_tel_consult_fees, 58);
        sViewsWithIds.put(R.id.til_fees_layout, 59);
        sViewsWithIds.put(R.id.guideline_tel_fees, 60);
        sViewsWithIds.put(R.id.tv_tel_prof_fee_label, 61);
        sViewsWithIds.put(R.id.tv_tel_transaction_charges_label, 62);
        sViewsWithIds.put(R.id.tv_tel_estimated_vat_label, 63);
        sViewsWithIds.put(R.id.guideline2, 64);
        sViewsWithIds.put(R.id.tv_extension_fees, 65);
        sViewsWithIds.put(R.id.txt_extension_fees_message, 66);
        sViewsWithIds.put(R.id.cl_extension_fees, 67);
        sViewsWithIds.put(R.id.til_extension_fees_layout, 68);
        sViewsWithIds.put(R.id.guideline_tel_extension_fee, 69);
        sViewsWithIds.put(R.id.tv_cancel_fees, 70);
        sViewsWithIds.put(R.id.txt_cancle_fees_message, 71);
        sViewsWithIds.put(R.id.cl_cancel_fees, 72);
        sViewsWithIds.put(R.id.til_cancel_fees_layout, 73);
        sViewsWithIds.put(R.id.guideline_tel_cancel_fees, 74);
        sViewsWithIds.put(R.id.house_call, 75);
        sViewsWithIds.put(R.id.tv_house_min, 76);
        sViewsWithIds.put(R.id.cl_house_min, 77);
        sViewsWithIds.put(R.id.guideline_haws_mins, 78);
        sViewsWithIds.put(R.id.tv_house_fees, 79);
        sViewsWithIds.put(R.id.txt_house_fees_message, 80);
        sViewsWithIds.put(R.id.cl_haws_fees, 81);
        sViewsWithIds.put(R.id.til_house_fees_layout, 82);
        sViewsWithIds.put(R.id.guideline_haws_fees, 83);
        sViewsWithIds.put(R.id.tv_haws_prof_fee_label, 84);
        sViewsWithIds.put(R.id.tv_haws_transaction_charges_label, 85);
        sViewsWithIds.put(R.id.tv_haws_estimated_vat_label, 86);
        sViewsWithIds.put(R.id.clinic_guideline, 87);
        sViewsWithIds.put(R.id.tv_house_extension_fees, 88);
        sViewsWithIds.put(R.id.txt_house_extension_fees_message, 89);
        sViewsWithIds.put(R.id.cl_haws_extension_fees, 90);
        sViewsWithIds.put(R.id.til_house_extension_fees_layout, 91);
        sViewsWithIds.put(R.id.guideline_haws_extension_fees, 92);
        sViewsWithIds.put(R.id.tv_house_cancel_fees, 93);
        sViewsWithIds.put(R.id.txt_house_cancle_fees_message, 94);
        sViewsWithIds.put(R.id.cl_cancellation_fees, 95);
        sViewsWithIds.put(R.id.til_house_cancel_fees_layout, 96);
        sViewsWithIds.put(R.id.guideline_haws_cancellation_fees, 97);
        sViewsWithIds.put(R.id.face_to_face, 98);
        sViewsWithIds.put(R.id.tv_face_min, 99);
        sViewsWithIds.put(R.id.cl_haws_face_min, 100);
        sViewsWithIds.put(R.id.guideline_clinic_mins, 101);
        sViewsWithIds.put(R.id.tv_face_fees, 102);
        sViewsWithIds.put(R.id.txt_face_fees_message, 103);
        sViewsWithIds.put(R.id.cl_haws_face_fees, 104);
        sViewsWithIds.put(R.id.til_face_fees_layout, 105);
        sViewsWithIds.put(R.id.guideline_clinic_fee, 106);
        sViewsWithIds.put(R.id.tv_clinic_prof_fee_label, 107);
        sViewsWithIds.put(R.id.tv_clinic_transaction_charges_label, 108);
        sViewsWithIds.put(R.id.tv_clinic_estimated_vat_label, 109);
        sViewsWithIds.put(R.id.haws_guideline, 110);
        sViewsWithIds.put(R.id.tv_face_extension_fees, 111);
        sViewsWithIds.put(R.id.txt_face_extension_fees_message, 112);
        sViewsWithIds.put(R.id.cl_haws_face_extension_fees, 113);
        sViewsWithIds.put(R.id.til_face_extension_fees_layout, 114);
        sViewsWithIds.put(R.id.guideline_clinic_extension_fee, 115);
        sViewsWithIds.put(R.id.tv_face_cancel_fees, 116);
        sViewsWithIds.put(R.id.txt_face_cancle_fees_message, 117);
        sViewsWithIds.put(R.id.cl_face_cancellation_fees, 118);
        sViewsWithIds.put(R.id.til_face_cancle_fees_layout, 119);
        sViewsWithIds.put(R.id.guideline_clinic_cancellation_fee, 120);
    }

    /**
     * Installed on nameInput, so edits there reach onInClinicFeesChanged. withViewModel stores the
     * model and returns this, or null for a null model so the adapter detaches the relay. In the
     * shown code it is called only with a non-null model, which is why afterTextChanged uses
     * mViewModel without a check.
     */
    public static class CancelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public CancelTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onInClinicFeesChanged(s);
        }
    }

    /**
     * Installed on zipInput; each focus gain or loss there reaches
     * onHouseCallExtensionFocusChanged with the view and its new focus state.
     */
    public static class FaceFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public FaceFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onHouseCallExtensionFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on remarkInput; focus changes there reach onVoiceExtensionFocusChanged.
     */
    public static class CancelFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public CancelFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onVoiceExtensionFocusChanged(view, hasFocus);
        }
    }

    /**
     * Serves noteInput, forwarding text to onVoiceCancellationChanged.
     */
    public static class NoteTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        /**
         * As with every relay here, returning null for a null model makes the adapter remove the
         * watcher rather than keep one with no model to call.
         */
        public NoteTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onVoiceCancellationChanged(s);
        }
    }

    /**
     * Installed on countryInput; edits there reach onHouseCallFeesChanged.
     */
    public static class VatTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public VatTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onHouseCallFeesChanged(s);
        }
    }

    /**
     * Installed on phoneInput; edits there reach onInClinicTimeChanged.
     */
    public static class ProfTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public ProfTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onInClinicTimeChanged(s);
        }
    }

    /**
     * Installed on confirmInput; focus changes there reach onCallDurationFocusChanged.
     */
    public static class FeesFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public FeesFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onCallDurationFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on addressInput; edits there reach onProviderFeesChanged.
     */
    public static class ConsultTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public ConsultTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onProviderFeesChanged(s);
        }
    }

    /**
     * Installed on remarkInput; edits there reach onVoiceExtensionChanged.
     */
    public static class VoiceExtensionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public VoiceExtensionTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onVoiceExtensionChanged(s);
        }
    }

    /**
     * Installed on stateInput; edits there reach onHouseCallTimeChanged.
     */
    public static class MinsTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public MinsTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onHouseCallTimeChanged(s);
        }
    }

    /**
     * Installed on confirmInput; edits there reach onCallDurationChanged.
     */
    public static class FeeTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public FeeTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onCallDurationChanged(s);
        }
    }

    /**
     * Installed on cityInput; focus changes there reach onHouseCallCancellationFocusChanged.
     */
    public static class DurationFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public DurationFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onHouseCallCancellationFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on emailInput; focus changes there reach onInClinicCancellationFocusChanged.
     */
    public static class InClinicCancellationFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public InClinicCancellationFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onInClinicCancellationFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on emailInput; edits there reach onInClinicCancellationChanged.
     */
    public static class TaxTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public TaxTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onInClinicCancellationChanged(s);
        }
    }

    /**
     * Installed on zipInput; edits there reach onHouseCallExtensionChanged.
     */
    public static class FaceFeeTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public FaceFeeTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onHouseCallExtensionChanged(s);
        }
    }

    /**
     * Installed on cityInput; edits there reach onHouseCallCancellationChanged.
     */
    public static class HouseFeeTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public HouseFeeTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onHouseCallCancellationChanged(s);
        }
    }

    /**
     * Installed on stateInput; focus changes there reach onHouseCallTimeFocusChanged.
     */
    public static class HouseFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public HouseFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onHouseCallTimeFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on phoneInput; focus changes there reach onInClinicTimeFocusChanged.
     */
    public static class TransactionFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public TransactionFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onInClinicTimeFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on addressInput; focus changes there reach onProviderFeesFocusChanged.
     */
    public static class VatFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public VatFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onProviderFeesFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on passwordInput; focus changes there reach onInClinicExtensionFocusChanged.
     */
    public static class MinsFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public MinsFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onInClinicExtensionFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on countryInput; focus changes there reach onHouseCallFeesFocusChanged.
     */
    public static class ClinicFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public ClinicFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onHouseCallFeesFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on nameInput; focus changes there reach onInClinicFeesFocusChanged.
     */
    public static class ExtensionFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        public ExtensionFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onInClinicFeesFocusChanged(view, hasFocus);
        }
    }

    /**
     * Installed on passwordInput; edits there reach onInClinicExtensionChanged.
     */
    public static class ExtensionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private AboutSessionViewModel mViewModel;
        public ExtensionTextWatcher withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mViewModel.onInClinicExtensionChanged(s);
        }
    }

    /**
     * Serves noteInput, forwarding focus to onVoiceCancellationFocusChanged.
     */
    public static class ProfFocusListener implements View.OnFocusChangeListener {

        private AboutSessionViewModel mViewModel;
        /**
         * Called only from the whole-model branch of executeBindings with a non-null model, so
         * onFocusChange can use mViewModel without a null check.
         */
        public ProfFocusListener withViewModel(AboutSessionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.mViewModel.onVoiceCancellationFocusChanged(view, hasFocus);
        }
    }

}
