/*
 * Binding that fills a patient profile screen from a PatientProfileViewModel and keeps it in step
 * with the model. The constructor maps the inflated tree into a 23-slot view array, hands slots to
 * the base class and forces a full rebind. setViewModel registers the model as observed field 0,
 * so each property change reaches onFieldChange, which turns the field id into one bit of
 * dirtyFlags. executeBindings later takes and clears those bits under the object lock, re-reads
 * only the getters whose bits are set and writes the results into text views and three visibility
 * toggles.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.meltalin.link.appointment.history.PatientProfileViewModel;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views reached by id rather than by binding tag, mapped to slots 12 to 22 of the array
     * that mapBindings returns.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_header_label, 12);
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_name_label, 13);
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_email_label, 14);
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_phone_label, 15);
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_dob_label, 16);
        sViewIdMap.put(com.meltalin.l1nk.R.id.txt_gender_label, 17);
        sViewIdMap.put(com.meltalin.l1nk.R.id.border_view, 18);
        sViewIdMap.put(com.meltalin.l1nk.R.id.rl_insurance_image, 19);
        sViewIdMap.put(com.meltalin.l1nk.R.id.front_image, 20);
        sViewIdMap.put(com.meltalin.l1nk.R.id.insurance_center_view, 21);
        sViewIdMap.put(com.meltalin.l1nk.R.id.back_image, 22);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from initialisation on; the
     * constructor then narrows it to the full-rebind bit 0x1000 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the view array, one past the highest slot 22 in sViewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewIdMap));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slots are passed in base-constructor order, not index order: views[22], registered under
        // back_image, becomes leftImage, and views[20], under front_image, becomes rightImage.
        // Slots 0 and 6 to 11 are kept here as private fields.
        super(bindings, root, 1, (ImageView) views[22], (View) views[18], (ImageView) views[20], (View) views[21], (RelativeLayout) views[19], (TextView) views[4], (TextView) views[16], (TextView) views[2], (TextView) views[14], (TextView) views[5], (TextView) views[17], (TextView) views[12], (TextView) views[1], (TextView) views[13], (TextView) views[3], (TextView) views[15]);
        scrollView = (ScrollView) views[0];
        // Each bound view's tag is cleared once mapBindings has found the view.
        scrollView.setTag(null);
        sectionLayout = (RelativeLayout) views[10];
        sectionLayout.setTag(null);
        contentContainer = (RelativeLayout) views[11];
        contentContainer.setTag(null);
        cardContainer = (LinearLayout) views[6];
        cardContainer.setTag(null);
        nameValue = (TextView) views[7];
        nameValue.setTag(null);
        emailValue = (TextView) views[8];
        emailValue.setTag(null);
        phoneValue = (TextView) views[9];
        phoneValue.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        captionText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // The first pass runs before any model is set, so it writes null texts and hides the three
        // containers.
        invalidateAll();
    }


    /**
     * True while any change bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * This assigns the bits instead of OR-ing them in; bit 0x1000 alone is enough because every
     * mask tested in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only observed object, the model registered in setViewModel; any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePatientRecord((PatientProfileViewModel) object, fieldId);
        }
        return false;
    }

    // field ids come from the generated BR class
    private boolean onChangePatientRecord(PatientProfileViewModel PatientProfileViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, which every mask in executeBindings includes, so all values are
        // re-read. Each other listed id sets one bit that gates one getter: for example, 334 sets
        // 0x2, and only getFullName reruns, under mask 0x1003. Unlisted ids return false and leave
        // dirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 537) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelInsuranceMemberId = null;
        PatientProfileViewModel viewModel = this.viewModel;
        int frontInsuranceVisibility = 0;
        int insuranceEnabledVisibility = 0;
        String viewModelEmail = null;
        String viewModelInsuranceProvider = null;
        int backInsuranceVisibility = 0;
        String viewModelMobileNumber = null;
        String viewModelInsuranceType = null;
        String viewModelGender = null;
        String viewModelBirthDate = null;
        String viewModelFullName = null;

        // 0x1fff covers bits 0 to 12, every bit that setViewModel, onChangePatientRecord and
        // invalidateAll can set.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1003L) != 0) {
                // With a null model each string stays null and each visibility flag stays 0, which
                // later maps to View.GONE.
                if (viewModel != null) {
                    viewModelFullName = viewModel.getFullName();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceMemberId = viewModel.getInsuranceMemberId();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceProvider = viewModel.getInsuranceProvider();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    viewModelInsuranceType = viewModel.getInsuranceType();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    // The boolean is first held as 1 or 0 and converted to a visibility below:
                    // true gives 1 and then View.VISIBLE, while false or a null model gives
                    // View.GONE.
                    frontInsuranceVisibility = viewModel.getFrontInsuranceUploaded() ? 1 : 0;
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (frontInsuranceVisibility != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                frontInsuranceVisibility = frontInsuranceVisibility != 0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    viewModelGender = viewModel.getGender();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    viewModelBirthDate = viewModel.getBirthDate();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    insuranceEnabledVisibility = viewModel.getInsuranceEnabled() ? 1 : 0;
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (insuranceEnabledVisibility != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // the card container follows the insurance-enabled flag
                insuranceEnabledVisibility = insuranceEnabledVisibility != 0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    backInsuranceVisibility = viewModel.getBackInsuranceUploaded() ? 1 : 0;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (backInsuranceVisibility != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                backInsuranceVisibility = backInsuranceVisibility != 0 ? View.VISIBLE : View.GONE;
            }
        }
        // Each setter runs under the same mask as the getter that produced its value, so no view
        // is written with a value not computed in this pass.
        if ((dirtyFlags & 0x1401L) != 0) {
            // Slot 10 is shown only when getFrontInsuranceUploaded is true, and slot 11 only when
            // getBackInsuranceUploaded is true.
            this.sectionLayout.setVisibility(frontInsuranceVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.contentContainer.setVisibility(backInsuranceVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.cardContainer.setVisibility(insuranceEnabledVisibility);
        }
        // The insurance provider goes to nameValue, the member id to emailValue and the insurance
        // type to phoneValue.
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.nameValue, viewModelInsuranceProvider);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.emailValue, viewModelInsuranceMemberId);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.phoneValue, viewModelInsuranceType);
        }
        // Values go to base-class views by slot: birth date to titleText (slot 4), email to
        // subtitleText (slot 2), gender to valueText (slot 5), full name to captionText (slot 1)
        // and mobile number to footerText (slot 3).
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelBirthDate);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, viewModelEmail);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(valueText, viewModelGender);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            TextViewBindingAdapter.setText(captionText, viewModelFullName);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(footerText, viewModelMobileNumber);
        }
    }

    @Override
    public void setViewModel(PatientProfileViewModel Variable) {
        // Moves observation to the new model so its property changes arrive through onFieldChange
        // as local field 0; bit 0x1 then makes the next pass re-read every getter.
        updateRegistration(0, Variable);
        this.viewModel = Variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 341 is passed as the changed-property id to this binding's own listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    /**
     * Bound views with no base-class field; scrollView is slot 0, the root of the layout.
     */
    private final ScrollView scrollView;
    private final RelativeLayout sectionLayout;
    private final RelativeLayout contentContainer;
    private final LinearLayout cardContainer;
    private final TextView nameValue;
    private final TextView emailValue;
    private final TextView phoneValue;
}
