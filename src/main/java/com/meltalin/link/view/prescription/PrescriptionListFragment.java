/*
 * Shows the list of medicines for a prescription and moves on to the screens that edit it.
 * onCreateView builds a PrescriptionFormViewModel that receives this fragment as its action
 * handler, and the recycler view gets its adapter from that model. The model's actions come back
 * here as onAddMedicine, onRemove and onCancel. Each action replaces the activity's single
 * container with a new fragment and adds the change to the back stack, so back returns to this
 * list.
 */
package com.meltalin.link.view.prescription;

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

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.InputListBinding;
import com.meltalin.link.view.preappointmenttriage.AddMedicationFragment;
import com.meltalin.link.prescription.MedicineListActions;
import com.meltalin.link.prescription.PrescriptionFormViewModel;

import java.util.HashMap;

public final class PrescriptionListFragment extends Fragment implements MedicineListActions {
    private InputListBinding binding;
    private PrescriptionFormViewModel viewModel;
    private RecyclerView recyclerView;

    private HashMap viewCache;


    /**
     * Empties the map only if one has been assigned; with none, nothing happens.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /**
     * Opens the signature pad in place of the list.
     */
    @Override
    public void onCancel() {
        Fragment signatureFragment = new SignatureFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = null;
        // Without a fragment manager no transaction exists, and the navigation is skipped without
        // any error.
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }
        if (transaction != null) {
            transaction.replace(R.id.prescription, signatureFragment);
        }
        if (transaction != null) {
            transaction.addToBackStack(null);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    @Override
    public void onAddMedicine() {
        Fragment addMedicationFragment = new AddMedicationFragment();
        Bundle bundle = new Bundle();
        // The "prescription" argument marks the medication screen as opened from this flow.
        bundle.putString("prescription", "prescription");
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        addMedicationFragment.setArguments(bundle);
        if (transaction != null) {
            transaction.replace(R.id.prescription, addMedicationFragment);
        }
        if (transaction != null) {
            transaction.addToBackStack(null);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * Opens the medication screen with the row's position as a string, for example position 2
     * gives "edit" = "2".
     */
    @Override
    public void onRemove(int position) {
        Fragment addMedicationFragment = new AddMedicationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prescription", "prescription");
        bundle.putString("edit", String.valueOf(position));
        FragmentTransaction transaction = null;
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        addMedicationFragment.setArguments(bundle);
        if (transaction != null) {
            transaction.replace(R.id.prescription, addMedicationFragment);
        }
        if (transaction != null) {
            transaction.addToBackStack(null);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prescription_list, container, false);
        FragmentActivity activity = getActivity();
        // If the fragment has no activity, the model stays null and the layout is bound to null
        // data.
        PrescriptionFormViewModel viewModel = null;
        if (activity != null) {
            viewModel = new PrescriptionFormViewModel(activity, this);
        }
        this.viewModel = viewModel;
        binding.setData(viewModel);

        binding.executePendingBindings();
        RecyclerView listView = binding.recyclerView;
        this.recyclerView = listView;
        if (listView != null) {
            // Fixed size lets the list skip measuring again when its items change.
            listView.setHasFixedSize(true);
        }
        // The cast assumes CreatePrescriptionActivity hosts this fragment; any other host throws
        // ClassCastException.
        CreatePrescriptionActivity cpa = (CreatePrescriptionActivity) getActivity();
        if (cpa != null) {
            cpa.setToolbarTitle("");
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            PrescriptionFormViewModel prescriptionFormViewModel = this.viewModel;
            // The adapter comes from the model, so the model and the list share the same adapter
            // instance.
            recyclerView.setAdapter(prescriptionFormViewModel != null ? prescriptionFormViewModel.getMedicineAdapter() : null);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }



}
