/*
 * Shows appointment files in item_physician_prescription_doc_list rows backed by
 * ScanResultBinding, each bound to a new PrescriptionDocumentViewModel. The view model calls the
 * presenter PrescriptionDocumentListener methods. onFileReady uses the shared editable flag and
 * the last bound position to show either the upload slot or the file image, and onDocumentDeleted
 * removes a row. onDismissed asks the screen to add a prescription, and onFileSubmitted is passed
 * on unchanged. An append is announced as one inserted item, and a replacement rebinds all rows.
 */
package com.meltalin.link.view.appointmentDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.ui.ImageLoader;
import app.util.PreferenceStore;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.PrescriptionDocumentViewModel;
import com.meltalin.link.binding.ScanResultBinding;
import com.meltalin.link.model.AppointmentFile;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public final class PrescriptionDocAdapter extends RecyclerView.Adapter<PrescriptionDocAdapter.PrescriptionDocViewHolder> implements com.meltalin.link.appointment.presenter.PrescriptionDocumentListener {

    /**
     * Context for the role lookup, each view model and image loading.
     */
    private Context context;
    /**
     * Given unchanged to every row's view model.
     */
    private AppointmentDetailActivity activity;
    /**
     * The type here is this package's PrescriptionDocumentListener, while the class implements the
     * presenter interface of the same simple name through its qualified name.
     */
    private PrescriptionDocumentListener listener;
    /**
     * The caller's list, kept by reference and edited in place on delete.
     */
    private ArrayList<AppointmentFile> documents;
    /**
     * Starts true in the constructor and only replaceDocuments changes it.
     */
    private boolean editable;

    /**
     * These views belong to the row being bound: onBindViewHolder sets them before the row's view
     * model reports to onFileReady, which acts on them through loadDocumentImage.
     */
    private ImageView doc_image;
    private ImageView cancelImage;
    private ImageView uploadImage;
    private ConstraintLayout cl_item_appointment;
    private RelativeLayout rl_default;
    private RelativeLayout rl_default2;
    /**
     * Last bound index, checked against 0 in onFileReady.
     */
    private int position;

    public PrescriptionDocAdapter(Context context, AppointmentDetailActivity mActivity, PrescriptionDocumentListener documentListViewModelListener) {
        this.context = context;
        this.activity = mActivity;
        this.listener = documentListViewModelListener;
        this.documents = new ArrayList<>();
        this.editable = true;
    }

    /**
     * Treats the final element as the newly added file. For a 2-item list it announces an insert
     * at 1 and a one-item change at 1; earlier rows are not rebound.
     */
    public final void updateDocuments(String FILEPATH, ArrayList<AppointmentFile> data) {
        this.documents = data;
        this.notifyItemInserted(data.size() - 1);
        this.notifyItemRangeChanged(data.size() - 1, 1);
    }

    /**
     * Both values are stored before notifyDataSetChanged so rebound rows read them; the list is
     * then logged in full.
     */
    public final void replaceDocuments(ArrayList<AppointmentFile> data, boolean editable) {
        this.editable = editable;
        this.documents = data;
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.documents.toString());
    }

    @Override
    public void onBindViewHolder(PrescriptionDocAdapter.PrescriptionDocViewHolder holder, int position) {
        // Kept for onFileReady.
        this.position = position;
        this.doc_image =  holder.itemView.findViewById(R.id.doc_image);
        this.cancelImage =  holder.itemView.findViewById(R.id.cancelImage);
        this.uploadImage =  holder.itemView.findViewById(R.id.uploadImage);
        this.rl_default =  holder.itemView.findViewById(R.id.rl_default);
        this.rl_default2 =  holder.itemView.findViewById(R.id.rl_default2);

        AppointmentFile document = this.documents.get(position);

        // The row index is fixed in the view model when it is created.
        holder.bindViewModel(new PrescriptionDocumentViewModel(this.context, document, this, activity, position));
    }

    @Override
    public com.meltalin.link.view.appointmentDetail.PrescriptionDocAdapter.PrescriptionDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physician_prescription_doc_list, parent, false);
        // The container's shared PrescriptionDocClickListener.INSTANCE makes the row clickable.
        this.cl_item_appointment =  view.findViewById(R.id.cl_item_appointment);
        if (cl_item_appointment != null) {
            cl_item_appointment.setOnClickListener(PrescriptionDocClickListener.INSTANCE);
        }

        return new PrescriptionDocAdapter.PrescriptionDocViewHolder(view); }

    private boolean isDoctorRole() {
        // Missing roleId defaults to "", which is never "202".
        String role_ID = PreferenceStore.AuthTokenHelper.getString(this.context, "roleId", "");
        return "202".equals(role_ID);
    }

    /**
     * The upload slot is shown only for isDoctorRole true, editable and position 0, and that case
     * returns without loading. Otherwise cancelImage is hidden when isDoctorRole is false or the
     * list is not editable, and the image is loaded. Example: roleId not "202", position 0:
     * cancelImage is hidden and docImageId is loaded.
     */
    @Override
    public void onFileReady(OkHttpClient client, String docImageId, String docTypeId) {
        if (this.isDoctorRole()) {
            if (this.editable) {
                if (this.position == 0) {
                    if (this.uploadImage != null) {
                        this.uploadImage.setVisibility(View.VISIBLE);
                    }

                    if (this.rl_default != null) {
                        this.rl_default.setVisibility(View.VISIBLE);
                    }

                    if (this.rl_default2 != null) {
                        this.rl_default2.setVisibility(View.GONE);
                    }

                    if (this.cancelImage != null) {
                        this.cancelImage.setVisibility(View.GONE);
                    }

                    if (this.doc_image != null) {
                        this.doc_image.setVisibility(View.GONE);
                    }

                    // Skipping loadDocumentImage keeps rl_default visible.
                    return;
                }
            } else if (this.cancelImage != null) {
                this.cancelImage.setVisibility(View.GONE);
            }
        } else if (this.cancelImage != null) {
            this.cancelImage.setVisibility(View.GONE);
        }

        this.loadDocumentImage(docImageId);
    }

    @Override
    public void onDocumentDeleted(int index) {
        // Later rows shift down, and the range notify from index rebinds them with new positions.
        // Example: with 4 files, deleting index 2 rebinds the former index 3 as 2.
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    /**
     * Same as onDocumentDeleted, for callers outside the view model.
     */
    public final void removeDocument(int index) {
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    @Override
    public void onDismissed() {
        // Unlike the sibling adapters, dismissal maps to onPrescriptionAddRequested.
        listener.onPrescriptionAddRequested();
    }

    @Override
    public void onFileSubmitted(OkHttpClient client, String docImageId, AppointmentFile fileId, int position, String addedBy) {
        // Forwards every argument; addedBy fills fileType.
        listener.onDocumentAction(client, docImageId, fileId, position, addedBy);
    }

    /**
     * Swaps rl_default for rl_default2 first. doc_open_label (the word Open) serves as both the placeholder and the
     * error image.
     */
    private void loadDocumentImage(String url) {
        if (this.rl_default != null) this.rl_default.setVisibility(View.GONE);
        if (this.rl_default2 != null) this.rl_default2.setVisibility(View.VISIBLE);
        ImageLoader instance = ImageLoader.instance;

        // The rl_default swap above runs even when doc_image is absent.
        if (this.doc_image != null) {
            instance.loadRoundedImage(this.context, url, R.drawable.doc_open_label, R.drawable.doc_open_label, this.doc_image);
        }
    }

    @Override
    public void onViewAttachedToWindow(PrescriptionDocAdapter.PrescriptionDocViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Pairs with unbind on detach.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PrescriptionDocAdapter.PrescriptionDocViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static final class PrescriptionDocViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until bind succeeds; models are set through setModel.
         */
        private ScanResultBinding binding;

        public PrescriptionDocViewHolder(View itemView) {
            super(itemView);
            // Creating the binding here lets onBindViewHolder set the model before attachment.
            this.bind();
        }

        public final void bindViewModel(PrescriptionDocumentViewModel viewModel) {
            if (this.binding != null) {
                this.binding.setModel(viewModel);
            }
        }

        public final void bind() {
            if (this.binding == null) {
                // Runs only while no binding is held.
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    this.binding.executePendingBindings();
                }

            }

        }

        public final void unbind() {
            if (this.binding != null) {
                // Removes the binding's listeners; the object stays in the field.
                this.binding.unbind();
            }
        }

    }
}
