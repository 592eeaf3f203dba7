/*
 * Deletes the answer whose id is in QAFragment.answerId for any click, whatever the button index,
 * provided the id is not empty or null and the conference has a Q&A component.
 */
package com.belrozo.videobox.fragment.meeting.qa;

import android.content.DialogInterface;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.androidlib.utils.ZmStringUtils;

final class QAFragment$8 implements DialogInterface.OnClickListener {
    final QAFragment this$0;

    QAFragment$8(QAFragment qAFragment) {
        this.this$0 = qAFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!ZmStringUtils.isEmptyOrNull(this.this$0.answerId)) {
            ZoomQAComponent qAComponent = ConfMgr.getInstance().getQAComponent();
            if (qAComponent != null) {
                qAComponent.deleteAnswer(this.this$0.answerId);
            }
        }
    }
}
