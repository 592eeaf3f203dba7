/*
 * Binds a patient-detail booking form's views to a BookAppointmentFormViewModel and sends the
 * form's clicks, text edits and focus changes back to it. The constructor collects the inflated
 * views into an array and passes most of them to the superclass, keeping three for itself. It then
 * creates eight numbered click listeners and forces a full first bind. Property-change
 * notifications from the observed view model set bits in dirtyFlags. executeBindings snapshots and
 * clears those bits, calls only the getters whose masks match, and pushes the results into the
 * matching views. dirtyFlags is the shared state, and every read or write of the field happens
 * inside synchronized (this).
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.booking.presenter.BookAppointmentFormViewModel;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentEnterPatientDetailBinding extends AddressFormBinding implements ClickListener.ClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only plain
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 15 to 33 of the bindings array; slots 0 to 14 are filled from
     * views tagged in the layout, which is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.meltalin.l1nk.R.id.border_view, 15);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_header_label, 16);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_booking_step, 17);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tit_appointment_for, 18);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.radioGroup, 19);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_first_name, 20);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_first_name, 21);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_last_name, 22);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_last_name, 23);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tit_gender, 24);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.genderGroup, 25);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_dob, 26);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_dob, 27);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.txt_code, 28);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_phone_number, 29);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_email, 30);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.til_email_layout, 31);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.tv_default_txt, 32);
        sViewsWithIds.put(com.meltalin.l1nk.R.id.guideline, 33);
    }

    /**
     * One bit per observed property (0x1 through 0x10000), plus 0x20000 for a full rebind; starts
     * at -1 so every bit is set before invalidateAll narrows it.
     */
    private long dirtyFlags = -1;
    private final RadioButton firstRadio;
    private final FrameLayout containerFrame;
    private final RadioButton secondRadio;
    /**
     * The stepN listeners are all ClickListener instances that report back to notifyClick with
     * their number N, so that number picks the view model action.
     */
    private final View.OnClickListener step5ClickListener;
    private final View.OnClickListener step1ClickListener;
    private final View.OnClickListener step6ClickListener;
    private final View.OnClickListener step2ClickListener;
    private final View.OnClickListener step7ClickListener;
    private final View.OnClickListener step3ClickListener;
    /**
     * These forwarders are created lazily on the first bind with a view model and then reused, so
     * each field keeps one instance across rebinds.
     */
    private LastNameTextWatcher lastNameWatcher;
    private EmailFocusListener emailFocusListener;
    private PhoneTextWatcher phoneWatcher;
    private DobTextWatcher dobWatcher;
    private EmailTextWatcher emailWatcher;
    private FirstNameTextWatcher firstNameWatcher;
    private LastNameFocusListener lastNameFocusListener;
    private final View.OnClickListener step8ClickListener;
    private DobFocusListener dobFocusListener;
    private FirstNameFocusListener firstNameFocusListener;
    private PhoneFocusListener phoneFocusListener;
    private final View.OnClickListener step4ClickListener;

    public FragmentEnterPatientDetailBinding(DataBindingComponent bindingComponent,
                                             View root) {
        // 34 is the length of the bindings array, covering slots 0 to 33 used by the tagged views
        // and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34,
                sIncludes, sViewsWithIds));
    }

    private FragmentEnterPatientDetailBinding(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // The 1 is the number of observed objects, matching the single local field id 0 used by
        // setViewModel and onFieldChange; the remaining arguments pass each view from its array
        // slot in the order the superclass constructor expects.
        super(bindingComponent, root, 1
                , (View) bindings[15]
                , (AppCompatButton) bindings[14]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[25]
                , (Guideline) bindings[33]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioGroup) bindings[19]
                , (ConstraintLayout) bindings[9]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[31]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[32]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (AppCompatTextView) bindings[17]
                , (TextView) bindings[28]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[26]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[16]
                , (TextView) bindings[22]
        );
        // Clearing each tagged view's tag removes the layout-time binding tag so it does not stay
        // on the view once the binding owns it.
        this.submitButton.setTag(null);
        this.addressLine1Input.setTag(null);
        this.addressLine2Input.setTag(null);
        this.zipCodeInput.setTag(null);
        this.cityInput.setTag(null);
        this.stateInput.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        // containerFrame, firstRadio and secondRadio are held by this class rather than the
        // superclass; slot 0 is the root frame.
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.firstRadio = (RadioButton) bindings[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (RadioButton) bindings[2];
        this.secondRadio.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.formLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.titleText.setTag(null);
        // Tags the root view with this binding so the framework can find the binding from the view
        // later.
        setRootTag(root);
        // The numbers here must match the case labels in notifyClick; for example, the listener
        // built with 8 is the one executeBindings attaches to submitButton.
        this.step5ClickListener = new ClickListener(this, 5);
        this.step1ClickListener = new ClickListener(this, 1);
        this.step6ClickListener = new ClickListener(this, 6);
        this.step2ClickListener = new ClickListener(this, 2);
        this.step7ClickListener = new ClickListener(this, 7);
        this.step3ClickListener = new ClickListener(this, 3);
        this.step8ClickListener = new ClickListener(this, 8);
        this.step4ClickListener = new ClickListener(this, 4);
        // Runs last so that every view and listener field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit, because 0x20000 is part of every mask in
            // executeBindings and so already forces every view update.
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 initial value, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(BookAppointmentFormViewModel ViewModel) {
        // Registers the view model as observed object 0, so its property-change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 appears in every mask except the 0x20000-only click-listener block, so a new
            // view model re-reads all properties and rebinds all listeners.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model property changed; 181 is the
        // property id passed to the framework.
        notifyPropertyChanged(181);
        // Schedules executeBindings instead of running it immediately, so several changes made
        // together share a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; other ids are ignored and return false
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return setDirtyFlag((BookAppointmentFormViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean setDirtyFlag(BookAppointmentFormViewModel object, int fieldId) {
        // fieldId 0 means the whole view model changed, so it sets the same 0x1 bit as a new view
        // model does.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 526) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 554) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false, so no rebind is requested for
        // it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a change reported while this method
        // is running sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals keep their null or false defaults when the view model is null, so a missing
        // view model clears the texts and unchecks the radios.
        String viewModelGetDateOfBirthText = null;
        boolean viewModelIsGenderUnset = false;
        boolean viewModelIsOtherGenderState = false;
        String viewModelGetPhoneNo = null;
        String viewModelGetFullName = null;
        String viewModelGetPhoneCountryCode = null;
        boolean viewModelIsFemaleState = false;
        boolean viewModelIsMaleState = false;
        boolean viewModelIsDateEditable = false;
        boolean viewModelIsEmailEmpty = false;
        boolean viewModelLoadingState = false;
        LastNameTextWatcher viewModelOnLastNameChanged = null;
        EmailFocusListener viewModelOnEmailFocus = null;
        PhoneTextWatcher viewModelOnPhoneChanged = null;
        DobTextWatcher viewModelOnDateOfBirthChanged = null;
        EmailTextWatcher viewModelOnEmailChanged = null;
        FirstNameTextWatcher viewModelOnFirstNameChanged = null;
        LastNameFocusListener viewModelOnLastNameFocus = null;
        DobFocusListener viewModelOnDateOfBirthFocus = null;
        FirstNameFocusListener viewModelOnFirstNameFocus = null;
        PhoneFocusListener viewModelOnPhoneFocus = null;
        String viewModelFirstNameHint = null;
        String viewModelGetPhoneHint = null;
        String viewModelEmailHint = null;
        boolean viewModelSelfState = false;
        boolean viewModelIsOtherPatientState = false;
        Drawable viewModelSubmitButtonBackground = null;

        // Reads the field once so that the whole pass works on one view model, even if
        // setViewModel is called during it.
        BookAppointmentFormViewModel viewModel = this.viewModel;

        // 0x3ffff covers bits 0x1 through 0x20000, which are all the bits setDirtyFlag and
        // invalidateAll ever set.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // The listener forwarders depend only on which view model is set, so they are rebound
            // only for a new view model or a full rebind, not for property changes.
            if (((dirtyFlags & 0x20001L) != 0) && viewModel != null) {
                // read viewModel::onLastNameChanged
                viewModelOnLastNameChanged = (((lastNameWatcher == null) ? (lastNameWatcher = new LastNameTextWatcher()) : lastNameWatcher)).bind(viewModel);
                // read viewModel::onEmailFocus
                viewModelOnEmailFocus = (((emailFocusListener == null) ? (emailFocusListener = new EmailFocusListener()) : emailFocusListener)).bind(viewModel);
                // read viewModel::onPhoneChanged
                viewModelOnPhoneChanged = (((phoneWatcher == null) ? (phoneWatcher = new PhoneTextWatcher()) : phoneWatcher)).bind(viewModel);
                // read viewModel::onDateOfBirthChanged
                viewModelOnDateOfBirthChanged = (((dobWatcher == null) ? (dobWatcher = new DobTextWatcher()) : dobWatcher)).bind(viewModel);
                // read viewModel::onEmailChanged
                viewModelOnEmailChanged = (((emailWatcher == null) ? (emailWatcher = new EmailTextWatcher()) : emailWatcher)).bind(viewModel);
                // read viewModel::onFirstNameChanged
                viewModelOnFirstNameChanged = (((firstNameWatcher == null) ? (firstNameWatcher = new FirstNameTextWatcher()) : firstNameWatcher)).bind(viewModel);
                // read viewModel::onLastNameFocus
                viewModelOnLastNameFocus = (((lastNameFocusListener == null) ? (lastNameFocusListener = new LastNameFocusListener()) : lastNameFocusListener)).bind(viewModel);
                // read viewModel::onDateOfBirthFocus
                viewModelOnDateOfBirthFocus = (((dobFocusListener == null) ? (dobFocusListener = new DobFocusListener()) : dobFocusListener)).bind(viewModel);
                // read viewModel::onFirstNameFocus
                viewModelOnFirstNameFocus = (((firstNameFocusListener == null) ? (firstNameFocusListener = new FirstNameFocusListener()) : firstNameFocusListener)).bind(viewModel);
                // read viewModel::onPhoneFocus
                viewModelOnPhoneFocus = (((phoneFocusListener == null) ? (phoneFocusListener = new PhoneFocusListener()) : phoneFocusListener)).bind(viewModel);
            }

            // Each block below tests 0x20000 | 0x1 together with the one property bit it depends
            // on. For example, 0x20101 means a full rebind, a new view model, or property id 210
            // (0x100), which triggers a re-read of isGenderUnset().
            if ((dirtyFlags & 0x20101L) != 0) {

                // read viewModel.isGenderUnset()
                if (viewModel != null) {
                    viewModelIsGenderUnset = viewModel.isGenderUnset();
                } else {
                    viewModelIsGenderUnset = false;
                }
                // The bits ORed here lie above 0x3ffff and record which branch was taken; the view
                // updates below do not test them.
                if ((dirtyFlags & 0x20101L) != 0) {
                    if (viewModelIsGenderUnset) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }

            if ((dirtyFlags & 0x20401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOtherGender()
                    viewModelIsOtherGenderState = viewModel.isOtherGender();
                } else {
                    viewModelIsOtherGenderState = false;
                }
            }

            if ((dirtyFlags & 0x22001L) != 0) {
                // read viewModel.getPhoneNo()

                if (viewModel != null) {
                    viewModelGetPhoneNo = viewModel.getPhoneNo();
                }
            }

            if ((dirtyFlags & 0x20005L) != 0) {
                // read viewModel.getFullName()

                if (viewModel != null) {
                    viewModelGetFullName = viewModel.getFullName();
                }
            }

            if ((dirtyFlags & 0x21001L) != 0) {
                // read viewModel.getPhoneCountryCode()

                if (viewModel != null) {
                    viewModelGetPhoneCountryCode = viewModel.getPhoneCountryCode();
                }
            }

            if ((dirtyFlags & 0x20801L) != 0) {
                // read viewModel.getDateOfBirthText()

                if (viewModel != null) {
                    viewModelGetDateOfBirthText = viewModel.getDateOfBirthText();
                }
            }

            if ((dirtyFlags & 0x20201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFemale()
                    viewModelIsFemaleState = viewModel.isFemale();
                } else {
                    viewModelIsFemaleState = false;
                }
            }

            if ((dirtyFlags & 0x20081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMale()
                    viewModelIsMaleState = viewModel.isMale();
                } else {
                    viewModelIsMaleState = false;
                }
            }

            if ((dirtyFlags & 0x20011L) != 0) {

                // read viewModel.isDateEditable()
                if (viewModel != null) {
                    viewModelIsDateEditable = viewModel.isDateEditable();
                } else {
                    viewModelIsDateEditable = false;
                }
                if ((dirtyFlags & 0x20011L) != 0) {
                    if (viewModelIsDateEditable) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }

            if ((dirtyFlags & 0x24001L) != 0) {

                // read viewModel.isEmailEmpty()
                if (viewModel != null) {
                    viewModelIsEmailEmpty = viewModel.isEmailEmpty();
                } else {
                    viewModelIsEmailEmpty = false;
                }
                if ((dirtyFlags & 0x24001L) != 0) {
                    if (viewModelIsEmailEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }

            // 0x30001 joins bit 0x10000 (property id 178) with the view model and full-rebind
            // bits.
            if ((dirtyFlags & 0x30001L) != 0) {

                // read viewModel.isLoading()
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.isLoading();
                } else {
                    viewModelLoadingState = false;
                }
                // When isLoading() is true, the submit button gets the ripple drawable; otherwise
                // it gets the disabled drawable. The drawable is loaded from the button's own
                // context.
                if ((dirtyFlags & 0x30001L) != 0) {
                    if (viewModelLoadingState) {
                        dirtyFlags |= 0x80000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                }
                // read viewModel.isLoading() ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                viewModelSubmitButtonBackground = AppCompatResources.getDrawable(this.submitButton.getContext(),
                        viewModelLoadingState ? com.meltalin.l1nk.R.drawable.btn_rounded_primary_color_with_ripple
                                : com.meltalin.l1nk.R.drawable.btn_bg_blue_disabled);
            }

            // The last name is stored in viewModelGetPhoneHint, which later fills stateInput.
            if ((dirtyFlags & 0x20041L) != 0) {
                // read viewModel.getLastName()
                if (viewModel != null) {
                    viewModelGetPhoneHint = viewModel.getLastName();
                }
            }

            // The email value is stored in viewModelEmailHint, which later fills
            // addressLine2Input.
            if ((dirtyFlags & 0x28001L) != 0) {
                // read viewModel.getEmail()

                if (viewModel != null) {
                    viewModelEmailHint = viewModel.getEmail();
                }
            }

            if ((dirtyFlags & 0x20009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOtherPatient()
                    viewModelIsOtherPatientState = viewModel.isOtherPatient();
                } else {
                    viewModelIsOtherPatientState = false;
                }
            }

            if ((dirtyFlags & 0x20003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelfBooking()
                    viewModelSelfState = viewModel.isSelfBooking();
                } else {
                    viewModelSelfState = false;
                }
            }

            if ((dirtyFlags & 0x20021L) != 0) {
                // read viewModel.getFirstName()

                if (viewModel != null) {
                    viewModelFirstNameHint = viewModel.getFirstName();
                }
            }
        }
        // The submit button is made clickable, with listener 8, exactly when isLoading() returned
        // true. A null view model gives false, so the button becomes unclickable.
        if ((dirtyFlags & 0x30001L) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, viewModelSubmitButtonBackground);
            ViewBindingAdapter.setOnClick(this.submitButton, this.step8ClickListener, viewModelLoadingState);
        }
        // These plain click listeners never change, so they are set only on a full rebind, which
        // the constructor always triggers.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.addressLine1Input.setOnClickListener(this.step6ClickListener);
            this.firstRadio.setOnClickListener(this.step1ClickListener);
            this.secondRadio.setOnClickListener(this.step2ClickListener);
        }
        // Pairs each input with a focus listener and an after-text watcher. addressLine1Input gets
        // the date-of-birth pair, addressLine2Input the email pair, zipCodeInput the phone pair,
        // cityInput the first-name pair, and stateInput the last-name pair.
        if ((dirtyFlags & 0x20001L) != 0) {

            this.addressLine1Input.setOnFocusChangeListener(viewModelOnDateOfBirthFocus);
            // setTextWatcher replaces the watcher that the adapter added on an earlier pass
            // instead of stacking a second one. Passing null removes it, which happens when the
            // view model is null.
            TextViewBindingAdapter.setTextWatcher(this.addressLine1Input, null, null, viewModelOnDateOfBirthChanged, null);
            this.addressLine2Input.setOnFocusChangeListener(viewModelOnEmailFocus);
            TextViewBindingAdapter.setTextWatcher(this.addressLine2Input, null, null, viewModelOnEmailChanged, null);
            this.zipCodeInput.setOnFocusChangeListener(viewModelOnPhoneFocus);
            TextViewBindingAdapter.setTextWatcher(this.zipCodeInput, null, null, viewModelOnPhoneChanged, null);
            this.cityInput.setOnFocusChangeListener(viewModelOnFirstNameFocus);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, viewModelOnFirstNameChanged, null);
            this.stateInput.setOnFocusChangeListener(viewModelOnLastNameFocus);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, viewModelOnLastNameChanged, null);
        }
        // addressLine1Input shows the date-of-birth text and opens the date picker through click
        // listener 6.
        if ((dirtyFlags & 0x20801L) != 0) {

            TextViewBindingAdapter.setText(this.addressLine1Input, viewModelGetDateOfBirthText);
        }
        // The single isDateEditable() result drives five things. It enables the zip, city and
        // state inputs, makes formLayout clickable with listener 7 (openCountryPicker), and sets
        // countryLayout's clickable state.
        if ((dirtyFlags & 0x20011L) != 0) {

            this.zipCodeInput.setEnabled(viewModelIsDateEditable);
            this.cityInput.setEnabled(viewModelIsDateEditable);
            this.stateInput.setEnabled(viewModelIsDateEditable);
            ViewBindingAdapter.setOnClick(this.formLayout, this.step7ClickListener, viewModelIsDateEditable);
            this.countryLayout.setClickable(viewModelIsDateEditable);
        }
        // titleText shows the phone country code.
        if ((dirtyFlags & 0x21001L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetPhoneCountryCode);
        }
        // addressLine2Input is enabled only while isEmailEmpty() returns true.
        if ((dirtyFlags & 0x24001L) != 0) {

            this.addressLine2Input.setEnabled(viewModelIsEmailEmpty);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            TextViewBindingAdapter.setText(this.addressLine2Input, viewModelEmailHint);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            TextViewBindingAdapter.setText(this.zipCodeInput, viewModelGetPhoneNo);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            TextViewBindingAdapter.setText(this.cityInput, viewModelFirstNameHint);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            TextViewBindingAdapter.setText(this.stateInput, viewModelGetPhoneHint);
        }
        // firstRadioButton reflects isFemale(), secondRadioButton reflects isMale(), and
        // thirdRadioButton reflects isOtherGender().
        if ((dirtyFlags & 0x20201L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, viewModelIsFemaleState);
        }
        // All three gender radios are clickable only while isGenderUnset() is true. Clicking them
        // runs selectFemale (4), selectMale (3) and selectOther (5) respectively.
        if ((dirtyFlags & 0x20101L) != 0) {

            ViewBindingAdapter.setOnClick(this.firstRadioButton, this.step4ClickListener, viewModelIsGenderUnset);
            ViewBindingAdapter.setOnClick(this.secondRadioButton, this.step3ClickListener, viewModelIsGenderUnset);
            ViewBindingAdapter.setOnClick(this.thirdRadioButton, this.step5ClickListener, viewModelIsGenderUnset);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, viewModelIsMaleState);
        }
        // firstRadio is checked when isSelfBooking() is true and shows the full name as its label;
        // secondRadio is checked when isOtherPatient() is true.
        if ((dirtyFlags & 0x20003L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelSelfState);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            TextViewBindingAdapter.setText(this.firstRadio, viewModelGetFullName);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelIsOtherPatientState);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, viewModelIsOtherGenderState);
        }
    }

    /**
     * Receives every ClickListener created in the constructor, with sourceId set to the listener's
     * number. Each case reads the view model once and does nothing if it is null, so a click
     * before setViewModel is ignored.
     */
    @Override
    public final void notifyClick(int sourceId, View callbackView) {
        // Case 8 is the submit button, which calls buildBookingSummary.
        switch (sourceId) {
            case 8: {
                // localize variables for thread safety
                BookAppointmentFormViewModel viewModel = this.viewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.buildBookingSummary();
                }
                break;
            }
            case 5: {
                // Case 5 is thirdRadioButton, which calls selectOther.
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectOther();
                }
                break;
            }
            // Case 1 is firstRadio, which calls clearBookingSummary.
            case 1: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearBookingSummary();
                }
                break;
            }
            // Case 2 is secondRadio, which calls resetForm.
            case 2: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.resetForm();
                }
                break;
            }
            // Case 3 is secondRadioButton, which calls selectMale.
            case 3: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectMale();
                }
                break;
            }
            // Case 6 is addressLine1Input, which calls showDatePicker.
            case 6: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker();
                }
                break;
            }
            // Case 4 is firstRadioButton, which calls selectFemale.
            case 4: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFemale();
                }
                break;
            }
            // Case 7 is formLayout, which calls openCountryPicker.
            case 7: {
                BookAppointmentFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            }
            // Numbers with no listener behind them fall through here and are ignored.
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class EmailTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Every forwarder below holds the view model passed to its most recent bind call and
         * passes events on to it.
         */
        private BookAppointmentFormViewModel value;

        /**
         * Returns null for a null view model, so the listener is removed from its view. Otherwise
         * it returns itself, so the same instance stays attached while its target changes.
         */
        public EmailTextWatcher bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Passes the edited text of addressLine2Input to onEmailChanged.
            this.value.onEmailChanged(arg0);
        }
    }

    /**
     * Attached to zipCodeInput; it passes each edit to onPhoneChanged.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private BookAppointmentFormViewModel value;

        public PhoneTextWatcher bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onPhoneChanged(arg0);
        }
    }

    /**
     * Attached to addressLine1Input; it passes the view and its new focus state to
     * onFirstNameFocusChanged.
     */
    public static class DobFocusListener implements View.OnFocusChangeListener {
        private BookAppointmentFormViewModel value;

        public DobFocusListener bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onFirstNameFocusChanged(arg0, arg1);
        }
    }

    /**
     * Attached to cityInput; it passes each edit to onFirstNameChanged.
     */
    public static class FirstNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private BookAppointmentFormViewModel value;

        public FirstNameTextWatcher bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onFirstNameChanged(arg0);
        }
    }

    /**
     * Attached to addressLine2Input; it passes focus changes to onEmailFocusChanged.
     */
    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private BookAppointmentFormViewModel value;

        public EmailFocusListener bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onEmailFocusChanged(arg0, arg1);
        }
    }

    /**
     * Attached to cityInput; it passes focus changes to onFirstNameFocus.
     */
    public static class FirstNameFocusListener implements View.OnFocusChangeListener {
        private BookAppointmentFormViewModel value;

        public FirstNameFocusListener bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onFirstNameFocus(arg0, arg1);
        }
    }

    /**
     * Attached to zipCodeInput; it passes focus changes to onPhoneFocus.
     */
    public static class PhoneFocusListener implements View.OnFocusChangeListener {
        private BookAppointmentFormViewModel value;

        public PhoneFocusListener bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onPhoneFocus(arg0, arg1);
        }
    }

    /**
     * Attached to addressLine1Input; it passes each edit to onDateOfBirthChanged.
     */
    public static class DobTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private BookAppointmentFormViewModel value;

        public DobTextWatcher bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onDateOfBirthChanged(arg0);
        }
    }

    /**
     * Attached to stateInput; it passes each edit to onLastNameChanged.
     */
    public static class LastNameTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private BookAppointmentFormViewModel value;

        public LastNameTextWatcher bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onLastNameChanged(arg0);
        }
    }

    /**
     * Attached to stateInput; it passes focus changes to onLastNameFocus.
     */
    public static class LastNameFocusListener implements View.OnFocusChangeListener {
        private BookAppointmentFormViewModel value;

        public LastNameFocusListener bind(BookAppointmentFormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onLastNameFocus(arg0, arg1);
        }
    }
}
