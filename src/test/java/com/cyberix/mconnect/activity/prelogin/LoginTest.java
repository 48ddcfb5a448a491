/*
 * Logs in through HostDevice and checks what the Dashboard and the shared preferences hold
 * afterwards, then walks the refusals on Login: an unbound device, a wrong PIN, and a password
 * typed in the PIN field. The customer's bound-device list is emptied only inside try and restored
 * in finally, so the later logins in the same test run with the device bound again.
 */
package com.cyberix.mconnect.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Customer;

/** Login with the MPIN or password, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void mpinLoginShowsTheCustomersAccountsAndDetails() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");

        ViewPager accounts = device.current().findViewById(R.id.autoPager);
        // The pager holds one page for each of the customer's back-end accounts.
        assertEquals(device.backend.customer("100001").list("accounts").size(), accounts.getAdapter().getCount());
        // The account number must appear on the Dashboard, and the customer's mobile must be in
        // the shared preferences.
        assertNotNull(device.find("\"501234567890\""));
        assertEquals("9876543210", Utils.getDataFromSharedPrefs(device.current(), "mobile"));
    }

    @Test
    public void refusedLoginsStayOnLoginAndThePasswordAlsoLogsIn() throws Exception {
        HostDevice device = HostDevice.toLogin("100001");
        Customer asha = device.backend.customer("100001");
        List<String> bound = new ArrayList<>(asha.devices);
        asha.devices.clear();
        try {
            login(device, "123456");
            // With no bound device the correct PIN is refused, with both the invalid-credential
            // and the please-check toasts.
            awaitToast(device, device.current().getString(R.string.enter_valid_credential));
            assertTrue(device.toasts().contains(device.current().getString(R.string.pleasecheck)));
        } finally {
            asha.devices.addAll(bound);
        }
        login(device, "111111");
        awaitToast(device, device.current().getString(R.string.message_invalid_credential));
        assertTrue(device.current() instanceof Login);
        // A wrong PIN leaves Login showing and clears the field.
        assertEquals("", ((EditText) device.current().findViewById(R.id.edtTxtPin)).getText().toString());

        // The same field also accepts the password, which reaches the Dashboard.
        login(device, "Secure@123");
        device.waitForDashboard();
    }

    private static void login(HostDevice device, String secret) {
        device.type("edtTxtPin", secret);
        device.tap("btnlogin");
    }

    private static void awaitToast(HostDevice device, String text) throws InterruptedException {
        // Polls up to 100 times at 0.1 seconds, about ten seconds; the failure message lists every
        // toast seen.
        for (int i = 0; i < 100 && !device.toasts().contains(text); i++) device.waitSeconds(0.1);
        assertTrue(text + " in " + device.toasts(), device.toasts().contains(text));
    }
}
