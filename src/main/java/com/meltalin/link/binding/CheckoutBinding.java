/*
 * Holds typed references for a checkout layout bound to a BookAppointmentPresenter: front and back
 * ImageViews with a delete icon, an apply button, fee and applied-promo containers, three text
 * inputs, a promo icon, two input layouts, and text views for fees, tax, estimate and promo
 * messages. A concrete subclass passes 48 views by position. The constructor keeps 26 of them
 * under new names and drops the other 22, so the argument position alone decides which view each
 * field holds. The model lives in mModel and is applied through the abstract setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackImage;
    @NonNull
    public final android.view.View frontImageOverlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnApply;
    @NonNull
    public final android.widget.ImageView ivBackDelete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFees;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPromoApplied;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etInsuranceProvider;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etMemberId;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etInsuranceType;
    @NonNull
    public final android.widget.ImageView ivFrontImage;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPromo;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout memberIdLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout promoCodeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFeesAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRemovePromo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalFee;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTaxAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEstimated;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEstimatedTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTransactionalFee;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPromoMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPromoError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView10;
    /**
     * Named mModel, unlike the model fields of the other bindings in this package, so code that
     * reaches it by name must use this spelling.
     */
    @Bindable
    protected com.meltalin.link.booking.presenter.BookAppointmentPresenter mModel;

    /**
     * The dropped views include backImageLayout, both clear buttons, the guideline, typeGroup and
     * typeLayout, extraLayout, the hint, error and total texts, labelOne, insuranceLabel and the
     * value and footer texts; after construction, only views passed at kept positions can be
     * reached through this binding.
     */
    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBackImage, android.view.View frontImageOverlay
        , androidx.appcompat.widget.AppCompatButton submitButton, android.widget.ImageView ivBackDelete
        , androidx.constraintlayout.widget.ConstraintLayout frontImageContainer, androidx.constraintlayout.widget.ConstraintLayout backImageContainer
        , androidx.constraintlayout.widget.ConstraintLayout backImageLayout, android.widget.ImageView clearFrontButton
        , android.widget.ImageView clearBackButton, com.google.android.material.textfield.TextInputEditText memberIdInput
        , com.google.android.material.textfield.TextInputEditText promoCodeInput, com.google.android.material.textfield.TextInputEditText extraInput
        , android.widget.ImageView ivFrontImage, android.view.View infoDivider
        , androidx.constraintlayout.widget.Guideline guideline, android.view.View guidelineDivider
        , androidx.appcompat.widget.AppCompatImageView checkIcon, android.widget.RadioGroup typeGroup
        , android.widget.RelativeLayout typeLayout, android.view.View typeDivider
        , com.google.android.material.textfield.TextInputLayout memberIdLayout, com.google.android.material.textfield.TextInputLayout promoCodeLayout
        , com.google.android.material.textfield.TextInputLayout extraLayout, androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView noteText
        , TextView hintText, androidx.appcompat.widget.AppCompatTextView professionalFeeText
        , androidx.appcompat.widget.AppCompatTextView transactionalFeeText, TextView errorText
        , androidx.appcompat.widget.AppCompatTextView taxText, androidx.appcompat.widget.AppCompatTextView totalText
        , androidx.appcompat.widget.AppCompatTextView chargesLabel, androidx.appcompat.widget.AppCompatTextView feeLabel
        , androidx.appcompat.widget.AppCompatTextView labelOne, androidx.appcompat.widget.AppCompatTextView labelTwo
        , androidx.appcompat.widget.AppCompatTextView promoMessage, androidx.appcompat.widget.AppCompatTextView insuranceLabel
        , androidx.appcompat.widget.AppCompatTextView promoError, androidx.appcompat.widget.AppCompatTextView valueOne
        , androidx.appcompat.widget.AppCompatTextView valueTwo, androidx.appcompat.widget.AppCompatTextView valueThree
        , androidx.appcompat.widget.AppCompatTextView valueFour, TextView footerOne
        , TextView footerTwo, TextView footerThree
        , TextView footerFour, androidx.appcompat.widget.AppCompatTextView extraLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackImage = ivBackImage;
        this.frontImageOverlay = frontImageOverlay;
        // The apply button is the argument called submitButton.
        this.btnApply = submitButton;
        this.ivBackDelete = ivBackDelete;
        // clFees receives frontImageContainer and clPromoApplied receives backImageContainer,
        // while backImageLayout, the third ConstraintLayout, is not kept.
        this.clFees = frontImageContainer;
        this.clPromoApplied = backImageContainer;
        // The three text inputs shift names: memberIdInput fills etInsuranceProvider,
        // promoCodeInput fills etMemberId and extraInput fills etInsuranceType.
        this.etInsuranceProvider = memberIdInput;
        this.etMemberId = promoCodeInput;
        this.etInsuranceType = extraInput;
        this.ivFrontImage = ivFrontImage;
        // divider1 gets infoDivider, divider2 gets guidelineDivider rather than the Guideline
        // itself, and divider3 gets typeDivider; the Guideline, the RadioGroup and typeLayout are
        // skipped.
        this.divider1 = infoDivider;
        this.divider2 = guidelineDivider;
        // The promo icon is the checkIcon argument.
        this.ivPromo = checkIcon;
        this.divider3 = typeDivider;
        // These two TextInputLayouts keep their argument names; the third, extraLayout, is not
        // stored, so etInsuranceType has no matching layout field.
        this.memberIdLayout = memberIdLayout;
        this.promoCodeLayout = promoCodeLayout;
        // The field names here do not follow the argument names.
        this.tvFeesAction = titleText;
        // tvRemovePromo takes noteText and skips subtitleText, which is not stored.
        this.tvRemovePromo = noteText;
        // tvTotalFee takes professionalFeeText and tvTaxAmount takes taxText, while tvEstimated
        // and tvEstimatedTotal take chargesLabel and feeLabel; totalText is dropped.
        this.tvTotalFee = professionalFeeText;
        this.tvTaxAmount = taxText;
        this.tvEstimated = chargesLabel;
        this.tvEstimatedTotal = feeLabel;
        // tvTransactionalFee receives labelTwo; the argument named transactionalFeeText and
        // labelOne are not stored.
        this.tvTransactionalFee = labelTwo;
        // tvPromoMessage and tvPromoError keep the promoMessage and promoError views;
        // insuranceLabel, which sits between them in the argument list, is dropped.
        this.tvPromoMessage = promoMessage;
        this.tvPromoError = promoError;
        // textView10 takes extraLabel. Its number does not match any position in the argument list.
        this.textView10 = extraLabel;
    }
    /**
     * Implemented by a concrete subclass; the parameter may be null.
     */
    public abstract void setModel(@Nullable com.meltalin.link.booking.presenter.BookAppointmentPresenter model);
}
