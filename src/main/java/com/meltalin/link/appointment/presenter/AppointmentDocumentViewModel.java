/*
 * Backs one appointment document row with data binding: it builds the row's download URL and an
 * OkHttpClient that authenticates each request, and it handles deletion through two bottom-sheet
 * dialogs. The full constructor stores its arguments and immediately calls loadDocument, which
 * hands the client, URL and document type to the AppointmentDocumentListener. Deletion runs in a
 * fixed order: onDeleteClick opens a confirmation sheet, its Delete button calls deleteDocument,
 * and a successful server reply shows a success sheet and then reports the row position through
 * onDocumentDeleted. A failed reply shows a toast and leaves the list unchanged. reportUpdate
 * later resends the stored client, URL, file and position through onDocumentUpdated.
 */
package com.meltalin.link.appointment.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.BaseObservable;

import app.util.PreferenceStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltalin.l1nk.R;
import com.meltalin.link.model.AppointmentFile;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.ErrorResponseModel;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Holds per-row state; an instance made with the no-arg constructor has a null listener, context,
 * activity, file and position, so the dialog, delete and report methods need the full constructor.
 */
public final class AppointmentDocumentViewModel extends BaseObservable {
    private AppointmentDocumentListener listener;
    private Context context;

    private AppointmentFile appointmentFile;
    /**
     * Empty until loadDocument stores the row's file id and then raises a binding notification.
     */
    private String fileId = "";
    private AppointmentDetailActivity activity;
    /**
     * Boxed so it can be absent; the full constructor always sets it, and deleteDocument's success
     * path and reportUpdate throw NullPointerException when it is null.
     */
    private Integer position;

    /**
     * Built once in loadDocument and reused by reportUpdate.
     */
    private OkHttpClient httpClient;

    /**
     * These three start empty and are filled by loadDocument; downloadUrl is always baseUrl
     * followed by filePath.
     */
    private String baseUrl = "";
    private String filePath = "";
    private String downloadUrl = "";

    public AppointmentDocumentViewModel() {
    }

    /**
     * All four object arguments are checked for null before they are assigned, and loadDocument
     * runs last because it reads context and listener; calling it earlier would fail on the
     * still-null listener.
     */
    public AppointmentDocumentViewModel(Context context, AppointmentFile appointmentFilesModel, AppointmentDocumentListener appointmentDocumentListener, AppointmentDetailActivity appointmentDetailFragment, int position) {
        this();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appointmentFilesModel, "appointmentFilesModel");
        Intrinsics.checkParameterIsNotNull(appointmentDocumentListener, "documentListViewModelListener");
        Intrinsics.checkParameterIsNotNull(appointmentDetailFragment, "mActivity");
        this.context = context;
        this.appointmentFile = appointmentFilesModel;
        this.listener = appointmentDocumentListener;
        this.activity = appointmentDetailFragment;
        this.position = position;
        loadDocument(appointmentFilesModel.getFileId(), appointmentFilesModel.getDocTypeId());
    }

    /**
     * Only opens the confirmation sheet; nothing is deleted until its Delete button is pressed.
     */
    public final void onDeleteClick() {
        showDeleteConfirmDialog();
    }

    /**
     * Static accessor that the delete callback uses to reach the listener of the enclosing
     * instance.
     */
    public static final AppointmentDocumentListener getListener(AppointmentDocumentViewModel appointmentDocumentViewModel) {
        return appointmentDocumentViewModel.listener;
    }

    /**
     * Builds the confirmation sheet from custom_popup_dialog: the dialog itself uses context,
     * while inflation, strings and the button color come from activity, which is checked again
     * before each use and throws NullPointerException if null.
     */
    public final void showDeleteConfirmDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogTheme);
        AppointmentDetailActivity appointmentDetailActivity = this.activity;
        if (appointmentDetailActivity != null) {
            View bottomSheet = appointmentDetailActivity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null);
            Intrinsics.checkExpressionValueIsNotNull(bottomSheet, "bottomSheet");
            TextView titleView = (TextView) bottomSheet.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "bottomSheet.tvTitle");
            AppointmentDetailActivity appointmentDetailActivity2 = this.activity;
            if (appointmentDetailActivity2 != null) {
                titleView.setText(appointmentDetailActivity2.getString(R.string.title_delete_patient_doc));
                TextView messageView = (TextView) bottomSheet.findViewById(R.id.tvMessage);
                Intrinsics.checkExpressionValueIsNotNull(messageView, "bottomSheet.tvMessage");
                AppointmentDetailActivity appointmentDetailActivity3 = this.activity;
                if (appointmentDetailActivity3 != null) {
                    messageView.setText(appointmentDetailActivity3.getString(R.string.txt_delete_patient_doc));
                    Button button = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
                    AppointmentDetailActivity appointmentDetailActivity4 = this.activity;
                    if (appointmentDetailActivity4 != null) {
                        button.setBackgroundColor(appointmentDetailActivity4.getColor(R.color.color_delete_btn));
                        Button button2 = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
                        Intrinsics.checkExpressionValueIsNotNull(button2, "bottomSheet.btnOkay");
                        AppointmentDetailActivity appointmentDetailActivity5 = this.activity;
                        if (appointmentDetailActivity5 != null) {
                            button2.setText(appointmentDetailActivity5.getString(R.string.zm_lbl_delete));
                            ((AppCompatButton) bottomSheet.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View view) {
                                    // Dismisses the sheet first and then starts the delete; the
                                    // outcome is reported later by deleteDocument's callback.
                                    bottomSheetDialog.dismiss();
                                    AppointmentDocumentViewModel.this.deleteDocument();
                                }
                            });
                            ((ImageView) bottomSheet.findViewById(R.id.closeImage)).setOnClickListener(new DismissClickListener(bottomSheetDialog));
                            bottomSheetDialog.setContentView(bottomSheet);
                            // Not cancelable, so a back press or an outside touch is ignored and
                            // only Delete or the close image dismisses the sheet.
                            bottomSheetDialog.setCancelable(false);
                            bottomSheetDialog.show();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Uses the same layout and activity checks as the confirmation sheet, but here both the button
     * and the close image only dismiss it; it is shown from the delete success callback.
     */
    public final void showDeleteSuccessDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogTheme);
        AppointmentDetailActivity appointmentDetailActivity = this.activity;
        if (appointmentDetailActivity != null) {
            View bottomSheet = appointmentDetailActivity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null);
            Intrinsics.checkExpressionValueIsNotNull(bottomSheet, "bottomSheet");
            TextView titleView = (TextView) bottomSheet.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "bottomSheet.tvTitle");
            AppointmentDetailActivity appointmentDetailActivity2 = this.activity;
            if (appointmentDetailActivity2 != null) {
                titleView.setText(appointmentDetailActivity2.getString(R.string.success));
                TextView messageView = (TextView) bottomSheet.findViewById(R.id.tvMessage);
                Intrinsics.checkExpressionValueIsNotNull(messageView, "bottomSheet.tvMessage");
                AppointmentDetailActivity appointmentDetailActivity3 = this.activity;
                if (appointmentDetailActivity3 != null) {
                    messageView.setText(appointmentDetailActivity3.getString(R.string.document_deleted_successfylly));
                    ((AppCompatButton) bottomSheet.findViewById(R.id.btnOkay)).setOnClickListener(new SuccessDismissListener(bottomSheetDialog));
                    ((ImageView) bottomSheet.findViewById(R.id.closeImage)).setOnClickListener(new SuccessCloseListener(bottomSheetDialog));
                    bottomSheetDialog.setContentView(bottomSheet);
                    // Must be closed with the button or the close image, as with the confirmation
                    // sheet.
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show();
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Sends the delete request for this row with the file's appointment id and appointment file
     * id, plus a value read from preferences under key 4321 (default R) as the third argument; the
     * reply arrives in the callback below.
     */
    public final void deleteDocument() {
        AppointmentApiProxy instance = AppointmentApiProxy.Companion.getInstance();
        String prefix = PreferenceStore.Companion.getString(this.context, "4321", "R");
        Context context = this.context;
        // A null context throws NullPointerException before any request is sent.
        if (context != null) {
            // On success shows the confirmation and removes the item from the list
            DataCallbackHelper<SuccessResponseModel> callback = new DataCallbackHelper<SuccessResponseModel>() {
                @Override
                public void onSuccess(SuccessResponseModel model) {
                    // Shows the success sheet first, then reports the stored position so the
                    // listener can drop that row; a null position throws after the sheet is
                    // already shown.
                    AppointmentDocumentViewModel.this.showDeleteSuccessDialog();
                    AppointmentDocumentListener documentListener = AppointmentDocumentViewModel.getListener(AppointmentDocumentViewModel.this);
                    Integer documentPosition = AppointmentDocumentViewModel.this.getPosition();
                    if (documentPosition != null) {
                        documentListener.onDocumentDeleted(documentPosition.intValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                @Override
                public void onError(List<ErrorResponseModel> list) {
                    // Ignores the error list and only shows a generic long toast; the listener is
                    // not told, so the row stays in the list.
                    Toast.makeText(AppointmentDocumentViewModel.this.context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            };
            instance.deleteDoc(context, callback, prefix, this.appointmentFile.getAppointmentId(), this.appointmentFile.getAppointmentsFileId());
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final void notifyListenerRefresh() {
        this.listener.onListRefresh();
    }

    /**
     * Computes the download URL for a file id and hands the listener a client that adds the bearer
     * token; for example, with a stored 4321 value of abc and fileId 77, the path part becomes
     * api/v1/abc/file/77?download=yes&thumb=no.
     */
    public final void loadDocument(String fileId, String docTypeId) {
        Intrinsics.checkParameterIsNotNull(fileId, "appointmentFilesModel");
        Intrinsics.checkParameterIsNotNull(docTypeId, "docTypeId");
        this.fileId = fileId;
        // Notifies data binding once fileId is set, before the client and URLs are built.
        notifyPropertyChanged(679);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adds the stored bearer token to every request of this client
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkParameterIsNotNull(chain, "chain");
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.header("Authorization", "Bearer " + PreferenceStore.Companion.getString(AppointmentDocumentViewModel.this.getContext(), "token", ""));
                return chain.proceed(requestBuilder.build());
            }
        });
        this.httpClient = builder.build();
        // Uses BuildConfig.API_BASE_URL as the format when it is not empty, else a default host
        // template; the 4321 preference value, defaulting to 4321, fills the %s. A configured URL
        // without a format specifier comes back unchanged, because String.format ignores extra
        // arguments.
        String baseUrl = String.format((com.pelraro.BuildConfig.API_BASE_URL.isEmpty() ? "https://%s.api.telehealth.example/" : com.pelraro.BuildConfig.API_BASE_URL), Arrays.copyOf(new Object[]{PreferenceStore.Companion.getString(this.context, "4321", "4321")}, 1));
        Intrinsics.checkExpressionValueIsNotNull(baseUrl, "java.lang.String.format(format, *args)");
        this.baseUrl = baseUrl;
        // Reads the same preference key again, this time with an empty default, and places fileId
        // in the second slot.
        String filePath = String.format("api/v1/%s/file/%s?download=yes&thumb=no", Arrays.copyOf(new Object[]{PreferenceStore.Companion.getString(this.context, "4321", ""), fileId}, 2));
        Intrinsics.checkExpressionValueIsNotNull(filePath, "java.lang.String.format(format, *args)");
        this.filePath = filePath;
        // Stored so that reportUpdate sends the same URL that was given to onDocumentLoaded.
        this.downloadUrl = this.baseUrl + this.filePath;
        AppointmentDocumentListener appointmentDocumentListener = this.listener;
        OkHttpClient client = this.httpClient;
        // The client was assigned just above, so this check always passes.
        if (client != null) {
            appointmentDocumentListener.onDocumentLoaded(client, this.baseUrl + this.filePath, docTypeId);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Retry reloads nothing here; it only asks the listener to refresh the whole list.
     */
    public final void onRetry() {
        notifyListenerRefresh();
    }

    /**
     * Sends the current client, download URL, file, position and the file's addedBy value, all of
     * which are set by the constructor and loadDocument.
     */
    public final void reportUpdate() {
        AppointmentDocumentListener appointmentDocumentListener = this.listener;
        OkHttpClient client = this.httpClient;
        String url = this.downloadUrl;
        AppointmentFile currentFile = this.appointmentFile;
        Integer currentPosition = this.position;
        if (currentPosition != null) {
            appointmentDocumentListener.onDocumentUpdated(client, url, currentFile, currentPosition.intValue(), this.appointmentFile.getAddedBy());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
