/*
 * Loads the signed-in user's ratings from the account API and feeds them to a RatingAdapter
 * created in init. refresh checks connectivity and notifies the listener, then fetches using a
 * client key and user id read from the preference store. The success callback replaces the held
 * list, pushes it to the adapter and updates the has-ratings flag, which is signalled to data
 * binding. The context must be a ReviewsAndRatingActivity, or construction throws.
 */
package com.meltalin.link.view.rating

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.network.NetworkUtils
import com.meltalin.link.view.profile.rating.RatingAdapter
import com.meltalin.link.view.profile.rating.ReviewsAndRatingActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class ReviewsAndRatingViewModel(mContext: Context, ratingViewModelListener: RatingListener) : BaseObservable() {
    private val context: Context
    val listener: RatingListener
    private val activity: ReviewsAndRatingActivity
    /**
     * Starts empty, so bindAdapter called before a fetch completes hands the adapter an empty
     * list.
     */
    private var ratings: ArrayList<RatingResponseModel> = java.util.ArrayList<RatingResponseModel>()
    private var hasRatings: Boolean = true
    var adapter: RatingAdapter? = null
        private set

    /**
     * to fetch rating
     */
    private fun fetchRatings() {
        val clientKey: String = PreferenceStore.getString(context, "4321", "4321")
        val userId: String = PreferenceStore.getString(context, "userId", "")
        AccountApiProxy.getInstance().getRatings(activity,
                object : DataCallbackHelper<ArrayList<RatingResponseModel>>() {
                    override fun onSuccess(response: ArrayList<RatingResponseModel>?) {
                        // Clears the current list, then swaps in the response list, so the adapter
                        // receives only the new results.
                        ratingList.clear()
                        setRatings(response as ArrayList<RatingResponseModel>)
                        adapter?.setRatings(ratingList)
                        listener.onLoadingStarted()
                        setHasRatings(response.isEmpty())
                    }

                    override fun onError(errors: List<ErrorResponseModel?>?) {
                        listener.onLoadingStarted()
                    }
                }, clientKey, userId)
    }

    private fun updateLoadState() {
        // Offline: only listener callbacks run and no request is sent.
        if (!NetworkUtils.isConnected(activity)) {
            listener.onLoadingFinished()
            listener.onLoadingStarted()
        } else {
            listener.onEmptyState()
            listener.onActivityAttached(activity)
            fetchRatings()
        }
    }

    /**
     * method to refresh ratings
     */
    public fun refresh() {
        updateLoadState()
    }

    val ratingList: ArrayList<RatingResponseModel>
        get() = ratings

    fun setRatings(ratings: ArrayList<RatingResponseModel>) {
        this.ratings = ratings
    }

    public fun hasRatings(): Boolean {
        return hasRatings
    }

    fun setHasRatings(hasRatings: Boolean) {
        this.hasRatings = hasRatings
        notifyPropertyChanged(266)
    }

    /**
     * The adapter is created in init, so the non-null assertion holds; the current list is pushed
     * to it before it is returned.
     */
    fun bindAdapter(): RatingAdapter {
        adapter?.setRatings(ratings)
        return adapter!!
    }

    init {
        context = mContext
        listener = ratingViewModelListener
        activity = mContext as ReviewsAndRatingActivity
        adapter = RatingAdapter(mContext)
    }
}
