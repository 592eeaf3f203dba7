// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.qa;

public interface ZoomQAComponent {
    boolean dismissQuestion(String questionId);

    boolean reopenQuestion(String questionId);

    boolean deleteQuestion(String questionId);

    boolean deleteAnswer(String answerId);
}
