/*
 * Hosts the physician profile screen by binding its layout to a PhysicianProfileViewModel, which
 * is given this activity for both constructor arguments and then calls back through the
 * ProviderListener methods below. Each open callback starts one profile sub-screen with a
 * right-to-left slide. The specialisation, about-session and schedule callbacks also finish this
 * activity, so leaving those screens cannot return to this instance. Loading and connectivity
 * callbacks go to shared dialog holders. onResume asks the view model for initPayment every time
 * the screen comes to the foreground.
 */
package com.meltalin.link.view.profile.physician

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.SectionsBinding
import com.meltalin.link.physician.profile.PhysicianProfileViewModel
import com.meltalin.link.physician.profile.ProviderListener
import com.meltalin.link.view.profile.address.ClinicAddressActivity
import com.meltalin.link.view.profile.description.PhysicianDescriptionActivity
import com.meltalin.link.view.profile.editaboutsession.AboutSessionActivity
import com.meltalin.link.view.profile.editphysicianprofile.EditPhysicianProfileActivity
import com.meltalin.link.view.profile.rating.ReviewsAndRatingActivity
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability
import com.meltalin.link.view.profile.specialisation.PhysicianSpecialisationActivity
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import okhttp3.OkHttpClient

class PhysicianProfileActivity : BaseActivity(), ProviderListener {

    /**
     * Set in onCreate; the safe calls on it do nothing before then.
     */
    private var presenter: PhysicianProfileViewModel? = null
    private lateinit var physicianProfileBinding: SectionsBinding
    /**
     * Holds this activity. Each open callback casts it to BaseActivity and stores it in the
     * inherited activity property before starting the next screen.
     */
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_physician_profile and returns its generated SectionsBinding, which
        // setupBackButton later uses to reach the included back image.
        physicianProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_physician_profile)
        context = this
        presenter = PhysicianProfileViewModel(this, this)
        physicianProfileBinding.setViewModel(presenter)
        // Applies the view model to the views now instead of at the next frame, so the first drawn
        // state already reflects it.
        physicianProfileBinding.executePendingBindings()
        setupBackButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate and again on every return from another screen,
        // so this work repeats each time.
        presenter?.initPayment()
    }

    private fun setupBackButton() {
        // This class does not override onBackPressed, so the image gives the default back
        // behaviour; the view argument is not used.
        physicianProfileBinding.includedB.imgBack.setOnClickListener { v ->
            onBackPressed()
        }
    }

    /**
     * The response is not added to the intent, so the reviews screen starts without extras; the
     * sibling open methods below do the same.
     */
    override fun openReviews(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, ReviewsAndRatingActivity::class.java)
        activity.startActivity(intent)
        // Called after startActivity so that the slide animation applies to the transition just
        // started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openDescription(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, PhysicianDescriptionActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openResetPassword(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openSpecialisation(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, PhysicianSpecialisationActivity::class.java)
        activity.startActivity(intent)
        // Finishing after the start removes this profile from the back stack, so back from the
        // specialisation screen does not land here.
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openClinicAddress(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, ClinicAddressActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openAboutSession(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, AboutSessionActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openEditProfile(response: ProviderResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, EditPhysicianProfileActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openSchedule(response: ProviderResponseModel) {
        // Unlike the other open methods, this one also writes a preference before leaving.
        activity = context as BaseActivity
        // Clears preference "0" (the dashboard's open tab; the auth token is kept under "token")
        // before the schedule screen starts. This activity then finishes, so later visits to the
        // profile go through onCreate again.
        PreferenceStore.saveAuthToken(this, "0", "")
        val intent = Intent(activity, PhysicianScheduleAndAvailability::class.java)
        activity.startActivity(intent)
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun hideLoading() {
        ProgressDialogHolder.dismiss()
    }

    override fun showLoading(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * Loads into the view found by id at each call, using applicationContext and
     * default_profile_photo for both drawable arguments.
     */
    override fun loadProfileImage(client: OkHttpClient, imageUrl: String) {
        ImageLoader.loadRoundedImage(
                applicationContext,
                imageUrl,
                R.drawable.default_profile_photo,
                R.drawable.default_profile_photo,
                findViewById(R.id.physician_profile_image))
    }

    /**
     * Shows NoInternetDialog with the view model passed in; releaseLocationAccess below dismisses
     * that same shared dialog.
     */
    override fun requestLocationAccess() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun releaseLocationAccess() {
        NoInternetDialog.dismissDialog()
    }
}
