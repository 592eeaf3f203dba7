/*
 * Runs the dashboard screen as the view for DashboardPresenter. It builds the data-bound layout,
 * the navigation drawer, an Upcoming/Past tab pager and a session list, and turns presenter
 * callbacks into launches of other screens or in-app broadcasts. Joining a call is a chain: the
 * camera check comes first, then the microphone check, and only then the call screen. The record
 * and the start flag are kept in fields, so the permission results can pick the chain up again.
 * onCreate must run first, because it assigns the binding and the permission arrays that every
 * later path reads.
 */
package com.meltalin.link.view.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.tabs.TabLayout
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.AppointmentView
import com.meltalin.link.appointment2.DashboardPresenter
import com.meltalin.link.binding.ActivityDashboardBinding
import com.meltalin.link.binding.NavHeaderMainBinding
import com.meltalin.link.view.allpatients.AllPatientsActivity
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity
import com.meltalin.link.view.dashboard.appointments.AppointmentPagerAdapter
import com.meltalin.link.view.dashboard.appointments.PastFragment
import com.meltalin.link.view.dashboard.appointments.UpcomingFragment
import com.meltalin.link.view.notification.NotificationActivity
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import com.meltalin.link.view.startmeeting.StartCallActivity
import com.meltalin.link.view.staticscreen.WebPageActivity
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.meltalin.link.view.zoomcall.ZoomCallActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.DividerItemDecoration
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.update.ToastHelper
import app.logging.Logger
import app.network.NetworkUtils
import app.dialog.DialogCallback
import app.dialog.PermissionUtils

/**
 * Each drawer, booking or call action sets the BaseActivity context, starts the target screen and
 * usually closes the drawer.
 */
class DashboardActivity : BaseActivity(),AppointmentView {
    /**
     * Assigned in onCreate. Nearly every callback closes the drawer through it, so a callback that
     * arrives before onCreate would throw.
     */
    private lateinit var dashboardBinding: ActivityDashboardBinding
    /**
     * Created in onCreate. It is also handed to NoInternetDialog, so that dialog has the presenter
     * to work with.
     */
    private var presenter: DashboardPresenter? = null
    /**
     * Set to this in onCreate. Only showNoAppointments reads it, to reach the window.
     */
    private var dashboardActivity: DashboardActivity? = null
    /**
     * The appointment the pending call request belongs to. It outlives the asynchronous permission
     * prompts so that the result handlers can resume with it. Each showAppointmentDetails or
     * showAppointmentSummary call replaces it.
     */
    private var appointmentRecord: AppointmentRecordModel? = null
    /**
     * True after showAppointmentDetails and false after showAppointmentSummary. Together with
     * isPhysician it decides between StartCallActivity and ZoomCallActivity.
     */
    private var startCallFlag = false
    /**
     * Set to this in onCreate and cast to BaseActivity before each setActivity call.
     */
    private var activity_context: Context?= null
    /**
     * Looked up in onCreateOptionsMenu. It stays null until the menu is inflated, so
     * setListPosition does nothing to the badge before then.
     */
    private var unReadCountText: TextView? = null
    /**
     * Reassigned on every onStart, together with a fresh adapter.
     */
    private var viewPager: ViewPager? = null
    private var notificationCountLayout: ConstraintLayout? = null

    /**
     * Both arrays are assigned at the end of onCreate. Any permission check made earlier would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var cameraPermissions: Array<String>
    lateinit var micPermissions: Array<String>

    companion object {
        // These codes route results in onRequestPermissionsResult. Other request codes are passed
        // only to super.
        private const val CAMERA_PERMISSIONS_REQUEST = 543
        private const val MIC_PERMISSIONS_REQUEST = 544
    }


    /**
     * Re-checks the whole camera set instead of reading grantResults. On success it moves on to
     * the microphone step with the stored record and flag. On failure it shows a dialog whose
     * negative action either asks again or opens app settings. When the request is cancelled, both
     * arrays are empty, so denied stays false and nothing is shown.
     */
    private fun onCameraPermissionResult(
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (PermissionUtils.hasPermissions(this@DashboardActivity, cameraPermissions)) {
            appointmentRecord?.let { launchCallOrRequestMic(it, startCallFlag) }
        } else {
            var showSettings = false
            var denied = false
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    denied = true
                    // shouldShowRequestPermissionRationale returns false once the system will no
                    // longer prompt. For example, CAMERA denied with no rationale sets
                    // showSettings, and the negative action then opens settings.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        showSettings = true
                    }
                }
            }
            if (denied) {
                requestPermissions(object : DialogCallback {
                    // The positive action deliberately does nothing. Only the negative action
                    // retries or opens settings.
                    override fun onPositiveClick() = Unit

                    override fun onNegativeClick() {
                        if (!showSettings) {
                            requestCameraPermission()
                        } else {
                            PermissionUtils.openAppSettings(this@DashboardActivity)
                        }
                    }
                })
            }
        }
    }

    /**
     * Has the same shape as the camera handler, one step later in the chain. When granted, a
     * physician whose flag is set goes to StartCallActivity and everyone else goes to
     * ZoomCallActivity.
     */
    private fun onMicPermissionResult(
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (PermissionUtils.hasPermissions(this@DashboardActivity, micPermissions)) {
            if (startCallFlag && isPhysician) {
                appointmentRecord?.let { launchStartCallActivity(it)}
            } else {
                appointmentRecord?.let { launchZoomCallActivity(it) }
            }
        } else {
            var showSettings = false
            var denied = false
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    denied = true
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        showSettings = true
                    }
                }

            }

            if (denied) {
                requestPermissions(object : DialogCallback {
                    override fun onPositiveClick() = Unit

                    override fun onNegativeClick() {
                        if (!showSettings) {
                            // Retrying goes through launchCallOrRequestMic, which checks the
                            // microphone again and prompts again if it is still missing. The
                            // getters return the same two fields.
                            appointment_Record?.let {  launchCallOrRequestMic(it, isStartCallFlag) }
                        } else {
                            PermissionUtils.openAppSettings(this@DashboardActivity)
                        }
                    }
                })
            }
        }
    }

    /**
     * The result comes back to onCameraPermissionResult through CAMERA_PERMISSIONS_REQUEST.
     */
    private fun requestCameraPermission() {
        PermissionUtils.requestPermissions(this@DashboardActivity, cameraPermissions, CAMERA_PERMISSIONS_REQUEST)
    }

    /**
     * The second step of the call chain, reached only after the camera is granted. With the
     * microphone granted it launches the call screen from the stored appointmentRecord. Otherwise
     * it asks for the microphone and the flow continues in onMicPermissionResult.
     */
    private fun launchCallOrRequestMic(
        response: AppointmentRecordModel,
        isStartCallFlag: Boolean
    ) {
        if (PermissionUtils.hasPermissions(this@DashboardActivity, micPermissions)) {
            // Example: a physician who arrives from showAppointmentDetails (flag true) gets
            // StartCallActivity. The same physician from showAppointmentSummary (flag false) gets
            // ZoomCallActivity.
            if (isStartCallFlag && isPhysician) {
                appointmentRecord?.let {launchStartCallActivity(it)}
            } else {
                appointmentRecord?.let {launchZoomCallActivity(it)}
            }
        } else {
            PermissionUtils.requestPermissions(this@DashboardActivity, micPermissions, MIC_PERMISSIONS_REQUEST)
        }
    }

    /**
     * Assumes the first child of the NavigationView is its NavigationMenuView. The cast throws if
     * the layout differs. It sets the toolbar as the support action bar with the title hidden and
     * wires a white hamburger toggle to the drawer.
     */
    private fun setupNavigationDrawer() {
        val navigationMenuView =
            dashboardBinding.navigationView.getChildAt(0) as NavigationMenuView
        navigationMenuView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0, 0))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)

        val toggle = ActionBarDrawerToggle(
            this,
            dashboardBinding.drawerLayout,
            findViewById(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        val drawable = toggle.drawerArrowDrawable
        drawable.color = resources.getColor(R.color.color_white, null)
        toolbar.getChildAt(0)

        dashboardBinding.drawerLayout.addDrawerListener(toggle)
        // syncState runs after the listener is attached, so the toggle icon matches the drawer's
        // current open or closed state.
        toggle.syncState()

    }

    /**
     * Missing ids become empty strings, so the call screen never receives null extras. The
     * appointment id is also saved under "appointmentId" in PreferenceStore before the launch, and
     * the drawer is closed first.
     */
    private fun launchStartCallActivity(
        response: AppointmentRecordModel
    ) {
        val appointmentId = response.appointmentId ?: ""
        val zoomMeetingId = response.meetingInfo?.zoomMeetingId ?: ""
        val zoomUserId = response.meetingInfo?.zoomUserId ?: ""
        val urlMeetingCode = response.meetingInfo?.meetingCode ?: ""
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        PreferenceStore.putString(
            this,
            "appointmentId",
            appointmentId
        )
        val intent = Intent(getActivity(), StartCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomMeetingId)
        intent.putExtra("user_id", zoomUserId)
        intent.putExtra("meetingCode", urlMeetingCode)
        getActivity().startActivity(intent)
    }

    /**
     * Sends the same meeting_id, zoom_meeting_id and meetingCode extras as the start-call path,
     * with missing values turned into empty strings. Unlike that path, it sends no user_id, stores
     * nothing and leaves the drawer as it is.
     */
    private fun launchZoomCallActivity(
        response: AppointmentRecordModel
    ) {

        val appointmentId = response.appointmentId ?: ""
        val zoomMeetingId = response.meetingInfo?.zoomMeetingId ?: ""
        val zoomUserId = response.meetingInfo?.zoomUserId
        val urlMeetingCode = response.meetingInfo?.meetingCode ?: ""
        val intent = Intent(getActivity(), ZoomCallActivity::class.java)
        intent.putExtra("meeting_id", appointmentId)
        intent.putExtra("zoom_meeting_id", zoomMeetingId)
        intent.putExtra("meetingCode", urlMeetingCode)
        getActivity().startActivity(intent)
    }

    /**
     * The stored role picks the physician or patient profile screen. Both paths then use the same
     * slide animation and close the drawer.
     */
    override fun showProfile() {
        if (isPhysician) {
            setActivity(activity_context as BaseActivity)
            val intent = Intent(getActivity(), PhysicianProfileActivity::class.java)
            getActivity().startActivity(intent)
        } else {
            setActivity(activity_context as BaseActivity)
            val intent = Intent(getActivity(), PatientProfileDetailActivity::class.java)
            getActivity().startActivity(intent)
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Sends a broadcast whose action is the app's package name, with an empty QUERY. Any receiver
     * registered for that action is sent the empty query.
     */
    override fun hideEmptyState() {
        val filter = Intent()
        filter.action = applicationContext.packageName
        filter.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        filter.putExtra("QUERY", "")
        sendBroadcast(filter)
    }


    override fun openAppointment(screenType: String) {
        setActivity(activity_context as BaseActivity)
        val intent = Intent(getActivity(), WebPageActivity::class.java)
        intent.putExtra("ScreenType", screenType)
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }


    /**
     * Sends the same broadcast as hideEmptyState but carries the given query, and setPackage
     * limits delivery to this app.
     */
    override fun openReschedule(query: String) {
        val filter = Intent()
        filter.action = applicationContext.packageName
        filter.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        filter.setPackage(applicationContext.packageName)
        filter.putExtra("QUERY",query)
        sendBroadcast(filter)
    }

    override fun showFilters() {
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Opens the consent screen for the given appointment id.
     */
    override fun showMessage(appointmentId: String) {
        setActivity(activity_context as BaseActivity)
        val intent = Intent(getActivity(), AppointmentConsentActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        getActivity().startActivity(intent)
    }

    override fun showLogo(logoUrl: String) {
    }

    /**
     * Starts the join-call chain in start mode. Both the flag and the record are stored before any
     * prompt, because the permission handlers read them later. If the camera is already granted,
     * it goes straight to the microphone step.
     */
    override fun showAppointmentDetails(appointmentRecordModel: AppointmentRecordModel) {
        startCallFlag = true
        appointmentRecord = appointmentRecordModel
        if (PermissionUtils.hasPermissions(this@DashboardActivity, cameraPermissions)) {
            appointmentRecord?.let {launchCallOrRequestMic(
                it,
                startCallFlag
            )}
        } else {
            requestCameraPermission()
        }
    }
    /**
     * The same chain as showAppointmentDetails, but the flag is false, so it always ends at
     * ZoomCallActivity, whatever the role.
     */
    override fun showAppointmentSummary(response: AppointmentRecordModel) {
        startCallFlag = false
        appointmentRecord = response
        if (PermissionUtils.hasPermissions(this@DashboardActivity, cameraPermissions)) {
            launchCallOrRequestMic(
                response,
                startCallFlag
            )
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Picks the booking entry point from two stored switches and clears patient_address_request
     * first. Slots on with triage on opens TriageFormActivity with the triage list. Slots on with
     * triage off opens BookingFlowActivity. Slots off opens AllPhysiciansActivity. The last two
     * paths set bookAppointment to AboutPhysician.
     */
    override fun showTriageForms(triageFormResponse: ArrayList<TriageFormResponse>?) {
        val isSlotsBookingEnabled = PreferenceStore.getBoolean(
            this@DashboardActivity,
            "slots_booking_enabled",
            false
        )

        // Stored as a string. toBoolean is true only for "true" in any letter case, so "TRUE"
        // enables triage while "1" or "yes" do not.
        val isPreBookTriageEnabled = PreferenceStore.getString(
            this@DashboardActivity,
            "pre_book_triage_enable",
            "false"
        ).toBoolean()

        PreferenceStore
            .putString(this@DashboardActivity, "patient_address_request", "")

        setActivity(activity_context as BaseActivity)
        if(isSlotsBookingEnabled) {
            if (isPreBookTriageEnabled) {
                val intent = Intent(getActivity(), TriageFormActivity::class.java)
                intent.putExtra("is_from", "BookAppointment")
                intent.putParcelableArrayListExtra(
                    "TRIAGE_LIST",
                    triageFormResponse
                )
                getActivity().startActivity(intent)
            } else {
                val intent = Intent(getActivity(), BookingFlowActivity::class.java)
                PreferenceStore.putString(
                    this@DashboardActivity,
                    "bookAppointment",
                    "AboutPhysician"
                )
                getActivity().startActivity(intent)
            }
        }
        else {
            val intent = Intent(getActivity(), AllPhysiciansActivity::class.java)
            PreferenceStore.putString(
                this@DashboardActivity,
                "bookAppointment",
                "AboutPhysician"
            )
            getActivity().startActivity(intent)
        }

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Re-read from preferences on every access, so a change of role takes effect at once. It is
     * true only when roleId equals "202", and a missing role reads as "" and gives false.
     */
    val isPhysician: Boolean
        get() {
            return PreferenceStore.getString(this, "roleId", "") == "202"
        }

    /**
     * After the launch it also makes the myFragment frame visible.
     */
    override fun showContactUs()
    {
        setActivity(activity_context as BaseActivity)
        val intent = Intent(getActivity(), ContactUsActivity::class.java)
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        val progressBar: FrameLayout = findViewById(R.id.myFragment)
        progressBar.visibility = View.VISIBLE
    }
    /**
     * These getters expose the same fields the mic handler's retry reads.
     */
    val appointment_Record: AppointmentRecordModel?
        get() = appointmentRecord


    val isStartCallFlag: Boolean
        get() = startCallFlag

    /**
     * Dismisses the shared progress dialog that handleResult shows.
     */
    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    /**
     * Shows the shared progress dialog on the given activity with an empty message.
     */
    override fun handleResult(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * Shows the no-internet dialog with the presenter. Both notification entry points call it when
     * the network check fails.
     */
    override fun onRetry() {
        NoInternetDialog.show(
            getActivity() as BaseActivity,
            presenter
        )
    }

    override fun onDismiss() {
        NoInternetDialog.dismissDialog()
    }
    /**
     * Follows the same offline check as the badge click listener set in onCreateOptionsMenu.
     */
    fun clickNotification(item: MenuItem) {
        if(!NetworkUtils.isNetworkAvailable(getActivity())) {
            onRetry()
        } else {
            val intent = Intent(getActivity(), NotificationActivity::class.java)
            getActivity().startActivity(intent)
        }
    }
    override fun showNoAppointments()
    {
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        // Hides the soft keyboard on this window through the self-reference set in onCreate.
        dashboardActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun setListPosition(position: Int)
    {
        // Zero or a negative count hides the badge. Below 100 the badge is fixed to a 20dp square.
        // At 100 or more the badge wraps its content, so the wider text still fits.
        if (position > 0) {
            unReadCountText?.text = position.toString()
            unReadCountText?.visibility = View.VISIBLE
            if(position < 100) {
                if (unReadCountText != null) {
                    val layoutParams: ViewGroup.LayoutParams = unReadCountText!!.getLayoutParams()
                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_20)
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_20)
                }
            } else if (unReadCountText != null) {
                val layoutParams: ViewGroup.LayoutParams = unReadCountText!!.getLayoutParams()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                unReadCountText!!.layoutParams = layoutParams
            }
        } else {
            unReadCountText?.visibility = View.GONE
        }
    }

    /**
     * Does the same as showTriageForms without the triage step. Slots on opens BookingFlowActivity
     * and slots off opens AllPhysiciansActivity, and both set bookAppointment to AboutPhysician.
     */
    override fun refreshList() {
        val isSlotsBookingEnabled = PreferenceStore.getBoolean(
            this@DashboardActivity,
            "slots_booking_enabled",
            false
        )

        PreferenceStore.putString(this@DashboardActivity,"patient_address_request", "")
        setActivity(activity_context as BaseActivity)
        val intent = if (isSlotsBookingEnabled) {
            Intent(getActivity(), BookingFlowActivity::class.java)
        } else {
            Intent(getActivity(), AllPhysiciansActivity::class.java)
        }

        PreferenceStore.putString(
            this@DashboardActivity,
            "bookAppointment",
            "AboutPhysician"
        )
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Follows the usual drawer-action pattern: set context, launch, slide animation, close drawer.
     */
    override fun showAllPatients()
    {
        setActivity(activity_context as BaseActivity)
        val intent = Intent(getActivity(), AllPatientsActivity::class.java)
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Follows the same pattern as showAllPatients and then makes the myFragment frame visible, as
     * showContactUs does.
     */
    override fun showInvitePatient() {
        setActivity(activity_context as BaseActivity)
        val intent = Intent(getActivity(), InvitePatientActivity ::class.java)
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        val progressBar: FrameLayout = findViewById(R.id.myFragment)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Both branches open BookingFlowActivity. With triage on, it adds is_from=PhysicianList and
     * sets bookAppointment to AboutPhysician. With triage off, it does neither.
     */
    override fun showBookingFlow() {
        val isPreBookTriageEnabled = PreferenceStore.getString(
            this@DashboardActivity,
            "pre_book_triage_enable",
            "false"
        ).toBoolean()
        setActivity(activity_context as BaseActivity)
        if(isPreBookTriageEnabled) {
            val intent = Intent(getActivity(), BookingFlowActivity::class.java)
            intent.putExtra("is_from", "PhysicianList")
            PreferenceStore.putString(
                this@DashboardActivity,
                "bookAppointment",
                "AboutPhysician"
            )
            getActivity().startActivity(intent)
        }
        else {
            val intent = Intent(getActivity(), BookingFlowActivity::class.java)
            getActivity().startActivity(intent)
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dashboardBinding.drawerLayout.closeDrawer(GravityCompat.START)
        val progressBar: FrameLayout = findViewById(R.id.myFragment)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Only logs the call, so results that arrive here have no other effect on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("onActivityResult")
    }

    /**
     * An open drawer is closed first. Otherwise the user is sent to the home screen instead of the
     * activity finishing, so the dashboard stays in its task.
     */
    override fun onBackPressed() {
        if (dashboardBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) dashboardBinding.drawerLayout.closeDrawer(
            GravityCompat.START
        ) else {
            val intent = Intent("android.intent.action.MAIN")
            intent.addCategory("android.intent.category.HOME")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * The order matters here. The layout binding must exist before the presenter is bound to it
     * and to the drawer header. The drawer setup needs the binding, and the permission arrays are
     * assigned last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        this.dashboardActivity = this
        activity_context = this
        presenter = DashboardPresenter(this,this)
        dashboardBinding.setViewModel(presenter)
        dashboardBinding.executePendingBindings()
        // The drawer header is bound separately with the same presenter, so the header and the
        // main layout share one presenter.
        val headerView: View = dashboardBinding.navigationView.getHeaderView(0)
        val binding: NavHeaderMainBinding = NavHeaderMainBinding.bind(headerView)
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        presenter?.loadLogo()
        setupNavigationDrawer()

        cameraPermissions = arrayOf(android.Manifest.permission.CAMERA)
        micPermissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)
    }

    /** Create the tool bar layout */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The badge views live inside the notification item's action view, and they are captured
        // here. Until this runs, setListPosition and the badge click have no views to use.
        this.menuInflater.inflate(R.menu.activity_actionbar_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.menu_notification)
        unReadCountText = menuItem.actionView.findViewById(R.id.un_readCount_text)
        notificationCountLayout = menuItem.actionView.findViewById(R.id.notificationCountLayout)
        // Mirrors clickNotification. When offline it shows the retry dialog, otherwise it opens
        // NotificationActivity.
        notificationCountLayout?.setOnClickListener(View.OnClickListener {
            if(!NetworkUtils.isNetworkAvailable(getActivity())) {
                onRetry()
            } else {
                val intent = Intent(getActivity(), NotificationActivity::class.java)
                getActivity().startActivity(intent)
            }
        })
        return true
    }

    /**
     * super runs first, then only the two known request codes are routed to their handlers.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSIONS_REQUEST -> onCameraPermissionResult(permissions, grantResults)
            MIC_PERMISSIONS_REQUEST -> onMicPermissionResult(permissions, grantResults)
        }
    }

    /**
     * Runs on every start, so the pager gets a fresh adapter with new Upcoming and Past fragments
     * each time. The presenter's adapter is reattached and initScreen runs again.
     */
    override fun onStart() {
        super.onStart()
        // Initialize the ViewPager and set an adapter
        val adapter = AppointmentPagerAdapter(this.supportFragmentManager)
        adapter.addFragment(UpcomingFragment(), "Upcoming")
        adapter.addFragment(PastFragment(), "Past")

        viewPager = dashboardBinding.appBarMain.includeBinding.pager
        viewPager?.adapter = adapter

        // Bind the tabs to the ViewPager
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        val appointmentRecyclerView = dashboardBinding.appBarMain.includeBinding.sessionList
        appointmentRecyclerView.setHasFixedSize(true)
        val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(
            getActivity(),
            androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
        val horizontalDivider =
            getDrawable(R.drawable.shape_divider)
        if(horizontalDivider!= null) {
            dividerItemDecoration.setDrawable(horizontalDivider)
        }
        // onStart repeats on every return to the screen, and this guard keeps a second divider
        // from stacking on the list.
        if (appointmentRecyclerView.itemDecorationCount == 0) {
            appointmentRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        appointmentRecyclerView.adapter = presenter?.getAdapter()

        presenter?.initScreen()


        // Select the default tab from the stored preference
        if (PreferenceStore
                .getString(applicationContext, "0", "0").equals("1"))
        {
            viewPager?.currentItem = 1
        }
        else
        {
            viewPager?.currentItem = 0
        }

        // Runs after the starting tab is chosen, on the same pager instance.
        viewPager?.let { ViewPagerHelper.setupPager(it) }
    }

    // Drawer destinations the presenter opens, on the screens above
    override fun openProfile() = showProfile()

    /**
     * Both go to ContactUsActivity, because openSettings calls showContactUs as well.
     */
    override fun openContactUs() = showContactUs()

    override fun openSettings() = showContactUs()

    /**
     * openFaq opens the all-patients screen through showAllPatients.
     */
    override fun openFaq() = showAllPatients()

    /**
     * openHelp opens the invite-patient screen through showInvitePatient.
     */
    override fun openHelp() = showInvitePatient()

    /**
     * openChangePassword opens the booking flow through showBookingFlow.
     */
    override fun openChangePassword() = showBookingFlow()

    /**
     * Shows the message in a long toast on the current activity.
     */
    override fun showError(message: String) {
        ToastHelper.showLongToast(getActivity(), message)
    }
}
