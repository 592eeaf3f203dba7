/*
 * Keeps final references to a meeting screen's views, including two MobileRTCVideoView surfaces,
 * along with the ZoomMeetingPresenter the layout binds to. The protected constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view once.
 * A concrete subclass supplies setModel for the presenter.
 */
package com.meltalin.link.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the join_zoom_call_version_10 binding (MeetingControlsBinding): the views it keeps and the variables it sets.
 */
public abstract class VideoCallScreenBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so no reference changes after
     * construction.
     */
    public final android.widget.ImageView btnCallEnd;
    public final android.widget.ImageView btnCamera;
    public final androidx.appcompat.widget.AppCompatButton endCallButton;
    public final android.widget.ImageView btnMute;
    public final android.widget.ImageView btnParticipant;
    public final android.widget.ImageView btnVideoCall;
    public final android.widget.ImageView muteButton;
    public final android.widget.ImageView imageWaitingParticipant;
    public final us.zoom.sdk.MobileRTCVideoView mobileRtc;
    public final us.zoom.sdk.MobileRTCVideoView mobileRtc1;
    public final android.widget.RelativeLayout rlCamera;
    public final android.widget.RelativeLayout rlControlButtons;
    public final android.widget.RelativeLayout rlEndCall;
    public final android.widget.RelativeLayout rlMore;
    public final android.widget.RelativeLayout rlMute;
    public final android.widget.RelativeLayout rlParticipant;
    public final android.widget.RelativeLayout rlVideoCall;
    public final android.widget.RelativeLayout rlWaiting;
    public final android.widget.RelativeLayout controlsLayout;
    public final android.widget.TextView tvEndCallMessage;
    public final android.widget.TextView tvHeader;
    public final android.widget.TextView hostNameText;
    public final android.widget.TextView tvVideoCallTimer;
    public final android.widget.TextView tvWaitingParticipant;

    /**
     * Not final, and this class's constructor does not assign it, so it starts as null and any
     * code that reads it must allow for that.
     */
    protected com.meltalin.link.booking.ZoomMeetingPresenter model;

    /**
     * Views are matched to fields only by argument position. There are seven ImageView, nine
     * RelativeLayout, five TextView and two video-view parameters, so swapping two arguments of
     * the same type still compiles but silently wires the wrong view.
     */
    protected VideoCallScreenBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView btnCallEnd,
            android.widget.ImageView btnCamera,
            androidx.appcompat.widget.AppCompatButton endCallButton,
            android.widget.ImageView btnMute,
            android.widget.ImageView btnParticipant,
            android.widget.ImageView btnVideoCall,
            android.widget.ImageView muteButton,
            android.widget.ImageView imageWaitingParticipant,
            us.zoom.sdk.MobileRTCVideoView mobileRtc,
            us.zoom.sdk.MobileRTCVideoView mobileRtc1,
            android.widget.RelativeLayout rlCamera,
            android.widget.RelativeLayout rlControlButtons,
            android.widget.RelativeLayout rlEndCall,
            android.widget.RelativeLayout rlMore,
            android.widget.RelativeLayout rlMute,
            android.widget.RelativeLayout rlParticipant,
            android.widget.RelativeLayout rlVideoCall,
            android.widget.RelativeLayout rlWaiting,
            android.widget.RelativeLayout controlsLayout,
            android.widget.TextView tvEndCallMessage,
            android.widget.TextView tvHeader,
            android.widget.TextView hostNameText,
            android.widget.TextView tvVideoCallTimer,
            android.widget.TextView tvWaitingParticipant) {
        // ViewDataBinding must be set up before the fields. localFieldCount sizes the slots that
        // updateRegistration later fills.
        super(bindingComponent, root, localFieldCount);
        this.btnCallEnd = btnCallEnd;
        this.btnCamera = btnCamera;
        this.endCallButton = endCallButton;
        this.btnMute = btnMute;
        this.btnParticipant = btnParticipant;
        this.btnVideoCall = btnVideoCall;
        this.muteButton = muteButton;
        this.imageWaitingParticipant = imageWaitingParticipant;
        this.mobileRtc = mobileRtc;
        this.mobileRtc1 = mobileRtc1;
        this.rlCamera = rlCamera;
        this.rlControlButtons = rlControlButtons;
        this.rlEndCall = rlEndCall;
        this.rlMore = rlMore;
        this.rlMute = rlMute;
        this.rlParticipant = rlParticipant;
        this.rlVideoCall = rlVideoCall;
        this.rlWaiting = rlWaiting;
        this.controlsLayout = controlsLayout;
        this.tvEndCallMessage = tvEndCallMessage;
        this.tvHeader = tvHeader;
        this.hostNameText = hostNameText;
        this.tvVideoCallTimer = tvVideoCallTimer;
        this.tvWaitingParticipant = tvWaitingParticipant;
    }

    public abstract void setModel(@Nullable com.meltalin.link.booking.ZoomMeetingPresenter model);
}
