/*
 * Builds a read-only triage form detail screen. loadTriageForm checks connectivity and reports
 * loading state to the TriageFormDetailView listener, then fetchTriageForm requests the form for a
 * session id through AppointmentApiProxy. On success the returned category list is stored in
 * responses, and each category is turned into rows inflated from triage_detail and appended to the
 * given LinearLayout. Three category names are rendered, each by its own builder, and COVID
 * questionnaire rows are kept in dependentViews so hideDependentViews can hide rows whose
 * controlling question was answered "No". Errors appear in a non-cancelable bottom sheet.
 */
package com.meltalin.link.triage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.triageForm.TriageFormDetailActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormDetailResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.network.NetworkUtils
import app.util.PreferenceStore
import java.util.ArrayList
import java.util.Locale

/**
 * Must be constructed with a TriageFormDetailActivity as context, since the cast below runs during
 * construction and throws ClassCastException for any other Context.
 */
class TriageFormDetailViewModel(private val context: Context,private val listener: TriageFormDetailView) : BaseObservable(),ActionListener {
    private val activity: TriageFormDetailActivity = context as TriageFormDetailActivity
    /**
     * Starts empty and is replaced by the server list, which may be null, in onSuccess;
     * hideDependentViews reads it, so it must be assigned before any rows are built.
     */
    private var responses: ArrayList<TriageFormDetailResponse>? = ArrayList()
    /**
     * Holds every COVID questionnaire row added so far, each carrying its question id as its view
     * id so hideDependentViews can match it.
     */
    private var dependentViews = ArrayList<View>()

    @SuppressLint("SetTextI18n")
    private fun addAdditionalInfo(
        it: TriageFormDetailResponse,
        timeSessionLinearLayout: LinearLayout?
    ) {

        // Exact, case-sensitive match on the category name; any other category makes this call do
        // nothing.
        if (it.categoryName.equals("Additional Info")) {
            for (i in it.questionsAndAnswers!!.indices) {
                val inflater =
                    context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // With a null root, the layout root's layout_* attributes are not applied, so
                // addView gives the row the parent's default layout params.
                val view: View = inflater.inflate(R.layout.triage_detail, null)
                val headerTextView = view.findViewById<View>(R.id.header) as TextView
                val title = view.findViewById<View>(R.id.title) as TextView
                // Only the first row of a category shows the category title, so the rows read as
                // one titled section.
                if (i == 0)
                    title.text = it.categoryName
                else
                    title.visibility = View.GONE
                headerTextView.text = it.questionsAndAnswers?.get(i)?.question?.question

                val info = view.findViewById<View>(R.id.info) as TextView
                info.text = when {
                    // A blank or whitespace-only answer shows "-", while a null answer skips this
                    // branch because the null-safe equals returns false. Example: answer "72" with
                    // measurement "kg" becomes "72 kg".
                    it.questionsAndAnswers?.get(i)?.answer?.trim().equals("") -> {
                         "-"
                    }
                    !it.questionsAndAnswers?.get(i)?.question?.measurement.isNullOrEmpty() -> {
                        it.questionsAndAnswers?.get(i)?.answer +" "+ it.questionsAndAnswers?.get(i)?.question?.measurement
                    }
                    else -> {
                        it.questionsAndAnswers?.get(i)?.answer
                    }
                }

                timeSessionLinearLayout?.addView(view)
            }
            // Divider closing the section; the height of 2 is in raw pixels, not dp.
            val view: View = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2
            )
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_divider_f0f0f0
                )
            )
            timeSessionLinearLayout?.addView(view)
        }
    }

    private fun addCovidQuestionnaire(
        it: TriageFormDetailResponse,
        timeSessionLinearLayout: LinearLayout?
    ) {
        if (it.categoryName.equals("COVID-19 Questionnaire")) {
            for (i in it.questionsAndAnswers!!.indices) {
                val inflater =
                    context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(R.layout.triage_detail, null)
                // The question id becomes the view id so hideDependentViews can find this row; a
                // question without an id throws NullPointerException here.
                view.id=it.questionsAndAnswers?.get(i)?.question?.id?.toInt()!!
                val headerTextView = view.findViewById<View>(R.id.header) as TextView
                val title = view.findViewById<View>(R.id.title) as TextView
                if (i == 0)
                    title.text = it.categoryName
                else
                    title.visibility = View.GONE
                headerTextView.text = it.questionsAndAnswers?.get(i)?.question?.question
                val info = view.findViewById<View>(R.id.info) as TextView
                info.text = when {
                    // Unlike Additional Info, the answer is not trimmed, so only an exactly empty
                    // answer becomes "-".
                    it.questionsAndAnswers?.get(i)?.answer.equals("") -> {
                        "-"
                    }
                    else -> {
                        it.questionsAndAnswers?.get(i)?.answer
                    }
                }
                timeSessionLinearLayout?.addView(view)
                dependentViews.add(view)

            }
           // Runs after each COVID category is added and scans all responses against every row
           // collected so far.
           hideDependentViews()
        }

    }

    private fun addSignsAndSymptoms(
        it: TriageFormDetailResponse,
        timeSessionLinearLayout: LinearLayout?
    ) {
        // All answers in this category collapse into a single row that lists the questions
        // answered true.
        if (it.categoryName.equals("Signs and Symptoms")) {
            var symptoms = ""
            for (i in it.questionsAndAnswers!!.indices) {
                // The check ignores case, and a null answer becomes the string "null" and is
                // skipped. Example: Cough "True", Fever "false", Headache "TRUE" gives "Cough ,
                // Headache".
                if (it.questionsAndAnswers?.get(i)?.answer.toString().toLowerCase(Locale.ROOT).equals("true")) {
                    symptoms = if (symptoms.equals(""))
                        it.questionsAndAnswers?.get(i)?.question?.question.toString()
                    else
                        "$symptoms , ${it.questionsAndAnswers?.get(i)?.question?.question.toString()}"
                }
            }
            if (symptoms.equals(""))
                symptoms = "-"

            val inflater =
                context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.triage_detail, null)
            val headerTextView = view.findViewById<View>(R.id.header) as TextView
            val title = view.findViewById<View>(R.id.title) as TextView
            val info = view.findViewById<View>(R.id.info) as TextView
            // The info field is hidden because the symptom list is shown in the header field
            // instead.
            info.visibility = View.GONE
            title.text = it.categoryName
            headerTextView.text = symptoms
            timeSessionLinearLayout?.addView(view)
            val divider: View = View(context)
            divider.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2
            )
            divider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_divider_f0f0f0
                )
            )
            timeSessionLinearLayout?.addView(divider)
        }
    }

    /**
     * Each item is passed to all three builders, but each builder acts only on its own category
     * name, so one item yields at most one section, in server order.
     */
    private fun addSections(
        timeSessionLinearLayout: LinearLayout?,
        data: ArrayList<TriageFormDetailResponse>?
    ) {
        if (data != null) {
            for (i in 0 until data.size) {
                val item = data[i]
                addSignsAndSymptoms(item, timeSessionLinearLayout)
                addAdditionalInfo(item, timeSessionLinearLayout)
                addCovidQuestionnaire(item, timeSessionLinearLayout)
            }
        }
    }

    // Hides the view whose id is a question's dependent question id when that question was answered "No"
    private fun hideDependentViews() {
        // For each question with a dependentQuestionId, that id is compared with every collected
        // row id. Example: a question answered "No" with dependentQuestionId 7 hides the row built
        // for question 7. Rows are only hidden here, never made visible again, and the match on
        // "No" is case-sensitive.
        for (i in 0 until responses?.size!!)
        {
            val response=responses?.get(i)
            for (j in response?.questionsAndAnswers!!.indices)
            {
                var dependentQuestionId=response.questionsAndAnswers?.get(j)?.question?.dependentQuestionId
                if(dependentQuestionId!=null)
                {
                    val dependentViewCount=dependentViews.size
                    for (k in (0 until dependentViewCount))
                    {
                        var id=dependentViews[k].id
                        if (response.questionsAndAnswers?.get(j)?.question?.dependentQuestionId?.toInt() == id)
                        {
                            if(response.questionsAndAnswers?.get(j)?.answer.equals("No"))
                                dependentViews[k].visibility=View.GONE
                        }
                    }

                }

            }

        }
    }

    /**
     * A null session id skips the request and only ends the loading state.
     */
    private fun fetchTriageForm(filterLayout: LinearLayout?, retimeSessionId: String?) {
        val proxy = AppointmentApiProxy.getInstance()
        val authKey =
            PreferenceStore.getString(context, "4321", "")
        if (retimeSessionId != null)
            proxy.getTriageFormDetail(context, object : DataCallbackHelper<ArrayList<TriageFormDetailResponse>>() {
                override fun onSuccess(data: ArrayList<TriageFormDetailResponse>?) {
                    // responses must be set before addSections because the COVID builder calls
                    // hideDependentViews, which reads it. The listener hears that loading finished
                    // only after the rows are appended.
                    responses=data
                    addSections(filterLayout, data)
                    listener.onLoadingFinished()
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    // Loading ends before any popup. Only the first error's message is shown, and
                    // nothing is shown if that message is null; a null list shows the generic
                    // something_went_wrong text instead.
                    listener.onLoadingFinished()
                    if (errors != null) {
                        errors[0].message?.let {
                            showErrorPopup(it)
                        }
                    } else {
                        val msg =
                            activity.getString(R.string.something_went_wrong)
                        showErrorPopup(msg)
                    }
                }
            }, authKey,retimeSessionId)
        else
            listener.onLoadingFinished()
    }

    fun loadTriageForm(filterLayout: LinearLayout?, retimeSessionId: String?) {
        // When offline, the listener gets onNetworkUnavailable and then onLoadingFinished, and no
        // request is made.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.onNetworkUnavailable()
            listener.onLoadingFinished()
        } else {
            // When online, availability and loading start are reported before the request, so the
            // listener can show progress while it runs.
            listener.onNetworkAvailable()
            listener.onLoadingStarted(activity)
            fetchTriageForm(filterLayout,retimeSessionId)
        }
    }

    override fun onAction() {
    }

    fun getActivity(): TriageFormDetailActivity {
            return activity
        }

    fun getListener(): TriageFormDetailView {
        return listener
    }

    fun showErrorPopup(errorMessage: String) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        val dialogView = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.closeImage)
        val popupWidth = closeBtn.width
        dialogView.findViewById<TextView>(R.id.tvTitle).text = activity.getString(R.string.alert)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = errorMessage
        // The OK button and the close image behave the same: each dismisses the sheet and then
        // calls onErrorDismissed on the listener.
        dialogView.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener {
                bottomSheetDialog.dismiss()
                listener.onErrorDismissed()
            }

        dialogView.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener {
                bottomSheetDialog.dismiss()
                listener.onErrorDismissed()
            }

        bottomSheetDialog.setContentView(dialogView)
        // Because the sheet is not cancelable, a back press or an outside tap does not close it;
        // only the two buttons above can.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

}
