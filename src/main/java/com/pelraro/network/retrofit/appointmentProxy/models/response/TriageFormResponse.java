/*
 * Holds a triage form to be filled in: its category name and type and a list of Question objects,
 * read by Gson and passable as a Parcelable. writeToParcel writes the two strings and then the
 * list. The Parcel constructor reads them back in that order, rebuilding each Question through its
 * own CREATOR.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TriageFormResponse implements Parcelable {
   public static final CREATOR CREATOR = new CREATOR();
   @SerializedName("categoryName")
   private String categoryName;
   @SerializedName("categoryType")
   private String categoryType;
   @SerializedName("questions")
   private ArrayList<Question> questions;

   public TriageFormResponse() {
      // Starts with an empty list, so a default-constructed form has no null questions. Gson can
      // still set it to null if the JSON holds an explicit null.
      this.questions = new ArrayList<>();
   }

   public TriageFormResponse(Parcel parcel) {
      this();
      this.categoryName = parcel.readString();
      this.categoryType = parcel.readString();
      ArrayList<Question> readQuestions = new ArrayList<>();
      // readList needs Question's class loader to find Question.CREATOR for each element. The new
      // list is filled in place and replaces the default one set by this(); a null list written by
      // writeList comes back empty.
      parcel.readList(readQuestions, Question.class.getClassLoader());
      this.questions = readQuestions;
   }

   public int describeContents() {
      return 0;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final String getCategoryType() {
      return this.categoryType;
   }

   public final ArrayList<Question> getQuestions() {
      return this.questions;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final void setCategoryType(String categoryType) {
      this.categoryType = categoryType;
   }

   public final void setQuestions(ArrayList<Question> questions) {
      this.questions = questions;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.categoryName);
      parcel.writeString(this.categoryType);
      // writeList stores each Question with a type tag followed by its parcelled fields.
      parcel.writeList(this.questions);
   }

   public static final class CREATOR implements Parcelable.Creator<TriageFormResponse> {
      private CREATOR() {
      }

      public TriageFormResponse createFromParcel(Parcel parcel) {
         return new TriageFormResponse(parcel);
      }

      public TriageFormResponse[] newArray(int size) {
         return new TriageFormResponse[size];
      }
   }
}
