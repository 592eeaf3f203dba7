/*
 * Loads a paged patient list from the appointment API into `records` and pushes each result to the
 * adapter, with bindable flags for the screen. After a network check, `checkNetworkAndLoad` posts
 * the first `loadNextPage`. `loadNextPage` sends the current offset, search text and sort column,
 * and `appendPage` merges the reply. `reloadFromStart` sends the same request from offset 0, and
 * `replacePage` swaps in the reply. Scrolling calls `onPositionReached` for further pages, and
 * search keystrokes are debounced before they reset `offset`, `totalRecords` and `records`.
 */
package com.meltalin.link.allpatients

import android.content.Context
import android.os.Handler

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.meltalin.link.view.allpatients.AllPatientsActivity
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

import app.util.PreferenceStore
import app.logging.Logger
import app.network.NetworkUtils

class AllPatientsPresenter(context: Context, private val listener: PatientListScreen) : BaseObservable(), ActionListener, PatientListAdapterListener, PositionListener {
	/**
	 * Sent as the `limit` parameter of every request.
	 */
	private val pageSize = 20
	private val context: Context = context
	private val activity = context as AllPatientsActivity
	var records = arrayListOf<PatientListRecordModel?>()
		private set
	val progress = ObservableBoolean()
	var searchQuery: String? = ""
		@Bindable get() = field
		set(searchQuery) {
			field = searchQuery
			notifyPropertyChanged(475)
		}
	@get:Bindable
	var empty: Boolean = true
		set(empty) {
			field = empty
			notifyPropertyChanged(266)
		}
	/**
	 * Sent as the `offset` parameter. It is reset to 0 before fresh loads and is then taken from
	 * each reply.
	 */
	private var offset = 0
	/**
	 * While true, `onPositionReached` sends no further page request; only `setLoading` changes it.
	 */
	private var loading = false
	/**
	 * The only text sent as the `search` parameter. It is set only by the debounced search, while
	 * `searchQuery` follows every keystroke.
	 */
	var searchText: String = ""
	var totalRecords = 0
	var adapter: PatientListAdapter? = PatientListAdapter(context, this, this)
		private set
	@get:Bindable
	var searching: Boolean = false
		set(searching) {
			field = searching
			notifyPropertyChanged(620)
		}
	private var sortColumn = "updatedAt"
	private val searchHandler = Handler()
	/**
	 * Holds the last posted search runnable, so the next keystroke can remove it before it runs.
	 */
	private var pendingSearch: Runnable? = null

	override fun onAction() {

	}


	fun checkNetworkAndLoad() {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			listener.onLoadMore()
			listener.showPatientRecord(activity)
			// The first page request runs one second after the listener calls, on a new
			// main-thread handler.
			android.os.Handler().postDelayed({ loadNextPage() }, 1000)
		} else {
			listener.hideLoading()
			listener.showLoading()

		}
	}

	/**
	 * For example, offset 20 and searchText "ann" give limit=20, offset=20, search=ann,
	 * sortColumn=updatedAt.
	 */
	private fun buildQueryParams(): HashMap<String, String> {
		val params = HashMap<String, String>()
		params["limit"] = pageSize.toString()
		params["offset"] = offset.toString()
		params["search"] = searchText
		params["sortColumn"] = sortColumn
		return params
	}

	private fun loadNextPage() {
		// Already have all results
		if (records.size == totalRecords && offset > 0) return

		// Loading more data
		if (offset > 0) {
			setLoading(true)
			notifyPropertyChanged(621)
		}
		listener.showPatientRecord(activity)
		val params = buildQueryParams()
		// The token comes from preferences, with an empty default when it is absent.
		val token = PreferenceStore.getString(context, "4321", "")
		val apiClient = AppointmentApiProxy.getInstance()
		if (params != null) {
			apiClient.getPatientListV2(context, object : DataCallbackHelper<PatientListResponseModel>() {
				override fun onSuccess(data: PatientListResponseModel?) {

					listener.showLoading()
					appendPage(data)
				}

				override fun onError(error: List<ErrorResponseModel>?) {
					setLoading(false)
					progress.set(false)
					notifyPropertyChanged(621)

					listener.showLoading()
				}
			}, token, params)
		}
	}

	/**
	 * Starts a search or refresh from offset 0 on a fresh empty list that the adapter already
	 * holds, and routes the reply to `replacePage` instead of `appendPage`.
	 */
	private fun reloadFromStart() {
		offset = 0
		records = arrayListOf()
		adapter?.updatePatients(records)
		if (records.size == totalRecords && offset > 0) return

		if (offset > 0) {
			setLoading(true)
			notifyPropertyChanged(621)
		}
		val params = buildQueryParams()
		val token = PreferenceStore.getString(context, "4321", "")
		val apiClient = AppointmentApiProxy.getInstance()
		listener.showPatientRecord(activity)
		apiClient.getPatientListV2(context, object : DataCallbackHelper<PatientListResponseModel>() {
			override fun onSuccess(data: PatientListResponseModel?) {

				listener.showLoading()
				replacePage(data)
			}

			override fun onError(error: List<ErrorResponseModel>?) {
				setLoading(false)
				progress.set(false)
				notifyPropertyChanged(621)

				listener.showLoading()
			}
		}, token, params)
	}

	/**
	 * Merges a page reply: `totalRecords` comes from the reply's pagination, or 0 when that is
	 * missing.
	 */
	private fun appendPage(data: PatientListResponseModel?) {
		totalRecords = data?.pagination?.totalRecords ?: 0

		// Clear existing items if reloading from scratch

		if (offset == 0) records.clear()




		// The next offset is taken from the server's pagination, not advanced locally by
		// `pageSize`.
		offset = data?.pagination?.offset ?: 0
		if (data?.records.isNullOrEmpty()) progress.set(false)
		else {



			// Copies every returned entry in order, null entries included, then hands the whole
			// list to the adapter.
			for (i in 0..(data?.records?.size ?: 1) - 1) {
				records.add(data?.records?.get(i))
			}

			adapter?.updatePatients(records)
			notifyPropertyChanged(330)


			notifyPropertyChanged(331)

		}
		// A non-zero offset means a later page was requested, so the loading flag set in
		// `loadNextPage` is cleared here.
		if (offset != 0) {
			setLoading(false)
			notifyPropertyChanged(621)
		}
		listener.showLoading()
		progress.set(false)
		// Recomputed after every merge, so a first page with no records marks the list empty.
		empty = records.isEmpty()
	}

	/**
	 * A null reply changes nothing. Otherwise offset becomes the number of records returned, so 20
	 * results give offset 20 for the next scroll request. An empty or missing record list keeps
	 * the current list.
	 */
	private fun replacePage(data: PatientListResponseModel?) {
		if (data == null) return
		totalRecords = data.pagination?.totalRecords ?: 0
		if (data.records != null) offset = data.records.size

		// Clear existing items if reloading from scratch

		if (!data.records.isNullOrEmpty()) {


			records.clear()
			notifyPropertyChanged(366)

			adapter?.updatePatients(records)
			everyItems@ for (i in 0..data.records.size - 1) {
				records.add(data.records[i])

			}
			adapter?.updatePatients(records)
			notifyPropertyChanged(366)
		}


		progress.set(false)
		if (offset != 0) {
			setLoading(false)
			notifyPropertyChanged(621)
		}
		progress.set(false)

		empty = records.isEmpty()


	}

	/**
	 * The adapter is assigned at construction and has a private setter, so the `!!` relies on that
	 * initial value.
	 */
	fun getRefreshedAdapter(): PatientListAdapter {
		adapter?.updatePatients(records)
		return adapter!!
	}

	/**
	 * A null argument counts as false.
	 */
	fun setLoading(loading: Boolean?) {
		this.loading = loading == true
		notifyPropertyChanged(621)
	}

	override fun onLoadMore() {
		listener.onRefresh()
	}

	/**
	 * Search text of three or more characters is reloaded through `reloadFromStart`. Otherwise the
	 * list is cleared and `loadNextPage` fetches the unfiltered first page, because offset is 0.
	 */
	fun resetAndLoad() {
		// Reset and reload
		offset = 0
		progress.set(true)
		if (searchText.length >= 3) reloadFromStart()
		else {


			records.clear()
			adapter?.updatePatients(records)
			notifyPropertyChanged(330)
			loadNextPage()
		}
	}

	override fun onPositionReached(position: Int) {
		// Scroll-triggered paging does nothing while offline or while a later page is loading.
		if (loading || !(NetworkUtils.isNetworkAvailable(activity))) {
			return
		}
		loadNextPage()
	}

	/**
	 * `searchQuery` updates at once for binding, but any request waits for one second without
	 * further typing. For example, typing "a", "an" and "ann" quickly runs only the "ann" search.
	 */
	fun onSearchTextChanged(s: CharSequence) {
		searchQuery = s.toString()
		notifyPropertyChanged(330)
		adapter?.updatePatients(records)
		// Run the search after a short pause in typing
		pendingSearch?.let { searchHandler.removeCallbacks(it) }
		val search = Runnable {
			Logger.debug("search characters $s")
			// A newer keystroke cancels this run, which reads the text captured when it was posted.
			// Text of one or two characters only sets searching and sends no request.
			if (s.length > 2) {
				// Three or more characters reset all paging state and send a fresh filtered
				// request.
				records.clear()
				adapter?.updatePatients(records)
				offset = 0
				totalRecords = 0
				searching = false
				searchText = s.toString()
				reloadFromStart()

			} else if (s.isEmpty()) {
				records.clear()
				offset = 0
				totalRecords = 0
				searching = false
				Logger.debug("Empty characters $s")
				searchText = s.toString()


				loadNextPage()
			} else if (!s.isEmpty()) searching = true
		}
		pendingSearch = search
		searchHandler.postDelayed(search, 1000)


	}

}
