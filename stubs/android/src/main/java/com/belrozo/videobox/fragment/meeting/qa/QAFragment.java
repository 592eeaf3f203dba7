// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.fragment.meeting.qa;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The meeting Q&A screen: the ids of the question or answer its item dialogs act on. */
public class QAFragment extends ZMDialogFragment {
    String questionId;
    String closedQuestionId;
    String answerId;
}
