/*
 * Builds Zoom SDK option objects for starting, instant and joining meetings with one shared set of
 * UI settings. Each public getter creates a fresh options object and passes it to
 * fillMeetingOption. That method copies flags from a private StartMeetingOptions that this class
 * never changes, so those flags keep that type's defaults. Three flags are forced: invites hidden,
 * the end-of-meeting message hidden and video left on.
 */
package com.pelraro.network.zoomcalling;

import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.StartMeetingOptions;

public final class ZoomMeetingUISettingHelper {

    /**
     * Read-only template: only fillMeetingOption and getJoinMeetingOptions read it, and nothing
     * here writes to it.
     */
    private static final StartMeetingOptions meetingOptions = new StartMeetingOptions();

    public static final ZoomMeetingUISettingHelper INSTANCE = new ZoomMeetingUISettingHelper();

    private ZoomMeetingUISettingHelper() {
    }

    /**
     * Mutates and returns the same object passed in, so callers may ignore the return value, as
     * the getters do.
     */
    private final MeetingOptions fillMeetingOption(MeetingOptions options) {
        options.no_driving_mode = ZoomMeetingUISettingHelper.meetingOptions.no_driving_mode;
        options.no_invite = true;
        options.no_meeting_end_message = true;
        options.no_titlebar = ZoomMeetingUISettingHelper.meetingOptions.no_titlebar;
        options.no_bottom_toolbar = ZoomMeetingUISettingHelper.meetingOptions.no_bottom_toolbar;
        options.no_dial_in_via_phone = ZoomMeetingUISettingHelper.meetingOptions.no_dial_in_via_phone;
        options.no_dial_out_to_phone = ZoomMeetingUISettingHelper.meetingOptions.no_dial_out_to_phone;
        options.no_disconnect_audio = ZoomMeetingUISettingHelper.meetingOptions.no_disconnect_audio;
        options.no_share = ZoomMeetingUISettingHelper.meetingOptions.no_share;
        options.invite_options = ZoomMeetingUISettingHelper.meetingOptions.invite_options;
        options.no_video = false;
        options.meeting_views_options = ZoomMeetingUISettingHelper.meetingOptions.meeting_views_options;
        options.no_meeting_error_message = ZoomMeetingUISettingHelper.meetingOptions.no_meeting_error_message;
        options.participant_id = ZoomMeetingUISettingHelper.meetingOptions.participant_id;
        return options;
    }

    public final StartMeetingOptions getStartMeetingOptions() {
        StartMeetingOptions options = new StartMeetingOptions();
        fillMeetingOption(options);
        return options;
    }

    public final InstantMeetingOptions getInstantMeetingOptions() {
        InstantMeetingOptions options = new InstantMeetingOptions();
        fillMeetingOption(options);
        return options;
    }

    /**
     * Static, so it reaches the instance method through INSTANCE; only the join options also copy
     * the audio flag from the template.
     */
    public static final JoinMeetingOptions getJoinMeetingOptions() {
        JoinMeetingOptions options = new JoinMeetingOptions();
        INSTANCE.fillMeetingOption(options);
        options.no_audio = meetingOptions.no_audio;
        return options;
    }
}
