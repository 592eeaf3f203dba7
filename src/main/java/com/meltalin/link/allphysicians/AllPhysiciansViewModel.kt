/*
 * Backs a data-bound screen that lists physicians fetched page by page from the appointment API,
 * with a free-text search, a specialty search and a triage form load. Public entry points change
 * offset, searchQuery and showAll, then start one of three provider-list requests that fill the
 * shared providers and specializations lists and push them into both adapters. Setters and
 * callbacks call notifyPropertyChanged so bound views refresh. Each provider-list callback ends by
 * calling setLoading(false) and detach on the TriageFormView listener.
 */
package com.meltalin.link.allphysicians

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity
import com.meltalin.link.view.allphysicians.PhysicianDataListener
import com.meltalin.link.view.allphysicians.PhysicianListAdapter
import com.meltalin.link.view.allphysicians.PhysicianViewAdapterListener
import com.meltalin.link.view.allphysicians.PhysicianSpecialityAdapter
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.network.NetworkUtils
import app.util.PreferenceStore

/**
 * Registers itself as the listener of both adapters, so taps in either list come back through
 * showProviderId, showProviderInfo and showProviderLocation.
 */
class AllPhysiciansViewModel(private val context: Context, private val viewModelListener: TriageFormView) :
    BaseObservable(), ActionListener, PhysicianDataListener, PhysicianViewAdapterListener,
    PositionListener {

    var title: String? = ""
        set(value) {
            field = value
            // Each custom setter raises a change for a fixed property id, so a plain assignment is
            // enough for bound views to update; the id must match the one the binding observes.
            notifyPropertyChanged(24)
        }

    var subtitle: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(475)
        }

    var loadingVisible: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(621)
        }

    /**
     * Starts true, so the empty state shows until a response brings at least one record.
     */
    var hasNoResults: Boolean? = true
        set(value) {
            field = value
            notifyPropertyChanged(266)
        }

    /**
     * Set true only by onRefresh and set false at the end of provider-list responses, unlike
     * loadingVisible, which is raised only for pages past the first.
     */
    val loadingObservable = ObservableBoolean()

    /**
     * Throws ClassCastException at construction if the context is not an AllPhysiciansActivity.
     */
    private val activity: AllPhysiciansActivity = context as AllPhysiciansActivity
    /**
     * Read by buildProviderParams when a request is built, so it must be set before that call;
     * callbacks overwrite it from the response.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * Server-reported total, compared with providers.size to stop paging once everything is
     * loaded.
     */
    var totalCount = 0
    /**
     * Count passed to both adapters with the list: half the providers after a paged load, the
     * number of distinct specializations after applyProviderResponse.
     */
    var specialtyCount = 0

    /**
     * Set true when the settled search text has one or two characters, too short to trigger a
     * search.
     */
    var pendingSearch = false
        set(value) {
            field = value
            notifyPropertyChanged(620)
        }

    var searchQuery = ""
    /**
     * A var because reloadFirstPage replaces it with a new list instead of clearing it.
     */
    var providers = ArrayList<ProviderListRecordModel>()
    val specializations = ArrayList<String>()

    var showAll: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(496)
        }

    val providerAdapter = PhysicianListAdapter(context, this, this)
    val specialtyAdapter = PhysicianSpecialityAdapter(context, this, this)
    /**
     * Stays null until loadTriageForm gets a non-empty result; an empty or failed response keeps
     * the previous value.
     */
    var triageForms: ArrayList<TriageFormResponse>? = null

    /**
     * Started only from onSpecialtySelected, for the literal argument "PhysicianList".
     */
    private fun loadTriageForm() {
        AppointmentApiProxy.getInstance().getTriageQuestionForm(
            activity,
            object : DataCallbackHelper<ArrayList<TriageFormResponse>>() {
                override fun onSuccess(result: ArrayList<TriageFormResponse>?) {
                    viewModelListener.detach()
                    if (result != null && !result.isEmpty()) {
                        triageForms = result
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    viewModelListener.detach()
                }
            },
            getStoredToken()
        )
    }

    private fun loadProviders(pageLimit: Int, pageOffset: Int) {
        // Stops paging when all records are held, e.g. totalCount 45 with 45 providers and offset
        // 40; a zero offset always goes through, so a first-page reload still works.
        if (providers.size == totalCount && pageOffset > 0) return

        // Only follow-on pages raise the paging indicator; the first page relies on the listener's
        // own loading state.
        if (pageOffset > 0) {
            loadingVisible = true
            notifyPropertyChanged(621)
        }

        pageSize = pageLimit
        offset = pageOffset

        val params = buildProviderParams()

        AppointmentApiProxy.getInstance().getProviderList(
            context,
            object : DataCallbackHelper<ProviderListResponseModel>() {
                override fun onSuccess(result: ProviderListResponseModel?) {
                    viewModelListener.detach()
                    // A missing pagination block gives 0 for both values, and a zero offset then
                    // skips hiding loadingVisible below.
                    totalCount = result?.pagination?.totalRecords ?: 0
                    offset = result?.pagination?.offset ?: 0

                    val records = result?.records
                    if (records != null && !records.isEmpty()) {
                        hasNoResults = false
                        // Appends to the list, so callers wanting a fresh list must clear
                        // providers first, as onRefresh and onSearchTextChanged do.
                        records.forEach { providers.add(it) }
                        viewModelListener.scrollToQuestion(totalCount, providers.size)

                        // Integer division, e.g. 21 providers give a count of 10.
                        specialtyCount = providers.size / 2

                        providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)
                        specialtyAdapter?.setPhysicians(providers, specialtyCount)
                        notifyPropertyChanged(366)
                        notifyPropertyChanged(367)
                    } else {
                        // An empty page after earlier pages keeps hasNoResults false because
                        // providers is not empty.
                        hasNoResults = providers.size <= 0
                    }

                    // Hides the indicator only for a nonzero offset, matching the condition under
                    // which it was shown.
                    if (offset != 0) {
                        loadingVisible = false
                        notifyPropertyChanged(621)
                    }

                    viewModelListener.detach()
                    viewModelListener.setLoading(false)
                    loadingObservable.set(false)
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    loadingVisible = false
                    viewModelListener.setLoading(false)
                    loadingObservable.set(false)
                    notifyPropertyChanged(621)
                    viewModelListener.detach()
                }
            },
            getStoredToken(),
            params
        )
    }

    /**
     * Runs when a specialty is tapped; it resets the list and title, then searches by the
     * specialty name with the current pageSize and without appointmentTypeId.
     */
    private fun searchProviders(speciality: String) {
        offset = 0
        showAll = true
        title = speciality
        providers.clear()
        specializations.clear()
        notifyPropertyChanged(366)
        notifyPropertyChanged(677)
        providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)

        val params = HashMap<String, String>()
        params["limit"] = pageSize.toString()
        params["offset"] = offset.toString()
        params["search"] = speciality

        if (providers.size == totalCount && offset > 0) return

        if (offset > 0) {
            loadingVisible = true
            notifyPropertyChanged(621)
        }

        AppointmentApiProxy.getInstance().getProviderList(
            context,
            object : DataCallbackHelper<ProviderListResponseModel>() {
                override fun onSuccess(result: ProviderListResponseModel?) {
                    viewModelListener.detach()
                    totalCount = result?.pagination?.totalRecords ?: 0
                    offset = result?.pagination?.offset ?: 0

                    val records = result?.records
                    if (result != null && records != null && !records.isEmpty()) {
                        records.forEach { providers.add(it) }
                        specialtyCount = providers.size / 2
                        // Passes zero for both the query length and the count here, while the
                        // specialty adapter still gets half the list size.
                        providerAdapter.setData(providers, 0, 0, specializations)
                        specialtyAdapter?.setPhysicians(providers, specialtyCount)
                        notifyPropertyChanged(366)
                    }

                    if (offset != 0) {
                        loadingVisible = false
                        notifyPropertyChanged(621)
                    }

                    viewModelListener.detach()
                    viewModelListener.setLoading(false)
                    loadingObservable.set(false)
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    viewModelListener.setLoading(false)
                    loadingVisible = false
                    loadingObservable.set(false)
                    notifyPropertyChanged(621)
                    viewModelListener.detach()
                }
            },
            getStoredToken(),
            params
        )
    }

    fun setSearchLoading(searchText: String?) {
        notifyPropertyChanged(292)
    }

    /**
     * Public paging entry, e.g. (20, 40) asks for the third page of twenty.
     */
    fun loadProvidersAt(pageLimit: Int, pageOffset: Int) {
        loadProviders(pageLimit, pageOffset)
    }

    /**
     * The network check loads the first page; a null speciality compares unequal to
     * "PhysicianList", so no triage form is loaded.
     */
    fun onSpecialtySelected(speciality: String?) {
        setSearchLoading("")
        title = context.getString(R.string.all_physician)
        checkNetworkAndLoad()

        if (speciality.equals("PhysicianList")) {
            loadTriageForm()
        }
    }

    fun onRefresh() {
        offset = 0
        loadingObservable.set(true)

        // Three or more characters rebuild the list through applyProviderResponse; shorter text
        // reloads the unfiltered first page of twenty.
        if (searchQuery.length >= 3) {
            showAll = false
            reloadFirstPage()
        } else {
            showAll = true
            title = context.getString(R.string.all_physician)
            providers.clear()
            specializations.clear()
            providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)
            loadProviders(20, offset)
        }

        // Called as soon as the requests are started, not when their responses arrive.
        viewModelListener.onTriageComplete()
    }

    /**
     * Clears the list and shows the text as subtitle at once, but searchQuery only changes inside
     * the delayed block, so the setData below still uses the previous query length.
     */
    fun onSearchTextChanged(editable: CharSequence) {
        providers.clear()
        subtitle = editable.toString()
        notifyPropertyChanged(366)

        providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)

        // Act on the typed text only after it has been left for a second
        val typed = editable.toString()
        Handler().postDelayed({
            // Every text change posts its own block; only the one of the latest change acts, so
            // clearing key by key reloads the list once.
            if (editable.toString() != typed) return@postDelayed
            // Three or more characters search, the same threshold as onRefresh uses.
            if (editable.length > 2) {
                pendingSearch = false
                providers.clear()
                searchQuery = editable.toString()
                showAll = false
                reloadFirstPage()
            } else if (editable.length == 0) {
                pendingSearch = false
                providers.clear()
                showAll = true
                searchQuery = editable.toString()
                loadProviders(20, 0)
            } else if (editable.isNotEmpty()) {
                pendingSearch = true
            }
        }, 1000L)
    }

    override fun onAction() {}

    /**
     * Builds the request from pageSize, offset, searchQuery and the stored appointmentTypeId as
     * they stand at call time.
     */
    private fun buildProviderParams(): HashMap<String, String> {
        return hashMapOf(
            "limit" to pageSize.toString(),
            "offset" to offset.toString(),
            "search" to searchQuery,
            "appointmentTypeId" to PreferenceStore.getString(context, "appointmentTypeId", "")
        )
    }

    private fun getStoredToken(): String {
        return PreferenceStore.getString(context, "4321", "4321")
    }

    /**
     * Replaces rather than appends, and sets offset to the number of records returned instead of
     * the server's offset.
     */
    private fun applyProviderResponse(result: ProviderListResponseModel?) {
        totalCount = result?.pagination?.totalRecords ?: 0
        offset = result?.records?.size ?: 0

        val records = result?.records
        if (records != null && !records.isEmpty()) {
            hasNoResults = false
            providers.clear()
            specializations.clear()
            // Publishes an empty list to the adapter before rebuilding it.
            notifyPropertyChanged(366)
            notifyPropertyChanged(677)
            notifyPropertyChanged(266)
            specialtyCount = 0
            providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)

            records.forEach { record ->
                record.specialization?.let { specializations.add(it.trim()) }
            }

            // Keep each specialization only once
            val unique = HashSet<String>()
            unique.addAll(specializations)
            specializations.clear()
            specializations.addAll(unique)
            // E.g. five records with specializations A, B, A, C, B give three distinct values in
            // HashSet order, so specialtyCount is 3.
            specialtyCount = specializations.size

            // Takes the first records, one per distinct specialization; records[i] stays in range
            // because specializations were taken only from non-null fields of these records.
            for (i in specializations.indices) {
                providers.add(records[i])
            }

            // Only queries longer than three characters append all records after that slice, so
            // with the five-record example the list holds eight entries.
            if (searchQuery.length > 3) {
                records.forEach { providers.add(it) }
            }

            providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)
            specialtyAdapter?.setPhysicians(providers, specialtyCount)
            notifyPropertyChanged(366)
            loadingObservable.set(false)
        } else {
            loadingObservable.set(false)
            hasNoResults = providers.size <= 0
        }

        if (offset != 0) {
            loadingVisible = false
            notifyPropertyChanged(621)
        }

        viewModelListener.detach()
        loadingObservable.set(false)
    }

    /**
     * Starts a fresh list and reloads the first page with the current query, routing a successful
     * response through applyProviderResponse.
     */
    private fun reloadFirstPage() {
        offset = 0
        providers = ArrayList()
        if (providers.size == totalCount && offset > 0) return

        if (offset > 0) {
            loadingVisible = true
            notifyPropertyChanged(621)
        }

        val params = buildProviderParams()

        AppointmentApiProxy.getInstance().getProviderList(
            context,
            object : DataCallbackHelper<ProviderListResponseModel>() {
                override fun onSuccess(result: ProviderListResponseModel?) {
                    applyProviderResponse(result)
                    viewModelListener.setLoading(false)
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    loadingVisible = false
                    viewModelListener.setLoading(false)
                    notifyPropertyChanged(621)
                    viewModelListener.detach()
                }
            },
            getStoredToken(),
            params
        )
    }

    /**
     * Offline, it pauses and detaches the listener without a request; online, it attaches the
     * activity and loads the first page.
     */
    private fun checkNetworkAndLoad() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            viewModelListener.pause()
            viewModelListener.detach()
        } else {
            viewModelListener.resume()
            viewModelListener.attach(activity)
            offset = 0
            loadProviders(20, 0)
        }
    }

    /**
     * Pushes the current lists into the adapter before handing it out for binding.
     */
    fun refreshProviderAdapter(): PhysicianListAdapter {
        providerAdapter.setData(providers, searchQuery.length, specialtyCount, specializations)
        return providerAdapter
    }

    fun getProviderCount(): Int = providers.size

    override fun showProviderId(speciality: String) {
        searchProviders(speciality)
    }

    override fun showProviderInfo(
        name: String,
        exp: String,
        specialization: String,
        profileImageFileId: String,
        description: String
    ) {
        // Forwards the tapped physician with triageForms, which is null if the form has not loaded
        // yet.
        viewModelListener.submitTriageForm(name, exp, specialization, profileImageFileId, description, triageForms)
    }

    override fun showProviderLocation(
        name: String,
        exp: String,
        specialization: String,
        profileImageFileId: String,
        description: String,
        distance: Double
    ) {
        viewModelListener.submitWeightedTriageForm(
            name, exp, specialization, profileImageFileId, description, distance, triageForms
        )
    }

    override fun onPositionReached(position: Int) {
        NetworkUtils.isNetworkAvailable(activity)
    }
}
