/*
 * Gives typed access to a video meeting screen built around the Zoom SDK's MobileRTCVideoView and
 * bound to the ZoomMeetingPresenter from the booking package. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and keeps only the end button,
 * mute image, waiting-participant layout and timer text as fields. setViewModel is abstract.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import us.zoom.sdk.MobileRTCVideoView;

import com.meltalin.link.booking.ZoomMeetingPresenter;

public abstract class VideoCallBinding extends ViewDataBinding {

	public final AppCompatButton endButton;
	public final ImageView muteImage;
	public final RelativeLayout rlWaitingParticipant;
	public final TextView tvTimer;

	/**
	 * The field has an m prefix, while the setter parameter is named viewModel.
	 */
	protected ZoomMeetingPresenter mViewModel;

	/**
	 * Twenty-four views arrive in a fixed order, and many neighbours share a type, so callers
	 * passing by position decide which view each of the four fields holds.
	 */
	protected VideoCallBinding(Object bindingComponent, View root, int localFieldCount, ImageView image1, ImageView image2, AppCompatButton endButton, ImageView image3, ImageView image4, ImageView image5, ImageView muteImage, ImageView image6, MobileRTCVideoView videoView1, MobileRTCVideoView videoView2, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5, RelativeLayout layout6, RelativeLayout layout7, RelativeLayout layout8, RelativeLayout rlWaitingParticipant, TextView text1, TextView text2, TextView tvTimer, TextView text3, TextView text4) {
		super(bindingComponent, root, localFieldCount);
		this.endButton = endButton;
		this.muteImage = muteImage;
		this.rlWaitingParticipant = rlWaitingParticipant;
		this.tvTimer = tvTimer;
	}

	public abstract void setViewModel(ZoomMeetingPresenter viewModel);
}
