package com.meltalin.link.view.paymentdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.RadioGroupBinding
import com.meltalin.link.model.SavedCard
import com.meltalin.link.patient.card.CardItemViewModel
import com.meltalin.link.patient.card.DialogListener

/**
 * Saved card rows (item_payment_card_list); the row at the selected index is shown as the primary
 * card. Delete and set-as-primary taps go to the listener with the row index and card id.
 */
class CardListAdapter(
    private val context: Context,
    private val listener: CardAdapterListener
) : RecyclerView.Adapter<CardListAdapter.ViewHolder>(), DialogListener {

    private var cards: List<SavedCard> = ArrayList()
    private var selectedIndex = -1

    fun setCards(cards: List<SavedCard>, selectedIndex: Int) {
        this.cards = cards
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RadioGroupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_payment_card_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(
            CardItemViewModel(context, cards[position], position, selectedIndex, selectedIndex, this)
        )
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cards.size

    override fun deleteCard(index: Int, userSaveCardId: String) {
        listener.deleteCard(index, userSaveCardId)
    }

    override fun setPrimaryCard(index: Int, userSaveCardId: String) {
        listener.setDefaultCard(index, userSaveCardId)
    }

    class ViewHolder(val binding: RadioGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
