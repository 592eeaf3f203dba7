package com.meltalin.link.triage;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

/**
 * Bindable toggle row for a triage question. The selected state follows the question's status
 * flag.
 */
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
     * Selected is computed from the status before the status is flipped, so both end up equal.
     * With no question, selected becomes true and the listener is not called.
     */
    public final void onToggle() {
        boolean z;
        Question question = this.question;
        boolean z2 = true;
        if (question != null) {
            z = question.getStatus();
        } else {
            z = false;
        }
        setSelected(!z);
        Question question2 = this.question;
        if (question2 != null) {
            Question question3 = this.question;
            if (question3 != null) {
                // The status is read again before writing, so this flip matches the selected value
                // set just above.
                z2 = !question3.getStatus();
            }
            question2.setStatus(z2);
        }
        Question question4 = this.question;
        if (question4 != null) {
            ReasonsListViewModelListener reasonsListViewModelListener = this.listener;
            if (reasonsListViewModelListener != null) {
                reasonsListViewModelListener.onQuestionToggled(question4, this.position);
            }
        }
    }

    public QuestionViewModel() {
    }

    /**
     * itemSpacing becomes the position reported on toggle. itemWidth is passed to bindQuestion as
     * its position argument.
     */
    public QuestionViewModel(Context context, Question visitReason, int itemSpacing, int itemWidth, ReasonsListViewModelListener reasonsListViewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visitReason, "visitReason");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reasonsListViewModelListener, "reasonsListViewModelListener");
        this.question = visitReason;
        this.listener = reasonsListViewModelListener;
        this.position = itemSpacing;
        bindQuestion(visitReason, itemWidth);
    }

    public final void bindQuestion(Question question, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(question, "visitReasons");
        setSelected(question.getStatus());
        // String.valueOf turns a null question text into the label "null".
        setLabel(String.valueOf(question.getQuestion()));
    }

    public final void setLabel(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.label = value;
        notifyPropertyChanged(442);
    }

    public final void setSelected(boolean z) {
        this.selected = z;
        notifyPropertyChanged(528);
    }

}
