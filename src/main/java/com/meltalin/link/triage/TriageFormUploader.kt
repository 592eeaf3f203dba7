/*
 * Turns the filled-in triage form categories into one flat list of answers, uploads it to the
 * appointment service and reports the outcome to a TriageFormView. buildAnswers copies each
 * question's fields into a QuestionRequest and builds an Answer for it, then hands the list to
 * uploadAnswers. uploadAnswers wraps the list in a single TriageFormRequest and sends it with a
 * user id read from preferences. A successful upload clears the saved "triageForm" preference and
 * shows the returned form. A failed one shows an empty response and toasts the first error
 * message.
 */
package com.meltalin.link.triage

import android.content.Context
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.Answer
import com.pelraro.network.retrofit.appointmentProxy.models.request.QuestionRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.TriageFormRequest
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class TriageFormUploader(mContext: Context, additionalFormListener: TriageFormView) : BaseObservable(),ActionListener {
    val context: Context = mContext
    val listener: TriageFormView = additionalFormListener
    /**
     * The cast throws ClassCastException for any other Context, so this uploader can only be built
     * from a TriageFormActivity.
     */
    private val activity: TriageFormActivity = mContext as TriageFormActivity
    /**
     * Nullable bindable flag; the custom setter notifies bound views on every assignment,
     * including the one made through updateSubmitting.
     */
    @Bindable
    var submitting: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(178)
        }

    fun updateSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    override fun onAction() {}
    /**
     * A null list is treated as empty, so an upload is still sent, with no answers. For example, a
     * first category with 3 questions and a second with 2 give 5 answers, in category order.
     */
    fun buildAnswers(processedRequest: ArrayList<TriageFormResponse>?) {
        var processedRequest = processedRequest
        if (processedRequest == null) processedRequest = ArrayList()
        listener.showFailure(activity)
        val answers = ArrayList<Answer?>()
        for (i in processedRequest.indices) {
            val response: TriageFormResponse = processedRequest[i]
            val set = response.questions
            // The first category records the question's status as text, so a selected question
            // gives "true". Later categories take the question's own answer text as it is.
            if (i == 0) {
                if (set != null && response.questions?.size != null) {
                    // The loop runs only when the question list is non-null; size 0 gives the
                    // range 0..-1, which adds nothing.
                    for (j in 0..(response.questions?.size!! - 1)) {
                        val answer = Answer()
                        answer.questionId = response.questions?.get(j)?.id
                        answer.answer = response.questions?.get(j)?.status.toString()
                        answer.categoryName = response.categoryName
                        answer.categoryType = response.categoryType
                        val questionRequest = QuestionRequest()
                        questionRequest.id=response.questions?.get(j)?.id
                        questionRequest.question=response.questions?.get(j)?.question
                        questionRequest.type=response.questions?.get(j)?.type
                        questionRequest.measurement=response.questions?.get(j)?.measurement
                        questionRequest.placeholder=response.questions?.get(j)?.placeholder
                        // Because of the safe calls, a null id here becomes the literal text
                        // "null" rather than a null field.
                        questionRequest.dependentQuestionId=response.questions?.get(j)?.dependentQuestionId.toString()
                        answer.question = questionRequest
                        answers.add(answer)
                    }
                }
            } else {
                if (set != null && response.questions?.size != null)
                    for (j in 0..(response.questions?.size!! - 1)) {
                        val answer = Answer()
                        answer.questionId = response.questions?.get(j)?.id
                        answer.answer = response.questions?.get(j)?.answer
                        answer.categoryName = response.categoryName
                        answer.categoryType = response.categoryType
                        val questionRequest = QuestionRequest()
                        questionRequest.id=response.questions?.get(j)?.id
                        questionRequest.question=response.questions?.get(j)?.question
                        questionRequest.type=response.questions?.get(j)?.type
                        questionRequest.measurement=response.questions?.get(j)?.measurement
                        questionRequest.placeholder=response.questions?.get(j)?.placeholder
                        questionRequest.dependentQuestionId=response.questions?.get(j)?.dependentQuestionId.toString()
                        answer.question = questionRequest
                        answers.add(answer)
                    }
            }
        }
        // Runs after every category is processed, so the request carries the whole form at once.
        uploadAnswers(answers)
    }

    private fun uploadAnswers(answers: ArrayList<Answer?>?) {
        val triageFormRequest = TriageFormRequest()
        triageFormRequest.answers = answers
        val proxy = AppointmentApiProxy.getInstance()
        // The user id defaults to an empty string when none is stored, and that value is sent as
        // is.
        val userId = PreferenceStore.getString(context, "4321", "")

        proxy.uploadTriageForm(
                context, object : DataCallbackHelper<TriageFormApiResponse>() {
            override fun onSuccess(data: TriageFormApiResponse?) {
                listener.showProgress()
                // Clearing the saved form means TriageFormViewModel.restoreSavedForm finds the
                // empty default and skips restoring old selections.
                PreferenceStore.putString(
                    context,
                    "triageForm",
                    ""
                )
                // A null body on success shows nothing further.
                if (data != null) {
                    listener.showTriageForm(data)

                }
            }

            override fun onError(error: List<ErrorResponseModel?>?) {
                listener.showProgress()
                // On error the view still receives a response, a freshly built empty one, unlike
                // the success path.
                val mTriage = TriageFormApiResponse()

                listener.showTriageForm(mTriage)
                // Only the first error message is shown, and only when the list is non-empty.
                if (error != null && error.isNotEmpty()) {
                    Toast.makeText(context, error[0]?.message, Toast.LENGTH_SHORT).show()
                }
            }
        },

                userId,
                triageFormRequest
        )
    }
}
