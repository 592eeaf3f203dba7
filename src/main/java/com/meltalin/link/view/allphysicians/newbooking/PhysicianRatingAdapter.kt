/*
 * Shows physician ratings in a RecyclerView, giving each row a PhysicianRatingItemViewModel that
 * receives this adapter as its BookingStepMarker. The owner replaces the whole list through
 * setRatings, which redraws every row. When limited is true, the adapter shows only the first few
 * entries instead of the full list. Each holder creates its binding lazily, rebinds it on attach
 * and releases it on detach.
 */
package com.meltalin.link.view.allphysicians.newbooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ItemPhysicianRatingListBinding
import com.meltalin.link.rating.detail.PhysicianRatingItemViewModel
import com.meltalin.link.ui.base.PositionListener
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel

class PhysicianRatingAdapter(
    private val context: Context,
    private val listener: BookingStepMarker,
    private val bottomReachedListener: PositionListener,
    private val limited: Boolean
): RecyclerView.Adapter<PhysicianRatingAdapter.PhysicianRatingViewHolder>() , BookingStepMarker {

    private var ratings = ArrayList<PhysicianRatingResponseModel>()

    /**
     * Row cap, applied only when limited is true.
     */
    private val maxItems = 3

    class PhysicianRatingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        init {
            bind()
        }

        private var binding: ItemPhysicianRatingListBinding? = null

        fun bindViewModel(viewModel: PhysicianRatingItemViewModel) {
            binding?.setItem(viewModel)
        }

        fun bind() {
            // Guard against the repeated call from onViewAttachedToWindow, so a holder keeps a
            // single binding.
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun unbind() {
            binding?.unbind()
        }
    }

    override fun onBindViewHolder(holder: PhysicianRatingViewHolder, position: Int) {
        val bean = ratings[position]
        // A fresh item view model is built per bind from the rating at this position.
        holder.bindViewModel(PhysicianRatingItemViewModel(context, bean,this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhysicianRatingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_physician_rating_list,parent,false)
        return PhysicianRatingViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: PhysicianRatingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: PhysicianRatingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    fun setRatings(list: List<PhysicianRatingResponseModel>?) {
        ratings = list as ArrayList<PhysicianRatingResponseModel>
        notifyDataSetChanged()
        Logger.debug(ratings.toString())
    }

    override fun getItemCount(): Int {
        // With limited true, 5 ratings show 3 rows and 2 ratings show 2; with limited false, 5
        // ratings show all 5.
        return if (limited && ratings.size > maxItems) maxItems else ratings.size
    }
}
