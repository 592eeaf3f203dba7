/*
 * Abstract binding base for a long form tied to an AboutSessionViewModel. Its constructor receives
 * every view of the layout by position and copies a subset into public final fields. The kept
 * views are the submit button, the row, section, header and footer layouts, the switches, every
 * text input, three input layouts, the included toolbar binding, a divider and a group of text
 * views. The guidelines, the innerLayout parameters and most text views are accepted but not
 * stored, so this type gives no access to them.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ConstraintLayout rowLayout1;
    @NonNull
    public final ConstraintLayout rowLayout2;
    /**
     * The three SwitchCompat fields come from scattered parameters: enableSwitch follows yearText,
     * notifySwitch follows sectionLayout5, and muteSwitch follows clockText.
     */
    @NonNull
    public final SwitchCompat enableSwitch;
    /**
     * sectionLayout1 to 3 follow enableSwitch, and 4 and 5 come after locationText. The
     * innerLayout parameters near the top of the list share the ConstraintLayout type but are not
     * stored.
     */
    @NonNull
    public final ConstraintLayout sectionLayout1;
    @NonNull
    public final ConstraintLayout sectionLayout2;
    @NonNull
    public final ConstraintLayout sectionLayout3;
    @NonNull
    public final ConstraintLayout sectionLayout4;
    @NonNull
    public final ConstraintLayout sectionLayout5;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final ToolbarLayoutBinding includeBar;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * The TextInputEditText fields come from one unbroken run of parameters in the same order,
     * from emailInput to remarkInput, and every input in that run is stored.
     */
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final SwitchCompat muteSwitch;
    @NonNull
    public final TextInputEditText passwordInput;
    /**
     * Of the twelve TextInputLayout parameters, only emailLayout (the sixth) and passwordLayout
     * and nameLayout (the last two) are kept, so shifting that run stores the wrong layout.
     */
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputEditText cityInput;
    @NonNull
    public final TextInputEditText zipInput;
    @NonNull
    public final TextInputEditText countryInput;
    @NonNull
    public final TextInputEditText stateInput;
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final TextInputEditText noteInput;
    @NonNull
    public final TextInputEditText remarkInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final View divider;
    /**
     * Kept from an alternating run of six AppCompatTextView parameters: titleText, subtitleText
     * and captionText are stored, and titleText1, subtitleText1 and captionText1 between them are
     * dropped.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    /**
     * errorText sits between descriptionText5 and sublabelText, two unstored TextViews, so it
     * depends on its exact position; likewise hintText is kept and hintText1 right after it is
     * not.
     */
    @NonNull
    public final TextView errorText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * The label parameters arrive in the order labelText1, labelText3, labelText2, labelText4. The
     * kept labelText1 and labelText2 are therefore the first and third of that run, not the first
     * two.
     */
    @NonNull
    public final AppCompatTextView labelText1;
    @NonNull
    public final AppCompatTextView labelText2;
    /**
     * valueText1 follows descriptionText9 and valueText2 follows descriptionText10, all plain
     * TextViews, so a shift of one place compiles and stores a description view instead.
     */
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;
    /**
     * footerText1 to footerText3 alternate with hintText2 to hintText4, and each kept footer takes
     * an odd position in that run of six.
     */
    @NonNull
    public final AppCompatTextView footerText1;
    @NonNull
    public final AppCompatTextView footerText2;
    @NonNull
    public final AppCompatTextView footerText3;
    /**
     * statusText1 follows descriptionText15; statusText2 and statusText3 are the last two
     * parameters.
     */
    @NonNull
    public final TextView statusText1;
    @NonNull
    public final TextView statusText2;
    @NonNull
    public final TextView statusText3;
    @Bindable
    protected AboutSessionViewModel viewModel;

    /**
     * Every argument is positional, and many neighbours share a type (TextInputEditText,
     * ConstraintLayout, TextView, Guideline, TextInputLayout). The compiler catches only a change
     * of type, not a swapped or shifted view, so any caller must pass views in exactly this order.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , ConstraintLayout innerLayout1
        , ConstraintLayout innerLayout2
        , ConstraintLayout innerLayout3
        , ConstraintLayout innerLayout4
        , ConstraintLayout innerLayout5
        , ConstraintLayout innerLayout6
        , ConstraintLayout innerLayout7
        , ConstraintLayout innerLayout8
        , ConstraintLayout innerLayout9
        , ConstraintLayout innerLayout10
        , ConstraintLayout innerLayout11
        , ConstraintLayout innerLayout12
        , Guideline horizontalGuide
        , TextInputEditText emailInput
        , TextInputEditText passwordInput
        , TextInputEditText nameInput
        , TextInputEditText phoneInput
        , TextInputEditText addressInput
        , TextInputEditText cityInput
        , TextInputEditText zipInput
        , TextInputEditText countryInput
        , TextInputEditText stateInput
        , TextInputEditText confirmInput
        , TextInputEditText noteInput
        , TextInputEditText remarkInput
        , ConstraintLayout rowLayout1
        , ConstraintLayout rowLayout2
        , TextView yearText
        , SwitchCompat enableSwitch
        , ConstraintLayout sectionLayout1
        , ConstraintLayout sectionLayout2
        , ConstraintLayout sectionLayout3
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , Guideline guideline4
        , Guideline guideline5
        , Guideline guideline6
        , Guideline guideline7
        , Guideline guideline8
        , Guideline guideline9
        , Guideline guideline10
        , Guideline guideline11
        , Guideline guideline12
        , Guideline guideline13
        , Guideline guideline14
        , TextView locationText
        , ConstraintLayout sectionLayout4
        , ConstraintLayout sectionLayout5
        , SwitchCompat notifySwitch
        , ToolbarLayoutBinding includeBar
        , ConstraintLayout footerLayout
        , ConstraintLayout headerLayout
        , TextView clockText
        , SwitchCompat muteSwitch
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , TextInputLayout inputLayout4
        , TextInputLayout inputLayout5
        , TextInputLayout emailLayout
        , TextInputLayout inputLayout6
        , TextInputLayout inputLayout7
        , TextInputLayout inputLayout8
        , TextInputLayout inputLayout9
        , TextInputLayout passwordLayout
        , TextInputLayout nameLayout
        , View divider
        , TextView dateText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView titleText1
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText1
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatTextView captionText1
        , TextView descriptionText1
        , TextView descriptionText2
        , TextView descriptionText3
        , TextView descriptionText4
        , TextView descriptionText5
        , TextView errorText
        , TextView sublabelText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView hintText1
        , androidx.appcompat.widget.AppCompatTextView labelText1
        , androidx.appcompat.widget.AppCompatTextView labelText3
        , androidx.appcompat.widget.AppCompatTextView labelText2
        , androidx.appcompat.widget.AppCompatTextView labelText4
        , TextView descriptionText6
        , TextView descriptionText7
        , TextView descriptionText8
        , TextView descriptionText9
        , TextView valueText1
        , TextView descriptionText10
        , TextView valueText2
        , androidx.appcompat.widget.AppCompatTextView footerText1
        , androidx.appcompat.widget.AppCompatTextView hintText2
        , androidx.appcompat.widget.AppCompatTextView footerText2
        , androidx.appcompat.widget.AppCompatTextView hintText3
        , androidx.appcompat.widget.AppCompatTextView footerText3
        , androidx.appcompat.widget.AppCompatTextView hintText4
        , TextView descriptionText11
        , TextView descriptionText12
        , TextView descriptionText13
        , TextView descriptionText14
        , TextView descriptionText15
        , TextView statusText1
        , TextView descriptionText16
        , TextView descriptionText17
        , TextView descriptionText18
        , TextView descriptionText19
        , TextView statusText2
        , TextView statusText3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.confirmInput = confirmInput;
        this.noteInput = noteInput;
        this.remarkInput = remarkInput;
        this.enableSwitch = enableSwitch;
        this.notifySwitch = notifySwitch;
        this.includeBar = includeBar;
        this.muteSwitch = muteSwitch;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.nameLayout = nameLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.statusText3 = statusText3;
    }

}
