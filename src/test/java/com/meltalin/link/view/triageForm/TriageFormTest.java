/*
 * Tests the triage form a patient fills in before booking. openForm reaches it through the
 * dashboard's booking button, and pickSymptom chooses a symptom and moves on to the general
 * questions. The questions are rows of dynamicView, found by index. input, check, type and
 * errorShown assume that a row's child 1 is its input, or a group whose first child is the input,
 * and that child 2 is its error view. The tests cover a full submit and the answers stored by
 * question id, a changed question set, the validation, and the detail screen built from stored
 * answers. setUp empties the stored answers, and the test that edits the questions restores them
 * in finally.
 */
package com.meltalin.link.view.triageForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.binding.ActivityDashboardBinding;
import com.meltalin.link.binding.ButtonLabelBinding;
import com.meltalin.link.binding.ButtonStripBinding;
import com.meltalin.link.binding.NoteEditBinding;
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.util.PreferenceStore;
import localapi.Store;

/** The pre-booking triage form: symptoms, general questions, additional questions, submitted before booking. */
@RunWith(RobolectricTestRunner.class)
public class TriageFormTest extends ScreenTest {
    @Before
    public void setUp() {
        // Emptying the answers lets the counts and the isEmpty check see only this test's submit.
        server.store().triageAnswers.clear();
    }

    static Fragment shown(FragmentActivity a) {
        // The page on show is whatever fragment sits in the triageform container, so the tests
        // call this again after each step instead of keeping a reference.
        return a.getSupportFragmentManager().findFragmentById(R.id.triageform);
    }

    /** Logs in, taps the dashboard's booking button and opens the triage form it starts. */
    static TriageFormActivity openForm() throws InterruptedException {
        Intent toDashboard = AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        AppTest.settle();
        // The booking button is submitButton in the app bar's included layout.
        AppTest.tap(((ActivityDashboardBinding) AppTest.binding(dashboard)).appBarMain.includeBinding.submitButton);
        Intent next = AppTest.nextStarted(dashboard);
        assertNotNull("the booking button opened nothing", next);
        assertEquals(TriageFormActivity.class.getName(), next.getComponent().getClassName());
        TriageFormActivity form = Robolectric.buildActivity(TriageFormActivity.class, next).setup().get();
        AppTest.settle();
        return form;
    }

    /** On the symptoms screen: opens the list, picks the symptom at position, goes on to the questions. */
    static LinearLayout pickSymptom(TriageFormActivity form, int position) throws InterruptedException {
        // The symptom page's binding is taken from the view of the fragment on show.
        NoteEditBinding symptoms = DataBindingUtil.getBinding(shown(form).getView());
        // The list only opens after the text field is tapped, which the next assertion checks.
        AppTest.tap(symptoms.editText);
        AppTest.settle();
        assertTrue("no symptom list", symptoms.recycler.isShown());
        AppTest.tapRow(symptoms.recycler, position);
        // fileSendButton is the button that leads to the general questions.
        AppTest.tap(symptoms.fileSendButton);
        AppTest.settle();
        assertTrue(shown(form) instanceof AdditionalInfoFragment);
        // dynamicView holds one row per question, in the order the helpers index them.
        return shown(form).getView().findViewById(R.id.dynamicView);
    }

    static View input(LinearLayout rows, int row) {
        // A row whose input is neither a RadioGroup nor an EditText is treated as a wrapper, and
        // its first child is taken.
        View v = ((ViewGroup) rows.getChildAt(row)).getChildAt(1);
        return v instanceof RadioGroup || v instanceof EditText ? v : ((ViewGroup) v).getChildAt(0);
    }

    static void check(LinearLayout rows, int row, String option) {
        // Options are chosen by tapping their visible label inside the row.
        AppTest.tapText(rows.getChildAt(row), option);
    }

    static void type(LinearLayout rows, int row, String text) {
        // The cast fails when the row's input is a RadioGroup, so this is only used for text rows.
        AppTest.type((EditText) input(rows, row), text);
    }

    @Test
    public void patientAnswersTheTriageFormAndGoesOnToBooking() throws Exception {
        TriageFormActivity form = openForm();
        LinearLayout general = pickSymptom(form, 0); // Fever
        // The Fever symptom brings six general questions.
        assertEquals(6, general.getChildCount());
        type(general, 0, "3");
        type(general, 1, "101.2");
        type(general, 2, "Paracetamol");
        type(general, 3, "Tired and hot");
        check(general, 4, "Moderate");
        check(general, 5, "No");
        AppTest.tap(shown(form).getView().findViewById(R.id.btnNext));
        AppTest.settle();

        Fragment additional = shown(form);
        // Next leads to the page the tests call additional questions, whose class is
        // CovidQuestionsFragment.
        assertTrue(additional instanceof CovidQuestionsFragment);
        ButtonLabelBinding more = DataBindingUtil.getBinding(additional.getView());
        LinearLayout rows = additional.getView().findViewById(R.id.dynamicView);
        assertEquals(4, rows.getChildCount());
        // The countries row stays hidden until the first question is answered yes.
        assertFalse("the countries question shows before a yes", rows.getChildAt(1).isShown());
        check(rows, 0, "Yes");
        // getVisibility checks the row's own state, which does not depend on its parents being
        // shown.
        assertTrue(rows.getChildAt(1).getVisibility() == View.VISIBLE);
        type(rows, 1, "Portugal");
        check(rows, 2, "Yes");
        type(rows, 3, "Last week");
        AppTest.settle();
        assertTrue("submit stays off with every question answered", more.actionButton.isClickable());
        AppTest.tap(more.actionButton);
        Intent toSuccess = AppTest.nextStarted(form);
        assertNotNull("submitting opened nothing", toSuccess);
        assertEquals(TriageFormSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());

        // the server has every answer: the symptoms as picked or not, the rest as typed or chosen
        Map<String, String> stored = new HashMap<>();
        String triageId = null;
        // Answers are collected by question id; triageId ends as the last answer's
        // preBookingTriageId, which the stored preference is compared with below.
        for (Store.TriageAnswer a : server.store().triageAnswers) {
            stored.put(a.questionId, a.answer);
            triageId = a.preBookingTriageId;
        }
        // Fourteen distinct question ids are stored; the symptom ids hold "true" or "false", and
        // 101 is "true" because position 0 was picked.
        assertEquals(14, stored.size());
        assertEquals("true", stored.get("101"));
        assertEquals("false", stored.get("102"));
        assertEquals("3", stored.get("111"));
        assertEquals("101.2", stored.get("112"));
        assertEquals("Paracetamol", stored.get("113"));
        assertEquals("Tired and hot", stored.get("114"));
        assertEquals("Moderate", stored.get("115"));
        assertEquals("No", stored.get("116"));
        assertEquals("Yes", stored.get("121"));
        assertEquals("Portugal", stored.get("122"));
        assertEquals("Yes", stored.get("123"));
        assertEquals("Last week", stored.get("124"));

        Activity success = Robolectric.buildActivity(TriageFormSuccessActivity.class, toSuccess).setup().get();
        ButtonStripBinding thanks = AppTest.binding(success);
        assertEquals(success.getString(R.string.thank_you_for_the_information), thanks.valueText.getText().toString());
        AppTest.tap(thanks.footerText); // continue to booking, with the triage's id kept for it
        Intent next = AppTest.nextStarted(success);
        assertNotNull("continuing opened nothing", next);
        assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
        // The success screen's continue stores the triage's id under "triage_form_id", and the ""
        // default would fail this check if nothing were stored.
        assertEquals(triageId, PreferenceStore.prefs.getString(success, "triage_form_id", ""));
    }

    @Test
    public void aQuestionnaireWithNoYesOrNoIsSubmittedAsTyped() throws Exception {
        // A copy of the seeded questions lets finally put them back, since this test rewrites the
        // list.
        java.util.List<Store.TriageQuestion> seeded = new java.util.ArrayList<>(server.store().triageQuestions);
        try {
            // the general info adds a question of a type the app doesn't draw; the last page asks one short text
            server.store().triageQuestions.removeIf(q -> q.categoryType.equals("COVID_19"));
            server.store().triageQuestions.add(question("ADDITIONAL_INFO", "117", "When did it start?", "date"));
            server.store().triageQuestions.add(question("COVID_19", "125", "Where do you live?", "string"));
            TriageFormActivity form = openForm();
            LinearLayout general = pickSymptom(form, 0);
            // Only rows 0 and 3 are filled; the other general rows stay blank.
            type(general, 0, "3");
            type(general, 3, "Tired and hot");
            AppTest.tap(shown(form).getView().findViewById(R.id.btnNext));
            AppTest.settle();
            assertTrue(shown(form) instanceof CovidQuestionsFragment);
            ButtonLabelBinding more = DataBindingUtil.getBinding(shown(form).getView());
            // The button is clickable before anything is typed, because this page has no yes/no
            // question.
            assertTrue("submit is off with nothing to answer yes or no", more.actionButton.isClickable());
            type(shown(form).getView().findViewById(R.id.dynamicView), 0, "Lisbon");
            AppTest.tap(more.actionButton);
            assertNotNull("submitting opened nothing", AppTest.nextStarted(form));
            Map<String, String> stored = new HashMap<>();
            for (Store.TriageAnswer a : server.store().triageAnswers) stored.put(a.questionId, a.answer);
            // The typed text is stored under the new question's id.
            assertEquals("Lisbon", stored.get("125"));
        } finally {
            // Restoring happens in finally, so a failed assertion still leaves the questions as
            // seeded.
            server.store().triageQuestions.clear();
            server.store().triageQuestions.addAll(seeded);
        }
    }

    static Store.TriageQuestion question(String categoryType, String id, String text, String type) {
        Store.TriageQuestion q = new Store.TriageQuestion();
        // The category name is set to the same string as its type.
        q.categoryName = categoryType;
        q.categoryType = categoryType;
        q.id = id;
        q.question = text;
        q.type = type;
        return q;
    }

    static boolean errorShown(LinearLayout rows, int row) {
        // Child 2 of a row is its error view, which counts only when shown.
        return ((ViewGroup) rows.getChildAt(row)).getChildAt(2).isShown();
    }

    @Test
    public void theFormHoldsBackMissingOrMalformedAnswers() throws Exception {
        TriageFormActivity form = openForm();
        // This test picks the symptom at position 1.
        LinearLayout general = pickSymptom(form, 1);
        View next = shown(form).getView().findViewById(R.id.btnNext);
        type(general, 3, "Sore throat");
        // the required number of days left blank
        AppTest.tap(next);
        AppTest.settle();
        assertTrue(shown(form) instanceof AdditionalInfoFragment);
        // The blank required row keeps the form on the same page and shows the error on row 0.
        assertTrue(errorShown(general, 0));
        // a number of days longer than the pattern allows, then a temperature with two decimals
        type(general, 0, "1234");
        AppTest.tap(next);
        AppTest.settle();
        assertTrue(shown(form) instanceof AdditionalInfoFragment);
        assertTrue(errorShown(general, 0));
        type(general, 0, "4");
        // "101.25" has two decimals.
        type(general, 1, "101.25");
        AppTest.tap(next);
        AppTest.settle();
        assertTrue(shown(form) instanceof AdditionalInfoFragment);
        // Row 0's error goes away once it holds a valid "4", while row 1 now shows its own error.
        assertFalse(errorShown(general, 0));
        assertTrue(errorShown(general, 1));
        // an optional number left blank is not checked
        type(general, 1, "");
        AppTest.tap(next);
        AppTest.settle();
        // With the temperature blank, Next moves on to the last page.
        assertTrue(shown(form) instanceof CovidQuestionsFragment);

        // submit is off until each yes/no is answered, and a yes needs the text it opens
        ButtonLabelBinding more = DataBindingUtil.getBinding(shown(form).getView());
        LinearLayout rows = shown(form).getView().findViewById(R.id.dynamicView);
        // The button is off before any question is answered.
        assertFalse(more.actionButton.isClickable());
        check(rows, 0, "Yes");
        check(rows, 2, "No");
        AppTest.settle();
        // Both yes/no questions are answered, but the text row that the yes opened is still blank,
        // so the button stays off.
        assertFalse(more.actionButton.isClickable());
        type(rows, 1, "Spain");
        AppTest.settle();
        assertTrue(more.actionButton.isClickable());
        // Nothing has been submitted, because the button is never tapped in this test.
        assertTrue(server.store().triageAnswers.isEmpty());
    }

    @Test
    public void theAppointmentsTriageShowsItsStoredAnswers() throws Exception {
        // The answers are tied to this appointment through its id.
        Store.Appointment a = AppTest.onlyAppointment(server, 40);
        // 101 and 102 are picked and 103 is not; 114 holds a single space and 124 an empty string.
        String[][] answers = {{"101", "true"}, {"102", "true"}, {"103", "false"}, {"111", "3"}, {"114", " "},
                {"121", "Yes"}, {"122", "Portugal"}, {"123", "No"}, {"124", ""}};
        // Each answer copies its category fields from the seeded question with the same id, and an
        // id with no question adds nothing.
        for (String[] x : answers)
            for (Store.TriageQuestion q : server.store().triageQuestions)
                if (q.id.equals(x[0])) {
                    Store.TriageAnswer t = new Store.TriageAnswer();
                    // Every answer here shares the same triage id, "77".
                    t.preBookingTriageId = "77";
                    t.appointmentId = a.appointmentId;
                    t.categoryName = q.categoryName;
                    t.categoryType = q.categoryType;
                    t.questionId = q.id;
                    t.answer = x[1];
                    server.store().triageAnswers.add(t);
                }
        AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD));
        // as the appointment's details open it
        Activity detail = Robolectric.buildActivity(TriageFormDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TriageFormDetailActivity.class)
                        .putExtra("appointmentId", a.appointmentId).putExtra("timeZone", "UTC")).setup().get();
        // settle gives the screen time to fetch and draw the stored answers before the texts are
        // read.
        AppTest.settle();
        java.util.List<String> shown = new java.util.ArrayList<>();
        // The visible texts are gathered in view order, so the comparison below checks order as
        // well as content.
        for (TextView t : AppTest.views(detail.findViewById(R.id.formContainer), TextView.class))
            if (t.isShown()) shown.add(t.getText().toString());
        // The picked symptoms are joined with " , ", and the space-only answer shows as "-". The
        // list ends at "No", so the last question, whose answer is empty, does not appear, and
        // neither do questions with no stored answer.
        assertEquals(java.util.Arrays.asList("Signs and Symptoms", "Fever , Cough",
                "Additional Info", "How many days have you had these symptoms?", "3 days", "Describe how you feel", "-",
                "COVID-19 Questionnaire", "Have you travelled abroad in the last 14 days?", "Yes",
                "Which countries did you visit?", "Portugal", "Have you been near anyone with COVID-19?", "No"), shown);
    }
}
