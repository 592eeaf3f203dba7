/*
 * Declares an abstract binding base that holds final references to the views of a fees layout,
 * plus a protected AboutSessionViewModel. A subclass constructor supplies the views by position
 * and stores the view model through setViewModel. The constructor first hands bindingComponent,
 * root and localFieldCount to ViewDataBinding, then copies each view argument into the field of
 * the same name. Callers read the views through these public fields. Setting text, visibility or
 * listeners on them is left to the subclass, which must pass the views in the exact parameter
 * order.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModel;

/**
 * Base of the activity_about_session binding (FragmentFeesBindingImpl): the views it keeps and the variables it sets.
 */
public abstract class FragmentFeesBinding extends ViewDataBinding {

    /**
     * Each view field is public and final, assigned once in the constructor. It holds whatever the
     * subclass passed, with no null check, so a field is non-null only if the subclass supplied a
     * view.
     */
    public final androidx.appcompat.widget.AppCompatButton btnAddCreditCard;
    /**
     * Many fields share the ConstraintLayout type, so the compiler cannot tell them apart. A
     * subclass that swaps two of these arguments still compiles, and each field then points at the
     * other container.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clCancelFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clCancellationFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clExtensionFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clFaceCancellationFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clHawsExtensionFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clHawsFaceExtensionFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clHawsFaceFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clHawsFaceMin;
    public final androidx.constraintlayout.widget.ConstraintLayout clHawsFees;
    public final androidx.constraintlayout.widget.ConstraintLayout clInClinic;
    public final androidx.constraintlayout.widget.ConstraintLayout clTelConsultDuration;
    public final androidx.constraintlayout.widget.ConstraintLayout clTelConsultFees;
    /**
     * Guideline fields need a Guideline argument. A subclass building them from a mapped Object
     * array has to cast, and a view of another type fails at that cast in the subclass, not here.
     */
    public final androidx.constraintlayout.widget.Guideline clinicGuideline;
    public final androidx.constraintlayout.widget.ConstraintLayout clClinicCancellation;
    public final androidx.constraintlayout.widget.ConstraintLayout clClinicExtension;
    /**
     * The mode labels are plain TextView and their switches are SwitchCompat. They are paired by
     * name only: nothing here links a switch to its label or reads its checked state.
     */
    public final android.widget.TextView faceToFace;
    public final androidx.appcompat.widget.SwitchCompat faceToFaceSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout clClinicFeesDetails;
    public final androidx.constraintlayout.widget.ConstraintLayout clHouseCallFeesDetails;
    public final androidx.constraintlayout.widget.ConstraintLayout clTelFeesDetails;
    /**
     * guideline2 and hawsGuideline are separate Guideline references alongside clinicGuideline.
     * All three are stored as passed, with no relation between them enforced here.
     */
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline hawsGuideline;
    public final android.widget.TextView houseCall;
    public final androidx.constraintlayout.widget.ConstraintLayout clHouseCallCancellation;
    public final androidx.constraintlayout.widget.ConstraintLayout clHouseCallExtension;
    public final androidx.appcompat.widget.SwitchCompat houseCallSwitch;
    /**
     * toolbarLayout holds a ToolbarLayoutBinding object rather than a View. The toolbar's content
     * is reached through that object, not through a field of this class.
     */
    public final ToolbarLayoutBinding toolbarLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clTelCancellation;
    public final androidx.constraintlayout.widget.ConstraintLayout clTelExtension;
    public final android.widget.TextView telemedicine;
    public final androidx.appcompat.widget.SwitchCompat telemedicineSwitch;
    /**
     * toolBarDivider is typed as plain View, so only View methods are available on it without a
     * cast.
     */
    public final android.view.View toolBarDivider;
    public final android.widget.TextView tvCancelFees;
    /**
     * AppCompatTextView parameters accept only AppCompatTextView or its subtypes. Plain TextView
     * parameters accept any TextView, so the declared types decide which views can go in each
     * slot.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvEstimatedVatAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvClinicEstimatedVatLabel;
    /**
     * Fee, label, VAT and transaction charge views are only references. This class writes no text
     * or value into them.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvClinicFees;
    public final androidx.appcompat.widget.AppCompatTextView tvClinicProfFeeLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvClinicTransactionChargesAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvClinicTransactionChargesLabel;
    public final android.widget.TextView tvExtensionFees;
    public final android.widget.TextView tvFaceCancelFees;
    public final android.widget.TextView tvFaceExtensionFees;
    public final android.widget.TextView tvFaceFees;
    public final android.widget.TextView tvFaceMin;
    public final android.widget.TextView tvFaceToFaceDescription;
    /**
     * tvFees, tvTelFees, tvInClinicFees and tvHouseCallFees are distinct fields. Each must receive
     * its own view, in the position its parameter holds.
     */
    public final android.widget.TextView tvFees;
    public final androidx.appcompat.widget.AppCompatTextView tvHouseClinicEstimatedVatAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvHawsEstimatedVatLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvHouseProfFees;
    public final androidx.appcompat.widget.AppCompatTextView tvHawsProfFeeLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvHousePlatformTransactionChargesAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvHawsTransactionChargesLabel;
    public final android.widget.TextView tvHouseCancelFees;
    public final android.widget.TextView tvHouseExtensionFees;
    public final android.widget.TextView tvHouseFees;
    public final android.widget.TextView tvHouseMin;
    public final android.widget.TextView tvHouseClinicMin;
    public final android.widget.TextView tvTelDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvTelEstimatedVatAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvTelEstimatedVatLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvTelProfFees;
    public final androidx.appcompat.widget.AppCompatTextView tvTelProfFeeLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvTelTransactionChargesAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvTelTransactionChargesLabel;
    /**
     * Field names are spelled exactly as declared, for example txtCancleFeesMessage. Code in
     * subclasses and callers must use these spellings to reach the views.
     */
    public final android.widget.TextView txtCancleFeesMessage;
    public final android.widget.TextView txtClinicCancellation;
    public final android.widget.TextView tvInClinicCancellationFees;
    /**
     * The tvInHousFeesCurrencyUnit fields carry suffixes 1, 11, 2, 4, 5 and 6. The suffixes are
     * only part of the names and index nothing.
     */
    public final android.widget.TextView tvInHousFeesCurrencyUnit1;
    public final android.widget.TextView tvInClinicFees;
    public final android.widget.TextView tvInHousFeesCurrencyUnit11;
    public final android.widget.TextView tvInClinicExtensionFees;
    public final android.widget.TextView txtExtensionFeesMessage;
    public final android.widget.TextView txtFaceCancleFeesMessage;
    public final android.widget.TextView txtFaceExtensionFeesMessage;
    public final android.widget.TextView txtFaceFeesMessage;
    /**
     * tvClinicMinutesLabel and tvInClinicMin are separate views. Reading one does not give the
     * other's text.
     */
    public final android.widget.TextView tvClinicMinutesLabel;
    public final android.widget.TextView tvInClinicMin;
    public final android.widget.TextView tvTelFees;
    public final android.widget.TextView txtHawsCancellation;
    public final android.widget.TextView tvHouseClinicCancelFees;
    public final android.widget.TextView tvInHousFeesCurrencyUnit2;
    public final android.widget.TextView tvHouseCallFees;
    public final android.widget.TextView tvInHousFeesCurrencyUnit4;
    public final android.widget.TextView tvHouseCallExtensionFees;
    public final android.widget.TextView txtHouseCancleFeesMessage;
    public final android.widget.TextView txtHouseExtensionFeesMessage;
    public final android.widget.TextView txtHouseFeesMessage;
    public final android.widget.TextView txtContentBaseFeesHouseCall;
    public final android.widget.TextView tvHouseCallMinutes;
    public final android.widget.TextView txtMinutes;
    public final android.widget.TextView tvTelMinutes;
    /**
     * txtTeleCancelCurrency is a TextView like the currency unit fields that follow. Its position
     * among the parameters, not its name, decides which view it gets.
     */
    public final android.widget.TextView txtTeleCancelCurrency;
    public final android.widget.TextView tvInHousFeesCurrencyUnit5;
    public final android.widget.TextView tvInHousFeesCurrencyUnit6;
    public final android.widget.TextView tvTelExtensionFees;
    public final android.widget.TextView tvTelCancellationFees;

    /**
     * viewModel is protected and, unlike the views, not final. This class never assigns it, so it
     * stays null until a subclass stores a value.
     */
    protected AboutSessionViewModel viewModel;

    /**
     * Arguments are matched by position, and the parameters follow the field declaration order.
     * Adding or removing a view means changing the field list, this signature, the assignments and
     * every subclass call together.
     */
    protected FragmentFeesBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatButton btnAddCreditCard,
            androidx.constraintlayout.widget.ConstraintLayout clCancelFees,
            androidx.constraintlayout.widget.ConstraintLayout clCancellationFees,
            androidx.constraintlayout.widget.ConstraintLayout clExtensionFees,
            androidx.constraintlayout.widget.ConstraintLayout clFaceCancellationFees,
            androidx.constraintlayout.widget.ConstraintLayout clHawsExtensionFees,
            androidx.constraintlayout.widget.ConstraintLayout clHawsFaceExtensionFees,
            androidx.constraintlayout.widget.ConstraintLayout clHawsFaceFees,
            androidx.constraintlayout.widget.ConstraintLayout clHawsFaceMin,
            androidx.constraintlayout.widget.ConstraintLayout clHawsFees,
            androidx.constraintlayout.widget.ConstraintLayout clInClinic,
            androidx.constraintlayout.widget.ConstraintLayout clTelConsultDuration,
            androidx.constraintlayout.widget.ConstraintLayout clTelConsultFees,
            androidx.constraintlayout.widget.Guideline clinicGuideline,
            androidx.constraintlayout.widget.ConstraintLayout clClinicCancellation,
            androidx.constraintlayout.widget.ConstraintLayout clClinicExtension,
            android.widget.TextView faceToFace,
            androidx.appcompat.widget.SwitchCompat faceToFaceSwitch,
            androidx.constraintlayout.widget.ConstraintLayout clClinicFeesDetails,
            androidx.constraintlayout.widget.ConstraintLayout clHouseCallFeesDetails,
            androidx.constraintlayout.widget.ConstraintLayout clTelFeesDetails,
            androidx.constraintlayout.widget.Guideline guideline2,
            androidx.constraintlayout.widget.Guideline hawsGuideline,
            android.widget.TextView houseCall,
            androidx.constraintlayout.widget.ConstraintLayout clHouseCallCancellation,
            androidx.constraintlayout.widget.ConstraintLayout clHouseCallExtension,
            androidx.appcompat.widget.SwitchCompat houseCallSwitch,
            ToolbarLayoutBinding toolbarLayout,
            androidx.constraintlayout.widget.ConstraintLayout clTelCancellation,
            androidx.constraintlayout.widget.ConstraintLayout clTelExtension,
            android.widget.TextView telemedicine,
            androidx.appcompat.widget.SwitchCompat telemedicineSwitch,
            android.view.View toolBarDivider,
            android.widget.TextView tvCancelFees,
            androidx.appcompat.widget.AppCompatTextView tvEstimatedVatAmount,
            androidx.appcompat.widget.AppCompatTextView tvClinicEstimatedVatLabel,
            androidx.appcompat.widget.AppCompatTextView tvClinicFees,
            androidx.appcompat.widget.AppCompatTextView tvClinicProfFeeLabel,
            androidx.appcompat.widget.AppCompatTextView tvClinicTransactionChargesAmount,
            androidx.appcompat.widget.AppCompatTextView tvClinicTransactionChargesLabel,
            android.widget.TextView tvExtensionFees,
            android.widget.TextView tvFaceCancelFees,
            android.widget.TextView tvFaceExtensionFees,
            android.widget.TextView tvFaceFees,
            android.widget.TextView tvFaceMin,
            android.widget.TextView tvFaceToFaceDescription,
            android.widget.TextView tvFees,
            androidx.appcompat.widget.AppCompatTextView tvHouseClinicEstimatedVatAmount,
            androidx.appcompat.widget.AppCompatTextView tvHawsEstimatedVatLabel,
            androidx.appcompat.widget.AppCompatTextView tvHouseProfFees,
            androidx.appcompat.widget.AppCompatTextView tvHawsProfFeeLabel,
            androidx.appcompat.widget.AppCompatTextView tvHousePlatformTransactionChargesAmount,
            androidx.appcompat.widget.AppCompatTextView tvHawsTransactionChargesLabel,
            android.widget.TextView tvHouseCancelFees,
            android.widget.TextView tvHouseExtensionFees,
            android.widget.TextView tvHouseFees,
            android.widget.TextView tvHouseMin,
            android.widget.TextView tvHouseClinicMin,
            android.widget.TextView tvTelDescription,
            androidx.appcompat.widget.AppCompatTextView tvTelEstimatedVatAmount,
            androidx.appcompat.widget.AppCompatTextView tvTelEstimatedVatLabel,
            androidx.appcompat.widget.AppCompatTextView tvTelProfFees,
            androidx.appcompat.widget.AppCompatTextView tvTelProfFeeLabel,
            androidx.appcompat.widget.AppCompatTextView tvTelTransactionChargesAmount,
            androidx.appcompat.widget.AppCompatTextView tvTelTransactionChargesLabel,
            android.widget.TextView txtCancleFeesMessage,
            android.widget.TextView txtClinicCancellation,
            android.widget.TextView tvInClinicCancellationFees,
            android.widget.TextView tvInHousFeesCurrencyUnit1,
            android.widget.TextView tvInClinicFees,
            android.widget.TextView tvInHousFeesCurrencyUnit11,
            android.widget.TextView tvInClinicExtensionFees,
            android.widget.TextView txtExtensionFeesMessage,
            android.widget.TextView txtFaceCancleFeesMessage,
            android.widget.TextView txtFaceExtensionFeesMessage,
            android.widget.TextView txtFaceFeesMessage,
            android.widget.TextView tvClinicMinutesLabel,
            android.widget.TextView tvInClinicMin,
            android.widget.TextView tvTelFees,
            android.widget.TextView txtHawsCancellation,
            android.widget.TextView tvHouseClinicCancelFees,
            android.widget.TextView tvInHousFeesCurrencyUnit2,
            android.widget.TextView tvHouseCallFees,
            android.widget.TextView tvInHousFeesCurrencyUnit4,
            android.widget.TextView tvHouseCallExtensionFees,
            android.widget.TextView txtHouseCancleFeesMessage,
            android.widget.TextView txtHouseExtensionFeesMessage,
            android.widget.TextView txtHouseFeesMessage,
            android.widget.TextView txtContentBaseFeesHouseCall,
            android.widget.TextView tvHouseCallMinutes,
            android.widget.TextView txtMinutes,
            android.widget.TextView tvTelMinutes,
            android.widget.TextView txtTeleCancelCurrency,
            android.widget.TextView tvInHousFeesCurrencyUnit5,
            android.widget.TextView tvInHousFeesCurrencyUnit6,
            android.widget.TextView tvTelExtensionFees,
            android.widget.TextView tvTelCancellationFees) {
        // super must run before any field is assigned, as Java requires. localFieldCount is passed
        // unchanged and sizes the observable slots ViewDataBinding keeps, so a subclass must not
        // register a slot index at or above it.
        super(bindingComponent, root, localFieldCount);
        // Each line copies one argument into the field of the same name. No view is created,
        // looked up or checked.
        this.btnAddCreditCard = btnAddCreditCard;
        this.clCancelFees = clCancelFees;
        this.clCancellationFees = clCancellationFees;
        this.clExtensionFees = clExtensionFees;
        this.clFaceCancellationFees = clFaceCancellationFees;
        this.clHawsExtensionFees = clHawsExtensionFees;
        this.clHawsFaceExtensionFees = clHawsFaceExtensionFees;
        this.clHawsFaceFees = clHawsFaceFees;
        this.clHawsFaceMin = clHawsFaceMin;
        this.clHawsFees = clHawsFees;
        this.clInClinic = clInClinic;
        this.clTelConsultDuration = clTelConsultDuration;
        this.clTelConsultFees = clTelConsultFees;
        this.clinicGuideline = clinicGuideline;
        this.clClinicCancellation = clClinicCancellation;
        this.clClinicExtension = clClinicExtension;
        // faceToFace and its switch are stored independently. Toggling the switch does not change
        // the label through this class.
        this.faceToFace = faceToFace;
        this.faceToFaceSwitch = faceToFaceSwitch;
        this.clClinicFeesDetails = clClinicFeesDetails;
        this.clHouseCallFeesDetails = clHouseCallFeesDetails;
        this.clTelFeesDetails = clTelFeesDetails;
        this.guideline2 = guideline2;
        this.hawsGuideline = hawsGuideline;
        this.houseCall = houseCall;
        this.clHouseCallCancellation = clHouseCallCancellation;
        this.clHouseCallExtension = clHouseCallExtension;
        this.houseCallSwitch = houseCallSwitch;
        // The nested toolbar binding is stored like any view argument. If the subclass passes
        // null, this field stays null for the lifetime of the object.
        this.toolbarLayout = toolbarLayout;
        this.clTelCancellation = clTelCancellation;
        this.clTelExtension = clTelExtension;
        this.telemedicine = telemedicine;
        this.telemedicineSwitch = telemedicineSwitch;
        // Assigning the divider as a View keeps only View access. A subclass needing a narrower
        // type must cast when reading it.
        this.toolBarDivider = toolBarDivider;
        this.tvCancelFees = tvCancelFees;
        this.tvEstimatedVatAmount = tvEstimatedVatAmount;
        this.tvClinicEstimatedVatLabel = tvClinicEstimatedVatLabel;
        this.tvClinicFees = tvClinicFees;
        this.tvClinicProfFeeLabel = tvClinicProfFeeLabel;
        this.tvClinicTransactionChargesAmount = tvClinicTransactionChargesAmount;
        this.tvClinicTransactionChargesLabel = tvClinicTransactionChargesLabel;
        this.tvExtensionFees = tvExtensionFees;
        this.tvFaceCancelFees = tvFaceCancelFees;
        this.tvFaceExtensionFees = tvFaceExtensionFees;
        this.tvFaceFees = tvFaceFees;
        this.tvFaceMin = tvFaceMin;
        this.tvFaceToFaceDescription = tvFaceToFaceDescription;
        this.tvFees = tvFees;
        this.tvHouseClinicEstimatedVatAmount = tvHouseClinicEstimatedVatAmount;
        this.tvHawsEstimatedVatLabel = tvHawsEstimatedVatLabel;
        this.tvHouseProfFees = tvHouseProfFees;
        this.tvHawsProfFeeLabel = tvHawsProfFeeLabel;
        this.tvHousePlatformTransactionChargesAmount = tvHousePlatformTransactionChargesAmount;
        // Label and amount fields for each mode are kept in parallel. Updating an amount leaves
        // its label unchanged unless the subclass sets both.
        this.tvHawsTransactionChargesLabel = tvHawsTransactionChargesLabel;
        this.tvHouseCancelFees = tvHouseCancelFees;
        this.tvHouseExtensionFees = tvHouseExtensionFees;
        this.tvHouseFees = tvHouseFees;
        this.tvHouseMin = tvHouseMin;
        this.tvHouseClinicMin = tvHouseClinicMin;
        this.tvTelDescription = tvTelDescription;
        this.tvTelEstimatedVatAmount = tvTelEstimatedVatAmount;
        this.tvTelEstimatedVatLabel = tvTelEstimatedVatLabel;
        this.tvTelProfFees = tvTelProfFees;
        this.tvTelProfFeeLabel = tvTelProfFeeLabel;
        this.tvTelTransactionChargesAmount = tvTelTransactionChargesAmount;
        this.tvTelTransactionChargesLabel = tvTelTransactionChargesLabel;
        this.txtCancleFeesMessage = txtCancleFeesMessage;
        this.txtClinicCancellation = txtClinicCancellation;
        this.tvInClinicCancellationFees = tvInClinicCancellationFees;
        this.tvInHousFeesCurrencyUnit1 = tvInHousFeesCurrencyUnit1;
        this.tvInClinicFees = tvInClinicFees;
        this.tvInHousFeesCurrencyUnit11 = tvInHousFeesCurrencyUnit11;
        this.tvInClinicExtensionFees = tvInClinicExtensionFees;
        this.txtExtensionFeesMessage = txtExtensionFeesMessage;
        this.txtFaceCancleFeesMessage = txtFaceCancleFeesMessage;
        this.txtFaceExtensionFeesMessage = txtFaceExtensionFeesMessage;
        this.txtFaceFeesMessage = txtFaceFeesMessage;
        this.tvClinicMinutesLabel = tvClinicMinutesLabel;
        this.tvInClinicMin = tvInClinicMin;
        this.tvTelFees = tvTelFees;
        this.txtHawsCancellation = txtHawsCancellation;
        this.tvHouseClinicCancelFees = tvHouseClinicCancelFees;
        this.tvInHousFeesCurrencyUnit2 = tvInHousFeesCurrencyUnit2;
        this.tvHouseCallFees = tvHouseCallFees;
        this.tvInHousFeesCurrencyUnit4 = tvInHousFeesCurrencyUnit4;
        this.tvHouseCallExtensionFees = tvHouseCallExtensionFees;
        this.txtHouseCancleFeesMessage = txtHouseCancleFeesMessage;
        this.txtHouseExtensionFeesMessage = txtHouseExtensionFeesMessage;
        this.txtHouseFeesMessage = txtHouseFeesMessage;
        this.txtContentBaseFeesHouseCall = txtContentBaseFeesHouseCall;
        this.tvHouseCallMinutes = tvHouseCallMinutes;
        this.txtMinutes = txtMinutes;
        this.tvTelMinutes = tvTelMinutes;
        this.txtTeleCancelCurrency = txtTeleCancelCurrency;
        this.tvInHousFeesCurrencyUnit5 = tvInHousFeesCurrencyUnit5;
        this.tvInHousFeesCurrencyUnit6 = tvInHousFeesCurrencyUnit6;
        this.tvTelExtensionFees = tvTelExtensionFees;
        // After this last assignment every final field has been set, which Java requires before
        // the constructor can finish.
        this.tvTelCancellationFees = tvTelCancellationFees;
    }

    /**
     * Being abstract, each subclass decides how the view model is stored and whether views are
     * refreshed. The Nullable annotation means callers may pass null, so implementations must
     * handle a missing view model.
     */
    public abstract void setViewModel(@Nullable AboutSessionViewModel viewModel);
}
