/*
 * Loads a physician's ratings from the booking API and exposes them to data binding through an
 * adapter and an empty flag. The adapter is built once in init. On success, fetchRatings fills a
 * cached list and the adapter, and getRefreshedAdapter later reapplies that cache. The listener
 * hears onRetry after every response, and the two open methods forward to onClose and onSubmitted.
 */
package com.meltalin.link.rating.detail

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.allphysicians.newbooking.BookingStepMarker
import com.meltalin.link.view.allphysicians.newbooking.PhysicianRatingAdapter
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel
import com.pelraro.network.retrofit.newbooking.NewBookingApiProxy
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class PhysicianRatingViewModel(
    private val context: Context,
    private val listener: RatingDetailListener?,
    isRatingMode: Boolean
) : BaseObservable(), ActionListener, BookingStepMarker, PositionListener {

    private var adapter: PhysicianRatingAdapter? = null
    private val ratings = ArrayList<PhysicianRatingResponseModel>()

    init {
        // Construction throws ClassCastException unless the context is a BookAppointmentActivity.
        val activity = context as BookAppointmentActivity
        // The view model passes itself twice as the adapter's callbacks, and isRatingMode goes
        // straight through to the adapter.
        adapter = PhysicianRatingAdapter(context, this, this, isRatingMode)
    }

    fun loadRatings() {
        fetchRatings()
    }

    private fun fetchRatings() {
        NewBookingApiProxy.getInstance().getPhysicianRatings(
            context,
            object : DataCallbackHelper<List<PhysicianRatingResponseModel>>() {
                override fun onSuccess(result: List<PhysicianRatingResponseModel>?) {
                    listener?.onRetry()
                    ratings.clear()
                    // The cache is replaced rather than merged, and a null result leaves it empty;
                    // the adapter receives the raw result, null included.
                    result?.let { ratings.addAll(it) }
                    adapter?.setRatings(result)
                    // For example, a null result or a list of 0 items sets empty to true, while a
                    // list of 3 items sets it to false.
                    setEmpty(result == null || result.isEmpty())
                }

                // An error leaves the cached list, the adapter contents and the empty flag as they
                // were.
                override fun onError(errors: MutableList<ErrorResponseModel>?) {
                    listener?.onRetry()
                }
            }, readStoredValue(), PreferenceStore.getString(context, "physicianUserId", ""))
    }

    private fun readStoredValue(): String {
        // Reads key "4321" and falls back to the same string when nothing is stored.
        return PreferenceStore.getString(context, "4321", "4321")
    }

    /**
     * adapter is assigned only in init and never reset, so the throw is not reached after
     * construction.
     */
    fun getRefreshedAdapter(): PhysicianRatingAdapter = adapter?.apply { setRatings(ratings) }
        ?: throw NullPointerException()

    fun isEmpty(): Boolean = empty

    /**
     * Starts true, so isEmpty reports true until the first successful load; setEmpty notifies
     * property id 266.
     */
    private var empty = true

    fun setEmpty(value: Boolean) {
        empty = value
        notifyPropertyChanged(266)
    }

    fun getAdapter(): PhysicianRatingAdapter? = adapter

    override fun onPositionReached(position: Int) = Unit
    override fun onAction() = Unit

    fun openBookingForm() {
        listener?.onClose()
    }

    fun openPhysicianList() {
        listener?.onSubmitted()
    }
}
