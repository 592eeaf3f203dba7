/*
 * Keeps the edit-profile screen's views in step with an EditPhysicianProfilePresenter and sends
 * user input back to it. Changes reported by the presenter or the included toolbar set bits in
 * dirtyFlags through onFieldChange. A scheduled executeBindings pass then calls only the presenter
 * getters whose masks match and writes the results into the views. Clicks go the other way: each
 * ClickListener carries an id that notifyClick turns into a presenter call, while small holder
 * classes forward focus changes and edited text. Setting a presenter with setViewModel, or calling
 * invalidateAll, makes the next pass read all of the presenter's state.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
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
import com.meltalin.link.editphysician.presenter.EditPhysicianProfilePresenter;

public class PhysicianProfileBinding extends ActivityEditPhysicianProfileBinding implements ClickListener.ClickCallback {

    /**
     * Describes the layout once for all instances: sIncludes says where the toolbar layout is
     * included, and sViewsWithIds assigns view ids to slots in the array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView tvPhoneCountryCode;
    private final TextView tvProviderTitle;
    private final RadioButton rbGenderMale;
    private final RadioButton rbGenderFemale;
    private final RadioButton rbGenderOther;
    /**
     * Click listeners built once in the constructor, each tagged with the id that notifyClick
     * switches on. Ids 1 to 8 are attached during a full rebind, and id 9 goes to the submit
     * button whenever its busy state is read again.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Pending bindings: bit 0 toolbar, bit 1 view model, bits 2-19 single presenter properties,
    // 0x100000 rebinds everything; higher bits track branches of conditional expressions.
    private long dirtyFlags;
    /**
     * Holders created on first need that adapt the presenter to focus and text callbacks. Each is
     * created at most once per binding and pointed at the current presenter by bind on every
     * view-model rebind, so the views keep receiving the same listener objects.
     */
    private EmailFocusListener emailFocusListener;
    private LicenseFocusListener licenseFocusListener;
    private EmailTextWatcher emailTextWatcher;
    private FirstNameFocusListener firstNameFocusListener;
    private LicenseTextWatcher licenseTextWatcher;
    private PhoneTextWatcher phoneTextWatcher;
    private LastNameFocusListener lastNameFocusListener;
    private FirstNameTextWatcher firstNameTextWatcher;
    private PhoneFocusListener phoneFocusListener;
    private LastNameTextWatcher lastNameTextWatcher;

    static {
        // Slot 0 is the root layout, whose include of toolbar_layout fills slot 19. 42 is the
        // total slot count, and it must match the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{19}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views located by their id take slots 20 to 41 of the bindings array. The super call and
        // the fields read them back by these indices, so adding a view means adding its slot in
        // both places.
        sViewsWithIds.put(R.id.tool_bar_divider, 20);
        sViewsWithIds.put(R.id.rl_physician_image, 21);
        sViewsWithIds.put(R.id.physician_profile_image, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_first_name, 24);
        sViewsWithIds.put(R.id.til_first_name_layout, 25);
        sViewsWithIds.put(R.id.tv_last_name, 26);
        sViewsWithIds.put(R.id.til_last_name_layout, 27);
        sViewsWithIds.put(R.id.tv_gender, 28);
        sViewsWithIds.put(R.id.gender_group, 29);
        sViewsWithIds.put(R.id.tv_date_of_birth, 30);
        sViewsWithIds.put(R.id.tv_code, 31);
        sViewsWithIds.put(R.id.tv_phone_number, 32);
        sViewsWithIds.put(R.id.title_phone_layout, 33);
        sViewsWithIds.put(R.id.guideline_phone, 34);
        sViewsWithIds.put(R.id.tv_email, 35);
        sViewsWithIds.put(R.id.cl_email_layout, 36);
        sViewsWithIds.put(R.id.til_email_layout, 37);
        sViewsWithIds.put(R.id.guideline3, 38);
        sViewsWithIds.put(R.id.tv_licence_number, 39);
        sViewsWithIds.put(R.id.til_license_number_layout, 40);
        sViewsWithIds.put(R.id.tv_default_txt, 41);
    }

    /**
     * Public entry point: mapBindings walks the inflated root once and returns the 42-slot array
     * that the private constructor casts into typed view references.
     */
    public PhysicianProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private PhysicianProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observed objects this binding tracks, matching the
        // local field ids 0 (toolbar) and 1 (presenter) used by onFieldChange. Each cast must
        // agree with the view type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[18], (ConstraintLayout) bindings[36], (EditText) bindings[9], (TextInputEditText) bindings[14], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[16], (EditText) bindings[17], (TextInputEditText) bindings[12], (RadioGroup) bindings[29], (Guideline) bindings[38], (Guideline) bindings[34], (ToolbarLayoutBinding) bindings[19], (ImageView) bindings[22], (RelativeLayout) bindings[10], (CardView) bindings[21], (RelativeLayout) bindings[2], (TextInputLayout) bindings[37], (TextInputLayout) bindings[25], (TextInputLayout) bindings[27], (TextInputLayout) bindings[40], (TextInputLayout) bindings[33], (View) bindings[20], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[41], (TextView) bindings[35], (TextView) bindings[24], (TextView) bindings[28], (TextView) bindings[26], (TextView) bindings[39], (TextView) bindings[32], (TextView) bindings[23], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[15]);
        // Marks every bit dirty until invalidateAll below narrows this to the full-rebind bit, so
        // the binding reports pending work from the moment it exists.
        dirtyFlags = -1L;
        // Clears the layout tags through which mapBindings located these views; nothing in this
        // class reads them afterwards.
        submitButton.setTag(null);
        birthDateInput.setTag(null);
        emailInput.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        licenseInput.setTag(null);
        licenseHint.setTag(null);
        phoneInput.setTag(null);
        // Registers the included toolbar binding as a child of this one; its pending work is
        // flushed by executeBindingsOn at the end of each executeBindings pass.
        setContainedBinding(includedToolbar);
        // Views that have no field in the parent binding are kept in private finals; slots 0, 3, 6
        // to 8 and 11 are read here.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvPhoneCountryCode = (TextView) bindings[11];
        tvPhoneCountryCode.setTag(null);
        tvProviderTitle = (TextView) bindings[3];
        tvProviderTitle.setTag(null);
        rbGenderMale = (RadioButton) bindings[6];
        rbGenderMale.setTag(null);
        rbGenderFemale = (RadioButton) bindings[7];
        rbGenderFemale.setTag(null);
        rbGenderOther = (RadioButton) bindings[8];
        rbGenderOther.setTag(null);
        countryCodeLayout.setTag(null);
        titleLayout.setTag(null);
        imageButtonLabel.setTag(null);
        mobileVerifyStatus.setTag(null);
        emailVerifyStatus.setTag(null);
        // Attaches this binding to the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Each ClickListener hands its id back to notifyClick on this binding. The ids must stay
        // unique, because notifyClick uses the id alone to choose the presenter action.
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback8 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Runs last so every field above exists before the first pass; it sets the full-rebind bit
        // and asks for executeBindings to be scheduled.
        invalidateAll();
    }

    @Override
    public final void notifyClick(int sourceId, View callbackArg_0) {
        // Reads the viewModel field at click time instead of capturing it, so a click always
        // reaches the presenter currently set; with no presenter the click does nothing. Ids map
        // as follows: 1 image label, 2 title layout, 3 to 5 the male, female and other radio
        // buttons, 6 birth date, 7 country code layout, 8 email status, 9 submit button.
        switch (sourceId) {
            case 7: {
                EditPhysicianProfilePresenter viewModel = PhysicianProfileBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            case 6: {
                EditPhysicianProfilePresenter viewModel1 = PhysicianProfileBinding.this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.openBirthDatePicker();
                }
                break;
            }
            case 3: {
                EditPhysicianProfilePresenter viewModel2 = PhysicianProfileBinding.this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.setGenderMale();
                }
                break;
            }
            case 4: {
                EditPhysicianProfilePresenter viewModel3 = PhysicianProfileBinding.this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.setGenderFemale();
                }
                break;
            }
            case 8: {
                EditPhysicianProfilePresenter viewModel4 = PhysicianProfileBinding.this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.sendEmailVerificationIfValid();
                }
                break;
            }
            case 9: {
                EditPhysicianProfilePresenter viewModel5 = PhysicianProfileBinding.this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.submitProfile();
                }
                break;
            }
            case 5: {
                EditPhysicianProfilePresenter viewModel6 = PhysicianProfileBinding.this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.setGenderOther();
                }
                break;
            }
            case 1: {
                EditPhysicianProfilePresenter viewModel7 = PhysicianProfileBinding.this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.requestCameraPermissions();
                }
                break;
            }
            case 2: {
                EditPhysicianProfilePresenter viewModel8 = PhysicianProfileBinding.this.viewModel;
                if (viewModel8 != null) {
                    viewModel8.openTitlePicker();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copies and clears the flags under the same lock that onFieldChange and setViewModel use.
        // A change that arrives during this pass therefore sets fresh bits for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so every getter in this pass queries the same presenter object.
        EditPhysicianProfilePresenter viewModel = this.viewModel;
        String viewModelGetLicenseNumber = null;
        String viewModelGetFirstName = null;
        String viewModelGetImageButtonText = null;
        String viewModelGetEmail = null;
        String viewModelGetPhoneCountryCode = null;
        String viewModelGetLastName = null;
        String viewModelGetBirthDateText = null;
        String viewModelGetProviderTitle = null;
        String viewModelGetPhoneNumber = null;
        String emailStatusText = null;
        String mobileStatusText = null;
        // When the presenter is null, the getters are skipped, so strings stay null, booleans
        // false and listeners null. The status colors and texts are still computed, from the false
        // defaults.
        int emailStatusColor = 0;
        int mobileStatusColor = 0;
        int mobileStatusVisibility = View.VISIBLE;
        boolean viewModelIsFemale = false;
        boolean viewModelIsOtherGender = false;
        boolean viewModelIsMale = false;
        boolean viewModelIsSubmitEnabled = false;
        boolean viewModelIsEmailChanged = false;
        Drawable submitButtonBackground = null;
        FirstNameFocusListener viewModelOnFirstNameFocusChanged = null;
        EmailTextWatcher viewModelOnEmailChanged = null;
        LicenseTextWatcher viewModelOnLicenseChanged = null;
        PhoneFocusListener viewModelOnPhoneFocusChanged = null;
        PhoneTextWatcher viewModelOnPhoneChanged = null;
        FirstNameTextWatcher viewModelOnFirstNameChanged = null;
        LicenseFocusListener viewModelOnLicenseFocusChanged = null;
        EmailFocusListener viewModelOnEmailFocusChanged = null;
        LastNameTextWatcher viewModelOnLastNameChanged = null;
        LastNameFocusListener viewModelOnLastNameFocusChanged = null;
        // 0x1ffffe covers bits 1 to 20, which means every presenter bit plus the full-rebind bit.
        // A change flagged only by the toolbar (bit 0) skips all presenter reads.
        if ((dirtyFlagsLocal & 0x1ffffeL) != 0L) {
            // Each inner mask combines the full-rebind bit 0x100000, the presenter-replaced bit
            // 0x2 and the bit of one property. Example: 0x140002 adds 0x40000, which
            // onChangeViewModel sets for field id 456. So only that property change, a new
            // presenter or invalidateAll reads the license number again.
            if ((dirtyFlagsLocal & 0x140002L) != 0L) {
                if (viewModel != null) {
                    viewModelGetLicenseNumber = viewModel.getLicenseNumber();
                }
            }
            if ((dirtyFlagsLocal & 0x100012L) != 0L) {
                if (viewModel != null) {
                    viewModelGetFirstName = viewModel.getFirstName();
                }
            }
            // This mask has no property bit, so the focus listeners and text watchers are bound
            // again only on a full rebind or a presenter swap. They depend on the presenter
            // object, not on its values.
            if ((dirtyFlagsLocal & 0x100002L) != 0L) {
                if (viewModel != null) {
                    // Created once and reused; bind points the existing holder at the current
                    // presenter and returns it.
                    if (firstNameFocusListener == null) {
                        firstNameFocusListener = new FirstNameFocusListener();
                    }
                    viewModelOnFirstNameFocusChanged = firstNameFocusListener.bind(viewModel);
                    if (emailTextWatcher == null) {
                        emailTextWatcher = new EmailTextWatcher();
                    }
                    viewModelOnEmailChanged = emailTextWatcher.bind(viewModel);
                    if (licenseTextWatcher == null) {
                        licenseTextWatcher = new LicenseTextWatcher();
                    }
                    viewModelOnLicenseChanged = licenseTextWatcher.bind(viewModel);
                    if (phoneFocusListener == null) {
                        phoneFocusListener = new PhoneFocusListener();
                    }
                    viewModelOnPhoneFocusChanged = phoneFocusListener.bind(viewModel);
                    if (phoneTextWatcher == null) {
                        phoneTextWatcher = new PhoneTextWatcher();
                    }
                    viewModelOnPhoneChanged = phoneTextWatcher.bind(viewModel);
                    if (firstNameTextWatcher == null) {
                        firstNameTextWatcher = new FirstNameTextWatcher();
                    }
                    viewModelOnFirstNameChanged = firstNameTextWatcher.bind(viewModel);
                    if (licenseFocusListener == null) {
                        licenseFocusListener = new LicenseFocusListener();
                    }
                    viewModelOnLicenseFocusChanged = licenseFocusListener.bind(viewModel);
                    if (emailFocusListener == null) {
                        emailFocusListener = new EmailFocusListener();
                    }
                    viewModelOnEmailFocusChanged = emailFocusListener.bind(viewModel);
                    if (lastNameTextWatcher == null) {
                        lastNameTextWatcher = new LastNameTextWatcher();
                    }
                    viewModelOnLastNameChanged = lastNameTextWatcher.bind(viewModel);
                    if (lastNameFocusListener == null) {
                        lastNameFocusListener = new LastNameFocusListener();
                    }
                    viewModelOnLastNameFocusChanged = lastNameFocusListener.bind(viewModel);
                }
            }
            if ((dirtyFlagsLocal & 0x100082L) != 0L) {
                if (viewModel != null) {
                    viewModelIsFemale = viewModel.isFemale();
                }
            }
            if ((dirtyFlagsLocal & 0x100102L) != 0L) {
                if (viewModel != null) {
                    viewModelIsOtherGender = viewModel.isOtherGender();
                }
            }
            if ((dirtyFlagsLocal & 0x100006L) != 0L) {
                if (viewModel != null) {
                    viewModelGetImageButtonText = viewModel.getImageButtonText();
                }
            }
            if ((dirtyFlagsLocal & 0x104002L) != 0L) {
                if (viewModel != null) {
                    viewModelGetEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlagsLocal & 0x108002L) != 0L) {
                // Drives both the text and the color of the email status label. Verified gives the
                // verified string in green; otherwise it shows the verify_email string in the blue
                // background color.
                boolean viewModelIsVerifiedEmail = false;
                if (viewModel != null) {
                    viewModelIsVerifiedEmail = viewModel.isVerifiedEmail();
                }
                if ((dirtyFlagsLocal & 0x108002L) != 0L) {
                    if (viewModelIsVerifiedEmail) {
                        // Branch bits above bit 20 are only ORed into the local copy and never
                        // written back to dirtyFlags, so they last for this pass alone.
                        dirtyFlagsLocal |= 0x1000000000L;
                        dirtyFlagsLocal |= 274877906944L;
                    } else {
                        dirtyFlagsLocal |= 0x800000000L;
                        dirtyFlagsLocal |= 137438953472L;
                    }
                }
                if (viewModelIsVerifiedEmail) {
                    emailStatusColor = getColorFromResource(emailVerifyStatus, R.color.color_green);
                } else {
                    emailStatusColor = getColorFromResource(emailVerifyStatus, R.color.color_blue_background);
                }
                emailStatusText = emailVerifyStatus.getResources()
                        .getString(viewModelIsVerifiedEmail ? R.string.verified : R.string.verify_email);
            }
            if ((dirtyFlagsLocal & 0x100402L) != 0L) {
                if (viewModel != null) {
                    viewModelGetPhoneCountryCode = viewModel.getPhoneCountryCode();
                }
            }
            if ((dirtyFlagsLocal & 0x100042L) != 0L) {
                if (viewModel != null) {
                    viewModelIsMale = viewModel.isMale();
                }
            }
            // The value of isBusy() decides both the background and the clickability of the submit
            // button. True selects the rippled primary drawable and makes the button clickable;
            // false selects the disabled drawable and leaves it unclickable. With no presenter the
            // flag stays false.
            if ((dirtyFlagsLocal & 0x180002L) != 0L) {
                if (viewModel != null) {
                    viewModelIsSubmitEnabled = viewModel.isBusy();
                }
                if ((dirtyFlagsLocal & 0x180002L) != 0L) {
                    if (viewModelIsSubmitEnabled) {
                        dirtyFlagsLocal |= 0x10000000L;
                        dirtyFlagsLocal |= 4294967296L;
                    } else {
                        dirtyFlagsLocal |= 0x8000000L;
                        dirtyFlagsLocal |= 2147483648L;
                    }
                }
                // AppCompatResources loads the drawable with the submit button's own context, so
                // theme attributes inside the drawable resolve against that view.
                submitButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                        viewModelIsSubmitEnabled ? R.drawable.btn_rounded_primary_color_with_ripple
                        : R.drawable.btn_bg_blue_disabled);
            }
            if ((dirtyFlagsLocal & 0x102002L) != 0L) {
                // Uses GONE rather than INVISIBLE, so a missing mobile number also frees the
                // status label's space in the layout.
                boolean viewModelHasMobile = false;
                if (viewModel != null) {
                    viewModelHasMobile = viewModel.hasMobile();
                }
                if ((dirtyFlagsLocal & 0x102002L) != 0L) {
                    if (viewModelHasMobile) {
                        dirtyFlagsLocal |= 4194304L;
                    } else {
                        dirtyFlagsLocal |= 2097152L;
                    }
                }
                if (viewModelHasMobile) {
                    mobileStatusVisibility = View.VISIBLE;
                } else {
                    mobileStatusVisibility = View.GONE;
                }
            }
            // Bits 0x10000 and 0x20000 both lead here, because the email status visibility depends
            // on isEmailChanged and, through the not-changed branch bit, on hasEmail.
            if ((dirtyFlagsLocal & 0x130002L) != 0L) {
                if (viewModel != null) {
                    viewModelIsEmailChanged = viewModel.isEmailChanged();
                }
                if ((dirtyFlagsLocal & 0x130002L) != 0L) {
                    if (viewModelIsEmailChanged) {
                        dirtyFlagsLocal |= 0x400000000L;
                    } else {
                        dirtyFlagsLocal |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlagsLocal & 0x100022L) != 0L) {
                if (viewModel != null) {
                    viewModelGetLastName = viewModel.getLastName();
                }
            }
            if ((dirtyFlagsLocal & 0x100202L) != 0L) {
                if (viewModel != null) {
                    viewModelGetBirthDateText = viewModel.getBirthDateText();
                }
            }
            if ((dirtyFlagsLocal & 0x101002L) != 0L) {
                boolean viewModelIsVerifiedMobile = false;
                if (viewModel != null) {
                    viewModelIsVerifiedMobile = viewModel.isVerifiedMobile();
                }
                if ((dirtyFlagsLocal & 0x101002L) != 0L) {
                    if (viewModelIsVerifiedMobile) {
                        dirtyFlagsLocal |= 0x4000000L;
                        dirtyFlagsLocal |= 1073741824L;
                    } else {
                        dirtyFlagsLocal |= 0x2000000L;
                        dirtyFlagsLocal |= 536870912L;
                    }
                }
                // The text and color of the mobile status label come from isVerifiedMobile. True
                // gives the verified string in green; false gives the alternative string in the
                // blue background color.
                mobileStatusText = mobileVerifyStatus.getResources()
                        .getString(viewModelIsVerifiedMobile ? R.string.verified : R.string.verify_email);
                if (viewModelIsVerifiedMobile) {
                    mobileStatusColor = getColorFromResource(mobileVerifyStatus, R.color.color_green);
                } else {
                    mobileStatusColor = getColorFromResource(mobileVerifyStatus, R.color.color_blue_background);
                }
            }
            if ((dirtyFlagsLocal & 0x10000aL) != 0L) {
                if (viewModel != null) {
                    viewModelGetProviderTitle = viewModel.getProviderTitle();
                }
            }
            if ((dirtyFlagsLocal & 0x100802L) != 0L) {
                if (viewModel != null) {
                    viewModelGetPhoneNumber = viewModel.getPhoneNumber();
                }
            }
        }
        // Only evaluated when the email has not been changed.
        int hasEmailVisibility = View.VISIBLE;
        // This bit is set only at the not-changed branch above, so hasEmail is queried solely when
        // isEmailChanged is false. Otherwise hasEmailVisibility stays VISIBLE and is ignored.
        if ((dirtyFlagsLocal & 0x200000000L) != 0L) {
            boolean viewModelHasEmail = false;
            if (viewModel != null) {
                viewModelHasEmail = viewModel.hasEmail();
            }
            if ((dirtyFlagsLocal & 0x200000000L) != 0L) {
                if (viewModelHasEmail) {
                    dirtyFlagsLocal |= 16777216L;
                } else {
                    dirtyFlagsLocal |= 8388608L;
                }
            }
            if (viewModelHasEmail) {
                hasEmailVisibility = View.VISIBLE;
            } else {
                hasEmailVisibility = View.GONE;
            }
        }
        // Example: when isEmailChanged is true the result is GONE whatever hasEmail says. When it
        // is false, hasEmail true gives VISIBLE and hasEmail false gives GONE.
        int emailStatusVisibility = View.VISIBLE;
        if ((dirtyFlagsLocal & 0x130002L) != 0L) {
            emailStatusVisibility = viewModelIsEmailChanged ? View.GONE : hasEmailVisibility;
        }
        // From here on the views are written. Each write uses the same mask as its read above, so
        // a view is touched only when a value it shows may have changed.
        if ((dirtyFlagsLocal & 0x180002L) != 0L) {
            ViewBindingAdapter.setBackground(submitButton, submitButtonBackground);
            // ViewBindingAdapter.setOnClick installs mCallback9 and sets the button's clickability
            // from the flag in one step.
            ViewBindingAdapter.setOnClick(submitButton, mCallback9, viewModelIsSubmitEnabled);
        }
        // Runs only after invalidateAll, which includes construction, and not on a presenter swap.
        // These listeners and the toolbar title do not depend on which presenter is set, because
        // notifyClick reads the field at click time.
        if ((dirtyFlagsLocal & 0x100000L) != 0L) {
            birthDateInput.setOnClickListener(mCallback6);
            includedToolbar.setTitle(getRoot().getResources().getString(R.string.edit_profile));
            rbGenderMale.setOnClickListener(mCallback3);
            rbGenderFemale.setOnClickListener(mCallback4);
            rbGenderOther.setOnClickListener(mCallback5);
            countryCodeLayout.setOnClickListener(mCallback7);
            titleLayout.setOnClickListener(mCallback2);
            imageButtonLabel.setOnClickListener(mCallback1);
            emailVerifyStatus.setOnClickListener(mCallback8);
        }
        if ((dirtyFlagsLocal & 0x100202L) != 0L) {
            TextViewBindingAdapter.setText(birthDateInput, viewModelGetBirthDateText);
        }
        // When the presenter is null, null listeners and watchers are passed, which removes the
        // ones installed before. TextViewBindingAdapter tracks the previous watcher per view and
        // swaps it out, so repeated passes never stack watchers.
        if ((dirtyFlagsLocal & 0x100002L) != 0L) {
            emailInput.setOnFocusChangeListener(viewModelOnEmailFocusChanged);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, viewModelOnEmailChanged, null);
            firstNameInput.setOnFocusChangeListener(viewModelOnFirstNameFocusChanged);
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, viewModelOnFirstNameChanged, null);
            lastNameInput.setOnFocusChangeListener(viewModelOnLastNameFocusChanged);
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, viewModelOnLastNameChanged, null);
            licenseInput.setOnFocusChangeListener(viewModelOnLicenseFocusChanged);
            TextViewBindingAdapter.setTextWatcher(licenseInput, null, null, viewModelOnLicenseChanged, null);
            phoneInput.setOnFocusChangeListener(viewModelOnPhoneFocusChanged);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, viewModelOnPhoneChanged, null);
        }
        if ((dirtyFlagsLocal & 0x104002L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so writing back a value the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(emailInput, viewModelGetEmail);
        }
        if ((dirtyFlagsLocal & 0x100012L) != 0L) {
            TextViewBindingAdapter.setText(firstNameInput, viewModelGetFirstName);
        }
        if ((dirtyFlagsLocal & 0x100022L) != 0L) {
            TextViewBindingAdapter.setText(lastNameInput, viewModelGetLastName);
        }
        // The same license number is shown both in the editable field and in licenseHint.
        if ((dirtyFlagsLocal & 0x140002L) != 0L) {
            TextViewBindingAdapter.setText(licenseInput, viewModelGetLicenseNumber);
            TextViewBindingAdapter.setText(licenseHint, viewModelGetLicenseNumber);
        }
        if ((dirtyFlagsLocal & 0x100802L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, viewModelGetPhoneNumber);
        }
        if ((dirtyFlagsLocal & 0x100402L) != 0L) {
            TextViewBindingAdapter.setText(tvPhoneCountryCode, viewModelGetPhoneCountryCode);
        }
        if ((dirtyFlagsLocal & 0x10000aL) != 0L) {
            TextViewBindingAdapter.setText(tvProviderTitle, viewModelGetProviderTitle);
        }
        // Each radio button follows its own flag and its own bit: 0x40 male, 0x80 female, 0x100
        // other.
        if ((dirtyFlagsLocal & 0x100042L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rbGenderMale, viewModelIsMale);
        }
        if ((dirtyFlagsLocal & 0x100082L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rbGenderFemale, viewModelIsFemale);
        }
        if ((dirtyFlagsLocal & 0x100102L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rbGenderOther, viewModelIsOtherGender);
        }
        if ((dirtyFlagsLocal & 0x100006L) != 0L) {
            TextViewBindingAdapter.setText(imageButtonLabel, viewModelGetImageButtonText);
        }
        // The text, color and visibility of mobileVerifyStatus are written under separate masks,
        // so a change in hasMobile alone only toggles visibility.
        if ((dirtyFlagsLocal & 0x101002L) != 0L) {
            TextViewBindingAdapter.setText(mobileVerifyStatus, mobileStatusText);
            mobileVerifyStatus.setTextColor(mobileStatusColor);
        }
        if ((dirtyFlagsLocal & 0x102002L) != 0L) {
            mobileVerifyStatus.setVisibility(mobileStatusVisibility);
        }
        if ((dirtyFlagsLocal & 0x108002L) != 0L) {
            TextViewBindingAdapter.setText(emailVerifyStatus, emailStatusText);
            emailVerifyStatus.setTextColor(emailStatusColor);
        }
        if ((dirtyFlagsLocal & 0x130002L) != 0L) {
            emailVerifyStatus.setVisibility(emailStatusVisibility);
        }
        // Flushes the included toolbar's own pending bindings, including a title set above, as
        // part of this pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any own bit is set or the included toolbar still has work. The lock
        // is the same one used wherever the flags change.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because the single bit 0x100000 is part of every
            // property mask. It alone forces every read and write, including the one-time listener
            // wiring.
            dirtyFlags = 0x100000L;
        }
        // Invalidates the included toolbar too, so its views are refreshed along with this layout.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 for the included toolbar,
        // 1 for the presenter. Returning true marks the change as handled so a rebind is
        // requested; false ignores it.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((EditPhysicianProfilePresenter) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        // A toolbar change with field id 0 sets bit 0, which no mask in executeBindings reads. The
        // toolbar itself is refreshed by executeBindingsOn on every pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Maps the presenter's property ids to dirty bits.
    private boolean onChangeViewModel(EditPhysicianProfilePresenter viewModel, int fieldId) {
        // Field id 0 sets the same bit as a presenter swap, so every getter is read again. Each
        // other recognized id sets one bit whose mask selects its getters: 202 gives 0x10 and
        // getFirstName, 169 gives 0x4000 and getEmail, 178 gives 0x80000 and isBusy. Ids 170 and
        // 716 both feed the email status visibility. An id not listed returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 689) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 554) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 718) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 719) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 715) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 716) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 456) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditPhysicianProfilePresenter viewModel) {
        // updateRegistration stops observing the previous presenter and starts observing this one
        // under local id 1, so its later notifications arrive in onChangeViewModel. Passing null
        // only stops observation.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every property mask, so the next pass reads all presenter state and
            // binds the listeners again. It skips the one-time click wiring held under 0x100000.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property with id 163 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Forwards focus changes of the email field to the presenter. bind returns null for a null
     * presenter, so the view receives no listener. onFocusChange relies on the presenter being
     * non-null, which executeBindings ensures by calling bind only inside its presenter-null
     * check.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.EmailFocusListener bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onEmailFocusChanged(arg0, arg1);
        }
    }

    /**
     * Same pattern for the license field's focus: installed only through executeBindings, it keeps
     * the presenter it was last bound to until bind runs again.
     */
    public static class LicenseFocusListener implements View.OnFocusChangeListener {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.LicenseFocusListener bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onLicenseFocusChanged(arg0, arg1);
        }
    }

    /**
     * afterTextChanged receives the email field's Editable after each edit and hands it to
     * onEmailChanged; no before-change or during-change callbacks are registered.
     */
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.EmailTextWatcher bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onEmailChanged(arg0);
        }
    }

    /**
     * Focus holder for the first-name field; one instance per binding, reused across presenter
     * swaps.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.FirstNameFocusListener bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onFirstNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Receives the license text after each edit; it is installed only by the listener block of
     * executeBindings, under mask 0x100002.
     */
    public static class LicenseTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.LicenseTextWatcher bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onLicenseChanged(arg0);
        }
    }

    /**
     * Focus holder for the last-name field, bound and installed together with the other holders.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.LastNameFocusListener bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onLastNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Focus holder for the phone field; the country code beside it is not typed but picked through
     * click id 7.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.PhoneFocusListener bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onPhoneFocusChanged(arg0, arg1);
        }
    }

    /**
     * Hands each edited first-name Editable to onFirstNameChanged, after the change has been
     * applied to the field.
     */
    public static class FirstNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.FirstNameTextWatcher bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onFirstNameChanged(arg0);
        }
    }

    /**
     * Forwards edits of the phone number; the country code shown beside it comes from
     * getPhoneCountryCode, not from this watcher.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.PhoneTextWatcher bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onPhoneChanged(arg0);
        }
    }

    /**
     * Hands each edited last-name Editable to onLastNameChanged; like the other watchers, it
     * reaches the presenter only while installed on the view.
     */
    public static class LastNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private EditPhysicianProfilePresenter value;

        public PhysicianProfileBinding.LastNameTextWatcher bind(EditPhysicianProfilePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onLastNameChanged(arg0);
        }
    }

}
