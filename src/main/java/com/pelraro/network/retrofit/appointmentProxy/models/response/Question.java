/*
 * Describes one question of a triage form as sent by the server, together with the answer and
 * status the app stores on it locally. Gson fills the fields by their keys; status and answer have
 * no @SerializedName, so Gson would match them by field name. As a Parcelable, writeToParcel and
 * the Parcel constructor share a fixed order of twelve entries. That order lets a Question be
 * carried inside TriageFormResponse's list.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Question implements Parcelable {
   public static final CREATOR CREATOR = new CREATOR();
   @SerializedName("id")
   private String id;
   @SerializedName("question")
   private String question;
   @SerializedName("type")
   private String type;
   @SerializedName("measurement")
   private String measurement;
   @SerializedName("placeholder")
   private String placeholder;
   @SerializedName("regex")
   private String regex;
   /**
    * Parcelled with writeStringList and createStringArrayList, so a null list reads back as null
    * and a non-null one as a new ArrayList.
    */
   @SerializedName("options")
   private List<String> options;
   /**
    * Boxed, so a missing key leaves it null; callers of isDependent() must handle null before
    * unboxing.
    */
   @SerializedName("dependent")
   private Boolean isDependent;
   @SerializedName("dependentQuestionId")
   private Integer dependentQuestionId;
   /**
    * This is the only primitive field; it is parcelled as one byte, 1 for true and 0 for false.
    */
   private boolean status;
   /**
    * Defaults to an empty string for new instances. Unparcelling replaces it with whatever string
    * was written, which may be null.
    */
   private String answer = "";
   @SerializedName("required")
   private Boolean required;

   public Question() {
   }

   public Question(Parcel parcel) {
      this();
      this.id = parcel.readString();
      this.question = parcel.readString();
      this.type = parcel.readString();
      this.measurement = parcel.readString();
      this.placeholder = parcel.readString();
      this.regex = parcel.readString();
      this.options = parcel.createStringArrayList();
      // isDependent, dependentQuestionId and required are tagged values. A written null comes back
      // as a null tag, falls to the non-instanceof branch and stays null.
      Object value = parcel.readValue(Boolean.TYPE.getClassLoader());
      // Preset to null, so the Integer check below needs no else branch.
      Integer questionId = null;
      Boolean flag;
      if (value instanceof Boolean) {
         flag = (Boolean)value;
      } else {
         flag = null;
      }

      this.isDependent = flag;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (value instanceof Integer) {
         questionId = (Integer)value;
      }

      this.dependentQuestionId = questionId;
      boolean statusValue;
      // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
      if (parcel.readByte() != 0) {
         statusValue = true;
      } else {
         statusValue = false;
      }

      this.status = statusValue;
      this.answer = parcel.readString();
      value = parcel.readValue(Boolean.TYPE.getClassLoader());
      if (value instanceof Boolean) {
         flag = (Boolean)value;
      } else {
         flag = null;
      }

      this.required = flag;
   }

   public int describeContents() {
      return 0;
   }

   public final String getAnswer() {
      return this.answer;
   }

   public final Integer getDependentQuestionId() {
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

   public final String getRegex() {
      return this.regex;
   }

   public final Boolean getRequired() {
      return this.required;
   }

   public final boolean getStatus() {
      return this.status;
   }

   public final String getType() {
      return this.type;
   }

   public final Boolean isDependent() {
      return this.isDependent;
   }

   public final void setAnswer(String answer) {
      this.answer = answer;
   }

   public final void setDependent(Boolean isDependent) {
      this.isDependent = isDependent;
   }

   public final void setDependentQuestionId(Integer dependentQuestionId) {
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

   public final void setRegex(String regex) {
      this.regex = regex;
   }

   public final void setRequired(Boolean required) {
      this.required = required;
   }

   public final void setStatus(boolean status) {
      this.status = status;
   }

   public final void setType(String type) {
      this.type = type;
   }

   /**
    * Order: six strings, a string list, two tagged values, one byte, a string, then a tagged
    * value. The Parcel constructor reads exactly this sequence.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.question);
      parcel.writeString(this.type);
      parcel.writeString(this.measurement);
      parcel.writeString(this.placeholder);
      parcel.writeString(this.regex);
      parcel.writeStringList(this.options);
      parcel.writeValue(this.isDependent);
      parcel.writeValue(this.dependentQuestionId);
      parcel.writeByte((byte)(this.status ? 1 : 0));
      parcel.writeString(this.answer);
      parcel.writeValue(this.required);
   }

   public static final class CREATOR implements Parcelable.Creator<Question> {
      private CREATOR() {
      }

      public Question createFromParcel(Parcel parcel) {
         return new Question(parcel);
      }

      public Question[] newArray(int size) {
         return new Question[size];
      }
   }
}
