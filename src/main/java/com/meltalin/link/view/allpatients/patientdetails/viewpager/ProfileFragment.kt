/*
 * Shows a patient's profile through a PatientProfileViewModel that is bound to the layout, with
 * this fragment as its DownloadView. onCreateView inflates the binding, keeps the host activity as
 * a context, creates the presenter, binds it and refreshes it. The download callbacks load an
 * image URL into rightImage when a download starts and into leftImage when it finishes. The
 * presenter also drives the progress dialog through attach/detach and the no-internet dialog
 * through pause/resume.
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
import com.meltalin.link.appointment.history.DownloadView
import com.meltalin.link.appointment.history.PatientProfileViewModel
import com.meltalin.link.binding.FragmentProfileBinding
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

import okhttp3.OkHttpClient

class ProfileFragment : Fragment() ,DownloadView{
    private var presenter: PatientProfileViewModel?=null
    private lateinit var profileBinding: FragmentProfileBinding
    /**
     * Set in onCreateView right after profileBinding is assigned, so a non-null mContext also
     * means the lateinit binding is ready for the download callbacks.
     */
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
    override fun onDownloadStarted(client: OkHttpClient, imageUrl: String) {

        // A callback that arrives before onCreateView, or without a host activity, is ignored here
        // rather than failing on the uninitialised binding.
        mContext?.let {
            ImageLoader.loadRoundedImage(it, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, profileBinding.rightImage)

        }
    }

    /**
     * Same loading path as onDownloadStarted, but it targets leftImage.
     */
    override fun onDownloadFinished(client: OkHttpClient, imageUrl: String) {
        mContext?.let {
            ImageLoader.loadRoundedImage(it, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, profileBinding.leftImage)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        mContext = getActivity()
        // Null without a host activity; the binding then gets a null view model and the refresh
        // below is skipped.
        presenter = getActivity()?.let { PatientProfileViewModel(it,this) }
        profileBinding.setViewModel(presenter)
        profileBinding.executePendingBindings()
        presenter?.refresh()
        return profileBinding.root;
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
