/*
 * Handles one prescription document row: construction builds a client that adds the stored bearer
 * token and a tenant-based download URL, then passes both to the PrescriptionDocumentListener.
 * Deleting goes from a confirmation bottom sheet to the delete request, then on success reports
 * the row position and shows a success sheet. submitFile tags the file model for prescription use
 * and returns the stored client and URL to the listener. The client and fileUrl fields link
 * downloadFile to submitFile, so downloadFile must run first, as the constructor ensures.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltalin.l1nk.R;
import com.meltalin.link.model.AppointmentFile;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.ErrorResponseModel;
import com.pelraro.network.utils.models.SuccessResponseModel;

import app.util.PreferenceStore;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Prescription counterpart of PhysicianDocumentViewModel with the same flow but no null guards.
 * A null context, activity or view throws instead of being skipped.
 */
public final class PrescriptionDocumentViewModel extends BaseObservable {
    /**
     * Stored by downloadFile during construction and handed back by submitFile.
     */
    private OkHttpClient client;
    private Context context;
    private AppointmentFile filesModel;
    private AppointmentDetailActivity activity;
    private PrescriptionDocumentListener listener;
    /**
     * Unboxed when passed to onFileSubmitted, so it must be non-null there; the no-arg constructor
     * leaves it null.
     */
    private Integer position;
    /**
     * Replaced with the full download URL by downloadFile.
     */
    private String fileUrl = "";

    public PrescriptionDocumentViewModel(Context context, AppointmentFile appointmentFilesModel, PrescriptionDocumentListener documentListViewModelListener, AppointmentDetailActivity mActivity, int position) {
        filesModel = appointmentFilesModel;
        this.context = context;
        this.listener = documentListViewModelListener;
        activity = mActivity;
        this.position = position;

        // Called last because downloadFile reads context and listener.
        downloadFile(appointmentFilesModel.getFileId(),appointmentFilesModel.getDocTypeId());
    }

    /**
     * Leaves filesModel, context and position null, so deleteDocument and submitFile throw if
     * called on this instance.
     */
    public PrescriptionDocumentViewModel() {
    }

    public static final PrescriptionDocumentListener getListener(PrescriptionDocumentViewModel viewModel) {
        return viewModel.listener;
    }

    public final Context getContext() {
        return context;
    }


    /**
     * Same success sheet as the physician side. OK and the close icon only dismiss it, and
     * setCancelable(false) blocks the back key and outside taps.
     */
    public final void showSuccessDialog(){

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);

        View bottomSheet = activity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null);
        TextView tvTitleTV = bottomSheet.findViewById(R.id.tvTitle);
        tvTitleTV.setText(activity.getString(R.string.success));

        TextView tvMessage = bottomSheet.findViewById(R.id.tvMessage);
        tvMessage.setText(activity.getString(R.string.document_deleted_successfylly));

        ((AppCompatButton) bottomSheet.findViewById(R.id.btnOkay)).setOnClickListener(new PrescriptionDeleteDialogDismissListener(bottomSheetDialog));

        ((ImageView) bottomSheet.findViewById(R.id.closeImage)).setOnClickListener(new PrescriptionSuccessDialogDismissListener(bottomSheetDialog));

        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }
    /**
     * Confirmation sheet: the confirm button dismisses it and then calls deleteDocument, while the
     * close icon only dismisses.
     */
    public final void showDeleteConfirmDialog(){

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialogTheme);

        View bottomSheet = activity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null);

        TextView tvTitleTV = bottomSheet.findViewById(R.id.tvTitle);
        tvTitleTV.setText(activity.getString(R.string.title_delete_patient_doc));

        TextView tvMessage = bottomSheet.findViewById(R.id.tvMessage);
        tvMessage.setText(activity.getString(R.string.txt_delete_patient_doc));

        // deleteButton and okButton are the same btnOkay view, found twice; it gets the delete
        // color and label before its click handler is set.
        Button deleteButton = (AppCompatButton)bottomSheet.findViewById(R.id.btnOkay);
        deleteButton.setBackgroundColor(activity.getColor(R.color.color_delete_btn));

        Button okButton = (AppCompatButton)bottomSheet.findViewById(R.id.btnOkay);
        okButton.setText(activity.getString(R.string.zm_lbl_delete));

        ((AppCompatButton) bottomSheet.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismisses first, so the confirmation is gone before onSuccess shows the success
                // sheet.
                bottomSheetDialog.dismiss();
                deleteDocument();
            }
        });

        ((ImageView) bottomSheet.findViewById(R.id.closeImage)).setOnClickListener(new PrescriptionDialogDismissClickListener(bottomSheetDialog));

        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

    }

    /**
     * Throws NullPointerException before any request when context is null. tenantId falls back to
     * "R". onError shows a short message, so a failure is reported to the user.
     */
    public final void deleteDocument(){

        AppointmentApiProxy apiProxy = AppointmentApiProxy.Companion.getInstance();
        PreferenceStore.PrefsStore prefs = PreferenceStore.prefs;
        // The onError toast uses this local copy, which is checked non-null here, rather than the
        // field.
        Context context = this.context;
        if(context==null){
            throw new NullPointerException();
        }
        String tenantId = prefs.getString(context, "4321", "R");
        apiProxy.deleteDoc(context,new DataCallbackHelper<SuccessResponseModel>() {
            @Override
            public void onError(List<ErrorResponseModel> response) {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            }


            @Override
            public void onSuccess(SuccessResponseModel data) {
                // The listener gets the position before the success sheet shows; the position is
                // unboxed, so it must be non-null.
                PrescriptionDocumentListener mListener = getListener(PrescriptionDocumentViewModel.this);
                if(mListener!=null){
                    Integer pos = getPosition();
                    assert pos != null;
                    mListener.onDocumentDeleted(pos.intValue());
                }
                showSuccessDialog();

            }
        }, tenantId,filesModel.getAppointmentId(),filesModel.getAppointmentsFileId());

    }


    public final Integer getPosition() {
        return position;
    }

    public final void onDeleteClicked(){
        showDeleteConfirmDialog();
    }

    public final void onDismissed(){
        PrescriptionDocumentListener documentListener = listener;
        if(documentListener!=null){
            documentListener.onDismissed();
        }
    }

    /**
     * Both this and onDismissed call the listener's onDismissed when one is set.
     */
    public final void onCloseClicked(){
        onDismissed();
    }


    /**
     * fileId is the file id passed by the constructor. The URL scheme matches
     * PhysicianDocumentViewModel: "t1" and "f9" give "api/v1/t1/file/f9?download=yes&thumb=no".
     */
    public final void downloadFile( String fileId, String docTypeId) {
        // Fires a data-binding change for property id 679 first.
        notifyPropertyChanged(679);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the stored bearer token to every request of this client
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ");
                PreferenceStore.PrefsStore prefs = PreferenceStore.prefs;
                // Context is read per request, so a missing context makes the interceptor throw
                // when a request runs, not when the client is built.
                Context context = getContext();
                if(context==null){
                    throw new NullPointerException();
                }
                sb.append(prefs.getString(context, "token", ""));
                requestBuilder.header("Authorization", sb.toString());
                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient client = httpClient.build();
        PreferenceStore.PrefsStore prefs = PreferenceStore.prefs;
        Context context = this.context;
        // This check comes after the client is built, so a null context throws before any URL is
        // formed or the listener is called.
        if(context==null){
            throw new NullPointerException();
        }
        Object[] baseArgs = new Object[]{prefs.getString(context, "4321", "")};
        String baseUrl = java.lang.String.format((com.pelraro.BuildConfig.API_BASE_URL.isEmpty() ? "https://%s.api.portal.example/" : com.pelraro.BuildConfig.API_BASE_URL), Arrays.copyOf(baseArgs, baseArgs.length));
        Object[] fileArgs = new Object[]{prefs.getString(context, "4321", ""), fileId};
        String fileName = java.lang.String.format("api/v1/%s/file/%s?download=yes&thumb=no", Arrays.copyOf(fileArgs, fileArgs.length));
        fileUrl = baseUrl + fileName;
        this.client = client;
        PrescriptionDocumentListener documentListener = listener;
        if(documentListener!=null){
            documentListener.onFileReady(client, baseUrl + fileName ,docTypeId);
        }
    }

    /**
     * Sets fileUsage on the file model unconditionally, then passes the stored client, URL,
     * position and addedBy. addedBy is passed even when null, while filesModel and position must
     * be non-null because they are dereferenced and unboxed.
     */
    public final void submitFile() {
        AppointmentFile file = filesModel;

        file.setFileUsage("Priscription");
        PrescriptionDocumentListener documentListener = listener;
        if(documentListener!=null){
            documentListener.onFileSubmitted(client, fileUrl,filesModel,position,filesModel.getAddedBy());
        }
    }
}
