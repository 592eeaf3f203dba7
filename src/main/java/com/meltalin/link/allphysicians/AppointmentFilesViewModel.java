/*
 * Backs one row of an appointment-file list with data binding. On construction it stores the file
 * id, then either hands the ids straight to the listener or builds an authorised HTTP client and a
 * download URL and passes both to the listener. Later taps, cancel or refresh, and share requests
 * go to the same listener with the row position and with the client and URL captured at load time.
 * loadDocument must have built the client and URL before shareDocument can pass them on.
 */
package com.meltalin.link.allphysicians;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.util.Arrays;

import com.meltalin.link.model.AppointmentFile;

import app.util.AuthTokenHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class AppointmentFilesViewModel extends BaseObservable {
    /**
     * Used to read stored values through AuthTokenHelper; it is null after the no-argument
     * constructor, and then the token and URL values come out null.
     */
    private Context context;
    /**
     * Set by loadDocument from its argument; starts empty.
     */
    private String appointmentsFileId = "";
    private String baseUrl = "";
    private String fileUrl = "";
    /**
     * Row data that loadDocument, onFileSelected and shareDocument read, each after a null check.
     */
    private AppointmentFile appointmentFilesModel;
    private AppointmentFilesListener listener;
    /**
     * Boxed so that the no-argument constructor leaves it null, which makes onFileSelected and
     * shareDocument do nothing.
     */
    private Integer position;
    /**
     * Full URL from the last loadDocument, baseUrl followed by fileUrl; stays empty when
     * loadDocument takes the early return.
     */
    private String downloadUrl = "";
    /**
     * Rebuilt by each loadDocument that gets past the early return; null until then.
     */
    private OkHttpClient httpClient;

    /**
     * Leaves every reference null, so the methods that forward to the listener return without
     * doing anything.
     */
    public AppointmentFilesViewModel() {
    }

    public AppointmentFilesViewModel(Context context, AppointmentFile appointmentFile, AppointmentFilesListener appointmentFilesListener, int position) {
        this.appointmentFilesModel = appointmentFile;
        this.context = context;
        this.listener = appointmentFilesListener;
        this.position = Integer.valueOf(position);
        // Runs last because loadDocument reads the model and listener assigned above; listener
        // callbacks therefore fire before the constructor returns.
        loadDocument(appointmentFile.getAppointmentsFileId(), appointmentFile.getDocTypeId());
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getAppointmentsFileId() {
        return this.appointmentsFileId;
    }

    /**
     * Forwards a tap only when the position, model, model's file id and listener are all non-null;
     * it sends the model's id, not the field set by loadDocument.
     */
    public final void onFileSelected() {
        AppointmentFilesListener appointmentFilesListener;
        Integer boxedPosition = this.position;
        if (boxedPosition != null) {
            int position = boxedPosition.intValue();
            AppointmentFile appointmentFile = this.appointmentFilesModel;
            if (appointmentFile != null) {
                String fileId = appointmentFile.getAppointmentsFileId();
                if (fileId != null && (appointmentFilesListener = this.listener) != null) {
                    appointmentFilesListener.onFileTapped(position, fileId);
                }
            }
        }
    }

    public final void onCancel() {
        AppointmentFilesListener appointmentFilesListener = this.listener;
        if (appointmentFilesListener != null) {
            appointmentFilesListener.onDialogClosed();
        }
    }

    /**
     * Stores the file id, then either returns early or builds the client and URL. Example: a
     * stored value of abc and a file id of 42 give the path
     * api/v1/abc/file/42?download=yes&thumb=no, which is appended to the base URL.
     */
    public final void loadDocument(String appointmentsFileId, String docTypeId) {
        this.appointmentsFileId = appointmentsFileId;
        // Signals a property change to data binding right after the id is stored.
        notifyPropertyChanged(679);
        // When the model's appointment id equals "1", the listener only gets onDocumentLoaded and
        // no client or URL is built, so httpClient and downloadUrl keep their earlier values (null
        // and empty on a first load).
        if ("1".equals(this.appointmentFilesModel != null ? this.appointmentFilesModel.getAppointmentId() : null)) {
            AppointmentFilesListener appointmentFilesListener = this.listener;
            if (appointmentFilesListener != null) {
                appointmentFilesListener.onDocumentLoaded(appointmentsFileId, docTypeId);
                return;
            }
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sends the stored token as a bearer Authorization header.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                StringBuilder header = new StringBuilder().append("Bearer ");
                Context savedContext = AppointmentFilesViewModel.this.getContext();
                requestBuilder.header("Authorization",
                        header.append(savedContext != null ? AuthTokenHelper.instance.getString(savedContext, "token", "") : null).toString());
                return chain.proceed(requestBuilder.build());
            }
        });
        this.httpClient = builder.build();
        Object[] baseArgs = new Object[1];
        Context baseContext = this.context;
        // The same stored value fills the placeholder of the base URL template and the first
        // segment of the file path; without a context it is null and String.format writes null.
        baseArgs[0] = baseContext != null ? AuthTokenHelper.instance.getString(baseContext, "4321", "4321") : null;
        // Uses the build-time base URL when it is non-empty and a fallback template otherwise;
        // String.format ignores the argument if the chosen template has no placeholder.
        this.baseUrl = String.format((com.pelraro.BuildConfig.API_BASE_URL.isEmpty() ? "https://%s.api.portal.example/" : com.pelraro.BuildConfig.API_BASE_URL), Arrays.copyOf(baseArgs, baseArgs.length));
        Object[] fileArgs = new Object[2];
        Context fileContext = this.context;
        fileArgs[0] = fileContext != null ? AuthTokenHelper.instance.getString(fileContext, "4321", "4321") : null;
        AppointmentFile appointmentFile = this.appointmentFilesModel;
        // A missing model or file id shows up as the text null in the path.
        fileArgs[1] = appointmentFile != null ? appointmentFile.getFileId() : null;
        String filePath = String.format("api/v1/%s/file/%s?download=yes&thumb=no", Arrays.copyOf(fileArgs, fileArgs.length));
        this.fileUrl = filePath;
        this.downloadUrl = this.baseUrl + filePath;
        AppointmentFilesListener appointmentFilesListener = this.listener;
        if (appointmentFilesListener != null) {
            // Only hands the client and full URL to the listener; nothing is downloaded here.
            appointmentFilesListener.onFileDownloaded(this.httpClient, this.downloadUrl);
        }
    }

    /**
     * Has the same effect as onCancel: the listener gets onDialogClosed.
     */
    public final void refresh() {
        onCancel();
    }

    /**
     * Shares only when the position, model, addedBy and listener are non-null; it passes the
     * client and URL from the last loadDocument, which may still be null and empty.
     */
    public final void shareDocument() {
        AppointmentFilesListener appointmentFilesListener;
        Integer boxedPosition = this.position;
        if (boxedPosition != null) {
            int position = boxedPosition.intValue();
            AppointmentFile appointmentFile = this.appointmentFilesModel;
            if (appointmentFile != null) {
                String addedBy = appointmentFile.getAddedBy();
                if (addedBy != null && (appointmentFilesListener = this.listener) != null) {
                    appointmentFilesListener.onShareRequested(this.httpClient, this.downloadUrl, this.appointmentFilesModel, position, addedBy);
                }
            }
        }
    }
}
