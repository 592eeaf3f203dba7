/*
 * Binds an AppointmentDetailPresenter to the appointment detail header: texts, text colours,
 * backgrounds, a session-type icon, many visibilities and five click handlers. setViewModel and
 * the presenter's property-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears both flag words, reads only the getters whose bits are
 * set, and writes only the views those bits cover. Bit 0x1 is a replaced presenter, 0x2 through
 * 0x8000000 are single properties and 0x10000000 is a full invalidate. The higher dirtyFlags bits
 * and all of dirtyFlags2 are branch bits, set during a pass to chain follow-up reads. All flag
 * access holds the binding's lock.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;
import com.meltalin.link.click.ClickListener;

public class AppointmentDetailTopLayoutBindingImpl extends AppointmentDetailTopLayoutBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id direction lands in slot 22, the last of the 23 slots, and becomes
        // toolbarText.
        sViewsWithIds.put(R.id.direction, 22);
    }

    private final ConstraintLayout rootLayout;
    private final TextView labelView;
    private final ImageView imageView;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    /**
     * Starting at -1 marks every bit. The constructor's invalidateAll then replaces both words
     * before the first pass.
     */
    private long dirtyFlags = -1;
    private long dirtyFlags2 = -1;

    public AppointmentDetailTopLayoutBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 23 slots: tagged views in slots 0 to 21 and the id-matched view in
        // slot 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private AppointmentDetailTopLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot indexes must line up with the super constructor's parameter order. For example,
        // slot 18 becomes editButton, slot 22 toolbarText, and slots 9 and 17 the two dividers.
        // The local field count of 1 reserves local field id 0 for the presenter.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[18],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[6], (TextView) bindings[22], (RelativeLayout) bindings[11], (ImageView) bindings[1], (RelativeLayout) bindings[19], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[9], (View) bindings[17]);
        this.editButton.setTag(null);
        this.header.setTag(null);
        this.mainLayout.setTag(null);
        this.mainlayout.setTag(null);
        this.patientImage.setTag(null);
        // The root layout, the image in slot 15 and the label in slot 20 are bound here but are
        // not exposed by the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[15];
        this.imageView.setTag(null);
        this.labelView = (TextView) bindings[20];
        this.labelView.setTag(null);
        this.secondaryLayout.setTag(null);
        this.patientName.setTag(null);
        this.mobileNumberTitle.setTag(null);
        this.mobileNumber.setTag(null);
        this.emailTitle.setTag(null);
        this.email.setTag(null);
        this.mailingAddressTitle.setTag(null);
        this.mailingAddress.setTag(null);
        this.maleText.setTag(null);
        this.dontKnowText.setTag(null);
        this.dateOfBirthTitle.setTag(null);
        this.dob.setTag(null);
        this.divider.setTag(null);
        this.divider1.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that notifyClick switches on. They are created before
        // invalidateAll so that the first pass, which carries 0x10000000, can attach them.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void notifyClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final AppointmentDetailPresenter mPatientModel = this.mPatientModel;
                if (mPatientModel != null) {
                    mPatientModel.noteA();
                }
                break;
            }
            case 2: {
                final AppointmentDetailPresenter mPatientModel = this.mPatientModel;
                if (mPatientModel != null) {
                    mPatientModel.dueDate();
                }
                break;
            }
            case 3: {
                final AppointmentDetailPresenter mPatientModel = this.mPatientModel;
                if (mPatientModel != null) {
                    mPatientModel.editAppointment();
                }
                break;
            }
            case 4: {
                final AppointmentDetailPresenter mPatientModel = this.mPatientModel;
                if (mPatientModel != null) {
                    mPatientModel.submitAppointment();
                }
                break;
            }
            case 5: {
                final AppointmentDetailPresenter mPatientModel = this.mPatientModel;
                if (mPatientModel != null) {
                    mPatientModel.fileAttachedFlag();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;

        // Both words are taken and cleared in one locked step. Bits set by a callback during the
        // pass stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }

        AppointmentDetailPresenter patientModel = this.mPatientModel;
        // These defaults apply when a block does not run. They matter only where a view's setter
        // is guarded by the same mask, so an unrun block never writes a default over a view.
        int sessionType = 0;
        boolean sessionTypeIsOne = false;
        int statusCode = 0;
        boolean statusCodeIsOne = false;
        String departmentName = null;
        String consentLabel = null;
        boolean finalized = false;
        int fileCount = 0;
        boolean fileCountIsFive = false;
        String feeSchedule = null;
        String providerName = null;
        int frontViewVisibility = View.VISIBLE;
        boolean checkedIn = false;
        String filePath = null;
        String insuranceId = null;
        String roomName = null;
        int signedVisibility = View.VISIBLE;
        int paidVisibility = View.VISIBLE;
        int dateLayoutVisibility = View.VISIBLE;
        int feeTextColor = 0;
        int dialogVisibility = View.VISIBLE;
        boolean firstVisit = false;
        int firstVisitVisibility = View.VISIBLE;
        int detailsVisibility = View.VISIBLE;
        int labelTextColor = 0;
        String createdAt = null;
        String appointmentTime = null;
        String doctorName = null;
        Drawable dateLayoutBackground = null;

        // 0x1fffffff covers the presenter bit, every property bit and the full-invalidate bit.
        // Every mask below includes 0x1 and 0x10000000 plus its own property bit, so a new
        // presenter or a full invalidate recomputes every value.
        if ((dirtyFlags & 0x1fffffffL) != 0L) {

            // The session type is read for property bit 0x2. A value of 1 sets branch bit
            // 0x40000000000. Any other value sets 0x20000000000, which later asks whether it is 2
            // and then 3.
            if ((dirtyFlags & 0x10000003L) != 0L) {
                if (patientModel != null) {
                    // read patientModel.sessionType
                    sessionType = patientModel.getSessionType();
                }
                sessionTypeIsOne = sessionType == 1;
                if ((dirtyFlags & 0x10000003L) != 0L) {
                    if (sessionTypeIsOne) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }

            // The status code is read for bit 0x8000. A value of 1 sets dirtyFlags2 0x1000.
            // Otherwise 0x800 is set, which chooses between the zero-status and other-status
            // header backgrounds further down.
            if ((dirtyFlags & 0x10008001L) != 0L) {
                if (patientModel != null) {
                    // read patientModel.statusCode
                    statusCode = patientModel.getStatusCode();
                }
                statusCodeIsOne = statusCode == 1;
                if ((dirtyFlags & 0x10008001L) != 0L) {
                    if (statusCodeIsOne) {
                        dirtyFlags2 |= 0x1000L;
                    } else {
                        dirtyFlags2 |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x10000011L) != 0L && patientModel != null) {
                departmentName = patientModel.getDepartmentName();
            }

            if ((dirtyFlags & 0x12000001L) != 0L && patientModel != null) {
                consentLabel = patientModel.getConsentLabel();
            }

            // Bits 0x200000 and 0x400000 both trigger this read. True sets dirtyFlags2 0x40, which
            // makes the follow-up block read isPhysicianInsuranceVisible for the edit button.
            // False leaves that read out.
            if ((dirtyFlags & 0x10600001L) != 0L) {
                if (patientModel != null) {
                    finalized = patientModel.isAwaitingAcceptance();
                }
                if ((dirtyFlags & 0x10600001L) != 0L) {
                    if (finalized) {
                        dirtyFlags2 |= 0x40L;
                    } else {
                        dirtyFlags2 |= 0x20L;
                    }
                }
            }

            // The file count is read for bit 0x20. A count of 5 sets dirtyFlags2 0x400 and ends
            // the colour tests. Any other count sets 0x200, which starts a chain that tests 4,
            // then 1, then 3, then 2 for the department text colour.
            if ((dirtyFlags & 0x10000021L) != 0L) {
                if (patientModel != null) {
                    // read patientModel.fileCount
                    fileCount = patientModel.getFileCount();
                }
                fileCountIsFive = fileCount == 5;
                if ((dirtyFlags & 0x10000021L) != 0L) {
                    if (fileCountIsFive) {
                        dirtyFlags2 |= 0x400L;
                    } else {
                        dirtyFlags2 |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x10080001L) != 0L && patientModel != null) {
                feeSchedule = patientModel.getFeeSchedule();
            }

            if ((dirtyFlags & 0x10000005L) != 0L && patientModel != null) {
                providerName = patientModel.getProviderName();
            }

            // isCancellable decides the visibility of the header and of divider1 for bit 0x20000.
            // The next block reads the same getter for bit 0x10000 to enable or disable the
            // header.
            if ((dirtyFlags & 0x10020001L) != 0L) {
                boolean frontView = false;
                if (patientModel != null) {
                    frontView = patientModel.isCancellable();
                }
                if ((dirtyFlags & 0x10020001L) != 0L) {
                    dirtyFlags |= frontView ? 0x400000000000L : 0x200000000000L;
                }
                frontViewVisibility = frontView ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x10010001L) != 0L && patientModel != null) {
                checkedIn = patientModel.isCancellable();
            }

            if ((dirtyFlags & 0x10000041L) != 0L && patientModel != null) {
                filePath = patientModel.getFilePath();
            }

            if ((dirtyFlags & 0x10000101L) != 0L && patientModel != null) {
                insuranceId = patientModel.getInsuranceId();
            }

            if ((dirtyFlags & 0x10001001L) != 0L && patientModel != null) {
                roomName = patientModel.getRoomName();
            }

            if ((dirtyFlags & 0x10000801L) != 0L) {
                // The consent entry shows while the signed-in side's consent is due; a missing
                // presenter hides it.
                boolean signed = ViewDataBinding.safeUnbox(patientModel != null ? patientModel.isConsentDue() : null);
                if ((dirtyFlags & 0x10000801L) != 0L) {
                    dirtyFlags |= signed ? 0x400000000L : 0x200000000L;
                }
                signedVisibility = signed ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x10000081L) != 0L) {
                // A null from isPaid unboxes to false, so mainLayout, maleText and dontKnowText
                // are hidden when there is no presenter or no answer.
                boolean paid = ViewDataBinding.safeUnbox(patientModel != null ? patientModel.isPaid() : null);
                if ((dirtyFlags & 0x10000081L) != 0L) {
                    dirtyFlags |= paid ? 0x1000000000000000L : 0x800000000000000L;
                }
                paidVisibility = paid ? View.VISIBLE : View.GONE;
            }

            // isMeetingActive decides whether secondaryLayout is shown, for bit 0x1000000.
            if ((dirtyFlags & 0x11000001L) != 0L) {
                boolean dateLayoutShown = false;
                if (patientModel != null) {
                    dateLayoutShown = patientModel.isMeetingActive();
                }
                if ((dirtyFlags & 0x11000001L) != 0L) {
                    dirtyFlags |= dateLayoutShown ? 0x10000000000000L : 0x8000000000000L;
                }
                dateLayoutVisibility = dateLayoutShown ? View.VISIBLE : View.GONE;
            }

            // The fee text colour is white when a file is attached and colorPrimary otherwise. The
            // colour is resolved against the email view's context.
            if ((dirtyFlags & 0x10100001L) != 0L) {
                boolean fileAttached = false;
                if (patientModel != null) {
                    fileAttached = patientModel.isFileAttached();
                }
                if ((dirtyFlags & 0x10100001L) != 0L) {
                    dirtyFlags |= fileAttached ? 0x1000000000L : 0x800000000L;
                }
                feeTextColor = ViewDataBinding.getColorFromResource(this.email, fileAttached ? R.color.color_white : R.color.colorPrimary);
            }

            // isDialogShowing decides whether the slot-15 image is shown, for bit 0x40000.
            if ((dirtyFlags & 0x10040001L) != 0L) {
                boolean dialogShowing = false;
                if (patientModel != null) {
                    dialogShowing = patientModel.isDialogShowing();
                }
                if ((dirtyFlags & 0x10040001L) != 0L) {
                    dirtyFlags |= dialogShowing ? 0x10000000000L : 0x8000000000L;
                }
                dialogVisibility = dialogShowing ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x10002201L) != 0L) {
                // A false firstVisit hides several views. A true one sets 0x1 in dirtyFlags2, so
                // the second-visit flag is read and then decides the visibility of mobileNumberTitle.
                firstVisit = ViewDataBinding.safeUnbox(patientModel != null ? patientModel.getIsFirstVisit() : null);
                if ((dirtyFlags & 0x10000201L) != 0L) {
                    dirtyFlags |= firstVisit ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x10002201L) != 0L) {
                    if (firstVisit) {
                        dirtyFlags2 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // When only mobileNumberTitle's property bit 0x2000 changed, this falls through to VISIBLE.
                // The value is never applied in that case, because its setter needs 0x10000201.
                if ((dirtyFlags & 0x10000201L) != 0L && !firstVisit) {
                    firstVisitVisibility = View.GONE;
                } else {
                    firstVisitVisibility = View.VISIBLE;
                }
            }

            // isPrescriptionLoaded decides whether mailingAddressTitle is shown, for bit
            // 0x8000000.
            if ((dirtyFlags & 0x18000001L) != 0L) {
                boolean prescriptionLoaded = false;
                if (patientModel != null) {
                    prescriptionLoaded = patientModel.isPrescriptionLoaded();
                }
                if ((dirtyFlags & 0x18000001L) != 0L) {
                    dirtyFlags2 |= prescriptionLoaded ? 0x10L : 0x8L;
                }
                detailsVisibility = prescriptionLoaded ? View.VISIBLE : View.GONE;
            }

            // isVideoEnabled picks the slot-20 label's text colour: white when true, azure
            // otherwise.
            if ((dirtyFlags & 0x14000001L) != 0L) {
                boolean videoEnabled = false;
                if (patientModel != null) {
                    videoEnabled = patientModel.isVideoEnabled();
                }
                if ((dirtyFlags & 0x14000001L) != 0L) {
                    dirtyFlags |= videoEnabled ? 0x1000000000000L : 0x800000000000L;
                }
                labelTextColor = ViewDataBinding.getColorFromResource(this.labelView, videoEnabled ? R.color.color_white : R.color.azure);
            }

            // These plain text reads each follow one property bit: 0x400 for the created time, 0x8
            // for the appointment time and 0x4000 for the doctor name.
            if ((dirtyFlags & 0x10000401L) != 0L && patientModel != null) {
                createdAt = patientModel.getCreatedAt();
            }

            if ((dirtyFlags & 0x10000009L) != 0L && patientModel != null) {
                appointmentTime = patientModel.getAppointmentTime();
            }

            if ((dirtyFlags & 0x10004001L) != 0L && patientModel != null) {
                doctorName = patientModel.getDoctorName();
            }

            // isLocked picks the secondaryLayout background: the rounded primary drawable when
            // true, the cancellation drawable otherwise.
            if ((dirtyFlags & 0x10800001L) != 0L) {
                boolean locked = false;
                if (patientModel != null) {
                    locked = patientModel.isLocked();
                }
                if ((dirtyFlags & 0x10800001L) != 0L) {
                    dirtyFlags |= locked ? 0x100000000000000L : 0x80000000000000L;
                }
                dateLayoutBackground = AppCompatResources.getDrawable(this.secondaryLayout.getContext(),
                        locked ? R.drawable.btn_rounded_primary_color_with_ripple : R.drawable.cancellation_rect_background);
            }
        }

        // follow-up reads selected by the flags set above
        boolean sessionTypeIsTwo = false;
        int secondVisitVisibility = View.VISIBLE;
        boolean fileCountIsFour = false;
        int readOnlyVisibility = View.VISIBLE;
        // This block runs only when a first-pass branch bit asks for it. Those bits are
        // 0x20000000000 (session type not 1), dirtyFlags2 0x1 (first visit), 0x40 (awaiting
        // acceptance) and 0x200 (file count not 5).
        if ((dirtyFlags & 0x20000000000L) != 0L || (dirtyFlags2 & 0x241L) != 0L) {

            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (patientModel != null) {
                    sessionType = patientModel.getSessionType();
                }
                sessionTypeIsTwo = sessionType == 2;
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    dirtyFlags2 |= sessionTypeIsTwo ? 0x4L : 0x2L;
                }
            }

            if ((dirtyFlags2 & 0x1L) != 0L) {
                // A null second-visit value unboxes to false, which gives GONE.
                boolean secondVisit = ViewDataBinding.safeUnbox(patientModel != null ? patientModel.getIsSecondVisit() : null);
                if ((dirtyFlags2 & 0x1L) != 0L) {
                    dirtyFlags |= secondVisit ? 0x40000000L : 0x20000000L;
                }
                secondVisitVisibility = secondVisit ? View.VISIBLE : View.GONE;
            }

            // A count of 4 sets 0x4000000000000000 and ends the chain. Any other count sets
            // 0x2000000000000000, which leads to the test for 1.
            if ((dirtyFlags2 & 0x200L) != 0L) {
                if (patientModel != null) {
                    fileCount = patientModel.getFileCount();
                }
                fileCountIsFour = fileCount == 4;
                if ((dirtyFlags2 & 0x200L) != 0L) {
                    if (fileCountIsFour) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            }

            if ((dirtyFlags2 & 0x40L) != 0L) {
                boolean readOnly = false;
                if (patientModel != null) {
                    readOnly = patientModel.isPhysicianInsuranceVisible();
                }
                if ((dirtyFlags2 & 0x40L) != 0L) {
                    dirtyFlags2 |= readOnly ? 0x100L : 0x80L;
                }
                readOnlyVisibility = readOnly ? View.VISIBLE : View.GONE;
            }
        }

        Drawable headerBackground;
        // dirtyFlags2 0x800 means the status is not 1. Status 0 gives btn_bg_blue_disabled and any
        // other status gives reschedule_button_bg. Status 1 sets only 0x1000, so this yields null
        // and the later step assigns the primary drawable. For example, status 2 ends with
        // reschedule_button_bg.
        if ((dirtyFlags2 & 0x800L) != 0L) {
            boolean statusCodeIsZero = statusCode == 0;
            if ((dirtyFlags2 & 0x800L) != 0L) {
                dirtyFlags |= statusCodeIsZero ? 0x40000000000000L : 0x20000000000000L;
            }
            if (statusCodeIsZero) {
                headerBackground = AppCompatResources.getDrawable(this.header.getContext(), R.drawable.btn_bg_blue_disabled);
            } else {
                headerBackground = AppCompatResources.getDrawable(this.header.getContext(), R.drawable.reschedule_button_bg);
            }
        } else {
            headerBackground = null;
        }

        int roomTextVisibility;
        if ((dirtyFlags & 0x10002201L) != 0L) {
            // mobileNumberTitle is GONE unless this is a first visit, and then it follows the second-visit
            // flag. For example, firstVisit true and secondVisit false gives GONE.
            roomTextVisibility = !firstVisit ? View.GONE : secondVisitVisibility;
        } else {
            roomTextVisibility = View.VISIBLE;
        }

        int editButtonVisibility;
        // When awaiting acceptance is false the button is GONE. When it is true,
        // readOnlyVisibility from isPhysicianInsuranceVisible decides.
        if ((dirtyFlags & 0x10600001L) != 0L) {
            // The accept / reschedule button shows only to the physician, on a requested or
            // accepted appointment.
            editButtonVisibility = finalized ? readOnlyVisibility : View.GONE;
        } else {
            editButtonVisibility = View.VISIBLE;
        }

        // When the status mask is clear, headerBackground becomes null, but the setter guarded by
        // the same mask then does not run, so the view keeps its background.
        if ((dirtyFlags & 0x10008001L) != 0L) {
            if (statusCodeIsOne) {
                headerBackground = AppCompatResources.getDrawable(this.header.getContext(), R.drawable.btn_rounded_primary_color_with_ripple);
            }
        } else {
            headerBackground = null;
        }

        boolean fileCountIsOne = false;
        // Reached only for file counts other than 5 and 4. A count of 1 sets 0x100000000. Any
        // other count sets 0x80000000, which leads to the test for 3.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (patientModel != null) {
                fileCount = patientModel.getFileCount();
            }
            fileCountIsOne = fileCount == 1;
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (fileCountIsOne) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }

        // The icon is built in three steps, each keeping the value the earlier step chose. Type 3
        // sets 0x20000000000 and dirtyFlags2 0x2, giving appointment_in_clinic, and the later
        // checks for 2 and 1 leave it alone. Type 2 gives in_house, type 1 gives
        // appointment_telemed, and any other type, such as 0, also gives appointment_telemed.
        Drawable sessionTypeIcon;
        if ((dirtyFlags2 & 0x2L) != 0L) {
            boolean sessionTypeIsThree = sessionType == 3;
            if ((dirtyFlags2 & 0x2L) != 0L) {
                dirtyFlags |= sessionTypeIsThree ? 0x4000000000000L : 0x2000000000000L;
            }
            sessionTypeIcon = AppCompatResources.getDrawable(this.patientImage.getContext(),
                    sessionTypeIsThree ? R.drawable.appointment_in_clinic : R.drawable.appointment_telemed);
        } else {
            sessionTypeIcon = null;
        }
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (sessionTypeIsTwo) {
                sessionTypeIcon = AppCompatResources.getDrawable(this.patientImage.getContext(), R.drawable.in_house);
            }
        } else {
            sessionTypeIcon = null;
        }
        if ((dirtyFlags & 0x10000003L) != 0L) {
            if (sessionTypeIsOne) {
                sessionTypeIcon = AppCompatResources.getDrawable(this.patientImage.getContext(), R.drawable.appointment_telemed);
            }
        } else {
            sessionTypeIcon = null;
        }

        boolean fileCountIsThree = false;
        // Reached only when the count is not 5, 4 or 1. A count of 3 sets 0x100000000000. Any
        // other count sets 0x80000000000, which leads to the test for 2.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (patientModel != null) {
                fileCount = patientModel.getFileCount();
            }
            fileCountIsThree = fileCount == 3;
            if ((dirtyFlags & 0x80000000L) != 0L) {
                dirtyFlags |= fileCountIsThree ? 0x100000000000L : 0x80000000000L;
            }
        }

        // status colour of the department text, chosen by the file count
        int statusColor;
        // The colour steps run in chain order. Each else sets 0 only when its step was not
        // reached, and a reached step with a false test keeps the earlier colour. Traces: count 2
        // gives color_request_pending, 3 gives color_pale_olive, 1 gives color_red, 4 gives
        // color_grey_777777, and 6 gives light_grey. A count of 5 is handled below.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            boolean fileCountIsTwo = fileCount == 2;
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                dirtyFlags |= fileCountIsTwo ? 0x400000000000000L : 0x200000000000000L;
            }
            statusColor = ViewDataBinding.getColorFromResource(this.dateOfBirthTitle,
                    fileCountIsTwo ? R.color.color_request_pending : R.color.light_grey);
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (fileCountIsThree) {
                statusColor = ViewDataBinding.getColorFromResource(this.dateOfBirthTitle, R.color.color_pale_olive);
            }
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (fileCountIsOne) {
                statusColor = ViewDataBinding.getColorFromResource(this.dateOfBirthTitle, R.color.color_red);
            }
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags2 & 0x200L) != 0L) {
            if (fileCountIsFour) {
                statusColor = ViewDataBinding.getColorFromResource(this.dateOfBirthTitle, R.color.color_grey_777777);
            }
        } else {
            statusColor = 0;
        }
        // The department colour is written only for the presenter, full-invalidate or 0x20 bits. A
        // count of 5 takes light_grey directly, and any other count takes the chain result above.
        long departmentColorFlags = dirtyFlags & 0x10000021L;
        int departmentTextColor = departmentColorFlags != 0L
                ? (fileCountIsFive ? ViewDataBinding.getColorFromResource(this.dateOfBirthTitle, R.color.light_grey) : statusColor)
                : 0;

        // Listeners are attached only on a full invalidate. They read the presenter when clicked,
        // so setViewModel, which sets only 0x1, needs no re-attach.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            this.editButton.setOnClickListener(this.clickListener3);
            this.header.setOnClickListener(this.clickListener2);
            this.mainlayout.setOnClickListener(this.clickListener1);
            this.secondaryLayout.setOnClickListener(this.clickListener4);
            this.mailingAddressTitle.setOnClickListener(this.clickListener5);
        }
        if ((dirtyFlags & 0x10600001L) != 0L) {
            this.editButton.setVisibility(editButtonVisibility);
        }
        if ((dirtyFlags & 0x10008001L) != 0L) {
            // The header background and the cancel-button text share the status-code bit. The text
            // getter is called here directly, and a missing presenter sets null text.
            ViewBindingAdapter.setBackground(this.header, headerBackground);
            TextViewBindingAdapter.setText(this.toolbarText, patientModel != null ? patientModel.getCancelButtonText() : null);
        }
        if ((dirtyFlags & 0x10010001L) != 0L) {
            // The header is enabled or disabled by the same isCancellable value that decides its
            // visibility, read under bit 0x10000.
            this.header.setEnabled(checkedIn);
        }
        if ((dirtyFlags & 0x10020001L) != 0L) {
            this.header.setVisibility(frontViewVisibility);
            this.divider1.setVisibility(frontViewVisibility);
        }
        // One paid value drives three views, so they always show or hide together.
        if ((dirtyFlags & 0x10000081L) != 0L) {
            this.mainLayout.setVisibility(paidVisibility);
            this.maleText.setVisibility(paidVisibility);
            this.dontKnowText.setVisibility(paidVisibility);
        }
        if ((dirtyFlags & 0x10000801L) != 0L) {
            this.mainlayout.setVisibility(signedVisibility);
        }
        if ((dirtyFlags & 0x10000003L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.patientImage, sessionTypeIcon);
        }
        if ((dirtyFlags & 0x10040001L) != 0L) {
            this.imageView.setVisibility(dialogVisibility);
        }
        if ((dirtyFlags & 0x12000001L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, consentLabel);
        }
        if ((dirtyFlags & 0x14000001L) != 0L) {
            this.labelView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x10800001L) != 0L) {
            ViewBindingAdapter.setBackground(this.secondaryLayout, dateLayoutBackground);
        }
        if ((dirtyFlags & 0x11000001L) != 0L) {
            this.secondaryLayout.setVisibility(dateLayoutVisibility);
        }
        if ((dirtyFlags & 0x10004001L) != 0L) {
            TextViewBindingAdapter.setText(this.patientName, doctorName);
        }
        if ((dirtyFlags & 0x10000201L) != 0L) {
            // patientName, mobileNumber and divider are GONE only when firstVisit is false and one
            // of its bits is set.
            this.patientName.setVisibility(firstVisitVisibility);
            this.mobileNumber.setVisibility(firstVisitVisibility);
            this.divider.setVisibility(firstVisitVisibility);
        }
        if ((dirtyFlags & 0x10001001L) != 0L) {
            TextViewBindingAdapter.setText(this.mobileNumberTitle, roomName);
        }
        if ((dirtyFlags & 0x10002201L) != 0L) {
            // Uses the combined first-visit and second-visit value worked out above.
            this.mobileNumberTitle.setVisibility(roomTextVisibility);
        }
        if ((dirtyFlags & 0x10000401L) != 0L) {
            TextViewBindingAdapter.setText(this.mobileNumber, createdAt);
        }
        if ((dirtyFlags & 0x10000005L) != 0L) {
            TextViewBindingAdapter.setText(this.emailTitle, providerName);
        }
        if ((dirtyFlags & 0x10080001L) != 0L) {
            TextViewBindingAdapter.setText(this.email, feeSchedule);
        }
        if ((dirtyFlags & 0x10100001L) != 0L) {
            this.email.setTextColor(feeTextColor);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            this.mailingAddressTitle.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x10000009L) != 0L) {
            TextViewBindingAdapter.setText(this.mailingAddress, appointmentTime);
        }
        if ((dirtyFlags & 0x10000101L) != 0L) {
            TextViewBindingAdapter.setText(this.dontKnowText, insuranceId);
        }
        if ((dirtyFlags & 0x10000011L) != 0L) {
            TextViewBindingAdapter.setText(this.dateOfBirthTitle, departmentName);
        }
        if (departmentColorFlags != 0L) {
            // Guarded by departmentColorFlags, so a pass without those bits keeps the earlier
            // colour instead of writing 0.
            this.dateOfBirthTitle.setTextColor(departmentTextColor);
        }
        if ((dirtyFlags & 0x10000041L) != 0L) {
            TextViewBindingAdapter.setText(this.dob, filePath);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either word holds any bit, including branch bits left by a callback during a
        // pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            if (this.dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10000000 is set, which every first-pass mask contains. dirtyFlags2 is cleared
            // because its branch bits are rebuilt during the pass.
            this.dirtyFlags = 0x10000000L;
            this.dirtyFlags2 = 0;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Only the presenter at local field id 0 is observed, so other ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((AppointmentDetailPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(final AppointmentDetailPresenter viewModel, final int propertyId) {
        // Id 0 means the whole presenter reported a change, and it is recorded like a replaced
        // presenter (0x1). Each property id below maps to one bit: for example 57 to 0x2, the
        // session-type bit, and 21 to 0x2000, which only feeds mobileNumberTitle's visibility.
        // Unknown ids return false.
        if (propertyId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (propertyId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (propertyId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (propertyId == 645) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (propertyId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (propertyId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (propertyId == 142) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (propertyId == 282) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (propertyId == 280) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (propertyId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (propertyId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (propertyId == 211) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (propertyId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (propertyId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (propertyId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (propertyId == 504) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (propertyId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (propertyId == 611) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (propertyId == 259) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (propertyId == 415) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (propertyId == 602) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (propertyId == 711) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (propertyId == 107) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (propertyId == 507) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (propertyId == 511) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (propertyId == 510) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (propertyId == 79) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (propertyId == 81) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final AppointmentDetailPresenter viewModel) {
        // Moves the change listener at local field 0 to the new presenter. With null, no presenter
        // is observed, the getters are skipped, texts become null and the optional views hide.
        updateRegistration(0, viewModel);
        this.mPatientModel = viewModel;
        synchronized (this) {
            // 0x1 is in every first-pass mask, so the next pass recomputes the whole layout from
            // the new presenter.
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 43 before the rebind is scheduled.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
}
