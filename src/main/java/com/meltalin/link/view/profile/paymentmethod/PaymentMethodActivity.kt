/*
 * Lists the patient's saved cards in a RecyclerView whose adapter comes from a
 * SavedCardsViewModel. The model reports network and progress state back through
 * DialogViewModelListener. onStart reloads the cards and then assigns the adapter again, so each
 * return to the screen shows the current list.
 */
package com.meltalin.link.view.profile.paymentmethod

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ListContentBinding
import com.meltalin.link.patient.card.DialogViewModelListener
import com.meltalin.link.patient.card.SavedCardsViewModel

class PaymentMethodActivity : BaseActivity(), DialogViewModelListener {

    private lateinit var paymentMethodBinding: ListContentBinding
    private var presenter: SavedCardsViewModel?=null

    override fun showDialog() {
        NoInternetDialog.show(activity as BaseActivity,presenter)
    }

    override fun dismissDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentMethodBinding = DataBindingUtil.setContentView<ListContentBinding>(this, R.layout.activity_payment_method)

        // The screen is passed both as context and as listener. The model exists before binding,
        // so the layout gets a non-null model.
        presenter = SavedCardsViewModel(this,this)
        paymentMethodBinding.setViewModel(presenter)
        paymentMethodBinding.executePendingBindings()

        setupBackButton()
    }

    override fun onStart() {
        super.onStart()
        // Refresh is requested before the adapter is attached, and the adapter is fetched from the
        // model again on every onStart.
        presenter?.refreshCards()
        // A fixed size lets RecyclerView skip re-measuring itself when items change.
        paymentMethodBinding.itemList.setHasFixedSize(true)
        paymentMethodBinding.itemList.adapter = presenter?.getAdapter()
    }



    private fun setupBackButton() {
        paymentMethodBinding.toolbarContainer.imgBack.setOnClickListener { onBackPressed() }
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }
}
