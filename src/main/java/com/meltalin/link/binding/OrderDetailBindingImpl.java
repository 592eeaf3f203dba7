/*
 * Binds an appointment-detail layout to an AppointmentDetailPresenter. It maps 43 view slots,
 * three of them included layouts, and copies presenter values into text views, two RecyclerView
 * adapters, the visibility of the files and rating sections, and an appointment-type icon.
 * Presenter property changes and changes in three of the included bindings OR single bits into
 * mDirtyFlags through onFieldChange. setViewModel marks the presenter bit, and invalidateAll sets
 * bit 1048576 for a full refresh. executeBindings takes and clears the bits, calls only the
 * presenter getters whose masks match and writes only the matching views, then runs the included
 * bindings. The icon comes from a chain of extra bits that executeBindings sets on its local copy,
 * each type test running only when the previous one failed.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.history.AppointmentDetailPresenter;
import com.meltalin.link.view.allphysicians.DocumentListAdapter;

public class OrderDetailBindingImpl extends OrderDetailBinding {

    /**
     * Three includes: the toolbar in slot 22 under the root, the rating layout in slot 24 under
     * slot 1, and the triage layout in slot 23 under slot 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{22}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"patient_appointment_rating"}, new int[]{24}, new int[]{R.layout.patient_appointment_rating});
        sIncludes.setIncludes(15, new String[]{"preappointment_triage_detail_layout"}, new int[]{23}, new int[]{R.layout.preappointment_triage_detail_layout});
    }

    /**
     * Layout ids of views with no binding expression, mapped to slots 25 to 42 of the binding
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout detailLayout;
    /**
     * Pending-change bits: 1 toolbar, 2 replaced presenter, 4 triage include, 8 rating include, 16
     * to 524288 single presenter properties, and 1048576 full refresh.
     */
    private long mDirtyFlags;
    private final LinearLayout topLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 25);
        sViewsWithIds.put(R.id.constraintLayout1, 26);
        sViewsWithIds.put(R.id.tv_physician_detail_header, 27);
        sViewsWithIds.put(R.id.providerImage, 28);
        sViewsWithIds.put(R.id.tv_patient_detail_header, 29);
        sViewsWithIds.put(R.id.patient_layout, 30);
        sViewsWithIds.put(R.id.gender_layout, 31);
        sViewsWithIds.put(R.id.date_of_birth_layout, 32);
        sViewsWithIds.put(R.id.email_layout, 33);
        sViewsWithIds.put(R.id.phone_layout, 34);
        sViewsWithIds.put(R.id.tv_patient_notes_header, 35);
        sViewsWithIds.put(R.id.tv_triage, 36);
        sViewsWithIds.put(R.id.tv_patient_document_header, 37);
        sViewsWithIds.put(R.id.txt_asterisk, 38);
        sViewsWithIds.put(R.id.txt_upload_note, 39);
        sViewsWithIds.put(R.id.textView4, 40);
        sViewsWithIds.put(R.id.tv_physician_notes_header, 41);
        sViewsWithIds.put(R.id.txt_upload_notes, 42);
    }

    private final LinearLayout bottomLayout;
    private final View dividerBottom;
    private final View dividerTop;
    private final TextView headerText;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 slots: 0 to 21 views found by tag, 22 to 24 the included bindings, and 25 to 42 the
        // views with ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: 0 toolbar, 1 presenter, 2 triage include
        // and 3 rating include, the same ids onFieldChange dispatches on.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[26], (LinearLayout) bindings[32], (LinearLayout) bindings[33], (LinearLayout) bindings[31], (ToolbarLayoutBinding) bindings[22], (ImageView) bindings[2], (LinearLayout) bindings[30], (TextView) bindings[14], (LinearLayout) bindings[34], (ImageView) bindings[28], (RatingRowsBinding) bindings[24], (RecyclerView) bindings[17], (RecyclerView) bindings[21], (TextView) bindings[40], (RelativeLayout) bindings[15], (View) bindings[25], (PreappointmentTriageDetailLayoutBinding) bindings[23], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[29], (TextView) bindings[11], (TextView) bindings[37], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[35], (TextView) bindings[13], (TextView) bindings[27], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[41], (TextView) bindings[7], (TextView) bindings[36], (AppCompatTextView) bindings[38], (TextView) bindings[20], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[42]);
        this.mDirtyFlags = -1;
        // Marks the toolbar include as contained, so it is handled together with this binding.
        setContainedBinding(this.toolBarLayout);
        this.imageView5.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.detailLayout = (ConstraintLayout) bindings[16];
        this.detailLayout.setTag(null);
        this.dividerTop = (View) bindings[18];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[19];
        this.dividerBottom.setTag(null);
        this.headerText = (TextView) bindings[5];
        this.headerText.setTag(null);
        this.textView15.setTag(null);
        setContainedBinding(this.successLayout);
        this.recyclerView.setTag(null);
        this.recyclerView2.setTag(null);
        this.registrationMainLayout.setTag(null);
        setContainedBinding(this.paymentCard);
        this.textPriceValue.setTag(null);
        this.textDocValue.setTag(null);
        this.textHelpValue.setTag(null);
        this.textFeeValue.setTag(null);
        this.textServiceValue.setTag(null);
        this.textExpiryValue.setTag(null);
        this.textDiscountValue.setTag(null);
        this.textQuantityValue.setTag(null);
        this.textCodeValue.setTag(null);
        this.textAmountValue.setTag(null);
        this.textEmailValue.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit and invalidates the includes, so the
        // first pass writes every view.
        invalidateAll();
    }

    /**
     * Only a change to the whole toolbar include (property id 0) marks bit 1. Any other id returns
     * false.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    // Each observed property of the presenter marks its own bit in mDirtyFlags.
    private boolean onChangeViewModel(AppointmentDetailPresenter appointmentDetailPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 422) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 326) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 586) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId != 370) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
    }

    /**
     * A change to the whole rating include (property id 0) marks bit 8. Any other id returns
     * false.
     */
    private boolean onChangePatientRating(RatingRowsBinding ratingRowsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * A change to the whole triage include (property id 0) marks bit 4. Any other id returns
     * false.
     */
    private boolean onChangeTriageDetail(PreappointmentTriageDetailLayoutBinding registrationFormBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps changes that arrive mid-pass for a later
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentDetailPresenter presenter = this.viewModel;
        Drawable drawable = null;
        String patientNotes;
        boolean isTelemed;
        int ratingVisibility;
        int imageFilesVisibility;
        String email;
        String appointmentTypeName;
        DocumentListAdapter providerFilesAdapter;
        DocumentListAdapter patientFilesAdapter;
        String address;
        String phone;
        String experience;
        String appointmentTime;
        String appointmentDate;
        String birthDate;
        String patientName;
        String providerNotes;
        String formattedPhone;
        int appointmentType;
        String patientGender;
        // 2097138 covers every bit from 2 to 1048576 except 4 and 8, so a change in the toolbar,
        // triage or rating include alone calls no getter. Most getters below are gated by
        // 1048576|2 plus their own property bit, e.g. 1114114 = 1048576|65536|2 for the patient
        // notes. Example: only property 425 changes, giving bit 512. Only 1049090 matches, so
        // getProviderQualification() runs and only textAmountValue is written.
        if ((dirtyFlags & 2097138) != 0) {
            patientNotes = (dirtyFlags & 1114114) != 0 && presenter != null ? presenter.getPatientNotes() : null;
            if ((dirtyFlags & 1052674) != 0 && presenter != null) {
                patientGender = presenter.getPatientGender();
            } else {
                patientGender = null;
            }
            // 1310722 = 1048576|262144|2. Without ratings, the value is GONE.
            long ratingFlags = dirtyFlags & 1310722;
            // Starts as GONE, so a dirty image-files mask without image files hides the section.
            // The VISIBLE in the else branch is not written, because the 1179650 block below is
            // then skipped.
            imageFilesVisibility = View.GONE;
            if (ratingFlags != 0) {
                boolean hasRatings;
                if (presenter != null) {
                    hasRatings = presenter.getHasRatings();
                } else {
                    hasRatings = false;
                }
                if (ratingFlags != 0) {
                    dirtyFlags |= hasRatings ? 16777216L : 8388608L;
                }
                if (!hasRatings) {
                    ratingVisibility = View.GONE;
                } else {
                    ratingVisibility = View.VISIBLE;
                }
            } else {
                ratingVisibility = View.VISIBLE;
            }
            // 1179650 = 1048576|131072|2: the has-image-files value sets the visibility of
            // detailLayout and dividerTop.
            long imageFlags = dirtyFlags & 1179650;
            if (imageFlags != 0) {
                boolean hasImageFiles;
                if (presenter != null) {
                    hasImageFiles = presenter.getHasImageFiles();
                } else {
                    hasImageFiles = false;
                }
                if (imageFlags != 0) {
                    dirtyFlags |= hasImageFiles ? 1073741824L : 536870912L;
                }
                if (hasImageFiles) {
                    imageFilesVisibility = View.VISIBLE;
                }
            } else {
                imageFilesVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 1064962) != 0 && presenter != null) {
                email = presenter.getEmail();
            } else {
                email = null;
            }
            formattedPhone = (dirtyFlags & 1081346) != 0 && presenter != null ? presenter.getFormattedPhone() : null;
            if ((dirtyFlags & 1048610) != 0 && presenter != null) {
                appointmentTypeName = presenter.getAppointmentTypeName();
            } else {
                appointmentTypeName = null;
            }
            // 1048578 = 1048576|2: new adapters are fetched only when the presenter is replaced or
            // on a full refresh, not on a single property change. With a null presenter both
            // adapters are null and both lists lose their adapter.
            if ((dirtyFlags & 1048578) != 0 && presenter != null) {
                providerFilesAdapter = presenter.refreshProviderFiles();
                patientFilesAdapter = presenter.refreshPatientFiles();
            } else {
                providerFilesAdapter = null;
                patientFilesAdapter = null;
            }
            if ((dirtyFlags & 1048834) != 0 && presenter != null) {
                // The value of getProviderName() is kept in address and written to textCodeValue.
                // The qualification below goes through phone to textAmountValue.
                address = presenter.getProviderName();
            } else {
                address = null;
            }
            if ((dirtyFlags & 1049090) != 0 && presenter != null) {
                phone = presenter.getProviderQualification();
            } else {
                phone = null;
            }
            // 1048594 = 1048576|16|2 gates the appointment type. Type 1 counts as telemed and sets
            // bit 67108864. Any other type sets 33554432, which enables the in-house test below.
            // With no presenter the type is 0.
            long typeFlags = dirtyFlags & 1048594;
            if (typeFlags != 0) {
                if (presenter != null) {
                    appointmentType = presenter.getAppointmentType();
                } else {
                    appointmentType = 0;
                }
                isTelemed = appointmentType == 1;
                if (typeFlags != 0) {
                    if (isTelemed) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }
            } else {
                appointmentType = 0;
                isTelemed = false;
            }
            if ((dirtyFlags & 1049602) != 0 && presenter != null) {
                experience = presenter.getExperience();
            } else {
                experience = null;
            }
            if ((dirtyFlags & 1048706) != 0 && presenter != null) {
                appointmentTime = presenter.getAppointmentTime();
            } else {
                appointmentTime = null;
            }
            if ((dirtyFlags & 1048642) != 0 && presenter != null) {
                appointmentDate = presenter.getAppointmentDate();
            } else {
                appointmentDate = null;
            }
            if ((dirtyFlags & 1056770) != 0 && presenter != null) {
                birthDate = presenter.getBirthDate();
            } else {
                birthDate = null;
            }
            if ((dirtyFlags & 1050626) != 0 && presenter != null) {
                patientName = presenter.getPatientName();
            } else {
                patientName = null;
            }
            if ((dirtyFlags & 1572866) != 0 && presenter != null) {
                providerNotes = presenter.getProviderNotes();
            } else {
                providerNotes = null;
            }
        } else {
            patientNotes = null;
            appointmentTypeName = null;
            providerFilesAdapter = null;
            patientGender = null;
            appointmentDate = null;
            email = null;
            birthDate = null;
            appointmentTime = null;
            formattedPhone = null;
            patientFilesAdapter = null;
            address = null;
            phone = null;
            experience = null;
            patientName = null;
            providerNotes = null;
            ratingVisibility = View.VISIBLE;
            imageFilesVisibility = View.VISIBLE;
            appointmentType = 0;
            isTelemed = false;
        }
        // Runs only when the type was read and was not 1. The type is fetched again from a
        // non-null presenter. Type 2 sets 268435456, and any other type sets 134217728, which
        // enables the in-clinic test.
        long inHouseFlags = dirtyFlags & 33554432;
        boolean isInHouse;
        if (inHouseFlags != 0) {
            appointmentType = presenter != null ? presenter.getAppointmentType() : appointmentType;
            isInHouse = appointmentType == 2;
            if (inHouseFlags != 0) {
                if (isInHouse) {
                    dirtyFlags |= 268435456;
                } else {
                    dirtyFlags |= 134217728;
                }
            }
        } else {
            isInHouse = false;
        }
        long inClinicFlags = dirtyFlags & 134217728;
        Drawable typeDrawable;
        if (inClinicFlags != 0) {
            // Type 3 selects the in-clinic icon, and every other remaining type the telemed icon.
            // Example: type 0 (no presenter) fails the tests for 1, 2 and 3 and so ends on the
            // telemed icon.
            boolean isInClinic = appointmentType == 3;
            if (inClinicFlags != 0) {
                dirtyFlags |= isInClinic ? 4194304L : 2097152L;
            }
            typeDrawable = AppCompatResources.getDrawable(this.imageView5.getContext(),
                    isInClinic ? R.drawable.appointment_in_clinic : R.drawable.appointment_telemed);
        } else {
            typeDrawable = null;
        }
        // An in-house type replaces the drawable with in_house. When the type was 1 or was not
        // read, bit 33554432 is clear and typeDrawable becomes null; type 1 is handled just below.
        if ((dirtyFlags & 33554432) != 0) {
            if (isInHouse) {
                typeDrawable = AppCompatResources.getDrawable(this.imageView5.getContext(), R.drawable.in_house);
            }
        } else {
            typeDrawable = null;
        }
        // Type 1 uses the telemed icon directly, and any other type uses the drawable chosen
        // above. The image is written only when the type mask was dirty, so an unrelated property
        // change leaves the icon as it is.
        long iconFlags = dirtyFlags & 1048594;
        Drawable iconDrawable = iconFlags != 0
                ? isTelemed ? AppCompatResources.getDrawable(this.imageView5.getContext(), R.drawable.appointment_telemed) : typeDrawable
                : drawable;
        if (iconFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView5, iconDrawable);
        }
        // Shows or hides the files section and its top divider together.
        if ((dirtyFlags & 1179650) != 0) {
            this.detailLayout.setVisibility(imageFilesVisibility);
            this.dividerTop.setVisibility(imageFilesVisibility);
        }
        if ((dirtyFlags & 1310722) != 0) {
            this.dividerBottom.setVisibility(ratingVisibility);
            // Only the root view of successLayout is hidden; its own bindings still run at the end
            // of this pass.
            this.successLayout.getRoot().setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 1048706) != 0) {
            TextViewBindingAdapter.setText(this.headerText, appointmentTime);
        }
        if ((dirtyFlags & 1114114) != 0) {
            TextViewBindingAdapter.setText(this.textView15, patientNotes);
        }
        // A replaced presenter is also handed to the two includes. The patient adapter goes to
        // recyclerView and the provider adapter to recyclerView2.
        if ((dirtyFlags & 1048578) != 0) {
            this.successLayout.setViewModel(presenter);
            this.recyclerView.setAdapter(patientFilesAdapter);
            this.recyclerView2.setAdapter(providerFilesAdapter);
            this.paymentCard.setModel(presenter);
        }
        if ((dirtyFlags & 1048610) != 0) {
            TextViewBindingAdapter.setText(this.textPriceValue, appointmentTypeName);
        }
        if ((dirtyFlags & 1048642) != 0) {
            TextViewBindingAdapter.setText(this.textDocValue, appointmentDate);
        }
        if ((dirtyFlags & 1056770) != 0) {
            TextViewBindingAdapter.setText(this.textHelpValue, birthDate);
        }
        if ((dirtyFlags & 1064962) != 0) {
            TextViewBindingAdapter.setText(this.textFeeValue, email);
        }
        if ((dirtyFlags & 1052674) != 0) {
            TextViewBindingAdapter.setText(this.textServiceValue, patientGender);
        }
        if ((dirtyFlags & 1050626) != 0) {
            TextViewBindingAdapter.setText(this.textExpiryValue, patientName);
        }
        if ((dirtyFlags & 1081346) != 0) {
            TextViewBindingAdapter.setText(this.textDiscountValue, formattedPhone);
        }
        if ((dirtyFlags & 1049602) != 0) {
            TextViewBindingAdapter.setText(this.textQuantityValue, experience);
        }
        if ((dirtyFlags & 1048834) != 0) {
            TextViewBindingAdapter.setText(this.textCodeValue, address);
        }
        if ((dirtyFlags & 1049090) != 0) {
            TextViewBindingAdapter.setText(this.textAmountValue, phone);
        }
        if ((dirtyFlags & 1572866) != 0) {
            TextViewBindingAdapter.setText(this.textEmailValue, providerNotes);
        }
        // The included bindings run after receiving the presenter above, so they use it in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolBarLayout);
        ViewDataBinding.executeBindingsOn(this.paymentCard);
        ViewDataBinding.executeBindingsOn(this.successLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits, or toolBarLayout, paymentCard or
        // successLayout has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paymentCard.hasPendingBindings()) {
            return true;
        }
        if (this.successLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit. Every presenter mask tested in executeBindings
            // contains it, so all presenter-driven views are rewritten.
            this.mDirtyFlags = 1048576;
        }
        this.toolBarLayout.invalidateAll();
        this.paymentCard.invalidateAll();
        this.successLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar, 1 the presenter registered in setViewModel, 2 the triage
        // include and 3 the rating include. A true result makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
            case 2:
                return onChangeTriageDetail((PreappointmentTriageDetailLayoutBinding) object, fieldId);
            case 3:
                return onChangePatientRating((RatingRowsBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable AppointmentDetailPresenter appointmentDetailPresenter) {
        // Moves the observer to the new presenter as local field 1. Bit 2 then makes
        // executeBindings re-read every presenter value and fetch both adapters again.
        updateRegistration(1, appointmentDetailPresenter);
        this.viewModel = appointmentDetailPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }
}
