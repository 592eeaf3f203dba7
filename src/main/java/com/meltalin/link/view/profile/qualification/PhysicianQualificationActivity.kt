/*
 * Shows the physician's selected qualifications as tags that can each be removed by tapping their
 * cross. onCreate binds the layout to a SubSpecializationViewModel that is given this activity
 * twice. It asks that view model to refreshProfile and attaches its adapter to a two-column
 * staggered list. The view model then calls showQualifications with the selected records, and each
 * call replaces every tag. Both the toolbar back image and the system back go through
 * openPhysicianProfile, which starts a new profile screen and finishes this one.
 */
package com.meltalin.link.view.profile.qualification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.lujun.androidtagview.TagView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.TagListBinding
import com.meltalin.link.physician.subspecialty.PhysicianQualificationView
import com.meltalin.link.physician.subspecialty.SubSpecializationViewModel
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class PhysicianQualificationActivity : BaseActivity(), PhysicianQualificationView {
    private var presenter: SubSpecializationViewModel? = null
    private lateinit var qualificationBinding: TagListBinding
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qualificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_physician_qalification)
        context = this
        presenter = SubSpecializationViewModel(this, this)
        qualificationBinding.setViewModel(presenter)
        qualificationBinding.executePendingBindings()
        // Requested before the list adapter is attached; the adapter is read from the view model a
        // few lines later.
        presenter?.refreshProfile()
        val recyclerView = qualificationBinding.tagList
        recyclerView.setHasFixedSize(true)
        // Two columns laid out vertically, with items keeping their own heights.
        recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = presenter?.getAdapter()
        setupBackButton()
    }

    private fun setupBackButton() {
        qualificationBinding.toolbar.imgBack.setOnClickListener { v -> openPhysicianProfile() }
    }


    /**
     * Does not call super, so back never simply pops this activity; it always opens a new profile
     * screen instead.
     */
    override fun onBackPressed() {
        openPhysicianProfile()
    }

    override fun hideLoading() {
        ProgressDialogHolder.dismiss()
    }

    override fun showLoading(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun requestLocationAccess() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun releaseLocationAccess() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Finishing here means back from the newly started profile does not return to this
     * qualification list.
     */
    override fun openPhysicianProfile() {
        activity = context as BaseActivity
        val intent = Intent(activity, PhysicianProfileActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Each call rebuilds the tag list from scratch, so removed records disappear once the view
     * model calls this again.
     */
    override fun showQualifications(selectedSpecializationList: ArrayList<SubSpecializationRecord>) {
        val tags: MutableList<String> = ArrayList()
        // Stays empty, so every tag keeps the default colours.
        val tagColors: MutableList<IntArray> = ArrayList()
        val colorNormal = ContextCompat.getColor(this, R.color.color_white)
        val colorPress = ContextCompat.getColor(this, R.color.color_white)
        val colorCross = ContextCompat.getColor(this, R.color.color_grey_32455f)
        val borderColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // Records with a null name get no tag, so tagRecordIndices maps each tag's position to its
        // record index.
        val tagRecordIndices: MutableList<Int> = ArrayList()
        // Example: records whose names are [A, null, B] give tags [A, B] and tagRecordIndices [0,
        // 2], so tag 1 maps to record 2.
        for ((index, record) in selectedSpecializationList.withIndex()) {
            val qualificationName = record.qualificationName
            if (qualificationName != null) {
                tags.add(qualificationName)
                tagRecordIndices.add(index)
            }
        }
        val tagContainerLayout = qualificationBinding.taglistViewSubSpecialization
        // Caps the text each tag displays at 50 characters.
        tagContainerLayout.tagMaxLength = 50
        // Replaces any tags shown by an earlier call.
        qualificationBinding.taglistViewSubSpecialization.setTags(tags, tagColors)
        qualificationBinding.taglistViewSubSpecialization
                .setOnTagClickListener(object : TagView.OnTagClickListener {
                    // Taps, long presses and drags are ignored; only the cross does anything.
                    override fun onTagClick(position: Int, text: String) {}

                    // Removes the qualification whose cross was tapped
                    override fun onTagCrossClick(position: Int) {
                        // The position passed here is the tag's position in tags; it is mapped to
                        // its record index.
                        presenter?.removeSpecialization(tagRecordIndices[position])
                    }

                    override fun onTagLongClick(position: Int, text: String) {}

                    override fun onSelectedTagDrag(position: Int, text: String) {}
                })
    }
}
