/*
 * Logs customer 100001 in, opens the feedback survey from the home screen, answers it, and reads
 * back the last survey the back end keeps as question number, question text and answer lines. One
 * test submits full answers, including the free-text Others fields. The other leaves the ratings
 * unanswered and checks that the free-text fields take no input unless Others is picked. The back
 * end is stopped after each test.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback survey: the answers as sent, and the surveys the back end keeps. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private HostDevice device;

    @After
    public void stop() {
        // The check is needed because a test that failed before logging in has no device.
        if (device != null) device.backend.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void openFeedback() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        device.scrollTo(text(R.string.feedback));
        device.tap("\"" + text(R.string.feedback) + "\"");
        device.waitSeconds(1);
    }

    /** The last survey kept, as "question number|question|answer" lines. */
    private List<String> lastSurvey() {
        List<Map<String, Object>> surveys = device.backend.list("surveys");
        // The newest survey is the last in the list, and it must belong to the logged-in customer.
        Map<String, Object> survey = surveys.get(surveys.size() - 1);
        assertEquals("100001", survey.get("custid"));
        List<String> lines = new ArrayList<>();
        for (Object a : (List<?>) survey.get("survey")) {
            Map<?, ?> m = (Map<?, ?>) a;
            lines.add(m.get("question_number") + "|" + m.get("question_text") + "|" + m.get("response_text"));
        }
        return lines;
    }

    @Test
    public void feedbackIsSubmittedAndKept() throws Exception {
        openFeedback();
        device.rate("rateBarQues1", 4);
        device.rate("rateBarQues2", 5);
        device.pick("spnDislike", text(R.string.others_plese_specify));
        device.type("edtOtherQuestion", "Too many steps");
        device.pick("spnQuestion3", "Suggestions (please specify)");
        device.type("edtQuestion4", "Offers");
        // Ticking Others together with Online payments sends the typed text in place of Others,
        // joined by a comma.
        device.tap("\"Online payments\"");
        device.tap("\"Others\"");
        device.type("edtQuestion5", "Chat");
        device.tap("btnConfirm");

        assertTrue(device.waitFor("\"" + text(R.string.mesg_thankyou_for_feedback) + "\"", 5));
        // Ratings are sent as the number with one decimal, then RatingText: and the rating's
        // label; an Others choice is followed directly by OTHERS: and the typed text.
        assertEquals(Arrays.asList(
                "1|" + text(R.string.survey_question1) + "|4.0 RatingText: " + text(R.string.sure),
                "2|" + text(R.string.survey_question2) + "|5.0 RatingText: " + text(R.string.delighted),
                "3|" + text(R.string.survey_question_dislike) + "|" + text(R.string.others_plese_specify) + "OTHERS: Too many steps",
                "4|" + text(R.string.survey_question5) + "|Offers",
                "5|" + text(R.string.survey_question5) + "|Online payments,Chat"), lastSurvey());
        // Confirming the thank-you dialog returns to the home menu with the form gone.
        device.tap("md_buttonDefaultPositive");
        device.waitSeconds(1);
        assertTrue(device.find("lstMenuItem") != null && device.find("btnConfirm") == null);
    }

    @Test
    public void unansweredSurveyAndTheOtherFieldsOpenOnlyForOthers() throws Exception {
        openFeedback();
        device.pick("spnDislike", "Slow to load");
        device.type("edtOtherQuestion", "x");
        device.pick("spnQuestion3", "Paying EMIs");
        device.type("edtQuestion4", "y");
        // Both fields were typed into while a non-Others option was picked, so the joined text is
        // empty only if both refused the input.
        assertEquals("", ((EditText) device.find("edtOtherQuestion")).getText().toString() + ((EditText) device.find("edtQuestion4")).getText());
        // With the dislike spinner reset to its prompt, that question is left out and the third
        // answer comes from spnQuestion3.
        device.pick("spnDislike", "Select an option");
        device.tap("btnConfirm");
        device.waitSeconds(2);
        assertEquals(Arrays.asList("1|" + text(R.string.survey_question1) + "|", "2|" + text(R.string.survey_question2) + "|",
                "3|" + text(R.string.survey_question3) + "|Paying EMIs", "4|" + text(R.string.survey_question5) + "|",
                "5|" + text(R.string.survey_question5) + "|"), lastSurvey());
    }
}
