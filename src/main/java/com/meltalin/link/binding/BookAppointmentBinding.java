/*
 * Collects the views of the appointment-booking layout as public final fields and keeps a
 * protected AppointmentViewModel slot for the data they show. A concrete subclass finds the views
 * and calls the protected constructor with every one of them in a fixed order. The constructor
 * hands the binding component, root and localFieldCount to ViewDataBinding, then copies each view
 * into its field. The model arrives later through the abstract setViewModel, so view references
 * exist from construction while the model can be absent or replaced afterwards.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.meltalin.link.booking.presenter.AppointmentViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the activity_book_appointment binding (ActivityBookAppointmentBinding): the views it keeps and the variables it sets.
 */
public abstract class BookAppointmentBinding extends ViewDataBinding {

    /**
     * Every view field is public final and assigned exactly once in the constructor, so callers
     * may read these references directly but can never swap them. A null passed in stays null for
     * the life of the binding.
     */
    public final FrameLayout bookAppointment;
    public final ConstraintLayout clDetails;
    public final ConstraintLayout clExp;
    public final ConstraintLayout clProviderDetails;
    public final ConstraintLayout clRatingContainer;
    public final ConstraintLayout clType;
    public final RelativeLayout containerProfileImage;
    public final TextView direction;
    public final LinearLayoutCompat llBookAppointment;
    /**
     * Unlike its neighbours, this field has the type ToolbarLayoutBinding, so toolbar views are
     * read through that object rather than through fields of this class.
     */
    public final ToolbarLayoutBinding toolbarLayout;
    public final AppCompatImageView ivProfile;
    public final AppCompatImageView ivInClinic;
    public final AppCompatImageView ivInClinicHeader;
    public final AppCompatImageView ivInClinicSelected;
    public final AppCompatImageView ivHomecall;
    public final AppCompatImageView ivHomecallHeader;
    public final AppCompatImageView ivHomecallSelected;
    public final AppCompatImageView ivRating;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatImageView ivSession;
    public final AppCompatImageView ivSessionHeader;
    public final AppCompatImageView ivSessionSelected;
    public final AppCompatImageView profileImage;
    /**
     * profileImages, the only CircleImageView here, comes from the de.hdodenhof library, while
     * profileImage beside it is a plain AppCompatImageView. The two names differ by one letter, so
     * check which one a change targets.
     */
    public final CircleImageView profileImages;
    public final ConstraintLayout providerDetailsTop;
    public final RelativeLayout rlProfileImage;
    /**
     * toolBarDivider and viewDivider1 are typed as bare View, so only View methods such as
     * visibility changes apply without a cast.
     */
    public final View toolBarDivider;
    public final AppCompatTextView tvClinic;
    public final AppCompatTextView tvBooking;
    public final AppCompatTextView tvDefaultTxt1;
    public final AppCompatTextView tvDefaultTxt1s;
    public final AppCompatTextView tvDefaultTxt2;
    public final AppCompatTextView tvDefaultTxt2s;
    public final AppCompatTextView tvExp;
    public final AppCompatTextView tvRating;
    public final AppCompatTextView tvRatingHeader;
    public final AppCompatTextView tvExps;
    public final AppCompatTextView tvName;
    public final TextView tvNameHeader;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDescriptionHeader;
    public final AppCompatTextView tvExtraInfo;
    public final AppCompatTextView tvTitle;
    public final TextView tvTitleHeader;
    public final AppCompatTextView tvYear;
    public final AppCompatTextView tvYears;
    public final View viewDivider1;

    /**
     * Nothing in this class assigns it, so it starts null and changes only when subclass code
     * stores a model.
     */
    protected AppointmentViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes the slots a subclass may register
     * for observable objects. The remaining arguments must come in exactly this order: many
     * neighbours share a type, so a swapped pair would still compile but point fields at the wrong
     * views.
     */
    protected BookAppointmentBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout bookAppointment,
            ConstraintLayout clDetails,
            ConstraintLayout clExp,
            ConstraintLayout clProviderDetails,
            ConstraintLayout clRatingContainer,
            ConstraintLayout clType,
            RelativeLayout containerProfileImage,
            TextView direction,
            LinearLayoutCompat llBookAppointment,
            ToolbarLayoutBinding toolbarLayout,
            AppCompatImageView ivProfile,
            AppCompatImageView ivInClinic,
            AppCompatImageView ivInClinicHeader,
            AppCompatImageView ivInClinicSelected,
            AppCompatImageView ivHomecall,
            AppCompatImageView ivHomecallHeader,
            AppCompatImageView ivHomecallSelected,
            AppCompatImageView ivRating,
            AppCompatRatingBar ratingBar,
            AppCompatImageView ivSession,
            AppCompatImageView ivSessionHeader,
            AppCompatImageView ivSessionSelected,
            AppCompatImageView profileImage,
            CircleImageView profileImages,
            ConstraintLayout providerDetailsTop,
            RelativeLayout rlProfileImage,
            View toolBarDivider,
            AppCompatTextView tvClinic,
            AppCompatTextView tvBooking,
            AppCompatTextView tvDefaultTxt1,
            AppCompatTextView tvDefaultTxt1s,
            AppCompatTextView tvDefaultTxt2,
            AppCompatTextView tvDefaultTxt2s,
            AppCompatTextView tvExp,
            AppCompatTextView tvRating,
            AppCompatTextView tvRatingHeader,
            AppCompatTextView tvExps,
            AppCompatTextView tvName,
            TextView tvNameHeader,
            AppCompatTextView tvDescription,
            AppCompatTextView tvDescriptionHeader,
            AppCompatTextView tvExtraInfo,
            AppCompatTextView tvTitle,
            TextView tvTitleHeader,
            AppCompatTextView tvYear,
            AppCompatTextView tvYears,
            View viewDivider1) {
        // Java requires the superclass call first. None of the field copies that follow reads
        // another, so their order has no effect.
        super(bindingComponent, root, localFieldCount);
        this.bookAppointment = bookAppointment;
        this.clDetails = clDetails;
        this.clExp = clExp;
        this.clProviderDetails = clProviderDetails;
        this.clRatingContainer = clRatingContainer;
        this.clType = clType;
        this.containerProfileImage = containerProfileImage;
        this.direction = direction;
        this.llBookAppointment = llBookAppointment;
        this.toolbarLayout = toolbarLayout;
        this.ivProfile = ivProfile;
        this.ivInClinic = ivInClinic;
        this.ivInClinicHeader = ivInClinicHeader;
        this.ivInClinicSelected = ivInClinicSelected;
        this.ivHomecall = ivHomecall;
        this.ivHomecallHeader = ivHomecallHeader;
        this.ivHomecallSelected = ivHomecallSelected;
        this.ivRating = ivRating;
        this.ratingBar = ratingBar;
        this.ivSession = ivSession;
        this.ivSessionHeader = ivSessionHeader;
        this.ivSessionSelected = ivSessionSelected;
        this.profileImage = profileImage;
        this.profileImages = profileImages;
        this.providerDetailsTop = providerDetailsTop;
        this.rlProfileImage = rlProfileImage;
        this.toolBarDivider = toolBarDivider;
        this.tvClinic = tvClinic;
        this.tvBooking = tvBooking;
        this.tvDefaultTxt1 = tvDefaultTxt1;
        this.tvDefaultTxt1s = tvDefaultTxt1s;
        this.tvDefaultTxt2 = tvDefaultTxt2;
        this.tvDefaultTxt2s = tvDefaultTxt2s;
        this.tvExp = tvExp;
        this.tvRating = tvRating;
        this.tvRatingHeader = tvRatingHeader;
        this.tvExps = tvExps;
        this.tvName = tvName;
        this.tvNameHeader = tvNameHeader;
        this.tvDescription = tvDescription;
        this.tvDescriptionHeader = tvDescriptionHeader;
        this.tvExtraInfo = tvExtraInfo;
        this.tvTitle = tvTitle;
        this.tvTitleHeader = tvTitleHeader;
        this.tvYear = tvYear;
        this.tvYears = tvYears;
        this.viewDivider1 = viewDivider1;
    }

    public abstract void setViewModel(@Nullable AppointmentViewModel viewModel);
}
