/*
 * Binds an AppointmentViewModel to the views of the booking screen. The constructor maps the
 * inflated layout into 48 view slots, and setViewModel registers the model and marks it dirty.
 * Each property-change notification sets one bit in mDirtyFlags. executeBindings later takes and
 * clears those bits, re-reads only the model getters whose mask matches, and pushes texts, rating,
 * icon and visibilities into the views before running the included toolbar binding. The booking
 * row's click listener is built around this binding as its callback, and notifyClick forwards the
 * click to the model. Every read and write of mDirtyFlags happens under the binding's own lock.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.presenter.AppointmentViewModel;
import com.meltalin.link.click.ClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityBookAppointmentBinding extends BookAppointmentBinding implements ClickListener.ClickCallback {

    /**
     * Describes the one included layout, the toolbar, which mapBindings places in slot 24 of the
     * 48-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array (25 to 47). These are the views that have
     * ids but carry no binding expression, so their tags are never cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached to llBookAppointment only during a full rebind
     * (bit 0x40000), so replacing the view model does not re-attach it.
     */
    private final View.OnClickListener clickListener;
    private final LinearLayoutCompat rootLayout;
    /**
     * One bit per source of change. 0x1 means the model was replaced or reported field 0, 0x2
     * means the toolbar changed, 0x4 through 0x20000 mean single model properties, and 0x40000
     * means a full rebind. The initial -1 (all bits set) is overwritten by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot count of 48 must match the highest index used in the constructor (47) plus one,
        // or the casts on bindings[...] would read past the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The toolbar_layout include hangs off the root view (index 0) and lands in slot 24, which
        // the constructor casts to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{24}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_divider, 25);
        sViewsWithIds.put(R.id.provider_details_top, 26);
        sViewsWithIds.put(R.id.container_profile_image, 27);
        sViewsWithIds.put(R.id.profile_images, 28);
        sViewsWithIds.put(R.id.cl_exp, 29);
        sViewsWithIds.put(R.id.tv_default_txt1s, 30);
        sViewsWithIds.put(R.id.tv_default_txt2s, 31);
        sViewsWithIds.put(R.id.tv_exps, 32);
        sViewsWithIds.put(R.id.tv_years, 33);
        sViewsWithIds.put(R.id.cl_provider_details, 34);
        sViewsWithIds.put(R.id.rl_profile_image, 35);
        sViewsWithIds.put(R.id.profile_image, 36);
        sViewsWithIds.put(R.id.cl_type, 37);
        sViewsWithIds.put(R.id.tv_default_txt1, 38);
        sViewsWithIds.put(R.id.tv_default_txt2, 39);
        sViewsWithIds.put(R.id.tv_exp, 40);
        sViewsWithIds.put(R.id.tv_year, 41);
        sViewsWithIds.put(R.id.cl_rating_container, 42);
        sViewsWithIds.put(R.id.iv_rating, 43);
        sViewsWithIds.put(R.id.view_divider_1, 44);
        sViewsWithIds.put(R.id.tv_clinic, 45);
        sViewsWithIds.put(R.id.direction, 46);
        sViewsWithIds.put(R.id.bookAppointment, 47);
    }

    public ActivityBookAppointmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills the 48-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private ActivityBookAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observable local fields: slot 0 is the view model
        // and slot 1 is the toolbar binding, which matches the two cases in onFieldChange.
        super(bindingComponent, root, 2, (FrameLayout) bindings[47], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[37], (RelativeLayout) bindings[27], (TextView) bindings[46], (LinearLayoutCompat) bindings[22], (ToolbarLayoutBinding) bindings[24], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[43], (AppCompatRatingBar) bindings[5], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[36], (CircleImageView) bindings[28], (ConstraintLayout) bindings[26], (RelativeLayout) bindings[35], (View) bindings[25], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[10], (TextView) bindings[1], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[14], (TextView) bindings[2], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[33], (View) bindings[44]);
        // Clearing the tags on the bound views removes the binding markers from the layout, so
        // these views can use setTag freely later.
        this.clDetails.setTag(null);
        this.llBookAppointment.setTag(null);
        // Registers the toolbar as a child binding so its lifecycle and pending state follow this
        // one.
        setContainedBinding(this.toolbarLayout);
        this.ivProfile.setTag(null);
        this.ivInClinic.setTag(null);
        this.ivInClinicHeader.setTag(null);
        this.ivInClinicSelected.setTag(null);
        this.ivHomecall.setTag(null);
        this.ivHomecallHeader.setTag(null);
        this.ivHomecallSelected.setTag(null);
        this.ratingBar.setTag(null);
        this.ivSession.setTag(null);
        this.ivSessionHeader.setTag(null);
        this.ivSessionSelected.setTag(null);
        // Slot 0 is the root view. It is kept here because the superclass constructor takes no
        // parameter for it.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBooking.setTag(null);
        this.tvRating.setTag(null);
        this.tvRatingHeader.setTag(null);
        this.tvName.setTag(null);
        this.tvNameHeader.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDescriptionHeader.setTag(null);
        this.tvExtraInfo.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleHeader.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its callback and the id 1. notifyClick
        // ignores the id, so every click it receives goes to onAddressClicked.
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, so every view gets its
        // initial value even before a model is set.
        invalidateAll();
    }

    /**
     * Turns a model property id into one dirty bit. For example, a change with fieldId 292 sets
     * 0x4. In executeBindings only the 0x40005 mask contains 0x4, so only getTitle is read again
     * and only tvName and tvNameHeader are updated. It returns false for ids it does not know, and
     * the caller treats that as "nothing to rebind".
     */
    private boolean onChangeViewModel(AppointmentViewModel appointmentViewModel, int fieldId) {
        // Field id 0 sets the same 0x1 bit as a model replacement. Every mask in executeBindings
        // includes 0x1, so this recomputes every model value.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 432) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 439) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId != 97) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
    }

    /**
     * Only field 0 of the toolbar binding counts. Bit 0x2 lies outside the 0x7fffd mask, so a
     * toolbar change recomputes no model values here, but it does keep hasPendingBindings true
     * until the next pass.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.meltalin.link.click.ClickListener.ClickCallback
    public final void notifyClick(int flag, View viewClick) {
        // The field is read once into a local, so a view model cleared between the check and the
        // call cannot cause a null dereference. With no model set the click does nothing.
        AppointmentViewModel appointmentViewModel = this.viewModel;
        if (appointmentViewModel != null) {
            appointmentViewModel.onAddressClicked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change reported while the views are
        // being updated sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is also read once. With a null model every getter is skipped: strings
        // become null, each boolean defaults to false (so the matching views go GONE), and the
        // rating stays 0.0f.
        AppointmentViewModel appointmentViewModel = this.viewModel;
        float rating = 0.0f;
        int sessionVisibility = View.VISIBLE;
        int homecallVisibility;
        String imageUrl;
        int homecallSelectedVisibility;
        String bookingText;
        int sessionSelectedVisibility;
        String extraInfo;
        int inClinicSelectedVisibility;
        int inClinicVisibility;
        String title;
        String ratingText;
        int detailsVisibility;
        int bookingVisibility;
        String providerName;
        String description;
        // 0x7fffd covers every bit up to the full-rebind bit except the toolbar bit 0x2. If none
        // of them is set, the else branch only fills defaults, and no setter below runs, because
        // every setter mask is a subset of these bits.
        if ((dirtyFlags & 0x7fffdL) != 0L) {
            if ((dirtyFlags & 0x40101L) != 0L) {
                // Each value has its own mask: 0x1 (model replaced), 0x40000 (full rebind), and
                // one property bit, here 0x100. A change that sets only 0x100 therefore re-reads
                // just this availability flag and updates only the two homecall icons.
                boolean homecallAvailable = appointmentViewModel != null ? appointmentViewModel.isHouseCallAvailable() : false;
                if ((dirtyFlags & 0x40101L) != 0L) {
                    if (homecallAvailable) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }
                homecallVisibility = homecallAvailable ? View.VISIBLE : View.GONE;
            } else {
                homecallVisibility = View.VISIBLE;
            }
            // The value passed to loadTypeIcon comes from getAppointmentTypeId. The variable's
            // name does not reflect that.
            imageUrl = (dirtyFlags & 0x40401L) != 0L && appointmentViewModel != null ? appointmentViewModel.getAppointmentTypeId() : null;
            if ((dirtyFlags & 0x41001L) != 0L) {
                boolean homecallSelected = appointmentViewModel != null ? appointmentViewModel.isHouseCallSelected() : false;
                if ((dirtyFlags & 0x41001L) != 0L) {
                    if (homecallSelected) {
                        dirtyFlags |= 17179869184L;
                    } else {
                        dirtyFlags |= 8589934592L;
                    }
                }
                homecallSelectedVisibility = homecallSelected ? View.VISIBLE : View.GONE;
            } else {
                homecallSelectedVisibility = View.VISIBLE;
            }
            // The booking row text comes from getClinicAddress and is refreshed by bit 0x20000
            // (field 97).
            bookingText = (dirtyFlags & 0x60001L) != 0L && appointmentViewModel != null ? appointmentViewModel.getClinicAddress() : null;
            if ((dirtyFlags & 0x40801L) != 0L) {
                boolean sessionSelected = appointmentViewModel != null ? appointmentViewModel.isSessionSelected() : false;
                if ((dirtyFlags & 0x40801L) != 0L) {
                    if (sessionSelected) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }
                sessionSelectedVisibility = sessionSelected ? View.VISIBLE : View.GONE;
            } else {
                sessionSelectedVisibility = View.VISIBLE;
            }
            // tvExtraInfo gets the model's rating text, refreshed by bit 0x4000.
            extraInfo = (dirtyFlags & 0x44001L) != 0L && appointmentViewModel != null ? appointmentViewModel.getRatingText() : null;
            if ((dirtyFlags & 0x42001L) != 0L) {
                boolean inClinicSelected = appointmentViewModel != null ? appointmentViewModel.isInClinicSelected() : false;
                if ((dirtyFlags & 0x42001L) != 0L) {
                    if (inClinicSelected) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }
                inClinicSelectedVisibility = inClinicSelected ? View.VISIBLE : View.GONE;
            } else {
                inClinicSelectedVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x40201L) != 0L) {
                boolean inClinicAvailable = appointmentViewModel != null ? appointmentViewModel.isInClinicAvailable() : false;
                if ((dirtyFlags & 0x40201L) != 0L) {
                    if (inClinicAvailable) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                inClinicVisibility = inClinicAvailable ? View.VISIBLE : View.GONE;
            } else {
                inClinicVisibility = View.VISIBLE;
            }
            // tvTitle and tvTitleHeader show getSpecialization, and tvRating and tvRatingHeader
            // show getExperienceYears. Neither matches the name of its local variable.
            title = (dirtyFlags & 0x40009L) != 0L && appointmentViewModel != null ? appointmentViewModel.getSpecialization() : null;
            ratingText = (dirtyFlags & 0x40021L) != 0L && appointmentViewModel != null ? appointmentViewModel.getExperienceYears() : null;
            if ((dirtyFlags & 0x48001L) != 0L) {
                // The visibility of clDetails follows getProviderUserIdRequired: the container is
                // VISIBLE when it returns true and GONE otherwise.
                boolean detailsShown = appointmentViewModel != null ? appointmentViewModel.getProviderUserIdRequired() : false;
                if ((dirtyFlags & 0x48001L) != 0L) {
                    if (detailsShown) {
                        dirtyFlags |= 4294967296L;
                    } else {
                        dirtyFlags |= 2147483648L;
                    }
                }
                detailsVisibility = detailsShown ? View.VISIBLE : View.GONE;
            } else {
                detailsVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x50001L) != 0L) {
                // A null Boolean, or a missing view model, unboxes to false, so the booking row is
                // GONE unless the model returns true.
                boolean bookingShown = ViewDataBinding.safeUnbox(appointmentViewModel != null ? appointmentViewModel.getHasClinicAddress() : null);
                if ((dirtyFlags & 0x50001L) != 0L) {
                    if (bookingShown) {
                        dirtyFlags |= 268435456L;
                    } else {
                        dirtyFlags |= 134217728L;
                    }
                }
                bookingVisibility = bookingShown ? View.VISIBLE : View.GONE;
            } else {
                bookingVisibility = View.VISIBLE;
            }
            providerName = (dirtyFlags & 0x40005L) != 0L && appointmentViewModel != null ? appointmentViewModel.getTitle() : null;
            // Without a model, or when bit 0x40 and the rebind bits are clear, rating keeps 0.0f.
            // The setter at the 0x40041 check only runs when this mask matched, so the zero is
            // applied only for a null model.
            if ((dirtyFlags & 0x40041L) != 0L && appointmentViewModel != null) {
                rating = appointmentViewModel.getRating();
            }
            if ((dirtyFlags & 0x40081L) != 0L) {
                boolean sessionAvailable = appointmentViewModel != null ? appointmentViewModel.isSessionAvailable() : false;
                if ((dirtyFlags & 0x40081L) != 0L) {
                    if (sessionAvailable) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }
                // sessionVisibility starts at VISIBLE and only drops to GONE when the model
                // reports no session.
                if (!sessionAvailable) {
                    sessionVisibility = View.GONE;
                }
            }
            // Both description views show getFee, refreshed by bit 0x10.
            description = (dirtyFlags & 0x40011L) != 0L && appointmentViewModel != null ? appointmentViewModel.getFee() : null;
        } else {
            // These defaults only satisfy definite assignment. With no model bit set, every setter
            // check below fails, so none of them reaches a view.
            imageUrl = null;
            bookingText = null;
            providerName = null;
            ratingText = null;
            description = null;
            extraInfo = null;
            title = null;
            sessionSelectedVisibility = View.VISIBLE;
            sessionVisibility = View.VISIBLE;
            detailsVisibility = View.VISIBLE;
            bookingVisibility = View.VISIBLE;
            inClinicVisibility = View.VISIBLE;
            inClinicSelectedVisibility = View.VISIBLE;
            homecallVisibility = View.VISIBLE;
            homecallSelectedVisibility = View.VISIBLE;
        }
        // Each setter block repeats the mask used to compute its value, so a view is touched only
        // when that value was actually recomputed.
        if ((dirtyFlags & 0x48001L) != 0L) {
            this.clDetails.setVisibility(detailsVisibility);
        }
        // 0x40000 is set only by invalidateAll, so the click listener and the toolbar title string
        // are applied once per full rebind, not on every model change.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.llBookAppointment.setOnClickListener(this.clickListener);
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.book_appointment));
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            this.llBookAppointment.setVisibility(bookingVisibility);
        }
        if ((dirtyFlags & 0x40401L) != 0L) {
            // The type icon is loaded through the model's static helper rather than a plain
            // setter, so a null id (no model) is passed on to that helper as it stands.
            AppointmentViewModel.loadTypeIcon(this.ivProfile, imageUrl);
        }
        if ((dirtyFlags & 0x40201L) != 0L) {
            this.ivInClinic.setVisibility(inClinicVisibility);
            this.ivInClinicHeader.setVisibility(inClinicVisibility);
        }
        if ((dirtyFlags & 0x42001L) != 0L) {
            this.ivInClinicSelected.setVisibility(inClinicSelectedVisibility);
        }
        if ((dirtyFlags & 0x40101L) != 0L) {
            this.ivHomecall.setVisibility(homecallVisibility);
            this.ivHomecallHeader.setVisibility(homecallVisibility);
        }
        if ((dirtyFlags & 0x41001L) != 0L) {
            this.ivHomecallSelected.setVisibility(homecallSelectedVisibility);
        }
        if ((dirtyFlags & 0x40041L) != 0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        if ((dirtyFlags & 0x40081L) != 0L) {
            this.ivSession.setVisibility(sessionVisibility);
            this.ivSessionHeader.setVisibility(sessionVisibility);
        }
        if ((dirtyFlags & 0x40801L) != 0L) {
            this.ivSessionSelected.setVisibility(sessionSelectedVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBooking, bookingText);
        }
        if ((dirtyFlags & 0x40021L) != 0L) {
            TextViewBindingAdapter.setText(this.tvRating, ratingText);
            TextViewBindingAdapter.setText(this.tvRatingHeader, ratingText);
        }
        if ((dirtyFlags & 0x40005L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, providerName);
            TextViewBindingAdapter.setText(this.tvNameHeader, providerName);
        }
        if ((dirtyFlags & 0x40011L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDescription, description);
            TextViewBindingAdapter.setText(this.tvDescriptionHeader, description);
        }
        if ((dirtyFlags & 0x44001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvExtraInfo, extraInfo);
        }
        if ((dirtyFlags & 0x40009L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvTitleHeader, title);
        }
        // The included toolbar binding runs after this binding's own views, on every pass, whether
        // or not its bit was set.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced by 0x40000 rather than ORed. Because every mask contains
            // 0x40000, the next pass recomputes and sets every view, which makes any pending bits
            // unnecessary.
            this.mDirtyFlags = 262144L;
        }
        // The toolbar binding is invalidated as well, so its next executeBindingsOn call refreshes
        // it too.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slot in setViewModel (0) and the child
        // count passed to super (2). Any other id is ignored.
        if (localFieldId == 0) {
            return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
    }

    @Override // com.meltalin.link.binding.BookAppointmentBinding
    public void setViewModel(AppointmentViewModel appointmentViewModel) {
        // Registration comes before the field assignment so that change notifications from the new
        // model reach onFieldChange under slot 0. Passing null drops the listener from the old
        // model.
        updateRegistration(0, appointmentViewModel);
        this.viewModel = appointmentViewModel;
        synchronized (this) {
            // Setting bit 0x1 rather than calling invalidateAll recomputes every model value but
            // leaves the 0x40000 work (click listener and toolbar title) alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        // requestRebind only schedules executeBindings; the views change on that later pass, not
        // inside this call.
        super.requestRebind();
    }
}
