package com.meltalin.link.view.paymentdetail.adapter

/**
 * Actions on the saved payment cards: choosing one, the list changing, deleting a card and making
 * one the default.
 */
interface CardAdapterListener {
    fun onCardChosen(cardRef: String, isChecked: Boolean)

    fun onListUpdated()

    fun deleteCard(id: Int, userSaveCardId: String)

    fun setDefaultCard(id: Int, userSaveCardId: String)
}
