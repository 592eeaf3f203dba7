/*
 * Follows the triage a patient fills in after booking, from the request-sent screen through three
 * fragments in one activity: the reasons for the visit, the health profile and the body
 * measurements. shown reads whichever fragment sits in the triage container. Because of this, the
 * test checks the fragment class after each save before binding to its view. field finds an answer
 * box by the text of its label. At the end, the answers are checked as infoKey and infoValue pairs
 * stored on the appointment.
 */
package com.meltalin.link.view.preappointmenttriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.FragmentBodyMeasurementsBinding;
import com.meltalin.link.binding.FilterBinding;
import com.meltalin.link.binding.TagEditorBinding;
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentRequestSentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.util.PreferenceStore;
import localapi.Store;

/** The triage the patient fills in after booking: reason for visit, health profile, body measurements. */
@RunWith(RobolectricTestRunner.class)
public class PreAppointmentTriageTest extends ScreenTest {
    static Fragment shown(FragmentActivity a) {
        // Returns null when no fragment is in the container, and the instanceof checks below then
        // fail.
        return a.getSupportFragmentManager().findFragmentById(R.id.preAppointmentTriage);
    }

    /** The text field under the label, in its label's group. */
    static android.widget.EditText field(TagEditorBinding reasons, String label) {
        // Each TextView under the root is compared with the label, and the first EditText under
        // that label's parent is returned, so a label and its field must share a parent.
        for (android.widget.TextView t : AppTest.views(reasons.getRoot(), android.widget.TextView.class))
            if (t.getText().toString().equals(label))
                return AppTest.views((android.view.View) t.getParent(), android.widget.EditText.class).get(0);
        // A label that is not found fails the test and names the label.
        throw new AssertionError("no label " + label);
    }

    @Test
    public void patientSendsTheTriageOfTheAppointmentJustBooked() throws Exception {
        Store.Appointment a = AppTest.onlyAppointment(server, 10);
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // what the booking leaves for the triage: the new appointment's id
        PreferenceStore.prefs.putString(RuntimeEnvironment.getApplication(), "appointmentId", a.appointmentId);
        // the request-sent screen the booking opens leads to the triage
        AppointmentRequestSentActivity sent = Robolectric.buildActivity(AppointmentRequestSentActivity.class).setup().get();
        AppTest.tapText(sent.getWindow().getDecorView(), "Fill in the triage form");
        PreAppointmentTriageActivity triage = AppTest.openNext(sent, PreAppointmentTriageActivity.class);

        // The first fragment is bound as a TagEditorBinding, and each later fragment is bound anew
        // once shown returns the next one.
        TagEditorBinding reasons = DataBindingUtil.getBinding(shown(triage).getView());
        AppTest.tapText(reasons.tagListView, "Allergies");
        // the other reason's words are asked for only once "Some other reason" is ticked
        assertFalse(field(reasons, "Some other reason, in your words").isShown());
        AppTest.tapText(reasons.tagListView, "Some other reason");
        // each answer typed under its own label; the first field is the "Some other reason" text, and says so
        AppTest.type(field(reasons, "Some other reason, in your words"), "Rash on the arm");
        AppTest.type(field(reasons, "How long have you had them?"), "Three days");
        AppTest.type(field(reasons, "When did you first notice them?"), "After gardening");
        AppTest.tap(reasons.saveButton);
        // settle runs before shown is read again, since the next fragment is expected in the
        // container by then.
        AppTest.settle();

        assertTrue(shown(triage) instanceof HealthProfileFragment);
        FilterBinding health = DataBindingUtil.getBinding(shown(triage).getView());
        // The health profile is confirmed without any changes.
        AppTest.tap(health.confirmButton);
        AppTest.settle();

        assertTrue(shown(triage) instanceof BodyMeasurementsFragment);
        FragmentBodyMeasurementsBinding body = DataBindingUtil.getBinding(shown(triage).getView());
        AppTest.type(body.addressInput, "170");
        AppTest.type(body.extraInput, "65");
        AppTest.tap(body.submitButton);
        // The answers are kept on the appointment object held by the store, so its list is polled
        // until they arrive.
        assertTrue("nothing stored", AppTest.waitFor(() -> !a.preAppointmentTriages.isEmpty()));

        Map<String, String> stored = new HashMap<>();
        // The rows are folded into a map by infoKey, and a repeated key keeps the last value.
        for (Map<String, String> t : a.preAppointmentTriages) stored.put(t.get("infoKey"), t.get("infoValue"));
        // The ticked reason and the typed other reason are joined with a tilde: "Allergies" and
        // "Rash on the arm" give "Allergies~Rash on the arm".
        assertEquals("Allergies~Rash on the arm", stored.get("visit_reason"));
        assertEquals("Three days", stored.get("observing_symptom_duration"));
        assertEquals("After gardening", stored.get("notice_symptom"));
        // Height and weight are stored as the strings typed, 170 and 65.
        assertEquals("170", stored.get("current_height"));
        assertEquals("65", stored.get("current_weight"));
    }
}
