package com.meltalin.link.view.appointmentDetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltalin.l1nk.R
import app.logging.Logger
import app.util.PreferenceStore

/**
 * Full-screen success dialog; its image, texts and OK action depend on [mode].
 */
class ReviewSuccessDialog() : DialogFragment() {

    /**
     * Any instance must get its arguments through this constructor before mode is read.
     * requireArguments throws when there are none, and !! throws when "isFrom" is missing.
     */
    constructor(isFrom: String) : this() {
        arguments = Bundle().apply { putString("isFrom", isFrom) }
    }

    private lateinit var txtMessage: TextView
    private lateinit var successMessage: TextView
    private lateinit var btnOk: Button
    private lateinit var image: AppCompatImageView
    /**
     * The mode is the constructor argument, kept in the arguments, which the fragment manager
     * hands back to a dialog it re-creates (rotation, process restore). It selects the content in
     * setupContent and the OK action in setupButton.
     */
    val mode: String
        get() = requireArguments().getString("isFrom")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses are swallowed by this anonymous subclass; activity!! requires the fragment
        // to be attached.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with a null parent, so its root layout params are ignored; onStart
        // sizes the window instead.
        val view = LayoutInflater.from(activity).inflate(R.layout.success_layout, null)
        bindViews(view)
        setupContent()
        setupButton()
        return view
    }

    private fun bindViews(view: View) {
        txtMessage = view.findViewById<View>(R.id.txt_message) as TextView
        successMessage = view.findViewById<View>(R.id.txt_success) as TextView
        btnOk = view.findViewById<View>(R.id.btn_ok) as Button
        image = view.findViewById<View>(R.id.imageView) as AppCompatImageView
    }

    private fun setupButton() {
        btnOk.setOnClickListener {
            // The mode is read when the button is clicked. "PRESCRIPTION_SUBMIT" and "reviews"
            // open the appointment detail screen and finish the host. "INVITE_PATIENT" only
            // finishes the host. Any other mode, such as "DELETE_SLOT", just closes the dialog.
            when (mode) {
                "PRESCRIPTION_SUBMIT", "reviews" -> {
                    val intent = Intent(activity, AppointmentDetailActivity::class.java)
                    // The id is read from PreferenceStore and falls back to an empty string; with
                    // no activity, the extra is null.
                    intent.putExtra("appointmentId", activity?.let { PreferenceStore.PrefsStore.getString(it, "appointmentId", "") })
                    activity?.startActivity(intent)
                    activity?.finish()
                    dismiss()
                }
                "INVITE_PATIENT" -> {
                    activity?.finish()
                    dismiss()
                }
                else -> dialog?.dismiss()
            }
        }
    }

    private fun setupContent() {
        // Only INVITE_PATIENT shows the body text. A mode that matches no branch keeps the
        // layout's default image and texts.
        if (mode == "DELETE_SLOT") {
            image.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_delete_slot) })
            successMessage.text = getString(R.string.slot_delete_success)
            txtMessage.visibility = View.INVISIBLE
        } else if (mode == "PRESCRIPTION_SUBMIT") {
            image.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_prescription_submit) })
            successMessage.text = getString(R.string.prescription_submit)
            txtMessage.visibility = View.INVISIBLE
        } else if (mode == "reviews") {
            image.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_review_submit) })
            successMessage.text = getString(R.string.txt_review_submit)
            txtMessage.visibility = View.INVISIBLE
        } else if (mode == "INVITE_PATIENT") {
            image.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_invite_patient_success) })
            successMessage.text = getString(R.string.invitation_sent_successfully)
            txtMessage.visibility = View.VISIBLE
            txtMessage.text = getString(R.string.invitation_sent_successfully_body)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The window fills the screen in both directions and is gravity-aligned to the right.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.RIGHT)
    }

    fun copy(): ReviewSuccessDialog {
        // Builds a new, unshown instance with the same mode, for when this instance cannot be
        // shown again.
        return ReviewSuccessDialog(mode)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commit throws IllegalStateException after the host's state is saved. The catch logs
            // that exception's message, or nothing when the message is null.
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            e.message?.let { Logger.error(it) }
        }
    }
}
