/*
 * Runs the end-of-session screen for a meeting. onCreate binds a MeetingPresenter, which calls
 * back through the FormView methods here, then starts it from the intent's meeting extras or
 * finishes if no zoom meeting id came with them. Joining is gated on permissions in a fixed order:
 * camera first with request code 543, then microphone with 544. onRequestPermissionsResult routes
 * each result back into that chain, and reaching a granted microphone calls presenter.joinMeeting.
 * The other callbacks show or dismiss shared progress and no-connection dialogs, show toasts, and
 * navigate to login, dashboard, appointment details or a call screen, mostly finishing this one.
 */
package com.meltalin.link.view.sessionend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.MainScreenBinding;
import com.meltalin.link.f.meeting.FormView;
import com.meltalin.link.f.meeting.MeetingPresenter;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;
import com.meltalin.link.view.joinmeeting.JoinMeetingActivity;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.startmeeting.StartCallActivity;
import com.meltalin.link.view.zoomcall.ZoomCallActivity;

import app.ui.BaseActivity;
import app.ui.NoInternetDialog;
import app.ui.ProgressDialogHolder;
import app.update.ToastHelper;
import app.dialog.DialogCallback;
import app.dialog.PermissionUtils;
import app.util.PreferenceStore;

/**
 * This Activity show completion of appointment
 */
public final class SessionEndActivity extends BaseActivity implements FormView {

    private MeetingPresenter presenter;
    private MainScreenBinding activitySessionEndBinding;
    /**
     * Both arrays are assigned at the end of onCreate with one permission each; every has/request
     * helper reads them.
     */
    public String[] permissionCamera;
    public String[] permissionMic;

    /**
     * Static entry points used from the denial dialog callbacks to repeat a request on a given
     * instance.
     */
    public static final void requestCameraAfterRationale(SessionEndActivity activity) {
        activity.requestCameraPermission();
    }

    public static final void requestMicAfterRationale(SessionEndActivity activity) {
        activity.requestMicPermission();
    }

    /**
     * The presenter is started only when "zoom_meeting_id" is a non-empty string; a null bundle,
     * missing key or empty value finishes the activity instead. Other absent strings default to ""
     * and a missing "meetingEndReason" to 1. When the id is present but the presenter is null, the
     * method returns without finishing.
     */
    private final void handleMeetingExtras(Bundle extras) {
        if (extras != null) {
            CharSequence zoomMeetingIdText = extras.getString("zoom_meeting_id");
            if (zoomMeetingIdText != null) {
                if (zoomMeetingIdText.length() > 0) {
                    String meetingId;
                    MeetingPresenter meetingPresenter = this.presenter;
                    if (meetingPresenter != null) {
                        meetingId = extras.getString("meeting_id", "");
                        String zoomMeetingId = extras.getString("zoom_meeting_id", "");
                        String userId = extras.getString("user_id", "");
                        String meetingCode = extras.getString("meetingCode", "");
                        meetingPresenter.initMeeting(meetingId, zoomMeetingId, userId, meetingCode, extras.getInt("meetingEndReason", 1));
                    }
                    return;
                }
            }
        }
        finish();
    }

    /**
     * Camera is granted, so the flow moves on to the microphone; permissions are asked one at a
     * time. On denial, each denied result is scanned.
     */
    private final void onCameraPermissionResult(String[] permissions, int[] grantResults) {
        PermissionUtils.Companion companion = PermissionUtils.Companion;
        if (companion.hasPermissions(this, this.permissionCamera)) {
            requestMicPermission();
        } else {
            boolean containsDoNotAskAgain = false;
            // Set when a permission was denied with "don't ask again"
            final boolean[] isContainsDoNotAsk = new boolean[1];
            // The flag lives in a final one-element array so the anonymous callback created below
            // can read the value the loop writes.
            isContainsDoNotAsk[0] = containsDoNotAskAgain;
            int i = 0;
            int length = permissions.length;
            boolean any = containsDoNotAskAgain;
            // Walks permissions and grantResults in parallel. Any denied entry sets any, and a
            // denied entry with no rationale to show also selects the settings path.
            while (i < length) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        isContainsDoNotAsk[0] = true;
                    }
                    any = true;
                }
                i++;
            }
            // With no denied entry, for example empty arrays from a cancelled request, nothing is
            // shown and the flow stops.
            if (any) {
                requestPermissions(new DialogCallback() {
                    @Override
                    public void onNegativeClick() {
                        // The negative button asks again, or opens the app's system settings once
                        // a permission can no longer be requested; the positive button does
                        // nothing.
                        if (!isContainsDoNotAsk[0]) {
                            requestCameraAfterRationale(SessionEndActivity.this);
                        } else {
                            PermissionUtils.Companion.openAppSettings(SessionEndActivity.this);
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                    }
                });
            }
        }
    }

    private final void onMicPermissionResult(String[] permissions, int[] grantResults) {
        PermissionUtils.Companion companion = PermissionUtils.Companion;
        // Same scan and dialog as the camera handler, but a grant ends the chain by joining the
        // meeting through the presenter.
        if (companion.hasPermissions(this, this.permissionMic)) {
            MeetingPresenter meetingPresenter = this.presenter;
            if (meetingPresenter != null) {
                meetingPresenter.joinMeeting();
            }
        } else {
            boolean containsDoNotAskAgain = false;
            // Set when a permission was denied with "don't ask again"
            final boolean[] isContainsDoNotAsk = new boolean[1];
            isContainsDoNotAsk[0] = containsDoNotAskAgain;
            int i = 0;
            int length = permissions.length;
            boolean any = containsDoNotAskAgain;
            while (i < length) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        isContainsDoNotAsk[0] = true;
                    }
                    any = true;
                }
                i++;
            }
            if (any) {
                requestPermissions(new DialogCallback() {
                    @Override
                    public void onNegativeClick() {
                        if (!isContainsDoNotAsk[0]) {
                            requestMicAfterRationale(SessionEndActivity.this);
                        } else {
                            PermissionUtils.Companion.openAppSettings(SessionEndActivity.this);
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                    }
                });
            }
        }
    }

    private final void requestCameraPermission() {
        PermissionUtils.Companion companion = PermissionUtils.Companion;
        // The answer arrives in onRequestPermissionsResult with code 543.
        companion.requestPermissions(this, this.permissionCamera, 543);
    }

    private final void requestMicPermission() {
        PermissionUtils.Companion companion = PermissionUtils.Companion;
        // An already-granted microphone skips the system prompt and joins at once; otherwise the
        // request goes out with code 544.
        if (companion.hasPermissions(this, this.permissionMic)) {
            MeetingPresenter meetingPresenter = this.presenter;
            if (meetingPresenter != null) {
                meetingPresenter.joinMeeting();
            }
        } else {
            companion.requestPermissions(this, this.permissionMic, 544);
        }
    }

    private final void setupToolbar() {
        // Hides the default title and writes the session-details string into the toolbar's own
        // title view. It then shows a back arrow whose tap runs onBackPressed, so it shares that
        // routing. The action bar is re-read before each step, and each step is skipped when none
        // is set.
        Toolbar toolbar = this.activitySessionEndBinding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.title_session_details));
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(getDrawable(R.drawable.icon_back_arrow));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionEndActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onContinue() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK discards the whole task, leaving login as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void navigateBack() {
        Intent intent = new Intent(getActivity(), AppointmentDetailActivity.class);
        // The appointment id comes from stored preferences rather than this intent's extras; an
        // unset value is sent as "".
        intent.putExtra("appointmentId", PreferenceStore.Companion.getString(this, "appointmentId", ""));
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showDetails(BaseActivity abstractActivity) {
        // Shows the shared no-connection dialog with the presenter; showSuccess dismisses it.
        NoInternetDialog.companion.show(abstractActivity, this.presenter);
    }

    @Override
    public void hideLoading() {
        ProgressDialogHolder.companion.dismissProgress();
    }

    @Override
    public void showSuccess(BaseActivity abstractActivity) {
        NoInternetDialog.companion.dismissDialog();
    }

    @Override
    public void showResult(BaseActivity abstractActivity) {
        // Shows the shared progress dialog with an empty message; hideLoading dismisses it.
        ProgressDialogHolder.companion.showProgress(abstractActivity, "");
    }

    @Override
    public void clearFields() {
        PermissionUtils.Companion companion = PermissionUtils.Companion;
        // Starts the permission chain: camera is requested unless already held, in which case it
        // moves straight to the microphone.
        if (companion.hasPermissions(this, this.permissionCamera)) {
            requestMicPermission();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void openScreen(Context context) {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void showAlert(String appointmentId, String zoomMeetingId, String meetingCode) {
        // Opens the call screen with the meeting ids and closes this one; unlike saveCredentials,
        // no user id is passed.
        Intent intent = new Intent(getActivity(), ZoomCallActivity.class);
        intent.putExtra("meeting_id", appointmentId);
        intent.putExtra("zoom_meeting_id", zoomMeetingId);
        intent.putExtra("meetingCode", meetingCode);
        getActivity().startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the stored "returnActivity" value picks the next screen. Each
        // matched branch resets the key to "" so it applies once, and an unknown or empty value
        // only finishes. For example, "AppointmentDetail" clears the key and calls navigateBack,
        // which reopens details using the stored appointment id.
        super.onBackPressed();
        Intent intent;
        if (PreferenceStore.Companion.getString(this, "returnActivity", "").equals("JoinMeeting")) {
            PreferenceStore.Companion.putString(this, "returnActivity", "");
            intent = new Intent(getActivity(), JoinMeetingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            getActivity().finish();
        } else if (PreferenceStore.Companion.getString(this, "returnActivity", "").equals("AppointmentDetail")) {
            PreferenceStore.Companion.putString(this, "returnActivity", "");
            navigateBack();
        } else if (PreferenceStore.Companion.getString(this, "returnActivity", "").equals("Upcoming")) {
            PreferenceStore.Companion.putString(this, "returnActivity", "");
            intent = new Intent(getActivity(), DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
        // Reached on every path, so this screen always closes even when another branch already
        // finished it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activitySessionEndBinding = DataBindingUtil.setContentView(this, R.layout.activity_session_end);
        // The presenter is created and bound before the extras are handled, because
        // handleMeetingExtras reads it; setupToolbar needs the binding assigned here.
        MeetingPresenter meetingPresenter = new MeetingPresenter(this, this);
        this.presenter = meetingPresenter;
        this.activitySessionEndBinding.setViewModel(meetingPresenter);
        this.activitySessionEndBinding.executePendingBindings();
        handleMeetingExtras(getIntent().getExtras());
        setupToolbar();
        this.permissionCamera = new String[]{"android.permission.CAMERA"};
        this.permissionMic = new String[]{Manifest.permission.RECORD_AUDIO};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match those sent by requestCameraPermission and requestMicPermission; any
        // other code gets only the superclass handling.
        if (requestCode != 543) {
            if (requestCode == 544) {
                onMicPermissionResult(permissions, grantResults);
            }
        } else {
            onCameraPermissionResult(permissions, grantResults);
        }
    }

    @Override
    public void showError(String messageCode) {
        ToastHelper.Companion.showLongToast(getActivity(), messageCode);
    }

    @Override
    public void saveCredentials(String appointmentId, String zoomMeetingId, String userId, String meetingCode) {
        // Passes both meeting ids, the user id and the meeting code to the start-call screen, then
        // closes this screen.
        Intent intent = new Intent(getActivity(), StartCallActivity.class);
        intent.putExtra("meeting_id", appointmentId);
        intent.putExtra("zoom_meeting_id", zoomMeetingId);
        intent.putExtra("user_id", userId);
        intent.putExtra("meetingCode", meetingCode);
        getActivity().startActivity(intent);
        finish();
    }
}
