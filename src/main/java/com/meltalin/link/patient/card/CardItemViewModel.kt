/*
 * Shows one saved payment card as a bindable row and sends its set-primary and delete taps to a
 * DialogListener. The secondary constructor stores the card, its position and the primary
 * position, then calls bindCard. bindCard fills the bindable text, brand code and action flags
 * from the SavedCard, and each setter notifies data binding. onSetPrimaryCard and onDeleteCard
 * pass the row position and the card's saved-card id back to the listener.
 */
package com.meltalin.link.patient.card

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.l1nk.R
import com.meltalin.link.model.SavedCard

class CardItemViewModel() : BaseObservable() {

    /**
     * listener, card and context are set only by the secondary constructor; built with the empty
     * constructor they stay null, so the action methods do nothing and bindCard throws at the !!
     * on context.
     */
    private var listener: DialogListener? = null
    private var card: SavedCard? = null
    /**
     * -1 stays only when the empty constructor is used, and it never equals a real
     * primaryPosition.
     */
    private var position: Int = -1
    private var primaryPosition: Int? = null
    private var context: Context? = null

    @Bindable
    var cardName: String = ""
        set(string) {
            field = string
            notifyPropertyChanged(292)
        }

    @Bindable
    var expiry: String = ""
        set(string) {
            field = string
            notifyPropertyChanged(133)
        }

    @Bindable
    var maskedNumber: String = ""
        set(string) {
            field = string
            notifyPropertyChanged(85)
        }

    @Bindable
    var brandIcon: Int? = 1
        set(drawable) {
            field = drawable
            notifyPropertyChanged(504)
        }

    @Bindable
    var defaultFlag: Boolean? = false
        set(flag) {
            field = flag
            notifyPropertyChanged(587)
        }

    @Bindable
    var primaryLabel: String = ""
        set(string) {
            field = string
            notifyPropertyChanged(397)
        }

    @Bindable
    var showEdit: Boolean = false
        set(boolean) {
            field = boolean
            notifyPropertyChanged(399)
        }

    @Bindable
    var showRemove: Boolean = false
        set(boolean) {
            field = boolean
            notifyPropertyChanged(398)
        }


    @Bindable
    var showSetPrimary: Boolean = true
        set(boolean) {
            field = boolean
            notifyPropertyChanged(400)
        }

    @Bindable
    var primary: Boolean = false
        set(boolean) {
            field = boolean
            notifyPropertyChanged(400)
        }


    constructor(
        context: Context,
        card: SavedCard,
        position: Int, isDefault: Int,
        primaryPosition: Int,
        listener: DialogListener
    ) : this() {
        // These fields must be assigned before bindCard, because bindCard reads position,
        // primaryPosition and context to choose the label and flags.
        this.card = card
        this.context = context
        this.listener = listener
        this.position = position
        this.primaryPosition = primaryPosition
        bindCard(card)
    }

    fun onSetPrimaryCard() {
        // Only a card that is not at the primary position and has a saved-card id reaches the
        // listener, so tapping the current primary card does nothing.
        if (primaryPosition == null || position != primaryPosition)
            card?.userSaveCardId?.let { listener?.setPrimaryCard(position, it) }
    }

    fun bindCard(card: SavedCard) {
        cardName = card.name
        // Joins month and year with a slash, so 04 and 27 give 04/27; the brand match after this
        // is exact and case-sensitive, so "Visa" does not match "visa", and both master-card
        // spellings give 2.
        expiry = card.expMonth + "/" + card.expYear
        // Brand code, 21 for an unknown brand
        brandIcon = if (card.brand.equals("visa")) 1
        else if (card.brand.equals("master-card")||card.brand.equals("master_card")) 2
        else if (card.brand.equals("amazon")) 3
        else if (card.brand.equals("american express")) 4
        else if (card.brand.equals("cirrus")) 5
        else if (card.brand.equals("direct debit")) 6
        else if (card.brand.equals("discover")) 7
        else if (card.brand.equals("ebay")) 8
        else if (card.brand.equals("eway")) 9
        else if (card.brand.equals("jcb")) 10
        else if (card.brand.equals("maestro")) 11
        else if (card.brand.equals("pay_pal")) 12
        else if (card.brand.equals("sage")) 13
        else if (card.brand.equals("shopify")) 14
        else if (card.brand.equals("skrill")) 15
        else if (card.brand.equals("skrill money brookers")) 16
        else if (card.brand.equals("solo")) 17
        else if (card.brand.equals("visa electron")) 18
        else if (card.brand.equals("western union")) 19
        else if (card.brand.equals("world pay")) 20
        else 21
        // For a non-primary card only the label and defaultFlag change, so the show flags keep
        // their defaults: edit and remove hidden, set-primary shown.
        if (primaryPosition == null || position != primaryPosition) {
            primaryLabel = context?.getString(R.string.set_as_primary_label)!!
            defaultFlag = false
        } else {
            // The primary card turns on every action flag and the primary marker.
            showSetPrimary = true
            showRemove = true
            showEdit = true
            primary = true
            primaryLabel = context?.getString(R.string.primary_label)!!
        }
        var stringBuilder = StringBuilder()
        // Each character of cardNumber is followed by a space, so "1234" yields "XXXX-XXXX-XXXX-1
        // 2 3 4 " with a trailing space.
        for (c in card.cardNumber.toCharArray()) {
            stringBuilder.append(c)
            stringBuilder.append(" ")

        }
        maskedNumber = "XXXX-XXXX-XXXX-" + stringBuilder
    }

    fun onDeleteCard() {
        // Does nothing when card, its saved-card id or listener is null.
        card?.userSaveCardId?.let { listener?.deleteCard(position, it) }
    }

    fun onCardSelected() {
    }
}
