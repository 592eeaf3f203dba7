/*
 * Shows a booking summary: the view inflates the preferred-date layout and binds a
 * BookingSummaryViewModel built from the host activity with this fragment as its listener, then
 * asks it to load the summary. When the list updates, it stacks a DocumentsAndNotesFragment over
 * itself in the bookAppointment container with a back-stack entry. The other listener callback
 * triggers a back press on the given activity.
 */
package com.meltalin.link.view.allphysicians.bookappointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FragmentPreferredDateBinding;
import com.meltalin.link.booking.presenter.AppointmentListener;
import com.meltalin.link.booking.presenter.BookingSummaryViewModel;

import app.ui.BaseActivity;

import java.util.HashMap;

public final class PreferredDateFragment extends Fragment implements AppointmentListener {

    private HashMap viewCache;
    private BookingSummaryViewModel presenter;
    private FragmentPreferredDateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_date, container, false);
        FragmentActivity activity = this.getActivity();
        BookingSummaryViewModel viewModel;
        // Detached from an activity, the layout is bound to a null view model and no summary is
        // loaded.
        if (activity != null) {
            viewModel = new BookingSummaryViewModel(activity, this);
        } else {
            viewModel = null;
        }

        this.presenter = viewModel;
        FragmentPreferredDateBinding preferredDateBinding = this.binding;

        preferredDateBinding.setViewModel(viewModel);
        preferredDateBinding.executePendingBindings();
        BookingSummaryViewModel summary = this.presenter;
        if (null != summary) {
            summary.loadBookingSummary();
        }

        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache whenever the view is torn down.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onListUpdated() {

        // Uses add, not replace, so this fragment stays underneath. bookAppointment is the
        // container BookAppointmentActivity also fills.
        DocumentsAndNotesFragment myFrag = new DocumentsAndNotesFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        // Without a fragment manager (fragment detached) no transaction exists and nothing
        // happens.
        FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if(transaction != null) {
            transaction.add(R.id.bookAppointment, myFrag);
        }

        if(transaction != null) {
            // The new entry raises the back-stack count that BookAppointmentActivity.onBackPressed
            // compares against one.
            transaction.addToBackStack("PatientDocumentsAndNotesFragment");
        }

        if(transaction != null) {
            transaction.commit();
        }

    }

    @Override
    public void setAppointmentListener(BaseActivity activity) {
        // Delegates to the activity's back handling; in BookAppointmentActivity that pops one
        // entry or finishes.
        activity.onBackPressed();
    }

}
