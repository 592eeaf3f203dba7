package com.meltalin.link.view.preappointmenttriage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;
import app.update.ToastHelper;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FilterBinding;
import com.meltalin.link.triage2.PreAppointmentTriagePresenter;
import com.meltalin.link.triage2.VisitReasonActions;

/**
 * Lists health profile options. onSave opens AddMedicationFragment, and onLoadComplete moves on to
 * BodyMeasurementsFragment. Both replace the host's R.id.preAppointmentTriage container, so the
 * host layout must have it.
 */
public final class HealthProfileFragment extends Fragment implements VisitReasonActions {

    private FilterBinding binding;
    private PreAppointmentTriagePresenter presenter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_profile, container, false);
        View view = binding.getRoot();
        getActivity();

        FragmentActivity activity = getActivity();
        presenter = activity != null ? new PreAppointmentTriagePresenter(activity, this) : null;
        binding.setModel(presenter);
        binding.executePendingBindings();
        // The load is started before the adapter is attached. The adapter is read from the
        // presenter afterwards.
        if (presenter != null) {
            presenter.getHealthProfile();
        }

        recyclerView = binding.optionList;
        if (recyclerView != null) {
            // Item changes never resize the list view itself, so RecyclerView can skip a full
            // layout pass.
            recyclerView.setHasFixedSize(true);
        }
        if (recyclerView != null) {
            // With no presenter, the list has no adapter and stays empty.
            recyclerView.setAdapter(presenter != null ? presenter.getOptionListAdapter() : null);
        }

        return view;
    }

    @Override
    public void onRefresh() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onItemSelected(BaseActivity activity) {
        // The dialog shows no message and stays until onRefresh hides it.
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public void onSave() {
        AddMedicationFragment addMedicationFragment = new AddMedicationFragment();
        FragmentManager fragmentManager = getFragmentManager();
        // When the fragment is detached, there is no manager and nothing happens.
        FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (fragmentTransaction != null) {
            fragmentTransaction.replace(R.id.preAppointmentTriage, addMedicationFragment);
        }
        if (fragmentTransaction != null) {
            // The unnamed back stack entry makes back return to this list.
            fragmentTransaction.addToBackStack(null);
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onLoadComplete() {
        BodyMeasurementsFragment bodyMeasurementsFragment = new BodyMeasurementsFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (fragmentTransaction != null) {
            fragmentTransaction.replace(R.id.preAppointmentTriage, bodyMeasurementsFragment);
        }
        if (fragmentTransaction != null) {
            // The entry is named "Preferred". Back still returns to this screen.
            fragmentTransaction.addToBackStack("Preferred");
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the message exactly as received, as a long toast.
        ToastHelper.showLongToast(getActivity(), errorMessage);
    }
}
