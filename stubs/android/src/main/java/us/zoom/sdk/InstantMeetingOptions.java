// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

public class InstantMeetingOptions extends MeetingOptions {
}
