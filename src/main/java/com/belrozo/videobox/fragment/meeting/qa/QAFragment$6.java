/*
 * Handles a choice in a dialog about the question whose id is in QAFragment.questionId. Choice 0
 * dismisses the question and choice 1 deletes it; other choices do nothing.
 */
package com.belrozo.videobox.fragment.meeting.qa;

import android.content.DialogInterface;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.androidlib.utils.ZmStringUtils;

final class QAFragment$6 implements DialogInterface.OnClickListener {
    final QAFragment this$0;

    QAFragment$6(QAFragment qAFragment) {
        this.this$0 = qAFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing happens when the id is empty or null, or when the conference has no Q&A
        // component.
        if (!ZmStringUtils.isEmptyOrNull(this.this$0.questionId)) {
            ZoomQAComponent qAComponent = ConfMgr.getInstance().getQAComponent();
            if (qAComponent != null) {
                if (i == 0) {
                    qAComponent.dismissQuestion(this.this$0.questionId);
                } else if (i == 1) {
                    qAComponent.deleteQuestion(this.this$0.questionId);
                }
            }
        }
    }
}
