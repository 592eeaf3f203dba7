/*
 * Wraps a list of Answer items that Gson sends as the answers array; the list starts empty, and
 * the getter returns it live rather than a copy.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TriageFormRequest {
    @SerializedName("answers")
    private ArrayList<Answer> answers = new ArrayList<>();

    public final ArrayList<Answer> getAnswers() {
        return this.answers;
    }

    public final void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }
}
