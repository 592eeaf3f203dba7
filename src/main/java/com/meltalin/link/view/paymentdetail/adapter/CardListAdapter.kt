package com.meltalin.link.view.paymentdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.PaymentMethodItemBinding
import com.meltalin.link.model.SavedCard
import com.meltalin.link.ui.savedcards.cardlist.CardListListener
import com.meltalin.link.ui.savedcards.cardlist.CardListViewModel

/**
 * Saved cards to pay with, one custom_card_layout row each; selectedIndex marks the chosen row
 * (-1: none). A tap on a row is passed on as onCardChosen.
 */
class CardListAdapter(
    private val context: Context,
    private val listener: CardAdapterListener
) : RecyclerView.Adapter<CardListAdapter.ViewHolder>(), CardListListener {

    private var cards: List<SavedCard> = ArrayList()
    private var selectedIndex = -1

    fun setCards(cards: List<SavedCard>, selectedIndex: Int) {
        this.cards = cards
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun onCardSelected(cardId: Int, userSaveCardId: String, primaryCard: Boolean) {
        selectedIndex = cardId
        notifyDataSetChanged()
        listener.onCardChosen(userSaveCardId, primaryCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<PaymentMethodItemBinding>(
            LayoutInflater.from(parent.context), R.layout.custom_card_layout, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position]
        // The row's card id is its position; it shows selected when that equals the selected
        // index. With none selected (element id 0) the primary card shows selected instead.
        holder.binding.setViewModel(
            CardListViewModel(
                context, card, position, selectedIndex, selectedIndex,
                if (card.primaryCard) position else -1, this, selectedIndex + 1
            )
        )
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cards.size

    class ViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
}
