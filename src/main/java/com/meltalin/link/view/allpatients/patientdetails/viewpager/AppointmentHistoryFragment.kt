/*
 * Shows a patient's past appointments in a list and opens a detail screen for the record the user
 * picks. onCreateView inflates the layout and builds a PastAppointmentsViewModel from the host
 * activity, with this fragment as its RecordView. It binds the presenter, asks it to reload, then
 * gives the list the presenter's adapter. The presenter calls back through attach/detach to show
 * or hide the progress dialog, through pause/resume to show or dismiss the no-internet dialog, and
 * through showRecord to navigate.
 */
package com.meltalin.link.view.allpatients.patientdetails.viewpager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.meltalin.l1nk.R
import com.meltalin.link.appointment.history.PastAppointmentsViewModel
import com.meltalin.link.appointment.history.RecordView
import com.meltalin.link.binding.LoadingListBinding
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class AppointmentHistoryFragment : Fragment() ,RecordView{
    /**
     * Stays null when onCreateView runs without a host activity, and the ?. calls on it then do
     * nothing.
     */
    private var presenter: PastAppointmentsViewModel?=null
    private lateinit var appointmentHistoryBinding: LoadingListBinding
    private var mContext: Context? = null

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity,"")
    }

    override fun pause() {
        // The cast throws if the fragment is detached or its host is not an BaseActivity.
        NoInternetDialog.show(getActivity() as BaseActivity,presenter);
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }
    /**
     * Only the record's appointmentId is passed, under the "appointmentId" key.
     * PatientAppointmentDetailActivity reads that key and finishes at once if the value is null or
     * empty.
     */
    override fun showRecord(appointmentRecordModel: AppointmentRecordModel) {
        val intent = Intent(getActivity(), PatientAppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId",appointmentRecordModel.appointmentId)
        getActivity()?.let {
            it.startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        appointmentHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointment_history, container, false);
        val hostActivity = getActivity()
        mContext = hostActivity
        // The presenter needs the host activity, so a detached fragment gets no presenter and
        // shows an empty list.
        presenter = hostActivity?.let { PastAppointmentsViewModel(it,this) }
        appointmentHistoryBinding.setViewModel(presenter)
        appointmentHistoryBinding.executePendingBindings()
        // The reload starts before the list gets its adapter below; the list shows whatever the
        // adapter holds once it is attached.
        presenter?.reloadAppointments()
        appointmentHistoryBinding.itemList.run {
            setHasFixedSize(true)
            val decoration = DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL)
            // If the drawable cannot be resolved, the decoration keeps the platform's default
            // divider.
            val drawable = getActivity()?.getDrawable(R.drawable.shape_divider)
            drawable?.let { decoration.setDrawable(it) }
            addItemDecoration(decoration)
            // Null when there is no presenter, which leaves the list without an adapter.
            adapter = presenter?.pagerAdapter
        }
        return appointmentHistoryBinding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
