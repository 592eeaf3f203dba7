/*
 * Hosts the prescription flow in a single fragment container and drives the shared toolbar.
 * onCreate clears the stored prescription body, reads an optional session-end marker from the
 * launching intent and, on a fresh start only, puts the medicine list fragment on the back stack.
 * Child fragments call setToolbarTitle to match the screen they show. Back either pops a fragment
 * or closes the flow, sometimes reopening the appointment details first.
 */
package com.meltalin.link.view.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;
import app.util.PreferenceStore;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActivityCreatePrescriptionBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.prescription.PrescriptionBaseViewModel;

public final class CreatePrescriptionActivity extends BaseActivity {
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    private ActivityCreatePrescriptionBinding createPrescriptionBinding;
    private PrescriptionBaseViewModel viewModel;
    private Fragment firstFragment;
    /**
     * Stays empty unless the intent carries the marker; an empty value makes back navigation
     * reopen the appointment details.
     */
    private String sessionEndScreen = "";

    private void readSessionEndScreen() {
        Intent intent = getIntent();
        // The extra key is matched exactly as spelled here, so a sender must use the same
        // spelling.
        if(intent.hasExtra("SesionEndScreen")){
            sessionEndScreen = getIntent().getStringExtra("SesionEndScreen");
        }
    }

    public final void setToolbarTitle(String screen) {
        // The back arrow goes through onBackPressed, so it follows the same pop-or-finish rule as
        // the system back key.
        createPrescriptionBinding.contentContainer.imgBack.setOnClickListener(v -> onBackPressed());
        createPrescriptionBinding.contentContainer.txtTitle.setText(getString(R.string.create_prescription));
        // Both spellings map to the signature title. Any other value, including the empty string
        // the list fragment passes, gives the create-prescription title.
        switch (screen) {
            case "Medication":
                createPrescriptionBinding.contentContainer.txtTitle.setText(getString(R.string.add_medication));
                break;
            case "Signiture":
            case "Signature":
                createPrescriptionBinding.contentContainer.txtTitle.setText(getString(R.string.signature_pad));
                break;
            default:
                createPrescriptionBinding.contentContainer.txtTitle.setText(getString(R.string.create_prescription));
        }

    }


    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The list fragment is itself the first back-stack entry. With two or more entries, back
        // pops to the previous screen; with one, popping would leave the container empty, so the
        // activity closes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            // With no session-end marker, the appointment details screen is started for the stored
            // appointment id before this activity finishes.
            if(sessionEndScreen.equals("")) {
                Intent intent = new Intent(getActivity(), AppointmentDetailActivity.class);
                String AppointmenID = PreferenceStore.AuthTokenHelper.getValue(this, "appointmentId", "");
                intent.putExtra("appointmentId", AppointmenID);
                getActivity().startActivity(intent);
            }
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        createPrescriptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_prescription);
        viewModel = new PrescriptionBaseViewModel();
        createPrescriptionBinding.setViewModel(viewModel);
        createPrescriptionBinding.executePendingBindings();
        // Clears any prescription body stored by an earlier run so that this flow starts empty.
        PreferenceStore.AuthTokenHelper.setValue(this, "prescription_body", "");
        readSessionEndScreen();
        firstFragment = new PrescriptionListFragment();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // After a recreation the fragment manager restores the back stack itself, and adding the
        // list again would stack a duplicate.
        if (bundle == null) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.prescription, firstFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack("enter");
        fragmentTransaction.commit();
        }

        setToolbarTitle("");

    }
}
