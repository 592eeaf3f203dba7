/*
 * Shows the week's schedule in a RecyclerView and edits it through a WeeklySchedulePresenter that
 * owns the list adapter. The week list comes from the week_data extra, and each onStart hands it
 * to the presenter again, including after AddProviderSlotActivity finishes. The presenter calls
 * back through ScheduleViewModelListener. Add and edit requests open the slot editor in "add" or
 * "Edit" mode, deletes go back to the presenter, and cancel or back opens
 * PhysicianScheduleAndAvailability and finishes this screen.
 */
package com.meltalin.link.view.profile.schedule

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityEditScheduleBinding
import com.meltalin.link.schedule.editor.ScheduleViewModelListener
import com.meltalin.link.schedule.editor.WeeklySchedulePresenter
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class EditScheduleActivity : BaseActivity(), ScheduleViewModelListener {
    /**
     * Needed in onStart, so a start without week_data throws there on first display.
     */
    private lateinit var weekList: ArrayList<ProviderWeekModel>
    private lateinit var binding: ActivityEditScheduleBinding
    private lateinit var viewModel: WeeklySchedulePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@EditScheduleActivity, R.layout.activity_edit_schedule)
        loadWeekData()
        viewModel = WeeklySchedulePresenter(this, this)
        binding.setViewModel(viewModel)

        binding.executePendingBindings()
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupBackButton()
    }

    private fun loadWeekData() {
        if (intent.hasExtra("week_data")) {
            weekList = intent.getSerializableExtra("week_data") as ArrayList<ProviderWeekModel>
        }
    }

    override fun onStart() {
        super.onStart()
        val tagRecyclerView = binding.tagRecycler
        // The list's size does not depend on its contents, so adapter changes skip a full
        // relayout.
        tagRecyclerView.setHasFixedSize(true)
        val itemDecoration = DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL)
        val divider = getActivity().getDrawable(R.drawable.shape_divider)
        // If the drawable is missing, the decoration keeps its default divider.
        if (divider != null) {
            itemDecoration.setDrawable(divider)
        }
        // onStart runs again when returning from the slot editor; add the divider only once
        if (tagRecyclerView.itemDecorationCount == 0) {
            tagRecyclerView.addItemDecoration(itemDecoration)
        }
        // The adapter is reattached on every start, before the refresh repopulates it.
        tagRecyclerView.adapter = viewModel.adapter
        viewModel.onRefreshRequested(weekList)
    }

    override fun onBackPressed() {
        // Back always opens the schedule overview rather than returning to the previous screen.
        goToPhysicianSchedule()
    }

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    override fun showAlert() {
        NoInternetDialog.show(getActivity() as BaseActivity, viewModel)
    }

    override fun hideAlert() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * The overview is started fresh and this screen finished, so the two never stay stacked.
     */
    private fun goToPhysicianSchedule() {
        val intent = Intent(getActivity(), PhysicianScheduleAndAvailability::class.java)
        getActivity().startActivity(intent)
        getActivity().finish()
    }

    private fun setupBackButton() {
        binding.toolbar.imgBack.setOnClickListener { view -> goToPhysicianSchedule() }
    }

    /**
     * Forwarded to the presenter as a delete request for slot slotPosition of the day at position.
     */
    override fun onRemoveSlot(weekData: ArrayList<ProviderWeekModel>, position: Int, slotPosition: Int) {
        viewModel.requestDeleteSlot(weekData, position, slotPosition)
    }

    /**
     * The "Edit" mode and SLOT_POSITION tell the slot editor which existing slot of day position
     * to change.
     */
    override fun onAddSlot(list: ArrayList<ProviderWeekModel>, position: Int, slotPosition: Int) {
        val intent = Intent(getActivity(), AddProviderSlotActivity::class.java)
        intent.putExtra("week_data", list)
        intent.putExtra("position", position)
        intent.putExtra("SLOT_POSITION", slotPosition)
        intent.putExtra("is_from", "Edit")
        getActivity().startActivity(intent)
    }

    /**
     * No SLOT_POSITION is sent, so the editor falls back to 0. A null list arrives there as an
     * empty list.
     */
    override fun onSaveSchedule(list: ArrayList<ProviderWeekModel>?, position: Int) {
        val intent = Intent(getActivity(), AddProviderSlotActivity::class.java)
        intent.putExtra("week_data", list)
        intent.putExtra("position", position)
        intent.putExtra("is_from", "add")
        getActivity().startActivity(intent)
    }

    override fun onCancel() {
        goToPhysicianSchedule()
    }

    override fun onSchedulePublished(mWeeklyScheduleArraylist: ArrayList<ProviderWeekModel>) {

    }
}
