/*
 * Shows a provider details screen whose layout binds an AppointmentViewModel created with this
 * fragment as its DateSlotListener. The presenter's callbacks drive the screen. onItemSelected
 * builds a pager with two tabs, About and a Reviews tab carrying the count, and links it to the
 * tab bar. onDateSelected opens a map search for the text it is given, and attach and detach show
 * and hide the shared progress dialog. Views fetched by id are cached in a map that is emptied
 * when the view is destroyed.
 */
package com.meltalin.link.view.allphysicians.newbooking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.binding.TabPagerBinding;
import com.meltalin.link.booking.presenter.AppointmentViewModel;
import com.meltalin.link.booking.presenter.DateSlotListener;
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentEntryFragment;
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity;
import com.meltalin.link.view.dashboard.appointments.AppointmentPagerAdapter;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import okhttp3.OkHttpClient;

import java.util.HashMap;

public final class ProviderDetailsFragment extends Fragment implements DateSlotListener {

    private TabPagerBinding binding;

    private AppointmentViewModel detailsPresenter;

    private ViewPager viewPager;

    private HashMap viewCache;

    public ProviderDetailsFragment() {
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDateSelected(String clinicAddress) {
        // The text is URL-encoded into a geo query with zero coordinates, so Main St 5 becomes
        // geo:0,0?q=Main%20St%205 and the map app searches for it.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(clinicAddress));
        Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
        // setPackage limits the intent to that one app instead of any app that handles geo URIs.
        mapIntent.setPackage("com.google.android.apps.maps");
        this.startActivity(mapIntent);
    }

    @Override
    public void onFileLoaded(OkHttpClient client, String profileImageFileId) {
    }

    @Override
    public void attach(BaseActivity act) {
        // No count is kept here, unlike FirstBookingFragment, so any detach hides the dialog even
        // while another load is running.
        ProgressDialogHolder.show(act, "");
    }

    @Override
    public void detach() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's generated binding must be TabPagerBinding, or this assignment fails.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_provider_details, container, false);
        FragmentActivity hostActivity = this.getActivity();
        AppointmentViewModel presenter;
        if (hostActivity != null) {
            // The presenter gets this fragment as its listener, so its callbacks arrive in the
            // methods of this class.
            presenter = new AppointmentViewModel(hostActivity, this);
        } else {
            presenter = null;
        }

        this.detailsPresenter = presenter;
        this.binding.setViewModel(presenter);
        this.binding.executePendingBindings();
        BookAppointmentActivity activity;
        // The host must be a BookAppointmentActivity, or the cast throws ClassCastException.
        activity = (BookAppointmentActivity) this.getActivity();
        if (activity != null) {
            activity.setupScreen("Details");
        }

        BookAppointmentActivity bookingActivity;
        bookingActivity = (BookAppointmentActivity) this.getActivity();
        if (bookingActivity != null) {
            bookingActivity.showTopProviderDetails();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed layout, so getCachedView looks up fresh
        // ones when the view is created again.
        this.clearViewCache();
    }

    @Override
    public void onItemSelected(int reviewCount) {
        // Each call builds a fresh adapter and new page fragments, which replace whatever the
        // pager showed before.
        AppointmentPagerAdapter pagerAdapter = null;
        // The pages belong to this fragment's child manager, so they go with this screen.
        FragmentManager supportFragmentManager = this.getChildFragmentManager();

        if (supportFragmentManager != null) {
            pagerAdapter = new AppointmentPagerAdapter(supportFragmentManager);
        }

        if (pagerAdapter != null) {
            pagerAdapter.addFragment(new AppointmentEntryFragment(), "About");
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Reviews (");
        sb.append(reviewCount);
        // For a reviewCount of 12 the second tab title reads Reviews (12).
        sb.append(')');

        if (pagerAdapter != null) {
            pagerAdapter.addFragment(new PhysicianRatingFragment(), sb.toString());
        }

        viewPager = binding.pager;
        if (null != viewPager) {
            viewPager.setAdapter(pagerAdapter);
        }
        ((TabLayout) this.getCachedView(R.id.tabLayout)).setupWithViewPager(this.viewPager);
        // setupWithViewPager just above makes one tab per adapter page; index 0 opens the About
        // page.
        if (null != viewPager) {
            viewPager.setCurrentItem(0);
        }
    }

    // Looks up a view of the fragment's layout once and keeps it for later calls.
    public View getCachedView(int viewId) {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before the layout exists, or after it is destroyed, null is returned and nothing
                // is cached, so a later call tries again.
                return null;
            }
            view = rootView.findViewById(viewId);
            // An id missing from the layout stores null, which the check above treats as a miss,
            // so that id is searched again on the next call.
            viewCache.put(viewId, view);
        }
        return view;
    }
}
