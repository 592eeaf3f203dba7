/*
 * Shows qualifications in a RecyclerView. Each row gets a QualificationViewModel holding the
 * qualification, its position, the list size, selectedIndex, searchText and this adapter as its
 * listener. A pick in a row comes back through onSpecialisationSelected and goes on to
 * QualificationListener as onQualificationClicked, with title and index in the same order.
 * setQualifications replaces the list, resets selectedIndex to 0 and redraws every row. Holders
 * bind when created and on attach, and unbind on detach.
 */
package com.meltalin.link.view.profile.qualification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.AvatarRowBinding;
import com.meltalin.link.model.Qualification;
import com.meltalin.link.physician.subspecialty.QualificationViewModel;
import com.meltalin.link.physician.subspecialty.QualificationViewModelListener;

import app.logging.Logger;

import java.util.ArrayList;

public final class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.QualificationViewHolder> implements QualificationViewModelListener {

    private ArrayList<Qualification> qualifications;
    private QualificationListener listener;
    private Context context;
    /**
     * Is 0 by default, and setQualifications sets it back to 0 for each new list; every row
     * receives it together with its own position.
     */
    private int selectedIndex;
    /**
     * Set once in the constructor and passed unchanged to every row's view model.
     */
    private String searchText;

    public QualificationAdapter(@NonNull Context context, @NonNull QualificationListener qualificationListViewAdapterListener) {
        this.context = context;
        listener = qualificationListViewAdapterListener;
        qualifications = new ArrayList<>();
        new ArrayList<>();
        searchText = "";
    }


    @Override
    public QualificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qualification_list, parent, false);
        return new QualificationViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(QualificationViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onBindViewHolder(final QualificationViewHolder holder, final int position) {
        Qualification qualification = qualifications.get(position);
        // A new view model per bind; for example, the first of four rows gets position 0, size 4
        // and selectedIndex 0.
        holder.setViewModel(new QualificationViewModel(context, qualification, position, qualifications.size(), selectedIndex, searchText, this));
    }

    @Override
    public int getItemCount() {
        return this.qualifications.size();
    }


    /**
     * A null list becomes an empty one so the row count is 0 rather than a crash, and the
     * selection is reset before the redraw.
     */
    public void setQualifications(@Nullable ArrayList<Qualification> qualifications) {
        if (qualifications != null) {

            this.qualifications = qualifications;
        } else {
            this.qualifications = new ArrayList<>();
            new ArrayList<>();
        }
        selectedIndex = 0;
        notifyDataSetChanged();
        Logger.Companion.debug(this.qualifications.toString());

    }

    /**
     * The row's title and index reach the screen listener unchanged.
     */
    @Override
    public void onSpecialisationSelected(@NonNull String title, int index) {
        listener.onQualificationClicked(title, index);
    }

    @Override
    public void onViewDetachedFromWindow(QualificationViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public static final class QualificationViewHolder extends RecyclerView.ViewHolder {
        private AvatarRowBinding binding;

        public QualificationViewHolder(View itemView) {
            super(itemView);
            bind();
        }


        /**
         * Does nothing when the row layout produced no binding.
         */
        public void setViewModel(QualificationViewModel viewModel) {
            if (binding != null) {
                binding.setViewModel(viewModel);
            }
        }

        public void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
