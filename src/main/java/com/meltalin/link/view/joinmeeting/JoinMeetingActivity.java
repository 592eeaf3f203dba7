/*
 * Collects join details through a form bound to JoinMeetingViewModel and, once meeting details
 * come back, checks camera and then microphone permission before opening a call screen. The view
 * model calls openMeetingDetails or openJoinMeeting, which store the response and a start-call
 * flag in fields; the permission callbacks read those fields after the system dialog returns.
 * Request code 543 covers the camera and 544 the microphone. joinMeeting opens StartCallActivity
 * when the flag is set and ZoomCallActivity otherwise. The view model also drives loading,
 * login-required and field error displays through the MeetingView methods.
 */
package com.meltalin.link.view.joinmeeting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FormEditBinding;
import com.meltalin.link.telemedicine.JoinMeetingViewModel;
import com.meltalin.link.telemedicine.MeetingView;
import com.meltalin.link.view.login.LoginActivity;
import com.meltalin.link.view.startmeeting.StartCallActivity;
import com.meltalin.link.view.zoomcall.ZoomCallActivity;
import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel;

import app.ui.BaseActivity;
import app.ui.NoInternetDialog;
import app.ui.ProgressDialogHolder;
import app.dialog.DialogCallback;
import app.dialog.PermissionUtils;
import app.update.ToastHelper;

/**
 * Join Meeting Screen View Class Holds all the Ui Related things of Join Meeting Screen
 */
public final class JoinMeetingActivity extends BaseActivity implements MeetingView {

    private FormEditBinding activityJoinMeetingBinding;
    private JoinMeetingViewModel presenter;
    private BaseActivity currentActivity;
    /**
     * Latest response from the view model; it outlives the asynchronous permission round trip so
     * the launch can go ahead once results arrive.
     */
    private MeetingDetailsResponseModel meetingDetails;
    /**
     * true routes to StartCallActivity, false to ZoomCallActivity.
     */
    private boolean isStartCall=false;
    /**
     * Single-permission arrays assigned in onCreate and read by every permission check and
     * request.
     */
    public String[] permissionCamera;
    public String[] permissionMic;


    private void onCameraPermissionResult(String[] permissions, int[] grantResults) {
        PermissionUtils.Companion companion=  PermissionUtils.Companion;
        // A granted camera moves on to the microphone check in joinMeeting; a null meetingDetails
        // stops the flow here.
        if (companion.hasPermissions(JoinMeetingActivity.this, permissionCamera)) {
            if(meetingDetails!= null)
                joinMeeting(meetingDetails, isStartCall);
        }
        else {
            boolean deniedPermanently = false;
            boolean isPermissionDenied = false;
            // Any denied entry marks the request as denied. If the system would no longer show a
            // rationale for that permission, the denial counts as permanent, which is how Android
            // reports a "don't ask again" choice.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        deniedPermanently = true;
                    }
                    isPermissionDenied = true;
                }
            }
            if (isPermissionDenied) {
                    // Copied into a final local so the anonymous callback can read it.
                    final boolean permanentlyDenied = deniedPermanently;
                    // Only the negative action does anything; the positive action is empty.
                    requestPermissions(new DialogCallback() {
                        @Override
                        public void onPositiveClick() {}

                        @Override
                        public void onNegativeClick() {
                            // A plain denial asks for the camera again, while a permanent one can
                            // only be undone from the app's system settings.
                            if (!permanentlyDenied) {
                                requestCameraPermission();
                            } else {
                                PermissionUtils.Companion.openAppSettings(JoinMeetingActivity.this);
                            }
                        }
                    });
            }
        }
    }

    private void onMicPermissionResult(String[] permissions, int[] grantResults) {
        PermissionUtils.Companion companion=  PermissionUtils.Companion;
        // Both permissions are now held, so the stored flag picks which call screen to open.
        if (companion.hasPermissions(JoinMeetingActivity.this, permissionMic)) {
            if(isStartCall) {
                if(meetingDetails!= null)
                    launchStartCall(meetingDetails);
            }else {
                if(meetingDetails != null)
                    launchZoomCall(meetingDetails);
            }
        }
        else {
            boolean deniedPermanently = false;
            boolean isPermissionDenied = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        deniedPermanently = true;
                    }
                    isPermissionDenied = true;
                }
            }
            if (isPermissionDenied) {
                final boolean permanentlyDenied = deniedPermanently;
                requestPermissions(new DialogCallback() {
                    @Override
                    public void onPositiveClick() {}

                    @Override
                    public void onNegativeClick() {
                        if (!permanentlyDenied) {
                            // A plain microphone denial re-enters joinMeeting with the stored
                            // response and flag, which asks for the microphone again while it is
                            // still missing.
                            MeetingDetailsResponseModel response = getMeetingDetails();
                            if (null != response) {
                                joinMeeting(response, isStartCallEnabled());
                            }
                        } else {
                            PermissionUtils.Companion.openAppSettings(JoinMeetingActivity.this);
                        }
                    }
                });
            }
        }
    }

    private void requestCameraPermission() {
        PermissionUtils.Companion companion=  PermissionUtils.Companion;
        companion.requestPermissions(this, permissionCamera, 543);
    }

    private void joinMeeting(MeetingDetailsResponseModel response, boolean isStartCall) {
        PermissionUtils.Companion companion=  PermissionUtils.Companion;

        // Reached once the camera is held. The launch methods read the meetingDetails field, which
        // openMeetingDetails and openJoinMeeting set to the same response beforehand.
        if (companion.hasPermissions(JoinMeetingActivity.this, permissionMic)) {
            if (isStartCall) {
                if (meetingDetails != null)
                    launchStartCall(meetingDetails);
            } else {
                if (meetingDetails != null)
                    launchZoomCall(meetingDetails);
            }
        }
        else {
            // A missing microphone permission is requested under 544, and onMicPermissionResult
            // then resumes the launch.
            companion.requestPermissions(this, permissionMic, 544);
        }
    }

    private void launchStartCall(MeetingDetailsResponseModel response) {
        // Each missing value becomes an empty string so every extra is present; for example, a
        // null meeting code is sent as "" under meetingCode.
        String meetingId = response.getAppointmentId();
        if (meetingId == null) meetingId = "";
        String zoomMeetingId = response.getZoomMeetingId();
        if (zoomMeetingId == null) zoomMeetingId = "";
        String zoomUserId = response.getZoomUserId();
        if (zoomUserId == null) zoomUserId = "";
        String meetingCode = response.getMeetingCode();
        if (meetingCode == null) meetingCode = "";

        // Unlike launchZoomCall, this also passes the Zoom user id under user_id.
        Intent intent = new Intent(getActivity(), StartCallActivity.class);
        intent.putExtra("meeting_id", meetingId);
        intent.putExtra("zoom_meeting_id", zoomMeetingId);
        intent.putExtra("user_id", zoomUserId);
        intent.putExtra("meetingCode", meetingCode);
        getActivity().startActivity(intent);
    }

    private void launchZoomCall(MeetingDetailsResponseModel response) {
        String meetingId = response.getAppointmentId();
        if (meetingId == null) meetingId = "";
        String zoomMeetingId = response.getZoomMeetingId();
        if (zoomMeetingId == null) zoomMeetingId = "";
        String meetingCode = response.getMeetingCode();
        if (meetingCode == null) meetingCode = "";

        Intent intent = new Intent(getActivity(), ZoomCallActivity.class);
        intent.putExtra("meeting_id", meetingId);
        intent.putExtra("zoom_meeting_id", zoomMeetingId);
        intent.putExtra("meetingCode", meetingCode);
        getActivity().startActivity(intent);
    }
    @Override
    public void openMeetingDetails(@NonNull MeetingDetailsResponseModel response) {
        // The flag and response are set before any permission request because the result callbacks
        // read them back from these fields.
        this.isStartCall = false;
        this.meetingDetails = response;
        PermissionUtils.Companion companion=  PermissionUtils.Companion;
        if (companion.hasPermissions(this, permissionCamera)) {
            joinMeeting(response, isStartCall);
        }
        else {
            requestCameraPermission();
        }
    }

    public final MeetingDetailsResponseModel getMeetingDetails() {
        return this.meetingDetails;
    }

    public final boolean isStartCallEnabled() {
        return this.isStartCall;
    }
    @Override
    public void openSignInPage(@NonNull Context context) {

        // The context is cast to BaseActivity, so callers must pass one. It becomes the activity
        // that starts login and is then finished.
        BaseActivity baseActivity = (BaseActivity) context;
        setActivity(baseActivity);
        Intent intent = new Intent (getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoginRequired(@NonNull BaseActivity abstractActivity) {
        NoInternetDialog.companion.show(abstractActivity, presenter);

    }

    @Override
    public void hideLoading() {
        ProgressDialogHolder.companion.dismissProgress();

    }

    @Override
    public void prepareJoin(@NonNull BaseActivity abstractActivity) {
        NoInternetDialog.companion.dismissDialog();
    }

    @Override
    public void showLoading(@NonNull BaseActivity abstractActivity) {
        ProgressDialogHolder.companion.showProgress(abstractActivity, "");
    }

    @Override
    public void showValidationStep(@NonNull String messageCode, int flags) {
        // flags 1 selects the name field, 2 the email field and any other value the phone field.
        // The error text is cleared while error display stays enabled.
        switch(flags){

            case 1:
                activityJoinMeetingBinding.nameLayout.setError(null);
                activityJoinMeetingBinding.nameLayout.setErrorEnabled(true);
                break;
            case 2:
                activityJoinMeetingBinding.emailLayout.setError(null);
                activityJoinMeetingBinding.emailLayout.setErrorEnabled(true);
                break;
            default:
                activityJoinMeetingBinding.phoneLayout.setError(null);
                activityJoinMeetingBinding.phoneLayout.setErrorEnabled(true);
                break;
        }
    }

    @Override
    public void showFieldMessage(@NonNull String message, int flags) {

        // Uses the same field mapping as showValidationStep but shows the given message as the
        // error; for example, flags 2 puts it under the email field.
        switch(flags){

            case 1:
                activityJoinMeetingBinding.nameLayout.setError(message);
                activityJoinMeetingBinding.nameLayout.setErrorEnabled(true);
                break;
            case 2:
                activityJoinMeetingBinding.emailLayout.setError(message);
                activityJoinMeetingBinding.emailLayout.setErrorEnabled(true);
                break;
            default:
                activityJoinMeetingBinding.phoneLayout.setError(message);
                activityJoinMeetingBinding.phoneLayout.setErrorEnabled(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityJoinMeetingBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_meeting);
        currentActivity = this;
        presenter = new JoinMeetingViewModel(this, this);
        activityJoinMeetingBinding.setViewModel(presenter);
        activityJoinMeetingBinding.executePendingBindings();
        Activity current = currentActivity;
        if (null != current){
            Window window = current.getWindow();
            if (window != null) {
                // Resizing the window for the soft keyboard lets the form content fit above it.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

        }
        // The back arrow is hidden but keeps its space in the toolbar, unlike GONE.
        activityJoinMeetingBinding.toolbarContainer.imgBack.setVisibility(View.INVISIBLE);

        // Every permission check reads these arrays, so they must be set before the view model
        // reaches openMeetingDetails or openJoinMeeting.
        this.permissionCamera = new String[]{Manifest.permission.CAMERA};
        this.permissionMic = new String[]{Manifest.permission.RECORD_AUDIO};
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Results are routed by request code; codes other than 543 and 544 go no further than the
        // superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 543: camera request, 544: microphone request
        switch (requestCode) {
            case 543:
                onCameraPermissionResult(permissions, grantResults);
                break;
            case 544:
                onMicPermissionResult(permissions, grantResults);
                break;
        }
    }

    @Override
    public void showError(@NonNull String message) {
        ToastHelper.Companion.showLongToast(getActivity(), message);
    }

    @Override
    public void openJoinMeeting(@NonNull MeetingDetailsResponseModel response) {
        // Same flow as openMeetingDetails, but ends in StartCallActivity.
        this.isStartCall=true;
        this.meetingDetails = response;
        PermissionUtils.Companion companion=  PermissionUtils.Companion;
        // The camera check comes first here as well, so both entry points share the chain of 543
        // and then 544.
        if (companion.hasPermissions(this, permissionCamera)) {
            joinMeeting(meetingDetails, isStartCall);
        }
        else {
            requestCameraPermission();
        }
    }
}
