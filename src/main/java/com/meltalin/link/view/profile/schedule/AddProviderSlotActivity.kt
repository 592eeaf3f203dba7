/*
 * Edits one time slot for one day of a week list passed in the intent, where "is_from" selects
 * edit or add wording. loadWeekData must run before AddSlotViewModel is built, because it fills
 * weekModels, position, slotPosition and from, which the constructor takes. loadSelectedDay is
 * then called. The view model calls back through ScheduleListener for the loader, the no-internet
 * dialog and start-time errors, and onSlotSaved closes the screen.
 */
package com.meltalin.link.view.profile.schedule

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.LayoutInputBinding
import com.meltalin.link.schedule.editor.AddSlotViewModel
import com.meltalin.link.schedule.editor.ScheduleListener
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class AddProviderSlotActivity : BaseActivity(), ScheduleListener {
    /**
     * lateinit and set only when week_data is present. Without that extra, building the view model
     * in onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var weekModels: ArrayList<ProviderWeekModel>
    private var position: Int = 0
    private var slotPosition: Int = 0
    private var day: String? = ""
    private var from: String? = ""
    private lateinit var binding: LayoutInputBinding
    private lateinit var viewModel: AddSlotViewModel

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    override fun showNoInternet() {
        NoInternetDialog.show(getActivity() as BaseActivity, viewModel)
    }

    /**
     * A submit attempt dismisses any no-internet dialog still showing.
     */
    override fun onSubmitStarted() {
        NoInternetDialog.dismissDialog()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AddProviderSlotActivity, R.layout.activity_add_provider_slot)
        loadWeekData()
        viewModel = AddSlotViewModel(this, weekModels, this, position, from, slotPosition)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        viewModel.loadSelectedDay()
        // ADJUST_PAN pans the window so the focused time field stays above the keyboard.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupToolbar()
    }
    private fun loadWeekData() {
        if (intent.hasExtra("week_data")) {
            // A null week_data value becomes an empty list. position must still be a valid index,
            // because get(position) below throws otherwise.
            weekModels = if (intent.getSerializableExtra("week_data") != null) intent.getSerializableExtra("week_data") as ArrayList<ProviderWeekModel> else ArrayList()
            position = intent.getIntExtra("position", 0)
            slotPosition = intent.getIntExtra("SLOT_POSITION", 0)
            from = intent.getStringExtra("is_from")

            day = weekModels.get(position).day
            val weekDay = findViewById<TextView>(R.id.header)
            // For day "Tuesday" this gives the prompt string, a space, "Tuesday" and a period.
            weekDay.text = getString(R.string.please_enter_start_time_and_end_time_for_monday) + " " + day + "."
        }
    }

    private fun setupToolbar() {
        // "Edit", sent by EditScheduleActivity.onAddSlot, gives "Edit Tuesday's Schedule". "add",
        // or a missing value (equals on null is false), gives "Tuesday's Schedule".
        if (from.equals("Edit")) {
            binding.incToolbar.txtTitle.text = from + " " + day + "'s Schedule"
        } else {
            binding.incToolbar.txtTitle.text = day + "'s Schedule"
        }
        binding.incToolbar.imgBack.setOnClickListener(View.OnClickListener { v -> onBackPressed() })

    }

    override fun clearFieldError(messageCode: String, errorCode: Int) {
        binding.tilStartTime.error = null
        binding.tilStartTime.isErrorEnabled = true
    }

    /**
     * Finishing returns to the schedule editor, whose onStart refreshes the list.
     */
    override fun onSlotSaved() {
        finish()
    }

    /**
     * Both codes are ignored, and the start-time field always shows slot_time_error.
     */
    override fun showFieldError(messageCode: String, errorCode: Int) {
        binding.tilStartTime.error = getString(R.string.slot_time_error)
        binding.tilStartTime.isErrorEnabled = true
    }
}
