/*
 * Declares the view handles and presenter slot for a video call screen built on the Zoom SDK video
 * views. A subclass passes the binding component, root view, field count and the screen's views in
 * a fixed order. This class keeps the action button, thumbnail image, video layout, name text and
 * divider as public fields. Assigning the presenter is left to the abstract setViewModel.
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

import com.meltalin.link.appointment.payment.ZoomMeetingPresenter;

import us.zoom.sdk.MobileRTCVideoView;

public abstract class StartZoomCallBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final ImageView thumbnailImage;

    public final RelativeLayout videoLayout;

    public final TextView nameText;

    public final View divider;

    /**
     * Null until a subclass assigns it; the subclass in this package does so in setViewModel.
     */
    protected ZoomMeetingPresenter mViewModel;

    protected StartZoomCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton,
                                ImageView btnChatButton, AppCompatButton actionButton, Button textView5,
                                ImageView btnCallLogButton, AppCompatButton imageView6, ImageView pinButton,
                                Button gridViewButton, ImageView unMuteButton, AppCompatButton textView11,
                                ImageView muteButton, CardView imageView13, ImageView thumbnailImage, ImageView informationButton,
                                MobileRTCVideoView subscriberView, MobileRTCVideoView videoView17, RelativeLayout statusLayout,
                                RelativeLayout relativeLayout19, RelativeLayout noConnectionLayout, RelativeLayout unMuteLayout,
                                RelativeLayout muteLayout, RelativeLayout statusLayout1, RelativeLayout videoLayout,
                                RelativeLayout controllerLayout, RelativeLayout subscriberLayout, TextView textView31, TextView textView32,
                                TextView textView33, TextView nameText, TextView textView35, TextView presenterNameText, View divider) {
        // Base construction comes first, so the root view and observed field count are in place
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.videoLayout = videoLayout;
        this.nameText = nameText;
        this.divider = divider;
    }

    /**
     * Abstract, so each subclass decides how a new presenter is registered for change tracking and
     * how the screen is refreshed after the swap.
     */
    public abstract void setViewModel(ZoomMeetingPresenter viewModel);
}
