/*
 * Runs the appointment-booking screen, which holds a stack of booking fragments under a shared
 * header. onCreate binds the layout to a new AppointmentViewModel. It then picks the first
 * fragment and header block from the stored "bookAppointment" preference and the
 * "slots_booking_enabled" flag, and on a fresh start commits that fragment to the bookAppointment
 * container with a back-stack entry. Public methods switch which header blocks (clProviderDetails,
 * providerDetailsTop, clDetails, rating container) are visible and set the toolbar title. Back
 * presses pop the fragment stack while more than one entry remains and restore the top provider
 * header when a provider-type fragment is showing; otherwise the activity finishes.
 */
package com.meltalin.link.view.allphysicians.bookappointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.BookAppointmentBinding;
import com.meltalin.link.booking.presenter.AppointmentViewModel;
import com.meltalin.link.booking.presenter.DateSlotListener;
import com.meltalin.link.view.allphysicians.newbooking.FirstBookingFragment;
import com.meltalin.link.view.allphysicians.newbooking.PhysicianRatingFragment;
import com.meltalin.link.view.allphysicians.newbooking.ProviderDetailsFragment;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.BaseActivity;
import app.ui.ImageLoader;
import app.ui.ProgressDialogHolder;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BookAppointmentActivity extends BaseActivity implements DateSlotListener {

    private BookAppointmentBinding binding;
    /**
     * Read from preferences (default false); chooses slot-based fragments over the entry or
     * patient-detail ones.
     */
    private boolean slotsBookingEnabled;

    /**
     * Stays empty unless the launching intent carries an "is_from" extra.
     */
    private String isFrom = "";
    private AppointmentViewModel presenter;
    private final FragmentManager fragmentManager;
    /**
     * Stays null when the "bookAppointment" preference is empty, so onCreate then adds no
     * fragment.
     */
    private Fragment currentFragment;
    /**
     * Returns the list taken from the "TRIAGE_LIST" intent extra, which is null when that extra is
     * absent.
     */
    public final ArrayList<TriageFormResponse> getTriageList() {
        return triageList;
    }

    /**
     * Visibility values are VISIBLE and GONE. True shows the details title and the provider
     * block. False shows the ratings title and hides the provider block.
     */
    public final void setDetailsMode(boolean isDetails) {
        int vis;
        if (isDetails) {
            vis = View.VISIBLE;
            this.binding.toolbarLayout.txtTitle.setText(this.getString(R.string.physician_details));
        } else {
            vis = View.GONE;
            this.binding.toolbarLayout.txtTitle.setText(this.getString(R.string.rating_and_reviews));
        }


        // clDetails follows the mode only when a view model exists and it reports
        // getProviderUserIdRequired() as true; in every other case it is hidden, even in details
        // mode.
        AppointmentViewModel viewModel = this.presenter;
        if(null != viewModel){
            if(viewModel.getProviderUserIdRequired()){
                this.binding.clDetails.setVisibility(vis);
            }else{
                this.binding.clDetails.setVisibility(View.GONE);
            }
        }else{
            this.binding.clDetails.setVisibility(View.GONE);
        }

        this.binding.clProviderDetails.setVisibility(vis);

    }

    private ArrayList<TriageFormResponse> triageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupInitialFragment, which toggles header views through
        // it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_book_appointment);
        AppointmentViewModel vm = this.presenter = new AppointmentViewModel(this, this);
        this.binding.setViewModel(vm);
        // Applies the view model to the layout now rather than on the next frame.
        this.binding.executePendingBindings();
        Intent intent = this.getIntent();
        // Chooses currentFragment and the header layout before the transaction below reads
        // currentFragment.
        this.setupInitialFragment(intent.getExtras());
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // After a recreation the fragment manager restores its own fragments and back stack, so
        // adding again here would duplicate them.
        if (savedInstanceState == null) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();

        Fragment myFrag = this.currentFragment;
        if (myFrag != null) {
            fragmentTransaction.add(R.id.bookAppointment, myFrag);
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // This first entry counts toward the greater-than-one check in onBackPressed, so a back
        // press on the first screen finishes the activity. It is pushed even when no fragment was
        // added.
        fragmentTransaction.addToBackStack(this.currentFragment instanceof ProviderDetailsFragment ? "NewProviderDetailsFragment" : "AboutPhysicianFragment");
        fragmentTransaction.commit();
        }
        AppointmentViewModel currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // Runs on every creation, including recreations that skipped the transaction.
            currentPresenter.initialize();
        }

        // An empty screen name takes setupScreen's default branch: rating hidden, cl_type shown,
        // book_appointment title.
        this.setupScreen("");
    }

    private final void setupInitialFragment(Bundle bundle) {
        PreferenceStore.Companion preferences = PreferenceStore.instance;
        this.slotsBookingEnabled = preferences.getBoolean(this, "slots_booking_enabled", false);

        if(getIntent().hasExtra("is_from")){
            isFrom = getIntent().getStringExtra("is_from");
        }

        triageList = getIntent().getParcelableArrayListExtra("TRIAGE_LIST");

        // An empty preference leaves the header untouched and currentFragment null.
        boolean isEmpty = preferences.getString(this, "bookAppointment", "").length() == 0;

        if (!isEmpty) {
            Fragment fragment;
            // Example: "BookAppointment" or "Dash" shows the lower provider block, hides ratings
            // and starts FirstBookingFragment (slots on) or PatientDetailFragment. Any other
            // non-empty value shows the top block and starts ProviderDetailsFragment or
            // AppointmentEntryFragment.
            if (!preferences.getString(this, "bookAppointment", "").equals("BookAppointment")
                    && !preferences.getString(this, "bookAppointment", "").equals("Dash")) {
                this.showTopProviderDetails();
                if (this.slotsBookingEnabled) {
                    fragment = new ProviderDetailsFragment();
                } else {
                    fragment = new AppointmentEntryFragment();
                }
            } else {
                this.showProviderDetails();

                this.binding.clRatingContainer.setVisibility(View.GONE);

                if (this.slotsBookingEnabled) {
                    fragment = new FirstBookingFragment();
                } else {
                    fragment = new PatientDetailFragment();
                }
            }
            this.currentFragment = fragment;
        }
    }

    /**
     * The two provider header blocks are kept mutually exclusive; this shows the top one.
     */
    public final void showTopProviderDetails() {
        ViewGroup container = this.binding.providerDetailsTop;
        container.setVisibility(View.VISIBLE);
        container = this.binding.clProviderDetails;
        container.setVisibility(View.GONE);
    }

    @Override
    public void onDateSelected(String clinicAddress) {

        // The argument is used as a free-text map query, URI-encoded after a geo:0,0 placeholder.
        // setPackage limits resolution to the Google Maps app.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(clinicAddress));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);

    }

    @Override
    public void onItemSelected(int position) {
    }

    /**
     * Inverse of showTopProviderDetails: lower block shown, top block hidden.
     */
    public void showProviderDetails() {
        ViewGroup container = this.binding.clProviderDetails;
        container.setVisibility(View.VISIBLE);
        container = this.binding.providerDetailsTop;
        container.setVisibility(View.GONE);
    }

    /**
     * Hides both provider blocks and clDetails, leaving no provider header visible.
     */
    public void hideProviderDetails() {
        ViewGroup container = this.binding.clProviderDetails;
        container.setVisibility(View.GONE);
        container = this.binding.providerDetailsTop;
        container.setVisibility(View.GONE);

        container = this.binding.clDetails;
        container.setVisibility(View.GONE);
    }

    public final String getIsFrom() {
        return this.isFrom;
    }

    /**
     * The manager is captured at construction and used by onCreate's first transaction.
     */
    public BookAppointmentActivity() {
        this.fragmentManager = this.getSupportFragmentManager();
    }

    // Looks up views by id once and keeps them for later calls.
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored but reads back as null, so missing views are looked up
        // again on each call.
        View view = (View)this.viewCache.get(viewId);
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Maps view ids to views; created lazily on the first findViewCached call.
     */
    private HashMap viewCache;

    @Override
    public void detach() {
        // Pairs with attach: attach shows the shared progress dialog with an empty message and
        // this dismisses it.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void attach(BaseActivity activity) {
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public void onFileLoaded(okhttp3.OkHttpClient client, String imageUrl) {
        // The literal string "null" marks no image, so neither view is loaded.
        if(!imageUrl.equals("null")){
            // Each image view is loaded only if the current layout contains it; both get the same
            // URL, with default_profile_photo passed for both drawable arguments.
            if(((AppCompatImageView)this.findViewCached(R.id.profile_image)) != null){
                ImageLoader loader = ImageLoader.instance;
                AppCompatImageView profileImage = (AppCompatImageView)this.findViewCached(R.id.profile_image);
                loader.loadRoundedImage(this, imageUrl, R.drawable.default_profile_photo, R.drawable.default_profile_photo, profileImage);
            }
            if(((CircleImageView)this.findViewCached(R.id.profile_images)) != null){
                ImageLoader loader = ImageLoader.instance;
                CircleImageView profileImages = (CircleImageView)this.findViewCached(R.id.profile_images);
                loader.loadRoundedImage(this, imageUrl, R.drawable.default_profile_photo, R.drawable.default_profile_photo, profileImages);
            }
        }
    }

    public final void setupScreen(String screen) {

        // The back-arrow listener is set on every call and routes through onBackPressed, so it
        // follows the same stack rules.
        this.binding.toolbarLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookAppointmentActivity.this.onBackPressed();
            }
        });

        // cl_type is hidden first; only the default branch shows it again.
        ViewGroup container = (ConstraintLayout)this.findViewCached(R.id.cl_type);
        container.setVisibility(View.GONE);

        TextView title;
        // Example: "Details" sets the title and shows the rating container. "Medication",
        // "Insurance", "EditInsurance" and "Payment" only set the title, leaving the rating
        // container as it was. Any other name, "" included, takes the default branch.
        if (screen.equals("Details")) {

            title = this.binding.toolbarLayout.txtTitle;
            title.setText("Physician Details");

            container = (ConstraintLayout)this.findViewCached(R.id.cl_rating_container);
            container.setVisibility(View.VISIBLE);

        }  else if (screen.equals("Medication")) {

            title = this.binding.toolbarLayout.txtTitle;
            title.setText("Add Medication");

        } else if (screen.equals("Insurance")) {

            title = this.binding.toolbarLayout.txtTitle;
            title.setText("Add Insurance");

        } else if (screen.equals("EditInsurance")) {
            title = this.binding.toolbarLayout.txtTitle;
            title.setText("Edit Insurance");

        } else if (screen.equals("Payment")) {
            title = this.binding.toolbarLayout.txtTitle;
            title.setText("Payment Detail");
        } else {
            container = (ConstraintLayout)this.findViewCached(R.id.cl_rating_container);
            container.setVisibility(View.GONE);
            container = (ConstraintLayout)this.findViewCached(R.id.cl_type);
            container.setVisibility(View.VISIBLE);
            title = this.binding.toolbarLayout.txtTitle;
            title.setText(this.getString(R.string.book_appointment));
        }

    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getSupportFragmentManager();
        // Example: with two entries, super pops to one. Then each visible provider-type fragment
        // restores details mode.
        if (fm.getBackStackEntryCount() > 1) {
            super.onBackPressed();
            List<Fragment> fragments = fm.getFragments();

            for (Fragment fragment : fragments) {
                boolean isProviderScreen;
                if (!(fragment instanceof AppointmentEntryFragment) && !(fragment instanceof PhysicianRatingFragment) && !(fragment instanceof ProviderDetailsFragment)) {
                    isProviderScreen = false;
                } else {
                    isProviderScreen = true;
                }

                if (isProviderScreen && fragment.isVisible()) {
                    // Order matters: setDetailsMode(true) makes clProviderDetails visible, and
                    // showTopProviderDetails then hides it in favour of the top block.
                    this.setDetailsMode(true);
                    this.showTopProviderDetails();
                }
            }
        } else {
            // With one entry or none left, the activity closes instead of emptying its container.
            this.finish();
        }

    }

}
