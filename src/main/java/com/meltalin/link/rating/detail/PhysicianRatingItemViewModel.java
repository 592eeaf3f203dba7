/*
 * Turns one PhysicianRatingResponseModel into bindable values: patient name, comments, a numeric
 * rating and a formatted update date. The full constructor stores the context and listener, then
 * binds the model at once, deriving editability from the stored role id. Getters expose the bound
 * values to data binding, which is notified only after every field is set.
 */
package com.meltalin.link.rating.detail;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.datetime.DateTimeUtils;
import app.util.PreferenceStore;

import com.meltalin.link.view.allphysicians.newbooking.BookingStepMarker;
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel;

import kotlin.jvm.internal.Intrinsics;

public final class PhysicianRatingItemViewModel extends BaseObservable {
    private Context context;
    private BookingStepMarker modelListener;
    private String patientName;
    private int rating;
    private String updatedAtText;
    private String comments;

    /**
     * Starts the strings empty so the getters never return null, even when no model is bound or
     * the model has no update time.
     */
    public PhysicianRatingItemViewModel() {
        this.patientName = "";
        this.updatedAtText = "";
        this.comments = "";
    }

    public PhysicianRatingItemViewModel(Context context, PhysicianRatingResponseModel physicianRatingResponseModel, BookingStepMarker bookingStepMarker) {
        this();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(physicianRatingResponseModel, "appointmentRecordModel");
        Intrinsics.checkNotNullParameter(bookingStepMarker, "modelListener");
        this.context = context;
        this.modelListener = bookingStepMarker;
        // This runs after context is assigned because isPhysicianRole reads it. With a null
        // context, editable would always be false.
        bindRating(physicianRatingResponseModel);
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getUpdatedAtText() {
        return this.updatedAtText;
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final int getRating() {
        return this.rating;
    }

    /**
     * True only when the stored roleId preference equals 202; with a null context, null is
     * compared with 202 and the result is false.
     */
    private final boolean isPhysicianRole() {
        Context context = this.context;
        if (Intrinsics.areEqual(context != null ? PreferenceStore.Companion.getString(context, "roleId", "") : null, "202")) {
            return true;
        }
        return false;
    }

    /**
     * Converts each model field through String.valueOf, so a null name or comment becomes the text
     * null rather than failing; if the model's rating is null, parseInt receives that text and
     * throws NumberFormatException.
     */
    private final void bindRating(PhysicianRatingResponseModel physicianRatingResponseModel) {
        setLoading(false);
        setEditable(isPhysicianRole());
        this.comments = String.valueOf(physicianRatingResponseModel.getComments());
        this.rating = Integer.parseInt(String.valueOf(physicianRatingResponseModel.getRating()));
        this.patientName = String.valueOf(physicianRatingResponseModel.getPatientName());
        // Formats only when a time exists, as an abbreviated month, a two-digit day and a
        // four-digit year; otherwise updatedAtText keeps its empty value.
        if (physicianRatingResponseModel.getUpdatedAt() != null) {
            DateTimeUtils.DateHelper dateHelper = DateTimeUtils.helper;
            Long updatedAt = physicianRatingResponseModel.getUpdatedAt();
            if (updatedAt != null) {
                this.updatedAtText = String.valueOf(dateHelper.formatDate(updatedAt, "MMM dd, yyyy"));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // These notifications come after every field is assigned, so bound views read the final
        // values.
        notifyPropertyChanged(105);
        notifyPropertyChanged(432);
        notifyPropertyChanged(334);
    }

    public final void setEditable(boolean editable) {
        notifyPropertyChanged(415);
    }

    public final void setLoading(boolean loading) {
        notifyPropertyChanged(504);
    }
}
