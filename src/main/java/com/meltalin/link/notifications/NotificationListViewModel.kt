/*
 * Loads notifications page by page through AppointmentApiProxy. Each page is appended to records,
 * and its ids are added to notificationIds. The list is then handed to the adapter, and one second
 * after each non-empty page the gathered ids are sent to be marked read. offset and remainder
 * carry paging state between calls: offset is the next start position, and a nonzero remainder
 * from a short page blocks further loads until refresh resets both. Errors are shown through
 * parent, which the callbacks dereference with !!, so it must be non-null when a response arrives.
 */
package com.meltalin.link.notifications

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.notification.NotificationActivity
import com.meltalin.link.view.notification.NotificationAdapter
import com.meltalin.link.view.notification.NotificationViewAdapterListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.ReadAllNotificationRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * context must be a NotificationActivity because it is cast at construction; this view model also
 * serves as two of the adapter's listeners.
 */
class NotificationListViewModel(private val context: Context, private val parent: NotificationListView?) : BaseObservable(), ActionListener, NotificationViewAdapterListener, PositionListener {
    private val activity = context as NotificationActivity
    private var offset = 0
    val pageSize = 20
    private var remainder = 0

    private var loading = false
    val notificationIds: ArrayList<String> = ArrayList()

    var records: ArrayList<NotificationRecordModel> = ArrayList()
        private set


    private var hasMore: Boolean = true
    val adapter = NotificationAdapter(context, this, this)

    val refreshState = ObservableBoolean()

    private fun loadNotifications() {
        // Gate on the last page size mod pageSize. A full page of 20 leaves 0 and allows the next
        // load, and an empty page also leaves 0. A page of 5 sets 5 and stops paging.
        if (remainder != 0) return
        // Only later pages (offset above 0) raise the loading flag; the first page does not.
        if (offset > 0) {
            loading = true
            notifyPropertyChanged(BR.loading)
        }

        val request = buildQueryParams()
        val orgTenantId = getSavedOrgTenantId()
        val userId = PreferenceStore.get(context, "userId", "")
        AppointmentApiProxy.getInstance().getNotificationList(context, object : DataCallbackHelper<NotificationListResponseModel>() {
            override fun onSuccess(model: NotificationListResponseModel?) {
                setTotalRecords(model?.pagination?.totalRecords ?: 0)
                // Computed before the loop appends the page, so new records are counted once: with
                // 20 held and 20 received, offset becomes 40. A null model throws at the next
                // line.
                offset = records.size + (model?.records?.size ?: 0)
                setRemainder(model!!.records.size % pageSize)
                if (model.records.isNotEmpty()) {
                    setHasMore(false)
                    val max = model!!.records.size - 1
                    for (i in 0..max) {
                        records.add(model.records[i])
                        notificationIds.add(model.records[i].notificationId!!)
                        if (i == max) break
                    }
                    notifyPropertyChanged(BR.records)
                    adapter.setNotifications(records)
                    refreshState.set(false)
                    // Each delayed run sends the whole notificationIds list, including ids from
                    // earlier pages.
                    Handler().postDelayed(
                            {
                                markAllAsRead()
                            },
                            1000)

                } else {
                    setHasMore(true)
                    val message = context.getString(R.string.txt_no_appointment)
                    parent!!.showError(message)
                }
                if (offset != 0) {
                    setLoading(false)
                    notifyPropertyChanged(BR.loading)
                }
                parent!!.hideProgress()
            }

            override fun onError(list: List<ErrorResponseModel>?) {
                setLoading(false)
                notifyPropertyChanged(BR.loading)
                parent!!.hideProgress()
                showListError(list)
            }
        }, orgTenantId, userId, request)

    }

    /**
     * For example, the third page is requested with limit "20" and offset "40".
     */
    private fun buildQueryParams(): HashMap<String, String> {
        val request = HashMap<String, String>()
        request["limit"] = pageSize.toString()
        request["offset"] = offset.toString()
        return request
    }

    /**
     * Uses the same preference key that OrgCodeViewModel writes the tenant id to after a code
     * lookup.
     */
    private fun getSavedOrgTenantId(): String {
        return PreferenceStore.get(context, "4321", "4321")
    }


    /**
     * Shows the first error's message, or a generic string when the list is null or empty.
     */
    private fun showListError(list: List<ErrorResponseModel>?) {
        if (list != null && !list.isEmpty()) parent!!.showError(list[0].message.toString()) else {
            val msg = context.getString(R.string.something_went_wrong)
            parent!!.showError(msg)
        }
    }

    fun refreshAdapter(): NotificationAdapter {
        adapter.setNotifications(records)
        return adapter
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun hasMoreRecords(): Boolean {
        return hasMore
    }

    fun setHasMore(value: Boolean) {
        hasMore = value
        notifyPropertyChanged(BR.hasMore)
    }

    fun setRemainder(value: Int) {
        remainder = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setTotalRecords(value: Int) {

    }

    override fun onAction() {

    }

    /**
     * Loads the next page only when connected; loadNextPage skips this check.
     */
    override fun onPositionReached(position: Int) {
        if (!NetworkUtils.isConnected(activity)) return
        loadNotifications()
    }

    fun loadNextPage() {
        loadNotifications()
    }

    /**
     * Offset and remainder are reset before loading, so the gate passes and the request starts at
     * 0. Clearing records makes the offset sum start from the new page. A non-empty page sets
     * refreshState back to false.
     */
    fun refresh() {
        offset = 0
        remainder = 0
        records.clear()
        loadNotifications()
        refreshState.set(true)
    }

    /**
     * The success response is ignored. An error clears loading and shows the message in the same
     * way as a failed page load.
     */
    fun markAllAsRead() {
        val orgTenantId = getSavedOrgTenantId()
        AppointmentApiProxy.getInstance().readAllNotification(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(model: SuccessResponseModel?) {
            }
            override fun onError(list: List<ErrorResponseModel>?) {
                setLoading(false)
                notifyPropertyChanged(BR.loading)
                parent!!.hideProgress()
                showListError(list)
            }
        }, orgTenantId, ReadAllNotificationRequestModel(notificationIds))
    }

    override fun onAppointmentSelected(appointmentId: String) {
        parent?.openAppointmentDetail(appointmentId)
    }


}
