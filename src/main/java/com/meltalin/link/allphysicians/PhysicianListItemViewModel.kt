/*
 * Backs one row of the physician list. The secondary constructor stores the record, position and
 * listener, reads the appointment type and slot-booking flag from preferences, and then runs
 * bindProvider. bindProvider fills the bindable name, specialization, fee, rating and review-count
 * strings. The fee shown depends on appointmentTypeId, which picks an organisation-wide fee from
 * preferences and a configuration key with which the provider can override it. populateDetails and
 * populateDetailsWithRating (the second also reached through refreshDetails) save the provider's
 * id and time zone to preferences, where the detail screen reads physicianUserId. They then pass a
 * formatted summary to the TriageFormSubmitListener.
 */
package com.meltalin.link.allphysicians

import android.content.Context
import android.text.Html
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.meltalin.l1nk.BR
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListRecordModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PhysicianListItemViewModel() : BaseObservable() {
    /**
     * Stays null when only the no-argument constructor is used. Every preference read in
     * bindProvider is wrapped in context?.let, so such a row gets no stored values.
     */
    var context: Context? = null
        private set
    private var currency = ""
    private var name = ""
    private var specialtyLine: String = ""
    private var feeText: String = ""
    private var rating: String = ""
    private var reviewCountText: String = ""
    /**
     * Stays -1 until the secondary constructor copies postion into it. bindProvider compares it
     * with its own position argument.
     */
    private var position: Int = -1
    private var slotsBookingEnabled: Boolean = false
    private var appointmentTypeId: String = ""
    private var listListener: TriageFormSubmitListener? = null
    /**
     * Holds the fee chosen by bindProvider. Both populate methods put it in the summary after a
     * "$" sign, not after the stored currency.
     */
    private var fee = ""
    private var imageId:String=""
    private var providerRecord : ProviderListRecordModel? = null
    /**
     * postion becomes the stored row position, while count and position go only to bindProvider.
     * The slot-booking flag is set before bindProvider runs, and bindProvider reads the same
     * preference again for the rating.
     */
    constructor(
        context: Context,
        providerRecord: ProviderListRecordModel,
        postion:Int,
        count: Int,
        position: Int,
        physiciansListViewModelListener: TriageFormSubmitListener,
    ): this() {
        this.providerRecord=providerRecord
        this.context=context
        listListener=physiciansListViewModelListener
        this.position=postion
        appointmentTypeId=PreferenceStore.AuthTokenHelper.getString(context, "appointmentTypeId", "")

        setSlotsBookingEnabled(
            PreferenceStore.AuthTokenHelper.getBoolean(
                context,
                "slots_booking_enabled",
                false
            )
        )
        bindProvider(providerRecord,count,position)
    }


    @Bindable
    fun getFeeText(): String {
        return feeText
    }

    fun setFeeText(value: String) {
        this.feeText = value
        notifyPropertyChanged(BR.feeText)
    }

    @Bindable
    fun getName(): String {
        return name
    }

    fun setName(value: String) {
        this.name = value
        notifyPropertyChanged(BR.name)
    }

    @Bindable
    fun getIsSlotsBookingEnabled(): Boolean {
        return slotsBookingEnabled
    }

    fun setSlotsBookingEnabled(isSlotsBookingEnabled: Boolean) {
        this.slotsBookingEnabled = isSlotsBookingEnabled
        notifyPropertyChanged(BR.isSlotsBookingEnabled)
    }

    @Bindable
    fun getRating(): String {
        return rating
    }

    fun setRating(value: String) {
        this.rating = value
        notifyPropertyChanged(BR.rating)
    }

    @Bindable
    fun getReviewCountText(): String {
        return reviewCountText
    }

    fun setReviewCountText(value: String) {
        this.reviewCountText = value
        notifyPropertyChanged(BR.reviewCountText)
    }

    @Bindable
    fun getSpecialization(): String {
        return specialtyLine
    }

    fun setSpecialization(value: String) {
        this.specialtyLine = value
        notifyPropertyChanged(BR.specialization)
    }
    fun bindProvider(
        providerRecord: ProviderListRecordModel,
        count: Int,
        position: Int,
    ){
        // The stored currency text has its semicolons removed, is parsed by Html.fromHtml and is
        // then trimmed. The result is prefixed to the row's fee text.
        val string =  Html.fromHtml(
            context?.let { PreferenceStore.AuthTokenHelper.getString(
                it, "currencyHexCode", ""
            ).replace(";","") }
        )
        currency=string.toString().trim()
        // The row is marked visible only when count is above 2 and the stored position equals the
        // position passed in. For example, count 3 with both positions at 1 shows it, and count 2
        // never does.
        if(count>2 && this.position==position)
            setSlotsBookingVisible(true)

        // String concatenation writes a null title or name part as the text "null".
        setName("" + providerRecord.title + " " + providerRecord.user?.firstName +  " " + providerRecord.user?.lastName)

        var tempSpecialty = providerRecord.specialization
        var tempQualification = providerRecord.qualification
        if (tempSpecialty == null) {
            tempSpecialty = ""
        }
        if (tempQualification == null) {
            tempQualification = ""
        }

        // "Cardiology" and "MD" give "Cardiology, MD". The comma appears only when both parts are
        // non-blank, so a blank specialty gives "MD" alone and a blank qualification gives
        // "Cardiology".
        val specialty = StringBuilder()
        specialty.append(tempSpecialty)
        if (tempSpecialty.trim().isNotEmpty()) {
            if (tempQualification.trim().isNotEmpty()) {
                specialty.append(", ")
            }
        }
        specialty.append(tempQualification)
        setSpecialization(specialty.toString())

        // This sets the member fee, and the last match wins. The member fee is what populateDetails
        // and populateDetailsWithRating put in the summary; below it takes the fee the row shows.
        for (i in providerRecord.providerConfigurations.indices) if (providerRecord.providerConfigurations[i].configurationKey.equals("appointment_charges_for_session")) fee =
            providerRecord.providerConfigurations[i].configurationValue.toString()


       // This local fee starts at "0". Types "1", "2" and "3" replace it with the matching
       // organisation fee and choose the provider key to look for. Any other type leaves key
       // empty, so only a configuration whose key is itself empty could override the "0".
       var fee: String = "0";
       var key:String = "";

       when (appointmentTypeId) {
           "1" -> {
               fee = context?.let {
                   PreferenceStore.AuthTokenHelper.getString(
                       it, "ORG_APPOINTMENT_CHARGES_FOR_SESSION", "0"
                   )
               }.toString()
               key = "provider_fees"
           }
           "2" -> {
               fee = context?.let {
                   PreferenceStore.AuthTokenHelper.getString(
                       it, "ORG_HOUSE_CALL_FEES", "0"
                   )
               }.toString()
               key = "house_call_fees"
           }
           "3" -> {
               fee = context?.let {
                   PreferenceStore.AuthTokenHelper.getString(
                       it, "ORG_IN_CLINIC_CALL_FEES", "0"
                   )
               }.toString()
               key = "in_clinic_call_fees"
           }

       }

       // A provider's own fee for the appointment type overrides the organisation's
       providerRecord.providerConfigurations.forEach { providerConfigurationsModel ->
           providerConfigurationsModel.let {
               // Keys match ignoring case, and the last match wins. For example, type "2" with
               // ORG_HOUSE_CALL_FEES "50" and a provider house_call_fees of "40" gives "40", while
               // a matching entry with an empty value gives "0".
               if (it?.configurationKey.equals(key, ignoreCase = true)) {
                   fee = if (!it?.configurationValue.isNullOrEmpty()) it?.configurationValue.toString()
                   else "0"
               }
           }
       }
       this.fee = fee



        // Rating and review count are set only when slot booking is enabled. Otherwise they keep
        // their empty defaults.
        if (context?.let {
                PreferenceStore.AuthTokenHelper.getBoolean(
                    it, "slots_booking_enabled", false
                )
            } == true) {
            setRating(providerRecord.aggregateRating.toString())
            // For example, 12 reviews show as "(12)".
            setReviewCountText("(" + providerRecord.reviewCount + ")")
        }

        // For example, currency "$", fee "40" and 8 years give "$40 per appointment Exp: 8 Years".
        setFeeText(currency + fee + " per appointment Exp: " + providerRecord.experienceYears + " Years")


        val imageid = providerRecord.user?.profileImageFileId
        // A null or empty id leaves imageId unchanged and loads nothing.
        if (!imageid.isNullOrEmpty()) {
            imageId=imageid.toString()
            loadImage(imageId)
        }
    }
    fun loadImage(profileImageFileId: String){
        val client = OkHttpClient.Builder()
        // The interceptor reads the token from preferences at the moment each request goes out,
        // not when the client is built.
        client.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                val newRequest: Request = originalRequest.newBuilder()
                    .header(
                        "Authorization",
                        "Bearer " + context?.let {
                            PreferenceStore.AuthTokenHelper.getString(
                                it, "token", ""
                            )
                        }
                    )
                    .build()
                return chain.proceed(newRequest)
            }
        }).build()
        if (profileImageFileId != "null") {

            val url: String = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL), context?.let { PreferenceStore.AuthTokenHelper.getString(
                it, "4321", "4321"
            ) }) + String.format("api/v1/%s/file/%s?download=yes&thumb=no", context?.let { PreferenceStore.AuthTokenHelper.getString(
                it, "4321", "4321"
            ) }, profileImageFileId)
        }
    }
    /**
     * StringBuilder.append writes a null part as "null". The title and first name are joined with
     * no space, so "Dr." and "Ann Lee" give "Dr.Ann Lee".
     */
    fun populateDetails() {
        val name = StringBuilder()
        name.append(providerRecord?.title)
        name.append("")
        name.append(providerRecord?.user?.firstName)
        name.append(" ")
        name.append(providerRecord?.user?.lastName)
        val summary = StringBuilder()
        summary.append("$")
        summary.append(fee)
        summary.append(" per appointment Exp: ")
        summary.append(providerRecord?.experienceYears)
        summary.append(" Years")
        val specialization = providerRecord?.specialization ?:""
        val details = providerRecord?.description ?:""
        // "null" stands for a missing image id, which is the same convention the detail screen
        // uses.
        val imageId = providerRecord?.user?.profileImageFileId ?: "null"
        if(context !=null && providerRecord?.providerUserId != null)
            // PhysicianDetailViewModel.loadProviderTitle reads this key to decide which provider
            // to fetch, so it must be written before that screen loads.
            PreferenceStore.AuthTokenHelper.putString(context!!, "physicianUserId", providerRecord?.providerUserId!!)
        val providerTimeZone: String? = providerRecord?.user?.timezone
        if(context != null)
            // A provider with no time zone is stored as the text "null".
            PreferenceStore.AuthTokenHelper.putString(context!!, "providerTimeZone", providerTimeZone.toString())
        listListener?.submitForm(name.toString(), summary.toString(), specialization, imageId, details)
    }
    /**
     * Builds the same name, summary, specialization, image id and description as populateDetails
     * and saves the same preferences. It also sends aggregateRating through submitWeightedForm,
     * using 0.0 when the rating is null.
     */
    fun populateDetailsWithRating() {
        val name = StringBuilder()
        name.append(providerRecord?.title)
        name.append("")
        name.append(providerRecord?.user?.firstName)
        name.append(" ")
        name.append(providerRecord?.user?.lastName)
        val summary = StringBuilder()
        summary.append("$")
        summary.append(fee)
        summary.append(" per appointment Exp: ")
        summary.append(providerRecord?.experienceYears)
        summary.append(" Years")
        val specialization = providerRecord?.specialization ?: ""
        val details = providerRecord?.description ?:""
        val rating = providerRecord?.aggregateRating ?: 0.0
        val imageId = providerRecord?.user?.profileImageFileId ?: "null"
        if(context !=null && providerRecord?.providerUserId != null)
            PreferenceStore.AuthTokenHelper.putString(context!!, "physicianUserId", providerRecord?.providerUserId!!)
        val providerTimeZone: String? = providerRecord?.user?.timezone
        if(context != null)
            PreferenceStore.AuthTokenHelper.putString(context!!, "providerTimeZone", providerTimeZone.toString())
        listListener?.submitWeightedForm(
            name.toString(),
            summary.toString(),
            specialization,
            imageId,
            details,
            rating
        )
    }
    fun refreshDetails() {
        populateDetailsWithRating()
    }

    fun setSlotsBookingVisible(isSlotsBookingVisible: Boolean) {
        notifyPropertyChanged(BR.isSlotsBookingVisible)
    }
}
