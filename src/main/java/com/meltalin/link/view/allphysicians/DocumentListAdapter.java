/*
 * Lists appointment files in a RecyclerView and switches each row between an upload placeholder
 * and a rounded image preview. Every bind creates an AppointmentFilesViewModel that holds this
 * adapter as its AppointmentFilesListener. The adapter answers share, remove and dialog-close
 * events by calling the matching DocumentListViewModelListener method, and it answers load and
 * download events by changing row views. Those views, and the bound position, sit in fields that
 * each bind overwrites, so the view callbacks act on whichever row was bound last. A role stored
 * in preferences decides whether the upload controls appear.
 */
package com.meltalin.link.view.allphysicians;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meltalin.l1nk.R;
import com.meltalin.link.binding.CardLayoutBinding;
import com.meltalin.link.model.AppointmentFile;
import com.meltalin.link.allphysicians.AppointmentFilesListener;
import com.meltalin.link.allphysicians.AppointmentFilesViewModel;

import app.logging.Logger;
import app.ui.ImageLoader;
import app.util.PreferenceStore;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> implements AppointmentFilesListener {

    private Context context;

    /**
     * Starts empty; insertDocuments and setDocuments replace it with the caller's own list rather
     * than a copy.
     */
    private ArrayList<AppointmentFile> documents;

    private DocumentListViewModelListener listener;

    /**
     * Each onBindViewHolder points these fields at the views of the row it binds, whose view model
     * reports to onFileDownloaded and onDocumentLoaded during that bind; those change these views.
     */
    private ImageView cancelImageView, uploadImageView, docImageView;

    /**
     * Set by every onCreateViewHolder to the layout of the newest inflated row.
     */
    private ConstraintLayout itemLayout;

    private RelativeLayout defaultLayout,defaultLayout2;

    /**
     * Position of the row bound last; onDocumentLoaded reads it to pick the upload placeholder for
     * row 0.
     */
    private int position;

    public DocumentListAdapter(Context context, DocumentListViewModelListener documentListViewModelListener) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(documentListViewModelListener, "documentListViewModelListener");
        this.context = context;
        this.listener = documentListViewModelListener;

        this.documents = new ArrayList<AppointmentFile>();
    }

    // users with this role only view documents, without the upload controls
    private boolean isSpecialRole() {
        // When no roleId is stored, the default empty string does not match, so those users get
        // the upload controls.
        final String roleId = PreferenceStore.AuthTokenHelper.getString(this.context, "roleId", "");
        if (Intrinsics.areEqual(roleId, "202")) {
            return true;
        }
        return false;
    }

    public final void insertDocuments(String filePath, ArrayList <AppointmentFile> data) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");

        // Replaces the whole list rather than adding to it, then redraws every row.
        this.documents = data;


        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // These assignments must come before the view model is created below, or its callbacks
        // would change the previous row's views.
        this.position = position;
        this.docImageView = (ImageView)holder.itemView.findViewById(R.id.doc_image);
        this.cancelImageView = (ImageView)holder.itemView.findViewById(R.id.cancelImage);
        this.uploadImageView = (ImageView)holder.itemView.findViewById(R.id.uploadImage);
        this.defaultLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_default);
        this.defaultLayout2 = (RelativeLayout) holder.itemView.findViewById(R.id.rl_default2);
        Context itemContext = this.context;

        AppointmentFile data = this.documents.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "data.get(position)");

        holder.bindViewModel(new AppointmentFilesViewModel(itemContext, data, this, position));
    }

    @Override
    public DocumentViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_doc_list,
                parent, false);

        // Gives the row layout a no-op click listener, so taps there do nothing and do not reach
        // parent views; a row without cl_item_appointment throws a NullPointerException here.
        this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_item_appointment);
        ConstraintLayout layout = this.itemLayout;
        if (layout != null) {
            layout.setOnClickListener(EmptyClickListener.INSTANCE);
        } else {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow( DocumentViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow( DocumentViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public final void removeDocument(int position) {
        // An index outside the list throws from ArrayList.remove. After the removal, rows from
        // that index onward are marked changed so they rebind with their new positions; with five
        // files, removing index 1 leaves four and rebinds rows 1 onward.
        this.documents.remove(position);
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, this.documents.size());
    }

    public final void setDocuments( ArrayList<AppointmentFile> data) {


        Intrinsics.checkNotNullParameter(data, "data");
        this.documents = data;
        this.notifyDataSetChanged();

        // Logs the whole list after each swap.
        Logger.Companion.debug(this.documents.toString());
    }

    @Override
    public void onDialogClosed() {
        // Closing a row's dialog becomes an upload request to the screen.
        this.listener.onUploadRequested();
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onShareRequested(OkHttpClient client, String storageBucket, AppointmentFile appointmentFile,
                                 int position, String addedBy) {
        Intrinsics.checkNotNullParameter(addedBy, "addedBy");

        DocumentListViewModelListener documentListener = this.listener;
        // A null file throws a NullPointerException instead of reaching the screen.
        if (appointmentFile != null) {
            documentListener.onDocumentAction(client, storageBucket, appointmentFile, position, addedBy);
        } else {
            Intrinsics.throwNpe();
        }
    }

    @Override
    public void onFileTapped(int position, String appointmentsFileId) {
        Intrinsics.checkNotNullParameter(appointmentsFileId, "appointmentsFileId");
        // A tap on a row's file is forwarded as a removal request carrying its position and file
        // id.
        this.listener.onDocumentRemoved(position, appointmentsFileId);

    }

    @Override
    public void onFileDownloaded( OkHttpClient client, String filePath) {

        // Switches the last-bound row to preview mode: the upload, cancel and placeholder views
        // are hidden and the preview container is shown.
        if (uploadImageView != null) {
            uploadImageView.setVisibility(View.GONE);
        }
        if (cancelImageView != null) {
            cancelImageView.setVisibility(View.GONE);
        }
        if (this.defaultLayout != null) {
            defaultLayout.setVisibility(View.GONE);
        }
        if (this.defaultLayout2 != null) {
            defaultLayout2.setVisibility(View.VISIBLE);
        }

        // A null path leaves the image as it was; otherwise ImageLoader loads it rounded, showing
        // the artboard drawable while loading and on failure.
        if (filePath != null) {
            if (docImageView != null)
                ImageLoader.instance.loadRoundedImage(context, filePath,
                        R.drawable.ic_artboard, R.drawable.ic_artboard, docImageView);
        }
    }


    @Override
    public void onDocumentLoaded(String docImageId, String docType) {
        Intrinsics.checkNotNullParameter(docImageId, "docImageId");
        Intrinsics.checkNotNullParameter(docType, "docType");

        // Corner radius in pixels from the dp_10 dimension, used by both Glide loads below.
        int corner = context.getResources().getDimensionPixelSize(R.dimen.dp_10);

        if (!isSpecialRole()) {
            // Row 0 is the upload slot: it shows the upload icon and placeholder and hides the
            // preview and cancel icon, without loading an image.
            if (this.position == 0) {
                if (uploadImageView != null) {
                    uploadImageView.setVisibility(View.VISIBLE);
                }
                if (this.defaultLayout != null) {
                    defaultLayout.setVisibility(View.VISIBLE);
                }
                if (this.defaultLayout2 != null) {
                    defaultLayout2.setVisibility(View.GONE);
                }
                if (cancelImageView != null) {
                    cancelImageView.setVisibility(View.GONE);
                }
                if (docImageView != null) {
                    docImageView.setVisibility(View.GONE);
                }
            } else {
                // Other rows treat docImageId as a local file path and show it with a cancel icon.
                File file = new File(docImageId);

                if (cancelImageView != null) {
                    cancelImageView.setVisibility(View.VISIBLE);
                }
                if (this.defaultLayout != null) {
                    defaultLayout.setVisibility(View.GONE);
                }
                if (this.defaultLayout2 != null) {
                    defaultLayout2.setVisibility(View.VISIBLE);
                }

                if (docImageView != null)
                    Glide.with(context).load(file).placeholder(R.drawable.ic_artboard).error(R.drawable.ic_artboard)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(corner)))
                            .into(docImageView);
            }
        } else {
            // Special-role users get a preview on every row, position 0 included, and no cancel
            // icon; the id goes to Glide as a string rather than a File.
            if (cancelImageView != null) {
                cancelImageView.setVisibility(View.GONE);
            }
            if (this.defaultLayout != null) {
                defaultLayout.setVisibility(View.GONE);
            }
            if (this.defaultLayout2 != null) {
                defaultLayout2.setVisibility(View.VISIBLE);
            }

            if (docImageView != null)
                Glide.with(context).load(docImageId).placeholder(R.drawable.ic_artboard).error(R.drawable.ic_artboard)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(corner)))
                        .into(docImageView);
        }

    }



    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        private CardLayoutBinding binding;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // Creates the binding in the constructor so bindViewModel has one before the row is
            // attached.
            this.bind();
        }

        public final void bindViewModel(AppointmentFilesViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            CardLayoutBinding cardBinding = this.binding;
            if (cardBinding != null && cardBinding != null) {
                cardBinding.setViewModel(viewModel);
            }

        }

        public final void bind() {
            if (this.binding == null) {
                // Binds once; the null check turns later attach-time calls into no-ops.
                this.binding = DataBindingUtil.bind(this.itemView);
                CardLayoutBinding cardBinding = this.binding;
                if (cardBinding != null) {
                    cardBinding.executePendingBindings();
                }
            }

        }

        public final void unbind() {
            // Releases the binding but keeps the field, so reattaching does not create a new one.
            CardLayoutBinding cardBinding = this.binding;
            if (cardBinding != null && cardBinding != null) {
                cardBinding.unbind();
            }

        }
    }
}
