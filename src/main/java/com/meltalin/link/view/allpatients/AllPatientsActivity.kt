/*
 * Lists patients in a RecyclerView that uses the adapter from AllPatientsPresenter, which is also
 * the data-binding view model. onCreate builds the presenter and starts its network check and
 * load; onStart wires up the list each time the activity becomes visible. Through the
 * PatientListScreen callbacks the presenter shows or dismisses the progress and no-internet
 * dialogs and opens PatientDetailsActivity.
 */
package com.meltalin.link.view.allpatients

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.allpatients.AllPatientsPresenter
import com.meltalin.link.allpatients.PatientListScreen
import com.meltalin.link.binding.SearchRefreshBinding
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity

class AllPatientsActivity : BaseActivity(), PatientListScreen {
    private lateinit var binding: SearchRefreshBinding
    private var presenter: AllPatientsPresenter? = null
    /**
     * Holds this activity so onRefresh can pass it to setActivity.
     */
    private var context: Context? = null
    /**
     * Remembers the divider added in the last onStart so the next onStart can remove it first.
     */
    private var dividerDecoration: DividerItemDecoration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_patients)
        context = this
        presenter = AllPatientsPresenter(this, this)
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        presenter?.checkNetworkAndLoad()
        setupBackButton()
    }

    override fun onStart() {
        super.onStart()
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        val divider = DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL)
        getActivity().getDrawable(R.drawable.shape_divider)?.let { divider.setDrawable(it) }
        // Without this removal, each return to the foreground would add another divider and stack
        // the lines between rows.
        dividerDecoration?.let { recyclerView.removeItemDecoration(it) }
        recyclerView.addItemDecoration(divider)
        dividerDecoration = divider
        // The adapter is read from the presenter on every start; if the presenter is null, the
        // list gets no adapter.
        recyclerView.adapter = presenter?.adapter
    }

    private fun setupBackButton() {
        binding.iconImage.setOnClickListener {
            onBackPressed()
        }
    }

    override fun showLoading() {
        ProgressDialogHolder.dismiss()
    }

    override fun showPatientRecord(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoading() {
        val activity = getActivity() as BaseActivity
        NoInternetDialog.show(activity, presenter)
    }

    override fun onLoadMore() {
        NoInternetDialog.dismissDialog()

    }

    override fun onRefresh() {
        // Passes this activity to setActivity before getActivity() provides the context for the
        // Intent.
        setActivity(context as BaseActivity)
        val intent = Intent(getActivity(), PatientDetailsActivity::class.java)
        getActivity().startActivity(intent)

    }
}
