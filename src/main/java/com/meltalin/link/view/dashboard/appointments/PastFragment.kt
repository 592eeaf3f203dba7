/*
 * Shows past appointments in a list whose adapter and data come from PastAppointmentsViewModel,
 * which reloads on each onStart. onCreateView binds the view model and builds a broadcast
 * receiver. One second after an intent arrives, the receiver runs the view model's search with the
 * intent's "QUERY" extra. The receiver is registered in onResume and unregistered in onPause, so
 * searches come in only while the fragment is resumed. When the page becomes hidden, it records
 * "0" for "statuses" and scrolls the list to the top. Opening an item records a preference and
 * starts AppointmentDetailActivity with the id.
 */
package com.meltalin.link.view.dashboard.appointments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.past.PastAppointmentsViewModel
import com.meltalin.link.appointment.past.ReminderView
import com.meltalin.link.binding.ListBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import com.pelraro.application.ApplicationController
import app.ui.NoInternetDialog
import app.logging.Logger
import app.ui.BaseActivity
import app.util.PreferenceStore

/**
 * A simple [Fragment] subclass.
 */
class PastFragment : Fragment(), ReminderView {

    private lateinit var pastBinding: ListBinding
    /**
     * Holds the host activity taken in onCreateView. Registering and unregistering both go through
     * it, so the two calls use the same Context.
     */
    private var context: Context? = null
    private var presenter: PastAppointmentsViewModel? = null
    /**
     * Stays null until onStart, and the scroll in setUserVisibleHint uses safe calls, so it does
     * nothing before then.
     */
    private var recyclerView: RecyclerView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        pastBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_past, container, false)
        context = activity
        // Null when no activity is attached, and every later presenter?. call then does nothing.
        presenter = activity?.let { PastAppointmentsViewModel(it, this) }
        pastBinding.setViewModel(presenter)
        pastBinding.executePendingBindings()
        // setUserVisibleHint may run before onCreateView, so this flag keeps it from scrolling
        // before the view exists.
        viewCreated = true
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val query = intent?.getStringExtra("QUERY")
                // Handler() takes the current thread's looper, so the search runs on that thread
                // 1000 ms later. A null query makes the delayed task do nothing.
                Handler().postDelayed({
                    if (query != null) {
                        presenter?.search(query)
                    }
                }, 1000)
            }
        }
        return pastBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // The action is the app's package name, so only broadcasts sent with exactly that action
        // string reach the receiver.
        context?.registerReceiver(receiver, IntentFilter(context?.applicationContext?.packageName))
    }

    override fun onStart() {
        super.onStart()
        Logger.log("OnStart")
        // The adapter is set again and the data reloaded each time the fragment starts.
        recyclerView = pastBinding.recyclerView
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = presenter?.getAdapter()
        presenter?.reload()
    }

    /**
     * Show Error.
     *
     * @message Error message
     */
    override fun showError(message: String) {

    }

    /**
     * Hide progress.
     */
    override fun hideProgress() {

    }

    /**
     * Show progress.
     *
     * @activity Activity.
     */
    override fun showProgress(activity: BaseActivity) {

    }

    /**
     * Attach to activity.
     */
    override fun attachToActivity() {
        // The host must be a BaseActivity, or this cast throws.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    /**
     * Detach from activity.
     */
    override fun detachFromActivity() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Work happens only when the page becomes hidden; becoming visible only updates the hint.
        if (!isVisibleToUser) {
            val controller = ApplicationController.getInstance()
            if (controller != null) {
                PreferenceStore.record(controller, "statuses", "0")
            }
            if (viewCreated) {
                // SNAP_TO_START aligns the target item's top with the list's top, so item 0 ends
                // fully in view.
                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(getContext()) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                smoothScroller.setTargetPosition(0)
                // Does nothing if the list or its layout manager is still null.
                recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    override fun openAppointmentDetail(appointmentId: String) {
        val intent = Intent(activity, AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity?.let {
            // Written before the navigation starts.
            PreferenceStore.record(it, "0", "1")
        }
        activity?.startActivity(intent)

    }

    /**
     * Declared last, but set at construction, before any callback reads it.
     */
    private var viewCreated = false
    private var receiver: BroadcastReceiver? = null
}
