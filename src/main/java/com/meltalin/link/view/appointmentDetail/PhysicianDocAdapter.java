/*
 * Lists appointment files as rows backed by ItemCardBinding, building a new
 * PhysicianDocumentViewModel on every bind. The view model reports back through the presenter
 * DocumentListener. onFileReady picks between the upload slot and the file image using the shared
 * editable flag and the last bound position. onDocumentDeleted removes a row. onDismissed and
 * onFileSubmitted are passed to a PhysicianDocumentListener. Appending is announced as a single
 * inserted item, while a replacement rebinds the whole list.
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
import com.meltalin.link.appointment.presenter.PhysicianDocumentViewModel;
import com.meltalin.link.appointment.presenter.DocumentListener;
import com.meltalin.link.binding.ItemCardBinding;
import com.meltalin.link.model.AppointmentFile;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * Same structure as AppointmentDocAdapter, but uses item_physician_doc_list rows,
 * PhysicianDocumentViewModel, and the upload placeholder for the doctor role.
 */
public final class PhysicianDocAdapter extends RecyclerView.Adapter<PhysicianDocAdapter.PhysicianDocViewHolder> implements DocumentListener {

    /**
     * Used for the role lookup, each view model and image loading.
     */
    private Context context;
    /**
     * Handed unchanged to each row's view model.
     */
    private AppointmentDetailActivity activity;
    /**
     * Screen callback for onDismissed and onFileSubmitted. The class implements the imported
     * presenter DocumentListener, because that single-type import shadows this package's
     * DocumentListener.
     */
    private PhysicianDocumentListener listener;
    /**
     * The caller's own list; deletions remove from it in place.
     */
    private ArrayList<AppointmentFile> documents;
    /**
     * Has no initializer and the constructor does not set it, so it is false until
     * replaceDocuments runs; until then onFileReady never shows the upload slot.
     */
    private boolean editable;

    /**
     * These views belong to the row being bound: onBindViewHolder sets them before the row's view
     * model reports to onDocumentLoaded, which acts on them through loadDocumentImage.
     */
    private ImageView doc_image;
    private ImageView cancelImage;
    private ImageView uploadImage;
    private ConstraintLayout cl_item_appointment;
    private RelativeLayout rl_default;
    private RelativeLayout rl_default2;
    /**
     * Index of the row bound most recently, read by onFileReady.
     */
    private int position;

    public PhysicianDocAdapter(Context context, AppointmentDetailActivity mActivity, PhysicianDocumentListener documentListViewModelListener) {
        this.context = context;
        this.activity = mActivity;
        this.listener = documentListViewModelListener;
        this.documents = new ArrayList<>();
    }

    /**
     * Treats the last element of data as the one new file. For a 4-item list it announces an
     * insert at 3 and a one-item change at 3; other rows are not rebound.
     */
    public final void updateDocuments(String FILEPATH, ArrayList<AppointmentFile> data) {
        this.documents = data;
        this.notifyItemInserted(data.size() - 1);
        this.notifyItemRangeChanged(data.size() - 1, 1);
    }

    /**
     * Flag and list are stored before notifyDataSetChanged so all rebound rows see them; the whole
     * list is then logged.
     */
    public final void replaceDocuments(ArrayList<AppointmentFile> data, boolean editable) {
        this.editable = editable;
        this.documents = data;
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.documents.toString());
    }

    @Override
    public void onBindViewHolder(PhysicianDocAdapter.PhysicianDocViewHolder holder, int position) {
        // Stored for onFileReady's position-0 check.
        this.position = position;
        this.doc_image =  holder.itemView.findViewById(R.id.doc_image);
        this.cancelImage =  holder.itemView.findViewById(R.id.cancelImage);
        this.uploadImage =  holder.itemView.findViewById(R.id.uploadImage);
        this.rl_default =  holder.itemView.findViewById(R.id.rl_default);
        this.rl_default2 =  holder.itemView.findViewById(R.id.rl_default2);

        AppointmentFile document = this.documents.get(position);

        // Each view model captures this row's index at creation.
        holder.bindViewModel(new PhysicianDocumentViewModel(this.context, document, this, activity, position));
    }

    @Override
    public com.meltalin.link.view.appointmentDetail.PhysicianDocAdapter.PhysicianDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physician_doc_list, parent, false);
        // The container gets the shared PhysicianDocClickListener.INSTANCE, making the whole row
        // clickable.
        this.cl_item_appointment =  view.findViewById(R.id.cl_item_appointment);
        if (cl_item_appointment != null) {
            cl_item_appointment.setOnClickListener(PhysicianDocClickListener.INSTANCE);
        }

        return new PhysicianDocAdapter.PhysicianDocViewHolder(view); }

    private boolean isDoctorRole() {
        // Uses "" when roleId is missing, which fails the "202" comparison.
        String role_ID = PreferenceStore.AuthTokenHelper.getString(this.context, "roleId", "");
        return "202".equals(role_ID);
    }

    /**
     * The condition is the reverse of AppointmentDocAdapter's: the upload slot appears only when
     * isDoctorRole is true, the list is editable and position is 0. Otherwise cancelImage is
     * hidden when isDoctorRole is false or the list is not editable, and the image is loaded.
     * Example: roleId "202", editable, position 2: nothing is hidden and docImageId is loaded.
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

                    // Leaves rl_default showing by skipping loadDocumentImage.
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
        // After removal, rows from index onward are rebound so their view models get shifted
        // positions. Example: with 3 files, deleting index 0 rebinds the former index 1 as 0.
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    /**
     * Same steps as onDocumentDeleted, for outside callers.
     */
    public final void removeDocument(int index) {
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    @Override
    public void onDismissed() {
        // Passed on with no arguments.
        listener.onUploadRequested();
    }

    @Override
    public void onFileSubmitted(OkHttpClient client, String docImageId, AppointmentFile fileId, int position, String addedBy) {
        // Arguments are forwarded unchanged; addedBy becomes the fileType parameter.
        listener.onDocumentAction(client, docImageId, fileId, position, addedBy);
    }

    /**
     * Swaps rl_default for rl_default2 first. doc_open_label (the word Open) is both the placeholder and the error
     * image.
     */
    private void loadDocumentImage(String url) {
        if (this.rl_default != null) this.rl_default.setVisibility(View.GONE);
        if (this.rl_default2 != null) this.rl_default2.setVisibility(View.VISIBLE);
        ImageLoader instance = ImageLoader.instance;

        // Loading is skipped if the row has no doc_image, but the layout swap above has already
        // happened.
        if (this.doc_image != null) {
            instance.loadRoundedImage(this.context, url, R.drawable.doc_open_label, R.drawable.doc_open_label, this.doc_image);
        }
    }

    @Override
    public void onViewAttachedToWindow(PhysicianDocAdapter.PhysicianDocViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Matches unbind in onViewDetachedFromWindow.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PhysicianDocAdapter.PhysicianDocViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static final class PhysicianDocViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until bind succeeds; the view model is set through setModel.
         */
        private ItemCardBinding binding;

        public PhysicianDocViewHolder(View itemView) {
            super(itemView);
            // Binds in the constructor so onBindViewHolder can set a model before the row is
            // attached.
            this.bind();
        }

        public final void bindViewModel(PhysicianDocumentViewModel viewModel) {
            if (this.binding != null) {
                this.binding.setModel(viewModel);
            }
        }

        public final void bind() {
            if (this.binding == null) {
                // Guarded by the null check, so a held binding is never replaced.
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    this.binding.executePendingBindings();
                }

            }

        }

        public final void unbind() {
            if (this.binding != null) {
                // Detaches the binding's listeners while keeping the field.
                this.binding.unbind();
            }
        }

    }
}
