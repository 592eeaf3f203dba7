package com.meltalin.link.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.DetailScreenBinding;
import com.meltalin.link.binding.DialogButtonsBinding2;
import com.meltalin.link.binding.InputListBinding;
import com.meltalin.link.binding.ProfileFormBinding3;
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
    private static <T extends ViewDataBinding> T shown(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(R.id.prescription).getView());
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void physicianPrescribesAMedicineAndSigns() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        AppointmentDetailActivity detail = AppTest.openUpcomingAppointment(Store.PHYSICIAN_EMAIL, Store.PHYSICIAN_PASSWORD);
        View create = ((DetailScreenBinding) AppTest.binding(detail)).layoutFirst;
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        Intent toCreate = AppTest.nextStarted(detail);
        assertEquals(CreatePrescriptionActivity.class.getName(), toCreate.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(CreatePrescriptionActivity.class, toCreate).setup().get();

        ((InputListBinding) shown(screen)).addButton.performClick();
        ProfileFormBinding3 medicine = shown(screen);
        medicine.extraInput.setText("Amoxicillin 500 mg");
        medicine.durationInput.setText("1 capsule");
        medicine.messageInput.setText("3 times a day");
        medicine.instructionInput.setText("7 days");
        medicine.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        InputListBinding list = shown(screen);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        list.saveButton.performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogButtonsBinding2 signature = shown(screen);
        View root = signature.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewGroup pad = signature.contentLayout;
        View drawn = pad.getChildAt(pad.getChildCount() - 1);
        touch(drawn, MotionEvent.ACTION_DOWN, 50, 50);
        touch(drawn, MotionEvent.ACTION_MOVE, 200, 120);
        touch(drawn, MotionEvent.ACTION_UP, 300, 80);
        shadowOf(Looper.getMainLooper()).idle();
        signature.cancelButton.performClick();
        AppTest.settle();

        assertEquals(1, server.store().prescriptions.size());
        Store.Prescription p = server.store().prescriptions.get(0);
        assertEquals(a.appointmentId, p.appointmentId);
        assertEquals(1, p.appointmentPrescriptionsMedicines.size());
        assertEquals("Amoxicillin 500 mg", p.appointmentPrescriptionsMedicines.get(0).get("medicineName"));
        assertEquals("3 times a day", p.appointmentPrescriptionsMedicines.get(0).get("frequency"));
        assertNotNull(server.store().files.get(p.signatureImageId));
    }
}
