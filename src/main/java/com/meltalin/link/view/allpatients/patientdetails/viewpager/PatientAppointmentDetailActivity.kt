/*
 * Shows one appointment's details: the provider image, two two-column grids of files and a policy
 * note with two tappable links. onCreate binds an AppointmentDetailPresenter to the layout, sets
 * up the toolbar and the note, and then asks the presenter for the appointment named by the
 * "appointmentId" extra. If that extra is missing, the activity closes. The grids take the
 * presenter's patientFilesAdapter and providerFilesAdapter. The presenter reports back through
 * MessageView: showProviderImage, showError, attach/detach for the progress dialog and
 * pause/resume for the no-internet dialog.
 */
package com.meltalin.link.view.allpatients.patientdetails.viewpager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.meltalin.l1nk.R
import com.meltalin.link.appointment.history.AppointmentDetailPresenter
import com.meltalin.link.appointment.history.MessageView
import com.meltalin.link.binding.OrderDetailBinding
import com.meltalin.link.view.staticscreen.WebPageActivity
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.ToastHelper

class PatientAppointmentDetailActivity:BaseActivity(), MessageView {

    private lateinit var patientAppointmentDetailBinding: OrderDetailBinding
    private lateinit var context: Context
    private var presenter: AppointmentDetailPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        patientAppointmentDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_patient_appointment_detail)
        context = this
        // Created before handleAppointmentId runs, so the request has a presenter to go to.
        presenter = AppointmentDetailPresenter(getActivity(),this)
        patientAppointmentDetailBinding.setViewModel(presenter)
        patientAppointmentDetailBinding.executePendingBindings()
        setupToolbar()
        setupUploadNote()
        // The extras come from the launching Intent; AppointmentHistoryFragment.showRecord puts
        // the id there.
        handleAppointmentId(intent.extras)

        patientAppointmentDetailBinding.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views cached before they are recycled.
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // Two items per row, using the activity as context through the context field set
            // above.
            layoutManager = GridLayoutManager(this@PatientAppointmentDetailActivity.context, 2)
            adapter = presenter?.patientFilesAdapter

        }

        // A second grid with the same setup, for the provider's files.
        patientAppointmentDetailBinding.recyclerView2.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            layoutManager = GridLayoutManager(this@PatientAppointmentDetailActivity.context, 2)
            adapter = presenter?.providerFilesAdapter

        }

    }
    private fun handleAppointmentId(extras: Bundle?) {
        // Elvis binds tighter than the comparison, so this reads (length ?: 0) > 0. For example, a
        // null or "" id gives 0 and finishes the activity, while "A1" gives 2 and goes on to the
        // request.
        if (extras != null && extras.getString("appointmentId")?.length?: 0 > 0) {
            extras.getString("appointmentId").toString()
            presenter?.requestAppointment(extras.getString("appointmentId").toString())
        }
        else
            finish()
    }

    private fun setupToolbar() {
        patientAppointmentDetailBinding.toolBarLayout.imgBack.setOnClickListener {
            onBackPressed()
        }
        patientAppointmentDetailBinding.toolBarLayout.txtTitle.text = getString(R.string.title_patient_detail)
    }

    /**
     * Builds one SpannableString and sets it on both textPrice and textDoc. Both views share the
     * same span objects, so a tap on a link in either view opens the same page.
     */
    private fun setupUploadNote() {
        val noteText = resources.getString(R.string.uploading_policy_note)
        val word = SpannableString(noteText)
        val termsAndConditionClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPageFromSpan("term_n_condition")
            }
        }
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPageFromSpan("privacy_policy")
            }
        }
        // Fixed character ranges of the two links inside the note text
        word.setSpan(termsAndConditionClickableSpan, 64, 76, 0)
        // The ends are exclusive, so the links cover 12 and 14 characters. SpannableString throws
        // IndexOutOfBoundsException if the note resource is shorter than 95 characters.
        word.setSpan(privacyPolicyClickableSpan, 81, 95, 0)
        word.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 64, 76, 0)
        word.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 81, 95, 0)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        patientAppointmentDetailBinding.textPrice.movementMethod = LinkMovementMethod.getInstance()
        patientAppointmentDetailBinding.textPrice.setText(word, TextView.BufferType.SPANNABLE)
        patientAppointmentDetailBinding.textPrice.isSelected = true
        patientAppointmentDetailBinding.textDoc.movementMethod = LinkMovementMethod.getInstance()
        patientAppointmentDetailBinding.textDoc.setText(word, TextView.BufferType.SPANNABLE)
        patientAppointmentDetailBinding.textDoc.isSelected = true
    }

    /**
     * WebPageActivity gets the page type under the "ScreenType" key. The values sent are
     * "term_n_condition" and "privacy_policy".
     */
    private fun openWebPageFromSpan(screenType: String) {
        val intent = Intent(getActivity(), WebPageActivity::class.java)
        intent.putExtra("ScreenType", screenType)
        getActivity().startActivity(intent)
        // Swaps the default transition for a slide from the right. This must be called right after
        // startActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showProviderImage(imageUrl: String) {
        // Looks up the target view by id, not through the binding, and passes ic_artboard as both
        // drawable arguments.
        ImageLoader.loadRoundedImage(getActivity(),imageUrl,R.drawable.ic_artboard,R.drawable.ic_artboard,findViewById(R.id.providerImage))
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun showError(message: String) {
        // Every presenter error appears as a long toast and does not close the screen.
        ToastHelper.showLongToast(getActivity(),message)
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity,"")
    }

    override fun pause() {
        // Must only run while attached to an BaseActivity host, because the cast throws on
        // null or on another host type.
        NoInternetDialog.show(getActivity() as BaseActivity,presenter);
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }
}
