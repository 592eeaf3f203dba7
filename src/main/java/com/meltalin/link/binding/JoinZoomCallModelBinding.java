/*
 * Declares the view references of a video-call screen and the setter for its ZoomMeetingPresenter.
 * The constructor takes the component, root and field count for ViewDataBinding plus twenty-four
 * views, but keeps only four: the join button, the re_connect image as cameraIcon, the video
 * container and the instructions text as statusText.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.ZoomMeetingPresenter;

import us.zoom.sdk.MobileRTCVideoView;

public abstract class JoinZoomCallModelBinding extends ViewDataBinding {

    protected ZoomMeetingPresenter mModel;

    /**
     * Views are matched by position, so a subclass must pass all twenty-four in this order even
     * though most are not stored.
     */
    protected JoinZoomCallModelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addAudio, ImageView addVideo, AppCompatButton joinButton, ImageView leaveButton, ImageView headerImage, ImageView cameraIcon, ImageView re_connect, ImageView speaker_btn, MobileRTCVideoView userVideoContainer, MobileRTCVideoView ortherVideoContainer, RelativeLayout mute_view, RelativeLayout sharerContainer, RelativeLayout camera_view, RelativeLayout speaker_view, RelativeLayout header_screen, RelativeLayout share_screen, RelativeLayout header_camera, RelativeLayout leaveConteiner, RelativeLayout videoContainer, TextView reconnect_txt, TextView restart, TextView instructions, TextView userName, TextView speaker_txt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.cameraIcon = re_connect;
        this.videoContainer = videoContainer;
        this.statusText = instructions;
    }

    public abstract void setModel(ZoomMeetingPresenter model);

    public final AppCompatButton joinButton;

    public final ImageView cameraIcon;

    public final RelativeLayout videoContainer;

    public final TextView statusText;

}
