/*
 * Declares the typed view references of the login screen and the LoginPresenter variable that a
 * concrete subclass binds. The subclass resolves the views and passes them by position into the
 * constructor, which stores each of the 24 in a public final field. Callers then reach inputs,
 * labels and layouts through those fields instead of looking views up. Nothing here writes
 * viewModel; binding it is left to the subclass's setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.orgcode.LoginPresenter;

/**
 * Base of the activity_login binding (LoginBinding): the views it keeps and the variables it sets.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * bottomDivider, center and center1 are typed only as View, so a caller needing more than View
     * methods must cast them.
     */
    public final android.view.View bottomDivider;
    public final androidx.appcompat.widget.AppCompatButton signInButton;
    public final android.view.View center;
    public final android.view.View center1;
    public final androidx.constraintlayout.widget.ConstraintLayout conLayoutLogin;
    public final android.widget.ImageView cvClinicLogo;
    /**
     * passwordInput and emailInput share one type and arrive in that order, password first.
     * Swapping the arguments still compiles and exposes each input under the other's name.
     */
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    /**
     * errorLabel is an ImageView despite its name, so text setters are not available on it.
     */
    public final android.widget.ImageView errorLabel;
    public final androidx.appcompat.widget.AppCompatImageView imgExlamentryMark;
    /**
     * rlCreateAccount and rlPhysicianRegister are LinearLayouts. createAccountLayout is a
     * ConstraintLayout and physicianRegisterLayout is an AppCompatTextView. Go by these types, not
     * by the names, when deciding what a field can do.
     */
    public final android.widget.LinearLayout rlCreateAccount;
    public final androidx.constraintlayout.widget.ConstraintLayout createAccountLayout;
    public final android.widget.LinearLayout rlPhysicianRegister;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * tilEmailLayout and tilPassword are the TextInputLayout wrappers. They are distinct objects
     * from the editable fields emailInput and passwordInput.
     */
    public final com.google.android.material.textfield.TextInputLayout tilEmailLayout;
    public final com.google.android.material.textfield.TextInputLayout tilPassword;
    public final androidx.appcompat.widget.AppCompatTextView txtActivationMessage;
    public final android.widget.TextView activationMessageLabel;
    public final android.widget.TextView passwordErrorLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtEmail;
    public final androidx.appcompat.widget.AppCompatTextView physicianRegisterLayout;
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    public final androidx.appcompat.widget.AppCompatTextView txtPassword;
    public final androidx.appcompat.widget.AppCompatTextView errorMessageLabel;

    /**
     * Has no getter and is not assigned here; only an implementation of setViewModel can give it a
     * value.
     */
    protected LoginPresenter viewModel;

    /**
     * All 24 views are positional, and many share a type: three plain View, two ImageView, two
     * TextInputEditText, two TextInputLayout, two LinearLayout, two ConstraintLayout, two TextView
     * and six AppCompatTextView. Any reorder within a type compiles silently.
     */
    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View bottomDivider,
            androidx.appcompat.widget.AppCompatButton signInButton,
            android.view.View center,
            android.view.View center1,
            androidx.constraintlayout.widget.ConstraintLayout conLayoutLogin,
            android.widget.ImageView cvClinicLogo,
            com.google.android.material.textfield.TextInputEditText passwordInput,
            com.google.android.material.textfield.TextInputEditText emailInput,
            android.widget.ImageView errorLabel,
            androidx.appcompat.widget.AppCompatImageView imgExlamentryMark,
            android.widget.LinearLayout rlCreateAccount,
            androidx.constraintlayout.widget.ConstraintLayout createAccountLayout,
            android.widget.LinearLayout rlPhysicianRegister,
            androidx.core.widget.NestedScrollView scrollView,
            com.google.android.material.textfield.TextInputLayout tilEmailLayout,
            com.google.android.material.textfield.TextInputLayout tilPassword,
            androidx.appcompat.widget.AppCompatTextView txtActivationMessage,
            android.widget.TextView activationMessageLabel,
            android.widget.TextView passwordErrorLabel,
            androidx.appcompat.widget.AppCompatTextView txtEmail,
            androidx.appcompat.widget.AppCompatTextView physicianRegisterLayout,
            androidx.appcompat.widget.AppCompatTextView helpText,
            androidx.appcompat.widget.AppCompatTextView txtPassword,
            androidx.appcompat.widget.AppCompatTextView errorMessageLabel) {
        // Fields are final, so each must be assigned exactly once here after the super call.
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.signInButton = signInButton;
        this.center = center;
        this.center1 = center1;
        this.conLayoutLogin = conLayoutLogin;
        this.cvClinicLogo = cvClinicLogo;
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.errorLabel = errorLabel;
        this.imgExlamentryMark = imgExlamentryMark;
        this.rlCreateAccount = rlCreateAccount;
        this.createAccountLayout = createAccountLayout;
        this.rlPhysicianRegister = rlPhysicianRegister;
        this.scrollView = scrollView;
        this.tilEmailLayout = tilEmailLayout;
        this.tilPassword = tilPassword;
        this.txtActivationMessage = txtActivationMessage;
        this.activationMessageLabel = activationMessageLabel;
        this.passwordErrorLabel = passwordErrorLabel;
        this.txtEmail = txtEmail;
        this.physicianRegisterLayout = physicianRegisterLayout;
        this.helpText = helpText;
        this.txtPassword = txtPassword;
        this.errorMessageLabel = errorMessageLabel;
    }

    /**
     * Declared to accept null; what a null presenter does to the bound views depends on the
     * implementation.
     */
    public abstract void setViewModel(@Nullable LoginPresenter viewModel);
}
