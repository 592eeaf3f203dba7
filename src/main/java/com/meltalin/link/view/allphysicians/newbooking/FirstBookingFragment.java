/*
 * Shows a booking screen with a sideways list of dates and a two-column grid of time slots. Both
 * lists get their adapters from a BookingSlotsViewModel that is built with this fragment as its
 * TimeSlotsView. The presenter calls back attach and detach around its work, which count pending
 * loads to drive one progress dialog. It also calls showTimeSlots, which stores the response and
 * copies its times and appointment type. When onEmptyTimeSlots follows, those stored values are
 * passed as arguments to a PatientDetailFragment placed over the booking container.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ReportBinding;
import com.meltalin.link.booking.presenter.BookingSlotsViewModel;
import com.meltalin.link.booking.presenter.TimeSlotsView;
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity;
import com.meltalin.link.view.allphysicians.bookappointment.PatientDetailFragment;
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import java.util.HashMap;

public final class FirstBookingFragment extends Fragment implements TimeSlotsView {

    private ReportBinding binding;

    private BookingSlotsViewModel slotsPresenter;

    /**
     * Number of attach calls not yet matched by detach, starting at zero; two overlapping loads
     * take it 1, 2, 1, 0, and only the step to 0 dismisses the dialog.
     */
    private int loadingCount;

    /**
     * Last response given to showTimeSlots; onEmptyTimeSlots does nothing while it is null.
     */
    private TimeSlotsResponseV2 slotsResponse;

    private String appointmentTypeId;

    /**
     * startTime, endTime and slotDateTime are boxed so that a missing value stays null and is left
     * out of the arguments bundle rather than sent as zero.
     */
    private Long startTime;

    private Long endTime;

    private Long slotDateTime;

    /**
     * One instance, created along with this fragment and reused each time onEmptyTimeSlots shows
     * it.
     */
    private final PatientDetailFragment detailsFragment = new PatientDetailFragment();

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_booking, container, false);
        FragmentActivity hostActivity = this.getActivity();
        BookingSlotsViewModel presenter;
        if (hostActivity != null) {
            // Passing this makes the presenter report back through the TimeSlotsView methods
            // below; with no host activity the presenter stays null and both lists get no adapter.
            presenter = new BookingSlotsViewModel(hostActivity, this);
        } else {
            presenter = null;
        }

        this.slotsPresenter = presenter;
        this.binding.setViewModel(presenter);
        this.binding.executePendingBindings();

        // The host must be a BookAppointmentActivity, or this cast throws ClassCastException.
        BookAppointmentActivity activity = (BookAppointmentActivity)this.getActivity();
        if(activity != null) {
            activity.setupScreen("");
        }

        return this.binding.getRoot();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void attach(BaseActivity act) {
        ++this.loadingCount;
        ProgressDialogHolder.show(act, "");
    }

    // The dialog is hidden only once every pending request has finished.
    @Override
    public void detach() {
        if(--this.loadingCount == 0) {
            ProgressDialogHolder.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding and presenter are already set when the adapters
        // are fetched.
        this.setupDatesList();
        this.setupTimeSlotsList();
    }

    private final void setupDatesList() {
        // Horizontal, so dates scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = this.binding.smsLog;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = this.binding.smsLog;
        // Turning nested scrolling off keeps this list from passing its scrolls on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // setHasFixedSize(false) tells RecyclerView that adapter changes may change its size, so
        // it lays itself out again.
        this.binding.smsLog.setHasFixedSize(false);
        recyclerView = this.binding.smsLog;
        BookingSlotsViewModel presenter = this.slotsPresenter;
        recyclerView.setAdapter(presenter != null ? presenter.getDateAdapter() : null);
    }

    private final void setupTimeSlotsList() {
        RecyclerView recyclerView = this.binding.callLog;
        // Two columns filled row by row, so slots 0 and 1 share the first row and slot 2 starts
        // the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        recyclerView = this.binding.callLog;
        recyclerView.setNestedScrollingEnabled(false);
        this.binding.callLog.setHasFixedSize(false);
        recyclerView = this.binding.callLog;
        BookingSlotsViewModel presenter = this.slotsPresenter;
        recyclerView.setAdapter(presenter != null ? presenter.getTimeAdapter() : null);
    }

    @Override
    public void onEmptyTimeSlots() {
        // Acts only after showTimeSlots has stored a non-null response; otherwise no details
        // screen is shown.
        if (slotsResponse != null) {
            FragmentManager fragmentManager = this.getFragmentManager();
            FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
            Bundle bundle = new Bundle();
            if (this.startTime != null) {
                bundle.putLong("startTime", this.startTime);
            }
            if (this.endTime != null) {
                bundle.putLong("endTime", this.endTime);
            }
            if (this.slotDateTime != null) {
                bundle.putLong("dateTime", this.slotDateTime);
            }
            // The details screen always receives CLEAR_DATA set to true, plus appointmentTypeId,
            // which may be null.
            bundle.putBoolean("CLEAR_DATA", true);
            bundle.putString("appointmentTypeId", this.appointmentTypeId);

            this.detailsFragment.setArguments(bundle);
            if (transaction != null) {
                // add rather than replace keeps this fragment in the container under the details
                // screen, and the back stack entry lets Back remove it and show the slots again.
                transaction.add(R.id.bookAppointment, this.detailsFragment);
            }

            if (transaction != null) {
                transaction.addToBackStack(null);
            }

            if (transaction != null) {
                transaction.commit();
            }
        }
    }

    @Override
    public void showTimeSlots(TimeSlotsResponseV2 response) {
        this.slotsResponse = response;
        // A null response is still stored, but the four values copied from the last non-null
        // response stay in place.
        if (this.slotsResponse != null) {
            TimeSlotsResponseV2 storedResponse = slotsResponse;
            startTime = (storedResponse != null) ? storedResponse.getStartTimeInProviderTz() : null;
            storedResponse = slotsResponse;
            endTime = (storedResponse != null) ? storedResponse.getEndTimeInProviderTz() : null;
            storedResponse = slotsResponse;
            slotDateTime = (storedResponse != null) ? storedResponse.getSlotDateTime() : null;
            storedResponse = slotsResponse;
            appointmentTypeId = (storedResponse != null) ? storedResponse.getAppointmentTypeId() : null;

        }
    }
}
