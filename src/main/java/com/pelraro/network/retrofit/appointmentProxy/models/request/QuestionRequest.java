/*
 * Describes a triage question as six strings: an id, the question text, a type, a placeholder, a
 * measurement and a dependent question id. Gson writes them under matching keys. When nested in
 * Answer, these fields appear as a JSON object under the answer's question key.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

public final class QuestionRequest {
    /**
     * Stored as given; nothing here checks that it matches the id of any other question.
     */
    @SerializedName("dependentQuestionId")
    private String dependentQuestionId;
    @SerializedName("id")
    private String id;
    @SerializedName("measurement")
    private String measurement;
    @SerializedName("placeholder")
    private String placeholder;
    @SerializedName("question")
    private String question;
    /**
     * The type is free text, so this class does not restrict which values it takes.
     */
    @SerializedName("type")
    private String type;

    public final String getDependentQuestionId() {
        return this.dependentQuestionId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMeasurement() {
        return this.measurement;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getType() {
        return this.type;
    }

    public final void setDependentQuestionId(String dependentQuestionId) {
        this.dependentQuestionId = dependentQuestionId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public final void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
