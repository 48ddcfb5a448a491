/*
 * Logs customer 100004 in and runs Flexi Credit drawdowns on sanction SAN7004 from its loan
 * details. It checks the terms the form shows, the refusals given before an OTP is sent, the OTP
 * step, and the utilized limit the back end records. The back end's sanction map and log show what
 * reached it, and the back end is stopped after each test. A failed OTP leaves the limit
 * unchanged, and a second drawdown after returning to the dashboard adds to the first.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cyberix.mconnect.HostDevice;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flexi Credit drawdown from the sanction's loan details, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class FlexiDrawdownTest {
    private HostDevice device;

    @After
    public void stopBackend() {
        if (device != null) device.backend.stop();
    }

    /** Logs 100004 in (a Flexi Credit sanction with no LAN yet) and opens the drawdown of SAN7004 from its loan details. */
    private void drawdown() throws Exception {
        device = HostDevice.loginAs("100004", "112233");
        drawdownAgain();
    }

    private void drawdownAgain() throws Exception {
        device.tapEntry("MY DASHBOARD");
        assertTrue(device.waitFor("\"SAN7004\"", 5));
        device.tap("txtActionView");
        assertTrue(device.waitFor("btnLonDetailsSubmit", 5));
        device.tap("btnLonDetailsSubmit");
        // The masked bank account appearing marks the drawdown form as open.
        assertTrue(device.waitFor("\"XXXXXXXX5566\"", 5));
    }

    /** The amount and tenure entered: the rate, EMI, first EMI date, charges and net disbursal the screen shows. */
    private static List<String> terms(HostDevice device, String amount, String tenure) {
        device.type("edtRequestedAmt", amount);
        device.pick("spnreqTeure", tenure);
        return List.of(device.shownText("txtRateOfIntrest"), device.shownText("txtEMI"), device.shownText("txtFirstEMIDate"),
                device.shownText("txtCharges"), device.shownText("txtNetDisbursal"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sanction(HostDevice device) {
        // Reads the live sanction map under the first account of 100004, so its utilized_limit
        // shows which drawdowns have been recorded.
        return (Map<String, Object>) device.backend.customer("100004").list("accounts").get(0).get("flexi_specic");
    }

    /** Taps Send OTP: true when the form refuses with this message (and asks for no OTP). */
    private static boolean refused(HostDevice device, String message) {
        int before = device.toasts().size();
        device.tap("btnSendOTP");
        List<String> toasts = device.toasts();
        // True only for exactly one new toast equal to the message and no confirm button, meaning
        // no OTP was requested.
        return toasts.size() == before + 1 && toasts.get(before).equals(message) && device.find("btnConfirmed") == null;
    }

    @Test
    public void drawdownWithinTheLimitIsAccepted() throws Exception {
        drawdown();
        // 50000 over 12 months: charges of 1375 leave a net disbursal of 50000 - 1375 = 48625.
        assertEquals(List.of("15.0% p.a.", "4513", "05-Feb-2027", "1375", "48625"), terms(device, "50000", "12"));
        device.tap("chk_flexi");
        device.tap("btnSendOTP");
        assertTrue(device.waitFor("btnConfirmed", 5));
        device.sms("FICCL", device.backend.lastOtp() + " is your OTP");
        device.tap("btnConfirmed");
        assertTrue(device.waitFor("md_content", 5));
        String shown = device.shownText("md_content");
        assertTrue(shown, shown.matches("Your drawdown request has been submitted\\. Reference ID: PR\\d+"));
        assertEquals("50000.00", sanction(device).get("utilized_limit"));
        // The reference ID is the last space-separated word of the message, and the back end's log
        // must name it with the amount, sanction and customer.
        assertTrue(device.backend.log().contains("drawdown " + shown.substring(shown.lastIndexOf(' ') + 1) + " of 50000.00 on SAN7004 for 100004"));
    }

    @Test
    public void amountsOutsideTheLimitsAndAWrongCodeAreRefusedAndEachDrawdownReachesTheLender() throws Exception {
        drawdown();
        // Each refusal is checked in turn: terms unticked, one over the 300000 unutilized limit,
        // one under the 2,000 minimum, a decimal amount, then no tenure.
        terms(device, "120000", "24");
        assertTrue(refused(device, "Please accept the terms and conditions"));
        device.tap("chk_flexi");
        terms(device, "300001", "24");
        assertTrue(refused(device, "The requested amount cannot exceed the unutilized limit"));
        terms(device, "1999", "24");
        assertTrue(refused(device, "The requested amount must be at least INR 2,000"));
        terms(device, "5000.5", "24");
        assertTrue(refused(device, "Please enter an amount without decimals"));
        terms(device, "150000", "Select Tenure");
        assertTrue(refused(device, "Select Tenure"));

        terms(device, "150000", "36");
        device.tap("btnSendOTP");
        assertTrue(device.waitFor("btnConfirmed", 5));
        // Enters 000000 unless that is the real OTP, and 111111 in that case, so the code entered
        // is always wrong.
        device.keypad("000000".equals(device.backend.lastOtp()) ? "111111" : "000000");
        device.tap("btnConfirmed");
        assertTrue(device.waitFor("\"Invalid OTP\"", 5));
        // A wrong code must not draw any of the limit.
        assertEquals("0.00", sanction(device).get("utilized_limit"));
        device.tap("\"OK\"");
        device.tap("txtClose");

        // The terms box is still ticked from before, so it is not tapped again.
        terms(device, "20000", "12");
        device.tap("btnSendOTP");
        assertTrue(device.waitFor("btnConfirmed", 5));
        device.keypad(device.backend.lastOtp());
        device.tap("btnConfirmed");
        assertTrue(device.waitFor("md_content", 5));
        device.tap("\"OK\"");
        device.waitForDashboard();
        // the finished Dashboard's OTP dialog goes with its window, as on a device
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getOwnerActivity() != null && d.getOwnerActivity().isDestroyed()) d.dismiss();
        drawdownAgain();
        // 300000 less the 20000 just drawn leaves 280,000 unutilized.
        assertEquals("280,000", device.shownText("txtUnUtilizedLmtAvlbl"));
        terms(device, "30000", "12");
        // The form has opened anew, so the terms box must be ticked again.
        device.tap("chk_flexi");
        device.tap("btnSendOTP");
        assertTrue(device.waitFor("btnConfirmed", 5));
        device.keypad(device.backend.lastOtp());
        device.tap("btnConfirmed");
        assertTrue(device.waitFor("md_content", 5));
        // 20000 plus 30000 gives 50000.00 utilized, so both drawdowns reached the lender.
        assertEquals("50000.00", sanction(device).get("utilized_limit"));
    }
}
