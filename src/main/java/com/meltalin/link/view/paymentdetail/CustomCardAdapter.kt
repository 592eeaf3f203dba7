/*
 * Binds a saved card to a row that shows its masked number, and marks a tapped row in green. A tap
 * stores the holder's adapter position and shows a toast with the card number. The colour is
 * chosen only when the row is bound, so it changes on the next bind rather than at the moment of
 * the tap.
 */
package com.meltalin.link.view.paymentdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.model.SavedCard
import com.pelraro.application.ApplicationController

class CustomCardAdapter {

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        var textView: TextView? = null
            private set
        var pos: Int? = null
        /**
         * Read once when the holder is built, so a row can get its layout colour back after it has
         * been green.
         */
        private val defaultTextColors =
            (itemView.findViewById<View>(R.id.tv_card_number) as TextView).textColors
        fun bindItems(card: SavedCard) {
            val textView = itemView.findViewById<View>(R.id.tv_card_number) as TextView

            // Only cardNumber is shown after three fixed groups. For example, 1234 displays as
            // "xxxx xxxx xxxx 1234".
            textView.text = "xxxx " + "xxxx " + "xxxx " + card.cardNumber
            textView.setOnClickListener(View.OnClickListener {
                pos = adapterPosition
                pos

                Toast.makeText(
                    ApplicationController.getInstance()?.applicationContext,
                    card.cardNumber.toString() + "  ",
                    Toast.LENGTH_SHORT
                ).show()
                getNotify()
            })


            // pos is null until this holder is tapped, which gives the default colour. After a
            // tap, green applies only while the bound position still equals the stored one.
            if (pos != null && pos == adapterPosition) {
                textView.setTextColor(Color.GREEN)
            } else {
                textView.setTextColor(defaultTextColors)
            }
        }

        fun getNotify() {
        }

    }
}
