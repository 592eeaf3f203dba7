/*
 * Shows a patient's medical history through a MedicalHistoryViewModel that is bound to the layout.
 * onCreateView inflates the binding and creates the presenter from the host activity, with this
 * fragment as its LoadingView. It then binds the presenter and starts a refresh. The presenter
 * drives the progress dialog through attach/detach and the no-internet dialog through
 * pause/resume.
 */
package com.meltalin.link.view.allpatients.patientdetails.viewpager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.meltalin.l1nk.R
import com.meltalin.link.appointment.history.LoadingView
import com.meltalin.link.appointment.history.MedicalHistoryViewModel
import com.meltalin.link.binding.StepBinding
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class MedicalHistoryFragment :Fragment() ,LoadingView{
    private var presenter: MedicalHistoryViewModel?=null
    private lateinit var medicalHistoryBinding: StepBinding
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        medicalHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_medical_history, container, false);
        val hostActivity = getActivity()
        mContext = hostActivity
        // Null if the fragment has no host activity; the binding then gets a null view model and
        // the refresh below is skipped.
        presenter = hostActivity?.let { MedicalHistoryViewModel(it,this) }
        medicalHistoryBinding.setViewModel(presenter)
        medicalHistoryBinding.executePendingBindings()
        // Runs after executePendingBindings, so the layout is already bound to this presenter when
        // the data starts loading.
        presenter?.refresh()
        return medicalHistoryBinding.root;
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
