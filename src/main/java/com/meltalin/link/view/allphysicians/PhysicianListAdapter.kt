/*
 * Feeds a RecyclerView of provider records, where the leading rows can appear as speciality
 * headers instead of provider rows. setData replaces the list and counts and rebinds everything.
 * onCreateViewHolder and onBindViewHolder then choose a layout per position from getItemViewType.
 * Each bound row gets a new item view model that holds this adapter as its
 * TriageFormSubmitListener or PhysicianSelectListener. The adapter forwards those callbacks
 * unchanged to the PhysicianDataListener. Binding the final position reports to the
 * PositionListener, which lets the owner request more data. The item count is the provider list
 * size, so header rows take positions that also index that list.
 */
package com.meltalin.link.view.allphysicians

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.HeaderInfoBinding
import com.meltalin.link.binding.ItemPhysiciansListBinding
import com.meltalin.link.ui.base.PositionListener
import com.meltalin.link.allphysicians.PhysicianListItemViewModel
import com.meltalin.link.allphysicians.PhysicianSelectListener
import com.meltalin.link.allphysicians.PhysicianSpecialityViewModel
import com.meltalin.link.allphysicians.TriageFormSubmitListener
import app.logging.Logger
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListRecordModel
import app.ui.ImageLoader
import app.util.PreferenceStore

class PhysicianListAdapter(context: Context,
                           physicianViewAdapterListener: PhysicianDataListener,
                           onBottomReachedListener: PositionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TriageFormSubmitListener, PhysicianSelectListener {

    private var context: Context = context
    private val bottomReachedListener: PositionListener
    private var listener: PhysicianDataListener = physicianViewAdapterListener
    /**
     * setData stores the caller's list itself, so the adapter and the caller share the same list
     * object.
     */
    private var physicians: ArrayList<ProviderListRecordModel> = ArrayList()
    private var specialities: ArrayList<String> = ArrayList()
    /**
     * Headers appear only when this count is above 3.
     */
    private var specialityCount = 0
    /**
     * The number of leading positions drawn as headers when headers are enabled.
     */
    private var specialityItemCount = 0
    /**
     * These fields are overwritten on every row bind and hold only the last row's values.
     */
    private var profileImageId: String = ""
    private var imageUrl: String = ""

    init {
        bottomReachedListener = onBottomReachedListener
    }

    /**
     * The literal text "null" is returned unchanged. Otherwise the base URL, taken from
     * BuildConfig or a fallback template, and the file path both get the same stored preference
     * value. For example, value "t" and id "abc" produce a URL ending in
     * "api/v1/t/file/abc?download=yes&thumb=no".
     */
    fun buildImageUrl(imageId: String): String {
        if (!imageId.equals("null")) {
            val url = String.format(
                (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic.example/" else com.pelraro.BuildConfig.API_BASE_URL),
                PreferenceStore.prefs.getString(context, "4321", "4321")
            )
            val urlString = String.format(
                "api/v1/%s/file/%s?download=yes&thumb=no",
                PreferenceStore.prefs.getString(context, "4321", "4321"),
                imageId
            )
            return url + urlString
        } else {
            return imageId
        }
    }

    /**
     * A null provider list keeps the current list, while the specialities and both counts are
     * always replaced before the full rebind.
     */
    fun setData(
        physicians: ArrayList<ProviderListRecordModel>?,
        specialityCount: Int,
        specialityItemCount: Int,
        tempList: ArrayList<String>
    ) {
        if (physicians != null) {
            this.physicians = physicians
            Logger.debug(physicians.toString())
        }
        this.specialities = tempList
        this.specialityCount = specialityCount
        this.specialityItemCount = specialityItemCount
        notifyDataSetChanged()
    }

    /**
     * Kotlin runs the init block after super(itemView), so itemView is ready when bind looks up
     * the image and rating views.
     */
    class PhysicianViewHolder : RecyclerView.ViewHolder {
        private var binding: ItemPhysiciansListBinding? = null
        private var profileImage: ImageView? = null
        private var ratingBar: RatingBar? = null

        init {
            bind()
        }

        constructor(itemView: View) : super(itemView)

        /**
         * The null check makes bind run only once. The item layout must contain
         * physicianProfileImage and iv_rating for the casts to succeed.
         */
        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(this.itemView)
                binding?.executePendingBindings()
                val itemView = this.itemView
                this.profileImage = itemView.findViewById<View>(R.id.physicianProfileImage) as ImageView
                this.ratingBar = itemView.findViewById<View>(R.id.iv_rating) as RatingBar
            }
        }

        fun getProfileImage(): ImageView? {
            return profileImage
        }

        fun getRatingBar(): RatingBar? {
            return ratingBar
        }

        fun bindViewModel(viewModel: PhysicianListItemViewModel) {
            binding?.setData(viewModel)
        }
    }

    class SpecialityViewHolder : RecyclerView.ViewHolder {
        private var binding: HeaderInfoBinding? = null

        /**
         * Binds HeaderInfoBinding right away, so bindViewModel can set the model as soon as the
         * holder is created.
         */
        constructor(itemView: View) : super(itemView) {
            bind()
        }

        fun bindViewModel(viewModel: PhysicianSpecialityViewModel) {
            binding?.setViewModel(viewModel)
        }

        fun bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(this.itemView)
                binding?.executePendingBindings()
            }
        }
    }

    /**
     * All three listener methods pass their arguments to PhysicianDataListener without any change.
     */
    override fun submitForm(name: String, exp: String, specialization: String, profileImageFileId: String, description: String) {
        this.listener.showProviderInfo(name, exp, specialization, profileImageFileId, description)
    }

    override fun submitWeightedForm(name: String, exp: String, specialization: String, profileImageFileId: String, description: String, weight: Double) {
        this.listener.showProviderLocation(name, exp, specialization, profileImageFileId, description, weight)
    }

    override fun onSpecialitySelected(query: String) {
        this.listener.showProviderId(query)
    }

    override fun getItemViewType(position: Int): Int {
        val i = position % 2
        // Example: with specialityCount 5 and specialityItemCount 2, positions 0 and 1 are headers
        // and the rest are providers. With specialityCount 3, every row is a provider.
        return if (specialityCount > 3 && position < specialityItemCount) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeping holders out of recycling means each row keeps the views and image it was bound
        // with.
        holder.setIsRecyclable(false)
        if (getItemViewType(position) == 0) {
            // If the speciality list is shorter than the position, the header row stays unbound.
            if (specialities != null && specialities.size > position) {
                val specialityViewHolder = holder as SpecialityViewHolder
                specialityViewHolder.bindViewModel(
                    PhysicianSpecialityViewModel(
                        context,
                        specialities[position],
                        position,
                        this
                    )
                )
            }
        } else {
            val physicianViewHolder = holder as PhysicianViewHolder
            // Indexing by position is in range because getItemCount returns the provider list
            // size.
            physicianViewHolder.bindViewModel(
                PhysicianListItemViewModel(
                    context,
                    physicians[position],
                    position,
                    specialityCount,
                    specialityItemCount,
                    this
                )
            )
            val img = physicianViewHolder.getProfileImage()
            val ratingBar = physicianViewHolder.getRatingBar()
            ratingBar?.rating = physicians[position].aggregateRating.toFloat()
            // The image is loaded only when the provider has a file id; otherwise the layout's own
            // image stays in place.
            if (!(physicians[position].user?.profileImageFileId).isNullOrEmpty()) {
                profileImageId =
                    physicians[position].user?.profileImageFileId.toString()
                imageUrl = buildImageUrl(profileImageId)
                img?.let {
                    ImageLoader.instance.loadRoundedImage(
                        context,
                        imageUrl,
                        R.drawable.default_profile_photo,
                        R.drawable.default_profile_photo,
                        it
                    )
                }
            }
        }
        // This fires every time the last row is bound, including after notifyDataSetChanged, so
        // the listener can see the same position more than once.
        if (position == physicians.size - 1) {
            bottomReachedListener.onPositionReached(position)
        }
    }

    override fun getItemCount(): Int {
        return physicians.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 inflates the speciality header layout; every other type inflates the
        // provider row.
        if (viewType == 0) {
            viewHolder = SpecialityViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_physicians_speciality_list, parent, false)
            )
        } else {
            viewHolder = PhysicianViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_physicians_list, parent, false)
            )
        }
        return viewHolder
    }

}
