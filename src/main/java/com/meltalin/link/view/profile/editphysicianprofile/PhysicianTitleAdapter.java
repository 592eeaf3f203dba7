/*
 * Shows a list of title items in a RecyclerView and keeps one chosen title. Each row gets a
 * FilterListViewModel built from its item, its position, the list size, the current title and this
 * adapter as the row's listener. When a row reports a pick, the adapter stores the new title,
 * rebuilds every row against it and passes the title to the screen's PhysicianTitleListener.
 * setItems replaces the list and the title together. Each view holder binds its row layout when
 * created and on attach, and unbinds on detach.
 */
package com.meltalin.link.view.profile.editphysicianprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ItemTitleListBinding;
import com.meltalin.link.model.TitleItem;
import com.meltalin.link.editphysician.presenter.FilterListViewModel;
import com.meltalin.link.editphysician.presenter.FilterListViewModelListener;

import app.logging.Logger;

import java.util.ArrayList;

public final class PhysicianTitleAdapter extends RecyclerView.Adapter<PhysicianTitleAdapter.PhysicianTitleViewHolder> implements FilterListViewModelListener {

    /**
     * Never null: a null list given to setItems becomes an empty one, so getItemCount and
     * items.get(position) keep working.
     */
    private ArrayList<TitleItem> items;
    private PhysicianTitleListener listener;
    private Context context;
    /**
     * Starts empty until setItems or onFilterSelected sets it, and every row's view model receives
     * it.
     */
    private String title;

    public PhysicianTitleAdapter(@NonNull Context context, @NonNull PhysicianTitleListener physicianTitleViewAdapterListener) {
        this.context = context;
        listener = physicianTitleViewAdapterListener;
        items = new ArrayList<>();
        title = "";
    }


    @Override
    public PhysicianTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_list, parent, false);
        return new PhysicianTitleViewHolder(view);
    }

    /**
     * bind() creates a binding only while the holder has none, for example when
     * DataBindingUtil.bind returned null in the constructor.
     */
    @Override
    public void onViewAttachedToWindow(PhysicianTitleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    /**
     * A fresh view model is made on every bind; for example, the third of five rows gets position
     * 2 and size 5.
     */
    @Override
    public void onBindViewHolder(final PhysicianTitleViewHolder holder, final int position) {
        TitleItem item = items.get(position);
        holder.setViewModel(new FilterListViewModel(context, item, position, items.size(), title, PhysicianTitleAdapter.this));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Storing the title before notifyDataSetChanged lets every rebound row see the new list and
     * title together.
     */
    public void setItems(ArrayList<TitleItem> items, @NonNull String title) {
        this.items = items != null ? items : new ArrayList<>();
        this.title = title;
        notifyDataSetChanged();
        Logger.Companion.debug(this.items.toString());

    }

    /**
     * The title is stored before the redraw so rebound rows pick it up, and the screen's listener
     * hears of it only after that.
     */
    @Override
    public void onFilterSelected(int index, @NonNull String selectedTitle) {
        title = selectedTitle;
        notifyDataSetChanged();
        listener.onTitleSelected(title);

    }

    @Override
    public void onViewDetachedFromWindow(PhysicianTitleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public static final class PhysicianTitleViewHolder extends RecyclerView.ViewHolder {
        private ItemTitleListBinding binding;

        public PhysicianTitleViewHolder(View itemView) {
            super(itemView);
            bind();
        }

        /**
         * Does nothing when the row layout produced no binding.
         */
        public void setViewModel(FilterListViewModel viewModel) {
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
