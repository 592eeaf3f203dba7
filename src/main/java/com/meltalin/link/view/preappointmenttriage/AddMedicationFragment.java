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

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FragmentAddMedicationBinding;
import com.meltalin.link.triage2.ActionListener;
import com.meltalin.link.triage2.PrescriptionFormViewModel;
import com.meltalin.link.view.prescription.CreatePrescriptionActivity;

/**
 * Form for adding or editing a medication. The "prescription" argument (empty when absent) and the
 * "edit" argument are passed on to the view model.
 */
public final class AddMedicationFragment extends Fragment implements ActionListener {

    private FragmentAddMedicationBinding binding;
    private PrescriptionFormViewModel presenter;
    private String prescription = "";
    private String editMode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_medication, container, false);
        View view = binding.getRoot();
        getActivity();

        Bundle arguments = getArguments();
        // With no arguments (opened from the triage health profile) the prescription marker is
        // empty, which puts the view model in triage mode; editMode stays null.
        prescription = arguments != null ? arguments.getString("prescription", "") : "";
        editMode = arguments != null ? arguments.getString("edit") : null;

        FragmentActivity activity = getActivity();
        // When no activity is attached, the binding gets a null model.
        presenter = activity != null
                ? new PrescriptionFormViewModel(activity, this, prescription, editMode)
                : null;
        binding.setModel(presenter);
        binding.executePendingBindings();

        // A non-empty prescription renames the screen. The host must then be
        // CreatePrescriptionActivity, or the cast throws ClassCastException.
        if (prescription != null && prescription.length() != 0) {
            CreatePrescriptionActivity createPrescriptionActivity = (CreatePrescriptionActivity) getActivity();
            if (createPrescriptionActivity != null) {
                createPrescriptionActivity.setToolbarTitle("Medication");
            }
        }

        return view;
    }

    @Override
    public void onDismiss() {
        // Returns to the previous screen on the back stack
        FragmentManager fragmentManager = getFragmentManager();
        // popBackStack is queued, not run at once, and does nothing when the back stack is empty.
        FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
    }
}
