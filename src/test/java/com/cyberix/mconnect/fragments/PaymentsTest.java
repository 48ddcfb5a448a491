/*
 * Exercises the payments screen for two customers through the back end's "payments" list. The
 * tests cover gateway outcomes, amounts filled by payment type, and the order of form checks. Each
 * gateway's result is steered by two static paid flags, one read by the payment library and one by
 * the back end. The teardown resets both flags so a paid test cannot leak into the next. payByUpi
 * runs the UPI flow up to the second status query. The payer callback edits the back end's payment
 * record between queries to choose the outcome. Payment records persist across screens, so
 * lastPayment always reads the newest one.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.activity.postlogin.PaytmPayment;
import com.sydavik.sdk.PaymentOptions;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PaymentKeys;

/** Payments from the home menu, through each gateway, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * The payment mode label used for the non-UPI gateways.
     */
    private static final String NET_BANKING = "Net Banking / Debit Card";

    /**
     * Both flags are static, so they must be cleared after every test, including ones that set
     * them midway.
     */
    @After
    public void nobodyPays() {
        PaymentOptions.paid = false;
        PaymentKeys.paid = false;
    }

    @Test
    public void emiThroughEachGatewayEndsUnpaid() throws Exception {
        HostDevice device = openPayments("100001", "123456");
        choose(device, "HL:601122334455", "EMI", NET_BANKING);
        device.tap("btnPayNowPaytm");
        // allow grants whatever permission the app requests before leaving for the gateway page.
        device.allow();
        assertTrue(device.waitForScreen(PaytmPayment.class, 5));
        device.runPage();
        assertTrue(device.waitFor("\"Failed\"", 5));
        Map<String, Object> paytm = lastPayment(device);
        // The transaction id shown on screen must equal the back end's payment id.
        assertEquals(List.of("PAYTM_MOB_HFC", "49000.00", "failed", paytm.get("payment_id")),
                List.of(paytm.get("gateway"), paytm.get("amount"), paytm.get("status"), device.shownText("txtTransactionID")));

        device.tap("btnMakeNewPayment");
        choose(device, "PL:501234567890", "EMI", NET_BANKING);
        device.tap("btnPayNow");
        assertTrue(device.waitFor("\"Failed\"", 5));
        // The home loan went through the other gateway; this personal loan payment records a
        // different gateway name.
        assertEquals("PAYMENT_AND", lastPayment(device).get("gateway"));
        assertEquals("Transaction failed", device.shownText("txtPaymentResponseScreenMsg"));
        assertEquals("PL:501234567890", device.shownText("txtLanNumber"));

        device.tap("btnMakeNewPayment");
        // The no-op payer leaves the record unchanged, and with the paid flag off, the outcome is
        // failed.
        String txn = payByUpi(device, "asha@upi", p -> { });
        assertTrue(device.waitFor("\"Your transaction failed. Transaction ID: " + txn + "\"", 5));
    }

    @Test
    public void paidLasRepaymentShowsTheSuccessSummary() throws Exception {
        // Set before login so the payment library reports success.
        PaymentOptions.paid = true;
        HostDevice device = openPayments("100002", "654321");
        choose(device, "LAS:504400556677", "Repayment", NET_BANKING);
        // The amount is the total of principal 320000 and total overdue 3900, that is 323900;
        // overdue is interest 3900 plus charges 0.
        assertEquals(List.of("323900", "320000.00", "3900.00", "0.00", "3900.00"), List.of(device.shownText("edtTxtAmount"),
                device.shownText("txtprincipalout"), device.shownText("txtinterestamt"), device.shownText("txtbouncecharges"), device.shownText("txttotaloverdue")));
        device.tap("btnPayNow");
        device.allow();
        assertTrue(device.waitFor("\"Success\"", 5));
        assertEquals("Transaction successful", device.shownText("txtPaymentResponseScreenMsg"));
        assertEquals(List.of("LAS", "323900.00"), List.of(lastPayment(device).get("pay_type"), lastPayment(device).get("amount")));
    }

    @Test
    public void loanClosureQuoteAndAmountsByType() throws Exception {
        HostDevice device = openPayments("100001", "123456");
        device.pick("spnLanAccount", "FlexiCredit:503300112233");
        device.pick("spnPayments", "LOAN CLOSURE");
        device.waitSeconds(1);
        assertEquals("51230", device.shownText("edtTxtAmount"));
        // The closure quote fills the amount and locks the field.
        assertFalse(device.find("edtTxtAmount").isEnabled());

        device.pick("spnLanAccount", "HL:601122334455");
        // The home loan offers four payment types; the three in the table fill the amount.
        assertEquals(4, ((Spinner) device.find("spnPayments")).getCount());
        // EMI 49000 plus charges 710 gives 49710 for the combined type.
        String[][] amounts = {{"EMI", "49000"}, {"Bounce and Penal Charges", "710"}, {"EMI and Charges", "49710"}};
        for (String[] typeAndAmount : amounts) {
            device.pick("spnPayments", typeAndAmount[0]);
            // The type name is the failure message, so a mismatch names its row.
            assertEquals(typeAndAmount[0], typeAndAmount[1], device.shownText("edtTxtAmount"));
        }
    }

    @Test
    public void formValidationChecksInOrder() throws Exception {
        HostDevice device = openPayments("100001", "123456");
        assertToastOnPay(device, "Please enter an amount");
        device.type("edtTxtAmount", "500");
        assertToastOnPay(device, "Please select a loan account number");
        // This entry is not a loan account, so the same message comes back.
        device.pick("spnLanAccount", "First company");
        // The amount is typed again after each account pick, so the amount is not why the next
        // check fails.
        device.type("edtTxtAmount", "500");
        assertToastOnPay(device, "Please select a loan account number");
        device.pick("spnLanAccount", "PL:501234567890");
        device.type("edtTxtAmount", "500");
        assertToastOnPay(device, "Select Payment Type");
        device.pick("spnPayments", "EMI");
        assertToastOnPay(device, "Select Payment Mode");
        device.pick("spnTransactionType", "UPI");
        device.type("edtTxtAmount", "150000");
        // The UPI limit of 100000 is checked before the decimal and due checks.
        assertToastOnPay(device, "Please select other payment mode as max payable amount by UPI is restricted to Rs:1,00,000");
        device.type("edtTxtAmount", "100.5");
        assertToastOnPay(device, "Please enter an amount without decimals");
        device.type("edtTxtAmount", "10251");
        // 10251 is one above the personal loan EMI of 10250, which the next line uses.
        assertToastOnPay(device, "The amount cannot be more than the amount due");
        device.type("edtTxtAmount", "10250");
        String[][] mobiles = {{"", "Mobile number cannot be empty"}, {"98765", "The mobile number must have 10 digits"},
            {"0987654321", "Please enter a valid mobile number"}};
        for (String[] mobileAndToast : mobiles) {
            device.type("edtTxtMobileNum", mobileAndToast[0]);
            assertToastOnPay(device, mobileAndToast[1]);
        }
        device.type("edtTxtMobileNum", "9876543210");
        device.type("edtTxtEmailId", "asha@");
        assertToastOnPay(device, "Please enter a valid email ID");
        device.type("edtTxtEmailId", "asha.rao@example.com");
        assertToastOnPay(device, "VPA cannot be empty");
        device.type("edtTxtVPI", "asha");
        assertToastOnPay(device, "Please enter a valid VPA");
        device.type("edtTxtVPI", "asha@upi");
        device.type("edtTxtRemarks", "x".repeat(150));
        // 150 characters are rejected, so the limit is at most 149.
        assertToastOnPay(device, "The narration must be shorter than 150 characters");
    }

    @Test
    public void upiStatusesEndThePayment() throws Exception {
        HostDevice device = openPayments("100001", "123456");
        choose(device, "PL:501234567890", "EMI", "UPI");
        // The back end answers 401 for an unknown PSP, which the app reports as an unregistered
        // UPI app.
        device.type("edtTxtVPI", "asha@nopsp");
        device.tap("btnPayNow");
        device.allow();
        device.waitFor("\"OK\"", 5);
        device.tap("\"OK\"");
        assertTrue(device.waitFor("\"Your UPI app is not registered for this payment\"", 5)); // an unknown PSP: 401
        device.tap("\"OK\"");

        // the payer declines in the UPI app; OK leads to the dashboard home
        String txn = payByUpi(device, "asha@upi", p -> p.put("status", "rejected"));
        assertTrue(device.waitFor("\"Your payment was cancelled. Transaction ID: " + txn + "\"", 5));
        device.tap("\"OK\"");
        assertTrue(device.waitFor("\"MY DASHBOARD\"", 5));

        // the status query fails (500): status.msg is read from the failure answer
        menuPayments(device);
        // With no txn_id on the record, the second status query fails with 500.
        txn = payByUpi(device, "asha@upi", p -> p.remove("txn_id"));
        assertTrue(device.waitFor("\"Your transaction failed. Transaction ID: " + txn + "\"", 5));
        device.tap("\"OK\"");

        // Now the back end reports the UPI payment as paid on the next query.
        PaymentKeys.paid = true;
        txn = payByUpi(device, "asha@upi", p -> { });
        assertTrue(device.waitFor("\"Your payment was successful. Transaction ID: " + txn + "\"", 5));
    }

    private static HostDevice openPayments(String custId, String mpin) throws Exception {
        HostDevice device = HostDevice.loginAs(custId, mpin);
        menuPayments(device);
        return device;
    }

    private static void menuPayments(HostDevice device) throws Exception {
        device.tapEntry("PAYMENTS");
        device.waitSeconds(1);
    }

    private static void choose(HostDevice device, String lan, String type, String mode) {
        device.pick("spnLanAccount", lan);
        device.pick("spnPayments", type);
        device.pick("spnTransactionType", mode);
    }

    /** A personal loan EMI by UPI: the confirm dialog, the first (pending) status query, the payer's part, 10 s to the next query. */
    private static String payByUpi(HostDevice device, String vpa, Consumer<Map<String, Object>> payer) throws Exception {
        choose(device, "PL:501234567890", "EMI", "UPI");
        device.type("edtTxtVPI", vpa);
        device.tap("btnPayNow");
        // The confirm dialog's OK is waited for but not asserted; the tap follows either way.
        device.waitFor("\"OK\"", 5);
        device.tap("\"OK\"");
        Map<String, Object> payment = lastPayment(device);
        assertTrue(device.waitFor("\"Your payment request is being processed. Payment ID: " + payment.get("payment_id") + "\"", 5));
        // Waits up to 50 × 0.1 s, about 5 s, for the back end to count the first status query.
        for (int i = 0; i < 50 && !Integer.valueOf(1).equals(payment.get("polls")); i++) device.waitSeconds(0.1);
        device.waitSeconds(0.5);
        // Read before the payer runs, because the payer may remove txn_id.
        String txn = String.valueOf(payment.get("txn_id"));
        payer.accept(payment);
        // Ten seconds on the main looper brings the app's next status query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return txn;
    }

    /**
     * Compares only the newest toast; with no toast at all, the index -1 throws.
     */
    private static void assertToastOnPay(HostDevice device, String toast) {
        device.tap("btnPayNow");
        List<String> toasts = device.toasts();
        assertEquals(toast, toasts.get(toasts.size() - 1));
    }

    private static Map<String, Object> lastPayment(HostDevice device) {
        List<Map<String, Object>> payments = device.backend.list("payments");
        return payments.get(payments.size() - 1);
    }
}
