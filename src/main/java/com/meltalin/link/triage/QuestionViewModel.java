/*
 * Backs one selectable question row: the label shows the question text, and the selected flag
 * mirrors the Question's status. onToggle flips that status on the shared Question object, then
 * reports the question and the row position to the listener, so the listener already sees the
 * updated status. The full constructor stores the question, listener and position before it binds.
 */
package com.meltalin.link.triage;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

public final class QuestionViewModel extends BaseObservable {
    private ReasonsListViewModelListener listener;
    private Question question;
    private int position = -1;
    private String label = "";
    private boolean selected;

    public final String getLabel() {
        return this.label;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Selection is worked out from the Question's status, not from the current selected flag, so a
     * toggle also brings the two back in line if they differ. For example, status true gives
     * selected false and status false. With no question, selected becomes true and nothing is
     * reported.
     */
    public final void onToggle() {
        boolean status;
        Question question = this.question;
        boolean newStatus = true;
        if (question != null) {
            status = question.getStatus();
        } else {
            status = false;
        }
        setSelected(!status);
        Question toggledQuestion = this.question;
        if (toggledQuestion != null) {
            Question currentQuestion = this.question;
            if (currentQuestion != null) {
                // newStatus is the inverse of the status read here, the same value given to
                // setSelected above.
                newStatus = !currentQuestion.getStatus();
            }
            toggledQuestion.setStatus(newStatus);
        }
        Question reportedQuestion = this.question;
        if (reportedQuestion != null) {
            ReasonsListViewModelListener reasonsListViewModelListener = this.listener;
            if (reasonsListViewModelListener != null) {
                reasonsListViewModelListener.onQuestionToggled(reportedQuestion, this.position);
            }
        }
    }

    public QuestionViewModel() {
    }

    /**
     * position becomes the position reported on toggle. mode is passed to bindQuestion as its
     * position argument.
     */
    public QuestionViewModel(Context context, Question visitReason, int position, int mode, ReasonsListViewModelListener reasonsListViewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visitReason, "visitReason");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reasonsListViewModelListener, "reasonsListViewModelListener");
        this.question = visitReason;
        this.listener = reasonsListViewModelListener;
        this.position = position;
        bindQuestion(visitReason, mode);
    }

    public final void bindQuestion(Question question, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(question, "visitReasons");
        // Selected follows the Question's status, the same field onToggle flips, so a later bind
        // shows the toggled state.
        setSelected(question.getStatus());
        setLabel(String.valueOf(question.getQuestion()));
    }

    public final void setLabel(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.label = value;
        notifyPropertyChanged(442);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(528);
    }

}
