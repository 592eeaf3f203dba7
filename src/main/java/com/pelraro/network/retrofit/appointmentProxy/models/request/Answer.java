/*
 * Represents one answer in a triage form. It holds the answer text, a category name and type, a
 * question id and a nested QuestionRequest, and Gson writes them under the keys named in
 * SerializedName.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.request;

import com.google.gson.annotations.SerializedName;

public final class Answer {
    @SerializedName("answer")
    private String answer;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryType")
    private String categoryType;
    /**
     * Serialized as a nested JSON object using QuestionRequest's own keys. Nothing here keeps that
     * object's id equal to questionId, so the two can disagree.
     */
    @SerializedName("question")
    private QuestionRequest question;
    @SerializedName("questionId")
    private String questionId;

    public final String getAnswer() {
        return this.answer;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getCategoryType() {
        return this.categoryType;
    }

    public final QuestionRequest getQuestion() {
        return this.question;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public final void setQuestion(QuestionRequest question) {
        this.question = question;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
