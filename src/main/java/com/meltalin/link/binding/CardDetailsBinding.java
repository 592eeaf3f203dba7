package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the code-entry screen, with one EditText per digit, four in all. clSendOtp,
 * editTextLayout2, tvTitle and tvSubtitle are accepted but not kept.
 */
public abstract class CardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final EditText otpDigit1Input;
    @NonNull
    public final EditText otpDigit2Input;
    @NonNull
    public final EditText otpDigit3Input;
    @NonNull
    public final EditText otpDigit4Input;
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final ImageView imgResend;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ImageView imgEdit;
    /**
     * Bindable view model. It is written only through setModel and may be null.
     */
    @Bindable
    protected com.meltalin.link.otpverification.OtpVerificationViewModel model;

    /**
     * Arguments are positional. The four digit inputs share one type, so their order alone sets
     * which field is digit 1 through 4.
     */
    protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, ConstraintLayout clSendOtp
        , EditText otpDigit1Input, EditText otpDigit2Input
        , EditText otpDigit3Input, EditText otpDigit4Input
        , ToolbarLayoutBinding toolbar, ConstraintLayout editTextLayout2
        , android.widget.TextView tvTitle, android.widget.TextView tvSubtitle
        , android.widget.TextView textView4, android.widget.TextView textView5
        , android.widget.TextView tvEmail, ImageView imgResend
        , ImageView imgBack, ImageView imgSearch
        , ImageView imgEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.otpDigit1Input = otpDigit1Input;
        this.otpDigit2Input = otpDigit2Input;
        this.otpDigit3Input = otpDigit3Input;
        this.otpDigit4Input = otpDigit4Input;
        this.toolbar = toolbar;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvEmail = tvEmail;
        this.imgResend = imgResend;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.imgEdit = imgEdit;
    }
    /**
     * Null is accepted for the model.
     */
    public abstract void setModel(@Nullable com.meltalin.link.otpverification.OtpVerificationViewModel model);
}
