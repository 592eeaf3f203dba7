/*
 * Gives typed access to a video grid item containing Zoom SDK video views and binds it to the
 * ZoomMeetingPresenter from the appointment.payment package, a different class from the one
 * VideoCallBinding uses. The constructor forwards the common arguments to ViewDataBinding and
 * stores five views as fields, and setViewModel is left to a concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import us.zoom.sdk.MobileRTCVideoView;

import com.meltalin.link.appointment.payment.ZoomMeetingPresenter;

public abstract class VideoGridItemBinding extends ViewDataBinding {

	public final AppCompatButton actionButton;
	public final ImageView thumbnailImage;
	public final RelativeLayout cardLayout;
	public final TextView nameText;
	public final View overlay;

	protected ZoomMeetingPresenter viewModel;

	/**
	 * Of the thirty-two views passed in, only actionButton, thumbnailImage, cardLayout, nameText
	 * and overlay are kept. Neighbouring parameters share their types, such as the other
	 * AppCompatButtons and RelativeLayouts, so argument order decides which view lands in each
	 * field.
	 */
	protected VideoGridItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image1, ImageView image2, AppCompatButton actionButton, Button button1, ImageView image3, AppCompatButton button2, ImageView image4, Button button3, ImageView image5, AppCompatButton button4, ImageView image6, CardView card, ImageView thumbnailImage, ImageView image7, MobileRTCVideoView videoView1, MobileRTCVideoView videoView2, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5, RelativeLayout layout6, RelativeLayout cardLayout, RelativeLayout layout7, RelativeLayout layout8, TextView text1, TextView text2, TextView text3, TextView nameText, TextView text4, TextView text5, View overlay) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.thumbnailImage = thumbnailImage;
		this.cardLayout = cardLayout;
		this.nameText = nameText;
		this.overlay = overlay;
	}

	public abstract void setViewModel(ZoomMeetingPresenter viewModel);
}
