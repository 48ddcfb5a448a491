/*
 * Tests the offer-to-lead flow for customer 100001 against the back end's "leads" list. leadForm
 * opens offer OF9001's form. confirm ticks the consents, sends the OTP and keys in either the real
 * code or a wrong one derived from it. submitted waits for the lead record and the first progress
 * text. Each poll call then moves the looper 5 s and waits until the back end has counted that
 * many status queries. The lead map is the back end's own record, so its fields can be read after
 * the app has changed them.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.service.gson.SpinnerData;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offers, a lead from an offer (OTP, status polled until decided) and my leads, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private HostDevice device;

    @After
    public void stopBackend() {
        if (device != null) device.backend.stop();
    }

    /** Logs 100001 in and opens the lead form of offer OF9001 on the personal loan. */
    private void leadForm() throws Exception {
        // The account number is picked before the interest button because the offer applies to
        // that personal loan.
        device = HostDevice.loginAs("100001", "123456");
        device.tapEntry("OFFERS");
        assertTrue(device.waitFor("\"Top-up loan (Personal Loan)\"", 5));
        device.pick("spnLanAccount", "501234567890");
        device.waitSeconds(1);
        device.tap("txtIamIntersted");
        assertTrue(device.waitFor("\"Asha Rao\"", 5));
    }

    /** Ticks the consents, sends the OTP and enters the code on the keypad. */
    private static void confirm(HostDevice device, boolean rightCode) throws Exception {
        // Consents are ticked only once; on a second call they are already ticked, and tapping
        // again would clear them.
        if (!((CheckBox) device.find("cbConsent1")).isChecked()) {
            device.tap("cbConsent1");
            device.tap("cbConsent2");
        }
        device.tap("btnSendOfferOtp");
        // The confirm button's appearance shows that the OTP step has opened.
        assertTrue(device.waitFor("btnConfirmed", 5));
        StringBuilder code = new StringBuilder();
        // A wrong code adds one to each digit, wrapping at ten: "904" becomes "015", so every
        // digit differs from the real code.
        for (char d : device.backend.lastOtp().toCharArray()) code.append(rightCode ? d : (char) ('0' + (d - '0' + 1) % 10));
        device.keypad(code.toString());
        device.tap("btnConfirmed");
    }

    /** Waits for the new lead at the back end and the progress text its answer gives. */
    private static Map<String, Object> submitted(HostDevice device) throws Exception {
        // Waits up to 100 × 0.05 s, about 5 s, for the back end to store the lead; the lead call
        // throws if none arrived.
        for (int i = 0; i < 100 && device.backend.customer("100001").list("leads").isEmpty(); i++) device.waitSeconds(0.05);
        Map<String, Object> lead = lead(device);
        assertTrue(device.waitFor("\"Your lead " + lead.get("lead_id") + " is submitted. Checking its status...\"", 5));
        return lead;
    }

    private static boolean toast(HostDevice device, String text) throws Exception {
        // Rechecks the toasts for up to about 5 s, then gives the final answer.
        for (int i = 0; i < 100 && !device.toasts().contains(text); i++) device.waitSeconds(0.05);
        return device.toasts().contains(text);
    }

    /** The 5 s until the next status poll pass; waits until the back end has answered that many polls of the lead. */
    private static void poll(HostDevice device, int polls) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Map<String, Object> lead = lead(device);
        // The count is read from the live record, so the loop sees new polls; the extra 0.3 s lets
        // the app handle the answer.
        for (int i = 0; i < 100 && ((Number) lead.get("polls")).intValue() < polls; i++) device.waitSeconds(0.05);
        device.waitSeconds(0.3);
    }

    private static Map<String, Object> lead(HostDevice device) {
        List<Map<String, Object>> leads = device.backend.customer("100001").list("leads");
        return leads.get(leads.size() - 1);
    }

    @Test
    public void leadFromAnOfferIsRaisedAndShownInMyLeads() throws Exception {
        leadForm();
        // The form comes prefilled from the customer's data, and the spinners hold codes, not
        // shown labels.
        assertEquals(List.of("ABCPR1234K", "150000", "400069", "12 Lake View", "9876543210"),
                List.of(device.shownText("txtPan"), device.shownText("txtLoanAmt"), device.shownText("txtPincode"), device.shownText("txtAddressLine1"), device.shownText("txtMobile")));
        assertEquals("M", ((SpinnerData) ((Spinner) device.find("txtMaritalStatus")).getSelectedItem()).getCode());
        assertEquals("MGR", ((SpinnerData) ((Spinner) device.find("txtDesignation")).getSelectedItem()).getCode());

        device.tap("btnSendOfferOtp");
        // Sending an OTP without ticking the consents only shows a toast.
        assertTrue(device.toasts().contains("Please check consent"));
        confirm(device, true);
        Map<String, Object> lead = submitted(device);
        poll(device, 1);
        // The second poll returns the decided status, which carries the service request number.
        poll(device, 2);
        String sr = (String) lead.get("srId");
        assertTrue(device.waitFor("\"Service Request " + sr + " is raised for your lead " + lead.get("lead_id")
                + ". Please check My Leads for lead status.\"", 5));
        device.tap("\"OK\"");
        assertTrue(device.waitFor("\"Top-up loan (Personal Loan)\"", 5));

        device.tap("txtDrawer");
        device.waitSeconds(1);
        device.tap("MY LEADS");
        assertTrue(device.waitFor("\"" + lead.get("lead_id") + "\"", 5));
        assertEquals(List.of(sr, "Service Request Raised", "501234567890", "OF9001"),
                List.of(device.shownText("txtSRNo"), device.shownText("txtLeadStatus"), device.shownText("txtLan"), device.shownText("txtOfferId")));
    }

    @Test
    public void wrongCodeRaisesNoLeadAndAnAmountAboveTheOfferIsDeclinedAfterPending() throws Exception {
        leadForm();
        confirm(device, false);
        assertTrue(toast(device, "Invalid OTP"));
        // A wrong code must leave the back end with no lead.
        assertTrue(device.backend.customer("100001").list("leads").isEmpty());

        // 200000 is above the offer's 150000 prefill, so the back end first answers pending and
        // then declines.
        device.type("txtLoanAmt", "200000");
        confirm(device, true);
        Map<String, Object> lead = submitted(device);
        poll(device, 1);
        assertEquals(List.of("200000", "PENDING"), List.of(lead.get("amount"), lead.get("statusCode")));
        // After one poll the app still shows the submitted text while the status is pending.
        assertTrue(device.find("\"Your lead " + lead.get("lead_id") + " is submitted. Checking its status...\"") != null);
        poll(device, 2);
        assertTrue(device.waitFor("\"Your lead " + lead.get("lead_id")
                + " is declined: the amount applied for is above the offer or the PAN is invalid\"", 5));
        device.tap("\"OK\"");
        // OK after a decline returns to the lead form, not to the offers list.
        assertEquals("Create Lead", device.shownText("txtHeaderContent"));
        assertEquals("Declined", lead.get("statusCodeName"));
    }
}
