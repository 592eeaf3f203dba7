/*
 * Keeps typed references to a form's save button, five text inputs, four input layouts, a toolbar
 * binding, a country code layout and two verify labels, for a subclass that binds a
 * PatientProfileViewModel. The constructor takes twenty-seven views in fixed order and keeps
 * fourteen. The content layout, gender radio group, both guidelines, the input layout passed as
 * name and eight plain text views are passed but dropped.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PatientFormBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton saveButton;

    /**
     * The five edit texts are stored under their parameter names, with no renaming.
     */
    public final com.google.android.material.textfield.TextInputEditText dobInput;

    public final com.google.android.material.textfield.TextInputEditText emailInput;

    public final com.google.android.material.textfield.TextInputEditText firstNameInput;

    public final com.google.android.material.textfield.TextInputEditText lastNameInput;

    public final com.google.android.material.textfield.TextInputEditText phoneInput;

    /**
     * Null until the subclass stores a model; setViewModel is abstract.
     */
    @Nullable
    protected com.meltalin.link.patientprofile.PatientProfileViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.patientprofile.PatientProfileViewModel Model);

    /**
     * The fields marked nullable here may be null, so check them before use. calendarButton, the
     * five edit texts, the toolbar and the four text input layouts are not marked nullable.
     */
    @NonNull
    public final com.meltalin.link.binding.ToolbarLayoutBinding toolbar;

    @Nullable
    public final android.widget.RelativeLayout countryCodeLayout;

    /**
     * The four input layout fields take tilEmailLayout2, tilFirstNameLayout2, tilLastNameLayout2
     * and titlePhoneLayout2; the TextInputLayout passed as name, just before them, is not kept.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmailLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilFirstNameLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilLastNameLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout titlePhoneLayout;

    @Nullable
    public final android.widget.TextView phoneVerifyText;

    @Nullable
    public final android.widget.TextView emailVerifyText;

    /**
     * Long runs of same-typed arguments, five TextInputEditText, five TextInputLayout and ten
     * TextView, mean a misordered caller still compiles but stores the wrong views. toolbar takes
     * toolbar2, and the two verify labels are the last two arguments.
     */
    protected PatientFormBinding(Object component, View view, int localFieldCount
                , androidx.appcompat.widget.AppCompatButton saveButton
                , androidx.constraintlayout.widget.ConstraintLayout contentLayout
                , com.google.android.material.textfield.TextInputEditText dobInput
                , com.google.android.material.textfield.TextInputEditText emailInput
                , com.google.android.material.textfield.TextInputEditText firstNameInput
                , com.google.android.material.textfield.TextInputEditText lastNameInput
                , com.google.android.material.textfield.TextInputEditText phoneInput
                , android.widget.RadioGroup genderInput
                , androidx.constraintlayout.widget.Guideline guideEnd
                , androidx.constraintlayout.widget.Guideline guideStart
                , com.meltalin.link.binding.ToolbarLayoutBinding toolbar2
                , android.widget.RelativeLayout countryCodeLayout
                , com.google.android.material.textfield.TextInputLayout name
                , com.google.android.material.textfield.TextInputLayout tilEmailLayout2
                , com.google.android.material.textfield.TextInputLayout tilFirstNameLayout2
                , com.google.android.material.textfield.TextInputLayout tilLastNameLayout2
                , com.google.android.material.textfield.TextInputLayout titlePhoneLayout2
                , android.widget.TextView text
                , android.widget.TextView text1
                , android.widget.TextView editText
                , android.widget.TextView text2
                , android.widget.TextView text3
                , android.widget.TextView text4
                , android.widget.TextView text5
                , android.widget.TextView text6
                , android.widget.TextView phoneVerifyText
                , android.widget.TextView emailVerifyText
        ) {
                super(component, view, localFieldCount );
                this.saveButton = saveButton;
                this.dobInput = dobInput;
                this.emailInput = emailInput;
                this.firstNameInput = firstNameInput;
                this.lastNameInput = lastNameInput;
                this.phoneInput = phoneInput;
                this.toolbar = toolbar2;
                this.countryCodeLayout = countryCodeLayout;
                this.tilEmailLayout = tilEmailLayout2;
                this.tilFirstNameLayout = tilFirstNameLayout2;
                this.tilLastNameLayout = tilLastNameLayout2;
                this.titlePhoneLayout = titlePhoneLayout2;
                this.phoneVerifyText = phoneVerifyText;
                this.emailVerifyText = emailVerifyText;
    }
}
