/*
 * Shows a vertical list of physician ratings from a PhysicianRatingViewModel that is created with
 * this fragment as its RatingDetailListener. onCreateView binds the presenter and starts
 * loadRatings at once, and onViewCreated then gives the list the presenter's adapter. The listener
 * callbacks either close the screen by putting a booking fragment in its place or dismiss the
 * progress dialog on retry.
 */
package com.meltalin.link.view.allphysicians.newbooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.HeaderListBinding;
import com.meltalin.link.rating.detail.PhysicianRatingViewModel;
import com.meltalin.link.rating.detail.RatingDetailListener;

import app.ui.ProgressDialogHolder;

import java.util.HashMap;

public final class RatingsFragment extends Fragment implements RatingDetailListener {
    private HeaderListBinding binding;

    private PhysicianRatingViewModel ratingsPresenter;

    private HashMap viewCache;

    /**
     * One FirstBookingFragment, made along with this fragment and reused by every onClose.
     */
    private final FirstBookingFragment bookingFragment = new FirstBookingFragment();

    private final void setupRatingsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = this.binding.recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setHasFixedSize(false);
        recyclerView = this.binding.recyclerView;
        PhysicianRatingViewModel presenter = ratingsPresenter;
        // With no host activity at creation the presenter is null and the list gets no adapter.
        recyclerView.setAdapter(presenter != null ? presenter.getAdapter() : null);
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onSubmitted() {
    }

    @Override
    public void onClose() {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = null;
        if(fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }
        if(transaction != null) {
            // replace removes the fragments now in the bookAppointment container, and no back
            // stack entry is added, so Back does not bring the ratings back.
            transaction.replace(R.id.bookAppointment, bookingFragment);
        }
        if(transaction != null) {
            transaction.commit();
        }
    }

    @Override
    public void onRetry() {
        // Only hides the progress dialog; no new load is started here.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rating, container, false);
        FragmentActivity hostActivity = this.getActivity();
        PhysicianRatingViewModel presenter;
        if(hostActivity != null) {
            presenter = new PhysicianRatingViewModel(hostActivity, this, true);
        } else {
            presenter = null;
        }
        ratingsPresenter = presenter;
        this.binding.setViewModel(presenter);
        this.binding.executePendingBindings();
        PhysicianRatingViewModel currentPresenter = this.ratingsPresenter;
        if(currentPresenter != null) {
            // Loading starts here, before onViewCreated attaches the adapter; both the loading and
            // the adapter come from the same presenter.
            currentPresenter.loadRatings();
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRatingsList();
    }
}
