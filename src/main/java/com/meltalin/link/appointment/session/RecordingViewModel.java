/*
 * Backs one recording row: its label reads Recording followed by the one-based row number, and a
 * click reports the row's appointment file id to the listener. The full constructor stores the
 * file reference, listener and position before it calls bindRecording, so the label uses the new
 * position.
 */
package com.meltalin.link.appointment.session;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.model.AppointmentFileRef;

public final class RecordingViewModel extends BaseObservable {
    private AppointmentFileRef recording;
    private RecordingListViewModelListener listener;
    /**
     * Stays -1 until the full constructor runs, so bindRecording on a no-argument instance would
     * label it Recording 0.
     */
    private int position = -1;
    private String label = "";

    public final String getLabel() {
        return this.label;
    }

    /**
     * A missing reference, file id or listener turns the click into a no-op rather than an
     * exception.
     */
    public final void onClick() {

        AppointmentFileRef appointmentFileRef = recording;

        if (appointmentFileRef != null) {

            String appointmentsFileId = appointmentFileRef.getAppointmentsFileId();

            if (appointmentsFileId != null) {

                RecordingListViewModelListener recordingListViewModelListener = listener;

                if (recordingListViewModelListener != null) {
                    recordingListViewModelListener.onRecordingSelected(appointmentsFileId);
                }
            }
        }
    }

    public RecordingViewModel() {
    }

    public RecordingViewModel(Context context, AppointmentFileRef recordingModel, int recordingPosition, int itemCount, int selectedIndex, String selectedCountryCode, RecordingListViewModelListener recordingListViewModelListener) {
        this();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recordingModel, "recordingModel");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedCountryCode, "selectedCountryCode");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recordingListViewModelListener, "recordingListViewModelListener");

        this.recording = recordingModel;
        this.listener = recordingListViewModelListener;
        this.position = recordingPosition;
        this.bindRecording(recordingModel);
    }

    public final void bindRecording(AppointmentFileRef response) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Recording ");
        // Converts the zero-based position to a one-based number: position 0 gives Recording 1,
        // and position 4 gives Recording 5.
        int p = this.position + 1;

        stringBuilder.append(p);
        setLabel(stringBuilder.toString());
    }

    public final void setLabel(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        this.label = value;
        notifyPropertyChanged(445);
    }
}
