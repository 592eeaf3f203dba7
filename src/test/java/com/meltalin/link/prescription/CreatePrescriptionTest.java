/*
 * Goes from the appointment detail to the create-prescription screen, whose fragments swap inside
 * R.id.prescription: a medicine list, an add form for each medicine, then a signature pad. The
 * shown helper reads the binding of whichever fragment is current, and it idles the main looper
 * before looking. The test adds two medicines, saves the list and draws one stroke on the pad. It
 * then submits and checks the single stored prescription, its medicines in order and its signature
 * file.
 */
package com.meltalin.link.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.FragmentSignatureBinding;
import com.meltalin.link.binding.InputListBinding;
import com.meltalin.link.binding.FragmentAddMedicationBinding;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;
import com.meltalin.link.view.prescription.CreatePrescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localapi.Store;

/** The physician writes a prescription with medicines and a drawn signature from the appointment's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CreatePrescriptionTest extends ScreenTest {
    /**
     * Idles first so that any pending fragment change is done; the caller's assignment chooses the
     * binding type, and a wrong one fails with a ClassCastException.
     */
    private static <T extends ViewDataBinding> T shown(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(R.id.prescription).getView());
    }

    /** Adds a medicine through the add form and closes the popup that confirms it. */
    private static void addMedicine(FragmentActivity screen, String name, String dose, String frequency, String days) {
        // The list's add button swaps in the add form, so the next shown call returns the form's
        // binding.
        AppTest.tap(((InputListBinding) shown(screen)).addButton);
        FragmentAddMedicationBinding medicine = shown(screen);
        AppTest.type(medicine.extraInput, name);
        AppTest.type(medicine.durationInput, dose);
        AppTest.type(medicine.messageInput, frequency);
        AppTest.type(medicine.instructionInput, days);
        AppTest.tap(medicine.submitButton);
        // The confirmation popup is the latest dialog; tapping Okay closes it.
        AppTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Okay");
    }

    @Test
    public void physicianPrescribesTwoMedicinesAndSignsWithSubmit() throws Exception {
        // Seeds the only appointment with status 40; the detail screen then opens it.
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        // Tapping layoutFirst on the detail screen opens the create-prescription screen.
        AppTest.tap(((DetailScreenBinding) AppTest.binding(detail)).layoutFirst);
        FragmentActivity screen = AppTest.openNext(detail, CreatePrescriptionActivity.class);

        addMedicine(screen, "Amoxicillin 500 mg", "1 capsule", "3 times a day", "7 days");
        addMedicine(screen, "Ibuprofen 200 mg", "1 tablet", "twice a day", "3 days");
        InputListBinding list = shown(screen);
        // Two rows show that the list kept both medicines.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Saving the list moves on to the signature fragment read next.
        AppTest.tap(list.saveButton);

        // Write storage is granted before the signature step runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentSignatureBinding signature = shown(screen);
        // Frames are drawn so the pad has its size before a stroke is sent to it.
        AppTest.drawFrames();
        ViewGroup pad = signature.contentLayout;
        // The last child of the pad's layout is the view that takes the drawing.
        View drawn = pad.getChildAt(pad.getChildCount() - 1);
        // One stroke through (50,50), (200,120) and (300,80) gives the signature something drawn.
        AppTest.stroke(drawn, 50, 50, 200, 120, 300, 80);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tapText(screen.getWindow().getDecorView(), "Submit");
        AppTest.settle();

        // Expects exactly one prescription, tied to the seeded appointment, with the medicines in
        // the order they were added and a stored signature file.
        assertEquals(1, server.store().prescriptions.size());
        Store.Prescription p = server.store().prescriptions.get(0);
        assertEquals(a.appointmentId, p.appointmentId);
        assertEquals(2, p.appointmentPrescriptionsMedicines.size());
        assertEquals("Amoxicillin 500 mg", p.appointmentPrescriptionsMedicines.get(0).get("medicineName"));
        assertEquals("3 times a day", p.appointmentPrescriptionsMedicines.get(0).get("frequency"));
        assertEquals("Ibuprofen 200 mg", p.appointmentPrescriptionsMedicines.get(1).get("medicineName"));
        assertNotNull(server.store().files.get(p.signatureImageId));
    }
}
