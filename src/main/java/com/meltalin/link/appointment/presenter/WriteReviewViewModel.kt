/*
 * Collects three star ratings and a comment for a finished appointment and submits them in two
 * chained requests. Each rating callback stores the truncated star count, sets a word label and
 * recomputes submitEnabled, which turns on once any rating is above zero. On submit the provider
 * rating and comment go first; only that request's success triggers the appointment and video
 * rating request, whose success hides progress and shows a non-cancelable success dialog. Any
 * failure just hides progress, so the user can submit again.
 */
package com.meltalin.link.appointment.presenter

import android.content.Context
import android.widget.RatingBar
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentDetail.ReviewSuccessDialog
import com.meltalin.link.view.appointmentDetail.WriteReviewsActivity
import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRatingRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddProviderRatingRequest
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRatingResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.util.PreferenceStore
import app.network.NetworkUtils

class WriteReviewViewModel (private val mContext: Context, val writeReviewViewModelListener:PrescriptionView,private  val appointmentId:String?, private  val providerId:String?, private  val patientUserId:String?, private  val videoSessionFlag:String?) : BaseObservable() , ActionListener {

    /**
     * Star counts from the rating bars, 0 until rated; they are sent as strings, so an unrated bar
     * is sent as "0".
     */
    private var providerRating = 0
    private var videoSessionRating = 0
    private var appointmentRating = 0

    /**
     * Cast at construction, so the context must be a WriteReviewsActivity; it also supplies the
     * fragment manager for the success dialog.
     */
    val activity:WriteReviewsActivity = mContext as WriteReviewsActivity


    @Bindable
    var providerRatingLabel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerRatingLabel)
        }

    @Bindable
    var videoRatingLabel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.videoRatingLabel)
        }

    @Bindable
    var appointmentRatingLabel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentRatingLabel)
        }

    @Bindable
    var videoRatingVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.videoRatingVisible)
        }

    @Bindable
    var submitEnabled:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.submitEnabled)
        }

    /**
     * Example: provider 0, video 0 and appointment 2 enables submit; all three at 0 disables it.
     */
    private fun updateSubmitEnabled(){
            submitEnabled = providerRating > 0 || videoSessionRating>0 || appointmentRating>0
    }
    @Bindable
    var providerComments = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerComments)
        }


    /**
     * Offline, the no-internet dialog is shown, progress is hidden and no request is made; online,
     * that dialog is dismissed before progress starts and the chain begins.
     */
    private fun submitReview(){
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            writeReviewViewModelListener.showNoInternetDialog()
            writeReviewViewModelListener.hideProgress()
        }else{
            writeReviewViewModelListener.hideNoInternetDialog()
            writeReviewViewModelListener.showProgress(activity)
            submitProviderRating()
        }
    }

    /**
     * The Float rating is truncated, so 4.5 stars becomes 4 and labels "Good"; 5 is "Great", 1 to
     * 3 is "Ok", and 0 clears the label. The provider and video handlers use the same mapping.
     */
    fun onAppointmentRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val rating = rating.toInt()
        appointmentRating = rating
        appointmentRatingLabel = if (rating == 5) {
            "Great"
        } else if (rating > 3) {
            "Good"
        } else if (rating > 0) {
            "Ok"
        } else {
            ""
        }

        updateSubmitEnabled()
    }
    fun onSubmitClicked(){
        submitReview()
    }

    fun onProviderRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val rating = rating.toInt()
        providerRating = rating
        providerRatingLabel = if (rating == 5) {
            "Great"
        } else if (rating > 3) {
            "Good"
        } else if (rating > 0) {
            "Ok"
        } else {
            ""
        }

        updateSubmitEnabled()
    }

    fun onVideoRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val rating = rating.toInt()
        videoSessionRating = rating
        videoRatingLabel = if (rating == 5) {
            "Great"
        } else if (rating > 3) {
            "Good"
        } else if (rating > 0) {
            "Ok"
        } else {
            ""
        }

        updateSubmitEnabled()
    }

    /**
     * Stored untrimmed and sent as-is with the provider rating.
     */
    fun onCommentsChanged(s: CharSequence) {
        providerComments = s.toString()
    }

    /**
     * First step of the chain, and the only request that carries the comment. The appointment,
     * patient and provider ids are passed through unchecked, so they may be null here.
     */
    private fun submitProviderRating() {

        val providerApi = AppointmentApiProxy.getInstance()
        val authToken = PreferenceStore.AuthTokenHelper.getString(mContext, "4321", "")

        val addRatingRequest = AddProviderRatingRequest().apply {
            this.comments = providerComments
            this.rating = providerRating.toString()
            this.appointmentId = this@WriteReviewViewModel.appointmentId
            this.patientUserId = this@WriteReviewViewModel.patientUserId
            this.providerId = this@WriteReviewViewModel.providerId
        }
        providerApi.addProviderRating(mContext,object : DataCallbackHelper<RatingResponseModel>() {
            override fun onSuccess(responseModel: RatingResponseModel) {
                 submitAppointmentRating()
            }

            override fun onError(errors: List<ErrorResponseModel>) {
                writeReviewViewModelListener.hideProgress()
            }
        },authToken,addRatingRequest)

    }

    /**
     * Second step, run from the provider-rating success callback. The !! on appointmentId throws
     * if the screen was created without one. The video rating is sent even when its bar is hidden,
     * as "0" if untouched.
     */
    fun submitAppointmentRating() {

        val providerApi = AppointmentApiProxy.getInstance()
        val authToken = PreferenceStore.AuthTokenHelper.getString(mContext, "4321", "")

        val appointmentRatingRequest = AddAppointmentRatingRequest().apply {
            this.appointmentId=this@WriteReviewViewModel.appointmentId
            this.appointmentRatings=appointmentRating.toString()
            this.videoSessionRating=this@WriteReviewViewModel.videoSessionRating.toString()
        }
        providerApi.addVideoRating(mContext,object : DataCallbackHelper<AppointmentRatingResponse>() {
            override fun onSuccess(ratingResponse: AppointmentRatingResponse) {
                writeReviewViewModelListener.hideProgress()
                val successDialog = ReviewSuccessDialog("reviews")
                successDialog.isCancelable = false
                successDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
                val fm = activity.supportFragmentManager
                successDialog.show(fm, "Dialog")
            }

            override fun onError(errors: List<ErrorResponseModel>) {
                writeReviewViewModelListener.hideProgress()
            }
        },authToken,appointmentId!!,appointmentRatingRequest)
    }

    /**
     * Only ever turns visibility on: a flag of "1" or the literal text "null" shows the video bar,
     * while an actual null or any other value leaves it as it was.
     */
    fun checkVideoSession() {
        if (videoSessionFlag.equals("null") || videoSessionFlag.equals("1")) {
            videoRatingVisible = true
        }
    }

    override fun onAction() {

    }
}
