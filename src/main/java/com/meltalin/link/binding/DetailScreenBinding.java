/*
 * Declares the view references of the appointment detail screen as public final fields and leaves
 * binding the presenter to a subclass through setModel. A subclass hands every view and
 * included-layout binding to the constructor. The constructor forwards localFieldCount to
 * ViewDataBinding and stores each argument in the field of the same name, after which the fields
 * never change. Fields whose types end in Binding are the binding objects of included layouts, so
 * their inner views are reached through those objects.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;

/**
 * Base of the activity_appointment_detail binding (DetailScreenBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {

    /**
     * This field holds the binding of an included layout, so code that needs one of that layout's
     * views goes through this object.
     */
    public final AppointmentDetailTopLayoutBinding submitButton;
    /**
     * The declared types show what the fields hold: contentLayout is a button and iconImage a
     * ConstraintLayout, so casts and calls must follow the type, not the name.
     */
    public final AppCompatButton contentLayout;
    public final ConstraintLayout iconImage;
    public final View divider;
    public final ImageView arrowImage;
    public final ListPanelBinding includedHeader;
    public final ToolbarLayoutBinding includedTabs;
    public final AppCompatImageView layoutFirst;
    /**
     * includedToolbar and includedItemOne share one binding type, so the compiler cannot catch
     * them being passed to the constructor in swapped order.
     */
    public final PrescriptionDetailsLayoutBinding includedToolbar;
    public final PrescriptionDetailsLayoutBinding includedItemOne;
    public final SectionBinding includedItemTwo;
    public final ContentSelectionBinding physicianRefundLayout;
    public final ItemListBinding physicianInsuranceLayout;
    public final PatientNotesLayoutBinding layoutSecond;
    public final PanelLayoutBinding addPhysicianParticipantLayout;
    public final RelativeLayout layoutThird;
    public final StatusBinding addParticipantLayout;
    /**
     * includedSection and includedInsurance are both ListScreenBinding and carry the same swap
     * risk as the prescription pair.
     */
    public final ListScreenBinding includedSection;
    public final ListScreenBinding includedInsurance;
    public final RelativeLayout layoutFourth;
    public final AppointmentDetailsBinding includedBanner;
    public final View prescriptionDivider;
    public final RatingPanelBinding includedFooter;
    public final RelativeLayout layoutFifth;
    public final RelativeLayout layoutSixth;
    public final RelativeLayout layoutSeventh;
    public final RelativeLayout layoutEighth;
    public final RelativeLayout layoutTenth;
    /**
     * titleText and dateText are RelativeLayout containers, unlike the TextView fields around
     * them.
     */
    public final RelativeLayout titleText;
    public final RelativeLayout rlPhysicianNotes;
    public final RelativeLayout layoutEleventh;
    public final NestedScrollView scrollView2;
    /**
     * A long run of TextView fields follows, and the constructor repeats it as parameters; any two
     * of these could be swapped in a subclass call without a compile error.
     */
    public final TextView summaryText;
    public final RelativeLayout dateText;
    public final TextView tvAddParticipant;
    public final TextView tvAddParticipantPhysician;
    public final TextView timeText;
    public final TextView tvDefaultTxt;
    public final TextView tvFdaPrescriptionDetails;
    public final TextView tvInsurance;
    public final TextView tvPatientDetails;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView tvPatientPrescription;
    public final TextView labelText;
    public final TextView tvPhysicianDoc;
    public final TextView valueText;
    public final TextView tvPhysicianNotes;
    public final TextView noteText;
    public final TextView footerText;
    /**
     * divider3 and divider4 are TextViews, while divider, divider5 and divider7 are plain Views.
     */
    public final TextView divider3;
    public final TextView tvText;
    public final TextView tvTitleCancellationCharges;
    public final TextView tvTriage;
    public final TextView divider4;
    /**
     * These fields are typed View, so only generic View methods are available on them without a
     * cast.
     */
    public final View viewDivider1;
    public final View viewDivider2;
    public final View divider5;
    public final View divider7;
    public final View view9;
    public final View viewDividerPrescriptionDetails;
    public final View view20;

    /**
     * Not assigned in this class; setModel is abstract, so any write to it comes from a subclass.
     */
    protected AppointmentDetailPresenter model;

    /**
     * Parameters are positional and many share a type with their neighbours, so the order in which
     * a subclass passes arguments decides which view each field refers to. Adding or removing a
     * view means changing this parameter list, the field list and the subclass call together.
     */
    protected DetailScreenBinding(Object bindingComponent, View root, int localFieldCount,
            AppointmentDetailTopLayoutBinding submitButton,
            AppCompatButton contentLayout,
            ConstraintLayout iconImage,
            View divider,
            ImageView arrowImage,
            ListPanelBinding includedHeader,
            ToolbarLayoutBinding includedTabs,
            AppCompatImageView layoutFirst,
            PrescriptionDetailsLayoutBinding includedToolbar,
            PrescriptionDetailsLayoutBinding includedItemOne,
            SectionBinding includedItemTwo,
            ContentSelectionBinding physicianRefundLayout,
            ItemListBinding physicianInsuranceLayout,
            PatientNotesLayoutBinding layoutSecond,
            PanelLayoutBinding addPhysicianParticipantLayout,
            RelativeLayout layoutThird,
            StatusBinding addParticipantLayout,
            ListScreenBinding includedSection,
            ListScreenBinding includedInsurance,
            RelativeLayout layoutFourth,
            AppointmentDetailsBinding includedBanner,
            View prescriptionDivider,
            RatingPanelBinding includedFooter,
            RelativeLayout layoutFifth,
            RelativeLayout layoutSixth,
            RelativeLayout layoutSeventh,
            RelativeLayout layoutEighth,
            RelativeLayout layoutTenth,
            RelativeLayout titleText,
            RelativeLayout rlPhysicianNotes,
            RelativeLayout layoutEleventh,
            NestedScrollView scrollView2,
            TextView summaryText,
            RelativeLayout dateText,
            TextView tvAddParticipant,
            TextView tvAddParticipantPhysician,
            TextView timeText,
            TextView tvDefaultTxt,
            TextView tvFdaPrescriptionDetails,
            TextView tvInsurance,
            TextView tvPatientDetails,
            TextView statusText,
            TextView amountText,
            TextView tvPatientPrescription,
            TextView labelText,
            TextView tvPhysicianDoc,
            TextView valueText,
            TextView tvPhysicianNotes,
            TextView noteText,
            TextView footerText,
            TextView divider3,
            TextView tvText,
            TextView tvTitleCancellationCharges,
            TextView tvTriage,
            TextView divider4,
            View viewDivider1,
            View viewDivider2,
            View divider5,
            View divider7,
            View view9,
            View viewDividerPrescriptionDetails,
            View view20) {
        // localFieldCount is forwarded so that ViewDataBinding sizes its observer slots, into
        // which the subclass later registers observables.
        super(bindingComponent, root, localFieldCount);
        // Each final field must be assigned exactly once here or the class will not compile. No
        // argument is checked for null, so a null view is stored as it is.
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.includedHeader = includedHeader;
        this.includedTabs = includedTabs;
        this.layoutFirst = layoutFirst;
        this.includedToolbar = includedToolbar;
        this.includedItemOne = includedItemOne;
        this.includedItemTwo = includedItemTwo;
        this.physicianRefundLayout = physicianRefundLayout;
        this.physicianInsuranceLayout = physicianInsuranceLayout;
        this.layoutSecond = layoutSecond;
        this.addPhysicianParticipantLayout = addPhysicianParticipantLayout;
        this.layoutThird = layoutThird;
        this.addParticipantLayout = addParticipantLayout;
        this.includedSection = includedSection;
        this.includedInsurance = includedInsurance;
        this.layoutFourth = layoutFourth;
        this.includedBanner = includedBanner;
        this.prescriptionDivider = prescriptionDivider;
        this.includedFooter = includedFooter;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutTenth = layoutTenth;
        this.titleText = titleText;
        this.rlPhysicianNotes = rlPhysicianNotes;
        this.layoutEleventh = layoutEleventh;
        this.scrollView2 = scrollView2;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.tvAddParticipant = tvAddParticipant;
        this.tvAddParticipantPhysician = tvAddParticipantPhysician;
        this.timeText = timeText;
        this.tvDefaultTxt = tvDefaultTxt;
        this.tvFdaPrescriptionDetails = tvFdaPrescriptionDetails;
        this.tvInsurance = tvInsurance;
        this.tvPatientDetails = tvPatientDetails;
        this.statusText = statusText;
        this.amountText = amountText;
        this.tvPatientPrescription = tvPatientPrescription;
        this.labelText = labelText;
        this.tvPhysicianDoc = tvPhysicianDoc;
        this.valueText = valueText;
        this.tvPhysicianNotes = tvPhysicianNotes;
        this.noteText = noteText;
        this.footerText = footerText;
        this.divider3 = divider3;
        this.tvText = tvText;
        this.tvTitleCancellationCharges = tvTitleCancellationCharges;
        this.tvTriage = tvTriage;
        this.divider4 = divider4;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.divider5 = divider5;
        this.divider7 = divider7;
        this.view9 = view9;
        this.viewDividerPrescriptionDetails = viewDividerPrescriptionDetails;
        // This is the last assignment; the constructor does nothing more, leaving tag setup and
        // rebinding to the subclass.
        this.view20 = view20;
    }

    public abstract void setModel(@Nullable AppointmentDetailPresenter model);
}
