/*
 * Backs one physician document row: construction builds an authenticated OkHttp client and the
 * file's download URL and hands both to the DocumentListener. Deleting goes through a confirmation
 * bottom sheet, then the delete request, then a success sheet, and on success the listener gets
 * the row position. submitFile returns the stored client and URL to the listener with the file
 * marked as a physician document. Each UI and network step is skipped rather than failed when
 * context, activity, a view or the listener is missing.
 */
package com.meltalin.link.appointment.presenter;

import android.content.Context;
import android.view.LayoutInflater;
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
 * Extends BaseObservable so data binding can observe it. After the no-arg constructor only fileUrl
 * is set, so dialogs, delete and submit do nothing on that instance.
 */
public final class PhysicianDocumentViewModel extends BaseObservable {
    /**
     * Set by downloadFile and passed on unchanged by submitFile.
     */
    private OkHttpClient client;
    private Context context;
    private AppointmentFile filesModel;
    private AppointmentDetailActivity activity;
    private DocumentListener listener;
    /**
     * Row index reported on delete and submit; it is null only after the no-arg constructor, and
     * then submitFile sends nothing.
     */
    private Integer position;
    /**
     * Empty until downloadFile stores the full download URL.
     */
    private String fileUrl = "";

    public PhysicianDocumentViewModel(Context context, AppointmentFile appointmentFilesModel, DocumentListener documentListViewModelListener, AppointmentDetailActivity mActivity, int position) {
        filesModel = appointmentFilesModel;
        this.context = context;
        this.listener = documentListViewModelListener;
        activity = mActivity;
        this.position = position;

        // Runs last because downloadFile reads context and listener, which must already be
        // assigned.
        downloadFile(appointmentFilesModel.getFileId(), appointmentFilesModel.getDocTypeId());
    }

    public PhysicianDocumentViewModel() {
    }

    public static final DocumentListener getListener(PhysicianDocumentViewModel viewModel) {
        return viewModel.listener;
    }

    public final Context getContext() {
        return context;
    }


    /**
     * Builds the success sheet from the shared popup layout, where OK and the close icon only
     * dismiss it. With no context the listeners get a null dialog and nothing is shown, and with
     * no activity nothing is inflated.
     */
    public final void showSuccessDialog(){

        BottomSheetDialog bottomSheetDialog = context!=null?new BottomSheetDialog(context, R.style.BottomSheetDialogTheme):null;

        LayoutInflater layoutInflater = activity!=null?activity.getLayoutInflater():null;
        View bottomSheet = layoutInflater!=null?layoutInflater.inflate(R.layout.custom_popup_dialog, null):null;

        if (bottomSheet!=null){
            TextView tvTitleTV = bottomSheet.findViewById(R.id.tvTitle);
            if(tvTitleTV!=null){
                assert activity != null;
                tvTitleTV.setText(activity.getString(R.string.success));
            }
        }
        if (bottomSheet!=null){
            TextView tvMessage = bottomSheet.findViewById(R.id.tvMessage);
            if(tvMessage!=null){
                assert activity != null;
                tvMessage.setText(activity.getString(R.string.document_deleted_successfylly));
            }
        }
        if (bottomSheet!=null){
            Button button = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
            if(button!=null){
                button.setOnClickListener(new DeleteDialogDismissListener(bottomSheetDialog));
            }
        }

        if (bottomSheet!=null){
            ImageView closeIcon = bottomSheet.findViewById(R.id.closeImage);
            if(closeIcon!=null){
                closeIcon.setOnClickListener(new SuccessDialogDismissListener(bottomSheetDialog));
            }
        }
        // Content, the non-cancelable flag and show are applied only when both the view and the
        // dialog exist.
        if(bottomSheet!=null){
            if (bottomSheetDialog!=null){
                bottomSheetDialog.setContentView(bottomSheet);
            }

            if (bottomSheetDialog!=null){
                bottomSheetDialog.setCancelable(false);
            }

            if (bottomSheetDialog!=null){
                bottomSheetDialog.show();
            }

        }
    }

    /**
     * Builds the same popup as a delete confirmation. Only its confirm button leads to
     * deleteDocument, and the close icon just dismisses it.
     */
    public final void showDeleteConfirmDialog(){

        BottomSheetDialog bottomSheetDialog = context!=null?new BottomSheetDialog(context, R.style.BottomSheetDialogTheme):null;

        LayoutInflater layoutInflater = activity!=null?activity.getLayoutInflater():null;
        View bottomSheet = layoutInflater!=null?layoutInflater.inflate(R.layout.custom_popup_dialog, null):null;
        Button deleteButton;
        if (bottomSheet!=null){
            TextView tvTitleTV = bottomSheet.findViewById(R.id.tvTitle);
            if(tvTitleTV!=null){
                assert activity != null;
                tvTitleTV.setText(activity.getString(R.string.title_delete_patient_doc));
            }
        }
        if (bottomSheet!=null){
            TextView tvMessage = bottomSheet.findViewById(R.id.tvMessage);
            if(tvMessage!=null){
                assert activity != null;
                tvMessage.setText(activity.getString(R.string.txt_delete_patient_doc));
            }
        }
        // Each block below looks up btnOkay again and gets the same button. It receives the delete
        // color, then the delete label, then the confirm handler.
        if (bottomSheet!=null){
            deleteButton = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
            if(deleteButton!=null){
                assert activity != null;
                deleteButton.setBackgroundColor(activity.getColor(R.color.color_delete_btn));
            }
        }
        if (bottomSheet!=null){
            Button button = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
            if(button!=null){
                assert activity != null;
                button.setText(activity.getString(R.string.zm_lbl_delete));
            }
        }
        if (bottomSheet!=null){
            Button button = (AppCompatButton) bottomSheet.findViewById(R.id.btnOkay);
            if(button!=null){
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The confirmation closes before the request starts, so it is gone by the
                        // time onSuccess opens the success sheet.
                        if (bottomSheetDialog!=null){
                            bottomSheetDialog.dismiss();
                        }

                        deleteDocument();
                    }
                });
            }
        }

        if (bottomSheet!=null){
            ImageView closeIcon = bottomSheet.findViewById(R.id.closeImage);
            if(closeIcon!=null){
                closeIcon.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog));
            }

        }
        // setCancelable(false) stops the back key and outside taps from closing the sheet, leaving
        // the confirm button and the close icon as the only exits.
        if(bottomSheet!=null){
            if (bottomSheetDialog!=null){
                bottomSheetDialog.setContentView(bottomSheet);
            }

            if (bottomSheetDialog!=null){
                bottomSheetDialog.setCancelable(false);
            }

            if (bottomSheetDialog!=null){
                bottomSheetDialog.show();
            }

        }

    }

    /**
     * Sends the delete only when context is set. The value stored under "4321" is passed as
     * tenantId and falls back to "R" when absent. onError shows a short message, so a failure is
     * reported to the user; the listener is not told.
     */
    public final void deleteDocument(){

        AppointmentApiProxy apiProxy = AppointmentApiProxy.Companion.getInstance();
        String tenantId = context!=null?PreferenceStore.prefs.getString(context, "4321", "R"):null;
        if(context!=null){
            apiProxy.deleteDoc(context,new DataCallbackHelper<SuccessResponseModel>() {
                @Override
                public void onError(List<ErrorResponseModel> response) {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                }


                @Override
                public void onSuccess(SuccessResponseModel data) {
                    // The listener gets the row position before the success sheet appears; a
                    // missing listener skips only that notification.
                    DocumentListener mListener = getListener(PhysicianDocumentViewModel.this);
                    if(mListener!=null){
                        Integer pos = getPosition();
                        assert pos != null;
                        mListener.onDocumentDeleted(pos.intValue());
                    }
                    showSuccessDialog();

                }
            }, tenantId!=null?tenantId:"",filesModel.getAppointmentId(),filesModel.getAppointmentsFileId());
        }

    }


    public final Integer getPosition() {
        return position;
    }

    /**
     * Only opens the confirmation sheet; the request itself is sent from its confirm button.
     */
    public final void onDeleteClicked(){
        showDeleteConfirmDialog();
    }

    public final void onDismissed(){
        DocumentListener documentListener = listener;
        if(documentListener!=null){
            documentListener.onDismissed();
        }
    }

    /**
     * Same effect as onDismissed: the listener's onDismissed runs when a listener is set.
     */
    public final void onCloseClicked(){
        onDismissed();
    }


    /**
     * fileId is the file id passed by the constructor. Builds the
     * authenticated client and the full file URL, keeps both for submitFile, and hands them to the
     * listener.
     */
    public final void downloadFile( String fileId, String docTypeId) {
        // Fires a data-binding change for property id 679 before the client and URL are rebuilt.
        notifyPropertyChanged(679);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the stored bearer token to every request of this client
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ");
                // Context and token are read on every request rather than when the client is
                // built, so a token saved later is used by this same client.
                Context context = getContext();
                sb.append(context!=null?PreferenceStore.prefs.getString(context, "token", ""):null);
                requestBuilder.header("Authorization",  sb.toString());
                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient client = httpClient.build();
        Object[] baseArgs = new Object[]{context!=null?PreferenceStore.prefs.getString(context, "4321", ""):null};
        String baseUrl = java.lang.String.format((com.pelraro.BuildConfig.API_BASE_URL.isEmpty() ? "https://%s.api.portal.example/" : com.pelraro.BuildConfig.API_BASE_URL), Arrays.copyOf(baseArgs, baseArgs.length));

        Object[] fileArgs = new Object[]{context!=null?PreferenceStore.prefs.getString(context, "4321", ""):null, fileId};
        String fileName = java.lang.String.format("api/v1/%s/file/%s?download=yes&thumb=no", Arrays.copyOf(fileArgs, fileArgs.length));
        fileUrl = baseUrl + fileName;
        this.client = client;
        DocumentListener documentListener = listener;
        if(documentListener!=null){
            documentListener.onFileReady(client, baseUrl + fileName,docTypeId);
        }
    }


    /**
     * Marks the file "PhysicianDoc" even when nothing is sent. It then notifies the listener only
     * when position, the file model and its addedBy are all non-null, passing the client and URL
     * that downloadFile stored.
     */
    public final void submitFile() {
        AppointmentFile appointmentFile = filesModel;
        if (appointmentFile!=null){
            appointmentFile.setFileUsage("PhysicianDoc");
        }
        Number number = position;
        if (number!=null){
            int newPosition = number.intValue();
            AppointmentFile file = filesModel;
            if(file!=null){
                String addedBy = file.getAddedBy();
                if(addedBy!=null){

                    DocumentListener documentListener = listener;
                    if(documentListener!=null){
                        documentListener.onFileSubmitted(client, fileUrl,filesModel, newPosition,addedBy);
                    }

                }
            }
        }

    }
}
