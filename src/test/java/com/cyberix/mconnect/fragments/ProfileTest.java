/*
 * Tests the profile screen, contact updates by OTP and social account sync through the simulated
 * device and the back end's per-customer records. Contact updates follow one order: the menu opens
 * the dialog, update submits a value, and otp delivers a code by simulated SMS and confirms it. A
 * correct code creates a CONTACT_UPDATE case, which then appears in the service-request list. The
 * social sync uses a static test account on the login manager, which the teardown clears with the
 * back end.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.list.bean.MyServiceRequestBean;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My profile, the contact update that becomes a service request, and the social account sync. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private HostDevice device;

    @After
    public void stop() {
        // The test account is static, so it is cleared even in tests that never set it.
        LoginManager.setTestAccount(null, null, null);
        if (device != null) device.backend.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Takes a string resource; the item is scrolled into view, tapped by its visible text, then
     * given a second to load.
     */
    private void menu(int title) throws InterruptedException {
        device.scrollTo(text(title));
        device.tap("\"" + text(title) + "\"");
        device.waitSeconds(1);
    }

    /**
     * Returns "" when no toast was shown, so the assertion fails on a value instead of an index
     * error.
     */
    private String lastToast() {
        List<String> t = device.toasts();
        return t.isEmpty() ? "" : t.get(t.size() - 1);
    }

    /** Types the value in the update dialog and confirms it; the OTP goes by SMS when asked for. */
    private void update(String value) throws InterruptedException {
        device.type("edtTxtUpdateContact", value);
        device.tap("btnConfirm");
        device.waitSeconds(1);
    }

    private void otp(String code) throws InterruptedException {
        // Delivers the code as an incoming SMS before confirming, as the app reads it from
        // messages.
        device.sms("FICCL", code + " is your OTP");
        device.tap("btnConfirmed");
        device.waitSeconds(1);
    }

    private List<Map<String, Object>> cases(String custId) {
        return device.backend.customer(custId).list("cases");
    }

    @Test
    public void profileShowsEveryFieldAndSyncsASocialAccount() throws Exception {
        device = HostDevice.loginAs("100002", "654321");
        device.tap("txtUserDetail");
        device.waitSeconds(1);
        // A blank alternate address shows as "--".
        assertEquals(Arrays.asList("RAVI KUMAR", "ravikumar2", "100002", "Bengaluru - Indiranagar", "ravi.kumar@example.com", "05-Aug-1979",
                "BCDPK5678L", "08041002200", "9123456780", "88 Residency Road, Bengaluru 560025", "--"),
                Arrays.asList(device.shownText("txtCustName"), device.shownText("txtUserName"), device.shownText("txtCustomerId"), device.shownText("txtBranch"), device.shownText("txtEmail"),
                        device.shownText("txtDOB"), device.shownText("txtPanCardNumber"), device.shownText("txtResidence"), device.shownText("txtMobile"), device.shownText("txtAddress"), device.shownText("txtAltAddress")));
        // Customer 100002 has no office section, so it stays gone.
        assertEquals(View.GONE, device.current().findViewById(R.id.llOffice).getVisibility());

        LoginManager.setTestAccount("fb.ravi.77", "Ravi Kumar", "");
        device.tap("btnSocialSync");
        device.tap("llSubmitFacebook");
        device.waitSeconds(2);
        // The back end stores the sync as provider and id joined by a colon.
        assertTrue(device.backend.customer("100002").social.contains("FACEBOOK:fb.ravi.77"));
    }

    @Test
    public void mobileUpdateThroughOtpShowsAsARequest() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(R.string.header_myprofile);
        device.tap("txtMobileEdit");
        update("9876501234");
        // The correct code comes from the back end's newest OTP.
        otp(device.backend.lastOtp());

        assertEquals(text(R.string.sr_created_successfully), lastToast());
        Map<String, Object> sr = cases("100001").get(cases("100001").size() - 1);
        assertEquals(Arrays.asList("CONTACT_UPDATE", "mobile", "9876501234"), Arrays.asList(sr.get("request_id"), sr.get("contact_type"), sr.get("contact_value")));
        device.tap("md_buttonDefaultPositive");
        device.waitSeconds(1);
        device.back();
        menu(R.string.header_my_sr);
        // Contact requests are listed under the customer id rather than a loan account.
        device.pick("spnLanAccount", "Cust ID 100001");
        ListView list = device.current().findViewById(R.id.lstSRList);
        List<String> rows = new ArrayList<>();
        // Rows are read from the adapter's items, so rows off screen count as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(((MyServiceRequestBean) list.getAdapter().getItem(i)).getRequestNumber());
        assertTrue(rows.contains(sr.get("sr_no")));
    }

    @Test
    public void contactChecksWrongOtpAndRequestInProgress() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(R.string.settings);
        menu(R.string.update_mobile);
        update("9876543210");
        // The current mobile number is refused with a message built from two resources.
        assertEquals(text(R.string.mobile) + " " + text(R.string.cannotbesame).toLowerCase(), lastToast());
        update("");
        assertEquals(text(R.string.message_mobile_no_empty), lastToast());
        update("98765");
        assertEquals(text(R.string.message_mobile_num_length), lastToast());
        device.tap("btnCancel");
        menu(R.string.update_email);
        update("asha.rao@example");
        assertEquals(text(R.string.message_valid_email), lastToast());
        // None of the rejected inputs reached the back end's updatecontact call.
        assertFalse(device.backend.log().toString().contains("updatecontact"));

        int before = cases("100001").size();
        update("asha.r@example.com");
        // Picks whichever six-digit code differs from the real one, so the code is wrong whatever
        // the real code is.
        otp("000000".equals(device.backend.lastOtp()) ? "111111" : "000000");
        assertEquals("Invalid OTP", lastToast());
        // After a wrong code, the OTP screen stays open for another try.
        assertNotNull(device.find("btnConfirmed"));
        otp(device.backend.lastOtp());
        assertEquals(before + 1, cases("100001").size());
        device.tap("md_buttonDefaultPositive");

        menu(R.string.update_email);
        update("asha.r2@example.com");
        otp(device.backend.lastOtp());
        // The first update's case is still open, so a second is refused and the count does not
        // change.
        assertEquals("A request is already in progress", lastToast());
        assertEquals(before + 1, cases("100001").size());
    }
}
