/*
 * Shows a list of appointment files in a RecyclerView, giving each item_doc_list row a new
 * AppointmentDocumentViewModel on every bind. That view model calls back through
 * AppointmentDocumentListener. onDocumentLoaded either shows the upload slot or loads the file's
 * image, and onDocumentDeleted drops a row. onListRefresh and onDocumentUpdated are passed on to
 * the screen's DocumentListener. The editable flag and the last bound position are adapter-wide
 * state that onDocumentLoaded reads. Row data bindings are attached and released as rows enter and
 * leave the window.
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
import com.meltalin.link.appointment.presenter.AppointmentDocumentListener;
import com.meltalin.link.appointment.presenter.AppointmentDocumentViewModel;
import com.meltalin.link.binding.ItemDocListBinding;
import com.meltalin.link.model.AppointmentFile;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public final class AppointmentDocAdapter extends RecyclerView.Adapter<AppointmentDocAdapter.DocViewHolder> implements AppointmentDocumentListener {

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
     * Used for the roleId preference lookup, for each row's view model and for image loading.
     */
    private Context context;
    /**
     * Passed unchanged into every row's view model.
     */
    private AppointmentDetailActivity activity;
    /**
     * Resolves to this package's DocumentListener, since no other type of that name is imported
     * here; it receives onListRefresh and onDocumentUpdated.
     */
    private DocumentListener listener;
    /**
     * Holds the caller's list itself, not a copy: both update methods store the passed reference,
     * and deletions remove from it in place.
     */
    private ArrayList<AppointmentFile> documents;
    /**
     * Starts true and only replaceDocuments changes it; while false, onDocumentLoaded never shows
     * the upload slot.
     */
    private boolean editable;
    /**
     * Index from the most recent onBindViewHolder call; onDocumentLoaded treats 0 as the upload
     * slot.
     */
    private int position;

    public AppointmentDocAdapter(Context context, AppointmentDetailActivity mActivity, DocumentListener documentListViewModelListener) {
        this.context = context;
        this.activity = mActivity;
        this.listener = documentListViewModelListener;
        this.documents = new ArrayList<AppointmentFile>();
        this.editable = true;
    }

	@Override
	public int getItemCount() {
		return documents.size();
	}

    /**
     * Stores the given list and rebinds every row through notifyDataSetChanged.
     */
    public final void updateDocuments(String FILEPATH, ArrayList<AppointmentFile> data) {
        this.documents = data;
        this.notifyDataSetChanged();
    }

    /**
     * The flag and the list are both stored before notifyDataSetChanged, so every row rebound
     * afterwards sees the new values; the whole list is then logged through toString.
     */
    public final void replaceDocuments(ArrayList<AppointmentFile> data, boolean editable)  {
        this.editable = editable;
        this.documents = data;
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.documents.toString());
    }


    @Override
    public void onBindViewHolder(com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter.DocViewHolder holder, int position) {
        // Kept for onDocumentLoaded, which compares it with 0.
        this.position = position;
        this.doc_image =  holder.itemView.findViewById(R.id.doc_image);
        this.cancelImage =  holder.itemView.findViewById(R.id.cancelImage);
        this.uploadImage =  holder.itemView.findViewById(R.id.uploadImage);
        this.rl_default =  holder.itemView.findViewById(R.id.rl_default);
        this.rl_default2 =  holder.itemView.findViewById(R.id.rl_default2);
        Logger.Companion.debug("IMAE_POS " + this.position);
        AppointmentFile document = this.documents.get(position);

		// The index is fixed when the view model is built, which is why deletions rebind the rows
		// after the removed one.
		holder.bindViewModel(new AppointmentDocumentViewModel(this.context, document, this, activity, position));
    }

    @Override
    public com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter.DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_list, parent, false);
        // Setting a click listener makes the row container clickable, so taps on it go to the
        // shared DocClickListener.INSTANCE.
        this.cl_item_appointment =  view.findViewById(R.id.cl_item_appointment);
        if (cl_item_appointment != null) {
            cl_item_appointment.setOnClickListener(DocClickListener.INSTANCE);
        }

        return new com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter.DocViewHolder(view); }

    private boolean isDoctorRole() {
        // A missing roleId falls back to "", which never equals "202", so isDoctorRole then
        // returns false.
        String role_ID = PreferenceStore.AuthTokenHelper.getString(this.context, "roleId", "");
        return "202".equals(role_ID);
    }

    /**
     * Only a row at position 0 gets the upload slot, and only while editable and when isDoctorRole
     * is false; that case returns without loading anything. Every other case ends in
     * loadDocumentImage, after hiding cancelImage when isDoctorRole is true or the list is not
     * editable. Example: editable, roleId not "202", position 3: nothing is hidden and docImageId
     * is loaded into doc_image.
     */
    @Override
    public void onDocumentLoaded(OkHttpClient client, String docImageId, String docTypeId) {
        if (!this.isDoctorRole()) {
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

                    // Returning here skips loadDocumentImage, so rl_default stays visible rather
                    // than being swapped for rl_default2.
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
        // Removing shifts later files down by one. The range notify that starts at index rebinds
        // them, so each gets a view model with its new position. Example: with 5 files, deleting
        // index 1 leaves 4, and the file that was at 2 is rebound as position 1.
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    /**
     * Same three steps as onDocumentDeleted, callable from outside the view model.
     */
    public final void removeDocument(int index) {
        this.documents.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.documents.size());
    }

    @Override
    public void onListRefresh() {
        // Forwarded to the screen listener with no arguments.
        listener.onUploadRequested();
    }

    @Override
    public void onDocumentUpdated(OkHttpClient client, String docImageId, AppointmentFile fileId, int position, String addedBy) {
        // All arguments pass through unchanged; addedBy lands in the interface's fileType
        // parameter.
        listener.onDocumentAction(client, docImageId, fileId, position, addedBy);
    }

    /**
     * Swaps rl_default for rl_default2 before loading. doc_open_label (the word Open) serves as both the placeholder
     * and the error image.
     */
    private void loadDocumentImage(String url) {
        // The layout swap happens before, and regardless of, the doc_image check.
        if (this.rl_default != null) this.rl_default.setVisibility(View.GONE);
        if (this.rl_default2 != null) this.rl_default2.setVisibility(View.VISIBLE);
        ImageLoader instance = ImageLoader.instance;

        if (this.doc_image != null) {
            // url is the docImageId handed to onDocumentLoaded; the same drawable is given for
            // both the placeholder and the error slots.
            instance.loadRoundedImage(this.context, url, R.drawable.doc_open_label, R.drawable.doc_open_label, this.doc_image);
        }
    }

    @Override
    public void onViewAttachedToWindow(com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter.DocViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Pairs with unbind in onViewDetachedFromWindow.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(com.meltalin.link.view.appointmentDetail.AppointmentDocAdapter.DocViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    /**
     * Holds the ItemDocListBinding for one row view.
     */
    public static final class DocViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until bind obtains a binding; while null, bindViewModel does nothing.
         */
        private ItemDocListBinding binding;

        public final void bindViewModel( AppointmentDocumentViewModel viewModel) {
            if (this.binding != null) {
                this.binding.setViewModel(viewModel);
            }
        }

        public final void bind() {
            if (this.binding == null) {
                // The null guard makes bind a no-op whenever a binding is already held, so
                // repeated attaches do not create a second one.
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    // Evaluates pending binding expressions now rather than on the next frame.
                    this.binding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            if (this.binding != null) {
                // Removes the binding's listeners; the field still keeps the binding object.
                this.binding.unbind();
            }
        }

        public DocViewHolder( View itemView) {
            super(itemView);
            // Binding here means a binding exists when onBindViewHolder first calls bindViewModel,
            // which runs before the row is attached.
            this.bind();
        }
    }
}
