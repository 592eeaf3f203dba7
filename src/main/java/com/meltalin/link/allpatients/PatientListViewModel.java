/*
 * Turns one patient list record into display strings for a data-bound row: full name, phone, email
 * with a flag for whether one exists, and a formatted birth date. The record constructor first
 * runs the no-argument constructor to set defaults. It then stores the record, context and
 * listener and calls bindPatient, whose setters notify bound observers of each change. A click
 * through onPatientClicked stores the patient's user id in preferences and then notifies the
 * listener.
 */
package com.meltalin.link.allpatients;

import android.content.Context;

import com.pelraro.network.retrofit.accountproxy.models.response.PatientUserModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientInfoModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel;

import app.util.PreferenceStore;
import app.datetime.DateTimeUtils;
import app.update.NumberParser;
import kotlin.jvm.internal.Intrinsics;

public final class PatientListViewModel extends androidx.databinding.BaseObservable {
    private PatientListViewModelListener listener;
    private Context context;
    private String fullName;
    /**
     * Stays false unless bindPatient sees a non-empty email.
     */
    private boolean hasEmail;
    private String birthDate;
    private String phone;
    private String email;
    private PatientListRecordModel patientRecord;

    /**
     * Sets the defaults until bindPatient overwrites them: an empty name and "-" for birth date,
     * phone and email. Context, record and listener stay null, and onPatientClicked checks for
     * that.
     */
    public PatientListViewModel() {
        this.fullName = "";
        this.birthDate = "-";
        this.phone = "-";
        this.email = "-";
    }

    public PatientListViewModel(Context context,
                                PatientListRecordModel patientListRecordModel,
                                PatientListViewModelListener patientListViewModelListener) {
        // this() must run first so the defaults exist before bindPatient replaces some of them.
        this();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(patientListRecordModel, "patientListRecordModel");
        Intrinsics.checkParameterIsNotNull(patientListViewModelListener, "patientListViewModelListener");
        this.patientRecord = patientListRecordModel;
        this.context = context;
        this.listener = patientListViewModelListener;
        bindPatient(patientListRecordModel);
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getHasEmail() {
        return this.hasEmail;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * The id is saved only when context, record and id are all present, but the listener is
     * notified even when nothing was saved.
     */
    public final void onPatientClicked() {
        Context context = this.context;
        if (context != null) {
            PatientListRecordModel patientListRecordModel = this.patientRecord;
            if (patientListRecordModel != null) {
                String patientUserId = patientListRecordModel.getPatientUserId();
                if (patientUserId != null) {
                    // Writes under the key "patientUserId", so a later click overwrites the
                    // previously saved id.
                    PreferenceStore.authTokenHelper.save(context, "patientUserId", patientUserId);
                }
            }
        }

        PatientListViewModelListener patientListViewModelListener = this.listener;
        if (patientListViewModelListener != null) {
            patientListViewModelListener.onPatientSelected();
        }
    }

    /**
     * Rebuilds the fields from the record's user and patient info. A missing user does not throw,
     * because StringBuilder appends a null part as the text "null".
     */
    public final void bindPatient(PatientListRecordModel patientDetails) {
        Intrinsics.checkParameterIsNotNull(patientDetails, "patientDetails");
        StringBuilder sb = new StringBuilder();
        PatientUserModel user = patientDetails.getUser();
        // First name "A" and last name "B" give "A B"; with no user the result is "null null".
        sb.append(user != null ? user.getFirstName() : null);
        sb.append(" ");
        PatientUserModel user2 = patientDetails.getUser();
        sb.append(user2 != null ? user2.getLastName() : null);
        setFullName(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        // Country code 44 and number 12345 give "+44 12345".
        sb2.append("+");
        PatientUserModel user3 = patientDetails.getUser();
        sb2.append(user3 != null ? user3.getMobileCountryCode() : null);
        sb2.append(" ");
        PatientUserModel user4 = patientDetails.getUser();
        sb2.append(user4 != null ? user4.getMobileNo() : null);
        setPhone(sb2.toString());
        PatientUserModel user5 = patientDetails.getUser();
        CharSequence userEmail = user5 != null ? user5.getEmail() : null;
        // A missing or empty email leaves email as "-" and hasEmail false, as set at construction.
        if (userEmail != null && userEmail.length() != 0)
            {
            PatientUserModel user6 = patientDetails.getUser();
            setEmail(String.valueOf(
                    user6 != null
                            ? user6.getEmail()
                            : null));
            setHasEmail(true);
        }
        // size is the last index. With no info entries it is -1 and the loop is skipped.
        // getPatientInfo() must not return null here.
        int size = patientDetails.getPatientInfo().size() - 1;
        if (size >= 0) {
            int index = 0;
            while (true) {
                CharSequence infoKey = ((PatientInfoModel) patientDetails
                        .getPatientInfo()
                        .get(index))
                        .getInfoKey();
                // Every entry is checked, so when several birth_date entries have values the last
                // one wins. Entries with a null value are skipped, and infoKey must be non-null.
                if (infoKey
                        .equals("birth_date") && ((PatientInfoModel) patientDetails
                        .getPatientInfo()
                        .get(index))
                        .getInfoValue() != null) {
                    // The value is parsed to a long before formatting, and the formatted text
                    // replaces the "-" default.
                    setBirthDate(DateTimeUtils.helper
                            .formatDate(
                                    NumberParser.Companion
                                            .parseLongOrNull(
                                                    ((PatientInfoModel) patientDetails
                                                            .getPatientInfo()
                                                            .get(index))
                                                            .getInfoValue())));
                }
                // Stops after the last index, so three entries visit indexes 0, 1 and 2.
                if (index == size) {
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Each setter stores its value and then calls notifyPropertyChanged with a fixed id so bound
     * views refresh; the String setters reject null.
     */
    public final void setEmail(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.email = value;
        notifyPropertyChanged(169);
    }

    public final void setHasEmail(boolean hasEmail) {
        this.hasEmail = hasEmail;
        notifyPropertyChanged(173);
    }

    public final void setBirthDate(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.birthDate = value;
        notifyPropertyChanged(324);
    }

    public final void setFullName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.fullName = value;
        notifyPropertyChanged(334);
    }

    public final void setPhone(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.phone = value;
        notifyPropertyChanged(354);
    }
}
