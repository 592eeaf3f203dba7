/*
 * Declares the views of the code-entry screen, which the generated implementation hands over by
 * position, plus the bindable verification view model. Subclasses fill the public final fields
 * once through the constructor and implement setModel, which stores the model field that getModel
 * returns.
 */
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
public abstract class ActivityVerificationNumberBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor from the matching argument, so the casts in
     * the implementation decide which view each field holds.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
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
    @NonNull
    public final View viewDot1;
    @NonNull
    public final View viewDot2;
    @NonNull
    public final View viewDot3;
    @NonNull
    public final View viewDot4;
    @NonNull
    public final android.widget.TextView txtTimer;
    @NonNull
    public final android.widget.TextView txtResend;
    @NonNull
    public final android.widget.TextView tvVerifyMessage;
    /**
     * Bindable view model. It is written only through setModel and may be null.
     */
    @Bindable
    protected com.meltalin.link.otpverification.OtpVerificationViewModel model;

    /**
     * Arguments are positional. The four digit inputs share one type, so their order alone sets
     * which field is digit 1 through 4.
     */
    protected ActivityVerificationNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton, ConstraintLayout clSendOtp
        , EditText otpDigit1Input, EditText otpDigit2Input
        , EditText otpDigit3Input, EditText otpDigit4Input
        , ToolbarLayoutBinding toolbar, ConstraintLayout editTextLayout2
        , android.widget.TextView tvTitle, android.widget.TextView tvSubtitle
        , android.widget.TextView textView4, android.widget.TextView textView5
        , android.widget.TextView tvEmail, ImageView imgResend
        , ImageView imgBack, ImageView imgSearch
        , ImageView imgEdit, View viewDot1, View viewDot2, View viewDot3, View viewDot4
        , android.widget.TextView txtTimer, android.widget.TextView txtResend, android.widget.TextView tvVerifyMessage) {
        // The local field count tells the base class how many observable slots to track; the
        // implementation passes 1, for the model.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        // The digit parameters are renamed here: otpDigit1Input becomes editText1 and so on, so
        // editText1 to editText4 hold digits 1 to 4 in that order.
        this.editText1 = otpDigit1Input;
        this.editText2 = otpDigit2Input;
        this.editText3 = otpDigit3Input;
        this.editText4 = otpDigit4Input;
        // toolbar is the binding of an included layout, not a view, so the toolbar's own views are
        // reached through it.
        this.toolbar = toolbar;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvEmail = tvEmail;
        this.imgResend = imgResend;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.imgEdit = imgEdit;
        this.viewDot1 = viewDot1;
        this.viewDot2 = viewDot2;
        this.viewDot3 = viewDot3;
        this.viewDot4 = viewDot4;
        this.txtTimer = txtTimer;
        this.txtResend = txtResend;
        this.tvVerifyMessage = tvVerifyMessage;
    }
    /**
     * Null is accepted for the model.
     */
    public abstract void setModel(@Nullable com.meltalin.link.otpverification.OtpVerificationViewModel model);

    /**
     * Returns whatever setModel stored last, which is null until a model is set or after null is
     * passed.
     */
    @Nullable
    public com.meltalin.link.otpverification.OtpVerificationViewModel getModel() {
        return model;
    }
}
