/*
 * Holds a triage form already filled in for an appointment, as returned by the server: two ids, a
 * category name and type, and a list of QuestionsAndAnswer pairs. Each pair wraps a QuestionDetail
 * and its answer. Gson fills it directly; it is neither Parcelable nor Serializable, so it cannot
 * be put into an Intent as it is.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TriageFormDetailResponse {
   @SerializedName("preBookingTriageId")
   private Long preBookingTriageId;
   @SerializedName("appointmentId")
   private Long appointmentId;
   @SerializedName("categoryName")
   private String categoryName;
   @SerializedName("categoryType")
   private String categoryType;
   @SerializedName("questionsAndAnswers")
   private List<QuestionsAndAnswer> questionsAndAnswers;

   public final Long getAppointmentId() {
      return this.appointmentId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final String getCategoryType() {
      return this.categoryType;
   }

   public final Long getPreBookingTriageId() {
      return this.preBookingTriageId;
   }

   public final List<QuestionsAndAnswer> getQuestionsAndAnswers() {
      return this.questionsAndAnswers;
   }

   public final void setAppointmentId(Long appointmentId) {
      this.appointmentId = appointmentId;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final void setCategoryType(String categoryType) {
      this.categoryType = categoryType;
   }

   public final void setPreBookingTriageId(Long preBookingTriageId) {
      this.preBookingTriageId = preBookingTriageId;
   }

   public final void setQuestionsAndAnswers(List<QuestionsAndAnswer> questionsAndAnswers) {
      this.questionsAndAnswers = questionsAndAnswers;
   }
}
