/*
 * Shows a paged, scrollable list of providers that AllPhysiciansViewModel supplies, and sends the
 * user on to booking or triage screens when a provider is chosen. onCreate binds the layout, reads
 * the "is_from" extra, clears the "bookingSummary" preference and hands that source to the view
 * model. onStart attaches the view model's adapter and an EndlessScrollListener, which calls
 * loadNextPage only while the isLoading and isLastPage flags allow it. The view model reports back
 * through the TriageFormView callbacks, which update those flags and choose the next screen from
 * fromSource and the triage list. onPause stores the first visible row and onResume scrolls back
 * to it.
 */
package com.meltalin.link.view.allphysicians

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ListFragmentBinding
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.meltalin.link.allphysicians.AllPhysiciansViewModel
import com.meltalin.link.allphysicians.TriageFormView
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import app.ui.BaseActivity
import app.ui.EndlessScrollListener
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore

class AllPhysiciansActivity : BaseActivity(), TriageFormView {

    /**
     * Assigned in onCreate, and read in onStart, onPause and onResume, so those methods depend on
     * onCreate having run first.
     */
    private lateinit var physiciansBinding: ListFragmentBinding
    private var presenter: AllPhysiciansViewModel? = null
    private var activity: AllPhysiciansActivity? = null
    private var lastVisiblePosition = 0
    private var isLastPage: Boolean = false
    /**
     * Set to true by loadNextPage and cleared only when the view model calls setLoading, so at
     * most one page request is outstanding.
     */
    private var isLoading: Boolean = false
    /**
     * Raised before the offset is computed, so the first loadMore uses page 1; with the fallback
     * that gives offset 20, not 0.
     */
    private var pageNumber = 0
    private var totalCount = 0
    /**
     * Starts as "" and stays so when the extra is absent; getStringExtra can still leave it null.
     */
    private var fromSource: String? = ""
    private val pageSize = 20

    private fun readIntentExtras() {

        if (intent.hasExtra("is_from")) {
            fromSource = intent.getStringExtra("is_from")
        }
    }

    private fun findFirstVisiblePosition(view: RecyclerView): Int {
        // Gives 0 when no LinearLayoutManager is set; an empty list can give -1, which onResume
        // never uses because it checks the item count first.
        return (view.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                ?: 0
    }

    // Uses the provider count as offset unless it is a multiple of 4, then falls back to page-based offset
    private fun computeOffset(): Int {
        val count = presenter?.getProviderCount()
        // Example: 22 providers gives offset 22; 20 providers gives pageNumber * 20, so on page 2
        // it is 40. If there is no presenter, the page-based offset is also used.
        return when {
            count != null && count % 4 != 0 -> count
            else -> pageNumber * pageSize
        }
    }

    private fun loadNextPage() {
        // The flag is set before the request so the scroll listener cannot start a second load
        // while this one is pending.
        isLoading = true
        pageNumber++
        presenter?.loadProvidersAt(
                pageSize,
                computeOffset()
        )
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        // The progress dialog is shown with an empty message, and detach dismisses it.
        ProgressDialogHolder.show(activity, "")
    }

    override fun pause() {
        // The presenter is handed to the dialog; resume dismisses the dialog again.
        NoInternetDialog.show(getCurrentActivity() as BaseActivity, presenter)
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }

    private fun setupViews() {
        physiciansBinding.subtitleText.text = getString(R.string.menu_physician)
        physiciansBinding.avatar.setOnClickListener { onBackPressed() }
    }

    override fun submitTriageForm(name: String, exp: String, specialization: String, profileImageFileId: String, description: String, triageList: ArrayList<TriageFormResponse>?) {
        // Kotlin's equals on String? is null-safe. From "PhysicianList", an empty or missing
        // triage list goes to booking and a filled one goes to the triage form. Any other source
        // goes to booking without the list.
        if (fromSource.equals("PhysicianList")) {
            if (triageList == null || triageList.isEmpty()) {
                val intent = Intent(getCurrentActivity(), BookAppointmentActivity::class.java)
                intent.putExtra("is_from", fromSource)
                intent.putParcelableArrayListExtra("TRIAGE_LIST", triageList)
                PreferenceStore.prefs.saveString(this, "bookAppointment", "Dash")
                startActivity(intent)
            } else {
                val intent = Intent(getCurrentActivity(), TriageFormActivity::class.java)
                intent.putExtra("is_from", fromSource)
                intent.putParcelableArrayListExtra("TRIAGE_LIST", triageList)
                startActivity(intent)
            }
        } else {
            val intent = Intent(getCurrentActivity(), BookAppointmentActivity::class.java)
            intent.putExtra("is_from", fromSource)
            PreferenceStore.prefs.saveString(this, "bookAppointment", "Dash")
            startActivity(intent)
        }
    }

    /**
     * Always goes to booking, but marks "bookAppointment" as "AboutPhysician" instead of "Dash",
     * and starts the screen from the current activity.
     */
    override fun submitWeightedTriageForm(name: String, exp: String, specialization: String, profileImageFileId: String, description: String, weight: Double, triageList: ArrayList<TriageFormResponse>?) {
        val intent = Intent(getCurrentActivity(), BookAppointmentActivity::class.java)
        intent.putExtra("is_from", fromSource)
        intent.putParcelableArrayListExtra("TRIAGE_LIST", triageList)
        PreferenceStore.prefs.saveString(this, "bookAppointment", "AboutPhysician")
        getCurrentActivity().startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        physiciansBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_physicians)
        this.activity = this
        // The activity passes itself as the TriageFormView, so every presenter callback in this
        // class comes from this instance.
        presenter = AllPhysiciansViewModel(getCurrentActivity(), this)
        physiciansBinding.setViewModel(presenter)
        physiciansBinding.executePendingBindings()
        this.activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        readIntentExtras()
        // The booking summary is reset each time the screen is created.
        PreferenceStore.prefs.saveString(this, "bookingSummary", "")
        presenter?.onSpecialtySelected(fromSource)
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        lastVisiblePosition = findFirstVisiblePosition(physiciansBinding.listRecycler)
    }

    override fun onResume() {
        super.onResume()
        val view = physiciansBinding.listRecycler
        val itemCount = view.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            // Restores the position saved in onPause, and only once the adapter has rows to scroll
            // to.
            view.scrollToPosition(lastVisiblePosition)
        }
    }

    override fun onStart() {
        super.onStart()
        val layoutManager = LinearLayoutManager(
                getCurrentActivity(), LinearLayoutManager.VERTICAL, false
        )
        physiciansBinding.listRecycler.apply {
            setHasFixedSize(true)
            adapter = presenter?.providerAdapter
            setLayoutManager(layoutManager)
            // The overrides only expose this activity's flags; loadMore delegates to loadNextPage.
            addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun isLoading(): Boolean {
                    return this@AllPhysiciansActivity.isLoading
                }

                override fun isLastPage(): Boolean {
                    return this@AllPhysiciansActivity.isLastPage
                }

                override fun loadMore() {
                    loadNextPage()
                }

            })
        }
    }

    override fun scrollToQuestion(position: Int, questionListSize: Int) {
        totalCount = position
        // The last page is reached only on an exact match, for example position 40 with a list
        // size of 40.
        isLastPage = position == questionListSize
    }

    override fun onTriageComplete() {
        // Resets paging to the start so later loads use offsets from the beginning again.
        pageNumber = 0
        isLastPage = false
        pageNumber = 0
    }

}
