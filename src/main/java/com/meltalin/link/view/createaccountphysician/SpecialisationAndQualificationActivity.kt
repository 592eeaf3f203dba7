/*
 * Lets the user pick specialisations, sub-specialisations and qualifications, shown as removable
 * tags, and forwards each removal to the presenter by index. onCreate binds the layout, gives the
 * presenter to it, then calls loadProvider, so the presenter exists before any callback arrives.
 * The presenter calls back into the SpecializationSelectionView methods to redraw a tag list, to
 * show or clear an error on field 1, and to show or close the progress and no-internet dialogs.
 * onSelectionCleared ends the flow by opening SendForVerificationActivity with the two messages
 * that activity reads from its intent.
 */
package com.meltalin.link.view.createaccountphysician

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import co.lujun.androidtagview.TagView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.TagFormBinding
import com.meltalin.link.physiciansignup.SpecialisationQualificationPresenter
import com.meltalin.link.physiciansignup.SpecializationSelectionView
import com.meltalin.link.model.Qualification
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class SpecialisationAndQualificationActivity : BaseActivity(),
    SpecializationSelectionView {

    private lateinit var qualificationBinding: TagFormBinding
    private var presenter: SpecialisationQualificationPresenter? = null
    /**
     * currentActivity and context both point to this activity once onCreate sets them, and are
     * null before that.
     */
    private var currentActivity : SpecialisationAndQualificationActivity? = null
    private var context : Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qualificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_specialisation_and_qualification)
        currentActivity = this
        context = this
        presenter = SpecialisationQualificationPresenter(this,this)
        qualificationBinding.setViewModel(presenter)
        // executePendingBindings applies the presenter to the views at once, before loadProvider
        // runs.
        qualificationBinding.executePendingBindings()
        presenter?.loadProvider()
        // ALWAYS_HIDDEN keeps the soft keyboard closed when this window gains focus, even if a
        // field takes focus on start.
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupBackButton()
    }

    private fun setupBackButton() {
        qualificationBinding.includeBinding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onRetry() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Only field number 1, the experience layout, is handled: it removes any shown message but
     * leaves error display enabled, and other numbers do nothing.
     */
    override fun showFieldError(messageCode: String, fieldNumber: Int) {
        when(fieldNumber) {
            1->
            {
                qualificationBinding.tilExpLayout.error = null
                qualificationBinding.tilExpLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Uses the same numbering as showFieldError; field 1 shows the given message under the
     * experience layout, and other numbers do nothing.
     */
    override fun showFieldWarning(message: String, fieldNumber: Int) {
        when(fieldNumber) {
            1->
            {
                qualificationBinding.tilExpLayout.error = message
                qualificationBinding.tilExpLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Rebuilds the sub-specialisation tag view from the records; it shares that view with
     * showItems, so whichever of the two runs last sets both the tags and the cross-click
     * listener.
     */
    override fun showSubSpecializations(selectedSpecializationList: ArrayList<SubSpecializationRecord>) {
        val items = ArrayList<String>()
        val itemsColor = ArrayList<IntArray>()
        val textColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val deleteIconColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val borderColor = ContextCompat.getColor(
            this,
            R.color.color_grey_32455f
        )
        val containerColor = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        // Records with a null qualificationName get no tag, so tagRecordIndices maps each tag's
        // position to its record index.
        val tagRecordIndices = ArrayList<Int>()
        // For example, records [A, null, C] give tags [A, C] and indices [0, 2], so crossing out
        // tag 1 removes record 2.
        selectedSpecializationList.forEachIndexed { index, it ->
            it.qualificationName?.let { name -> items.add(name); tagRecordIndices.add(index) }
        }

        // Tag text is capped at 50 characters, and setTags is given the full list each time, so it
        // replaces what an earlier call showed.
        qualificationBinding.tagListViewSubSpecialization.setTagMaxLength(50)
        qualificationBinding.tagListViewSubSpecialization.setTags(items, itemsColor)
        qualificationBinding.tagListViewSubSpecialization.setOnTagClickListener(object :
            TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}
            override fun onTagLongClick(position: Int, text: String) {}
            // The position is the index of the tag in the list just set; it is mapped to its
            // record index.
            override fun onTagCrossClick(position: Int) {
                presenter?.removeSubSpecialization(tagRecordIndices[position])
            }

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    /**
     * Rebuilds the specialisation tag view from the records, leaving out those whose
     * specialization is null.
     */
    override fun showSpecializations(selectedSpecializationList: ArrayList<SpecializationRecord>) {
        val items = ArrayList<String>()
        val itemsColor = ArrayList<IntArray>()
        val textColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val deleteIconColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val borderColor = ContextCompat.getColor(
            this,
            R.color.color_grey_32455f
        )
        val containerColor = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        // Names are taken in list order, so tag positions follow the order of the records that
        // have a name.
        selectedSpecializationList.forEach {
            it.specialization?.let { name -> items.add(name) }
        }

        qualificationBinding.taglistViewSpecialization.setTagMaxLength(50)
        qualificationBinding.taglistViewSpecialization.setTags(items, itemsColor)
        qualificationBinding.taglistViewSpecialization.setOnTagClickListener(object :
            TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}
            override fun onTagLongClick(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {
                presenter?.removeSpecialization(position)
            }

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    /**
     * Shows qualifications in the same view that showSubSpecializations uses, one tag per record
     * in list order, and sends the crossed-out tag's position to removeQualification.
     */
    override fun showItems(selectedSubSepcialList: ArrayList<Qualification>) {
        val items = ArrayList<String>()
        val itemsColor = ArrayList<IntArray>()
        val textColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val deleteIconColor = ContextCompat.getColor(
            this,
            R.color.color_white
        )
        val borderColor = ContextCompat.getColor(
            this,
            R.color.color_grey_32455f
        )
        val containerColor = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        selectedSubSepcialList.forEach {
            items.add(it.qualification)
        }

        qualificationBinding.tagListViewSubSpecialization.setTagMaxLength(50)
        qualificationBinding.tagListViewSubSpecialization.setTags(items, itemsColor)
        qualificationBinding.tagListViewSubSpecialization.setOnTagClickListener(object :
            TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}
            override fun onTagLongClick(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {
                presenter?.removeQualification(position)
            }

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    override fun onSelectionCleared() {
        // The inherited activity property is set from context, which onCreate must already have
        // set, or the cast throws.
        activity = context as BaseActivity
        val intent = Intent(activity, SendForVerificationActivity::class.java)
        // These extra keys must match the ones SendForVerificationActivity reads in its onCreate,
        // or its texts stay empty.
        intent.putExtra("successMessage", getString(R.string.your_details_are_sent_for_verification))
        intent.putExtra("moreDetail", getString(R.string.login_link_once_your_profile_is_activated_msg))
        activity.startActivity(intent)
        // finish removes this screen, so Back from the verification screen does not return here;
        // the slide animation applies to that switch.
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
