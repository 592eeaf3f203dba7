/*
 * Binds an edit-profile form to a PatientProfileViewModel, pushing model values into the views and
 * sending user input back to the model. Change notifications from the model and the included
 * toolbar arrive in onFieldChange, which sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears that word under a lock, calls only the getters whose bits
 * are set, and writes only the matching views. Clicks come back through notifyClick by a numeric
 * id; text and focus events pass through small holder classes to the same model. The constructor
 * ends with invalidateAll, so the first pass writes every view.
 */
package com.meltalin.link.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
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
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.patientprofile.PatientProfileViewModel;

/**
 * Extends the shared patient form binding with the fields the constructor assigns. It implements
 * ClickListener.ClickCallback so the seven ClickListener instances built here report clicks
 * through notifyClick.
 */
public class EditProfileBinding extends PatientFormBinding implements ClickListener.ClickCallback {

    /**
     * Holds 32 view slots. The toolbar_layout include sits inside the root view (slot 0) and is
     * bound at slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    /**
     * Pairs view ids with slots 15 to 31, and mapBindings puts the view with each id in its paired
     * slot. None of these views gets a binding expression in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener holders are created on the first bind that has a model and are kept afterwards.
     * Each later bind call points the same holder at the current model.
     */
    private LastNameWatcher lastNameWatcher;
    private PhoneFocusListener phoneFocusListener;
    private DateOfBirthFocusListener dateOfBirthFocusListener;
    private EmailFocusListener emailFocusListener;
    private PhoneTextWatcher phoneWatcher;
    private LastNameFocusListener lastNameFocusListener;
    private EmailWatcher emailWatcher;
    private FirstNameWatcher firstNameWatcher;
    private DateOfBirthWatcher dateOfBirthWatcher;
    private FirstNameFocusListener firstNameFocusListener;
    /**
     * Bit 1 means the model was replaced or all of its properties changed, bit 2 the toolbar, bits
     * 4 to 0x10000 single model properties, and 0x20000 a full rebind. The initial -1 is replaced
     * by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final RadioButton maleRadio;
    private final RadioButton femaleRadio;
    private final RadioButton otherRadio;
    private final TextView countryCodeText;
    /**
     * Each listener carries one of the ids 1 to 7 that notifyClick switches on. They are built
     * once and attached during each full rebind.
     */
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener2;

    static {
        // The include is placed in slot 14, inside the root view at index 0.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{14}, new int[]{R.layout.toolbar_layout});
        // These views have ids but no tags, so mapBindings finds them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_name, 15);
        sViewsWithIds.put(R.id.til_first_name_layout, 16);
        sViewsWithIds.put(R.id.tv_last_name, 17);
        sViewsWithIds.put(R.id.til_last_name_layout, 18);
        sViewsWithIds.put(R.id.tv_gender, 19);
        sViewsWithIds.put(R.id.gender_group, 20);
        sViewsWithIds.put(R.id.tv_date_of_birth, 21);
        sViewsWithIds.put(R.id.til_date_of_birth_layout, 22);
        sViewsWithIds.put(R.id.tv_code, 23);
        sViewsWithIds.put(R.id.tv_phone_number, 24);
        sViewsWithIds.put(R.id.title_phone_layout, 25);
        sViewsWithIds.put(R.id.guideline_phone, 26);
        sViewsWithIds.put(R.id.tv_email, 27);
        sViewsWithIds.put(R.id.cl_email_layout, 28);
        sViewsWithIds.put(R.id.til_email_layout, 29);
        sViewsWithIds.put(R.id.guideline3, 30);
        sViewsWithIds.put(R.id.tv_default_txt, 31);
    }

    /**
     * Maps the inflated tree into a 32-slot array before the private constructor casts each slot.
     */
    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the slots 0 (model) and 1
        // (toolbar) handled in onFieldChange. Slots 0 to 13 are tagged views, 14 is the toolbar
        // include, and 15 to 31 come from sViewsWithIds.
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[13],
                (ConstraintLayout) bindings[28],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[9],
                (RadioGroup) bindings[20],
                (Guideline) bindings[30],
                (Guideline) bindings[26],
                (ToolbarLayoutBinding) bindings[14],
                (RelativeLayout) bindings[7],
                (TextInputLayout) bindings[22],
                (TextInputLayout) bindings[29],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[25],
                (TextView) bindings[23],
                (TextView) bindings[21],
                (TextView) bindings[31],
                (TextView) bindings[27],
                (TextView) bindings[15],
                (TextView) bindings[19],
                (TextView) bindings[17],
                (TextView) bindings[24],
                (TextView) bindings[10],
                (TextView) bindings[12]
        );
        // mapBindings found these views through their binding tags. The tags are cleared once the
        // views are held in fields.
        this.saveButton.setTag(null);
        this.dobInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        // Registers the toolbar binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maleRadio = (RadioButton) bindings[3];
        this.maleRadio.setTag(null);
        this.femaleRadio = (RadioButton) bindings[4];
        this.femaleRadio.setTag(null);
        this.otherRadio = (RadioButton) bindings[5];
        this.otherRadio.setTag(null);
        this.countryCodeText = (TextView) bindings[8];
        this.countryCodeText.setTag(null);
        this.countryCodeLayout.setTag(null);
        this.phoneVerifyText.setTag(null);
        this.emailVerifyText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Ids 1, 2 and 3 are the male, female and other radios, 4 the birth date field, 5 the
        // country code area, 6 the email status text and 7 the save button.
        this.mClickListener7 = new ClickListener(this, 7);
        this.mClickListener3 = new ClickListener(this, 3);
        this.mClickListener4 = new ClickListener(this, 4);
        this.mClickListener5 = new ClickListener(this, 5);
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener6 = new ClickListener(this, 6);
        this.mClickListener2 = new ClickListener(this, 2);
        // Must run last, because it requests a rebind that reads every field assigned above.
        invalidateAll();
    }

    /**
     * Only field id 0 marks bit 2 and returns true; any other id returns false. Bit 2 is outside
     * the 0x3fffd mask in executeBindings, so it causes no view writes here. The toolbar updates
     * itself through executeBindingsOn at the end of that method.
     */
    private boolean onChangeOwnerField(ToolbarLayoutBinding owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Maps each model property id to one dirty bit and returns true so a rebind is scheduled.
     * Unknown ids return false and leave the flags alone. A full pass handles bit 1 the same way
     * as each single-property bit.
     */
    private boolean onChangeProfileField(PatientProfileViewModel model
            , int fieldId) {
        // Id 0 sets bit 1, which every model-reading mask in executeBindings includes, so all
        // model-driven views are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 554) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 718) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 719) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 715) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        } else if (fieldId == 716) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 1 to 3 select a gender, 4 opens the birth date picker, 5 the country picker, 6 starts
     * email verification and 7 saves. Every case does nothing while no model is set, so a click
     * before setViewModel is dropped. Ids outside 1 to 7 fall to default and are ignored.
     */
    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The model is read once into a local so the null check and the call use the same
                // instance.
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.selectGenderMale();
                }
                break;
            }
            case 2: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.selectGenderFemale();
                }
                break;
            }
            case 3: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.selectGenderOther();
                }
                break;
            }
            case 4: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.openBirthDatePicker();
                }
                break;
            }
            case 5: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            case 6: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.onVerifyEmailClicked();
                }
                break;
            }
            case 7: {
                PatientProfileViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.onSaveClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    // Bit 0x20000 marks a full rebind; the lower bits track single view model properties.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change notified during this pass
        // sets bits in a fresh word. That change then triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A single read keeps every getter in this pass on the same model instance.
        PatientProfileViewModel viewModel = this.model;
        // This is the visibility given to the email status whenever getEmailProvided is false.
        int gone = View.GONE;
        LastNameWatcher lastNameWatcherValue;
        PhoneFocusListener phoneFocusListenerValue;
        DateOfBirthFocusListener dateOfBirthFocusListenerValue;
        EmailFocusListener emailFocusListenerValue;
        PhoneTextWatcher phoneWatcherValue;
        LastNameFocusListener lastNameFocusListenerValue;
        EmailWatcher emailWatcherValue;
        FirstNameWatcher firstNameWatcherValue;
        DateOfBirthWatcher dateOfBirthWatcherValue;
        FirstNameFocusListener firstNameFocusListenerValue;
        boolean emailVerifyHidden;
        String mobileStatusText;
        boolean maleGender;
        boolean femaleGender;
        String dateOfBirth;
        String countryCallingCode;
        String lastName;
        int mobileChangedVisibility;
        String email;
        boolean otherGender;
        String firstName;
        int emailStatusColor;
        String mobileNumber;
        boolean saveEnabled;
        int mobileStatusColor;
        String emailStatusText;
        Drawable submitButtonBackground;
        // 0x3fffd covers bit 1, every property bit and the full-rebind bit, but not bit 2. A
        // toolbar-only change therefore skips every getter and takes the default branch below.
        if ((0x3fffdL & dirtyFlags) != 0L) {
            // The email status text and color are refreshed on a full rebind, on a model change or
            // on id 715. Example: getEmailVerified true gives the verified string in green, while
            // false or no model gives the verify prompt in the blue background color.
            long emailVerifiedFlags = dirtyFlags & 0x22001L;
            if (emailVerifiedFlags != 0L) {
                boolean emailVerified;
                if (viewModel != null) {
                    emailVerified = viewModel.getEmailVerified();
                } else {
                    emailVerified = false;
                }
                if (emailVerifiedFlags != 0L) {
                    long textFlags;
                    long colorFlags;
                    if (emailVerified) {
                        textFlags = dirtyFlags | 0x2000000L;
                        colorFlags = 8589934592L;
                    } else {
                        textFlags = dirtyFlags | 0x1000000L;
                        colorFlags = 4294967296L;
                    }
                    dirtyFlags = textFlags | colorFlags;
                }
                // The string and color are resolved against the status view's own resources.
                Resources resources = this.emailVerifyText.getResources();
                emailStatusText = emailVerified ? resources.getString(R.string.verified)
                        : resources.getString(R.string.verify_email);
                TextView statusView = this.emailVerifyText;
                emailStatusColor = emailVerified ? ViewDataBinding.getColorFromResource(statusView, R.color.color_green)
                        : ViewDataBinding.getColorFromResource(statusView, R.color.color_blue_background);
            } else {
                emailStatusColor = 0;
                emailStatusText = null;
            }
            // Listeners are rebound only on a full rebind or a model change, never on a single
            // property change, because the holders depend only on which model is set. With no
            // model every value stays null, and the setters below then detach the old listeners.
            if ((dirtyFlags & 0x20001L) != 0L && viewModel != null) {
                LastNameWatcher lastNameWatcherHolder = this.lastNameWatcher;
                if (lastNameWatcherHolder == null) {
                    lastNameWatcherHolder = new LastNameWatcher();
                    this.lastNameWatcher = lastNameWatcherHolder;
                }
                // bind returns the holder itself here, because this branch runs only with a
                // non-null model.
                lastNameWatcherValue = lastNameWatcherHolder.bind(viewModel);
                PhoneFocusListener phoneFocusListenerHolder = this.phoneFocusListener;
                if (phoneFocusListenerHolder == null) {
                    phoneFocusListenerHolder = new PhoneFocusListener();
                    this.phoneFocusListener = phoneFocusListenerHolder;
                }
                phoneFocusListenerValue = phoneFocusListenerHolder.bind(viewModel);
                DateOfBirthFocusListener dateOfBirthFocusListenerHolder = this.dateOfBirthFocusListener;
                if (dateOfBirthFocusListenerHolder == null) {
                    dateOfBirthFocusListenerHolder = new DateOfBirthFocusListener();
                    this.dateOfBirthFocusListener = dateOfBirthFocusListenerHolder;
                }
                dateOfBirthFocusListenerValue = dateOfBirthFocusListenerHolder.bind(viewModel);
                EmailFocusListener emailFocusListenerHolder = this.emailFocusListener;
                if (emailFocusListenerHolder == null) {
                    emailFocusListenerHolder = new EmailFocusListener();
                    this.emailFocusListener = emailFocusListenerHolder;
                }
                emailFocusListenerValue = emailFocusListenerHolder.bind(viewModel);
                PhoneTextWatcher phoneWatcherHolder = this.phoneWatcher;
                if (phoneWatcherHolder == null) {
                    phoneWatcherHolder = new PhoneTextWatcher();
                    this.phoneWatcher = phoneWatcherHolder;
                }
                phoneWatcherValue = phoneWatcherHolder.bind(viewModel);
                LastNameFocusListener lastNameFocusListenerHolder = this.lastNameFocusListener;
                if (lastNameFocusListenerHolder == null) {
                    lastNameFocusListenerHolder = new LastNameFocusListener();
                    this.lastNameFocusListener = lastNameFocusListenerHolder;
                }
                lastNameFocusListenerValue = lastNameFocusListenerHolder.bind(viewModel);
                EmailWatcher emailWatcherHolder = this.emailWatcher;
                if (emailWatcherHolder == null) {
                    emailWatcherHolder = new EmailWatcher();
                    this.emailWatcher = emailWatcherHolder;
                }
                emailWatcherValue = emailWatcherHolder.bind(viewModel);
                FirstNameWatcher firstNameWatcherHolder = this.firstNameWatcher;
                if (firstNameWatcherHolder == null) {
                    firstNameWatcherHolder = new FirstNameWatcher();
                    this.firstNameWatcher = firstNameWatcherHolder;
                }
                firstNameWatcherValue = firstNameWatcherHolder.bind(viewModel);
                DateOfBirthWatcher dateOfBirthWatcherHolder = this.dateOfBirthWatcher;
                if (dateOfBirthWatcherHolder == null) {
                    dateOfBirthWatcherHolder = new DateOfBirthWatcher();
                    this.dateOfBirthWatcher = dateOfBirthWatcherHolder;
                }
                dateOfBirthWatcherValue = dateOfBirthWatcherHolder.bind(viewModel);
                FirstNameFocusListener firstNameFocusListenerHolder = this.firstNameFocusListener;
                if (firstNameFocusListenerHolder == null) {
                    firstNameFocusListenerHolder = new FirstNameFocusListener();
                    this.firstNameFocusListener = firstNameFocusListenerHolder;
                }
                firstNameFocusListenerValue = firstNameFocusListenerHolder.bind(viewModel);
            } else {
                dateOfBirthWatcherValue = null;
                firstNameFocusListenerValue = null;
                lastNameWatcherValue = null;
                lastNameFocusListenerValue = null;
                emailWatcherValue = null;
                phoneWatcherValue = null;
                emailFocusListenerValue = null;
                phoneFocusListenerValue = null;
                dateOfBirthFocusListenerValue = null;
                firstNameWatcherValue = null;
            }
            // Each getter runs only when its own property bit, bit 1 or the full-rebind bit is
            // set. In the other cases the default is never written, because the matching setter
            // below uses the same mask.
            otherGender = (dirtyFlags & 0x20041L) != 0L && viewModel != null ? viewModel.getOther() : false;
            firstName = (dirtyFlags & 0x20005L) != 0L && viewModel != null ? viewModel.getFirstName() : null;
            if ((dirtyFlags & 0x20011L) != 0L && viewModel != null) {
                maleGender = viewModel.getMale();
            } else {
                maleGender = false;
            }
            if ((dirtyFlags & 0x20021L) != 0L && viewModel != null) {
                femaleGender = viewModel.getFemale();
            } else {
                femaleGender = false;
            }
            // The save button follows getBusy. True picks the primary ripple drawable and leaves
            // the button clickable. False, or no model, picks the disabled drawable and makes the
            // button unclickable.
            long saveEnabledFlags = dirtyFlags & 0x30001L;
            if (saveEnabledFlags != 0L) {
                if (viewModel != null) {
                    saveEnabled = viewModel.getBusy();
                } else {
                    saveEnabled = false;
                }
                if (saveEnabledFlags != 0L) {
                    long backgroundFlags;
                    long clickableFlags;
                    if (saveEnabled) {
                        backgroundFlags = dirtyFlags | 0x80000L;
                        clickableFlags = 2147483648L;
                    } else {
                        backgroundFlags = dirtyFlags | 0x40000L;
                        clickableFlags = 1073741824L;
                    }
                    dirtyFlags = backgroundFlags | clickableFlags;
                }
                // AppCompatResources loads the drawable, including vector drawables, the same way
                // on every supported platform version.
                submitButtonBackground = AppCompatResources.getDrawable(this.saveButton.getContext(),
                        saveEnabled ? R.drawable.btn_rounded_primary_color_with_ripple
                        : R.drawable.btn_bg_blue_disabled);
            } else {
                saveEnabled = false;
                submitButtonBackground = null;
            }
            if ((dirtyFlags & 0x20081L) != 0L && viewModel != null) {
                dateOfBirth = viewModel.getBirthDate();
            } else {
                dateOfBirth = null;
            }
            if ((dirtyFlags & 0x20101L) != 0L && viewModel != null) {
                countryCallingCode = viewModel.getCountryCallingCode();
            } else {
                countryCallingCode = null;
            }
            // The phone status text and color follow getMobileVerified: verified in green,
            // otherwise the prompt string in the blue background color.
            long mobileVerifiedFlags = dirtyFlags & 0x20401L;
            if (mobileVerifiedFlags != 0L) {
                boolean mobileVerified;
                if (viewModel != null) {
                    mobileVerified = viewModel.getMobileVerified();
                } else {
                    mobileVerified = false;
                }
                if (mobileVerifiedFlags != 0L) {
                    long textFlags;
                    long colorFlags;
                    if (mobileVerified) {
                        textFlags = dirtyFlags | 0x200000L;
                        colorFlags = 8388608L;
                    } else {
                        textFlags = dirtyFlags | 0x100000L;
                        colorFlags = 4194304L;
                    }
                    dirtyFlags = textFlags | colorFlags;
                }
                // The unverified case reuses the same prompt string resource as the email status.
                mobileStatusText = this.phoneVerifyText.getResources()
                        .getString(mobileVerified ? R.string.verified : R.string.verify_email);
                if (mobileVerified) {
                    mobileStatusColor = ViewDataBinding.getColorFromResource(this.phoneVerifyText, R.color.color_green);
                } else {
                    mobileStatusColor = ViewDataBinding.getColorFromResource(this.phoneVerifyText, R.color.color_blue_background);
                }
            } else {
                mobileStatusColor = 0;
                mobileStatusText = null;
            }
            // Email status visibility depends on two properties, so its mask 0x2c001 contains the
            // bits of both id 170 and id 716, plus bit 1 and the full-rebind bit.
            long emailVerifyHiddenFlags = dirtyFlags & 0x2c001L;
            if (emailVerifyHiddenFlags != 0L) {
                if (viewModel != null) {
                    // Hidden means no email was provided. With no model it stays false, so
                    // visibility is then decided by emailChanged further down.
                    emailVerifyHidden = !viewModel.getEmailProvided();
                } else {
                    emailVerifyHidden = false;
                }
                if (emailVerifyHiddenFlags != 0L) {
                    // 0x400000000 is set only while the status is shown. Further down it decides
                    // whether getEmailChanged is read at all.
                    if (emailVerifyHidden) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                emailVerifyHidden = false;
            }
            // getMobileNumber runs only when id 354's bit, bit 1 or the full-rebind bit is set.
            mobileNumber = (dirtyFlags & 0x20201L) != 0L && viewModel != null ? viewModel.getMobileNumber() : null;
            if ((dirtyFlags & 0x20009L) != 0L && viewModel != null) {
                lastName = viewModel.getLastName();
            } else {
                lastName = null;
            }
            // The phone status visibility follows getMobileChanged, which is marked by id 719's
            // bit.
            long mobileChangedFlags = dirtyFlags & 0x20801L;
            if (mobileChangedFlags != 0L) {
                boolean mobileChanged;
                if (viewModel != null) {
                    mobileChanged = viewModel.getMobileChanged();
                } else {
                    mobileChanged = false;
                }
                if (mobileChangedFlags != 0L) {
                    dirtyFlags |= mobileChanged ? 134217728L : 67108864L;
                }
                // The phone status is visible only after the number has changed. For example,
                // mobileChanged false gives GONE.
                if (!mobileChanged) {
                    mobileChangedVisibility = View.GONE;
                } else {
                    mobileChangedVisibility = View.VISIBLE;
                }
            } else {
                // This VISIBLE is never applied, because the visibility setter below uses the same
                // 0x20801 mask.
                mobileChangedVisibility = View.VISIBLE;
            }
            // getEmail runs on id 169's bit, bit 1 or the full-rebind bit.
            if ((dirtyFlags & 0x21001L) != 0L && viewModel != null) {
                email = viewModel.getEmail();
            } else {
                email = null;
            }
        } else {
            saveEnabled = false;
            emailStatusColor = 0;
            mobileStatusColor = 0;
            otherGender = false;
            emailVerifyHidden = false;
            maleGender = false;
            femaleGender = false;
            mobileChangedVisibility = View.VISIBLE;
            dateOfBirthWatcherValue = null;
            firstNameFocusListenerValue = null;
            submitButtonBackground = null;
            lastNameWatcherValue = null;
            lastNameFocusListenerValue = null;
            emailWatcherValue = null;
            phoneWatcherValue = null;
            emailFocusListenerValue = null;
            phoneFocusListenerValue = null;
            dateOfBirthFocusListenerValue = null;
            firstNameWatcherValue = null;
            emailStatusText = null;
            mobileNumber = null;
            firstName = null;
            mobileStatusText = null;
            dateOfBirth = null;
            countryCallingCode = null;
            lastName = null;
            email = null;
        }
        // getEmailChanged is called only when the email status is not hidden. Its result only
        // matters in that case.
        long emailChangedFlags = dirtyFlags & 0x400000000L;
        int emailChangedVisibility;
        // Worked example: with no model, emailVerifyHidden is false, so 0x400000000 is set.
        // emailChanged then comes out false, giving GONE, and the email status ends up hidden.
        if (emailChangedFlags != 0L) {
            boolean emailChanged;
            if (viewModel != null) {
                emailChanged = viewModel.getEmailChanged();
            } else {
                emailChanged = false;
            }
            if (emailChangedFlags != 0L) {
                dirtyFlags |= emailChanged ? 536870912L : 268435456L;
            }
            if (!emailChanged) {
                emailChangedVisibility = View.GONE;
            } else {
                emailChangedVisibility = View.VISIBLE;
            }
        } else {
            emailChangedVisibility = View.VISIBLE;
        }
        // Re-reading the mask after the high bits were ORed in gives the same result, because
        // those bits lie above 0x2c001.
        long emailVerifyVisibilityFlags = dirtyFlags & 0x2c001L;
        int emailVerifyVisibility;
        if (emailVerifyVisibilityFlags != 0L) {
            // If hidden, the status is GONE. Otherwise it follows emailChanged: false gives GONE and
            // true gives VISIBLE.
            emailVerifyVisibility = !emailVerifyHidden ? emailChangedVisibility : gone;
        } else {
            emailVerifyVisibility = View.VISIBLE;
        }
        // The background and the clickable state are applied under one mask. The button's look and
        // whether it accepts clicks therefore change together.
        if ((dirtyFlags & 0x30001L) != 0L) {
            ViewBindingAdapter.setBackground(this.saveButton, submitButtonBackground);
            // setOnClick attaches mClickListener7 and sets clickable to saveEnabled in one call.
            ViewBindingAdapter.setOnClick(this.saveButton, this.mClickListener7, saveEnabled);
        }
        // Click listeners and the toolbar title do not depend on the model, so they are set only
        // on a full rebind. The handlers read the model at click time through notifyClick.
        if ((0x20000L & dirtyFlags) != 0L) {
            this.dobInput.setOnClickListener(this.mClickListener4);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.edit_profile));
            this.maleRadio.setOnClickListener(this.mClickListener1);
            this.femaleRadio.setOnClickListener(this.mClickListener2);
            this.otherRadio.setOnClickListener(this.mClickListener3);
            this.countryCodeLayout.setOnClickListener(this.mClickListener5);
            this.emailVerifyText.setOnClickListener(this.mClickListener6);
        }
        // Only the after-text callback is passed. The before-text, on-text and inverse-binding
        // slots are left null.
        if ((dirtyFlags & 0x20001L) != 0L) {
            this.dobInput.setOnFocusChangeListener(dateOfBirthFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, dateOfBirthWatcherValue, null);
            this.emailInput.setOnFocusChangeListener(emailFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, emailWatcherValue, null);
            this.firstNameInput.setOnFocusChangeListener(firstNameFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, firstNameWatcherValue, null);
            this.lastNameInput.setOnFocusChangeListener(lastNameFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, lastNameWatcherValue, null);
            this.phoneInput.setOnFocusChangeListener(phoneFocusListenerValue);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, phoneWatcherValue, null);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches. This keeps
        // the cursor in place when typing updates the model and the same value comes back.
        if ((dirtyFlags & 0x20081L) != 0L) {
            TextViewBindingAdapter.setText(this.dobInput, dateOfBirth);
        }
        if ((0x21001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0x20005L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
        }
        if ((0x20009L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
        if ((0x20201L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, mobileNumber);
        }
        // Each radio is checked from its own getter, and setChecked writes only when the checked
        // state differs.
        if ((dirtyFlags & 0x20011L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, maleGender);
        }
        if ((0x20021L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, femaleGender);
        }
        if ((dirtyFlags & 0x20041L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.otherRadio, otherGender);
        }
        if ((0x20101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countryCodeText, countryCallingCode);
        }
        // Text and color share one mask, and visibility has another (0x20801). A change to
        // getMobileChanged alone therefore does not touch the text.
        if ((0x20401L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneVerifyText, mobileStatusText);
            this.phoneVerifyText.setTextColor(mobileStatusColor);
        }
        if ((0x20801L & dirtyFlags) != 0L) {
            this.phoneVerifyText.setVisibility(mobileChangedVisibility);
        }
        if ((dirtyFlags & 0x22001L) != 0L) {
            TextViewBindingAdapter.setText(this.emailVerifyText, emailStatusText);
            this.emailVerifyText.setTextColor(emailStatusColor);
        }
        // The mask read earlier is reused, so visibility is written only when the email provided
        // or changed state, the model, or a full rebind was marked.
        if (emailVerifyVisibilityFlags != 0L) {
            this.emailVerifyText.setVisibility(emailVerifyVisibility);
        }
        // Runs the toolbar's pending bindings last, on every pass, including toolbar-only ones.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Returns true when this binding's own flags are non-zero or the included toolbar still has
     * pending work. The lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with the full-rebind bit instead of ORing into them; any pending single
     * bits are covered by the full pass. Every view-writing mask in executeBindings includes
     * 0x20000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        // The toolbar is invalidated as well, so its views are rewritten on the same pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes change callbacks by the slot they were registered at: 0 is the model, registered in
     * setViewModel, and 1 is the toolbar. A true return tells the caller to schedule a rebind;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfileField((PatientProfileViewModel) object
                        , fieldId);
            case 1:
                return onChangeOwnerField((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Registers the model at local slot 0 so its notifications reach onFieldChange, and stores it
     * in the inherited field. Bit 1 is marked so every model-driven view is rewritten on the next
     * pass. Passing null unregisters the old model; the next pass then writes defaults and
     * detaches every listener.
     */
    @Override
    public void setViewModel(PatientProfileViewModel Model) {
        // Registration comes before the assignment, so later notifications from the new model land
        // in onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(406);
        // Requests the pass that applies bit 1.
        super.requestRebind();
    }

    /**
     * Forwards focus changes on the first-name field to the model. bind returns null for a null
     * model so that no listener is attached. executeBindings attaches this holder only after a
     * bind with a non-null model.
     */
    public static class FirstNameFocusListener
            implements View.OnFocusChangeListener {
        private PatientProfileViewModel viewModel;

        public FirstNameFocusListener bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The view and focus state are passed through unchanged.
            this.viewModel.onFirstNameFocusChanged(v, hasFocus);
        }
    }

    /**
     * Sends each edit of the birth date text to the model once the text has changed.
     */
    public static class DateOfBirthWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        private PatientProfileViewModel viewModel;

        public DateOfBirthWatcher bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onBirthDateTextChanged(s);
        }
    }

    /**
     * Sends first-name edits to the model after each change. The holder is reused across passes
     * and only its model reference is replaced.
     */
    public static class FirstNameWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        private PatientProfileViewModel viewModel;

        public FirstNameWatcher bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onFirstNameChanged(s);
        }
    }

    /**
     * Sends email edits to the model. A null model makes bind return null, so no watcher is
     * installed.
     */
    public static class EmailWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        private PatientProfileViewModel viewModel;

        public EmailWatcher bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onEmailTextChanged(s);
        }
    }

    /**
     * Forwards focus changes on the last-name field to the model held by the last bind.
     */
    public static class LastNameFocusListener
            implements View.OnFocusChangeListener {
        private PatientProfileViewModel viewModel;

        public LastNameFocusListener bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            this.viewModel.onLastNameFocusChanged(v, hasFocus);
        }
    }

    /**
     * Sends phone-number edits to the model's mobile number handler after each change.
     */
    public static class PhoneTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        private PatientProfileViewModel viewModel;

        public PhoneTextWatcher bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onMobileNumberChanged(s);
        }
    }

    /**
     * Forwards focus changes on the email field to the model.
     */
    public static class EmailFocusListener
            implements View.OnFocusChangeListener {
        private PatientProfileViewModel viewModel;

        public EmailFocusListener bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            this.viewModel.onEmailFocusChanged(v, hasFocus);
        }
    }

    /**
     * Forwards focus changes on the birth date field to the model. Taps on that field go
     * separately through click id 4.
     */
    public static class DateOfBirthFocusListener
            implements View.OnFocusChangeListener {
        private PatientProfileViewModel viewModel;

        public DateOfBirthFocusListener bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            this.viewModel.onBirthDateFocusChanged(v, hasFocus);
        }
    }

    /**
     * Forwards focus changes on the phone field to the model's mobile focus handler.
     */
    public static class PhoneFocusListener
            implements View.OnFocusChangeListener {
        private PatientProfileViewModel viewModel;

        public PhoneFocusListener bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            this.viewModel.onMobileFocusChanged(v, hasFocus);
        }
    }

    /**
     * Sends last-name edits to the model after each change. Like the other holders, it calls
     * whichever model the latest bind stored.
     */
    public static class LastNameWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        private PatientProfileViewModel viewModel;

        public LastNameWatcher bind(PatientProfileViewModel Model) {
            this.viewModel = Model;
            if (Model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.viewModel.onLastNameChanged(s);
        }
    }
}
