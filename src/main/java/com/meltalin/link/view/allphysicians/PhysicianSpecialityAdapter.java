/*
 * Holds a list of provider records for a RecyclerView, inflates and data-binds each row, and
 * reports the last row's position to a PositionListener. Binding a row sets no record data on it;
 * the only work done per bind is the last-position check. Each row gets its binding once, in the
 * holder constructor, and releases it when detached.
 */
package com.meltalin.link.view.allphysicians;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.HeaderInfoBinding;
import com.meltalin.link.ui.base.PositionListener;
import com.meltalin.link.allphysicians.PhysicianSelectListener;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListRecordModel;

import app.logging.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhysicianSpecialityAdapter extends RecyclerView.Adapter<PhysicianSpecialityAdapter.PhysicianViewHolder> implements PhysicianSelectListener {

    /**
     * Never null: starts empty, and setPhysicians replaces a null argument with an empty list.
     */
    private ArrayList<ProviderListRecordModel> physicians;

    private PhysicianViewAdapterListener listener;

    private final PositionListener bottomReachedListener;

    public PhysicianSpecialityAdapter(
            Context context,
            PhysicianViewAdapterListener physicianViewAdapterListener,
            PositionListener onBottomReachedListener) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(physicianViewAdapterListener, "physicianViewAdapterListener");
        Intrinsics.checkNotNullParameter(onBottomReachedListener, "onBottomReachedListener");

        this.physicians = new ArrayList<>();
        new ArrayList<>();
        this.listener = physicianViewAdapterListener;
        this.bottomReachedListener = onBottomReachedListener;
    }

    @Override
    public void onBindViewHolder(PhysicianViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Fires each time the last row is bound; with 12 providers, binding position 11 calls
        // onPositionReached(11), and an empty list binds no rows, so it never fires.
        if (position == physicians.size() - 1) {
            bottomReachedListener.onPositionReached(position);
        }
    }

    @Override
    public PhysicianViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physicians_speciality_list,
                parent, false);

        ImageView profile_image = (ImageView)itemView.findViewById(R.id.profile_image);

        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new PhysicianViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(PhysicianViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(PhysicianViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public final void setPhysicians(ArrayList<ProviderListRecordModel> physicians, int isFirst) {
        // A null list becomes an empty one and clears the rows; a non-null list is kept as given,
        // not copied.
        if (physicians != null) {
            this.physicians = physicians;
        } else {
            this.physicians = new ArrayList<ProviderListRecordModel>();
            new ArrayList<>();
        }

        // Redraws every row after either branch.
        this.notifyDataSetChanged();

        // Logs the whole list each time.
        Logger.Companion.debug(this.physicians.toString());
    }

    @Override
    public int getItemCount() {
        return physicians.size();
    }

    @Override
    public void onSpecialitySelected(String speciality) {
        Intrinsics.checkNotNullParameter(speciality, "speciality");
    }

    public static final class PhysicianViewHolder extends RecyclerView.ViewHolder {

        private HeaderInfoBinding binding;

        public PhysicianViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Creates the binding at construction so a holder has one before its first attach.
            this.bind();
        }

        public final void bind() {
            if (this.binding == null) {
                // Binds only once; later calls from onViewAttachedToWindow are no-ops.
                this.binding = DataBindingUtil.bind(this.itemView);
                HeaderInfoBinding headerBinding = this.binding;
                if (headerBinding != null) {
                    headerBinding.executePendingBindings();
                }
            }

        }

        public final void unbind() {
            // Releases the binding while keeping the field, so reattaching does not rebind.
            HeaderInfoBinding headerBinding = this.binding;
            if (headerBinding != null && headerBinding != null) {
                headerBinding.unbind();
            }

        }
    }
}
