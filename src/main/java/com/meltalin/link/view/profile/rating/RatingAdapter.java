/*
 * Shows ratings in a RecyclerView, display only. Each bind wraps one RatingResponseModel in a new
 * RatingViewModel and sets it on the row's binding. setRatings replaces the whole list and redraws
 * all rows. Holders bind once in their constructor; this adapter has no attach or detach hooks, so
 * rows are never unbound here.
 */
package com.meltalin.link.view.profile.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ItemMyRatingBinding;
import com.meltalin.link.view.rating.RatingViewModel;
import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel;

import org.jetbrains.annotations.NotNull;

import app.logging.Logger;

import java.util.ArrayList;

public final class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setRatings is called.
     */
    private ArrayList<RatingResponseModel> ratings;
    private Context context;

    public RatingAdapter(@NonNull Context context) {
        this.context = context;
        ratings = new ArrayList<>();
    }


    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rating, parent, false);
        return new RatingViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RatingViewHolder holder, final int position) {
        RatingResponseModel item = ratings.get(position);
        // The view model is built from the context and this one item, with no position or
        // listener.
        holder.setViewModel(new RatingViewModel(context, item));
    }

    @Override
    public int getItemCount() {
        return this.ratings.size();
    }


    /**
     * Keeps the caller's list itself rather than a copy; notifyDataSetChanged then makes every
     * visible row rebind against it.
     */
    public void setRatings(@NotNull ArrayList<RatingResponseModel> ratings) {
        this.ratings = ratings;
        notifyDataSetChanged();
        Logger.Companion.debug(this.ratings.toString());

    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        private ItemMyRatingBinding binding;

        public RatingViewHolder(View itemView) {
            super(itemView);
            bind();

        }


        public void setViewModel(RatingViewModel viewModel) {
            if (binding != null) {
                binding.setViewModel(viewModel);
            }
        }

        /**
         * Creates a binding only if the holder has none, so a second call keeps the first binding.
         */
        public void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }
    }


}
