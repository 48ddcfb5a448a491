/*
 * Checks the "my documents" screen for customer 100001, row by row, against the back end.
 * myDocuments logs in, opens the screen and picks a loan account. tapInRow then finds a row by its
 * heading and clicks one of the row's actions. A PDF opening is detected through the intents the
 * device was asked to show, and the file's text is read back from the cache. The file name is
 * taken from the back end's newest "documents" or "statements" record. Statements finish only
 * after the main looper's clock is moved forward, so those tests idle it explicitly.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My documents: documents and statements as PDFs, and requests for documents. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsTest {
    /**
     * Assigned inside myDocuments, so every test that calls it leaves a back end for the teardown
     * to stop.
     */
    private HostDevice device;

    @After
    public void stopBackend() {
        if (device != null) device.backend.stop();
    }


    /**
     * Wraps a string resource in quotes, the form the device helpers use for visible text rather
     * than view ids.
     */
    private static String quoted(int id) {
        return "\"" + RuntimeEnvironment.getApplication().getString(id) + "\"";
    }

    /**
     * The menu entry may be off screen, so scrollTo runs before the tap; the one-second wait lets
     * the screen load before the spinner is picked.
     */
    private HostDevice myDocuments(String lan) throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        device.scrollTo(RuntimeEnvironment.getApplication().getString(R.string.header_mydoc));
        device.tap(quoted(R.string.header_mydoc));
        device.waitSeconds(1);
        device.pick("spnLanAccount", lan);
        return device;
    }

    /** Taps the action (view, email, place request) of the document row with this heading. */
    private static void tapInRow(HostDevice device, String heading, int action) {
        // getView with a null convertView inflates every row fresh, so rows scrolled out of view
        // are found as well.
        ListView list = device.current().findViewById(R.id.lstDocumentsDetail);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (heading.equals(((TextView) row.findViewById(R.id.txtHeading)).getText().toString())) {
                // The action must be visible before it is clicked, because performClick would also
                // fire on a hidden view.
                assertEquals(View.VISIBLE, row.findViewById(action).getVisibility());
                row.findViewById(action).performClick();
                // pump lets the click's posted work run before the caller checks its effects.
                device.pump();
                return;
            }
        }
        // Reached only when no row's heading matches exactly, including case.
        fail("no document " + heading);
    }

    /** Waits until the app asks the device to open a PDF. */
    static boolean openedPdf(HostDevice device) throws Exception {
        // At most 25 checks with 0.2 s between them, so about 5 s before giving up.
        for (int i = 0; i < 25; i++) {
            if (device.show().contains("application/pdf")) return true;
            device.waitSeconds(0.2);
        }
        return false;
    }

    /**
     * The name is the back end's id for the file; ISO-8859-1 keeps one character per byte so
     * markers and numbers can be searched.
     */
    private static String pdf(HostDevice device, Object name) throws Exception {
        File file = new File(device.current().getCacheDir(), "docs/" + name);
        return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
    }

    /**
     * The newest record in the customer's list; an empty list makes the index -1 and throws.
     */
    private static Map<String, Object> last(HostDevice device, String list) {
        List<Map<String, Object>> l = device.backend.customer("100001").list(list);
        return l.get(l.size() - 1);
    }

    @Test
    public void viewADocument() throws Exception {
        device = myDocuments("PL:501234567890");
        tapInRow(device, "LOAN AGREEMENT COPY / WELCOME LETTER", R.id.txtViewDoc);

        assertTrue(openedPdf(device));
        String pdf = pdf(device, last(device, "documents").get("doc_id"));
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Welcome Letter") && pdf.contains("501234567890"));
    }

    @Test
    public void statementOfAccount() throws Exception {
        device = myDocuments("PL:501234567890");
        tapInRow(device, "STATEMENT OF ACCOUNT", R.id.txtViewDoc);
        device.waitSeconds(2);
        // Moves the main looper 15 s forward so the delayed statement check runs without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertTrue(openedPdf(device));
        String pdf = pdf(device, last(device, "statements").get("transaction_id"));
        // The line checks the date, type, amount 10250.00 and status as the PDF lays them out.
        assertTrue(pdf.contains("Statement of Account") && pdf.contains("2026-12-05 00:00:00.0  EMI  10250.00  Cleared"));
    }

    @Test
    public void statementPendingThenFailed() throws Exception {
        device = myDocuments("PL:501234567890");
        tapInRow(device, "STATEMENT OF ACCOUNT", R.id.txtViewDoc);
        device.waitSeconds(2);
        // A second tap while the first download is pending must show the in-progress message, not
        // start another download.
        tapInRow(device, "STATEMENT OF ACCOUNT", R.id.txtViewDoc);
        assertTrue(device.waitFor(quoted(R.string.message_downloading_in_progress), 2));
        device.back();
        // Only one statement request reached the back end despite the two taps.
        assertEquals(1, device.backend.customer("100001").list("statements").size());

        // Emptying the list makes the delayed check find nothing, so the app must report failure.
        device.backend.customer("100001").list("statements").clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(device.waitFor(quoted(R.string.message_process_failed), 3));
    }

    @Test
    public void documentsThatNeedARequest() throws Exception {
        device = myDocuments("PL:501234567890");
        tapInRow(device, "NO DUE LETTER", R.id.txtViewDoc);
        // This document cannot be viewed directly, so the app asks the user to request it.
        assertTrue(device.waitFor(quoted(R.string.message_request_doc_unavail), 2));
        device.back();

        tapInRow(device, "INTEREST CERTIFICATE", R.id.txtPlaceRequest);
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.waitFor(quoted(R.string.sr_successfully_raised), 5));
        assertEquals("INTEREST_CERTIFICATE", last(device, "cases").get("request_id"));
        // The request's comments carry the registered email address, where the document will be
        // sent.
        assertEquals("asha.rao@example.com", last(device, "cases").get("comments"));
        device.back();
        tapInRow(device, "INTEREST CERTIFICATE", R.id.txtPlaceRequest);
        device.tap("md_buttonDefaultPositive");
        device.waitSeconds(2);
        // Repeating the same request is refused with a toast and raises no second case.
        assertTrue(device.toasts().contains(RuntimeEnvironment.getApplication().getString(R.string.error_req_already_raised)));

        // Ticking the checkbox changes the account list so the other loan can be picked.
        device.tap("flexiCreditCheckbox");
        device.pick("spnLanAccount", "PL:501199887766");
        // Here the view action itself offers a request, which is confirmed in the dialog that
        // follows.
        tapInRow(device, "TWO WHEELER NOC", R.id.txtViewDoc);
        device.waitSeconds(2);
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.waitFor(quoted(R.string.sr_successfully_raised), 5));
        assertEquals("TWO_WHEELER_NOC", last(device, "cases").get("request_id"));
        // The case is tied to the loan picked last, not to the first one.
        assertEquals("501199887766", last(device, "cases").get("lan"));
    }
}
