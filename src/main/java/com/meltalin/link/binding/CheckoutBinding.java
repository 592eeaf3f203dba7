package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the booking checkout screen. Of the many views passed in, only those
 * assigned below can be reached. backImageLayout, clearBackButton, guideline, typeGroup,
 * typeLayout, extraLayout, subtitleText, hintText, transactionalFeeText, errorText, totalText,
 * labelOne, insuranceLabel, valueOne to valueFour and footerOne to footerFour are dropped.
 */
public abstract class CheckoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView frontImage;
    @NonNull
    public final android.view.View frontImageOverlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frontImageContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backImageContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText memberIdInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText promoCodeInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText extraInput;
    @NonNull
    public final android.widget.ImageView clearFrontButton;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout memberIdLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout promoCodeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView professionalFeeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taxText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView10;
    /**
     * Bindable presenter. It is written only through setModel and may be null.
     */
    @Bindable
    protected com.meltalin.link.booking.presenter.BookAppointmentPresenter model;

    /**
     * Arguments are positional, and many share a type: ImageView, View, TextInputEditText and
     * AppCompatTextView. Reordering any of them still compiles but changes which view each field
     * holds.
     */
    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView frontImage, android.view.View frontImageOverlay
        , androidx.appcompat.widget.AppCompatButton submitButton, android.widget.ImageView backImage
        , androidx.constraintlayout.widget.ConstraintLayout frontImageContainer, androidx.constraintlayout.widget.ConstraintLayout backImageContainer
        , androidx.constraintlayout.widget.ConstraintLayout backImageLayout, android.widget.ImageView clearFrontButton
        , android.widget.ImageView clearBackButton, com.google.android.material.textfield.TextInputEditText memberIdInput
        , com.google.android.material.textfield.TextInputEditText promoCodeInput, com.google.android.material.textfield.TextInputEditText extraInput
        , android.widget.ImageView infoIcon, android.view.View infoDivider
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
        // All fields are final and set only here. @NonNull is not checked at runtime, so a null
        // argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.frontImage = frontImage;
        this.frontImageOverlay = frontImageOverlay;
        this.submitButton = submitButton;
        this.backImage = backImage;
        this.frontImageContainer = frontImageContainer;
        this.backImageContainer = backImageContainer;
        this.memberIdInput = memberIdInput;
        this.promoCodeInput = promoCodeInput;
        this.extraInput = extraInput;
        this.clearFrontButton = infoIcon;
        this.divider1 = infoDivider;
        this.divider2 = guidelineDivider;
        this.checkIcon = checkIcon;
        this.divider3 = typeDivider;
        this.memberIdLayout = memberIdLayout;
        this.promoCodeLayout = promoCodeLayout;
        // The field names here do not follow the argument names. tvTitle comes from titleText and
        // tvNote from noteText.
        this.tvTitle = titleText;
        this.tvNote = noteText;
        this.professionalFeeText = professionalFeeText;
        this.taxText = taxText;
        // textView4 to textView10 take the label arguments listed. Their numbers do not match any
        // position in the argument list.
        this.textView4 = chargesLabel;
        this.textView5 = feeLabel;
        this.textView6 = labelTwo;
        this.textView8 = promoMessage;
        this.textView9 = promoError;
        this.textView10 = extraLabel;
    }
    public abstract void setModel(@Nullable com.meltalin.link.booking.presenter.BookAppointmentPresenter model);
}
