/*
 * Runs the screen for cancelling an appointment or showing its refund, set up from the extras of
 * the Intent that launched it. onCreate binds a CancelAppointmentViewModel as presenter and then
 * calls handleExtras, which copies the appointment id and status (plus the cancel reason when the
 * status is "60") and passes them with the refund amount to the presenter. setupToolbar then picks
 * the title from that same status, so it must run after handleExtras. Going back, onComplete, or
 * an OK result for request 3535 all open AppointmentDetailActivity with the stored id and finish
 * this screen.
 */
package com.meltalin.link.view.cancelappointment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityCancelAppointmentBinding
import com.meltalin.link.cancel.CancelAppointmentViewModel
import com.meltalin.link.cancel.LoadingView
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class CancelAppointmentActivity : BaseActivity(), LoadingView {

    /**
     * Assigned in onCreate by setContentView, and lateinit, so touching it any earlier throws.
     */
    private lateinit var cancelAppointBinding: ActivityCancelAppointmentBinding
    /**
     * Created in onCreate before handleExtras runs, so the safe call to bindRefund there does
     * reach it.
     */
    private var presenter: CancelAppointmentViewModel? = null

    /**
     * Stays empty until handleExtras copies the extra, and is passed on as "appointmentId" when
     * this screen leaves.
     */
    private var appointmentId: String = ""
    private var appointmentStatus: String = ""
    /**
     * Stays empty unless the status is "60".
     */
    private var cancelReason = ""

    /**
     * Finishing does not return from onCreate, so setupToolbar still runs afterwards with the
     * default empty status and takes the else title.
     */
    private fun handleExtras(extras: Bundle?) {
        if (extras != null) {
            val id = extras.getString("appointmentId")
            if (id == null || id.isEmpty()) {
                finish()
                return
            }
            // Calling toString on a nullable String turns a missing extra into the text "null", so
            // these fields are never null.
            val refundAmount = extras.getString("refundAmount").toString()
            appointmentStatus = extras.getString("appointmentStatus").toString()
            appointmentId = extras.getString("appointmentId").toString()
            // The status is compared as text, so only the exact string "60" matches.
            if (appointmentStatus == 60.toString()) {
                cancelReason = extras.getString("cancelReason").toString()
            }
            presenter?.bindRefund(
                extras.getString("appointmentId"),
                refundAmount,
                appointmentStatus, cancelReason
            )
        } else {
            finish()
        }
    }

    private fun setupToolbar() {
        // For example, "100" gives the refund title, "60" gives the accept-cancellation title, and
        // any other value, including the empty default, gives the cancel title.
        when (appointmentStatus) {
            100.toString() -> {
                cancelAppointBinding.includeBinding.setTitle(getString(R.string.title_refund_amount))
            }
            60.toString() -> {
                cancelAppointBinding.includeBinding.setTitle(getString(R.string.txt_accept_cancellation))
            }
            else -> {
                cancelAppointBinding.includeBinding.setTitle(getString(R.string.cancel_appointment))
            }
        }
        // The back arrow goes through onBackPressed, so it also reopens the detail screen.
        cancelAppointBinding.includeBinding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
       ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onRetry() {
        //do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, and any result that is not OK, is ignored.
        if ((resultCode == Activity.RESULT_OK) && requestCode == 3535) {
            onComplete()
        }
    }

    /**
     * Rather than only popping this screen, this opens the detail screen for the same appointment
     * and then finishes.
     */
    override fun onBackPressed() {
        val intent = Intent(activity, AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancelAppointBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cancel_appointment
        )
        presenter = CancelAppointmentViewModel(this, this)
        cancelAppointBinding.setViewModel(presenter)
        cancelAppointBinding.executePendingBindings()
        // Must come before setupToolbar, because the title depends on the appointmentStatus set
        // here.
        handleExtras(intent.extras)
        setupToolbar()
    }

    override fun onComplete() {
        val intent = Intent(activity, AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
        finish()
    }

    // Shows an alert bottom sheet with the given message, or a generic one when it is empty.
    override fun showError(errorMessage: String?) {

        var dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.alert)

        // The literal text "null" is treated as empty as well, so a null that was turned into a
        // string still shows the generic message.
        if (!errorMessage.isNullOrEmpty() && errorMessage != "null") {
            view.findViewById<TextView>(R.id.tvMessage).text = errorMessage
        } else {
            view.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.something_went_wrong)
        }
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(
            DialogCloseListener(
                dialog
            )
        )

        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(
            DialogDismissListener(
                dialog
            )
        )


        dialog.setContentView(view)
        // With cancelling turned off, only the close icon or the Okay button can dismiss the
        // sheet.
        dialog.setCancelable(false)
        dialog.show()
    }

    // Dismisses the dialog when the close icon is tapped.
    private class DialogCloseListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    // Dismisses the dialog when the ok button is tapped.
    private class DialogDismissListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }
}
