/*
 * Switches the device camera in the current Zoom meeting, then re-applies the video mute state
 * read before the switch so the switch leaves it unchanged.
 */
package com.meltalin.link.view.zoomcall

import android.view.View

import us.zoom.sdk.ZoomSDK

internal object CameraSwitchListener : View.OnClickListener {
    override fun onClick(view: View) {
        val zoomSDK = ZoomSDK.getInstance()
        val inMeetingService = zoomSDK.inMeetingService
        val inMeetingVideoController = inMeetingService.inMeetingVideoController
        val isVideoMuted = inMeetingVideoController.isMyVideoMuted
        inMeetingVideoController.switchToNextCamera()
        inMeetingVideoController.muteMyVideo(isVideoMuted)
    }
}
