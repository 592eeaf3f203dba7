/*
 * Data-binding model for one patient rating. It exposes comment text, an integer rating, a
 * formatted creation date and the patient name, and each setter raises its own property change.
 * The full constructor copies a RatingResponseModel into these fields through bindModel; the
 * context is only null-checked. getComments returns the formatted creation date, while the comment
 * text is read through getDescription.
 */
package com.meltalin.link.view.rating;

import android.content.Context;

import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel;

import app.datetime.DateTimeUtils;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class RatingViewModel extends BaseObservable {
    private String createdAt = "";

    public final String getComments() {
        return this.createdAt;
    }

    public final void setCreatedAt(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.createdAt = value;
        notifyPropertyChanged(133);
    }

    private String description = "";

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.description = value;
        notifyPropertyChanged(149);
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final void setPatientName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.patientName = value;
        notifyPropertyChanged(292);
    }

    private String patientName = "";

    public final int getRating() {
        return this.rating;
    }

    public final void setRating(int rating) {
        this.rating = rating;
        notifyPropertyChanged(432);
    }

    private int rating;

    public RatingViewModel() {
    }

    public RatingViewModel(Context context, RatingResponseModel ratingResponseModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(ratingResponseModel, "model");
        bindModel(ratingResponseModel);
    }

    private final void bindModel(RatingResponseModel ratingResponseModel) {
        // String.valueOf turns a null comment into the text "null"; the patient name below is
        // handled the same way.
        setDescription(String.valueOf(ratingResponseModel.getComments()));
        // A null rating string leaves the rating at 0. A non-integer value such as "4.5" or ""
        // makes Integer.parseInt throw NumberFormatException.
        if ((ratingResponseModel.getRating() != null ? Integer.valueOf(Integer.parseInt(ratingResponseModel.getRating())) : null) != null) {
            String ratingText = ratingResponseModel.getRating();
            Integer num = null;
            if (ratingText != null) {
                num = Integer.valueOf(Integer.parseInt(ratingText));
            }
            if (num == null) {
                Intrinsics.throwNpe();
            }
            setRating(num.intValue());
        }
        String formattedDate = null;
        String createdAtText = ratingResponseModel.getCreatedAt();
        if (createdAtText != null) {
            // createdAt must be a numeric string, since it is parsed as a long before formatDate;
            // any other text throws NumberFormatException.
            formattedDate = String.valueOf(DateTimeUtils.helper.formatDate(Long.valueOf(Long.parseLong(createdAtText))));
        }
        // When createdAt is absent, formattedDate stays null and the stored text becomes "null".
        setCreatedAt(String.valueOf(formattedDate));
        setPatientName(String.valueOf(ratingResponseModel.getPatientName()));
    }
}
