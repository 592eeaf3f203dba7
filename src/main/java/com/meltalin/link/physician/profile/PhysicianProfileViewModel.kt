/*
 * Builds the data-bound state for a physician profile screen from one provider record fetched
 * through the account API. The host calls initPayment first: it reads payment and currency
 * settings, checks the network, and only then starts the fetch. When the fetch succeeds, the
 * record is stored and passed to bindProviderResponse, which fills every bindable text field and
 * asks the view to load the profile image. The open* methods pass the stored record to the view,
 * so they do nothing before a successful fetch.
 */
package com.meltalin.link.physician.profile

import android.content.Context
import android.text.Html
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Suppress("DEPRECATION")
class PhysicianProfileViewModel(
    private val context: Context,
    private val view: ProviderListener?) : BaseObservable(), ActionListener {

    /**
     * The constructor requires the context to be a PhysicianProfileActivity; any other context
     * makes this cast throw when the object is created.
     */
    private val activity: PhysicianProfileActivity = context as PhysicianProfileActivity
    /**
     * These three values are set by initPayment and by the configuration loop in
     * bindProviderResponse, and are only read when durationText is built, so they stay empty until
     * then.
     */
    private var currency = ""
    private var consultFees = ""
    private var consultTime = ""

    /**
     * Each bindable setter below stores the value and then raises a change notification under its
     * own fixed id. The setter does not compare old and new values, so bound views are notified on
     * every assignment, even an unchanged one.
     */
    var fullName = ""
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(292) }

    var rating = "0"
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(432) }

    var reviewsText = "-"
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(465) }

    var mobileNumber = ""
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(354) }

    var timeZone = ""
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(686) }

    var durationText = ""
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(89) }

    var qualification = "-"
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(425) }

    var experience = ""
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(190) }

    var description = "-"
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(149) }

    var ratingValue = 0
        @Bindable
        get() = field
        set(value) { field = value; notifyPropertyChanged(437) }

    var ratingVisible = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(438)
        }

    var availabilityEnabled = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(362)
        }

    var ratingAndReviewsEnabled = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(464)
        }

    /**
     * Null until a fetch succeeds; a success with a null body sets it back to null.
     */
    var providerResponse: ProviderResponseModel? = null
    /**
     * Stays true until initPayment reads the stored flag.
     */
    private var paymentEnabled = true

    init {
        // Read once at construction; later changes to the stored value are not picked up.
        timeZone = PreferenceStore.getString(context, "timeZone", "")
    }

    @Suppress("DEPRECATION")
    override fun onAction() {}
    /**
     * Each open method passes the stored record to one view callback and does nothing while the
     * record is null.
     */
    fun openBooking() { providerResponse?.let { view?.openClinicAddress(it) } }
    fun openMessage() { providerResponse?.let { view?.openDescription(it) } }
    fun openVideoCall() { providerResponse?.let { view?.openEditProfile(it) } }
    fun openReviews() {providerResponse?.let { view?.openReviews(it) } }
    fun openLocation() {providerResponse?.let { view?.openResetPassword(it) } }
    fun openDirections() {providerResponse?.let { view?.openSchedule(it) } }
    fun openSchedule() { providerResponse?.let { view?.openAboutSession(it) } }
    fun openAvailability() {providerResponse?.let { view?.openSpecialisation(it) } }

    /**
     * Shows loading, then requests the provider record with the stored key and user id; both
     * callbacks hide loading, and only a success binds the data.
     */
    private fun fetchProviderProfile() {
        val apiKey = getApiKey()
        val accountApi = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getString(context, "userId", "")
        view?.showLoading(activity)
        accountApi.getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            public override fun onSuccess(userTitle: ProviderResponseModel?) {
                view?.hideLoading()
                providerResponse = userTitle
                userTitle?.let { bindProviderResponse(it) }
            }

            public override fun onError(errors: List<ErrorResponseModel>) {
                view?.hideLoading()
            }
        }, apiKey, userId)
    }

    fun bindProviderResponse(response: ProviderResponseModel) {
        view?.showLoading(activity)
        run { fullName = "${response.title} ${response.user?.firstName} ${response.user?.lastName}" }
        // Both branches show the rating; an empty or "0.0" aggregate keeps the default rating
        // fields and sets only the zero-review text.
        if (response.aggregateRating == "" || response.aggregateRating == "0.0") {
            ratingVisible = true;
            reviewsText = "(0 Reviews)"
            updateReviewsLabel(reviewsText)
        } else {
            ratingVisible = true
            rating = response.aggregateRating.toString()
            // A value such as "4.5" makes toInt throw, so the fallback parses it as 4.5 and
            // truncates it to 4.
            ratingValue = try {
                rating.toInt()
            } catch (ex: java.lang.Exception) {
                rating.toDouble().toInt()
            }
            // A count of 3 gives "(3 Reviews)". A count of 1, 0 or null takes the singular form,
            // so 1 gives "(1 Review)".
            val reviewCount = if (response.reviewCount != null && response.reviewCount!! > 1) " Reviews)" else " Review)"
            reviewsText = "(${response.reviewCount}$reviewCount"
            val label: String = response.reviewCount.toString() + " Reviews"
            updateReviewsLabel(label)
        }
        mobileNumber = "+${response.user?.mobileCountryCode} ${response.user?.mobileNo}"

        response.timezone?.abbr?.let { PreferenceStore.putString(context, "providerTimeZone", it) }
        if (response.providerConfigurations?.size != null) {
            // A size of 0 gives the empty range 0..-1, so the loop does not run. If a key appears
            // more than once, the last entry wins.
            for (i in 0..(response.providerConfigurations?.size!! - 1)) {
                if (response.providerConfigurations?.get(i)?.configurationKey == "call_duration_in_minute")
                    consultTime = response.providerConfigurations?.get(i)?.configurationValue.toString()
                if (response.providerConfigurations?.get(i)?.configurationKey == "provider_fees")
                    consultFees = response.providerConfigurations?.get(i)?.configurationValue.toString()
            }
        }
        // These flags are only ever set to true here, so a later rebind never turns them off.
        if (PreferenceStore.getBoolean(context, "ratingAndReviewsEnable", false)) {
            ratingAndReviewsEnabled = true
        }
        if (PreferenceStore.getBoolean(context, "physicianAvailibilityEnable", false)) {
            availabilityEnabled = true
        }

      // With currency "$", fees "50" and time "30", this gives "$50 per appointment . 30 Minutes";
      // when payment is disabled, only "30 Minutes" is kept.
      durationText = (if (paymentEnabled) "$currency$consultFees per appointment . " else "") + "$consultTime Minutes"
        if (response.qualification != null) {
            qualification = response.qualification ?: "-"
        }
        // The class [$,] matches a literal dollar sign or a comma, so "Cardiology,ENT" becomes
        // "Cardiology, ENT".
        experience = "${response.experienceYears} Years " + if (!response.specialization.isNullOrEmpty())
            ". ${response.specialization?.replace("[$,]".toRegex(), ", ")}" else ""

        if (!response.qualification.isNullOrEmpty()) {
            qualification = response.qualification?.replace("[$,]".toRegex(), ", ").toString()
        }

        if (!response.description.isNullOrEmpty()) {
            description = response.description.toString()
        }

        // The id is skipped both when it is null and when it holds the literal text "null".
        if (response.user?.profileImageFileId != null && response.user?.profileImageFileId != "null") {
            loadProfileImage(response.user?.profileImageFileId!!)}
        view?.hideLoading()
    }

    @Suppress("DEPRECATION")
    fun initPayment() {
        // This must run before bindProviderResponse, because durationText reads paymentEnabled and
        // currency.
        paymentEnabled = PreferenceStore.getBoolean(context, "paymentEnabled", true)
        updatePaymentEnabled(PreferenceStore.getBoolean(context, "paymentEnabled", true))
        // Removes every semicolon from the stored code, passes the rest through Html.fromHtml, and
        // keeps the trimmed text as the currency prefix.
        currency = Html.fromHtml("" + PreferenceStore.getString(context, "currencyHexCode", "").replace(";", "")).
        toString().trim()
        // Without a network, loading is hidden and no fetch starts; with one, the profile is
        // requested.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.requestLocationAccess()
            view?.hideLoading()
        } else {
            view?.releaseLocationAccess()
            fetchProviderProfile()
        }
    }

    private fun getApiKey(): String {
        // Returns the value stored under key "4321", with the same text as its fallback; it is
        // used for the API call and for both URL parts.
        return PreferenceStore.getString(context, "4321", "4321")
    }

    fun loadProfileImage(profileImageFileId: String) {
        // set header token
        val mBuilder = OkHttpClient.Builder()
        // The token is read from preferences each time a request passes through, so the header
        // always carries the token stored at that moment.
        mBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                requestBuilder.header("Authorization" , "Bearer " + PreferenceStore.getString(context, "token", ""))
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        val client = mBuilder.build()
        // The key fills the %s of the default template only when API_BASE_URL is empty; a
        // configured URL is used through String.format as it is. The path below is appended
        // directly, so the base must end with a slash.
        val formattedBaseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), getApiKey())
        val formattedProfileUrl = String.format("api/v1/%s/file/%s?download=yes&thumb=no", getApiKey(), profileImageFileId)
        view?.loadProfileImage(client, formattedBaseUrl+formattedProfileUrl)
    }

    public fun updateReviewsLabel(value : String){
        // The argument is not read; the method only raises a change notification under id 463.
        notifyPropertyChanged(463)
    }

    public fun updatePaymentEnabled(value: Boolean){
        // As with updateReviewsLabel, the argument is ignored and only the change notification
        // under id 611 is raised.
        notifyPropertyChanged(611)
    }
}
