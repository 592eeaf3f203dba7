/*
 * Login screen that binds its layout to a new LoginPresenter, built with this activity as both
 * arguments. The LoginView methods it implements put error text under the email or password field,
 * show and dismiss the shared progress and no-connection dialogs, and open the next screen with a
 * slide animation. Pressing done on the password keyboard calls the presenter's onLoginClicked.
 * Each creation also hides the soft keyboard and stores an empty meetingCode preference.
 */
package com.meltalin.link.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActivityLoginBinding;
import com.meltalin.link.orgcode.LoginView;
import com.meltalin.link.orgcode.LoginPresenter;
import com.meltalin.link.view.createaccount.CreateNewAccount;
import com.meltalin.link.view.createaccountphysician.CreateAccountPhysicianActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.forgotpassword.ForgotPasswordActivity;
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity;
import com.meltalin.link.view.profile.verification.VerificationNumberActivity;

import app.logging.Logger;
import app.ui.BaseActivity;
import app.ui.NoInternetDialog;
import app.ui.ProgressDialogHolder;
import app.util.PreferenceStore;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen that acts as the LoginView view for LoginPresenter: it shows field errors, the loading
 * dialog and opens whichever screen the presenter asks for.
 */
public final class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Created in onCreate. The done-key handler and the no-connection dialog both use it, and the
     * handler skips the call while it is still null.
     */
    private LoginPresenter loginPresenter;
    /**
     * Set in onCreate. showMessage and showFieldMessage use it without a check, so calling them
     * before onCreate throws NullPointerException.
     */
    private ActivityLoginBinding activityLoginBinding;
    /**
     * Set to this in onCreate and read only to reach the window. It is separate from the value
     * that setActivity changes and getActivity returns.
     */
    private Activity activity;

    @Override
    public void setupApi(@NotNull OkHttpClient okHttpClient, @NotNull String imageUrl) {
    }

    /**
     * errorMessageCode is shown as the error text itself. For example, fieldCode 2 puts it under
     * the email field, while 1 or any other value puts it under the password field.
     */
    @Override
    public void showMessage(@NotNull String errorMessageCode, int fieldCode) {
        // Field code 2 is the email field; every other code targets the password field
        if (fieldCode == 2) {
            activityLoginBinding.tilEmailLayout.setError(errorMessageCode);
            activityLoginBinding.tilEmailLayout.setErrorEnabled(true);
        } else {
            activityLoginBinding.tilPassword.setError(errorMessageCode);
            activityLoginBinding.tilPassword.setErrorEnabled(true);
        }
    }

    /**
     * Reverses showMessage for the same fieldCode by removing its text.
     */
    @Override
    public void showFieldMessage(@NotNull String errorMessageCode, int fieldCode) {
        // Uses the same field codes as showMessage. Only the message is removed, error display
        // stays enabled, and errorMessageCode is not read.
        if (fieldCode == 2) {
            activityLoginBinding.tilEmailLayout.setError(null);
            activityLoginBinding.tilEmailLayout.setErrorEnabled(true);
        } else {
            activityLoginBinding.tilPassword.setError(null);
            activityLoginBinding.tilPassword.setErrorEnabled(true);
        }
    }

    @Override
    public void showError(@NotNull String message) {
        // Only logged at debug level; nothing appears on screen.
        Logger.Companion.debug(message);
    }

    @Override
    public void openHome(@NotNull Context context) {
        // context must be a BaseActivity or the cast throws ClassCastException; it becomes the
        // activity that launches the next screen.
        setActivity((BaseActivity) context);
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh task and removes every
        // activity below it, so back cannot return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
        // The transition is set on this LoginActivity, not on the activity held by getActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openSupport(@NotNull Context context) {
        // Starts from whatever getActivity currently returns and finishes that activity, so back
        // does not return to it.
        Intent intent = new Intent(getActivity(), JoinMeetingActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openSignUp(@NotNull Context context) {
        // Unlike openHome, the launching activity is not finished, so back from sign-up returns
        // here. openResetPassword and openTerms behave the same way.
        setActivity((BaseActivity) context);
        Intent intent = new Intent(getActivity(), CreateNewAccount.class);
        getActivity().startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openResetPassword(@NotNull Context context) {
        setActivity((BaseActivity) context);
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        getActivity().startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showUserDetails(@NotNull String patientUserId, @NotNull String firstName, @NotNull String lastName, @NotNull String email, @NotNull String linkCode, @NotNull String phone) {
        Intent intent = new Intent(getActivity(), VerificationNumberActivity.class);
        // An empty email is sent as the text "null", as gender and dateOfBirth always are, so
        // every key is present for the verification screen.
        if (email.length() > 0) {
            intent.putExtra("EmailId", email);
        } else {
            intent.putExtra("EmailId", "null");
        }
        intent.putExtra("patientUserId", patientUserId);
        intent.putExtra("first_name", firstName);
        intent.putExtra("last_name", lastName);
        intent.putExtra("gender", "null");
        intent.putExtra("dateOfBirth", "null");
        intent.putExtra("code", linkCode);
        intent.putExtra("phoneNo", phone);
        intent.putExtra("phoneNo", phone);
        // Marks the verification as part of account creation, with otpType naming the kind of
        // code.
        intent.putExtra("ACCOUNT_CREATION", true);
        intent.putExtra("otpType", "Account Verification");
        getActivity().startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishes this LoginActivity itself rather than the activity from getActivity, so back
        // from verification does not land on login.
        finish();
    }

    @Override
    public void openTerms(@NotNull Context context) {
        setActivity((BaseActivity) context);
        Intent intent = new Intent(getActivity(), CreateAccountPhysicianActivity.class);
        getActivity().startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showProgress(@NotNull BaseActivity abstractActivity) {
        ProgressDialogHolder.show(abstractActivity, "");
    }

    @Override
    public void finishActivity(@NotNull BaseActivity abstractActivity) {
        // Only dismisses the progress dialog; no activity is finished.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void showNoNetwork(@NotNull BaseActivity abstractActivity) {
        // The presenter is handed to the dialog along with the activity it is shown over.
        NoInternetDialog.show(abstractActivity, loginPresenter);
    }

    @Override
    public void hideNoNetwork(@NotNull BaseActivity abstractActivity) {
        NoInternetDialog.dismissDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        // Must run first, because every later step and every view callback reads the binding set
        // here.
        this.activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loginPresenter = new LoginPresenter(this, this);
        activityLoginBinding.setViewModel(loginPresenter);
        activityLoginBinding.executePendingBindings();
        activity = this;

        activityLoginBinding.passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's done action submits the login form
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LoginPresenter loginPresenter = LoginActivity.this.loginPresenter;
                    if (loginPresenter != null) {
                        loginPresenter.onLoginClicked();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;

            }
        });
        Activity activity = this.activity;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Keeps the soft keyboard hidden when the window gains focus, even if a field is
                // focused.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
        // Stores an empty meetingCode each time the screen is created, replacing any earlier
        // value.
        PreferenceStore.Companion.putString(this, "meetingCode", "");
    }
}
