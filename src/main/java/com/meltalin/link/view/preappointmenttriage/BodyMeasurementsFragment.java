/*
 * Shows the body measurements step of the pre-appointment triage. It binds a
 * PreAppointmentTriageViewModel to the layout and asks it to load the triage. It answers that
 * model's callbacks by showing or hiding the shared progress dialog, and by leaving for the
 * dashboard on cancel.
 */
package com.meltalin.link.view.preappointmenttriage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FragmentBodyMeasurementsBinding;
import com.meltalin.link.triage2.MedicationListActions;
import com.meltalin.link.triage2.PreAppointmentTriageViewModel;
import com.meltalin.link.view.dashboard.DashboardActivity;

public final class BodyMeasurementsFragment extends Fragment implements MedicationListActions {

    private FragmentBodyMeasurementsBinding binding;
    private PreAppointmentTriageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_body_measurements, container, false);
        View view = binding.getRoot();
        getActivity();

        FragmentActivity activity = getActivity();
        // The view model is built only while the fragment is attached to an activity; otherwise
        // the layout gets a null model and no load starts.
        viewModel = activity != null ? new PreAppointmentTriageViewModel(activity, this) : null;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        if (viewModel != null) {
            viewModel.loadTriage();
        }

        return view;
    }

    @Override
    public void hideLoading() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void showLoading(BaseActivity activity) {
        // The dialog shows no message and stays until hideLoading hides it.
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // setFlags overwrites rather than adds, so only this second call counts. NEW_TASK with
        // CLEAR_TASK empties the current task and makes the dashboard its root, so back does not
        // return to the triage.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
