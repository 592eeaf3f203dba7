/*
 * Shows a physician's specialisations and sub-specialisations (or qualifications) as removable
 * tags and leaves deletions to PhysicianSpecialisationViewModel. The view model calls back through
 * the SpecialisationView methods to redraw a tag list, set or clear the error on tilExpLayout, or
 * show a popup. onCreate must run first: it inflates the binding, stores this activity as context,
 * creates the view model and asks it to refresh the provider title. Pressing back or tapping the
 * toolbar back icon opens PhysicianProfileActivity and finishes this screen.
 */
package com.meltalin.link.view.profile.specialisation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import co.lujun.androidtagview.TagView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityPhysicianSpecialisationBinding
import com.meltalin.link.model.Qualification
import com.meltalin.link.specialisation.PhysicianSpecialisationViewModel
import com.meltalin.link.specialisation.SpecialisationView
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import app.ui.BaseActivity
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord

class PhysicianSpecialisationActivity : BaseActivity(), SpecialisationView {
    private lateinit var specialisationBinding: ActivityPhysicianSpecialisationBinding
    /**
     * Null until onCreate; every call uses ?., so a tag removal before then does nothing.
     */
    private var presenter: PhysicianSpecialisationViewModel? = null
    private var currentActivity: PhysicianSpecialisationActivity? = null
    /**
     * Set to this in onCreate; showErrorState casts it to BaseActivity, so navigation needs
     * onCreate to have run.
     */
    private var context: Context? = null

    private fun bindListeners() {
        // Tapping the toolbar's back icon leaves for the profile screen in the same way as back.
        specialisationBinding.toolbar.imgBack.setOnClickListener {
            showErrorState()
        }
    }

    override fun bindActivity(activity: BaseActivity) {
    }

    /**
     * Only viewCode 1 is handled; it shows the message as the error on tilExpLayout, and any other
     * code is ignored.
     */
    override fun showSubSpecialisation(message: String, viewCode: Int) {
        if (viewCode == 1) {
            specialisationBinding.tilExpLayout.error = message
            specialisationBinding.tilExpLayout.isErrorEnabled = true
        }
    }

    /**
     * With viewCode 1 this clears the error text on tilExpLayout but leaves error display enabled;
     * messageCode is not used.
     */
    override fun showSpecialisation(messageCode: String, viewCode: Int) {
        if (viewCode == 1) {
            specialisationBinding.tilExpLayout.error = null
            specialisationBinding.tilExpLayout.isErrorEnabled = true
        }
    }

    /**
     * Records with a null qualificationName get no tag, so tagRecordIndices maps each tag position
     * back to its index in the list. For example, names [A, null, C] give tags [A, C] and indices
     * [0, 2], so crossing tag 1 removes record 2.
     */
    override fun showSubSpecialisations(selectedSubSpecializationList: ArrayList<SubSpecializationRecord>) {
        val tags = ArrayList<String>()
        val colors = ArrayList<IntArray>()
        val tagBackgroundColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        val tagTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        androidx.core.content.ContextCompat.getColor(this, R.color.color_grey_32455f)
        androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary)
        val tagRecordIndices = ArrayList<Int>()
        for ((index, item) in selectedSubSpecializationList.withIndex()) {
            item.qualificationName?.let { tags.add(it); tagRecordIndices.add(index) }
        }
        specialisationBinding.tagListViewSubSpecialization.tagMaxLength = 50 // The max length of a single tag.
        specialisationBinding.tagListViewSubSpecialization.setTags(tags, colors)
        specialisationBinding.tagListViewSubSpecialization.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}

            override fun onTagCrossClick(position: Int) {
                presenter?.removeSubSpecialization(tagRecordIndices[position])
            }

            override fun onTagLongClick(position: Int, text: String) {}

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    /**
     * Fills the same sub-specialisation tag view as showSubSpecialisations, replacing its tags and
     * click listener. Every qualification adds a tag, so a tag's position is passed straight
     * through as the list index.
     */
    override fun showRecords(selectedSubSepcialList: ArrayList<Qualification>) {
        val tags = java.util.ArrayList<String>()
        val colors = java.util.ArrayList<IntArray>()
        val tagBackgroundColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        val tagTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        androidx.core.content.ContextCompat.getColor(this, R.color.color_grey_32455f)
        androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary)
        for (item in selectedSubSepcialList) {
            tags.add(item.qualification)
        }
        specialisationBinding.tagListViewSubSpecialization.tagMaxLength = 50 // The max length of a single tag.
        specialisationBinding.tagListViewSubSpecialization.setTags(tags, colors)
        specialisationBinding.tagListViewSubSpecialization.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}

            override fun onTagCrossClick(position: Int) {
                presenter?.removeQualification(position)
            }

            override fun onTagLongClick(position: Int, text: String) {}

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    /**
     * Fills the separate specialisation tag view, skipping records whose specialization is null;
     * the crossed tag's position goes directly to removeSpecialization.
     */
    override fun showSpecialisations(specialisation: ArrayList<SpecializationRecord>) {
        val tags = java.util.ArrayList<String>()
        val colors = java.util.ArrayList<IntArray>()
        val tagBackgroundColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        val tagTextColor = androidx.core.content.ContextCompat.getColor(this, R.color.color_white)
        androidx.core.content.ContextCompat.getColor(this, R.color.color_grey_32455f)
        androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary)
        for (item in specialisation) {
            item.specialization?.let { tags.add(it) }
        }
        specialisationBinding.taglistViewSpecialization.tagMaxLength = 50 // The max length of a single tag.
        specialisationBinding.taglistViewSpecialization.setTags(tags, colors)
        specialisationBinding.taglistViewSpecialization.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}

            override fun onTagCrossClick(position: Int) {
                presenter?.removeSpecialization(position)
            }

            override fun onTagLongClick(position: Int, text: String) {}

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    /**
     * The title text is shown in an error popup rather than in a title view.
     */
    override fun showTitle(message: String) {
        showErrorPopup(message)
    }

    /**
     * super is not called, so back never just pops this activity; it goes through the same
     * navigation as the toolbar back icon.
     */
    override fun onBackPressed() {
        showErrorState()
    }

    /**
     * Registers this activity through setActivity, starts PhysicianProfileActivity from it,
     * finishes it, and then applies the slide-in-right and slide-out-left transition.
     */
    override fun showErrorState() {
        setActivity(context as BaseActivity)
        val intent = Intent(this.activity, PhysicianProfileActivity::class.java)
        this.activity.startActivity(intent)
        this.activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Empty state and loading callbacks change nothing on this screen.
     */
    override fun showEmptyState() {}
    override fun showLoading() {}
    override fun hideLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so every show method depends on this line having run.
        specialisationBinding = DataBindingUtil.setContentView(this, R.layout.activity_physician_specialisation)
        currentActivity = this
        context=this
        // The view model gets this activity twice, once as a BaseActivity and once as the
        // SpecialisationView it calls back.
        presenter = PhysicianSpecialisationViewModel(currentActivity as BaseActivity, this)
        specialisationBinding.setViewModel(presenter)
        specialisationBinding.executePendingBindings()
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Runs after the binding is attached, because the view model's callbacks may write to the
        // bound views.
        presenter?.refreshProviderTitle()
        bindListeners()
    }

}
