/*
 * Describes a question inside a triage form that was already submitted; Gson fills it and it has
 * no parcelling. Unlike Question, dependentQuestionId is a String here, and there is no regex,
 * answer or required flag; the answer sits beside it in QuestionsAndAnswer.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QuestionDetail {
   @SerializedName("id")
   private String id;
   @SerializedName("question")
   private String question;
   @SerializedName("type")
   private String type;
   /**
    * Starts empty, so a response without the key gives "" rather than null. An explicit JSON null
    * still overwrites it.
    */
   @SerializedName("measurement")
   private String measurement = "";
   @SerializedName("placeholder")
   private String placeholder;
   /**
    * Has no default, so it is null, not empty, when the key is missing.
    */
   @SerializedName("options")
   private List<String> options;
   @SerializedName("dependentQuestionId")
   private String dependentQuestionId = "";

   public final String getDependentQuestionId() {
      return this.dependentQuestionId;
   }

   public final String getId() {
      return this.id;
   }

   public final String getMeasurement() {
      return this.measurement;
   }

   public final List<String> getOptions() {
      return this.options;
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

   public final void setOptions(List<String> options) {
      this.options = options;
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
