/*
 * Pairs one QuestionDetail with the answer string given for it, as one element of
 * TriageFormDetailResponse's list. The answer defaults to empty and the question to null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

public final class QuestionsAndAnswer {
   @SerializedName("question")
   private QuestionDetail question;
   @SerializedName("answer")
   private String answer = "";

   public final String getAnswer() {
      return this.answer;
   }

   public final QuestionDetail getQuestion() {
      return this.question;
   }

   public final void setAnswer(String answer) {
      this.answer = answer;
   }

   public final void setQuestion(QuestionDetail question) {
      this.question = question;
   }
}
