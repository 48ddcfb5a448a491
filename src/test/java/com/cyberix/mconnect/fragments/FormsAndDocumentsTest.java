/*
 * Drives the forms-and-documents screen through the simulated device and checks each result in two
 * places: the text the app shows and the mail record left at the back end. Before login, the test
 * emails a form to an address typed by hand and checks that address validation comes first. After
 * login, the test opens a form as a PDF file in the cache, then emails it without asking for an
 * address. Each test stores its device in the field so the teardown can stop that device's back
 * end.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.prelogin.LoginViaRegistration;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Forms and documents from the footer, before and after login. */
@RunWith(RobolectricTestRunner.class)
public class FormsAndDocumentsTest {
    /**
     * Set by each test so the teardown can reach the back end it started; it stays null if launch
     * or login throws first.
     */
    private HostDevice device;

    @After
    public void stopBackend() {
        // The null check keeps a failed launch from turning into a second error during teardown.
        if (device != null) device.backend.stop();
    }


    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads the newest mail record at the back end; with no mail sent, the index is -1 and the
     * list access throws.
     */
    private static Map<String, Object> lastMail(HostDevice device) {
        return device.backend.list("mails").get(device.backend.list("mails").size() - 1);
    }

    @Test
    public void formByEmailBeforeLogin() throws Exception {
        device = HostDevice.launch();
        assertTrue(device.waitForScreen(LoginViaRegistration.class, 10));
        device.tap("txtFormsAndDocs");
        // The quoted form searches for on-screen text, so this waits for a form heading to appear.
        assertTrue(device.waitFor("\"LOAN APPLICATION FORM\"", 5));

        device.tap("txtEmailDoc");
        // A value with no @ must be rejected with a toast before anything is sent.
        device.type("edtTxtUpdateContact", "not-an-email");
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.toasts().contains(text(R.string.message_valid_email)));
        device.type("edtTxtUpdateContact", "meena@example.com");
        device.tap("md_buttonDefaultPositive");

        // The success message names a specific address, unlike the after-login case, which names
        // the registered one.
        assertTrue(device.waitFor("\"" + text(R.string.msg_forms_send_to_specific_email) + "\"", 5));
        assertEquals("meena@example.com", lastMail(device).get("to"));
        assertEquals("Loan application form", lastMail(device).get("what"));
    }

    @Test
    public void afterLoginAFormOpensAsPdfAndGoesToTheRegisteredEmail() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        device.tap("txtFormsAndDocs");
        assertTrue(device.waitFor("\"ECS MANDATE FORM\"", 5));

        device.tap("txtViewDoc");
        assertTrue(MyDocumentsTest.openedPdf(device));
        File pdf = new File(device.current().getCacheDir(), "docs/generic_docs.pdf");
        // ISO-8859-1 maps each byte to one character, so a binary file still yields a prefix that
        // can be compared with "%PDF".
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        device.tap("txtEmailDoc");
        assertTrue(device.waitFor("\"" + text(R.string.msg_forms_send_to_registered_email) + "\"", 5));
        assertNotNull(device.dialog());
        // No address was typed, so the mail must go to the address the back end holds for customer
        // 100001.
        assertEquals("asha.rao@example.com", lastMail(device).get("to"));
    }
}
