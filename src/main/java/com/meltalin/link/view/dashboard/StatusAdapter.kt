package com.meltalin.link.view.dashboard

import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.model.Status
import com.pelraro.application.ApplicationController

class StatusAdapter {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A tap on the row shows a toast with the status text. A tap on the radio button does
         * nothing when m_selectedPosition is negative.
         */
        fun bindItems(user: Status, m_selectedPosition: Int) {
            val radio = itemView.findViewById(R.id.filter_radio_btn) as RadioButton
            val rl = itemView.findViewById(R.id.rl_layout) as RelativeLayout
            rl.setOnClickListener(RowClickListener(user))
            radio.text = user.status
            radio.setOnClickListener {
                if (m_selectedPosition >= 0) {
                    // Only the last pass counts, and it is this row's, so the tapped row's button
                    // ends checked. Clearing the other rows needs an adapter over all rows, which
                    // this holder-only class does not have.
                    for (i in 0..this@ViewHolder.adapterPosition) {
                        radio.isChecked = i == this@ViewHolder.adapterPosition
                    }
                }
            }
        }

        private class RowClickListener(private val user: Status) : View.OnClickListener {

            override fun onClick(v: View?) {
                val application = ApplicationController.getInstance()
                Toast.makeText(application?.applicationContext,
                        "sdsd " + user.status, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
